/*
 * Runs the direct checkout screen: a list with a header view, and on every resume it fetches the
 * signed-in user's addresses from a web service on a background thread and saves them to the local
 * database. onCreate builds the helpers, and onCreateView inflates the views. onResume hides the
 * floating overlay and options panel, reloads login data, empties the address list and starts
 * GetAddressListProcess. The task shows a progress dialog and calls the service with the user's id
 * and email. Back on the main thread it dismisses the dialog and either shows a snackbar for a
 * connection or server error or stores a non-empty address list.
 */
package com.fendano.FIKSOS.views;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.address_spin_adap;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.GetAllAddressService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.util.ArrayList;

public class FragmentDirectCheckout extends CartFragments implements BundleInterface {

    CommonHelper mCommonHelper;
    private GetLoginData mGetLoginData;
    TransparentProgressDialog mProgressDialog;
    private GetLanguageData.GetLanguage mGetLanguage;
    private PostParseGet mPostParseGet;
    private ViewGroup headerView = null;
    private View fragmentView = null;
    private ListView mListViewReview;
    GetAllAddressService mGetAllAddressService;
    /**
     * Set by doInBackground on the worker thread and read by onPostExecute on the main thread. If
     * the service call throws, the assignment is skipped, so the field keeps its earlier value,
     * which is null on the first run.
     */
    ServerResponseVO mServerResponseVOAddress;
    /**
     * onPostExecute replaces this with the server's list object itself, since a cast does not
     * copy. A later clear in onResume therefore empties that same list.
     */
    ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    address_spin_adap AddressAdapter;
    DBService mDbService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to an activity other than
        // MainActivity.
        mainActivity = ((MainActivity) getActivity());
        mGetAllAddressService = new GetAllAddressService();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mDbService = new DBService();
        mArrayListUserDetailVO = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_direct_checkout, container, false);
        mListViewReview = (ListView) fragmentView.findViewById(R.id.fragment_review_listview);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // The list is passed as parent only for layout parameters. attachToRoot is false because
        // addHeaderView does the attaching.
        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_direct_checkout_details, mListViewReview, false);
        mListViewReview.addHeaderView(headerView);
        return fragmentView;
    }

    @Override
    public void onResume() {

        // The floating overlay service is stopped each time this screen comes to the foreground.
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();

        Log.v("log_tag", "First Start to Get Address List ");

        // Reloaded before the task starts, because doInBackground dereferences getData().getUser()
        // on this object.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        if (mArrayListUserDetailVO != null) {
            mArrayListUserDetailVO.clear();
        }
        // A new task instance is needed on each resume because an AsyncTask can be executed only
        // once.
        new GetAddressListProcess().execute();
    }

    /**
     * Repeats the overlay and options hiding from onResume without fetching addresses, and also
     * makes the toolbar visible.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    public class GetAddressListProcess extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Kept in a field so that onPostExecute can dismiss it.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception is caught and printed, including a NullPointerException from
                // missing login data, so onPostExecute still runs.
                mServerResponseVOAddress = mGetAllAddressService.getAllAddress(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Skip UI work if the fragment is no longer attached to its activity
            if (isAdded()) {
                // Connectivity is checked only after the request has finished, and the dialog is
                // dismissed on every branch that reaches here.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

                } else {
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    // The PostParseGet error flags are checked in order: a network error wins over
                    // any other error, and only when neither is set is the response read.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        if (mServerResponseVOAddress != null) {
                            // Success is a status of "1", compared ignoring case, so a null status
                            // or any other value saves nothing.
                            if (mServerResponseVOAddress.getStatus() != null && mServerResponseVOAddress.getStatus().equalsIgnoreCase("1")) {
                                if (mServerResponseVOAddress.getData() != null) {

                                    // With generics erased, the cast fails only if the data is not
                                    // an ArrayList at all.
                                    mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData();

                                    // An empty or null list leaves the database unchanged.
                                    if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                        Log.v("log_tag", "First End to Get Address List ");
                                        mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached even when the fragment is detached, in which case no UI work or saving has
            // happened.
            super.onPostExecute(aVoid);
        }

    }
}
