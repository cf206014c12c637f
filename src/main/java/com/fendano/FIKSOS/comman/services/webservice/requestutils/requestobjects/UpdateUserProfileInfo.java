/*
 * Holds the values of a user profile edit and turns them into one flat JSON request body. The
 * constructor copies its arguments into fields without any checks. generateRequest then writes
 * those fields under fixed keys, adds the Tags.SUPPLIER_ID constant as seller_id, and returns the
 * object. Values go out as the caller passed them, except that the remarks argument stays a nested
 * JSON object rather than a string.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import android.util.Log;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class UpdateUserProfileInfo extends ParentRequestVO {
    /**
     * Matches the mobileno key that generateRequest writes for the mobile number.
     */
    public static final String PARAM_MOBILE = "mobileno";
    /**
     * Every field is set once by the constructor and read only by generateRequest. mStringState is
     * logged but not written into the request; the statename key takes its value from StateName
     * instead.
     */
    String mStringUserId, mStringFirstName, mStringLastName, mStringAdd1, mStringAdd2, mStringMobileNo, mStringCountry, mStringCountryID, mStringState, mStringStateID, mStringCity, mStringZipCode, mStringCompanyName, mStringContactNo, mStringPhoneCode,
            AgentName,AgentMobNo,Gender,BirthDate,businesscard,gstnumber,districtValue,StateName,resale_id,mTelephone,mFax,mWebsite,mTaxID,mBusinesstype,mStringLanguageValue;
    /**
     * Kept as a JSONObject, so it is sent as a nested object under remarks, for example
     * "remarks":{"note":"x"}, and not as a quoted string.
     */
    JSONObject mRemarks;
    public static final String PARAM_STATE_NAME = "statename";
    public static final String PARAM_CITY_ID = "cityid";
    public static final String PARAM_COUNTRY_ID = "countryid";
    public static final String PARAM_STATE_ID = "state_id";
    public static final String PARAM_COUNTRY_NAME = "countryname";
    public static final String PARAM_COMPANY_NAME = "compname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_ADDRESS_TWO = "address2";
    public static final String PARAM_ADDRESS_ONE = "address1";
    public static final String PARAM_ZIP_CODE = "zipid";
    public static final String PARAM_PHONE_CODE = "phone_code";
    public static final String PARAM_CONTACT_NO = "contactno";
    /**
     * Every value except the last is a String, so a swapped pair of arguments still compiles and
     * is sent under the wrong key; callers must follow this parameter order exactly.
     */
    public UpdateUserProfileInfo(String mStringUserId, String mStringFirstName, String mStringLastName, String mStringAdd1,
                                 String mStringAdd2, String mStringMobileNo, String mStringCountry, String mStringCountryID,
                                 String mStringState, String mStringStateID, String mStringCity, String mStringZipCode,
                                 String mStringCompanyName, String mStringContactNo, String mStringPhoneCode, String agentName, String agentMobNo, String gender, String birthDate, String businesscard, String gstnumber, String districtValue, String stateName, String resale_id,String mTelephone,String mFax,String mWebsite,String mTaxID, String mBusinesstype,String mStringLanguageValue,JSONObject pRemarks) {

        this.mStringUserId = mStringUserId;
        this.mStringFirstName = mStringFirstName;
        this.mStringLastName = mStringLastName;
        this.mStringAdd1 = mStringAdd1;
        this.mStringAdd2 = mStringAdd2;
        this.mStringMobileNo = mStringMobileNo;
        this.mStringCountry = mStringCountry;
        this.mStringCountryID = mStringCountryID;
        this.mStringState = mStringState;
        this.mStringStateID = mStringStateID;
        this.mStringCity = mStringCity;
        this.mStringZipCode = mStringZipCode;
        this.mStringCompanyName = mStringCompanyName;
        this.mStringContactNo = mStringContactNo;
        this.mStringPhoneCode = mStringPhoneCode;

        this.AgentName = agentName;
        this.AgentMobNo = agentMobNo;
        this.Gender = gender;
        this.BirthDate = birthDate;
        this.businesscard = businesscard;
        this.gstnumber = gstnumber;
        this.districtValue = districtValue;
        this.StateName = stateName;
        this.resale_id = resale_id;
        this.mTelephone = mTelephone;
        this.mFax = mFax;
        this.mWebsite = mWebsite;
        this.mTaxID = mTaxID;
        this.mBusinesstype = mBusinesstype;
        this.mStringLanguageValue = mStringLanguageValue;
        this.mRemarks = pRemarks;
    }

    /**
     * Each call builds a fresh JSONObject from the current field values. A null field drops out of
     * the result, because org.json removes a key when put is given null. Any exception is printed
     * and the partly filled object is returned instead of being thrown.
     */
    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            Log.v("log_tag","ID and Name "+mStringStateID + " "+mStringState);
            mObjectParams.put("userid", mStringUserId);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
            mObjectParams.put("firstname", mStringFirstName);
            mObjectParams.put("lastname", mStringLastName);
            mObjectParams.put("address1", mStringAdd1);
            mObjectParams.put("address2", mStringAdd2);
            mObjectParams.put("mobileno", mStringMobileNo);
            mObjectParams.put("countryname", mStringCountry);
            mObjectParams.put("countryid", mStringCountryID);
            // cityid is always sent as an empty string; the city value itself goes out under the
            // city key further down.
            mObjectParams.put("cityid", "");
            // The same zip code value is also written under postcode, so both zipid and postcode
            // carry it.
            mObjectParams.put("zipid", mStringZipCode);
            mObjectParams.put("compname", mStringCompanyName);
            mObjectParams.put("contactno", mStringContactNo);
            mObjectParams.put("phone_code", mStringPhoneCode);

            mObjectParams.put("resale_id", resale_id);
            // The value passed as gstnumber is sent under the gst_name key.
            mObjectParams.put("gst_name", gstnumber);
            mObjectParams.put("gender", Gender);
            mObjectParams.put("birth_date", BirthDate);
            mObjectParams.put("district", districtValue);
            mObjectParams.put("postcode", mStringZipCode);
            mObjectParams.put("tax_id", mTaxID);
            mObjectParams.put("stateid", mStringStateID);
            mObjectParams.put("city", mStringCity);
            mObjectParams.put("business_card", businesscard);
            mObjectParams.put("statename", StateName);
            mObjectParams.put("agent_name", AgentName);
            mObjectParams.put("agent_number", AgentMobNo);

            Log.v("log_tag","Remarks "+mRemarks);
            // When mRemarks is null, put removes the remarks key, so the body has no remarks entry
            // at all.
            mObjectParams.put("remarks", mRemarks);
            mObjectParams.put("language", mStringLanguageValue);

            mObjectParams.put("telephone", mTelephone);
            mObjectParams.put("fax", mFax);
            mObjectParams.put("business_type", mBusinesstype);
            mObjectParams.put("website", mWebsite);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return mObjectParams;
    }
}
