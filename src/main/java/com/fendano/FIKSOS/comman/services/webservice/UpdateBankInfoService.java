/*
 * Sends six bank account fields for a user to a server URL and returns the reply's status and msg
 * in a ServerResponseVO. fetchbankdata builds the body with generateRequestJSON, posts it through
 * sendRequest and reads the reply's "data" object. sendRequest logs and rethrows, and
 * fetchbankdata catches everything, so callers always get a VO, left empty when the request or the
 * parse fails early.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateBankInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBankInfoService
{

	/**
	 * Passes the fields to UpdateBankInfo by position, so the argument order must match its
	 * constructor. RequestFactory turns that object into the posted request.
	 */
	public JSONObject generateRequestJSON(String  sUserId,String sBankName,String sBankAcNo,String sIFSC_Code,String sAccBranch,String sAccName)
    {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject( new UpdateBankInfo(sUserId,sBankName,sBankAcNo,sIFSC_Code,sAccBranch,sAccName));

    }
	
	 public ServerResponseVO fetchbankdata(Context context, String url ,String sUserId,String sBankName,String sBankAcNo,String sIFSC_Code,String sAccBranch,String sAccName)
	   {
	       ServerResponseVO serverResponseVO = new ServerResponseVO();
	        try
	        {
	            JSONObject requestJSON = generateRequestJSON(sUserId,sBankName,sBankAcNo,sIFSC_Code,sAccBranch,sAccName);
	            Utility.debugger("jvs Updatebank url...." + url);
	            Utility.debugger( "jvs Updatebank request...." + requestJSON);
	            JSONObject responseJSON = sendRequest(url,requestJSON,context);
	            Utility.debugger("jvs Updatebank responseJSON..."+responseJSON);
	            // Example: a reply of {"data":{"status":"1","msg":"Updated"}} sets status "1", msg
	            // "Updated", and data to the whole reply. Without "data", getJSONObject throws
	            // before any field is set.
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
	   * The two IOException subclasses are caught before IOException, and every block logs the
	   * type name and rethrows the exception unchanged for fetchbankdata to catch.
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
