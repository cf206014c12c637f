package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.LogoutInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a logout request and copies the returned user state into a ServerResponseVO.
 */
public class FetchLogoutInfoService {

	/**
	 * Generates request Json object from the Request VOs
	 * 
	 * @return JSONObject
	 */
	public JSONObject generateRequestJSON(String stringid) {

		// Gets the individual request objects
		LogoutInfo logoutInfo = new LogoutInfo(stringid);
		RequestFactory requestFactory = new RequestFactory();
		// Creates Json object from all the objects
		JSONObject requestObject = requestFactory
				.getFinalRequestObject(logoutInfo);
		return requestObject;

	}

	/**
	 * Sends HTTP request and gets response by passing URL and String request
	 * 
	 * @param stringURL
	 *            String
	 * @param stringid
	 *            String
	 * @param context
	 *            Context
	 * @return ServerResponseVO
	 */
	public ServerResponseVO fetchLogoutInformation(Context context,
			String stringURL, String stringid) {

		// Fields are set in order until the first missing key; the VO is returned as it stands
		// then.
		ServerResponseVO responseVO = new ServerResponseVO();
		JSONObject responseJSON = null;
		try {

			// creates JSON object from all the request parameters mentioned
			// above
			JSONObject requestJSON = generateRequestJSON(stringid);
			Utility.debugger("jvs logout url.." + stringURL);
			Utility.debugger("jvs logout request.." + requestJSON);
			// Send Request
			responseJSON = sendRequest(stringURL, requestJSON, context);

			Utility.debugger("jvs Logout response.." + responseJSON);

			if (responseJSON != null) {
				responseVO.setStatus(responseJSON.getJSONObject("data")
						.getString("status"));
				responseVO.setMsg(responseJSON.getJSONObject("data").getString(
						"msg"));
				// qes_app_user_id and is_active are required; if either is missing, status and msg
				// are set but data is not.
				responseVO.setQes_app_user_id(responseJSON.getJSONObject("data")
						.getString("qes_app_user_id"));
				responseVO.setIs_active(responseJSON.getJSONObject("data")
						.getString("is_active"));
				// guest_login is optional.
				if (responseJSON.getJSONObject("data").has("guest_login")) {
					responseVO.setGuest_login(responseJSON.getJSONObject("data")
							.getString("guest_login"));
				}

				// When present, group_id is both returned and stored under GROUP_ID_GET_METHOD;
				// when absent, any earlier stored value stays.
				if (responseJSON.getJSONObject("data").has("group_id")) {
					responseVO.setGroup_id(responseJSON.getJSONObject("data")
							.getString("group_id"));
					SharedPreferences groupIdPreferences = context.getSharedPreferences(
							Tags.TAG_GROUP_ID_WITH_GET_METHOD,
							Context.MODE_PRIVATE);
					final SharedPreferences.Editor groupIdEditor = groupIdPreferences
							.edit();
					groupIdEditor.putString(
							Tags.GROUP_ID_GET_METHOD,
							responseJSON.getJSONObject("data").getString(
									"group_id"));
					// apply writes to disk in the background, but later reads of these preferences
					// in this process see the new value at once.
					groupIdEditor.apply();
				}

				// data is set last, so its presence means every required field was parsed.
				responseVO.setData(responseJSON);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseVO;
	}

	/**
	 * Sends request to URL by passing JSONobject request and URL and returns
	 * the response JSONObject
	 * 
	 * @param stringURL
	 *            String
	 * @param mJSONObjectRequest
	 *            JSONObject
	 * @param context
	 *            Context
	 * @return JSONObject
	 * @throws Exception
	 */
	public JSONObject sendRequest(String stringURL,
			JSONObject mJSONObjectRequest, Context context) throws Exception {

		// Each catch logs the exception type and rethrows it to fetchLogoutInformation.
		JSONObject jsonNesponse = null;
		try {

			Utility.debugger("jvs URL req" + mJSONObjectRequest.toString());
			jsonNesponse = HttpConnector.getJSONObject(stringURL,
					mJSONObjectRequest);

		} // End of try
		catch (MalformedURLException e) {
			Utility.debugger("MalformedURLException");
			e.printStackTrace();
			throw e;
		} // End of MalformedURLException try
		catch (SocketTimeoutException e) {
			Utility.debugger("SocketTimeoutException");
			e.printStackTrace();
			throw e;
		} // End of SocketTimeoutException try
		catch (IOException e) {
			Utility.debugger("IOException");
			e.printStackTrace();
			throw e;
		} // End of IOException try
		catch (JSONException e) {
			Utility.debugger("JSONException");
			e.printStackTrace();
			throw e;
		} // End of JSONException try
		catch (Exception e) {
			Utility.debugger("Exception");
			e.printStackTrace();
			throw e;
		}
		return jsonNesponse;

	}

}
