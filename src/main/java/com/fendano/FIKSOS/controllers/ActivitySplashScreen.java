/*
 * Start screen that prepares the app's state before handing over to the next screen. onCreate
 * installs a crash handler and copies a tapped notification's payload into preferences. It then
 * restores the chosen store into Tags, picks a language code and starts a loader whose task
 * fetches the public IP and then the language file off the main thread. When the loader finishes,
 * VersionCall.loadVersionData is posted to the main thread unless the screen is finishing. The
 * startActivity override records that a later screen was opened, so that returning here closes the
 * splash.
 */
package com.fendano.FIKSOS.controllers;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.fendano.FIKSOS.MyFirebaseMessagingService;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.webservice.FetchPublicIPAddress;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetLanguageInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CustomizedExceptionHandler;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.allcommon.VersionCall;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Launcher. Keeps the data of a tapped push notification for MainActivity, restores the chosen
 * store, downloads the texts of the app's language and then hands over to
 * {@link VersionCall#loadVersionData}, which reads the app's settings and opens
 * StoreSelection, IntroductionScreen or MainActivity.
 */
public class ActivitySplashScreen extends AppCompatActivity {

    /**
     * Endpoint of the language file (the texts read through GetLanguageData.GetLanguage).
     */
    public static final String GetLanguageWebservice = "GetLanguageWebservice";

    /**
     * restartLoader with this id replaces any earlier loader of the same id, and onLoadFinished
     * destroys it once its result has been used.
     */
    private static final int LOADER_LANGUAGE = 11;

    PostParseGet mPostParseGet;
    SharedPreferences sharedPreferencesLanguage;
    String mSelectedLanguage = "";
    /**
     * Set by the startActivity override and read in onRestart.
     */
    boolean isHandedOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed only once per process, so launching the splash again does not wrap the handler
        // in another one. The handler receives the path of the internal files folder.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomizedExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler(getFilesDir().getPath()));
        }
        setContentView(R.layout.activity_splash_screen);

        mPostParseGet = new PostParseGet(this);

        // Runs before the loader starts, so the notification targets are already in preferences
        // when MainActivity opens.
        savePushNotificationData(getIntent());
        restoreSelectedStore();

        sharedPreferencesLanguage = getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        mSelectedLanguage = sharedPreferencesLanguage.getString("", "");
        if (mSelectedLanguage.equalsIgnoreCase("")) {
            // Falls back to Tags.LANGUAGE_CODE, or to "en" when that is null or empty.
            mSelectedLanguage = (Tags.LANGUAGE_CODE == null || Tags.LANGUAGE_CODE.equalsIgnoreCase("")) ? "en" : Tags.LANGUAGE_CODE;
        }

        loadLanguage();
    }

    @Override
    public void startActivity(Intent intent) {
        // VersionCall opens the next screen from here
        isHandedOver = true;
        super.startActivity(intent);
    }

    /**
     * Once it has handed over to another screen (VersionCall keeps it under StoreSelection) the
     * splash is not shown again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Without a hand-over the splash stays open, because its loader may still be running.
        if (isHandedOver) {
            finish();
        }
    }

    /**
     * Downloads the language file in the background, then starts the settings call.
     */
    private void loadLanguage() {
        getLoaderManager().restartLoader(LOADER_LANGUAGE, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // The loader runs GetLanguageExecutor in the background without showing a progress
                // dialog.
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(ActivitySplashScreen.this,
                        new GetLanguageExecutor(ActivitySplashScreen.this, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                // Destroyed first, so the finished loader is not kept and its result is not
                // delivered to this callback again.
                getLoaderManager().destroyLoader(LOADER_LANGUAGE);
                // Posted so that VersionCall starts after this callback returns. It is skipped if
                // the screen has started finishing by then.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            new VersionCall().loadVersionData(ActivitySplashScreen.this, false);
                        }
                    }
                });
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    /**
     * Task run on the loader's background thread. Both calls inside it wait for network answers.
     */
    public class GetLanguageExecutor extends TaskExecutor {

        protected GetLanguageExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Stored in Tags for the requests that follow, with surrounding whitespace trimmed
            // from the answer.
            Tags.IPAddress = new FetchPublicIPAddress().fetchPublicIPAddress(ActivitySplashScreen.this,
                    AllURL.BASE_URL + Tags.PublicIPAddressWebservice).trim();
            downloadLanguage(ActivitySplashScreen.this, mSelectedLanguage);
            // Returns null because onLoadFinished does not read the task's result.
            return null;
        }
    }

    /**
     * Asks the backend for the language file of the given language and stores its texts where
     * PostParseGet.getLangDataObj reads them.
     *
     * @return the answer's "data" object (it also lists the store's languages), or null when
     * the file could not be read.
     */
    public static JSONObject downloadLanguage(Context context, String languageCode) {
        try {
            // "dateval" holds the time of the last download that brought texts. It is sent with
            // each request and is empty until the first such download.
            SharedPreferences mSharedPreferencesLangDate = context.getSharedPreferences("changelangpref", Context.MODE_PRIVATE);
            SharedPreferences mSharedPreferencesLanguage = context.getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
            // File name recorded after a successful download; for example, "fr" gives "fr.json".
            String mStringLanguageFile = languageCode + ".json";

            // Timestamp taken before the request and saved as the new "dateval" only if texts
            // arrive.
            String mStringDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            String mStringDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            JSONObject requestJSON = new RequestFactory().getFinalRequestObject(new GetLanguageInfo(
                    mSharedPreferencesLangDate.getString("dateval", ""), mStringDeviceId,
                    context.getString(R.string.device_type), context.getString(R.string.app_version), languageCode));

            Utility.debugger("jvs language url..." + AllURL.BASE_URL + GetLanguageWebservice);
            Utility.debugger("jvs language request..." + requestJSON);
            // Called here from the background task, so waiting for the answer does not block the
            // screen.
            JSONObject responseJSON = HttpConnector.getJSONObject(AllURL.BASE_URL + GetLanguageWebservice, requestJSON);
            Utility.debugger("jvs language response..." + responseJSON);

            // Returns null when there is no answer or the answer has no "data". It also returns
            // null when "status" is anything other than "1"; a missing status counts as "0".
            if (responseJSON == null || !responseJSON.has("data")) {
                return null;
            }
            JSONObject data = responseJSON.getJSONObject("data");
            if (!data.optString("status", "0").equalsIgnoreCase("1")) {
                return null;
            }
            JSONObject details = data.optJSONObject("details");
            // An empty or missing details object leaves the stored texts and date unchanged, but
            // the data object is still returned.
            if (details != null && details.length() > 0) {
                new PostParseGet(context).setLangDataObjs(context, details);
                // commit writes at once and blocks until done; here it runs on the background
                // task.
                mSharedPreferencesLanguage.edit().putString("langfile", mStringLanguageFile).commit();
                mSharedPreferencesLangDate.edit().putString("dateval", mStringDate).commit();
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A tapped push notification starts this screen with its payload: its targets are stored for
     * MainActivity, which opens them once the app has started.
     */
    private void savePushNotificationData(Intent intent) {
        // Without the payload extra this is a normal launch, and any stored notification data is
        // left as it is.
        if (intent == null || intent.getStringExtra("mainJSONData") == null) {
            return;
        }
        try {
            JSONObject mainJsonObject = new JSONObject(intent.getStringExtra("mainJSONData"));
            SharedPreferences.Editor mEditorNotification = getSharedPreferences(
                    Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE).edit();
            // Keys are matched without regard to case, and some have alternative names. For
            // example, a payload key "Product_ID" fills notification_prod_id. Targets that are
            // absent are stored as empty strings.
            mEditorNotification.putString("notification_id", valueOf(mainJsonObject, MyFirebaseMessagingService.PARAM_NOTIFICATON_ID));
            mEditorNotification.putString("notification_cat_id", valueOf(mainJsonObject, "cat_id", "category_id"));
            mEditorNotification.putString("notification_cat_name", valueOf(mainJsonObject, "cat_name", "category_name"));
            mEditorNotification.putString("notification_prod_id", valueOf(mainJsonObject, "prod_id", "product_id", "productid"));
            mEditorNotification.putString("notification_sku", valueOf(mainJsonObject, "sku"));
            mEditorNotification.putString("notification_wishlist", valueOf(mainJsonObject, MyFirebaseMessagingService.PARAM_IS_WISHLIST));
            mEditorNotification.putString("notification_cart", valueOf(mainJsonObject, MyFirebaseMessagingService.PARAM_IS_CART));
            mEditorNotification.putString("notification_orderID", valueOf(mainJsonObject, "order_id", "orderid"));
            // Written before the screen continues, so MainActivity can read the values.
            mEditorNotification.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the keys in the given order and returns the value of the first one present with a
     * non-null value. So "cat_id" wins over "category_id" when both exist, and a null value is
     * skipped like a missing key.
     */
    private static String valueOf(JSONObject jsonObject, String... keys) {
        for (String key : keys) {
            Iterator<String> names = jsonObject.keys();
            while (names.hasNext()) {
                String name = names.next();
                if (name.equalsIgnoreCase(key) && !jsonObject.isNull(name)) {
                    return jsonObject.optString(name, "");
                }
            }
        }
        return "";
    }

    /**
     * Puts back the store chosen in StoreSelection (id and key, as VersionCall reads them) and
     * keeps them for the push messages.
     */
    private void restoreSelectedStore() {
        SharedPreferences mSharedPreferencesStoreSelection = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
        String mStringSupplierId = mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, "");
        // With no saved store, the Tags values stay as they are.
        if (!mStringSupplierId.equalsIgnoreCase("")) {
            Tags.SUPPLIER_ID = mStringSupplierId;
            Tags.AUTHKEY = mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, "");
        }
        // Runs in both cases with whatever store id and key Tags now holds.
        CommonClass.NotificationParamiter(Tags.SUPPLIER_ID, Tags.AUTHKEY, getApplicationContext());
    }
}
