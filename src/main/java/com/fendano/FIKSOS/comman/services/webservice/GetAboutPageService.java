/*
 * Fetches the list of "about" pages from a web service and turns each entry into an AboutPageVO.
 * getAboutPageData builds the request with generateRequestJson, posts it through sendRequest and
 * hands the JSON to parseAllPageData. parseAllPageData fills a ServerResponseVO with status, msg
 * and, for a non-zero status, the page list. Both methods return from a finally block, so they
 * always return a VO and never pass an exception to the caller.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.AboutPagesInfo;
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

public class GetAboutPageService {


    /*JSON Tags*/

    public final static String PARAM_PAGES = "pages";
    /**
     * Each of these keys is read once per page object; a missing key only leaves that AboutPageVO
     * field unset.
     */
    public final static String PARAM_PAGE_CONTENT = "page_content";
    public final static String PARAM_PAGE_NAME = "page_name";
    public final static String PARAM_EXTERNAL_URL = "external_url";
    public final static String PARAM_SLUG_URL = "slug";

    /**
     * Builds the about-pages request object.
     */

    public JSONObject generateRequestJson() {

        // This empty object is replaced at once by the RequestFactory result.
        JSONObject jsonObject = new JSONObject();
        RequestFactory requestFactory = new RequestFactory();
        jsonObject = requestFactory.getFinalRequestObject(new AboutPagesInfo());
        return jsonObject;

    }

    /**
     * On an exception before parsing, the catch swaps in an empty ServerResponseVO. The finally
     * block then returns it, with no status, msg or data.
     */
    public ServerResponseVO getAboutPageData(Context context, String URL) {
        ServerResponseVO serverResponseVO = null;

        try {

            /** Request Obj**/
            JSONObject requestObject = generateRequestJson();

            Utility.debugger("jvs getAllStoreAddress url....." + URL);
            Utility.debugger("jvs getAllStoreAddress requestJSON....." + requestObject);

            JSONObject responseJSON = sendRequest(URL, requestObject, context);
            Utility.debugger("jvs getAllStoreAddress responseJSON....." + responseJSON);

            // A null response makes parseAllPageData throw internally, and that method still
            // returns a VO with nothing set.
            serverResponseVO = parseAllPageData(context, responseJSON);

        } catch (Exception e) {

            e.printStackTrace();
            serverResponseVO = new ServerResponseVO();
            throw e;
        }
        finally {
            // Returning here swallows the rethrown exception
            return serverResponseVO;
        }
    }

    /**
     * Returns a new VO on every path, filled as far as parsing got. Example:
     * {"data":{"status":1,"msg":"ok","pages":[{"page_name":"A","slug":"a"}]}} gives status "1",
     * msg "ok" and one page named "A" with slug "a". Content and external_url stay unset because
     * getString throws for them and each such failure is caught on its own.
     */
    public ServerResponseVO parseAllPageData(Context context, JSONObject responseJSON) {

        JSONArray jsonArray_pages;
        JSONObject jsonobj_data;
        ArrayList<AboutPageVO> aboutPages = null;
        AboutPageVO aboutPageVO;


        aboutPageVO = new AboutPageVO();
        aboutPages = new ArrayList<AboutPageVO>();

        ServerResponseVO serverResponseVO = new ServerResponseVO();

        try {
            jsonobj_data = responseJSON.getJSONObject("data");
            // getInt requires a numeric status or a numeric string; anything else throws into the
            // outer catch after nothing has been set.
            int status = jsonobj_data.getInt("status");
            serverResponseVO.setStatus(String.valueOf(status));
            serverResponseVO.setMsg(jsonobj_data.getString("msg"));

            // For status 0 only status and msg are set; the VO carries no page list.
            if (status == 0) {
                AboutPageVO aboutPageVO1;

                aboutPageVO1 = new AboutPageVO();
                aboutPageVO1.setStatus(false);
                aboutPageVO1.setMsg(jsonobj_data.getString("msg"));


            } else {

                AboutPageVO aboutPageVO_struc = new AboutPageVO();
                aboutPageVO_struc.setStatus(true);
                // "pages" is required for a non-zero status. If it is missing, the VO keeps status
                // and msg but gets no data.
                jsonArray_pages = jsonobj_data.getJSONArray(PARAM_PAGES);
                for (int all_Pages = 0; all_Pages < jsonArray_pages.length(); all_Pages++) {
                    aboutPageVO = new AboutPageVO();
                    JSONObject jsonobj = jsonArray_pages.getJSONObject(all_Pages);

                    // Each field has its own try, so one missing key does not drop the page; it is
                    // still added with that field unset.
                    try {
                        aboutPageVO.setPage_content(jsonobj.getString(PARAM_PAGE_CONTENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        aboutPageVO.setPage_name(jsonobj.getString(PARAM_PAGE_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        aboutPageVO.setExternal_url(jsonobj.getString(PARAM_EXTERNAL_URL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        aboutPageVO.setSlug(jsonobj.getString(PARAM_SLUG_URL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    aboutPages.add(aboutPageVO);
                }

                // The list keeps the server's order; an empty "pages" array yields an empty list,
                // not null.
                serverResponseVO.setData(aboutPages);
            }

        } catch (Exception e) {
            e.printStackTrace();

            AboutPageVO aboutPageVO_Erro;
            aboutPageVO_Erro = new AboutPageVO();
            aboutPageVO_Erro.setStatus(false);
            aboutPageVO_Erro.setMsg("exception");

            throw e;
        }
        finally {
            // Returning here swallows the rethrown exception
            return serverResponseVO;
        }
    }

    /**
     * Posts the request object to the given URL and returns the JSON response.
     */
    public JSONObject sendRequest(String url, JSONObject requestObject, Context context) throws Exception {
        JSONObject jObj = null;
        try {

            Utility.debugger("jvs URL req" + requestObject.toString());

            // Each catch below logs the exception type and rethrows it, so getAboutPageData sees
            // the original exception.
            jObj = HttpConnector.getJSONObject(url, requestObject);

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
        } finally {
        }
        return jObj;

    }


}
