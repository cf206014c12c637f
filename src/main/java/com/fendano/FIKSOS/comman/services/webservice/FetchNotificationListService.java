/*
 * Fetches the customer's notification list. listNotification builds the request body from the user
 * id, joins AllURL.NEW_CRM1_URL with the notification path and passes both to sendUrl. sendUrl
 * checks connectivity, calls the server through HttpConnector and maps the whole JSON answer onto
 * GetNotificationData with Gson. A null result means failure, and the public flags isNetError and
 * isOtherError tell a missing network apart from any other error.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetNotificationData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ListNotificationInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/*Notifications of the customer*/
public class FetchNotificationListService {
	Gson mGson;
	Context mContext;

	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;

	/**
	 * isNetError is rewritten by check_Internet on each sendUrl call. isOtherError is cleared at
	 * the start of sendUrl and set only when the request or the Gson mapping throws.
	 */
	public boolean isNetError = false;
	public boolean isOtherError = false;

	public GetNotificationData listNotification(Context context, String userId) {
		// sendUrl needs this context to be stored first, because check_Internet reads mContext to
		// reach the connectivity service.
		this.mContext = context;

		ListNotificationInfo listNotificationInfo = new ListNotificationInfo(userId);
		RequestFactory requestFactory = new RequestFactory();
		JSONObject mRequestJsonObject = requestFactory.getFinalRequestObject(listNotificationInfo);
		String mUrlString = AllURL.NEW_CRM1_URL + Tags.NotificationListWebservice;
		Utility.debugger("jvs notification list url ..." + mUrlString);
		Utility.debugger("jvs notification list request..." + mRequestJsonObject);
		return (GetNotificationData) sendUrl(mUrlString, mRequestJsonObject, new GetNotificationData());
	}

	public Object sendUrl(String url, JSONObject requestJsonObject, Object object) {
		this.isOtherError = false;
		Object ser = null;

		if (check_Internet()) {
			try {
				mGson = new Gson();
				JSONObject jsonObject = HttpConnector.getJSONObject(url, requestJsonObject);
				Utility.debugger("jvs notification list response..." + jsonObject);
				// The passed object only supplies its class to Gson; its own field values play no
				// part in the result.
				ser = mGson.fromJson(jsonObject.toString(), object.getClass());
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
		}
		return ser;
	}

	public boolean check_Internet() {
		mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}
}
