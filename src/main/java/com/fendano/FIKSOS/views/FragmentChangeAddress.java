/*
 * Shows the signed-in user's saved addresses in a list and lets the user add, edit, delete or pick
 * one. doWork starts GetAddressListProcess, whose background step calls the all-address service
 * and stores the reply in mServerResponseVO. Its UI step then fills MyBaseAdapter and copies the
 * rows into the local database through DBService. Tapping a row when the screen was not opened
 * from the menu writes that address id to the selected-address preferences and pops the back
 * stack. Delete runs DeleteAddressExecutor through a loader, then updates the database, the saved
 * selection and the count label, while adding goes to FragmentAddAddress directly or after
 * LocationDisplay returns a place.
 */
package com.fendano.FIKSOS.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.DeleteAddressService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllAddressService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.comman.utils.ui.LocationDisplay;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.util.ArrayList;

/**
 * Hosts the address list; as a BundleInterface it returns null from getBundle for every input.
 */
public class FragmentChangeAddress extends CartFragments implements BundleInterface{
    public static final String FRAGMENT_ID = "27";
    private MainActivity mainActivity;
    private View fragmentView = null;
    ListView mListView;
    private MyBaseAdapter mBaseAdapter;
    CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    TransparentProgressDialog mProgressDialog;
    /**
     * Replies written on background threads and read on the UI thread: mServerResponseVODelete by
     * DeleteAddressExecutor, mServerResponseVO by GetAddressList and GetAddressListProcess. If a
     * service call throws, the field keeps its earlier value, which is null before the first
     * reply.
     */
    ServerResponseVO mServerResponseVODelete, mServerResponseVO;
    private GetLoginData mGetLoginData;
    GetAllAddressService mGetAllAddressService;
    /**
     * Addresses from the latest successful list reply; the adapter is built on this same list
     * object, so removals through the adapter's mArrayList shrink it too.
     */
    ArrayList<UserDetailsVO> mArrayListUserDetailVO;
    DBService mDbService;
    TextView mTextViewNoData, mTextViewAddAddress, mTextViewTotalAddress, mTextViewGoogleAddress;
    RelativeLayout mRelativeLayout;
    /**
     * Localized singular or plural suffix for the count label, chosen from the list size.
     */
    String mStringSavedAdd = "";
    /**
     * Editor created once in onCreateView and reused by both row selection and delete to store the
     * selected address id under the Tags.USER_FIRST_NAME key.
     */
    SharedPreferences.Editor mEditorSelectedAdd;
    SharedPreferences mSharedPreferencesLastSelectedAdd;
    /**
     * Id of the selected address as read when the view was built, 0 if none was saved; the delete
     * handler compares it, as a string, with the deleted row's address id.
     */
    int mIntRawId = 0;
    /**
     * True only when the arguments carry "fromMenu" as true; it decides whether tapping a row
     * selects the address and which flags FragmentAddAddress receives.
     */
    boolean isFromMenu = false;
    Bundle mBundle;
    /**
     * Request code for the LocationDisplay activity; onActivityResult acts only on results
     * carrying this code.
     */
    int LAUNCH_SECOND_ACTIVITY = 1;

    /**
     * Creates the helpers and an empty list before any view exists, then reads the "fromMenu"
     * flag. A fragment built by newInstance has no arguments, so isFromMenu stays false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetAllAddressService = new GetAllAddressService();
        mArrayListUserDetailVO = new ArrayList<UserDetailsVO>();
        mDbService = new DBService();
        mBundle = getArguments();
        mGetLanguage = new GetLanguageData.GetLanguage();

        if (mBundle != null) {
            isFromMenu = getArguments().getBoolean("fromMenu");
        }
    }

    /**
     * Inflates the layout, fills the static texts from the language data, loads the saved
     * selection and wires the add and map buttons. It does not fetch addresses; that waits for
     * doWork.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_change_address, container, false);

        // Language data is read again here so the texts match the current language whenever the
        // view is rebuilt.
        mGetLanguage=mPostParseGet.getLangDataObj(mainActivity);
        mListView=(ListView)fragmentView.findViewById(R.id.fragment_change_address_listview);
        mTextViewAddAddress=(TextView)fragmentView.findViewById(R.id.fragment_change_address_textview_add_address);
        mTextViewAddAddress.setText(mGetLanguage.getAddaddress());
        mTextViewTotalAddress=(TextView)fragmentView.findViewById(R.id.fragment_change_address_textview_total_address);
        mTextViewNoData=(TextView)fragmentView.findViewById(R.id.fragment_change_address_textview_no_address);
        mTextViewNoData.setText(mGetLanguage.getNoaddressfound());
        mRelativeLayout = (RelativeLayout) fragmentView.findViewById(R.id.fragment_change_address_relative_main);

        // get the saved address id
        mSharedPreferencesLastSelectedAdd = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);

        //get the id value from saved address to compare
        mIntRawId = mSharedPreferencesLastSelectedAdd.getInt(Tags.USER_FIRST_NAME, 0);

        //editor for changing the selected address
        mEditorSelectedAdd = mSharedPreferencesLastSelectedAdd.edit();

        // The map entry is hidden when Tags.bln_ISAutomationTool is set, leaving only the manual
        // add path.
        mTextViewGoogleAddress = (TextView) fragmentView.findViewById(R.id.fragment_Add_Google_Address);
        mTextViewGoogleAddress.setText(mGetLanguage.getSelect_location());
        if (Tags.bln_ISAutomationTool){
            mTextViewGoogleAddress.setVisibility(View.GONE);
        }

        // Manual add. Both branches open FragmentAddAddress in create mode with "fromGoogleMap"
        // false and differ only in the "fromMenu" flag passed on.
        mTextViewAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity()))
                {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                if (isFromMenu) {
                    Utility.debugger("jvs Add Address");
                    FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                    Bundle arguments = new Bundle();
                    arguments.putBoolean(Tags.isFromEdit, false);
                    arguments.putBoolean("fromMenu", true);
                    arguments.putBoolean("fromGoogleMap", false);
                    fragmentAddAddress.setArguments(arguments);
                    mainActivity.addFragment(fragmentAddAddress, true, 0x1001, fragmentAddAddress.getClass().getName());
                } else {
                    Utility.debugger("jvs Add Address Data");
                    FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                    Bundle arguments = new Bundle();
                    arguments.putBoolean(Tags.isFromEdit, false);
                    arguments.putBoolean("fromMenu", false);
                    arguments.putBoolean("fromGoogleMap", false);
                    fragmentAddAddress.setArguments(arguments);

                    mainActivity.addFragment(fragmentAddAddress, true, 0x1001, fragmentAddAddress.getClass().getName());
                }
            }
        });

        // Opens LocationDisplay for a result; the picked place comes back through
        // onActivityResult, which then opens the add form.
        mTextViewGoogleAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LocationDisplay.class);
                startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY);
            }
        });

        // Login data must be loaded before doWork, because both list tasks and the delete task
        // read the user id and email from it. A missing user inside it throws in the background,
        // where the exception is caught and printed.
        mGetLoginData=mPostParseGet.getUserDataObj(mainActivity);
        // Clears any rows kept from an earlier view, so the new view starts empty until the fetch
        // returns.
        if(mArrayListUserDetailVO!=null) {
            mArrayListUserDetailVO.clear();
        }

        return fragmentView;
    }

    /**
     * On RESULT_OK from LocationDisplay, copies the country, state, address, postal code and city
     * extras into a new FragmentAddAddress with "fromGoogleMap" true and "fromMenu" false.
     * Cancelled results and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // check if the request code is same as what is passed
        if(requestCode==LAUNCH_SECOND_ACTIVITY)
        {
            if(resultCode==Activity.RESULT_OK)
            {
                Utility.debugger("jvs Location Click....");
                String strCountryID = data.getStringExtra("CountryID");
                String strCountryName = data.getStringExtra("CountryName");
                String strStateID = data.getStringExtra("StateID");
                String strAddress1 = data.getStringExtra("Address");
                String strStateName = data.getStringExtra("StateName");
                String strZipID = data.getStringExtra("PostalCode");
                String strCity = data.getStringExtra("CityName");

                FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                Bundle arguments = new Bundle();
                arguments.putBoolean(Tags.isFromEdit, false);
                arguments.putBoolean("fromMenu", false);
                arguments.putBoolean("fromGoogleMap", true);
                arguments.putString("CountryID", strCountryID);
                arguments.putString("CountryName", strCountryName);
                arguments.putString("StateID", strStateID);
                arguments.putString("Address", strAddress1);
                arguments.putString("StateName", strStateName);
                arguments.putString("PostalCode", strZipID);
                arguments.putString("CityName", strCity);
                fragmentAddAddress.setArguments(arguments);
                mainActivity.addFragment(fragmentAddAddress, true, 0x1001, fragmentAddAddress.getClass().getName());
            }
        }
    }

    /**
     * Factory that sets no arguments, so the returned fragment has isFromMenu false.
     */
    public static FragmentChangeAddress newInstance() {
        FragmentChangeAddress fragment = new FragmentChangeAddress();
        return fragment;
    }

    /**
     * Stops the floating overlay service and resets the host's options bar and toolbar; it does
     * not reload the list.
     */
    public void onResumeData() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the list fetch with a progress dialog and, in the same call, hides the host's options
     * bar and shows the toolbar. The rows appear later in GetAddressListProcess.onPostExecute.
     */
    @Override
    public void doWork() {
        new GetAddressListProcess().execute();
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * Stops the floating overlay service, hides the options bar and keeps the soft keyboard hidden
     * while the list is shown; no data is reloaded here.
     */
    @Override
    public void onResume() {
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onResume();
        Log.v("log_tag", "On Resume Data Change Address " );
    }

    /**
     * Loader-based form of the list fetch. Loader id 0 runs GetAddressList in the background, and
     * onLoadFinished fills the list the same way GetAddressListProcess does, but with no progress
     * dialog. The delete flow uses the same loader id 0.
     */
    public void getAllAddresses(){
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                GetAddressList getAddressList=new GetAddressList(mainActivity, null);
                return new LoaderTask<>(mainActivity, getAddressList);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // isAdded keeps the callback from touching views after the fragment is detached.
                // The loader is destroyed before the result is read, so a later restart builds a
                // fresh task.
                if(isAdded()) {
                    getLoaderManager().destroyLoader(0);

                    // Checks run in this order: the network flag, then the other-error flag, then
                    // a status of "1". A reply with any other status shows nothing and leaves the
                    // list as it was.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null && mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                        if (mServerResponseVO.getData() != null) {
                            mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) mServerResponseVO.getData();
                            if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                mTextViewNoData.setVisibility(View.GONE);
                                mListView.setVisibility(View.VISIBLE);

                                // insert all addresses to database
                                mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);

                                // The label uses the singular text only for exactly one address;
                                // for example, 3 addresses give "3 " followed by the plural
                                // saved-addresses text.
                                mStringSavedAdd = mArrayListUserDetailVO.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                                mTextViewTotalAddress.setText(mArrayListUserDetailVO.size() + " " + mStringSavedAdd);

                                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_change_address, mArrayListUserDetailVO);
                                mListView.setAdapter(mBaseAdapter);

                            } else {
                                // A successful reply with an empty list shows the no-address text
                                // in place of the list.
                                mTextViewNoData.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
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
     * Renders each address row and attaches the select, edit and delete handlers. mArrayList is
     * the same list handed to the ArrayAdapter constructor, so removing from it and calling
     * notifyDataSetChanged updates the shown rows.
     */
    public class MyBaseAdapter extends ArrayAdapter<UserDetailsVO>{
        ArrayList<UserDetailsVO> mArrayList;
        public MyBaseAdapter(Context context, int resource, ArrayList<UserDetailsVO> objects) {
            super(context, resource, objects);

            mArrayList=objects;
        }

        /**
         * Reuses the row view and its ViewHolder when convertView is given, otherwise inflates a
         * row and caches a new holder in the view's tag. The row's UserDetailsVO is stored on the
         * edit and delete icons so their listeners can read it back from the clicked view.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewholder=null;
            if(convertView==null) {
                viewholder=new ViewHolder();
                convertView=mainActivity.getLayoutInflater().inflate(R.layout.row_change_address, parent, false);
                viewholder.mTextViewName=(TextView)convertView.findViewById(R.id.row_change_address_textview_name);
                viewholder.mTextViewMobile=(TextView)convertView.findViewById(R.id.row_change_address_textview_mobile);
                viewholder.mTextViewAddressLineOne=(TextView)convertView.findViewById(R.id.row_change_address_textview_address_line_one);
                viewholder.mTextViewAddressLineTwo=(TextView)convertView.findViewById(R.id.row_change_address_textview_address_line_two);
                viewholder.mTextViewCountry=(TextView)convertView.findViewById(R.id.row_change_address_textview_country_city);
                viewholder.mImageViewDelete=(ImageView)convertView.findViewById(R.id.row_change_address_imageview_delete);
                viewholder.mImageViewEdit=(ImageView)convertView.findViewById(R.id.row_change_address_imageview_edit);
                viewholder.mLinearLayoutAddTwo = (LinearLayout) convertView.findViewById(R.id.row_change_address_linear_add_two);
                convertView.setTag(viewholder);
            } else{
                viewholder=(ViewHolder) convertView.getTag();
            }

            // Tags are reset on every call, so a recycled row carries the item for its current
            // position.
            viewholder.mImageViewDelete.setTag(mArrayList.get(position));
            viewholder.mImageViewEdit.setTag(mArrayList.get(position));

            // Capitalizes only the first letter of each name; for example, "anna" becomes "Anna".
            // An empty name stays empty, which leaves a bare space between the two parts.
            String nameFirstWithCase = "";
            if (!mArrayList.get(position).getApp_user_firstname().equalsIgnoreCase("")) {
                nameFirstWithCase = mArrayList.get(position).getApp_user_firstname().substring(0, 1).toUpperCase()+mArrayList.get(position).getApp_user_firstname().substring(1);
            }

            String nameLastWithCase = "";
            if (!mArrayList.get(position).getApp_user_lastname().equalsIgnoreCase("")) {
                nameLastWithCase = mArrayList.get(position).getApp_user_lastname().substring(0, 1).toUpperCase()+mArrayList.get(position).getApp_user_lastname().substring(1);
            }

            viewholder.mTextViewName.setText(nameFirstWithCase+" "+nameLastWithCase);

            // An empty mobile number or first address line shows the not_available string.
            if (!mArrayList.get(position).getApp_user_mobileno().equalsIgnoreCase("")) {
                viewholder.mTextViewMobile.setText(mArrayList.get(position).getApp_user_mobileno());
            } else {
                viewholder.mTextViewMobile.setText(getString(R.string.not_available));
            }

            if (!mArrayList.get(position).getApp_user_address1().equalsIgnoreCase("")) {
                viewholder.mTextViewAddressLineOne.setText(mArrayList.get(position).getApp_user_address1());
            } else {
                viewholder.mTextViewAddressLineOne.setText(getString(R.string.not_available));
            }

            // An empty second address line hides its section, so the not_available text set in
            // that case is not seen.
            if (!mArrayList.get(position).getApp_user_address2().equalsIgnoreCase("")) {
                viewholder.mLinearLayoutAddTwo.setVisibility(View.VISIBLE);
                viewholder.mTextViewAddressLineTwo.setText(mArrayList.get(position).getApp_user_address2());
            } else {
                viewholder.mLinearLayoutAddTwo.setVisibility(View.GONE);
                viewholder.mTextViewAddressLineTwo.setText(getString(R.string.not_available));
            }

            // Builds "city id - zip, state, country", dropping the state part when the state name
            // is empty. For example, city "X", zip "100", state "" and country "Y" give "X - 100,
            // Y".
            if(!mArrayList.get(position).getApp_user_state_name().equalsIgnoreCase("")) {
                viewholder.mTextViewCountry.setText(mArrayList.get(position).getApp_user_city_id() + " - " + mArrayList.get(position).getApp_user_zip_id() + ", " +mArrayList.get(position).getApp_user_state_name() + ", "+mArrayList.get(position).getCountry_name());
            } else{
                viewholder.mTextViewCountry.setText(mArrayList.get(position).getApp_user_city_id() + " - " + mArrayList.get(position).getApp_user_zip_id() + ", " + mArrayList.get(position).getCountry_name());
            }

            // A row tap selects the address only when the screen was not opened from the menu.
            // From the menu, the tap does nothing after the connectivity check.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mCommonHelper.check_Internet(getActivity()))
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }

                    if (!isFromMenu) {
                        Utility.debugger("jvs Address..."+mArrayList.get(position).getApp_user_state_id());
                        // A row must have a non-empty state id and state name to be selectable;
                        // otherwise the StateError message shows and the saved selection stays as
                        // it was.
                        if ((mArrayList.get(position).getApp_user_state_id()!=null) && (!mArrayList.get(position).getApp_user_state_id().isEmpty())) {
                            if ((mArrayList.get(position).getApp_user_state_name().isEmpty()) || (mArrayList.get(position).getApp_user_state_name() == null)) {
                                Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                                return;
                            } else {
                                // The address id is parsed to an int and committed synchronously
                                // before the back stack pop, so the previous screen reads the new
                                // selection. A non-numeric id throws NumberFormatException here.
                                mEditorSelectedAdd.putInt(Tags.USER_FIRST_NAME, Integer.parseInt(mArrayList.get(position).getAddress_id()));
                                mEditorSelectedAdd.commit();
                                mainActivity.getSupportFragmentManager().popBackStack();
                            }

                        } else {
                            Snackbar.with(mainActivity).text(getString(R.string.StateError)).show(mainActivity);
                            return;
                        }
                    }
                }
            });

            // Opens FragmentAddAddress in edit mode with the row's UserDetailsVO as a parcelable.
            // The non-menu branch omits "fromMenu", which Bundle.getBoolean reads as false.
            viewholder.mImageViewEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mCommonHelper.check_Internet(getActivity()))
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }
                    UserDetailsVO userDetailsVO = (UserDetailsVO) v.getTag();

                    if (isFromMenu) {
                        // update address call from Menu options
                        FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                        Bundle arguments = new Bundle();
                        arguments.putParcelable(Tags.KEY_ADDRESS_DATA, userDetailsVO);
                        arguments.putBoolean(Tags.isFromEdit, true);
                        arguments.putBoolean("fromMenu", true);
                        arguments.putBoolean("fromGoogleMap", false);
                        fragmentAddAddress.setArguments(arguments);
                        mainActivity.addFragment(fragmentAddAddress, true, 0x1001, fragmentAddAddress.getClass().getName());
                    } else {
                        // update address call when not opened from menu
                        FragmentAddAddress fragmentAddAddress = new FragmentAddAddress();
                        Bundle arguments = new Bundle();
                        arguments.putParcelable(Tags.KEY_ADDRESS_DATA, userDetailsVO);
                        arguments.putBoolean(Tags.isFromEdit, true);
                        arguments.putBoolean("fromGoogleMap", false);
                        fragmentAddAddress.setArguments(arguments);
                        mainActivity.addFragment(fragmentAddAddress, true, 0x1001, fragmentAddAddress.getClass().getName());
                    }
                }
            });


            // The default address (is_default "1") cannot be deleted. Any other address first
            // needs confirmation in a dialog before the server is called.
            viewholder.mImageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (!mCommonHelper.check_Internet(getActivity()))
                    {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        return;
                    }

                    if (mArrayList.get(position).getIs_default().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCannotdeletedefaultaddress()).show(mainActivity);
                        return;
                    }

                     new SweetAlertDialog(mainActivity)
                            .setContentText(mGetLanguage.getRemovethisaddress())
                            .setConfirmText(mGetLanguage.getYes())
                            .setCancelText(mGetLanguage.getNo()).showCancelButton(true).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog mSweetAlertDialog) {
                            mSweetAlertDialog.dismiss();

                            // The address id travels in the bundle keyed by the app_name string,
                            // and DeleteAddressExecutor reads it back with the same key.
                            Bundle bundle = new Bundle();
                            bundle.putString(getString(R.string.app_name), mArrayList.get(position).getAddress_id());
                            // Restarting loader id 0 builds a new DeleteAddressExecutor carrying
                            // this row's id.
                            getLoaderManager().restartLoader(0, bundle, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                                @Override
                                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                                    DeleteAddressExecutor deleteAddressExecutor=new DeleteAddressExecutor(mainActivity, bundle);
                                    return new LoaderTask<>(mainActivity, deleteAddressExecutor);
                                }

                                @Override
                                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                                    if(isAdded()) {
                                        getLoaderManager().destroyLoader(0);

                                        if (mPostParseGet.isNetError) {
                                            Snackbar.with(mainActivity).text( mGetLanguage.getCheckinternet()).show(mainActivity);
                                        } else if (mPostParseGet.isOtherError) {
                                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                        } else if (mServerResponseVODelete != null && mServerResponseVODelete.getStatus() != null) {
                                            // With status "1" the local copy is deleted as well.
                                            // When the deleted id matches the saved selection, the
                                            // selection moves to the id that
                                            // DBService.getAddressRawId returns, and only then
                                            // does the row leave the list.
                                            if (mServerResponseVODelete.getStatus().equalsIgnoreCase("1")) {
                                                UserDetailsVO userDetailsVO = (UserDetailsVO) v.getTag();
                                                //check if the deleted address id is equal to id saved in sharedpref , then update the shared pref with another id
                                                if (String.valueOf(mIntRawId).equals(mArrayList.get(position).getAddress_id())) {
                                                    //first delete current id from database
                                                    int intResult = mDbService.deleteSingleAddress(mainActivity, userDetailsVO.getAddress_id());
                                                    //get a remaining address id from db table
                                                    int intRawIdNew = mDbService.getAddressRawId(mainActivity);
                                                    // The new selection is committed whether or not the
                                                    // local delete reported success.
                                                    mEditorSelectedAdd.putInt(Tags.USER_FIRST_NAME, intRawIdNew);
                                                    mEditorSelectedAdd.commit();

                                                    // The row leaves the list only when the database
                                                    // reports exactly one deleted row. With 2 addresses,
                                                    // deleting one leaves 1, and the label reads "1 "
                                                    // plus the singular text; deleting the last one
                                                    // clears the label.
                                                    if (intResult == 1) {
                                                        mArrayList.remove(position);
                                                        mBaseAdapter.notifyDataSetChanged();

                                                        // mArrayListUserDetailVO is the same list as
                                                        // mArrayList, so this check already sees the size
                                                        // after the removal.
                                                        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                                            mStringSavedAdd = mArrayListUserDetailVO.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                                                            mTextViewTotalAddress.setText(mArrayList.size() + " " + mStringSavedAdd);
                                                        } else {
                                                            mTextViewTotalAddress.setText("");
                                                        }

                                                    }

                                                    //for other than current address id
                                                } else {
                                                    // The same local delete and label update as above,
                                                    // without touching the saved selection.
                                                    int intResult = mDbService.deleteSingleAddress(mainActivity, userDetailsVO.getAddress_id());
                                                    if (intResult == 1) {
                                                        mArrayList.remove(position);
                                                        mBaseAdapter.notifyDataSetChanged();

                                                        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                                                            mStringSavedAdd = mArrayListUserDetailVO.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                                                            mTextViewTotalAddress.setText(mArrayList.size() + " " + mStringSavedAdd);
                                                        } else {
                                                            mTextViewTotalAddress.setText("");
                                                        }

                                                    }
                                                }

                                                // The server's message is shown for any reply with a
                                                // status, success or not.
                                                Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                            } else {
                                                Snackbar.with(mainActivity).text(mServerResponseVODelete.getMsg()).show(mainActivity);
                                            }
                                        } else {
                                            // A null reply or a missing status is reported as a
                                            // communication failure.
                                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                        }

                                    }
                                }

                                @Override
                                public void onLoaderReset(Loader<TaskExecutor> loader) {

                                }
                            });
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                }
            });

            ClickGuard.guard(viewholder.mImageViewDelete);
            ClickGuard.guard(viewholder.mImageViewEdit);

            return  convertView;
        }
    }

    /**
     * Caches a row's child views, so getView looks them up once per inflated row.
     */
    public class ViewHolder{
        TextView mTextViewName, mTextViewMobile, mTextViewAddressLineOne, mTextViewAddressLineTwo, mTextViewCountry;
        ImageView mImageViewDelete, mImageViewEdit;
        LinearLayout mLinearLayoutAddTwo;
    }

    /**
     * Loader task that fetches all addresses for the logged-in user id and email. It stores the
     * reply in mServerResponseVO and always returns null, so onLoadFinished reads the field, not
     * the loader data.
     */
    public class GetAddressList extends TaskExecutor{
        protected GetAddressList(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                mServerResponseVO = mGetAllAddressService.getAllAddress(mainActivity, AllURL.NEW_CRM1_URL+Tags.GetAllAddressWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the address id from the bundle when constructed, so the bundle must not be null. The
     * request URL is NEW_CRM1_URL plus Tags.AddAddressWebservice, and the reply is stored in
     * mServerResponseVODelete.
     */
    public class DeleteAddressExecutor extends TaskExecutor{
        String stringAddressId;
        protected DeleteAddressExecutor(Context context, Bundle bundle) {
            super(context, bundle);

            stringAddressId = bundle.getString(getString(R.string.app_name));
        }

        @Override
        protected Object executeTask() {
            try {
                DeleteAddressService deleteAddressService=new DeleteAddressService();
                mServerResponseVODelete=deleteAddressService.deleteAddress(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddAddressWebservice, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), stringAddressId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * AsyncTask form of the list fetch; a progress dialog stays up from onPreExecute until
     * onPostExecute.
     */
    public class GetAddressListProcess extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute() {
            mProgressDialog=new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                mServerResponseVO = mGetAllAddressService.getAllAddress(mainActivity, AllURL.NEW_CRM1_URL+Tags.GetAllAddressWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(), mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The dialog is dismissed before the isAdded check, so it does not stay on screen
            // after the fragment is detached.
            if(mProgressDialog!=null)
            {
                mProgressDialog.dismiss();
            }
            if(isAdded()) {
                // Connectivity is checked again after the call. Being offline at this point shows
                // the message and skips the reply, even if one arrived.
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }

                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                } else if (mServerResponseVO != null && mServerResponseVO.getStatus() != null && mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                    if (mServerResponseVO.getData() != null) {
                        mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) mServerResponseVO.getData();
                        if (mArrayListUserDetailVO != null && mArrayListUserDetailVO.size() > 0) {
                            mTextViewNoData.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            // Here the adapter is set before the rows are copied to the database,
                            // the reverse of the loader path's order.
                            mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_change_address, mArrayListUserDetailVO);
                            mListView.setAdapter(mBaseAdapter);

                            // insert all addresses to database
                            mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);

                            mStringSavedAdd = mArrayListUserDetailVO.size() == 1 ? mGetLanguage.getSavedaddress() : mGetLanguage.getSavedaddresses();
                            mTextViewTotalAddress.setText(mArrayListUserDetailVO.size() + " " + mStringSavedAdd);

                        } else {
                            mTextViewNoData.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(aVoid);
        }
    }

}
