/*
 * Lets the user pick the app language and the display currency from lists the store supplies.
 * onCreateView builds the screen with both rows hidden and shows the stored currency. The first
 * onResume starts loader 0, whose GetSettingsData fetches the current language's file and the
 * currency list into fields on a background thread; onLoadFinished then turns them into the two
 * lists and reveals each row that has more than one choice. Tapping a row opens a shared list
 * dialog: a language choice is downloaded on loader 1 before MainActivity.setLanguage, and a
 * currency choice is written to shared preferences before MainActivity.changeConfig.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCurrencyData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCurrencyService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.ActivitySplashScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.google.gson.Gson;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings of the account menu: the language of the app (among the store's languages; the
 * chosen language's file is downloaded, then MainActivity.setLanguage restarts the screens with
 * it) and the currency prices are shown in (among the store's currencies of
 * FetchCurrencyService; the screens are restarted with its rate and symbol).
 */
public class FragmentSettings extends NonCartFragment {

    public static final String FRAGMENT_ID = "52";

    private View fragmentView = null;
    private TextView mTextViewTitle, mTextViewLanguageLable, mTextViewLanguageValue,
            mTextViewCurrencyLable, mTextViewCurrencyValue;
    private LinearLayout mLinearLayoutLanguage, mLinearLayoutCurrency;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * sharedPreferencesLanguage holds the selected language code and is written again in
     * changeLanguage; mSharedPreferencesZopimKey supplies the "multilang" flag that can keep the
     * language row hidden.
     */
    private SharedPreferences sharedPreferencesLanguage, mSharedPreferencesZopimKey;

    /**
     * Both are written by GetSettingsData on the loader's thread and read only in its
     * onLoadFinished, after the task is done; either stays null when its download throws.
     */
    private ServerResponseVO mServerResponseVOCurrency;
    private JSONObject mJSONObjectLanguage;
    /**
     * Set by DownloadLanguage and read in loader 1's onLoadFinished; false means the chosen
     * language file could not be fetched.
     */
    private boolean isLanguageDownloaded = false;

    /**
     * Codes and names are filled in pairs by setLanguages, so a position picked in the name dialog
     * indexes the matching code.
     */
    private ArrayList<String> mArrayListLanguageCode = new ArrayList<>();
    private ArrayList<String> mArrayListLanguageName = new ArrayList<>();
    /**
     * Filled by setCurrencies; the currency dialog builds its labels from this list in the same
     * order, so a picked position maps straight back to a CurrencyDetail.
     */
    private ArrayList<GetCurrencyData.CurrencyDetail> mArrayListCurrency = new ArrayList<>();

    /**
     * mStringSelectedLanguage is the language in use; mStringLanguageToApply is the one picked in
     * the dialog, set before loader 1 starts so DownloadLanguage reads it.
     */
    private String mStringSelectedLanguage = "", mStringLanguageToApply = "";
    /**
     * Makes onResume request the settings at most once for this fragment instance.
     */
    private boolean isRequested = false;
    /**
     * Holds the most recently shown choice dialog; the item listeners dismiss it through this
     * field.
     */
    private Dialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        // Placeholder texts until onCreateView replaces them with the stored language data.
        mGetLanguage = new GetLanguageData.GetLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_settings, container, false);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_settings_textview_title);
        mLinearLayoutLanguage = (LinearLayout) fragmentView.findViewById(R.id.fragment_settings_linear_language);
        mTextViewLanguageLable = (TextView) fragmentView.findViewById(R.id.fragment_settings_textview_language_lable);
        mTextViewLanguageValue = (TextView) fragmentView.findViewById(R.id.fragment_settings_textview_language_value);
        mLinearLayoutCurrency = (LinearLayout) fragmentView.findViewById(R.id.fragment_settings_linear_currency);
        mTextViewCurrencyLable = (TextView) fragmentView.findViewById(R.id.fragment_settings_textview_currency_lable);
        mTextViewCurrencyValue = (TextView) fragmentView.findViewById(R.id.fragment_settings_textview_currency_value);

        mTextViewTitle.setText(mGetLanguage.getSettings());
        mTextViewLanguageLable.setText(mGetLanguage.getPreferred_language());
        mTextViewCurrencyLable.setText(getString(R.string.fragment_settings_currency));

        sharedPreferencesLanguage = mainActivity.getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        // Falls back to Tags.LANGUAGE_CODE when no language code has been stored yet.
        mStringSelectedLanguage = sharedPreferencesLanguage.getString("", "");
        if (mStringSelectedLanguage.equalsIgnoreCase("")) {
            mStringSelectedLanguage = Tags.LANGUAGE_CODE;
        }
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);

        // Both rows stay hidden until the loaded lists show there is more than one option to pick
        // from.
        mLinearLayoutLanguage.setVisibility(View.GONE);
        mLinearLayoutCurrency.setVisibility(View.GONE);
        // Shows the stored currency right away, before the currency list arrives.
        showSelectedCurrency();

        mLinearLayoutLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists names; the chosen position is looked up in the code list filled
                // alongside them.
                showChoiceDialog(mGetLanguage.getPreferred_language(), mArrayListLanguageName, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        mDialog.dismiss();
                        changeLanguage(mArrayListLanguageCode.get(position));
                    }
                });
            }
        });

        mLinearLayoutCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels are rebuilt from mArrayListCurrency on each tap, so they always follow
                // its current order.
                ArrayList<String> mArrayListNames = new ArrayList<>();
                for (GetCurrencyData.CurrencyDetail detail : mArrayListCurrency) {
                    mArrayListNames.add(currencyLabel(detail));
                }
                showChoiceDialog(getString(R.string.fragment_settings_currency), mArrayListNames, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        mDialog.dismiss();
                        changeCurrency(mArrayListCurrency.get(position));
                    }
                });
            }
        });

        ClickGuard.guard(mLinearLayoutLanguage, mLinearLayoutCurrency);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
        // The two lists are fetched only once; later resumes only restore the keyboard, toolbar
        // and options state.
        if (!isRequested) {
            loadSettingsData();
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Hides the keyboard and shows the options, search and toolbar views, each only when the
     * activity has created it.
     */
    public void onResumeData() {
        mCommonHelper.hideKeyboard(mainActivity);
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the store's languages and currencies.
     */
    private void loadSettingsData() {
        // Set before the connection check, so a resume after a missing connection does not ask
        // again.
        isRequested = true;
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetSettingsData(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The callback can arrive after the fragment is detached; nothing is touched then.
                if (!isAdded()) {
                    return;
                }
                // Loader 0 is discarded once its result is taken, so the same result is not
                // delivered again.
                getLoaderManager().destroyLoader(0);
                // When either error flag of mPostParseGet is set, both lists stay unfilled and
                // both rows stay hidden.
                if (mPostParseGet.isNetError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                } else if (mPostParseGet.isOtherError) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    return;
                }
                setLanguages();
                setCurrencies();
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Runs both downloads on the loader's thread and hands its results back through the fragment's
     * fields instead of its return value.
     */
    public class GetSettingsData extends TaskExecutor {

        protected GetSettingsData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Each download has its own try, so a failed language file still lets the currency
            // list be fetched, and the other way round.
            try {
                // The current language's file is fetched because its answer carries the store's
                // list of languages under "languages".
                mJSONObjectLanguage = ActivitySplashScreen.downloadLanguage(mainActivity, mStringSelectedLanguage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                FetchCurrencyService mFetchCurrencyService = new FetchCurrencyService();
                mServerResponseVOCurrency = mFetchCurrencyService.fetchCurrencyInfo(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetAllCurrenicesWebservice, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The store's languages are listed in the language file's answer ("languages").
     */
    private void setLanguages() {
        // Cleared first so a repeated load does not duplicate entries; with no answer both lists
        // stay empty and the row stays hidden.
        mArrayListLanguageCode.clear();
        mArrayListLanguageName.clear();
        if (mJSONObjectLanguage != null) {
            JSONArray jsonArray = mJSONObjectLanguage.optJSONArray("languages");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject == null) {
                        continue;
                    }
                    // Accepts "language_code" or "code" (and likewise "language_name" or "name");
                    // an entry with no code is skipped, so no name is ever added without its code.
                    String code = jsonObject.optString("language_code", jsonObject.optString("code", ""));
                    if (code.equalsIgnoreCase("")) {
                        continue;
                    }
                    String name = jsonObject.optString("language_name", jsonObject.optString("name", ""));
                    if (name.equalsIgnoreCase("")) {
                        // Without a name, the language's own display name is used, e.g. code "de"
                        // gives "Deutsch".
                        Locale locale = new Locale(code);
                        name = locale.getDisplayLanguage(locale);
                    }
                    mArrayListLanguageCode.add(code);
                    mArrayListLanguageName.add(name);
                }
            }
        }
        String mStringMultiLanguage = mSharedPreferencesZopimKey.getString("multilang", "");
        // The row appears only for more than one language and when the "multilang" flag is
        // anything but "0", e.g. an empty flag with two languages shows it.
        if (mArrayListLanguageCode.size() > 1 && !mStringMultiLanguage.equalsIgnoreCase("0")) {
            mLinearLayoutLanguage.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutLanguage.setVisibility(View.GONE);
        }
        // Starts from the locale's own name for the selected code and takes the server's name
        // instead when that code is in the list, compared ignoring case.
        String mStringName = new Locale(mStringSelectedLanguage).getDisplayLanguage(new Locale(mStringSelectedLanguage));
        for (int i = 0; i < mArrayListLanguageCode.size(); i++) {
            if (mArrayListLanguageCode.get(i).equalsIgnoreCase(mStringSelectedLanguage)) {
                mStringName = mArrayListLanguageName.get(i);
            }
        }
        mTextViewLanguageValue.setText(mStringName);
    }

    private void setCurrencies() {
        // Cleared first; any exception leaves it empty, because the parsed list is added only at
        // the end.
        mArrayListCurrency.clear();
        try {
            // Only a status of "1" with data is parsed; otherwise a non-empty server message is
            // shown and the list stays empty.
            if (mServerResponseVOCurrency != null && mServerResponseVOCurrency.getStatus() != null
                    && mServerResponseVOCurrency.getStatus().equalsIgnoreCase("1")
                    && mServerResponseVOCurrency.getData() != null) {
                // The data object is turned back into its string form so Gson can map it onto
                // GetCurrencyData.
                String mStringResponse = String.valueOf(mServerResponseVOCurrency.getData());
                Gson gson = new Gson();
                GetCurrencyData mGetCurrencyData = gson.fromJson(mStringResponse, GetCurrencyData.class);
                List<GetCurrencyData.CurrencyDetail> list = null;
                if (mGetCurrencyData != null && mGetCurrencyData.getData() != null) {
                    list = mGetCurrencyData.getData().getDetail();
                }
                // When Gson yields no detail list, each entry of data.details is mapped to a
                // CurrencyDetail one by one.
                if (list == null) {
                    // the answer names the list "details"
                    list = new ArrayList<>();
                    JSONArray details = new JSONObject(mStringResponse).getJSONObject("data").getJSONArray("details");
                    for (int i = 0; i < details.length(); i++) {
                        list.add(gson.fromJson(details.getJSONObject(i).toString(), GetCurrencyData.CurrencyDetail.class));
                    }
                }
                mArrayListCurrency.addAll(list);
            } else if (mServerResponseVOCurrency != null && mServerResponseVOCurrency.getMsg() != null
                    && !mServerResponseVOCurrency.getMsg().equalsIgnoreCase("")) {
                Snackbar.with(mainActivity).text(mServerResponseVOCurrency.getMsg()).show(mainActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A single currency leaves nothing to choose, so the row appears only for two or more.
        if (mArrayListCurrency.size() > 1) {
            mLinearLayoutCurrency.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutCurrency.setVisibility(View.GONE);
        }
        showSelectedCurrency();
    }

    /**
     * Reads the stored currency code and symbol, e.g. "EUR" with "&euro;" shows "EUR (€)"; with no
     * stored symbol only the code is shown.
     */
    private void showSelectedCurrency() {
        String mStringCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).getString("", "");
        String mStringSymbol = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).getString("", "");
        if (mStringSymbol.equalsIgnoreCase("")) {
            mTextViewCurrencyValue.setText(mStringCurrency);
        } else {
            mTextViewCurrencyValue.setText(mStringCurrency + " (" + StringEscapeUtils.unescapeHtml(mStringSymbol) + ")");
        }
    }

    /**
     * Builds a dialog label such as "EUR (€) Euro"; the name is left off when it is null or empty.
     */
    private String currencyLabel(GetCurrencyData.CurrencyDetail detail) {
        String label = detail.getCurrency() + " (" + StringEscapeUtils.unescapeHtml(detail.getCurrency_symbol()) + ")";
        if (detail.getCurrency_name() != null && !detail.getCurrency_name().equalsIgnoreCase("")) {
            label = label + " " + detail.getCurrency_name();
        }
        return label;
    }

    /**
     * Reuses the country dialog layout with its search field hidden, and keeps the dialog in
     * mDialog so the item listener can dismiss it.
     */
    private void showChoiceDialog(String title, ArrayList<String> items, AdapterView.OnItemClickListener listener) {
        mDialog = new Dialog(mainActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setContentView(R.layout.dialog_country);
        TextView mTextViewTitle = (TextView) mDialog.findViewById(R.id.dialog_country_title);
        EditText mEditTextSearch = (EditText) mDialog.findViewById(R.id.dialog_country_autocomplettext);
        ListView mListView = (ListView) mDialog.findViewById(R.id.dialog_country_listview);
        mTextViewTitle.setText(title);
        mEditTextSearch.setVisibility(View.GONE);
        mListView.setAdapter(new ArrayAdapter<String>(mainActivity, R.layout.row_title, R.id.row_name_textview_name, items));
        mListView.setOnItemClickListener(listener);
        mDialog.show();
    }

    /**
     * Downloads the chosen language's file, then lets MainActivity switch to it (it restarts its
     * screens, which read the new texts).
     */
    private void changeLanguage(String code) {
        // Picking the language already in use, ignoring case, does nothing.
        if (code.equalsIgnoreCase(mStringSelectedLanguage)) {
            return;
        }
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        mStringLanguageToApply = code;
        // Loader id 1 keeps this download apart from the settings loader 0.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new DownloadLanguage(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (!isAdded()) {
                    return;
                }
                getLoaderManager().destroyLoader(1);
                // When the download returned nothing, the stored language and the screens stay as
                // they were.
                if (!isLanguageDownloaded) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    return;
                }
                Utility.debugger("jvs language changed to..." + mStringLanguageToApply);
                // The code is committed before MainActivity.setLanguage, so it is already stored
                // when the screens restart.
                sharedPreferencesLanguage.edit().putString("", mStringLanguageToApply).commit();
                mainActivity.setLanguage(mStringLanguageToApply);
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Only records whether downloading mStringLanguageToApply returned an answer; the answer
     * itself is not kept here.
     */
    public class DownloadLanguage extends TaskExecutor {

        protected DownloadLanguage(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            isLanguageDownloaded = ActivitySplashScreen.downloadLanguage(mainActivity, mStringLanguageToApply) != null;
            return null;
        }
    }

    /**
     * Keeps the chosen currency where the screens read its code, rate and symbol, then restarts
     * the screens so prices are shown in it.
     */
    private void changeCurrency(GetCurrencyData.CurrencyDetail detail) {
        // Choosing the stored currency again, ignoring case, does nothing.
        String mStringCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).getString("", "");
        if (detail.getCurrency().equalsIgnoreCase(mStringCurrency)) {
            return;
        }
        // Old currency values are cleared before StoreCurrency writes the new code, name, rate,
        // symbol and base currency.
        mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).edit().clear().commit();
        FetchCurrencyService.StoreCurrency(mainActivity, detail.getCurrency(), detail.getCurrency_name(),
                detail.getCurrency_rate(), detail.getCurrency_symbol(), detail.getBase_currency());
        // The shared Tags.LABEL_DOLLAR_SIGN takes the decoded symbol as well as the stored values.
        Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(detail.getCurrency_symbol());
        Utility.debugger("jvs currency changed to..." + detail.getCurrency());
        // Refreshes the row from the values just stored, before MainActivity.changeConfig runs.
        showSelectedCurrency();
        mainActivity.changeConfig();
    }
}
