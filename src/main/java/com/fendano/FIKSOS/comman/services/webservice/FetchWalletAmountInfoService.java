/*
 * Asks a web service how much wallet balance can be applied, for a store and an app user.
 * fetwalletdata builds the request with generateRequestJSON and posts it through sendRequest. From
 * the response's "data" object it copies status, msg and wallet_amt_use into a ServerResponseVO.
 * Failures are caught and printed, so the caller always receives a VO, which may be empty.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.WalletAmountInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchWalletAmountInfoService {


	/**
	 * The four values go into WalletAmountInfo unchanged, and RequestFactory turns that into the
	 * final request body.
	 */
	public JSONObject generateRequestJSON(String storeID,String str_app_user_id,String str_app_user_type,String wallet_amt)
	{
		RequestFactory requestFactory=new RequestFactory();
		JSONObject requestObject=requestFactory.getFinalRequestObject( new WalletAmountInfo(storeID, str_app_user_id, str_app_user_type, wallet_amt));
		return requestObject;
	}
	
	/**
	 * The URL is passed in by the caller and used as given.
	 */
	public ServerResponseVO fetwalletdata(Context context,String storeTimingslistURL,String storeID,String str_app_user_id,String str_app_user_type,String wallet_amt) {
		
		ServerResponseVO serverResponseVO=new ServerResponseVO();
		try {
			JSONObject requestJSON=generateRequestJSON(storeID, str_app_user_id, str_app_user_type, wallet_amt);
			Utility.debugger("jvs wallet amount url...."+storeTimingslistURL );
			Utility.debugger("jvs wallet amount request...."+requestJSON);
			JSONObject responseJSON =sendRequest(storeTimingslistURL, requestJSON, context);
			Utility.debugger("jvs wallet amount responseJSON..."+responseJSON);
			// All three keys are required; a missing one throws before setData, leaving status or
			// msg possibly set but no data.
			if(responseJSON!=null)
			{
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				serverResponseVO.setWallet_amt_use(responseJSON.getJSONObject("data").getString("wallet_amt_use"));
				serverResponseVO.setData(responseJSON);
			}
		} catch (Exception e) {
			// Any failure, network or parsing, ends here, and the VO is returned as filled so far.
			e.printStackTrace();
		}
		return serverResponseVO;

	}
	

	/**
	 * Posts the request object to the given URL and returns the JSON response.
	 */
	public JSONObject sendRequest(String url, JSONObject requestObject,
                                  Context context)
			throws Exception 
	{
		ArrayList<Object> headers=new ArrayList<Object>(0);
		JSONObject jObj=null;
		try
		{
			// Each catch below logs the exception type and rethrows it unchanged to fetwalletdata.
			jObj = HttpConnector.getJSONObject(url, requestObject);
		}
		catch (MalformedURLException e) 
		{
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} 
		catch (SocketTimeoutException e) 
		{
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		}
		catch (IOException e) 
		{
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} 
		catch (JSONException e)
		{
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		}
		catch (Exception e)
		{
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
		finally
		{
		}
		return jObj;	

	}

}
