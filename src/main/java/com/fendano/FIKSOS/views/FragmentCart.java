/*
 * Runs the shopping cart screen. loadCart fetches the lines on a loader, onCartLoaded copies them
 * into mArrayListCart, and showCart fills the list, the totals and the empty view from that one
 * list. The row buttons call changeQuantity, which edits a line in place and posts the whole cart,
 * or confirmRemove, which posts a removal. Each of these tasks fetches the cart again and ends in
 * onCartLoaded. The mServerResponseVO fields are written on loader threads and read in the
 * matching onLoadFinished. checkout and openCoupons both pass canCheckout first, which holds back
 * while an update is in flight and sends a guest to the login screen.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.GetAllCartService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UpdateCartService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.DeleteCartInfo;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.PickupAddressService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CoupanCode;
import com.fendano.FIKSOS.vos.CoupanVO;
import com.fendano.FIKSOS.vos.CounponlistTypeVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreAddressVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The customer's (or guest's) cart: the lines of GetAllCartService (its answer also refreshes the
 * local copy in DBService), quantity changes sent at once through UpdateCartService, removal of a
 * line (DeleteCartInfo), the totals and savings, the store's coupons (FragmentCouponCode) and the
 * checkout, which goes on to the login for a guest or to the order review (delivery or pickup).
 */
public class FragmentCart extends NonCartFragment {

    /**
     * Identifier of this screen, published as a constant for other code that refers to the cart
     * fragment.
     */
    public static final String FRAGMENT_ID = "12";

    /**
     * Endpoint that removes cart lines (one line, or the "all_products" list of DeleteCartInfo).
     */
    public static final String DeleteCartWebservice = "DeleteCartWebservice";

    /**
     * Endpoint that lists the store's pickup points (PickupAddressService).
     */
    public static final String PickupAddressWebservice = "PickupAddressWebservice";

    /**
     * Each network task has its own loader id, so restartLoader with one id cancels or replaces
     * only a pending task of the same kind. A cart fetch and a removal can therefore be pending
     * together.
     */
    private static final int LOADER_GET_CART = 0;
    private static final int LOADER_UPDATE_CART = 1;
    private static final int LOADER_DELETE_CART = 2;
    private static final int LOADER_PICKUP_POINTS = 3;

    /**
     * Stays null until onCreateView runs; loadCart checks it, so a doWork call that comes before
     * the view exists does nothing.
     */
    private View fragmentView = null;
    private ListView mListView;
    private LinearLayout mLinearLayoutEmpty, mLinearLayoutBottom, mLinearLayoutSaving;
    private TextView mTextViewEmpty, mTextViewContinueShopping, mTextViewError,
            mTextViewSubTotalLable, mTextViewSubTotal, mTextViewSavingLable, mTextViewSaving,
            mTextViewTotalLable, mTextViewTotal, mTextViewCoupon, mTextViewCheckout;

    /**
     * Login answer of the current user, read again in onCreateView and doWork; when it or its user
     * is null, hasUser is false and the screen shows an empty cart without calling the server.
     */
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private DBService mDBService;
    private GetLanguageData.GetLanguage mGetLanguage;

    /**
     * Last answers of the three cart calls; mServerResponseVOCart is overwritten by the fetch,
     * update and delete tasks alike, and canCheckout later reads its error count and approval
     * flags from whichever ran last.
     */
    private ServerResponseVO mServerResponseVOCart, mServerResponseVOUpdate, mServerResponseVODelete;
    /**
     * The one list shared by the adapter, the totals in showCart and the requests for update and
     * checkout; it is cleared and refilled in place, never replaced, because MyBaseAdapter holds
     * the same reference.
     */
    private ArrayList<ProductDetailVO> mArrayListCart;
    private MyBaseAdapter mBaseAdapter;

    /**
     * Rate passed to every price formatting call; it stays 1.0 when no usable value is stored.
     */
    private double mADoubleCurrencyRate = 1.0;
    /**
     * Equals the subtotal computed in showCart; openCoupons and openReview hand it on to the next
     * screen, so it is only current after showCart has run with a non-empty list.
     */
    private double mDoubleGrandTotal = 0;
    /**
     * True from a local quantity change until the update's answer arrives; canCheckout refuses
     * while it is set, and sendAndUpdateCart uses it to decide whether there is anything to send.
     */
    private boolean isCartChanged = false;
    /**
     * Set by the first loadCart and never reset here, so onResume fetches the cart only once per
     * fragment instance and later refreshes come through doWork or the row actions.
     */
    private boolean isRequested = false;
    /**
     * Targets of a single-line removal; canCheckout clears both and fills mJSONArrayDeleteProducts
     * instead, and DeleteCartData reads all three when it builds the request.
     */
    private String mStringDeleteProductId = "", mStringDeleteItemId = "";
    private JSONArray mJSONArrayDeleteProducts = new JSONArray();
    /**
     * Built on the main thread in updateCart just before the loader starts, so the background task
     * sends the quantities exactly as they were when the button was pressed.
     */
    private String mStringUpdateRequest = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mainActivity is kept for the fragment's lifetime and is used by every listener and task
        // below, including the background thread in sendAndUpdateCart.
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mDBService = new DBService();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListCart = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_cart, container, false);
        // Replaces the empty language object made in onCreate with the stored one, so every label
        // set below uses the user's language.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mListView = (ListView) fragmentView.findViewById(R.id.fragment_cart_listview);
        mLinearLayoutEmpty = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_linear_empty);
        mTextViewEmpty = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_empty);
        mTextViewContinueShopping = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_continue_shopping);
        mLinearLayoutBottom = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_linear_bottom);
        mTextViewError = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_error);
        mTextViewSubTotalLable = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_subtotal_lable);
        mTextViewSubTotal = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_subtotal);
        mLinearLayoutSaving = (LinearLayout) fragmentView.findViewById(R.id.fragment_cart_linear_saving);
        mTextViewSavingLable = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_saving_lable);
        mTextViewSaving = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_saving);
        mTextViewTotalLable = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_total_lable);
        mTextViewTotal = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_total);
        mTextViewCoupon = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_coupon);
        mTextViewCheckout = (TextView) fragmentView.findViewById(R.id.fragment_cart_textview_checkout);

        mTextViewContinueShopping.setText(mGetLanguage.getContinueshopping());
        mTextViewSubTotalLable.setText(mGetLanguage.getSubtotal());
        mTextViewSavingLable.setText(mGetLanguage.getTotalsavings());
        mTextViewTotalLable.setText(mGetLanguage.getGranttotal());
        mTextViewCoupon.setText(mGetLanguage.getEnterpromocode());
        mTextViewCheckout.setText(getString(R.string.fragment_cart_checkout));

        // The stored currency rate is read once per view creation. When the stored value is blank
        // it is not parsed, and when it is not a number the exception is printed; in both cases
        // the rate stays 1.0.
        SharedPreferences mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            try {
                mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The adapter wraps mArrayListCart itself, so showCart only needs notifyDataSetChanged
        // after the list is refilled.
        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.fragment_cart_row, mArrayListCart);
        mListView.setAdapter(mBaseAdapter);

        // Leaving through "continue shopping" opens a new home screen with false stored under the
        // app-name key; it does not pop the back stack.
        mTextViewContinueShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean(mainActivity.getString(R.string.app_name), false);
                fragmentHomeNewTheme.setArguments(mBundle);
                mainActivity.addFragment(fragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
            }
        });

        mTextViewCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkout();
            }
        });

        mTextViewCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCoupons();
            }
        });

        // All three bottom buttons are wrapped by ClickGuard.
        ClickGuard.guard(mTextViewContinueShopping, mTextViewCheckout, mTextViewCoupon);

        // Both panels start hidden; showCart makes exactly one of them visible once the cart
        // answer is known.
        mLinearLayoutBottom.setVisibility(View.GONE);
        mLinearLayoutEmpty.setVisibility(View.GONE);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        // Keeps the soft keyboard closed on return from a screen that used it, since the cart has
        // no text input.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
        // Only the first resume fetches; later resumes keep the list already shown.
        if (!isRequested) {
            loadCart();
        }
    }

    @Override
    public void doWork() {
        // The refresh path: besides the toolbar state it reloads the login data, so a user who
        // just logged in from the checkout gets their own cart instead of the guest's.
        super.doWork();
        onResumeData();
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        loadCart();
    }

    public void onResumeData() {
        // Each toolbar view is checked for null because the activity may not have built it yet.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guards every call to getUserId and getUserEmail, which dereference the chain without checks.
     */
    private boolean hasUser() {
        return mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null;
    }

    private String getUserId() {
        return mGetLoginData.getData().getUser().getQes_app_user_id();
    }

    private String getUserEmail() {
        return mGetLoginData.getData().getUser().getApp_user_email();
    }

    // ***************************************************** Cart lines ************************************************************//

    private void loadCart() {
        // A refresh can arrive before the view exists or after the fragment is detached; touching
        // the views or the LoaderManager then would fail.
        if (fragmentView == null || !isAdded()) {
            return;
        }
        isRequested = true;
        // Without a user there is nothing to ask the server, so the list is emptied and showCart
        // shows the default empty text.
        if (!hasUser()) {
            mArrayListCart.clear();
            showCart("");
            return;
        }
        // Offline, the current list stays on screen unchanged and only a snackbar is shown.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        getLoaderManager().restartLoader(LOADER_GET_CART, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetCartData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The answer can arrive after the fragment left its activity; its views and
                // getString must not be used then.
                if (!isAdded()) {
                    return;
                }
                // The loader is destroyed once its answer is used, so the LoaderManager does not
                // deliver the same finished result again.
                getLoaderManager().destroyLoader(LOADER_GET_CART);
                onCartLoaded();
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Fetches the cart on the loader's thread and leaves the answer in mServerResponseVOCart. Any
     * exception is printed and the field keeps its old value, which onCartLoaded then shows again.
     */
    public class GetCartData extends TaskExecutor {

        protected GetCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                GetAllCartService mGetAllCartService = new GetAllCartService();
                mServerResponseVOCart = mGetAllCartService.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                        getUserId(), getUserEmail());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Shows the answer of GetAllCartService (also after an update or a removal).
     */
    private void onCartLoaded() {
        // These flags on mPostParseGet are checked before the answer object and take precedence: a
        // network failure gives the internet message, any other failure gives the server message,
        // and in both cases the list shown is left as it was.
        if (mPostParseGet.isNetError) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (mPostParseGet.isOtherError) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
            return;
        }
        if (mServerResponseVOCart == null || mServerResponseVOCart.getStatus() == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
            return;
        }
        // The list is emptied only once the answer is known to be usable, so a failed refresh
        // never blanks the screen.
        mArrayListCart.clear();
        String mStringMessage = "";
        // Stored so the payment page can later compare it with the customer's phone, as the
        // comment below says.
        if (mServerResponseVOCart.getSellercountrycode() != null) {
            // the payment page asks for the cash-on-delivery code when the customer's phone is of the store's country
            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0).edit()
                    .putString("sellercountrycode", mServerResponseVOCart.getSellercountrycode()).commit();
        }
        // Status "1" with a list as data fills the cart. Status "1" with any other data leaves it
        // empty and shows the default text. Any other status also wipes the local copy and shows
        // the server's message.
        if (mServerResponseVOCart.getStatus().equalsIgnoreCase("1")) {
            if (mServerResponseVOCart.getData() instanceof ArrayList) {
                mArrayListCart.addAll((ArrayList<ProductDetailVO>) mServerResponseVOCart.getData());
            }
        } else {
            // no line left: the local copy is emptied too
            mDBService.deleteAllCartItem(mainActivity, getUserId(), Tags.SUPPLIER_ID);
            mStringMessage = mServerResponseVOCart.getMsg();
        }
        // The badge count is taken from the local database, not from this list, so it reflects
        // whatever the GetAllCartService call stored there.
        mainActivity.updateCartCount(mDBService.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID, getUserId()));
        showCart(mStringMessage);
    }

    private void showCart(String mStringMessage) {
        mBaseAdapter.notifyDataSetChanged();
        // An empty list hides the list and the totals bar. A null or blank message falls back to
        // the app's own empty text.
        if (mArrayListCart.size() == 0) {
            mListView.setVisibility(View.GONE);
            mLinearLayoutBottom.setVisibility(View.GONE);
            mLinearLayoutEmpty.setVisibility(View.VISIBLE);
            if (mStringMessage == null || mStringMessage.equalsIgnoreCase("")) {
                mTextViewEmpty.setText(getString(R.string.fragment_cart_empty));
            } else {
                mTextViewEmpty.setText(mStringMessage);
            }
            return;
        }
        mListView.setVisibility(View.VISIBLE);
        mLinearLayoutBottom.setVisibility(View.VISIBLE);
        mLinearLayoutEmpty.setVisibility(View.GONE);

        // Worked example: a line priced 85 with quantity 2 and a line priced 50 with quantity 1
        // give a subtotal of 220. If the first line saves 20 per unit, the saving is 40. No tax or
        // shipping is added, so the grand total shown is also 220.
        double mDoubleSubTotal = 0, mDoubleSaving = 0;
        for (ProductDetailVO productDetailVO : mArrayListCart) {
            mDoubleSubTotal += getSelectedPrice(productDetailVO) * productDetailVO.getSelectedQuantity();
            mDoubleSaving += getSaving(productDetailVO) * productDetailVO.getSelectedQuantity();
        }
        mDoubleGrandTotal = mDoubleSubTotal;
        mTextViewSubTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleSubTotal, mADoubleCurrencyRate, "##,###,##0.##"));
        mTextViewTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleGrandTotal, mADoubleCurrencyRate, "##,###,##0.##"));
        // The savings row needs both the store-wide switch and a positive saving; otherwise it is
        // hidden, even when lines are discounted.
        if (Tags.bln_ShowProductWise_YourSavingLabel_CartPage && mDoubleSaving > 0) {
            mLinearLayoutSaving.setVisibility(View.VISIBLE);
            mTextViewSaving.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleSaving, mADoubleCurrencyRate, "##,###,##0.##"));
        } else {
            mLinearLayoutSaving.setVisibility(View.GONE);
        }

        String mStringError = "";
        // A cart-level error is shown only when the server reports a non-zero error count and
        // gives a message; the same test in canCheckout then blocks the checkout.
        if (mServerResponseVOCart != null && mServerResponseVOCart.getErrorCount() != null
                && !mServerResponseVOCart.getErrorCount().equalsIgnoreCase("0")
                && mServerResponseVOCart.getErrorMessage() != null) {
            mStringError = mServerResponseVOCart.getErrorMessage();
        }
        if (mStringError.equalsIgnoreCase("")) {
            mTextViewError.setVisibility(View.GONE);
        } else {
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(mStringError);
        }

        // Promo codes come from the local copy; the entry is hidden when there are none and for a
        // guest, who must log in before coupons apply.
        mTextViewCoupon.setVisibility(getCoupons().size() > 0 && !isGuest() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unit price of a line as the review page counts it (special price when discounted, plus the
     * price of the chosen options).
     */
    private double getSelectedPrice(ProductDetailVO productDetailVO) {
        double selectedPrice;
        // A non-zero discount makes the special price the base, even when it is not lower than the
        // normal price.
        double mainPrice = productDetailVO.getDiscount() != 0 ? productDetailVO.getSpecialPrice() : productDetailVO.getEachPrice();
        // With an option price, the switch decides whether the option price replaces the base or
        // adds to it. Example: base 80 and options 5 give 85, or just 5 with the switch on. An
        // option price of 0 leaves 80.
        if (productDetailVO.getCustonoptionPrice() != 0) {
            if (Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE) {
                selectedPrice = productDetailVO.getCustonoptionPrice();
            } else {
                selectedPrice = mainPrice + productDetailVO.getCustonoptionPrice();
            }
        } else {
            selectedPrice = mainPrice;
        }
        return selectedPrice;
    }

    /**
     * Per-unit saving; it counts only when the special price is positive and below the normal
     * price. Example: each 100, special 80 gives 20, while special 120 gives 0.
     */
    private double getSaving(ProductDetailVO productDetailVO) {
        if (productDetailVO.getDiscount() != 0 && productDetailVO.getSpecialPrice() > 0
                && productDetailVO.getSpecialPrice() < productDetailVO.getEachPrice()) {
            return productDetailVO.getEachPrice() - productDetailVO.getSpecialPrice();
        }
        return 0;
    }

    /**
     * A null, blank or non-numeric value gives the caller's default; the text is trimmed first, so
     * " 2 " reads as 2.
     */
    private double parseQty(String value, double defaultValue) {
        try {
            if (value != null && !value.trim().equalsIgnoreCase("")) {
                return Double.parseDouble(value.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private String formatQty(double qty) {
        // Whole quantities print without decimals (2.0 as "2"); fractional ones use the shared
        // decimal format from CommonClass.
        if (qty % 1 == 0) {
            return String.valueOf((int) Math.round(qty));
        }
        return CommonClass.decimalFormat().format(qty);
    }

    // ***************************************************** Quantity ************************************************************//

    /**
     * Checks the new quantity against the line's increment, minimum, maximum and stock, then
     * sends it.
     */
    private void changeQuantity(int position, boolean isPlus) {
        ProductDetailVO productDetailVO = mArrayListCart.get(position);
        // The increment falls back to 1 when missing or not positive, and the minimum falls back
        // to the increment. A missing maximum is 0, which below means no upper limit.
        double mDoubleIncrement = parseQty(productDetailVO.getQtyIncrement(), 1);
        if (mDoubleIncrement <= 0) {
            mDoubleIncrement = 1;
        }
        double mDoubleMinimum = parseQty(productDetailVO.getMinimumQty(), mDoubleIncrement);
        if (mDoubleMinimum <= 0) {
            mDoubleMinimum = mDoubleIncrement;
        }
        double mDoubleMaximum = parseQty(productDetailVO.getMaximumQty(), 0);
        double mDoubleQty = productDetailVO.getSelectedQuantity();
        // Example with increment 0.5, minimum 1 and quantity 1.5: minus gives 1, which is allowed.
        // Pressing minus again gives 0.5, which is below the minimum and is refused with the
        // minimum shown.
        double mDoubleNewQty = isPlus ? mDoubleQty + mDoubleIncrement : mDoubleQty - mDoubleIncrement;

        // Only a decrease is checked against the minimum and only an increase against the maximum
        // and stock; a line that is already out of range can still move back toward the range.
        if (!isPlus && mDoubleNewQty < mDoubleMinimum) {
            Snackbar.with(mainActivity).text(mGetLanguage.getStrminimumordervalue()
                    .replace("%1$s", getString(R.string.dynamic_val, formatQty(mDoubleMinimum)))).show(mainActivity);
            return;
        }
        if (isPlus && mDoubleMaximum > 0 && mDoubleNewQty > mDoubleMaximum) {
            Snackbar.with(mainActivity).text(mGetLanguage.getStrmaximumorder()
                    .replace("%1$s", getString(R.string.dynamic_val, formatQty(mDoubleMaximum)))).show(mainActivity);
            return;
        }
        // A line whose status is false cannot grow at all. The stock count limits growth only when
        // it is positive, so a stock of 0 or less imposes no cap here.
        if (isPlus && (!productDetailVO.isStatus() || (productDetailVO.getAvailableStock() > 0 && mDoubleNewQty > productDetailVO.getAvailableStock()))) {
            Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
            return;
        }
        // The network check comes last, so the range messages still appear offline and the line is
        // not changed locally when it cannot be sent.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // The line changes in place and the row redraws at once; isCartChanged stays set until the
        // server answers, which blocks checkout until then.
        productDetailVO.setSelectedQuantity(mDoubleNewQty);
        isCartChanged = true;
        mBaseAdapter.notifyDataSetChanged();
        updateCart();
    }

    private JSONObject generateUpdateRequest(ArrayList<ProductDetailVO> productDetailVOs) {
        // The request carries every line of the list with its current quantity, not just the line
        // that changed.
        return new RequestFactory().getFinalRequestObject(new UpdateCartVO(productDetailVOs, getUserEmail(), getUserId(), Tags.SUPPLIER_ID));
    }

    private void updateCart() {
        // The request string is taken now from the list, so a second tap before the answer makes a
        // new request with both changes, and restartLoader replaces the pending task.
        mStringUpdateRequest = generateUpdateRequest(mArrayListCart).toString();
        getLoaderManager().restartLoader(LOADER_UPDATE_CART, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new UpdateCartData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(LOADER_UPDATE_CART);
                // Cleared even when the update failed; the cart then refetched by UpdateCartData
                // replaces the local quantities with the server's values.
                isCartChanged = false;
                // Only a refused update with a non-empty message shows the server's text; the list
                // is redrawn in every case.
                if (mServerResponseVOUpdate != null && mServerResponseVOUpdate.getStatus() != null
                        && !mServerResponseVOUpdate.getStatus().equalsIgnoreCase("1")
                        && mServerResponseVOUpdate.getMsg() != null && !mServerResponseVOUpdate.getMsg().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mServerResponseVOUpdate.getMsg()).show(mainActivity);
                }
                onCartLoaded();
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Sends the quantities and then fetches the cart in the same background task. The screen then
     * shows the server's view of the cart rather than the local edit. If the update throws, the
     * fetch is skipped and the old cart answer is shown again.
     */
    public class UpdateCartData extends TaskExecutor {

        protected UpdateCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                UpdateCartService mUpdateCartService = new UpdateCartService();
                mServerResponseVOUpdate = mUpdateCartService.updateCart(mainActivity, mStringUpdateRequest);
                // the cart as the server now has it (also the local copy, kept per customer)
                mServerResponseVOCart = new GetAllCartService().getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                        getUserId(), getUserEmail());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Sends the quantities not yet sent (leaving the cart with the back key) and refreshes the
     * local copy of the cart and the toolbar's badge, in the background.
     */
    public void sendAndUpdateCart() {
        mCommonHelper.hideKeyboard(mainActivity);
        // Nothing is sent for a user-less screen or offline; then the local copy and the badge
        // keep their last values.
        if (!hasUser() || !mCommonHelper.check_Internet(mainActivity)) {
            return;
        }
        // The request is built only when a change is pending, and otherwise is an empty string
        // that makes the thread skip the update and only refetch.
        final String mStringRequest = (isCartChanged && mArrayListCart.size() > 0) ? generateUpdateRequest(mArrayListCart).toString() : "";
        // Everything the thread needs is copied into locals first, and the application context is
        // used, because the fragment may be gone by the time the thread runs.
        final String mStringUserId = getUserId(), mStringEmail = getUserEmail();
        final Context mContext = mainActivity.getApplicationContext();
        final MainActivity mActivity = mainActivity;
        // Cleared before the thread starts, so a second call at once does not post the same change
        // twice.
        isCartChanged = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!mStringRequest.equalsIgnoreCase("")) {
                        new UpdateCartService().updateCart(mContext, mStringRequest);
                    }
                    ServerResponseVO serverResponseVO = new GetAllCartService().getAllCart(mContext,
                            AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice, mStringUserId, mStringEmail);
                    // Status "0" means the server has no lines left, so the local copy is deleted
                    // as in onCartLoaded; other answers leave it as the fetch stored it.
                    if (serverResponseVO != null && serverResponseVO.getStatus() != null
                            && serverResponseVO.getStatus().equalsIgnoreCase("0")) {
                        new DBService().deleteAllCartItem(mContext, mStringUserId, Tags.SUPPLIER_ID);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The badge is refreshed on the main thread after the work, whether or not the
                // calls succeeded.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mActivity.checkCartCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    // ***************************************************** Removal ************************************************************//

    private void confirmRemove(final int position) {
        // The confirmation text names the product at the tapped position.
        new SweetAlertDialog(mainActivity)
                .setContentText(getString(R.string.fragment_cart_remove_confirm, mArrayListCart.get(position).getProduct_name()))
                .setConfirmText(mGetLanguage.getYes())
                .setCancelText(mGetLanguage.getNo())
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // The ids are read when Yes is pressed, from the position the row had when
                        // the dialog opened.
                        mStringDeleteProductId = mArrayListCart.get(position).getProductId();
                        mStringDeleteItemId = mArrayListCart.get(position).getItemId();
                        // An empty list array makes the request a single-line removal by the two
                        // ids above.
                        mJSONArrayDeleteProducts = new JSONArray();
                        deleteCart();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Shared by the single-line removal and by the bulk removal in canCheckout; the three delete
     * fields must be set before it is called.
     */
    private void deleteCart() {
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        getLoaderManager().restartLoader(LOADER_DELETE_CART, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new DeleteCartData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(LOADER_DELETE_CART);
                // Any non-empty message from the removal is shown, success or not; the screen then
                // redraws from the cart fetched afterwards.
                if (mServerResponseVODelete != null && mServerResponseVODelete.getMsg() != null
                        && !mServerResponseVODelete.getMsg().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                }
                onCartLoaded();
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Posts the removal to DeleteCartWebservice and then fetches the cart so onCartLoaded can
     * redraw. If the removal throws, the fetch is skipped and the previous cart answer is shown
     * again.
     */
    public class DeleteCartData extends TaskExecutor {

        protected DeleteCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new DeleteCartInfo(getUserEmail(), getUserId(),
                        mStringDeleteProductId, mStringDeleteItemId, mJSONArrayDeleteProducts));
                // Logs the full request through Utility.debugger.
                Utility.debugger("jvs delete cart request..." + requestJSON);
                GetAllCartService mGetAllCartService = new GetAllCartService();
                mServerResponseVODelete = mGetAllCartService.uploadCartData(mainActivity, requestJSON, AllURL.NEW_CRM1_URL + DeleteCartWebservice);
                mServerResponseVOCart = mGetAllCartService.getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                        getUserId(), getUserEmail());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // ***************************************************** Coupons and checkout ************************************************************//

    private boolean isGuest() {
        // A guest is a logged-in record whose is_active is "2"; without a user at all this is
        // false.
        return hasUser() && mGetLoginData.getData().getUser().getIs_active() != null
                && mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2");
    }

    /**
     * The store's coupons, kept by GetAllCartService with the cart.
     */
    private ArrayList<CounponlistTypeVO> getCoupons() {
        // Entries without a code are skipped; the code doubles as the name, and the description is
        // empty. A failure while reading the local copy just gives an empty list, which hides the
        // coupon entry.
        ArrayList<CounponlistTypeVO> mArrayListCoupons = new ArrayList<>();
        try {
            CoupanCode mCoupanCode = mDBService.getCoupanCodes(mainActivity, Tags.SUPPLIER_ID);
            if (mCoupanCode != null && mCoupanCode.getPaymentTypeVOs() != null) {
                for (CoupanVO coupanVO : mCoupanCode.getPaymentTypeVOs()) {
                    if (coupanVO.getCoupon_code() == null || coupanVO.getCoupon_code().equalsIgnoreCase("")) {
                        continue;
                    }
                    CounponlistTypeVO counponlistTypeVO = new CounponlistTypeVO();
                    counponlistTypeVO.setCoupon_code(coupanVO.getCoupon_code());
                    counponlistTypeVO.setCoupon_name(coupanVO.getCoupon_code());
                    counponlistTypeVO.setCoupon_description("");
                    mArrayListCoupons.add(counponlistTypeVO);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrayListCoupons;
    }

    /**
     * Lines the server refuses (status 0, with their message) must leave the cart before the checkout.
     */
    private ArrayList<ProductDetailVO> getUnavailableLines() {
        ArrayList<ProductDetailVO> mArrayList = new ArrayList<>();
        for (ProductDetailVO productDetailVO : mArrayListCart) {
            // Only lines whose cart status is exactly "0" count; a null status is treated as
            // available.
            if (productDetailVO.getCart_status() != null && productDetailVO.getCart_status().equalsIgnoreCase("0")) {
                mArrayList.add(productDetailVO);
            }
        }
        return mArrayList;
    }

    /**
     * Checks the cart can be ordered; a guest is asked to log in (or to check out as a guest).
     */
    private boolean canCheckout() {
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return false;
        }
        // An empty cart or a quantity update still in flight stops the checkout without a message;
        // the user can retry once the answer has redrawn the list.
        if (mArrayListCart.size() == 0 || isCartChanged) {
            return false;
        }
        final ArrayList<ProductDetailVO> mArrayListUnavailable = getUnavailableLines();
        if (mArrayListUnavailable.size() > 0) {
            // Only the first refused line's message is shown, with the out-of-stock text as the
            // fallback when it has none.
            String mStringMessage = mArrayListUnavailable.get(0).getCart_msg();
            if (mStringMessage == null || mStringMessage.equalsIgnoreCase("")) {
                mStringMessage = mGetLanguage.getSorryproductoutofstock();
            }
            new SweetAlertDialog(mainActivity)
                    .setContentText(mStringMessage + "\n" + getString(R.string.fragment_cart_remove_unavailable))
                    .setConfirmText(mGetLanguage.getYes())
                    .setCancelText(mGetLanguage.getNo())
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // Both single-line ids are cleared so the request uses the list built
                            // from mArrayListCart instead.
                            mStringDeleteProductId = "";
                            mStringDeleteItemId = "";
                            mJSONArrayDeleteProducts = CommonClass.CreateJSONData(mArrayListCart);
                            deleteCart();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
            return false;
        }
        // Checked after the per-line test: a cart-level error from the last answer blocks checkout
        // and shows its message.
        if (mServerResponseVOCart != null && mServerResponseVOCart.getErrorCount() != null
                && !mServerResponseVOCart.getErrorCount().equalsIgnoreCase("0")
                && mServerResponseVOCart.getErrorMessage() != null && !mServerResponseVOCart.getErrorMessage().equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(mServerResponseVOCart.getErrorMessage()).show(mainActivity);
            return false;
        }
        // A cart waiting for approval cannot be ordered; the server's pending message is shown
        // instead.
        if (mServerResponseVOCart != null && mServerResponseVOCart.getIs_pending_for_approval() != null
                && mServerResponseVOCart.getIs_pending_for_approval().equalsIgnoreCase("1")) {
            Snackbar.with(mainActivity).text(mServerResponseVOCart.getPending_for_approval_msg()).show(mainActivity);
            return false;
        }
        // A guest goes to the login screen, opened in mid-flow and given the guest's id, instead
        // of the review page.
        if (isGuest()) {
            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
            Bundle mBundle = new Bundle();
            mBundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
            mBundle.putString(getString(R.string.app_name), getUserId());
            mFragmentLoginScreen.setArguments(mBundle);
            mainActivity.addFragment(mFragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
            return false;
        }
        // the review page reads the cart from here
        CommonClass.SaveCartData(mainActivity, Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY, mArrayListCart);
        Tags.bln_Update_Review_Page_Call_GetcartAPI = false;
        return true;
    }

    /**
     * Coupons use the same gate as the checkout, so a guest, an unsettled cart or refused lines
     * never reach the coupon screen.
     */
    private void openCoupons() {
        if (!canCheckout()) {
            return;
        }
        TaxChargeVO2 mTaxChargeVO2 = new TaxChargeVO2();
        mTaxChargeVO2.setCounponlistTypeVOS(getCoupons());
        // The coupon screen reads the total from a static field rather than from its arguments, so
        // it must be set before the fragment is added.
        FragmentCouponCode.grandTotal = mDoubleGrandTotal;
        FragmentCouponCode mFragmentCouponCode = new FragmentCouponCode();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("coupon_code", mTaxChargeVO2);
        mFragmentCouponCode.setArguments(mBundle);
        mainActivity.addFragment(mFragmentCouponCode, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentCouponCode.getClass().getName());
    }

    /**
     * Goes on to the order review: delivery, store pickup, or a choice when the store offers both.
     */
    private void checkout() {
        if (!canCheckout()) {
            return;
        }
        // The store's delivery mode is read from shared preferences.
        String mStringDeliveryType = mainActivity.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE)
                .getString(Tags.TAG_SHARED_DELIVERY_TYPE, "");
        // Both the numeric and the word form are accepted: "2" or "pickup" opens pickup, and "3"
        // or "both" asks. Anything else, including a missing value, opens delivery.
        if (mStringDeliveryType.equalsIgnoreCase("2") || mStringDeliveryType.equalsIgnoreCase("pickup")) {
            openReview(false);
        } else if (mStringDeliveryType.equalsIgnoreCase("3") || mStringDeliveryType.equalsIgnoreCase("both")) {
            chooseDeliveryType();
        } else {
            openReview(true);
        }
    }

    private void chooseDeliveryType() {
        // Reuses the country picker layout with its search field hidden, as a two-row list: row 0
        // opens delivery and row 1 opens pickup.
        final Dialog mDialog = new Dialog(mainActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_country);
        TextView mTextViewTitle = (TextView) mDialog.findViewById(R.id.dialog_country_title);
        EditText mEditTextSearch = (EditText) mDialog.findViewById(R.id.dialog_country_autocomplettext);
        ListView mListViewTypes = (ListView) mDialog.findViewById(R.id.dialog_country_listview);
        mTextViewTitle.setText(mGetLanguage.getPlease_select_delivery());
        mEditTextSearch.setVisibility(View.GONE);
        ArrayList<String> mArrayListTypes = new ArrayList<>();
        mArrayListTypes.add(mGetLanguage.getDeliveryaddress());
        mArrayListTypes.add(mGetLanguage.getPickupaddress());
        mListViewTypes.setAdapter(new ArrayAdapter<String>(mainActivity, R.layout.row_title, R.id.row_name_textview_name, mArrayListTypes));
        mListViewTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mDialog.dismiss();
                openReview(position == 0);
            }
        });
        mDialog.show();
    }

    private void openReview(boolean isDelivery) {
        // The static flag is raised before either review screen opens.
        Tags.bln_DeliverySlotData = true;
        Bundle mBundle = new Bundle();
        mBundle.putDouble(Tags.CART_TOTAL, mDoubleGrandTotal);
        // Empty coordinates are passed; the review screens get the location from elsewhere.
        mBundle.putString(Tags.latitude, "");
        mBundle.putString(Tags.longitude, "");
        if (isDelivery) {
            mBundle.putString(Tags.DELIVERY_TYPE, getString(R.string.key_delivery));
            FragmentProductReview mFragmentProductReview = new FragmentProductReview();
            mFragmentProductReview.setArguments(mBundle);
            mainActivity.addFragment(mFragmentProductReview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductReview.getClass().getName());
        } else {
            mBundle.putString(Tags.DELIVERY_TYPE, getString(R.string.fragment_cart_key_pickup));
            // Pickup does not open at once: the points are fetched first and the screen opens only
            // when the local copy holds at least one.
            loadPickupPoints(mBundle);
        }
    }

    /**
     * The pickup review reads the store's pickup points and the chosen one from the local copy:
     * they are fetched first, the first point is the chosen one until another is.
     */
    private void loadPickupPoints(final Bundle mBundle) {
        getLoaderManager().restartLoader(LOADER_PICKUP_POINTS, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new PickupPointsData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(LOADER_PICKUP_POINTS);
                // The test reads the local copy, so if the fetch failed but points were stored
                // earlier, the pickup review still opens with those.
                if (mDBService.getStoreAddressData(mainActivity).size() == 0) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    return;
                }
                FragmentProductReviewPickup mFragmentProductReviewPickup = new FragmentProductReviewPickup();
                mFragmentProductReviewPickup.setArguments(mBundle);
                mainActivity.addFragment(mFragmentProductReviewPickup, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductReviewPickup.getClass().getName());
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Fetches the pickup points for the user's email and stores them in the local copy. Missing
     * fields in a point become empty strings through optString. Any failure is printed and leaves
     * the stored points and selection untouched.
     */
    public class PickupPointsData extends TaskExecutor {

        protected PickupPointsData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new PickupAddressService("", "", "", "", getUserEmail()));
                JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + PickupAddressWebservice, requestJSON);
                JSONArray mJSONArray = mJSONObjectResponse.getJSONObject("data").getJSONArray("details");
                ArrayList<StoreAddressVO> mArrayList = new ArrayList<>();
                for (int i = 0; i < mJSONArray.length(); i++) {
                    JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                    StoreAddressVO storeAddressVO = new StoreAddressVO();
                    storeAddressVO.setPickup_id(mJSONObject.optString("pickup_id"));
                    storeAddressVO.setStore_name(mJSONObject.optString("store_name"));
                    storeAddressVO.setStreet(mJSONObject.optString("street"));
                    storeAddressVO.setCity(mJSONObject.optString("city"));
                    storeAddressVO.setRegion_id(mJSONObject.optString("region_id"));
                    storeAddressVO.setRegion_name(mJSONObject.optString("region_name"));
                    storeAddressVO.setCountry_id(mJSONObject.optString("country_id"));
                    storeAddressVO.setCountry_name(mJSONObject.optString("country_name"));
                    storeAddressVO.setTelephone(mJSONObject.optString("telephone"));
                    storeAddressVO.setPostcode(mJSONObject.optString("postcode"));
                    storeAddressVO.setEmail(mJSONObject.optString("email"));
                    storeAddressVO.setLattitude(mJSONObject.optString("latitude"));
                    storeAddressVO.setLongitude(mJSONObject.optString("longitude"));
                    mArrayList.add(storeAddressVO);
                }
                mDBService.insertStoreAddress(mainActivity, mArrayList);
                SharedPreferences mSharedPreferencesSelected = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
                // The saved pickup id defaults to 0. When no stored point has that id, the first
                // fetched point becomes the selection; a non-numeric id there throws and leaves
                // the selection unset.
                int mIntPickupId = mSharedPreferencesSelected.getInt("pickupaddress", 0);
                if (mArrayList.size() > 0 && mDBService.getStoreSingleAddressData(mainActivity, mIntPickupId).size() == 0) {
                    mSharedPreferencesSelected.edit().putInt("pickupaddress", Integer.parseInt(mArrayList.get(0).getPickup_id())).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // ***************************************************** Rows ************************************************************//

    static class ViewHolder {
        ImageView mImageViewProduct, mImageViewDelete;
        TextView mTextViewName, mTextViewAttribute, mTextViewPrice, mTextViewTotal, mTextViewSaving,
                mTextViewMinus, mTextViewQty, mTextViewPlus, mTextViewMessage;
    }

    /**
     * The adapter draws from the same list object as the fragment, so clearing and refilling
     * mArrayListCart followed by notifyDataSetChanged is enough to redraw.
     */
    public class MyBaseAdapter extends ArrayAdapter<ProductDetailVO> {
        ArrayList<ProductDetailVO> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<ProductDetailVO> arrayList) {
            super(context, resource, arrayList);
            this.mArrayList = arrayList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled by the ListView, so every view below must be set in both branches;
            // a view left untouched would keep the values of the line drawn there before.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.fragment_cart_row, parent, false);
                holder = new ViewHolder();
                holder.mImageViewProduct = (ImageView) convertView.findViewById(R.id.fragment_cart_row_imageview_main);
                holder.mImageViewDelete = (ImageView) convertView.findViewById(R.id.fragment_cart_row_imageview_delete);
                holder.mTextViewName = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_name);
                holder.mTextViewAttribute = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_attribute);
                holder.mTextViewPrice = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_price);
                holder.mTextViewTotal = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_total);
                holder.mTextViewSaving = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_saving);
                holder.mTextViewMinus = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_minus);
                holder.mTextViewQty = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_qty);
                holder.mTextViewPlus = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_plus);
                holder.mTextViewMessage = (TextView) convertView.findViewById(R.id.fragment_cart_row_textview_msg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ProductDetailVO productDetailVO = mArrayList.get(position);

            // Glide shows the placeholder until the product image loads.
            Glide.with(mainActivity).load(productDetailVO.getImage()).placeholder(R.drawable.bg_placeholder).into(holder.mImageViewProduct);
            holder.mTextViewName.setText(productDetailVO.getProduct_name());

            // A null attribute text is treated as empty and hides the view.
            String mStringAttribute = productDetailVO.getAttribute_string() == null ? "" : productDetailVO.getAttribute_string();
            holder.mTextViewAttribute.setText(mStringAttribute);
            holder.mTextViewAttribute.setVisibility(mStringAttribute.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);

            // The row uses the same unit price as the totals in showCart, so the row totals always
            // add up to the subtotal. Example: 85 at quantity 2 shows 85 and 170.
            double selectedPrice = getSelectedPrice(productDetailVO);
            holder.mTextViewPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            holder.mTextViewTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice * productDetailVO.getSelectedQuantity(), mADoubleCurrencyRate, "##,###,##0.##"));
            holder.mTextViewQty.setText(formatQty(productDetailVO.getSelectedQuantity()));

            double saving = getSaving(productDetailVO) * productDetailVO.getSelectedQuantity();
            if (Tags.bln_ShowProductWise_YourSavingLabel_CartPage && saving > 0) {
                holder.mTextViewSaving.setVisibility(View.VISIBLE);
                holder.mTextViewSaving.setText(mGetLanguage.getTotalsavings() + " " + Utility.getDecimalFormateForCheckout(mainActivity, saving, mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                holder.mTextViewSaving.setVisibility(View.GONE);
            }

            // The per-line message shows only for a refused line that carries text; the same lines
            // are picked out by getUnavailableLines at checkout.
            if (productDetailVO.getCart_status() != null && productDetailVO.getCart_status().equalsIgnoreCase("0")
                    && productDetailVO.getCart_msg() != null && !productDetailVO.getCart_msg().equalsIgnoreCase("")) {
                holder.mTextViewMessage.setVisibility(View.VISIBLE);
                holder.mTextViewMessage.setText(productDetailVO.getCart_msg());
            } else {
                holder.mTextViewMessage.setVisibility(View.GONE);
            }

            // The listeners are set again on each bind because a recycled row now stands for a
            // different position.
            holder.mTextViewMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeQuantity(position, false);
                }
            });
            holder.mTextViewPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeQuantity(position, true);
                }
            });
            holder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmRemove(position);
                }
            });
            // Tapping the row body opens the product page by SKU and id, flagged as opened from an
            // order.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                    Bundle mBundle = new Bundle();
                    mBundle.putString(Tags.Sku_id, productDetailVO.getSku());
                    mBundle.putString(Tags.Product_id, productDetailVO.getProductId());
                    mBundle.putBoolean(Tags.isFromOrder, true);
                    mBundle.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductDetails.setArguments(mBundle);
                    mainActivity.addFragment(mFragmentProductDetails, true, 4097, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                }
            });
            return convertView;
        }
    }
}
