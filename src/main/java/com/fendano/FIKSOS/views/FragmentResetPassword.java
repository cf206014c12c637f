/*
 * Lets the customer set a new password after a forgot password flow, then signs them in with it.
 * It reads the email and guest id from the arguments and validates the two password fields on
 * submit. It then runs two background loads in order: loader 0 posts the reset, and only on status
 * "1" does loader 1 log in with the same email and the new password. The executors store their
 * responses in serverResponseVO and serverResponseVOLogin, and the onLoadFinished callbacks read
 * those fields. A successful login goes through FragmentLoginScreen.completeLogin and finishLogin.
 * A refused login pops the back stack through the verification screen.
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

import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.FetchLoginUserInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchResetPasswordService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Last step of the forgot password: the customer, whose code was verified by
 * FragmentVerificationForgotPassword, chooses a new password and is then signed in with it.
 */
public class FragmentResetPassword extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "19";

    /**
     * Endpoint of the password reset (path appended to AllURL.NEW_CRM1_URL).
     */
    public static final String ResetPasswordWebservice = "ResetPasswordWebservice";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Written by the executors and read in onLoadFinished. A field stays null when its call throws
     * before assignment, and the callbacks treat null as a server communication failure.
     */
    private ServerResponseVO serverResponseVO, serverResponseVOLogin;

    private EditText mEditTextPassword, mEditTextConfirmPassword;
    private TextInputLayout mTextInputLayoutPassword, mTextInputLayoutConfirmPassword;
    private TextView mTextViewSubmit, mTextViewEmail;

    /**
     * The password fields hold the values captured at the last valid submit. The executors read
     * these fields, not the EditTexts.
     */
    private String mStringEmail = "", mStringGuestId = "", mStringPassword = "", mStringConfirmPassword = "", mStringAndroidId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // Sent as the device id in the login request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The email is stored under a key equal to the app name string resource. A missing key
            // leaves "", so setText and the requests never receive null.
            mStringEmail = mBundle.getString(getString(R.string.app_name)) == null ? "" : mBundle.getString(getString(R.string.app_name));
            // guest session in use when the forgot password started: its cart is merged on the login
            mStringGuestId = mBundle.getString(Tags.GUEST_ACTIVE) == null ? "" : mBundle.getString(Tags.GUEST_ACTIVE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Replaces the empty GetLanguage created in onCreate with the stored language data, which
        // supplies the texts below.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewEmail = (TextView) fragmentView.findViewById(R.id.fragment_reset_password_textview_email);
        mTextViewEmail.setText(mStringEmail);
        mTextInputLayoutPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_reset_password_input_layout_password);
        mTextInputLayoutPassword.setHint(getString(R.string.account_new_password));
        mTextInputLayoutConfirmPassword = (TextInputLayout) fragmentView.findViewById(R.id.fragment_reset_password_input_layout_confirm_password);
        mTextInputLayoutConfirmPassword.setHint(getString(R.string.account_confirm_password));
        mEditTextPassword = (EditText) fragmentView.findViewById(R.id.fragment_reset_password_edittext_password);
        mEditTextConfirmPassword = (EditText) fragmentView.findViewById(R.id.fragment_reset_password_edittext_confirm_password);
        // Each input layout gets its own watcher instance, bound to that layout.
        mEditTextPassword.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutPassword));
        mEditTextConfirmPassword.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutConfirmPassword));
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_reset_password_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        mTextViewSubmit.setOnClickListener(this);
        ClickGuard.guard(mTextViewSubmit);
        return fragmentView;
    }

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
        // Hides the soft keyboard when the fragment is destroyed, so it does not stay open over
        // the next screen.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // Connectivity is checked before reading the fields, so an offline tap shows only the
        // internet message and no field errors.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        mStringPassword = mEditTextPassword.getText().toString();
        mStringConfirmPassword = mEditTextConfirmPassword.getText().toString();
        // Both errors are cleared first, and the else-if chain then sets at most one error per
        // tap, for the first rule that fails.
        mTextInputLayoutPassword.setErrorEnabled(false);
        mTextInputLayoutConfirmPassword.setErrorEnabled(false);

        // Emptiness is tested on trimmed text, so a password of only spaces counts as empty.
        if (mStringPassword.trim().equalsIgnoreCase("")) {
            mTextInputLayoutPassword.setError(mGetLanguage.getPleaseenterpassword());
        } else if (mStringPassword.length() < FragmentLoginScreen.MIN_PASSWORD_LENGTH) {
            mTextInputLayoutPassword.setError(getString(R.string.account_password_short, FragmentLoginScreen.MIN_PASSWORD_LENGTH));
        } else if (mStringConfirmPassword.trim().equalsIgnoreCase("")) {
            mTextInputLayoutConfirmPassword.setError(mGetLanguage.getPleaseenterpassword());
        } else if (!mStringPassword.equals(mStringConfirmPassword)) {
            mTextInputLayoutConfirmPassword.setError(mGetLanguage.getPasswordnotmatch());
        } else {
            mCommonHelper.hideKeyboard(mainActivity);
            resetPassword();
        }
    }

    public void resetPassword() {
        // restartLoader with id 0 discards any earlier loader with that id, so each valid submit
        // sends a new request.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ResetPasswordExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The result can arrive after the fragment has been detached. In that case nothing
                // is shown and no login is attempted.
                if (isAdded()) {
                    // The loader is destroyed as soon as its result is read, so this result is
                    // handled only once.
                    getLoaderManager().destroyLoader(0);
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        loginWithNewPassword();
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
     * Signs the customer in with the new password; when the login is refused the customer
     * goes back to the login screen.
     */
    public void loginWithNewPassword() {
        // Uses id 1, distinct from the reset loader, which is still being destroyed inside its own
        // callback when this starts.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new LoginExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);
                    // Success requires a non-null response whose status is non-null and equal to
                    // "1"; every other outcome takes the else branch.
                    if (serverResponseVOLogin != null && serverResponseVOLogin.getStatus() != null
                            && serverResponseVOLogin.getStatus().equalsIgnoreCase("1")) {
                        // The cast requires the login service to put a JSONObject in the response
                        // data. The email and new password are passed along with the password
                        // login type.
                        FragmentLoginScreen.completeLogin(mainActivity, (JSONObject) serverResponseVOLogin.getData(), mStringEmail,
                                mStringPassword, FragmentLoginScreen.LOGIN_TYPE_PASSWORD);
                        FragmentLoginScreen.finishLogin(mainActivity, true);
                    } else {
                        // A message is shown only when one exists. A null response goes straight
                        // back without a snackbar.
                        if (serverResponseVOLogin != null && serverResponseVOLogin.getMsg() != null) {
                            Snackbar.with(mainActivity).text(serverResponseVOLogin.getMsg()).show(mainActivity);
                        }
                        // POP_BACK_STACK_INCLUSIVE removes the FragmentVerificationForgotPassword
                        // entry and every entry above it, including this screen.
                        mainActivity.getSupportFragmentManager().popBackStack(FragmentVerificationForgotPassword.class.getName(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Runs the reset request in the loader. Any exception is printed and leaves serverResponseVO
     * as it was: null on the first submit, or the earlier result on a repeat.
     */
    public class ResetPasswordExecutor extends TaskExecutor {
        protected ResetPasswordExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            try {
                // ResetPasswordInfo(email, password, confirm password)
                serverResponseVO = new FetchResetPasswordService().resetPassword(mainActivity, AllURL.NEW_CRM1_URL + ResetPasswordWebservice,
                        mStringEmail, mStringPassword, mStringConfirmPassword);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null; the response reaches onLoadFinished only through serverResponseVO.
            return null;
        }
    }

    /**
     * Runs the login request with the email, the guest id, the new password, ANDROID_ID,
     * Tags.mStringGCMID, the device type string and Tags.IPAddress. The response is stored in
     * serverResponseVOLogin.
     */
    public class LoginExecutor extends TaskExecutor {
        protected LoginExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            try {
                // LoginUserInfo(email, userid, password, device id, device token, device type, ip address)
                serverResponseVOLogin = new FetchLoginUserInfoService().fetchLoginUserInformation(mainActivity,
                        AllURL.NEW_CRM1_URL + FragmentLoginScreen.LoginWebservice, mStringEmail, mStringGuestId, mStringPassword,
                        mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type), Tags.IPAddress);
                // If the service returns null, this line throws and the catch below takes over.
                // serverResponseVOLogin is then null, and onLoadFinished takes the refused-login
                // path.
                Utility.debugger("jvs login after reset...." + serverResponseVOLogin.getStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
