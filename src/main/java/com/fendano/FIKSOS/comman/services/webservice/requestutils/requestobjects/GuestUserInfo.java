/*
 * Builds the guest-user request from device id, type and token, plus the seller id from Tags. The
 * class also declares public key names for user details such as names, mobile, phone code, user id
 * and password. generateRequest writes only the device and seller keys.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GuestUserInfo is use for get the guest user information.
 *
 */
public class GuestUserInfo extends ParentRequestVO {

    // Guest User info
    public static final String PARAM_DEVICE_ID = "device_id";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_TOKEN = "device_token";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_EMAIL = "email";

    // User Info
    public static final String PARAM_FIRST_NAME = "first_name";
    public static final String PARAM_LAST_NAME = "last_name";
    public static final String PARAM_MOBILE = "mobile";
    public static final String PARAM_PHONE_CODE = "phone_code";
    public static final String PARAM_LAST_UPDATED_TIME = "last_updated_time";
    public static final String PARAM_USER_ID = "userid";
    public static final String PARAM_PASSWORD = "password";
    String mStringDeviceID, mStringDeviceToken, mStringDeviceType;

    /**
     * Instantiates a new guest user info.
     *
     * @param mStringDeviceID    the m string device id
     * @param mStringDeviceToken the m string device token
     */
    public GuestUserInfo(String mStringDeviceID, String mStringDeviceToken, String mStringDeviceType) {
        // Arguments come in the order device id, token, type, which differs from the order
        // generateRequest writes the keys in.
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceToken = mStringDeviceToken;
        this.mStringDeviceType = mStringDeviceType;
    }

    /* (non-Javadoc)
     * @see com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO#
     * generateRequest()
     */
    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            // No email or user fields are sent, so the request carries only device identity and
            // the seller id from Tags.
            jsonObject.put(PARAM_DEVICE_ID, mStringDeviceID);
            jsonObject.put(PARAM_DEVICE_TYPE, mStringDeviceType);
            jsonObject.put(PARAM_DEVICE_TOKEN, mStringDeviceToken);
            jsonObject.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The object is returned even if a put failed, since the catch only prints the stack
        // trace.
        return jsonObject;
    }
}
