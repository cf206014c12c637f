/*
 * Adds a new delivery address or edits an existing one, and on success makes the saved address
 * current. onCreate reads the mode flags from the arguments. onCreateView binds the form, fills it
 * in fillForm and then calls loadCountries, whose chosen country flows through setCountry into
 * loadStates (loader 1) and, for city-area stores, loadCities (loader 2). Save runs onClick, then
 * validate, then saveAddress (loader 3). SaveAddressExecutor posts the address and refetches the
 * address list, and onAddressSaved writes the list to the database, records the selected address
 * and pops the screen. Background executors and main-thread callbacks talk only through fields
 * such as mStringCountryID, mGetStateData, mGetCityData, serverResponseVO and
 * mServerResponseVOAddress.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCityData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCountryData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetStateData;
import com.fendano.FIKSOS.comman.services.webservice.CityService;
import com.fendano.FIKSOS.comman.services.webservice.FetchCountryService;
import com.fendano.FIKSOS.comman.services.webservice.FetchStateService;
import com.fendano.FIKSOS.comman.services.webservice.GetAllAddressService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.EditAddressInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.Login.NewLogin_First;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adds a delivery address or edits one (Tags.isFromEdit with the UserDetailsVO of Tags.KEY_ADDRESS_DATA),
 * with the country, state and city pickers; a place chosen on the map ("fromGoogleMap") fills the form.
 * The address is sent to AddAddressWebservice ("type" add or update), then the local copy of the
 * addresses is refreshed and the address becomes the selected one for the checkout.
 */
public class FragmentAddAddress extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "26";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private DBService mDbService;
    /**
     * serverResponseVO holds the save result. mServerResponseVOAddress holds the address list
     * fetched after a successful save. SaveAddressExecutor writes both; saveAddress's callback and
     * onAddressSaved read them.
     */
    private ServerResponseVO serverResponseVO, mServerResponseVOAddress;
    /**
     * Written by StateExecutor and CityExecutor, then read by the matching onLoadFinished; each
     * stays null until its first fetch completes.
     */
    private GetStateData mGetStateData;
    private GetCityData mGetCityData;

    private TextInputLayout mTextInputLayoutFirstName, mTextInputLayoutLastName, mTextInputLayoutCompany, mTextInputLayoutPhoneCode,
            mTextInputLayoutMobile, mTextInputLayoutAddress1, mTextInputLayoutAddress2, mTextInputLayoutCountry,
            mTextInputLayoutState, mTextInputLayoutCity, mTextInputLayoutPostcode;
    private EditText mEditTextFirstName, mEditTextLastName, mEditTextCompany, mEditTextPhoneCode, mEditTextMobile,
            mEditTextAddress1, mEditTextAddress2, mEditTextCountry, mEditTextState, mEditTextCity, mEditTextPostcode;
    private CheckBox mCheckBoxDefault;
    private TextView mTextViewTitle, mTextViewSave;

    /**
     * Refilled in place from the saved countries; picker positions index it in the same order as
     * the names shown.
     */
    private ArrayList<GetCountryData.CountryDetail> mGetCountryDatas;
    /**
     * Empty means the state is typed by hand. chooseState, validate and the state-visibility check
     * all branch on whether it is empty.
     */
    private ArrayList<GetStateData.StateDetail> mStateDetailsList;
    private ArrayList<GetCityData.CityDetail> mCityDetailsList;
    /**
     * Filled once from the local database in onCreateView; setCountry searches it to show the
     * dialing code.
     */
    private ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;

    private UserDetailsVO mUserDetailsVO;
    private boolean isFromEdit = false, isFromMenu = false, isFromGoogleMap = false;
    /**
     * "" means not chosen or not entered. mStringAddressId stays "" for a new address until the
     * save response supplies an id. mStringDefault is "1" or "0" from the checkbox.
     */
    private String mStringAddressId = "", mStringCountryID = "", mStringCountry = "", mStringStateID = "", mStringState = "",
            mStringPhoneNoLength = "", mStringFirstName = "", mStringLastName = "", mStringCompany = "", mStringMobile = "",
            mStringAddress1 = "", mStringAddress2 = "", mStringCity = "", mStringPostcode = "", mStringDefault = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mDbService = new DBService();
        mGetCountryDatas = new ArrayList<>();
        mStateDetailsList = new ArrayList<>();
        mCityDetailsList = new ArrayList<>();
        mGetPhonecodeDetails = new ArrayList<>();

        // Without arguments every flag stays false, giving an empty add form.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            isFromEdit = mBundle.getBoolean(Tags.isFromEdit, false);
            isFromMenu = mBundle.getBoolean("fromMenu", false);
            isFromGoogleMap = mBundle.getBoolean("fromGoogleMap", false);
            if (isFromEdit) {
                // Read only in edit mode; it can still be null, which fillForm checks before using
                // it.
                mUserDetailsVO = mBundle.getParcelable(Tags.KEY_ADDRESS_DATA);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_add_address, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        // May be null when no user data is stored; fillForm checks that before reading the user.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_add_address_textview_title);
        mTextViewTitle.setText(isFromEdit ? mGetLanguage.getDeliveryaddress() : mGetLanguage.getAddaddress());
        mTextInputLayoutFirstName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_first_name);
        mTextInputLayoutFirstName.setHint(mGetLanguage.getFirstnamemandatory());
        mTextInputLayoutLastName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_last_name);
        mTextInputLayoutLastName.setHint(mGetLanguage.getLastnamemandatory());
        mTextInputLayoutCompany = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_company);
        mTextInputLayoutCompany.setHint(mGetLanguage.getCompanyname());
        mTextInputLayoutPhoneCode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_phone_code);
        mTextInputLayoutPhoneCode.setHint(mGetLanguage.getCode());
        mTextInputLayoutMobile = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_mobile);
        mTextInputLayoutMobile.setHint(mGetLanguage.getMobilenumbermandatory());
        mTextInputLayoutAddress1 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_address1);
        // bln_AlmanaValue switches the address and city hints to area wording; it also makes
        // loadStates chain into loadCities.
        mTextInputLayoutAddress1.setHint(Tags.bln_AlmanaValue ? mGetLanguage.getAddress1almana() : mGetLanguage.getAddress1());
        mTextInputLayoutAddress2 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_address2);
        mTextInputLayoutAddress2.setHint(Tags.bln_AlmanaValue ? mGetLanguage.getAddress2almana() : mGetLanguage.getAddress2());
        mTextInputLayoutCountry = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_country);
        mTextInputLayoutCountry.setHint(mGetLanguage.getCountry());
        mTextInputLayoutState = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_state);
        mTextInputLayoutState.setHint(mGetLanguage.getState());
        mTextInputLayoutCity = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_city);
        mTextInputLayoutCity.setHint(Tags.bln_AlmanaValue ? mGetLanguage.getCity_area() : mGetLanguage.getCity());
        mTextInputLayoutPostcode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_add_address_input_postcode);
        mTextInputLayoutPostcode.setHint(mGetLanguage.getPostcode_zip());

        mEditTextFirstName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_first_name);
        mEditTextLastName = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_last_name);
        mEditTextCompany = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_company);
        mEditTextPhoneCode = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_phone_code);
        mEditTextMobile = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_mobile);
        mEditTextAddress1 = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_address1);
        mEditTextAddress2 = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_address2);
        mEditTextCountry = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_country);
        mEditTextState = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_state);
        mEditTextCity = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_city);
        mEditTextPostcode = (EditText) fragmentView.findViewById(R.id.fragment_add_address_edittext_postcode);
        mCheckBoxDefault = (CheckBox) fragmentView.findViewById(R.id.fragment_add_address_checkbox_default);
        mCheckBoxDefault.setText(getString(R.string.account_default_address));
        mTextViewSave = (TextView) fragmentView.findViewById(R.id.fragment_add_address_textview_save);
        mTextViewSave.setText(isFromEdit ? mGetLanguage.getUpdate() : mGetLanguage.getSubmit());

        SharedPreferences mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // The company field shows only when the stored "enable_companyname" value is "1"; when
        // hidden, its text is still read and sent.
        mTextInputLayoutCompany.setVisibility(mSharedPreferencesZopimKey.getString("enable_companyname", "").equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        // This is the starting state visibility only; loadStates shows the field whenever the
        // country has a state list.
        mTextInputLayoutState.setVisibility(Tags.bln_AddAddress_StateShow ? View.VISIBLE : View.GONE);

        // Typing clears the error of these six fields; country and state errors are cleared in
        // setCountry and chooseState instead.
        mEditTextFirstName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutFirstName));
        mEditTextLastName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutLastName));
        mEditTextMobile.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutMobile));
        mEditTextAddress1.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutAddress1));
        mEditTextCity.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutCity));
        mEditTextPostcode.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutPostcode));

        // A null result from the database is skipped, leaving the code list empty, so setCountry
        // then shows no dialing code.
        ArrayList<GetPhoneCodeData.PhonecodeDetail> mArrayListPhoneCodes = mDbService.getPhonecodes(mainActivity);
        if (mArrayListPhoneCodes != null) {
            mGetPhonecodeDetails.addAll(mArrayListPhoneCodes);
        }

        // Runs before loadCountries, so onCountriesLoaded can match the country id or name that
        // fillForm set.
        fillForm();

        mEditTextCountry.setOnClickListener(this);
        mEditTextState.setOnClickListener(this);
        mEditTextCity.setOnClickListener(this);
        mTextViewSave.setOnClickListener(this);
        ClickGuard.guard(mTextViewSave, mEditTextCountry, mEditTextState);

        loadCountries();
        return fragmentView;
    }

    /**
     * Fills the form with the address edited, the place chosen on the map, or the customer's name.
     */
    private void fillForm() {
        // Edit mode takes precedence; map data is used only for a new address.
        if (isFromEdit && mUserDetailsVO != null) {
            mStringAddressId = mUserDetailsVO.getAddress_id();
            mEditTextFirstName.setText(mUserDetailsVO.getApp_user_firstname());
            mEditTextLastName.setText(mUserDetailsVO.getApp_user_lastname());
            mEditTextCompany.setText(mUserDetailsVO.getApp_user_company_name());
            mEditTextMobile.setText(mUserDetailsVO.getApp_user_mobileno());
            mEditTextAddress1.setText(mUserDetailsVO.getApp_user_address1());
            mEditTextAddress2.setText(mUserDetailsVO.getApp_user_address2());
            mEditTextCity.setText(mUserDetailsVO.getApp_user_city_id());
            mEditTextPostcode.setText(mUserDetailsVO.getApp_user_zip_id());
            // The user's country id is preferred; country_id is used when it is empty.
            mStringCountryID = !mUserDetailsVO.getApp_user_country_id().equalsIgnoreCase("") ? mUserDetailsVO.getApp_user_country_id() : mUserDetailsVO.getCountry_id();
            mStringCountry = mUserDetailsVO.getCountry_name();
            mStringState = mUserDetailsVO.getApp_user_state_name();
            // The region id is preferred over the state id, so it matches getRegion_id in the
            // state list later.
            mStringStateID = !mUserDetailsVO.getRegion_id().equalsIgnoreCase("") ? mUserDetailsVO.getRegion_id() : mUserDetailsVO.getApp_user_state_id();
            mCheckBoxDefault.setChecked(mUserDetailsVO.getIs_default().equalsIgnoreCase("1"));
        } else if (isFromGoogleMap && getArguments() != null) {
            Bundle mBundle = getArguments();
            mEditTextAddress1.setText(mBundle.getString("Address"));
            mEditTextCity.setText(mBundle.getString("CityName"));
            mEditTextPostcode.setText(mBundle.getString("PostalCode"));
            // Missing map values become "", which the later checks treat as not chosen.
            mStringCountryID = mBundle.getString("CountryID") == null ? "" : mBundle.getString("CountryID");
            mStringCountry = mBundle.getString("CountryName") == null ? "" : mBundle.getString("CountryName");
            mStringState = mBundle.getString("StateName") == null ? "" : mBundle.getString("StateName");
            mStringStateID = mBundle.getString("StateID") == null ? "" : mBundle.getString("StateID");
        }
        // In add mode the logged-in user fills the name and mobile, unless is_active is "2". The
        // user's country is used only when neither the map nor edit mode supplied one; for
        // example, a map place with an empty CountryID takes the user's country.
        if (!isFromEdit && mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            GetLoginData.UserDetails mUser = mGetLoginData.getData().getUser();
            if (!mUser.getIs_active().equalsIgnoreCase("2")) {
                mEditTextFirstName.setText(mUser.getApp_user_firstname());
                mEditTextLastName.setText(mUser.getApp_user_lastname());
                mEditTextMobile.setText(mUser.getApp_user_mobileno());
            }
            if (mStringCountryID.equalsIgnoreCase("")) {
                mStringCountryID = mUser.getApp_user_country_id();
                mStringCountry = mUser.getCountry_name();
            }
        }
        mEditTextCountry.setText(mStringCountry);
        mEditTextState.setText(mStringState);
        // The default state fills only the name; mStringStateID stays "" unless loadStates matches
        // it in a list.
        if (mStringState.equalsIgnoreCase("") && Tags.str_ByDefault_State != null) {
            mEditTextState.setText(Tags.str_ByDefault_State);
            mStringState = Tags.str_ByDefault_State;
        }
    }

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            // INVISIBLE rather than GONE keeps the options bar's space in the layout while it is
            // hidden.
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        // Only restores the toolbar state; unlike a reload, nothing is fetched.
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden when the screen goes away, because the form's fields may still
        // hold it open.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_add_address_edittext_country) {
            chooseCountry();
        } else if (id == R.id.fragment_add_address_edittext_state) {
            chooseState();
        } else if (id == R.id.fragment_add_address_edittext_city) {
            chooseCity();
        } else if (id == R.id.fragment_add_address_textview_save) {
            // The connection is checked before validation, so an offline tap shows no field
            // errors.
            if (!mCommonHelper.check_Internet(mainActivity)) {
                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                return;
            }
            if (validate()) {
                mCommonHelper.hideKeyboard(mainActivity);
                saveAddress();
            }
        }
    }

    // ------------------------------------------------------------------ countries, states, cities

    /**
     * Countries saved by FetchCountryData; fetched from the backend when none were saved yet.
     */
    private void loadCountries() {
        // The saved country list is used first; the backend is asked only when it is empty.
        mGetCountryDatas.clear();
        mGetCountryDatas.addAll(CommonClass.GetCountryAllData(mainActivity));
        if (mGetCountryDatas.size() > 0) {
            onCountriesLoaded();
            return;
        }
        // Loader 0 fetches and saves countries; the list is then re-read from the same store.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new CountryExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // CountryExecutor returns nothing, so the result is whatever the store holds
                // afterwards. An empty store shows the server error, and onCountriesLoaded then
                // picks nothing.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    mGetCountryDatas.clear();
                    mGetCountryDatas.addAll(CommonClass.GetCountryAllData(mainActivity));
                    if (mGetCountryDatas.size() == 0) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    }
                    onCountriesLoaded();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Picks the country of the form (or the only one the store sells to) and loads its states.
     */
    private void onCountriesLoaded() {
        GetCountryData.CountryDetail mCountryDetail = null;
        // A country matches by id or by name, each test applying only when that value is
        // non-empty; the loop has no break, so the last match wins.
        for (GetCountryData.CountryDetail detail : mGetCountryDatas) {
            if ((!mStringCountryID.equalsIgnoreCase("") && detail.getCountry_id().equalsIgnoreCase(mStringCountryID))
                    || (!mStringCountry.equalsIgnoreCase("") && detail.getName().equalsIgnoreCase(mStringCountry))) {
                mCountryDetail = detail;
            }
        }
        // A store with a single country selects it even when the form named none.
        if (mCountryDetail == null && mGetCountryDatas.size() == 1) {
            mCountryDetail = mGetCountryDatas.get(0);
        }
        if (mCountryDetail != null) {
            // isChanged false keeps the state that fillForm set, so an edited address keeps its
            // state.
            setCountry(mCountryDetail, false);
        }
    }

    private void chooseCountry() {
        // With no countries yet, a tap retries the fetch instead of opening an empty picker.
        if (mGetCountryDatas.size() == 0) {
            loadCountries();
            return;
        }
        ArrayList<String> mArrayListNames = new ArrayList<>();
        for (GetCountryData.CountryDetail detail : mGetCountryDatas) {
            mArrayListNames.add(detail.getName());
        }
        NewLogin_First.showPicker(mainActivity, mGetLanguage.getChoosecountry(), mArrayListNames, true, new NewLogin_First.PickerListener() {
            @Override
            public void onPicked(String value, int position) {
                setCountry(mGetCountryDatas.get(position), true);
            }
        });
    }

    /**
     * Shows the country, its phone code and mobile length, then loads its states (and cities).
     */
    private void setCountry(GetCountryData.CountryDetail countryDetail, boolean isChanged) {
        mStringCountryID = countryDetail.getCountry_id();
        mStringCountry = countryDetail.getName();
        // May be null; the null becomes "" for MobileNoLength, and isValidMobile checks null
        // itself.
        mStringPhoneNoLength = countryDetail.getPhone_number_length();
        mEditTextCountry.setText(mStringCountry);
        mTextInputLayoutCountry.setErrorEnabled(false);
        for (GetPhoneCodeData.PhonecodeDetail mPhonecodeDetail : mGetPhonecodeDetails) {
            // Matches a phone-code entry by country id or ISO2 code, with no break, so the last
            // match wins; with no match, the code field keeps its earlier text.
            if (mPhonecodeDetail.getCode().equalsIgnoreCase(mStringCountryID) || mPhonecodeDetail.getCode().equalsIgnoreCase(countryDetail.getIso2_code())) {
                mEditTextPhoneCode.setText("+" + mPhonecodeDetail.getPhone_code());
            }
        }
        // The last argument is 1 for a country the user picked and 0 for one set while loading the
        // form.
        new CommonClass().MobileNoLength(mStringPhoneNoLength == null ? "" : mStringPhoneNoLength, mEditTextMobile, isChanged ? 1 : 0);
        // A user-picked country drops the state, and for city-area stores the city, because both
        // belonged to the earlier country.
        if (isChanged) {
            mStringState = "";
            mStringStateID = "";
            mEditTextState.setText("");
            if (Tags.bln_AlmanaValue) {
                mEditTextCity.setText("");
            }
        }
        loadStates();
    }

    private void loadStates() {
        // Offline, no request is made and the previous state list and field setup remain.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // Loader 1; StateExecutor reads mStringCountryID when it runs, so it uses the country just
        // set.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new StateExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);
                    mStateDetailsList.clear();
                    // A list is used only for status "1" with at least one state; any other result
                    // falls to the typed-state branch.
                    if (mGetStateData != null && mGetStateData.getData() != null && mGetStateData.getData().getStatus().equalsIgnoreCase("1")
                            && mGetStateData.getData().getDetails() != null && mGetStateData.getData().getDetails().size() > 0) {
                        // the country has states: chosen from the list
                        mStateDetailsList.addAll(mGetStateData.getData().getDetails());
                        mTextInputLayoutState.setVisibility(View.VISIBLE);
                        // Not focusable, so a tap opens the picker through onClick instead of the
                        // keyboard.
                        mEditTextState.setFocusable(false);
                        mEditTextState.setFocusableInTouchMode(false);
                        for (GetStateData.StateDetail mStateDetail : mStateDetailsList) {
                            // Matches by name or region id, so a state from the form gains its id.
                            // For example, a name with an empty id gets the region id from the
                            // list. With no match, the text shown is left as it was.
                            if (mStateDetail.getName().equalsIgnoreCase(mStringState) || mStateDetail.getRegion_id().equalsIgnoreCase(mStringStateID)) {
                                mStringState = mStateDetail.getName();
                                mStringStateID = mStateDetail.getRegion_id();
                                mEditTextState.setText(mStringState);
                            }
                        }
                    } else {
                        // no state list: typed when the store shows the state
                        mStringStateID = "";
                        mEditTextState.setFocusable(true);
                        mEditTextState.setFocusableInTouchMode(true);
                        mTextInputLayoutState.setVisibility(Tags.bln_AddAddress_StateShow ? View.VISIBLE : View.GONE);
                    }
                    // Cities are requested only after the state result, so loader 2 starts after
                    // loader 1 finishes.
                    if (Tags.bln_AlmanaValue) {
                        loadCities();
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    private void chooseState() {
        // Without a state list the field is typed, so a tap opens nothing.
        if (mStateDetailsList.size() == 0) {
            return;
        }
        ArrayList<String> mArrayListNames = new ArrayList<>();
        for (GetStateData.StateDetail mStateDetail : mStateDetailsList) {
            mArrayListNames.add(mStateDetail.getName());
        }
        NewLogin_First.showPicker(mainActivity, mGetLanguage.getChoosestate(), mArrayListNames, true, new NewLogin_First.PickerListener() {
            @Override
            public void onPicked(String value, int position) {
                mStringState = mStateDetailsList.get(position).getName();
                mStringStateID = mStateDetailsList.get(position).getRegion_id();
                mEditTextState.setText(mStringState);
                mTextInputLayoutState.setErrorEnabled(false);
            }
        });
    }

    /**
     * Stores with city areas (Tags.bln_AlmanaValue) pick the city from the country's list.
     */
    private void loadCities() {
        // Loader 2 makes no connection check of its own; it runs only after loadStates passed one.
        getLoaderManager().restartLoader(2, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new CityExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(2);
                    mCityDetailsList.clear();
                    if (mGetCityData != null && mGetCityData.getData() != null && mGetCityData.getData().getStatus().equalsIgnoreCase("1")
                            && mGetCityData.getData().getDetails() != null) {
                        mCityDetailsList.addAll(mGetCityData.getData().getDetails());
                    }
                    // A city list makes the field picker-only; an empty or failed result makes it
                    // typed text.
                    boolean hasCities = mCityDetailsList.size() > 0;
                    mEditTextCity.setFocusable(!hasCities);
                    mEditTextCity.setFocusableInTouchMode(!hasCities);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    private void chooseCity() {
        if (mCityDetailsList.size() == 0) {
            return;
        }
        ArrayList<String> mArrayListNames = new ArrayList<>();
        for (GetCityData.CityDetail mCityDetail : mCityDetailsList) {
            mArrayListNames.add(mCityDetail.getCity_name());
        }
        NewLogin_First.showPicker(mainActivity, mGetLanguage.getSelectcity_area(), mArrayListNames, true, new NewLogin_First.PickerListener() {
            @Override
            public void onPicked(String value, int position) {
                // Only the name is kept; validate reads it back from the field, and no city id is
                // stored.
                mEditTextCity.setText(mCityDetailsList.get(position).getCity_name());
            }
        });
    }

    // ------------------------------------------------------------------ checks and save

    private boolean validate() {
        // Copies the form into the fields SaveAddressExecutor sends, so validate must run before
        // saveAddress, as onClick does.
        mStringFirstName = mEditTextFirstName.getText().toString().trim();
        mStringLastName = mEditTextLastName.getText().toString().trim();
        mStringCompany = mEditTextCompany.getText().toString().trim();
        mStringMobile = mEditTextMobile.getText().toString().trim();
        mStringAddress1 = mEditTextAddress1.getText().toString().trim();
        mStringAddress2 = mEditTextAddress2.getText().toString().trim();
        mStringCity = mEditTextCity.getText().toString().trim();
        mStringPostcode = mEditTextPostcode.getText().toString().trim();
        // With a state list, mStringState comes from the picker or the match in loadStates, so the
        // field text is not re-read.
        if (mStateDetailsList.size() == 0) {
            mStringState = mEditTextState.getText().toString().trim();
        }
        mStringDefault = mCheckBoxDefault.isChecked() ? "1" : "0";

        if (mStringFirstName.equalsIgnoreCase("")) {
            mTextInputLayoutFirstName.setError(mGetLanguage.getEnterfirstname());
            mEditTextFirstName.requestFocus();
            return false;
        }
        if (mStringLastName.equalsIgnoreCase("")) {
            mTextInputLayoutLastName.setError(mGetLanguage.getEnterlastname());
            mEditTextLastName.requestFocus();
            return false;
        }
        if (mStringMobile.equalsIgnoreCase("")) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEnterphoneno());
            mEditTextMobile.requestFocus();
            return false;
        }
        if (!isValidMobile(mStringMobile)) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEntervalidmobilenumber());
            mEditTextMobile.requestFocus();
            return false;
        }
        if (mStringAddress1.equalsIgnoreCase("")) {
            mTextInputLayoutAddress1.setError(mGetLanguage.getFillallmadatoryfields());
            mEditTextAddress1.requestFocus();
            return false;
        }
        // The country is checked by id, since the name alone cannot be sent; its field opens a
        // picker, so no focus is requested.
        if (mStringCountryID.equalsIgnoreCase("")) {
            mTextInputLayoutCountry.setError(mGetLanguage.getChoosecountry());
            Snackbar.with(mainActivity).text(mGetLanguage.getChoosecountry()).show(mainActivity);
            return false;
        }
        // A state is required only while its field is shown.
        if (mTextInputLayoutState.getVisibility() == View.VISIBLE && mStringState.equalsIgnoreCase("")) {
            mTextInputLayoutState.setError(mGetLanguage.getChoosestate());
            Snackbar.with(mainActivity).text(mGetLanguage.getChoosestate()).show(mainActivity);
            return false;
        }
        if (mStringCity.equalsIgnoreCase("")) {
            mTextInputLayoutCity.setError(mGetLanguage.getEntercityname());
            mEditTextCity.requestFocus();
            return false;
        }
        if (mStringPostcode.equalsIgnoreCase("")) {
            mTextInputLayoutPostcode.setError(mGetLanguage.getEnterzipcode());
            mEditTextPostcode.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The mobile number has the length of the country's numbers, or is a valid phone number
     * when the country gives no length.
     */
    private boolean isValidMobile(String mobile) {
        try {
            if (mStringPhoneNoLength != null && !mStringPhoneNoLength.equalsIgnoreCase("")) {
                // With a known length the number must be all digits and exactly that long; for
                // length "8", "5551234" (7 digits) fails, and so does any number with a non-digit.
                return mobile.matches("\\d+") && mobile.length() == Integer.parseInt(mStringPhoneNoLength.trim());
            }
        } catch (NumberFormatException e) {
            // A non-numeric length falls through to the general phone-number check, as does an
            // empty or null length.
            e.printStackTrace();
        }
        return mCommonHelper.checkPhoneNumber(mobile);
    }

    public void saveAddress() {
        // Loader 3 runs SaveAddressExecutor; its result arrives through serverResponseVO and
        // mServerResponseVOAddress.
        getLoaderManager().restartLoader(3, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new SaveAddressExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(3);
                    // A missing response or status means the request failed. Status "1" shows the
                    // message and finishes; any other status shows the server's message and keeps
                    // the form open.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        onAddressSaved();
                    } else {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Keeps the local copy of the addresses in step with the backend, makes the saved address the
     * one of the checkout (when not managing the addresses from the menu) and goes back.
     */
    private void onAddressSaved() {
        // The local addresses are replaced only when the refetch after the save succeeded; a
        // failed refetch still finishes the save.
        if (mServerResponseVOAddress != null && mServerResponseVOAddress.getStatus() != null
                && mServerResponseVOAddress.getStatus().equalsIgnoreCase("1") && mServerResponseVOAddress.getData() != null) {
            @SuppressWarnings("unchecked")
            ArrayList<UserDetailsVO> mArrayListUserDetailVO = (ArrayList<UserDetailsVO>) mServerResponseVOAddress.getData();
            mDbService.insertAllAddress(mainActivity, mArrayListUserDetailVO);
        }
        SharedPreferences mSharedPreferencesSelectedAddress = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0);
        // Selects the saved address unless managing addresses from the menu, where it is chosen
        // only if none is selected yet (0). An empty id is skipped.
        if (!mStringAddressId.equalsIgnoreCase("") && (!isFromMenu || mSharedPreferencesSelectedAddress.getInt(Tags.USER_FIRST_NAME, 0) == 0)) {
            try {
                // A non-numeric address id cannot be stored as an int and is skipped, leaving the
                // earlier selection.
                mSharedPreferencesSelectedAddress.edit().putInt(Tags.USER_FIRST_NAME, Integer.parseInt(mStringAddressId)).commit();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Raised on every successful save before leaving the screen.
        Tags.bln_DeliverySlotData = true;
        mainActivity.getSupportFragmentManager().popBackStack();
    }

    public class SaveAddressExecutor extends TaskExecutor {
        protected SaveAddressExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // A fresh response each run, so an exception before the status is set leaves a null
            // status, which the callback reports as a server error.
            serverResponseVO = new ServerResponseVO();
            try {
                // Requires stored login data; when it is missing, the exception is caught and the
                // save reports a server error.
                String mStringEmail = mGetLoginData.getData().getUser().getApp_user_email();
                String mStringUserId = mGetLoginData.getData().getUser().getQes_app_user_id();
                EditAddressInfo mEditAddressInfo = new EditAddressInfo(mStringAddressId, mStringEmail, mStringUserId, mStringState,
                        mStringCity, mStringAddress1, mStringAddress2, mStringCompany, mStringPostcode, mStringFirstName, mStringLastName,
                        mStringMobile, mStringCountryID, mStringStateID, mStringDefault);
                JSONObject mJSONObjectRequest = new RequestFactory().getFinalRequestObject(mEditAddressInfo);
                // the same service adds ("add"), updates ("update") and deletes ("delete") addresses
                mJSONObjectRequest.getJSONObject("data").put(EditAddressInfo.PARAM_TYPE, isFromEdit ? "update" : "add");
                Utility.debugger("jvs add address request...." + mJSONObjectRequest);
                JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.AddAddressWebservice, mJSONObjectRequest);
                Utility.debugger("jvs add address response...." + mJSONObjectResponse);
                if (mJSONObjectResponse != null) {
                    JSONObject mJSONObjectData = mJSONObjectResponse.getJSONObject("data");
                    serverResponseVO.setStatus(mJSONObjectData.getString("status"));
                    serverResponseVO.setMsg(mJSONObjectData.getString("msg"));
                    // The response may omit the address id; it then falls back to the current id,
                    // which is "" for a new address.
                    serverResponseVO.setAddress_id(mJSONObjectData.optString(EditAddressInfo.PARAM_ADDRESS_ID, mStringAddressId));
                    serverResponseVO.setData(mJSONObjectResponse);
                    if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        // A new address adopts the id the server returned, so onAddressSaved can
                        // select it.
                        if (!serverResponseVO.getAddress_id().equalsIgnoreCase("")) {
                            mStringAddressId = serverResponseVO.getAddress_id();
                        }
                        // The full list is fetched here, still off the main thread, so
                        // onAddressSaved only has to store it.
                        mServerResponseVOAddress = new GetAllAddressService().getAllAddress(mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.GetAllAddressWebservice, mStringUserId, mStringEmail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public class CountryExecutor extends TaskExecutor {
        protected CountryExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Saves into the shared country store rather than a field; loadCountries' callback
            // re-reads that store.
            fetchAndSaveCountries(mainActivity);
            return null;
        }
    }

    public class StateExecutor extends TaskExecutor {
        protected StateExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // States are fetched for the country id current when the task runs.
            mGetStateData = new FetchStateService().fetchStateData(mainActivity, mStringCountryID);
            return null;
        }
    }

    public class CityExecutor extends TaskExecutor {
        protected CityExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Cities are fetched by country id, not by the chosen state.
            mGetCityData = new CityService().fetchCityData(mainActivity, mStringCountryID);
            return null;
        }
    }

    /**
     * Fetches the countries (GetAllCountriesWebservice) and saves them where
     * CommonClass.GetCountryAllData reads them, as FetchCountryData does at start.
     */
    static void fetchAndSaveCountries(Context context) {
        try {
            ServerResponseVO mServerResponseVOCountry = new FetchCountryService().fetchCountryInfo(context,
                    AllURL.NEW_CRM1_URL + Tags.GetAllCountriesWebservice);
            // Any failure or non-success status returns early, leaving the saved countries
            // unchanged.
            if (mServerResponseVOCountry == null || mServerResponseVOCountry.getStatus() == null
                    || !mServerResponseVOCountry.getStatus().equalsIgnoreCase("1")) {
                return;
            }
            // The response data is turned into text and parsed again, and is expected to hold a
            // "data" object with the details array.
            JSONObject mJSONObject = new JSONObject(String.valueOf(mServerResponseVOCountry.getData()));
            JSONArray mJSONArray = mJSONObject.getJSONObject("data").getJSONArray(FetchCountryService.PARAM_DETAILS);
            ArrayList<HashMap<String, String>> mCountryList = new ArrayList<>();
            for (int i = 0; i < mJSONArray.length(); i++) {
                JSONObject mJSONObjectCountry = mJSONArray.getJSONObject(i);
                HashMap<String, String> mHashMap = new HashMap<>();
                // optString returns "" for a missing key, so every saved country has all five
                // keys.
                mHashMap.put(FetchCountryService.PARAM_COUNTRY_ID, mJSONObjectCountry.optString(FetchCountryService.PARAM_COUNTRY_ID));
                mHashMap.put(FetchCountryService.PARAM_ISO2_CODE, mJSONObjectCountry.optString(FetchCountryService.PARAM_ISO2_CODE));
                mHashMap.put(FetchCountryService.PARAM_ISO3_CODE, mJSONObjectCountry.optString(FetchCountryService.PARAM_ISO3_CODE));
                mHashMap.put(FetchCountryService.PARAM_NAME, mJSONObjectCountry.optString(FetchCountryService.PARAM_NAME));
                mHashMap.put("phone_number_length", mJSONObjectCountry.optString("phone_number_length"));
                mCountryList.add(mHashMap);
            }
            CommonClass.HashMap_CountrySave(context, mCountryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
