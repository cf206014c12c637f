/*
 * Shows the order confirmation screen after checkout and can collect a score from 1 to 10 with a
 * comment. onCreate copies the argument bundle into fields. onCreateView uses those fields to
 * choose the heading and message, clears the stored cart when the order succeeded, and wires up
 * the score buttons and the continue button. Two background tasks run through loader id 0 and pass
 * their results back through outer fields: one checks payment status when backeventwithapi is set,
 * and the other posts the feedback. Continue leads to AfterPaymentProcess, either directly or
 * after the feedback post finishes, and that method rebuilds the home screen.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.FetchFeedbackSubmit;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.FetchPaymentVerify;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerFeedbackSubmitStatus;
import com.fendano.FIKSOS.vos.ServerPaymentStatus;

public class FragmentConfirmOrder extends CartFragments
{
    public static final String FRAGMENT_ID = "28";
    private TextView txt_RatingFeedback;
    private TextView txt_Header;
    /**
     * The ten score buttons; each field's number matches the score it sends to SelectionFeedback.
     */
    private TextView  btn_one, btn_two, btn_three, btn_four, btn_five,btn_six,btn_seven,btn_eight,btn_nine, btn_ten;
    private EditText edt_AddComments;
    public View fragmentView = null;
    public Bundle mBundle;
    public MainActivity mainActivity;
    /**
     * Empty defaults let the string checks in onCreateView work when no bundle was supplied.
     * onCreate restores empty text for the message, title and COD text only, so the order id and
     * item count can still become null.
     */
    public String mStringSupplierId = "", mStringOrderId = "", mStringMsg = "", mStringTitle = "", mStringTotalItems = "", mStringCODSuccess = "", mStringCurrency = "";
    public TextView mTextViewConfirmEmail, mTextViewOrderId, mTextViewContinue, mTextViewThankYou;
    public CommonHelper mCommonHelper;
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    public GetLanguageData.GetLanguage mGetLanguage;
    public SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesCurrency;
    /**
     * Order total from the bundle, passed unchanged to the purchase event together with the item
     * count.
     */
    double mADoubleTotalPrice;
    /**
     * wasSuccesful makes onCreateView clear the cart. CODThankYou and backeventwithapi choose the
     * heading, and CODThankYou wins when both are set.
     */
    boolean wasSuccesful, backeventwithapi = false, CODThankYou = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity, otherwise this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mCommonHelper = new CommonHelper();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mBundle = getArguments();
        if (mBundle != null)
        {
            // The key is whatever the mutable static Tags.FINAL_ORDER_ID holds at this moment.
            // AfterPaymentProcess clears that field, so this lookup depends on when the fragment
            // is created.
            mStringOrderId = mBundle.getString(Tags.FINAL_ORDER_ID);
            mStringMsg = mBundle.getString("final_order_status_msg");
            mStringTitle = mBundle.getString("final_order_status_title");
            wasSuccesful = mBundle.getBoolean("final_order_status_code", false);
            mStringCODSuccess = mBundle.getString("codsuccess");
            // A missing boolean reads as false, so the COD heading appears only when it is
            // explicitly requested.
            CODThankYou = mBundle.getBoolean("codthankyou");
            mStringTotalItems = mBundle.getString("totalproducts");
            mADoubleTotalPrice = mBundle.getDouble("totalprice");
            backeventwithapi = mBundle.getBoolean("backeventwithapi");
            // Null checks cover these three strings because later code calls equalsIgnoreCase on
            // them and concatenates them; the order id gets no such default and is trimmed later.
            if (mStringMsg == null)
                mStringMsg = "";
            if (mStringTitle == null)
                mStringTitle = "";
            if (mStringCODSuccess == null)
                mStringCODSuccess = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragmentView = inflater.inflate(R.layout.fragment_confirmation, container, false);
        // Replaces the empty language object created in onCreate; every label below and the
        // continue text set by the listeners read from this one.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mTextViewConfirmEmail = (TextView) fragmentView.findViewById(R.id.fragment_confirmation_email);
        mTextViewThankYou = (TextView) fragmentView.findViewById(R.id.fragment_confirmation_thankyou);
        mTextViewContinue = (TextView) fragmentView.findViewById(R.id.fragment_confirmation_continue);
        mTextViewContinue.setText(mGetLanguage.getContinueshopping());
        mTextViewOrderId = (TextView) fragmentView.findViewById(R.id.fragment_confirmation_order_id);
        btn_one = (TextView)fragmentView.findViewById(R.id.btn_one);
        btn_two = (TextView)fragmentView.findViewById(R.id.btn_two);
        btn_three = (TextView)fragmentView.findViewById(R.id.btn_three);
        btn_four = (TextView)fragmentView.findViewById(R.id.btn_four);
        btn_five = (TextView)fragmentView.findViewById(R.id.btn_five);
        btn_six = (TextView)fragmentView.findViewById(R.id.btn_six);
        btn_seven = (TextView)fragmentView.findViewById(R.id.btn_seven);
        btn_eight = (TextView)fragmentView.findViewById(R.id.btn_eight);
        btn_nine = (TextView)fragmentView.findViewById(R.id.btn_nine);
        btn_ten = (TextView)fragmentView.findViewById(R.id.btn_ten);
        edt_AddComments = fragmentView.findViewById(R.id.feedback_comment);
        txt_RatingFeedback = fragmentView.findViewById(R.id.fragment_feedback_text);
        txt_RatingFeedback.setText(mGetLanguage.getProductratingfeedback());
        txt_Header = fragmentView.findViewById(R.id.fragmnt_feedback_header);
        txt_Header.setText(mGetLanguage.getRatingfeedback());

        LinearLayout mLinearLayoutCheck = fragmentView.findViewById(R.id.feedback_check);
        // The same static flag is checked again in the continue handler, so a hidden form can
        // never trigger a feedback post.
        if(Tags.bln_Feedback_Form_After_Payment_Success)
        {
            txt_RatingFeedback.setVisibility(View.VISIBLE);
            txt_Header.setVisibility(View.VISIBLE);
            mLinearLayoutCheck.setVisibility(View.VISIBLE);
            edt_AddComments.setVisibility(View.VISIBLE);
        }
        else
        {
            txt_RatingFeedback.setVisibility(View.GONE);
            txt_Header.setVisibility(View.GONE);
            mLinearLayoutCheck.setVisibility(View.GONE);
            edt_AddComments.setVisibility(View.GONE);
        }

        edt_AddComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing switches continue to the submit label and arms submission; clearing the
                // text disarms it even after a score was tapped, so continue then skips the post.
                if(charSequence.length() > 0)
                {
                    mTextViewContinue.setText(mGetLanguage.getSubmit_feedback());
                    bln_FeedbackSub = true;
                }
                else
                {
                    mTextViewContinue.setText(mGetLanguage.getContinueshopping());
                    bln_FeedbackSub = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each listener passes its own button first and the other nine in an order that
        // SelectionFeedback depends on, because it colours the unselected buttons by argument
        // position.
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "1", btn_one, btn_two, btn_three, btn_four, btn_five
                        , btn_six, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "2", btn_two, btn_one, btn_three, btn_four, btn_five
                        , btn_six, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "3", btn_three, btn_two, btn_one, btn_four, btn_five
                        , btn_six, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "4", btn_four, btn_two, btn_three, btn_one, btn_five
                        , btn_six, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "5", btn_five, btn_two, btn_three, btn_four, btn_one
                        , btn_six, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "6", btn_six, btn_two, btn_three, btn_four, btn_five
                        , btn_one, btn_seven, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "7", btn_seven, btn_one, btn_two, btn_three, btn_four, btn_five
                        , btn_six, btn_eight, btn_nine, btn_ten);
            }
        });
        btn_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "8", btn_eight, btn_one, btn_two, btn_three, btn_four, btn_five
                , btn_six, btn_seven, btn_nine, btn_ten);
            }
        });
        btn_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "9", btn_nine, btn_one, btn_two, btn_three, btn_four, btn_five
                        , btn_six, btn_seven, btn_eight, btn_ten);
            }
        });
        btn_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionFeedback(getActivity(), "10", btn_ten, btn_one, btn_two, btn_three, btn_four, btn_five
                        , btn_six, btn_seven, btn_eight, btn_nine);
            }
        });

        // The supplier id read here is used below to delete only this supplier's cart rows.
        mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        // Diagnostic logging only; the catch discards any error so logging cannot stop the view
        // from building.
        try
        {
            Utility.debugger("kmt in Confirm Order...");
            Utility.debugger("kmt in Confirm Order mStringOrderId..." + mStringOrderId);
            Utility.debugger("kmt in Confirm Order mStringMsg..." + mStringMsg);
            Utility.debugger("kmt in Confirm Order mStringTitle..." + mStringTitle);
            Utility.debugger("kmt in Confirm Order CODThankYou..." + CODThankYou);
            Utility.debugger("kmt in Confirm Order mStringCODSuccess..." + mStringCODSuccess);
            Utility.debugger("kmt in Confirm Order wasSuccesful..." + wasSuccesful);
        }
        catch (Exception exceptions)
        {
            exceptions.toString();
        }
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Heading priority: COD thank-you plus COD text, then a blank heading while payment status
        // is fetched, otherwise the title from the bundle.
        if (CODThankYou)
        {
            mTextViewThankYou.setText(mGetLanguage.getThankyou() + "\n" + mStringCODSuccess);
        }
        else if (backeventwithapi)
        {
            mTextViewThankYou.setText("");
            mTextViewConfirmEmail.setVisibility(View.GONE);
            // onCreateView runs on the UI thread, so this action runs at once; PayementStatus then
            // starts the background check, which may replace the blank heading later.
            mainActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    PayementStatus();
                }
            });
        }
        else
            mTextViewThankYou.setText(mStringTitle);

        // Throws NullPointerException if a bundle was supplied without an order id, because only
        // the empty default guards trim here.
        if (!mStringOrderId.trim().equalsIgnoreCase(""))
        {
            Utility.debugger("kmt in if Confirm Order mStringOrderId..." + mStringOrderId);
            mTextViewOrderId.setVisibility(View.VISIBLE);
            // The localised order string contains the placeholder %1$s, which is swapped for the
            // order id formatted through R.string.dynamic_val; for example, id 105 takes the place
            // of %1$s.
            mTextViewOrderId.setText(mGetLanguage.getStryourorder().replace("%1$s", getString(R.string.dynamic_val, mStringOrderId)));
            // With a title, the message is shown alone. Otherwise both remaining branches show the
            // message followed by the thank-you-for-order text.
            if (!mStringTitle.equalsIgnoreCase(""))
                mTextViewConfirmEmail.setText(mStringMsg);
            else if (mStringCODSuccess.equalsIgnoreCase(""))
                mTextViewConfirmEmail.setText(mStringMsg + " " + mGetLanguage.getThankyoufororder());
            else
                mTextViewConfirmEmail.setText(mStringMsg + " " + mGetLanguage.getThankyoufororder());
            // totalproducts must hold an integer string whenever an order id exists, or parseInt
            // throws. For example, "3" logs three items with the stored currency and total.
            mCommonHelper.logPurchasedEvent(mainActivity, Integer.parseInt(mStringTotalItems), "Product", mStringOrderId, mStringCurrency, mADoubleTotalPrice);
        }
        else
        {
            Utility.debugger("kmt in else Confirm Order mStringOrderId..." + mStringOrderId);
            mTextViewOrderId.setVisibility(View.GONE);
            mTextViewOrderId.setText("");
            mTextViewConfirmEmail.setText(mStringMsg);
        }
        // Deletes the cart rows for this user and supplier and sets the badge to 0. This needs
        // login data with a user, or the getter chain fails.
        if (wasSuccesful)
        {
            Log.v("log_tag", "Delete All Cart Data ");
            DBService DBService = new DBService();
            DBService.deleteAllCartItem(mainActivity, mGetLoginData.getData().getUser().qes_app_user_id, mStringSupplierId);
            mainActivity.updateCartCount(0);
        }

        mTextViewContinue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With the form enabled, the choice between posting feedback and leaving depends
                // on bln_FeedbackSub, which a score tap or a non-empty comment sets.
                if(Tags.bln_Feedback_Form_After_Payment_Success)
                {
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(bln_FeedbackSub)
                                FeedbackRatingSubmit();
                            else
                            AfterPaymentProcess();
                        }
                    });
                }
                else
                    AfterPaymentProcess();
            }
        });
        return fragmentView;
    }

    public static FragmentConfirmOrder newInstance()
    {
        return new FragmentConfirmOrder();
    }

    @Override
    public void doWork()
    {
        onResumeData();
    }

    /**
     * Hides the activity's options bar and the keyboard; it is called from both doWork and
     * onResume.
     */
    public void onResumeData()
    {
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mCommonHelper.hideKeyboard(mainActivity);
        Utility.debugger("kmt in On Resume Confirm Order...");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        onResumeData();
        // Stops the floating view service on every resume, so it does not stay over this screen.
        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
    }

    public void PayementStatus()
    {
        // Uses loader id 0, the same id as FeedbackRatingSubmit; restartLoader discards any loader
        // already running under that id.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
        {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args)
            {
                // The task stores its result in serverPaymentStatus instead of returning it, so
                // onLoadFinished reads that field.
                PaymentStatus paymentStatus = new PaymentStatus(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, paymentStatus);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data)
            {
                // isAdded stops the callback from touching views after detach. Destroying loader 0
                // prevents a second delivery of a finished result.
                if (isAdded())
                {
                    getLoaderManager().destroyLoader(0);
                    // Changes the heading only when status is "1" and order_status is "Pending";
                    // it then reads "Order payment is Pending". A null result leaves the heading
                    // blank.
                    if (serverPaymentStatus != null && "1".equalsIgnoreCase(serverPaymentStatus.getStatus()) && "Pending".equalsIgnoreCase(serverPaymentStatus.getOrder_status()))
                        mTextViewThankYou.setText("Order payment is " + serverPaymentStatus.getOrder_status());
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader)
            {
            }
        });
    }

    /**
     * Written on the loader's background thread and read in onLoadFinished; it stays null if the
     * request throws before assignment.
     */
    public ServerPaymentStatus serverPaymentStatus;

    public class PaymentStatus extends TaskExecutor
    {
        protected PaymentStatus(Context context, Bundle data)
        {
            super(context, data);
        }

        @Override
        protected Object executeTask()
        {
            try
            {
                FetchPaymentVerify paymentVerify = new FetchPaymentVerify();
                // Sends the order id and the user's email through FetchPaymentVerify.cancelOrders
                // and keeps the returned status. Any exception, including missing login data, is
                // printed and leaves the field unchanged.
                serverPaymentStatus = paymentVerify.cancelOrders(FragmentConfirmOrder.this.getActivity(), mStringOrderId, mGetLoginData.getData().getUser().getApp_user_email());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            // Always returns null; the outer field carries the result.
            return null;
        }
    }

    /**
     * Written by both the comment watcher and SelectionFeedback; the later of the two decides
     * whether continue posts feedback.
     */
    private boolean bln_FeedbackSub = false;
    /**
     * Defaults to "0", so a submission armed only by typing a comment sends a score of 0.
     */
    private String str_Rating = "0";

    // Highlights the chosen score and resets the other buttons to the unselected look of their colour band
    private void SelectionFeedback(Context context, String Stars, TextView one, TextView two, TextView three, TextView four,
                                   TextView five, TextView six, TextView seven, TextView eight, TextView nine, TextView ten)
    {
        // Parse failure leaves intStars at 0, which falls into the pink band below.
        int intStars = 0;
        try {
            intStars = Integer.parseInt(Stars);
        } catch (NumberFormatException e) {
            System.out.println("Could not parse " + e);
        }

        mTextViewContinue.setText(mGetLanguage.getSubmit_feedback());

        // Bands: 0 to 5 pink, 6 to 8 yellow, 9 to 10 green. For "7" the arguments are seven, one
        // to six, eight, nine, ten. So seven gets yellow select, one to five pink unselect, six,
        // eight yellow and nine, ten green. This restores each button's own band colour.
        if(intStars >= 0 && intStars<=5)
        {
            Log.v("log_tag","Rating 1 to 5 "+intStars);
            one.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_select));
            two.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            three.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            four.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            five.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            six.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            seven.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            eight.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            nine.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_unselect));
            ten.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_unselect));
        }
        else if(intStars >= 6 && intStars<=8)
        {
            Log.v("log_tag","Rating 6 to 8 "+intStars);
            one.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_select));
            two.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            three.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            four.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            five.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            six.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            seven.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            eight.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            nine.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_unselect));
            ten.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_unselect));
        }
        else if(intStars >= 9 && intStars <= 10)
        {
            Log.v("log_tag","Rating 9 and 10 "+intStars);
            one.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_select));
            two.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            three.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            four.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            five.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            six.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_pink_unselect));
            seven.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            eight.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            nine.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_yellow_unselect));
            ten.setBackground(ContextCompat.getDrawable(context,R.drawable.feedback_green_unselect));
        }

        // The chosen button's text turns black and every other button's text turns white, whatever
        // the band.
        one.setTextColor(ContextCompat.getColor(context,R.color.black));
        two.setTextColor(ContextCompat.getColor(context,R.color.white));
        three.setTextColor(ContextCompat.getColor(context,R.color.white));
        four.setTextColor(ContextCompat.getColor(context,R.color.white));
        five.setTextColor(ContextCompat.getColor(context,R.color.white));
        six.setTextColor(ContextCompat.getColor(context,R.color.white));
        seven.setTextColor(ContextCompat.getColor(context,R.color.white));
        eight.setTextColor(ContextCompat.getColor(context,R.color.white));
        nine.setTextColor(ContextCompat.getColor(context,R.color.white));
        ten.setTextColor(ContextCompat.getColor(context,R.color.white));

        // Remembers the score for the post and arms submission, even if the comment box is empty.
        str_Rating = Stars;
        bln_FeedbackSub = true;
    }

    public void FeedbackRatingSubmit()
    {
        // Shares loader id 0 with PayementStatus, so starting this replaces any payment check
        // still running.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
        {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args)
            {
                SendFeedbackFormWithRating sendFeedbackFormWithRating = new SendFeedbackFormWithRating(mainActivity, null);
                return new LoaderTask<TaskExecutor>(mainActivity, sendFeedbackFormWithRating);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data)
            {
                if (isAdded())
                {
                    getLoaderManager().destroyLoader(0);
                    // The server message is shown only when status is "1". Navigation follows
                    // whatever the outcome, so a failed post still leaves the screen.
                    if(serverFeedbackStatus != null && "1".equalsIgnoreCase(serverFeedbackStatus.getStatus()))
                    {
                        Toast.makeText(mainActivity,serverFeedbackStatus.getMsg(),Toast.LENGTH_LONG).show();
                    }
                    AfterPaymentProcess();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader)
            {
            }
        });
    }

    public class SendFeedbackFormWithRating extends TaskExecutor
    {
        protected SendFeedbackFormWithRating(Context context, Bundle data)
        {
            super(context, data);
        }

        @Override
        protected Object executeTask()
        {
            try
            {
                FetchFeedbackSubmit fetchFeedbackSubmit = new FetchFeedbackSubmit();
                // Sends the full name built from first and last name, user id, trimmed comment,
                // mobile number, current score and email. The comment is read from the view on the
                // background thread.
                serverFeedbackStatus = fetchFeedbackSubmit.feedbackSubmit(FragmentConfirmOrder.this.getActivity(),mGetLoginData.getData().getUser().getApp_user_firstname() + " " + mGetLoginData.getData().getUser().getApp_user_lastname(),
                        mGetLoginData.getData().getUser().getQes_app_user_id(),edt_AddComments.getText().toString().trim(),
                        mGetLoginData.getData().getUser().getApp_user_mobileno(), str_Rating, mGetLoginData.getData().getUser().getApp_user_email());
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Written by SendFeedbackFormWithRating's task and read in FeedbackRatingSubmit's finish
     * callback; it stays null when the post throws.
     */
    public ServerFeedbackSubmitStatus serverFeedbackStatus;

    private void AfterPaymentProcess()
    {
        // Clears the static order id used as the bundle key in onCreate before the fragment stack
        // is emptied.
        Tags.FINAL_ORDER_ID = "";
        mainActivity.RemoveAllFragment();
        FragmentHomeNewTheme FragmentHomeNewTheme = new FragmentHomeNewTheme();
        Bundle mBundle = new Bundle();
        // Home receives a true flag keyed by the app name string.
        mBundle.putBoolean(getString(R.string.app_name), true);
        FragmentHomeNewTheme.setArguments(mBundle);
        // Adds the home fragment with the open transition after all fragments were removed, so
        // home becomes the only screen.
        mainActivity.addFragment(FragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
    }
}
