package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

/**
 * The Class GetSocialURLInfo is use for get the information of social url.
 *
 */
public class GetSocialURLInfo extends ParentRequestVO {


	@Override
	public JSONObject generateRequest() {
		// Carries only seller_id, with no per-user or per-device value.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("seller_id", Tags.SUPPLIER_ID);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
