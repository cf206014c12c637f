/*
 * Loads the signed in customer's cart and saved addresses from the backend in one background task,
 * lists each cart line with its total and a grand total, and picks the delivery address to show.
 * The loader's ExpressCheckoutExecutor writes both answers into fields of the fragment;
 * onLoadFinished copies them into mArrayListCart and mArrayListAddress, then showCart and
 * showAddress redraw the page. Proceeding goes through proceed and openReview, which depend on
 * those lists: an empty cart stops there, and a delivery without a selected address sends the
 * customer to the address screens. Addresses the backend returns are also written to the local
 * database.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.GetAllAddressService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllCartService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.Login.NewLogin_First;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.util.ArrayList;

/**
 * Quick checkout from the product details page ("buy now"): the product was just added to the cart;
 * this page shows the cart from the backend and the delivery address, and goes straight to the order
 * review (FragmentProductReview, or FragmentProductReviewPickup for a store pickup) without the cart page,
 * or to FragmentAddAddress when the customer has no address yet.
 */
public class FragmentExpressCheckout extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "25";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private DBService mDbService;
    /**
     * Raw answers of the cart and address calls. ExpressCheckoutExecutor writes them on the
     * loader, and onLoadFinished reads them once per load.
     */
    private ServerResponseVO mServerResponseVOCart, mServerResponseVOAddress;

    private TextView mTextViewAddressTitle, mTextViewAddress, mTextViewChangeAddress, mTextViewItemsTitle, mTextViewTotal,
            mTextViewNoData, mTextViewProceed;
    private LinearLayout mLinearLayoutItems;

    /**
     * Cart lines and addresses of the last successful load. proceed, openReview and
     * openAddressScreen decide from these lists, so the lists stay empty until the first load
     * finishes.
     */
    private ArrayList<ProductDetailVO> mArrayListCart;
    private ArrayList<UserDetailsVO> mArrayListAddress;
    /**
     * Address shown on the page and required before a delivery review. It is null when the
     * customer has no address.
     */
    private UserDetailsVO mUserDetailsVOSelected;
    /**
     * The cart total is the sum of the line totals computed in showCart and is passed on as
     * Tags.CART_TOTAL. The currency rate stays 1 unless onCreate reads a stored rate.
     */
    private double mDoubleCartTotal = 0, mDoubleCurrencyRate = 1;
    /**
     * Set when a load finishes, so doWork only reloads after the page has had data. Until then,
     * the load started in onCreateView is still running.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast makes MainActivity the only host this fragment can run in.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mDbService = new DBService();
        mArrayListCart = new ArrayList<>();
        mArrayListAddress = new ArrayList<>();
        SharedPreferences mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mDoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_express_checkout, container, false);
        // Language strings and the stored login are read again each time the view is created,
        // replacing the empty GetLanguage made in onCreate.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewAddressTitle = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_address_title);
        mTextViewAddressTitle.setText(mGetLanguage.getDeliveryaddress());
        mTextViewAddress = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_address);
        mTextViewChangeAddress = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_change_address);
        mTextViewItemsTitle = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_items_title);
        mTextViewItemsTitle.setText(mGetLanguage.getRevieworder());
        mLinearLayoutItems = (LinearLayout) fragmentView.findViewById(R.id.fragment_express_checkout_linear_items);
        mTextViewTotal = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_total);
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mTextViewProceed = (TextView) fragmentView.findViewById(R.id.fragment_express_checkout_textview_proceed);
        mTextViewProceed.setText(mGetLanguage.getProceedtopay());

        mTextViewChangeAddress.setOnClickListener(this);
        mTextViewProceed.setOnClickListener(this);
        ClickGuard.guard(mTextViewProceed, mTextViewChangeAddress);
        // The load starts together with the view, so the first data does not wait for doWork.
        loadCheckout();
        return fragmentView;
    }

    public void onResumeData() {
        // INVISIBLE hides the options bar but keeps its space in the layout. FragmentLoginScreen
        // sets the toolbar GONE, so the toolbar is made visible again each time this page resumes.
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown again after an address was added or chosen: cart and addresses are read again.
     */
    @Override
    public void doWork() {
        onResumeData();
        // Before the first load has finished, no second load is started on top of it.
        if (isLoaded) {
            loadCheckout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onClick(View view) {
        // While offline, neither action runs; only the message is shown.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (view.getId() == R.id.fragment_express_checkout_textview_change_address) {
            openAddressScreen();
        } else if (view.getId() == R.id.fragment_express_checkout_textview_proceed) {
            proceed();
        }
    }

    private void openAddressScreen() {
        // With no address at all, the add screen opens directly, with flags saying this is not an
        // edit and not opened from the menu or the map. Otherwise the customer picks from the
        // saved list.
        if (mArrayListAddress.size() == 0) {
            FragmentAddAddress mFragmentAddAddress = new FragmentAddAddress();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Tags.isFromEdit, false);
            bundle.putBoolean("fromMenu", false);
            bundle.putBoolean("fromGoogleMap", false);
            mFragmentAddAddress.setArguments(bundle);
            mainActivity.addFragment(mFragmentAddAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentAddAddress.getClass().getName());
        } else {
            FragmentChangeAddress mFragmentChangeAddress = new FragmentChangeAddress();
            mainActivity.addFragment(mFragmentChangeAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentChangeAddress.getClass().getName());
        }
    }

    /**
     * On to the order review with the cart just read: a guest signs in (or registers as a guest) first;
     * then delivery to the chosen address, store pickup, or the customer's choice when the store offers both.
     */
    private void proceed() {
        // mArrayListCart holds the last loaded cart, so this also stops when no load has delivered
        // a cart yet.
        if (mArrayListCart.size() == 0) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNodatafound()).show(mainActivity);
            return;
        }
        // is_active "2" marks a guest session, as FragmentLoginScreen also treats it, so the guest
        // signs in first. bln_GuestCheckoutBtnDisplay_Not is cleared so the login screen can offer
        // its guest checkout entry. IS_FROM_MIDDLE makes finishLogin return to this page
        // afterwards.
        if (mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null
                && mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
            bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
            mFragmentLoginScreen.setArguments(bundle);
            mainActivity.addFragment(mFragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
            return;
        }
        // Store delivery setting. "2" or "pickup" means pickup only, "3" or "both" lets the
        // customer choose, and any other value means delivery.
        String mStringDeliveryType = mainActivity.getSharedPreferences("SHARED_PREFRENCE_DELIVERY_TYPE", Context.MODE_PRIVATE)
                .getString(Tags.TAG_SHARED_DELIVERY_TYPE, "");
        if (mStringDeliveryType.equalsIgnoreCase("2") || mStringDeliveryType.equalsIgnoreCase("pickup")) {
            openReview(false);
        } else if (mStringDeliveryType.equalsIgnoreCase("3") || mStringDeliveryType.equalsIgnoreCase("both")) {
            // The picker rows are added in this order, so position 0 is delivery and position 1 is
            // pickup. For example, picking the second row calls openReview(false).
            ArrayList<String> mArrayListTypes = new ArrayList<>();
            mArrayListTypes.add(mGetLanguage.getDeliveryaddress());
            mArrayListTypes.add(mGetLanguage.getPickupaddress());
            NewLogin_First.showPicker(mainActivity, mGetLanguage.getPlease_select_delivery(), mArrayListTypes, false,
                    new NewLogin_First.PickerListener() {
                        @Override
                        public void onPicked(String value, int position) {
                            openReview(position == 0);
                        }
                    });
        } else {
            openReview(true);
        }
    }

    private void openReview(boolean isDelivery) {
        // Pickup needs no address, so only a delivery checks mUserDetailsVOSelected. Without one,
        // the customer is sent to add or choose an address and the review screen is not opened.
        if (isDelivery && mUserDetailsVOSelected == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getAdddeliveryaddress()).show(mainActivity);
            openAddressScreen();
            return;
        }
        // The cart just loaded is stored under the cart page keys, and the static flags are set,
        // before the review screen is created. The bundle itself carries only the total, the
        // location and the delivery type.
        CommonClass.SaveCartData(mainActivity, Tags.TAG_UPDATE_CART_DATA_CART_PAGE, Tags.TAG_UPDATE_CART_DATA_CART_PAGE_KEY, mArrayListCart);
        Tags.bln_Update_Review_Page_Call_GetcartAPI = false;
        Tags.bln_DeliverySlotData = true;

        Bundle bundle = new Bundle();
        bundle.putDouble(Tags.CART_TOTAL, mDoubleCartTotal);
        bundle.putString(Tags.latitude, "");
        bundle.putString(Tags.longitude, "");
        // Delivery and pickup open different review screens, and each is told its type by a string
        // resource.
        if (isDelivery) {
            bundle.putString(Tags.DELIVERY_TYPE, getString(R.string.key_delivery));
            FragmentProductReview mFragmentProductReview = new FragmentProductReview();
            mFragmentProductReview.setArguments(bundle);
            mainActivity.addFragment(mFragmentProductReview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductReview.getClass().getName());
        } else {
            bundle.putString(Tags.DELIVERY_TYPE, getString(R.string.account_key_pickup));
            FragmentProductReviewPickup mFragmentProductReviewPickup = new FragmentProductReviewPickup();
            mFragmentProductReviewPickup.setArguments(bundle);
            mainActivity.addFragment(mFragmentProductReviewPickup, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    mFragmentProductReviewPickup.getClass().getName());
        }
    }

    public void loadCheckout() {
        // When offline, the page keeps what it showed and isLoaded is unchanged.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // Loader id 0 is restarted, so a reload replaces any task still running. The callbacks
        // destroy the loader when done, so a finished result is not delivered again when the
        // fragment restarts.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ExpressCheckoutExecutor(mainActivity, null));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // Results that arrive after the fragment was removed are dropped.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // isLoaded is set before the checks, so even a failed load lets doWork try
                    // again later.
                    isLoaded = true;
                    // Without a cart answer, both lists and the page stay as they were.
                    if (mServerResponseVOCart == null || mServerResponseVOCart.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        return;
                    }
                    mArrayListCart.clear();
                    // A status other than "1", or data that is not a list, leaves the cart empty,
                    // and showCart then shows the no data text.
                    if (mServerResponseVOCart.getStatus().equalsIgnoreCase("1") && mServerResponseVOCart.getData() instanceof ArrayList) {
                        mArrayListCart.addAll((ArrayList<ProductDetailVO>) mServerResponseVOCart.getData());
                    }
                    mArrayListAddress.clear();
                    // A missing or failed address answer leaves the list empty, and showAddress
                    // then offers to add an address. A good answer is also handed to DBService for
                    // the local database.
                    if (mServerResponseVOAddress != null && mServerResponseVOAddress.getStatus() != null
                            && mServerResponseVOAddress.getStatus().equalsIgnoreCase("1") && mServerResponseVOAddress.getData() != null) {
                        mArrayListAddress.addAll((ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData());
                        mDbService.insertAllAddress(mainActivity, mArrayListAddress);
                    }
                    // The cart is drawn first, then the address. showAddress sets
                    // mUserDetailsVOSelected, which openReview checks.
                    showCart();
                    showAddress();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    private void showCart() {
        // Rows and total are rebuilt from scratch on each load, so repeated loads neither stack
        // rows nor add to the previous total.
        mLinearLayoutItems.removeAllViews();
        mDoubleCartTotal = 0;
        if (mArrayListCart.size() == 0) {
            mTextViewNoData.setVisibility(View.VISIBLE);
            mTextViewTotal.setText("");
            return;
        }
        mTextViewNoData.setVisibility(View.GONE);
        for (ProductDetailVO mProductDetailVO : mArrayListCart) {
            // The unit price is the special price when it is above zero, else the regular price,
            // plus the custom option price. For example, special 8, regular 10, option 1.5 and
            // quantity 2 give 9.5 × 2 = 19 for the line.
            double mDoubleUnitPrice = (mProductDetailVO.getSpecialPrice() > 0 ? mProductDetailVO.getSpecialPrice() : mProductDetailVO.getEachPrice())
                    + mProductDetailVO.getCustonoptionPrice();
            double mDoubleLineTotal = mDoubleUnitPrice * mProductDetailVO.getSelectedQuantity();
            mDoubleCartTotal += mDoubleLineTotal;

            // Whole quantities print without decimals, so 2.0 shows as "2". Others, such as 1.5,
            // go through CommonClass.decimalFormat.
            String mStringQty = mProductDetailVO.getSelectedQuantity() % 1 == 0
                    ? String.valueOf((int) mProductDetailVO.getSelectedQuantity())
                    : CommonClass.decimalFormat().format(mProductDetailVO.getSelectedQuantity());
            TextView mTextViewLine = new TextView(mainActivity);
            // The variant text gets its own line only when there is one.
            String mStringVariant = mProductDetailVO.getAttribute_string() == null || mProductDetailVO.getAttribute_string().equalsIgnoreCase("")
                    ? "" : "\n" + mProductDetailVO.getAttribute_string();
            // The %1$s placeholder of the quantity label is replaced by the quantity. The line
            // total is formatted with the stored currency rate and the pattern.
            mTextViewLine.setText(mProductDetailVO.getProduct_name() + mStringVariant + "\n"
                    + mGetLanguage.getQtyvalue().replace("%1$s", getString(R.string.dynamic_val, mStringQty)) + "   "
                    + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleLineTotal, mDoubleCurrencyRate, "##,###,##0.##"));
            mTextViewLine.setTextColor(getResources().getColor(R.color.black));
            // 8 dp of vertical padding is converted to pixels; at density 2 that is 16 px.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            mTextViewLine.setPadding(0, padding, 0, padding);
            mLinearLayoutItems.addView(mTextViewLine);
        }
        mTextViewTotal.setText(mGetLanguage.getGranttotal() + " " + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCartTotal,
                mDoubleCurrencyRate, "##,###,##0.##"));
    }

    /**
     * The address chosen before (FragmentChangeAddress / FragmentAddAddress keep its id), else the
     * default one, else the first.
     */
    private void showAddress() {
        // Cleared first, so a reload that finds no address does not keep the previous one.
        mUserDetailsVOSelected = null;
        // The selected id is kept as an int under Tags.USER_FIRST_NAME in its own preferences
        // file, 0 when none is stored. It is compared as text with each address id.
        int mIntSelectedId = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0).getInt(Tags.USER_FIRST_NAME, 0);
        // A later match overwrites an earlier one, so with duplicate ids the last one is used.
        for (UserDetailsVO mUserDetailsVO : mArrayListAddress) {
            if (String.valueOf(mIntSelectedId).equals(mUserDetailsVO.getAddress_id())) {
                mUserDetailsVOSelected = mUserDetailsVO;
            }
        }
        // This only takes effect when no stored id matched: the first address whose is_default is
        // "1" is used.
        for (UserDetailsVO mUserDetailsVO : mArrayListAddress) {
            if (mUserDetailsVOSelected == null && mUserDetailsVO.getIs_default().equalsIgnoreCase("1")) {
                mUserDetailsVOSelected = mUserDetailsVO;
            }
        }
        // For example, with stored id 12 not in the list and no default address, the first address
        // is used.
        if (mUserDetailsVOSelected == null && mArrayListAddress.size() > 0) {
            mUserDetailsVOSelected = mArrayListAddress.get(0);
        }

        if (mUserDetailsVOSelected == null) {
            mTextViewAddress.setText(mGetLanguage.getNoaddressfound());
            mTextViewChangeAddress.setText(mGetLanguage.getAddaddress());
            return;
        }
        // The chosen id is written back so the next load picks the same address. An id that is not
        // a number is only logged, and the stored id stays as it was.
        try {
            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0).edit()
                    .putInt(Tags.USER_FIRST_NAME, Integer.parseInt(mUserDetailsVOSelected.getAddress_id())).commit();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append(mUserDetailsVOSelected.getApp_user_firstname()).append(" ").append(mUserDetailsVOSelected.getApp_user_lastname());
        mStringBuilder.append("\n").append(mUserDetailsVOSelected.getApp_user_address1());
        // The second address line and the state name are added only when not empty.
        if (!mUserDetailsVOSelected.getApp_user_address2().equalsIgnoreCase("")) {
            mStringBuilder.append("\n").append(mUserDetailsVOSelected.getApp_user_address2());
        }
        // The text reads: name, address lines, "city - zip, state, country", then mobile.
        mStringBuilder.append("\n").append(mUserDetailsVOSelected.getApp_user_city_id()).append(" - ").append(mUserDetailsVOSelected.getApp_user_zip_id());
        if (!mUserDetailsVOSelected.getApp_user_state_name().equalsIgnoreCase("")) {
            mStringBuilder.append(", ").append(mUserDetailsVOSelected.getApp_user_state_name());
        }
        mStringBuilder.append(", ").append(mUserDetailsVOSelected.getCountry_name());
        mStringBuilder.append("\n").append(mUserDetailsVOSelected.getApp_user_mobileno());
        mTextViewAddress.setText(mStringBuilder.toString());
        // With an address, the link reads Change; without one it reads Add address, as set above.
        mTextViewChangeAddress.setText(mGetLanguage.getChange());
    }

    /**
     * Runs the cart call and then the address call for the stored user id and email. Results go
     * into the fragment's fields, and the return value is always null.
     */
    public class ExpressCheckoutExecutor extends TaskExecutor {
        protected ExpressCheckoutExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Any exception, such as one from a missing stored user, is printed and leaves both
            // answer fields as they were. On a first load, the cart answer is then null and
            // onLoadFinished shows the server error.
            try {
                String mStringUserId = mGetLoginData.getData().getUser().getQes_app_user_id();
                String mStringEmail = mGetLoginData.getData().getUser().getApp_user_email();
                mServerResponseVOCart = new GetAllCartService().getAllCart(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetAllCartWebservice,
                        mStringUserId, mStringEmail);
                mServerResponseVOAddress = new GetAllAddressService().getAllAddress(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, mStringUserId, mStringEmail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
