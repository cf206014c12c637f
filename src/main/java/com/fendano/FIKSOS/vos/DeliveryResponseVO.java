/*
 * Carries a delivery response as six independent strings: status, message, a date-time selection
 * value, and day name, display and value text. Nothing is derived or checked here; every field is
 * null until its setter runs, so callers test status themselves.
 */
package com.fendano.FIKSOS.vos;

public class DeliveryResponseVO {
	String status, dayName, displayValue, dayValue, Msg,DateTimeSelection;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getDateTimeSelection() {
		return DateTimeSelection;
	}

	public void setDateTimeSelection(String dateTimeSelection) {
		DateTimeSelection = dateTimeSelection;
	}

	public String getDayName() {
		return dayName;
	}

	public void setDayName(String dayName) {
		this.dayName = dayName;
	}

	public String getDayValue() {
		return dayValue;
	}

	public void setDayValue(String dayValue) {
		this.dayValue = dayValue;
	}

	public String getDisplayValue() {
		return displayValue;
	}

	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

}
