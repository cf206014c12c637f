/*
 * Runs the first sign-up screen and holds the helpers the later steps share. Its arguments, or an
 * empty bundle, are kept in mBundle. Optional fields show according to the keys in
 * Tags.mGlobalFirstPage, and on Next the fields are checked in order. A copy of the arguments with
 * this step's values added becomes NewLogin_Second's arguments. The static helpers decide field
 * visibility, required fields and the step count from global settings and stored preferences.
 * showPicker with PickerAdapter gives a searchable single-choice dialog that always reports the
 * index in the full list.
 */
package com.fendano.FIKSOS.views.Login;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.CartFragments;
import com.fendano.FIKSOS.views.FragmentLoginScreen;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-up, step 1: the customer's name (and the customer code, existing-customer flag and
 * referral code when the store settings ask for them).
 * <p>
 * Every step adds its values to the arguments handed to the next one; NewLogin_Fourth sends
 * them all to the backend. The keys are the request keys of the registration.
 */
public class NewLogin_First extends CartFragments implements View.OnClickListener {

    public static final String FRAGMENT_ID = "40";

    // keys of the sign-up values (arguments of the steps and keys of the registration request)
    static final String KEY_FIRST_NAME = "firstname";
    static final String KEY_LAST_NAME = "lastname";
    static final String KEY_CUSTOMER_CODE = "customer_code";
    static final String KEY_IS_CUSTOMER = "is_customer";
    static final String KEY_REFERRAL_CODE = "referral_code";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Arguments from earlier screens, or an empty bundle. They are copied into the next step's
     * bundle so earlier values travel on with this step's values.
     */
    private Bundle mBundle;

    private TextInputLayout mTextInputLayoutFirstName, mTextInputLayoutLastName, mTextInputLayoutCustomerCode, mTextInputLayoutReferralCode;
    private EditText mEditTextFirstName, mEditTextLastName, mEditTextCustomerCode, mEditTextReferralCode;
    private CheckBox mCheckBoxIsCustomer;
    private TextView mTextViewNext, mTextViewLogin, mTextViewStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mBundle = getArguments() == null ? new Bundle() : getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_new_login_first, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewStep = (TextView) fragmentView.findViewById(R.id.fragment_new_login_first_textview_step);
        // Passes 1 and the step count as format arguments: 4 when the documents step is enabled,
        // otherwise 3.
        mTextViewStep.setText(getString(R.string.account_step, 1, totalSteps(mainActivity)));
        mTextInputLayoutFirstName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_first_input_first_name);
        mTextInputLayoutFirstName.setHint(mGetLanguage.getFirstnamemandatory());
        mTextInputLayoutLastName = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_first_input_last_name);
        mTextInputLayoutLastName.setHint(mGetLanguage.getLastnamemandatory());
        mTextInputLayoutCustomerCode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_first_input_customer_code);
        mTextInputLayoutCustomerCode.setHint(mGetLanguage.getCode());
        mTextInputLayoutReferralCode = (TextInputLayout) fragmentView.findViewById(R.id.fragment_new_login_first_input_referral_code);
        mTextInputLayoutReferralCode.setHint(getString(R.string.account_referral_code));
        mEditTextFirstName = (EditText) fragmentView.findViewById(R.id.fragment_new_login_first_edittext_first_name);
        mEditTextLastName = (EditText) fragmentView.findViewById(R.id.fragment_new_login_first_edittext_last_name);
        mEditTextCustomerCode = (EditText) fragmentView.findViewById(R.id.fragment_new_login_first_edittext_customer_code);
        mEditTextReferralCode = (EditText) fragmentView.findViewById(R.id.fragment_new_login_first_edittext_referral_code);
        mCheckBoxIsCustomer = (CheckBox) fragmentView.findViewById(R.id.fragment_new_login_first_checkbox_is_customer);
        mTextViewNext = (TextView) fragmentView.findViewById(R.id.fragment_new_login_first_textview_next);
        mTextViewLogin = (TextView) fragmentView.findViewById(R.id.fragment_new_login_first_textview_login);
        mTextViewLogin.setText(mGetLanguage.getLogin());

        // Visibility depends only on whether the key exists in this step's settings map; the value
        // stored under it is ignored.
        mTextInputLayoutCustomerCode.setVisibility(isShown(Tags.mGlobalFirstPage, "signup_customer_code") ? View.VISIBLE : View.GONE);
        mCheckBoxIsCustomer.setVisibility(isShown(Tags.mGlobalFirstPage, "signup_is_customer") ? View.VISIBLE : View.GONE);
        mTextInputLayoutReferralCode.setVisibility(isShown(Tags.mGlobalFirstPage, "show_referral_code") ? View.VISIBLE : View.GONE);

        // The referral field gets no watcher because no check ever sets an error on it.
        mEditTextFirstName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutFirstName));
        mEditTextLastName.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutLastName));
        mEditTextCustomerCode.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutCustomerCode));

        mTextViewNext.setOnClickListener(this);
        mTextViewLogin.setOnClickListener(this);
        ClickGuard.guard(mTextViewNext);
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
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // The login link just goes back, with no checks, and takes nothing typed here along.
        if (view.getId() == R.id.fragment_new_login_first_textview_login) {
            mCommonHelper.hideKeyboard(mainActivity);
            mainActivity.onBackPressed();
            return;
        }
        String mStringFirstName = mEditTextFirstName.getText().toString().trim();
        String mStringLastName = mEditTextLastName.getText().toString().trim();
        String mStringCustomerCode = mEditTextCustomerCode.getText().toString().trim();

        if (mStringFirstName.equalsIgnoreCase("")) {
            mTextInputLayoutFirstName.setError(mGetLanguage.getEnterfirstname());
            mEditTextFirstName.requestFocus();
            return;
        }
        if (mStringLastName.equalsIgnoreCase("")) {
            mTextInputLayoutLastName.setError(mGetLanguage.getEnterlastname());
            mEditTextLastName.requestFocus();
            return;
        }
        // The customer code is checked only when its field is visible, empty and required by
        // settings; a hidden field is never checked.
        if (mTextInputLayoutCustomerCode.getVisibility() == View.VISIBLE && mStringCustomerCode.equalsIgnoreCase("")
                && isRequired(mainActivity, "signup_customer_code_required")) {
            mTextInputLayoutCustomerCode.setError(mGetLanguage.getFillallmadatoryfields());
            mEditTextCustomerCode.requestFocus();
            return;
        }
        // The checkbox has no input layout to hold an error, so a required but unticked box is
        // reported with a snackbar.
        if (mCheckBoxIsCustomer.getVisibility() == View.VISIBLE && !mCheckBoxIsCustomer.isChecked()
                && isRequired(mainActivity, "signup_is_customer_required")) {
            Snackbar.with(mainActivity).text(mGetLanguage.getFillallmadatoryfields()).show(mainActivity);
            return;
        }
        mCommonHelper.hideKeyboard(mainActivity);

        // A new bundle with the same entries, so putting this step's keys never changes this
        // fragment's own arguments. Going back and pressing Next again builds a fresh bundle from
        // them.
        Bundle bundle = new Bundle(mBundle);
        bundle.putString(KEY_FIRST_NAME, mStringFirstName);
        bundle.putString(KEY_LAST_NAME, mStringLastName);
        bundle.putString(KEY_CUSTOMER_CODE, mStringCustomerCode);
        // Sent as "1" only when the box is both visible and ticked; a hidden box always sends "0".
        bundle.putString(KEY_IS_CUSTOMER, mCheckBoxIsCustomer.getVisibility() == View.VISIBLE && mCheckBoxIsCustomer.isChecked() ? "1" : "0");
        // The referral code is sent even when its field is hidden, and is never checked.
        bundle.putString(KEY_REFERRAL_CODE, mEditTextReferralCode.getText().toString().trim());

        NewLogin_Second mNewLoginSecond = new NewLogin_Second();
        mNewLoginSecond.setArguments(bundle);
        mainActivity.addFragment(mNewLoginSecond, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mNewLoginSecond.getClass().getName());
    }

    // ------------------------------------------------------------------ shared by the sign-up steps

    /**
     * A sign-up field shows when the settings answer put it in the map of its step
     * (Tags.mGlobalFirstPage .. mGlobalFourthPage, filled by VersionCall).
     */
    static boolean isShown(Map<?, ?> map, String key) {
        // A null map hides every field, since the null test comes before the lookup.
        return map != null && map.containsKey(key);
    }

    /**
     * A shown field must be filled when the settings mark it required ("..._required" = 1)
     * or when every sign-up field is required (Tags.bln_RequiredFieldSignup).
     */
    static boolean isRequired(Context context, String requiredKey) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // The global flag alone makes every shown field required. Otherwise the stored value must
        // be "1", ignoring case; an absent key reads as "" and makes the field optional.
        return Tags.bln_RequiredFieldSignup || mSharedPreferences.getString(requiredKey, "").equalsIgnoreCase("1");
    }

    /**
     * The documents step shows only when the store asks for one of its fields.
     */
    static boolean isThirdStepEnabled(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        // Any one of three conditions enables the step: a non-empty third-page map, the global
        // card flag, or a stored "enable_resaleid" of "1". With all three false, the step is
        // skipped.
        return (Tags.mGlobalThirdPage != null && !Tags.mGlobalThirdPage.isEmpty()) || Tags.bln_AadharCard
                || mSharedPreferences.getString("enable_resaleid", "").equalsIgnoreCase("1");
    }

    static int totalSteps(Context context) {
        // For example, with only "enable_resaleid" = "1" stored, this returns 4, and with nothing
        // set it returns 3.
        return isThirdStepEnabled(context) ? 4 : 3;
    }

    /**
     * Gets the chosen text and its index in the full list passed to showPicker, whatever search
     * filter was active.
     */
    public interface PickerListener {
        void onPicked(String value, int position);
    }

    /**
     * Single choice list of the sign-up and address pickers (phone code, gender, language,
     * business type, country, state, city), with a search field when the list is long.
     */
    public static void showPicker(final MainActivity mainActivity, String title, final ArrayList<String> items, boolean withSearch,
                           final PickerListener listener) {
        // Every picker reuses the country dialog layout, with its own title. Without search, the
        // search field is hidden but still has its watcher.
        final Dialog mDialog = new Dialog(mainActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_country);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ((TextView) mDialog.findViewById(R.id.dialog_country_title)).setText(title);
        EditText mEditTextSearch = (EditText) mDialog.findViewById(R.id.dialog_country_autocomplettext);
        mEditTextSearch.setVisibility(withSearch ? View.VISIBLE : View.GONE);
        ListView mListView = (ListView) mDialog.findViewById(R.id.dialog_country_listview);
        // A choice closes the dialog and hides the keyboard before the caller's listener runs.
        // Closing the dialog without choosing calls nothing.
        final PickerAdapter mPickerAdapter = new PickerAdapter(mainActivity, items, new PickerListener() {
            @Override
            public void onPicked(String value, int position) {
                mDialog.dismiss();
                new CommonHelper().hideKeyboard(mainActivity);
                listener.onPicked(value, position);
            }
        });
        mListView.setAdapter(mPickerAdapter);
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPickerAdapter.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDialog.show();
    }

    /**
     * Keeps the caller's full list and a filtered copy. Row count and row views come from the
     * filtered copy, while reported indices come from the full list.
     */
    static class PickerAdapter extends ArrayAdapter<String> {
        ArrayList<String> mArrayList;
        ArrayList<String> searchList;
        PickerListener mPickerListener;
        MainActivity mainActivity;

        PickerAdapter(MainActivity mainActivity, ArrayList<String> arrayList, PickerListener listener) {
            super(mainActivity, R.layout.row_title, arrayList);
            this.mainActivity = mainActivity;
            this.mArrayList = arrayList;
            this.searchList = new ArrayList<>(arrayList);
            this.mPickerListener = listener;
        }

        void search(String text) {
            // Matches the trimmed, lower-cased text anywhere in each item using the default
            // locale, not only at the start. For example, " In " becomes "in" and keeps both
            // "India" and "Spain"; an empty text brings back every item.
            String prefix = text.toLowerCase(Locale.getDefault()).trim();
            searchList = new ArrayList<>();
            for (String item : mArrayList) {
                if (prefix.length() == 0 || item.toLowerCase(Locale.getDefault()).contains(prefix)) {
                    searchList.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return searchList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FragmentLoginScreen.ViewHolder holder;
            // Rows are inflated once and then reused with their holder, so only the text and click
            // listener change on each bind.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_title, parent, false);
                holder = new FragmentLoginScreen.ViewHolder();
                holder.mTextViewTitle = (TextView) convertView.findViewById(R.id.row_name_textview_name);
                convertView.setTag(holder);
            } else {
                holder = (FragmentLoginScreen.ViewHolder) convertView.getTag();
            }
            final String mStringValue = searchList.get(position);
            holder.mTextViewTitle.setText(mStringValue);
            // The listener is set again on every bind because a reused row now shows a different
            // value. The index comes from indexOf on the full list, so for equal texts it is the
            // first one's index.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPickerListener.onPicked(mStringValue, mArrayList.indexOf(mStringValue));
                }
            });
            return convertView;
        }
    }
}
