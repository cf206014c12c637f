/*
 * Builds the JSON body that signs an email up for the newsletter, writing the email and the
 * Tags.SUPPLIER_ID seller id under its PARAM_ key constants. Only the email is stored; the seller
 * id is read at build time.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class NewsletterInfo extends ParentRequestVO{

	String mStringEmail;
	
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_SELLER_ID = "seller_id";
	
	public NewsletterInfo(String Email) {
		this.mStringEmail = Email;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put(PARAM_EMAIL, mStringEmail);
			json.put(PARAM_SELLER_ID, Tags.SUPPLIER_ID);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
