/*
 * Background IntentService that runs a category product search from intent extras. onCreate reads
 * the group id from shared preferences once. Each intent reloads the login data, reads the search
 * filters, and builds a ResponseVO whose response id combines every filter. It then passes
 * everything to ProductDetailServiceNew.getCategoryProduct, together with the device id, device
 * type and Tags.mStringGCMID.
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

import org.json.JSONObject;

public class FetchProductListIntentService extends IntentService {
	
	GetLoginData mGetLoginData;
	PostParseGet mPostParseGet;
	private SharedPreferences  mSharedPreferencesGroupID;
	String mStringGroupID = "";
	public FetchProductListIntentService() {
		super(FetchProductListIntentService.class.getName());
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mGetLoginData = new GetLoginData();
		mPostParseGet= new PostParseGet(this);
		
		mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
		mStringGroupID = mSharedPreferencesGroupID.getString(Tags.GROUP_ID, "");

	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		mGetLoginData=mPostParseGet.getUserDataObj(FetchProductListIntentService.this);
		
		// Extras are read by these literal keys, so the sender must use exactly the same names; an
		// absent extra becomes null and is passed on as null.
		String mStringCategoryId=intent.getStringExtra("mStringCategoryId");
		String mStringUserID=intent.getStringExtra("mStringUserID");
		String mStringUserEmail=intent.getStringExtra("mStringUserEmail");
		String mStringSearch=intent.getStringExtra("mStringSearch");
		String mStringMinPrice=intent.getStringExtra("mStringMinPrice");
		String mStringMaxPrice=intent.getStringExtra("mStringMaxPrice");
		String mStringSortType=intent.getStringExtra("mStringSortType");
		String mIntPageCount=intent.getStringExtra("mIntPageCount");
		String mStringCallType=intent.getStringExtra("type");
		// For WS
		ResponseVO responseVO = new ResponseVO();
		responseVO.setPageId("12");
		Utility.debugger("jvs list intent mStringCategoryId...."+mStringCategoryId);
		Utility.debugger("jvs list intent mStringUserID...."+mStringUserID);
		Utility.debugger("jvs list intent mStringUserEmail...."+mStringUserEmail);
		
		


		// Request params hold only the supplier and category, while the response id adds search,
		// price range, page, sort and group. For example, supplier "5", category "3", search
		// "tea", empty prices, page "1", sort "asc" and group "g" give "2253teanullnull1ascg" if
		// the price extras are absent. The page id stays "12" even though the response id prefix
		// is "22".
		responseVO.setRequestParams(Tags.SUPPLIER_ID+mStringCategoryId);
		responseVO.setResponseId("22"+Tags.SUPPLIER_ID+mStringCategoryId+mStringSearch+mStringMinPrice+mStringMaxPrice+mIntPageCount+mStringSortType+mStringGroupID);
		
		JSONObject mainJSONRequest = new JSONObject();
		ProductDetailServiceNew servRef = new ProductDetailServiceNew();
		try {
			// The empty string fills the argument slot that follows the max price, ahead of the
			// user id.
			servRef.getCategoryProduct(responseVO, FetchProductListIntentService.this, AllURL.NEW_CRM1_URL+Tags.GetCategoryProductSearchWebservice, mStringCategoryId, mStringSearch, mStringMinPrice, mStringMaxPrice, "", mStringUserID,  mStringUserEmail, mIntPageCount, mStringSortType,  mStringGroupID, mStringCallType,Settings.Secure.getString(FetchProductListIntentService.this.getContentResolver(),Settings.Secure.ANDROID_ID),
					getString(R.string.device_type), Tags.mStringGCMID,true,true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
