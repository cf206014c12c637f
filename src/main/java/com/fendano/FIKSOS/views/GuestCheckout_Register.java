/*
 * Collects a guest's name, contact and address, then registers the guest and asks the backend to
 * send a code. Country, state and registration work each run through their own loader id (1, 2 and
 * 0), and every executor returns null. The executors write their answers into fragment fields
 * (mGetStateData, serverResponseVO, mGuestVerficationResponseVO), and the matching onLoadFinished
 * reads those fields after isAdded() is checked. Choosing a country resets the state, sets the
 * phone code and starts the state load, and the state list that comes back decides whether the
 * state is picked or typed. Submit runs validate() first, which copies the form into the string
 * fields, and only then starts registerGuest().
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCountryData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetStateData;
import com.fendano.FIKSOS.comman.services.webservice.FetchGuestOTPInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchSignupGuestUserInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchStateService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyCodeInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.Login.NewLogin_First;
import com.fendano.FIKSOS.vos.GuestVerficationResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Guest checkout: the guest gives a name, contact and delivery address
 * (FetchSignupGuestUserInfoService), the backend sends a code to the guest
 * (FetchGuestOTPInfoService) and FragmentVerification checks it before the checkout goes on.
 */
public class GuestCheckout_Register extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "20";

    /**
     * Endpoints of the guest registration (path appended to AllURL.NEW_CRM1_URL).
     */
    public static final String GuestSignupWebservice = "GuestSignupWebservice";
    public static final String GuestOTPWebservice = "GuestOTPWebservice";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private DBService mDbService;
    /**
     * Both answers are written by GuestRegisterExecutor and read in the loader 0 callback.
     * serverResponseVO holds the signup answer, including the user id passed to verification.
     * mGuestVerficationResponseVO holds the code request's answer and is null whenever signup did
     * not return status "1".
     */
    private ServerResponseVO serverResponseVO;
    private GuestVerficationResponseVO mGuestVerficationResponseVO;
    /**
     * Written by StateExecutor for the country id current when the load ran, and read once in the
     * loader 2 callback.
     */
    private GetStateData mGetStateData;

    private TextInputLayout mTextInputLayoutFirstName, mTextInputLayoutLastName, mTextInputLayoutEmail, mTextInputLayoutPhoneCode,
            mTextInputLayoutMobile, mTextInputLayoutCompany, mTextInputLayoutAddress1, mTextInputLayoutAddress2,
            mTextInputLayoutCountry, mTextInputLayoutState, mTextInputLayoutCity, mTextInputLayoutPostcode;
    private EditText mEditTextFirstName, mEditTextLastName, mEditTextEmail, mEditTextPhoneCode, mEditTextMobile, mEditTextCompany,
            mEditTextAddress1, mEditTextAddress2, mEditTextCountry, mEditTextState, mEditTextCity, mEditTextPostcode;
    private TextView mTextViewSubmit;

    /**
     * Country picker positions index straight into this list, because the name list shown in the
     * picker is built from it in the same order.
     */
    private ArrayList<GetCountryData.CountryDetail> mGetCountryDatas;
    /**
     * States of the chosen country. When it is empty, the state is typed into the field and
     * validate() does not require a state id. When it has entries, the state must come from the
     * picker.
     */
    private ArrayList<GetStateData.StateDetail> mStateDetailsList;
    private ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;

    /**
     * Empty strings by default, so the equalsIgnoreCase("") checks in validate() never meet null.
     * Country and state ids are set only by the pickers, and the other values are copied from the
     * fields by validate() just before submit.
     */
    private String mStringGuestId = "", mStringAndroidId = "", mStringFirstName = "", mStringLastName = "", mStringEmail = "",
            mStringMobile = "", mStringCompany = "", mStringAddress1 = "", mStringAddress2 = "", mStringCountryID = "",
            mStringCountry = "", mStringStateID = "", mStringState = "", mStringCity = "", mStringPostcode = "";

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
        mGetPhonecodeDetails = new ArrayList<>();
        // The device id sent both in the signup request and in the code request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The guest id is taken only when the argument is present; otherwise it stays "".
        if (getArguments() != null && getArguments().getString(Tags.GUEST_ACTIVE) != null) {
            mStringGuestId = getArguments().getString(Tags.GUEST_ACTIVE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.guest_checkout_register, container, false);
        // Every hint below and every later message reads this object, so it is replaced with the
        // loaded language data before any view is set up.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextInputLayoutFirstName = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_first_name);
        mTextInputLayoutFirstName.setHint(mGetLanguage.getFirstnamemandatory());
        mTextInputLayoutLastName = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_last_name);
        mTextInputLayoutLastName.setHint(mGetLanguage.getLastnamemandatory());
        mTextInputLayoutEmail = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_email);
        mTextInputLayoutEmail.setHint(mGetLanguage.getEmailmadatory());
        mTextInputLayoutPhoneCode = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_phone_code);
        mTextInputLayoutPhoneCode.setHint(mGetLanguage.getCode());
        mTextInputLayoutMobile = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_mobile);
        mTextInputLayoutMobile.setHint(mGetLanguage.getMobilenumbermandatory());
        mTextInputLayoutCompany = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_company);
        mTextInputLayoutCompany.setHint(mGetLanguage.getCompanyname());
        mTextInputLayoutAddress1 = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_address1);
        mTextInputLayoutAddress1.setHint(mGetLanguage.getAddress1());
        mTextInputLayoutAddress2 = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_address2);
        mTextInputLayoutAddress2.setHint(mGetLanguage.getAddress2());
        mTextInputLayoutCountry = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_country);
        mTextInputLayoutCountry.setHint(mGetLanguage.getCountry());
        mTextInputLayoutState = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_state);
        mTextInputLayoutState.setHint(mGetLanguage.getState());
        mTextInputLayoutCity = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_city);
        mTextInputLayoutCity.setHint(mGetLanguage.getCity());
        mTextInputLayoutPostcode = (TextInputLayout) fragmentView.findViewById(R.id.guest_checkout_register_input_postcode);
        mTextInputLayoutPostcode.setHint(mGetLanguage.getPostcode_zip());

        mEditTextFirstName = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_first_name);
        mEditTextLastName = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_last_name);
        mEditTextEmail = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_email);
        mEditTextPhoneCode = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_phone_code);
        mEditTextMobile = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_mobile);
        mEditTextCompany = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_company);
        mEditTextAddress1 = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_address1);
        mEditTextAddress2 = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_address2);
        mEditTextCountry = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_country);
        mEditTextState = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_state);
        mEditTextCity = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_city);
        mEditTextPostcode = (EditText) fragmentView.findViewById(R.id.guest_checkout_register_edittext_postcode);
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.guest_checkout_register_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        SharedPreferences mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // The company field shows only when the stored setting is exactly "1" (case-insensitive);
        // an absent key gives "" and hides it. The field is never validated, so a hidden field's
        // empty text is sent.
        mTextInputLayoutCompany.setVisibility(mSharedPreferencesZopimKey.getString("enable_companyname", "").equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);

        // Watchers go only on the fields validate() can mark with an error. The country error is
        // cleared by setCountry() instead.
        mEditTextFirstName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutFirstName));
        mEditTextLastName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutLastName));
        mEditTextEmail.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutEmail));
        mEditTextMobile.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutMobile));
        mEditTextAddress1.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutAddress1));
        mEditTextCity.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutCity));
        mEditTextPostcode.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutPostcode));

        // The local phone code table may return null, so it is copied only when present;
        // setCountry() then finds no match and leaves the phone code untouched.
        ArrayList<GetPhoneCodeData.PhonecodeDetail> mArrayListPhoneCodes = mDbService.getPhonecodes(mainActivity);
        if (mArrayListPhoneCodes != null) {
            mGetPhonecodeDetails.addAll(mArrayListPhoneCodes);
        }
        mGetCountryDatas.addAll(CommonClass.GetCountryAllData(mainActivity));
        // With exactly one country, it is selected at once, which also fills the phone code and
        // starts the state load. With none, chooseCountry() fetches the list when the field is
        // tapped.
        if (mGetCountryDatas.size() == 1) {
            setCountry(mGetCountryDatas.get(0));
        }

        mEditTextCountry.setOnClickListener(this);
        mEditTextState.setOnClickListener(this);
        mTextViewSubmit.setOnClickListener(this);
        ClickGuard.guard(mTextViewSubmit, mEditTextCountry, mEditTextState);
        return fragmentView;
    }

    /**
     * Hides the activity toolbar; called on every resume and whenever doWork() is invoked.
     */
    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // The connection check comes first for every click, so even opening the state picker from
        // an already loaded list is refused while offline.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        int id = view.getId();
        if (id == R.id.guest_checkout_register_edittext_country) {
            chooseCountry();
        } else if (id == R.id.guest_checkout_register_edittext_state) {
            chooseState();
        } else if (id == R.id.guest_checkout_register_textview_submit) {
            if (validate()) {
                mCommonHelper.hideKeyboard(mainActivity);
                registerGuest();
            }
        }
    }

    /**
     * When no countries are stored, loader 1 fetches and saves them, reads them back, and calls
     * this method again to open the picker. If the list is still empty it shows a server error
     * instead, so the re-call happens at most once per tap.
     */
    private void chooseCountry() {
        if (mGetCountryDatas.size() == 0) {
            // countries not saved yet at start: fetched now
            getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    return new LoaderTask<TaskExecutor>(mainActivity, new CountryExecutor(mainActivity, null));
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    // The callback can arrive after the fragment has left its activity, so it is
                    // ignored then. Destroying the loader stops the same finished result from
                    // being delivered to this callback again.
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(1);
                        mGetCountryDatas.addAll(CommonClass.GetCountryAllData(mainActivity));
                        if (mGetCountryDatas.size() > 0) {
                            chooseCountry();
                        } else {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {
                }
            });
            return;
        }
        ArrayList<String> mArrayListNames = new ArrayList<>();
        for (GetCountryData.CountryDetail detail : mGetCountryDatas) {
            mArrayListNames.add(detail.getName());
        }
        NewLogin_First.showPicker(mainActivity, mGetLanguage.getChoosecountry(), mArrayListNames, true, new NewLogin_First.PickerListener() {
            @Override
            public void onPicked(String value, int position) {
                // position is the chosen name's index in the full list, not in the filtered rows,
                // so it matches mGetCountryDatas.
                setCountry(mGetCountryDatas.get(position));
            }
        });
    }

    /**
     * Any chosen state belongs to the previous country, so both state strings and the state field
     * are cleared before the new states load.
     */
    private void setCountry(GetCountryData.CountryDetail countryDetail) {
        mStringCountryID = countryDetail.getCountry_id();
        mStringCountry = countryDetail.getName();
        mEditTextCountry.setText(mStringCountry);
        mTextInputLayoutCountry.setErrorEnabled(false);
        mStringState = "";
        mStringStateID = "";
        mEditTextState.setText("");
        // A phone code entry matches when its code equals the country id or the ISO2 code,
        // ignoring case. With several matches the last one wins; with none, the phone code field
        // keeps its earlier text.
        for (GetPhoneCodeData.PhonecodeDetail mPhonecodeDetail : mGetPhonecodeDetails) {
            if (mPhonecodeDetail.getCode().equalsIgnoreCase(mStringCountryID) || mPhonecodeDetail.getCode().equalsIgnoreCase(countryDetail.getIso2_code())) {
                mEditTextPhoneCode.setText("+" + mPhonecodeDetail.getPhone_code());
            }
        }
        // A missing phone number length is passed as "" rather than null.
        new CommonClass().MobileNoLength(countryDetail.getPhone_number_length() == null ? "" : countryDetail.getPhone_number_length(), mEditTextMobile, 0);
        // Runs last, so StateExecutor reads the country id just stored.
        loadStates();
    }

    private void loadStates() {
        // StateExecutor reads mStringCountryID when the task runs, so the states loaded belong to
        // the country current at that moment.
        getLoaderManager().restartLoader(2, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new StateExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(2);
                    // The list is cleared before the answer is checked, so a failed or empty
                    // answer leaves no states from an earlier country behind.
                    mStateDetailsList.clear();
                    // States are taken only from an answer with status "1" and a non-null detail
                    // list; anything else counts as a country without states.
                    if (mGetStateData != null && mGetStateData.getData() != null && mGetStateData.getData().getStatus().equalsIgnoreCase("1")
                            && mGetStateData.getData().getDetails() != null) {
                        mStateDetailsList.addAll(mGetStateData.getData().getDetails());
                    }
                    // With states, the field stops taking focus and only opens the picker on
                    // click. Without states, it stays editable for free text. For example, zero
                    // states give hasStates = false, so the field is typed in and validate() reads
                    // its text.
                    boolean hasStates = mStateDetailsList.size() > 0;
                    mEditTextState.setFocusable(!hasStates);
                    mEditTextState.setFocusableInTouchMode(!hasStates);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    private void chooseState() {
        // With no loaded states the tap does nothing, and the editable field takes the typed state
        // instead.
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
                // Stores both the name and the region id; validate() only checks the id, which
                // makes this picker the only way to satisfy a required state.
                mStringState = mStateDetailsList.get(position).getName();
                mStringStateID = mStateDetailsList.get(position).getRegion_id();
                mEditTextState.setText(mStringState);
            }
        });
    }

    private boolean validate() {
        // The form is copied into fields here because GuestRegisterExecutor reads those fields, so
        // this must run before registerGuest().
        mStringFirstName = mEditTextFirstName.getText().toString().trim();
        mStringLastName = mEditTextLastName.getText().toString().trim();
        mStringEmail = mEditTextEmail.getText().toString().trim();
        mStringMobile = mEditTextMobile.getText().toString().trim();
        mStringCompany = mEditTextCompany.getText().toString().trim();
        mStringAddress1 = mEditTextAddress1.getText().toString().trim();
        mStringAddress2 = mEditTextAddress2.getText().toString().trim();
        mStringCity = mEditTextCity.getText().toString().trim();
        mStringPostcode = mEditTextPostcode.getText().toString().trim();
        // The typed state text is read only when there is no state list; otherwise the name stored
        // by the picker is kept.
        if (mStateDetailsList.size() == 0) {
            mStringState = mEditTextState.getText().toString().trim();
        }

        // Checks run top to bottom and stop at the first failure, so each submit marks at most one
        // field. Company and second address line are never checked.
        if (mStringFirstName.equalsIgnoreCase("")) {
            mTextInputLayoutFirstName.setError(mGetLanguage.getEnterfirstname());
            return false;
        }
        if (mStringLastName.equalsIgnoreCase("")) {
            mTextInputLayoutLastName.setError(mGetLanguage.getEnterlastname());
            return false;
        }
        if (mStringEmail.equalsIgnoreCase("")) {
            mTextInputLayoutEmail.setError(mGetLanguage.getEnteremail());
            return false;
        }
        if (!mCommonHelper.isValidEmail(mStringEmail)) {
            // Unlike the other messages, the invalid-email text comes from a string resource
            // rather than the language data.
            mTextInputLayoutEmail.setError(getString(R.string.account_invalid_email));
            return false;
        }
        if (mStringMobile.equalsIgnoreCase("")) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEnterphoneno());
            return false;
        }
        if (!mCommonHelper.checkPhoneNumber(mStringMobile)) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEntervalidmobilenumber());
            return false;
        }
        if (mStringAddress1.equalsIgnoreCase("")) {
            mTextInputLayoutAddress1.setError(mGetLanguage.getFillallmadatoryfields());
            return false;
        }
        // The country check uses the id set by setCountry(), so text in the country field alone
        // does not pass.
        if (mStringCountryID.equalsIgnoreCase("")) {
            mTextInputLayoutCountry.setError(mGetLanguage.getChoosecountry());
            return false;
        }
        // A state id is required only when the chosen country has a state list.
        if (mStateDetailsList.size() > 0 && mStringStateID.equalsIgnoreCase("")) {
            mTextInputLayoutState.setError(mGetLanguage.getChoosestate());
            return false;
        }
        if (mStringCity.equalsIgnoreCase("")) {
            mTextInputLayoutCity.setError(mGetLanguage.getEntercityname());
            return false;
        }
        if (mStringPostcode.equalsIgnoreCase("")) {
            mTextInputLayoutPostcode.setError(mGetLanguage.getEnterzipcode());
            return false;
        }
        return true;
    }

    public void registerGuest() {
        // Loader 0 runs GuestRegisterExecutor, whose answers arrive through the fields.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GuestRegisterExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // The answers are checked in request order. A missing signup answer or status
                    // shows the server error, and a signup status other than "1" shows the signup
                    // message. A missing code answer, which also happens when the executor threw
                    // after signup, shows the server error. Only a code status of "1" opens
                    // verification; any other status shows the code answer's message.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (!serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                    } else if (mGuestVerficationResponseVO == null || mGuestVerficationResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mGuestVerficationResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mGuestVerficationResponseVO.getMsg()).show(mainActivity);
                        openVerification();
                    } else {
                        Snackbar.with(mainActivity).text(mGuestVerficationResponseVO.getMsg()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * The code sent to the guest is checked by FragmentVerification in its guest mode; "registered"
     * tells the backend whether the email already belongs to a customer account.
     */
    private void openVerification() {
        // The registered flag defaults to "0". It is read from the first object of the code
        // answer's detail array, and stays "0" when the array is missing or empty, the first entry
        // is not an object, or the key is absent.
        String mStringRegistered = "0";
        if (mGuestVerficationResponseVO.getJsonArray_Details_GuestOTP() != null && mGuestVerficationResponseVO.getJsonArray_Details_GuestOTP().length() > 0) {
            JSONObject mJSONObjectDetail = mGuestVerficationResponseVO.getJsonArray_Details_GuestOTP().optJSONObject(0);
            if (mJSONObjectDetail != null) {
                mStringRegistered = mJSONObjectDetail.optString(VerifyCodeInfo.IsRegisterGuestCheckout, "0");
            }
        }
        FragmentVerification mFragmentVerification = new FragmentVerification();
        Bundle bundle = new Bundle();
        // The email goes under the app name string as key. Email and mobile fall back to the
        // values the guest typed when the code answer lacks them.
        bundle.putString(getString(R.string.app_name), mGuestVerficationResponseVO.getEmail() == null ? mStringEmail : mGuestVerficationResponseVO.getEmail());
        // The user id comes from the signup answer, which the loader 0 callback has already
        // checked for status "1".
        bundle.putString("userid", serverResponseVO.getQes_app_user_id());
        bundle.putString(Tags.PHONE_CODE, mGuestVerficationResponseVO.getMobile() == null ? mStringMobile : mGuestVerficationResponseVO.getMobile());
        bundle.putBoolean(FragmentVerification.KEY_GUEST_CHECKOUT, true);
        bundle.putString("registered", mStringRegistered);
        bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
        mFragmentVerification.setArguments(bundle);
        mainActivity.addFragment(mFragmentVerification, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentVerification.getClass().getName());
    }

    /**
     * Run by loader 0 through LoaderTask. It reads the form strings copied by validate() and
     * stores both answers in fragment fields for the callback to inspect.
     */
    public class GuestRegisterExecutor extends TaskExecutor {
        protected GuestRegisterExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Reset first, so an answer from an earlier submit cannot be taken for this one if
            // signup fails or throws.
            mGuestVerficationResponseVO = null;
            try {
                String mStringDeviceType = getString(R.string.device_type);
                // the service hands its arguments to GuestSignUpUserInfo in this order: email, device id, device token,
                // first name, last name, user id, telephone, device type, company, country id, country name, postcode,
                // region id, city, street, street1, region
                serverResponseVO = new FetchSignupGuestUserInfoService().fetchSignupUserInformation(mainActivity,
                        AllURL.NEW_CRM1_URL + GuestSignupWebservice,
                        mStringEmail, mStringGuestId, mStringAndroidId, Tags.mStringGCMID, mStringFirstName, mStringLastName,
                        mStringMobile, mStringDeviceType, mStringCompany, mStringCountryID, mStringCountry, mStringPostcode,
                        mStringCity, mStringStateID, mStringAddress1, mStringAddress2, mStringState);
                // The code is requested only after signup answered with status "1".
                if (serverResponseVO != null && serverResponseVO.getStatus() != null && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                    // GuestOTPCodeInfo(email, device token, device id, device type)
                    mGuestVerficationResponseVO = new FetchGuestOTPInfoService().fetchGuestOTPCheck(mainActivity,
                            AllURL.NEW_CRM1_URL + GuestOTPWebservice, mStringEmail, Tags.mStringGCMID, mStringAndroidId, mStringDeviceType);
                }
            } catch (Exception e) {
                // Any exception is only printed, leaving whichever answers were already set, and
                // the callback then shows the server error.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Fetches and saves the country list through FragmentAddAddress. The loader 1 callback reads
     * the saved list back through CommonClass, since this task returns nothing.
     */
    public class CountryExecutor extends TaskExecutor {
        protected CountryExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            FragmentAddAddress.fetchAndSaveCountries(mainActivity);
            return null;
        }
    }

    /**
     * Loads the states for mStringCountryID into mGetStateData, which the loader 2 callback
     * filters.
     */
    public class StateExecutor extends TaskExecutor {
        protected StateExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            mGetStateData = new FetchStateService().fetchStateData(mainActivity, mStringCountryID);
            return null;
        }
    }
}
