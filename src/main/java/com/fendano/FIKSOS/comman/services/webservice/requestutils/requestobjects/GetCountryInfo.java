package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GetCountryInfo is use for get the information about country.
 */
public class GetCountryInfo extends ParentRequestVO {

    /* (non-Javadoc)
     * @see com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ParentRequestVO#
     * generateRequest()
     */
    @Override
    public JSONObject generateRequest() {
        // The request holds only seller_id, taken from Tags.SUPPLIER_ID. If put throws, an empty
        // object is returned instead of failing.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("seller_id", Tags.SUPPLIER_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
