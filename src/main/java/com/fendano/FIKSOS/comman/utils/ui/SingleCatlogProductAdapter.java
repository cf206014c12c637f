/*
 * Binds catalog product rows for a list or grid and turns taps on a row's wishlist and cart icons
 * into server requests. getView fills a recycled ViewHolder from the product at each position,
 * re-reads display settings from SharedPreferences on every call, and attaches listeners that
 * capture that position and holder. A tap fills a one-item payload list and restarts loader 0 on
 * the activity's LoaderManager with an inner TaskExecutor. The executor stores the reply in an
 * adapter field, which onLoadFinished reads before updating DBService and the activity's counters.
 * The field pos carries a spinner's chosen package index into AddCart_SpinnerItem.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.spinner_adapter;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroid;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.AddCartService;
import com.fendano.FIKSOS.comman.services.webservice.AddWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.DeleteWishlistService;
import com.fendano.FIKSOS.comman.services.webservice.FetchHomeScreenDataIntentService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.BotomSheet_Dialog;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ProductVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ArrayAdapter over the caller's list. The same ArrayList goes to super and is kept in
 * productDetailVOArrayList, so the adapter's count and every lookup in getView read one list.
 * Items the click handlers change on that list show in every row after notifyDataSetChanged
 * redraws it.
 */
public class SingleCatlogProductAdapter extends ArrayAdapter<ProductDetailVO> {

    GetLoginData mGetLoginData;
    private spinner_adapter mAttributeAdapter;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Static, so every adapter instance shares these two formats. The first parses the expiry and
     * restock strings the server sends. The second reformats the parsed date as an abbreviated
     * month name followed by the year for the row's date label.
     */
    static SimpleDateFormat dateFormat=new SimpleDateFormat("yyy-MM-dd");
    static SimpleDateFormat newDateFormat=new SimpleDateFormat("MMM yyyy");
    /**
     * Static scratch values that each expiry or restock formatting step in getView overwrites.
     * After a bind they hold only the last row's parsed date and display string. Nothing reads
     * them after the text view is set, so they carry no state between rows.
     */
    static Date date;
    static String mStringDate="";
    /**
     * Handles to the preference files read in getView. They are fetched again on each bind rather
     * than once in the constructor, so a setting saved elsewhere in the app takes effect on the
     * next scroll or notifyDataSetChanged.
     */
    SharedPreferences mSharedPreferencesImageSize, mSharedPreferencesCurrency, mPreferencesWishlistPrice, mPreferencesNumber, mSharedPreferencesScale, mSharedPreferencesAddButton, mPreferencesAppPlatform, mSharedPreferencesCurrencyValue, mSharedPreferencesZopimKey;
    int layoutId;
    /**
     * Index into the package list of a configurable product. The spinner listener writes it when a
     * package is chosen, and the cart tap overwrites it from the row's own spinner just before
     * AddCart_SpinnerItem reads it. It is one field for the whole adapter, not one per row.
     */
    private int pos;
    /**
     * productDetailVOArrayList is the adapter's data. productDetailVOArrayListCart is cleared and
     * refilled with exactly one product before each add-to-cart request. AddCartData sends that
     * list, so it must be filled before the loader starts.
     */
    ArrayList<ProductDetailVO> productDetailVOArrayList, productDetailVOArrayListCart;
    /**
     * One-item payload for the add-wishlist request. The favorite click clears it, adds the new
     * ProductVO, and AddWishlistData then sends it from inside the loader.
     */
    ArrayList<ProductVO> productVOArrayList;
    /**
     * Tags of the row being bound at the moment. getView replaces it for each row before calling
     * ProductAllTags, which indexes into this field rather than taking the list as an argument.
     */
    ArrayList<ProductTagVO> mProductTagVOS;
    boolean isGrid;
    PostParseGet mPostParseGet;
    final Activity context;
    /**
     * Replies written by the inner executors and read in the matching onLoadFinished callbacks.
     * Each field keeps its last value until a later request overwrites it, so the callbacks read
     * whatever the most recent call of that kind stored.
     */
    ServerResponseVO serverResponseVOCart, mServerResponseVODelete, serverResponseVOWishlist;
    /**
     * Package list of a configurable product. getView sets it from the row being bound to decide
     * the variant text and the spinner contents. AddCart_SpinnerItem sets it again from the tapped
     * row before indexing it with pos.
     */
    ArrayList<PackageVO> mProductAttribute;
    int cartCount = 0;
    /**
     * Elapsed-realtime stamp of the last click that preventContinuousClick recorded. It starts at
     * 0, so the first call always records a stamp.
     */
    private long mLastClickTime = 0;
    CommonHelper mCommonHelper;
    MainActivity mainActivity;
    String mStringUserid = "", mStringSize = "", mStringScaleType = "", mStringWishlistPrice = "", mStringCallNumber = "", mStringAddButton = "", mStringAppPlatform = "", mStringSkuEnable, mStringSkuName, mStringCurrency;
    DBService dbService, mDbService;
    /**
     * Currency rate passed to every price-formatting call. It stays 0 until a non-empty stored
     * rate is parsed in getView. After that it keeps the last parsed value across binds.
     */
    double mADoubleCurrencyRate = 0;
    boolean isAlreadyAddedCart = false;
    /**
     * Formats discount amounts with up to two fraction digits. For example, 12.5 gives "12.5" and
     * 10.0 gives "10". Some branches in getView build a local format with the same pattern instead
     * of using this field.
     */
    DecimalFormat precision = new DecimalFormat("##.##");

    /**
     * Reads the stored login and language objects once through PostParseGet. The user id used for
     * wishlist database writes is therefore fixed when the adapter is built. No views are touched
     * here, and all per-row work waits for getView.
     */
    public SingleCatlogProductAdapter(final Activity context, ArrayList<ProductDetailVO> productDetailVOArrayList, int layoutId, boolean isGrid) {
        super(context, layoutId, productDetailVOArrayList);
        this.context = context;
        this.layoutId = layoutId;
        this.mStringSkuEnable = "";
        this.mStringSkuName = "";
        this.mStringCurrency = "";
        this.isGrid = isGrid;
        this.productDetailVOArrayList = productDetailVOArrayList;
        this.productDetailVOArrayListCart = new ArrayList<>();
        // The context must be a MainActivity. The cast throws ClassCastException otherwise, and
        // the adapter relies on MainActivity for fragments, loaders, counters and the layout
        // inflater.
        mainActivity = (MainActivity) context;
        mCommonHelper = new CommonHelper();
        dbService = new DBService();
        mDbService = new DBService();
        mPostParseGet = new PostParseGet(mainActivity);
        productVOArrayList = new ArrayList<>();
        mProductTagVOS = new ArrayList<>();
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Copies the logged-in user's id from the login object. Wishlist inserts use this copy,
        // while cart and executor code read the id again from mGetLoginData.
        mStringUserid = mGetLoginData.getData().getUser().getQes_app_user_id();
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

    }

    /**
     * Caches a row's child views so a recycled row can skip findViewById. One instance is stored
     * in each inflated row's tag and is reused every time Android hands that row back to getView.
     */
    static class ViewHolder {
        TextView textViewItemName, textViewItemPrice, textViewMainPrice, textViewDiscount;
        ImageView imageViewMain, imageViewFavorite, mImageViewCart;
        View mViewBottom, mViewRight;
        RelativeLayout mRelativeLayoutGridMain, mRelativeLayoutStars, mainRLT;
        TextView mTextViewSKU;
        RelativeLayout mRelativeLayoutRatings;
        TextView mTextViewAvgRating, mTextViewTotalRating, mTextViewTag1, mTextViewTag2, mTextViewExpiryDate;
        TextView mTextviewVarientText, mTextViewOutofStock;
        Spinner spn_MainNewAttribute;
        LinearLayout lnr_Price_And_WithLabel;
        View mainLines;
        ImageView img_ProductLabel;
    }

    /**
     * Binds one row in a fixed order: views and settings, stock and dates, badges and tags, SKU,
     * ratings, icon visibility, prices, image, icons and their listeners, and variant text. In
     * spinner mode a second price pass and the package spinner follow. Later steps override
     * visibility and text set by earlier ones, so moving a block changes what a row shows.
     * Listeners are set on every call, which keeps a recycled row's handlers pointed at the
     * current position and holder.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View rowView = view;
        ViewHolder holder;

        // Only a new row inflates the layout and looks up its children. A recycled row reuses the
        // holder from its tag. Passing false for attachToRoot lets the parent AdapterView add the
        // row itself while still applying the parent's layout params.
        if (view == null) {

            rowView = mainActivity.getLayoutInflater().inflate(layoutId, viewGroup, false);
            holder = new ViewHolder();

            holder.textViewItemName = (TextView) rowView.findViewById(R.id.row_catlog_textview_name);
            holder.mTextViewSKU = (TextView) rowView.findViewById(R.id.row_catlog_textview_price);
            holder.textViewItemPrice = (TextView) rowView.findViewById(R.id.row_catlog_textview_item_each);
            holder.textViewMainPrice = (TextView) rowView.findViewById(R.id.row_catlog_textview_item_price_main);
            holder.textViewDiscount = (TextView) rowView.findViewById(R.id.row_catlog_textview_item_each_cancel);
            holder.imageViewMain = (ImageView) rowView.findViewById(R.id.row_catlog_imageview_main);
            holder.imageViewFavorite = (ImageView) rowView.findViewById(R.id.row_catlog_imageview_favorite);
            holder.mImageViewCart = (ImageView) rowView.findViewById(R.id.row_catlog_imageview_cart);
            holder.mViewBottom = (View) rowView.findViewById(R.id.row_product_grid_relative_bottom);
            holder.mViewRight = (View) rowView.findViewById(R.id.row_product_grid_relative_right);
            holder.mRelativeLayoutGridMain = (RelativeLayout) rowView.findViewById(R.id.row_product_grid_relative_top);
            holder.mRelativeLayoutRatings = (RelativeLayout) rowView.findViewById(R.id.row_catlog_relative_star);
            holder.mRelativeLayoutStars = (RelativeLayout) rowView.findViewById(R.id.row_catlog_star);
            holder.mTextViewAvgRating = (TextView) rowView.findViewById(R.id.row_catlog_textview_start);
            holder.mTextViewTotalRating = (TextView) rowView.findViewById(R.id.row_catlog_textview_total_rating);
            holder.mTextViewTag1 = (TextView) rowView.findViewById(R.id.row_product_grid_textview_tag);
            holder.mTextViewTag2 = (TextView) rowView.findViewById(R.id.row_product_grid_textview_tag2);
            holder.mTextViewExpiryDate = (TextView) rowView.findViewById(R.id.row_product_grid_textview_expiry_date);
            holder.mTextviewVarientText = (TextView) rowView.findViewById(R.id.row_catlog_textview_item_varient_name);
            holder.mTextViewOutofStock = (TextView) rowView.findViewById(R.id.row_product_grid_textview_outofstock);
            holder.lnr_Price_And_WithLabel = (LinearLayout) rowView.findViewById(R.id.lnr_price_and_all);
            holder.spn_MainNewAttribute = (Spinner) rowView.findViewById(R.id.row_item_spinner);
            holder.mainRLT = (RelativeLayout) rowView.findViewById(R.id.mainRLT);
            holder.mainLines = (View) rowView.findViewById(R.id.lineView);
            holder.img_ProductLabel = (ImageView) rowView.findViewById(R.id.row_product_label);


            // Stores the holder on the row so the next getView for this recycled view can take the
            // cached children back through getTag.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Settings are loaded on every bind. Missing keys give empty strings, except the
        // wishlist-price setting, which falls back to a single space. A single space matches none
        // of the "0" to "4" checks below, so those rows keep whatever price and icon visibility
        // the layout or an earlier bind left.
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        mSharedPreferencesImageSize = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);
        mStringSize = mSharedPreferencesImageSize.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        mSharedPreferencesScale = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mStringScaleType = mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        mPreferencesAppPlatform = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");
        mSharedPreferencesAddButton = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mStringAddButton = mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON, "");
        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");
        mPreferencesNumber = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CALL_FOR_PRICE", Context.MODE_PRIVATE);
        mStringCallNumber = mPreferencesNumber.getString(Tags.TAG_CALL_FOR_PRICE, "");
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");

        if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
            if (mStringSize.equalsIgnoreCase("1")) {
                if (isGrid) {
                    holder.textViewItemName.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewItemName.setVisibility(View.VISIBLE);
                }
            } else {
                holder.textViewItemName.setVisibility(View.VISIBLE);
            }
        } else {
            holder.textViewItemName.setVisibility(View.VISIBLE);
        }

        // A non-empty stored rate replaces mADoubleCurrencyRate. Otherwise the value from an
        // earlier bind, initially 0, is kept and used below. A non-numeric stored value makes
        // Double.parseDouble throw NumberFormatException out of getView.
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        if (productDetailVOArrayList.size() >= 3) {
            holder.mViewBottom.setVisibility(View.VISIBLE);
            holder.mViewRight.setVisibility(View.VISIBLE);
        } else {
            holder.mViewBottom.setVisibility(View.VISIBLE);
            holder.mViewRight.setVisibility(View.VISIBLE);
        }

        // Each icon's tag holds the row's product object, the same element stored in the list. The
        // click handlers cast the tag back and set flags on that element, so later binds of this
        // row see the change.
        holder.imageViewFavorite.setTag(productDetailVOArrayList.get(position));

        holder.mImageViewCart.setTag(productDetailVOArrayList.get(position));

        holder.textViewItemName.setText(productDetailVOArrayList.get(position).getProduct_name());

        CommonClass.Display_Veg_NonVeg_Icon(productDetailVOArrayList.get(position).getStr_SpecialCode1(),holder.img_ProductLabel);
        // Cleared first so a recycled row never keeps another product's date when neither date
        // branch below writes one.
        holder.mTextViewExpiryDate.setText("");

        if (productDetailVOArrayList != null) {
            // Stock status "1" shows the expiration date in red, and any other status shows the
            // restock date in color_cart. A date equal to "0000-00-00" or of length 0 is skipped
            // and the label stays empty. The grid and list branches do the same work.
            if (productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("1") && !productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("") && productDetailVOArrayList.get(position).getStockStatus() != null) {

                if (!productDetailVOArrayList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00") && productDetailVOArrayList.get(position).getExpiration_date().length() != 0) {
                    if (isGrid) {
                        try {
                            // Uses the shared static formats. A string that does not parse logs
                            // the exception and leaves the label empty, because setText only runs
                            // after parsing succeeds.
                            date= dateFormat.parse(productDetailVOArrayList.get(position).getExpiration_date());
                            mStringDate=newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Exp :-"+mStringDate);
                                holder.mTextViewExpiryDate.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            date= dateFormat.parse(productDetailVOArrayList.get(position).getExpiration_date());
                            mStringDate=newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Exp :-"+ mStringDate);
                                holder.mTextViewExpiryDate.setTextColor(Color.RED);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {

                if (!productDetailVOArrayList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00") && productDetailVOArrayList.get(position).getRestock_date().length() != 0) {
                    if (isGrid) {
                        try {
                            // The restock branch uses the same two static formats but prefixes
                            // "Res :-" and colors the text with the color_cart resource instead of
                            // red.
                            date= dateFormat.parse(productDetailVOArrayList.get(position).getRestock_date());
                            mStringDate=newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            date= dateFormat.parse(productDetailVOArrayList.get(position).getRestock_date());
                            mStringDate=newDateFormat.format(date);
                            holder.mTextViewExpiryDate.setText("Res :-" +mStringDate);
                            holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Status "0" shows the localized out-of-stock badge on a red rectangle. setCornerRadii
        // takes x and y radius pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. The array {0,0,20,20,20,20,0,0} therefore rounds only the two right-hand
        // corners by 20 px. Both tag views are hidden on either path, and only the tag loop below
        // can show them again.
        if (productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("0")) {
            holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            gradientDrawable.setColor(Color.RED);
            holder.mTextViewOutofStock.setBackground(gradientDrawable);
            holder.mTextViewOutofStock.setVisibility(View.VISIBLE);
            holder.mTextViewTag1.setVisibility(View.GONE);
            holder.mTextViewTag2.setVisibility(View.GONE);
        } else {
            holder.mTextViewTag1.setVisibility(View.GONE);
            holder.mTextViewTag2.setVisibility(View.GONE);
            holder.mTextViewOutofStock.setVisibility(View.GONE);
        }
        // When this Tags flag is on, the separate out-of-stock field overrides the badge chosen
        // above. "0" shows it with the same red right-rounded background, and any other value
        // hides it. A null value leaves the earlier decision in place.
        if (Tags.bln_OutOfStockDisplayToAllPage) {

            if (productDetailVOArrayList.get(position).getPrd_OutofStock() != null) {

                Log.v("log_tag", "Product SKU   " + productDetailVOArrayList.get(position).getSku());
                Log.v("log_tag", "Product Stock   " + productDetailVOArrayList.get(position).getPrd_OutofStock());
                if (productDetailVOArrayList.get(position).getPrd_OutofStock().equalsIgnoreCase("0")) {
                    holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gradientDrawable.setColor(Color.RED);
                    holder.mTextViewOutofStock.setBackground(gradientDrawable);
                    holder.mTextViewOutofStock.setVisibility(View.VISIBLE);

                } else {
                    holder.mTextViewOutofStock.setVisibility(View.GONE);
                }
            }

        }
        // Tags are read after the stock block, so a product that has tags shows them even on an
        // out-of-stock row. With two tags, tag 0 goes to the first view and tag 1 to the second.
        // With one tag only the first view is filled. With zero, or three or more, both views stay
        // hidden from the step above.
        mProductTagVOS = productDetailVOArrayList.get(position).getProductTagVOS();
        if (mProductTagVOS != null) {
            for (int i = 0; i < mProductTagVOS.size(); i++) {
                if (mProductTagVOS.size() == 2) {
                    if (i == 0) {

                        ProductAllTags(holder.mTextViewTag1, i);
                    }
                    if (i == 1) {
                        ProductAllTags(holder.mTextViewTag2, i);
                    }
                    holder.mTextViewTag1.setVisibility(View.VISIBLE);
                    holder.mTextViewTag2.setVisibility(View.VISIBLE);

                } else if (mProductTagVOS.size() == 1) {
                    if (i == 0) {
                        ProductAllTags(holder.mTextViewTag1, i);
                    }
                    holder.mTextViewTag1.setVisibility(View.VISIBLE);
                }
            }
        }

        // The SKU label from settings is joined directly to the product SKU, so a label "SKU: "
        // and a SKU "A12" give "SKU: A12". The view is shown only when the sku setting is "1" and
        // the SKU is non-null, non-empty and not the text "null". Any other non-empty setting
        // hides it.
        holder.mTextViewSKU.setText(mStringSkuName + productDetailVOArrayList.get(position).getSku());
        if (mStringSkuEnable != null) {
            if (!mStringSkuEnable.equalsIgnoreCase("")) {
                if (mStringSkuEnable.equalsIgnoreCase("1")) {
                    if (productDetailVOArrayList.get(position).getSku() != null) {
                        if (!productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("") && !productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("null")) {
                            holder.mTextViewSKU.setVisibility(View.VISIBLE);
                            holder.mTextViewSKU.setText(mStringSkuName + productDetailVOArrayList.get(position).getSku());
                        } else {
                            holder.mTextViewSKU.setVisibility(View.GONE);
                        }

                    } else {
                        holder.mTextViewSKU.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTextViewSKU.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mTextViewSKU.setVisibility(View.GONE);
        }

        // Ratings appear only when the platform setting is "Free" and the row is in list mode. A
        // null, empty or "0.00" average hides the whole rating block. Grid rows and other
        // platforms always hide it.
        if (mStringAppPlatform.equalsIgnoreCase("Free")) {

            if (isGrid) {
                holder.mRelativeLayoutRatings.setVisibility(View.GONE);
            } else {
                if (productDetailVOArrayList.get(position).getAvg_rating() != null && !productDetailVOArrayList.get(position).getAvg_rating().equalsIgnoreCase("")) {
                    if (!productDetailVOArrayList.get(position).getAvg_rating().equalsIgnoreCase("0.00")) {
                        holder.mRelativeLayoutRatings.setVisibility(View.VISIBLE);

                        // Double.valueOf throws NumberFormatException for a non-numeric average.
                        // Exactly 1.0 colors the star badge red, values above 1.0 and below 3.0
                        // use color_cart, and 3.0 or more use dark_green. For example, "4.26" gets
                        // dark green and is shown as "4.3" through the one-fraction-digit pattern.
                        Double myRating_Double = Double.valueOf(productDetailVOArrayList.get(position).getAvg_rating());

                        if (myRating_Double == 1.0) {
                            holder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
                        } else if (myRating_Double > 1.0 && myRating_Double < 3.0) {
                            holder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
                        } else if (myRating_Double >= 3.0) {
                            holder.mRelativeLayoutStars.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
                        }
                        if (myRating_Double != 0) {
                            holder.mTextViewAvgRating.setVisibility(View.VISIBLE);
                            holder.mRelativeLayoutStars.setVisibility(View.VISIBLE);
                            DecimalFormat precision = new DecimalFormat("##.#");
                            holder.mTextViewAvgRating.setText(precision.format(myRating_Double));
                        } else {
                            holder.mTextViewAvgRating.setVisibility(View.GONE);
                            holder.mRelativeLayoutStars.setVisibility(View.GONE);
                        }

                        // The total count is wrapped in parentheses, so "12" shows as "(12)". An
                        // empty total hides the view. The getter's result is compared directly, so
                        // it must not be null.
                        if (!productDetailVOArrayList.get(position).getTotal_rating().equalsIgnoreCase("")) {
                            holder.mTextViewTotalRating.setVisibility(View.VISIBLE);
                            holder.mTextViewTotalRating.setText("(" + productDetailVOArrayList.get(position).getTotal_rating() + ")");
                        } else {
                            holder.mTextViewTotalRating.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mRelativeLayoutRatings.setVisibility(View.GONE);
                    }

                } else {
                    holder.mRelativeLayoutRatings.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mRelativeLayoutRatings.setVisibility(View.GONE);
        }

        // Icon visibility by wishlist-price setting. "0" hides both icons and "1" shows both. "2"
        // shows only the favorite icon. "3" and "4" show both only when the user's is_active is
        // "1". INVISIBLE keeps the icons' space, so the row layout does not shift between
        // settings.
        if (mStringWishlistPrice.equalsIgnoreCase("0")) {
            holder.imageViewFavorite.setVisibility(View.INVISIBLE);
            holder.mImageViewCart.setVisibility(View.INVISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            holder.imageViewFavorite.setVisibility(View.VISIBLE);
            holder.mImageViewCart.setVisibility(View.VISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
            holder.imageViewFavorite.setVisibility(View.VISIBLE);
            holder.mImageViewCart.setVisibility(View.INVISIBLE);
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.imageViewFavorite.setVisibility(View.VISIBLE);
                holder.mImageViewCart.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewFavorite.setVisibility(View.INVISIBLE);
                holder.mImageViewCart.setVisibility(View.INVISIBLE);
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                holder.imageViewFavorite.setVisibility(View.VISIBLE);
                holder.mImageViewCart.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewFavorite.setVisibility(View.INVISIBLE);
                holder.mImageViewCart.setVisibility(View.INVISIBLE);
            }
        }
        // Setting "1" has three price layouts. A zero discount shows the plain each-price. A
        // non-zero discount with TAG_ONLY_PRICE shows only the each-price. Otherwise the
        // struck-through each-price sits above the special price, with the discount text beside
        // them. The currency rate read above is passed to every formatting call.
        if (mStringWishlistPrice.equalsIgnoreCase("1")) {

            if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                holder.textViewDiscount.setVisibility(View.INVISIBLE);
                holder.textViewItemPrice.setVisibility(View.VISIBLE);
                holder.textViewMainPrice.setVisibility(View.VISIBLE);
                // With ShowWSPMSPPrice on, the price is prefixed with Tags.PRICE_MRP and the price
                // container turns vertical. SetMarginAll then resets the main price view's params
                // before CommonClass applies its labelled, struck-through layout. An empty string
                // is passed as the second price here because there is no discount.
                if (Tags.ShowWSPMSPPrice) {
                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.textViewItemPrice.setText(str_price);
                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                    SetMarginAll(holder.textViewMainPrice);
                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                } else {
                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.textViewItemPrice.setText(stringassignPrice);
                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewItemPrice, holder.textViewMainPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                }
            } else if (productDetailVOArrayList.get(position).getSpecialPrice() == 0 && String.valueOf(productDetailVOArrayList.get(position).getSpecialPrice()).equalsIgnoreCase("")) {
                holder.textViewItemPrice.setVisibility(View.VISIBLE);
                holder.textViewDiscount.setVisibility(View.GONE);
                holder.textViewMainPrice.setVisibility(View.GONE);
                if (Tags.ShowWSPMSPPrice) {
                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.textViewItemPrice.setText(str_price);
                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");

                } else {
                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.textViewItemPrice.setText(stringassignPrice);
                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                }
            } else if (Tags.TAG_ONLY_PRICE) {
                holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                holder.textViewDiscount.setVisibility(View.GONE);
                holder.textViewItemPrice.setVisibility(View.VISIBLE);
                holder.textViewMainPrice.setVisibility(View.GONE);
            } else {
                holder.textViewItemPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowRedDiscountPrice) {
                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewDiscount.setVisibility(View.GONE);
                }

                holder.textViewMainPrice.setVisibility(View.VISIBLE);
                // The discount amount is formatted with up to two fraction digits and followed by
                // the localized off text. A discount of 12.5 gives "12.5" plus that text, and 10.0
                // gives "10" plus that text.
                DecimalFormat precision = new DecimalFormat("##.##");
                holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
                if (Tags.ShowWSPMSPPrice) {
                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    String str_WSP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.textViewMainPrice.setText(str_price);
                    holder.textViewItemPrice.setText(str_WSP_price);
                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                    SetMarginAll(holder.textViewMainPrice);
                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_WSP_price);

                } else {
                    // STRIKE_THRU_TEXT_FLAG is ORed into the existing paint flags so other flags
                    // are kept. The flag stays set on a recycled view, because no branch in this
                    // method clears it.
                    holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                    holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                }

            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                holder.textViewItemPrice.setVisibility(View.GONE);
                holder.textViewDiscount.setVisibility(View.GONE);
                holder.textViewMainPrice.setVisibility(View.GONE);
            } else {
                holder.textViewItemPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowRedDiscountPrice) {
                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewDiscount.setVisibility(View.GONE);
                }

                holder.textViewMainPrice.setVisibility(View.VISIBLE);
                if (productDetailVOArrayList.get(position).getDiscount() == 0) {

                    if (Tags.ShowWSPMSPPrice) {
                        String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.textViewItemPrice.setText(str_price);
                        holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                        CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                    } else {
                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                        String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                    }

                    holder.textViewDiscount.setVisibility(View.GONE);
                } else if (productDetailVOArrayList.get(position).getSpecialPrice() != 0) {
                    if (Tags.TAG_ONLY_PRICE) {
                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                        holder.textViewDiscount.setVisibility(View.GONE);
                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            String str_SP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.textViewItemPrice.setText(str_SP_price);
                            holder.textViewMainPrice.setText(str_price);
                            holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            SetMarginAll(holder.textViewMainPrice);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_SP_price);

                        } else {
                            holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                        }
                        holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
                    }
                } else {
                    if (Tags.ShowWSPMSPPrice) {
                        String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        holder.textViewItemPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                        holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                        CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                    } else {
                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                        String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                    }

                }
            }

        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {

            if (productDetailVOArrayList.get(position).getDiscount() != 0) {
                if (Tags.ShowRedDiscountPrice) {
                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewDiscount.setVisibility(View.GONE);
                }
                holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
            }
            holder.textViewItemPrice.setVisibility(View.VISIBLE);
            holder.textViewMainPrice.setVisibility(View.VISIBLE);
            if (Tags.ShowWSPMSPPrice) {
                String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                holder.textViewMainPrice.setText(str_price);
                holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");

            } else {
                holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
            }
        } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
            holder.textViewItemPrice.setVisibility(View.GONE);
            holder.textViewDiscount.setVisibility(View.INVISIBLE);
            holder.textViewMainPrice.setVisibility(View.GONE);
        }

        new CommonClass().DeviceWidth(context);
        // The device width from CommonClass is added to the image URL as a query value. A URL with
        // a width of 411 becomes the URL followed by "?width=411".
        int width = CommonClass.DeviceWidth_DP(context);

        // A null or empty image URL loads the placeholder drawable itself. This replaces any image
        // a recycled row still shows, so the row never keeps another product's picture.
        if (productDetailVOArrayList.get(position).getImageMain() != null && !productDetailVOArrayList.get(position).getImageMain().equalsIgnoreCase("")) {
            Glide.with(mainActivity).load(productDetailVOArrayList.get(position).getImageMain() + "?width=" + width).placeholder(R.drawable.bg_placeholder).into(holder.imageViewMain);
        } else {
            Glide.with(mainActivity).load(R.drawable.bg_placeholder).placeholder(R.drawable.bg_placeholder).into(holder.imageViewMain);
        }

        // Scale setting "0" fits the whole image inside the view. Any other value, including an
        // empty one, crops it to fill the view.
        if (mStringScaleType.equalsIgnoreCase("0")) {
            holder.imageViewMain.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            holder.imageViewMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Image-size setting "1" sizes grid images from padding_200 by padding_220 and list images
        // from padding_110 by padding_130. Any other setting uses padding_175 by padding_230 for
        // grid and padding_105 by padding_140 for list. In both cases Gridview_ImageSize_Increase
        // switches grid images to padding_250 by padding_400. Grid images get a 10 px top margin.
        if (mStringSize.equalsIgnoreCase("1")) {
            if (isGrid) {
                int imageWidth, imageHeight;
                if (Tags.Gridview_ImageSize_Increase) {
                    imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                    imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else {
                    imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_200);
                    imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_220);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.imageViewMain.setLayoutParams(layoutParams);
                // The rule is added to the params object the view already holds, so it takes
                // effect at the next layout pass even though it comes after setLayoutParams.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                int imageWidth;
                int imageHeight;
                imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_110);
                imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_130);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                holder.imageViewMain.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

        } else {
            if (isGrid) {
                int imageWidth, imageHeight;
                if (Tags.Gridview_ImageSize_Increase) {
                    imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_250);
                    imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_400);
                } else {
                    imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_175);
                    imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_230);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                layoutParams.setMargins(0, 10, 0, 0);
                holder.imageViewMain.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                int imageWidth;
                int imageHeight;
                imageWidth = (int) mainActivity.getResources().getDimension(R.dimen.padding_105);
                imageHeight = (int) mainActivity.getResources().getDimension(R.dimen.padding_140);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                holder.imageViewMain.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

        }

        // The red or grey heart follows the product's isInOrderList flag, which the favorite click
        // flips before its server call returns.
        if (productDetailVOArrayList.get(position).isInOrderList()) {
            holder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
        } else {
            holder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_grey);
        }

        // Without a connection the click only shows a snackbar and returns. Otherwise the heart is
        // flipped on the tagged product, the snackbar is shown, and the server request is queued.
        // The whole list is then redrawn at the end of the handler.
        holder.imageViewFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                preventContinuousClick();

                // Removal updates the flag and icon before the reply arrives. The product id goes
                // into the bundle under the app_name string, which is the key
                // DeleteWishlistExecutor reads in its constructor.
                if (((ProductDetailVO) v.getTag()).isInOrderList()) {
                    Bundle bundleData = new Bundle();
                    bundleData.putString(context.getString(R.string.app_name), productDetailVOArrayList.get(position).getProductId());
                    ((ProductDetailVO) v.getTag()).setIsInOrderList(false);
                    holder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_grey);
                    Snackbar.with(mainActivity).text("Product removed from Wishlist").show(mainActivity);
                    // Loader id 0 is shared by the wishlist add, wishlist remove and add-cart
                    // requests. restartLoader replaces any loader already registered under that
                    // id. This callback then destroys the loader on finish, so the next tap starts
                    // a fresh one.
                    mainActivity.getLoaderManager().restartLoader(0, bundleData, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> loader) {

                        }

                        @Override
                        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle bundle) {

                            // The loader wraps DeleteWishlistExecutor in the variant without a
                            // progress dialog. The bundle passed through here is the one built
                            // above with the product id.
                            DeleteWishlistExecutor deleteWishlistExecutor = new DeleteWishlistExecutor(mainActivity, bundle);
                            return new LoaderTaskAndroidWithoutProgressDialog<>(mainActivity, deleteWishlistExecutor);

                        }

                        @Override
                        public void onLoadFinished(
                                Loader<TaskExecutor> loader,
                                TaskExecutor object) {
                            try {
                                mainActivity.getLoaderManager().destroyLoader(0);
                                if (mServerResponseVODelete != null) {
                                    if (mServerResponseVODelete.getStatus() != null) {
                                        // Only status "1" commits the removal locally. The list
                                        // item's wishlist field becomes "0", and a ProductVO
                                        // carrying just the id and detail type is passed to
                                        // deleteSingleOrderItem. The activity's wishlist badge is
                                        // refreshed, the list is redrawn and the home-screen fetch
                                        // service is started. Any exception is logged and
                                        // swallowed.
                                        if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                            ((ProductDetailVO) v.getTag()).setIsInOrderList(false);
                                            productDetailVOArrayList.get(position).setIs_in_wishlist("0");
                                            DBService dbService = new DBService();
                                            ProductVO mProductVO = new ProductVO();
                                            mProductVO.setProduct_id(((ProductDetailVO) v.getTag()).getProductId());
                                            mProductVO.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                                            dbService.deleteSingleOrderItem(mainActivity, mProductVO);
                                            mainActivity.updateWishListCount();
                                            notifyDataSetChanged();
                                            Intent intentService = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                            mainActivity.startService(intentService);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    });

                } else {
                    ((ProductDetailVO) v.getTag()).setIsInOrderList(true);

                    // Builds the wishlist payload from the tagged product's id, supplier, detail
                    // type, image, SKU, name and UPC. The object is captured by the callback below
                    // and written to the local database only after the server reply.
                    ProductVO mProductVO = new ProductVO();
                    mProductVO.setIsAvailable(true);
                    mProductVO.setProduct_id(((ProductDetailVO) v.getTag()).getProductId());
                    mProductVO.setSupplier_id(((ProductDetailVO) v.getTag()).getSupplierId());
                    mProductVO.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                    mProductVO.setImage(((ProductDetailVO) v.getTag()).getImage());
                    mProductVO.setSku(((ProductDetailVO) v.getTag()).getSku());
                    mProductVO.setName(((ProductDetailVO) v.getTag()).getProduct_name());
                    mProductVO.setUpc(((ProductDetailVO) v.getTag()).getUpcNumber());

                    // Cleared first so AddWishlistData always sends exactly this one product,
                    // never one left from an earlier tap.
                    productVOArrayList.clear();
                    productVOArrayList.add(mProductVO);

                    holder.imageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
                    Snackbar.with(mainActivity).text(mGetLanguage.getProductaddedwishlist()).show(mainActivity);

                    // No bundle is needed here, because AddWishlistData reads its payload from
                    // productVOArrayList rather than from loader arguments.
                    mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> loader) {

                        }

                        @Override
                        public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle bundle) {
                            AddWishlistData mAddCartData = new AddWishlistData(mainActivity, null);
                            return new LoaderTaskAndroidWithoutProgressDialog<>(mainActivity, mAddCartData);
                        }

                        @Override
                        public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor object) {

                            try {
                                mainActivity.getLoaderManager().destroyLoader(0);

                                if (serverResponseVOWishlist != null) {
                                    if (serverResponseVOWishlist.getStatus() != null) {
                                        // On status "1" the add is logged with the row's SKU, the
                                        // stored currency and the each-price. The payload is then
                                        // inserted into the local database under the user id from
                                        // the constructor, and the home-screen fetch service is
                                        // started.
                                        if (serverResponseVOWishlist.getStatus().equalsIgnoreCase("1")) {
                                            mCommonHelper.logAddedToWishlistEvent(mainActivity, productDetailVOArrayList.get(position).getSku(), "Product", mStringCurrency, productDetailVOArrayList.get(position).getEachPrice());
                                            DBService dbService = new DBService();
                                            dbService.insertSingleOrderItem(mainActivity, mProductVO, mStringUserid);
                                            Intent mIntent = new Intent(mainActivity, FetchHomeScreenDataIntentService.class);
                                            mainActivity.startService(mIntent);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }
                // Redraws every row right after the request is queued, so all rows bound to this
                // product show the new heart.
                notifyDataSetChanged();
            }
        });

        // Debug trace of the row's cart flag, written on every bind.
        Utility.debugger("jvs is in cart...." + productDetailVOArrayList.get(position).isInCart());

        // The cart icon follows the isInCart flag, which AddCart_SpinnerItem sets on the tagged
        // product before the server call.
        if (productDetailVOArrayList.get(position).isInCart()) {
            holder.mImageViewCart.setImageResource(R.drawable.ic_blue);
        } else {
            holder.mImageViewCart.setImageResource(R.drawable.ic_cart);
        }

        // The cart click branches on product type. A "simple" product that is out of stock only
        // shows a snackbar, and any other "simple" product goes straight to AddCart_SpinnerItem
        // without a variant. Non-simple products open the bottom-sheet dialog, except in spinner
        // mode with fewer than two labels, where the row's spinner choice is added directly.
        holder.mImageViewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                if (productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
                    if (productDetailVOArrayList.get(position).getStockStatus().equalsIgnoreCase("0")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        // The label array's length decides the flow. Two or more labels always go
                        // through the bottom-sheet dialog. Fewer labels in spinner mode use the
                        // row's own spinner.
                        int length = productDetailVOArrayList.get(position).getLabelArray().length();
                        if (productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
                            AddCart_SpinnerItem(position, false, v);
                        } else {
                            Log.v("log_tag", "Configurable " + productDetailVOArrayList.get(position).getPackageList().size());
                            Log.v("log_tag", "getAttributeList " + productDetailVOArrayList.get(position).getAttributeList().size());
                            if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
                                if (length >= 2) {
                                    BotomSheet_Dialog mCustomDialog = new BotomSheet_Dialog(context, productDetailVOArrayList.get(position));
                                    mCustomDialog.show(mainActivity.getSupportFragmentManager(), mCustomDialog.getTag());
                                } else {
                                    // Reads the selected index from this row's spinner into the
                                    // shared pos field. Without this step pos could still hold a
                                    // choice made on another row's spinner.
                                    pos = holder.spn_MainNewAttribute.getSelectedItemPosition();
                                    AddCart_SpinnerItem(position, true, v);
                                }
                            } else {
                                BotomSheet_Dialog mCustomDialog = new BotomSheet_Dialog(context, productDetailVOArrayList.get(position));
                                mCustomDialog.show(mainActivity.getSupportFragmentManager(), mCustomDialog.getTag());
                            }
                        }
                    }
                } else {
                    // Same decision as the in-stock branch above, for products whose type is not
                    // "simple". These skip the stock check entirely.
                    int length = productDetailVOArrayList.get(position).getLabelArray().length();
                    if (productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
                        AddCart_SpinnerItem(position, false, v);
                    } else {
                        Log.v("log_tag", "Configurable " + productDetailVOArrayList.get(position).getPackageList().size());
                        Log.v("log_tag", "getAttributeList " + productDetailVOArrayList.get(position).getAttributeList().size());
                        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
                            if (length >= 2) {
                                BotomSheet_Dialog mCustomDialog = new BotomSheet_Dialog(context, productDetailVOArrayList.get(position));
                                mCustomDialog.show(mainActivity.getSupportFragmentManager(), mCustomDialog.getTag());
                            } else {
                                pos = holder.spn_MainNewAttribute.getSelectedItemPosition();
                                AddCart_SpinnerItem(position, true, v);
                            }
                        } else {
                            BotomSheet_Dialog mCustomDialog = new BotomSheet_Dialog(context, productDetailVOArrayList.get(position));
                            mCustomDialog.show(mainActivity.getSupportFragmentManager(), mCustomDialog.getTag());
                        }
                    }
                }
            }
        });

        // A tap elsewhere on the row opens the product detail page after the connection check.
        // detailPageClick does nothing when the SKU is null or empty.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                detailPageClick(position);
            }
        });
        ClickGuard.guard(rowView);
        ClickGuard.guard(holder.mImageViewCart);
        holder.mImageViewCart.setTag(productDetailVOArrayList.get(position));
        // Takes this row's package list. Both the variant text below and the spinner-mode setup
        // read this field.
        mProductAttribute = productDetailVOArrayList.get(position).getPackageList();

        // With ShowWarient_Options on, two or more labels hide the variant text while keeping its
        // space. A non-empty package list shows the text with the first label's title. An empty
        // list keeps the text visible but hides the container. A null list leaves both views as
        // they were.
        int length = productDetailVOArrayList.get(position).getLabelArray().length();
        if (Tags.ShowWarient_Options) {
            if (length >= 2) {
                holder.mTextviewVarientText.setVisibility(View.INVISIBLE);
            } else {
                if (mProductAttribute != null) {
                    if (mProductAttribute.size() > 0) {
                        holder.mTextviewVarientText.setVisibility(View.VISIBLE);
                        holder.mainRLT.setVisibility(View.VISIBLE);
                        SetAttributeVarientText(holder.mTextviewVarientText, productDetailVOArrayList.get(position).getLabelArray());
                    } else {
                        holder.mTextviewVarientText.setVisibility(View.VISIBLE);
                        holder.mainRLT.setVisibility(View.INVISIBLE);
                    }

                }
            }
        }
        // Spinner mode runs a second price pass. For "simple" products it rewrites the prices by
        // the same wishlist-price setting, overriding the first pass. Unlike the first pass,
        // setting "1" with no discount hides the main price. Non-simple products instead set up
        // the package spinner, whose selection repaints the prices.
        if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
            if (productDetailVOArrayList.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
                if (mStringWishlistPrice.equalsIgnoreCase("1")) {

                    // Setting "1" with no discount shows only the each-price and hides the main
                    // and discount views. The ShowWSPMSPPrice flag again decides between the
                    // labelled vertical layout and the plain one.
                    if (productDetailVOArrayList.get(position).getDiscount() == 0) {
                        holder.textViewDiscount.setVisibility(View.GONE);
                        holder.textViewItemPrice.setVisibility(View.VISIBLE);

                        holder.textViewMainPrice.setVisibility(View.GONE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.textViewItemPrice.setText(str_price);
                            holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                        } else {
                            holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                        }
                    } else if (productDetailVOArrayList.get(position).getSpecialPrice() == 0 && String.valueOf(productDetailVOArrayList.get(position).getSpecialPrice()).equalsIgnoreCase("")) {
                        holder.textViewItemPrice.setVisibility(View.VISIBLE);
                        holder.textViewDiscount.setVisibility(View.GONE);
                        holder.textViewMainPrice.setVisibility(View.GONE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.textViewItemPrice.setText(str_price);
                            holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                        } else {
                            holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                        }
                    } else {
                        // A discounted simple product shows the special price with the
                        // struck-through each-price. A discount of 7.25, for example, adds "7.25"
                        // and the localized off text.
                        holder.textViewItemPrice.setVisibility(View.VISIBLE);

                        if (Tags.ShowRedDiscountPrice) {
                            holder.textViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            holder.textViewDiscount.setVisibility(View.GONE);
                        }

                        holder.textViewMainPrice.setVisibility(View.VISIBLE);
                        if (Tags.ShowWSPMSPPrice) {
                            String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            String str_WSP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            holder.textViewItemPrice.setText(str_WSP_price);
                            holder.textViewMainPrice.setText(str_price);
                            holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                            SetMarginAll(holder.textViewMainPrice);
                            CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_WSP_price);

                        } else {
                            holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                        }
                        DecimalFormat precision = new DecimalFormat("##.##");
                        holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

                    // Setting "3" repeats the first pass's rules: is_active "2" hides all prices,
                    // and otherwise the zero-discount, special-price and plain layouts apply. The
                    // discount view's visibility is reset after the texts are written.
                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        holder.textViewItemPrice.setVisibility(View.GONE);
                        holder.textViewDiscount.setVisibility(View.GONE);
                        holder.textViewMainPrice.setVisibility(View.GONE);
                    } else {
                        holder.textViewItemPrice.setVisibility(View.VISIBLE);

                        if (Tags.ShowRedDiscountPrice) {
                            holder.textViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            holder.textViewDiscount.setVisibility(View.GONE);
                        }

                        holder.textViewMainPrice.setVisibility(View.VISIBLE);
                        if (productDetailVOArrayList.get(position).getDiscount() == 0) {

                            if (Tags.ShowWSPMSPPrice) {
                                String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.textViewItemPrice.setText(str_price);
                                holder.textViewDiscount.setVisibility(View.GONE);
                                holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                            } else {
                                holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                holder.textViewDiscount.setVisibility(View.GONE);
                                String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");

                            }
                        } else if (productDetailVOArrayList.get(position).getSpecialPrice() != 0) {
                            if (Tags.ShowWSPMSPPrice) {
                                String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                String str_SP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.textViewItemPrice.setText(str_SP_price);
                                holder.textViewMainPrice.setText(str_price);
                                holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                SetMarginAll(holder.textViewMainPrice);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_SP_price);
                            } else {
                                holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                            }
                            holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
                            if (Tags.ShowRedDiscountPrice) {
                                holder.textViewDiscount.setVisibility(View.VISIBLE);
                            } else {
                                holder.textViewDiscount.setVisibility(View.GONE);
                            }

                        } else {
                            if (Tags.ShowWSPMSPPrice) {
                                String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                holder.textViewItemPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                            } else {
                                holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                            }
                        }
                    }

                } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {

                    // Setting "4" in spinner mode writes only the discount text, when it is
                    // non-zero, and the each-price into the main price view. It makes both price
                    // views visible.
                    if (productDetailVOArrayList.get(position).getDiscount() != 0) {
                        if (Tags.ShowRedDiscountPrice) {
                            holder.textViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            holder.textViewDiscount.setVisibility(View.GONE);
                        }
                        holder.textViewDiscount.setText(precision.format(Double.valueOf(productDetailVOArrayList.get(position).getDiscount())) + mGetLanguage.getStroff());
                    }
                    holder.textViewItemPrice.setVisibility(View.VISIBLE);
                    holder.textViewMainPrice.setVisibility(View.VISIBLE);
                    holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, productDetailVOArrayList.get(position).getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));

                } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    holder.textViewItemPrice.setVisibility(View.GONE);
                    holder.textViewDiscount.setVisibility(View.INVISIBLE);
                    holder.textViewMainPrice.setVisibility(View.GONE);
                }
            } else {
                // Configurable products with two or more labels hide the spinner's container.
                // Those products are chosen through the bottom-sheet dialog instead.
                if (length >= 2) {

                    holder.mainRLT.setVisibility(View.INVISIBLE);

                } else {


                    if (mProductAttribute != null) {
                        if (mProductAttribute.size() > 0) {
                            holder.spn_MainNewAttribute.setVisibility(View.VISIBLE);
                            holder.mainRLT.setVisibility(View.VISIBLE);
                            // A new spinner_adapter over this row's package list is built on every
                            // bind. Setting an adapter makes the Spinner report its initial
                            // selection, which runs the listener below and repaints prices from
                            // the first package.
                            mAttributeAdapter = new spinner_adapter(context, mProductAttribute);
                            mAttributeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            holder.spn_MainNewAttribute.setAdapter(mAttributeAdapter);
                        } else {
                            holder.mainRLT.setVisibility(View.INVISIBLE);
                            holder.spn_MainNewAttribute.setVisibility(View.INVISIBLE);

                        }

                    }
                }
                // Set on every bind so the listener captures this row's holder. It shows prices
                // for the chosen package rather than for the parent product.
                holder.spn_MainNewAttribute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Inside this callback, position is the spinner's item index, not the row
                        // position. The selected PackageVO's index is stored in pos for a later
                        // cart tap.
                        PackageVO item = (PackageVO) parent.getItemAtPosition(position);
                        pos = position;

                        Log.v("log_tag", "Value " + item.getSku());
                        Log.v("log_tag", "price " + item.getPrice());
                        Log.v("log_tag", "special price " + item.getDiscount());
                        // Applies the same setting-by-setting price rules as the row pass, using
                        // the package's price, special price and discount. Choosing a package
                        // changes only this row's displayed prices. The product itself is not
                        // modified until the cart tap copies the package values.
                        if (mStringWishlistPrice.equalsIgnoreCase("1")) {

                            if (item.getDiscount() == 0) {
                                holder.textViewDiscount.setVisibility(View.GONE);
                                holder.textViewItemPrice.setVisibility(View.VISIBLE);

                                holder.textViewMainPrice.setVisibility(View.GONE);
                                if (Tags.ShowWSPMSPPrice) {
                                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    holder.textViewItemPrice.setText(str_price);
                                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                                } else {
                                    holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                                }
                            } else if (item.getSpecialPrice() == 0 && String.valueOf(item.getSpecialPrice()).equalsIgnoreCase("")) {
                                holder.textViewItemPrice.setVisibility(View.VISIBLE);
                                holder.textViewDiscount.setVisibility(View.GONE);
                                holder.textViewMainPrice.setVisibility(View.GONE);
                                if (Tags.ShowWSPMSPPrice) {
                                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    holder.textViewItemPrice.setText(str_price);
                                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                                } else {
                                    holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                                }
                            } else {
                                holder.textViewItemPrice.setVisibility(View.VISIBLE);

                                if (Tags.ShowRedDiscountPrice) {
                                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    holder.textViewDiscount.setVisibility(View.GONE);
                                }

                                holder.textViewMainPrice.setVisibility(View.VISIBLE);
                                if (Tags.ShowWSPMSPPrice) {
                                    String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    String str_WSP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    holder.textViewItemPrice.setText(str_WSP_price);
                                    holder.textViewMainPrice.setText(str_price);
                                    holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                    SetMarginAll(holder.textViewMainPrice);
                                    CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_WSP_price);
                                } else {
                                    holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                                }
                                // The package discount is formatted with up to two fraction
                                // digits, so 5.0 shows as "5" followed by the localized off text.
                                DecimalFormat precision = new DecimalFormat("##.##");
                                holder.textViewDiscount.setText(precision.format(Double.valueOf(item.getDiscount())) + mGetLanguage.getStroff());
                            }
                        } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

                            // Setting "3" for a package: is_active "2" hides every price view.
                            // Otherwise the package's discount and special price pick the layout
                            // as in the row pass.
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                holder.textViewItemPrice.setVisibility(View.GONE);
                                holder.textViewDiscount.setVisibility(View.GONE);
                                holder.textViewMainPrice.setVisibility(View.GONE);
                            } else {
                                holder.textViewItemPrice.setVisibility(View.VISIBLE);

                                if (Tags.ShowRedDiscountPrice) {
                                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    holder.textViewDiscount.setVisibility(View.GONE);
                                }

                                holder.textViewMainPrice.setVisibility(View.VISIBLE);
                                if (item.getDiscount() == 0) {

                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        holder.textViewItemPrice.setText(str_price);
                                        holder.textViewDiscount.setVisibility(View.GONE);
                                        holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                                    } else {
                                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        holder.textViewDiscount.setVisibility(View.GONE);
                                        String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");
                                    }
                                } else if (item.getSpecialPrice() != 0) {
                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        String str_WSP_price = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        holder.textViewItemPrice.setText(str_WSP_price);
                                        holder.textViewMainPrice.setText(str_price);
                                        holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        SetMarginAll(holder.textViewMainPrice);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, str_WSP_price);
                                    } else {
                                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        holder.textViewMainPrice.setPaintFlags(holder.textViewMainPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        String stringassignPriceSP = Utility.getDecimalFormateForCheckout(mainActivity, item.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, stringassignPriceSP, "1");
                                    }
                                    holder.textViewDiscount.setText(precision.format(Double.valueOf(item.getDiscount())) + mGetLanguage.getStroff());
                                    if (Tags.ShowRedDiscountPrice) {
                                        holder.textViewDiscount.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.textViewDiscount.setVisibility(View.GONE);
                                    }

                                } else {
                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_price = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        holder.textViewItemPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        holder.lnr_Price_And_WithLabel.setOrientation(LinearLayout.VERTICAL);
                                        CommonClass.ShowWSP_MRP_With_STRIKE(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_price, "");
                                    } else {
                                        holder.textViewItemPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        String stringassignPrice = Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        CommonClass.Hide_Show_WholeAppPriceAndDiscount(context, holder.textViewMainPrice, holder.textViewItemPrice, holder.textViewDiscount, stringassignPrice, "", "1");

                                    }
                                }
                            }

                        } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {

                            // Setting "4" for a package writes the discount text only when it is
                            // non-zero. The main price view carries the package's price.
                            if (item.getDiscount() != 0) {
                                if (Tags.ShowRedDiscountPrice) {
                                    holder.textViewDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    holder.textViewDiscount.setVisibility(View.GONE);
                                }
                                holder.textViewDiscount.setText(precision.format(Double.valueOf(item.getDiscount())) + mGetLanguage.getStroff());
                            }
                            holder.textViewItemPrice.setVisibility(View.VISIBLE);
                            holder.textViewMainPrice.setVisibility(View.VISIBLE);
                            holder.textViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, item.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));

                        } else if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                            holder.textViewItemPrice.setVisibility(View.GONE);
                            holder.textViewDiscount.setVisibility(View.INVISIBLE);
                            holder.textViewMainPrice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }
        // Returns the recycled or newly inflated row with every listener reattached for this
        // position.
        return rowView;
    }

    /**
     * Every loop pass reads index 0, so the text becomes the first object's "title". An empty
     * array leaves the text empty. A missing key or a non-object entry throws JSONException, which
     * is logged and leaves the value from an earlier pass.
     */
    private void SetAttributeVarientText(TextView textviewText, JSONArray label_array) {
        String str_value = "";
        for (int i = 0; i < label_array.length(); i++) {
            try {
                JSONObject geInfoJSONObject = label_array.getJSONObject(0);
                str_value = geInfoJSONObject.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        textviewText.setText(str_value);

    }

    /**
     * Opens the detail fragment only when the row's SKU is non-null and non-empty. The bundle
     * carries the SKU and product id, sets isFromOrder true and isForSearchHide false, and passes
     * an empty product JSON. addFragment receives 4097 and the fragment's class name as its tag.
     */
    public void detailPageClick(final int position) {
        if (productDetailVOArrayList != null) {
            if (productDetailVOArrayList.get(position).getSku() != null && !productDetailVOArrayList.get(position).getSku().equalsIgnoreCase("")) {
                FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                Bundle mBundle = new Bundle();
                mBundle.putString(Tags.Sku_id, productDetailVOArrayList.get(position).getSku());
                mBundle.putString(Tags.Product_id, productDetailVOArrayList.get(position).getProductId());
                mBundle.putBoolean(Tags.isFromOrder, true);
                mBundle.putString(Tags.Product_json, "");
                mBundle.putBoolean(Tags.isForSearchHide, false);
                mFragmentProductDetails.setArguments(mBundle);
                mainActivity.addFragment(mFragmentProductDetails, true, 4097, mFragmentProductDetails.getClass().getName());
            }
        }
    }

    /**
     * Records the current elapsed-realtime stamp unless less than 1000 ms have passed since the
     * last recorded one. For example, calls at 5000 ms and 5600 ms leave the stamp at 5000, and a
     * further call at 6200 ms sets it to 6200.
     */
    public void preventContinuousClick() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Reads mProductTagVOS, so getView must set it for the current row before calling this. A
     * non-empty color code goes through Color.parseColor, which accepts forms such as "#FF5722"
     * and throws IllegalArgumentException for text it cannot parse. An empty or null code falls
     * back to a grey, right-rounded rectangle.
     */
    private void ProductAllTags(TextView textviewTag, int position) {
        textviewTag.setText(mProductTagVOS.get(position).getTitle());
        if (mProductTagVOS.get(position).getColor_code() != null && !mProductTagVOS.get(position).getColor_code().equalsIgnoreCase("")) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(position).getColor_code()));
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            textviewTag.setBackground(gradientDrawable);
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
            gradientDrawable.setColor(Color.GRAY);
            textviewTag.setBackground(gradientDrawable);
        }
    }

    /**
     * Replaces the view's layout params with full width, wrap-content height and zero margins, and
     * clears its padding. Building LinearLayout params assumes the view sits in a LinearLayout.
     */
    private void SetMarginAll(TextView view) {
        LinearLayout.LayoutParams layoutParams_version = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_version.setMargins(0, 0, 0, 0);
        view.setPadding(0, 0, 0, 0);
        view.setLayoutParams(layoutParams_version);

    }

    /**
     * Builds the one-item cart payload from the tapped product and sends it through loader 0. The
     * payload object is the list element itself, since the icon's tag holds that reference. Every
     * setter here therefore changes the row's data, and notifyDataSetChanged shows the new cart
     * icon.
     */
    private void AddCart_SpinnerItem(final int position, boolean isProductSpinner, View v) {

        // A zero each-price only shows the cannot-purchase message. No cart flag is set and no
        // request is made.
        if (productDetailVOArrayList.get(position).getEachPrice() == 0) {
            Snackbar.with(mainActivity).text(mGetLanguage.getYoucannotpurchaseproduct()).show(mainActivity);

        } else {
            ProductDetailVO mStoreProduct = (ProductDetailVO) v.getTag();
            if (Tags.Spinner_Needed_ProductListingPage_EachRow) {
                if (isProductSpinner) {
                    // In spinner mode with a variant, the package at pos supplies the stock,
                    // quantity rules, sub-product id, prices, attribute string, discount, maximum
                    // and child id. pos must be a valid index into this package list, or get
                    // throws IndexOutOfBoundsException.
                    mProductAttribute = productDetailVOArrayList.get(position).getPackageList();
                    ((ProductDetailVO) v.getTag()).setIsInCart(true);
                    mStoreProduct.setSetPackageImageURL(((ProductDetailVO) v.getTag()).getImage());
                    mStoreProduct.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                    mStoreProduct.setAvailableStock(mProductAttribute.get(pos).getAvailableStock());
                    mStoreProduct.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                    mStoreProduct.setQtyIncrement(String.valueOf(mProductAttribute.get(pos).getIncrementQuantity()));
                    mStoreProduct.setMinimumQty(String.valueOf(mProductAttribute.get(pos).getMinimumQuantity()));
                    mStoreProduct.setCashondelivery(((ProductDetailVO) v.getTag()).getCashondelivery());
                    mStoreProduct.setSku(((ProductDetailVO) v.getTag()).getSku());
                    mStoreProduct.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                    mStoreProduct.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                    mStoreProduct.setMagentoId(mProductAttribute.get(pos).getSubProductId());
                    mStoreProduct.setEachPrice(mProductAttribute.get(pos).getPrice());
                    mStoreProduct.setSpecialPrice(mProductAttribute.get(pos).getSpecialPrice());
                    mStoreProduct.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                    mStoreProduct.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                    mStoreProduct.setAttribute_string(mProductAttribute.get(pos).getAttributeString());
                    mStoreProduct.setVarient_Direct("1");
                    Log.v("log_tag", "Configurable in Attribute " + mProductAttribute.get(pos).getSku());
                    mStoreProduct.setIsInCart(true);
                    mStoreProduct.setDiscount(mProductAttribute.get(pos).getDiscount());
                    // The minimum quantity is parsed as a double and truncated, so "2.0" becomes 2
                    // and "2.5" becomes 2. A non-numeric value throws NumberFormatException out of
                    // the click handler.
                    mStoreProduct.setSelectedQuantity((int) Double.parseDouble(((ProductDetailVO) v.getTag()).getMinimumQty()));
                    mStoreProduct.setMaximumQty(mProductAttribute.get(pos).getMaximumQty());
                    mStoreProduct.setChildID(mProductAttribute.get(pos).getChildID());
                    mStoreProduct.setUpcNumber(((ProductDetailVO) v.getTag()).getUpcNumber());

                    // The chosen package's attribute id and size go into one JSON object, and the
                    // second object stays empty. The flags mark the payload as a single-attribute,
                    // direct-variant item.
                    JSONObject jsonColor = new JSONObject();
                    try {
                        jsonColor.put("attribute_id", mProductAttribute.get(pos).getAttributeId());
                        jsonColor.put("value", mProductAttribute.get(pos).getSize());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONObject jsonSize = new JSONObject();
                    mStoreProduct.setSingleAttribute_or_MultiAttribute("0");
                    mStoreProduct.setJSONCOlor(jsonColor);
                    mStoreProduct.setJSONSize(jsonSize);
                    mStoreProduct.setOilMRP("");
                    mStoreProduct.setOilWSP("");
                    mStoreProduct.setSetPieces("");
                    // Cleared first so AddCartData always sends exactly this one product.
                    productDetailVOArrayListCart.clear();
                    productDetailVOArrayListCart.add(mStoreProduct);
                } else {
                    // A product added without a variant keeps its own stock, quantity step,
                    // minimum, prices and maximum. Its product id is also used as the sub-product
                    // id.
                    Log.v("log_tag", "Product Atrribute false");
                    ((ProductDetailVO) v.getTag()).setIsInCart(true);
                    mStoreProduct.setImageMain(((ProductDetailVO) v.getTag()).getImage());
                    mStoreProduct.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                    mStoreProduct.setAvailableStock(((ProductDetailVO) v.getTag()).getAvailableStock());
                    mStoreProduct.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                    mStoreProduct.setQtyIncrement(((ProductDetailVO) v.getTag()).getQtyIncrement());
                    mStoreProduct.setMinimumQty(((ProductDetailVO) v.getTag()).getMinimumQty());
                    mStoreProduct.setSku(((ProductDetailVO) v.getTag()).getSku());
                    mStoreProduct.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                    mStoreProduct.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                    mStoreProduct.setMagentoId(((ProductDetailVO) v.getTag()).getProductId());
                    mStoreProduct.setEachPrice(((ProductDetailVO) v.getTag()).getEachPrice());
                    mStoreProduct.setSpecialPrice(((ProductDetailVO) v.getTag()).getSpecialPrice());
                    mStoreProduct.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                    mStoreProduct.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                    mStoreProduct.setIsInCart(true);
                    mStoreProduct.setVarient_Direct("0");
                    mStoreProduct.setSelectedQuantity((int) Double.parseDouble(((ProductDetailVO) v.getTag()).getMinimumQty()));
                    mStoreProduct.setMaximumQty(((ProductDetailVO) v.getTag()).getMaximumQty());
                    productDetailVOArrayListCart.clear();
                    productDetailVOArrayListCart.add(mStoreProduct);
                }

            } else {
                // Outside spinner mode, a product already flagged as in the cart opens the cart
                // fragment and returns without a request. Otherwise the payload is built from the
                // product's own values, as in the non-variant spinner case.
                if (productDetailVOArrayList.get(position).isInCart()) {
                    FragmentCart mFragmentCart = new FragmentCart();
                    mainActivity.addFragment(mFragmentCart, true, 4097, mFragmentCart.getClass().getName());
                    return;
                } else {
                    mStoreProduct = (ProductDetailVO) v.getTag();
                    ((ProductDetailVO) v.getTag()).setIsInCart(true);
                    mStoreProduct.setImageMain(((ProductDetailVO) v.getTag()).getImage());
                    mStoreProduct.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                    mStoreProduct.setAvailableStock(((ProductDetailVO) v.getTag()).getAvailableStock());
                    mStoreProduct.setProductdetailtype(((ProductDetailVO) v.getTag()).getProductdetailtype());
                    mStoreProduct.setQtyIncrement(((ProductDetailVO) v.getTag()).getQtyIncrement());
                    mStoreProduct.setMinimumQty(((ProductDetailVO) v.getTag()).getMinimumQty());
                    mStoreProduct.setSku(((ProductDetailVO) v.getTag()).getSku());
                    mStoreProduct.setProductId(((ProductDetailVO) v.getTag()).getProductId());
                    mStoreProduct.setProduct_name(((ProductDetailVO) v.getTag()).getProduct_name());
                    mStoreProduct.setMagentoId(((ProductDetailVO) v.getTag()).getProductId());
                    mStoreProduct.setEachPrice(((ProductDetailVO) v.getTag()).getEachPrice());
                    mStoreProduct.setSpecialPrice(((ProductDetailVO) v.getTag()).getSpecialPrice());
                    mStoreProduct.setTypeId(((ProductDetailVO) v.getTag()).getTypeId());
                    mStoreProduct.setProductHomeType(((ProductDetailVO) v.getTag()).getProductHomeType());
                    mStoreProduct.setIsInCart(true);
                    mStoreProduct.setVarient_Direct("0");
                    mStoreProduct.setSelectedQuantity((int) Double.parseDouble(((ProductDetailVO) v.getTag()).getMinimumQty()));
                    mStoreProduct.setMaximumQty(((ProductDetailVO) v.getTag()).getMaximumQty());
                    productDetailVOArrayListCart.clear();
                    productDetailVOArrayListCart.add(mStoreProduct);
                }
            }
            // Final copy so the loader callback can capture the payload that the success path
            // writes to the local cart table.
            final ProductDetailVO finalMStoreProduct = mStoreProduct;
            mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }

                @Override
                public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle bundle) {
                    // The cart request is wrapped in LoaderTaskAndroid, a different class from the
                    // one the wishlist calls use.
                    AddCartData mAddCartData = new AddCartData(mainActivity, bundle);
                    return new LoaderTaskAndroid<>(mainActivity, mAddCartData);

                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor object) {

                    try {
                        mainActivity.getLoaderManager().destroyLoader(0);

                        // The PostParseGet error flags are checked before the reply. A network
                        // error shows the check-internet message, and any other error shows the
                        // cannot-reach-server message. Only when neither flag is set is
                        // serverResponseVOCart read.
                        if (mPostParseGet.isNetError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else {
                            if (serverResponseVOCart != null) {
                                if (serverResponseVOCart.getStatus() != null) {

                                    // On status "1" the add is logged and the payload saved to the
                                    // local cart through addOrUpdateSingleItemToCartDetail. The
                                    // cart count for Tags.SUPPLIER_ID is then recounted and pushed
                                    // to the activity's badge. The server's message is shown
                                    // whether or not the status is "1".
                                    if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToCartEvent(mainActivity, productDetailVOArrayList.get(position).getSku(), "Product", mStringCurrency, productDetailVOArrayList.get(position).getEachPrice());
                                        DBService dbService = new DBService();
                                        dbService.addOrUpdateSingleItemToCartDetail(mainActivity, finalMStoreProduct, mGetLoginData.getData().getUser().getQes_app_user_id());
                                        cartCount = dbService.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, mGetLoginData.getData().getUser().getQes_app_user_id());
                                        mainActivity.updateCartCount(cartCount);

                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                    } else {

                                        Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
            // Redraws the list as soon as the request is queued, so the row shows its new in-cart
            // icon before the reply arrives.
            notifyDataSetChanged();
        }
    }

    /**
     * Sends productDetailVOArrayListCart with the user's email and id and Tags.SUPPLIER_ID. The
     * reply goes into serverResponseVOCart instead of being returned, so the list must be filled
     * before the loader runs.
     */
    public class AddCartData extends TaskExecutor {

        protected AddCartData(Context applicationContext, Bundle mBundle) {
            super(applicationContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            AddCartService mAddCartService = new AddCartService();
            serverResponseVOCart = mAddCartService.addCart(mainActivity,
                    productDetailVOArrayListCart,
                    mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    Tags.SUPPLIER_ID

            );

            // Returns null because onLoadFinished reads the reply from the adapter field, not from
            // the loader result.
            return null;
        }
    }

    /**
     * Sends productVOArrayList for the logged-in user and Tags.SUPPLIER_ID, and stores the reply
     * in serverResponseVOWishlist for the add-wishlist callback.
     */
    public class AddWishlistData extends TaskExecutor {
        protected AddWishlistData(Context applicationContext, Bundle mBundle) {
            super(applicationContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            AddWishlistService mService = new AddWishlistService();
            serverResponseVOWishlist = mService.addWishlist(mainActivity, productVOArrayList,
                    mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    Tags.SUPPLIER_ID);

            return null;
        }
    }

    /**
     * Takes its product id from the loader bundle rather than from an adapter field. The removal
     * callback reads the reply from mServerResponseVODelete.
     */
    public class DeleteWishlistExecutor extends TaskExecutor {

        String stringProductID;

        protected DeleteWishlistExecutor(Context context, Bundle bundle) {
            super(context, bundle);
            // Reads the id under the app_name string, matching the key the favorite click writes.
            // The bundle must not be null, or this throws NullPointerException when the loader is
            // created.
            stringProductID = bundle.getString(context.getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteWishlistService mService = new DeleteWishlistService();
                // Posts to the endpoint formed by joining AllURL.NEW_CRM1_URL and
                // Tags.DeleteWishlistWebservice, with the user's email and id and the product id.
                mServerResponseVODelete = mService.deleteWishlist(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteWishlistWebservice,
                        mGetLoginData.getData().getUser().getApp_user_email(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        stringProductID
                );

            } catch (Exception e) {
                // An exception is logged and mServerResponseVODelete keeps its earlier value. The
                // callback then acts on that earlier reply.
                e.printStackTrace();
            }
            return null;
        }

    }
}
