/*
 * Holds one hotel room offer as serializable data: its id and name, price text, cover image,
 * counts, bed and amenity values, a set of enable switches, tax and service fee entries, a list of
 * ProductPriceSub price rows, and one ProductPriceSub held as the lowest price detail. Every
 * scalar is a String, prices and switches included, so callers must parse before comparing or
 * adding, and they see null for any field never set. Getters return the stored list and object
 * themselves, so a caller that changes them changes this room's data.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductHotelRoomList implements Serializable {
	/**
	 * The fixed serialVersionUID lets Java serialization read back previously stored instances
	 * after compatible changes; changing the number makes those stored forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7819846228435834495L;
	
	private String id;
	private String subProductName;
	private String price;
	private String lowestPrice;
	private String cover;
	private String numbers;
	private String hotelRoomBedId;
	private String lineWifi;
	/**
	 * The six enable fields are strings rather than booleans, so the class accepts any text and
	 * leaves its meaning to callers.
	 */
	private String enableTuan;
	private String enableSecKill;
	private String enableDeduction;
	private String enableCoupon;
	private String enableSale;
	private String enableNegotiate;
	private String currencyCode;
    /**
     * vatPay pairs with vatPayPrice, and serviceFeePay with serviceFeePayPrice; each is set on its
     * own, and this class does not keep the pairs consistent.
     */
    private String vatPay;
    private String vatPayPrice;
    private String serviceFeePay;
    private String serviceFeePayPrice;
    private String catFood;
	
    /**
     * Serializing this object also writes the list and lowestPriceDetail, so it succeeds only if
     * the ProductPriceSub instances they hold are serializable; a null list or detail is written
     * as null.
     */
    private ArrayList<ProductPriceSub> productPriceSub;
    private ProductPriceSub lowestPriceDetail;
    
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSubProductName() {
		return subProductName;
	}
	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}
	public String getEnableTuan() {
		return enableTuan;
	}
	public void setEnableTuan(String enableTuan) {
		this.enableTuan = enableTuan;
	}
	public String getEnableSecKill() {
		return enableSecKill;
	}
	public void setEnableSecKill(String enableSecKill) {
		this.enableSecKill = enableSecKill;
	}
	public String getEnableDeduction() {
		return enableDeduction;
	}
	public void setEnableDeduction(String enableDeduction) {
		this.enableDeduction = enableDeduction;
	}
	public String getEnableCoupon() {
		return enableCoupon;
	}
	public void setEnableCoupon(String enableCoupon) {
		this.enableCoupon = enableCoupon;
	}
	public String getEnableSale() {
		return enableSale;
	}
	public void setEnableSale(String enableSale) {
		this.enableSale = enableSale;
	}
	public String getEnableNegotiate() {
		return enableNegotiate;
	}
	public void setEnableNegotiate(String enableNegotiate) {
		this.enableNegotiate = enableNegotiate;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getNumbers() {
		return numbers;
	}
	public void setNumbers(String numbers) {
		this.numbers = numbers;
	}
	public String getHotelRoomBedId() {
		return hotelRoomBedId;
	}
	public void setHotelRoomBedId(String hotelRoomBedId) {
		this.hotelRoomBedId = hotelRoomBedId;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getServiceFeePay() {
		return serviceFeePay;
	}
	public void setServiceFeePay(String serviceFeePay) {
		this.serviceFeePay = serviceFeePay;
	}
	public String getServiceFeePayPrice() {
		return serviceFeePayPrice;
	}
	public void setServiceFeePayPrice(String serviceFeePayPrice) {
		this.serviceFeePayPrice = serviceFeePayPrice;
	}
	public String getVatPay() {
		return vatPay;
	}
	public void setVatPay(String vatPay) {
		this.vatPay = vatPay;
	}
	public String getVatPayPrice() {
		return vatPayPrice;
	}
	public void setVatPayPrice(String vatPayPrice) {
		this.vatPayPrice = vatPayPrice;
	}
	public String getCatFood() {
		return catFood;
	}
	public void setCatFood(String catFood) {
		this.catFood = catFood;
	}
	public String getLineWifi() {
		return lineWifi;
	}
	public void setLineWifi(String lineWifi) {
		this.lineWifi = lineWifi;
	}
	public ArrayList<ProductPriceSub> getProductPriceSub() {
		return productPriceSub;
	}
	public void setProductPriceSub(ArrayList<ProductPriceSub> productPriceSub) {
		this.productPriceSub = productPriceSub;
	}
	public ProductPriceSub getLowestPriceDetail() {
		return lowestPriceDetail;
	}
	public void setLowestPriceDetail(ProductPriceSub lowestPriceDetail) {
		this.lowestPriceDetail = lowestPriceDetail;
	}
   
	
}
