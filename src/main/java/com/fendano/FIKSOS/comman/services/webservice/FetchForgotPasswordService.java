/*
 * Runs the forgot-password request: user id, email, mobile, an email-or-phone OTP value and a
 * language go into a ForgotPasswordInfo body, which is posted and its reply mapped into a
 * ServerResponseVO. Besides status and msg, the optional password_available and sms_country fields
 * are copied when present, and the raw reply is attached. Errors are printed and swallowed, so
 * callers inspect the VO instead of catching exceptions.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ForgotPasswordInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchForgotPasswordService {

	/**
	 * Builds the body through RequestFactory; the argument order must match the ForgotPasswordInfo
	 * constructor, which receives the fourth value as its OTP field.
	 */
	public JSONObject generateRequestJSON(String qesAppuseId,String email_id,String mobileno,String emailphoneotp,String language) {
		
		RequestFactory requestFactory=new RequestFactory();
		ForgotPasswordInfo forgotPasswordInfo=new ForgotPasswordInfo(qesAppuseId,email_id,mobileno,emailphoneotp,language);
		return requestFactory.getFinalRequestObject(forgotPasswordInfo);

	}
	
	
	/**
	 * The value passed as emailandphoneno lands in the emailphoneotp slot of generateRequestJSON.
	 * On failure the VO may be partly filled, with status set but later fields missing.
	 */
	@SuppressWarnings("unchecked")
	public ServerResponseVO forgotPassword(Context context,String forgotPasswordURL,String qesAppuseId,String email_id,String mobileno,String emailandphoneno,String language) {
		JSONObject requestJSON = null, responseJSON = null;
		ServerResponseVO serverResponseVO= new ServerResponseVO();
		
		try
		{
			requestJSON=generateRequestJSON(qesAppuseId,email_id,mobileno,emailandphoneno,language);
			Utility.debugger("jvs requestJSON forgotPassword... "+requestJSON);
			
			responseJSON=sendRequest(forgotPasswordURL, requestJSON,context);
			Utility.debugger("jvs responseJSON forgotPassword... "+responseJSON);
			
			if(responseJSON!=null)
			{
				serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				
				// Both extra fields are optional; has() guards them so their absence does not
				// abort the reply mapping.
				if(responseJSON.getJSONObject("data").has("password_available"))
				{
					serverResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));
				}
				if(responseJSON.getJSONObject("data").has("sms_country"))
				{
					serverResponseVO.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
				}
				// Attached last, so the raw reply is present only when status, msg and the
				// optional fields were read without error.
				serverResponseVO.setData(responseJSON);
			}
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return serverResponseVO;
	}
	
	
	/**
	 * Logs the URL and body, then posts through HttpConnector, rethrowing each exception after
	 * logging its type.
	 */
	public JSONObject sendRequest(String serviceURL, JSONObject requestJSON,Context context) throws Exception 
	{
		ArrayList<String> filesList = new ArrayList<String>(0);

		try {
			
			Utility.debugger("jvs url forgotPassword... "+serviceURL);
			Utility.debugger("jvs responseJSON forgotPassword... "+requestJSON);
			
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
