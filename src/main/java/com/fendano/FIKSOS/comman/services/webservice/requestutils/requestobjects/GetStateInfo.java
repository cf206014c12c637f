/*
 * Builds the state-list request for one country from the seller id in Tags and the country code
 * given to the constructor, sent under the countrycode key.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GetStateInfo is use for get the information about state.
 */
public class GetStateInfo extends ParentRequestVO {
    /**
     * Public so callers can read the same key name. The value is sent as given, with no case
     * change or validation.
     */
    public static final String PARAM_COUNTRY_CODE="countrycode";
    String mStringCountryCode;

    public GetStateInfo(String mStringCountryCode){
        this.mStringCountryCode=mStringCountryCode;
    }

    /* (non-Javadoc)
     * @see com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO#
     * generateRequest()
     */
    @Override
    public JSONObject generateRequest() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);
            jsonObject.put(PARAM_COUNTRY_CODE, mStringCountryCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
