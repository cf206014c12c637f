/*
 * Presents one product in a bottom sheet where the user picks a variant package or custom options,
 * sees the resulting price, and sends the choice to the cart service. onCreateView binds the views
 * and branches on the product's home type: configurable products pick a package either through an
 * attribute manager that calls back onAttributeChanged or through a per-package list whose rows
 * feed BottomAdd, and simple_custom products build their choice from two option lists. The add
 * button flows through AddCartForAll into a loader-run AddCartData, and plus or minus taps flow
 * through All_Parameter_Plus_Minus into UpdatePlus_Minus_Cart. Both loaders use id 0 and pass
 * their results back through instance fields.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.BottomSheet_CustomAdapter;
import com.fendano.FIKSOS.adapter.RecyclerItemClickListener;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.AddCartService;
import com.fendano.FIKSOS.comman.services.webservice.FetchUpdateCartService_BottomSheet;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollviewAttribute;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapterAttribute;
import com.fendano.FIKSOS.comman.utils.ui.ZeroChildException;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;
import com.fendano.FIKSOS.vos.UpdateCartVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one product's selection session. Most state belongs to the instance, but the custom option
 * ids and values, the option JSON array and b_isfalse are static, so every sheet shares them. The
 * two-argument constructor clears the ids and values, onCreate replaces the array, and
 * createCustomOptionJsonSingleNew reads whatever the latest taps left there. The task classes and
 * the list adapter are non-static inner classes, so they read and write this sheet's fields
 * directly rather than receiving values as arguments.
 */
public class BotomSheet_Dialog extends BottomSheetDialogFragment {
    /**
     * Set only by the two-argument constructor and used for preferences, image loading and
     * resources. When the system recreates the sheet through the no-argument constructor it stays
     * null, but the product is null too, so onCreateView dismisses the sheet before this field is
     * used.
     */
    private Context mContext;
    /**
     * The caller's product object itself, stored by reference. onAttributeChanged, AddCartForAll
     * and ResetAll write selections, limits, prices and ids into it, so the caller sees those
     * changes after the sheet closes. Its getProductHomeType value, configurable or simple_custom,
     * picks the branch in the add button, the quantity buttons and the setup code; any other value
     * leaves the add button without an action.
     */
    private ProductDetailVO prd_ListingData;
    private TextView txt_NameProduct, txt_SKUName, txt_MinusQty, txt_PlusQTY, txt_mainPrice_Normal, txt_SpecialPrice_Normal, txt_SpecialPrice_WSP, txt_mainPrice_MRP, txt_Discount, txt_PieceSet, txt_TotalPiece, txt_Discount_Normal, txt_GST, txt_GST_Normal;
    private EditText edt_AllQTY;
    private Button btn_AddBag;
    private LinearLayout lnr_CustomData, lnr_ConfigAttribute, lnr_ConfigValue_ListingWise, lnr_AddBag_QTY, lnr_PieceSelection;
    private RecyclerView rcl_CustomListOne, rcl_CustomListTwo, rcl_ListingWise;
    private RelativeLayout rlt_AddCartSection, rlt_NormalPrice, rlt_MRPPrice;
    private View viewLines;
    private ImageView img_Product;

    //Attribute Vo Array
    public ArrayList<AttributeVO> attributeVOs = new ArrayList<>(0);            //List of attributes
    //This Hashmap Holds the map bertween attribute id and List of subAttrbute of that attribute
    public HashMap<String, ArrayList<SubAttributeVO>> stringSubAttributeVOHashMap = new HashMap<>(0);
    /**
     * Packages keyed by PackageVO.getUniqueID, filled once in onCreateView for configurable
     * products; a later package with the same unique id replaces an earlier one. The quantity
     * buttons, onAttributeChanged and AddCartForAll all look up selectedPackageID here.
     */
    public HashMap<String, PackageVO> stringPackageVOHashMap = new HashMap<>(0);
    //Instance of AttributeSelection Manager to Manage all Attributes
    public AttributeSelectionManagerTemp manager;

    /**
     * Localised strings for button labels, toasts and snackbars. Loaded in onCreate, then
     * reassigned by the list adapter's constructor and on every row bind, because the adapter
     * writes this outer field.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    PostParseGet mPostParseGet;
    public SharedPreferences.Editor mEditorSupplierId;
    public SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesCurrency, mSharedPreferencesGroupID;
    public GetLoginData mGetLoginData;
    /**
     * Empty until onAttributeChanged receives an id that exists in stringPackageVOHashMap. It is
     * assigned only after that lookup succeeds, so when it is non-empty it names a mapped package.
     * The add button refuses a configurable product while it is empty.
     */
    public String selectedPackageID = "";
    /**
     * Read from shared preferences in onCreateView. The supplier id goes into each cart item and
     * into the local cart count lookup; the currency string goes to the add-to-cart analytics
     * event.
     */
    public String mStringSupplierId = "", mStringCurrency = "", mStringAndroidId = "", mStringGroupID = "";
    public ServerResponseVO serverResponseVOLogout;
    /**
     * Written by AddCartData on the loader's background thread and read in AddCartToServer's
     * onLoadFinished; it is the only channel through which the add-to-cart response reaches the UI
     * code.
     */
    public ServerResponseVO serverResponseVOCart;
    public CommonHelper mCommonHelper;
    public SharedPreferences.Editor mEditorGroupID;
    /**
     * Cart request payload. Every add path clears it and adds the single mutated product just
     * before AddCartToServer, so AddCartService receives one item per request.
     */
    ArrayList<ProductDetailVO> productAddCart = new ArrayList<>();
    public View fragmentView = null;
    private NestedScrollView nestedScrlView;
    public DBService mDbService;
    /**
     * Static, so the handle from the most recently opened sheet is shared by all instances; this
     * class reads only the SKU label prefix and the SKU-enabled flag from it.
     */
    public static SharedPreferences mSharedPreferencesZopimKey;
    /**
     * Written by UpdatePlus_Minus_Cart after a quantity update. It starts null and keeps its
     * previous value when the service call throws, so onLoadFinished reads whatever response is
     * stored there.
     */
    public UpdateCartVO serverResponseVOUpdateQty;

    /**
     * Adapters for the first and second custom option groups, created only for simple_custom
     * products; the second exists only when the product has two or more groups. Their
     * setSelectedIndex calls mark the tapped option for display.
     */
    BottomSheet_CustomAdapter FirstAdapter;
    BottomSheet_CustomAdapter SecondAdapter;

    /**
     * The hosting activity, cast in onCreate; used for preferences, toasts, snackbars, the cart
     * badge count and opening the product detail page.
     */
    MainActivity mainActivity;

    /**
     * Compared with the product's type id in the variant-list path: a product of this type is
     * skipped there, both when adding and when the server reports it already in the cart.
     */
    public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
    //-----------------Custom OPtion Data Start--------------------------//
    static JSONArray customOptionJSONArraySingleNew;
    /**
     * Attribute id and chosen value of the first and second custom option groups, read by the
     * static createCustomOptionJsonSingleNew. An id is set as soon as its group is built or
     * tapped, while a value is set only by an in-stock choice, so a pair can reach the JSON with
     * an empty value.
     */
    static String s_AttributeId_First = "";
    static String s_Value_First = "";
    static String s_AttributeId_Second = "";
    static String s_Value_Second = "";
    /**
     * Option price added by each group: one option's price for single selection, the sum of all
     * checked options for multiple selection, and 0 after an out-of-stock single pick.
     * bothMainPrice and bothSpecialPrice are the base prices plus both group prices; CustomPrice
     * is just the two group prices and is sent with the cart item.
     */
    double FirstSelectionMainPrice, FirstSelectionSpecialPrice;
    double SecondSelectionMainPrice = 0.0, SecondSelectionSpecialPrice = 0.0, bothMainPrice = 0.0, bothSpecialPrice = 0.0, CustomPrice = 0.0;
    private boolean bln_Custom_First_IsRequired = false;                        //This flag is for Product Custom Option validation YES, NO
    private boolean bln_Custom_Second_IsRequired = false;                       //This flag is for Product Custom Option validation YES, NO
    /**
     * Stays 0 unless a rate is stored in preferences; passed to every price formatting call in
     * AllMRP_WSP_And_ALSO_NormalPrice.
     */
    double mADoubleCurrencyRate = 0;                                            //this variable is for set currency rate
    SharedPreferences mSharedPreferencesCurrencyValue;                          //for hold the currency rate value fetch from shared prefrences
    /**
     * At most two decimals and no grouping, used only for the discount label: 15.0 prints as 15
     * and 12.5 as 12.5.
     */
    DecimalFormat precision = new DecimalFormat("##.##");
    /**
     * Quantity state of the stepper, kept as doubles because packages may allow fractional steps.
     * mIntQty is the current quantity, mIntincrQty the quantity one step would reach, mIntMaxQty
     * the ceiling and mIntTotalQtyIncrmnt the step; the plus and minus buttons reload all of them
     * from the field and from the selected package or the product before each change.
     */
    public Double mIntQty = 1.0, mIntMaxQty = 0.0, mIntincrQty = 1.0, mIntTotalQtyIncrmnt = 1.0;
    /**
     * True when the selected package or the simple_custom product is in stock. AddCartForAll sends
     * a configurable package from the picker to the server only while it holds.
     */
    boolean isPackageAvailable;
    /**
     * Cart size shown on the activity badge after a successful add; taken from the local database
     * and then from the server's count when that parses as a number.
     */
    int cartCount = 0;
    /**
     * The list row's package last handed to BottomAdd; it starts as an empty instance so
     * AllPieceAndSetDisplay receives an object even before any row has been tapped.
     */
    public PackageVO packageData = new PackageVO();

    public BotomSheet_Dialog() {
        // for the system, which recreates the sheet after a configuration change or a restored process: without its product it closes (onCreateView)
    }

    /**
     * Clears the shared static option ids and values so the new sheet does not inherit the choices
     * made in a previous one.
     */
    public BotomSheet_Dialog(Context context, ProductDetailVO productDetailVO) {
        mContext = context;
        prd_ListingData = productDetailVO;
        s_AttributeId_First = "";
        s_Value_First = "";
        s_AttributeId_Second = "";
        s_Value_Second = "";
    }

    /**
     * Creates the helper objects before any view exists. The cast below means the sheet can only
     * be hosted by MainActivity; any other host throws ClassCastException. The static option array
     * is also replaced here, so the JSON built later starts from this sheet's own taps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v("log_tag", "Main Bottom Sheet");
        mPostParseGet = new PostParseGet(getActivity());
        mGetLanguage = mPostParseGet.getLangDataObj(getActivity());
        mCommonHelper = new CommonHelper();
        mainActivity = (MainActivity) BotomSheet_Dialog.this.getActivity();
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        customOptionJSONArraySingleNew = new JSONArray();
    }

    /**
     * Binds every view, fills price, GST, SKU and image, then wires the add and quantity buttons
     * and builds either the configurable picker or the custom option lists. The listeners are
     * registered before the option sections are built, but they only run later on user taps, by
     * which time both are in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A system-recreated sheet has no product, so it closes at once; allowing state loss
        // avoids the IllegalStateException that a plain dismiss can throw after the host's state
        // has been saved.
        if (prd_ListingData == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.bottom_sheet_dialog_product, container, false);

        mSharedPreferencesZopimKey = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mSharedPreferencesCurrencyValue = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // The SKU prefix and the enabled flag drive the SKU label further down; both default to
        // empty strings.
        SKUName = mSharedPreferencesZopimKey.getString("skuname", "");
        SKUEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        // Reloads the stored user data; the add and update tasks read the user id and email from
        // it.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        final TextView text1 = fragmentView.findViewById(R.id.fragment_product_details_new_design_textview_attribute_title);
        final LinearLayout attributeContainer = fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes);
        img_Product = fragmentView.findViewById(R.id.prd_Image);
        txt_NameProduct = fragmentView.findViewById(R.id.txt_PrdName);
        txt_SKUName = fragmentView.findViewById(R.id.txt_SKU);
        btn_AddBag = fragmentView.findViewById(R.id.add_bag);
        lnr_CustomData = fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_custom_main);
        lnr_ConfigAttribute = fragmentView.findViewById(R.id.fragment_product_details_new_design_linear_main_attributes_main);
        lnr_ConfigValue_ListingWise = fragmentView.findViewById(R.id.fragment_product_listing);
        rcl_ListingWise = fragmentView.findViewById(R.id.prd_ConfigValue);
        rlt_AddCartSection = fragmentView.findViewById(R.id.rlt_AddCartButton);
        viewLines = fragmentView.findViewById(R.id.view_line2);
        nestedScrlView = fragmentView.findViewById(R.id.nestedScrollView);
        lnr_AddBag_QTY = fragmentView.findViewById(R.id.fragment_product_list_new_design_linear_qty);
        txt_PlusQTY = fragmentView.findViewById(R.id.fragment_product_list_new_design_textview_qty_plus);
        txt_MinusQty = fragmentView.findViewById(R.id.fragment_product_list_new_design_textview_qty_minus);
        edt_AllQTY = fragmentView.findViewById(R.id.fragment_product_list_new_design_textview_total_qty);
        // The quantity stepper stays hidden until the product has been added once; the add button
        // takes its place until then.
        lnr_AddBag_QTY.setVisibility(View.GONE);
        rcl_CustomListOne = fragmentView.findViewById(R.id.flex_rcl_CustomOptionsOne);
        rcl_CustomListTwo = fragmentView.findViewById(R.id.flex_rcl_CustomOptionsTwo);
        txt_FirstOne = fragmentView.findViewById(R.id.fragm_first_option_name);
        txt_SecondOne = fragmentView.findViewById(R.id.fragm_second_option_name);

        rlt_MRPPrice = fragmentView.findViewById(R.id.price_All_MRP);
        txt_mainPrice_MRP = fragmentView.findViewById(R.id.txt_MainPrice_MRP);
        txt_SpecialPrice_WSP = fragmentView.findViewById(R.id.txt_DiscountPrice_WSP);
        txt_Discount = fragmentView.findViewById(R.id.txt_mainDiscount);
        txt_GST = fragmentView.findViewById(R.id.txt_GST);
        //Piece and Set Count
        lnr_PieceSelection = fragmentView.findViewById(R.id.lnr_NO_Varient);
        txt_PieceSet = fragmentView.findViewById(R.id.fragment_NoSet);
        txt_TotalPiece = fragmentView.findViewById(R.id.fragment_TotalPieceSet);

        rlt_NormalPrice = fragmentView.findViewById(R.id.price_All_NormalPrice);
        txt_mainPrice_Normal = fragmentView.findViewById(R.id.txt_MainPrice_Normal);
        txt_SpecialPrice_Normal = fragmentView.findViewById(R.id.txt_DiscountPrice_Normal);
        txt_Discount_Normal = fragmentView.findViewById(R.id.txt_mainDiscount_Normal);
        txt_GST_Normal = fragmentView.findViewById(R.id.txt_GST_Normal);
        // Both GST labels start hidden, and the check below shows at most one of them.
        txt_GST.setVisibility(View.GONE);
        txt_GST_Normal.setVisibility(View.GONE);

        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();

        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        Utility.debugger("jvs mStringCurrency detail...." + mStringCurrency);

        // Keeps the rate at 0 when nothing is stored; a stored value is parsed as a double.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }
        Log.v("log_tag", "GST " + prd_ListingData.getTaxRate());

        // GST appears only when the global flag is on and the tax rate is present and not empty,
        // "null" or "0". The label follows the price layout chosen below, so with rate 18 the
        // visible label reads GST: 18%.
        if (Tags.bln_GSTINAllPages) {
            if (prd_ListingData.getTaxRate() == null) {

            } else {
                if (!prd_ListingData.getTaxRate().equalsIgnoreCase("") && !prd_ListingData.getTaxRate().equalsIgnoreCase("null") && !prd_ListingData.getTaxRate().equalsIgnoreCase("0")) {
                    if (Tags.ShowWSPMSPPrice) {
                        txt_GST_Normal.setVisibility(View.GONE);
                        txt_GST.setVisibility(View.VISIBLE);
                        txt_GST.setText("GST" + ": " + prd_ListingData.getTaxRate() + "%");
                    } else {
                        txt_GST.setVisibility(View.GONE);
                        txt_GST_Normal.setVisibility(View.VISIBLE);
                        txt_GST_Normal.setText("GST" + ": " + prd_ListingData.getTaxRate() + "%");
                    }
                } else {
                    txt_GST.setVisibility(View.GONE);
                    txt_GST_Normal.setVisibility(View.GONE);
                }
            }
        } else {
            txt_GST.setVisibility(View.GONE);
            txt_GST_Normal.setVisibility(View.GONE);
        }
        // Exactly one of the two price blocks is made visible, and the shared formatter fills its
        // three views from the product's discount, main price and special price.
        if (Tags.ShowWSPMSPPrice) {
            Log.v("log_tag", "Check in MRP ");
            rlt_MRPPrice.setVisibility(View.VISIBLE);
            AllMRP_WSP_And_ALSO_NormalPrice(prd_ListingData.getDiscount(), prd_ListingData.getEachPrice(), prd_ListingData.getSpecialPrice(), txt_mainPrice_MRP, txt_SpecialPrice_WSP, txt_Discount);
        } else {
            Log.v("log_tag", "Check Out Normal ");
            rlt_NormalPrice.setVisibility(View.VISIBLE);
            AllMRP_WSP_And_ALSO_NormalPrice(prd_ListingData.getDiscount(), prd_ListingData.getEachPrice(), prd_ListingData.getSpecialPrice(), txt_mainPrice_Normal, txt_SpecialPrice_Normal, txt_Discount_Normal);
        }

        text1.setText(prd_ListingData.getMain_title());
        txt_NameProduct.setText(prd_ListingData.getProduct_name());
        btn_AddBag.setAllCaps(true);
        btn_AddBag.setText(mGetLanguage.getAdd_bag());
        // Keeps 0 when the product has no maximum; for configurable packages the quantity buttons
        // replace it with the package maximum on every tap.
        if (prd_ListingData.getMaximumQty() == null || prd_ListingData.getMaximumQty().equalsIgnoreCase("")) {
        } else {
            mIntMaxQty = Double.valueOf(prd_ListingData.getMaximumQty());
        }

        // Puts the product minimum into the quantity field, or the current quantity when no
        // minimum is set, before any selection is made.
        SetMinimumQTY();

        // The SKU is shown only when the flag is exactly 1, as the stored prefix followed by the
        // product SKU; an empty flag leaves the field as inflated, and any other value clears it.
        if (SKUEnable == null) {
            txt_SKUName.setText("");
        } else {
            if (SKUEnable.equalsIgnoreCase("")) {
            } else {
                if (SKUEnable.equalsIgnoreCase("1")) {
                    txt_SKUName.setText(SKUName + prd_ListingData.getSku());
                } else {
                    txt_SKUName.setText("");
                }
            }
        }
        // Loads the first image URL; a null or empty list loads an empty string, so only the
        // placeholder shows.
        if (prd_ListingData.getImageUrls() == null) {
            Glide.with(mContext).load("").placeholder(R.drawable.bg_placeholder).into(img_Product);
        } else {
            if (prd_ListingData.getImageUrls().size() > 0) {
                Glide.with(mContext).load(prd_ListingData.getImageUrls().get(0)).placeholder(R.drawable.bg_placeholder).into(img_Product);
            } else {
                Glide.with(mContext).load("").placeholder(R.drawable.bg_placeholder).into(img_Product);
            }
        }
        // Only simple_custom products get their stock state here; a configurable product's button
        // is enabled or disabled later by onAttributeChanged for the chosen package. A stock
        // status of "0" disables the button and shows the out-of-stock label.
        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {

        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
            if (prd_ListingData.getStockStatus().equalsIgnoreCase("0")) {
                isPackageAvailable = false;
                btn_AddBag.setEnabled(false);
                btn_AddBag.setAllCaps(true);
                btn_AddBag.setText(mGetLanguage.getOutofstock());
            } else {
                isPackageAvailable = true;
                btn_AddBag.setEnabled(true);
                btn_AddBag.setAllCaps(true);
                btn_AddBag.setText(mGetLanguage.getAdd_bag());
            }
        }
        // Validates the selection for the product type, then swaps the add button for the quantity
        // stepper, resets the quantity to the minimum and sends the add request. Failed validation
        // shows a toast, vibrates for 200 ms and shakes the part of the sheet that still needs a
        // choice: the attribute container for configurable products, or the first or second option
        // list for simple_custom ones.
        btn_AddBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonClass commonClass = new CommonClass();
                if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                    if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
                        commonClass.ToastonCenter(getActivity(), mGetLanguage.getSelectproductoption());
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                        attributeContainer.startAnimation(shake);
                    } else {
                        //Show Plus Minus Button
                        lnr_AddBag_QTY.setVisibility(View.VISIBLE);
                        btn_AddBag.setVisibility(View.GONE);
                        SetMinimumQTY();
                        // The row views are null here because only the variant-list path uses
                        // them, and that path hides this button.
                        AddCartForAll(null, null, null);
                    }
                } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                    if (prd_ListingData.getCustomOptionList() == null || prd_ListingData.getCustomOptionList().size() <= 0) {

                    } else {
                        if (prd_ListingData.getCustomOptionList().size() >= 2) {
                            // The first group is checked before the second, so when both are
                            // required and empty only the first list shakes.
                            if (bln_Custom_First_IsRequired) {
                                commonClass.ToastonCenter(getActivity(), mGetLanguage.getSelectproductoption());
                                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(200);
                                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                rcl_CustomListOne.startAnimation(shake);
                            } else if (bln_Custom_Second_IsRequired) {
                                commonClass.ToastonCenter(getActivity(), mGetLanguage.getSelectproductoption());
                                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(200);
                                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                rcl_CustomListTwo.startAnimation(shake);
                            } else {
                                //Show Plus Minus Button
                                lnr_AddBag_QTY.setVisibility(View.VISIBLE);
                                btn_AddBag.setVisibility(View.GONE);
                                SetMinimumQTY();
                                // Joins names with a dash and value ids with a comma: first Red
                                // with value 5 and second Large with value 9 give Red-Large and
                                // 5,9. With neither chosen the joins are just the separators,
                                // which the next checks turn into empty strings; a single chosen
                                // side keeps its separator, as in Red-.
                                FinalNameCustom = FirstNameFirstRC + "-" + SecondNameSecondRC;
                                FinalIDCustom = FirstNameFirstID + "," + SecondNameSecondID;
                                Log.v("log_tag", "Done Name " + FinalNameCustom);
                                Log.v("log_tag", "Done ID  " + FinalIDCustom);
                                if (FinalNameCustom.equalsIgnoreCase("-")) {
                                    FinalNameCustom = "";
                                }
                                if (FinalIDCustom.equalsIgnoreCase(",")) {
                                    FinalIDCustom = "";
                                }
                                // Kept for the quantity buttons, which send it as the custom
                                // attribute id with every later update of this item.
                                UpdateProductCustom = FinalIDCustom;
                                AddCartForAll(null, null, null);
                            }
                        } else if (prd_ListingData.getCustomOptionList().size() == 1) {
                            // With one option group only its required flag matters, and its name
                            // and id are used without joining.
                            if (bln_Custom_First_IsRequired) {
                                Log.v("log_tag", "Please select Only 1");
                                commonClass.ToastonCenter(getActivity(), mGetLanguage.getSelectproductoption());
                                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(200);
                                Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                rcl_CustomListOne.startAnimation(shake);
                            } else {
                                Log.v("log_tag", "Done Only 1");
                                lnr_AddBag_QTY.setVisibility(View.VISIBLE);
                                btn_AddBag.setVisibility(View.GONE);
                                FinalNameCustom = FirstNameFirstRC;
                                FinalIDCustom = FirstNameFirstID;
                                UpdateProductCustom = FirstNameFirstID;
                                SetMinimumQTY();
                                AddCartForAll(null, null, null);
                            }
                        }
                    }
                }
            }
        });
        // Raises the quantity by one step and, only when it actually changes, sends the new value
        // to the server update task. Nothing happens without a network connection, and a
        // configurable package already known to be out of stock only shows a snackbar.
        txt_PlusQTY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(getActivity()).text(mGetLanguage.getCheckinternet()).show(getActivity());
                } else {
                    // Only a mapped configurable package with stock status 0 is blocked; when no
                    // package is selected the click falls through and changes nothing for a
                    // configurable product.
                    if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {
                        Snackbar.with(getActivity()).text(mGetLanguage.getSorryproductoutofstock()).show(getActivity());
                    } else {
                        // The current quantity is read back from the field on each tap, so the
                        // field must hold a number. The step and ceiling come from the selected
                        // package for configurable products and from the product for simple_custom
                        // ones.
                        edt_AllQTY.clearFocus();
                        boolean isIncreased = false;
                        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                            if (stringPackageVOHashMap.get(selectedPackageID) != null) {
                                mIntQty = Double.valueOf(edt_AllQTY.getText().toString().trim());
                                mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                                mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                                mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();
                                Log.v("log_tag", "ID " + stringPackageVOHashMap.get(selectedPackageID).getProductId());
                            }
                        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                            mIntQty = Double.valueOf(edt_AllQTY.getText().toString().trim());
                            // customQtyIncrement falls back to 1.0 when the product has no step
                            // string.
                            mIntincrQty = mIntQty + customQtyIncrement();
                            mIntMaxQty = Double.valueOf(prd_ListingData.getMaximumQty());
                            mIntTotalQtyIncrmnt = customQtyIncrement();
                        }
                        Utility.debugger("jvs current qty in plus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in plus attr......." + prd_ListingData.getMinimumQty());
                        Utility.debugger("jvs maximum qty in plus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in plus attr....." + mIntTotalQtyIncrmnt);
                        Utility.debugger("jvs cur incr qty in plus attr....." + mIntincrQty);
                        // The step is taken only if the result stays within the ceiling. Example:
                        // quantity 4, step 2 and maximum 6 give 6 and an update; at 6 the next
                        // step would reach 8, so the field stays at 6 and no request is sent.
                        if (mIntincrQty <= mIntMaxQty) {
                            isIncreased = true;
                            // When the product has no step string the quantity grows by 1 instead
                            // of the computed step, even for a configurable package that defines
                            // its own step.
                            if (prd_ListingData.getQtyIncrement() == null) {
                                mIntQty = ++mIntQty;
                            } else {
                                mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                            }
                        }
                        String textviewValue;
                        // Whole numbers are shown without decimals, 6.0 as 6; fractional ones go
                        // through the shared decimal format.
                        if ((mIntQty % 1) == 0) {
                            final String mStrQty = String.valueOf((int) Math.round(mIntQty));
                            textviewValue = mStrQty;
                        } else {
                            final String mStrQty = CommonClass.decimalFormat().format(mIntQty);
                            textviewValue = mStrQty;
                        }
                        Log.v("log_tag", "Decimal 7 " + Double.toString(mIntQty) + "New Value " + textviewValue);
                        edt_AllQTY.setText(textviewValue);
                        if (isIncreased) {
                            if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                                if (stringPackageVOHashMap.get(selectedPackageID) != null) {
                                    Log.v("log_tag", "ID Config " + stringPackageVOHashMap.get(selectedPackageID).getProductId());
                                    Log.v("log_tag", "ID Sub Prd ID " + stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                                    // Configurable updates identify the package by product id and
                                    // sub-product id with no custom id; simple_custom updates send
                                    // the product id, an empty unique id and the stored custom
                                    // option ids.
                                    All_Parameter_Plus_Minus(stringPackageVOHashMap.get(selectedPackageID).getProductId(), stringPackageVOHashMap.get(selectedPackageID).getSubProductId(), textviewValue, "");
                                }
                            } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                                Log.v("log_tag", "ID Custom " + prd_ListingData.getProductId());
                                Log.v("log_tag", "ID Sub Prd ID " + UpdateProductCustom);
                                All_Parameter_Plus_Minus(prd_ListingData.getProductId(), "", textviewValue, UpdateProductCustom);
                            }
                        }
                    }
                }
            }
        });
        // Lowers the quantity by one step while it is above the minimum and sends the new value;
        // at or below the minimum the field is set to the minimum and no request is made.
        txt_MinusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(getActivity()).text(mGetLanguage.getCheckinternet()).show(getActivity());
                } else {
                    if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {
                        Snackbar.with(getActivity()).text(mGetLanguage.getSorryproductoutofstock()).show(getActivity());
                    } else {
                        edt_AllQTY.clearFocus();
                        boolean isBack = false;
                        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                            if (stringPackageVOHashMap.get(selectedPackageID) != null) {
                                mIntQty = Double.valueOf(edt_AllQTY.getText().toString().trim());
                                mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                                mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                                mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();
                            }
                        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                            mIntQty = Double.valueOf(edt_AllQTY.getText().toString().trim());
                            mIntincrQty = mIntQty + customQtyIncrement();
                            mIntMaxQty = Double.valueOf(prd_ListingData.getMaximumQty());
                            mIntTotalQtyIncrmnt = customQtyIncrement();
                        }
                        Utility.debugger("jvs current qty in minus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in minus attr......." + prd_ListingData.getMinimumQty());
                        Utility.debugger("jvs maximum qty in minus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in minus attr....." + prd_ListingData.getQtyIncrement());
                        // minimumQty falls back to 1.0. Example: minimum 2, step 2 and quantity 4
                        // give 2, which is sent; tapping again at 2 resets the field to 2 and
                        // sends nothing.
                        if (mIntQty > minimumQty()) {
                            if (prd_ListingData.getQtyIncrement() == null) {
                                mIntQty = --mIntQty;
                                isBack = true;
                            } else {
                                mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                                isBack = true;
                            }
                        } else {
                            mIntQty = minimumQty();
                        }

                        String textviewValue;
                        if ((mIntQty % 1) == 0) {
                            final String mStrQty = String.valueOf((int) Math.round(mIntQty));
                            textviewValue = mStrQty;
                        } else {
                            final String mStrQty = CommonClass.decimalFormat().format(mIntQty);
                            textviewValue = mStrQty;
                        }
                        edt_AllQTY.setText(textviewValue);

                        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                            if (stringPackageVOHashMap.get(selectedPackageID) != null) {
                                Log.v("log_tag", "ID Config " + stringPackageVOHashMap.get(selectedPackageID).getProductId());
                                Log.v("log_tag", "ID Sub Prd ID " + stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                                if (isBack) {
                                    All_Parameter_Plus_Minus(stringPackageVOHashMap.get(selectedPackageID).getProductId(), stringPackageVOHashMap.get(selectedPackageID).getSubProductId(), textviewValue, "");
                                }
                            }
                        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                            Log.v("log_tag", "ID Custom " + prd_ListingData.getProductId());
                            Log.v("log_tag", "ID Sub Prd ID " + UpdateProductCustom);
                            if (isBack) {
                                All_Parameter_Plus_Minus(prd_ListingData.getProductId(), "", textviewValue, UpdateProductCustom);
                            }
                        }
                    }
                }
            }
        });
        // Closes the sheet first, then asks the activity to open the full product page for the
        // same SKU and product id with the order flag set and search kept visible.
        img_Product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                FragmentProductDetails productDetails = new FragmentProductDetails();
                Bundle bundle = new Bundle();
                bundle.putString(Tags.Sku_id, prd_ListingData.getSku());
                bundle.putString(Tags.Product_id, prd_ListingData.getProductId());
                bundle.putBoolean(Tags.isFromOrder, true);
                bundle.putBoolean(Tags.isForSearchHide, false);
                productDetails.setArguments(bundle);
                mainActivity.addFragment(productDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
            }
        });
        // Configurable setup: copies the attribute, sub-attribute and package data into local
        // collections, creates the selection manager, and hands each attribute row its option
        // adapter before choosing between the attribute picker and the per-package list.
        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
            lnr_CustomData.setVisibility(View.GONE);
            lnr_ConfigAttribute.setVisibility(View.VISIBLE);
            if (prd_ListingData.getAttributeList() != null) {
                attributeVOs.addAll(prd_ListingData.getAttributeList());
            }
            if (prd_ListingData.getSubAttributeVOHashMap() != null) {
                stringSubAttributeVOHashMap.putAll(prd_ListingData.getSubAttributeVOHashMap());
            }
            if (prd_ListingData.getPackageList() != null && prd_ListingData.getPackageList().size() > 0) {
                for (PackageVO packageVO : prd_ListingData.getPackageList()) {
                    stringPackageVOHashMap.put(packageVO.getUniqueID(), packageVO);
                }
            }
            // Passing this sheet lets the manager call onAttributeChanged whenever a full
            // attribute combination maps to a package.
            manager = new AttributeSelectionManagerTemp(null, prd_ListingData.getPackageList(), prd_ListingData.getAttributeList(), prd_ListingData, this);
            //Adding Subattribute adapter to each attribute Layout
            for (int i = 0; i < attributeVOs.size(); i++) {
                // The attribute rows come from the inflated layout, one child per attribute in
                // order, so an attribute without a matching child is skipped. Each child's first
                // view is the title, and its scroll view is found by the tag
                // horizontalViewScrlView.
                if (attributeContainer.getChildAt(i) != null) {
                    final LinearLayout individualContainer = (LinearLayout) attributeContainer.getChildAt(i);
                    individualContainer.setVisibility(View.VISIBLE);
                    CenterLockHorizontalScrollviewAttribute view = individualContainer.findViewWithTag("horizontalViewScrlView");

                    // The adapter lists the sub-attributes stored under this attribute's key and
                    // reports taps to the shared manager, which also collects every adapter
                    // through addAdapter.
                    HorizontalListAdapterAttribute adapter = new HorizontalListAdapterAttribute(getActivity(), R.layout.row_product_detail_attribute, stringSubAttributeVOHashMap.get(attributeVOs.get(i).getKey()), attributeVOs.get(i).getKey(), manager, view, prd_ListingData.getPackageList(), prd_ListingData.getAttributeList());
                    ((TextView) individualContainer.getChildAt(0)).setText(attributeVOs.get(i).getTitle() + "");
                    view.setAdapter(mContext, adapter);
                    manager.addAdapter(adapter);
                    // An attribute with no options raises ZeroChildException, which is logged so
                    // the remaining attributes are still built.
                    try {
                        view.fillViewWithAdapter(adapter);
                    } catch (ZeroChildException e) {
                        e.printStackTrace();
                    }
                }
            }

            //Setting initial package from package list
            if (prd_ListingData.getPackageList() != null && prd_ListingData.getPackageList().size() == 1) {
                // A single package is selected up front from its attribute map, which leads the
                // manager to report it; with several packages, or none, every attribute starts
                // unselected.
                manager.setInitialPackage(prd_ListingData.getPackageList().get(0).getAttributeMap());
            } else {
                manager.resetAll();
            }
            // In variant-list mode the attribute picker and the add section are hidden, each
            // package gets its own row with an add button and a stepper, and the set and piece
            // counters are shown.
            if (Tags.Listing_Varient_Product_DetailsPage) {
                lnr_ConfigAttribute.setVisibility(View.GONE);
                nestedScrlView.setVisibility(View.VISIBLE);
                lnr_ConfigValue_ListingWise.setVisibility(View.VISIBLE);
                rcl_ListingWise.setVisibility(View.VISIBLE);
                viewLines.setVisibility(View.GONE);
                rlt_AddCartSection.setVisibility(View.GONE);
                lnr_PieceSelection.setVisibility(View.VISIBLE);
                // Products with two or more attributes use the two-attribute list, one attribute
                // uses the single-attribute list, and a product with no attributes gets no list.
                if (prd_ListingData.getAttributeList().size() >= 2) {
                    VarientListWiseSelection_TwoAttribute();
                } else if (prd_ListingData.getAttributeList().size() == 1) {
                    VarientListWiseSelection_SingleAttribute();
                }
            } else {
                viewLines.setVisibility(View.VISIBLE);
                rlt_AddCartSection.setVisibility(View.VISIBLE);
                lnr_CustomData.setVisibility(View.GONE);
                lnr_ConfigAttribute.setVisibility(View.VISIBLE);
            }
        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
            // simple_custom setup: clears earlier selections, gives both option lists a wrapping
            // row layout, and builds one or two option groups from the product's custom option
            // list; with no options nothing is built and the add button does nothing.
            if (prd_ListingData.getCustomOptionList() == null || prd_ListingData.getCustomOptionList().size() <= 0) {

            } else {
                lnr_CustomData.setVisibility(View.VISIBLE);
                lnr_ConfigAttribute.setVisibility(View.GONE);
                // The option objects belong to the product and keep their selection flags between
                // sheets, so they are cleared before the lists show them.
                ResetAll();
                // Flexbox row layout that wraps option chips onto new lines, aligned to the start.
                FlexboxLayoutManager layoutManager_First = new FlexboxLayoutManager(mContext);
                layoutManager_First.setFlexDirection(FlexDirection.ROW);
                layoutManager_First.setJustifyContent(JustifyContent.FLEX_START);
                rcl_CustomListOne.setLayoutManager(layoutManager_First);

                FlexboxLayoutManager layoutManager_Second = new FlexboxLayoutManager(mContext);
                layoutManager_Second.setFlexDirection(FlexDirection.ROW);
                layoutManager_Second.setJustifyContent(JustifyContent.FLEX_START);
                rcl_CustomListTwo.setLayoutManager(layoutManager_Second);

                // A group is optional when is_required is "0" or empty and required for any other
                // value; only the first two groups are used even when the product has more.
                if (prd_ListingData.getCustomOptionList().size() >= 2) {
                    if (prd_ListingData.getCustomOptionList().get(0).getIs_required().equalsIgnoreCase("0") || prd_ListingData.getCustomOptionList().get(0).getIs_required().equalsIgnoreCase("")) {
                        bln_Custom_First_IsRequired = false;
                    } else {
                        bln_Custom_First_IsRequired = true;
                    }
                    if (prd_ListingData.getCustomOptionList().get(1).getIs_required().equalsIgnoreCase("0") || prd_ListingData.getCustomOptionList().get(1).getIs_required().equalsIgnoreCase("")) {
                        bln_Custom_Second_IsRequired = false;
                    } else {
                        bln_Custom_Second_IsRequired = true;
                    }
                    FirstAdapter = new BottomSheet_CustomAdapter(getActivity(), prd_ListingData.getCustomOptionList().get(0).getmOptionVOs(), "First");
                    txt_FirstOne.setText(prd_ListingData.getCustomOptionList().get(0).getName());
                    rcl_CustomListOne.setItemAnimator(new DefaultItemAnimator());
                    rcl_CustomListOne.setAdapter(FirstAdapter);

                    SecondAdapter = new BottomSheet_CustomAdapter(getActivity(), prd_ListingData.getCustomOptionList().get(1).getmOptionVOs(), "Second");
                    txt_SecondOne.setText(prd_ListingData.getCustomOptionList().get(1).getName());
                    rcl_CustomListTwo.setItemAnimator(new DefaultItemAnimator());
                    rcl_CustomListTwo.setAdapter(SecondAdapter);

                    // Seeding the ids means the option JSON already carries both attribute ids,
                    // with empty values, before any tap.
                    s_AttributeId_First = prd_ListingData.getCustomOptionList().get(0).getId();
                    s_AttributeId_Second = prd_ListingData.getCustomOptionList().get(1).getId();

                } else if (prd_ListingData.getCustomOptionList().size() == 1) {
                    if (prd_ListingData.getCustomOptionList().get(0).getIs_required().equalsIgnoreCase("0") || prd_ListingData.getCustomOptionList().get(0).getIs_required().equalsIgnoreCase("")) {
                        bln_Custom_First_IsRequired = false;
                    } else {
                        bln_Custom_First_IsRequired = true;
                    }
                    FirstAdapter = new BottomSheet_CustomAdapter(getActivity(), prd_ListingData.getCustomOptionList().get(0).getmOptionVOs(), "First");
                    txt_FirstOne.setText(prd_ListingData.getCustomOptionList().get(0).getName());
                    rcl_CustomListOne.setItemAnimator(new DefaultItemAnimator());
                    rcl_CustomListOne.setAdapter(FirstAdapter);

                    // With one group the second list and its title are hidden and the second
                    // static id stays empty, so no second pair is sent.
                    rcl_CustomListTwo.setVisibility(View.GONE);
                    txt_SecondOne.setVisibility(View.GONE);
                    s_AttributeId_First = prd_ListingData.getCustomOptionList().get(0).getId();
                }
                rcl_CustomListOne.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rcl_CustomListOne, new RecyclerItemClickListener.OnItemClickListener() {
                    // Handles a tap on the first option group: records or toggles the choice,
                    // recomputes the group price, and refreshes the displayed price from the base
                    // prices plus both groups.
                    @Override
                    public void onItemClick(View view, int position) {
                        final Double eachPrice_Custom = prd_ListingData.getEachPrice();
                        final Double specialPricePrice_Custom = prd_ListingData.getSpecialPrice();
                        final Double discountPrice_CustomFirst = prd_ListingData.getDiscount();

                        // Any new choice hides the stepper and brings back the add button, so the
                        // changed selection has to be added again.
                        lnr_AddBag_QTY.setVisibility(View.GONE);
                        btn_AddBag.setVisibility(View.VISIBLE);
                        // A tap here clears the second group's id and value as well as the first;
                        // the second pair only returns to the option JSON after a tap on the
                        // second list.
                        s_AttributeId_First = "";
                        s_Value_First = "";
                        s_AttributeId_Second = "";
                        s_Value_Second = "";

                        if (prd_ListingData.getCustomOptionList() == null || prd_ListingData.getCustomOptionList().size() <= 0) {

                        } else {
                            // The required flag is re-armed on every tap and cleared again only by
                            // an in-stock choice.
                            bln_Custom_First_IsRequired = isOptionRequired(0);
                            s_AttributeId_First = prd_ListingData.getCustomOptionList().get(0).getId();
                            OptionVO optionVO = prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(position);
                            if (prd_ListingData.getCustomOptionList().get(0).getType().equalsIgnoreCase("singleselection")) {
                                String StockStatus = optionVO.getpStock();
                                FirstAdapter.setSelectedIndex(position, "singleselection");
                                // A pStock of "" or "0" counts as out of stock: the group adds
                                // nothing to the price and a toast is shown, while the names and
                                // ids from an earlier choice remain.
                                if (StockStatus.equalsIgnoreCase("") || StockStatus.equalsIgnoreCase("0")) {
                                    FirstSelectionMainPrice = 0.0;
                                    FirstSelectionSpecialPrice = 0.0;

                                    Log.v("log_tag", "Single pStock " + StockStatus);
                                    CommonClass commonClass = new CommonClass();
                                    commonClass.ToastonCenter(mainActivity, mGetLanguage.getOutofstock());
                                } else {
                                    bln_Custom_First_IsRequired = false;
                                    FirstSelectionMainPrice = optionVO.getPrice();
                                    FirstSelectionSpecialPrice = optionVO.getPrice();
                                    Log.v("log_tag", "Single pStock " + StockStatus);
                                    s_Value_First = optionVO.getValue();
                                    FirstNameFirstRC = optionVO.getName();
                                    FirstNameFirstID = optionVO.getValue();
                                }
                            } else {
                                // Multiple selection toggles the tapped option and then rebuilds
                                // the group's price, names and ids from every checked option.
                                double Price_Main = 0;
                                FirstMultiple = "multiple";
                                FirstAdapter.setSelectedIndex(position, "multiple");
                                if (optionVO.isBln_Selection()) {
                                    optionVO.setBln_Selection(false);
                                } else {
                                    optionVO.setBln_Selection(true);
                                }
                                StringBuilder builder_Multiple_OptionsOne = new StringBuilder();
                                StringBuilder builder_Multiple_OptionsTwo = new StringBuilder();
                                final String StockStatus = prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(position).getpStock();
                                for (int i = 0; i < prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().size(); i++) {
                                    // The stock test uses the tapped option's status, not option
                                    // i's, so tapping an out-of-stock option collects nothing and
                                    // the branch below keeps the previous totals.
                                    if (prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).isBln_Selection() && !StockStatus.equalsIgnoreCase("") && !StockStatus.equalsIgnoreCase("0")) {
                                        Price_Main = Price_Main + prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).getPrice();
                                        builder_Multiple_OptionsOne.append(prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).getName()).append("-");
                                        builder_Multiple_OptionsTwo.append(prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).getValue()).append(",");
                                    }
                                }
                                // The tapped out-of-stock option is unchecked again so it does not
                                // remain selected.
                                if (StockStatus.equalsIgnoreCase("") || StockStatus.equalsIgnoreCase("0")) {
                                    optionVO.setBln_Selection(false);
                                    CommonClass commonClass = new CommonClass();
                                    commonClass.ToastonCenter(mainActivity, mGetLanguage.getOutofstock());
                                } else {
                                    // Drops the trailing separators: options Red (value 5, price
                                    // 10) and Blue (value 7, price 15) give Red-Blue, 5,7 and a
                                    // group price of 25.
                                    if (builder_Multiple_OptionsOne.length() > 0) {
                                        builder_Multiple_OptionsOne.deleteCharAt(builder_Multiple_OptionsOne.length() - 1);
                                    }
                                    if (builder_Multiple_OptionsTwo.length() > 0) {
                                        builder_Multiple_OptionsTwo.deleteCharAt(builder_Multiple_OptionsTwo.length() - 1);
                                    }
                                    // The group stays unmet only while it is required and nothing
                                    // is checked, so unchecking the last option re-enables the
                                    // warning on the add button.
                                    bln_Custom_First_IsRequired = isOptionRequired(0) && builder_Multiple_OptionsTwo.length() == 0;
                                    FirstNameFirstRC = builder_Multiple_OptionsOne.toString();
                                    FirstNameFirstID = builder_Multiple_OptionsTwo.toString();

                                    FirstSelectionMainPrice = Price_Main;
                                    FirstSelectionSpecialPrice = Price_Main;
                                    s_Value_First = builder_Multiple_OptionsTwo.toString();
                                }
                            }
                            // Example: each price 100, special price 80, first group 25 and second
                            // group 0 give 125 and 105 to display and a custom price of 25. The
                            // discount passed to the formatter stays the product's own discount.
                            double totalprice = eachPrice_Custom + FirstSelectionMainPrice + SecondSelectionMainPrice;
                            double totalSpecialPrice = specialPricePrice_Custom + FirstSelectionSpecialPrice + SecondSelectionSpecialPrice;
                            bothMainPrice = totalprice;
                            bothSpecialPrice = totalSpecialPrice;
                            CustomPrice = FirstSelectionMainPrice + SecondSelectionMainPrice;
                            Double.valueOf(CommonClass.DiscountPrice(bothMainPrice, bothSpecialPrice));
                            //Main Price
                            if (Tags.ShowWSPMSPPrice) {
                                Log.v("log_tag", "Check in MRP First ");
                                rlt_MRPPrice.setVisibility(View.VISIBLE);
                                AllMRP_WSP_And_ALSO_NormalPrice(discountPrice_CustomFirst, bothMainPrice, bothSpecialPrice, txt_mainPrice_MRP, txt_SpecialPrice_WSP, txt_Discount);
                            } else {
                                Log.v("log_tag", "Check Out Normal ");
                                rlt_NormalPrice.setVisibility(View.VISIBLE);
                                AllMRP_WSP_And_ALSO_NormalPrice(discountPrice_CustomFirst, bothMainPrice, bothSpecialPrice, txt_mainPrice_Normal, txt_SpecialPrice_Normal, txt_Discount_Normal);
                            }
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));

                // Same flow as the first list for group index 1, except that it clears only its
                // own id and value, and sets the second name-id field to the attribute id until an
                // in-stock choice replaces it with the option value.
                rcl_CustomListTwo.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rcl_CustomListTwo, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        final Double eachPrice_Custom = prd_ListingData.getEachPrice();
                        final Double specialPricePrice_Custom = prd_ListingData.getSpecialPrice();
                        final Double discountPrice_CustomSecond = prd_ListingData.getDiscount();
                        s_AttributeId_Second = "";
                        s_Value_Second = "";
                        lnr_AddBag_QTY.setVisibility(View.GONE);
                        btn_AddBag.setVisibility(View.VISIBLE);
                        if (prd_ListingData.getCustomOptionList() == null || prd_ListingData.getCustomOptionList().size() <= 0) {

                        } else {
                            s_AttributeId_Second = prd_ListingData.getCustomOptionList().get(1).getId();
                            SecondNameSecondID = s_AttributeId_Second;
                            bln_Custom_Second_IsRequired = isOptionRequired(1);
                            OptionVO optionVO = prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(position);
                            if (prd_ListingData.getCustomOptionList().get(1).getType().equalsIgnoreCase("singleselection")) {
                                SecondAdapter.setSelectedIndex(position, "singleselection");
                                String strStockStatus = optionVO.getpStock();
                                if (strStockStatus.equalsIgnoreCase("") || strStockStatus.equalsIgnoreCase("0")) {
                                    SecondSelectionMainPrice = 0.0;
                                    SecondSelectionSpecialPrice = 0.0;
                                    CommonClass commonClass = new CommonClass();
                                    commonClass.ToastonCenter(mainActivity, mGetLanguage.getOutofstock());
                                } else {
                                    bln_Custom_Second_IsRequired = false;
                                    SecondSelectionMainPrice = optionVO.getPrice();
                                    SecondSelectionSpecialPrice = optionVO.getPrice();
                                    s_Value_Second = optionVO.getValue();
                                    SecondNameSecondRC = optionVO.getName();
                                    SecondNameSecondID = optionVO.getValue();
                                }
                            } else {
                                SecondAdapter.setSelectedIndex(position, "multiple");
                                SecondMultiple = "multiple";
                                double Price_Main = 0;
                                if (optionVO.isBln_Selection()) {
                                    optionVO.setBln_Selection(false);
                                } else {
                                    optionVO.setBln_Selection(true);
                                }
                                StringBuilder builder_Multiple_OptionsOne = new StringBuilder();
                                StringBuilder builder_Multiple_OptionsTwo = new StringBuilder();
                                final String StockStatus = prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(position).getpStock();
                                Log.v("log_tag", "Stock Check " + StockStatus);
                                for (int i = 0; i < prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().size(); i++) {
                                    // As in the first list, the stock test uses the tapped
                                    // option's status for every option.
                                    if (prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(i).isBln_Selection() && !StockStatus.equalsIgnoreCase("") && !StockStatus.equalsIgnoreCase("0")) {
                                        Price_Main = Price_Main + prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(i).getPrice();
                                        builder_Multiple_OptionsOne.append(prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(i).getName()).append("-");
                                        builder_Multiple_OptionsTwo.append(prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(i).getValue()).append(",");
                                    }
                                }
                                Log.v("log_tag", "Stock Status " + StockStatus);
                                if (StockStatus.equalsIgnoreCase("") || StockStatus.equalsIgnoreCase("0")) {
                                    optionVO.setBln_Selection(false);
                                    CommonClass commonClass = new CommonClass();
                                    commonClass.ToastonCenter(mainActivity, mGetLanguage.getOutofstock());
                                } else {
                                    if (builder_Multiple_OptionsOne.length() > 0) {
                                        builder_Multiple_OptionsOne.deleteCharAt(builder_Multiple_OptionsOne.length() - 1);
                                    }
                                    if (builder_Multiple_OptionsTwo.length() > 0) {
                                        builder_Multiple_OptionsTwo.deleteCharAt(builder_Multiple_OptionsTwo.length() - 1);
                                    }
                                    // The second group stays unmet only while it is required and
                                    // none of its options is checked.
                                    bln_Custom_Second_IsRequired = isOptionRequired(1) && builder_Multiple_OptionsTwo.length() == 0;
                                    SecondNameSecondRC = builder_Multiple_OptionsOne.toString();
                                    SecondNameSecondID = builder_Multiple_OptionsTwo.toString();
                                    s_Value_Second = builder_Multiple_OptionsTwo.toString();
                                    SecondSelectionMainPrice = Price_Main;
                                    SecondSelectionSpecialPrice = Price_Main;
                                }
                                Log.v("log_tag", "Price " + Price_Main);
                            }
                            // Totals combine the base prices with the latest prices of both
                            // groups, so a change in either list reprices the whole product.
                            double totalprice = eachPrice_Custom + FirstSelectionMainPrice + SecondSelectionMainPrice;
                            double totalSpecialPrice = specialPricePrice_Custom + FirstSelectionSpecialPrice + SecondSelectionSpecialPrice;
                            bothMainPrice = totalprice;
                            bothSpecialPrice = totalSpecialPrice;
                            CustomPrice = FirstSelectionMainPrice + SecondSelectionMainPrice;
                            Double.valueOf(CommonClass.DiscountPrice(bothMainPrice, bothSpecialPrice));
                            //Main Price
                            if (Tags.ShowWSPMSPPrice) {
                                Log.v("log_tag", "Check in MRP ");
                                rlt_MRPPrice.setVisibility(View.VISIBLE);
                                AllMRP_WSP_And_ALSO_NormalPrice(discountPrice_CustomSecond, bothMainPrice, bothSpecialPrice, txt_mainPrice_MRP, txt_SpecialPrice_WSP, txt_Discount);
                            } else {
                                Log.v("log_tag", "Check Out Normal ");
                                rlt_NormalPrice.setVisibility(View.VISIBLE);
                                AllMRP_WSP_And_ALSO_NormalPrice(discountPrice_CustomSecond, bothMainPrice, bothSpecialPrice, txt_mainPrice_Normal, txt_SpecialPrice_Normal, txt_Discount_Normal);
                            }
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));
            }
        }

        return fragmentView;
    }

    /*Update UI related to attribute change*/
    public void onAttributeChanged(String pkgId) {
        // Called by the attribute manager with a package unique id. A known package updates the
        // button for its stock, becomes the selection, writes its ids and quantity limits into the
        // product, resets the quantity field to its minimum and shows its prices. An unknown id
        // only clears isPackageAvailable and leaves the previous selection and button state as
        // they were.
        Utility.debugger("jvs onAttributeChanged Bottom called id..." + pkgId);

        // A new combination goes back to the add button, since the stepper showed the previous
        // package's quantity.
        lnr_AddBag_QTY.setVisibility(View.GONE);
        btn_AddBag.setVisibility(View.VISIBLE);

        if (stringPackageVOHashMap.get(pkgId) != null) {
            Utility.debugger("jvs config stock status..." + stringPackageVOHashMap.get(pkgId).getStockStatus());
            Utility.debugger("jvs config size..." + stringPackageVOHashMap.get(pkgId).getSize());
            // Only status 1 counts as in stock; any other value disables the button and shows the
            // out-of-stock label.
            if (stringPackageVOHashMap.get(pkgId).getStockStatus() == 1) {
                isPackageAvailable = true;
                btn_AddBag.setEnabled(true);
                btn_AddBag.setAllCaps(true);
                btn_AddBag.setText(mGetLanguage.getAdd_bag());
            } else {
                isPackageAvailable = false;
                btn_AddBag.setEnabled(false);
                btn_AddBag.setAllCaps(true);
                btn_AddBag.setText(mGetLanguage.getOutofstock());
            }
            selectedPackageID = pkgId;
            Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
            // Writing the ids and limits into the product lets SetMinimumQTY, the quantity buttons
            // and AddCartForAll work with this package's minimum and maximum.
            prd_ListingData.setMagentoId(stringPackageVOHashMap.get(pkgId).getSubProductId());
            prd_ListingData.setSelectedPakageId(selectedPackageID);
            prd_ListingData.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            prd_ListingData.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
            String textviewValue;
            // A minimum of 2.0 shows as 2; a fractional one such as 0.5 goes through the shared
            // decimal format.
            if ((stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() % 1) == 0) {
                final String mStrQty = String.valueOf((int) Math.round(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
                textviewValue = mStrQty;

            } else {
                final String mStrQty = CommonClass.decimalFormat().format(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity());
                textviewValue = mStrQty;
            }
            Log.v("log_tag", "Decimal 6 " + stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() + " New Value " + textviewValue);
            edt_AllQTY.setText(textviewValue);
            // Package price, discount and special price fill whichever price block the layout flag
            // selects.
            double selectedPrice = stringPackageVOHashMap.get(pkgId).getPrice();
            double discount = stringPackageVOHashMap.get(pkgId).getDiscount();
            double discountPrice = stringPackageVOHashMap.get(pkgId).getSpecialPrice();
            Log.v("log_tag", "selectedPrice " + selectedPrice);
            Log.v("log_tag", "Discount " + discount);
            Log.v("log_tag", "discountPrice " + discountPrice);

            if (Tags.ShowWSPMSPPrice) {
                AllMRP_WSP_And_ALSO_NormalPrice(discount, selectedPrice, discountPrice, txt_mainPrice_MRP, txt_SpecialPrice_WSP, txt_Discount);
            } else {
                AllMRP_WSP_And_ALSO_NormalPrice(discount, selectedPrice, discountPrice, txt_mainPrice_Normal, txt_SpecialPrice_Normal, txt_Discount_Normal);
            }

        } else {
            isPackageAvailable = false;
            Utility.debugger("jvs on attributechange in else...");
        }
    }

    //-------------------This is for Color Wise Two Attribute is display Item Code-------------------------//
    static boolean b_isfalse;
    /**
     * Display names and value ids of the chosen options per group, their joined forms sent with
     * the cart item, markers set to multiple once a multiple-selection group is tapped, and the
     * custom ids sent with quantity updates.
     */
    private String FirstNameFirstRC = "", FirstNameFirstID = "", SecondNameSecondRC = "", SecondNameSecondID = "", FinalNameCustom = "", FinalIDCustom = "", FirstMultiple = "", SecondMultiple = "", UpdateProductCustom = "";
    /**
     * PieceWhole holds the pieces per set of the row last touched; the two Final counters are the
     * running set and piece totals that AllPieceAndSetDisplay shows in variant-list mode.
     */
    private int PieceWhole = 0, FinalPiecesCheck = 0, FinalSetCheck = 0;
    private TextView txt_FirstOne, txt_SecondOne;
    private void DisplayColorWiseData(String StrID, String StrOptions, String ValueColor, String ValueSize, String SelectedColor, String SelectedSize) {
        try {
            JSONArray ArrLabels = new JSONArray(StrID);
            Log.v("log_tag", "Value Label length " + ArrLabels.length());
            for (int i = 0; i < ArrLabels.length(); i++) {
                JSONObject ObjQexJson = ArrLabels.getJSONObject(i);
                if (ValueColor.equalsIgnoreCase(ObjQexJson.optString("id"))) {
                    Log.v("log_tag", "Value Options " + StrOptions);
                    JSONObject ObjPrdJSON = new JSONObject(StrOptions);
                    JSONArray ArrValuesColor = ObjPrdJSON.getJSONArray(ObjQexJson.optString("key"));
                    for (int j = 0; j < ArrValuesColor.length(); j++) {

                        if (SelectedColor.equalsIgnoreCase(ArrValuesColor.getJSONObject(j).getString("id"))) {

                        } else if (SelectedSize.equalsIgnoreCase(ArrValuesColor.getJSONObject(j).getString("id"))) {

                        }
                    }
                }
                if (ValueSize.equalsIgnoreCase(ObjQexJson.optString("id"))) {
                    JSONObject ObjPrdJSON = new JSONObject(StrOptions);
                    JSONArray ArrValuesColor = ObjPrdJSON.getJSONArray(ObjQexJson.optString("key"));
                    for (int j = 0; j < ArrValuesColor.length(); j++) {

                        if (SelectedSize.equalsIgnoreCase(ArrValuesColor.getJSONObject(j).getString("id"))) {

                        } else if (SelectedColor.equalsIgnoreCase(ArrValuesColor.getJSONObject(j).getString("id"))) {

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills one price block: the first view gets the main price, the second the special price, the
     * third the discount. A zero discount hides the discount view and shows the main price only;
     * otherwise both prices and the discount text are set, and the discount view stays visible
     * only when the red-discount flag is on. The ShowWSPMSPPrice layout prefixes prices with the
     * MRP and WSP labels and uses the strike-through helper.
     */
    private void AllMRP_WSP_And_ALSO_NormalPrice(Double Discount, Double comm_MRP_WSP_NormalPriceSKU, Double discountComm_MRP_WSP_NormalPriceSKU, TextView txt_MRP_WSP_NormalPrice, TextView txt_MRP_WSP_NormalPriceSpecial, TextView txt_MRP_WSP_DiscountFinal) {
        if (Discount == 0 || String.valueOf(Discount).equalsIgnoreCase("") || String.valueOf(Discount).equalsIgnoreCase("0") || String.valueOf(Discount).equalsIgnoreCase("0.0")) {
            //No discount: only the main price is shown
            Log.v("log_tag", "Hide");
            txt_MRP_WSP_DiscountFinal.setVisibility(View.INVISIBLE);
            if (Tags.ShowWSPMSPPrice) {
                String mrpPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mContext, comm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                txt_MRP_WSP_NormalPrice.setText(mrpPrice);
                CommonClass.ShowWSP_MRP_With_STRIKE(getActivity(), txt_MRP_WSP_NormalPriceSpecial, txt_MRP_WSP_NormalPrice, txt_MRP_WSP_DiscountFinal, Tags.PRICE_MRP, Tags.PRICE_WSP, mrpPrice, "");
            } else {
                String swspPrice = Utility.getDecimalFormateForCheckout(mContext, comm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                txt_MRP_WSP_NormalPrice.setText(swspPrice);
                CommonClass.Hide_Show_WholeAppPriceAndDiscount(getActivity(), txt_MRP_WSP_NormalPriceSpecial, txt_MRP_WSP_NormalPrice, txt_MRP_WSP_DiscountFinal, swspPrice, "", "0");
            }

        } else {
            //Here We have old price and New Price Must be Different
            txt_MRP_WSP_DiscountFinal.setVisibility(View.VISIBLE);
            // The discount is printed with up to two decimals followed by the localised off
            // suffix, so 20.0 becomes 20 plus the suffix.
            txt_MRP_WSP_DiscountFinal.setText(precision.format(Double.valueOf(Discount)) + mGetLanguage.getStroff());
            if (Tags.ShowRedDiscountPrice) {
                txt_MRP_WSP_DiscountFinal.setVisibility(View.VISIBLE);
            } else {
                txt_MRP_WSP_DiscountFinal.setVisibility(View.INVISIBLE);
            }
            if (Tags.ShowWSPMSPPrice) {
                String mrpPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mContext, comm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                String wspPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mContext, discountComm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                txt_MRP_WSP_NormalPrice.setText(mrpPrice);
                txt_MRP_WSP_NormalPriceSpecial.setText(wspPrice);
                CommonClass.ShowWSP_MRP_With_STRIKE(getActivity(), txt_MRP_WSP_NormalPriceSpecial, txt_MRP_WSP_NormalPrice, txt_MRP_WSP_DiscountFinal, Tags.PRICE_MRP, Tags.PRICE_WSP, mrpPrice, wspPrice);
            } else {
                String swspPrice = Utility.getDecimalFormateForCheckout(mContext, comm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                String smrpPrice = Utility.getDecimalFormateForCheckout(mContext, discountComm_MRP_WSP_NormalPriceSKU, mADoubleCurrencyRate, "##,###,##0.##");
                txt_MRP_WSP_NormalPrice.setText(swspPrice);
                txt_MRP_WSP_NormalPriceSpecial.setText(smrpPrice);
                CommonClass.Hide_Show_WholeAppPriceAndDiscount(getActivity(), txt_MRP_WSP_NormalPrice, txt_MRP_WSP_NormalPriceSpecial, txt_MRP_WSP_DiscountFinal, swspPrice, smrpPrice, "0");
            }


        }
    }

    /**
     * Unchecks every option of the first one or two groups; it runs before the lists are built
     * because the flags live on the product's option objects and survive between sheets.
     */
    private void ResetAll() {
        if (prd_ListingData.getCustomOptionList() == null || prd_ListingData.getCustomOptionList().size() <= 0) {

        } else {
            if (prd_ListingData.getCustomOptionList().size() >= 2) {
                for (int i = 0; i < prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().size(); i++) {
                    prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).setBln_Selection(false);
                }
                for (int j = 0; j < prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().size(); j++) {
                    prd_ListingData.getCustomOptionList().get(1).getmOptionVOs().get(j).setBln_Selection(false);
                }
            } else if (prd_ListingData.getCustomOptionList().size() == 1) {
                for (int i = 0; i < prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().size(); i++) {
                    prd_ListingData.getCustomOptionList().get(0).getmOptionVOs().get(i).setBln_Selection(false);
                }
            }
        }
    }

    /**
     * Adapter of the variant list; it receives the product's package list and the shared AddCart
     * holder.
     */
    private listing_adapter_Dialog_Listing rcl_adapter;

    /**
     * Shows the set and piece counters at 0 and builds the per-package list for products with two
     * or more attributes. When the product has no packages the list stays empty.
     */
    private void VarientListWiseSelection_TwoAttribute() {
        final boolean isOutofStockListing;
        if (prd_ListingData.getStockStatus() == null) {
            isOutofStockListing = false;
        } else {
            isOutofStockListing = prd_ListingData.getStockStatus().equalsIgnoreCase("1");
        }
        lnr_PieceSelection.setVisibility(View.VISIBLE);
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + String.valueOf(0));
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + String.valueOf(0));
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        if (prd_ListingData.getPackageList() == null || prd_ListingData.getPackageList().size() <= 0) {
        } else {
            // The adapter shares the AddCart holder, so a row tap fills the same object
            // AddCartForAll reads.
            rcl_adapter = new listing_adapter_Dialog_Listing(getActivity(), prd_ListingData.getPackageList(), prd_ListingData, AddCart);
            rcl_ListingWise.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            rcl_ListingWise.setHasFixedSize(true);
            rcl_ListingWise.setNestedScrollingEnabled(false);
            rcl_ListingWise.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcl_ListingWise.setAdapter(rcl_adapter);
            // The adapter keeps a reference to this same list, so sorting it here orders the rows
            // it binds; the single-attribute list is not sorted.
            Collections.sort(prd_ListingData.getPackageList());
        }
    }

    /**
     * Same setup as the two-attribute list for a product with one attribute, without sorting the
     * packages.
     */
    private void VarientListWiseSelection_SingleAttribute() {
        final boolean isOutofStockListing;
        if (prd_ListingData.getStockStatus() == null) {
            isOutofStockListing = false;
        } else {
            isOutofStockListing = prd_ListingData.getStockStatus().equalsIgnoreCase("1");
        }
        lnr_PieceSelection.setVisibility(View.VISIBLE);
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + String.valueOf(0));
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + String.valueOf(0));

        if (prd_ListingData.getPackageList() == null || prd_ListingData.getPackageList().size() <= 0) {
        } else {
            rcl_adapter = new listing_adapter_Dialog_Listing(getActivity(), prd_ListingData.getPackageList(), prd_ListingData, AddCart);
            rcl_ListingWise.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            rcl_ListingWise.setHasFixedSize(true);
            rcl_ListingWise.setNestedScrollingEnabled(false);
            rcl_ListingWise.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcl_ListingWise.setAdapter(rcl_adapter);
        }
    }

    /**
     * Puts the minimum quantity into the field: a product minimum of "3" shows 3 and "1.5" goes
     * through the decimal format. With no minimum the current quantity is shown unchanged, 1 on a
     * fresh sheet.
     */
    private void SetMinimumQTY() {
        String textviewValue;
        if ((prd_ListingData.getMinimumQty() != null && !prd_ListingData.getMinimumQty().equalsIgnoreCase(""))) {
            mIntQty = Double.valueOf(prd_ListingData.getMinimumQty());
        }
        if ((mIntQty % 1) == 0) {
            final String mStrQty = String.valueOf((int) Math.round(mIntQty));
            textviewValue = mStrQty;

        } else {
            final String mStrQty = CommonClass.decimalFormat().format(mIntQty);
            textviewValue = mStrQty;
        }
        edt_AllQTY.setText(textviewValue);
    }

    /**
     * Step for simple_custom quantities: the product's step string parsed as a double, or 1.0 when
     * it is null; "2" gives 2.0.
     */
    private Double customQtyIncrement() {
        String incr = prd_ListingData.getQtyIncrement();
        return incr == null ? 1.0 : Double.valueOf(incr);
    }

    /**
     * Lower bound for the minus button: the product minimum, or 1.0 when it is null or empty.
     */
    private Double minimumQty() {
        String min = prd_ListingData.getMinimumQty();
        return (min == null || min.equalsIgnoreCase("")) ? 1.0 : Double.valueOf(min);
    }

    /**
     * Same rule as the setup code: "0" or an empty string is optional, anything else is required.
     */
    private boolean isOptionRequired(int index) {
        String required = prd_ListingData.getCustomOptionList().get(index).getIs_required();
        return !(required.equalsIgnoreCase("0") || required.equalsIgnoreCase(""));
    }

    /**
     * Request holder shared with the variant list adapter: BottomAdd and the JSON helpers fill it
     * from a tapped row, and AddCartForAll and the already-in-cart path read it.
     */
    AddCartMuTiVarient AddCart = new AddCartMuTiVarient();

    /**
     * Copies the current selection into the product and starts the add request. The three views
     * are the tapped row's quantity text, add button and stepper; only BottomAdd passes them, in
     * variant-list mode. Configurable products go either through the shared AddCart holder
     * (variant list) or through the selected package; simple_custom products take their option
     * JSON, names, ids and custom price.
     */
    private void AddCartForAll(final TextView txt_Recycleview_Text_Qunatity, final Button imgAddButton, final LinearLayout lnr_Plus_MinusButton) {
        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
            if (Tags.Listing_Varient_Product_DetailsPage) {
                Log.v("log_tag", "Qty Increment " + AddCart.getQtIncrement());
                // The quantity arrives as text from the row and is parsed as an integer.
                prd_ListingData.setSelectedQuantity(Integer.valueOf(AddCart.getStr_Quantity()));
                prd_ListingData.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                prd_ListingData.setSupplierId(mStringSupplierId);
                lnr_PieceSelection.setVisibility(View.VISIBLE);
                Utility.debugger("jvs selectedPackageID cart...." + selectedPackageID);
                if (prd_ListingData.getTypeId().equalsIgnoreCase(PARAM_PRODUCT_TYPE_SIMPLE)) {

                } else {
                    // The request is sent when the product has no packages or when the row's stock
                    // status is not 0; a row at status 0 restores its add button and shows a toast
                    // instead.
                    if (prd_ListingData.getPackageList() == null || prd_ListingData.getPackageList().size() <= 0 || Integer.valueOf(AddCart.getStockStatus()) != 0) {
                        prd_ListingData.setProductId(String.valueOf(AddCart.getSETProductID()));
                        prd_ListingData.setQtyIncrement(String.valueOf(AddCart.getQtIncrement()));
                        prd_ListingData.setMinimumQty(String.valueOf(AddCart.getMinQty()));
                        prd_ListingData.setMaximumQty(String.valueOf(AddCart.getMaxQty()));
                        prd_ListingData.setAvailableStock(Integer.valueOf(AddCart.getAvailableStock()));
                        prd_ListingData.setPackageDetails(AddCart.getPackageDetails());
                        prd_ListingData.setEachPrice(Double.parseDouble(String.valueOf(AddCart.getEachPrice())));
                        prd_ListingData.setSpecialPrice(Double.parseDouble(String.valueOf(AddCart.getSpecialPrice())));
                        prd_ListingData.setOilMRP(String.valueOf(AddCart.getOil_MRP()));
                        prd_ListingData.setOilWSP(String.valueOf(AddCart.getOil_WSP()));
                        prd_ListingData.setSetPieces(String.valueOf(AddCart.getPiece()));
                        prd_ListingData.setDiscount(Double.valueOf(String.valueOf(AddCart.getDiscount())));
                        prd_ListingData.setMagentoId(AddCart.getMagnetoID());
                        prd_ListingData.setChildID(AddCart.getChildID());
                        prd_ListingData.setAttribute_string(AddCart.getAttributeString());
                        prd_ListingData.setVarient_Direct("1");
                        prd_ListingData.setSku(AddCart.getSKU());
                        // Two or more attributes send both option objects and flag the product as
                        // multi-attribute with 1; a single attribute sends only the first object
                        // and uses 0.
                        if (prd_ListingData.getAttributeList().size() >= 2) {
                            prd_ListingData.setSingleAttribute_or_MultiAttribute("1");
                            prd_ListingData.setJSONCOlor(AddCart.getJSONRequestColor());
                            prd_ListingData.setJSONSize(AddCart.getJsonResquestSize());

                        } else if (prd_ListingData.getAttributeList().size() == 1) {
                            prd_ListingData.setSingleAttribute_or_MultiAttribute("0");
                            prd_ListingData.setJSONCOlor(AddCart.getJSONRequestColor());
                        }
                        prd_ListingData.setSetPackageImageURL(AddCart.getImageURL());
                        prd_ListingData.setProductDetails_MainUnitPrice(AddCart.getUnitPrice());
                        productAddCart.clear();
                        productAddCart.add(prd_ListingData);
                        AddCartToServer(txt_Recycleview_Text_Qunatity);
                    } else {
                        // Uses the row views passed by BottomAdd, so they must be non-null on this
                        // branch.
                        Utility.debugger("jvs Out Of Stock cart....");
                        imgAddButton.setVisibility(View.VISIBLE);
                        lnr_Plus_MinusButton.setVisibility(View.GONE);
                        CommonClass commonClass = new CommonClass();
                        commonClass.ToastonCenter(mainActivity, mGetLanguage.getSorryproductoutofstock());
                    }
                }

            } else {
                // selectedPackageID is set only after a successful map lookup, and the add button
                // requires it to be non-empty, so this lookup finds a package.
                Log.v("log_tag", "Qty Increment " + stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                // mIntQty was reset from the product minimum, which onAttributeChanged copied from
                // the package, by SetMinimumQTY just before this call.
                prd_ListingData.setSelectedQuantity(mIntQty);
                prd_ListingData.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                prd_ListingData.setSupplierId(mStringSupplierId);
                // Marks the item as coming from the package picker; the variant-list path sets 1.
                prd_ListingData.setVarient_Direct("0");
                if (stringPackageVOHashMap.get(selectedPackageID) == null) {

                } else {
                    Log.v("log_tag", "Inc " + prd_ListingData.getCashondelivery());
                    if (stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        if (isPackageAvailable) {
                            prd_ListingData.setQtyIncrement(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity()));
                            prd_ListingData.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
                            prd_ListingData.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
                            prd_ListingData.setAvailableStock(stringPackageVOHashMap.get(selectedPackageID).getAvailableStock());
                            prd_ListingData.setPackageDetails(stringPackageVOHashMap.get(selectedPackageID).getPackageDetialJSON());
                            prd_ListingData.setEachPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice())));
                            prd_ListingData.setSpecialPrice(Double.parseDouble((String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()))));
                            // The unit price is the special price when it is non-zero, otherwise
                            // the package price: package 500 with special 0 gives 500.0, and with
                            // special 450 gives 450.0.
                            if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0) {
                                prd_ListingData.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()));
                            } else {
                                prd_ListingData.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()));
                            }
                            prd_ListingData.setDiscount(stringPackageVOHashMap.get(selectedPackageID).getDiscount());
                            prd_ListingData.setSelectedPakageId(selectedPackageID);
                            prd_ListingData.setMagentoId(stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                            // Oil prices and set pieces are only filled by the variant list, so
                            // they are sent empty here.
                            prd_ListingData.setOilMRP("");
                            prd_ListingData.setOilWSP("");
                            prd_ListingData.setSetPieces("");
                            productAddCart.clear();
                            productAddCart.add(prd_ListingData);
                            AddCartToServer(null);
                        } else {
                        }
                    }
                }

            }
        } else if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
            prd_ListingData.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
            // Both branches rebuild the same option JSON from the static ids and values.
            if (FirstMultiple.equalsIgnoreCase("multiple") || SecondMultiple.equalsIgnoreCase("multiple")) {
                JSONArray customOptionJSONArraySingle_Array = BotomSheet_Dialog.createCustomOptionJsonSingleNew();
                prd_ListingData.setStr_CustomAttribute(customOptionJSONArraySingle_Array);
            } else {
                JSONArray customOptionJSONArraySingle_Array = BotomSheet_Dialog.createCustomOptionJsonSingleNew();
                prd_ListingData.setStr_CustomAttribute(customOptionJSONArraySingle_Array);
            }
            // A product with stock status "0" only shows a snackbar and is not sent.
            if (prd_ListingData.getStockStatus().equalsIgnoreCase("0")) {
                Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
            } else {
                try {
                    prd_ListingData.setSelectedQuantity(mIntQty);
                    // A custom product has no package, so its own product id fills both the
                    // package id and the sub-product id.
                    prd_ListingData.setSelectedPakageId(prd_ListingData.getProductId());
                    prd_ListingData.setMagentoId(prd_ListingData.getProductId());

                    // The joined option names serve as both the option string and the attribute
                    // string; the joined value ids are sent in their own field.
                    prd_ListingData.setOptionstring(FinalNameCustom);
                    prd_ListingData.setAttribute_string(FinalNameCustom);

                    prd_ListingData.setOptionStringID(FinalIDCustom);

                    prd_ListingData.setCustonoptionPrice(Double.parseDouble(String.valueOf(CustomPrice)));
                    prd_ListingData.setOilMRP("");
                    prd_ListingData.setOilWSP("");
                    prd_ListingData.setSetPieces("");
                    productAddCart.clear();
                    productAddCart.add(prd_ListingData);
                    AddCartToServer(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    //Builds the custom option array (attribute_id / value pairs) from the selected options
    public static JSONArray createCustomOptionJsonSingleNew() {
        // Returns a pair for each group whose attribute id is non-empty. Example: first id 7 with
        // value 21 and an empty second id give one object with attribute_id 7 and value 21. When
        // b_isfalse is true an empty array is returned. The result is the static array itself, and
        // later resets assign a new array to the field instead of emptying this one.
        JSONObject optionjsonobject_single_Main = new JSONObject();
        if (!b_isfalse) {
            try {
                JSONObject optionjsonobject_single_New = new JSONObject();
                customOptionJSONArraySingleNew = new JSONArray();
                if (!s_AttributeId_First.equalsIgnoreCase("")) {
                    Utility.debugger("jvs newValue_newValue111...");
                    optionjsonobject_single_New.put("attribute_id", s_AttributeId_First);
                    optionjsonobject_single_New.put("value", s_Value_First);
                    customOptionJSONArraySingleNew.put(optionjsonobject_single_New);
                }
                JSONObject optionjsonobject_single_Second = new JSONObject();
                if (!s_AttributeId_Second.equalsIgnoreCase("")) {
                    Utility.debugger("jvs newValue_newValue222...");
                    optionjsonobject_single_Second.put("attribute_id", s_AttributeId_Second);
                    optionjsonobject_single_Second.put("value", s_Value_Second);
                    customOptionJSONArraySingleNew.put(optionjsonobject_single_Second);
                }
                Utility.debugger("jvs newValue_newValue..." + customOptionJSONArraySingleNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                optionjsonobject_single_Main.put("custom_option", customOptionJSONArraySingleNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                customOptionJSONArraySingleNew = new JSONArray();
                optionjsonobject_single_Main.put("custom_option", customOptionJSONArraySingleNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Utility.debugger("jvs 11 single array.." + customOptionJSONArraySingleNew);
        return customOptionJSONArraySingleNew;
    }

    private void AddCartToServer(final TextView txt_Recycleview_Text_Qunatity) {
        // Runs AddCartData through a loader with id 0. Update_Plus_Minus_Button_Click uses the
        // same id, so restarting one replaces a pending request of the other. The row quantity
        // view is kept for the already-in-cart path.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                AddCartData addCartData = new AddCartData(mainActivity, null);
                return new LoaderTask<>(mainActivity, addCartData);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor downloader) {
                // Results are ignored once the sheet has been removed; the loader is destroyed so
                // the same result is not delivered again.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Network errors are reported first, then other server errors, and only then
                    // is the response object inspected.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else {
                        if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOCart != null) {
                                if (serverResponseVOCart.getStatus() != null) {
                                    // Status 5 shows the server message in a dialog that cannot be
                                    // cancelled; confirming it clears the option array.
                                    if (serverResponseVOCart.getStatus().equalsIgnoreCase("5")) {
                                        SweetAlertDialogSingleButton sDialog = new SweetAlertDialogSingleButton(mainActivity).setContentText(serverResponseVOCart.getMsg()).setConfirmText(mGetLanguage.getOk()).setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialogSingleButton sDialog) {
                                                sDialog.dismiss();
                                                customOptionJSONArraySingleNew = new JSONArray();
                                            }
                                        });
                                        sDialog.setCancelable(false);
                                        sDialog.show();

                                    } else {
                                        // Status 1 means the item was added: the analytics event
                                        // is logged, the local cart table is updated, and the
                                        // badge count is refreshed from the database and the
                                        // server.
                                        if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                                            mCommonHelper.logAddedToCartEvent(mainActivity, prd_ListingData.getSku(), "Product", mStringCurrency, prd_ListingData.getEachPrice());
                                            mDbService.isProductAvailableInCart(mainActivity, prd_ListingData.getMagentoId(), prd_ListingData.getSku(), mStringSupplierId, prd_ListingData.getOptionstring(), mGetLoginData.getData().getUser().getQes_app_user_id(), prd_ListingData.getProductHomeType());
                                            mDbService.addOrUpdateSingleItemToCartDetail(mainActivity, prd_ListingData, prd_ListingData.getOptionstring());
                                            cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());

                                            // prefer the count reported by the server when it is a number
                                            try {
                                                cartCount = Integer.valueOf(serverResponseVOCart.getCartCount());
                                            } catch (NumberFormatException e) {

                                            }

                                            mainActivity.updateCartCount(cartCount);
                                            Utility.debugger("jvs cart count after...." + cartCount);
                                            // After success the option array is cleared, the
                                            // quantity field is set from the server count, and the
                                            // set and piece counters are seeded with 1.
                                            customOptionJSONArraySingleNew = new JSONArray();
                                            String strMessage = serverResponseVOCart.getMsg();
                                            Handle_AddCartData(serverResponseVOCart.getData().toString(), strMessage);
                                            AllPieceAndSetDisplay(1, packageData, "No");
                                        } else {
                                            CommonClass commonClass = new CommonClass();
                                            // Any other status with a different message is shown
                                            // as a toast; only this exact message leads to a
                                            // quantity update.
                                            if (serverResponseVOCart.getMsg().equalsIgnoreCase("Product already added")) {
                                                double qtythis;
                                                // The next quantity is the server's current count
                                                // plus one step, or plus 1 when the step is not
                                                // positive, with NoProduct counting as 0. Example:
                                                // count 4, step 2 and maximum 10 give 6, which is
                                                // sent as an update; count 9 would give 11, so the
                                                // field is set to 10 and nothing is sent.
                                                if (serverResponseVOCart.getCurrentProductCount().equalsIgnoreCase("NoProduct")) {
                                                    qtythis = 0;
                                                } else {
                                                    qtythis = Double.valueOf(serverResponseVOCart.getCurrentProductCount());
                                                }
                                                double IncrementQTY = Double.valueOf(prd_ListingData.getQtyIncrement());
                                                double MaxiMumQTY = Double.valueOf(prd_ListingData.getMaximumQty());
                                                Log.v("log_tag", "Inc QTY  " + IncrementQTY);
                                                Log.v("log_tag", "Max QTY  " + MaxiMumQTY);
                                                if (IncrementQTY > 0) {
                                                    qtythis = qtythis + IncrementQTY;
                                                } else {
                                                    qtythis = qtythis + 1;
                                                }
                                                if (qtythis <= MaxiMumQTY) {
                                                    final double qty_double = qtythis;
                                                    // The cast drops any fraction, so 6.0 becomes 6 and
                                                    // 2.5 becomes 2.
                                                    final String mStrQty = String.valueOf((int) qty_double);
                                                    Log.v("log_tag", "Final QTY " + mStrQty);
                                                    // The variant list updates through the AddCart ids
                                                    // and writes the new quantity into the tapped row's
                                                    // text.
                                                    if (Tags.Listing_Varient_Product_DetailsPage) {
                                                        if (prd_ListingData.getTypeId().equalsIgnoreCase(PARAM_PRODUCT_TYPE_SIMPLE)) {

                                                        } else {
                                                            All_Parameter_Plus_Minus(AddCart.getSETProductID(), AddCart.getMagnetoID(), mStrQty, "");
                                                            AddCart.setStr_Quantity(mStrQty);
                                                            packageData.setPlusMinus((int) qty_double);
                                                            txt_Recycleview_Text_Qunatity.setText(mStrQty);

                                                            AllPieceAndSetDisplay((int) qty_double, packageData, "No");
                                                        }
                                                    } else {
                                                        // The package picker updates through the selected
                                                        // package's ids and writes the quantity into the
                                                        // stepper field.
                                                        if (prd_ListingData.getProductHomeType().equalsIgnoreCase("configurable")) {
                                                            if (stringPackageVOHashMap.get(selectedPackageID) != null) {
                                                                Log.v("log_tag", "ID Config " + stringPackageVOHashMap.get(selectedPackageID).getProductId());
                                                                Log.v("log_tag", "ID Sub Prd ID " + stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                                                                All_Parameter_Plus_Minus(stringPackageVOHashMap.get(selectedPackageID).getProductId(), stringPackageVOHashMap.get(selectedPackageID).getSubProductId(), mStrQty, "");
                                                                edt_AllQTY.setText(mStrQty);
                                                                AllPieceAndSetDisplay((int) qty_double, packageData, "No");
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    final double qty_double = MaxiMumQTY;
                                                    final String mStrQty = String.valueOf((int) qty_double);
                                                    edt_AllQTY.setText(mStrQty);
                                                    AllPieceAndSetDisplay((int) qty_double, packageData, "No");
                                                }
                                            } else {
                                                commonClass.ToastonCenter(mainActivity, serverResponseVOCart.getMsg());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads data.current_pro_count from the add response and shows it in the quantity field
     * together with the server message; a count of 3.0 shows as 3. For simple_custom products the
     * shown count is capped at the product maximum, and the message is skipped when the cap
     * applies. Number and null errors are ignored, JSON errors logged.
     */
    private void Handle_AddCartData(String strData, String strMessage) {
        Log.v("log_tag", "Add Cart " + strData);
        String counts;
        try {
            JSONObject jobj_getDatas = new JSONObject(strData);
            JSONObject jobj_data = jobj_getDatas.getJSONObject("data");
            counts = jobj_data.get("current_pro_count").toString();
            Log.v("log_tag", "All Data " + counts);

            try {
                if (prd_ListingData.getProductHomeType().equalsIgnoreCase("simple_custom")) {
                    double Max_Qty_Cart;
                    Max_Qty_Cart = Double.valueOf(prd_ListingData.getMaximumQty());
                    if ((int) Double.parseDouble(counts) <= Max_Qty_Cart) {
                        final String mStrQty = String.valueOf((int) Double.parseDouble(counts));
                        edt_AllQTY.setText(mStrQty);
                        CommonClass commonClass = new CommonClass();
                        commonClass.ToastonCenter(mainActivity, strMessage);
                    } else {
                        final String mStrQty = String.valueOf((int) Max_Qty_Cart);
                        edt_AllQTY.setText(mStrQty);
                    }

                } else {
                    final String mStrQty = String.valueOf((int) Double.parseDouble(counts));
                    edt_AllQTY.setText(mStrQty);
                    CommonClass commonClass = new CommonClass();
                    commonClass.ToastonCenter(mainActivity, strMessage);
                }
            } catch (NumberFormatException cce) {
            } catch (NullPointerException npe) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * set json request
     **/
    public void JsonDataRequest(String attribut1, String attribute2, String Color, String Size) {
        // Builds the attribute_id and value objects for two attributes and stores them in AddCart,
        // which AddCartForAll copies into the product as its colour and size JSON.
        JSONObject jobj_Color = new JSONObject();
        try {
            jobj_Color.put("attribute_id", attribut1);
            jobj_Color.put("value", Color);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jobj_Size = new JSONObject();
        try {
            jobj_Size.put("attribute_id", attribute2);
            jobj_Size.put("value", Size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AddCart.setJSONRequestColor(jobj_Color);
        AddCart.setJsonResquestSize(jobj_Size);

    }

    private void JsonDataRequest_SingleAttribute(String attribut1, String Color) {
        // Single-attribute form: only the first object is built and stored.
        JSONObject jobj_Color = new JSONObject();
        try {
            jobj_Color.put("attribute_id", attribut1);
            jobj_Color.put("value", Color);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AddCart.setJSONRequestColor(jobj_Color);
    }

    private void BottomAdd(ArrayList<PackageVO> pcklist, int position, final PackageVO packageVO, ProductDetailVO mProductDetailVO, TextView plusMinus, String Param, Button imgAddButton, LinearLayout lnr_Plus_MinusButton) {
        // Copies the tapped package's ids, stock, limits, prices and attribute string into the
        // shared AddCart holder as strings; the quantity comes from the row's set count.
        AddCart.setSETProductID(String.valueOf(pcklist.get(position).getProductId()));
        AddCart.setAvailableStock(String.valueOf(pcklist.get(position).getAvailableStock()));
        AddCart.setStr_Quantity(String.valueOf(packageVO.getPlusMinus()));
        AddCart.setQtIncrement(String.valueOf(pcklist.get(position).getIncrementQuantity()));
        AddCart.setStockStatus(String.valueOf(pcklist.get(position).getStockStatus()));
        AddCart.setMinQty(String.valueOf(pcklist.get(position).getMinimumQuantity()));
        AddCart.setMaxQty(String.valueOf(pcklist.get(position).getMaximumQuantity()));
        AddCart.setPackageDetails(String.valueOf(pcklist.get(position).getPackageDetialJSON()));
        AddCart.setEachPrice(String.valueOf(pcklist.get(position).getPackagePrice()));
        AddCart.setSpecialPrice(String.valueOf(pcklist.get(position).getSpecialPrice()));
        AddCart.setDiscount(String.valueOf(pcklist.get(position).getDiscount()));
        AddCart.setMagnetoID(String.valueOf(pcklist.get(position).getSubProductId()));
        AddCart.setChildID(String.valueOf(pcklist.get(position).getStr_ChildID()));
        AddCart.setAttributeString(pcklist.get(position).getConfigCombiNation());

        if (pcklist.get(position).getImageUrls() != null && pcklist.get(position).getImageUrls().size() > 0) {
            AddCart.setImageURL(pcklist.get(position).getImageUrls().get(0));
        } else {
            AddCart.setImageURL("");
        }

        // Without a display piece value, two-attribute products use the package's normal piece
        // count and single-attribute products send an empty piece.
        if (pcklist.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")) {
            if (mProductDetailVO.getAttributeList().size() >= 2) {
                AddCart.setPiece(String.valueOf(packageVO.getNormalPiece()));
            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                AddCart.setPiece("");
            }
        } else {
            AddCart.setPiece(pcklist.get(position).getDisplayPieceCalculation());
        }
        AddCart.setSets(packageVO.getPlusMinus());
        AddCart.setSKU(packageVO.getSku());
        //For MRP_WSP

        AddCart.setOil_MRP(pcklist.get(position).getOneMRPPrice());
        AddCart.setOil_WSP(pcklist.get(position).getTwoWSPPrice());
        // The unit price uses the product's main special price when its special price is non-zero,
        // else its main each price.
        if (mProductDetailVO.getSpecialPrice() == 0) {
            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainEachprice()));
        } else {
            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainSpecialPrice()));
        }

        // Two or more attributes store both option objects; one attribute stores only the first.
        if (mProductDetailVO.getAttributeList().size() >= 2) {
            JsonDataRequest(pcklist.get(position).getConfigAttribute1(), pcklist.get(position).getConfigAttribute2(), pcklist.get(position).getColorCode(), pcklist.get(position).getSizeCode());
        } else if (mProductDetailVO.getAttributeList().size() == 1) {
            JsonDataRequest_SingleAttribute(pcklist.get(position).getConfigAttribute1(), pcklist.get(position).getColorCode());
        }

        // Remembers the row's package for the counter updates that follow the server response.
        this.packageData = packageVO;

        // Plus and Minus only update the quantity of an item already in the cart; any other value,
        // Add from the row button, sends a new add request.
        if (Param.equalsIgnoreCase("Plus") || Param.equalsIgnoreCase("Minus")) {
            All_Parameter_Plus_Minus(AddCart.getSETProductID(), AddCart.getMagnetoID(), AddCart.getStr_Quantity(), "");
        } else {
            AddCartForAll(plusMinus, imgAddButton, lnr_Plus_MinusButton);
        }
    }

    /**
     * Arguments staged for UpdatePlus_Minus_Cart, which reads them from these fields when its
     * loader runs.
     */
    private String str_plusminus_productID, str_plusminus_UniqueID, str_plusminus_QTY, str_custom_product_AttributeID;
    /**
     * User id and email are set by All_Parameter_Plus_Minus when the stored login is complete and
     * otherwise keep their earlier values; the SKU fields come from preferences in onCreateView.
     */
    private String UserID, EmailID, SKUName, SKUEnable;

    /**
     * Stages the update arguments and the user identity in fields, then starts the update loader.
     */
    private void All_Parameter_Plus_Minus(String str_product_Id, String str_UniqueID, String Selected_Qty, String custom_product_AttributeID) {
        this.str_plusminus_productID = str_product_Id;
        this.str_plusminus_UniqueID = str_UniqueID;
        this.str_plusminus_QTY = Selected_Qty;
        this.str_custom_product_AttributeID = custom_product_AttributeID;
        if (mGetLoginData == null || mGetLoginData.getData() == null || mGetLoginData.getData().getUser() == null) {
        } else {
            UserID = mGetLoginData.getData().getUser().getQes_app_user_id();
            EmailID = mGetLoginData.getData().getUser().getApp_user_email();
        }
        Update_Plus_Minus_Button_Click();

    }

    private void Update_Plus_Minus_Button_Click() {
        // Uses loader id 0, shared with AddCartToServer. Only a status of 1 produces feedback, a
        // toast with the server message; other statuses are silent.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                UpdatePlus_Minus_Cart updateCart = new UpdatePlus_Minus_Cart(mainActivity, null);
                return new LoaderTask<>(mainActivity, updateCart);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor downloader) {

                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else {
                        if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOUpdateQty != null && serverResponseVOUpdateQty.getStatus() != null) {
                                if (serverResponseVOUpdateQty.getStatus().equalsIgnoreCase("1")) {
                                    CommonClass commonClass = new CommonClass();
                                    commonClass.ToastonCenter(mainActivity, serverResponseVOUpdateQty.getMsg());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the loader's background thread: calls the update service with the staged fields and
     * the update URL, leaves the result in serverResponseVOUpdateQty and returns null. Exceptions
     * are logged.
     */
    public class UpdatePlus_Minus_Cart extends TaskExecutor {
        protected UpdatePlus_Minus_Cart(Context mContext, Bundle args) {
            super(mContext, args);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchUpdateCartService_BottomSheet updateCartService = new FetchUpdateCartService_BottomSheet();
                serverResponseVOUpdateQty = updateCartService.fetchBottomSheet_UpdateInfo(mainActivity, str_plusminus_productID, str_plusminus_UniqueID, str_plusminus_QTY, str_custom_product_AttributeID, UserID, EmailID, AllURL.NEW_CRM1_URL + Tags.UpdateSingle_Product);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Background task for the add request: sends productAddCart with the logged-in user's email
     * and id and the supplier id from Tags, and stores the response in serverResponseVOCart.
     */
    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context mContext, Bundle args) {
            super(mContext, args);
        }

        @Override
        protected Object executeTask() {
            AddCartService addCartService = new AddCartService();
            // The login data must hold a user here, since its email and id are read without
            // checks.
            serverResponseVOCart = addCartService.addCart(mainActivity, productAddCart, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

    /**
     * Updates the set and piece labels. A call while a total is zero seeds the set total with
     * counts and the piece total with PieceWhole times counts; after that Plus adds 1, Minus
     * subtracts 1 down to a floor of 1, and any other value adds counts and PieceWhole times
     * counts. Example: PieceWhole 6 and a first call with 2 give 2 sets and 12 pieces; a later No
     * call with 1 gives 3 and 18.
     */
    private void AllPieceAndSetDisplay(int counts, PackageVO packageData, String Param) {
        if (FinalSetCheck == 0) {
            FinalSetCheck = counts;
        } else {
            if (Param.equalsIgnoreCase("Plus")) {
                FinalSetCheck = FinalSetCheck + 1;
            } else if (Param.equalsIgnoreCase("Minus")) {
                if (FinalSetCheck == 0) {
                } else {
                    if (FinalSetCheck == 1) {
                        FinalSetCheck = FinalSetCheck;
                    } else {
                        FinalSetCheck = FinalSetCheck - 1;
                    }
                }

            } else {
                FinalSetCheck = FinalSetCheck + counts;
            }
        }
        final int AllPieces = PieceWhole * counts;
        if (FinalPiecesCheck == 0) {
            Log.v("log_tag", "If Pieces " + AllPieces);
            FinalPiecesCheck = AllPieces;
        } else {
            if (Param.equalsIgnoreCase("Plus")) {
                FinalPiecesCheck = FinalPiecesCheck + 1;
            } else if (Param.equalsIgnoreCase("Minus")) {
                if (FinalPiecesCheck == 0) {
                } else {
                    if (FinalPiecesCheck == 1) {
                        FinalPiecesCheck = FinalPiecesCheck;
                    } else {
                        FinalPiecesCheck = FinalPiecesCheck - 1;
                    }
                }
            } else {
                FinalPiecesCheck = FinalPiecesCheck + AllPieces;
            }
            Log.v("log_tag", "Else Pieces " + FinalPiecesCheck);
            Log.v("log_tag", "AllPieces " + AllPieces);
        }
        txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + FinalSetCheck);
        txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + FinalPiecesCheck);
    }

    /**
     * Row adapter for variant-list mode, one row per package. As an inner class it writes
     * PieceWhole, the counter labels and the outer mGetLanguage, and hands every tap to BottomAdd.
     */
    class listing_adapter_Dialog_Listing extends RecyclerView.Adapter<listing_adapter_Dialog_Listing.ViewHolder> {


        private ArrayList<PackageVO> pck_Data;
        private Context mContext;
        /**
         * JSON keys used to match a package's label array and option map.
         */
        private String LABELID = "id", LABELKEY = "key", LABELTITLE = "title", OPTIONID = "id", OPTIONTITLE = "title", ATTRIBUTE_ID = "attribute_id", VALUE = "value";
        private ProductDetailVO mProductDetailVO;
        /**
         * The same AddCart instance as the sheet's field, passed in by the list builders.
         */
        private AddCartMuTiVarient AddCart;

        public listing_adapter_Dialog_Listing(Context context, ArrayList<PackageVO> packageVOS, ProductDetailVO mProductDetailVO, AddCartMuTiVarient addCart) {
            mContext = context;
            pck_Data = packageVOS;
            this.mProductDetailVO = mProductDetailVO;
            AddCart = addCart;
            // Assigns the sheet's mGetLanguage, since the adapter has no field of that name;
            // onBindViewHolder reloads it from the parser.
            mGetLanguage = new GetLanguageData.GetLanguage();
        }

        @Override
        public listing_adapter_Dialog_Listing.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listing_selection_prd_listing, parent, false);
            return new listing_adapter_Dialog_Listing.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(listing_adapter_Dialog_Listing.ViewHolder holder, final int position) {
            mGetLanguage = mPostParseGet.getLangDataObj(BotomSheet_Dialog.this.getActivity());
            final PackageVO myListData = pck_Data.get(position);
            // Each bind sets the package's set count and piece total to 0 and shows the add
            // button, so a bound row starts empty.
            myListData.setPlusMinus(0);
            myListData.setPieceCalculation(0);
            // The price label uses the special price when its whole-number part is non-zero, else
            // the package price; a special price of 0.5 therefore shows the package price.
            if (((int) pck_Data.get(position).getSpecialPrice()) == 0) {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
            } else {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
            }

            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
            holder.lnr_PlusMinus.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.VISIBLE);
            holder.imgAdd.setTag(pck_Data.get(position));
            holder.imgAdd.setBackgroundResource(R.drawable.shape_blue_transparent);
            holder.imgAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_color));
            holder.imgAdd.setText(mGetLanguage.getAdd_bag());

            // Two-attribute products label colour and size; single-attribute ones show one option
            // line plus the optional SKU.
            if (mProductDetailVO.getAttributeList().size() >= 2) {
                LabelAllTwoAttribute(myListData, holder.txt_Color, holder.txt_Size, position, holder.txt_Piece);
            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                LabelAllSingleAttribute(myListData, holder.txt_Color, holder.txt_Size, position);
            }
            final boolean isCoupon_PriceShowHideAdapter_Listing_WS = Tags.bln_ImageClick_Popup_open_InProductDetailsPage;
            holder.rlt_RowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {

                // The add button starts a row at one set, refreshes the totals across all
                // packages, switches the row to its stepper and sends the add request through
                // BottomAdd; out-of-stock rows only show a toast.
                @Override
                public void onClick(View v) {
                    if (pck_Data == null || pck_Data.size() <= 0) {
                    } else {
                        if (pck_Data.get(position).getStockStatus() == 0) {
                            CommonClass commonClass = new CommonClass();
                            commonClass.ToastonCenter(mainActivity, mGetLanguage.getSorryproductoutofstock());
                        } else {
                            Log.v("log_tag", "Plus Minus " + myListData.getPlusMinus());
                            int count = myListData.getPlusMinus();
                            myListData.setPlusMinus(count = count + 1);
                            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
                            if (myListData.getPlusMinus() == 0) {
                                Snackbar.with(getActivity()).text(mContext.getResources().getString(R.string.IncreaseQuantity)).show(mainActivity);
                            } else {
                                int pieceCount = myListData.getPieceCalculation();
                                // PieceWhole records this row's pieces per set for
                                // AllPieceAndSetDisplay, and the row's piece total grows by the
                                // same amount.
                                PieceWhole = DisplayPieceCalculation(position);
                                myListData.setPieceCalculation(pieceCount + DisplayPieceCalculation(position));
                                int TotalSet = 0, Total_Set_Piece = 0;
                                if (mProductDetailVO.getPackageList() == null || mProductDetailVO.getPackageList().size() <= 0) {

                                } else {
                                    // Totals run over the product's package list, the same list
                                    // the adapter shows: rows with 2 and 1 sets and 6 pieces each
                                    // give 3 sets and 18 pieces.
                                    for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                        TotalSet = mProductDetailVO.getPackageList().get(i).getPlusMinus() + TotalSet;
                                        Total_Set_Piece = mProductDetailVO.getPackageList().get(i).getPieceCalculation() + Total_Set_Piece;
                                    }
                                }
                                // These labels are overwritten by AllPieceAndSetDisplay once the
                                // add request answers.
                                txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + TotalSet);
                                txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + Total_Set_Piece);
                                holder.lnr_PlusMinus.setVisibility(View.VISIBLE);
                                holder.imgAdd.setVisibility(View.GONE);
                                BottomAdd(pck_Data, position, myListData, mProductDetailVO, holder.txt_Quantity, "Add", holder.imgAdd, holder.lnr_PlusMinus);
                            }

                        }
                    }

                }
            });
            holder.btn_Plus.setOnClickListener(new View.OnClickListener() {
                // Adds one set while the count differs from the package maximum; the set step is 1
                // whatever the package's increment quantity.
                @Override
                public void onClick(View view) {
                    if (Integer.valueOf(pck_Data.get(position).getStockStatus()) == 0) {

                        Snackbar.with(getActivity()).text(mContext.getResources().getString(R.string.product_out_of_stock_msg)).show(getActivity());
                    } else {
                        int count = myListData.getPlusMinus();
                        Log.v("log_tag", "Value " + count);
                        if (pck_Data.get(position).getMaximumQuantity() == count) {
                        } else {
                            int hold1 = 0;
                            Log.v("log_tag", "Increment Quantity " + pck_Data.get(position).getIncrementQuantity());
                            hold1 = count + 1;
                            myListData.setPlusMinus(hold1);

                            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
                            int pieceCount = myListData.getPieceCalculation();
                            PieceWhole = DisplayPieceCalculation(position);
                            myListData.setPieceCalculation(pieceCount + DisplayPieceCalculation(position));
                            int TotalSet = 0, Total_Set_Piece = 0;
                            if (mProductDetailVO.getPackageList() == null || mProductDetailVO.getPackageList().size() <= 0) {

                            } else {
                                for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                    TotalSet = mProductDetailVO.getPackageList().get(i).getPlusMinus() + TotalSet;
                                    Total_Set_Piece = mProductDetailVO.getPackageList().get(i).getPieceCalculation() + Total_Set_Piece;
                                }
                            }
                            // The counters get Plus before the server answers, then the row price
                            // is shown as sets times unit price, and BottomAdd sends the new
                            // quantity as an update.
                            AllPieceAndSetDisplay(hold1, packageData, "Plus");
                            // A zero total falls back to the unit price: 3 sets at special price
                            // 450 show 1350.0, and 0 sets show the unit price.
                            double pricing = PriceCalculation(position, myListData);
                            if (pricing == 0) {
                                if (((int) myListData.getSpecialPrice()) == 0) {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                                } else {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                                }
                            } else {
                                double FinalPricing;
                                FinalPricing = PriceCalculation(position, myListData);
                                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + FinalPricing);
                            }
                            BottomAdd(pck_Data, position, myListData, mProductDetailVO, holder.txt_Quantity, "Plus", holder.imgAdd, holder.lnr_PlusMinus);
                        }
                    }
                }
            });

            holder.btn_Minus.setOnClickListener(new View.OnClickListener() {
                // Removes one set but keeps at least 1; hold1 marks that the floor was hit.
                @Override
                public void onClick(View v) {
                    int count = myListData.getPlusMinus();
                    int pieceCount = 0;
                    int hold;
                    int hold1;
                    hold = count - 1;
                    Log.v("log_tag", "Value of Minus " + hold);
                    // Example: 3 sets become 2 with hold1 0; 1 set stays 1 with hold1 1.
                    if (0 < hold) {
                        hold1 = 0;

                    } else {
                        hold = 1;
                        hold1 = 1;
                    }
                    myListData.setPlusMinus(hold);
                    holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
                    pieceCount = myListData.getPieceCalculation();
                    Log.v("log_tag", "Value " + pieceCount + " Display " + DisplayPieceCalculation(position));
                    if (pieceCount <= 0) {
                        pieceCount = 0;
                    }
                    PieceWhole = DisplayPieceCalculation(position);
                    // The row's piece total follows the new count: at 1 it becomes one set's
                    // pieces, otherwise one set's pieces are subtracted, so 18 with 6 per set
                    // becomes 12.
                    if (0 == hold) {
                        myListData.setPieceCalculation(0);
                    } else {
                        if (hold == 1) {
                            myListData.setPieceCalculation(DisplayPieceCalculation(position));
                        } else {
                            myListData.setPieceCalculation(pieceCount - DisplayPieceCalculation(position));
                        }
                    }
                    int TotalSet = 0, Total_Set_Piece = 0;
                    if (mProductDetailVO.getPackageList() == null || mProductDetailVO.getPackageList().size() <= 0) {

                    } else {

                        for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                            TotalSet = mProductDetailVO.getPackageList().get(i).getPlusMinus() + TotalSet;
                            Total_Set_Piece = mProductDetailVO.getPackageList().get(i).getPieceCalculation() + Total_Set_Piece;
                        }
                    }
                    double pricing = PriceCalculation(position, myListData);
                    if (pricing == 0) {
                        if (((int) myListData.getSpecialPrice()) == 0) {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                        } else {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                        }

                    } else {
                        double FinalPricing;
                        FinalPricing = PriceCalculation(position, myListData);
                        holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + FinalPricing);
                    }

                    // hold is at least 1 here, so an update is sent in both branches; the counters
                    // get Minus only when the floor was not hit.
                    if (0 == hold) {
                    } else {
                        if (hold == 1) {
                            if (hold1 == 0) {
                                AllPieceAndSetDisplay(hold, packageData, "Minus");
                            }
                            BottomAdd(pck_Data, position, myListData, mProductDetailVO, holder.txt_Quantity, "Minus", holder.imgAdd, holder.lnr_PlusMinus);
                        } else {
                            AllPieceAndSetDisplay(hold, packageData, "Minus");
                            BottomAdd(pck_Data, position, myListData, mProductDetailVO, holder.txt_Quantity, "Minus", holder.imgAdd, holder.lnr_PlusMinus);
                        }

                    }

                }
            });
            // The package's first image, or the placeholder resource when it has none.
            if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                Glide.with(mContext).load(pck_Data.get(position).getImageUrls().get(0)).placeholder(R.drawable.bg_placeholder).into(holder.productImage);
            } else {
                Glide.with(getActivity()).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.productImage);
            }
        }

        /**
         * Row total: set count times the special price when its whole-number part is non-zero,
         * else times the package price; 2 sets at 450 give 900.0.
         */
        private double PriceCalculation(int position, PackageVO packageVO) {
            double FinalPricing;
            if (((int) pck_Data.get(position).getSpecialPrice()) == 0) {
                FinalPricing = packageVO.getPlusMinus() * packageVO.getPackagePrice();
            } else {
                FinalPricing = packageVO.getPlusMinus() * packageVO.getSpecialPrice();
            }

            return FinalPricing;
        }

        @Override
        public int getItemCount() {
            return pck_Data.size();
        }


        /**
         * Caches the row views; imgAdd is the add button and lnr_PlusMinus holds the plus and
         * minus buttons.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView productImage;
            public TextView txt_Color, txt_Size, txt_Amount, txt_Quantity;
            public Button imgAdd, btn_Plus, btn_Minus;
            public TextView txt_Piece;
            public RelativeLayout rlt_RowClick;
            public LinearLayout lnr_PlusMinus;

            public ViewHolder(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.img_Product);
                txt_Color = (TextView) itemView.findViewById(R.id.txt_Color);
                txt_Size = (TextView) itemView.findViewById(R.id.txt_Size);
                txt_Amount = (TextView) itemView.findViewById(R.id.txt_Amount);
                txt_Quantity = (TextView) itemView.findViewById(R.id.txt_Quantity);
                imgAdd = (Button) itemView.findViewById(R.id.txt_Imageicon_text);
                btn_Plus = (Button) itemView.findViewById(R.id.btn_plus);
                btn_Minus = (Button) itemView.findViewById(R.id.btn_minus);
                txt_Piece = (TextView) itemView.findViewById(R.id.txt_PieceCalculation);
                rlt_RowClick = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
                lnr_PlusMinus = (LinearLayout) itemView.findViewById(R.id.lnr_PlusMinus);

            }

        }

        /**
         * Pieces per set from the package's display string: empty gives 0 and "6" gives 6; the
         * string is parsed as an integer.
         */
        private int DisplayPieceCalculation(int position) {
            int DisplayPieceCalculation;
            if (pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")) {
                DisplayPieceCalculation = 0;
            } else {
                DisplayPieceCalculation = Integer.valueOf(pck_Data.get(position).getDisplayPieceCalculation());
            }
            return DisplayPieceCalculation;
        }

        //----------------------------Two Attribute---------------------------//
        private void LabelAllTwoAttribute(PackageVO myListData, TextView txt_Color, TextView txt_Size, int position, TextView txt_Piece) {
            // Labels a two-attribute row. The package's label JSON is an array of objects with id,
            // key and title, and its options JSON maps each key to an array of objects with id and
            // title. For the label whose id matches the first or second config attribute, the
            // option whose id equals the colour or size code is written as title : option title
            // into the matching view.
            myListData.setNormalPiece(DisplayPieceCalculation(position));
            // A zero piece count hides the piece label; otherwise it shows the count in brackets
            // with the Piece string.
            if (DisplayPieceCalculation(position) == 0) {
                txt_Piece.setVisibility(View.GONE);
            } else {
                txt_Piece.setText("(" + DisplayPieceCalculation(position) + " " + getResources().getString(R.string.Piece) + ")");
            }
            try {
                JSONArray jsonArrayLable = new JSONArray(myListData.getJSONLabel());
                for (int i = 0; i < jsonArrayLable.length(); i++) {
                    JSONObject jsonObjectlable = jsonArrayLable.getJSONObject(i);
                    if (myListData.getConfigAttribute1().equalsIgnoreCase(jsonObjectlable.optString(LABELID))) {
                        JSONObject jsonObjectjsonOptions = new JSONObject(myListData.getJSONOptions());
                        JSONArray jsonArrayjsonColor = jsonObjectjsonOptions.getJSONArray(jsonObjectlable.optString(LABELKEY));
                        for (int j = 0; j < jsonArrayjsonColor.length(); j++) {
                            JSONObject jsonObjectOptionsName = jsonArrayjsonColor.getJSONObject(j);
                            if (myListData.getColorCode().equalsIgnoreCase(jsonObjectOptionsName.getString(OPTIONID))) {
                                txt_Color.setText(jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                Log.v("log_tag", "Size 1 If " + jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                // The visibility helpers read Tags.HideZolaAttribute_Options again
                                // themselves, so the branch chosen here only decides which of the
                                // two rules applies.
                                if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                    DoubleAttributeValueShowHide_Color(txt_Color);
                                } else {
                                    DoubleAttributeValueShowHide_Size(txt_Color);
                                }
                            } else if (myListData.getSizeCode().equalsIgnoreCase(jsonObjectOptionsName.getString(OPTIONID))) {
                                txt_Size.setText(jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                Log.v("log_tag", "Color 1 If " + jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                    DoubleAttributeValueShowHide_Size(txt_Size);
                                } else {
                                    DoubleAttributeValueShowHide_Size(txt_Size);
                                }
                            }
                        }
                    }
                    if (myListData.getConfigAttribute2().equalsIgnoreCase(jsonObjectlable.optString(LABELID))) {
                        JSONObject jsonObjectjsonOptionsSize = new JSONObject(myListData.getJSONOptions());
                        JSONArray jsonArrayjsonColor = jsonObjectjsonOptionsSize.getJSONArray(jsonObjectlable.optString(LABELKEY));
                        for (int j = 0; j < jsonArrayjsonColor.length(); j++) {
                            JSONObject jsonObjectOptionsName = jsonArrayjsonColor.getJSONObject(j);
                            if (myListData.getSizeCode().equalsIgnoreCase(jsonObjectOptionsName.getString(OPTIONID))) {
                                txt_Size.setText(jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                    DoubleAttributeValueShowHide_Size(txt_Size);
                                } else {
                                    DoubleAttributeValueShowHide_Color(txt_Size);
                                }
                                Log.v("log_tag", "Color 2 If " + jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                            } else if (myListData.getColorCode().equalsIgnoreCase(jsonObjectOptionsName.getString(OPTIONID))) {
                                txt_Color.setText(jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                Log.v("log_tag", "Size 2 If " + jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                    DoubleAttributeValueShowHide_Color(txt_Color);
                                } else {
                                    DoubleAttributeValueShowHide_Color(txt_Color);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        private void DoubleAttributeValueShowHide_Color(TextView txt_Size) {
            // Colour rule: modes 0 and 1 show the view, mode 2 hides it but keeps its space, and
            // any other value leaves it as it is.
            if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                txt_Size.setVisibility(View.VISIBLE);
            } else if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")) {
                txt_Size.setVisibility(View.VISIBLE);
            } else if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Size.setVisibility(View.INVISIBLE);
            }
        }

        private void DoubleAttributeValueShowHide_Size(TextView txt_Size) {
            // Size rule: modes 0 and 2 show the view, mode 1 hides it but keeps its space, and any
            // other value leaves it as it is.
            if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                txt_Size.setVisibility(View.VISIBLE);
            } else if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("1")) {
                txt_Size.setVisibility(View.INVISIBLE);
            } else if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("2")) {
                txt_Size.setVisibility(View.VISIBLE);
            }
        }

        //----------------------------single Attribute---------------------------//
        private void LabelAllSingleAttribute(PackageVO myListData, TextView txt_Color, TextView txt_Size, int position) {
            // Labels a single-attribute row, putting the option text in the size view and, when
            // the list-wise SKU flag is on, the SKU in the colour view. Example: label Color,
            // option Red and 6 pieces give Color : Red with the bracketed piece count on the next
            // line in mode 0, and only the bracketed piece count in other modes.
            myListData.setNormalPiece(DisplayPieceCalculation(position));
            Log.v("log_tag", "Value Label " + myListData.getJSONLabel());
            try {
                JSONArray jsonArrayLable = new JSONArray(myListData.getJSONLabel());
                Log.v("log_tag", "Value Label length " + jsonArrayLable.length());
                for (int i = 0; i < jsonArrayLable.length(); i++) {
                    JSONObject jsonObjectlable = jsonArrayLable.getJSONObject(i);
                    if (myListData.getConfigAttribute1().equalsIgnoreCase(jsonObjectlable.optString(LABELID))) {
                        Log.v("log_tag", "Value Options " + myListData.getJSONOptions());
                        JSONObject jsonObjectjsonOptions = new JSONObject(myListData.getJSONOptions());
                        JSONArray jsonArrayjsonColor = jsonObjectjsonOptions.getJSONArray(jsonObjectlable.optString(LABELKEY));
                        for (int j = 0; j < jsonArrayjsonColor.length(); j++) {
                            JSONObject jsonObjectOptionsName = jsonArrayjsonColor.getJSONObject(j);
                            Log.v("log_tag", "Color Title " + jsonObjectlable.optString(LABELTITLE));
                            Log.v("log_tag", "Color code " + jsonObjectOptionsName.getString(OPTIONTITLE));
                            if (myListData.getColorCode().equalsIgnoreCase(jsonObjectOptionsName.getString(OPTIONID))) {
                                // Without a piece count the option text is set but stays visible
                                // only in mode 0.
                                if (DisplayPieceCalculation(position) == 0) {
                                    if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                        txt_Size.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_Size.setVisibility(View.INVISIBLE);
                                    }
                                    txt_Size.setText(jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE));
                                } else {
                                    String All_Options = jsonObjectlable.optString(LABELTITLE) + " : " + jsonObjectOptionsName.getString(OPTIONTITLE) + "\n(" + DisplayPieceCalculation(position) + " " + getResources().getString(R.string.Piece) + ")";
                                    if (Tags.HideZolaAttribute_Options.equalsIgnoreCase("0")) {
                                        txt_Size.setText(All_Options);
                                    } else {
                                        txt_Size.setText("(" + DisplayPieceCalculation(position) + " " + getResources().getString(R.string.Piece) + ")");
                                    }
                                }
                                if (Tags.bln_ShowSKU_PackageListWise) {
                                    txt_Color.setText("SKU : " + myListData.getSku());
                                } else {
                                    txt_Color.setText("");
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
