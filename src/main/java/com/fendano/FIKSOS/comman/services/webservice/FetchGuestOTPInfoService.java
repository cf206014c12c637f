/*
 * Verifies a guest's OTP code: user id, email, mobile and code are packed into a GuestOTPCodeInfo
 * body, posted, and the reply copied into a GuestVerficationResponseVO. This reply is read at the
 * top level (status, msg, email, mobile, details), not under a data object as in the sibling
 * services. The details array is attached only when it has entries. Any error is printed and
 * swallowed, so the caller receives a VO that may be empty or partly filled.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GuestOTPCodeInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.GuestVerficationResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchGuestOTPInfoService {


	/**
	 * Builds the request body through RequestFactory from the four guest values.
	 */
	public JSONObject generateRequestJSON(String user_id, String email,String mobile,String verify_code){

		JSONObject requestObject = null;

		GuestOTPCodeInfo guestOTPCodeInfo=new GuestOTPCodeInfo(user_id, email,mobile,verify_code);

		RequestFactory requestFactory=new RequestFactory();
		requestObject=requestFactory.getFinalRequestObject(guestOTPCodeInfo);

		return requestObject;
	}

	/**
	 * Every top-level field is logged before any is stored, so a reply missing status, msg, email,
	 * mobile or details throws during logging and leaves the VO empty.
	 */
	@SuppressWarnings("unchecked")
	public GuestVerficationResponseVO fetchGuestOTPCheck(Context context,String serviceURL, String user_id, String email,String mobile,String verify_code){

		GuestVerficationResponseVO userInformationVO=new GuestVerficationResponseVO();
		JSONObject requestJSON = null, responseJSON = null;

		try{
			requestJSON = generateRequestJSON(user_id, email, mobile,verify_code);

			Utility.debugger("jvs guestOTP url...."+serviceURL);
			Utility.debugger("jvs guestOTP request...."+requestJSON);
			
			responseJSON = sendRequest(serviceURL, requestJSON, context);

			Utility.debugger("jvs guestOTP responseJSON..." +responseJSON);
			
			if(responseJSON!=null){

				Log.v("log_tag", "Status "+responseJSON.getString("status"));
				Log.v("log_tag", "Msg "+responseJSON.getString("msg"));
				Log.v("log_tag", "Email "+responseJSON.getString("email"));
				Log.v("log_tag", "Mobile "+responseJSON.getString("mobile"));
				Log.v("log_tag", "Details "+responseJSON.getJSONArray("details"));
				
				userInformationVO.setStatus(responseJSON.getString("status"));
				userInformationVO.setMsg(responseJSON.getString("msg"));
				userInformationVO.setEmail(responseJSON.getString("email"));
				userInformationVO.setMobile(responseJSON.getString("mobile"));
				
				
				// An empty details array is only logged and leaves the VO's details unset; a
				// non-empty one is stored as it is.
				if (responseJSON.getJSONArray("details")!=null && responseJSON.getJSONArray("details").length()>0) 
				{
					Log.v("log_tag", "Json Details Coming");
					
					userInformationVO.setJsonArray_Details_GuestOTP(responseJSON.getJSONArray("details"));
				} 
				else
				{
					Log.v("log_tag", "Json Details Not Coming");
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return userInformationVO;
	}

	/**
	 * Posts without logging the request, then rethrows each exception after logging its type.
	 */
	public JSONObject sendRequest(String serviceURL, JSONObject requestJSON,Context context) throws Exception 
	{
	
		ArrayList<String> filesList = new ArrayList<String>(0);

		try 
		{
			return HttpConnector.getJSONObject(serviceURL, requestJSON);

		}
		catch (MalformedURLException me) 
		{
			Utility.debugger("MalformedURLException");
			me.printStackTrace();
			throw me; // rethrow the exception
		}
		catch (SocketTimeoutException se) 
		{
			Utility.debugger("SocketTimeoutException");
			se.printStackTrace();
			throw se; // rethrow the exception
		}
		catch (IOException ae) 
		{
			Utility.debugger("IOException");
			ae.printStackTrace();
			throw ae; // rethrow the exception
		}
		catch (JSONException jex)
		{
			Utility.debugger("JSONException");
			jex.printStackTrace();
			throw jex; // rethrow the exception
		}
		catch (Exception ex) 
		{
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex; // rethrow the exception
		}

	}
}
