/*
 * Builds the currency request as a flat JSON object holding the seller id from Tags and the email
 * passed to the constructor. A null email leaves the email key out.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetCurrencyInfo extends ParentRequestVO{

	String mStringEmailID;
	public GetCurrencyInfo(String mStringEmailID)
	{
		this.mStringEmailID = mStringEmailID;
	}
	@Override
	public JSONObject generateRequest() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("seller_id",Tags.SUPPLIER_ID);
			jsonObject.put("email", mStringEmailID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
