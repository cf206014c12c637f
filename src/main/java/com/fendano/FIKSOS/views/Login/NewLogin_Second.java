/*
 * Builds the second sign-up form, validates it and hands the collected values to the next sign-up
 * step. onCreateView binds the fields, hides those the store settings turn off and preselects a
 * phone code. onClick either opens the country picker or runs validate, then continues through
 * openNextStep directly or after ZipCodeCheckProcess accepts the postcode. openNextStep copies the
 * arguments this fragment received and adds this step's values, so data from earlier steps travels
 * forward in one Bundle. The field visibility set in onCreateView also decides what validate
 * checks and what the billing and shipping flags send.
 */
package com.fendano.FIKSOS.views.Login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetPhoneCodeData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCODInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.CartFragments;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Sign-up, step 2: email, phone number with its country code, and the address,
 * GST and PAN fields the store settings ask for (Tags.mGlobalSecondPage).
 * While this step shows, MainActivity sets Tags.str_Zipcode_Check: the postcode is then
 * checked with the backend's pincode service when the store checks zip codes.
 */
public class NewLogin_Second extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "41";

    /**
     * Bundle keys under which openNextStep stores this step's values, next to whatever keys the
     * arguments from the previous step already hold.
     */
    static final String KEY_EMAIL = "email";
    static final String KEY_PHONE_CODE = "phone_code";
    static final String KEY_MOBILE = "mobileno";
    static final String KEY_COMPANY = "compname";
    static final String KEY_ADDRESS1 = "address1";
    static final String KEY_ADDRESS2 = "address2";
    static final String KEY_DISTRICT = "district";
    static final String KEY_STATE = "statename";
    static final String KEY_CITY = "city";
    static final String KEY_POSTCODE = "postcode";
    static final String KEY_GST_NAME = "gst_name";
    static final String KEY_PANCARD = "pancard";
    static final String KEY_BILLING = "billing_address";
    static final String KEY_SHIPPING = "shipping_address";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private DBService mDbService;
    /**
     * Arguments from the previous step, or an empty Bundle when none were set, so openNextStep can
     * always copy it.
     */
    private Bundle mBundle;
    /**
     * Written by ZipCodeCheckProcess on its background thread and read in its onPostExecute; each
     * check overwrites the previous answer.
     */
    private ServerResponseVO mServerResponseVOZipcode;
    /**
     * Created in ZipCodeCheckProcess.onPreExecute and dismissed in its onPostExecute.
     */
    private TransparentProgressDialog mProgressDialog;

    /**
     * Phone codes loaded from the local database; onClick builds the picker labels in this same
     * order, because the picked position is used as an index into this list.
     */
    private ArrayList<GetPhoneCodeData.PhonecodeDetail> mGetPhonecodeDetails;
    private TextInputLayout mTextInputLayoutEmail, mTextInputLayoutPhoneCode, mTextInputLayoutMobile, mTextInputLayoutCompany,
            mTextInputLayoutAddress1, mTextInputLayoutAddress2, mTextInputLayoutDistrict, mTextInputLayoutState,
            mTextInputLayoutCity, mTextInputLayoutPostcode, mTextInputLayoutGstName, mTextInputLayoutPancard;
    private EditText mEditTextEmail, mEditTextPhoneCode, mEditTextMobile, mEditTextCompany, mEditTextAddress1, mEditTextAddress2,
            mEditTextDistrict, mEditTextState, mEditTextCity, mEditTextPostcode, mEditTextGstName, mEditTextPancard;
    private CheckBox mCheckBoxBilling, mCheckBoxShipping;
    private TextView mTextViewNext, mTextViewStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mDbService = new DBService();
        mBundle = getArguments() == null ? new Bundle() : getArguments();
        mGetPhonecodeDetails = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_new_login_second, container, false);
        // Replaces the empty language object from onCreate with the loaded texts before any hint
        // is set; every hint and error below reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewStep = (TextView) fragmentView.findViewById(R.id.fragment_new_login_second_textview_step);
        // Shows this as step 2 of the total that NewLogin_First.totalSteps returns for the current
        // settings.
        mTextViewStep.setText(getString(R.string.account_step, 2, NewLogin_First.totalSteps(mainActivity)));

        mTextInputLayoutEmail = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_email);
        mTextInputLayoutEmail.setHint(mGetLanguage.getEmailmadatory());
        mTextInputLayoutPhoneCode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_phone_code);
        mTextInputLayoutPhoneCode.setHint(mGetLanguage.getCode());
        mTextInputLayoutMobile = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_mobile);
        mTextInputLayoutMobile.setHint(mGetLanguage.getMobilenumbermandatory());
        mTextInputLayoutCompany = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_company);
        mTextInputLayoutCompany.setHint(mGetLanguage.getCompanyname());
        mTextInputLayoutAddress1 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_address1);
        mTextInputLayoutAddress1.setHint(mGetLanguage.getAddress1());
        mTextInputLayoutAddress2 = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_address2);
        mTextInputLayoutAddress2.setHint(mGetLanguage.getAddress2());
        mTextInputLayoutDistrict = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_district);
        mTextInputLayoutDistrict.setHint(mGetLanguage.getDistrict());
        mTextInputLayoutState = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_state);
        mTextInputLayoutState.setHint(mGetLanguage.getState());
        mTextInputLayoutCity = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_city);
        mTextInputLayoutCity.setHint(mGetLanguage.getCity());
        mTextInputLayoutPostcode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_postcode);
        mTextInputLayoutPostcode.setHint(mGetLanguage.getPostcode_zip());
        mTextInputLayoutGstName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_gst_name);
        mTextInputLayoutGstName.setHint(mGetLanguage.getGst_number());
        mTextInputLayoutPancard = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_second_input_pancard);
        mTextInputLayoutPancard.setHint(mGetLanguage.getPancard());

        mEditTextEmail = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_email);
        mEditTextPhoneCode = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_phone_code);
        mEditTextMobile = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_mobile);
        mEditTextCompany = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_company);
        mEditTextAddress1 = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_address1);
        mEditTextAddress2 = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_address2);
        mEditTextDistrict = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_district);
        mEditTextState = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_state);
        mEditTextCity = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_city);
        mEditTextPostcode = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_postcode);
        mEditTextGstName = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_gst_name);
        // GST input is capped at 15 characters and letters are upper-cased as they are typed;
        // validate then rejects a non-empty value shorter than 15.
        mEditTextGstName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new InputFilter.AllCaps()});
        mEditTextPancard = (EditText) fragmentView.findViewById(R.id.fragment_new_login_second_edittext_pancard);
        // PAN input is capped at 10 characters and upper-cased; unlike GST, validate applies no
        // length check to it.
        mEditTextPancard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new InputFilter.AllCaps()});
        mCheckBoxBilling = (CheckBox) fragmentView.findViewById(R.id.fragment_new_login_second_checkbox_billing);
        mCheckBoxShipping = (CheckBox) fragmentView.findViewById(R.id.fragment_new_login_second_checkbox_shipping);
        mTextViewNext = (TextView) fragmentView.findViewById(R.id.fragment_new_login_second_textview_next);

        // Visibility set here is reused later: isMissing skips hidden fields, the zip check needs
        // a visible postcode field, and a hidden checkbox sends "0".
        showWhenEnabled(mTextInputLayoutCompany, "enable_companyname");
        showWhenEnabled(mTextInputLayoutAddress1, "signup_address1");
        showWhenEnabled(mTextInputLayoutAddress2, "signup_address2");
        showWhenEnabled(mTextInputLayoutDistrict, "signup_district");
        showWhenEnabled(mTextInputLayoutState, "signup_state");
        showWhenEnabled(mTextInputLayoutCity, "signup_city");
        showWhenEnabled(mTextInputLayoutPostcode, "signup_postcode");
        showWhenEnabled(mTextInputLayoutGstName, "signup_gstname");
        showWhenEnabled(mTextInputLayoutPancard, "Pancard");
        showWhenEnabled(mCheckBoxBilling, "signup_billing");
        showWhenEnabled(mCheckBoxShipping, "signup_shipping");

        // Only these three fields get a watcher; the error on the phone code field is cleared by
        // the picker callback instead.
        mEditTextEmail.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutEmail));
        mEditTextMobile.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutMobile));
        mEditTextPostcode.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutPostcode));

        // Must run after the phone code EditText is bound, because it may write the preselected
        // code into it.
        loadPhoneCodes();

        mEditTextPhoneCode.setOnClickListener(this);
        mTextViewNext.setOnClickListener(this);
        ClickGuard.guard(mTextViewNext, mEditTextPhoneCode);
        return fragmentView;
    }

    /**
     * Sets VISIBLE or GONE from what NewLogin_First.isShown reports for this key in the
     * second-page settings; GONE also removes the space the view would take.
     */
    private void showWhenEnabled(View view, String key) {
        view.setVisibility(NewLogin_First.isShown(Tags.mGlobalSecondPage, key) ? View.VISIBLE : View.GONE);
    }

    /**
     * Phone codes of the local database; the code of the SIM's country (or of the store's
     * country) is chosen first.
     */
    private void loadPhoneCodes() {
        // A null result from the database leaves the list empty, and onClick then shows the
        // no-data message instead of the picker.
        ArrayList<GetPhoneCodeData.PhonecodeDetail> mArrayList = mDbService.getPhonecodes(mainActivity);
        if (mArrayList != null) {
            mGetPhonecodeDetails.addAll(mArrayList);
        }
        String mStringCountryIso = "";
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) mainActivity.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM country is read only when the SIM is ready; any exception leaves the ISO
            // code empty, so the code falls through to the store-based value.
            if (mTelephonyManager != null && mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                mStringCountryIso = mTelephonyManager.getSimCountryIso();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to Tags.str_CountryCodeWithIPBased and treats null as empty, so the
        // comparison below never runs on null.
        if (mStringCountryIso == null || mStringCountryIso.equalsIgnoreCase("")) {
            mStringCountryIso = Tags.str_CountryCodeWithIPBased == null ? "" : Tags.str_CountryCodeWithIPBased;
        }
        // Compares ignoring case, so a SIM ISO of "us" matches an entry coded "US" and the field
        // becomes "+" plus that entry's phone code. The loop has no exit, so the last matching
        // entry wins. An empty ISO matches nothing, which leaves the field blank for the user to
        // pick.
        for (GetPhoneCodeData.PhonecodeDetail mPhonecodeDetail : mGetPhonecodeDetails) {
            if (!mStringCountryIso.equalsIgnoreCase("") && mPhonecodeDetail.getCode().equalsIgnoreCase(mStringCountryIso)) {
                mEditTextPhoneCode.setText("+" + mPhonecodeDetail.getPhone_code());
            }
        }
    }

    /**
     * Hides the activity toolbar for this form; it is called from both onResume and doWork, so the
     * toolbar is hidden again whenever the fragment comes back.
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
        // Closes the soft keyboard so it does not stay open over the next screen.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // A click on the phone code field opens a picker instead of letting the user type; the
        // return keeps this click from reaching validation.
        if (view.getId() == R.id.fragment_new_login_second_edittext_phone_code) {
            ArrayList<String> mArrayListNames = new ArrayList<>();
            for (GetPhoneCodeData.PhonecodeDetail mPhonecodeDetail : mGetPhonecodeDetails) {
                // Each label reads the name followed by the code, e.g. phone code 44 gives "Name
                // (+44)". Labels are added in list order, so a position in this list matches the
                // same position in mGetPhonecodeDetails.
                mArrayListNames.add(mPhonecodeDetail.getName() + " (+" + mPhonecodeDetail.getPhone_code() + ")");
            }
            if (mArrayListNames.size() == 0) {
                Snackbar.with(mainActivity).text(mGetLanguage.getNodataavailable()).show(mainActivity);
                return;
            }
            NewLogin_First.showPicker(mainActivity, mGetLanguage.getChoosecountry(), mArrayListNames, true, new NewLogin_First.PickerListener() {
                @Override
                public void onPicked(String value, int position) {
                    // Relies on position being the index in the list passed to showPicker;
                    // setErrorEnabled(false) also removes any error that validate set on this
                    // field.
                    mEditTextPhoneCode.setText("+" + mGetPhonecodeDetails.get(position).getPhone_code());
                    mTextInputLayoutPhoneCode.setErrorEnabled(false);
                }
            });
            return;
        }

        // Validation stops at the first failing rule and usually focuses that field, so the user
        // fixes one error at a time.
        if (validate()) {
            mCommonHelper.hideKeyboard(mainActivity);
            String mStringPostcode = mEditTextPostcode.getText().toString().trim();
            // The server check runs only when all four conditions hold: Tags.str_Zipcode_Check is
            // set, TAG_ZIPCODE_CHECK is "1", the postcode field is shown, and it holds text;
            // otherwise the step continues without the check.
            if (Tags.str_Zipcode_Check && "1".equalsIgnoreCase(Tags.TAG_ZIPCODE_CHECK)
                    && mTextInputLayoutPostcode.getVisibility() == View.VISIBLE && !mStringPostcode.equalsIgnoreCase("")) {
                // Without a connection nothing is sent, and the user stays on this step.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                // In this branch openNextStep runs only from the task's onPostExecute, and only
                // once the backend accepts the postcode.
                new ZipCodeCheckProcess(mStringPostcode).execute();
            } else {
                openNextStep();
            }
        }
    }

    /**
     * Checks the rules in a fixed order: email filled, email well-formed, phone code chosen,
     * mobile filled, mobile accepted by checkPhoneNumber, required settings-driven fields, then
     * GST length. It returns false at the first failure after showing that failure's error or
     * message.
     */
    private boolean validate() {
        String mStringEmail = mEditTextEmail.getText().toString().trim();
        String mStringMobile = mEditTextMobile.getText().toString().trim();
        if (mStringEmail.equalsIgnoreCase("")) {
            mTextInputLayoutEmail.setError(mGetLanguage.getEnteremail());
            mEditTextEmail.requestFocus();
            return false;
        }
        if (!mCommonHelper.isValidEmail(mStringEmail)) {
            mTextInputLayoutEmail.setError(getString(R.string.account_invalid_email));
            mEditTextEmail.requestFocus();
            return false;
        }
        if (mEditTextPhoneCode.getText().toString().trim().equalsIgnoreCase("")) {
            // The code's own hint text serves as the error, and focus is not moved because this
            // field is filled through the picker.
            mTextInputLayoutPhoneCode.setError(mGetLanguage.getCode());
            return false;
        }
        if (mStringMobile.equalsIgnoreCase("")) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEnterphoneno());
            mEditTextMobile.requestFocus();
            return false;
        }
        if (!mCommonHelper.checkPhoneNumber(mStringMobile)) {
            mTextInputLayoutMobile.setError(mGetLanguage.getEntervalidmobilenumber());
            mEditTextMobile.requestFocus();
            return false;
        }
        // The || chain short-circuits, so only the first missing field gets focus; one shared
        // snackbar takes the place of per-field errors for these fields.
        if (isMissing(mTextInputLayoutCompany, mEditTextCompany, "enable_companyname_required")
                || isMissing(mTextInputLayoutAddress1, mEditTextAddress1, "signup_address1_required")
                || isMissing(mTextInputLayoutAddress2, mEditTextAddress2, "signup_address2_required")
                || isMissing(mTextInputLayoutDistrict, mEditTextDistrict, "signup_district_required")
                || isMissing(mTextInputLayoutState, mEditTextState, "signup_state_required")
                || isMissing(mTextInputLayoutCity, mEditTextCity, "signup_city_required")
                || isMissing(mTextInputLayoutPostcode, mEditTextPostcode, "signup_postcode_required")
                || isMissing(mTextInputLayoutGstName, mEditTextGstName, "signup_gstname_required")
                || isMissing(mTextInputLayoutPancard, mEditTextPancard, "PancardRequire")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
            return false;
        }
        String mStringGst = mEditTextGstName.getText().toString().trim();
        // Applies only to a shown, non-empty GST field: 14 characters fails and exactly 15 passes.
        // An empty field passes here, because isMissing has already decided whether it was
        // required.
        if (mTextInputLayoutGstName.getVisibility() == View.VISIBLE && !mStringGst.equalsIgnoreCase("") && mStringGst.length() != 15) {
            mTextInputLayoutGstName.setError(getString(R.string.account_invalid_gst));
            mEditTextGstName.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Counts a field as missing only when it is shown, blank after trimming, and
     * NewLogin_First.isRequired is true for requiredKey; a hidden or optional field is never
     * missing, whatever it holds.
     */
    private boolean isMissing(TextInputLayout textInputLayout, EditText editText, String requiredKey) {
        boolean isMissing = textInputLayout.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, requiredKey);
        if (isMissing) {
            // Moving focus is a side effect, so callers should stop at the first true result.
            editText.requestFocus();
        }
        return isMissing;
    }

    private void openNextStep() {
        // Copies the previous step's arguments so their keys travel on; the values below are
        // added, or overwrite keys of the same name.
        Bundle bundle = new Bundle(mBundle);
        bundle.putString(KEY_EMAIL, mEditTextEmail.getText().toString().trim());
        // Stores the code without the plus sign, e.g. "+44" becomes "44".
        bundle.putString(KEY_PHONE_CODE, mEditTextPhoneCode.getText().toString().trim().replace("+", ""));
        bundle.putString(KEY_MOBILE, mEditTextMobile.getText().toString().trim());
        // Hidden fields are still written, with whatever trimmed text they hold.
        bundle.putString(KEY_COMPANY, mEditTextCompany.getText().toString().trim());
        bundle.putString(KEY_ADDRESS1, mEditTextAddress1.getText().toString().trim());
        bundle.putString(KEY_ADDRESS2, mEditTextAddress2.getText().toString().trim());
        bundle.putString(KEY_DISTRICT, mEditTextDistrict.getText().toString().trim());
        bundle.putString(KEY_STATE, mEditTextState.getText().toString().trim());
        bundle.putString(KEY_CITY, mEditTextCity.getText().toString().trim());
        bundle.putString(KEY_POSTCODE, mEditTextPostcode.getText().toString().trim());
        bundle.putString(KEY_GST_NAME, mEditTextGstName.getText().toString().trim());
        bundle.putString(KEY_PANCARD, mEditTextPancard.getText().toString().trim());
        // Sends "1" only when the checkbox is both shown and ticked; a hidden checkbox sends "0"
        // even if it is checked.
        bundle.putString(KEY_BILLING, mCheckBoxBilling.getVisibility() == View.VISIBLE && mCheckBoxBilling.isChecked() ? "1" : "0");
        bundle.putString(KEY_SHIPPING, mCheckBoxShipping.getVisibility() == View.VISIBLE && mCheckBoxShipping.isChecked() ? "1" : "0");

        // The third step is skipped when NewLogin_First.isThirdStepEnabled is false; both branches
        // pass the same bundle and add the fragment with its class name as the tag.
        if (NewLogin_First.isThirdStepEnabled(mainActivity)) {
            NewLogin_Third mNewLoginThird = new NewLogin_Third();
            mNewLoginThird.setArguments(bundle);
            mainActivity.addFragment(mNewLoginThird, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mNewLoginThird.getClass().getName());
        } else {
            NewLogin_Fourth mNewLoginFourth = new NewLogin_Fourth();
            mNewLoginFourth.setArguments(bundle);
            mainActivity.addFragment(mNewLoginFourth, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mNewLoginFourth.getClass().getName());
        }
    }

    /**
     * Checks with the backend that the store delivers to the postcode.
     */
    public class ZipCodeCheckProcess extends AsyncTask<Void, Void, Void> {
        /**
         * The postcode is captured when the task is created, so later edits to the field do not
         * change what is sent.
         */
        String mStringZipcode;

        ZipCodeCheckProcess(String zipcode) {
            mStringZipcode = zipcode;
        }

        @Override
        protected void onPreExecute() {
            // Shown before the request starts, and kept in the fragment field so onPostExecute can
            // dismiss it.
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; the answer goes into the fragment field instead of being
            // returned, and onPostExecute deals with a null answer.
            mServerResponseVOZipcode = new FetchCODInfoService().fetchCODInformation(mainActivity,
                    AllURL.NEW_CRM1_URL + Tags.PincodeCheckerWebservice, mStringZipcode);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed before the isAdded check, so it does not stay on screen
            // after the fragment has left.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // If the fragment is no longer attached, the answer is dropped, because its views and
            // activity may be gone.
            if (!isAdded()) {
                return;
            }
            // A null answer or a missing status counts as a communication failure. Status "1"
            // accepts the postcode and moves on. Any other status shows the server's message both
            // on the field and in a snackbar.
            if (mServerResponseVOZipcode == null || mServerResponseVOZipcode.getStatus() == null) {
                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
            } else if (mServerResponseVOZipcode.getStatus().equalsIgnoreCase("1")) {
                openNextStep();
            } else {
                mTextInputLayoutPostcode.setError(mServerResponseVOZipcode.getMsg());
                Snackbar.with(mainActivity).text(mServerResponseVOZipcode.getMsg()).show(mainActivity);
            }
            super.onPostExecute(result);
        }
    }
}
