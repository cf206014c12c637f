/*
 * Sends a customer-status check built from a data value and a key, and reports the server's
 * data.status and data.msg in a ServerResponseVO. generateRequestJSON builds the body through
 * RequestFactory, sendRequest posts it, and fetchCustomerCheckInformation reads the reply. Unlike
 * the currency service, every failure is swallowed here, so callers receive a VO instead of an
 * exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.CheckCustomerStatus;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCustomerCheckService {

	/**
	 * Wraps checkdata and checkkey in a CheckCustomerStatus object and lets RequestFactory produce
	 * the request body.
	 */
	public JSONObject generateRequestJSON(String checkdata,
			String checkkey) {
		JSONObject requestObject = null;

		CheckCustomerStatus todayOffer = new CheckCustomerStatus(checkdata, checkkey);

		RequestFactory requestFactory = new RequestFactory();
		requestObject = requestFactory.getFinalRequestObject(todayOffer);

		return requestObject;
	}

	/**
	 * Returns a VO with only status and msg; the raw reply is not attached. Network errors, a null
	 * reply or missing data fields leave the VO partly or wholly unset, and the exception is only
	 * printed.
	 */
	@SuppressWarnings("unchecked")
	public ServerResponseVO fetchCustomerCheckInformation(Context context,String serviceURL,
			String checkdata, String checkkey) {

		ServerResponseVO todayofferVO=new ServerResponseVO();
		JSONObject requestJSON = null, responseJSON = null;

		try {
			requestJSON = generateRequestJSON(checkdata, checkkey);
			Utility.debugger("jvs fetchCustomerCheckInformation URL....." + serviceURL);
			
			responseJSON = sendRequest(serviceURL, requestJSON, context);
			
			Utility.debugger("jvs fetchCustomerCheckInformation responseJSON....." + responseJSON);
			
			if(responseJSON!=null){
				todayofferVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
				todayofferVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return todayofferVO;
	}

	/**
	 * Posts the body through HttpConnector and rethrows every exception after logging its type;
	 * requestJSON must be non-null because it is logged first.
	 */
	public JSONObject sendRequest(String serviceURL, JSONObject requestJSON,
			Context context) throws Exception {
		ArrayList<String> filesList = new ArrayList<String>(0);

		try {
			Utility.debugger("jvs URL req" + requestJSON.toString());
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
