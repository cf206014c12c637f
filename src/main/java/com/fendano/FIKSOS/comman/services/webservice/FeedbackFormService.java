/*
 * Loads the fields of the store's feedback form. FetchFeedbackForm sends a FeedbackForm request
 * that carries no arguments, then copies data.status and data.msg into a ServerFeedbackResponseVO.
 * It turns each entry of "fields" into a FeedbackFormVO with its name, key and list of image
 * options. The same list object goes into both setFeedbackFormVOS and setData. sendRequest logs
 * and rethrows failures, and FetchFeedbackForm catches all of them, returning whatever it had
 * filled by then.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.FeedbackForm;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.FeedBackFormOptionsVO;
import com.fendano.FIKSOS.vos.FeedbackFormVO;
import com.fendano.FIKSOS.vos.ServerFeedbackResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields of the store's feedback form: "fields" [{"field_name","key","options":[{"image_url","value"}]}].
 * A field without options is a text field (str_Text_Or_Options "0"), one with options a rating by images ("1").
 */
public class FeedbackFormService {

    public static final String PARAM_FIELDS = "fields";
    public static final String PARAM_FIELD_NAME = "field_name";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_OPTIONS = "options";
    public static final String PARAM_IMAGE_URL = "image_url";
    public static final String PARAM_VALUE = "value";

    /**
     * Generate the jsonObject for the feedback form
     */
    public JSONObject generateRequestJSON() {
        RequestFactory requestFactory = new RequestFactory();
        return requestFactory.getFinalRequestObject(new FeedbackForm());
    }

    public ServerFeedbackResponseVO FetchFeedbackForm(Context context, String url) {
        ServerFeedbackResponseVO serverFeedbackResponseVO = new ServerFeedbackResponseVO();

        try {
            JSONObject requestJSON = generateRequestJSON();
            Utility.debugger("jvs FetchFeedbackForm url...." + url);
            Utility.debugger("jvs FetchFeedbackForm request...." + requestJSON);

            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            Utility.debugger("jvs FetchFeedbackForm responseJSON..." + responseJSON);

            // A null response leaves the result with its defaults and no field list.
            if (responseJSON != null) {
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                serverFeedbackResponseVO.setStr_Status(dataJSON.getString("status"));
                serverFeedbackResponseVO.setStr_Message(dataJSON.getString("msg"));

                // Set even when "fields" is absent, so the caller then gets an empty list, not
                // null.
                ArrayList<FeedbackFormVO> feedbackFormVOS = new ArrayList<FeedbackFormVO>();
                if (dataJSON.has(PARAM_FIELDS)) {
                    JSONArray fieldsJSONArray = dataJSON.getJSONArray(PARAM_FIELDS);
                    for (int i = 0; i < fieldsJSONArray.length(); i++) {
                        JSONObject fieldJSON = fieldsJSONArray.getJSONObject(i);
                        FeedbackFormVO feedbackFormVO = new FeedbackFormVO();
                        // A field without "field_name" or "key" throws here. That abandons the
                        // whole form, and neither list setter is reached, even for the fields
                        // already parsed.
                        feedbackFormVO.setFieldName(fieldJSON.getString(PARAM_FIELD_NAME));
                        feedbackFormVO.setKey(fieldJSON.getString(PARAM_KEY));

                        // A new list for each field, so options never leak from one field into the
                        // next.
                        ArrayList<FeedBackFormOptionsVO> optionsVOS = new ArrayList<FeedBackFormOptionsVO>();
                        // A field without "options" keeps an empty option list; each option must
                        // have both "image_url" and "value", or the whole parse stops.
                        if (fieldJSON.has(PARAM_OPTIONS)) {
                            JSONArray optionsJSONArray = fieldJSON.getJSONArray(PARAM_OPTIONS);
                            for (int j = 0; j < optionsJSONArray.length(); j++) {
                                JSONObject optionJSON = optionsJSONArray.getJSONObject(j);
                                FeedBackFormOptionsVO optionsVO = new FeedBackFormOptionsVO();
                                optionsVO.setImageURL(optionJSON.getString(PARAM_IMAGE_URL));
                                optionsVO.setValue(optionJSON.getString(PARAM_VALUE));
                                optionsVOS.add(optionsVO);
                            }
                        }
                        feedbackFormVO.setOptions(optionsVOS);
                        // The kind is derived from the option count. For example, a field with
                        // three options gets "1", while a missing "options" key or an empty array
                        // gives 0 options and "0".
                        feedbackFormVO.setStr_Text_Or_Options(optionsVOS.size() > 0 ? "1" : "0");
                        feedbackFormVOS.add(feedbackFormVO);
                    }
                }
                serverFeedbackResponseVO.setFeedbackFormVOS(feedbackFormVOS);
                // Both setters receive the same list instance, so a change through one is seen
                // through the other.
                serverFeedbackResponseVO.setData(feedbackFormVOS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverFeedbackResponseVO;
    }

    /**
     * Send the current request to server
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {

        JSONObject responseJSON = null;
        try {

            // The catch blocks only log the kind of failure and rethrow the same exception to
            // FetchFeedbackForm.
            responseJSON = HttpConnector.getJSONObject(url, requestJSON);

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
        return responseJSON;
    }
}
