/*
 * Shows the signed-in user's wallet and lets them request a withdrawal to one of their saved
 * banks. The screen has a total balance, a referral code and a list of recent transactions.
 * Walletdataxecute starts GetMyWallet, which stores the server reply in the shared
 * serverResponseVO field; its callback fills the views and arms the withdraw button. A withdrawal
 * runs from the withdraw button through Dilogbank and the DilogbankDetails bank picker to
 * SendRequestBank, whose task SendRequestBankdata overwrites the same serverResponseVO field. Both
 * loads use loader id 0, and a successful withdrawal request reloads the wallet.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchMyWalletInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.SendBankRequestInfoService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddBankinfoVo;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.WalletDeatils;
import com.fendano.FIKSOS.vos.WalletInfoVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

public class FragmentMyWallet extends NonCartFragment {
    public static final String FRAGMENT_ID = "41";
    public  View fragmentView = null;
    /**
     * Supplies the localized texts shown in the network and server error snackbars of both load
     * callbacks.
     */
    private GetLanguageData.GetLanguage mGetLanguage;

    TextView mTextViewReferalcode, mTextViewTransction,mTextViewBankDeatils, mTextViewWithdrawBank, mTextViewPrototype;

    ListView mListViewBank;
    private ListView mListView;
     public GetLoginData mGetLoginData;
     public PostParseGet mPostParseGet;

    ArrayList<WalletDeatils> mWalletDeatils;
    ArrayList<WalletInfoVo> mWalletInfoVos;
    /**
     * Saved banks from the last wallet reply; the bank picker adapter reads this same list object,
     * so it must be refilled in place, never replaced.
     */
    private ArrayList<AddBankinfoVo> mAddBankinfoArrayList;
    ArrayList mArrayList;
    String mStringCurrencySymbol = "";

    /**
     * Holds the latest reply from either background task: GetMyWallet and SendRequestBankdata both
     * write it, and both onLoadFinished callbacks read it.
     */
    ServerResponseVO serverResponseVO;

    private MyBaseAdapter mBaseAdapter;

    // For Bank
    MyBaseAdapterBank myBaseAdapterBank;
    TextView mTextViewTotal;
    Dialog Bankdialog,dialog;
    Date todayDate;
    /**
     * Balance of the last wallet info entry from the latest load; stays null until a load returns
     * at least one entry, and the withdraw click listener reads it.
     */
    Float Wallet_balance;
    /**
     * Day of the month, captured once when the view is created; the withdrawal date check uses
     * this value, not the day of the click.
     */
    int day;
    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
    String formattedDate = "";

    EditText mEditTextselectbank;
    /**
     * Id of the bank tapped in the picker; it is sent with the withdrawal request and stays empty
     * until a bank is chosen.
     */
    String  mStringBank_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // PostParseGet is built with the activity; its isNetError and isOtherError flags decide
        // which snackbar each load callback shows.
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mWalletDeatils = new ArrayList<WalletDeatils>();
        mWalletInfoVos = new ArrayList<WalletInfoVo>();
        mAddBankinfoArrayList = new ArrayList<AddBankinfoVo>();
    }
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            fragmentView = inflater.inflate(R.layout.fragment_mywallet, container, false);

            mTextViewTotal = (TextView) fragmentView.findViewById(R.id.fragment_wallet_textview_total_amount);
            mTextViewReferalcode = (TextView) fragmentView.findViewById(R.id.fragment_wallet_textview_referal_code);
            mTextViewTransction = (TextView) fragmentView.findViewById(R.id.fragment_wallet_textview_recent_transaction);
            mListView = (ListView) fragmentView.findViewById(R.id.fragment_wallet_listview);
            mTextViewBankDeatils = (TextView) fragmentView.findViewById(R.id.fragment_mywallet_bankDetails);
            mTextViewWithdrawBank = (TextView) fragmentView.findViewById(R.id.fragment_mywallet_withdraetobank);
            // Replaces the empty GetLoginData from onCreate with the stored user data. GetMyWallet
            // reads the user id from it, so this must run before Walletdataxecute below.
            mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

            //getting the currency symbol from shared prefs
            SharedPreferences prefs = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
            mStringCurrencySymbol = prefs.getString("", "");

            // The shared Tags.LABEL_DOLLAR_SIGN is only overwritten when a symbol was stored;
            // unescapeHtml turns a stored HTML entity into its character before it is used in
            // amount labels.
            if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
                Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
            }

            // Starts the wallet load; the labels, the withdraw listener and the transaction list
            // are filled later, in onLoadFinished.
            Walletdataxecute();

            todayDate = Calendar.getInstance().getTime();

            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            String  todaysDate = formatter.format(todayDate);

            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            System.out.println("jvs day value -------->"+day);


            // Opens the bank details screen through the activity's addFragment with true, so back
            // returns to the wallet.
            mTextViewBankDeatils.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentBankDeatils fragmentBankDeatils = new FragmentBankDeatils();
                    fragmentBankDeatils.setArguments(new Bundle());
                    mainActivity.addFragment(fragmentBankDeatils, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentBankDeatils.getClass().getName());
                }
            });

            return fragmentView;
        }


        /**
         * Loads the wallet in the background, then fills the referral code, total, bank list and
         * transaction list from serverResponseVO and installs the withdraw rules.
         */
        public void Walletdataxecute() {

            // restartLoader with id 0 drops any loader already running under that id, including a
            // pending withdrawal request from SendRequestBank.
            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    GetMyWallet loginTask = new GetMyWallet(mainActivity, null);
                    return new LoaderTask<>(mainActivity, loginTask);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                    // Skips every view update if the fragment is no longer attached when the
                    // result arrives.
                    if (isAdded()) {
                        // Destroying loader 0 lets the next restartLoader build a fresh task
                        // instead of handing back this finished one.
                        getLoaderManager().destroyLoader(0);
                        // A network error is reported first, then other server errors; the reply
                        // is read only when neither flag is set.
                        if (mPostParseGet.isNetError == true) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                        } else if (serverResponseVO != null) {
                            // A reply without a status updates nothing, so the screen keeps its
                            // previous values.
                            if (serverResponseVO.getStatus() != null) {

                                mTextViewReferalcode.setText("Share Your Referral Code to Earn more: \n Referral Code :-" + serverResponseVO.getReferalcode());

                                mWalletInfoVos = serverResponseVO.getWalletInfoVos();
                                if (mAddBankinfoArrayList!=null){
                                    // reloads after a withdrawal request must not duplicate the bank list
                                    mAddBankinfoArrayList.clear();
                                    mAddBankinfoArrayList.addAll(serverResponseVO.getAddBankinfos());
                                }

                                // Every entry overwrites the total label, Wallet_balance and the
                                // withdraw listener, so the last entry wins; entries with amounts
                                // "10" and "25" show 25 and leave Wallet_balance at 25.0. A
                                // non-numeric amount makes Float.valueOf throw.
                                if (mWalletInfoVos != null) {
                                    for (int i = 0; i < mWalletInfoVos.size(); i++) {
                                        mTextViewTotal.setText("Total Amount: " + Tags.LABEL_DOLLAR_SIGN + mWalletInfoVos.get(i).getW_amount());
                                         Wallet_balance = Float.valueOf(mWalletInfoVos.get(i).getW_amount());
                                        // The listener is only installed when the reply has at
                                        // least one wallet entry; until then the withdraw text
                                        // does nothing when tapped.
                                        mTextViewWithdrawBank.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                float str_balanceamount = 0;
                                                // An empty configured minimum counts as 0.
                                                if (Tags.str_Wallet_Min_Amount.equalsIgnoreCase("")) {
                                                    str_balanceamount = 0;
                                                } else {
                                                    str_balanceamount = Float.valueOf(Tags.str_Wallet_Min_Amount);
                                                }
                                                String Day = "";
                                                // Pads the day to two digits so it can match the
                                                // configured list: 7 becomes "07", and 15 stays
                                                // "15".
                                                if (day < 10) {
                                                    Day = "0"+String.valueOf(day);
                                                } else {
                                                    Day = String.valueOf(day);
                                                }
                                                // A zero balance is refused even when the minimum is
                                                // 0; the message names the minimum only when one is
                                                // configured.
                                                if (Wallet_balance == 0) {
                                                    if (Tags.str_Wallet_Min_Amount.equalsIgnoreCase("")) {
                                                        Snackbar.with(mainActivity).text("You can only request withdrawal if you have amount more than 0").show(mainActivity);
                                                    } else {
                                                        Snackbar.with(mainActivity).text("You can only request withdrawal if you have amount more than " + Tags.str_Wallet_Min_Amount).show(mainActivity);
                                                    }

                                                } else {
                                                    // A balance equal to the minimum passes: with a
                                                    // minimum of "100", a balance of 100.0 opens the
                                                    // bank dialog and 99.5 shows the refusal.
                                                    if (Wallet_balance >= str_balanceamount) {

                                                        // With no configured day list, a withdrawal can be
                                                        // requested on any day.
                                                        if (Tags.str_Wallet_Date.equalsIgnoreCase("")){
                                                            Dilogbank();
                                                        }else {
                                                            // withdrawal is only allowed on the configured days of the month
                                                            boolean Isamadecode = false;
                                                            String d = Tags.str_Wallet_Date.toString();
                                                            // The list is split on commas and each entry is
                                                            // trimmed before the compare; "05, 20" gives "05"
                                                            // and "20", so day 20 matches. An unpadded entry
                                                            // such as "5" never equals the padded "05".
                                                            String Date_list[] = d.split(",");
                                                            ArrayList<String> ListItems = new ArrayList<String>(Arrays.asList(Date_list));
                                                            for (int i = 0; i < ListItems.size(); i++) {
                                                                if (ListItems.get(i).toString().trim().equalsIgnoreCase(Day)) {
                                                                    Isamadecode = true;
                                                                }
                                                            }
                                                            if (Isamadecode == false) {
                                                                Snackbar.with(mainActivity).text("you can request for withdrawal on " + Tags.str_Wallet_Date + " date of every month").show(mainActivity);
                                                            } else {
                                                                Dilogbank();
                                                            }
                                                        }
                                                    } else {
                                                        Snackbar.with(mainActivity).text("You can only request withdrawal if you have amount more than " + Tags.str_Wallet_Min_Amount).show(mainActivity);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }

                                // The adapter is rebuilt on each successful load; if the reply has
                                // no transaction list, the previous adapter stays in place.
                                mWalletDeatils = serverResponseVO.getWalletDeatils();
                                if (mWalletDeatils != null) {
                                    mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_bank_details, mWalletDeatils);
                                    mListView.setAdapter(mBaseAdapter);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });
        }

    /**
     * Background task for the wallet load; it hands its result back through serverResponseVO, not
     * through its return value.
     */
    public class GetMyWallet extends TaskExecutor {
        protected GetMyWallet(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {

            try {
                FetchMyWalletInfoService serviceCaller = new FetchMyWalletInfoService();
                // Posts the current user's id to the wallet transaction URL. Any exception,
                // including one from a missing login object, is printed and leaves
                // serverResponseVO holding the previous reply, which the callback may then show
                // again.
                serverResponseVO = serviceCaller.fetwalletdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.WalletTransction, mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    //Wallet transaction adapter
    static class ViewHolder {
        TextView mTextViewTrasctionid;
        TextView mTextViewDescription;
        TextView mTextViewdate;
        TextView mTextViewamount;

    }

    /**
     * Transaction list adapter; getCount and getView read the list passed in, which is the reply's
     * own list.
     */
    public class MyBaseAdapter extends ArrayAdapter<WalletDeatils> {
        ArrayList<WalletDeatils> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<WalletDeatils> arrayList) {
            super(context, resource, arrayList);
            mArrayList = arrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when there is no recycled view, and keeps its text views in a
            // ViewHolder tag so they aren't looked up again.
            if (convertView == null) {
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.row_mywallet, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mTextViewTrasctionid = (TextView) convertView.findViewById(R.id.row_my_wallet_textview_transction_id);
                viewHolder.mTextViewDescription = (TextView) convertView.findViewById(R.id.row_my_wallet_textview_Description);
                viewHolder.mTextViewdate = (TextView) convertView.findViewById(R.id.row_my_wallet_textview_total_lable);
                viewHolder.mTextViewamount = (TextView) convertView.findViewById(R.id.fragment_mywallet_textview_amount);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mTextViewTrasctionid.setText(mArrayList.get(position).getTransaction_id());
            viewHolder.mTextViewDescription.setText(mArrayList.get(position).getW_desc());

            // A credit of "0" marks a debit row: credit "0" with debit "12.5" shows "-" plus the
            // symbol plus "12.5" in red. Any other credit is shown with "+" in green. parseFloat
            // turns "12" into "12.0", and a non-numeric value throws.
            if (mArrayList.get(position).getCredit().equalsIgnoreCase("0")) {
                viewHolder.mTextViewamount.setText("-" + Tags.LABEL_DOLLAR_SIGN + Float.parseFloat(mArrayList.get(position).getDebit()));
                viewHolder.mTextViewamount.setTextColor(Color.RED);

            } else {
                viewHolder.mTextViewamount.setText("+" + Tags.LABEL_DOLLAR_SIGN + Float.parseFloat(mArrayList.get(position).getCredit()));
                viewHolder.mTextViewamount.setTextColor(getResources().getColor(R.color.green_color));
            }


            String OldDate = mArrayList.get(position).getCreated_at();
            // Reformats created_at from "yyyy-MM-dd hh:mm:ss" to "dd MMM yyyy"; if parsing fails,
            // the exception is printed and this row's date text is not set.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");

            try {
                Date dateOrder = dateFormat.parse(OldDate);
                String MainDate = df.format(dateOrder);
                viewHolder.mTextViewdate.setText(MainDate);


            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }



    //Dilog for Select Bank Details
    public void Dilogbank() {
        // Each call builds a new dialog, and the Bankdialog field always points to the latest one,
        // which the withdrawal callback dismisses on success.
        Bankdialog = new Dialog(mainActivity);
        Bankdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bankdialog.setContentView(R.layout.popupselectbank);

        TextInputLayout mInputLayoutconfirm = (TextInputLayout) Bankdialog.findViewById(R.id.popup_input_layout_selectBank);
        mInputLayoutconfirm.setHint("Select Bank");

        // This field only acts as a picker: tapping it opens the bank list. Its text is what
        // submit checks, while the id that is sent comes from mStringBank_id.
        mEditTextselectbank = (EditText) Bankdialog.findViewById(R.id.popup_edittext_selectBank);
        mEditTextselectbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DilogbankDetails();
            }
        });


        TextView submitButton = (TextView) Bankdialog.findViewById(R.id.popup_zipcode_textview_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refuses to submit with no bank shown; otherwise it sends the request and leaves
                // this dialog open until the server reports success.
                if (mEditTextselectbank.getText().toString().trim().equalsIgnoreCase("")) {
                    Snackbar.with(mainActivity).text("Please Select Bank for Withdraw ").show(mainActivity);
                } else {
                    SendRequestBank();

                }

            }
        });

        Bankdialog.show();

    }

    /**
     * Builds the bank picker from the shared country dialog layout, with its search field hidden,
     * listing mAddBankinfoArrayList; the list is empty if no wallet load has filled it yet.
     */
    public void DilogbankDetails() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_country);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        EditText mEditText = (EditText) dialog.findViewById(R.id.dialog_country_autocomplettext);
        mEditText.setVisibility(View.GONE);
        TextView mTextViewTitle = (TextView) dialog.findViewById(R.id.dialog_country_title);
        mTextViewTitle.setText("Select Bank");

        mListViewBank = (ListView) dialog.findViewById(R.id.dialog_country_listview);
        myBaseAdapterBank = new MyBaseAdapterBank(mainActivity, R.layout.row_title, mAddBankinfoArrayList);
        mListViewBank.setAdapter(myBaseAdapterBank);

        dialog.show();
    }


    static class ViewHolderBank {
        TextView mTextViewTitle;
    }

    /**
     * Bank picker adapter; each row shows a bank name, and tapping it records that bank as the
     * withdrawal target.
     */
    public class MyBaseAdapterBank extends ArrayAdapter<AddBankinfoVo> {
        ArrayList<AddBankinfoVo> b_arrayList;

        public MyBaseAdapterBank(Context context, int resource, ArrayList<AddBankinfoVo> arrayList) {
            super(context, resource, arrayList);
            b_arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return b_arrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolderBank viewHolder;
            if (convertView == null) {
                LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
                convertView = layoutInflater.inflate(R.layout.row_title, parent, false);
                viewHolder = new ViewHolderBank();
                viewHolder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolderBank) convertView.getTag();
            }

            viewHolder.mTextViewTitle.setText(b_arrayList.get(position).getBank_name());

            // The listener is set again on each getView call so a recycled row acts on its current
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the bank id, closes the picker, then puts the bank name in the select
                    // field so the submit check passes.
                    mStringBank_id = b_arrayList.get(position).getBank_id();
                    dialog.dismiss();
                    mEditTextselectbank.setText(b_arrayList.get(position).getBank_name());
                }
            });

            return convertView;
        }
    }


    /**
     * Sends the withdrawal request for the chosen bank and, on success, closes the bank dialog and
     * reloads the wallet. It uses the same loader id 0 as the wallet load, so starting it drops
     * any wallet load still in progress.
     */
    public void SendRequestBank() {

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                SendRequestBankdata loginTask = new SendRequestBankdata(mainActivity, null);
                return new LoaderTask<>(mainActivity, loginTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError == true) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (serverResponseVO != null) {
                        if (serverResponseVO.getStatus() != null) {
                            // Only status "1" counts as success; any other status leaves the bank
                            // dialog open and shows no message.
                            if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                Bankdialog.dismiss();

                                // The reload refreshes the balance, the transactions and the bank
                                // list from a new reply.
                                Walletdataxecute();
                            }
                        }
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Background task for the withdrawal request; like GetMyWallet, it passes its result back
     * through serverResponseVO.
     */
    public class SendRequestBankdata extends TaskExecutor {
        protected SendRequestBankdata(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {

            try {
                SendBankRequestInfoService serviceCaller = new SendBankRequestInfoService();
                // Sends the user id and the chosen bank id, overwriting serverResponseVO. An
                // exception is printed and leaves the field holding the previous reply.
                serverResponseVO = serviceCaller.senddata(mainActivity, AllURL.NEW_CRM1_URL + Tags.SendBankRequest, mGetLoginData.getData().getUser().getQes_app_user_id(), mStringBank_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
