/*
 * Holds one price row as five strings, each null until set; totalPrice is stored as given, not
 * computed from the other fields.
 */
package com.caldazo.pay.android.controller.trip.entity;

public class ProductPriceList {
	private String type1Price;
	/**
	 * This field is named String; Java resolves that name by context, so the getter returns the
	 * field while declarations still refer to the type.
	 */
	private String String;
	private String Date;
	private String type1Quantity;
	private String totalPrice;
	public String getType1Price() {
		return type1Price;
	}
	public void setType1Price(String type1Price) {
		this.type1Price = type1Price;
	}
	public String getString() {
		return String;
	}
	public void setString(String string) {
		String = string;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getType1Quantity() {
		return type1Quantity;
	}
	public void setType1Quantity(String type1Quantity) {
		this.type1Quantity = type1Quantity;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	
}
