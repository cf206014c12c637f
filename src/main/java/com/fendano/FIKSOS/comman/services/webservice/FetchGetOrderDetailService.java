/*
 * Fetches the detail of one order, identified by login token, quote id and language, from a fixed
 * endpoint and maps the reply onto GetOrderDetailsData with Gson. fetchGetOrdersDetail stores the
 * Context that check_Internet needs, so on a new instance it must run before sendUrl. A null
 * result means either no network, flagged by isNetError, or a failed request or mapping, flagged
 * by isOtherError.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetOrdersDetailInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchGetOrderDetailService {
	Context mContext;
	Gson mGson;

	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	
	
	/**
	 * Reflects only the most recent connectivity check.
	 */
	public boolean isNetError=false;
	/**
	 * Cleared at the start of each sendUrl call, so it reports only the latest request.
	 */
	public boolean isOtherError=false;
	
	public GetOrderDetailsData fetchGetOrdersDetail(Context context, String login_token,String quote_id,String language)
	{
		this.mContext=context;
		GetOrdersDetailInfo getordersdetailinfo=new GetOrdersDetailInfo(login_token,quote_id,language);
		RequestFactory requestFactory=new RequestFactory();
		JSONObject mRequestObject=requestFactory.getFinalRequestObject(getordersdetailinfo);
		String mURLString=AllURL.NEW_CRM1_URL+Tags.GetOrdersDetailWebservice;
		Utility.debugger("jvs get order detail URL.."+mURLString);
		return (GetOrderDetailsData)sendUrl(mURLString,mRequestObject,new GetOrderDetailsData());
	}
	
	/**
	 * Only the class of the object argument is used, as the Gson target type. The request is
	 * logged after the call returns, so a failing call skips both log lines.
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
			Utility.debugger("jvs get order detail request..."+requestJsonObject);
			ser=mGson.fromJson(jsonObject.toString(), object.getClass());
			Utility.debugger("jvs get order detail responseObject..."+jsonObject);
		} catch (Exception e) {
			isOtherError=true;
			e.printStackTrace();
		}
		}
		return ser;
	}
	
	/**
	 * Needs mContext to be set first; counts a connecting network as available and updates
	 * isNetError in both branches.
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
