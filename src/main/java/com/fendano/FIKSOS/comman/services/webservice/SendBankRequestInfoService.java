/*
 * Sends a user's bank request text to a server URL and wraps the reply in a ServerResponseVO.
 * senddata builds the JSON body through generateRequestJSON, posts it with sendRequest, then
 * copies status and msg from the reply's "data" object. sendRequest only logs and rethrows, so all
 * failure handling sits in senddata, which swallows every exception and returns whatever the VO
 * holds by then.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.SendRequesBanktInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SendBankRequestInfoService
{

	/**
	 * Wraps the two values in a SendRequesBanktInfo and lets RequestFactory produce the final
	 * object that is posted.
	 */
	public JSONObject generateRequestJSON(String user_id,String request_info)
    {
        RequestFactory requestFactory = new RequestFactory();
		return requestFactory.getFinalRequestObject(new SendRequesBanktInfo(user_id,request_info));

    }
	
	 public ServerResponseVO senddata(Context context, String url , String user_id,String request_info)
	   {
	       ServerResponseVO serverResponseVO = new ServerResponseVO();
	        try
	        {
	            JSONObject requestJSON = generateRequestJSON(user_id,request_info);
	            Utility.debugger("jvs send bank url...." + url);
	            Utility.debugger( "jvs send bank request...." + requestJSON);
	            JSONObject responseJSON = sendRequest(url,requestJSON,context);
	            Utility.debugger("jvs send bank responseJSON..."+responseJSON);
	            // A null reply leaves the VO as freshly built. If "data" or "status" is missing,
	            // nothing is set; if only "msg" is missing, status is set before the throw and the
	            // catch returns the VO that way.
	            if (responseJSON != null) {
	              serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
	              serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
	              serverResponseVO.setData(responseJSON);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return serverResponseVO; 
	   }
	
	  /**
	   * MalformedURLException and SocketTimeoutException are IOException subclasses, so their
	   * blocks must precede the IOException block or the code will not compile. Each block logs
	   * the type name and rethrows the same exception.
	   */
	  public JSONObject sendRequest(String url,JSONObject requestJSON,Context context) throws Exception
	    {
	        ArrayList<String> data = new ArrayList<String>(0);
	        JSONObject jObj=null;
	        
	        try
	        {
	        	jObj= HttpConnector.getJSONObject(url, requestJSON);
	        }catch (MalformedURLException e)
	        {
	            Utility.debugger("MalformedURLException");
	            e.printStackTrace();
	            throw e;
	        }catch (SocketTimeoutException e)
	        {
	            Utility.debugger("SocketTimeoutException");
	            e.printStackTrace();
	            throw e;
	        }catch (IOException e)
	        {
	            Utility.debugger("IOException");
	            e.printStackTrace();
	            throw e;
	        }catch (JSONException e)
	        {
	            Utility.debugger("JSONException");
	            e.printStackTrace();
	            throw e;
	        }catch (Exception e)
	        {
	            Utility.debugger("Exception");
	            e.printStackTrace();
	            throw e;
	        }
		        
	        return jObj;
	    }
}
