/*
 * Fetches recently viewed items for a category and store, caches the item list to a file, and
 * stores the view type and group id in shared preferences. getRecentlyViewData is the entry point:
 * it stores the Context in mContext, builds the request, posts it through sendRequest, passes the
 * reply to parseJson and then reads "group_id". parseJson and CreateAndSaveFile read mContext, so
 * they depend on getRecentlyViewData having set it first. The returned list is the one created in
 * getRecentlyViewData, and parseJson hands it back as received, so the item data reaches only the
 * saved file.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.RecentlyViewedInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageServiceRecentlyViewed {

	
	/**
	 * Set only by getRecentlyViewData. CreateAndSaveFile needs it for the app name and file root,
	 * and parseJson needs it for shared preferences.
	 */
	Context mContext;
	
	 /**
	  * JSON keys for the reply. parseJson uses PARAM_ITEM_LIST to find the item array under
	  * "data".
	  */
	 public static final String PARAM_CATEGORY_ID		= "category_id";
	 public static final String PARAM_ITEM_LIST		= "item_list";
	 public static final String PARAM_SKU				= "sku";
	 public static final String PARAM_NAME				= "name";
	 public static final String PARAM_IMAGE			= "image";
	 public static final String PARAM_PRICE 			= "price";
	 public static final String PARAM_PRODUCT_ID 		= "productid";
	 public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	
	public JSONObject generateRequestJson(String mstrCategoryID,String mstrStoreID)
    {
		RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new RecentlyViewedInfo(mstrCategoryID,mstrStoreID));

    }
	/**
	 * Writes mJsonResponse to a file named params inside the folder Common_Data.Filedata(mContext)
	 * + Tags.FOLDERPATH + the app_name string, creating missing folders with mkdirs. FileWriter is
	 * opened without append, so each call replaces the file's earlier contents. An IOException is
	 * printed and not passed on.
	 */
	public void CreateAndSaveFile(String params, String mJsonResponse) 
	{
		
		try 
		{

			String path =mContext.getString(R.string.app_name);
			File direct = new File(Common_Data.Filedata(mContext)+Tags.FOLDERPATH+path);
			if(!direct.exists())
			{
				direct.mkdirs();
				Utility.debugger("jvs recent in if CreateAndSaveFileWithText....");
			}else
			{
				Utility.debugger("jvs recent in else CreateAndSaveFileWithText....");
			}

			FileWriter createTxtFile = new FileWriter(direct.toString() + "/"
					+ params);
			createTxtFile.write(mJsonResponse);
			createTxtFile.flush();
			createTxtFile.close();

		} catch (IOException e) 
		{
			e.printStackTrace();
		}

	}
	
	public ArrayList<StoreCategoryVO> getRecentlyViewData(Context context, String Url, String mstrCategoryID,String mstrStoreID) 
	{
		ArrayList<StoreCategoryVO> storeCategoryVOsHome = new ArrayList<StoreCategoryVO>(0);
		this.mContext=context;
		 // t0 and t1 bracket the request, send and parse, and their difference is logged in
		 // milliseconds.
		 long t0=System.currentTimeMillis();
		 DBService dbService = new DBService();
		
	  try
	  {
          JSONObject requestJSON = generateRequestJson(mstrCategoryID,mstrStoreID);
          Utility.debugger("jvs homecount url..." + Url);
          Utility.debugger( "jvs homecount request..." + requestJSON);
          // If sendRequest throws, control jumps to the catch below, so parsing and the group id
          // update are skipped and the empty list is returned.
          JSONObject responseJSON = sendRequest(Url,requestJSON,context);
          storeCategoryVOsHome=parseJson(storeCategoryVOsHome,responseJSON);
          Utility.debugger("jvs homecount response..." + responseJSON);
          long t1=System.currentTimeMillis();
	      Utility.debugger("jvs time milliseconds gethomecount...."+String.valueOf(t1-t0));
          
	    // A null reply already made parseJson throw a NullPointerException, which its
	    // JSONException catch does not handle, so this line runs only for a non-null reply. A
	    // missing "data" object throws here and skips the group id update.
	    JSONObject data = responseJSON.getJSONObject("data");
	    if(data.has("group_id"))
        {
        	SharedPreferences pref = mContext.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE);
        	SharedPreferences.Editor ed = pref.edit();
        	ed.putString(Tags.GROUP_ID_GET_METHOD, data.getString("group_id"));
        	// apply saves the group id in the background. The commit in parseJson writes before
        	// returning.
        	ed.apply();
        }
		     
	  }catch (Exception e)
	    {
	        e.printStackTrace();
	    }
	  
	return storeCategoryVOsHome; 
	}
	
	public JSONObject sendRequest(String url,JSONObject requestJSON,Context context) throws Exception
    {
        ArrayList<String> data = new ArrayList<String>(0);
        JSONObject jObj=null;
        
        try
        {
        	Utility.debugger("jvs URL req"+requestJSON.toString());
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
            throw e;
        }
	        
        return jObj;
     }
	
	/**
	 * Reads status from "data". For any non-zero status it saves view_type to preferences and
	 * caches the item_list array in the "Recentlyview" file. A status of 0 skips both. A missing
	 * "data" or item_list ends the method through the empty JSONException catch. In every case the
	 * given list is returned unchanged.
	 */
	public ArrayList<StoreCategoryVO> parseJson(ArrayList<StoreCategoryVO> storeHomePageVOs,JSONObject responseJSON)
	{
		
        int status;
		try
		{
		 	status = responseJSON.getJSONObject("data").getInt("status");
		
		if(status!=0)
		{
			// view_type has its own try, so a missing view_type only skips that preference and the
			// item list is still cached.
			try
			{	
			String ViewType=responseJSON.getJSONObject("data").getString("view_type");
        	SharedPreferences prefs = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW,Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = prefs.edit();
        	editor.putString(Tags.VIEWTYPE,ViewType.toString());
        	editor.commit();
			}catch (Exception e) {
				e.printStackTrace();
			}
		
			JSONArray jsonArray = responseJSON.getJSONObject("data").getJSONArray(PARAM_ITEM_LIST);
			
			// Only a non-empty array is written, so an empty item_list leaves the previous cache
			// file as it was.
			if(jsonArray!=null && jsonArray.length()>0)
			{
			 Utility.debugger("jvs home parse>>>>>>"+ jsonArray.toString());
			 // the recently viewed list is cached to a file instead of being parsed into the list
			 CreateAndSaveFile("Recentlyview",jsonArray.toString());
			}
			
		}
		
		}catch (JSONException e)
		{
		}
		return storeHomePageVOs;
		
	}
	
}
