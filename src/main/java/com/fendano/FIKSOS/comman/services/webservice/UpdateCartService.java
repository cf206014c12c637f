/*
 * Posts a cart update to the fixed cart-update URL and turns the reply into a ServerResponseVO
 * through GetAllCartService.parseAllCartData. updateCart takes a ready JSON string, which
 * UpdatecartIntentService supplies. generateRequestJSON builds a body from the fields
 * productDetailVOs, mStringEmail, mStringUserID and mStringSellerId, so these must be set before
 * it is called.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.UpdateCartVO;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCartService
{
	/**
	 * These fields feed generateRequestJSON, and updateCart passes mStringUserID and mStringEmail
	 * on to parseAllCartData.
	 */
	ArrayList<ProductDetailVO> productDetailVOs;
	String mStringUserID,mStringEmail,mStringSellerId;
	Context context;
	public JSONObject generateRequestJSON()
	{
		return new RequestFactory().getFinalRequestObject(new UpdateCartVO(productDetailVOs, mStringEmail, mStringUserID, mStringSellerId));
    }
    
    
    public ServerResponseVO updateCart(Context context,String jsonObject)
    {
    	ServerResponseVO serverResponseVO = new ServerResponseVO();
    	GetAllCartService service = new GetAllCartService();
    	try
    	{
    		// The string must hold a JSON object. Otherwise the JSONException goes to the catch
    		// below and an empty VO is returned without any request being sent.
    		JSONObject requestJSON = new JSONObject(jsonObject);
    		Utility.debugger("jvs update url..." + AllURL.NEW_CRM1_URL+Tags.UpdateCartWebservice);
    		Utility.debugger("jvs update requestJSON..." + requestJSON.toString());
    		JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL+Tags.UpdateCartWebservice, requestJSON,context);
    		Utility.debugger("jvs update "+responseJSON);
    		if (responseJSON != null)
    		{
    			// When Tags.ShowAnoraFashionMultiple is true, the result comes only from
    			// parseAllCartData. In the other branch, status is read with getInt, so a missing
    			// or non-numeric status throws before parseAllCartData runs. If it does not throw,
    			// the VO is then replaced by what parseAllCartData returns.
    			if(Tags.ShowAnoraFashionMultiple)
    			{
    				serverResponseVO = GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);
    			}else
    			{
    				serverResponseVO.setStatus(String.valueOf(responseJSON.getJSONObject("data").getInt("status")));
    				serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
    				serverResponseVO.setData(responseJSON);
    				serverResponseVO = GetAllCartService.parseAllCartData(context, responseJSON, mStringUserID, mStringEmail);
    			}

    		}
    	} catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	return serverResponseVO; 
    }

/**
 * Logs the failing exception's type and rethrows it, and updateCart's catch handles it.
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
