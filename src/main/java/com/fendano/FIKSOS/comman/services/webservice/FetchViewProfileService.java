/*
 * Fetches one user's profile from a web service and copies selected fields into a
 * ServerResponseVO. fetchViewProfileInfo builds the request with generateRequestJSON and posts it
 * through sendRequest. It then reads the "data" object: status and msg, an optional password flag
 * and optional virtual account details. Optional per-user "extra_fields" are read after that, and
 * the whole response is kept as the VO's data. Any exception during building, sending or parsing
 * is caught in fetchViewProfileInfo, so callers always get a VO back, filled only up to the point
 * of failure.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ViewProfileInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchViewProfileService {
    /**
     * Key of the optional nested object under "data.user" that holds the profile's extra fields.
     * It is public and not final, so other code can reassign it.
     */
    public static String ExtraFields = "extra_fields";
    /**
     * Key read inside the extra-fields object to fill the user remarks.
     */
    public static String VIEW_Remarks = "remarks";



    /**
     * Wraps the user id in a ViewProfileInfo and lets RequestFactory produce the final request
     * body.
     */
    public JSONObject generateRequestJSON(String user_id) {
        RequestFactory requestFactory = new RequestFactory();
        JSONObject requestObject = requestFactory.getFinalRequestObject(new ViewProfileInfo(user_id));
        return requestObject;
    }

    /**
     * Returns a VO whose fields stay unset when the response is null. They also stay unset, from
     * the failing step on, when any lookup throws.
     */
    public ServerResponseVO fetchViewProfileInfo(Context context, String viewURL, String userId) {

        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJSON(userId);
            Utility.debugger("jvs jvs view URL " + viewURL);
            // Exceptions from sendRequest reach the catch at the end of this method, so a network
            // failure yields an empty VO rather than an error.
            JSONObject responseJSON = sendRequest(viewURL, requestJSON, context);
            Utility.debugger("jvs responseJSON fetchViewProfileInfo " + responseJSON);
            if (responseJSON != null) {
                // getString also converts a numeric status to text, so both 1 and "1" end up as
                // "1".
                serverResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                serverResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // The password flag is optional and is only set when present; otherwise the VO
                // keeps its own default for it.
                if (responseJSON.getJSONObject("data").has("password_available"))
                    serverResponseVO.setPasswordavailable(responseJSON.getJSONObject("data").getString("password_available"));

                // "data.user" is required. If it is missing, the catch is reached after status and
                // msg are set, and setData is never called.
                String virtual_info = responseJSON.getJSONObject("data").getJSONObject("user").toString();
                // The user object is serialized and parsed again, so the lookups below read from a
                // separate JSONObject instance.
                JSONObject jsonObject_user = new JSONObject(virtual_info);
                if (jsonObject_user.has("virtual_account")) {
                    // An array that is present but empty only logs a message. A "virtual_account"
                    // value that is not an array makes getJSONArray throw into the outer catch.
                    if (jsonObject_user.getJSONArray("virtual_account") != null && jsonObject_user.getJSONArray("virtual_account").length() > 0) {
                        Log.v("log_tag", "Json Details Coming");
                        // Only the first account in the array is used. Each of its five keys is
                        // required, so one missing key aborts the rest of the parsing.
                        JSONObject jsonObject_virtualaccount = jsonObject_user.getJSONArray("virtual_account").getJSONObject(0);
                        serverResponseVO.setIFSCCode(jsonObject_virtualaccount.getString("ifsc_code"));
                        serverResponseVO.setBankName(jsonObject_virtualaccount.getString("bank_name"));
                        serverResponseVO.setOrgName(jsonObject_virtualaccount.getString("org_name"));
                        serverResponseVO.setBranchDetails(jsonObject_virtualaccount.getString("branch_details"));
                        serverResponseVO.setAccountNo(jsonObject_virtualaccount.getString("virtual_number"));
                    } else {
                        Log.v("log_tag", "Json Virtual Account Not Coming");
                    }
                }

                // Each key inside extra_fields falls back to "" when absent. For example,
                // {"gender":"M"} sets gender to "M" and every other extra field to "".
                if (jsonObject_user.has(ExtraFields)) {

                    if (jsonObject_user.getJSONObject(ExtraFields).has(VIEW_Remarks)) {
                        serverResponseVO.setUserRemarks(jsonObject_user.getJSONObject(ExtraFields).getString(VIEW_Remarks));
                    } else {
                        serverResponseVO.setUserRemarks("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("gender")) {
                        serverResponseVO.setGender(jsonObject_user.getJSONObject(ExtraFields).getString("gender"));
                    } else {
                        serverResponseVO.setGender("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("tax_id")) {
                        serverResponseVO.setTaxNo(jsonObject_user.getJSONObject(ExtraFields).getString("tax_id"));
                    } else {
                        serverResponseVO.setTaxNo("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("agent_name")) {
                        serverResponseVO.setAgentName(jsonObject_user.getJSONObject(ExtraFields).getString("agent_name"));
                    } else {
                        serverResponseVO.setAgentName("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("agent_number")) {
                        serverResponseVO.setAgentMobileno(jsonObject_user.getJSONObject(ExtraFields).getString("agent_number"));
                    } else {
                        serverResponseVO.setAgentMobileno("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("birth_date")) {
                        serverResponseVO.setBirthdate(jsonObject_user.getJSONObject(ExtraFields).getString("birth_date"));
                    } else {
                        serverResponseVO.setBirthdate("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("gst_name")) {
                        serverResponseVO.setGSTNo(jsonObject_user.getJSONObject(ExtraFields).getString("gst_name"));
                    } else {
                        serverResponseVO.setGSTNo("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("zip_code")) {
                        serverResponseVO.setZipcode(jsonObject_user.getJSONObject(ExtraFields).getString("zip_code"));
                    } else {
                        serverResponseVO.setZipcode("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("business_type")) {
                        serverResponseVO.setBusinessType(jsonObject_user.getJSONObject(ExtraFields).getString("business_type"));
                    } else {
                        serverResponseVO.setBusinessType("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("fax")) {
                        serverResponseVO.setFax(jsonObject_user.getJSONObject(ExtraFields).getString("fax"));
                    } else {
                        serverResponseVO.setFax("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("website")) {
                        serverResponseVO.setWebsite(jsonObject_user.getJSONObject(ExtraFields).getString("website"));
                    } else {
                        serverResponseVO.setWebsite("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("business_card")) {
                        serverResponseVO.setBusinessCardFileName(jsonObject_user.getJSONObject(ExtraFields).getString("business_card"));
                    } else {
                        serverResponseVO.setBusinessCardFileName("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("district")) {
                        serverResponseVO.setDistrict(jsonObject_user.getJSONObject(ExtraFields).getString("district"));
                    } else {
                        serverResponseVO.setDistrict("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("language")) {
                        serverResponseVO.setLanguage(jsonObject_user.getJSONObject(ExtraFields).getString("language"));
                    } else {
                        serverResponseVO.setLanguage("");
                    }

                    if (jsonObject_user.getJSONObject(ExtraFields).has("telephone")) {
                        serverResponseVO.setTelephone(jsonObject_user.getJSONObject(ExtraFields).getString("telephone"));
                    } else {
                        serverResponseVO.setTelephone("");
                    }

                } else {
                    // Without extra_fields only the remarks are reset to "". The other extra-field
                    // setters are not called, so those VO fields keep their defaults.
                    serverResponseVO.setUserRemarks("");
                }

                // sms_country is optional and left unset when absent.
                if(responseJSON.getJSONObject("data").has("sms_country")){
                    serverResponseVO.setSmscountry(responseJSON.getJSONObject("data").getString("sms_country"));
                }

                // The full response, not just "data", is kept for callers that need fields not
                // copied above.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            // The stack trace is the only trace of a failure; the caller sees a partly filled VO.
            e.printStackTrace();
        }
        return serverResponseVO;

    }

    /**
     * Posts the request object to the given URL and returns the JSON response.
     */
    public JSONObject sendRequest(String url, JSONObject requestObject,
                                  Context context) throws Exception {

        // This list is never passed on; the request goes out without extra headers.
        ArrayList<Object> headers = new ArrayList<Object>(0);
        JSONObject jObj = null;
        try {
            Utility.debugger("jvs URL req" + requestObject.toString());

            // Returns whatever HttpConnector produces for this URL and body. Each catch below only
            // logs the exception type and rethrows the same exception.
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
