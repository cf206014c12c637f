package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GuestSignUpUserInfo is use for Guest Sign Up User Information.
 */
public class GuestSignUpUserInfo extends ParentRequestVO {
    String mStringEmail, mStringDeviceID, mStringDeviceToken, mStringFirstName, mStringLastName,mStringPhoneNumber, mUserID, mStringDeviceType;
    String company_name, countryid, countryname, Zipcode, stateID, city, address1, address2, StateName;

    /**
     * Instantiates a new guest sign up user info.
     *
     * @param mStringEmail       the m string email
     * @param mStringDeviceID    the m string device id
     * @param mStringDeviceToken the m string device token
     * @param mStringFirstName   the m string first name
     * @param mStringLastName    the m string last name
     * @param mStringPhoneNumber the m string phone no
     */
    public GuestSignUpUserInfo(String mStringEmail, String mStringDeviceID, String mStringDeviceToken, String mStringFirstName, String mStringLastName, String mUserID, String mStringPhoneNumber, String mStringDeviceType,
                               String company_name, String countryid, String countryname, String zipcode, String stateID, String city, String address1, String address2, String stateName) {
        // The constructor takes seventeen Strings. mUserID sits between last name and phone
        // number, unlike the field list, so a misplaced argument compiles and is sent under the
        // wrong key.
        this.mStringEmail = mStringEmail;
        this.mStringDeviceID = mStringDeviceID;
        this.mStringDeviceToken = mStringDeviceToken;
        this.mStringFirstName = mStringFirstName;
        this.mStringLastName = mStringLastName;
        this.mStringPhoneNumber = mStringPhoneNumber;
        this.mStringDeviceType = mStringDeviceType;
        this.company_name = company_name;
        this.countryid = countryid;
        this.countryname = countryname;
        this.Zipcode = zipcode;
        this.stateID = stateID;
        this.city = city;
        this.address1 = address1;
        this.address2 = address2;
        this.StateName = stateName;
        this.mUserID = mUserID;
    }

    /* (non-Javadoc)
     * @see com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO#
     * generateRequest()
     */
    @Override
    public JSONObject generateRequest() {
        // Every null argument drops its key, while an empty string keeps the key with an empty
        // value.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("email", mStringEmail);
            jsonObject.put("device_id", mStringDeviceID);
            jsonObject.put("device_type", mStringDeviceType);
            jsonObject.put("device_token", mStringDeviceToken);
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put("firstname", mStringFirstName);
            jsonObject.put("lastname", mStringLastName);
            jsonObject.put("telephone", mStringPhoneNumber);
            // This request uses user_id with an underscore, while GetVerifyUserInfo and the
            // product requests send userid.
            jsonObject.put("user_id", mUserID);
            jsonObject.put("company", company_name);
            jsonObject.put("country_id", countryid);
            jsonObject.put("country_name", countryname);
            // Address fields are renamed in the request: zipcode becomes postcode, stateID becomes
            // region_id, StateName becomes region, address1 becomes street and address2 becomes
            // street1.
            jsonObject.put("postcode", Zipcode);
            jsonObject.put("region_id", stateID);
            jsonObject.put("city", city);
            jsonObject.put("street", address1);
            jsonObject.put("street1", address2);
            jsonObject.put("region", StateName);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
