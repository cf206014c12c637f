/*
 * Shows one order's number, status, last update, delivery slot and a list of progress steps, first
 * from the order passed in the arguments and then from a fresh copy fetched on loader 0. getOrder
 * picks the first details entry of either copy, statusStep maps its status to a step index, and
 * showOrder rebuilds the texts and the step rows through addStep. The fetched copy replaces the
 * passed one only when it has details and a status of "1".
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.FetchGetOrderDetailService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * Tracks an order (GetOrderDetailsData of Tags.MYORDER_INTENT): its number, status, last update and
 * delivery slot, and the steps it went through. The status is refreshed from the backend on opening.
 */
public class FragmentTrackOrder extends NonCartFragment {

    public static final String FRAGMENT_ID = "38";

    /**
     * Sentinel outside the 0 to 3 step range, returned by statusStep for cancelled orders.
     */
    private static final int STEP_CANCELLED = -1;

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    /**
     * mGetOrderDetailsDataRefreshed is written by TrackOrderExecutor on the loader's thread and
     * read in onLoadFinished.
     */
    private GetOrderDetailsData mGetOrderDetailsData, mGetOrderDetailsDataRefreshed;

    private TextView mTextViewTitle, mTextViewOrderNumber, mTextViewStatus, mTextViewDate, mTextViewSlot;
    private LinearLayout mLinearLayoutSteps;
    /**
     * Read once in onCreate and sent with the refresh request.
     */
    private String mStringSupplierId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        if (getArguments() != null) {
            mGetOrderDetailsData = getArguments().getParcelable(Tags.MYORDER_INTENT);
        }
        mStringSupplierId = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE).getString(Tags.TAG_SUP_ID, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_track_order, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_title);
        mTextViewTitle.setText(mGetLanguage.getTrack());
        mTextViewOrderNumber = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_order_number);
        mTextViewStatus = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_status);
        mTextViewDate = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_date);
        mTextViewSlot = (TextView) fragmentView.findViewById(R.id.fragment_track_order_textview_slot);
        mLinearLayoutSteps = (LinearLayout) fragmentView.findViewById(R.id.fragment_track_order_linear_steps);

        // The passed copy is drawn first, so the screen has content while the refresh runs.
        showOrder(getOrder(mGetOrderDetailsData));
        refreshOrder();
        return fragmentView;
    }

    /**
     * Returns the first details entry, or null when the data, its inner data or the details list
     * is missing or empty.
     */
    private static GetOrderDetailsData.OrderDetails getOrder(GetOrderDetailsData data) {
        if (data != null && data.getData() != null && data.getData().getDetails() != null && data.getData().getDetails().size() > 0) {
            return data.getData().getDetails().get(0);
        }
        return null;
    }

    /**
     * Step an order status stands for: 0 placed, 1 processing, 2 shipped, 3 delivered.
     */
    static int statusStep(String status) {
        // Matching ignores case and surrounding spaces, e.g. " Shipped " gives 2, "cancelled"
        // gives STEP_CANCELLED through its "cancel" prefix, and an unknown status such as
        // "pending" gives 0.
        String mStringStatus = status == null ? "" : status.trim().toLowerCase();
        if (mStringStatus.startsWith("cancel") || mStringStatus.equals("canceled")) {
            return STEP_CANCELLED;
        } else if (mStringStatus.equals("complete") || mStringStatus.equals("completed") || mStringStatus.equals("delivered")
                || mStringStatus.equals("closed")) {
            return 3;
        } else if (mStringStatus.equals("shipped") || mStringStatus.equals("dispatched")) {
            return 2;
        } else if (mStringStatus.equals("processing") || mStringStatus.equals("processed") || mStringStatus.equals("packed")) {
            return 1;
        }
        return 0;
    }

    private void showOrder(GetOrderDetailsData.OrderDetails order) {
        // Without an order, only the status line says that no data was found; the other views keep
        // their layout text.
        if (order == null) {
            mTextViewStatus.setText(mGetLanguage.getNodatafound());
            return;
        }
        mTextViewOrderNumber.setText(mGetLanguage.getOrderonly() + " #" + order.getOrder_code());
        mTextViewStatus.setText(mGetLanguage.getOrder_status() + ": " + order.getStatus());
        mTextViewDate.setText(getString(R.string.account_last_update, order.getUpdated_date()));
        if (order.getDelivery_slot() != null && !order.getDelivery_slot().equalsIgnoreCase("")) {
            mTextViewSlot.setVisibility(View.VISIBLE);
            mTextViewSlot.setText(mGetLanguage.getSchedule_for() + " " + order.getDelivery_slot()
                    + (order.getDelivery_time() == null ? "" : " " + order.getDelivery_time()));
        } else {
            mTextViewSlot.setVisibility(View.GONE);
        }

        // Old rows are removed first, so a refresh replaces the list instead of adding to it.
        mLinearLayoutSteps.removeAllViews();
        int mIntStep = statusStep(order.getStatus());
        String[] mStringSteps = {mGetLanguage.getOrderconfirm(), getString(R.string.account_order_processing),
                getString(R.string.account_order_shipped), mGetLanguage.getDelivered()};
        // A cancelled order shows only the placed step followed by a red cancelled step.
        if (mIntStep == STEP_CANCELLED) {
            addStep(mStringSteps[0], true, R.color.dark_green);
            addStep(mGetLanguage.getCancelled(), true, R.color.red_color);
            return;
        }
        for (int i = 0; i < mStringSteps.length; i++) {
            // Steps up to the reached index are filled and green, the rest hollow and grey, e.g.
            // step 2 marks placed, processing and shipped and leaves delivered grey.
            addStep(mStringSteps[i], i <= mIntStep, i <= mIntStep ? R.color.dark_green : R.color.text_grey_disable);
        }
    }

    private void addStep(String label, boolean isReached, int colorId) {
        TextView mTextView = new TextView(mainActivity);
        mTextView.setText((isReached ? "\u25CF  " : "\u25CB  ") + label);
        mTextView.setTextColor(ContextCompat.getColor(mainActivity, colorId));
        mTextView.setTextSize(16);
        // Converts 8 dp to pixels, e.g. 16 px at a density of 2.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mTextView.setPadding(0, padding, 0, padding);
        mLinearLayoutSteps.addView(mTextView);
    }

    /**
     * Asks the backend for the order's current state.
     */
    private void refreshOrder() {
        final GetOrderDetailsData.OrderDetails order = getOrder(mGetOrderDetailsData);
        // Without an order, a connection or a logged-in user there is nothing to ask for, and the
        // passed copy stays on screen silently.
        if (order == null || !mCommonHelper.check_Internet(mainActivity) || mGetLoginData.getData() == null
                || mGetLoginData.getData().getUser() == null) {
            return;
        }
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new TrackOrderExecutor(mainActivity, null, order.getOrder_code()));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    GetOrderDetailsData.OrderDetails mOrderRefreshed = getOrder(mGetOrderDetailsDataRefreshed);
                    // The fetched copy is shown and kept only with details and a status of "1"; a
                    // null result, as after a failed fetch, shows the server error, and any other
                    // answer is ignored.
                    if (mOrderRefreshed != null && mGetOrderDetailsDataRefreshed.getData().getStatus().equalsIgnoreCase("1")) {
                        mGetOrderDetailsData = mGetOrderDetailsDataRefreshed;
                        showOrder(mOrderRefreshed);
                    } else if (mGetOrderDetailsDataRefreshed == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class TrackOrderExecutor extends TaskExecutor {
        String mStringOrderCode;

        /**
         * The order code is captured when the loader is created, so the task does not read the
         * order again.
         */
        protected TrackOrderExecutor(Context context, Bundle bundle, String orderCode) {
            super(context, bundle);
            mStringOrderCode = orderCode;
        }

        @Override
        protected Object executeTask() {
            try {
                // An exception leaves the previous value in place, which is null on the first
                // refresh.
                mGetOrderDetailsDataRefreshed = new FetchGetOrderDetailService().fetchGetOrdersDetail(mainActivity, mStringSupplierId,
                        mGetLoginData.getData().getUser().getQes_app_user_id(), mStringOrderCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }
}
