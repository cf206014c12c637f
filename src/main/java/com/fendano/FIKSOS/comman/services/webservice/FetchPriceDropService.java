/*
 * Sends a price-drop request and wraps the reply in a ServerResponseVO. fetchPriceDrop builds the
 * body through generateRequestJSON, posts it with sendRequest, and copies data.status, data.msg
 * and the whole reply into the VO. Errors are printed and swallowed, so callers always get a
 * non-null VO whose fields stay unset when the call or parsing fails.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.PriceDropInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPriceDropService
{
	/**
	 * Passes all ten values unchanged into a PriceDropInfo and lets RequestFactory produce the
	 * final request body.
	 */
	public JSONObject generateRequestJSON(final String strUserId, final String strUserEmail, final String strGrpId, final String strDeviceUniqueID, final String strDeviceType, final String strDeviceToken, final String strProductSKU, final String strProductPrice, final String strGroupID, final String strProductName)
	{
		JSONObject outJsonObject ;
		
		PriceDropInfo mLoginInfo = new PriceDropInfo(strUserId, strUserEmail, strGrpId, strDeviceUniqueID, strDeviceType, strDeviceToken, strProductSKU, strProductPrice, strGroupID, strProductName);
		outJsonObject = new RequestFactory().getFinalRequestObject(mLoginInfo);
		
		return outJsonObject;		
	}
	
	public ServerResponseVO fetchPriceDrop(final Context context, final String strUrl, final String strUserId, final String strUserEmail, final String strGrpId, final String strDeviceUniqueID, final String strDeviceType, final String strDeviceToken, final String strProductSKU, final String strProductPrice, final String strGroupID, final String strProductName)
	{
		ServerResponseVO vo = new ServerResponseVO();
		JSONObject outJsonObject;
		try
		{
			outJsonObject = generateRequestJSON(strUserId, strUserEmail, strGrpId, strDeviceUniqueID, strDeviceType, strDeviceToken, strProductSKU, strProductPrice, strGroupID, strProductName);
			
			Utility.debugger("jvs fetchPriceDrop URL..."+strUrl);

			Utility.debugger("jvs fetchPriceDrop request..."+outJsonObject);
			
			JSONObject mJsonResponse = sendRequest(strUrl, outJsonObject, context);
			
			Utility.debugger("jvs fetchPriceDrop response..."+mJsonResponse);
			
			// status is read before msg and both before setData, so a reply without msg leaves
			// status set but msg and data unset.
			if(mJsonResponse != null)
			{
				vo.setStatus(mJsonResponse.getJSONObject("data").getString("status"));
				vo.setMsg(mJsonResponse.getJSONObject("data").getString("msg"));				
				vo.setData(mJsonResponse);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return vo;

	}
	
	/**
	 * Logs the exception type's name and rethrows the same exception. MalformedURLException and
	 * SocketTimeoutException are subclasses of IOException, so their catches must come before the
	 * IOException catch or the code would not compile.
	 */
	public JSONObject sendRequest(String url, JSONObject params, final Context context) throws Exception
	{
		JSONObject mJsonObjData = null;
		ArrayList<ServerResponseVO> mServerResponseVO = new ArrayList<ServerResponseVO>(0);		
		try
		{
			mJsonObjData = HttpConnector.getJSONObject(url, params);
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
		
		return mJsonObjData;
	}
}
