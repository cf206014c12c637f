/*
 * Runs the second step of a one time password login: it shows where the code was sent, checks what
 * the customer types and either verifies it or asks the backend for a new code. Either click goes
 * through the internet check in onClick before anything else. The verify or resend action then
 * starts a loader whose executor calls the web service on a background thread and stores the
 * outcome in the shared serverResponseVO field. The loader's onLoadFinished callback reads that
 * field back to show the message and, after a successful verify, hands the response to the login
 * screen's completeLogin and finishLogin.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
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
import com.fendano.FIKSOS.comman.services.webservice.FetchResendVerificationLoginWithotpService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.VerifyLoginWithOtpInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import org.json.JSONObject;

/**
 * Second step of the login with a one time password: the customer types the code the
 * backend sent to the email (and mobile) of the account, or asks for a new one.
 */
public class FragmentVerificationWithOtp extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "18";

    /**
     * Endpoints of the one time password login (path appended to AllURL.NEW_CRM1_URL).
     */
    public static final String VerifyLoginWithOtpWebservice = "VerifyLoginWithOtpWebservice";
    public static final String ResendLoginWithOtpWebservice = "ResendLoginWithOtpWebservice";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private ServerResponseVO serverResponseVO;

    private TextView mTextViewSubmit, mTextViewResendCode, mTextViewEmailId;
    private EditText mEditTextVerification;
    private TextInputLayout mTextInputLayoutVerification;

    /**
     * The email and mobile come from the arguments in onCreate and the code is read in onClick
     * before verifyOtp starts, so the background executors only read values already set; the empty
     * defaults keep the later string calls from meeting null.
     */
    private String mStringEmail = "", mStringMobile = "", mStringVerificationCode = "";
    /**
     * Passed unchanged to FragmentLoginScreen.finishLogin after a successful verify.
     */
    private boolean isFromMiddle = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The email is stored under a key named by the R.string.app_name text, the same key
            // FragmentYoutubeWebview reads its url from; a missing key yields an empty string
            // rather than null.
            mStringEmail = mBundle.getString(getString(R.string.app_name)) == null ? "" : mBundle.getString(getString(R.string.app_name));
            mStringMobile = mBundle.getString("mobile") == null ? "" : mBundle.getString("mobile");
            isFromMiddle = mBundle.getBoolean(Tags.IS_FROM_MIDDLE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_verification, container, false);
        // The language object is fetched again here, replacing the empty one made in onCreate, so
        // every label and message below uses the loaded texts.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextInputLayoutVerification = (TextInputLayout) fragmentView.findViewById(R.id.input_layout_verification);
        mTextInputLayoutVerification.setHint(mGetLanguage.getOtpvalue());
        mEditTextVerification = (EditText) fragmentView.findViewById(R.id.fragment_verification_edittext_verification_code);
        mEditTextVerification.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutVerification));
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        mTextViewEmailId = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_verification_lable);
        mTextViewResendCode = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_resend_code);
        mTextViewResendCode.setText(mGetLanguage.getResendverificationcode());

        String mStringLabel = mGetLanguage.getSendotpon().replace("%1$s", getString(R.string.dynamic_val, mStringEmail));
        if (!mStringMobile.equalsIgnoreCase("")) {
            mStringLabel = mStringLabel + " " + mGetLanguage.getAnd() + " " + mStringMobile;
        }
        mTextViewEmailId.setText(mStringLabel);

        mTextViewSubmit.setOnClickListener(this);
        mTextViewResendCode.setOnClickListener(this);
        ClickGuard.guard(mTextViewSubmit, mTextViewResendCode);
        return fragmentView;
    }

    /**
     * Shared by onResume and doWork, so the toolbar is hidden both when the fragment resumes and
     * when its host calls doWork.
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
        // The code field may still hold focus when the fragment goes away, so the keyboard is
        // hidden here to keep it from lingering over the next screen.
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // Without a connection neither action runs; only the no-internet message is shown.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (view.getId() == R.id.fragment_verification_textview_submit) {
            mStringVerificationCode = mEditTextVerification.getText().toString().trim();
            // Clearing the old error first means only the check that fails in this click shows a
            // message.
            mTextInputLayoutVerification.setErrorEnabled(false);
            if (mStringVerificationCode.equalsIgnoreCase("")) {
                mTextInputLayoutVerification.setError(mGetLanguage.getPleaseenterotp());
            } else if (mStringVerificationCode.length() < 4) {
                mTextInputLayoutVerification.setError(mGetLanguage.getEnter4digitcode());
            } else {
                mCommonHelper.hideKeyboard(mainActivity);
                verifyOtp();
            }
        } else if (view.getId() == R.id.fragment_verification_textview_resend_code) {
            resendOtp();
        }
    }

    public void verifyOtp() {
        // Verify and resend both use loader id 0, so starting one replaces any loader the other
        // has running under that id.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new VerifyOtpExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The load can finish after the fragment has been detached; the result is then
                // ignored instead of touching views and resources that are gone.
                if (isAdded()) {
                    // Destroying the finished loader keeps the loader manager from delivering the
                    // same result again later.
                    getLoaderManager().destroyLoader(0);
                    // A null status means the executor never parsed a reply, because the response
                    // was null or the request or parsing threw, so a generic server error is
                    // shown.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // Status "1" is success; getData holds the whole response JSONObject
                        // stored by the executor, so the cast holds, and the password argument is
                        // empty because this login type has none.
                        FragmentLoginScreen.completeLogin(mainActivity, (JSONObject) serverResponseVO.getData(), mStringEmail, "",
                                FragmentLoginScreen.LOGIN_TYPE_OTP);
                        FragmentLoginScreen.finishLogin(mainActivity, isFromMiddle);
                    } else {
                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                        // On any other status the server's message is shown both as a snackbar and
                        // as the field error.
                        mTextInputLayoutVerification.setError(serverResponseVO.getMsg());
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public void resendOtp() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new ResendOtpExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // Resend has no success branch: whatever the server says is only shown as a
                    // message.
                    if (serverResponseVO == null || serverResponseVO.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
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

    public class VerifyOtpExecutor extends TaskExecutor {
        protected VerifyOtpExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            // A fresh object on each run keeps a status from an earlier attempt from passing for
            // this one; when the response is null the status stays null.
            serverResponseVO = new ServerResponseVO();
            try {
                JSONObject mJSONObjectRequest = new RequestFactory().getFinalRequestObject(new VerifyLoginWithOtpInfo(mStringEmail, mStringVerificationCode));
                Utility.debugger("jvs verify login otp request...." + mJSONObjectRequest);
                JSONObject mJSONObjectResponse = HttpConnector.getJSONObject(AllURL.NEW_CRM1_URL + VerifyLoginWithOtpWebservice, mJSONObjectRequest);
                Utility.debugger("jvs verify login otp response...." + mJSONObjectResponse);
                if (mJSONObjectResponse != null) {
                    // Status and message sit inside the response's "data" object; if it or either
                    // key is missing the JSON call throws and the catch leaves the rest unset.
                    serverResponseVO.setStatus(mJSONObjectResponse.getJSONObject("data").getString("status"));
                    serverResponseVO.setMsg(mJSONObjectResponse.getJSONObject("data").getString("msg"));
                    serverResponseVO.setData(mJSONObjectResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result travels through the serverResponseVO field, not through the return value,
            // and onLoadFinished reads that field.
            return null;
        }
    }

    public class ResendOtpExecutor extends TaskExecutor {
        protected ResendOtpExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            try {
                // The service builds the response object for the resend endpoint from the email
                // alone.
                serverResponseVO = new FetchResendVerificationLoginWithotpService().forgotPassword(mainActivity,
                        AllURL.NEW_CRM1_URL + ResendLoginWithOtpWebservice, mStringEmail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
