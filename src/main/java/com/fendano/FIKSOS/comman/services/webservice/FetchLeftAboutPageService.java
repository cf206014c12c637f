/*
 * Loads the about-page settings and the list of about pages from the server into a
 * ServerResponseVO. fetchAdminDynamicData builds an empty GetSocialURLInfo request with
 * generateRequestJson and posts it through sendRequest. It copies four top-level values from the
 * reply's data object, then turns each entry of data.pages into an AboutPageVO. Any failure is
 * printed, and the caller still gets the response object, filled only as far as parsing got.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetSocialURLInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AboutPageVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchLeftAboutPageService {
    // ////////////////////////////////////////////////////////////
    // JSON Node Absolute Name Tags
    // ////////////////////////////////////////////////////////////
    public static final String PARAM_DATA = "data";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_ABOUT_PAGES = "about_page";
    public static final String PARAM_BRAND_AVAILABLE = "is_brand_available";
    public static final String PARAM_MANUFACTURE_AVAILABLE = "is_manufacture_available";
    public static final String PARAM_PAGES = "pages";
    public static final String PARAM_PAGE_CONTENT = "page_content";
    public static final String PARAM_PAGE_NAME = "page_name";
    public static final String PARAM_EXTERNAL_URL = "external_url";
    GetLoginData mGetLoginData;
    PostParseGet mPostParseGet;

    /**
     * Generates request Json object from the Request VOs
     *
     * @return JSONobject
     */
    public JSONObject generateRequestJson() {
        JSONObject requestObject = null;

        // Gets the individual request objects
        GetSocialURLInfo getSocialURLInfo = new GetSocialURLInfo();
        RequestFactory requestFactory = new RequestFactory();
        // Creates Json object from all the objects
        requestObject = requestFactory.getFinalRequestObject(getSocialURLInfo);
        return requestObject;

    }

    /**
     * The request always goes to AllURL.NEW_CRM1_URL plus Tags.SocialURLWebservice; stringURL only
     * appears in the debug log.
     */
    public ServerResponseVO fetchAdminDynamicData(Context context, String stringURL) {
        ServerResponseVO responseVO = new ServerResponseVO();

        JSONObject responseJSON = null;
        ArrayList<AboutPageVO> list = null;
        AboutPageVO mAboutPageVO = null;
        try {
            JSONObject requestJSON = generateRequestJson();
            Utility.debugger("jvs home Dynamicategory url...." + stringURL);
            Utility.debugger("jvs home Dynamicategory request...." + requestJSON);

            responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice, requestJSON);
            // A null reply throws here, so nothing is set and the returned object is empty.
            Utility.debugger("jvs home Dynamicategory response...." + responseJSON.toString());
            String status, about_page, is_brand_available, is_manufacture_available;
            // All four values are read before any is stored, so one missing key means none of the
            // four setters run. For example, a reply without is_manufacture_available also leaves
            // status and about_page unset.
            status = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS);
            about_page = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_ABOUT_PAGES);
            is_brand_available = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_BRAND_AVAILABLE);
            is_manufacture_available = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_MANUFACTURE_AVAILABLE);
            responseVO.setStatus(status);
            responseVO.setAbout_page(about_page);
            responseVO.setBrandavailable(is_brand_available);
            responseVO.setManufactureavailable(is_manufacture_available);
            mAboutPageVO = new AboutPageVO();
            list = new ArrayList<AboutPageVO>();
            // A missing pages array throws after the four values are stored, so the result has
            // them but no data list.
            JSONArray internetdefaultaddress = responseJSON.getJSONObject(PARAM_DATA).getJSONArray(PARAM_PAGES);
            for (int i = 0; i < internetdefaultaddress.length(); i++) {
                mAboutPageVO = new AboutPageVO();
                JSONObject categoryList = internetdefaultaddress.getJSONObject(i);
                // Each page field is read in its own try, so a page without, say, external_url is
                // still added with its content and name; the list keeps the server's order.
                try {
                    mAboutPageVO.setPage_content(categoryList.getString(PARAM_PAGE_CONTENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mAboutPageVO.setPage_name(categoryList.getString(PARAM_PAGE_NAME));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mAboutPageVO.setExternal_url(categoryList.getString(PARAM_EXTERNAL_URL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list.add(mAboutPageVO);

            }
            // The list is attached only after every page has been read; an entry that is not a
            // JSON object ends the loop, and no list is set at all.
            responseVO.setData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseVO;
    }

    /**
     * Posts the request via HttpConnector.getJSONObject and returns the reply as is. Each
     * exception kind is logged by name, printed and rethrown unchanged for fetchAdminDynamicData
     * to catch.
     */
    public JSONObject sendRequest(String stringURL, JSONObject mJSONObjectRequest) throws Exception {

        JSONObject jsonNesponse = null;
        new ArrayList<>(0);
        try {
            jsonNesponse = HttpConnector.getJSONObject(stringURL, mJSONObjectRequest);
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
