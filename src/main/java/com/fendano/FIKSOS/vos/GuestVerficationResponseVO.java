/*
 * Holds the result of a guest verification exchange: status and message strings, the guest's email
 * and mobile, two activity flags kept as text, and a JSONArray of detail records.
 */
package com.fendano.FIKSOS.vos;

import org.json.JSONArray;

public class GuestVerficationResponseVO {
	String status, msg;
	String Email, Mobile, GuestUserActive, str_IsActiveTemp;
	JSONArray jsonArray_Details_GuestOTP;

	public String getStatus() {
		return status;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getGuestUserActive() {
		return GuestUserActive;
	}

	public void setGuestUserActive(String guestUserActive) {
		GuestUserActive = guestUserActive;
	}

	public String getStr_IsActiveTemp() {
		return str_IsActiveTemp;
	}

	public void setStr_IsActiveTemp(String str_IsActiveTemp) {
		this.str_IsActiveTemp = str_IsActiveTemp;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Hands back the same JSONArray that was set, so edits made through the returned array change
	 * what this object holds as well; it is null until setJsonArray_Details_GuestOTP runs.
	 */
	public JSONArray getJsonArray_Details_GuestOTP() {
		return jsonArray_Details_GuestOTP;
	}

	public void setJsonArray_Details_GuestOTP(JSONArray jsonArray_Details_GuestOTP) {
		this.jsonArray_Details_GuestOTP = jsonArray_Details_GuestOTP;
	}

}
