/*
 * Shows one product return, fetched from the server, and lets the user cancel it or open its
 * message thread. onCreate reads the return, order and product ids from the arguments, and
 * onCreateView binds the views, localized labels, login data and button handlers. When doWork
 * runs, onResumeData starts a loader whose GetReturnDetail task stores the server reply in
 * mGetOrderData; on success the reply's detail becomes index 0 of mArrayListMyOrders and
 * fillOrderData fills the header, product list and image strip. The buttons and the product
 * adapter read that index-0 entry, so they depend on a completed load.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReturnDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCancelReturnService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReturnDetailService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollviewImage;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalImageAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Screen fragment for one return's details; it also serves as the BundleInterface, whose getBundle
 * gives no bundle.
 */
public class FragmentReturnDetails extends NonCartFragment implements BundleInterface {

    private MainActivity mainActivity;
    /**
     * Fixed identifier string for this fragment, kept as given.
     */
    public static final String FRAGMENT_ID = "23";
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    private SharedPreferences mSharedPreferencesCurrencyBase, mSharedPreferencesCurrencyValue;
    private View fragmentView = null;

    Bundle mBundle;
    ListView mListViewMyOrderDetails;

    TextInputLayout mTextInputLayout;
    EditText mEditTextConsignment;

    private GetLoginData mGetLoginData;
    private String mStringConsignment = "";
    /**
     * Ids read from the fragment arguments in onCreate; they stay empty strings when no arguments
     * exist, and become null when a key is missing. The detail and cancel requests use them.
     */
    private String mStringReturnId = "", mStringProductId = "", mStringOrderId = "";
    private RelativeLayout mRelativeLayoutMain;
    private LinearLayout mLinearLayoutConsignmentNo, mLinearLayoutSendMessage, mLinearLayoutCancel, mLinearLayoutBoth, mLinearLayoutSendMessageOne, mLinearLayoutImageMain;
    /**
     * Last reply of the return-detail request. The background task replaces it, and the loader
     * callback and the send-message buttons read it.
     */
    private GetReturnDetailsData mGetOrderData;

    TextView mTextViewOrderId, mTextViewStatus, mTextViewPackage, mTextViewResolution, mTextViewCreatedOn,
            mTextViewOrderLable, mTextViewStatusLable, mTextViewPackageCondition, mTextViewResolutionType, mTextViewAdditionalInfoLable, mTextViewConsignmentNo,
            mTextViewItemsRMA, mTextViewAdditionalImages, mTextViewSendMessage, mTextViewCreatedOnLable, mTextViewReturnCancel, mTextViewAdditionalInfo,
            mTextViewAdminConsignment;

    /**
     * Holds the single loaded return detail at index 0 after a successful load. It is cleared
     * before each add, so it never holds more than one entry.
     */
    ArrayList<GetReturnDetailsData.ReturnDetail> mArrayListMyOrders;
    /**
     * Product rows shown by MyBaseAdapter, which keeps this same list object, so refilling it in
     * place changes what the adapter shows.
     */
    ArrayList<GetReturnDetailsData.ItemList> mArrayListItemList;
    ArrayList<GetReturnDetailsData.Image> mArrayListImageArrayList;

    /**
     * Progress dialog shown only by the cancel task and dismissed both when that task ends and
     * when the detail loader finishes.
     */
    TransparentProgressDialog mProgressDialog;

    private MyBaseAdapter mBaseAdapter;
    private String mStringCurrencyBase = "";
    private String mStringCurrencySymbolFinal = "";

    /**
     * Field with no reads or writes in this class.
     */
    int result = 0;
    /**
     * Reply of the cancel request, written on the background thread and read in onPostExecute.
     */
    ServerResponseVO mServerResponseVOCancel;
    /**
     * Currency rate taken from shared preferences in onCreateView; it stays 0.0 when a base is
     * stored but no rate is.
     */
    double mADoubleCurrencyRate = 0.0;

    /**
     * Empty public constructor, needed because the framework recreates fragments through it.
     */
    public FragmentReturnDetails() {

    }

    public static FragmentReturnDetails newInstance() {
        FragmentReturnDetails fragmentReturnDetails = new FragmentReturnDetails();
        return fragmentReturnDetails;
    }

    /**
     * Entry point used by the host to refresh this screen; it reloads the return and shows the
     * toolbar items.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Sets up helpers and empty lists before any view exists, so later callbacks never see null
     * collections.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Later calls such as addFragment and the toolbar fields need the host to be MainActivity,
        // and this cast fails with any other host.
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetOrderData = new GetReturnDetailsData();
        mArrayListMyOrders = new ArrayList<>();
        mArrayListItemList = new ArrayList<>();
        mArrayListImageArrayList = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // The caller passes the identifiers under the keys returnid, orderid and productid; all
        // three go to the detail request.
        mBundle = getArguments();
        if (mBundle != null) {
            mStringReturnId = mBundle.getString("returnid");
            mStringOrderId = mBundle.getString("orderid");
            mStringProductId = mBundle.getString("productid");
        }

    }

    /**
     * Inflates the layout, sets every label from the localized language data, reads currency
     * preferences and wires the three buttons.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_return_detail, container, false);

        // Replaces the blank language object created in onCreate with the stored one, so every
        // label below and all later snackbars use its strings.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewOrderLable = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_order_lable);
        mTextViewOrderLable.setText(mGetLanguage.getOrderonly());
        mTextViewStatusLable = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_status_lable);
        mTextViewStatusLable.setText(mGetLanguage.getStatuonly());
        mTextViewPackageCondition = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_package_lable);
        mTextViewPackageCondition.setText(mGetLanguage.getPakagecondition());
        mTextViewResolutionType = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_resolution_lable);
        mTextViewResolutionType.setText(mGetLanguage.getResolutiontype());
        mTextViewAdditionalInfoLable = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_info_lable);
        mTextViewAdditionalInfoLable.setText(mGetLanguage.getAddadditionalinfo());
        mTextViewConsignmentNo = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_admin_consignment_no_lable);
        mTextViewConsignmentNo.setText(mGetLanguage.getAdminconsignment());
        mTextViewItemsRMA = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_products);
        mTextViewItemsRMA.setText(mGetLanguage.getItemsrequestedrma());
        mTextViewAdditionalImages = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_images);
        mTextViewAdditionalImages.setText(mGetLanguage.getAdditionalimages());
        mTextViewSendMessage = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_sendmessage_one);
        mTextViewSendMessage.setText(mGetLanguage.getSendmessage());
        mTextViewReturnCancel = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_cancel);
        mTextViewReturnCancel.setText(mGetLanguage.getReturncancel());
        mTextViewCreatedOnLable = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_created_lable);
        mTextViewCreatedOnLable.setText(mGetLanguage.getCreatedon());

        mTextInputLayout = (TextInputLayout) fragmentView.findViewById(R.id.fragment_return_form_relative_reason);
        mTextInputLayout.setHint(mGetLanguage.getConsignmentmandatory());
        mEditTextConsignment = (EditText) fragmentView.findViewById(R.id.fragment_return_form_edittext_reason);

        mListViewMyOrderDetails = (ListView) fragmentView.findViewById(R.id.fragment_return_detail_listview);
        mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_return_detail_relative_top);
        mTextViewOrderId = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_order_number);
        mTextViewStatus = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_status);
        mTextViewPackage = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_package_condition);
        mTextViewResolution = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_resolution_type);
        mTextViewCreatedOn = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_createdon);
        mTextViewAdditionalInfo = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_additional_info);
        mTextViewAdminConsignment = (TextView) fragmentView.findViewById(R.id.fragment_return_detail_textview_admin_consignment_no);

        mLinearLayoutConsignmentNo = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_consignment_no);
        mLinearLayoutSendMessage = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_sendmessage);
        mLinearLayoutCancel = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_cancel);
        mLinearLayoutSendMessageOne = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_sendmessageone);
        mLinearLayoutBoth = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_both_buttons);
        mLinearLayoutImageMain = (LinearLayout) fragmentView.findViewById(R.id.fragment_return_detail_linear_images);

        // Login data supplies the user email sent with both the detail and the cancel requests.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // Rate rule: with no stored base the rate starts at 1, and a non-empty stored rate string
        // then overrides it through parseDouble.
        mSharedPreferencesCurrencyBase = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", 0);
        mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");
        if (mStringCurrencyBase.equalsIgnoreCase("")) {
            mADoubleCurrencyRate = 1;
        }

        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
        }

        // Cancel first asks for confirmation; only the dialog's confirm button starts the cancel
        // request.
        mLinearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCancelReturn();
            }
        });

        // Opens the message list for this return. It checks connectivity first, then requires a
        // consignment number when the return's delivery status is "1".
        mLinearLayoutSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                mStringConsignment = mEditTextConsignment.getText().toString().trim();
                // Reads index 0 of the detail list, so this handler needs a finished detail load
                // before it is clicked.
                if (mArrayListMyOrders.get(0).getDelivery_status().equalsIgnoreCase("1")) {
                    if (mStringConsignment.equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignmentmandatory()).show(mainActivity);
                        return;
                    }
                }
                FragmentReturnsMessageList fragmentNewReturnList = new FragmentReturnsMessageList();
                Bundle bundle = new Bundle();
                // The message screen gets the parcelable return detail plus the trimmed
                // consignment text, which may be empty when the delivery status is not "1".
                bundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                bundle.putString("consignment", mStringConsignment);
                fragmentNewReturnList.setArguments(bundle);
                mainActivity.addFragment(fragmentNewReturnList, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentNewReturnList.getClass().getName());
            }
        });

        // Second send-message button, shown alone when the return is solved or cancelled. It
        // applies the same internet and consignment checks as the first one.
        mLinearLayoutSendMessageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                mStringConsignment = mEditTextConsignment.getText().toString().trim();
                if (mArrayListMyOrders.get(0).getDelivery_status().equalsIgnoreCase("1")) {
                    if (mStringConsignment.equalsIgnoreCase("")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getEnterconsignmentmandatory()).show(mainActivity);
                        return;
                    }
                }

                FragmentReturnsMessageList fragmentNewReturnList = new FragmentReturnsMessageList();
                Bundle bundle = new Bundle();
                // Same arguments as the other button: the return detail and the consignment text.
                bundle.putParcelable("returndata", mGetOrderData.getData().getDetail());
                fragmentNewReturnList.setArguments(bundle);
                bundle.putString("consignment", mStringConsignment);
                mainActivity.addFragment(fragmentNewReturnList, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentNewReturnList.getClass().getName());
            }
        });

        mListViewMyOrderDetails.setOnTouchListener(new View.OnTouchListener() {
            //Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Let the parent scroll view keep intercepting touches on the child view
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Guards all three action buttons with ClickGuard after their listeners are set.
        ClickGuard.guard(mLinearLayoutCancel);
        ClickGuard.guard(mLinearLayoutSendMessage);
        ClickGuard.guard(mLinearLayoutSendMessageOne);

        return fragmentView;
    }

    /**
     * Cancels the return on a background thread, then updates the status and buttons on the UI
     * thread.
     */
    public class CancelReturnDataProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Shows a progress dialog while the request runs; onPostExecute dismisses it.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            FetchCancelReturnService fetchCancelReturnService = new FetchCancelReturnService();
            // Sends the return id and the user email to the cancel endpoint, which is built from
            // the CRM base URL plus the cancel path, and keeps the reply for onPostExecute.
            mServerResponseVOCancel = fetchCancelReturnService.fetchCancelReturnInfo(mainActivity, AllURL.NEW_CRM1_URL + Tags.CancelReturnWebservice, mStringReturnId, mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is dismissed before the isAdded check, so it closes even if the fragment
            // has left its activity.
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            if (!isAdded())
                return;
            // The connection is checked again after the request, so a lost connection shows the
            // internet message instead of the reply.
            if (!mCommonHelper.check_Internet(mainActivity)) {
                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                return;
            }
            if (mServerResponseVOCancel != null) {
                // Status "1" means success. The status text changes to the localized cancelled
                // word and the cancel/send pair gives way to the single send-message button, as
                // fillOrderData does for cancelled returns.
                if (mServerResponseVOCancel.getStatus().equalsIgnoreCase("1")) {
                    Snackbar.with(mainActivity).text(mServerResponseVOCancel.getMsg()).show(mainActivity);
                    mTextViewStatus.setText(mGetLanguage.getCancelled());
                    mLinearLayoutBoth.setVisibility(View.GONE);
                    mLinearLayoutSendMessageOne.setVisibility(View.VISIBLE);
                } else {
                    // On failure the server message is shown and the screen stays as it was.
                    Snackbar.with(mainActivity).text(mServerResponseVOCancel.getMsg()).show(mainActivity);
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Runs GetReturnDetail through loader id 0. restartLoader drops any earlier loader with that
     * id, so each call issues a new request.
     */
    public void getReturnDetailData() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                // The task receives a null bundle; it reads the ids and login data from the
                // fragment fields.
                return new LoaderTask<TaskExecutor>(mainActivity, new GetReturnDetail(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loaderTaskExecutor, TaskExecutor returnedTask) {
                // Results for a detached fragment are ignored. The loader is destroyed after use
                // so a later restartLoader starts fresh.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    // Error flags on the shared PostParseGet are checked in order: network error
                    // first, then any other server error, and only then the reply itself.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        if (isAdded()) {
                            {
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }

                                if (mGetOrderData != null && mGetOrderData.getData() != null) {
                                    // Status "1" means the detail is valid. It replaces the single
                                    // list entry and fills the screen; any other status shows the
                                    // server message.
                                    if (mGetOrderData.getData().getStatus().equalsIgnoreCase("1")) {
                                        mArrayListMyOrders.clear();
                                        mArrayListMyOrders.add(mGetOrderData.getData().getDetail());
                                        if (mArrayListMyOrders != null && mArrayListMyOrders.size() > 0) {
                                            fillOrderData();
                                        }
                                    } else {
                                        Snackbar.with(mainActivity).text(mGetOrderData.getData().getMsg()).show(mainActivity);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }

    /**
     * Copies the loaded detail into the views, picks which buttons to show, formats the created
     * date and builds the product list and image strip. It finally reveals the main layout, which
     * stays as the layout file sets it until the first successful load.
     */
    public void fillOrderData() {
        if (mArrayListMyOrders != null && mArrayListMyOrders.size() > 0) {
            // Header shows order and return ids, for example order 1052 and return 7 become "#1052
            // - 7".
            mTextViewOrderId.setText("#" + mArrayListMyOrders.get(0).getOrder_id() + " - " + mArrayListMyOrders.get(0).getReturn_id());
            mTextViewStatus.setText(mArrayListMyOrders.get(0).getStatus());
            Utility.debugger("jvs statussss..." + mArrayListMyOrders.get(0).getStatus());
            // Status is compared case-insensitively with the localized solved and cancelled words.
            // Any other status shows both cancel and send, while those two show only the single
            // send-message button.
            if (!mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getSolved()) && !mArrayListMyOrders.get(0).getStatus().equalsIgnoreCase(mGetLanguage.getCancelled())) {
                mLinearLayoutBoth.setVisibility(View.VISIBLE);
                mLinearLayoutSendMessageOne.setVisibility(View.GONE);
            } else {
                mLinearLayoutBoth.setVisibility(View.GONE);
                mLinearLayoutSendMessageOne.setVisibility(View.VISIBLE);
            }
            mTextViewPackage.setText(mArrayListMyOrders.get(0).getPackage_condition());
            mTextViewResolution.setText(mArrayListMyOrders.get(0).getResolution_type());

            // The request date is parsed as yyyy-MM-dd hh:mm:ss and shown in the
            // weekday-month-day-year pattern. If parsing fails, the created-on text keeps its
            // previous value and the stack trace is printed.
            String stringDate = mArrayListMyOrders.get(0).getRequest_date();
            String requiredDateFormat = "yyyy-MM-dd hh:mm:ss";
            String givenDateFormat = "EEE, MMM, d, yyyy  hh:mm:ss";
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(requiredDateFormat);
            SimpleDateFormat dateFormat = new SimpleDateFormat(givenDateFormat);
            try {
                Date date = simpleDateFormat1.parse(stringDate);

                String str = dateFormat.format(date);
                mTextViewCreatedOn.setText(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mTextViewAdditionalInfo.setText(mArrayListMyOrders.get(0).getAdditional_info());

            // An empty admin consignment number is shown as "-".
            if (!mArrayListMyOrders.get(0).getAdmin_consignment_number().equalsIgnoreCase("")) {
                mTextViewAdminConsignment.setText(mArrayListMyOrders.get(0).getAdmin_consignment_number());
            } else {
                mTextViewAdminConsignment.setText("-");
            }

            // Every branch here makes the consignment row visible, so it shows whatever the
            // delivery status is.
            if (!mArrayListMyOrders.get(0).getDelivery_status().equalsIgnoreCase("")) {
                if (mArrayListMyOrders.get(0).getDelivery_status().equalsIgnoreCase("0")) {
                    mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
                }
            } else {
                mLinearLayoutConsignmentNo.setVisibility(View.VISIBLE);
            }

            // Prefills the consignment field with the number the customer gave before, so the
            // send-message check sees it unless the user clears it.
            mEditTextConsignment.setText(mArrayListMyOrders.get(0).getCustomer_consignment_number());
            // Products and images are copied only from an entry with a non-empty product list.
            // With the single entry this list holds, an empty product list leaves both row lists
            // as they were before.
            for (int i = 0; i < mArrayListMyOrders.size(); i++) {
                if (mArrayListMyOrders.get(i).getProducts() != null && mArrayListMyOrders.get(i).getProducts().size() > 0) {
                    mArrayListItemList.clear();
                    mArrayListItemList.addAll(mArrayListMyOrders.get(i).getProducts());

                    mArrayListImageArrayList.clear();
                    mArrayListImageArrayList.addAll(mArrayListMyOrders.get(i).getImages());
                }
            }
            Utility.debugger("jvs item size..." + mArrayListItemList);
            // A new adapter is created on each fill, and the list is then sized to all of its rows
            // so it fits inside the outer scroll view.
            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_return_product, mArrayListItemList);
            mListViewMyOrderDetails.setAdapter(mBaseAdapter);
            setListViewHeightBasedOnChildren(mListViewMyOrderDetails);
            if (mArrayListImageArrayList != null && mArrayListImageArrayList.size() > 0) {
                mLinearLayoutImageMain.setVisibility(View.VISIBLE);
                // The image strip is found by its tag rather than an id and gets a fresh adapter
                // over the image list.
                CenterLockHorizontalScrollviewImage mHListView = (CenterLockHorizontalScrollviewImage) fragmentView.findViewWithTag("horizontalViewScrlView");
                HorizontalImageAdapter myGridAdapter = new HorizontalImageAdapter(mainActivity, R.layout.row_gridview, mArrayListImageArrayList);
                mHListView.setAdapter(mainActivity, myGridAdapter);
                myGridAdapter.notifyDataSetChanged();
            } else {
                mLinearLayoutImageMain.setVisibility(View.GONE);
            }
            mRelativeLayoutMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Background job run by LoaderTask. It fetches the return detail with the user email and the
     * order, return and product ids, and writes the result straight into mGetOrderData.
     */
    public class GetReturnDetail extends TaskExecutor {
        protected GetReturnDetail(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchReturnDetailService fetchReturnService = new FetchReturnDetailService();
                // Any exception is printed and swallowed, so mGetOrderData keeps its earlier value
                // and the loader callback decides what to show.
                mGetOrderData = fetchReturnService.fetchReturnData(mainActivity, mGetLoginData.getData().getUser().getApp_user_email(), mStringOrderId, mStringReturnId, mStringProductId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result travels through the field, not the return value, so null is returned.
            return null;
        }
    }

    /**
     * Gives a ListView a fixed height equal to all its rows plus dividers, so it shows every row
     * inside a scrolling parent. Without an adapter it does nothing.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // The width spec uses UNSPECIFIED mode, so rows are measured without a width limit.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter can reuse one
            // view to measure every row.
            view = listAdapter.getView(i, view, listView);
            // Layout params are set only on the first row; later rows reuse that same view and
            // keep them.
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Height is the sum of the row heights plus one divider between each pair. For example,
        // three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    /**
     * Starts the detail load and makes the host's options area, search icon and toolbar visible,
     * each only if that view exists.
     */
    public void onResumeData() {
        getReturnDetailData();
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the same toolbar items visible on every resume. It also hides the keyboard and sets
     * the window to keep the soft keyboard hidden, so the consignment field does not open it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.mRelativeLayoutOptions != null)
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        if (mainActivity.mImageViewSearch != null)
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Caches the row's views in the row's tag so recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView mTextViewPrice, mTextViewQty, mTextViewReason, mTextViewName, mTextViewPriceLable, mTextViewReasonLable, mTextViewQtyLable;
        ImageView mImageViewMain;
    }

    /**
     * Adapter for the returned products. It keeps its own reference to the list passed in and
     * reads rows from that list.
     */
    public class MyBaseAdapter extends ArrayAdapter<GetReturnDetailsData.ItemList> {
        ArrayList<GetReturnDetailsData.ItemList> mArrayList;

        public MyBaseAdapter(Context applicationContext, int row_return_product, ArrayList<GetReturnDetailsData.ItemList> mArrayListItemList) {
            super(applicationContext, row_return_product, mArrayListItemList);
            mArrayList = mArrayListItemList;
        }

        @Override
        public int getCount() {
            // The count comes from the kept list, so it follows changes made to mArrayListItemList
            // in place.
            return mArrayList.size();
        }

        /**
         * Builds or recycles a row, sets the localized labels, loads the product image and shows
         * price, quantity, reason and name with SKU.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View view = null;
            ViewHolder viewHolder = null;
            // A new row is inflated and its holder stored in the tag only when no recycled view is
            // given; otherwise the holder comes back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = mainActivity.getLayoutInflater().inflate(R.layout.row_return_product, parent, false);

                viewHolder.mTextViewPrice = (TextView) view.findViewById(R.id.row_return_products_textview_price);
                viewHolder.mTextViewQty = (TextView) view.findViewById(R.id.row_return_products_textview_qty);
                viewHolder.mTextViewReason = (TextView) view.findViewById(R.id.row_return_products_textview_reason);
                viewHolder.mTextViewName = (TextView) view.findViewById(R.id.row_return_products_textview_name);
                viewHolder.mTextViewPriceLable = (TextView) view.findViewById(R.id.row_return_products_textview_price_lable);
                viewHolder.mTextViewReasonLable = (TextView) view.findViewById(R.id.row_return_products_textview_sku_lable);
                viewHolder.mTextViewQtyLable = (TextView) view.findViewById(R.id.row_return_products_textview_qty_lable);
                viewHolder.mImageViewMain = (ImageView) view.findViewById(R.id.row_return_products_imageview_main);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.mTextViewPriceLable.setText(mGetLanguage.getPricevalue());
            viewHolder.mTextViewReasonLable.setText(mGetLanguage.getReason());
            viewHolder.mTextViewQtyLable.setText(mGetLanguage.getQty());
            try {
                // Glide loads the product image, with a placeholder shown meanwhile. Any exception
                // is printed so one bad image does not break the row.
                Glide.with(getActivity()).load(mArrayList.get(position).getProduct_image()).placeholder(R.drawable.bg_placeholder).into(viewHolder.mImageViewMain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The price string must parse as a double, since no guard surrounds the parse.
            double strOrderedPrice = Double.parseDouble(mArrayList.get(position).getProduct_price());
            // The currency symbol belongs to the single return detail, not to each product row
            mStringCurrencySymbolFinal = StringEscapeUtils.unescapeHtml(mArrayListMyOrders.get(0).getCurrency_symbol());
            if (mStringCurrencySymbolFinal == null || mStringCurrencySymbolFinal.equalsIgnoreCase("") || mStringCurrencySymbolFinal.equalsIgnoreCase("null")) {
                mStringCurrencySymbolFinal = "";
            }
            // The price text is the currency symbol followed by the price formatted by Utility
            // with the pattern ##,###,##0.##.
            viewHolder.mTextViewPrice.setText(mStringCurrencySymbolFinal + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, strOrderedPrice, 0.0, "##,###,##0.##"));
            viewHolder.mTextViewQty.setText(mArrayList.get(position).getProduct_qty());
            viewHolder.mTextViewReason.setText(mArrayList.get(position).getReason_name());
            // The name line joins product name and SKU, for example "Shirt" and "S12" become
            // "Shirt #S12".
            viewHolder.mTextViewName.setText(mArrayList.get(position).getProduct_name() + " #" + mArrayList.get(position).getProduct_sku());
            return view;
        }
    }

    /**
     * Always returns null.
     */
    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Asks the user to confirm the cancellation with localized yes and no buttons. Only yes starts
     * a CancelReturnDataProcess, each time it is pressed.
     */
    public void dialogCancelReturn() {
        new SweetAlertDialog(getActivity()).setContentText(mGetLanguage.getWanttocancelreturn()).setConfirmText(mGetLanguage.getYes()).setCancelText(mGetLanguage.getNo()).showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                // The dialog is dismissed before the task starts, so its progress dialog is not
                // hidden behind this one.
                sweetAlertDialog.dismissWithAnimation();

                CancelReturnDataProcess addWishList = new CancelReturnDataProcess();
                addWishList.execute();
            }
        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // No only closes the dialog; the return is not touched.
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }
}
