/*
 * Runs the app's startup check from a launching activity: loadVersionData resets and reads stored
 * preferences, gathers device details and, when online, fetches version settings on a loader
 * thread. The loader callback turns the response into API URLs, static flags in Tags and AllURL,
 * and many preference keys, then shows a forced or optional update dialog or carries on. A missing
 * response walks through fallback base URLs via callURL, which reruns loadVersionData, until the
 * list runs out and an exit dialog appears. Carrying on runs fetchHomeData on a worker thread,
 * after which runOnUIThread picks the next screen, sometimes through Store_DefaultValue.
 */
package com.fendano.FIKSOS.comman.utils.allcommon;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.android.device.DeviceName;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.db.helpers.DataBaseHelper;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.FetchCountryData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCurrencyService;
import com.fendano.FIKSOS.comman.services.webservice.FetchSocialURLIntentService;
import com.fendano.FIKSOS.comman.services.webservice.FetchVersionInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.vos.AppVersionVO;
import com.fendano.FIKSOS.vos.LanguageVO;
import com.fendano.FIKSOS.vos.MultiStore;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance drives one startup pass for one activity. loadVersionData stores that activity in
 * mcontext, and the later callbacks, runnables and helpers all read it, so loadVersionData must
 * run before callURL, callExitAppSweetAlertDialog, either runnable or either executor. Most
 * results do not stay in the instance: they go to static fields of Tags and AllURL and to shared
 * preferences, where they outlive this object.
 */
public class VersionCall {
    /**
     * Language preferences. loadVersionData reads the selected language and the language file name
     * from this file, and an empty file name falls back to en.json.
     */
    public SharedPreferences sharedPreferencesLanguage;
    /**
     * Points at the all-store-data preferences while Store_DefaultValue reads back the
     * MultiStoreData JSON that the response handler saved when the multi-store flag was on.
     */
    public SharedPreferences MultipleStoreData_Array;
    /**
     * The activity this pass works for. It is assigned in loadVersionData before any preference is
     * opened through it, and is used afterwards for dialogs, loaders, services, asset access and
     * starting the next screen.
     */
    private Activity mcontext;
    /**
     * Raw JSON text of the store list as read back in Store_DefaultValue; empty when nothing was
     * saved.
     */
    String str_multiStoreData;
    /**
     * Copy of the flag passed to loadVersionData. callURL passes it on to each retry, and
     * runOnUIThread forwards it to the main screen as the LogoutStoreSelection extra when the
     * multi-store flag is set.
     */
    boolean bln_LogoutUserStoreSelection;
    /**
     * Replaced by the Gson parse in Store_DefaultValue. Gson yields null for empty input, which is
     * why that method checks the list for null before looping over it.
     */
    private List<MultiStore> multiStoreList = new ArrayList<>();


    private boolean bln_StoreSelection;
    /**
     * Android release string of the device, sent with the version request.
     */
    public String versionRelease = "";
    /**
     * Stored currency symbol. When non-empty, its HTML entities are unescaped into
     * Tags.LABEL_DOLLAR_SIGN, so a stored &amp; becomes a plain ampersand.
     */
    public String mStringCurrencySymbol = "";
    SharedPreferences.Editor editor;
    LocationManager locationManager;
    /**
     * Holds the parsed version settings once a response with status 1 arrives; the response
     * handler reads every feature value from it.
     */
    AppVersionVO appVersionVO = new AppVersionVO();
    /**
     * Written by GetVersionInfoExecutor on the loader thread and read in onLoadFinished on the UI
     * thread. It stays null when the request throws before any value was set, which sends control
     * to the next fallback URL.
     */
    ServerResponseVO serverResponseVOAppVersion;
    /**
     * Written by CurrencyDataExecutor and read by the currency loader callback; null, or a status
     * other than 1, leaves the currency table untouched.
     */
    ServerResponseVO serverResponseVOCurrency;
    /**
     * Base URLs tried in order. The list is rebuilt on every loadVersionData call with the current
     * AllURL.BASE_URL first and three fixed fallbacks after it, so it always holds four entries.
     */
    ArrayList<String> mArrayListURL;
    /**
     * The process service deletes list data when the process has changed since the previous
     * launch, and the currency service inserts the currency rows; each is recreated on every pass.
     */
    DBService mDbService;
    DBService mDbServiceCurrency;
    DBService mDbServiceProcess;
    /**
     * The device token and store selection files are opened in loadVersionData; the store
     * selection file is read and rewritten in Store_DefaultValue.
     */
    public SharedPreferences mSharedPreferencesDeviceToekn, mSharedPreferencesGroupID, mSharedPreferencesGroupIDGETMETHOD, mSharedPreferencesLangDate, mSharedPreferencesStoreSelection;
    /**
     * Handles to the preference files that the response handler fills; each is reopened on every
     * pass, so a retry through callURL replaces them.
     */
    public SharedPreferences mSharedPreferencesProcessID, mSharedPreferencesZopimKey, mSharedPreferencesAutoLogout, mSharedPreferencesHideRedOffer, mSharedPreferencesHidePrice, mSharedPreferencesHideComment, mSharedPreferencesHideChatHomePage, mSharedPrefrencesShowCategoryImage, mSharedPrefrencesStoreData, mSharedPreferencesFirstTime;
    /**
     * Editor for the process id preference; the current pid is written through it on every launch.
     */
    SharedPreferences.Editor mEditorProcessID;
    /**
     * Editors opened in loadVersionData and used by the response handler to store server settings;
     * mEditorZopimKey carries most of the signup and feature keys.
     */
    public SharedPreferences.Editor mEditorGroupID, mEditorGroupIDGETMETHOD, mEditorLangDate, mEditorZopimKey, mEditorAutoLogout, mEditorHideRedOffer, mEditorHidePrice, mEditorHideComment, mEditorHideChatHomePage, mEditorShowCategoryImage, mEditorStoreData, mEditorShowFirstTime;
    /**
     * Intro, dialog, theme, login, app-version, deep-link, referral, first-login and
     * pull-to-refresh files; mSharedPreferencesSupplierId is opened later, in fetchHomeData.
     */
    public SharedPreferences mSharedPreferences, mSharedPreferencesDialog, mSharedPreferencesDialogValue, mSharedPreferencesZopimGuest, mSharedPreferencesAppTheme, mSharedPreferencesLoginID, mSharedPreferencesSupplierId, mSharedPreferencesAppVersion, mSharedPreferencesDeeplink, mSharedPreferencesReferalLink, mSharedPreferencesLoginFirst, mSharedPreferencesPullToRefresh;
    public SharedPreferences mSharedPreferencesFirstTimeVersionAPI;
    /**
     * mEditorDialog stores the remembered choice of the optional update dialog;
     * mEditorShowFirstTimeVersionAPI records that the nested version pass started from
     * Store_DefaultValue has run.
     */
    public SharedPreferences.Editor mEditorDialog, mEditorDialogTheme, mEditorZopimGuest, mEditorDeviceToken, mEditorShowFirstTimeVersionAPI;
    /**
     * mEditorSupplierId is opened in fetchHomeData; the other editors here are opened in
     * loadVersionData before the response arrives.
     */
    public SharedPreferences.Editor mEditorAppVersion, mEditorDeeplink, mEditorReferallink, mEditorSupplierId, mEditorPullToRefresh;

    /**
     * Process ids from the previous launch and from this one. A mismatch means a new process,
     * which clears cached list data. On the very first launch the stored value defaults to 0, and
     * an app process never runs with pid 0, so the data is cleared then as well.
     */
    int mIntCurrentProceessID = 0, mIntPreviousProceessID = 0;
    String languageFolderName = "";
    /**
     * Screen width in pixels from the default display, sent to the server as text.
     */
    int width = 0;
    /**
     * Installed version name, read in loadVersionData and only logged.
     */
    String versionMain = "";
    /**
     * Screen resolution text from CommonHelper, sent with the version request.
     */
    String mStringResolution = "";
    PostParseGet mPostParseGet;
    /**
     * Today's date in year-month-day form joined by hyphens, sent with the version request.
     */
    public String mStringCurrentDate = "";
    public String mSelectedLanguage = "";
    /**
     * True once the user has chosen cancel on the optional update dialog. It is loaded from the
     * dialog preferences, and when set the optional update goes straight to fetchHomeData. A
     * forced update clears that preference file, so the dialog shows again on the next optional
     * update.
     */
    boolean isToshow = false;
    /**
     * Read back right after the app_version string resource is written to the same key, so it
     * always equals that resource value; only logged.
     */
    public String mStringAppVersion = "";
    /**
     * Last language change date, read from the dateval key of the changelangpref file with an
     * empty default.
     */
    public String mStringLangDate = "";
    public String mStringLangDateTemp = "2018-03-14 12:00:00";
    /**
     * Language file name. The field default is replaced by the stored value, and an empty stored
     * value is turned back into en.json.
     */
    public String mSelectedLanguageFile = "en.json";
    /**
     * Referral code and product id taken from a dynamic link. Both start empty, are set by the
     * dynamic-link success listener, and runOnUIThread forwards whatever they hold when it runs to
     * the main screen as the invitedby and deeplink extras.
     */
    String mStringReferalCode = "";
    String mStringDeeplinkingID = "";

    /**
     * Stored login data. When it holds a user, that user's email goes into the version request;
     * otherwise the email sent is empty.
     */
    GetLoginData mGetLoginData;
    /**
     * Localized strings supplying the offline, error and exit dialog texts and their button
     * labels.
     */
    GetLanguageData.GetLanguage mGetLanguage;
    CommonHelper mCommonHelper;
    ArrayList<LanguageVO> mArrayListLanguageVOS;
    ArrayList<StoreCategoryVO> mStoreCategoryVOs;

    /**
     * Entry point, also re-entered by callURL for each fallback URL. It must run on the UI thread
     * of a live activity, since it reads the window manager, shows dialogs and uses the activity's
     * LoaderManager. Each call recreates the helpers and lists, re-reads every preference, and
     * then either shows the offline dialog or starts loader 0, whose callback applies the server
     * response.
     */
    public void loadVersionData(final Activity mContext, boolean mbln_StoreSelection) {
        languageFolderName = "/" + mContext.getString(R.string.folder_name_lang);
        // Helpers are rebuilt on every call, so a retry starts from fresh objects while static
        // Tags values from the earlier attempt remain.
        mPostParseGet = new PostParseGet(mContext);
        mDbService = new DBService();
        mDbServiceCurrency = new DBService();
        mDbServiceProcess = new DBService();
        mStoreCategoryVOs = new ArrayList<>();
        mArrayListLanguageVOS = new ArrayList<>();
        mCommonHelper = new CommonHelper();
        mArrayListURL = new ArrayList<>();
        mGetLoginData = new GetLoginData();
        // Kept on the instance so that a retry through callURL and the final navigation keep the
        // caller's choice.
        bln_LogoutUserStoreSelection = mbln_StoreSelection;
        mGetLanguage = new GetLanguageData.GetLanguage();
        // The empty object created just above is replaced by the stored language data, which
        // supplies the dialog texts used later in this method.
        mGetLanguage = mPostParseGet.getLangDataObj(mContext);
        // The four signup page maps are replaced by empty maps on every pass, so fields from a
        // previous response do not linger. The response handler adds a field only when its value
        // is neither empty nor 0, so an absent key means that field is switched off.
        Tags.mGlobalFirstPage = new HashMap<>();
        Tags.mGlobalSecondPage = new HashMap<>();
        Tags.mGlobalThirdPage = new HashMap<>();
        Tags.mGlobalFourthPage = new HashMap<>();
        // Stored before deleteOldPreferences runs and before any preference is opened through
        // mcontext, which the code below relies on.
        this.mcontext = mContext;
        // Runs before the preferences below are read. On a version change it clears the currency
        // symbol file and MyPrefsFile among others, so the symbol read below is empty after an
        // upgrade and hasLoggedIn is written again afterwards.
        deleteOldPreferences(mContext);
        mSharedPreferencesProcessID = mContext.getSharedPreferences("APP_PROCESS_ID", Context.MODE_PRIVATE);
        mEditorProcessID = mSharedPreferencesProcessID.edit();
        // Defaults to 0 when no id has been stored yet.
        mIntPreviousProceessID =
                mSharedPreferencesProcessID.getInt("androidprocessid", 0);
        mIntCurrentProceessID = android.os.Process.myPid();
        // The current pid is stored on every launch so the next launch can tell whether the
        // process was restarted.
        mEditorProcessID.putInt("androidprocessid", mIntCurrentProceessID);
        mEditorProcessID.commit();
        // Example: the last run stored 4321 and this process has 5678, so the values differ and
        // the cached list data is deleted; a second pass within the same process, such as a
        // callURL retry, finds equal ids and keeps it.
        if (mIntCurrentProceessID != mIntPreviousProceessID) {
            mDbServiceProcess.deleteDetails_ListData(mContext.getApplicationContext());
        }
        // Supplies the email for the version request when a user is stored.
        mGetLoginData = mPostParseGet.getUserDataObj(mContext);
        versionRelease = Build.VERSION.RELEASE;
        // The device name lookup reports through a callback. Its result goes into
        // Tags.ANDROID_DEVICE_NAME, which the version request sends, so a lookup that has not
        // finished when the request is built leaves the request with the earlier value of that
        // field.
        DeviceName.Request request = DeviceName.with(mContext).setCodename(android.os.Build.DEVICE);
        request.setModel(android.os.Build.MODEL);
        request.request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                // On error the global device name is left as it was.
                if (error == null) {

                    Tags.ANDROID_DEVICE_NAME = info.getName();
                    Utility.debugger("jvs device...." + info.getName());
                }
            }
        });
        SharedPreferences mSharedPreferencesCurrency = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
        mStringCurrencySymbol = mSharedPreferencesCurrency.getString("", "");
        // Only a non-empty stored symbol replaces the label; otherwise Tags.LABEL_DOLLAR_SIGN
        // keeps its existing value.
        if (!mStringCurrencySymbol.equalsIgnoreCase("")) {
            Tags.LABEL_DOLLAR_SIGN = StringEscapeUtils.unescapeHtml(mStringCurrencySymbol);
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Fills displaymetrics from the default display; width is then taken in raw pixels, not
        // density-independent units.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        // Marks globally, as the text true, that the app has been opened in this process.
        Tags.APPOPEN = "true";
        try {
            // A missing package only prints the stack trace and leaves versionMain empty.
            versionMain = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            Utility.debugger("jvs version..." + versionMain);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Application context is passed so the helper does not hold the activity.
        mStringResolution = CommonHelper.getScreenResolution(mContext.getApplicationContext());
        appVersionVO = new AppVersionVO();
        // The package name is kept globally; the signature lookup below and the store link in
        // launchPlaystore both use it.
        Tags.PACKAGENAME = mContext.getApplicationContext().getPackageName();

        // Device identifier sent with the version request.
        Tags.ANDROID_ID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        Date c = Calendar.getInstance().getTime();
        // Pattern yyyy-MM-dd gives a four-digit year, then month and day padded to two digits,
        // formatted in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mStringCurrentDate = df.format(c);
        Utility.debugger("jvs code....." + mSelectedLanguage);
        // The first slot is whatever BASE_URL holds right now. After callURL has switched BASE_URL
        // to a fallback, that fallback appears both first and at its own position, but since
        // mIntURLindex only grows, the fallbacks are still tried in order.
        mArrayListURL.add(AllURL.BASE_URL);
        mArrayListURL.add("https://api-one.example/");
        mArrayListURL.add("https://api-two.example/");
        mArrayListURL.add("https://api-three.example/");
        // Device token file; its REG_ID value is read just below.
        mSharedPreferencesDeviceToekn = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_DEVICETOKEN, mContext.MODE_PRIVATE);
        mSharedPreferencesStoreSelection = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, mContext.MODE_PRIVATE);
        // Asks CommonClass to obtain the push token; the value used below is read back from the
        // device token preferences, which may still hold what an earlier launch stored.
        new CommonClass().FirebaseToken(mContext);

        Utility.debugger("jvs token shared pref..." + mSharedPreferencesDeviceToekn.getString(Tags.REG_ID, ""));
        // A stored token wins; if none is stored, whatever Tags.mStringGCMID already held is kept.
        if (!mSharedPreferencesDeviceToekn.getString(Tags.REG_ID, "").equalsIgnoreCase("")) {
            Tags.mStringGCMID = mSharedPreferencesDeviceToekn.getString(Tags.REG_ID, "");
        }
        Utility.debugger("jvs token in splash..." + Tags.mStringGCMID);
        // Still empty means no token is known at all; a fixed non-empty value is put in so later
        // code always sees a non-empty id.
        if (Tags.mStringGCMID.equalsIgnoreCase("")) {
            Tags.mStringGCMID = "12345";
        }

        Utility.debugger("jvs token in splash..." + Tags.mStringGCMID);
        try {
            // Reads the app's signing certificates, digests each with SHA-1 (the standard name
            // SHA), Base64-encodes the digest and logs it. This only feeds the debug log, and
            // every exception is logged and swallowed so startup goes on.
            PackageInfo info = mContext.getPackageManager().getPackageInfo(
                    Tags.PACKAGENAME,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64 flag 0 is DEFAULT, which ends the encoded text with a newline.
                Utility.debugger("jvs hash key.." + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The three catch blocks differ only in log tag; none of them stops loadVersionData.
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        mSharedPreferences = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_INTRO, Context.MODE_PRIVATE);
        // Defaults to true when the key is absent, which sends startup to the intro or
        // store-selection path; only a stored false goes straight to the main screen in
        // runOnUIThread.
        isShowHelp = mSharedPreferences.getBoolean("FROM_SPLASH", true);
        // Login file opened for later use; nothing is read from it in this method.
        mSharedPreferencesLoginID = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, mContext.MODE_PRIVATE);

        mSharedPreferencesAppTheme = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, mContext.MODE_PRIVATE);
        // The response handler stores the theme and the versioned API URL through this editor, and
        // Tags.AppTheme is read back from the same file afterwards.
        mEditorDialogTheme = mSharedPreferencesAppTheme.edit();

        mSharedPreferencesDeeplink = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, mContext.MODE_PRIVATE);
        mEditorDeeplink = mSharedPreferencesDeeplink.edit();
        // Referral and deep-link values from the dynamic link are saved through these two editors.
        mSharedPreferencesReferalLink = mContext.getSharedPreferences("ReferalSave", mContext.MODE_PRIVATE);
        mEditorReferallink = mSharedPreferencesReferalLink.edit();
        // Auto logout, hidden red offer, hidden price, hidden comment, hidden chat and category
        // image each get their own file, filled by the response handler.
        mSharedPreferencesAutoLogout = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT, mContext.MODE_PRIVATE);
        mEditorAutoLogout = mSharedPreferencesAutoLogout.edit();

        mSharedPreferencesHideRedOffer = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER, mContext.MODE_PRIVATE);
        mEditorHideRedOffer = mSharedPreferencesHideRedOffer.edit();

        mSharedPreferencesHidePrice = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PRICE, mContext.MODE_PRIVATE);
        mEditorHidePrice = mSharedPreferencesHidePrice.edit();

        mSharedPreferencesHideComment = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT, mContext.MODE_PRIVATE);
        mEditorHideComment = mSharedPreferencesHideComment.edit();

        mSharedPreferencesHideChatHomePage = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX, mContext.MODE_PRIVATE);
        mEditorHideChatHomePage = mSharedPreferencesHideChatHomePage.edit();

        mSharedPrefrencesShowCategoryImage = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE, mContext.MODE_PRIVATE);
        mEditorShowCategoryImage = mSharedPrefrencesShowCategoryImage.edit();

        // mcontext was set to this same activity above, so going through it or through mContext
        // reaches the same preferences.
        mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, mContext.MODE_PRIVATE);
        mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();
        // The store-data file holds the MultiStoreData JSON written when the multi-store flag is
        // on and read in Store_DefaultValue.
        mSharedPrefrencesStoreData = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA, mContext.MODE_PRIVATE);
        mEditorStoreData = mSharedPrefrencesStoreData.edit();

        // Holds FirstTimeVersionAPICall, which Store_DefaultValue sets to 1 after starting a
        // nested version pass, so the next visit goes to the intro screen instead.
        mSharedPreferencesFirstTimeVersionAPI = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION, mContext.MODE_PRIVATE);
        mEditorShowFirstTimeVersionAPI = mSharedPreferencesFirstTimeVersionAPI.edit();

        mSharedPreferencesAppVersion = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION, mContext.MODE_PRIVATE);
        mEditorAppVersion = mSharedPreferencesAppVersion.edit();
        // Writes the app_version resource under APP_VERSION_KEY on every launch;
        // deleteOldPreferences uses the same file under the separate key VERSION_ID, so the two
        // values do not overwrite each other.
        mEditorAppVersion.putString(Tags.APP_VERSION_KEY, mContext.getString(R.string.app_version));
        mEditorAppVersion.commit();

        mSharedPreferencesDialogValue = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DIALOG, Context.MODE_PRIVATE);
        // Defaults to false when the key is absent, so the optional update dialog shows until the
        // user cancels it once.
        if (mSharedPreferencesDialogValue != null) {
            isToshow = mSharedPreferencesDialogValue.getBoolean(Tags.APP_DIALOG, false);
        }
        // Same file as mSharedPreferencesDialogValue; its editor persists the optional-dialog
        // choice.
        mSharedPreferencesDialog = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DIALOG, Context.MODE_PRIVATE);
        mEditorDialog = mSharedPreferencesDialog.edit();
        mStringAppVersion = mSharedPreferencesAppVersion.getString(Tags.APP_VERSION_KEY, "");

        mSharedPreferencesLoginFirst = mContext.getSharedPreferences("MyPrefsFile", 0);
        editor = mSharedPreferencesLoginFirst.edit();
        // Written with commit on every launch, after deleteOldPreferences may have cleared this
        // file on a version change.
        editor.putBoolean("hasLoggedIn", true);
        editor.commit();

        // The group id from the response is stored in this file and, with the same value, in the
        // GET-method file opened below.
        mSharedPreferencesGroupID = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mEditorGroupID = mSharedPreferencesGroupID.edit();

        mSharedPreferencesGroupIDGETMETHOD = mContext.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
        mEditorGroupIDGETMETHOD = mSharedPreferencesGroupIDGETMETHOD.edit();

        // This file receives most of the feature and signup keys written by the response handler,
        // not just one key.
        mSharedPreferencesZopimKey = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, mContext.MODE_PRIVATE);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();

        mSharedPreferencesZopimGuest = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_GUEST, mContext.MODE_PRIVATE);
        mEditorZopimGuest = mSharedPreferencesZopimGuest.edit();
        // Language date file; its editor is opened but only the read below happens in this class.
        mSharedPreferencesLangDate = mContext.getSharedPreferences("changelangpref", Context.MODE_PRIVATE);
        mEditorLangDate = mSharedPreferencesLangDate.edit();
        if (mSharedPreferencesLangDate != null) {
            mStringLangDate = mSharedPreferencesLangDate.getString("dateval", "");
        }
        // Language file read here; both values may be empty on a fresh install.
        sharedPreferencesLanguage = mContext.getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        if (sharedPreferencesLanguage != null) {
            mSelectedLanguage = sharedPreferencesLanguage.getString("", "");
            mSelectedLanguageFile = sharedPreferencesLanguage.getString("langfile", "");
        }
        // An empty or missing file name falls back to en.json.
        if (mSelectedLanguageFile.equalsIgnoreCase("")) {
            mSelectedLanguageFile = "en.json";
        }

        // Stores pulltorefreshkey, which defaults to 1 when the response lacks the value.
        mSharedPreferencesPullToRefresh = mContext.getSharedPreferences("pulltorefresh", Context.MODE_PRIVATE);
        mEditorPullToRefresh = mSharedPreferencesPullToRefresh.edit();

        // Offline: a single-button dialog ends the activity on confirm. No loader starts, so
        // neither the fallback URLs nor fetchHomeData run on this path.
        if (!mCommonHelper.check_Internet(mContext)) {
            // Skips the dialog when the activity is already closing; the BadTokenException catch
            // covers a window that is gone by the time show is called.
            if (!mContext.isFinishing()) {
                try {
                    SweetAlertDialogSingleButton sweetAlertDialog = new SweetAlertDialogSingleButton(mContext);
                    sweetAlertDialog.setContentText(mGetLanguage.getCheckinternet())
                            .setConfirmText(mGetLanguage.getOk())
                            .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    mContext.finish();
                                }
                            });
                    // Not cancelable, so the only way out is the confirm button, which finishes
                    // the activity.
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Log.e("WindowManagerBad ", e.toString());
                }
            }
        } else {
            // restartLoader with id 0 discards any existing loader of that id, so a retry from
            // callURL replaces the previous request instead of reusing its result.
            mContext.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    // The executor runs the version request off the UI thread and leaves its
                    // result in serverResponseVOAppVersion; the loader wrapper shows no progress
                    // dialog.
                    GetVersionInfoExecutor taskExecutor = new GetVersionInfoExecutor(mContext, null);
                    return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(mContext, taskExecutor);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                    try {
                        // Destroying loader 0 first lets currencyDataExecute and any callURL retry
                        // start a fresh loader under the same id.
                        mContext.getLoaderManager().destroyLoader(0);
                        // A null response or null status goes to the fallback branch at the very
                        // end; a present status is either 1, which applies the settings, or
                        // anything else, which shows the server message and finishes.
                        if (serverResponseVOAppVersion != null && serverResponseVOAppVersion.getStatus() != null) {

                            // Status is compared as text, case-insensitively, against 1.
                            if (serverResponseVOAppVersion.getStatus().equalsIgnoreCase("1")) {
                                // The data is cast to AppVersionVO; any other type throws, and the
                                // catch at the end then shows the exit dialog.
                                appVersionVO = (AppVersionVO) serverResponseVOAppVersion.getData();
                                // An empty or missing base URL is treated like a broken response
                                // and ends in the exit dialog.
                                if (appVersionVO != null && appVersionVO.getBaseurl() != null && !appVersionVO.getBaseurl().equalsIgnoreCase("")) {

                                    String mfinalVersion = "";
                                    // Builds the versioned API root from base URL and stable
                                    // version. With the flag set, the last character of the base
                                    // URL is dropped and an underscore, the version with dots
                                    // turned into underscores, and a slash are appended: base
                                    // x/api/ with stable 4.2 gives x/api_4_2/. Otherwise the whole
                                    // base URL is kept and /api_ plus the version is appended:
                                    // base x with 4.2 gives x/api_4_2/.
                                    if (Tags.bln_App_Live_OR_S3Test) {
                                        // Dropping one character relies on the base URL ending in
                                        // a slash; the emptiness check above guarantees there is
                                        // at least one character to drop.
                                        String mStringCheckEnding = appVersionVO.getBaseurl().substring(0, appVersionVO.getBaseurl().length() - 1);
                                        String mStringversion = appVersionVO.getStable_version().replace(".", "_");
                                        mfinalVersion = mStringCheckEnding + "_" + mStringversion + "/";
                                    } else {
                                        String mStringCheckEnding = appVersionVO.getBaseurl().substring(0, appVersionVO.getBaseurl().length());
                                        String mStringversion = appVersionVO.getStable_version().replace(".", "_");
                                        mfinalVersion = mStringCheckEnding + "/" + "api_" + mStringversion + "/";
                                    }
                                    Utility.debugger("jvs Version Final...." + mfinalVersion);
                                    // CurrencyDataExecutor builds its URL from this value, so the
                                    // currency request works only after this assignment has run.
                                    AllURL.NEW_CRM1_URL = mfinalVersion;
                                    // The raw stable version, dots included, is also kept
                                    // globally.
                                    Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT = appVersionVO.getStable_version();
                                    // The platform value is compared case-insensitively with one
                                    // fixed platform name; on a match the get-info method comes
                                    // from a fixed constant, otherwise the version is spliced in
                                    // before .php.
                                    if (appVersionVO.getPlatform().equalsIgnoreCase("Magento")) {
                                        Tags.str_Magento_GetInfoURL = "Magento";
                                        AllURL.GET_INFO_METHOD_VERSION = AllURL.GET_INFO_METHOD_MAGENTO;
                                    } else {
                                        Tags.str_Magento_GetInfoURL = "";
                                        // Example: with stable version 4.2, a method name a.php
                                        // becomes a_4_2.php.
                                        AllURL.GET_INFO_METHOD_VERSION = AllURL.GET_INFO_METHOD.replace(".php", "_" + appVersionVO.getStable_version().replace(".", "_") + ".php");
                                    }
                                    // The order method always gets the version suffix, on either
                                    // platform branch.
                                    AllURL.ORDER_METHOD_VERSION = AllURL.ORDER_METHOD.replace(".php", "_" + appVersionVO.getStable_version().replace(".", "_") + ".php");

                                    // Theme and versioned API root are persisted so later reads of
                                    // THEME and CRMURL see this response.
                                    mEditorDialogTheme.putString(Tags.THEME, appVersionVO.getApp_theme());
                                    mEditorDialogTheme.putString(Tags.CRMURL, mfinalVersion);
                                    mEditorDialogTheme.commit();

                                    Log.v("log_tag", "Version appVersionVO.getGroup_id() " + appVersionVO.getGroup_id());
                                    // The group id is stored as given; putString with a null value
                                    // removes the key instead of storing text.
                                    mEditorGroupID.putString(Tags.GROUP_ID, appVersionVO.getGroup_id());
                                    mEditorGroupID.commit();

                                    // Same group id again, in the GET-method file under its own
                                    // key.
                                    mEditorGroupIDGETMETHOD.putString(Tags.GROUP_ID_GET_METHOD, appVersionVO.getGroup_id());
                                    mEditorGroupIDGETMETHOD.commit();

                                    // Pattern used for many keys below: a non-empty value is
                                    // stored as is, while null and empty both store an empty
                                    // string, so the nested check gives the same result as storing
                                    // the value with null mapped to empty.
                                    if (appVersionVO.getShopify() != null) {
                                        if (!appVersionVO.getShopify().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("shopify", appVersionVO.getShopify());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("shopify", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("shopify", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Stable version is stored for later reads; null becomes
                                    // empty.
                                    if (appVersionVO.getStable_version() != null) {

                                        mEditorZopimKey.putString("stable_version", appVersionVO.getStable_version());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("stable_version", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Multi-language value, same store-or-empty rule as above.
                                    if (appVersionVO.getMultilanguage() != null) {
                                        if (!appVersionVO.getMultilanguage().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("multilang", appVersionVO.getMultilanguage());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("multilang", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("multilang", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Pattern for signup fields: the raw value is always stored,
                                    // null becoming empty, and the field is also put into one of
                                    // the four page maps only when it is neither empty nor 0. Here
                                    // gstname goes to the second page map, so a value of 0 turns
                                    // it off while still being saved as 0.
                                    if (appVersionVO.getSignup_gstname() != null) {
                                        mEditorZopimKey.putString("signup_gstname", appVersionVO.getSignup_gstname());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_gstname().equalsIgnoreCase("") && !appVersionVO.getSignup_gstname().equalsIgnoreCase("0")) {
                                            // The page map keeps the server's value, not a
                                            // boolean, so any non-zero text counts as enabled.
                                            Tags.mGlobalSecondPage.put("signup_gstname", appVersionVO.getSignup_gstname());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_gstname", "");
                                        mEditorZopimKey.commit();
                                    }
                                    // The _required companions are only stored, never put in a
                                    // page map; null becomes empty.
                                    if (appVersionVO.getSignup_gstname_required() != null) {
                                        mEditorZopimKey.putString("signup_gstname_required", appVersionVO.getSignup_gstname_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_gstname_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Powered-by text, same store-or-empty rule.
                                    if (appVersionVO.getPoweredby() != null) {
                                        if (!appVersionVO.getPoweredby().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("powerby", appVersionVO.getPoweredby());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("powerby", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("powerby", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Signup flag, same store-or-empty rule; no Tags value is
                                    // derived from it here.
                                    if (appVersionVO.getSignupflag() != null) {
                                        if (!appVersionVO.getSignupflag().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("signupflag", appVersionVO.getSignupflag());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("signupflag", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signupflag", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Left-menu brand and manufacturer switches, each stored as
                                    // text with null and empty mapped to empty.
                                    if (appVersionVO.getEnable_leftmenu_brands() != null) {
                                        if (!appVersionVO.getEnable_leftmenu_brands().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("enable_leftmenu_brands", appVersionVO.getEnable_leftmenu_brands());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("enable_leftmenu_brands", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("enable_leftmenu_brands", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getEnable_leftmenu_manufacturer() != null) {
                                        if (!appVersionVO.getEnable_leftmenu_manufacturer().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString("enable_leftmenu_manufacturer", appVersionVO.getEnable_leftmenu_manufacturer());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString("enable_leftmenu_manufacturer", "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString("enable_leftmenu_manufacturer", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Chat key under Tags.ZOPIMKEY, same store-or-empty rule.
                                    if (appVersionVO.getZopimKey() != null) {
                                        if (!appVersionVO.getZopimKey().equalsIgnoreCase("")) {
                                            mEditorZopimKey.putString(Tags.ZOPIMKEY, appVersionVO.getZopimKey());
                                            mEditorZopimKey.commit();
                                        } else {
                                            mEditorZopimKey.putString(Tags.ZOPIMKEY, "");
                                            mEditorZopimKey.commit();
                                        }
                                    } else {
                                        mEditorZopimKey.putString(Tags.ZOPIMKEY, "");
                                        mEditorZopimKey.commit();
                                    }

                                    Utility.debugger("jvs pull refresh splash..." + appVersionVO.getPull_to_refresh());
                                    // Unlike its neighbours, a missing value defaults to 1 rather
                                    // than empty; an empty string from the server is still stored
                                    // as empty.
                                    if (appVersionVO.getPull_to_refresh() != null) {
                                        mEditorPullToRefresh.putString("pulltorefreshkey", appVersionVO.getPull_to_refresh());
                                        mEditorPullToRefresh.commit();
                                    } else {
                                        mEditorPullToRefresh.putString("pulltorefreshkey", "1");
                                        mEditorPullToRefresh.commit();
                                    }

                                    // The guest chat value goes to its own file through
                                    // mEditorZopimGuest, with the usual null-or-empty to empty
                                    // rule.
                                    if (appVersionVO.getZopimGuest() != null) {
                                        if (!appVersionVO.getZopimGuest().equalsIgnoreCase("")) {
                                            mEditorZopimGuest.putString(Tags.ZOPIMGUEST, appVersionVO.getZopimGuest());
                                            mEditorZopimGuest.commit();
                                        } else {
                                            mEditorZopimGuest.putString(Tags.ZOPIMGUEST, "");
                                            mEditorZopimGuest.commit();
                                        }
                                    } else {
                                        mEditorZopimGuest.putString(Tags.ZOPIMGUEST, "");
                                        mEditorZopimGuest.commit();
                                    }


                                    // Both address lines, district, state, city, postcode,
                                    // billing, shipping, company name and Pancard go to the second
                                    // page map when enabled.
                                    if (appVersionVO.getSignup_address1() != null) {
                                        mEditorZopimKey.putString("signup_address1", appVersionVO.getSignup_address1());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_address1().equalsIgnoreCase("") && !appVersionVO.getSignup_address1().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_address1", appVersionVO.getSignup_address1());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_address1", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_address2() != null) {
                                        mEditorZopimKey.putString("signup_address2", appVersionVO.getSignup_address2());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_address2().equalsIgnoreCase("") && !appVersionVO.getSignup_address2().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_address2", appVersionVO.getSignup_address2());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_address2", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // business_card also treats 2 as off for the third page map: a
                                    // value such as 1 is added, while empty, 0 and 2 are only
                                    // stored.
                                    if (appVersionVO.getBusiness_card() != null) {
                                        mEditorZopimKey.putString("business_card", appVersionVO.getBusiness_card());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getBusiness_card().equalsIgnoreCase("") && !appVersionVO.getBusiness_card().equalsIgnoreCase("0") && !appVersionVO.getBusiness_card().equalsIgnoreCase("2")) {
                                            Tags.mGlobalThirdPage.put("business_card", appVersionVO.getBusiness_card());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("business_card", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Birth date, gender, language, fax, business type, website,
                                    // telephone, sales representative and both agent fields go to
                                    // the fourth page map when enabled.
                                    if (appVersionVO.getSignup_birth_date() != null) {
                                        mEditorZopimKey.putString("signup_birth_date", appVersionVO.getSignup_birth_date());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_birth_date().equalsIgnoreCase("") && !appVersionVO.getSignup_birth_date().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_birth_date", appVersionVO.getSignup_birth_date());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_birth_date", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // District follows the second-page rule; its value 0 is stored
                                    // but keeps it out of the map.
                                    if (appVersionVO.getSignup_district() != null) {
                                        mEditorZopimKey.putString("signup_district", appVersionVO.getSignup_district());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_district().equalsIgnoreCase("") && !appVersionVO.getSignup_district().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_district", appVersionVO.getSignup_district());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_district", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_gender() != null) {
                                        mEditorZopimKey.putString("signup_gender", appVersionVO.getSignup_gender());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_gender().equalsIgnoreCase("") && !appVersionVO.getSignup_gender().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_gender", appVersionVO.getSignup_gender());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_gender", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Stored only; no page map entry or Tags flag is derived from
                                    // it here.
                                    if (appVersionVO.getWebstore_popup_enabled() != null) {
                                        mEditorZopimKey.putString("webstore_popup_enabled", appVersionVO.getWebstore_popup_enabled());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("webstore_popup_enabled", "");
                                        mEditorZopimKey.commit();
                                    }

                                    System.out.println("jvs state value ------>" + appVersionVO.getSignup_state());


                                    // State goes to the second page map when enabled; its required
                                    // flag below is only stored.
                                    if (appVersionVO.getSignup_state() != null) {
                                        mEditorZopimKey.putString("signup_state", appVersionVO.getSignup_state());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_state().equalsIgnoreCase("") && !appVersionVO.getSignup_state().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_state", appVersionVO.getSignup_state());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_state", "");
                                        mEditorZopimKey.commit();
                                    }
                                    // Required companions for state, city, postcode, language,
                                    // billing, shipping, fax, business type, telephone, website
                                    // and customer code all follow the same store-only rule.
                                    if (appVersionVO.getSignup_state_required() != null) {
                                        mEditorZopimKey.putString("signup_state_required", appVersionVO.getSignup_state_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_state_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    if (appVersionVO.getSignup_city() != null) {
                                        mEditorZopimKey.putString("signup_city", appVersionVO.getSignup_city());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_city().equalsIgnoreCase("") && !appVersionVO.getSignup_city().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_city", appVersionVO.getSignup_city());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_city", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_city_required() != null) {
                                        mEditorZopimKey.putString("signup_city_required", appVersionVO.getSignup_city_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_city_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    if (appVersionVO.getSignup_postcode() != null) {
                                        mEditorZopimKey.putString("signup_postcode", appVersionVO.getSignup_postcode());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_postcode().equalsIgnoreCase("") && !appVersionVO.getSignup_postcode().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_postcode", appVersionVO.getSignup_postcode());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_postcode", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_postcode_required() != null) {
                                        mEditorZopimKey.putString("signup_postcode_required", appVersionVO.getSignup_postcode_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_postcode_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Two separate keys, signup_taxid and tax_id, are filled from
                                    // two getters; neither feeds a page map.
                                    if (appVersionVO.getSignup_taxid() != null) {
                                        mEditorZopimKey.putString("signup_taxid", appVersionVO.getSignup_taxid());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_taxid", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getTax_id() != null) {
                                        mEditorZopimKey.putString("tax_id", appVersionVO.getTax_id());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("tax_id", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_taxid_required() != null) {
                                        mEditorZopimKey.putString("signup_taxid_required", appVersionVO.getSignup_taxid_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_taxid_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Language goes to the fourth page map, not the second.
                                    if (appVersionVO.getSignup_language() != null) {
                                        mEditorZopimKey.putString("signup_language", appVersionVO.getSignup_language());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_language().equalsIgnoreCase("") && !appVersionVO.getSignup_language().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_language", appVersionVO.getSignup_language());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_language", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_language_required() != null) {
                                        mEditorZopimKey.putString("signup_language_required", appVersionVO.getSignup_language_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_language_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Billing and shipping go to the second page map when enabled.
                                    if (appVersionVO.getSignup_billing() != null) {
                                        mEditorZopimKey.putString("signup_billing", appVersionVO.getSignup_billing());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_billing().equalsIgnoreCase("") && !appVersionVO.getSignup_billing().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_billing", appVersionVO.getSignup_billing());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_billing", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_billing_required() != null) {
                                        mEditorZopimKey.putString("signup_billing_required", appVersionVO.getSignup_billing_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_billing_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    if (appVersionVO.getSignup_shipping() != null) {
                                        mEditorZopimKey.putString("signup_shipping", appVersionVO.getSignup_shipping());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_shipping().equalsIgnoreCase("") && !appVersionVO.getSignup_shipping().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("signup_shipping", appVersionVO.getSignup_shipping());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_shipping", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_shipping_required() != null) {
                                        mEditorZopimKey.putString("signup_shipping_required", appVersionVO.getSignup_shipping_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_shipping_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Fax and business type go to the fourth page map when
                                    // enabled.
                                    if (appVersionVO.getSignup_fax() != null) {
                                        mEditorZopimKey.putString("signup_fax", appVersionVO.getSignup_fax());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_fax().equalsIgnoreCase("") && !appVersionVO.getSignup_fax().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_fax", appVersionVO.getSignup_fax());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_fax", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_fax_required() != null) {
                                        mEditorZopimKey.putString("signup_fax_required", appVersionVO.getSignup_fax_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_fax_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Business type is stored first, then checked for the page
                                    // map, like every signup field here.
                                    if (appVersionVO.getSignup_business_type() != null) {
                                        mEditorZopimKey.putString("signup_business_type", appVersionVO.getSignup_business_type());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_business_type().equalsIgnoreCase("") && !appVersionVO.getSignup_business_type().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_business_type", appVersionVO.getSignup_business_type());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_business_type", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_business_type_required() != null) {
                                        mEditorZopimKey.putString("signup_business_type_required", appVersionVO.getSignup_business_type_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_business_type_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_website() != null) {
                                        mEditorZopimKey.putString("signup_website", appVersionVO.getSignup_website());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_website().equalsIgnoreCase("") && !appVersionVO.getSignup_website().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_website", appVersionVO.getSignup_website());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_website", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_telephone() != null) {
                                        mEditorZopimKey.putString("signup_telephone", appVersionVO.getSignup_telephone());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_telephone().equalsIgnoreCase("") && !appVersionVO.getSignup_telephone().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("signup_telephone", appVersionVO.getSignup_telephone());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_telephone", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignup_telephone_required() != null) {
                                        mEditorZopimKey.putString("signup_telephone_required", appVersionVO.getSignup_telephone_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_telephone_required", "");
                                        mEditorZopimKey.commit();
                                    }


                                    if (appVersionVO.getSignup_website_required() != null) {
                                        mEditorZopimKey.putString("signup_website_required", appVersionVO.getSignup_website_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_website_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Customer code, is-customer and referral code go to the first
                                    // page map when enabled.
                                    if (appVersionVO.getSignup_customer_code() != null) {
                                        mEditorZopimKey.putString("signup_customer_code", appVersionVO.getSignup_customer_code());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignup_customer_code().equalsIgnoreCase("") && !appVersionVO.getSignup_customer_code().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFirstPage.put("signup_customer_code", appVersionVO.getSignup_customer_code());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_customer_code", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignup_customer_code_required() != null) {
                                        mEditorZopimKey.putString("signup_customer_code_required", appVersionVO.getSignup_customer_code_required());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_customer_code_required", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Null stores 0 here rather than empty, for both the flag and
                                    // its required companion; an empty server value is still
                                    // stored as empty.
                                    if (appVersionVO.getSignupIsCustomer() != null) {
                                        mEditorZopimKey.putString("signup_is_customer", appVersionVO.getSignupIsCustomer());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignupIsCustomer().equalsIgnoreCase("") && !appVersionVO.getSignupIsCustomer().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFirstPage.put("signup_is_customer", appVersionVO.getSignupIsCustomer());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("signup_is_customer", "0");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignupIsCustomerRequired() != null) {
                                        mEditorZopimKey.putString("signup_is_customer_required", appVersionVO.getSignupIsCustomerRequired());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("signup_is_customer_required", "0");
                                        mEditorZopimKey.commit();
                                    }


                                    // Product specification, social media, price-drop notice,
                                    // multiple coupons, OTP login, wallet and the help and resale
                                    // keys below are stored only, with null mapped to empty.
                                    if (appVersionVO.getShow_product_specification() != null) {
                                        mEditorZopimKey.putString("show_product_specification", appVersionVO.getShow_product_specification());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("show_product_specification", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getEnable_social_media() != null) {
                                        mEditorZopimKey.putString("enable_social_media", appVersionVO.getEnable_social_media());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("enable_social_media", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getShow_nofity_price_drop() != null) {
                                        mEditorZopimKey.putString("show_nofity_price_drop", appVersionVO.getShow_nofity_price_drop());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("show_nofity_price_drop", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getShow_multiple_coupons() != null) {
                                        mEditorZopimKey.putString("show_multiple_coupons", appVersionVO.getShow_multiple_coupons());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("show_multiple_coupons", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getLogin_with_otp() != null) {
                                        mEditorZopimKey.putString("login_with_otp", appVersionVO.getLogin_with_otp());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("login_with_otp", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Referral code is stored and, when enabled, added to the
                                    // first page map.
                                    if (appVersionVO.getShow_referral_code() != null) {
                                        mEditorZopimKey.putString("show_referral_code", appVersionVO.getShow_referral_code());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getShow_referral_code().equalsIgnoreCase("") && !appVersionVO.getShow_referral_code().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFirstPage.put("show_referral_code", appVersionVO.getShow_referral_code());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("show_referral_code", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getWallet_feature() != null) {
                                        mEditorZopimKey.putString("wallet_feature", appVersionVO.getWallet_feature());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("wallet_feature", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Company name is saved under enable_companyname and goes to
                                    // the second page map; sales representative goes to the
                                    // fourth.
                                    if (appVersionVO.getCompanyname() != null) {
                                        mEditorZopimKey.putString("enable_companyname", appVersionVO.getCompanyname());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getCompanyname().equalsIgnoreCase("") && !appVersionVO.getCompanyname().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("enable_companyname", appVersionVO.getCompanyname());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("enable_companyname", "");
                                        mEditorZopimKey.commit();
                                    }
                                    // Sales representative is saved under
                                    // enable_salesrepresentative.
                                    if (appVersionVO.getSalesrepresentative() != null) {
                                        mEditorZopimKey.putString("enable_salesrepresentative", appVersionVO.getSalesrepresentative());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSalesrepresentative().equalsIgnoreCase("") && !appVersionVO.getSalesrepresentative().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("enable_salesrepresentative", appVersionVO.getSalesrepresentative());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("enable_salesrepresentative", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getHelpus() != null) {
                                        mEditorZopimKey.putString("enable_helpus", appVersionVO.getHelpus());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("enable_helpus", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getResaleid() != null) {
                                        mEditorZopimKey.putString("enable_resaleid", appVersionVO.getResaleid());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("enable_resaleid", "");
                                        mEditorZopimKey.commit();
                                    }
                                    // The resale certificate value goes to the third page map
                                    // under enable_resaleidcertificate when enabled.
                                    if (appVersionVO.getResalecertificate() != null) {
                                        mEditorZopimKey.putString("enable_resaleidcertificate", appVersionVO.getResalecertificate());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getResalecertificate().equalsIgnoreCase("") && !appVersionVO.getResalecertificate().equalsIgnoreCase("0")) {
                                            Tags.mGlobalThirdPage.put("enable_resaleidcertificate", appVersionVO.getResalecertificate());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("enable_resaleidcertificate", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // The SKU value is stored with null mapped to empty, while the
                                    // global flag below is judged on its own.
                                    if (appVersionVO.getSkuenable() != null) {
                                        mEditorZopimKey.putString("skuenabled", appVersionVO.getSkuenable());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("skuenabled", "");
                                        mEditorZopimKey.commit();
                                    }

                                    // Any non-empty SKU value turns the flag on, including 0,
                                    // unlike most flags here; only empty or null turns it off.
                                    if (appVersionVO.getSkuenable() != null) {
                                        if (appVersionVO.getSkuenable().equalsIgnoreCase("")) {
                                            Tags.bln_SKU_ENABLE = false;
                                        } else {
                                            Tags.bln_SKU_ENABLE = true;
                                        }
                                    } else {
                                        Tags.bln_SKU_ENABLE = false;
                                    }

                                    // The stored SKU label and the global one differ on empty
                                    // input: the preference gets Item # only for null, while Tags
                                    // gets Item # for null or empty.
                                    if (appVersionVO.getSkuname() != null) {
                                        mEditorZopimKey.putString("skuname", appVersionVO.getSkuname());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("skuname", "Item #");
                                        mEditorZopimKey.commit();
                                    }
                                    // Example: an empty label stores empty in the preference but
                                    // sets Tags.str_SKUNameBackend to Item #.
                                    if (appVersionVO.getSkuname() != null) {
                                        if (!appVersionVO.getSkuname().equalsIgnoreCase("")) {
                                            Tags.str_SKUNameBackend = appVersionVO.getSkuname();
                                        } else {
                                            Tags.str_SKUNameBackend = "Item #";
                                        }
                                    } else {
                                        Tags.str_SKUNameBackend = "Item #";
                                    }


                                    // Pancard goes to the second page map, AgentName and
                                    // AgentMobNo to the fourth, and AgentPancardChoose to the
                                    // third, each only when neither empty nor 0.
                                    if (appVersionVO.getPancard() != null) {
                                        mEditorZopimKey.putString("Pancard", appVersionVO.getPancard());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getPancard().equalsIgnoreCase("") && !appVersionVO.getPancard().equalsIgnoreCase("0")) {
                                            Tags.mGlobalSecondPage.put("Pancard", appVersionVO.getPancard());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("Pancard", "");
                                        mEditorZopimKey.commit();
                                    }
                                    // The require keys, including the one spelled AgentNameRequre,
                                    // are only stored; code reading them must use these exact key
                                    // names.
                                    if (appVersionVO.getPancardRequire() != null) {
                                        mEditorZopimKey.putString("PancardRequire", appVersionVO.getPancardRequire());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("PancardRequire", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignupAgentName() != null) {
                                        mEditorZopimKey.putString("AgentName", appVersionVO.getSignupAgentName());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignupAgentName().equalsIgnoreCase("") && !appVersionVO.getSignupAgentName().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("AgentName", appVersionVO.getSignupAgentName());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("AgentName", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignupAgentNameRequire() != null) {
                                        mEditorZopimKey.putString("AgentNameRequre", appVersionVO.getSignupAgentNameRequire());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("AgentNameRequre", "");
                                        mEditorZopimKey.commit();
                                    }

                                    if (appVersionVO.getSignupAgentMobileNo() != null) {
                                        mEditorZopimKey.putString("AgentMobNo", appVersionVO.getSignupAgentMobileNo());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignupAgentMobileNo().equalsIgnoreCase("") && !appVersionVO.getSignupAgentMobileNo().equalsIgnoreCase("0")) {
                                            Tags.mGlobalFourthPage.put("AgentMobNo", appVersionVO.getSignupAgentMobileNo());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("AgentMobNo", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignupAgentMobileNoRequire() != null) {
                                        mEditorZopimKey.putString("AgentMobNoRequire", appVersionVO.getSignupAgentMobileNoRequire());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("AgentMobNoRequire", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignupPancardChoose() != null) {
                                        mEditorZopimKey.putString("AgentPancardChoose", appVersionVO.getSignupPancardChoose());
                                        mEditorZopimKey.commit();
                                        if (!appVersionVO.getSignupPancardChoose().equalsIgnoreCase("") && !appVersionVO.getSignupPancardChoose().equalsIgnoreCase("0")) {
                                            Tags.mGlobalThirdPage.put("AgentPancardChoose", appVersionVO.getSignupPancardChoose());
                                        }
                                    } else {
                                        mEditorZopimKey.putString("AgentPancardChoose", "");
                                        mEditorZopimKey.commit();
                                    }
                                    if (appVersionVO.getSignupPancardChooseRequire() != null) {
                                        mEditorZopimKey.putString("AgentPancardChooseRequire", appVersionVO.getSignupPancardChooseRequire());
                                        mEditorZopimKey.commit();
                                    } else {
                                        mEditorZopimKey.putString("AgentPancardChooseRequire", "");
                                        mEditorZopimKey.commit();
                                    }


                                    // Auto logout goes to its own file under AutoLogout, null
                                    // mapped to empty.
                                    if (appVersionVO.getAppAutoLogout() != null) {
                                        mEditorAutoLogout.putString("AutoLogout", appVersionVO.getAppAutoLogout());
                                        mEditorAutoLogout.commit();
                                    } else {
                                        mEditorAutoLogout.putString("AutoLogout", "");
                                        mEditorAutoLogout.commit();
                                    }

                                    // Red offer, price, comment, chat and category image values
                                    // each go to their dedicated file under a fixed key, null
                                    // mapped to empty.
                                    if (appVersionVO.getRedPriceHideOffer() != null) {
                                        mEditorHideRedOffer.putString("HideRedOffer", appVersionVO.getRedPriceHideOffer());
                                        mEditorHideRedOffer.commit();
                                    } else {
                                        mEditorHideRedOffer.putString("HideRedOffer", "");
                                        mEditorHideRedOffer.commit();
                                    }

                                    if (appVersionVO.getShowWSPPrice() != null) {
                                        mEditorHidePrice.putString("HidePrice", appVersionVO.getShowWSPPrice());
                                        mEditorHidePrice.commit();
                                    } else {
                                        mEditorHidePrice.putString("HidePrice", "");
                                        mEditorHidePrice.commit();
                                    }

                                    // Price label: a usable value gets a colon and a space
                                    // appended, so MRP becomes MRP: ; null, empty or the literal
                                    // text null leave the label empty.
                                    if (appVersionVO.getMainPrice_Text() != null) {
                                        if (!appVersionVO.getMainPrice_Text().equalsIgnoreCase("") && !appVersionVO.getMainPrice_Text().equalsIgnoreCase("null") && !appVersionVO.getMainPrice_Text().isEmpty()) {
                                            Tags.PRICE_MRP = appVersionVO.getMainPrice_Text() + ": ";
                                        } else {
                                            Tags.PRICE_MRP = "";
                                        }
                                    } else {
                                        Tags.PRICE_MRP = "";
                                    }

                                    // Same rule for the wholesale price label.
                                    if (appVersionVO.getWSPPrice_Text() != null) {
                                        if (!appVersionVO.getWSPPrice_Text().equalsIgnoreCase("") && !appVersionVO.getWSPPrice_Text().equalsIgnoreCase("null") && !appVersionVO.getWSPPrice_Text().isEmpty()) {
                                            Tags.PRICE_WSP = appVersionVO.getWSPPrice_Text() + ": ";
                                        } else {
                                            Tags.PRICE_WSP = "";
                                        }
                                    } else {
                                        Tags.PRICE_WSP = "";
                                    }

                                    // Stored under HidePaymentComment in the comment file.
                                    if (appVersionVO.getHideCommentBox() != null) {
                                        mEditorHideComment.putString("HidePaymentComment", appVersionVO.getHideCommentBox());
                                        mEditorHideComment.commit();
                                    } else {
                                        mEditorHideComment.putString("HidePaymentComment", "");
                                        mEditorHideComment.commit();
                                    }

                                    if (appVersionVO.getHideChatBox_HomePage() != null) {
                                        mEditorHideChatHomePage.putString("HideChatHomePage", appVersionVO.getHideChatBox_HomePage());
                                        mEditorHideChatHomePage.commit();
                                    } else {
                                        mEditorHideChatHomePage.putString("HideChatHomePage", "");
                                        mEditorHideChatHomePage.commit();
                                    }

                                    if (appVersionVO.getShowCategoryImage() != null) {
                                        mEditorShowCategoryImage.putString("ShowCategoryImage", appVersionVO.getShowCategoryImage());
                                        mEditorShowCategoryImage.commit();
                                    } else {
                                        mEditorShowCategoryImage.putString("ShowCategoryImage", "");
                                        mEditorShowCategoryImage.commit();
                                    }
                                    // Inverted flag: an enabled barcode search value, neither
                                    // empty nor 0, sets bln_RemoveBarcodeImage to false; empty, 0
                                    // or null set it to true.
                                    if (appVersionVO.getEnableBarcodeSearchPage() != null) {
                                        if (!appVersionVO.getEnableBarcodeSearchPage().equalsIgnoreCase("") && !appVersionVO.getEnableBarcodeSearchPage().equalsIgnoreCase("0")) {
                                            Tags.bln_RemoveBarcodeImage = false;
                                        } else {
                                            Tags.bln_RemoveBarcodeImage = true;
                                        }
                                    } else {
                                        Tags.bln_RemoveBarcodeImage = true;
                                    }
                                    // Pattern for most Tags flags below: true when the value is
                                    // neither empty nor 0, false for empty, 0 or null.
                                    if (appVersionVO.getIncreaseGridviewCellSize() != null) {
                                        if (!appVersionVO.getIncreaseGridviewCellSize().equalsIgnoreCase("") && !appVersionVO.getIncreaseGridviewCellSize().equalsIgnoreCase("0")) {
                                            Tags.Gridview_ImageSize_Increase = true;
                                        } else {
                                            Tags.Gridview_ImageSize_Increase = false;
                                        }
                                    } else {
                                        Tags.Gridview_ImageSize_Increase = false;
                                    }

                                    // Share-with-other-options follows the plain pattern.
                                    if (appVersionVO.getShow_ShareWith_Other_Options() != null) {
                                        if (!appVersionVO.getShow_ShareWith_Other_Options().equalsIgnoreCase("") && !appVersionVO.getShow_ShareWith_Other_Options().equalsIgnoreCase("0")) {
                                            Tags.bln_Share_With_Other_Options = true;
                                        } else {
                                            Tags.bln_Share_With_Other_Options = false;
                                        }
                                    } else {
                                        Tags.bln_Share_With_Other_Options = false;
                                    }

                                    // Inverted: an enabled share-with-discount value makes
                                    // bln_Share_Price_Discount false, while empty, 0 or null make
                                    // it true.
                                    if (appVersionVO.getShare_Price_With_Discount() != null) {
                                        if (!appVersionVO.getShare_Price_With_Discount().equalsIgnoreCase("") && !appVersionVO.getShare_Price_With_Discount().equalsIgnoreCase("0")) {
                                            Tags.bln_Share_Price_Discount = false;
                                        } else {
                                            Tags.bln_Share_Price_Discount = true;
                                        }
                                    } else {
                                        Tags.bln_Share_Price_Discount = true;
                                    }


                                    // Inverted the same way for the without-discount percentage
                                    // flag.
                                    if (appVersionVO.getShare_Price_Without_Discount_Price() != null) {
                                        if (!appVersionVO.getShare_Price_Without_Discount_Price().equalsIgnoreCase("") && !appVersionVO.getShare_Price_Without_Discount_Price().equalsIgnoreCase("0")) {
                                            Tags.bln_Share_Without_Discount_Perecentage = false;
                                        } else {
                                            Tags.bln_Share_Without_Discount_Perecentage = true;
                                        }
                                    } else {
                                        Tags.bln_Share_Without_Discount_Perecentage = true;
                                    }

                                    // Same-as-billing-address flag follows the plain pattern.
                                    if (appVersionVO.getSameAsBillingAddress() != null) {
                                        if (!appVersionVO.getSameAsBillingAddress().equalsIgnoreCase("") && !appVersionVO.getSameAsBillingAddress().equalsIgnoreCase("0")) {
                                            Tags.bln_SameAs_Billing_Address = true;
                                        } else {
                                            Tags.bln_SameAs_Billing_Address = false;
                                        }
                                    } else {
                                        Tags.bln_SameAs_Billing_Address = false;
                                    }

                                    // GST-on-all-pages flag follows the plain pattern.
                                    if (appVersionVO.getShow_GST_AllPages() != null) {
                                        if (!appVersionVO.getShow_GST_AllPages().equalsIgnoreCase("") && !appVersionVO.getShow_GST_AllPages().equalsIgnoreCase("0")) {
                                            Tags.bln_GSTINAllPages = true;
                                        } else {
                                            Tags.bln_GSTINAllPages = false;
                                        }
                                    } else {
                                        Tags.bln_GSTINAllPages = false;
                                    }

                                    // One server value sets eight display flags together: all true
                                    // when the value is neither empty nor 0, all false otherwise,
                                    // so none of them can be switched on its own from this
                                    // response.
                                    if (appVersionVO.getTamboli_Behaviour() != null) {
                                        if (!appVersionVO.getTamboli_Behaviour().equalsIgnoreCase("") && !appVersionVO.getTamboli_Behaviour().equalsIgnoreCase("0")) {
                                            Tags.bln_Spinner_NameOnly = true;
                                            Tags.bln_Spinner_WithColor = true;
                                            Tags.bln_SpinnerSelection_PriceComeToMain = true;
                                            Tags.TAG_ONLY_PRICE = true;
                                            Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = true;
                                            Tags.TAG_PRICE_DISPLAY_ANOTHER_USER = true;
                                            Tags.bln_OutOfStockDisplayToAllPage = true;
                                            Tags.bln_InStockQtyDisplay = true;

                                        } else {
                                            Tags.bln_Spinner_NameOnly = false;
                                            Tags.bln_Spinner_WithColor = false;
                                            Tags.bln_SpinnerSelection_PriceComeToMain = false;
                                            Tags.TAG_ONLY_PRICE = false;
                                            Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
                                            Tags.TAG_PRICE_DISPLAY_ANOTHER_USER = false;
                                            Tags.bln_OutOfStockDisplayToAllPage = false;
                                            Tags.bln_InStockQtyDisplay = false;
                                        }
                                    } else {
                                        Tags.bln_Spinner_NameOnly = false;
                                        Tags.bln_Spinner_WithColor = false;
                                        Tags.bln_SpinnerSelection_PriceComeToMain = false;
                                        Tags.TAG_ONLY_PRICE = false;
                                        Tags.TAG_ONLY_PRICE_CARTPAGE_REVIEWPAGE = false;
                                        Tags.TAG_PRICE_DISPLAY_ANOTHER_USER = false;
                                        Tags.bln_OutOfStockDisplayToAllPage = false;
                                        Tags.bln_InStockQtyDisplay = false;
                                    }

                                    if (appVersionVO.getShowSpinner_Varient() != null) {
                                        if (!appVersionVO.getShowSpinner_Varient().equalsIgnoreCase("") && !appVersionVO.getShowSpinner_Varient().equalsIgnoreCase("0")) {
                                            Tags.Spinner_Needed_ProductListingPage_EachRow = true;
                                            Tags.ShowWarient_Options = true;
                                        } else {
                                            Tags.Spinner_Needed_ProductListingPage_EachRow = false;
                                            Tags.ShowWarient_Options = false;
                                        }
                                    } else {
                                        Tags.Spinner_Needed_ProductListingPage_EachRow = false;
                                        Tags.ShowWarient_Options = false;
                                    }

                                    // Variant spinners stay off regardless of the server flag above
                                    Tags.Spinner_Needed_ProductListingPage_EachRow = false;
                                    Tags.ShowWarient_Options = false;

                                    // Category and sub-category on the listing page switch
                                    // together from one value.
                                    if (appVersionVO.getShowCategoryInProductListingPage() != null) {
                                        if (!appVersionVO.getShowCategoryInProductListingPage().equalsIgnoreCase("") && !appVersionVO.getShowCategoryInProductListingPage().equalsIgnoreCase("0")) {
                                            Tags.CategoryNeeded_OnProductListingPage = true;
                                            Tags.SUB_Category_Needed_OnProductListingPage = true;
                                        } else {
                                            Tags.CategoryNeeded_OnProductListingPage = false;
                                            Tags.SUB_Category_Needed_OnProductListingPage = false;
                                        }
                                    } else {
                                        Tags.CategoryNeeded_OnProductListingPage = false;
                                        Tags.SUB_Category_Needed_OnProductListingPage = false;
                                    }

                                    // Decimal point flag follows the plain pattern; the inner null
                                    // test repeats the outer one.
                                    if (appVersionVO.getShowdecimalformate() != null) {
                                        if (appVersionVO.getShowdecimalformate() != null) {
                                            if (!appVersionVO.getShowdecimalformate().equalsIgnoreCase("") && !appVersionVO.getShowdecimalformate().equalsIgnoreCase("0")) {
                                                Tags.bln_DecimalPointShow = true;
                                            } else {
                                                Tags.bln_DecimalPointShow = false;
                                            }
                                        } else {
                                            Tags.bln_DecimalPointShow = false;
                                        }
                                    } else {
                                        Tags.bln_DecimalPointShow = false;
                                    }

                                    // Only the exact text 1, in any case, turns total saving off;
                                    // every other non-null value, empty and 0 included, turns it
                                    // on, while null turns it off. So 1 gives false, 0 gives true
                                    // and null gives false.
                                    if (appVersionVO.getTotalSavingCheckout() != null) {
                                        if (appVersionVO.getTotalSavingCheckout().equalsIgnoreCase("1")) {
                                            Tags.bln_TotalSaving = false;
                                        } else {
                                            Tags.bln_TotalSaving = true;
                                        }
                                    } else {
                                        Tags.bln_TotalSaving = false;
                                    }

                                    // Required-signup-field flag follows the plain pattern.
                                    if (appVersionVO.getRequiredFieldSignup() != null) {
                                        if (!appVersionVO.getRequiredFieldSignup().equalsIgnoreCase("") && !appVersionVO.getRequiredFieldSignup().equalsIgnoreCase("0")) {
                                            Tags.bln_RequiredFieldSignup = true;
                                        } else {
                                            Tags.bln_RequiredFieldSignup = false;
                                        }
                                    } else {
                                        Tags.bln_RequiredFieldSignup = false;
                                    }

                                    // Order-cancel comment flag follows the plain pattern.
                                    if (appVersionVO.getRequredOrderCancel() != null) {
                                        if (!appVersionVO.getRequredOrderCancel().equalsIgnoreCase("") && !appVersionVO.getRequredOrderCancel().equalsIgnoreCase("0")) {
                                            Tags.bln_OrderCancelComment = true;
                                        } else {
                                            Tags.bln_OrderCancelComment = false;
                                        }
                                    } else {
                                        Tags.bln_OrderCancelComment = false;
                                    }

                                    // Wallet withdraw date and, below, minimum wallet amount are
                                    // copied as raw text; null becomes empty.
                                    if (appVersionVO.getWallet_WithdrawDate() != null) {
                                        Tags.str_Wallet_Date = appVersionVO.getWallet_WithdrawDate();

                                    } else {
                                        Tags.str_Wallet_Date = "";
                                    }

                                    // Inverted: an enabled stock minimum-order value sets
                                    // MinSTOCKOrder to false; empty, 0 or null set it to true.
                                    if (appVersionVO.getStock_MinOrder() != null) {
                                        if (!appVersionVO.getStock_MinOrder().equalsIgnoreCase("") && !appVersionVO.getStock_MinOrder().equalsIgnoreCase("0")) {
                                            Tags.MinSTOCKOrder = false;
                                        } else {
                                            Tags.MinSTOCKOrder = true;
                                        }
                                    } else {
                                        Tags.MinSTOCKOrder = true;
                                    }

                                    // Aadhar flag follows the plain pattern; nothing is stored in
                                    // preferences for it.
                                    if (appVersionVO.getSignupAadharNo() != null) {
                                        if (!appVersionVO.getSignupAadharNo().equalsIgnoreCase("") && !appVersionVO.getSignupAadharNo().equalsIgnoreCase("0")) {
                                            Tags.bln_AadharCard = true;
                                        } else {
                                            Tags.bln_AadharCard = false;
                                        }
                                    } else {
                                        Tags.bln_AadharCard = false;
                                    }


                                    // Multiple-message flag follows the plain pattern.
                                    if (appVersionVO.getShowFashionMsgMultiple() != null) {
                                        if (!appVersionVO.getShowFashionMsgMultiple().equalsIgnoreCase("") && !appVersionVO.getShowFashionMsgMultiple().equalsIgnoreCase("0")) {
                                            Tags.ShowAnoraFashionMultiple = true;
                                        } else {
                                            Tags.ShowAnoraFashionMultiple = false;
                                        }
                                    } else {
                                        Tags.ShowAnoraFashionMultiple = false;
                                    }


                                    // When enabled, the value is also put in the third page map
                                    // under IsCredit, exactly when the flag becomes true.
                                    if (appVersionVO.getSignupIsCreditRequire() != null) {
                                        if (!appVersionVO.getSignupIsCreditRequire().equalsIgnoreCase("") && !appVersionVO.getSignupIsCreditRequire().equalsIgnoreCase("0")) {
                                            Tags.bln_IsCreditRequired = true;
                                            if (!appVersionVO.getSignupIsCreditRequire().equalsIgnoreCase("") && !appVersionVO.getSignupIsCreditRequire().equalsIgnoreCase("0")) {
                                                Tags.mGlobalThirdPage.put("IsCredit", appVersionVO.getSignupIsCreditRequire());
                                            }
                                        } else {
                                            Tags.bln_IsCreditRequired = false;
                                        }
                                    } else {
                                        Tags.bln_IsCreditRequired = false;
                                    }

                                    // Minimum wallet amount is kept as text, with no numeric
                                    // check.
                                    if (appVersionVO.getMin_Wallet_Amount() != null) {
                                        Tags.str_Wallet_Min_Amount = appVersionVO.getMin_Wallet_Amount();
                                    } else {
                                        Tags.str_Wallet_Min_Amount = "";
                                    }

                                    // Both getters must be non-null; then either value being
                                    // neither empty nor 0 sets the flag. City 1 with zone 0 gives
                                    // true; city null with zone 1 gives false because the null
                                    // check fails first.
                                    if (appVersionVO.getAlmanaFlagCity() != null && appVersionVO.getAlmanaFlagZone() != null) {
                                        if (!appVersionVO.getAlmanaFlagCity().equalsIgnoreCase("") && !appVersionVO.getAlmanaFlagCity().equalsIgnoreCase("0")
                                                || !appVersionVO.getAlmanaFlagZone().equalsIgnoreCase("") && !appVersionVO.getAlmanaFlagZone().equalsIgnoreCase("0")) {
                                            Tags.bln_AlmanaValue = true;
                                        } else {
                                            Tags.bln_AlmanaValue = false;
                                        }
                                    } else {
                                        Tags.bln_AlmanaValue = false;
                                    }


                                    // When enabled, the raw country value is also copied to
                                    // Tags.str_AllCountry; otherwise it is cleared.
                                    if (appVersionVO.getCountryOnlyDisplay() != null && appVersionVO.getCountryOnlyDisplay() != null) {
                                        if (!appVersionVO.getCountryOnlyDisplay().equalsIgnoreCase("") && !appVersionVO.getCountryOnlyDisplay().equalsIgnoreCase("0")) {
                                            Tags.bln_CountryValue = true;
                                            Tags.str_AllCountry = appVersionVO.getCountryOnlyDisplay();
                                        } else {
                                            Tags.bln_CountryValue = false;
                                            Tags.str_AllCountry = "";
                                        }
                                    } else {
                                        Tags.bln_CountryValue = false;
                                        Tags.str_AllCountry = "";
                                    }


                                    // State display on the add-address screen follows the plain
                                    // pattern.
                                    if (appVersionVO.getAddaddress_State_Show() != null && appVersionVO.getAddaddress_State_Show() != null) {
                                        if (!appVersionVO.getAddaddress_State_Show().equalsIgnoreCase("") && !appVersionVO.getAddaddress_State_Show().equalsIgnoreCase("0")) {
                                            Tags.bln_AddAddress_StateShow = true;
                                        } else {
                                            Tags.bln_AddAddress_StateShow = false;
                                        }
                                    } else {
                                        Tags.bln_AddAddress_StateShow = false;
                                    }

                                    // Any non-empty default state is copied, 0 included; empty or
                                    // null clear it.
                                    if (appVersionVO.getAddAddress_State_Default() != null && appVersionVO.getAddAddress_State_Default() != null) {
                                        if (!appVersionVO.getAddAddress_State_Default().equalsIgnoreCase("")) {
                                            Tags.str_ByDefault_State = appVersionVO.getAddAddress_State_Default();
                                        } else {
                                            Tags.str_ByDefault_State = "";
                                        }
                                    } else {
                                        Tags.str_ByDefault_State = "";
                                    }

                                    // The flag comes from one getter and the message from another;
                                    // the message is copied as given, null included, when the flag
                                    // is on.
                                    if (appVersionVO.getShow_ReturnPolicy_ProductDetails() != null && appVersionVO.getShow_ReturnPolicy_ProductDetails() != null) {
                                        if (!appVersionVO.getShow_ReturnPolicy_ProductDetails().equalsIgnoreCase("") && !appVersionVO.getShow_ReturnPolicy_ProductDetails().equalsIgnoreCase("0")) {
                                            Tags.bln_AlmanaReturnpolicyPD = true;
                                            Tags.str_AlmanaReturnpolicyPD = appVersionVO.getShow_ReturnPolicyMsg_ProductDetails();
                                        } else {
                                            Tags.bln_AlmanaReturnpolicyPD = false;
                                            Tags.str_AlmanaReturnpolicyPD = "";
                                        }
                                    } else {
                                        Tags.bln_AlmanaReturnpolicyPD = false;
                                        Tags.str_AlmanaReturnpolicyPD = "";
                                    }

                                    // Pickup flag and message follow the same split as the return
                                    // policy above.
                                    if (appVersionVO.getShow_Pickup_ProductDetails() != null && appVersionVO.getShow_Pickup_ProductDetails() != null) {
                                        if (!appVersionVO.getShow_Pickup_ProductDetails().equalsIgnoreCase("") && !appVersionVO.getShow_Pickup_ProductDetails().equalsIgnoreCase("0")) {
                                            Tags.bln_AlmanaPickupPD = true;
                                            Tags.str_AlmanaPickupPD = appVersionVO.getShow_PickupMsg_MsgProductDetails();
                                        } else {
                                            Tags.bln_AlmanaPickupPD = false;
                                            Tags.str_AlmanaPickupPD = "";
                                        }
                                    } else {
                                        Tags.bln_AlmanaPickupPD = false;
                                        Tags.str_AlmanaPickupPD = "";
                                    }
                                    // Chat flag follows the plain pattern and gates the number
                                    // below.
                                    if (appVersionVO.getWatsappChat() != null) {
                                        if (!appVersionVO.getWatsappChat().equalsIgnoreCase("") && !appVersionVO.getWatsappChat().equalsIgnoreCase("0")) {
                                            Tags.bln_WatsappChat = true;
                                        } else {
                                            Tags.bln_WatsappChat = false;
                                        }
                                    } else {
                                        Tags.bln_WatsappChat = false;
                                    }
                                    // The chat number is copied only when the chat flag has just
                                    // been set true; otherwise Tags.str_WatsappChatNo keeps
                                    // whatever it held before this response.
                                    if (appVersionVO.getWatsappChatNo() != null) {
                                        if (Tags.bln_WatsappChat) {
                                            Tags.str_WatsappChatNo = appVersionVO.getWatsappChatNo();
                                        }
                                    }

                                    // Decides the multi-store path: it controls whether the store
                                    // list is saved near the end and whether runOnUIThread goes
                                    // through Store_DefaultValue.
                                    if (appVersionVO.getMultoStore() != null) {
                                        if (!appVersionVO.getMultoStore().equalsIgnoreCase("") && !appVersionVO.getMultoStore().equalsIgnoreCase("0")) {
                                            Tags.bln_TwoStoreNeeded = true;
                                        } else {
                                            Tags.bln_TwoStoreNeeded = false;
                                        }
                                    } else {
                                        Tags.bln_TwoStoreNeeded = false;
                                    }

                                    // Country code is copied as given; empty or null clear it.
                                    if (appVersionVO.getMultiStoreCountry() != null) {
                                        if (appVersionVO.getMultiStoreCountry().equalsIgnoreCase("")) {
                                            Tags.str_CountryCodeWithIPBased = "";
                                        } else {
                                            Tags.str_CountryCodeWithIPBased = appVersionVO.getMultiStoreCountry();
                                        }
                                    } else {
                                        Tags.str_CountryCodeWithIPBased = "";
                                    }

                                    // Load-category-every-time flag follows the plain pattern.
                                    if (appVersionVO.getLoadCategoryEveryTime() != null) {
                                        if (!appVersionVO.getLoadCategoryEveryTime().equalsIgnoreCase("") && !appVersionVO.getLoadCategoryEveryTime().equalsIgnoreCase("0")) {
                                            Tags.bln_GetCategoryAllTime = true;
                                        } else {
                                            Tags.bln_GetCategoryAllTime = false;
                                        }
                                    } else {
                                        Tags.bln_GetCategoryAllTime = false;
                                    }

                                    // Inverted: an enabled zip code value sets
                                    // bln_ZipcodeProductDetails to false; empty, 0 or null set it
                                    // to true.
                                    if (appVersionVO.getShowZipCodeProductDetails() != null) {
                                        if (!appVersionVO.getShowZipCodeProductDetails().equalsIgnoreCase("0") && !appVersionVO.getShowZipCodeProductDetails().equalsIgnoreCase("")) {
                                            Tags.bln_ZipcodeProductDetails = false;
                                        } else {
                                            Tags.bln_ZipcodeProductDetails = true;
                                        }
                                    } else {
                                        Tags.bln_ZipcodeProductDetails = true;
                                    }

                                    // Inverted the same way for the returnable-order flag on the
                                    // details page.
                                    if (appVersionVO.getShowOrderReturnable() != null) {
                                        if (!appVersionVO.getShowOrderReturnable().equalsIgnoreCase("") && !appVersionVO.getShowOrderReturnable().equalsIgnoreCase("0")) {
                                            Tags.bln_OrderReturnPolicy_ProductDetails = false;
                                        } else {
                                            Tags.bln_OrderReturnPolicy_ProductDetails = true;
                                        }
                                    } else {
                                        Tags.bln_OrderReturnPolicy_ProductDetails = true;
                                    }


                                    // Enlarged detail image flag follows the plain pattern.
                                    if (appVersionVO.getEnlarge_Image_ProductDetail() != null) {
                                        if (!appVersionVO.getEnlarge_Image_ProductDetail().equalsIgnoreCase("") && !appVersionVO.getEnlarge_Image_ProductDetail().equalsIgnoreCase("0")) {
                                            Tags.bln_Image_SIZE_Increase_InProductDetailsPage = true;
                                        } else {
                                            Tags.bln_Image_SIZE_Increase_InProductDetailsPage = false;
                                        }
                                    } else {
                                        Tags.bln_Image_SIZE_Increase_InProductDetailsPage = false;
                                    }

                                    // 0 is treated like empty here, so a filter text of 0 clears
                                    // Tags.str_Filter_Price_Text.
                                    if (appVersionVO.getFilterPriceText() != null) {
                                        if (!appVersionVO.getFilterPriceText().equalsIgnoreCase("") && !appVersionVO.getFilterPriceText().equalsIgnoreCase("0")) {
                                            Tags.str_Filter_Price_Text = appVersionVO.getFilterPriceText();
                                        } else {
                                            Tags.str_Filter_Price_Text = "";
                                        }
                                    } else {
                                        Tags.str_Filter_Price_Text = "";
                                    }

                                    // Feedback form after payment follows the plain pattern.
                                    if (appVersionVO.getFeedbackForm_AfterPayment() != null) {
                                        if (!appVersionVO.getFeedbackForm_AfterPayment().equalsIgnoreCase("") && !appVersionVO.getFeedbackForm_AfterPayment().equalsIgnoreCase("0")) {
                                            Tags.bln_Feedback_Form_After_Payment_Success = true;
                                        } else {
                                            Tags.bln_Feedback_Form_After_Payment_Success = false;
                                        }
                                    } else {
                                        Tags.bln_Feedback_Form_After_Payment_Success = false;
                                    }

                                    // Guest checkout and, below, virtual account flags follow the
                                    // plain pattern.
                                    if (appVersionVO.getEnableGuestCheckout() != null) {
                                        if (!appVersionVO.getEnableGuestCheckout().equalsIgnoreCase("") && !appVersionVO.getEnableGuestCheckout().equalsIgnoreCase("0")) {
                                            Tags.bln_GuestCheckout = true;
                                        } else {
                                            Tags.bln_GuestCheckout = false;
                                        }
                                    } else {
                                        Tags.bln_GuestCheckout = false;
                                    }
                                    if (appVersionVO.getCustomerVirtualAccount() != null) {
                                        if (!appVersionVO.getCustomerVirtualAccount().equalsIgnoreCase("") && !appVersionVO.getCustomerVirtualAccount().equalsIgnoreCase("0")) {
                                            Tags.bln_CustomerVirtualAccount = true;
                                        } else {
                                            Tags.bln_CustomerVirtualAccount = false;
                                        }
                                    } else {
                                        Tags.bln_CustomerVirtualAccount = false;
                                    }

                                    // Only-price on home and listing pages follows the plain
                                    // pattern.
                                    if (appVersionVO.getShow_only_Price_homePage_ListingPage() != null) {
                                        if (!appVersionVO.getShow_only_Price_homePage_ListingPage().equalsIgnoreCase("") && !appVersionVO.getShow_only_Price_homePage_ListingPage().equalsIgnoreCase("0")) {
                                            Tags.Show_only_Price_HomePage_ListingPage = true;
                                        } else {
                                            Tags.Show_only_Price_HomePage_ListingPage = false;
                                        }
                                    } else {
                                        Tags.Show_only_Price_HomePage_ListingPage = false;
                                    }
                                    // Inverted: an enabled strike value sets bln_STRIKE_ENABLE to
                                    // false; empty, 0 or null leave strike on.
                                    if (appVersionVO.getShow_StrikeOnHomePage_LisitngPage() != null) {
                                        if (!appVersionVO.getShow_StrikeOnHomePage_LisitngPage().equalsIgnoreCase("") && !appVersionVO.getShow_StrikeOnHomePage_LisitngPage().equalsIgnoreCase("0")) {
                                            Tags.bln_STRIKE_ENABLE = false;
                                        } else {
                                            Tags.bln_STRIKE_ENABLE = true;
                                        }
                                    } else {
                                        Tags.bln_STRIKE_ENABLE = true;
                                    }
                                    // MRP-first on home and listing pages follows the plain
                                    // pattern.
                                    if (appVersionVO.getShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE() != null) {
                                        if (!appVersionVO.getShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE().equalsIgnoreCase("") && !appVersionVO.getShow_MRP_FIRST_HOMEPAGE_LISTINGPAGE().equalsIgnoreCase("0")) {
                                            Tags.bln_FirstDisplayMRP = true;
                                        } else {
                                            Tags.bln_FirstDisplayMRP = false;
                                        }
                                    } else {
                                        Tags.bln_FirstDisplayMRP = false;
                                    }
                                    // Inverted: an enabled hide-discount value sets
                                    // bln_HideRED_Discount_InProductDetailsPage to false, and
                                    // otherwise true.
                                    if (appVersionVO.getHideDiscount_InProductDetailsPage() != null) {
                                        if (!appVersionVO.getHideDiscount_InProductDetailsPage().equalsIgnoreCase("") && !appVersionVO.getHideDiscount_InProductDetailsPage().equalsIgnoreCase("0")) {
                                            Tags.bln_HideRED_Discount_InProductDetailsPage = false;
                                        } else {
                                            Tags.bln_HideRED_Discount_InProductDetailsPage = true;
                                        }
                                    } else {
                                        Tags.bln_HideRED_Discount_InProductDetailsPage = true;
                                    }

                                    // Only-price on the details page follows the plain pattern.
                                    if (appVersionVO.getShowOnlyPrice_DetailsPage() != null) {
                                        if (!appVersionVO.getShowOnlyPrice_DetailsPage().equalsIgnoreCase("") && !appVersionVO.getShowOnlyPrice_DetailsPage().equalsIgnoreCase("0")) {
                                            Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE = true;
                                        } else {
                                            Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE = false;
                                        }
                                    } else {
                                        Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE = false;
                                    }

                                    // Original-price-first on the details page follows the plain
                                    // pattern.
                                    if (appVersionVO.getShowMRP_First_DetailsPage() != null) {
                                        if (!appVersionVO.getShowMRP_First_DetailsPage().equalsIgnoreCase("") && !appVersionVO.getShowMRP_First_DetailsPage().equalsIgnoreCase("0")) {
                                            Tags.bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE = true;
                                        } else {
                                            Tags.bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE = false;
                                        }
                                    } else {
                                        Tags.bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE = false;
                                    }


                                    // Inverted like the listing-page strike flag, but for the
                                    // product details page.
                                    if (appVersionVO.getShow_Strike_MRP_DetailsPage() != null) {
                                        if (!appVersionVO.getShow_Strike_MRP_DetailsPage().equalsIgnoreCase("") && !appVersionVO.getShow_Strike_MRP_DetailsPage().equalsIgnoreCase("0")) {
                                            Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE = false;
                                        } else {
                                            Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE = true;
                                        }
                                    } else {
                                        Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE = true;
                                    }

                                    // Extra register fields arrive as one string split on a comma
                                    // followed by a space: a, b, c gives three tags, while a,b
                                    // without the space stays one tag. The tag list is rebuilt
                                    // only when enabled; when disabled only the flag and string
                                    // are cleared, so a list from an earlier pass stays.
                                    if (appVersionVO.getRegisterExtraField() != null) {
                                        if (!appVersionVO.getRegisterExtraField().equalsIgnoreCase("") && !appVersionVO.getRegisterExtraField().equalsIgnoreCase("0")) {
                                            Tags.bln_ExtraField = true;
                                            Tags.str_RegisterExtraField = appVersionVO.getRegisterExtraField();
                                            // Arrays.asList is wrapped in a new ArrayList so the
                                            // items form an independent list.
                                            ArrayList<String> items = new ArrayList<String>(Arrays.asList(Tags.str_RegisterExtraField.split(", ")));
                                            Tags.arl_NewFiledTag = new ArrayList<>();
                                            for (int i = 0; i < items.size(); i++) {
                                                Tags.arl_NewFiledTag.add(items.get(i).toString());
                                            }
                                        } else {
                                            Tags.bln_ExtraField = false;
                                            Tags.str_RegisterExtraField = "";
                                        }
                                    } else {
                                        Tags.bln_ExtraField = false;
                                        Tags.str_RegisterExtraField = "";
                                    }

                                    // Variant list on the details page follows the plain pattern.
                                    if (appVersionVO.getProductDetails_Varient() != null) {
                                        if (!appVersionVO.getProductDetails_Varient().equalsIgnoreCase("") && !appVersionVO.getProductDetails_Varient().equalsIgnoreCase("0")) {
                                            Tags.Listing_Varient_Product_DetailsPage = true;
                                        } else {
                                            Tags.Listing_Varient_Product_DetailsPage = false;
                                        }
                                    } else {
                                        Tags.Listing_Varient_Product_DetailsPage = false;
                                    }

                                    // Add-to-cart-at-zero flag follows the plain pattern.
                                    if (appVersionVO.getAdd_CART_WHEN_ZERO_SET() != null) {
                                        if (!appVersionVO.getAdd_CART_WHEN_ZERO_SET().equalsIgnoreCase("") && !appVersionVO.getAdd_CART_WHEN_ZERO_SET().equalsIgnoreCase("0")) {
                                            Tags.bln_CART_ZERO_Added_CART = true;
                                        } else {
                                            Tags.bln_CART_ZERO_Added_CART = false;
                                        }
                                    } else {
                                        Tags.bln_CART_ZERO_Added_CART = false;
                                    }

                                    // First and second variant package names are copied when
                                    // non-empty, 0 included.
                                    if (appVersionVO.getFirstVarientPackageList() != null) {
                                        if (!appVersionVO.getFirstVarientPackageList().equalsIgnoreCase("")) {
                                            Tags.FirstDisplayInDetailsPage = appVersionVO.getFirstVarientPackageList();
                                        } else {
                                            Tags.FirstDisplayInDetailsPage = "";
                                        }
                                    } else {
                                        Tags.FirstDisplayInDetailsPage = "";
                                    }

                                    if (appVersionVO.getSecondVarientPackageList() != null) {
                                        if (!appVersionVO.getSecondVarientPackageList().equalsIgnoreCase("")) {
                                            Tags.SecondDisplayInDetailsPage = appVersionVO.getSecondVarientPackageList();
                                        } else {
                                            Tags.SecondDisplayInDetailsPage = "";
                                        }
                                    } else {
                                        Tags.SecondDisplayInDetailsPage = "";
                                    }

                                    // Inverted: an enabled disable-share value sets
                                    // bln_Disable_Share_HTML_DETAILS to false; empty, 0 or null
                                    // set it to true.
                                    if (appVersionVO.getDisbale_Share_HTML_Details() != null) {
                                        if (!appVersionVO.getDisbale_Share_HTML_Details().equalsIgnoreCase("") && !appVersionVO.getDisbale_Share_HTML_Details().equalsIgnoreCase("0")) {
                                            Tags.bln_Disable_Share_HTML_DETAILS = false;
                                        } else {
                                            Tags.bln_Disable_Share_HTML_DETAILS = true;
                                        }
                                    } else {
                                        Tags.bln_Disable_Share_HTML_DETAILS = true;
                                    }

                                    // Biometric login flag follows the plain pattern.
                                    if (appVersionVO.getBiometric_Login() != null) {
                                        if (!appVersionVO.getBiometric_Login().equalsIgnoreCase("") && !appVersionVO.getBiometric_Login().equalsIgnoreCase("0")) {
                                            Tags.bln_BioMetricLogin = true;
                                        } else {
                                            Tags.bln_BioMetricLogin = false;
                                        }
                                    } else {
                                        Tags.bln_BioMetricLogin = false;
                                    }

                                    // Webstore URL, product unit label and store name, email and
                                    // phone are copied when non-empty and cleared otherwise.
                                    if (appVersionVO.getCheckWebstoreURL() != null) {
                                        if (appVersionVO.getCheckWebstoreURL().equalsIgnoreCase("")) {
                                            Tags.WebstoreURL = "";
                                        } else {
                                            Tags.WebstoreURL = appVersionVO.getCheckWebstoreURL();
                                        }
                                    } else {
                                        Tags.WebstoreURL = "";
                                    }

                                    if (appVersionVO.getProductUnitDetailScreen() != null) {
                                        if (appVersionVO.getProductUnitDetailScreen().equalsIgnoreCase("")) {
                                            Tags.Productunit_Lable = "";
                                        } else {
                                            Tags.Productunit_Lable = appVersionVO.getProductUnitDetailScreen();
                                        }
                                    } else {
                                        Tags.Productunit_Lable = "";
                                    }

                                    // Inverted: an enabled update-cart value sets
                                    // bln_UpdateCartAPI to false; empty, 0 or null set it to true.
                                    if (appVersionVO.getUpdateCartAPIEverytime() != null) {
                                        if (!appVersionVO.getUpdateCartAPIEverytime().equalsIgnoreCase("") && !appVersionVO.getUpdateCartAPIEverytime().equalsIgnoreCase("0")) {
                                            Tags.bln_UpdateCartAPI = false;
                                        } else {
                                            Tags.bln_UpdateCartAPI = true;
                                        }
                                    } else {
                                        Tags.bln_UpdateCartAPI = true;
                                    }

                                    // Bypass-payment flag follows the plain pattern.
                                    if (appVersionVO.getCheckByPassPaymentMethod() != null) {
                                        if (!appVersionVO.getCheckByPassPaymentMethod().equalsIgnoreCase("") && !appVersionVO.getCheckByPassPaymentMethod().equalsIgnoreCase("0")) {
                                            Tags.bln_ByPassPaymentMethod = true;
                                        } else {
                                            Tags.bln_ByPassPaymentMethod = false;
                                        }
                                    } else {
                                        Tags.bln_ByPassPaymentMethod = false;
                                    }


                                    if (appVersionVO.getStoreName() != null) {
                                        if (appVersionVO.getStoreName().equalsIgnoreCase("")) {
                                            Tags.str_StoreName = "";
                                        } else {
                                            Tags.str_StoreName = appVersionVO.getStoreName();
                                        }
                                    } else {
                                        Tags.str_StoreName = "";
                                    }

                                    if (appVersionVO.getStoreEmail() != null) {
                                        if (appVersionVO.getStoreEmail().equalsIgnoreCase("")) {
                                            Tags.str_StoreEmail = "";
                                        } else {
                                            Tags.str_StoreEmail = appVersionVO.getStoreEmail();
                                        }
                                    } else {
                                        Tags.str_StoreEmail = "";
                                    }

                                    if (appVersionVO.getStorePhoneNo() != null) {
                                        if (appVersionVO.getStorePhoneNo().equalsIgnoreCase("")) {
                                            Tags.str_StorePhoneNo = "";
                                        } else {
                                            Tags.str_StorePhoneNo = appVersionVO.getStorePhoneNo();
                                        }
                                    } else {
                                        Tags.str_StorePhoneNo = "";
                                    }

                                    // The image size value defaults to the text 0 when empty or
                                    // null.
                                    if (appVersionVO.getImageSize_Difference() != null) {
                                        if (appVersionVO.getImageSize_Difference().equalsIgnoreCase("")) {
                                            Tags.str_ImageAllSizes = "0";
                                        } else {
                                            Tags.str_ImageAllSizes = appVersionVO.getImageSize_Difference();
                                        }
                                    } else {
                                        Tags.str_ImageAllSizes = "0";
                                    }

                                    // Quick checkout flag follows the plain pattern.
                                    if (appVersionVO.getQuickCheckoutFeature() != null) {
                                        if (!appVersionVO.getQuickCheckoutFeature().equalsIgnoreCase("") && !appVersionVO.getQuickCheckoutFeature().equalsIgnoreCase("0")) {
                                            Tags.bln_QuickCheckout_Feature = true;
                                        } else {
                                            Tags.bln_QuickCheckout_Feature = false;
                                        }
                                    } else {
                                        Tags.bln_QuickCheckout_Feature = false;
                                    }

                                    // Quick checkout button text and colours fall back to fixed
                                    // defaults, Buy Now with a #000000 background and #FFFFFF
                                    // text, when the value is empty or null.
                                    if (appVersionVO.getQuickcheckoutFeatureName() != null) {
                                        if (appVersionVO.getQuickcheckoutFeatureName().equalsIgnoreCase("")) {
                                            Tags.str_QuickCheckoutButton_Name = "Buy Now";
                                        } else {
                                            Tags.str_QuickCheckoutButton_Name = appVersionVO.getQuickcheckoutFeatureName();
                                        }
                                    } else {
                                        Tags.str_QuickCheckoutButton_Name = "Buy Now";
                                    }

                                    if (appVersionVO.getQuickCheckoutButtonBGColor() != null) {
                                        if (appVersionVO.getQuickCheckoutButtonBGColor().equalsIgnoreCase("")) {
                                            Tags.str_QuickCheckoutButtonbg_Color = "#000000";
                                        } else {
                                            Tags.str_QuickCheckoutButtonbg_Color = appVersionVO.getQuickCheckoutButtonBGColor();
                                        }
                                    } else {
                                        Tags.str_QuickCheckoutButtonbg_Color = "#000000";
                                    }

                                    if (appVersionVO.getQuickCheckoutTextColor() != null) {
                                        if (appVersionVO.getQuickCheckoutTextColor().equalsIgnoreCase("")) {
                                            Tags.str_QuickCheckoutText_Color = "#FFFFFF";
                                        } else {
                                            Tags.str_QuickCheckoutText_Color = appVersionVO.getQuickCheckoutTextColor();
                                        }
                                    } else {
                                        Tags.str_QuickCheckoutText_Color = "#FFFFFF";
                                    }

                                    // Quick checkout on the details page follows the plain
                                    // pattern.
                                    if (appVersionVO.getQuickCheckoutProductDetailsPage() != null) {
                                        if (!appVersionVO.getQuickCheckoutProductDetailsPage().equalsIgnoreCase("") && !appVersionVO.getQuickCheckoutProductDetailsPage().equalsIgnoreCase("0")) {
                                            Tags.bln_QuickCheckout_DetailsPage = true;
                                        } else {
                                            Tags.bln_QuickCheckout_DetailsPage = false;
                                        }
                                    } else {
                                        Tags.bln_QuickCheckout_DetailsPage = false;
                                    }

                                    // SKU per package list flag follows the plain pattern.
                                    if (appVersionVO.getSHowSKUConfigPackageListwise() != null) {
                                        if (!appVersionVO.getSHowSKUConfigPackageListwise().equalsIgnoreCase("") && !appVersionVO.getSHowSKUConfigPackageListwise().equalsIgnoreCase("0")) {
                                            Tags.bln_ShowSKU_PackageListWise = true;
                                        } else {
                                            Tags.bln_ShowSKU_PackageListWise = false;
                                        }
                                    } else {
                                        Tags.bln_ShowSKU_PackageListWise = false;
                                    }


                                    // Disable-price flag follows the plain pattern.
                                    if (appVersionVO.getDisableOISPrice() != null) {
                                        if (!appVersionVO.getDisableOISPrice().equalsIgnoreCase("") && !appVersionVO.getDisableOISPrice().equalsIgnoreCase("0")) {
                                            Tags.bln_DisableOIS_Feature_Price = true;
                                        } else {
                                            Tags.bln_DisableOIS_Feature_Price = false;
                                        }
                                    } else {
                                        Tags.bln_DisableOIS_Feature_Price = false;
                                    }

                                    // Text-instead-of-icon flag follows the plain pattern.
                                    if (appVersionVO.getDisplayText_To_Icon() != null) {
                                        if (!appVersionVO.getDisplayText_To_Icon().equalsIgnoreCase("") && !appVersionVO.getDisplayText_To_Icon().equalsIgnoreCase("0")) {
                                            Tags.bln_cart_icon_To_text = true;
                                        } else {
                                            Tags.bln_cart_icon_To_text = false;
                                        }
                                    } else {
                                        Tags.bln_cart_icon_To_text = false;
                                    }

                                    // 0 counts as absent, so a rename of 0 clears the comment
                                    // section label.
                                    if (appVersionVO.getRename_Comment_PaymentPage() != null) {
                                        if (!appVersionVO.getRename_Comment_PaymentPage().equalsIgnoreCase("") && !appVersionVO.getRename_Comment_PaymentPage().equalsIgnoreCase("0")) {
                                            Tags.str_PaymentPage_Rename_Comment_Section = appVersionVO.getRename_Comment_PaymentPage();
                                        } else {
                                            Tags.str_PaymentPage_Rename_Comment_Section = "";
                                        }
                                    } else {
                                        Tags.str_PaymentPage_Rename_Comment_Section = "";
                                    }

                                    // Price-drop for guests follows the plain pattern.
                                    if (appVersionVO.getNotifyEnable_Guest() != null) {
                                        if (!appVersionVO.getNotifyEnable_Guest().equalsIgnoreCase("") && !appVersionVO.getNotifyEnable_Guest().equalsIgnoreCase("0")) {
                                            Tags.bln_Enable_Price_Drop_Guest_Login = true;
                                        } else {
                                            Tags.bln_Enable_Price_Drop_Guest_Login = false;
                                        }
                                    } else {
                                        Tags.bln_Enable_Price_Drop_Guest_Login = false;
                                    }

                                    // Copied only when neither empty nor 0; otherwise set to the
                                    // text 0, so readers of this field always get a non-empty
                                    // value.
                                    if (appVersionVO.getZola_Hide_Attribute_Options() != null) {
                                        if (!appVersionVO.getZola_Hide_Attribute_Options().equalsIgnoreCase("") && !appVersionVO.getZola_Hide_Attribute_Options().equalsIgnoreCase("0")) {
                                            Tags.HideZolaAttribute_Options = appVersionVO.getZola_Hide_Attribute_Options();
                                        } else {
                                            Tags.HideZolaAttribute_Options = "0";
                                        }
                                    } else {
                                        Tags.HideZolaAttribute_Options = "0";
                                    }

                                    // Cart minimum quantity follows the plain pattern.
                                    if (appVersionVO.getCartMinOrderQuantity() != null) {
                                        if (!appVersionVO.getCartMinOrderQuantity().equalsIgnoreCase("") && !appVersionVO.getCartMinOrderQuantity().equalsIgnoreCase("0")) {
                                            Tags.bln_CartMinOrderQuantity = true;
                                        } else {
                                            Tags.bln_CartMinOrderQuantity = false;
                                        }
                                    } else {
                                        Tags.bln_CartMinOrderQuantity = false;
                                    }

                                    // Gift box calculation follows the plain pattern.
                                    if (appVersionVO.getGiftBoxCalculation() != null) {
                                        if (!appVersionVO.getGiftBoxCalculation().equalsIgnoreCase("") && !appVersionVO.getGiftBoxCalculation().equalsIgnoreCase("0")) {
                                            Tags.bln_GiftboxCalculation = true;
                                        } else {
                                            Tags.bln_GiftboxCalculation = false;
                                        }
                                    } else {
                                        Tags.bln_GiftboxCalculation = false;
                                    }

                                    // Veg and non-veg icon flag follows the plain pattern.
                                    if (appVersionVO.getVegNonVegIcon() != null) {
                                        if (!appVersionVO.getVegNonVegIcon().equalsIgnoreCase("") && !appVersionVO.getVegNonVegIcon().equalsIgnoreCase("0")) {
                                            Tags.bln_ShowVegNonVeg_Icon = true;
                                        } else {
                                            Tags.bln_ShowVegNonVeg_Icon = false;
                                        }
                                    } else {
                                        Tags.bln_ShowVegNonVeg_Icon = false;
                                    }

                                    // Per-product saving label on the cart page follows the plain
                                    // pattern.
                                    if (appVersionVO.getProductWise_YourSavingLabel_Cartpage() != null) {
                                        if (!appVersionVO.getProductWise_YourSavingLabel_Cartpage().equalsIgnoreCase("") && !appVersionVO.getProductWise_YourSavingLabel_Cartpage().equalsIgnoreCase("0")) {
                                            Tags.bln_ShowProductWise_YourSavingLabel_CartPage = true;
                                        } else {
                                            Tags.bln_ShowProductWise_YourSavingLabel_CartPage = false;
                                        }
                                    } else {
                                        Tags.bln_ShowProductWise_YourSavingLabel_CartPage = false;
                                    }


                                    // Multi-store on: the store list is saved as JSON for
                                    // Store_DefaultValue. Off: FirstTime is reset to 0, so a later
                                    // switch to multi-store with several default stores starts at
                                    // the store selection screen.
                                    if (Tags.bln_TwoStoreNeeded) {
                                        // Gson writes the list as a JSON array; a null list is
                                        // written as the text null, which Store_DefaultValue
                                        // parses back to null.
                                        String place = new Gson().toJson(appVersionVO.getArl_MultiStore());
                                        mEditorStoreData.putString("MultiStoreData", place);
                                        mEditorStoreData.commit();
                                    } else {
                                        mEditorShowFirstTime.putString("FirstTime", "0");
                                        mEditorShowFirstTime.commit();
                                    }


                                    Utility.debugger("jvs analysis pull to refreshh...." + appVersionVO.getPull_to_refresh());

                                    // Reads back the theme just committed, so Tags.AppTheme
                                    // reflects this response.
                                    Tags.AppTheme = mSharedPreferencesAppTheme.getString(Tags.THEME, "");
                                    Utility.debugger("jvs appTheme...." + Tags.AppTheme);

                                    Utility.debugger("jvs NEW_CRM1_URL...." + AllURL.NEW_CRM1_URL);
                                    // The dynamic-link lookup is skipped when the automation flag
                                    // is set. The listeners are bound to the activity, so they are
                                    // dropped once it stops, and their results arrive
                                    // independently of fetchHomeData.
                                    if (!Tags.bln_ISAutomationTool) {
                                        FirebaseDynamicLinks.getInstance().getDynamicLink(mContext.getIntent()).addOnSuccessListener(mContext, new OnSuccessListener<PendingDynamicLinkData>() {
                                            @Override
                                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                                // Get deep link from result (may be null if no link is found)
                                                if (pendingDynamicLinkData != null) {
                                                    Uri deepLink = pendingDynamicLinkData.getLink();
                                                    System.out.println("jvs deepLink  -------->" + deepLink.toString());
                                                    Utility.debugger("jvs mStringDeeplinkingID link..." + pendingDynamicLinkData.getLink());
                                                    Utility.debugger("jvs mStringDeeplinkingID splash2..." + deepLink.getQueryParameter("p_id"));
                                                    // getQueryParameter returns null for a missing
                                                    // parameter, and putString with null removes the
                                                    // key, so a link without invitedby or p_id clears
                                                    // that stored value.
                                                    mStringReferalCode = deepLink.getQueryParameter("invitedby");
                                                    mStringDeeplinkingID = deepLink.getQueryParameter("p_id");
                                                    Utility.debugger("jvs get ID mStringDeeplinkingID...." + mStringDeeplinkingID);
                                                    mEditorDeeplink.putString("deeplink", mStringDeeplinkingID);
                                                    mEditorDeeplink.commit();
                                                    Utility.debugger("jvs get Referal Code ...." + mStringReferalCode);
                                                    mEditorReferallink.putString("invitedby", mStringReferalCode);
                                                    mEditorReferallink.commit();

                                                } else {
                                                    // No link in the intent: both fields and both stored
                                                    // values are reset to empty.
                                                    Utility.debugger("jvs uri null....");
                                                    mStringDeeplinkingID = "";
                                                    mEditorDeeplink.putString("deeplink", mStringDeeplinkingID);
                                                    mEditorDeeplink.commit();
                                                    mStringReferalCode = "";
                                                    mEditorReferallink.putString("invitedby", mStringReferalCode);
                                                    mEditorReferallink.commit();
                                                }

                                            }
                                        }).addOnFailureListener(mContext, new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                // A failed lookup is only logged; the deep-link
                                                // fields keep their earlier values.
                                                Utility.debugger("jvs getDynamicLink:onFailure" + e.toString());
                                            }
                                        });
                                    }

                                    Utility.debugger("jvs String AppVersion...." + mStringAppVersion);

                                    // Update check: compareVersionNames is positive when the
                                    // server's device version is newer than the value from
                                    // Common_Data.GetVersionInfo; an equal or older server version
                                    // goes straight to fetchHomeData.
                                    if (compareVersionNames(appVersionVO.getDevice_version(), Common_Data.GetVersionInfo(mContext)) > 0) {
                                        // Status 1 is a forced update. The dialog preferences are
                                        // cleared, which resets the remembered optional-dialog
                                        // choice, and a dialog offers only the store.
                                        // fetchHomeData is never started on this path, so the app
                                        // stays on the current screen.
                                        if (appVersionVO.getUpdate_status().equalsIgnoreCase("1")) {
                                            try {
                                                // A failure to clear is only printed; the dialog is
                                                // still shown.
                                                mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DIALOG, 0).edit().clear().commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Single-button dialog whose confirm dismisses it and
                                            // opens the store page.
                                            final SweetAlertDialogSingleButton sweetAlertDialog = new SweetAlertDialogSingleButton(mContext);
                                            sweetAlertDialog.setContentText(appVersionVO.getUpdate_message())
                                                    .setConfirmText(mcontext.getString(R.string.update))
                                                    .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialogSingleButton sweetAlertDialog) {
                                                            sweetAlertDialog.dismissWithAnimation();
                                                            launchPlaystore();
                                                        }
                                                    });
                                            // Not cancelable, so a back press cannot get past the
                                            // forced update.
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.show();
                                        } else if (appVersionVO.getUpdate_status().equalsIgnoreCase("3")) {
                                            if (isToshow) {
                                                new Thread(fetchHomeData).start();
                                            } else {
                                                // Two-button dialog; only the cancel choice is
                                                // remembered.
                                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext);
                                                sweetAlertDialog.setContentText(appVersionVO.getUpdate_message())
                                                        .setConfirmText(mcontext.getString(R.string.update))
                                                        .setCancelText(mcontext.getString(R.string.dialog_cancel))
                                                        .showCancelButton(true)
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlert) {
                                                                sweetAlert.dismissWithAnimation();
                                                                // Choosing update opens the store without starting
                                                                // fetchHomeData.
                                                                launchPlaystore();
                                                            }
                                                        })
                                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlert) {
                                                                sweetAlert.dismissWithAnimation();
                                                                // Cancel starts fetchHomeData and persists the
                                                                // choice, so a later launch with an optional update
                                                                // skips the dialog.
                                                                new Thread(fetchHomeData).start();
                                                                isToshow = true;
                                                                mEditorDialog.putBoolean(Tags.APP_DIALOG, isToshow);
                                                                mEditorDialog.commit();
                                                            }
                                                        });

                                                // Not cancelable: the user must pick update or
                                                // cancel.
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.show();
                                            }
                                        } else {
                                            // Any other update status continues startup without a
                                            // dialog.
                                            new Thread(fetchHomeData).start();
                                        }
                                    } else {
                                        new Thread(fetchHomeData).start();
                                    }
                                } else {
                                    // Status 1 with an empty base URL ends in the exit dialog.
                                    callExitAppSweetAlertDialog();
                                }
                            } else {
                                // A status other than 1 shows the server's message in a
                                // non-cancelable dialog whose button finishes the activity; no
                                // fallback URL is tried.
                                Log.v("log_tag", "Here it is ");
                                final SweetAlertDialogSingleButton sweetAlertDialog = new SweetAlertDialogSingleButton(mcontext);
                                sweetAlertDialog.setContentText(serverResponseVOAppVersion.getMsg())
                                        .setConfirmText(mGetLanguage.getOk())
                                        .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialogSingleButton sweetAlert) {
                                                sweetAlert.dismissWithAnimation();
                                                mcontext.finish();
                                            }
                                        });
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.show();
                            }
                        } else {
                            // No usable response: retry with the next fallback base URL
                            mIntURLindex = mIntURLindex + 1;
                            // Each failed response moves one step: indexes 1, 2 and 3 reach the
                            // three fallbacks, and index 4 is past the four-entry list, so callURL
                            // shows the exit dialog. The index lives on this instance and is never
                            // reset.
                            callURL(mIntURLindex);
                            Utility.debugger("jvs mIntURLindex..." + mIntURLindex);
                        }
                    } catch (Exception e) {
                        // Any exception while applying the response, a failed cast included, shows
                        // the exit dialog unless the activity is finishing; settings already
                        // written before the failure stay in place.
                        e.printStackTrace();
                        if (!mContext.isFinishing()) {
                            callExitAppSweetAlertDialog();
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {

                }
            });
        }
    }

    /**
     * Index into mArrayListURL of the URL being tried; 0 is the first attempt.
     */
    int mIntURLindex = 0;

    /**
     * Sets the global base URL to the chosen entry and reruns the whole of loadVersionData with
     * the same activity and flag, which re-reads preferences and restarts loader 0. An index past
     * the end shows the exit dialog instead.
     */
    public void callURL(int mIntURLindex) {
        if (mArrayListURL.size() > mIntURLindex) {
            // BASE_URL is static, so every later request in the app uses the fallback chosen here.
            AllURL.BASE_URL = mArrayListURL.get(mIntURLindex);
            loadVersionData(mcontext,bln_LogoutUserStoreSelection);
        } else {
            // The list is used up; no further attempt is made.
            callExitAppSweetAlertDialog();
        }
    }

    /**
     * Shows a server-unreachable dialog whose confirm finishes the activity. It is used when the
     * fallback list is used up, when the base URL is missing, and when applying the response
     * throws.
     */
    public void callExitAppSweetAlertDialog() {
        final SweetAlertDialogSingleButton sweetAlertDialog = new SweetAlertDialogSingleButton(mcontext);
        sweetAlertDialog.setContentText(mGetLanguage.getNotabletocommunicatewithserver())
                .setConfirmText(mGetLanguage.getOk())
                .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialogSingleButton sweetAlert) {
                        sweetAlert.dismissWithAnimation();
                        mcontext.finish();
                    }
                });
        sweetAlertDialog.show();
    }

    /**
     * Loader task for the version request. It runs off the UI thread and hands its result through
     * serverResponseVOAppVersion instead of its return value.
     */
    public class GetVersionInfoExecutor extends TaskExecutor {
        protected GetVersionInfoExecutor(Context context, Bundle args) {
            super(context, args);
        }


        @Override
        protected Object executeTask() {
            // The stored user's email is sent only when the login data, its data and its user are
            // all present; otherwise an empty email is sent.
            if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                try {
                    FetchVersionInfoService versionCheckService = new FetchVersionInfoService();
                    // Sends device id, date, screen width, device type, email, device name, OS
                    // release and resolution to BASE_URL plus API_VERSION; a thrown exception
                    // leaves the field as it was, and a null field counts as no response in the
                    // callback.
                    serverResponseVOAppVersion = versionCheckService.fetchVersionInformation(mcontext, AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID, mStringCurrentDate, String.valueOf(width), mcontext.getString(R.string.device_type), mGetLoginData.getData().getUser().getApp_user_email(), Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    FetchVersionInfoService versionCheckService = new FetchVersionInfoService();
                    serverResponseVOAppVersion = versionCheckService.fetchVersionInformation(mcontext, AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID, mStringCurrentDate, String.valueOf(width), mcontext.getString(R.string.device_type), "", Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Always null; the callback never reads the return value.
            return null;
        }
    }


    boolean bln_MultiStoreWithCountry = false;

    /**
     * Clears stale preferences on a version change: it compares the VERSION_ID stored in the
     * app-version file with the installed version name and, when they differ, clears the listed
     * preference files and records the new name. A first launch has no stored value, so it clears
     * too, unless the version name could not be read, which leaves both sides empty and equal.
     */
    public void deleteOldPreferences(Activity mContext) {

        PackageManager versionManager = mContext.getPackageManager();
        String VersionName = "";
        try {
            // A lookup failure leaves VersionName empty.
            VersionName = versionManager.getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }


        SharedPreferences preferencesAppVersion = (mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION, Context.MODE_PRIVATE));
        if (preferencesAppVersion != null) {
            // Example: stored 1.4 and installed 1.5 differ, so the files are cleared and 1.5 is
            // stored; the next launch finds 1.5 and clears nothing.
            String mAppVersion = preferencesAppVersion.getString("VERSION_ID", "");

            if (!mAppVersion.equalsIgnoreCase(VersionName)) {

                try {
                    // Clears email, login, first-login, address, push, supplier, app type,
                    // platform, URL and currency-related files. An exception part way stops the
                    // remaining clears, but VERSION_ID is still updated after the catch.
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_LOGIN_PREF, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("MyPrefsFile", 0).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_TYPE, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("PREFRENCE_URLS", Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", Context.MODE_PRIVATE).edit().clear().commit();
                    mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", Context.MODE_PRIVATE).edit().clear().commit();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Recording the new version after clearing means the clear happens once per
                // version change.
                SharedPreferences.Editor mEdit = preferencesAppVersion.edit();
                mEdit.putString("VERSION_ID", VersionName);
                mEdit.commit();
            }

        } else {
            // Branch for a missing app-version file: the id file is cleared and VERSION_ID
            // recorded without clearing the other files.
            SharedPreferences preferencesAppversion = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_App_VERSION, Context.MODE_PRIVATE);

            SharedPreferences preferencesAppVersioniD = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, Context.MODE_PRIVATE);
            if (preferencesAppVersioniD != null) {
                preferencesAppVersioniD.edit().clear().commit();
            }
            SharedPreferences.Editor mEdit = preferencesAppversion.edit();
            mEdit.putString("VERSION_ID", VersionName);
            mEdit.commit();
        }
    }

    /**
     * Reads the whole phone.json asset as text, sizing the buffer from available() and reading
     * into it once; returns null on an I/O error.
     */
    public String loadPhoneJSONFromAsset() {
        String json = null;
        try {


            InputStream is = mcontext.getAssets().open("phone.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();


            // On API 19 and later the bytes are decoded as UTF-8, otherwise with the platform
            // default charset.
            if (Build.VERSION.SDK_INT >= 19) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            // Null tells savePhoneAssets that the asset could not be read.
            return null;
        }
        return json;
    }

    /**
     * Loads phone.json and expects an object whose data.detail is an array of entries with id,
     * code, code3, name and phone_code, then hands the whole list to insertPhoneCode. A missing
     * key throws JSONException before the insert, so either every entry is passed or none.
     */
    public void savePhoneAssets() {
        try {
            JSONObject obj = new JSONObject(loadPhoneJSONFromAsset());


            JSONObject jsonObject = obj.getJSONObject("data");

            // Each entry becomes one map of five text values, keyed by the JSON field names.
            JSONArray jsonArray = jsonObject.getJSONArray("detail");
            ArrayList<HashMap<String, String>> records = new ArrayList<>();

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject JO = jsonArray.getJSONObject(j);
                String id = JO.getString("id");
                String code = JO.getString("code");
                String code3 = JO.getString("code3");
                String name = JO.getString("name");
                String phone_code = JO.getString("phone_code");


                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", id);
                hashMap.put("code", code);
                hashMap.put("code3", code3);
                hashMap.put("phone_code", phone_code);
                hashMap.put("name", name);
                records.add(hashMap);
            }
            // One insert call for all rows, after the loop has finished.
            DBService dbService = new DBService();
            dbService.insertPhoneCode(mcontext, records);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Worker-thread part of startup, started once the update check allows it. The steps run in
     * order on one background thread, then the screen choice is posted to the UI thread; the
     * currency loader and the two services it starts finish on their own, so navigation does not
     * wait for them.
     */
    public Runnable fetchHomeData = new Runnable() {
        @Override
        public void run() {

            // Runs the database helper's check on the named database file before phone codes and
            // currencies are inserted into it.
            new DataBaseHelper(mcontext, "Qesdemo_v5.sqlite", mcontext.getPackageName()).checkAndModify();

            // Phone codes are inserted synchronously on this thread before the currency loader
            // starts.
            savePhoneAssets();
            // Starts loader 0 for currencies; it relies on NEW_CRM1_URL having been set by the
            // version response.
            currencyDataExecute();
            // Social URL and country services are started and left to run independently.
            Intent intent = new Intent(mcontext, FetchSocialURLIntentService.class);
            mcontext.startService(intent);


            Intent intentCountry = new Intent(mcontext, FetchCountryData.class);
            mcontext.startService(intentCountry);


            //Save pref of SupplierId
            mSharedPreferencesSupplierId = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, mcontext.MODE_PRIVATE);
            mEditorSupplierId = mSharedPreferencesSupplierId.edit();
            // The supplier id currently in Tags and the app name are saved so later launches find
            // them.
            mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
            mEditorSupplierId.putString(Tags.TAG_SUP_NAME, mcontext.getString(R.string.app_name));
            mEditorSupplierId.commit();


            // Navigation must happen on the UI thread, so it is posted there last, after the
            // preferences above are committed.
            mcontext.runOnUiThread(runOnUIThread);

        }


    };

    /**
     * Picks the next screen. With isShowHelp false it opens the main screen with the deep-link
     * extras and finishes; otherwise the multi-store flag sends it to Store_DefaultValue, and
     * without that flag it opens the intro screen.
     */
    public Runnable runOnUIThread = new Runnable() {
        @Override
        public void run() {
            if (!isShowHelp) {
                // The deep-link and referral extras carry whatever the dynamic-link listener had
                // stored in the fields by now, empty if it had not run.
                Intent intent = new Intent(mcontext, MainActivity.class);
                intent.putExtra("deeplink", mStringDeeplinkingID);
                intent.putExtra("invitedby", mStringReferalCode);
                // LogoutStoreSelection is added only when the multi-store flag is on.
                if (Tags.bln_TwoStoreNeeded) {
                    intent.putExtra("LogoutStoreSelection", bln_LogoutUserStoreSelection);
                }
                mcontext.startActivity(intent);
                mcontext.finish();
            } else {
                if (Tags.bln_TwoStoreNeeded) {
                    // The multi-store case leaves the finishing decision to Store_DefaultValue.
                    Store_DefaultValue();
                } else {
                    // Single-store first run goes to the intro screen and closes this activity.
                    Intent intent = new Intent(mcontext, IntroductionScreen.class);
                    mcontext.startActivity(intent);
                    mcontext.finish();
                }
            }
        }


    };

    /**
     * Chooses a store from the saved list: it collects the stores whose default flag is 1 and
     * keeps the details of the last one seen. More than one default leads to store selection on
     * first run, none leads to store selection or the intro screen, and exactly one is saved as
     * the selection before a nested version pass or the intro screen.
     */
    private void Store_DefaultValue() {

        String default_Store_ID = mSharedPreferencesStoreSelection.getString(Tags.TAG_TWO_STORE, "");

        MultipleStoreData_Array = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA, Context.MODE_PRIVATE);
        // Empty when the store list was never saved; Gson then returns null, the loop is skipped,
        // and the no-default branch runs.
        str_multiStoreData = MultipleStoreData_Array.getString("MultiStoreData", "");

        Gson gson = new Gson();

        Type type = new TypeToken<List<MultiStore>>() {
        }.getType();
        // The TypeToken gives Gson the generic list type so items become MultiStore objects.
        multiStoreList = gson.fromJson(str_multiStoreData, type);

        ArrayList<String> mStringStoreName_Array = new ArrayList<String>();
        String str_StroeName = "", str_StoreID = "", str_AuthKey = "", str_StoreCountry = "";
        // A null list leaves every string empty and the name list at size 0.
        if (multiStoreList != null) {
            for (int i = 0; i < multiStoreList.size(); i++) {
                // Only entries whose default flag is 1 count; the id, name, key and country
                // strings end up holding the last matching store.
                if (multiStoreList.get(i).getDefaultStore().equalsIgnoreCase("1")) {
                    str_StoreID = multiStoreList.get(i).getSellerID();
                    str_StroeName = multiStoreList.get(i).getSellerName();
                    str_AuthKey = multiStoreList.get(i).getAuthKey();
                    str_StoreCountry = multiStoreList.get(i).getSellerCountry();
                    mStringStoreName_Array.add(str_StroeName);
                }
            }
        }

        // Several defaults: an empty or 0 FirstTime opens store selection without finishing this
        // activity; any other value goes to the intro screen and finishes.
        if (mStringStoreName_Array.size() > 1) {

            mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);

            String FirstTimeValue = mSharedPreferencesFirstTime.getString("FirstTime", "");

            // FirstTime is 0 after a single-store response and 1 after a single default was saved
            // below.
            if (FirstTimeValue.equalsIgnoreCase("0") || FirstTimeValue.equalsIgnoreCase("")) {
                Intent intent = new Intent(mcontext, StoreSelection.class);
                intent.putExtra("LogoutStoreSelection", false);
                mcontext.startActivity(intent);

            } else {
                Intent intent = new Intent(mcontext, IntroductionScreen.class);
                mcontext.startActivity(intent);
                mcontext.finish();
            }


        } else {
            Log.v("log_tag", "Size Data ");
            // No default store: Tags.bln_AdapterCall decides between the intro screen, which
            // finishes this activity, and store selection, which does not.
            if (mStringStoreName_Array.size() == 0) {
                if (Tags.bln_AdapterCall) {
                    Intent intent = new Intent(mcontext, IntroductionScreen.class);
                    mcontext.startActivity(intent);
                    mcontext.finish();
                } else {
                    Intent intent = new Intent(mcontext, StoreSelection.class);
                    intent.putExtra("LogoutStoreSelection", false);
                    mcontext.startActivity(intent);
                }
            } else {

                mSharedPreferencesFirstTime = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);
                mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();

                // Exactly one default store: FirstTime becomes 1, so a later pass with several
                // defaults goes to the intro screen instead of store selection.
                mEditorShowFirstTime.putString("FirstTime", "1");
                mEditorShowFirstTime.commit();

                try {

                    // Reopened so the editor below writes to the store selection file.
                    mSharedPreferencesStoreSelection = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);

                    SharedPreferences.Editor mEditor_storeSelection = mSharedPreferencesStoreSelection.edit();
                    mEditor_storeSelection.putString(Tags.TAG_TWO_STORE, str_StroeName);
                    mEditor_storeSelection.putString(Tags.TAG_SUPPLIERID, str_StoreID);
                    mEditor_storeSelection.putString(Tags.TAG_AUTHKEY, str_AuthKey);
                    mEditor_storeSelection.putString(Tags.TAG_COUNTRY, str_StoreCountry);
                    // apply updates the in-memory values at once and writes to disk later, so the
                    // reads just below already see the new supplier id, key and country; a failure
                    // inside the try leaves the previous selection.
                    mEditor_storeSelection.apply();
                } catch (Exception e) {

                }

                // Read back from the preferences rather than from the local strings, so they
                // reflect whatever the file holds after the save.
                String sharedSUPPLIER_ID = mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, "");
                String sharedAUTHKEY = mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, "");
                String sharedCOUNTRY = mSharedPreferencesStoreSelection.getString(Tags.TAG_COUNTRY, "");
                // The selected store's id and key become the global Tags values; the country is
                // read but not copied.
                Tags.SUPPLIER_ID = sharedSUPPLIER_ID;
                Tags.AUTHKEY = sharedAUTHKEY;
                // This code already runs on the UI thread, so runOnUiThread executes the block at
                // once.
                mcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mSharedPreferencesFirstTimeVersionAPI = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_VERSION, Context.MODE_PRIVATE);
                        String FirstTimeVersionAPI = mSharedPreferencesFirstTimeVersionAPI.getString("FirstTimeVersionAPICall", "");

                        // First time: a new VersionCall runs a full startup pass for the same
                        // activity with the flag true, and this instance marks
                        // FirstTimeVersionAPICall as 1 so the next visit goes to the intro screen.
                        // The nested pass restarts loader 0 on the same LoaderManager.
                        if (FirstTimeVersionAPI.equalsIgnoreCase("0") || FirstTimeVersionAPI.equalsIgnoreCase("")) {
                            VersionCall versionCall = new VersionCall();
                            versionCall.loadVersionData(mcontext, true);
                            // This instance's editor was opened in its own loadVersionData, so the
                            // flag lands in the first-time version file.
                            mEditorShowFirstTimeVersionAPI.putString("FirstTimeVersionAPICall", "1");
                            mEditorShowFirstTimeVersionAPI.apply();
                        } else {
                            Intent intent = new Intent(mcontext, IntroductionScreen.class);
                            mcontext.startActivity(intent);
                            mcontext.finish();
                        }
                    }
                });

            }
        }
    }

    /**
     * Fetches currencies through loader 0 and stores them in the database. The response data is
     * turned into text and parsed as an object holding data.details, an array of currency entries.
     */
    public void currencyDataExecute() {

        // Reuses id 0 after the version callback destroyed its loader, so this restart does not
        // collide with it.
        mcontext.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                CurrencyDataExecutor taskExecutor = new CurrencyDataExecutor(mcontext, null);
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(mcontext, taskExecutor);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

                try {
                    // Destroyed first so the id is free for a later pass.
                    mcontext.getLoaderManager().destroyLoader(0);
                    // A null response or a status other than 1 leaves the currency table as it
                    // was, without any message.
                    if (serverResponseVOCurrency != null && serverResponseVOCurrency.getStatus() != null) {
                        if (serverResponseVOCurrency.getStatus().equalsIgnoreCase("1")) {
                            try {
                                // String.valueOf calls toString on the data, so the data must
                                // print as JSON text; null yields the text null, which fails to
                                // parse and is caught below.
                                JSONObject obj = new JSONObject(String.valueOf(serverResponseVOCurrency.getData()));

                                JSONObject jsonObject = obj.getJSONObject("data");

                                JSONArray jsonArray = jsonObject.getJSONArray("details");
                                ArrayList<HashMap<String, String>> records = new ArrayList<>();
                                Utility.debugger("jvs cur size..." + jsonArray.length());
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject JO = jsonArray.getJSONObject(j);
                                    // currency, currency_name, currency_rate, currency_symbol and
                                    // base_currency are required, and a missing one aborts the
                                    // whole batch before the insert.
                                    String str_currency = JO.getString("currency");
                                    String str_currency_name = JO.getString("currency_name");

                                    String str_currency_rate = JO.getString("currency_rate");
                                    String str_currency_symbol = JO.getString("currency_symbol");
                                    String str_base_currency = JO.getString("base_currency");
                                    // iso2_code is optional and defaults to empty when the entry
                                    // lacks it.
                                    String str_iso2_code = JO.has("iso2_code") ? JO.getString("iso2_code") : "";

                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("currency", str_currency);
                                    hashMap.put("currency_name", str_currency_name);
                                    hashMap.put("currency_rate", str_currency_rate);
                                    hashMap.put("currency_symbol", str_currency_symbol);
                                    hashMap.put("base_currency", str_base_currency);
                                    hashMap.put("iso2_code", str_iso2_code);


                                    records.add(hashMap);
                                }
                                // All rows are inserted in one call after the loop.
                                mDbServiceCurrency.insertCurrencyNew(mcontext, records);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Loader task for the currency list; like the version executor it returns null and leaves its
     * result in a field.
     */
    public class CurrencyDataExecutor extends TaskExecutor {

        protected CurrencyDataExecutor(Context context, Bundle args) {
            super(context, args);
        }


        @Override
        protected Object executeTask() {
            try {
                FetchCurrencyService fetchCurrencyService = new FetchCurrencyService();
                // Calls the currency service at NEW_CRM1_URL, which must already hold the
                // versioned root set by the version response; an exception leaves
                // serverResponseVOCurrency unchanged.
                serverResponseVOCurrency = fetchCurrencyService.fetchCurrencyInfo(mcontext, AllURL.NEW_CRM1_URL + Tags.GetAllCurrenicesWebservice, "");


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Defaults to true and is overwritten from the intro preferences in loadVersionData before
     * runOnUIThread reads it.
     */
    boolean isShowHelp = true;

    /**
     * Compares dotted version names part by part and returns a negative, zero or positive value.
     * Examples: 2.10 against 2.9 is positive, because 10 has more digits than 9; 1.0 against 1
     * gives 0, because a missing part and 0 both reduce to empty.
     */
    private static int compareVersionNames(String a, String b) {
        // Both arguments must be non-null; the split is on literal dots.
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Each part keeps only its leading run of digits with leading zeros removed: 007
            // becomes 7, 3b becomes 3, 0 becomes empty, and a part starting with a letter becomes
            // empty; a part missing on one side is treated as empty.
            String da = i < pa.length ? pa[i].trim().replaceFirst("^0*(\\d*).*$", "$1") : "";
            String db = i < pb.length ? pb[i].trim().replaceFirst("^0*(\\d*).*$", "$1") : "";
            // With leading zeros gone, a longer digit string is the larger number, so length
            // decides first: 10 against 9 returns 2 minus 1, that is 1.
            if (da.length() != db.length()) {
                return da.length() - db.length();
            }
            // With equal lengths, text order matches numeric order: 19 against 21 differs at the
            // first digit and gives a negative result.
            int c = da.compareTo(db);
            if (c != 0) {
                return c;
            }
        }
        // Every part matched, so the versions count as equal.
        return 0;
    }

    /**
     * Opens the store page for this package with a view intent.
     */
    private void launchPlaystore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + Tags.PACKAGENAME);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mcontext.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            // No app can handle the intent, so a short message is shown instead of an exception
            // escaping.
            Snackbar.with(mcontext).text("Sorry, Unable to find application").show(mcontext);
        }
    }
}
