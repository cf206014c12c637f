/*
 * Runs the final sign-up step: it builds the password, personal and business inputs, hides the
 * ones the store settings switch off, adds one input per configured extra field, and validates
 * them all on Register. Values from earlier steps arrive in the fragment arguments and are merged
 * with this step's values into one Bundle. SignupUserInfo turns that Bundle and the extra-field
 * JSON into the request that SignupExecutor posts through a loader. The executor writes its
 * outcome to the shared serverResponseVO field, which onLoadFinished reads to show the message and
 * then either sign the user in or open FragmentVerification. onCreate must run before
 * onCreateView, and both before any click, because each step uses state the previous one sets.
 */
package com.fendano.FIKSOS.views.Login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.CartFragments;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentVerification;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Sign-up, last step: the password and the personal and business fields the store settings
 * ask for (Tags.mGlobalFourthPage, extra fields of Tags.arl_NewFiledTag); then the account is
 * registered (SignupWebservice) and the code sent by the backend is verified in FragmentVerification.
 */
public class NewLogin_Fourth extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "43";

    static final String KEY_PASSWORD = "password";
    static final String KEY_BIRTH_DATE = "birth_date";
    static final String KEY_GENDER = "gender";
    static final String KEY_LANGUAGE = "language";
    static final String KEY_FAX = "fax";
    static final String KEY_BUSINESS_TYPE = "business_type";
    static final String KEY_WEBSITE = "website";
    static final String KEY_TELEPHONE = "telephone";
    static final String KEY_AGENT_NAME = "agent_name";
    static final String KEY_AGENT_NUMBER = "agent_number";
    static final String KEY_SALES_REPRESENTATIVE = "sales_representative";
    static final String KEY_REMARKS = "remarks";

    /**
     * Every value the steps collect, sent with the registration.
     */
    static final String[] SIGNUP_KEYS = {
            NewLogin_First.KEY_FIRST_NAME, NewLogin_First.KEY_LAST_NAME, NewLogin_First.KEY_CUSTOMER_CODE,
            NewLogin_First.KEY_IS_CUSTOMER, NewLogin_First.KEY_REFERRAL_CODE,
            NewLogin_Second.KEY_EMAIL, NewLogin_Second.KEY_PHONE_CODE, NewLogin_Second.KEY_MOBILE, NewLogin_Second.KEY_COMPANY,
            NewLogin_Second.KEY_ADDRESS1, NewLogin_Second.KEY_ADDRESS2, NewLogin_Second.KEY_DISTRICT, NewLogin_Second.KEY_STATE,
            NewLogin_Second.KEY_CITY, NewLogin_Second.KEY_POSTCODE, NewLogin_Second.KEY_GST_NAME, NewLogin_Second.KEY_PANCARD,
            NewLogin_Second.KEY_BILLING, NewLogin_Second.KEY_SHIPPING,
            NewLogin_Third.KEY_RESALE_ID, NewLogin_Third.KEY_AADHAR_CARD, NewLogin_Third.KEY_IS_CREDIT,
            NewLogin_Third.KEY_BUSINESS_CARD, NewLogin_Third.KEY_BUSINESS_CARD + NewLogin_Third.SUFFIX_FILE_NAME,
            NewLogin_Third.KEY_RESALE_CERTIFICATE, NewLogin_Third.KEY_RESALE_CERTIFICATE + NewLogin_Third.SUFFIX_FILE_NAME,
            NewLogin_Third.KEY_PANCARD_COPY, NewLogin_Third.KEY_PANCARD_COPY + NewLogin_Third.SUFFIX_FILE_NAME,
            KEY_PASSWORD, KEY_BIRTH_DATE, KEY_GENDER, KEY_LANGUAGE, KEY_FAX, KEY_BUSINESS_TYPE, KEY_WEBSITE, KEY_TELEPHONE,
            KEY_AGENT_NAME, KEY_AGENT_NUMBER, KEY_SALES_REPRESENTATIVE};

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * SignupExecutor.executeTask writes this field and onLoadFinished reads it. It is the only
     * route by which the registration result reaches the UI, because executeTask returns null.
     */
    private ServerResponseVO serverResponseVO;
    private Bundle mBundle;

    private TextInputLayout mTextInputLayoutPassword, mTextInputLayoutConfirmPassword, mTextInputLayoutBirthDate, mTextInputLayoutGender,
            mTextInputLayoutLanguage, mTextInputLayoutBusinessType, mTextInputLayoutTelephone, mTextInputLayoutFax,
            mTextInputLayoutWebsite, mTextInputLayoutAgentName, mTextInputLayoutAgentNumber, mTextInputLayoutSalesRepresentative;
    private EditText mEditTextPassword, mEditTextConfirmPassword, mEditTextBirthDate, mEditTextGender, mEditTextLanguage,
            mEditTextBusinessType, mEditTextTelephone, mEditTextFax, mEditTextWebsite, mEditTextAgentName, mEditTextAgentNumber,
            mEditTextSalesRepresentative;
    private LinearLayout mLinearLayoutExtraFields;
    private TextView mTextViewRegister, mTextViewStep;

    /**
     * Kept in step with mArrayListExtraEditTexts, so index i of both lists is the same extra
     * field. collectRemarks relies on that pairing.
     */
    private final List<String> mArrayListExtraKeys = new ArrayList<>();
    private final List<EditText> mArrayListExtraEditTexts = new ArrayList<>();
    /**
     * mStringBirthDate stays "" until a date is picked. It holds the date in year/month/day order,
     * unlike the day/month/year text shown in the field.
     */
    private String mStringBirthDate = "", mStringAndroidId = "";
    /**
     * Read from the arguments and passed on unchanged to finishLogin or to FragmentVerification.
     */
    private boolean isFromMiddle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // When there are no arguments an empty Bundle is used, so later getString calls and the
        // copy in collectValues work without null checks.
        mBundle = getArguments() == null ? new Bundle() : getArguments();
        isFromMiddle = mBundle.getBoolean(Tags.IS_FROM_MIDDLE, false);
        // The ANDROID_ID is read once here and sent as device_id in the registration request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_new_login_fourth, container, false);
        // Replaces the empty GetLanguage created in onCreate with the loaded texts. All hints
        // below and all later messages read from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        // This is the last step, so the current step and the total are the same number. For
        // example, with totalSteps of 4 the format gets the arguments (4, 4).
        int mIntTotalSteps = NewLogin_First.totalSteps(mainActivity);
        mTextViewStep = (TextView) fragmentView.findViewById(R.id.fragment_new_login_fourth_textview_step);
        mTextViewStep.setText(getString(R.string.account_step, mIntTotalSteps, mIntTotalSteps));

        mTextInputLayoutPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_password);
        mTextInputLayoutPassword.setHint(getString(R.string.account_password));
        mTextInputLayoutConfirmPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_confirm_password);
        mTextInputLayoutConfirmPassword.setHint(getString(R.string.account_confirm_password));
        mTextInputLayoutBirthDate = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_birth_date);
        mTextInputLayoutBirthDate.setHint(mGetLanguage.getDob());
        mTextInputLayoutGender = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_gender);
        mTextInputLayoutGender.setHint(mGetLanguage.getGender());
        mTextInputLayoutLanguage = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_language);
        mTextInputLayoutLanguage.setHint(mGetLanguage.getPreferred_language());
        mTextInputLayoutBusinessType = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_business_type);
        mTextInputLayoutBusinessType.setHint(mGetLanguage.getBusiness_type());
        mTextInputLayoutTelephone = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_telephone);
        mTextInputLayoutTelephone.setHint(mGetLanguage.getContactnumbermandatory());
        mTextInputLayoutFax = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_fax);
        mTextInputLayoutFax.setHint(mGetLanguage.getFax());
        mTextInputLayoutWebsite = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_website);
        mTextInputLayoutWebsite.setHint(mGetLanguage.getWebsite());
        mTextInputLayoutAgentName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_agent_name);
        mTextInputLayoutAgentName.setHint(mGetLanguage.getAgentname());
        mTextInputLayoutAgentNumber = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_agent_number);
        mTextInputLayoutAgentNumber.setHint(mGetLanguage.getAgentmobno());
        mTextInputLayoutSalesRepresentative = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_input_sales_representative);
        mTextInputLayoutSalesRepresentative.setHint(mGetLanguage.getSalesrepresentative());

        mEditTextPassword = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_password);
        mEditTextConfirmPassword = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_confirm_password);
        mEditTextBirthDate = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_birth_date);
        mEditTextGender = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_gender);
        mEditTextLanguage = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_language);
        mEditTextBusinessType = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_business_type);
        mEditTextTelephone = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_telephone);
        mEditTextFax = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_fax);
        mEditTextWebsite = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_website);
        mEditTextAgentName = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_agent_name);
        mEditTextAgentNumber = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_agent_number);
        mEditTextSalesRepresentative = (EditText) fragmentView.findViewById(R.id.fragment_new_login_fourth_edittext_sales_representative);
        mLinearLayoutExtraFields = (LinearLayout) fragmentView.findViewById(R.id.fragment_new_login_fourth_linear_extra_fields);
        mTextViewRegister = (TextView) fragmentView.findViewById(R.id.fragment_new_login_fourth_textview_register);

        // Each optional field is visible only when NewLogin_First.isShown accepts its key for
        // Tags.mGlobalFourthPage. Visibility also controls validation, because isMissing never
        // counts a hidden field as missing.
        showWhenEnabled(mTextInputLayoutBirthDate, "signup_birth_date");
        showWhenEnabled(mTextInputLayoutGender, "signup_gender");
        showWhenEnabled(mTextInputLayoutLanguage, "signup_language");
        showWhenEnabled(mTextInputLayoutBusinessType, "signup_business_type");
        showWhenEnabled(mTextInputLayoutTelephone, "signup_telephone");
        showWhenEnabled(mTextInputLayoutFax, "signup_fax");
        showWhenEnabled(mTextInputLayoutWebsite, "signup_website");
        showWhenEnabled(mTextInputLayoutAgentName, "AgentName");
        showWhenEnabled(mTextInputLayoutAgentNumber, "AgentMobNo");
        showWhenEnabled(mTextInputLayoutSalesRepresentative, "enable_salesrepresentative");
        // The extra fields go into mLinearLayoutExtraFields, after the fixed fields.
        addExtraFields();

        mEditTextPassword.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutPassword));
        mEditTextConfirmPassword.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutConfirmPassword));

        // Clicks on these four fields open a date picker or a list picker in onClick. Telephone,
        // fax, website and the agent fields have no click handler.
        mEditTextBirthDate.setOnClickListener(this);
        mEditTextGender.setOnClickListener(this);
        mEditTextLanguage.setOnClickListener(this);
        mEditTextBusinessType.setOnClickListener(this);
        mTextViewRegister.setOnClickListener(this);
        ClickGuard.guard(mTextViewRegister);
        return fragmentView;
    }

    private void showWhenEnabled(View view, String key) {
        // Uses GONE rather than INVISIBLE, so a switched-off field also gives up its space in the
        // layout.
        view.setVisibility(NewLogin_First.isShown(Tags.mGlobalFourthPage, key) ? View.VISIBLE : View.GONE);
    }

    /**
     * One field per extra sign-up field of the settings answer (Tags.arl_NewFiledTag), sent in "remarks".
     */
    private void addExtraFields() {
        // When extra fields are off, or the tag list is null, no input is added and collectRemarks
        // later returns an empty JSON object.
        if (!Tags.bln_ExtraField || Tags.arl_NewFiledTag == null) {
            return;
        }
        // Labels are matched to keys by position. For example, a label string "Shop, Region" with
        // keys [a, b, c] gives the hints "Shop", "Region" and "c", because any key without a label
        // is used as its own hint.
        List<String> mListLabels = new ArrayList<>(Arrays.asList(Tags.str_RegisterExtraField.split(",")));
        for (int i = 0; i < Tags.arl_NewFiledTag.size(); i++) {
            // The trimmed key becomes the field's key inside the "remarks" object of the request.
            String mStringKey = String.valueOf(Tags.arl_NewFiledTag.get(i)).trim();
            TextInputLayout mTextInputLayout = new TextInputLayout(mainActivity);
            mTextInputLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            EditText mEditText = new EditText(mainActivity);
            mEditText.setSingleLine(true);
            mEditText.setHint(i < mListLabels.size() ? mListLabels.get(i).trim() : mStringKey);
            mTextInputLayout.addView(mEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            mLinearLayoutExtraFields.addView(mTextInputLayout);
            // The key and its EditText are appended together, which keeps both lists
            // index-aligned.
            mArrayListExtraKeys.add(mStringKey);
            mArrayListExtraEditTexts.add(mEditText);
        }
    }

    /**
     * Hides the activity toolbar. Both onResume and doWork call this, so the toolbar stays hidden
     * whichever path brings the fragment back.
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
        // Hides the soft keyboard when the fragment is destroyed.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fragment_new_login_fourth_edittext_birth_date) {
            mCommonHelper.hideKeyboard(mainActivity);
            // The picker opens on today's date, and setMaxDate stops the user from choosing a
            // future birth date.
            Calendar mCalendar = Calendar.getInstance();
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(mainActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months start at 0, so one is added and single digits are
                    // zero-padded. For example, picking 5 March 1990 gives month 2, mStringMonth
                    // "03" and mStringDay "05".
                    String mStringMonth = (month + 1) < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
                    String mStringDay = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                    // Continuing the example, the field shows "05/03/1990" while mStringBirthDate
                    // stores "1990/03/05". The stored form is the one that is sent.
                    mEditTextBirthDate.setText(mStringDay + "/" + mStringMonth + "/" + year);
                    mStringBirthDate = year + "/" + mStringMonth + "/" + mStringDay;
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            mDatePickerDialog.show();
        } else if (id == R.id.fragment_new_login_fourth_edittext_gender) {
            // The options are a fixed English list. The picked text is written into the field and
            // later sent exactly as shown.
            NewLogin_First.showPicker(mainActivity, mGetLanguage.getGender(), new ArrayList<>(Arrays.asList("Male", "Female")), false,
                    new NewLogin_First.PickerListener() {
                        @Override
                        public void onPicked(String value, int position) {
                            mEditTextGender.setText(value);
                        }
                    });
        } else if (id == R.id.fragment_new_login_fourth_edittext_language) {
            NewLogin_First.showPicker(mainActivity, mGetLanguage.getPreferred_language(), new ArrayList<>(Arrays.asList("English", "Spanish",
                    "Chinese", "French", "Arabic", "Italian", "Korean", "German")), false, new NewLogin_First.PickerListener() {
                @Override
                public void onPicked(String value, int position) {
                    mEditTextLanguage.setText(value);
                }
            });
        } else if (id == R.id.fragment_new_login_fourth_edittext_business_type) {
            NewLogin_First.showPicker(mainActivity, mGetLanguage.getBusiness_type(), new ArrayList<>(Arrays.asList("Retail", "Wholesale",
                    "Ecommerce", "Flea Market", "Jobber")), false, new NewLogin_First.PickerListener() {
                @Override
                public void onPicked(String value, int position) {
                    mEditTextBusinessType.setText(value);
                }
            });
        } else if (id == R.id.fragment_new_login_fourth_textview_register) {
            // The connection is checked before validation, so an offline user sees only the
            // connection message and no field errors.
            if (!mCommonHelper.check_Internet(mainActivity)) {
                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                return;
            }
            if (validate()) {
                mCommonHelper.hideKeyboard(mainActivity);
                register();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: password empty, password too
     * short, passwords not matching, any required visible field empty, then the extra fields. Only
     * the password checks mark a specific input; the others show a general message.
     */
    private boolean validate() {
        String mStringPassword = mEditTextPassword.getText().toString();
        String mStringConfirmPassword = mEditTextConfirmPassword.getText().toString();
        // Earlier errors are cleared first, so a password error that has since been fixed does not
        // stay on screen.
        mTextInputLayoutPassword.setErrorEnabled(false);
        mTextInputLayoutConfirmPassword.setErrorEnabled(false);
        // A password of only spaces counts as empty here. The length and match checks below use
        // the raw, untrimmed text.
        if (mStringPassword.trim().equalsIgnoreCase("")) {
            mTextInputLayoutPassword.setError(mGetLanguage.getPleaseenterpassword());
            return false;
        }
        if (mStringPassword.length() < FragmentLoginScreen.MIN_PASSWORD_LENGTH) {
            mTextInputLayoutPassword.setError(getString(R.string.account_password_short, FragmentLoginScreen.MIN_PASSWORD_LENGTH));
            return false;
        }
        // The comparison is exact and case-sensitive. For example, "Secret1" and "secret1" do not
        // match.
        if (!mStringPassword.equals(mStringConfirmPassword)) {
            mTextInputLayoutConfirmPassword.setError(mGetLanguage.getPasswordnotmatch());
            return false;
        }
        // The || chain stops at the first missing field. Only the general mandatory-fields message
        // is shown, and no error is set on that field's layout.
        if (isMissing(mTextInputLayoutBirthDate, mEditTextBirthDate, "signup_birth_date_required")
                || isMissing(mTextInputLayoutGender, mEditTextGender, "signup_gender_required")
                || isMissing(mTextInputLayoutLanguage, mEditTextLanguage, "signup_language_required")
                || isMissing(mTextInputLayoutBusinessType, mEditTextBusinessType, "signup_business_type_required")
                || isMissing(mTextInputLayoutTelephone, mEditTextTelephone, "signup_telephone_required")
                || isMissing(mTextInputLayoutFax, mEditTextFax, "signup_fax_required")
                || isMissing(mTextInputLayoutWebsite, mEditTextWebsite, "signup_website_required")
                || isMissing(mTextInputLayoutAgentName, mEditTextAgentName, "AgentNameRequre")
                || isMissing(mTextInputLayoutAgentNumber, mEditTextAgentNumber, "AgentMobNoRequire")
                || isMissing(mTextInputLayoutSalesRepresentative, mEditTextSalesRepresentative, "enable_salesrepresentative_required")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
            return false;
        }
        for (EditText mEditText : mArrayListExtraEditTexts) {
            // Extra fields are mandatory only when Tags.bln_RequiredFieldSignup is set. In that
            // case a single empty extra field blocks registration.
            if (Tags.bln_RequiredFieldSignup && mEditText.getText().toString().trim().equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
                return false;
            }
        }
        return true;
    }

    private boolean isMissing(TextInputLayout textInputLayout, EditText editText, String requiredKey) {
        // A field counts as missing only if all three conditions hold: it is visible, its trimmed
        // text is empty, and NewLogin_First.isRequired accepts its required key. A visible empty
        // field whose key is not required passes.
        return textInputLayout.getVisibility() == View.VISIBLE && editText.getText().toString().trim().equalsIgnoreCase("")
                && NewLogin_First.isRequired(mainActivity, requiredKey);
    }

    /**
     * All the sign-up values: those of the previous steps and those of this one.
     */
    private Bundle collectValues() {
        // Copies the arguments, so the earlier steps' values stay untouched and each Register
        // press builds from the same base.
        Bundle bundle = new Bundle(mBundle);
        // The password is stored untrimmed, matching what validate compared. Every other field of
        // this step is trimmed.
        bundle.putString(KEY_PASSWORD, mEditTextPassword.getText().toString());
        // Uses the year/month/day string from the date picker, not the displayed field text, so
        // the value is "" if no date was picked.
        bundle.putString(KEY_BIRTH_DATE, mStringBirthDate);
        bundle.putString(KEY_GENDER, mEditTextGender.getText().toString().trim());
        bundle.putString(KEY_LANGUAGE, mEditTextLanguage.getText().toString().trim());
        bundle.putString(KEY_BUSINESS_TYPE, mEditTextBusinessType.getText().toString().trim());
        bundle.putString(KEY_TELEPHONE, mEditTextTelephone.getText().toString().trim());
        bundle.putString(KEY_FAX, mEditTextFax.getText().toString().trim());
        bundle.putString(KEY_WEBSITE, mEditTextWebsite.getText().toString().trim());
        bundle.putString(KEY_AGENT_NAME, mEditTextAgentName.getText().toString().trim());
        bundle.putString(KEY_AGENT_NUMBER, mEditTextAgentNumber.getText().toString().trim());
        bundle.putString(KEY_SALES_REPRESENTATIVE, mEditTextSalesRepresentative.getText().toString().trim());
        return bundle;
    }

    private JSONObject collectRemarks() {
        JSONObject mJSONObjectRemarks = new JSONObject();
        try {
            for (int i = 0; i < mArrayListExtraKeys.size(); i++) {
                // JSONObject.put replaces an existing key, so when two extra fields share a key,
                // the later field's value is the one sent.
                mJSONObjectRemarks.put(mArrayListExtraKeys.get(i), mArrayListExtraEditTexts.get(i).getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mJSONObjectRemarks;
    }

    public void register() {
        // Values and remarks are read on the main thread before the loader starts, and the
        // executor works only on these final copies.
        final Bundle mBundleValues = collectValues();
        final JSONObject mJSONObjectRemarks = collectRemarks();
        // restartLoader with id 0 discards any earlier loader with that id, so every Register
        // press runs a new SignupExecutor with the current values.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new SignupExecutor(mainActivity, mBundleValues, mJSONObjectRemarks));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The result is handled only while the fragment is still attached. The loader is
                // destroyed afterwards so the same result is not delivered again.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Three outcomes are possible: no status means the server could not be
                    // reached; status "1" means the account was created; any other status shows
                    // the server's message and stays on this screen.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // getData holds the whole response object stored by the executor, so
                        // onRegistered can read data.user from it.
                        onRegistered(mBundleValues, (JSONObject) serverResponseVO.getData());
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
     * An account active at once is signed in; otherwise its code is verified first.
     */
    private void onRegistered(Bundle mBundleValues, JSONObject mJSONObjectResponse) {
        // The user object is looked up at data.user. If either level is absent, mJSONObjectUser is
        // null and the verification path is taken.
        JSONObject mJSONObjectUser = mJSONObjectResponse.optJSONObject("data") == null ? null
                : mJSONObjectResponse.optJSONObject("data").optJSONObject("user");
        String mStringEmail = mBundleValues.getString(NewLogin_Second.KEY_EMAIL);
        String mStringPassword = mBundleValues.getString(KEY_PASSWORD);
        // optString returns "" for a missing is_active, so only an explicit "1" signs the user in
        // straight away with the email and password just entered.
        if (mJSONObjectUser != null && mJSONObjectUser.optString("is_active").equalsIgnoreCase("1")) {
            FragmentLoginScreen.completeLogin(mainActivity, mJSONObjectResponse, mStringEmail, mStringPassword,
                    FragmentLoginScreen.LOGIN_TYPE_PASSWORD);
            FragmentLoginScreen.finishLogin(mainActivity, isFromMiddle);
            return;
        }
        FragmentVerification mFragmentVerification = new FragmentVerification();
        Bundle bundle = new Bundle();
        // The email is stored under the text of R.string.app_name as its key. userid falls back to
        // "" when the response has no user object.
        bundle.putString(getString(R.string.app_name), mStringEmail);
        bundle.putString("userid", mJSONObjectUser == null ? "" : mJSONObjectUser.optString("qes_app_user_id"));
        // Joins the phone code and mobile number. For example, code "1" and mobile "5550100" give
        // "+1 5550100".
        bundle.putString(Tags.PHONE_CODE, "+" + mBundleValues.getString(NewLogin_Second.KEY_PHONE_CODE) + " "
                + mBundleValues.getString(NewLogin_Second.KEY_MOBILE));
        bundle.putString("pwdavailable", "1");
        bundle.putString("password", mStringPassword);
        bundle.putBoolean(Tags.IS_FROM_MIDDLE, isFromMiddle);
        mFragmentVerification.setArguments(bundle);
        mainActivity.addFragment(mFragmentVerification, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentVerification.getClass().getName());
    }

    /**
     * Runs the registration request for register(). It passes the outcome back through the
     * fragment's serverResponseVO field instead of through its return value.
     */
    public class SignupExecutor extends TaskExecutor {
        Bundle mBundleValues;
        JSONObject mJSONObjectRemarks;

        protected SignupExecutor(Context context, Bundle values, JSONObject remarks) {
            super(context, values);
            mBundleValues = values;
            mJSONObjectRemarks = remarks;
        }

        @Override
        protected Object executeTask() {
            // A fresh response object is created on each run, so a status left over from an
            // earlier attempt is never reused.
            serverResponseVO = new ServerResponseVO();
            try {
                SignupUserInfo mSignupUserInfo = new SignupUserInfo(mBundleValues, mJSONObjectRemarks, mStringAndroidId,
                        getString(R.string.device_type), Tags.mStringGCMID);
                JSONObject mJSONObjectRequest = new RequestFactory().getFinalRequestObject(mSignupUserInfo);
                Utility.debugger("jvs signup url...." + AllURL.NEW_CRM1_URL + Tags.SignupWebservice);
                JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + Tags.SignupWebservice, mJSONObjectRequest);
                Utility.debugger("jvs signup response...." + mJSONObjectResponse);
                if (mJSONObjectResponse != null) {
                    // Status and message come from the nested data object. The whole response is
                    // kept as the data for onRegistered.
                    serverResponseVO.setStatus(mJSONObjectResponse.getJSONObject("data").getString("status"));
                    serverResponseVO.setMsg(mJSONObjectResponse.getJSONObject("data").getString("msg"));
                    serverResponseVO.setData(mJSONObjectResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null, and onLoadFinished ignores its data argument.
            return null;
        }
    }

    /**
     * Registration request: the values of the sign-up steps, the guest session to merge ("userid"),
     * the device and the extra fields ("remarks").
     */
    static class SignupUserInfo extends ParentRequestVO {
        Bundle mBundleValues;
        JSONObject mJSONObjectRemarks;
        String mStringDeviceID, mStringDeviceType, mStringDeviceToken;

        SignupUserInfo(Bundle values, JSONObject remarks, String deviceId, String deviceType, String deviceToken) {
            this.mBundleValues = values;
            this.mJSONObjectRemarks = remarks;
            this.mStringDeviceID = deviceId;
            this.mStringDeviceType = deviceType;
            this.mStringDeviceToken = deviceToken;
        }

        @Override
        public JSONObject generateRequest() {
            JSONObject mJSONObject = new JSONObject();
            try {
                // seller_id comes from Tags.SUPPLIER_ID and is the first key put into the request.
                mJSONObject.put("seller_id", Tags.SUPPLIER_ID);
                for (String key : SIGNUP_KEYS) {
                    // Any key missing from the Bundle is sent as "" rather than left out.
                    String value = mBundleValues.getString(key);
                    mJSONObject.put(key, value == null ? "" : value);
                }
                // the documents come as the paths of their base64 files (NewLogin_Third)
                for (String key : new String[]{NewLogin_Third.KEY_BUSINESS_CARD, NewLogin_Third.KEY_RESALE_CERTIFICATE, NewLogin_Third.KEY_PANCARD_COPY}) {
                    // getString cannot fail here, because the loop above put every SIGNUP_KEYS
                    // entry, document keys included. An empty value means no document was chosen,
                    // and it is sent as "".
                    if (!mJSONObject.getString(key).equalsIgnoreCase("")) {
                        mJSONObject.put(key, NewLogin_Third.readSavedBase64(mJSONObject.getString(key)));
                    }
                }
                // The guest session id is taken from the Bundle under Tags.GUEST_ACTIVE and sent
                // as userid, or "" when there is none.
                String mStringGuestId = mBundleValues.getString(Tags.GUEST_ACTIVE);
                mJSONObject.put("userid", mStringGuestId == null ? "" : mStringGuestId);
                // Remarks are sent as a nested JSON object, not as a string. It is an empty object
                // when no extra fields exist.
                mJSONObject.put(KEY_REMARKS, mJSONObjectRemarks);
                mJSONObject.put("device_id", mStringDeviceID);
                mJSONObject.put("device_type", mStringDeviceType);
                mJSONObject.put("device_token", mStringDeviceToken);
            } catch (Exception e) {
                // On an exception, the partly built object is still returned and sent with
                // whatever keys were put before the failure.
                e.printStackTrace();
            }
            return mJSONObject;
        }
    }
}
