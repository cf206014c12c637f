/*
 * Fetches the comment list for an order from a web service and turns the reply into a
 * ServerResponseVO holding CommentVO entries. getMessageData drives the flow. generateRequestJSON
 * wraps the user, order, paging and cid values through RequestFactory, sendRequest hands that JSON
 * and the url to HttpConnector, and parseAllData reads the reply's "data" object. The class keeps
 * no state, so calls on one instance do not affect each other.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.AddReturnMessageInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.CommentVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchReturnMessageService
{

    /**
     * JSON keys read inside the reply's "data" object. PARAM_RSTATUS is a field of "data" itself,
     * PARAM_COMMENTS names the array, and the other three name fields of each array element.
     */
    public static final String PARAM_RSTATUS = "rstatus";
    public static final String PARAM_COMMENTS = "comments";
    public static final String PARAM_DATE = "date";
    public static final String PARAM_COMMENT = "comment";
    public static final String PARAM_MSG_NAME = "msg_name";

    /**
     * The six strings must be passed in the order of the AddReturnMessageInfo constructor. All are
     * strings, so swapping two still compiles and sends the wrong value.
     */
    public JSONObject generateRequestJSON(final String app_user_id,final String order_no,
                                                       final String startlimit, final String endlimit,
                                                       final String pg_no, final String cid)
    {
        RequestFactory requestFactory = new RequestFactory();

        return requestFactory.getFinalRequestObject(new AddReturnMessageInfo(app_user_id, order_no,
                startlimit, endlimit, pg_no, cid));
    }


    /**
     * Never throws and never returns null. sendRequest rethrows every failure, and the catch below
     * turns it into a fresh ServerResponseVO with nothing set, so callers must check the status
     * instead of catching errors.
     */
    public ServerResponseVO getMessageData(Context context,String url,String app_user_id,String order_no,
                                         String startlimit,String endlimit,String pg_no,String cid)
    {
        try
        {
            JSONObject request_json = generateRequestJSON(app_user_id,order_no, startlimit,endlimit,pg_no,cid);
            Utility.debugger("jvs getMessageData url....." + url);
            Utility.debugger("jvs getMessageData requestJSON....."+request_json);

            JSONObject response_json = sendRequest(url, request_json, context);
            Utility.debugger("jvs getMessageData responseJSON....."+response_json);
            return parseAllData(context,response_json);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return new ServerResponseVO();
        }
    }

    /**
     * Expects {"data":{"status":int,"msg":...,"rstatus":...,"comments":[...]}}. Fields are set in
     * the order status, msg, rstatus, so an exception part way keeps what was already set and
     * skips the list. A null responseJSON fails on the first read and returns an empty result.
     */
    public ServerResponseVO parseAllData(Context context, JSONObject responseJSON)
    {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {

                CommentVO commentVO=new CommentVO();
                ArrayList<CommentVO> parseddataArrayList = new ArrayList<>();

                JSONObject dataJSONObject;
                dataJSONObject = responseJSON.getJSONObject("data");
                int tempStatus = dataJSONObject.getInt("status");
                serverResponseVO.setStatus(String.valueOf(tempStatus));
                serverResponseVO.setMsg(dataJSONObject.getString("msg"));
                serverResponseVO.setRstatus(dataJSONObject.getString(PARAM_RSTATUS));


                // A status of 0 returns here with status, msg and rstatus filled and no data list,
                // so getData is unset in that case.
                if (tempStatus == 0)
                {
                    commentVO.setmABooleanStatus(false);
                    commentVO.setMsg(dataJSONObject.getString("msg"));

                    return serverResponseVO;
                }


                commentVO.setmABooleanStatus(true);
                JSONArray commentsJSONArray = dataJSONObject.getJSONArray(PARAM_COMMENTS);
                JSONObject orderJSONObject;
                // Each element gets its own CommentVO. For example, with two elements where the
                // second lacks "date", the list holds two entries and only the second has no date.
                for (int i = 0; i < commentsJSONArray.length(); i++) {
                    commentVO = new CommentVO();
                    orderJSONObject = commentsJSONArray.getJSONObject(i);

                    // Each field is read in its own try, so one missing key leaves only that field
                    // unset while the entry is still added.
                    try {
                        commentVO.setComment(orderJSONObject.getString(PARAM_COMMENT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        commentVO.setDate(orderJSONObject.getString(PARAM_DATE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        commentVO.setMsg_name(orderJSONObject.getString(PARAM_MSG_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    parseddataArrayList.add(commentVO);
                }
                // Reached only when the whole array was walked. A missing "comments" key or a
                // non-object element jumps to the catch and leaves data unset.
                serverResponseVO.setData(parseddataArrayList);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            CommentVO commentVO=new CommentVO();
            commentVO.setmABooleanStatus(false);
            commentVO.setMsg("exception");
        }

        return serverResponseVO;
    }


    /**
     * Passes url and requestJSON to HttpConnector.getJSONObject and returns its result unchanged.
     * Each catch logs a label and rethrows the same exception, so callers see the original type.
     * MalformedURLException and SocketTimeoutException are subclasses of IOException, so their
     * handlers must stay above the IOException one or the code will not compile.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context)
            throws Exception
    {

        JSONObject responseJSON = null;
        ArrayList<Object> parseddataArrayList = new ArrayList<>(0);
        try
        {
            // A null requestJSON fails here with a NullPointerException, which the last catch logs
            // and rethrows.
            Utility.debugger("jvs URL req"+requestJSON.toString());
            responseJSON = HttpConnector.getJSONObject(url, requestJSON);
            return responseJSON;
        }
        catch (MalformedURLException ex)
        {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        }
        catch (SocketTimeoutException ex)
        {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;
        }
        catch (IOException ex)
        {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        }
        catch (JSONException ex)
        {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        }
        catch (final Exception ex)
        {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
    }

}
