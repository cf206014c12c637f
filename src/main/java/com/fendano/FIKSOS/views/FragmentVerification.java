/*
 * Lets the user enter the verification code sent to an account or to a guest and submit it, or ask
 * for the code again. onCreate reads the email, user id, mobile, password and flags from the
 * arguments. onClick checks the connection and the code, then verifyCode or resendCode runs an
 * executor on loader 0 that posts a request and leaves the answer in a field for onLoadFinished to
 * read. A successful verification passes the answer to onVerified, which signs the account in or
 * returns the guest to the checkout.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.FetchGuestOTPInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetVerifyUserInfo;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyCodeInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.GuestVerficationResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Verifies the code sent to a new account (sign-up, or a login of an account not verified yet)
 * or to a guest who registered for the guest checkout, and resends it on demand.
 */
public class FragmentVerification extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "17";

    /**
     * Argument set by GuestCheckout_Register: the code is a guest's (VerifyCodeInfo guest mode).
     */
    static final String KEY_GUEST_CHECKOUT = "guestcheckout";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * In account mode serverResponseVO holds the last answer of either executor;
     * mGuestVerficationResponseVO holds only the guest resend answer.
     */
    private ServerResponseVO serverResponseVO;
    private GuestVerficationResponseVO mGuestVerficationResponseVO;

    private TextView mTextViewSubmit, mTextViewResendCode, mTextViewEmailId;
    private EditText mEditTextVerification;
    private TextInputLayout mTextInputLayoutVerification;

    /**
     * Defaults apply when an argument is absent: password-available "1", registered "0", and the
     * rest empty.
     */
    private String mStringEmail = "", mStringUserId = "", mStringMobile = "", mStringPwdAvailable = "1",
            mStringPassword = "", mStringRegistered = "0", mStringVerificationCode = "", mStringAndroidId = "";
    /**
     * isGuestCheckout selects the verify request's mode and which resend service is used;
     * isFromMiddle is passed on to finishLogin after an account verification.
     */
    private boolean isGuestCheckout = false, isFromMiddle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Device id sent with both the verify and the resend requests.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The email argument is read under the app name string as its key.
            mStringEmail = valueOf(mBundle.getString(getString(R.string.app_name)));
            mStringUserId = valueOf(mBundle.getString("userid"));
            mStringMobile = valueOf(mBundle.getString(Tags.PHONE_CODE));
            mStringPassword = valueOf(mBundle.getString("password"));
            if (mBundle.getString("pwdavailable") != null) {
                mStringPwdAvailable = mBundle.getString("pwdavailable");
            }
            if (mBundle.getString("registered") != null) {
                mStringRegistered = mBundle.getString("registered");
            }
            isGuestCheckout = mBundle.getBoolean(KEY_GUEST_CHECKOUT, false);
            isFromMiddle = mBundle.getBoolean(Tags.IS_FROM_MIDDLE, false);
        }
        Utility.debugger("jvs verification email...." + mStringEmail + " guest...." + isGuestCheckout);
    }

    /**
     * Turns a missing argument into an empty string, so the later equalsIgnoreCase checks do not
     * meet null.
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_verification, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextInputLayoutVerification = (TextInputLayout) fragmentView.findViewById(R.id.input_layout_verification);
        mTextInputLayoutVerification.setHint(mGetLanguage.getVerificationcode());
        mEditTextVerification = (EditText) fragmentView.findViewById(R.id.fragment_verification_edittext_verification_code);
        mEditTextVerification.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutVerification));
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        mTextViewEmailId = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_verification_lable);
        mTextViewResendCode = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_resend_code);
        mTextViewResendCode.setText(mGetLanguage.getResendverificationcode());

        setSentToLabel();

        mTextViewSubmit.setOnClickListener(this);
        mTextViewResendCode.setOnClickListener(this);
        ClickGuard.guard(mTextViewSubmit, mTextViewResendCode);
        return fragmentView;
    }

    /**
     * Shows where the code was sent: the email, and the mobile number when there is one.
     */
    private void setSentToLabel() {
        // The email is preferred and the mobile number is used only when there is no email; with
        // neither, a generic message is shown.
        String mStringSentTo = mStringEmail.equalsIgnoreCase("") ? mStringMobile : mStringEmail;
        if (mStringSentTo.equalsIgnoreCase("")) {
            mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeonemailid());
            return;
        }
        // The %1$s placeholder of the language text takes the address; when there are both an
        // email and a mobile, " and " plus the mobile number is appended after the email.
        String mStringLabel = mGetLanguage.getSentverificationcodeon().replace("%1$s", getString(R.string.dynamic_val, mStringSentTo));
        if (!mStringEmail.equalsIgnoreCase("") && !mStringMobile.equalsIgnoreCase("")) {
            mStringLabel = mStringLabel + " " + mGetLanguage.getAnd() + " " + mStringMobile;
        }
        mTextViewEmailId.setText(mStringLabel);
    }

    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void doWork() {
        // Only the toolbar state is restored here.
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
        // Closes the keyboard so it does not stay open once this screen is gone.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // The connection is checked before anything else, so offline the entered code is not even
        // validated.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (view.getId() == R.id.fragment_verification_textview_submit) {
            mStringVerificationCode = mEditTextVerification.getText().toString().trim();
            mTextInputLayoutVerification.setErrorEnabled(false);
            // Only presence and a minimum of four characters are checked, e.g. "123" asks for a
            // 4-digit code while "12345" is sent.
            if (mStringVerificationCode.equalsIgnoreCase("")) {
                mTextInputLayoutVerification.setError(mGetLanguage.getEntervalidcode());
            } else if (mStringVerificationCode.length() < 4) {
                mTextInputLayoutVerification.setError(mGetLanguage.getEnter4digitcode());
            } else {
                mCommonHelper.hideKeyboard(mainActivity);
                verifyCode();
            }
        } else if (view.getId() == R.id.fragment_verification_textview_resend_code) {
            resendCode();
        }
    }

    public void verifyCode() {
        // Uses loader 0 like resendCode, so starting one replaces the other if it is still
        // running.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new VerificationCodeExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // sendRequest always returns an object, so a missing status is what marks a
                    // failed or unreadable answer.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // The data of a successful answer is the whole response object, as set by
                        // sendRequest.
                        onVerified((JSONObject) serverResponseVO.getData());
                    } else {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // A rejected code shows the server's message both as a snackbar and as the
                        // field's error.
                        mTextInputLayoutVerification.setError(serverResponseVO.getMsg());
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * A verified new account is signed in; a verified guest keeps its guest session with the
     * details it registered and goes back to the checkout.
     */
    private void onVerified(JSONObject mJSONObjectResponse) {
        if (isGuestCheckout) {
            // The user record is stored only when the answer carries data.user; the guest flow
            // continues either way.
            if (mJSONObjectResponse.optJSONObject("data") != null && mJSONObjectResponse.optJSONObject("data").optJSONObject("user") != null) {
                mPostParseGet.setUserDataObj(mainActivity, mJSONObjectResponse);
            }
            mainActivity.enterLoginFromGuest();
            mainActivity.checkCartCount();
            // A guest always finishes with true, while an account finishes with isFromMiddle.
            FragmentLoginScreen.finishLogin(mainActivity, true);
        } else {
            FragmentLoginScreen.completeLogin(mainActivity, mJSONObjectResponse, mStringEmail, mStringPassword, FragmentLoginScreen.LOGIN_TYPE_PASSWORD);
            FragmentLoginScreen.finishLogin(mainActivity, isFromMiddle);
        }
    }

    public void resendCode() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ResendVerificationCodeExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Status and message come from whichever field the executor wrote for the
                    // current mode; a null status, meaning no answer, shows the server error.
                    String mStringStatus = isGuestCheckout ? (mGuestVerficationResponseVO == null ? null : mGuestVerficationResponseVO.getStatus())
                            : (serverResponseVO == null ? null : serverResponseVO.getStatus());
                    String mStringMsg = isGuestCheckout ? (mGuestVerficationResponseVO == null ? null : mGuestVerficationResponseVO.getMsg())
                            : (serverResponseVO == null ? null : serverResponseVO.getMsg());
                    if (mStringStatus == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        Snackbar.with(mainActivity).text(mStringMsg).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Sends a request object and reads the {"data":{"status","msg",...}} answer.
     */
    private ServerResponseVO sendRequest(String url, JSONObject mJSONObjectRequest) {
        // Starts empty, so a null response or a parse failure returns an object with no status;
        // e.g. {"data":{"status":"0","msg":"Invalid"}} gives status "0", msg "Invalid" and the
        // whole response as data.
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            Utility.debugger("jvs verification url...." + url);
            Utility.debugger("jvs verification request...." + mJSONObjectRequest);
            JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(url, mJSONObjectRequest);
            Utility.debugger("jvs verification response...." + mJSONObjectResponse);
            if (mJSONObjectResponse != null) {
                JSONObject mJSONObjectData = mJSONObjectResponse.getJSONObject("data");
                mServerResponseVO.setStatus(mJSONObjectData.getString("status"));
                mServerResponseVO.setMsg(mJSONObjectData.getString("msg"));
                mServerResponseVO.setData(mJSONObjectResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }

    public class VerificationCodeExecutor extends TaskExecutor {
        protected VerificationCodeExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            // Bundles the values read from the arguments with the device id, Tags.mStringGCMID,
            // the device type and the guest flag; the code is the one trimmed in onClick.
            VerifyCodeInfo mVerifyCodeInfo = new VerifyCodeInfo(mStringEmail, mStringVerificationCode, mStringUserId, mStringAndroidId,
                    Tags.mStringGCMID, getString(R.string.device_type), mStringPwdAvailable, isGuestCheckout, mStringRegistered, mStringMobile);
            serverResponseVO = sendRequest(AllURL.NEW_CRM1_URL + Tags.VerifyCodeWebservice,
                    new RequestFactory().getFinalRequestObject(mVerifyCodeInfo));
            return null;
        }
    }

    public class ResendVerificationCodeExecutor extends TaskExecutor {
        protected ResendVerificationCodeExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            // A guest's code is resent through the guest OTP service to the email, or to the
            // mobile number when there is no email.
            if (isGuestCheckout) {
                // GuestOTPCodeInfo(email, device token, device id, device type)
                mGuestVerficationResponseVO = new FetchGuestOTPInfoService().fetchGuestOTPCheck(mainActivity,
                        AllURL.NEW_CRM1_URL + GuestCheckout_Register.GuestOTPWebservice,
                        mStringEmail.equalsIgnoreCase("") ? mStringMobile : mStringEmail, Tags.mStringGCMID, mStringAndroidId,
                        getString(R.string.device_type));
            } else {
                // An account's code is requested with its email, user id, device id, device type
                // and Tags.mStringGCMID.
                GetVerifyUserInfo mGetVerifyUserInfo = new GetVerifyUserInfo(mStringEmail, mStringUserId, mStringAndroidId,
                        getString(R.string.device_type), Tags.mStringGCMID);
                serverResponseVO = sendRequest(AllURL.NEW_CRM1_URL + Tags.VerifyUserWebservice,
                        new RequestFactory().getFinalRequestObject(mGetVerifyUserInfo));
            }
            return null;
        }
    }
}
