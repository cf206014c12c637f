/*
 * Wraps a region id so that generateRequest() can send it as region_id next to the seller id.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request of the zones of a region (ZoneService).
 */
public class GetZoneCityInfo extends ParentRequestVO {

    String mStringRegionId;

    public GetZoneCityInfo(String regionId) {
        super();
        this.mStringRegionId = regionId;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);
            // A null region id leaves region_id out of the body, because org.json's put removes
            // the key for a null value.
            object.put("region_id", mStringRegionId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
