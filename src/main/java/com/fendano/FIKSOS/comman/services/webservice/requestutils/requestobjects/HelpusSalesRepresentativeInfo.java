/*
 * Builds the JSON body carrying the sales-representative and help-us-serve settings for one
 * device, tagged with the seller id from Tags.SUPPLIER_ID. The constructor stores the four strings
 * as given, and generateRequest copies them out unchanged, so any formatting of the flag values is
 * left to the caller.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class HelpusSalesRepresentativeInfo extends ParentRequestVO{

	String mStringSalesRepresentative, mStringDeviceId, mStringDeviceType, mStringHelpUS;
	
	public static final String PARAM_SALES_REPRESENTATIVE = "enable_sales_representative";
	public static final String PARAM_HELP_US = "enable_help_us_serve";
	
	public HelpusSalesRepresentativeInfo(String SalesRepresentative, String HelpUS, String DeviceId, String DeviceType) {
		this.mStringSalesRepresentative = SalesRepresentative;
		this.mStringHelpUS = HelpUS;
		this.mStringDeviceId = DeviceId;
		this.mStringDeviceType = DeviceType;
	}
	
	@Override
	public JSONObject generateRequest() {
		JSONObject json = new JSONObject();
		try{
			json.put("seller_id", Tags.SUPPLIER_ID);
			// Both flags go out as plain strings under the PARAM_ keys; org.json's put drops a key
			// whose value is null.
			json.put(PARAM_SALES_REPRESENTATIVE, mStringSalesRepresentative);
			json.put(PARAM_HELP_US, mStringHelpUS);
			json.put("device_id", mStringDeviceId);
			json.put("device_type", mStringDeviceType);
		}catch(Exception e){
			e.printStackTrace();
		}
		return json;
	}
	
}
