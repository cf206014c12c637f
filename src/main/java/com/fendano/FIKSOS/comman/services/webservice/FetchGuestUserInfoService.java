/*
 * Sends guest-user details: user id, email and mobile go into a GuestUserInfo body, which is
 * posted, and the reply's data object is copied into a ServerResponseVO. From data it reads
 * status, qes_app_user_id, is_active and group_id; all four are required, and a missing key stops
 * the copying at that point. Errors are printed and swallowed, so callers check the returned VO.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GuestUserInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchGuestUserInfoService {
	
	/**
	 * Wraps the three guest values in a GuestUserInfo object and lets RequestFactory build the
	 * request body.
	 */
	public JSONObject generateRequestJSON(String user_id, String email,String mobile){

		JSONObject requestObject = null;

		GuestUserInfo guestUserInfo=new GuestUserInfo(user_id, email,mobile);

		RequestFactory requestFactory=new RequestFactory();
		requestObject=requestFactory.getFinalRequestObject(guestUserInfo);

		return requestObject;
	}
	
	/**
	 * Fields are copied in order, so if a key is missing the VO keeps only the fields set before
	 * it. A null reply leaves the VO empty.
	 */
	@SuppressWarnings("unchecked")
	public ServerResponseVO fetchGuestUserInformation(Context context,String serviceURL, String user_id, String email,String mobile){

		ServerResponseVO userInformationVO=new ServerResponseVO();
		JSONObject requestJSON = null, responseJSON = null;

		try{
			requestJSON = generateRequestJSON(user_id, email, mobile);
			Utility.debugger("jvs fethGuest URL..."+serviceURL);
			Utility.debugger("jvs fethGuest request..."+requestJSON);
			responseJSON = sendRequest(serviceURL, requestJSON, context);
			Utility.debugger("jvs fethGuest response..."+responseJSON);
			
			if(responseJSON!=null){

				
				userInformationVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				userInformationVO.setQes_app_user_id(responseJSON.getJSONObject("data").getString("qes_app_user_id"));
				userInformationVO.setIs_active(responseJSON.getJSONObject("data").getString("is_active"));
				userInformationVO.setGroup_id(responseJSON.getJSONObject("data").getString("group_id"));
				userInformationVO.setMsg(userInformationVO.getMsg());
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return userInformationVO;
	}


	/**
	 * Posts the body through HttpConnector, logging and rethrowing each exception type unchanged;
	 * this method does not log the request.
	 */
	public JSONObject sendRequest(String serviceURL, JSONObject requestJSON,Context context) throws Exception 
	{
		ArrayList<String> filesList = new ArrayList<String>(0);

		try {
			return HttpConnector.getJSONObject(serviceURL, requestJSON);

		} catch (MalformedURLException me) {
			Utility.debugger("MalformedURLException");
			me.printStackTrace();
			throw me; // rethrow the exception
		} catch (SocketTimeoutException se) {
			Utility.debugger("SocketTimeoutException");
			se.printStackTrace();
			throw se; // rethrow the exception
		} catch (IOException ae) {
			Utility.debugger("IOException");
			ae.printStackTrace();
			throw ae; // rethrow the exception
		} catch (JSONException jex) {
			Utility.debugger("JSONException");
			jex.printStackTrace();
			throw jex; // rethrow the exception
		} catch (Exception ex) {
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex; // rethrow the exception
		}

	}
}
