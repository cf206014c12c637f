/*
 * Posts a FetchPaymentInfo request, made from a user id and an order id, to the CRM cancel-order
 * endpoint and maps the JSON reply onto GetOrderDetailsData with Gson. cancelOrders stores the
 * context, which check_Internet needs, then calls sendUrl. Callers can read isNetError and
 * isOtherError after a call to tell "no connection" from "request or parsing failed". Both cases
 * return null.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.FetchPaymentInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class Fetchverifypayment {
	Context mContext;
	/**
	 * Set by check_Internet: true when no active network was found on the last check.
	 */
	public boolean isNetError = false;
	Gson mGson;
	/**
	 * Reset at the start of each sendUrl call and set when the request or the Gson mapping throws.
	 */
	public boolean isOtherError = false;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;

	public GetOrderDetailsData cancelOrders(Context context, String user_id,
			String order_id) {
		// Must be assigned before sendUrl, because check_Internet reads mContext.
		mContext = context;

		GetOrderDetailsData getOrderDetailsData = new GetOrderDetailsData();
		FetchPaymentInfo fetchPaymentInfo = new FetchPaymentInfo(user_id,
				order_id);
		RequestFactory requestFactory_Cancel = new RequestFactory();
		JSONObject requestObject_fetchPaymentInfo = requestFactory_Cancel
				.getFinalRequestObject(fetchPaymentInfo);
		Utility.debugger("jvs cancel order req....."
				+ requestObject_fetchPaymentInfo.toString());
		String cancelUrl = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice;
		;
		Utility.debugger("jvs cancel order url....." + cancelUrl);

		// The fresh GetOrderDetailsData only supplies the target class. The result is null when
		// offline or on any error.
		getOrderDetailsData = (GetOrderDetailsData) sendUrl(cancelUrl,
				requestObject_fetchPaymentInfo, getOrderDetailsData);

		return getOrderDetailsData;

	}

	/**
	 * responseobj is used only for its runtime class. The Gson result is a new object, and the
	 * passed instance is not filled.
	 */
	public Object sendUrl(String urlStr, JSONObject requestObj,
			Object responseobj) {
		JSONObject responseObject;
		isOtherError = false;
		Object object = null;
		if (check_Internet()) {
			try {
				mGson = new Gson();
				responseObject = HttpConnector.getJSONObject(urlStr, requestObj);
				// The response is converted back to text so Gson can map it onto the requested
				// class.
				object = mGson.fromJson(responseObject.toString(),
						responseobj.getClass());
				Utility.debugger("jvs cancel order responseObject....."
						+ responseObject.toString());
			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}

		}

		return object;
	}

	public boolean check_Internet() {

		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();

		// A connecting network counts as available, so a request may start before the link is
		// fully up.
		if ((mNetworkInfo != null)
				&& (mNetworkInfo.isConnectedOrConnecting() == true)) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}

}
