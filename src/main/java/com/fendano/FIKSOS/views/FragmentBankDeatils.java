/*
 * Shows the signed-in user's saved bank accounts in a list and lets them add, edit or delete an
 * account through a popup form. Each server call runs under loader id 0. A TaskExecutor subclass
 * stores its reply in the shared serverResponseVO field, and the matching onLoadFinished reads it
 * after checking the error flags on mPostParseGet, showing a Snackbar on failure. Click handlers
 * write the form strings and Bank_id just before a task starts, and the task reads them from those
 * fields. A successful add, update or delete reloads the list through Walletdataxecute.
 */
package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.AddBankInfoService;
import com.fendano.FIKSOS.comman.services.webservice.DeleteBankInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchMyWalletInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UpdateBankInfoService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddBankinfoVo;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Uses mainActivity, assigned in onCreate, as the context for dialogs, loader tasks, Snackbars and
 * the row inflater, so onCreate must run before any other method here.
 */
public class FragmentBankDeatils extends NonCartFragment {

    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    public static final String FRAGMENT_ID = "40";
    private GetLanguageData.GetLanguage mGetLanguage;
    public View fragmentView = null;
    TextView mTextViewAddBankAccount;
    EditText mEditTextBankName, mEditTextAccountNo, mEditTextIFSCCode;
    CommonHelper mCommonHelper;
    TextInputLayout textInputLayoutBsnkName, textInputLayoutAccountNo, textInputLayoutIFSCCode;
    /**
     * The last values read from a form. The save handlers write them and the add and update tasks
     * read them, so they must be set before the loader starts.
     */
    String mStringBankName = "", mStringAccountNo = "", mStringIFSCCode = "";
    ListView mListViewAccountList;
    /**
     * Replaced, not appended to, by each successful fetch. The adapter wraps this same list
     * object.
     */
    private ArrayList<AddBankinfoVo> mAddBankInfoArrayList;
    /**
     * Reply of whichever task ran last. It is written inside executeTask and read in
     * onLoadFinished, so each request overwrites the previous request's reply.
     */
    ServerResponseVO serverResponseVO;
    MyBaseAdapter mBaseAdapter;
    ArrayList mArrayList;
    /**
     * The popup opened most recently, whether add or edit. Success callbacks dismiss this
     * reference, so opening another popup replaces the one they will close.
     */
    Dialog dialog;
    Bundle mBundle;
    String tag = "1";
    /**
     * Account id that update and delete send. getView also overwrites it for every row it draws,
     * so the edit and delete handlers assign it again just before starting a task.
     */
    String Bank_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mAddBankInfoArrayList = new ArrayList<AddBankinfoVo>();
        mBundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_bankaccount_details, container, false);
        mTextViewAddBankAccount = (TextView) fragmentView.findViewById(R.id.fragment_bank_details_add_bank);
        mListViewAccountList = (ListView) fragmentView.findViewById(R.id.fragment_bank_details_listview);
        // Login data must be loaded before the first fetch, because GetMyWallet reads the user id
        // from mGetLoginData.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Each new view starts a fresh fetch of the account list.
        Walletdataxecute();
        mTextViewAddBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DilogbankDetails();

            }
        });
        return fragmentView;
    }

    /**
     * Builds a new add popup on every call and points the fragment-level input fields at its
     * views, which the validate methods and the save handler read.
     */
    public void DilogbankDetails() {
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_add_bankdetalis);

        textInputLayoutBsnkName = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
        textInputLayoutAccountNo = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
        textInputLayoutIFSCCode = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);

        textInputLayoutBsnkName.setHint("Bank Name");
        textInputLayoutAccountNo.setHint("Account No");
        textInputLayoutIFSCCode.setHint("IFSC Code");

        mEditTextBankName = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
        mEditTextAccountNo = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_account_no);
        mEditTextIFSCCode = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);

        TextView textViewSave;
        textViewSave = (TextView) dialog.findViewById(R.id.popup_add_bank_textview_save_Details);
        // Checks run in this order: name, empty account number, account length, empty IFSC, IFSC
        // length. The first failure shows a message and nothing is sent. For example, a
        // 17-character account number passes validateAccountNo, fails the length check, and the
        // IFSC is never looked at.
        textViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied into fields because GetBankData reads these fields, not the
                // views.
                mStringBankName = mEditTextBankName.getText().toString();
                mStringAccountNo = mEditTextAccountNo.getText().toString();
                mStringIFSCCode = mEditTextIFSCCode.getText().toString();
                if (!validateBankName()) {
                    return;
                }
                if (!validateAccountNo()) {
                    return;
                }
                // Length is counted on the untrimmed text, so trailing spaces count. For example,
                // "1234567890123456 " has 17 characters and is rejected.
                if (mStringAccountNo.length() > 16) {
                    Snackbar.with(mainActivity).text("Please Enter Valid Account No").show(mainActivity);
                } else {
                    if (!validateIFSCCode()) {
                        return;
                    }
                    if (mStringIFSCCode.length() > 11) {
                        Snackbar.with(mainActivity).text("Please Enter Valid IFSC Code").show(mainActivity);
                    } else {
                        // Reached only when all five checks pass.
                        AddBankData();
                    }
                }

            }
        });

        dialog.show();

    }

    public void AddBankData() {
        // All four operations share id 0. restartLoader installs these callbacks in place of those
        // from any earlier request under the same id.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                // The bundle is null because the task takes its inputs from the fragment's fields.
                GetBankData mLoaderTask = new GetBankData(mainActivity, null);
                return new LoaderTask(mainActivity, mLoaderTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                // Results that arrive after the fragment has left its activity are ignored.
                if (isAdded()) {
                    // Frees id 0 before the Walletdataxecute call below reuses it.
                    getLoaderManager().destroyLoader(0);
                    // The network flag is checked first, then the other-error flag. The reply is
                    // only read when neither is set.
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {


                        // Success means a status equal to "1", ignoring case. Any other status, or
                        // a missing reply, goes to the else branch.
                        if ((serverResponseVO != null) && (serverResponseVO.getStatus() != null)
                                && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            serverResponseVO.getData();

                            // Closes the add popup and then reloads the list so the new account
                            // appears.
                            dialog.dismiss();
                            Walletdataxecute();

                        } else {
                            // Shows the server's msg when the reply has a status, otherwise the
                            // generic message. A null reply comes from the task resetting the
                            // field before a service call that threw.
                            Snackbar.with(mainActivity).text(serverResponseVO != null && serverResponseVO.getStatus() != null ? serverResponseVO.getMsg() : mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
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
     * Follows the same flow as AddBankData, using UpdateBankData. It depends on the edit save
     * handler having set the form fields and Bank_id first.
     */
    public void UpdateBank() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                UpdateBankData mLoaderTask = new UpdateBankData(mainActivity, null);
                return new LoaderTask(mainActivity, mLoaderTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {


                        if ((serverResponseVO != null) && (serverResponseVO.getStatus() != null)
                                && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            serverResponseVO.getData();
                            // This is the edit popup, stored in the field by the row's edit click.
                            dialog.dismiss();
                            Walletdataxecute();

                        } else {
                            Snackbar.with(mainActivity).text(serverResponseVO != null && serverResponseVO.getStatus() != null ? serverResponseVO.getMsg() : mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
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
     * Deletes the account whose id is in Bank_id. No popup is involved, so success only reloads
     * the list.
     */
    public void DeleteBank() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                DeleteBankData mLoaderTask = new DeleteBankData(mainActivity, null);
                return new LoaderTask(mainActivity, mLoaderTask);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {


                        if ((serverResponseVO != null) && (serverResponseVO.getStatus() != null)
                                && serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            serverResponseVO.getData();
                            // Reloads the list so the deleted row disappears.
                            Walletdataxecute();

                        } else {
                            Snackbar.with(mainActivity).text(serverResponseVO != null && serverResponseVO.getStatus() != null ? serverResponseVO.getMsg() : mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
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
     * Fetches the user's accounts and rebinds the ListView. Add, update and delete all call it
     * after success.
     */
    public void Walletdataxecute() {

        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int i, Bundle bundle) {
                GetMyWallet mLoaderTask = new GetMyWallet(mainActivity, null);
                return new LoaderTask(mainActivity, mLoaderTask);

            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else {
                        // A reply whose status is not "1", or a null reply, leaves the list as it
                        // was and shows no message.
                        if ((serverResponseVO != null) && (serverResponseVO.getStatus() != null)) {
                            if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                // Empties the old list, which the previous adapter wraps, before
                                // the field is pointed at the new one.
                                mAddBankInfoArrayList.clear();
                                serverResponseVO.getData();
                                mAddBankInfoArrayList = serverResponseVO.getAddBankinfos();

                                // A new adapter is built on every reload, wrapping the returned
                                // list directly.
                                mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_bank_details,
                                        mAddBankInfoArrayList);
                                mListViewAccountList.setAdapter(mBaseAdapter);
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
     * Backs the account list. getCount and getView use the list reference kept here, and each row
     * wires its own edit and delete clicks.
     */
    public class MyBaseAdapter extends ArrayAdapter<AddBankinfoVo> {
        ArrayList<AddBankinfoVo> mArrayList;

        public MyBaseAdapter(Context context, int resource, ArrayList<AddBankinfoVo> objects) {
            super(context, resource, objects);
            mArrayList = objects;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row and looks up its views only when there is nothing to recycle. A
            // recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_bank_details, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.mTextViewBankName = (TextView) convertView.findViewById(R.id.row_bank_textview_bankname_value);
                viewHolder.mTextViewAccountNo = (TextView) convertView.findViewById(R.id.row_bank_textview_AccountNo_value);
                viewHolder.mTextViewIfscCode = (TextView) convertView.findViewById(R.id.row_bank_textview_ifsc_value);
                viewHolder.mTextViewEditDetails = (ImageView) convertView.findViewById(R.id.row_bank_details_imageview_edit);
                viewHolder.mTextViewDeleteData = (ImageView) convertView.findViewById(R.id.row_bank_details_imageview_delete);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Runs for every row drawn, so after scrolling Bank_id holds the id of the row drawn
            // most recently.
            Bank_id = mArrayList.get(position).getBank_id();
            viewHolder.mTextViewBankName.setText(mArrayList.get(position).getBank_name());
            viewHolder.mTextViewIfscCode.setText(mArrayList.get(position).getBank_ifsc());
            String AccountNO = mArrayList.get(position).getBank_account_number();
            // Mask every character except the last four
            String VisibleStar = AccountNO.replaceAll("\\w(?=\\w{4})", "*");
            // For example, "1234567890" shows as "******7890". The lookahead needs four word
            // characters right after a character, so "1234-5678" is shown unchanged.
            viewHolder.mTextViewAccountNo.setText(VisibleStar);

            // Opens a new popup prefilled with this row's values. It uses the position captured
            // when the row was bound.
            viewHolder.mTextViewEditDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog = new Dialog(mainActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.popup_add_bankdetalis);

                    TextInputLayout textInputLayoutBsnkName = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
                    TextInputLayout textInputLayoutAccountNo = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
                    TextInputLayout textInputLayoutIFSCCode = (TextInputLayout) dialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);

                    textInputLayoutBsnkName.setHint("Bank Name");
                    textInputLayoutAccountNo.setHint("Account No");
                    textInputLayoutIFSCCode.setHint("IFSC Code");

                    // These locals shadow the fragment fields, so the checks below run inline: the
                    // validate methods read the field views, which belong to the add popup.
                    final EditText mEditTextBankName = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
                    final EditText mEditTextAccountNo = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_account_no);
                    final EditText mEditTextIFSCCode = (EditText) dialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);

                    mEditTextBankName.setText(mArrayList.get(position).getBank_name());
                    mEditTextAccountNo.setText(mArrayList.get(position).getBank_account_number());
                    mEditTextIFSCCode.setText(mArrayList.get(position).getBank_ifsc());

                    TextView textViewSave;
                    textViewSave = (TextView) dialog.findViewById(R.id.popup_add_bank_textview_save_Details);
                    textViewSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStringBankName = mEditTextBankName.getText().toString();
                            mStringAccountNo = mEditTextAccountNo.getText().toString();
                            mStringIFSCCode = mEditTextIFSCCode.getText().toString();
                            // Runs the same checks as the add flow, but only as Snackbars, with no
                            // input-layout errors or focus changes.
                            if (mStringBankName.trim().isEmpty()) {
                                Snackbar.with(mainActivity).text("Please Enter Bank Name").show(mainActivity);
                                return;
                            }
                            if (mStringAccountNo.trim().isEmpty()) {
                                Snackbar.with(mainActivity).text("Please Enter Account No").show(mainActivity);
                                return;
                            }
                            if (mStringAccountNo.length() > 16) {
                                Snackbar.with(mainActivity).text("Please Enter Valid Account No").show(mainActivity);
                                return;
                            }
                            if (mStringIFSCCode.trim().isEmpty()) {
                                Snackbar.with(mainActivity).text("Please Enter IFSC Code").show(mainActivity);
                                return;
                            }
                            if (mStringIFSCCode.length() > 11) {
                                Snackbar.with(mainActivity).text("Please Enter Valid IFSC Code").show(mainActivity);
                                return;
                            }
                            // Takes the id from this row just before the update, so it matches the
                            // edited account even if getView has changed Bank_id since.
                            Bank_id = mArrayList.get(position).getBank_id();
                            UpdateBank();
                        }
                    });
                    dialog.show();
                }
            });
            viewHolder.mTextViewDeleteData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the id from the clicked row, because getView may have left another
                    // row's id in Bank_id.
                    Bank_id = mArrayList.get(position).getBank_id();
                    DeleteBank();
                }
            });

            return convertView;
        }
    }

    /**
     * Caches a row's views in its tag so recycled rows skip findViewById. Both image views serve
     * as click targets.
     */
    static class ViewHolder {
        TextView mTextViewBankName, mTextViewAccountNo, mTextViewIfscCode;
        ImageView mTextViewEditDetails, mTextViewDeleteData;
    }


    /**
     * executeTask always returns null, and the reply travels through serverResponseVO. Any
     * exception is printed and swallowed, so onLoadFinished sees whatever the field holds.
     */
    public class GetMyWallet extends TaskExecutor {
        protected GetMyWallet(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchMyWalletInfoService fetchMyWalletInfoService = new FetchMyWalletInfoService();
                // The URL is the shared base plus the wallet path, and the user id comes from the
                // login data loaded in onCreateView.
                serverResponseVO = fetchMyWalletInfoService.fetwalletdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.WalletTransction,
                        mGetLoginData.getData().getUser().getQes_app_user_id());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public class GetBankData extends TaskExecutor {
        protected GetBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);


        }

        @Override
        protected Object executeTask() {
            try {
                // Cleared first so a failed call leaves null, which the callback turns into the
                // generic message.
                serverResponseVO = null;
                tag = "1";
                AddBankInfoService addBankInfoService = new AddBankInfoService();
                // Posts to the same endpoint as the update, with the action "add" and no account
                // id.
                serverResponseVO = addBankInfoService.fetchbankdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddBankDeatils
                        , mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mStringBankName, mStringAccountNo, mStringIFSCCode, "add");


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public class UpdateBankData extends TaskExecutor {
        protected UpdateBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {

                // Cleared first, as in GetBankData, so a failed call cannot leave an older reply
                // behind.
                serverResponseVO = null;
                UpdateBankInfoService updateBankInfoService = new UpdateBankInfoService();
                // Same endpoint as add, with the action "update" and the Bank_id set by the edit
                // save handler.
                serverResponseVO = updateBankInfoService.fetchbankdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.AddBankDeatils
                        , mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mStringBankName, mStringAccountNo, mStringIFSCCode, "update", Bank_id);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    public class DeleteBankData extends TaskExecutor {

        protected DeleteBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {

                serverResponseVO = null;
                DeleteBankInfoService updateBankInfoService = new DeleteBankInfoService();
                // Sends only the user id and Bank_id. The form strings are not used for a delete.
                serverResponseVO = updateBankInfoService.deletebankdata(mainActivity, AllURL.NEW_CRM1_URL + Tags.DeleteBankDeatils
                        , mGetLoginData.getData().getUser().getQes_app_user_id(), Bank_id);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * An empty or all-space name shows a Snackbar, sets the error on the input layout, moves focus
     * to the field and hides the keyboard. It reads the add popup's views, so it depends on
     * DilogbankDetails having run.
     */
    private boolean validateBankName() {
        if (mEditTextBankName.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity).text("Please Enter Bank Name").show(mainActivity);
            textInputLayoutBsnkName.setError("Please Enter Bank Name");
            requestFocus(mEditTextBankName);
            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            // Clears an error left by an earlier failed save in the same popup.
            textInputLayoutBsnkName.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same pattern as validateBankName, for the account number. Its length limit is checked
     * separately by the caller.
     */
    private boolean validateAccountNo() {
        if (mEditTextAccountNo.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity).text("Please Enter Account No").show(mainActivity);
            textInputLayoutAccountNo.setError("Please Enter Account No");
            requestFocus(mEditTextAccountNo);
            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            textInputLayoutAccountNo.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same pattern, for the IFSC code. The caller checks the 11-character limit afterwards.
     */
    private boolean validateIFSCCode() {
        if (mEditTextIFSCCode.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity).text("Please Enter IFSC Code").show(mainActivity);
            textInputLayoutIFSCCode.setError("Please Enter IFSC Code");
            requestFocus(mEditTextIFSCCode);
            mCommonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            textInputLayoutIFSCCode.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Asks the window to keep the soft keyboard visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

}
