/*
 * Holds the text fields of one page record and can be built empty or from an Android Parcel; only
 * the two content fields have accessors, so the others are reachable just from code in the same
 * package.
 */
package com.fendano.FIKSOS.vos;

import android.os.Parcel;

public class AddWebPopupinfoVo {
	String page_id;
	String page_name;
	String page_content;
	String default_content;
	String external_url;
	String sort_order;
	String left_side;
	String url_text;
	String slug;
	String is_default_page;
	String is_display_default_content;
	String page_description;
	String page_title;
	String page_keywords;
	String page_type;
	String status;
	String slug_name;

	public AddWebPopupinfoVo() {

	}

	/**
	 * Reads seventeen strings in a fixed sequence, so the Parcel must have been written with
	 * writeString calls in exactly this order; a shifted order silently puts values into the wrong
	 * fields.
	 */
	public AddWebPopupinfoVo(Parcel in) {
		page_id = in.readString();
		page_name = in.readString();
		page_content = in.readString();
		default_content = in.readString();
		external_url = in.readString();
		sort_order = in.readString();
		left_side = in.readString();
		url_text = in.readString();
		slug = in.readString();
		is_default_page= in.readString();
		is_display_default_content= in.readString();
		page_description= in.readString();
		page_title= in.readString();
		page_keywords= in.readString();
		page_type= in.readString();
		status= in.readString();
		slug_name= in.readString();

	}

	public String getPage_content() {
		return page_content;
	}

	public void setPage_content(String page_content) {
		this.page_content = page_content;
	}

	public String getDefault_content() {
		return default_content;
	}

	public void setDefault_content(String default_content) {
		this.default_content = default_content;
	}
}
