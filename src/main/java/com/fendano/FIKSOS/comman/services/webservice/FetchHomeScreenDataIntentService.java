/*
 * Fetches home-screen data for the logged-in user in the background and hands it to the new-theme
 * store service. onCreate reads the supplier id and the group id from shared preferences once per
 * service instance. IntentService runs onHandleIntent on its worker thread for each intent in
 * turn. There it loads the stored user, builds a ResponseVO keyed by supplier and user id, and
 * passes everything to StoreHomePageServiceNewTheme_copy.getStoreData. The request is made only
 * when a user is stored and Tags.AppTheme is neither empty nor "1".
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.vos.ResponseVO;

public class FetchHomeScreenDataIntentService extends IntentService {

    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;
    SharedPreferences mSharedPreferencesSupplier;
    private String mStringSupplierId = "";
    SharedPreferences mSharedPreferencesGroupID;
    private String mStringGroupID = "";

    public FetchHomeScreenDataIntentService() {
        super(FetchHomeScreenDataIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(this);
        mSharedPreferencesSupplier = this.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, MODE_PRIVATE);
        // The group id is read from Tags.GROUP_ID only when the entry under
        // Tags.TAG_SHARED_PREFERENCE_GROUP_ID in the same preferences file is non-empty; otherwise
        // mStringGroupID stays "" and that empty value is what gets sent.
        if (!mSharedPreferencesGroupID.getString(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, "").equalsIgnoreCase("")) {
            mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The user is reloaded for each intent, so a login made after onCreate is still seen; the
        // null checks below stop the whole request when no user data is stored.
        mGetLoginData = mPostParseGet.getUserDataObj(this);
        StoreHomePageService storeHomePageService;
        storeHomePageService = new StoreHomePageService();
        StoreHomePageServiceNewTheme_copy storeHomePageService_new_theme = new StoreHomePageServiceNewTheme_copy();
        ResponseVO responseVO = new ResponseVO();
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            // Keys are plain concatenations: supplier "12" and user "345" give request params
            // "12345" and, with a non-empty theme, response id "412345".
            responseVO.setRequestParams(mStringSupplierId + mGetLoginData.getData().getUser().getQes_app_user_id()
            );
            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                responseVO.setResponseId("4" + // page id
                        mStringSupplierId + mGetLoginData.getData().getUser().getQes_app_user_id());
                responseVO.setPageId("4");
            }
            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                if (Tags.AppTheme.equalsIgnoreCase("1")) {
                } else {
                    try {
                        storeHomePageService_new_theme.getStoreData(this, AllURL.NEW_CRM1_URL + Tags.NewHomeScreenWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(),
                                mGetLoginData.getData().getUser().getApp_user_email(), "0", mStringGroupID
                                , Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getString(R.string.device_type) // type
                                , Tags.mStringGCMID, responseVO, true, false, "", "", "");
                    } catch (Exception e) {
                        // A failure inside getStoreData is only printed; the intent finishes
                        // without any result being stored here.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
