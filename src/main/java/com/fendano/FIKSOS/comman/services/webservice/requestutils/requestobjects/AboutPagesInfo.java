/*
 * Builds the request body for the about pages list, which carries only the seller id taken from
 * Tags.SUPPLIER_ID. The catch keeps a put failure from escaping and returns the object as built.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * Request of the about/CMS pages list (GetAboutPageService).
 */
public class AboutPagesInfo extends ParentRequestVO {

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id", Tags.SUPPLIER_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
