/*
 * Deletes a notification by posting a login token and message id to a fixed endpoint and mapping
 * the JSON reply onto GetNotificationData with Gson. deleteNotification stores the Context that
 * check_Internet later needs, so on a fresh instance it must run before sendUrl. Both an offline
 * device and a failed request return null, so callers read isNetError and isOtherError afterwards
 * to tell the cases apart.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ReadNotificationInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchDeleteNotificationService {
	Gson mGson;
	Context mContext;
	
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	
	

	/**
	 * Set by check_Internet: true when the last check found no active network.
	 */
	public boolean isNetError=false;
	/**
	 * Reset at the start of each sendUrl call and set when the request or the Gson mapping throws.
	 */
	public boolean isOtherError=false;
	
	
	public GetNotificationData deleteNotification(Context context, String loginToken,String message_id)
	{
		
		this.mContext=context;
		
		ReadNotificationInfo readNotificationInfo=new ReadNotificationInfo(loginToken,message_id);
		RequestFactory requestFactory=new RequestFactory();
		JSONObject mRequestJsonObject=requestFactory.getFinalRequestObject(readNotificationInfo);
		// The endpoint is the NEW_CRM1_URL base joined with the delete-notification path taken
		// from Tags.
		String mUrlString=AllURL.NEW_CRM1_URL+Tags.DeleteNotificationWebservice;
		Utility.debugger("jvs delete notification url ..."+mUrlString);
		Utility.debugger("jvs delete notification request..."+mRequestJsonObject);
		return (GetNotificationData)sendUrl(mUrlString,mRequestJsonObject,new GetNotificationData());
	
	}
	
	/**
	 * Returns a new instance of the same class as the object argument, which only supplies the
	 * target type for Gson; returns null when offline or when any step throws.
	 */
	@SuppressWarnings("unchecked")
	public Object sendUrl(String url,JSONObject requestJsonObject,Object object)
	{
		this.isOtherError=false;
		Object ser = null;
	
		if(check_Internet())
		{
		JSONObject jsonObject=null;
		try {
			mGson=new Gson();
			jsonObject=HttpConnector.getJSONObject(url, requestJsonObject);
			ser=mGson.fromJson(jsonObject.toString(), object.getClass());
			
		} catch (Exception e) {
			isOtherError=true;
			e.printStackTrace();
		}
		}
		return ser;
	}
	
	/**
	 * Queries the active network and records the outcome in isNetError; a network that is still
	 * connecting counts as available.
	 */
	public boolean check_Internet(){

		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
			isNetError=false;
			return true;
		} else {
			isNetError=true;
			return false;
		}

	}
	
}
