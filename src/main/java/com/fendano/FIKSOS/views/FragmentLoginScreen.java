/*
 * Login screen fragment hosted by MainActivity, with sign in by password, one time code,
 * fingerprint or Facebook, and entries to reset the password, sign up, check out as a guest, skip
 * or change store. Each network flow validates the fields into member strings, then restarts
 * loader 0 with an executor that writes its answer into the shared serverResponseVO, and
 * onLoadFinished reads that field on the main thread. A successful sign in goes through
 * onLoginAnswer to the static completeLogin and finishLogin, which other account screens also
 * call. Facebook results reach this code through the static callback manager that fbActivityResult
 * feeds.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchForgotPasswordService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchSocialLoginInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchUserLoginWithOtp;
import com.fendano.FIKSOS.comman.services.webservice.FetchWishlistDataIntentService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.views.Login.NewLogin_First;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.Arrays;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Login screen: login by email and password, login with a one time password,
 * social login, forgot password, sign-up and guest checkout entries.
 * <p>
 * Its nested view holders are shared with the other account screens that show
 * the same picker rows (row_title).
 */
public class FragmentLoginScreen extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "14";

    /**
     * Endpoints of the login calls (path appended to AllURL.NEW_CRM1_URL).
     */
    public static final String LoginWebservice = "LoginWebservice";
    public static final String LoginWithOtpWebservice = "LoginWithOtpWebservice";
    public static final String SocialLoginWebservice = "SocialLoginWebservice";

    /**
     * Login types saved with the biometric login data (CommonClass.SaveLoginBiometricData).
     */
    public static final String LOGIN_TYPE_PASSWORD = "1";
    /**
     * Shortest password the sign-up and reset screens accept.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;
    /**
     * Login type of the one time code flow. After a fingerprint match, a saved type of "2" sends
     * the customer through loginWithOtp instead of loginUser.
     */
    public static final String LOGIN_TYPE_OTP = "2";

    /**
     * Routes the Facebook login activity's result to the login callback.
     */
    private static CallbackManager mCallbackManager;

    /**
     * Social account kept between the social sign in and the backend call.
     */
    private static String mStringSocialProvider = "";
    /**
     * These fields are static, like the provider above, so they outlive this instance.
     * onSocialAccount fills them, turning missing values into "", and gPlusSignOut empties them.
     */
    private static String mStringSocialEmail = "", mStringSocialFirstName = "", mStringSocialLastName = "",
            mStringSocialImage = "", mStringSocialId = "";

    private View fragmentView = null;
    private MainActivity mainActivity;
    /**
     * Reads and stores the language and user objects, and carries the isNetError flag that every
     * flow checks when its call ends.
     */
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    /**
     * Holds the answer of the latest call. The executors write it through LoaderTask and
     * onLoadFinished reads it; the password, code, reset and social flows all share this one
     * field, because each executeTask returns null.
     */
    private ServerResponseVO serverResponseVO;
    private Bundle mBundle;

    private TextView mTextViewTitle, mTextViewLogin, mTextViewForgotPassword, mTextViewLoginOtp, mTextViewSignup,
            mTextViewGuestCheckout, mTextViewChangeStore, mTextViewBiometric, mTextViewSkip;
    private EditText mEditTextEmail, mEditTextPassword;
    private TextInputLayout mTextInputLayoutEmail, mTextInputLayoutPassword;
    private ImageView mImageViewEye, mImageViewBack;
    private LinearLayout mLinearLayoutFacebook;

    /**
     * isFromMiddle and isFromTwoStore come from the arguments; isPasswordVisible follows the eye
     * button.
     */
    private boolean isFromMiddle = false, isFromTwoStore = false, isPasswordVisible = false;
    /**
     * validateEmail, validatePassword or a fingerprint match fill mStringEmail and
     * mStringPassword, and the executors read them. mStringGuestId stays empty unless the stored
     * user is a guest.
     */
    private String mStringEmail = "", mStringPassword = "", mStringAndroidId = "", mStringGuestId = "",
            mStringNotificationKey = "", mStringLoginType = LOGIN_TYPE_PASSWORD;
    /**
     * Store settings read in onCreate: "1" turns on the code and social entries, and "0" in
     * signupflag hides sign-up.
     */
    private String mStringLoginWithOtp = "", mStringSignupFlag = "", mStringSocialMedia = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity; the cast fails for any other activity.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // ANDROID_ID is sent as the device id in every login call and saved by completeLogin.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        mBundle = getArguments();
        if (mBundle != null) {
            isFromMiddle = mBundle.getBoolean(Tags.IS_FROM_MIDDLE, false);
            isFromTwoStore = mBundle.getBoolean(Tags.IS_FROM_TWO_STORE, false);
            // When a notification key is present, a successful login goes to the home page instead
            // of back to the calling screen (see finishLogin and the code login's IS_FROM_MIDDLE).
            if (mBundle.getString("notificationkey") != null) {
                mStringNotificationKey = mBundle.getString("notificationkey");
            }
        }

        // These values are read once per creation, so a later change of these preferences shows
        // only on a new instance.
        SharedPreferences mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringLoginWithOtp = mSharedPreferencesZopimKey.getString("login_with_otp", "");
        mStringSignupFlag = mSharedPreferencesZopimKey.getString("signupflag", "");
        mStringSocialMedia = mSharedPreferencesZopimKey.getString("enable_social_media", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_login_screen, container, false);
        // Both objects are read again here, replacing the empty ones created in onCreate.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        // the guest session in use, its cart and wishlist are merged into the account on login
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null
                && mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
            mStringGuestId = mGetLoginData.getData().getUser().getQes_app_user_id();
        }

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_title);
        // Only a signupflag of "0" shows the plain login title; any other value, including empty,
        // shows login or sign-up.
        mTextViewTitle.setText(mStringSignupFlag.equalsIgnoreCase("0") ? mGetLanguage.getLogin() : mGetLanguage.getLoginorsignup());
        mTextInputLayoutEmail = (TextInputLayout) fragmentView.findViewById(R.id.fragment_login_screen_input_layout_email);
        mTextInputLayoutEmail.setHint(mGetLanguage.getEmail());
        mTextInputLayoutPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_login_screen_input_layout_password);
        mTextInputLayoutPassword.setHint(getString(R.string.account_password));
        mEditTextEmail = (EditText) fragmentView.findViewById(R.id.fragment_login_screen_edittext_email);
        mEditTextPassword = (EditText) fragmentView.findViewById(R.id.fragment_login_screen_edittext_password);
        mImageViewEye = (ImageView) fragmentView.findViewById(R.id.fragment_login_screen_imageview_eye);
        mImageViewBack = (ImageView) fragmentView.findViewById(R.id.fragment_login_screen_imageview_back);
        mTextViewLogin = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_login);
        mTextViewLogin.setText(mGetLanguage.getLogin());
        mTextViewForgotPassword = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_forgot_password);
        mTextViewLoginOtp = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_login_otp);
        mTextViewBiometric = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_biometric);
        mLinearLayoutFacebook = (LinearLayout) fragmentView.findViewById(R.id.fragment_login_screen_linear_facebook);
        mTextViewSignup = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_signup);
        mTextViewGuestCheckout = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_guest_checkout);
        mTextViewChangeStore = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_change_store);
        mTextViewSkip = (TextView) fragmentView.findViewById(R.id.fragment_login_screen_textview_skip);
        mTextViewSkip.setText(mGetLanguage.getContinueshopping());

        // entries the store settings enable
        mTextViewLoginOtp.setVisibility(mStringLoginWithOtp.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        // Same rule as the title: sign-up is hidden only for "0", so a missing flag shows it.
        mTextViewSignup.setVisibility(mStringSignupFlag.equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        mLinearLayoutFacebook.setVisibility(mStringSocialMedia.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        // guest checkout: store setting, not hidden by the caller (bln_GuestCheckoutBtnDisplay_Not), and a guest session to register
        mTextViewGuestCheckout.setVisibility(Tags.bln_GuestCheckout && !Tags.bln_GuestCheckoutBtnDisplay_Not
                && !mStringGuestId.equalsIgnoreCase("") ? View.VISIBLE : View.GONE);
        // The change store entry needs both the caller's IS_FROM_TWO_STORE argument and the
        // Tags.bln_TwoStoreNeeded setting.
        mTextViewChangeStore.setVisibility(isFromTwoStore && Tags.bln_TwoStoreNeeded ? View.VISIBLE : View.GONE);
        // first screen of the app and the store lets guests shop: continue as a guest (MainActivity.loginAsGuestUser)
        String mStringGuestLogin = mainActivity.getSharedPreferences("SHARED_PREFRENCE_GUESST_LOGIN", Context.MODE_PRIVATE).getString(Tags.TAG_GUEST_LOGIN, "");
        // For example, with the screen opened first, no guest session and TAG_GUEST_LOGIN empty,
        // skip is shown. A stored value of "0" or a guest id hides it.
        mTextViewSkip.setVisibility(!isFromMiddle && mStringGuestId.equalsIgnoreCase("") && !mStringGuestLogin.equalsIgnoreCase("0") ? View.VISIBLE : View.GONE);
        // The back arrow shows only when the screen was opened from another one.
        mImageViewBack.setVisibility(isFromMiddle ? View.VISIBLE : View.GONE);
        mTextViewBiometric.setVisibility(isBiometricLoginAvailable() ? View.VISIBLE : View.GONE);

        // keep the last email used on this device
        SharedPreferences mSharedPreferencesEmail = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, 0);
        // completeLogin saves TAG_EMAIL_ID in this same preference file, so the last signed-in
        // email is filled in.
        mEditTextEmail.setText(mSharedPreferencesEmail.getString(Tags.TAG_EMAIL_ID, ""));

        // Errors set by validation disappear as soon as the field is edited.
        mEditTextEmail.addTextChangedListener(new ClearErrorWatcher(mTextInputLayoutEmail));
        mEditTextPassword.addTextChangedListener(new ClearErrorWatcher(mTextInputLayoutPassword));

        mTextViewLogin.setOnClickListener(this);
        mTextViewForgotPassword.setOnClickListener(this);
        mTextViewLoginOtp.setOnClickListener(this);
        mTextViewBiometric.setOnClickListener(this);
        mLinearLayoutFacebook.setOnClickListener(this);
        mTextViewSignup.setOnClickListener(this);
        mTextViewGuestCheckout.setOnClickListener(this);
        mTextViewChangeStore.setOnClickListener(this);
        mTextViewSkip.setOnClickListener(this);
        mImageViewBack.setOnClickListener(this);
        mImageViewEye.setOnClickListener(this);

        ClickGuard.guard(mTextViewLogin, mTextViewForgotPassword, mTextViewLoginOtp, mTextViewSignup, mTextViewGuestCheckout);

        return fragmentView;
    }

    /**
     * Tells MainActivity whether the login screen was opened from another screen
     * (back goes there) or is the first screen of the app (back asks to exit).
     */
    public boolean getInnerFlag() {
        return isFromMiddle;
    }

    /**
     * Hides MainActivity's toolbar. It is called from onResume and from doWork, so the toolbar
     * stays hidden each time the screen comes back.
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
        // Closes the keyboard that the fields may have opened once the screen is destroyed.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back and the eye are handled before the internet check, so they work offline.
        if (id == R.id.fragment_login_screen_imageview_back) {
            mCommonHelper.hideKeyboard(mainActivity);
            mainActivity.onBackPressed();
            return;
        }
        if (id == R.id.fragment_login_screen_imageview_eye) {
            isPasswordVisible = !isPasswordVisible;
            // Switches between visible and hidden password input, then puts the cursor back at the
            // end of the text and swaps the eye icon to match.
            mEditTextPassword.setInputType(isPasswordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEditTextPassword.setSelection(mEditTextPassword.getText().length());
            mImageViewEye.setBackground(ContextCompat.getDrawable(mainActivity,
                    isPasswordVisible ? R.drawable.ic_password_eye_blue : R.drawable.ic_password_eye));
            return;
        }

        // Every other entry, including the fingerprint and Facebook ones, needs a connection.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        // The keyboard is closed before any network call or change of screen.
        mCommonHelper.hideKeyboard(mainActivity);

        if (id == R.id.fragment_login_screen_textview_login) {
            // && stops at the first failure, so the password error shows only once the email is
            // valid.
            if (validateEmail() && validatePassword()) {
                mStringLoginType = LOGIN_TYPE_PASSWORD;
                loginUser();
            }
        } else if (id == R.id.fragment_login_screen_textview_login_otp) {
            // The code login needs only the email; the password field is not read.
            if (validateEmail()) {
                mStringLoginType = LOGIN_TYPE_OTP;
                loginWithOtp();
            }
        } else if (id == R.id.fragment_login_screen_textview_forgot_password) {
            // Reset also needs only a valid email, which ForgotPasswordExecutor sends.
            if (validateEmail()) {
                forgotPassword();
            }
        } else if (id == R.id.fragment_login_screen_textview_biometric) {
            // No field is validated here: the fingerprint match supplies the saved email and
            // password.
            showBiometricPrompt();
        } else if (id == R.id.fragment_login_screen_linear_facebook) {
            startFacebookLogin();
        } else if (id == R.id.fragment_login_screen_textview_signup) {
            // The guest id and the calling-screen flag are handed on to sign-up.
            NewLogin_First mNewLoginFirst = new NewLogin_First();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Tags.IS_FROM_MIDDLE, isFromMiddle);
            bundle.putString(Tags.GUEST_ACTIVE, mStringGuestId);
            mNewLoginFirst.setArguments(bundle);
            mainActivity.addFragment(mNewLoginFirst, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mNewLoginFirst.getClass().getName());
        } else if (id == R.id.fragment_login_screen_textview_skip) {
            // Starts a guest session, then replaces this screen with the home page, passing false
            // under the app name key as finishLogin does.
            mainActivity.loginAsGuestUser();
            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.app_name), false);
            mFragmentHomeNewTheme.setArguments(bundle);
            mainActivity.replaceFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
        } else if (id == R.id.fragment_login_screen_textview_guest_checkout) {
            GuestCheckout_Register mGuestCheckoutRegister = new GuestCheckout_Register();
            Bundle bundle = new Bundle();
            bundle.putString(Tags.GUEST_ACTIVE, mStringGuestId);
            mGuestCheckoutRegister.setArguments(bundle);
            mainActivity.addFragment(mGuestCheckoutRegister, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mGuestCheckoutRegister.getClass().getName());
        } else if (id == R.id.fragment_login_screen_textview_change_store) {
            // Restarts at StoreSelection with LogoutStoreSelection set and finishes MainActivity,
            // so this screen and its stack are gone.
            Intent intent = new Intent(mainActivity, StoreSelection.class);
            intent.putExtra("LogoutStoreSelection", true);
            startActivity(intent);
            mainActivity.finish();
        }
    }

    private boolean validateEmail() {
        mStringEmail = mEditTextEmail.getText().toString().trim();
        // Clears an earlier error first, so only the current problem shows.
        mTextInputLayoutEmail.setErrorEnabled(false);
        if (mStringEmail.equalsIgnoreCase("")) {
            mTextInputLayoutEmail.setError(mGetLanguage.getEnteremail());
            mEditTextEmail.requestFocus();
            return false;
        } else if (!mCommonHelper.isValidEmail(mStringEmail)) {
            mTextInputLayoutEmail.setError(getString(R.string.account_invalid_email));
            mEditTextEmail.requestFocus();
            return false;
        }
        return true;
    }

    private boolean validatePassword() {
        // The password is stored untrimmed: "  " is rejected as blank, but " pass " is sent with
        // its spaces.
        mStringPassword = mEditTextPassword.getText().toString();
        mTextInputLayoutPassword.setErrorEnabled(false);
        if (mStringPassword.trim().equalsIgnoreCase("")) {
            mTextInputLayoutPassword.setError(mGetLanguage.getPleaseenterpassword());
            mEditTextPassword.requestFocus();
            return false;
        }
        return true;
    }

    // ------------------------------------------------------------------ login by password

    public void loginUser() {
        // Restarting loader 0 starts a fresh LoginExecutor. The result comes through
        // serverResponseVO, not the data argument.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new LoginExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // isAdded guards against a detached fragment, and destroying the loader stops the
                // finished result from being delivered again.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Passes the fields that validateEmail and validatePassword filled, with the
                    // password login type.
                    onLoginAnswer(serverResponseVO, mStringEmail, mStringPassword, LOGIN_TYPE_PASSWORD);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Handles the answer of a login call (password, social or biometric):
     * a verified account is signed in, an account still to verify goes to FragmentVerification.
     */
    private void onLoginAnswer(ServerResponseVO responseVO, String email, String password, String loginType) {
        // A network error flagged on mPostParseGet wins over any answer.
        if (mPostParseGet.isNetError) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
        } else if (responseVO == null || responseVO.getStatus() == null) {
            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
        } else if (responseVO.getStatus().equalsIgnoreCase("1")) {
            // getData holds the whole JSON answer; the user object sits at data.user and may be
            // missing.
            JSONObject mJSONObjectResponse = (JSONObject) responseVO.getData();
            JSONObject mJSONObjectUser = mJSONObjectResponse.optJSONObject("data") != null
                    ? mJSONObjectResponse.optJSONObject("data").optJSONObject("user") : null;
            // is_active "0" marks an account still to be verified. For example, user
            // {"is_active":"0","qes_app_user_id":"17"} opens FragmentVerification with userid "17"
            // and the mobile number under PHONE_CODE.
            if (mJSONObjectUser != null && mJSONObjectUser.optString("is_active").equalsIgnoreCase("0")) {
                // registered but not verified yet: the backend sent a code
                FragmentVerification mFragmentVerification = new FragmentVerification();
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.app_name), email);
                bundle.putString("userid", mJSONObjectUser.optString("qes_app_user_id"));
                bundle.putString(Tags.PHONE_CODE, mJSONObjectUser.optString("app_user_mobileno"));
                // When the answer has no passwordavailable value, "1" is handed on.
                bundle.putString("pwdavailable", responseVO.getPasswordavailable() == null ? "1" : responseVO.getPasswordavailable());
                bundle.putString("password", password);
                bundle.putBoolean(Tags.IS_FROM_MIDDLE, isFromMiddle);
                mFragmentVerification.setArguments(bundle);
                mainActivity.addFragment(mFragmentVerification, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentVerification.getClass().getName());
            } else {
                Snackbar.with(mainActivity).text(responseVO.getMsg()).show(mainActivity);
                // completeLogin stores the account before finishLogin leaves the screen. The
                // calling-screen flag is dropped when a notification key is set, so the customer
                // lands on the home page.
                completeLogin(mainActivity, mJSONObjectResponse, email, password, loginType);
                finishLogin(mainActivity, isFromMiddle && mStringNotificationKey.equalsIgnoreCase(""));
            }
        } else {
            // Any other status shows the backend's message and keeps the screen open for another
            // try.
            Snackbar.with(mainActivity).text(responseVO.getMsg()).show(mainActivity);
        }
    }

    /**
     * Runs through LoaderTask. The guest id is sent as the user id and is empty when no guest
     * session is active; the answer is left in serverResponseVO while executeTask returns null.
     */
    public class LoginExecutor extends TaskExecutor {
        protected LoginExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // LoginUserInfo(email, userid, password, device id, device token, device type, ip address)
                FetchLoginUserInfoService mFetchLoginUserInfoService = new FetchLoginUserInfoService();
                serverResponseVO = mFetchLoginUserInfoService.fetchLoginUserInformation(mainActivity,
                        AllURL.NEW_CRM1_URL + LoginWebservice, mStringEmail, mStringGuestId, mStringPassword,
                        mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type), Tags.IPAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ login with otp

    public void loginWithOtp() {
        // Uses the same loader pattern as loginUser. A status of "1" opens
        // FragmentVerificationWithOtp with the email and the mobile number from the answer, or ""
        // when it is absent.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new LoginWithOtpExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        FragmentVerificationWithOtp mFragmentVerificationWithOtp = new FragmentVerificationWithOtp();
                        Bundle bundle = new Bundle();
                        bundle.putString(getString(R.string.app_name), mStringEmail);
                        bundle.putString("mobile", serverResponseVO.getMobile() == null ? "" : serverResponseVO.getMobile());
                        // Same rule as finishLogin: with a notification key, the later sign in
                        // goes home instead of back.
                        bundle.putBoolean(Tags.IS_FROM_MIDDLE, isFromMiddle && mStringNotificationKey.equalsIgnoreCase(""));
                        mFragmentVerificationWithOtp.setArguments(bundle);
                        mainActivity.addFragment(mFragmentVerificationWithOtp, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentVerificationWithOtp.getClass().getName());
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

    public class LoginWithOtpExecutor extends TaskExecutor {
        protected LoginWithOtpExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // GetUserloginWithOtp(email, device id, device type, device token)
                FetchUserLoginWithOtp mFetchUserLoginWithOtp = new FetchUserLoginWithOtp();
                serverResponseVO = mFetchUserLoginWithOtp.UesrLoginOtp(mainActivity, AllURL.NEW_CRM1_URL + LoginWithOtpWebservice,
                        mStringEmail, mStringAndroidId, getString(R.string.device_type), Tags.mStringGCMID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ forgot password

    public void forgotPassword() {
        // Uses the same loader pattern. A status of "1" shows the backend's message and opens the
        // reset code screen through openForgotPasswordVerification.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ForgotPasswordExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        openForgotPasswordVerification();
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
     * FragmentVerificationForgotPassword shows the contact the code was sent to from the
     * stored user object: the mobile number and phone code of the account are kept there
     * (the signed in state itself is not changed) before it opens.
     */
    private void openForgotPasswordVerification() {
        // If data is missing, both values stay empty: the exception is caught, and optString gives
        // "" for absent keys.
        String mStringMobile = "", mStringPhoneCode = "";
        try {
            JSONObject mJSONObjectData = ((JSONObject) serverResponseVO.getData()).getJSONObject("data");
            mStringMobile = mJSONObjectData.optString("mobile");
            mStringPhoneCode = mJSONObjectData.optString("phone_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty stored object is replaced by new GetLoginData("0") and given a user, so the
        // setters below have somewhere to write.
        GetLoginData mGetLoginDataStored = mPostParseGet.getUserDataObj(mainActivity);
        if (mGetLoginDataStored.getData() == null) {
            mGetLoginDataStored = new GetLoginData("0");
        }
        if (mGetLoginDataStored.getData().getUser() == null) {
            mGetLoginDataStored.getData().setUser(new GetLoginData.UserDetails());
        }
        mGetLoginDataStored.getData().getUser().setApp_user_mobileno(mStringMobile);
        mGetLoginDataStored.getData().getUser().setPhone_code(mStringPhoneCode);
        mPostParseGet.setUserDataObj(mainActivity, mGetLoginDataStored);

        FragmentVerificationForgotPassword mFragmentVerificationForgotPassword = new FragmentVerificationForgotPassword();
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.app_name), mStringEmail);
        // As in onLoginAnswer, the PHONE_CODE key carries the mobile number.
        bundle.putString(Tags.PHONE_CODE, mStringMobile);
        bundle.putString("smscountryflag", serverResponseVO.getSmscountry() == null ? "" : serverResponseVO.getSmscountry());
        // Missing sms country or password available flags are handed on as empty strings.
        bundle.putString("pwdavailable", serverResponseVO.getPasswordavailable() == null ? "" : serverResponseVO.getPasswordavailable());
        bundle.putString(Tags.GUEST_ACTIVE, mStringGuestId);
        mFragmentVerificationForgotPassword.setArguments(bundle);
        mainActivity.addFragment(mFragmentVerificationForgotPassword, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                mFragmentVerificationForgotPassword.getClass().getName());
    }

    public class ForgotPasswordExecutor extends TaskExecutor {
        protected ForgotPasswordExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // ForgotPasswordInfo(email, device id, device token, device type, password available)
                FetchForgotPasswordService mFetchForgotPasswordService = new FetchForgotPasswordService();
                // The last argument, "1", is passed as the password available value.
                serverResponseVO = mFetchForgotPasswordService.forgotPassword(mainActivity, AllURL.NEW_CRM1_URL + Tags.SendCodePasswordWebservice,
                        mStringEmail, mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type), "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ biometric login

    /**
     * The fingerprint entry shows when the store enables it, the customer accepted it after a
     * previous login and that login was saved on this device.
     */
    private boolean isBiometricLoginAvailable() {
        // All four conditions must hold: the store flag is on, the stored biometric value is "YES"
        // (any case), an email was saved, and the device check answers "Yes".
        return Tags.bln_BioMetricLogin
                && CommonClass.RetriveBiometricData(mainActivity, Tags.TAG_BIOMETRIC_DATA, Tags.TAG_BIOMETRIC_KEY).equalsIgnoreCase("YES")
                && !CommonClass.RetriveBiometricLoginData(mainActivity, "Email").equalsIgnoreCase("")
                && CommonClass.CheckBioMetricInOurDevice(mainActivity).equalsIgnoreCase("Yes");
    }

    private void showBiometricPrompt() {
        // Uses the main executor, so the callbacks run on the main thread and can touch the views.
        Executor mExecutor = ContextCompat.getMainExecutor(mainActivity);
        // The prompt is tied to this fragment, and each callback checks isAdded before using it.
        BiometricPrompt mBiometricPrompt = new BiometricPrompt(this, mExecutor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (!isAdded()) {
                    return;
                }
                // Fills the fields the executors read directly, skipping validateEmail: the saved
                // email and the saved password passed through CommonClass.DecryptPassword. The
                // saved login type then picks the flow, and anything but "2" uses the password
                // one.
                mStringEmail = CommonClass.RetriveBiometricLoginData(mainActivity, "Email");
                mStringPassword = CommonClass.DecryptPassword(CommonClass.RetriveBiometricLoginData(mainActivity, "Password"));
                mEditTextEmail.setText(mStringEmail);
                if (CommonClass.RetriveBiometricLoginData(mainActivity, "LoginOTP_NOT").equalsIgnoreCase(LOGIN_TYPE_OTP)) {
                    mStringLoginType = LOGIN_TYPE_OTP;
                    loginWithOtp();
                } else {
                    mStringLoginType = LOGIN_TYPE_PASSWORD;
                    loginUser();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                if (isAdded()) {
                    // This also reports a tap on the negative button, which BiometricPrompt
                    // delivers as an error.
                    Snackbar.with(mainActivity).text(errString.toString()).show(mainActivity);
                }
            }
        });
        // The negative button text is required here, because build() throws without it when device
        // credentials are not allowed.
        BiometricPrompt.PromptInfo mPromptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.account_biometric_login))
                .setNegativeButtonText(mGetLanguage.getCancel())
                .build();
        mBiometricPrompt.authenticate(mPromptInfo);
    }

    // ------------------------------------------------------------------ social login

    /**
     * Facebook login, then the account's profile from the Graph API ("me").
     */
    private void startFacebookLogin() {
        // Creates a new callback manager on each tap and keeps it in the static field that
        // fbActivityResult forwards activity results to.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After the sign in, the Graph "me" request fetches the profile; the fields
                // parameter limits it to id, names, email and picture.
                GraphRequest mGraphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (!isAdded()) {
                            return;
                        }
                        // When no profile comes back, shows the Graph error message, or "please
                        // try again" when there is none.
                        if (object == null) {
                            Snackbar.with(mainActivity).text(response.getError() == null ? mGetLanguage.getPleasetryagain()
                                    : response.getError().getMessage()).show(mainActivity);
                            return;
                        }
                        String mStringPicture = "";
                        JSONObject mJSONObjectPicture = object.optJSONObject("picture");
                        if (mJSONObjectPicture != null && mJSONObjectPicture.optJSONObject("data") != null) {
                            // The picture url sits at picture.data.url; a missing object leaves it
                            // empty.
                            mStringPicture = mJSONObjectPicture.optJSONObject("data").optString("url");
                        }
                        // optString gives "" for a missing email, which onSocialAccount turns into
                        // a message.
                        onSocialAccount("facebook", object.optString("id"), object.optString("email"), object.optString("first_name"),
                                object.optString("last_name"), mStringPicture);
                    }
                });
                Bundle mBundleParameters = new Bundle();
                mBundleParameters.putString("fields", "id,first_name,last_name,email,picture");
                mGraphRequest.setParameters(mBundleParameters);
                // The profile arrives later in onCompleted, which checks isAdded because the
                // screen may be gone by then.
                mGraphRequest.executeAsync();
            }

            @Override
            public void onCancel() {
                onSocialCancelled();
            }

            @Override
            public void onError(FacebookException error) {
                if (isAdded()) {
                    Snackbar.with(mainActivity).text(error.getMessage()).show(mainActivity);
                }
            }
        });
        // Opens the Facebook sign in, asking for the public profile and email permissions.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Called by the social sign in with the account it returned.
     */
    void onSocialAccount(String provider, String id, String email, String firstName, String lastName, String image) {
        // Null values become "", and an empty email stops here with a message instead of calling
        // the backend.
        mStringSocialProvider = provider;
        mStringSocialId = id;
        mStringSocialEmail = email == null ? "" : email;
        mStringSocialFirstName = firstName == null ? "" : firstName;
        mStringSocialLastName = lastName == null ? "" : lastName;
        mStringSocialImage = image == null ? "" : image;
        if (mStringSocialEmail.equalsIgnoreCase("")) {
            Snackbar.with(mainActivity).text(getString(R.string.account_social_no_email)).show(mainActivity);
            return;
        }
        socialLogin();
    }

    void onSocialCancelled() {
        if (isAdded()) {
            Snackbar.with(mainActivity).text(getString(R.string.account_social_cancelled)).show(mainActivity);
        }
    }

    /**
     * Uses the same loader pattern. The answer goes to onLoginAnswer with an empty password, so
     * completeLogin saves no fingerprint data for a social login.
     */
    public void socialLogin() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new SocialLoginExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    onLoginAnswer(serverResponseVO, mStringSocialEmail, "", LOGIN_TYPE_PASSWORD);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class SocialLoginExecutor extends TaskExecutor {
        protected SocialLoginExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // SocialLoginInfo(first name, last name, email, mobile, image, provider, social id, udid, device type,
                // device token, model name, device id, referral code)
                FetchSocialLoginInfoService mFetchSocialLoginInfoService = new FetchSocialLoginInfoService();
                // Mobile and referral code are sent empty, and the device id fills both the udid
                // and device id parameters.
                serverResponseVO = mFetchSocialLoginInfoService.fetchSocialLoginInformation(mainActivity,
                        AllURL.NEW_CRM1_URL + SocialLoginWebservice,
                        mStringSocialFirstName, mStringSocialLastName, mStringSocialEmail, "", mStringSocialImage,
                        mStringSocialProvider, mStringSocialId, mStringAndroidId, getString(R.string.device_type),
                        Tags.mStringGCMID, Tags.DeviceName, mStringAndroidId, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Ends the Google session of the social login: the app keeps the Google account used
     * for the social login only here, it is forgotten so the next social login asks again.
     */
    public static void gPlusSignOut() {
        // Clears the stored account only when its provider is "google"; any other provider is left
        // as it is.
        if (mStringSocialProvider.equalsIgnoreCase("google")) {
            mStringSocialProvider = "";
            mStringSocialId = "";
            mStringSocialEmail = "";
            mStringSocialFirstName = "";
            mStringSocialLastName = "";
            mStringSocialImage = "";
        }
    }

    /**
     * MainActivity hands its activity results to the Facebook sign in.
     */
    public static void fbActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until startFacebookLogin has run, so results arriving before that are ignored.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ------------------------------------------------------------------ shared by the account screens

    /**
     * Stores a signed in customer: the login answer ({"data":{..., "user":{...}}}) as the user object,
     * the email and (encrypted) password used by the auto logout, the biometric login data, then refreshes the
     * drawer, cart and wishlist of MainActivity.
     */
    public static void completeLogin(MainActivity mainActivity, JSONObject mJSONObjectResponse, String email, String password, String loginType) {
        // Stores the raw answer, then reads it back as GetLoginData for the user fields used
        // below.
        PostParseGet mPostParseGet = new PostParseGet(mainActivity);
        mPostParseGet.setUserDataObj(mainActivity, mJSONObjectResponse);
        GetLoginData mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        SharedPreferences.Editor mEditorEmail = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, 0).edit();
        mEditorEmail.putString(Tags.TAG_EMAIL_ID, email);
        // The password is passed through CommonClass.EncryptPassword before saving; for a social
        // login an empty string goes through it.
        mEditorEmail.putString(Tags.TAG_PASSWORD, CommonClass.EncryptPassword(password));
        // The device id is stored with the email and password in the same preference file.
        mEditorEmail.putString(Tags.TAG_DEVICE_ID_PREF, Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
        mEditorEmail.commit();

        // Without a parsed user, the user id, group, password flag and Tags user fields keep their
        // previous values.
        if (mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            GetLoginData.UserDetails mUserDetails = mGetLoginData.getData().getUser();
            SharedPreferences.Editor mEditorLogin = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, 0).edit();
            mEditorLogin.putString(Tags.TAG_USER_ID, mUserDetails.getQes_app_user_id());
            mEditorLogin.commit();
            // An empty group id keeps the previously saved one.
            if (!mUserDetails.getGroup_id().equalsIgnoreCase("")) {
                mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0).edit()
                        .putString(Tags.GROUP_ID, mUserDetails.getGroup_id()).commit();
            }
            // password_available is copied from the answer's data object.
            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0).edit()
                    .putString("passwordavailable", mJSONObjectResponse.optJSONObject("data").optString("password_available")).commit();
            Tags.User_Id = mUserDetails.getQes_app_user_id();
            Tags.User_name = mUserDetails.getApp_user_firstname();
            Tags.Email_Id = mUserDetails.getApp_user_email();
            Utility.debugger("jvs login user id...." + mUserDetails.getQes_app_user_id());
        }

        // the fingerprint login replays a password or one time password login (not a social one)
        boolean isReplayable = loginType.equalsIgnoreCase(LOGIN_TYPE_OTP) || !password.equalsIgnoreCase("");
        if (Tags.bln_BioMetricLogin && isReplayable) {
            CommonClass.SaveLoginBiometricData(mainActivity, email, password, loginType);
            // The enable popup shows only while the stored biometric value is still empty and the
            // device check answers "Yes".
            if (CommonClass.RetriveBiometricData(mainActivity, Tags.TAG_BIOMETRIC_DATA, Tags.TAG_BIOMETRIC_KEY).equalsIgnoreCase("")
                    && CommonClass.CheckBioMetricInOurDevice(mainActivity).equalsIgnoreCase("Yes")) {
                CommonClass.EnablePopupDisplay(mainActivity, mPostParseGet.getLangDataObj(mainActivity));
            }
        }

        // MainActivity refreshes only after the account is stored, ending with the wishlist
        // service and the wishlist count.
        mainActivity.enterLoginFromGuest();
        mainActivity.checkCartCount();
        mainActivity.startService(new Intent(mainActivity, FetchWishlistDataIntentService.class));
        mainActivity.updateWishListCountNavigation();
    }

    /**
     * Leaves the login screens once the customer is signed in: back to the screen that asked for
     * the login, or to the home page when the login was the first screen.
     */
    public static void finishLogin(MainActivity mainActivity, boolean isFromMiddle) {
        FragmentManager mFragmentManager = mainActivity.getSupportFragmentManager();
        String mStringLoginName = FragmentLoginScreen.class.getName();
        boolean isLoginInBackStack = false;
        // Looks for a back stack entry named after this class, the name under which the pop below
        // finds the login screen.
        for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
            if (mStringLoginName.equalsIgnoreCase(mFragmentManager.getBackStackEntryAt(i).getName())) {
                isLoginInBackStack = true;
            }
        }
        // When opened from another screen and found on the stack, popping inclusive removes the
        // login screens and returns to the caller. For example, a stack of cart, login and
        // verification pops back to cart.
        if (isFromMiddle && isLoginInBackStack) {
            mFragmentManager.popBackStack(mStringLoginName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // Otherwise the stack is cleared, the login fragment found by class name or by
            // TAG_FRAGMENT_LOGIN is removed, and a new home page is added.
            mainActivity.clearBackStackZero();
            Fragment mFragmentLogin = mFragmentManager.findFragmentByTag(mStringLoginName);
            if (mFragmentLogin == null) {
                mFragmentLogin = mFragmentManager.findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN);
            }
            if (mFragmentLogin != null) {
                mainActivity.removeFragment(mFragmentLogin, mStringLoginName);
            }
            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
            Bundle mBundle = new Bundle();
            mBundle.putBoolean(mainActivity.getString(R.string.app_name), false);
            mFragmentHomeNewTheme.setArguments(mBundle);
            mainActivity.addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
        }
    }

    /**
     * Clears the error of a field while the customer types in it.
     */
    public static class ClearErrorWatcher implements TextWatcher {
        TextInputLayout mTextInputLayout;

        public ClearErrorWatcher(TextInputLayout textInputLayout) {
            mTextInputLayout = textInputLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on each edit, so the error disappears with the first character typed.
            mTextInputLayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    // ------------------------------------------------------------------ row holders of the pickers (row_title)

    public static class ViewHolder {
        /**
         * Each holder keeps the single text view of a row_title row.
         */
        public TextView mTextViewTitle;
    }

    public static class ViewHolderGender {
        public TextView mTextViewTitle;
    }

    public static class ViewHolderLanguage {
        public TextView mTextViewTitle;
    }

    public static class ViewHolderState {
        public TextView mTextViewTitle;
    }

    public static class ViewHolderBusinessType {
        public TextView mTextViewBusinessType;
    }
}
