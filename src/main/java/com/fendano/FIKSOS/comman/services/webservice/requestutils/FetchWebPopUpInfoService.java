/*
 * Fetches web pop-up page content for a country: it builds a request from the country id, posts it
 * to the URL the caller passes, and returns a ServerResponseVO holding status, msg, a list built
 * from data.pages and the raw response. Unlike the other services it runs no connectivity check
 * and keeps no error flags. Failures are only logged. The caller always gets a non-null result,
 * filled up to the point where parsing stopped.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.WebPopupInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AddWebPopupinfoVo;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchWebPopUpInfoService {

    /**
     * Wraps the country id in a WebPopupInfo and returns the JSON that RequestFactory generates
     * for it.
     */
    public JSONObject generateRequestJSON(String country_id) {
        WebPopupInfo webPopupInfo = new WebPopupInfo(country_id);
        JSONObject reqestOBJ = new RequestFactory().getFinalRequestObject(webPopupInfo);
        return reqestOBJ;
    }

    /**
     * A new result object is created per call and returned even when the request or parsing
     * throws. For example, when status and msg parse but "pages" is malformed, only status and msg
     * are set.
     */
    public ServerResponseVO fetchwebpopup(Context context, String url,String country_id) {
        JSONObject responseJSON = null;
        ServerResponseVO serverResponseVo1=new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON(country_id);
            Utility.debugger("jvs Web popup url...."+ url);
            Utility.debugger("jvs Web popup request...."+ request);
            responseJSON = sendRequest(url,request, context);
            Utility.debugger("jvs Web popup responseJSON..."+ responseJSON);
            if(responseJSON!=null){
                serverResponseVo1.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVo1.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // "pages" is optional. Without it, the page list is never set on the result.
                if (responseJSON.getJSONObject("data").has("pages")) {
                    JSONArray Jchannellist = responseJSON.getJSONObject("data").getJSONArray("pages");
                    ArrayList<AddWebPopupinfoVo> addWebPopupinfoVos = new ArrayList<>();
                    for (int i = 0; i < Jchannellist.length(); i++) {
                        JSONObject c = Jchannellist.getJSONObject(i);
                        AddWebPopupinfoVo addWebPopupinfoVo = new AddWebPopupinfoVo();
                        // The per-item catch keeps one bad entry from aborting the loop, so three
                        // pages where one lacks page_content still give three entries, one with no
                        // content.
                        try {
                            addWebPopupinfoVo.setPage_content(c.getString("page_content"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        addWebPopupinfoVos.add(addWebPopupinfoVo);
                    }
                    serverResponseVo1.setAddWebPopupinfoVos(addWebPopupinfoVos);
                }
                // The raw response is stored last, so any earlier exception leaves it unset.
                serverResponseVo1.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponseVo1;
    }

    /**
     * Logs which kind of exception occurred and rethrows the same exception, so fetchwebpopup's
     * catch still sees it.
     */
    public JSONObject sendRequest(String Url, JSONObject jsonObject, Context context) throws Exception {

        try {
            return HttpConnector.getJSONObject(Url, jsonObject);
        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }

    }


}
