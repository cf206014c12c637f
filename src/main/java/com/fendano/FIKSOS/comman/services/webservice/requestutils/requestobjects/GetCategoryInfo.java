/*
 * Builds the JSON request for categories by seller id and group id. When
 * Tags.bln_GetCategoryAllTime is false, it also sends the stored date-time as last_updated_time.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryInfo extends ParentRequestVO {

    String mStringDateTime,mGroupID;
    /**
     * A public, non-final field that holds the key name; assigning it changes the key the group id
     * is sent under.
     */
    public String GroupID = "group_id";

    public GetCategoryInfo(String stringDateTime, String stringGroupID) {
        super();
        this.mStringDateTime = stringDateTime;
        this.mGroupID = stringGroupID;
    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("seller_id",Tags.SUPPLIER_ID);
	        object.put(GroupID,mGroupID);
            // The flag is read when generateRequest runs, not at construction, so changing it
            // after the object is built affects the next call. With the flag true, only seller_id
            // and group_id are sent.
            if (!Tags.bln_GetCategoryAllTime) {
                object.put("last_updated_time",mStringDateTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }

}
