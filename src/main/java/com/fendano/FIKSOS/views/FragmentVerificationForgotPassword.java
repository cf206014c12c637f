/*
 * Runs the verification step of password recovery: it shows where the code was sent, checks the
 * code the user types, and opens the reset-password screen once the server accepts it. onCreate
 * reads the email, phone, SMS-country flag, password flag and guest id from the arguments, and
 * onCreateView builds the masked destination text from them and the stored login data. Both
 * buttons start loader 0 with a background executor. Each executor is an inner class that reads
 * the fragment's fields and stores the reply in the shared serverResponseVO. The loader callback
 * then reads that field on the main thread once the task finishes.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchForgotPasswordService;
import com.fendano.FIKSOS.comman.services.webservice.FetchVerificationCodeForgotService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

/**
 * This class used for verifying the forgot password code.
 * <p>
 */

public class FragmentVerificationForgotPassword extends CartFragments implements View.OnClickListener,
        BundleInterface {
    public static final String FRAGMENT_ID = "16";

    private View fragmentView = null;
    private TextView mTextViewSubmit, mTextViewResendCode,mTextViewEmailId;
    private EditText mEditTextVerification;
    private MainActivity mainActivity;
    /**
     * Written by whichever executor ran last and read in onLoadFinished; it is never cleared
     * between requests, so a failed call leaves the previous reply in place.
     */
    private ServerResponseVO serverResponseVO;
    /**
     * Empty defaults keep the equalsIgnoreCase checks in setUserData from throwing when the view
     * is built without arguments. mStringVerificationCode is set on submit and read later by
     * VerificationCodeExecutor on the loader's thread.
     */
    private String mStringVerificationCode = "",mStringEmail="",mStringPhone="",mStringSmsCountry="",mStringPhoneCode="";
    private PostParseGet mPostParseGet;
    private TextInputLayout mTextInputLayoutVerification;
    private GetLanguageData.GetLanguage mGetLanguage;
    private CommonHelper mCommonHelper;
    Bundle mBundle;
    private GetLoginData mGetLoginData;


    String mStringPwdAvailable="",mStringAndroidId="",mStringGuestID="";
    /**
     * Masked forms of the mobile number and email, built by setUserData and joined into the label
     * text.
     */
    String firstdigit="",lastdigit="",displaymobileNo="";
    String FristLetter="",LastLetter="",DisplayEmail="";

    /**
     * Reads everything the later steps need from the arguments once. The email is stored under the
     * app-name string as its key, and FragmentResetPassword receives it under the same key.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet=new PostParseGet(mainActivity);
        mCommonHelper=new CommonHelper();
        mBundle=getArguments();
        mGetLoginData=new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();

        // The device's Android ID is sent with each resend request made by
        // ResendVerificationCodeExecutor.
        mStringAndroidId=Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (mBundle != null) {
            // Any key missing from the bundle sets its field to null here, replacing the empty
            // default.
            mStringEmail=mBundle.getString(getString(R.string.app_name));
            mStringPhone=mBundle.getString(Tags.PHONE_CODE);
            mStringSmsCountry=mBundle.getString("smscountryflag");

            mStringPwdAvailable=mBundle.getString("pwdavailable");
            mStringGuestID=getArguments().getString(Tags.GUEST_ACTIVE);

            Utility.debugger("jvs forgot vrfctn phone....."+mStringPhone);
            Utility.debugger("jvs forgot vrfctn mStringPwdAvailable....."+mStringPwdAvailable);
            Utility.debugger("jvs forgot vrfctn smscountry....."+mStringSmsCountry);


        }
    }

    /**
     * Binds the localized texts and click listeners, loads the stored user for the phone code,
     * then fills the destination label through setUserData or a generic email-only message.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        fragmentView = inflater.inflate(R.layout.fragment_verification, container, false);
        // Replaces the empty language object made in onCreate with the one loaded for the current
        // language; every label and error below reads from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextInputLayoutVerification = (TextInputLayout) fragmentView.findViewById(R.id.input_layout_verification);
        mTextInputLayoutVerification.setHint(mGetLanguage.getVerificationcode());
        this.mEditTextVerification = (EditText) fragmentView.findViewById(R.id.fragment_verification_edittext_verification_code);
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());
        mTextViewEmailId= (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_verification_lable);
        mTextViewResendCode = (TextView) fragmentView.findViewById(R.id.fragment_verification_textview_resend_code);
        mTextViewResendCode.setText(mGetLanguage.getResendverificationcode());

        mTextViewSubmit.setOnClickListener(this);
        mTextViewResendCode.setOnClickListener(this);
        mGetLoginData=mPostParseGet.getUserDataObj(mainActivity);
        // The phone code is stored before setUserData runs, which reads it to decide between the
        // "+" and no-"+" wording.
        mStringPhoneCode=mGetLoginData.getData().getUser().getPhone_code();
        // attach text change listener to clear the error while typing
        this.mEditTextVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each branch turns the error off, so any edit to the field clears an error shown by
            // the last submit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (s.length() == 4) {
                        mTextInputLayoutVerification.setErrorEnabled(false);
                    } else
                        mTextInputLayoutVerification.setErrorEnabled(false);
                } else
                    mTextInputLayoutVerification.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // setUserData reads the mobile number through getData().getUser(), so it runs only when
        // all three levels are present.
        if(mGetLoginData!=null && mGetLoginData.getData()!=null && mGetLoginData.getData().getUser()!=null)
            setUserData();
        else
            mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeonemailid());

        // Both buttons start network requests, and the guard limits repeated taps on them.
        ClickGuard.guard(mTextViewResendCode);
        ClickGuard.guard(mTextViewSubmit);


        return fragmentView;
    }

    /**
     * Builds the "code sent to" label from masked contact details. The language string has a %1$s
     * placeholder, which is replaced by the masked email formatted through R.string.dynamic_val;
     * the mobile part is added only when the SMS flag is "1".
     */
    public void setUserData()
    {
        Utility.debugger("jvs email...."+mStringEmail);
        Utility.debugger("jvs mStringMobile...."+mStringPhone);
        Utility.debugger("jvs mStringPhoneCode...."+mStringPhoneCode);



        if(!mStringEmail.equalsIgnoreCase(""))
        {
            // The substrings below take the first three and last two characters of the mobile
            // number; with fewer than three digits the masked number stays empty.
            if(mGetLoginData.getData().getUser().getApp_user_mobileno().length()>=3) //////an account without a mobile number has none to show
            {
                // Example: "9876543210" gives first "987", last "10", and the display "987 xxx xx
                // 10".
                firstdigit=mGetLoginData.getData().getUser().getApp_user_mobileno().substring(0,3);
                lastdigit=mGetLoginData.getData().getUser().getApp_user_mobileno().substring(mGetLoginData.getData().getUser().getApp_user_mobileno().length()-2);

                displaymobileNo=firstdigit+" xxx xx "+lastdigit;

                System.out.println("jvs mobile no ------>"+displaymobileNo);
            }


            //******************Email

            FristLetter=mStringEmail.substring(0,3);
            LastLetter=mStringEmail.substring(mStringEmail.length()-4);

            DisplayEmail=FristLetter+" xxxx@xx"+LastLetter;
            System.out.println("jvs Email id ------>"+DisplayEmail);

            // Only in the "1" case is the phone shown. A stored phone code takes priority; then
            // the phone from the arguments adds the masked number without a code; otherwise only
            // the email is shown.
            if(mStringSmsCountry.equalsIgnoreCase("1")) //////sms call enable for particular country
            {
                if (!mStringPhoneCode.equalsIgnoreCase("")) {

                    // A code of "91" becomes "+91-987 xxx xx 10", and "+91" is used as given, so
                    // the label always has one plus sign.
                    if(mStringPhoneCode.contains("+")) {
                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s",getString(R.string.dynamic_val,DisplayEmail))+" "+mGetLanguage.getAnd()+" "+mStringPhoneCode+"-"+displaymobileNo);
                    }else {
                        mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s",getString(R.string.dynamic_val,DisplayEmail))+" "+mGetLanguage.getAnd()+" +"+mStringPhoneCode+"-"+displaymobileNo);
                    }

                } else if (!mStringPhone.equalsIgnoreCase(""))
                    mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s",getString(R.string.dynamic_val,DisplayEmail))+" "+mGetLanguage.getAnd()+" "+displaymobileNo);
                else
                    mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s",getString(R.string.dynamic_val,DisplayEmail)));
            }

            else
                mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeon().replace("%1$s",getString(R.string.dynamic_val,DisplayEmail)));
        }

        else
            mTextViewEmailId.setText(mGetLanguage.getSentverificationcodeonemailid());


    }

    /**
     * Hides the activity toolbar on this screen. It is called both from onResume and from doWork,
     * so the toolbar stays hidden however the fragment comes back into view.
     */
    public void onResumeData()
    {
        mainActivity.toolbar.setVisibility(View.GONE);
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

    /**
     * Hides the keyboard opened for the code field so it does not stay open over the next screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonHelper.hideKeyboard(mainActivity);
    }


    /**
     * Both buttons go through here. The connectivity check comes before the switch, so without a
     * network neither request starts and only a snackbar is shown.
     */
    @Override
    public void onClick(View view) {

        if(!mCommonHelper.check_Internet(getActivity())){
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }

        switch (view.getId()) {

            case R.id.fragment_verification_textview_submit:
                // The code is trimmed and kept in a field because VerificationCodeExecutor reads
                // it later on the loader's thread instead of receiving it as a parameter.
                mStringVerificationCode = mEditTextVerification.getText().toString().trim();
                mTextInputLayoutVerification.setErrorEnabled(false);
                // Empty input and input shorter than four characters get different messages.
                // Longer input is not rejected here and is left for the server to judge.
                if (mStringVerificationCode.equalsIgnoreCase("")) {
                    mTextInputLayoutVerification.setError(mGetLanguage.getEntervalidcode());
                } else if(mStringVerificationCode.length()<4)
                    mTextInputLayoutVerification.setError(mGetLanguage.getEnter4digitcode());
                else {
                    // Loader id 0 is shared with the resend request, so restartLoader drops
                    // whichever request is still running and starts this one.
                    getLoaderManager()
                            .restartLoader(
                                    0,
                                    null,
                                    new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                                        @Override
                                        public Loader<TaskExecutor> onCreateLoader(int id,
                                                                                   Bundle args) {

                                            VerificationCodeExecutor verificationCodeExecutor = new
                                                    VerificationCodeExecutor(mainActivity,
                                                    null);

                                            return new LoaderTask<TaskExecutor>(
                                                    mainActivity,
                                                    verificationCodeExecutor);
                                        }

                                        @Override
                                        public void onLoadFinished(
                                                Loader<TaskExecutor> loader,
                                                TaskExecutor result) {
                                            // The result can arrive after the fragment has been
                                            // detached, when getString and the loader manager are
                                            // no longer usable.
                                            if(isAdded()) {
                                                // Destroying the loader at once stops its finished
                                                // result from being delivered again when the
                                                // fragment's loaders restart.
                                                getLoaderManager().destroyLoader(0);
                                                // These flags are set by PostParseGet during the
                                                // request, and they are checked before the reply
                                                // because on a failure serverResponseVO may still
                                                // hold an earlier response.
                                                if (mPostParseGet.isNetError) {
                                                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                                } else if (mPostParseGet.isOtherError) {
                                                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                                } else {
                                                    if (serverResponseVO != null) {
                                                        // A reply without a status does nothing, which
                                                        // leaves the user on this screen with no message.
                                                        if (serverResponseVO.getStatus() == null) {

                                                        } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                                            // A Handler with no looper argument uses the current
                                                            // (main) thread, so the message moves the fragment
                                                            // transaction out of the loader callback and runs it
                                                            // on a later message-loop pass.
                                                            Handler mHandler = new Handler(){
                                                                @Override
                                                                public void handleMessage (Message msg)
                                                                {
                                                                    if(msg.what == 1)
                                                                    {
                                                                        FragmentResetPassword fragmentResetPassword = new FragmentResetPassword();
                                                                        Bundle args = new Bundle();
                                                                        args.putString(getString(R.string.app_name), mStringEmail);
                                                                        args.putString(Tags.GUEST_ACTIVE,mStringGuestID);
                                                                        fragmentResetPassword.setArguments(args);
                                                                        // 4097 = FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                                                                        mainActivity.addFragment(fragmentResetPassword, true, 4097,
                                                                                fragmentResetPassword.getClass().getName());
                                                                    }

                                                                }
                                                            };
                                                            // What value 1 is the only one handleMessage acts
                                                            // on; the email and guest id are passed on so the
                                                            // reset screen knows which account to change.
                                                            mHandler.sendEmptyMessage(1);

                                                        } else {
                                                            // A rejected code shows the server's text twice, as
                                                            // a snackbar and as the field error, and the field
                                                            // error clears on the next edit.
                                                            Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);
                                                            mTextInputLayoutVerification.setError(serverResponseVO.getMsg());
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onLoaderReset(
                                                Loader<TaskExecutor> loader) {
                                        }

                                    });
                }
                break;
            // Resend asks the server to send a new code. It uses the same loader id and error
            // checks as submit, but shows the server message on success and on failure alike and
            // does not navigate.
            case R.id.fragment_verification_textview_resend_code:

                // ResendVerification
                getLoaderManager()
                        .restartLoader(
                                0,
                                null,
                                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                                    @Override
                                    public Loader<TaskExecutor> onCreateLoader(int id,
                                                                               Bundle args) {

                                        ResendVerificationCodeExecutor resendVerificationCodeExecutor =
                                                new ResendVerificationCodeExecutor(mainActivity,
                                                null);

                                        return new LoaderTask<TaskExecutor>(
                                                mainActivity,
                                                resendVerificationCodeExecutor);
                                    }

                                    @Override
                                    public void onLoadFinished(
                                            Loader<TaskExecutor> loader,
                                            TaskExecutor result) {
                                        if(isAdded()) {
                                            getLoaderManager().destroyLoader(0);
                                            if (mPostParseGet.isNetError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                            } else if (mPostParseGet.isOtherError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                            } else {
                                                if (serverResponseVO != null) {
                                                    if (serverResponseVO.getStatus() == null) {

                                                    } else if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);

                                                    } else {
                                                        Snackbar.with(mainActivity).text(serverResponseVO.getMsg()).show(mainActivity);

                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLoaderReset(
                                            Loader<TaskExecutor> loader) {
                                    }

                                });


                break;
            default:
                break;
        }

    }



    /**
     * No data is passed through this interface from this screen; callers always get null.
     */
    @Override
    public Bundle getBundle(Object data) {
        return null;
    }


    /**
     * An inner (non-static) class, so it can read the fragment's email, Android ID and password
     * flag, and write serverResponseVO for the loader callback.
     */
    public class ResendVerificationCodeExecutor extends TaskExecutor {

        protected ResendVerificationCodeExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }
        @Override
        protected Object executeTask() {
            try {
                FetchForgotPasswordService fetchForgotPasswordService = new FetchForgotPasswordService();
                // The endpoint is the base URL plus the send-code path. Any exception is only
                // printed, so serverResponseVO keeps its previous value and the callback then
                // relies on the PostParseGet error flags.
                serverResponseVO=fetchForgotPasswordService.forgotPassword(mainActivity, AllURL.NEW_CRM1_URL+Tags.SendCodePasswordWebservice,mStringEmail,mStringAndroidId,Tags.mStringGCMID,getString(R.string.device_type),mStringPwdAvailable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Runs the code check in the background and hands the reply back only through
     * serverResponseVO; executeTask always returns null.
     */
    public class VerificationCodeExecutor extends TaskExecutor {

        protected VerificationCodeExecutor(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchVerificationCodeForgotService fetchVerificationCodeForgotService = new FetchVerificationCodeForgotService();
                // Sends the email and the trimmed code from the last submit, with an empty string
                // as the third value. On an exception the reply field is left as it was.
                serverResponseVO=fetchVerificationCodeForgotService.fetchVerificationCodeForgot(mainActivity,AllURL.NEW_CRM1_URL+Tags.VerifyCodeWebservice, mStringEmail,mStringVerificationCode,"");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }



}
