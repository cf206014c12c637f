/*
 * Wraps a single page id and sends it as page_id, together with seller_id from Tags.SUPPLIER_ID.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class WebPopupInfo extends ParentRequestVO {

    String pageid;

    /**
     * The single argument is stored as the page id and written unchanged by generateRequest.
     */
    public WebPopupInfo(String pim) {
        this.pageid = pim;
    }

    public JSONObject generateRequest() {
        JSONObject mObjectParams = new JSONObject();
        try {
            mObjectParams.put("page_id", pageid);
            mObjectParams.put("seller_id", Tags.SUPPLIER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mObjectParams;

    }
}
