/*
 * Lists the signed-in customer's return requests and opens the details of the one tapped.
 * loadReturns checks connectivity, then runs loader 0. Its executor builds a GetReturnListInfo
 * request from the stored user's email, posts it with HttpConnector, and parses data.detail into
 * ReturnItem objects. The executor hands back results only through the serverResponseVO and
 * mArrayListReturns fields. onLoadFinished reads those fields and shows either the list through
 * MyBaseAdapter or a no-data text. doWork reloads the list once a first load has finished, and
 * resuming shows the activity's options bar and toolbar.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetReturnListInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customer's return requests (GetReturnListInfo); a return opens FragmentReturnDetails.
 */
public class FragmentReturnsList extends NonCartFragment {

    public static final String FRAGMENT_ID = "39";

    /**
     * Endpoint of the returns list (path appended to AllURL.NEW_CRM1_URL).
     */
    public static final String ReturnListWebservice = "ReturnListWebservice";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private ServerResponseVO serverResponseVO;

    private ListView mListView;
    private TextView mTextViewTitle, mTextViewNoData;
    /**
     * Replaced as a whole by each executor run, never appended to, so a reload cannot duplicate
     * rows.
     */
    private ArrayList<ReturnItem> mArrayListReturns;
    /**
     * Set once a load has finished. Until then doWork does not restart the request already started
     * by onCreateView.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListReturns = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_returns_list, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // The executor reads the customer's email from this login data, so it must be set before
        // loadReturns runs.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_returns_list_textview_title);
        mTextViewTitle.setText(mGetLanguage.getReturns());
        mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_returns_list_textview_no_data);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_returns_list_listview);

        // Runs every time the view is created, including when the screen is rebuilt from the back
        // stack.
        loadReturns();
        return fragmentView;
    }

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back from a return's details (which may have cancelled it): the list is read again.
     */
    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
        if (isLoaded) {
            loadReturns();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    public void loadReturns() {
        // When offline, a snackbar is shown and no loader starts. The list and isLoaded keep their
        // previous state.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetReturnListExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Set even when the load failed, so a later doWork still retries.
                    isLoaded = true;
                    // serverResponseVO is always recreated by the executor, so a null status here
                    // means the response was null or "data"/"status" could not be read.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1") && mArrayListReturns.size() > 0) {
                        mTextViewNoData.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mListView.setAdapter(new MyBaseAdapter(mainActivity, R.layout.row_returns_list, mArrayListReturns));
                    } else {
                        mListView.setVisibility(View.GONE);
                        mTextViewNoData.setVisibility(View.VISIBLE);
                        // The server message replaces the no-data text only on a status other than
                        // "1" with a non-empty message. Status "1" with zero returns keeps the
                        // language's no-data text.
                        if (!serverResponseVO.getStatus().equalsIgnoreCase("1") && serverResponseVO.getMsg() != null
                                && !serverResponseVO.getMsg().equalsIgnoreCase("")) {
                            mTextViewNoData.setText(serverResponseVO.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetReturnListExecutor extends TaskExecutor {
        protected GetReturnListExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // A new VO on each run means an earlier status never carries over into this result.
            serverResponseVO = new ServerResponseVO();
            ArrayList<ReturnItem> mArrayList = new ArrayList<>();
            try {
                // The getData().getUser() chain throws when no user data is stored. The exception
                // is caught, the status stays null, and the screen shows the communication error.
                JSONObject mJSONObjectRequest = new RequestFactory().getFinalRequestObject(
                        new GetReturnListInfo(mGetLoginData.getData().getUser().getApp_user_email()));
                Utility.debugger("jvs return list request...." + mJSONObjectRequest);
                JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + ReturnListWebservice, mJSONObjectRequest);
                Utility.debugger("jvs return list response...." + mJSONObjectResponse);
                if (mJSONObjectResponse != null) {
                    // getJSONObject and getString throw when "data" or "status" is missing.
                    // optString gives "" for missing fields, so ReturnItem fields are never null.
                    JSONObject mJSONObjectData = mJSONObjectResponse.getJSONObject("data");
                    serverResponseVO.setStatus(mJSONObjectData.getString("status"));
                    serverResponseVO.setMsg(mJSONObjectData.optString("msg"));
                    JSONArray mJSONArray = mJSONObjectData.optJSONArray("detail");
                    // A missing or non-array "detail" yields zero items, because the null test is
                    // part of the loop condition.
                    for (int i = 0; mJSONArray != null && i < mJSONArray.length(); i++) {
                        JSONObject mJSONObjectReturn = mJSONArray.getJSONObject(i);
                        ReturnItem mReturnItem = new ReturnItem();
                        mReturnItem.return_id = mJSONObjectReturn.optString("return_id");
                        mReturnItem.order_id = mJSONObjectReturn.optString("order_id");
                        mReturnItem.product_id = mJSONObjectReturn.optString("product_id");
                        mReturnItem.product_name = mJSONObjectReturn.optString("product_name");
                        mReturnItem.status = mJSONObjectReturn.optString("status");
                        mReturnItem.request_date = mJSONObjectReturn.optString("request_date");
                        // If one entry fails to parse, the items added before it are kept. For
                        // example, status "1" with 2 of 3 entries parsed shows 2 rows.
                        mArrayList.add(mReturnItem);
                    }
                    serverResponseVO.setData(mArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Assigned after the try block, so the list is replaced even when the request failed,
            // possibly with an empty list.
            mArrayListReturns = mArrayList;
            return null;
        }
    }

    /**
     * One return request of the list.
     */
    static class ReturnItem {
        /**
         * Every field defaults to "" to match optString, so the adapter's string tests and
         * concatenations never meet null.
         */
        String return_id = "", order_id = "", product_id = "", product_name = "", status = "", request_date = "";
    }

    static class ViewHolder {
        TextView mTextViewReturn, mTextViewProduct, mTextViewOrder, mTextViewDate, mTextViewStatus;
    }

    /**
     * Binds one ReturnItem to a recycled row and opens that return's details when the row is
     * tapped.
     */
    public class MyBaseAdapter extends ArrayAdapter<ReturnItem> {
        ArrayList<ReturnItem> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<ReturnItem> objects) {
            super(context, resource, objects);
            mArrayList = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_returns_list, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewReturn = (TextView) convertView.findViewById(R.id.row_returns_list_textview_return);
                mViewHolder.mTextViewProduct = (TextView) convertView.findViewById(R.id.row_returns_list_textview_product);
                mViewHolder.mTextViewOrder = (TextView) convertView.findViewById(R.id.row_returns_list_textview_order);
                mViewHolder.mTextViewDate = (TextView) convertView.findViewById(R.id.row_returns_list_textview_date);
                mViewHolder.mTextViewStatus = (TextView) convertView.findViewById(R.id.row_returns_list_textview_status);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // Final so the click listener can capture it. The listener is set again on every bind,
            // so a recycled row opens the item it currently shows.
            final ReturnItem mReturnItem = mArrayList.get(position);
            // For return_id "12", this shows the return label followed by " #12".
            mViewHolder.mTextViewReturn.setText(mGetLanguage.getReturnlable() + " #" + mReturnItem.return_id);
            mViewHolder.mTextViewProduct.setText(mReturnItem.product_name);
            // Visibility is set in both directions because a recycled row may have hidden the
            // product line for an earlier item.
            mViewHolder.mTextViewProduct.setVisibility(mReturnItem.product_name.equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
            mViewHolder.mTextViewOrder.setText(mGetLanguage.getOrderonly() + " #" + mReturnItem.order_id);
            mViewHolder.mTextViewDate.setText(mGetLanguage.getCreatedon() + " " + mReturnItem.request_date);
            mViewHolder.mTextViewStatus.setText(mGetLanguage.getStatuonly() + " " + mReturnItem.status);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Details need the network, so an offline tap shows a snackbar and opens
                    // nothing.
                    if (!mCommonHelper.check_Internet(mainActivity)) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    FragmentReturnDetails mFragmentReturnDetails = new FragmentReturnDetails();
                    Bundle bundle = new Bundle();
                    // FragmentReturnDetails receives the return, order and product ids under these
                    // keys.
                    bundle.putString("returnid", mReturnItem.return_id);
                    bundle.putString("orderid", mReturnItem.order_id);
                    bundle.putString("productid", mReturnItem.product_id);
                    mFragmentReturnDetails.setArguments(bundle);
                    // The transaction is tagged with FragmentReturnDetails' class name.
                    mainActivity.addFragment(mFragmentReturnDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            mFragmentReturnDetails.getClass().getName());
                }
            });
            return convertView;
        }
    }
}
