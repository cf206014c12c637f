/*
 * Builds the JSON request that updates a saved address. The constructor takes fifteen strings in a
 * fixed order, and generateRequest maps each one to the server's field name through the PARAM
 * constants, adding the seller id and the type "update". Because every argument is a String,
 * swapping two of them in a call still compiles, so callers must follow the parameter order
 * exactly.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class EditAddressInfo extends ParentRequestVO{

    /**
     * Constant names and key values differ here: PARAM_MOBILE sends "telephone", PARAM_CITY_ID
     * sends "city", PARAM_STATE_ID sends "region_id" and PARAM_STATE_NAME sends "region".
     */
    public static final String PARAM_MOBILE = "telephone";
    public static final String PARAM_CITY_ID = "city";
    public static final String PARAM_STATE_ID = "region_id";
    public static final String PARAM_STATE_NAME = "region";
    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_ZIP_CODE = "postcode";
    public static final String PARAM_ADD_ONE = "street";
    public static final String PARAM_ADD_TWO = "street1";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_COMPANY="company";
    public static final String PARAM_CUSTOMER_ID = "userid";
    public static final String PARAM_ADDRESS_ID = "address_id";
    public static final String PARAM_FIRST_NAME = "firstname";
    public static final String PARAM_LAST_NAME = "lastname";
    public static final String PARAM_IS_DEFAULT = "is_default";

    String mStringAddressId,mStringEmail,mStringUserID,mStringState,mStringCity,mStringAdd1,mStringAdd2,mStringCompanyName,mStringZipCode;
    String mStringFirstName,mStringLastName,mStringMobileNo,mStringCountryID,mStringStateID,mStringDefault;

    /**
     * The argument order is address id, email, user id, region name, city, the two street lines,
     * company, postcode, first name, last name, phone, country id, region id and the default flag.
     * The region id arrives as stringRegionId and is stored in mStringStateID.
     */
    public EditAddressInfo(String stringAddresID, String stringEmail, String stringUserId, String stringState, String stringCity,
                           String stringAddress1, String stringAddress2, String stringCompanyName, String stringZipCode,
                           String stringFirstName, String stringLastName, String stringMobileNo, String stringCountryId, String stringRegionId, String stringisDefault) {
        super();
        this.mStringAddressId = stringAddresID;
        this.mStringEmail = stringEmail;
        this.mStringUserID = stringUserId;
        this.mStringState = stringState;
        this.mStringCity = stringCity;
        this.mStringAdd1 = stringAddress1;
        this.mStringAdd2 = stringAddress2;
        this.mStringCompanyName = stringCompanyName;
        this.mStringZipCode = stringZipCode;
        this.mStringFirstName = stringFirstName;
        this.mStringLastName = stringLastName;
        this.mStringMobileNo = stringMobileNo;
        this.mStringCountryID = stringCountryId;
        this.mStringStateID = stringRegionId;
        this.mStringDefault = stringisDefault;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            // address_id names the record being edited; DeleteAddressInfo uses the same key.
            object.put(PARAM_ADDRESS_ID, mStringAddressId);
            object.put("seller_id", Tags.SUPPLIER_ID);
            object.put("email", mStringEmail);
            object.put(PARAM_TYPE, "update");
            object.put(PARAM_CUSTOMER_ID, mStringUserID);
            // Both the region name (here) and the region id (under region_id) are sent, so the two
            // should describe the same region.
            object.put(PARAM_STATE_NAME, mStringState);
            object.put(PARAM_ADD_ONE, mStringAdd1);
            object.put(PARAM_ADD_TWO, mStringAdd2);
            object.put(PARAM_CITY_ID, mStringCity);
            object.put(PARAM_ZIP_CODE, mStringZipCode);
            object.put(PARAM_FIRST_NAME, mStringFirstName);
            object.put(PARAM_LAST_NAME, mStringLastName);
            object.put(PARAM_MOBILE, mStringMobileNo);
            object.put(PARAM_COUNTRY_ID, mStringCountryID);
            object.put(PARAM_STATE_ID, mStringStateID);
            object.put(PARAM_COMPANY, mStringCompanyName);
            // The default flag is sent as the string passed in, not as a boolean, so its format is
            // whatever the caller supplies.
            object.put(PARAM_IS_DEFAULT, mStringDefault);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
