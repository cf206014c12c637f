/*
 * Background IntentService that refreshes one product's detail data and, unless the user's
 * is_active value is "2", the recently viewed data too. onCreate reads the supplier and group ids
 * from shared preferences once. Each intent then reloads the saved login data and builds a
 * ResponseVO identified by those ids plus the SKU and product id. It passes these, with the device
 * id and Tags.mStringGCMID, to MultiAttributeProductService.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.ResponseVO;

public class FetchProductDetailIntentService extends IntentService{
	
	GetLoginData mGetLoginData;
	PostParseGet mPostParseGet;
	/**
	 * Both ids are read once in onCreate and default to "" when absent, so preference changes made
	 * after the service is created are not seen by it.
	 */
	private SharedPreferences mSharedPreferencesSupplier,mSharedPreferencesGroupID;
	private String mStringSupplierId = "";
	private String mStringGroupID = "";

	public FetchProductDetailIntentService() {
		super(FetchProductDetailIntentService.class.getName());
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mGetLoginData = new GetLoginData();
		mPostParseGet= new PostParseGet(this);
		
		mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, Context.MODE_PRIVATE);		
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
		mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
		mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		// Reloaded on every intent so the user id and email passed below come from the current
		// saved login.
		mGetLoginData=mPostParseGet.getUserDataObj(FetchProductDetailIntentService.this);
		String mStringSku=intent.getStringExtra(Tags.INTENT_PARAM_SKU);
		String mStringProductId=intent.getStringExtra(Tags.INTENT_PARAM_PRODUCT_ID);
		// For WS
		ResponseVO responseVO = new ResponseVO();
		responseVO.setPageId("12");
		Utility.debugger("jvs detail intent mStringSku...."+mStringSku);
		Utility.debugger("jvs detail intent mStringProductId...."+mStringProductId);
		// The ids are joined without separators: supplier "5", SKU "AB" and product "7" give
		// "5AB7" and the response id "125AB7"; a missing extra appears as "null".
		responseVO.setRequestParams(mStringSupplierId+mStringSku+mStringProductId);
		
		responseVO.setResponseId("12"+mStringSupplierId+mStringSku+mStringProductId);
		
		
		
		MultiAttributeProductService servRef = new MultiAttributeProductService();
		try {
			servRef.getProductDetailVONamePare(FetchProductDetailIntentService.this, responseVO, mStringProductId,    
					mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email(),
					
					mStringGroupID,Settings.Secure.getString(FetchProductDetailIntentService.this.getContentResolver(),Settings.Secure.ANDROID_ID),
					getString(R.string.device_type), Tags.mStringGCMID,true);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// This check sits outside any try, so if getData() or getUser() returns null it throws out
		// of onHandleIntent; the comparison ignores case.
		if(!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2"))
		{
			// Store Home Page - Recently Viewed
			StoreHomePageService servRef1 = new StoreHomePageService();
			ResponseVO _responseVO = new ResponseVO();
			_responseVO.setRequestParams(mStringSupplierId+mGetLoginData.getData().getUser().getQes_app_user_id());
			StoreHomePageServiceRecentlyViewed mSRecent = new StoreHomePageServiceRecentlyViewed();
			try {
				mSRecent.getRecentlyViewData(FetchProductDetailIntentService.this, AllURL.NEW_CRM1_URL+Tags.GetHomeCountWebservice, mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
}
}
