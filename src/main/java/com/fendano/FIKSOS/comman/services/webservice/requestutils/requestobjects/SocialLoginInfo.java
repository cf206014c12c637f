/*
 * Carries the thirteen profile and device values of a social sign-in. In generateRequest(), each
 * value is written under its own key, beside the seller id, in one flat JSON object. The
 * constructor takes all of them as positional Strings, so adding or moving a parameter means
 * changing every call site to match.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request to sign in (or up) with a social account (FetchSocialLoginInfoService).
 */
public class SocialLoginInfo extends ParentRequestVO {

    String mStringFirstName, mStringLastName, mStringEmail, mStringMobileNo, mStringImage, mStringProvider, mStringSocialId, mStringUdid, mStringDeviceType, mStringDeviceToken, mStringModelName, mStringDeviceID, mStringReferralCode;

    public SocialLoginInfo(String firstName, String lastName, String email, String mobileNo, String image, String provider, String socialId, String udid, String deviceType, String deviceToken, String modelName, String deviceId, String referralCode) {
        super();
        this.mStringFirstName = firstName;
        this.mStringLastName = lastName;
        this.mStringEmail = email;
        this.mStringMobileNo = mobileNo;
        this.mStringImage = image;
        this.mStringProvider = provider;
        this.mStringSocialId = socialId;
        // udid and deviceId are separate parameters and go out under separate keys, udid and
        // device_id.
        this.mStringUdid = udid;
        this.mStringDeviceType = deviceType;
        this.mStringDeviceToken = deviceToken;
        this.mStringModelName = modelName;
        this.mStringDeviceID = deviceId;
        this.mStringReferralCode = referralCode;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("firstname", mStringFirstName);
            object.put("lastname", mStringLastName);
            object.put("email", mStringEmail);
            object.put("mobileno", mStringMobileNo);
            object.put("image", mStringImage);
            object.put("provider", mStringProvider);
            // The social account id is sent under qes_app_id, not under a key named after the
            // field.
            object.put("qes_app_id", mStringSocialId);
            object.put("udid", mStringUdid);
            object.put("device_type", mStringDeviceType);
            object.put("device_token", mStringDeviceToken);
            object.put("model_name", mStringModelName);
            object.put("device_id", mStringDeviceID);
            // A null referral code drops referral_code from the body; no empty value is sent in
            // its place.
            object.put("referral_code", mStringReferralCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
