/*
 * Carries the pricing and order settings of one product: two type prices with their quantities,
 * deal and promotion switches, a flash-sale time window, coupon rules and counts, the market
 * price, payment terms, and the cancel, refund and edit allowances. Numeric settings are
 * primitives, so a field that is never set reads 0 or 0.0 rather than null, and callers cannot
 * tell an unset flag from one set to 0. Text fields such as the times, rules and names stay null
 * until set. The accessors only copy values in and out, with no range checks and no rules across
 * fields.
 */
package com.caldazo.pay.android.controller.trip.entity;

public class LowestPriceDetail {
	/**
	 * type1Price pairs with type1Quantity, and type2Price with type2Quantity; each field is set on
	 * its own, so changing one leaves its partner unchanged. Prices are doubles, so a value such
	 * as 0.1 is held as the nearest binary fraction and should be rounded for display.
	 */
	private double type1Price;
	private double type2Price;
	private int type1Quantity;
	private int type2Quantity;
	/**
	 * dealType and isType are plain ints; nothing here limits which codes they may hold.
	 */
	private int dealType;
	private int isType;
	private int day;// 售价浮动的天数
	/**
	 * seckillStartTime and seckillEndTime are kept as text, so comparing or ordering the window
	 * needs parsing first; this class does not check that the end comes after the start.
	 */
	private String seckillStartTime;
	private String seckillEndTime;
	private int id;// 阶梯价设定ID,即productID
	/**
	 * enableNegotiate, enableTuan and enableSecKill are int switches, not booleans, so any value
	 * is accepted, negatives included.
	 */
	private int enableNegotiate;
	private int enableTuan;
	private int enableSecKill;
	private int isPromotion;// 是否有降价促销
	private String promotionName;// 促销名称
	
	private String couponsUseRule;// coupons使用规则
	private String couponsprovideRuleBusiness;// 优惠券赠送规则商家
	private String couponsProvideRulePlatform;// 优惠券赠送规则平台
	
	/**
	 * Each int coupon count below is paired with a String field prefixed final; the two are set
	 * independently, and this class does not keep them in step.
	 */
	private int coupons1c;// 单个产品购买时赠送X张一元券
	private String finalcoupons1c;// 单个产品购买赠送?元券
	private int coupons1con;// 单个产品消费满超出coupons2c时可获赠X张1元券
	private String finalcoupons1con;// 单个产品消费满超出coupons2c时可获赠?元券
	/**
	 * coupons2c is an int, so unlike the double prices above it holds only whole numbers.
	 */
	private int coupons2c;// 单个产品消费满 coupons2c时可优惠
	private String finalcoupons2c;// 单个产品消费满 coupons2c时可优惠
	/**
	 * currencyCode is free text; no check here ties marketPrice to it or to the type prices.
	 */
	private String currencyCode;
	private double marketPrice;
	/**
	 * No lower bound is enforced on minMember, so 0 and negative values are stored as given.
	 */
	private int minMember;
	/**
	 * paymentTypeDays, orderCanCancelDays and orderCanRefundDays are day counts kept beside their
	 * int switches; each is stored even when its switch is 0.
	 */
	private int paymentType;
	private int paymentTypeDays;
	private int buyersRemoveOrder;
	private int needConfirmOrder;
	private int orderCanCancel;
	private int orderCanCancelDays;
	private int orderCanRefund;
	private int orderCanRefundDays;
	private int orderCanEdit;
	/**
	 * productName1 and unit are text fields that stay null until set.
	 */
	private String productName1;
	private String unit; 
	/**
	 * needLicense and needUserinfo are int switches like the ones above and read 0 when never set.
	 */
	private int needLicense;
	private int needUserinfo;
	public double getType1Price() {
		return type1Price;
	}
	public void setType1Price(double type1Price) {
		this.type1Price = type1Price;
	}
	public double getType2Price() {
		return type2Price;
	}
	public void setType2Price(double type2Price) {
		this.type2Price = type2Price;
	}
	public int getType1Quantity() {
		return type1Quantity;
	}
	public void setType1Quantity(int type1Quantity) {
		this.type1Quantity = type1Quantity;
	}
	public int getType2Quantity() {
		return type2Quantity;
	}
	public void setType2Quantity(int type2Quantity) {
		this.type2Quantity = type2Quantity;
	}
	public int getDealType() {
		return dealType;
	}
	public void setDealType(int dealType) {
		this.dealType = dealType;
	}
	public int getIsType() {
		return isType;
	}
	public void setIsType(int isType) {
		this.isType = isType;
	}
	public int getDay() {
		return day;
	}
	/**
	 * day is an int, so it cannot express part of a day; the setter stores the value unchanged.
	 */
	public void setDay(int day) {
		this.day = day;
	}
	public String getSeckillStartTime() {
		return seckillStartTime;
	}
	public void setSeckillStartTime(String seckillStartTime) {
		this.seckillStartTime = seckillStartTime;
	}
	public String getSeckillEndTime() {
		return seckillEndTime;
	}
	public void setSeckillEndTime(String seckillEndTime) {
		this.seckillEndTime = seckillEndTime;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getEnableNegotiate() {
		return enableNegotiate;
	}
	public void setEnableNegotiate(int enableNegotiate) {
		this.enableNegotiate = enableNegotiate;
	}
	public int getEnableTuan() {
		return enableTuan;
	}
	public void setEnableTuan(int enableTuan) {
		this.enableTuan = enableTuan;
	}
	public int getEnableSecKill() {
		return enableSecKill;
	}
	public void setEnableSecKill(int enableSecKill) {
		this.enableSecKill = enableSecKill;
	}
	public int getIsPromotion() {
		return isPromotion;
	}
	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	public String getCouponsUseRule() {
		return couponsUseRule;
	}
	public void setCouponsUseRule(String couponsUseRule) {
		this.couponsUseRule = couponsUseRule;
	}
	public String getCouponsprovideRuleBusiness() {
		return couponsprovideRuleBusiness;
	}
	public void setCouponsprovideRuleBusiness(String couponsprovideRuleBusiness) {
		this.couponsprovideRuleBusiness = couponsprovideRuleBusiness;
	}
	public String getCouponsProvideRulePlatform() {
		return couponsProvideRulePlatform;
	}
	public void setCouponsProvideRulePlatform(String couponsProvideRulePlatform) {
		this.couponsProvideRulePlatform = couponsProvideRulePlatform;
	}
	public int getCoupons1c() {
		return coupons1c;
	}
	public void setCoupons1c(int coupons1c) {
		this.coupons1c = coupons1c;
	}
	public String getFinalcoupons1c() {
		return finalcoupons1c;
	}
	public void setFinalcoupons1c(String finalcoupons1c) {
		this.finalcoupons1c = finalcoupons1c;
	}
	public int getCoupons1con() {
		return coupons1con;
	}
	public void setCoupons1con(int coupons1con) {
		this.coupons1con = coupons1con;
	}
	public String getFinalcoupons1con() {
		return finalcoupons1con;
	}
	public void setFinalcoupons1con(String finalcoupons1con) {
		this.finalcoupons1con = finalcoupons1con;
	}
	public int getCoupons2c() {
		return coupons2c;
	}
	public void setCoupons2c(int coupons2c) {
		this.coupons2c = coupons2c;
	}
	public String getFinalcoupons2c() {
		return finalcoupons2c;
	}
	public void setFinalcoupons2c(String finalcoupons2c) {
		this.finalcoupons2c = finalcoupons2c;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public double getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}
	public int getMinMember() {
		return minMember;
	}
	public void setMinMember(int minMember) {
		this.minMember = minMember;
	}
	public int getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	public int getPaymentTypeDays() {
		return paymentTypeDays;
	}
	public void setPaymentTypeDays(int paymentTypeDays) {
		this.paymentTypeDays = paymentTypeDays;
	}
	public int getBuyersRemoveOrder() {
		return buyersRemoveOrder;
	}
	public void setBuyersRemoveOrder(int buyersRemoveOrder) {
		this.buyersRemoveOrder = buyersRemoveOrder;
	}
	public int getNeedConfirmOrder() {
		return needConfirmOrder;
	}
	public void setNeedConfirmOrder(int needConfirmOrder) {
		this.needConfirmOrder = needConfirmOrder;
	}
	public int getOrderCanCancel() {
		return orderCanCancel;
	}
	public void setOrderCanCancel(int orderCanCancel) {
		this.orderCanCancel = orderCanCancel;
	}
	public int getOrderCanCancelDays() {
		return orderCanCancelDays;
	}
	public void setOrderCanCancelDays(int orderCanCancelDays) {
		this.orderCanCancelDays = orderCanCancelDays;
	}
	public int getOrderCanRefund() {
		return orderCanRefund;
	}
	public void setOrderCanRefund(int orderCanRefund) {
		this.orderCanRefund = orderCanRefund;
	}
	public int getOrderCanRefundDays() {
		return orderCanRefundDays;
	}
	public void setOrderCanRefundDays(int orderCanRefundDays) {
		this.orderCanRefundDays = orderCanRefundDays;
	}
	public int getOrderCanEdit() {
		return orderCanEdit;
	}
	public void setOrderCanEdit(int orderCanEdit) {
		this.orderCanEdit = orderCanEdit;
	}
	public String getProductName1() {
		return productName1;
	}
	public void setProductName1(String productName1) {
		this.productName1 = productName1;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public int getNeedLicense() {
		return needLicense;
	}
	public void setNeedLicense(int needLicense) {
		this.needLicense = needLicense;
	}
	public int getNeedUserinfo() {
		return needUserinfo;
	}
	public void setNeedUserinfo(int needUserinfo) {
		this.needUserinfo = needUserinfo;
	} 
	
}
