/*
 * Builds a JSON request carrying a code and a device type. It is the only request here with no
 * seller id, since this class does not use Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class FetchSellerIDInfo extends ParentRequestVO {

    public static final String PARAM_CODE = "code";

    String mStringCode, mStringDeviceType;

    public FetchSellerIDInfo(String stringCode, String stringDeviceType) {
        super();
        this.mStringCode = stringCode;
        this.mStringDeviceType = stringDeviceType;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {

            // Both values are sent unchanged; a null code or type drops its key from the body.
            object.put(PARAM_CODE, mStringCode);
            object.put("device_type", mStringDeviceType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
