/*
 * Carries one price specification of a trip product: adult and child prices and suggested head
 * counts, deal and group type, sale-window times, coupon rules and discounted amounts, and order
 * policy flags such as payment, cancel, refund and edit rights. Every field, numbers and flags
 * included, is held as a String exactly as set. The class does no parsing, formatting or
 * cross-field checks, so callers convert values read through the getters themselves. Implementing
 * Serializable lets an instance be written with Java serialization, such as into an Android Intent
 * extra, and every field here is a String, which is serializable.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

public class ProductPriceSub implements Serializable {
    /**
     * Pinning the version number keeps previously serialized instances readable after compatible
     * changes such as adding a field; changing it makes old serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3414728865230710639L;
    private String id;// 规格ID
    private String type1Price;// 1.成人价格
    private String type2Price;// 2.儿童价格
    private String type1Quantity;// 1.成人建议携带人数
    private String type2Quantity;// 2.儿童建议携带人数
    /**
     * Because dealType is text, a test for the sale-reminder case must compare against "3" as a
     * string; "3".equals(dealType) also returns false rather than throwing when the field is null.
     */
    private String dealType;// 成交类型1.报价成交2.即时成交3.开售提醒.注意：此字段如果是3余下的还有如果有文字显示都不显示，只显示
    private String isType;// 成团类型1.自由行2.跟团游
    private String day;// 成团类型为跟团游的时候，显示是某月某日份的跟团游
    private String seckillStartTime;// 开售时间注意：如果dealType=3的时候显示：日期+"开售提醒"
    /**
     * Kept as raw text like seckillStartTime; nothing here parses it or checks that it falls after
     * the start time.
     */
    private String seckillEndTime;
    /**
     * These yes/no flags are strings, so any value other than the ones in their comments,
     * including null or "", passes through unchanged and must be handled by the reader.
     */
    private String enableNegotiate;// 是否可以还价1可以0不可以
    private String enableTuan;// 是否可以报价1可以0不可以
    private String enableSecKill;// 是否可以秒杀1可以0不可以
    private String isPromotion;// 是否正在促销1是0否
    private String promotionName;// 促销类型.注意：字段值相应变化，比如字段值是1显示团，是2显示积分，。。。关于isPromotion、promotionName的使用，后台有这样的设计，取isPromotion就说明是否存在优惠。如果获取不了，就直接显示promotionName
    private String couponsUseRule;// 优惠券使用规则
    private String couponsprovideRuleBusiness;// 优惠券使用规则（说明这个是后台定义的商家关于优惠券的内容）
    private String couponsProvideRulePlatform;// 优惠券使用规则（说明这个是后台定义的平台关于优惠券的内容）
    /**
     * The two-decimal and hide-when-zero rules in these comments are not enforced by the class;
     * text comparison cannot detect zero reliably, since "0", "0.0" and "0.00" are all zero but
     * unequal as strings, so numeric parsing is needed before deciding to hide a value.
     */
    private String coupons1c;// 1.优惠后成人优惠价(保留两位小数，当优惠价为0的时候，不显示)
    private String finalcoupons1c;// 1.原成人优惠价（针对所有优惠：面额、涨红包、红包翻倍）（保留两位小数，当优惠价为0的时候，不显示）
    private String coupons1con;// 1.优惠后成人总优惠（针对所有优惠：面额、涨红包、红包翻倍）（保留两位小数，0时，不显示）
    private String finalcoupons1con;// 1.原成人总优惠（针对所有优惠：面额、涨红包、红包翻倍）（保留两位小数，0时，不显示）
    private String coupons2c;// 2.优惠后儿童优惠价(保留两位小数，当优惠价为0的时候，不显示)
    private String finalcoupons2c;// 2.原儿童优惠价（针对所有优惠：面额、涨红包、红包翻倍）（保留两位小数，当优惠价为0的时候，不显示）
    private String currencyCode;// 货币代码
    /**
     * Parsing these numeric strings with Integer.parseInt or Double.parseDouble throws
     * NumberFormatException on null, "" or non-numeric text, so readers need a guard or default
     * before arithmetic; for example "12.50" fails parseInt but parses as a double.
     */
    private String marketPrice;// 商品销售价格
    private String minMember;// 最小成团人数
    private String paymentType;// 允许付款方式（1：货到付款2：线上付款）
    private String paymentTypeDays; // 允许付款方式的天数
    private String buyersRemoveOrder; // 买家是否可以删除订单
    private String needConfirmOrder; // 是否需要供应商确认
    private String orderCanCancel; // 是否允许取消订单
    /**
     * Day counts here and in paymentTypeDays and orderCanRefundDays are text as well, and the
     * class ties none of them to any date.
     */
    private String orderCanCancelDays; // 订单可以取消的天数
    private String orderCanRefund; // 是否允许退款
    private String orderCanRefundDays; // 订单可以退款的天数
    private String orderCanEdit; // 是否允许修改订单
    private String productName1;// 携带人名称1成人2儿童
    private String unit;// 单位
    /**
     * With three allowed values, a plain "1".equals(needLicense) check treats the optional value
     * "2" the same as not needed.
     */
    private String needLicense;// 是否需要驾照，0不需要，1需要，2可选
    private String needUserinfo;// 是否需要身份证，0不需要,1需要
    private String roomnum; // 房间数
    /**
     * Held alone as text; the class keeps no link between it and currencyCode, so whoever fills
     * the object must set both consistently.
     */
    private String symbol;

    /**
     * Every getter returns the stored reference as is, with no default, so a field never set reads
     * as null.
     */
    public String getType1Price() {
        return type1Price;
    }

    /**
     * Setters accept any string, including null, without validation or trimming.
     */
    public void setType1Price(String type1Price) {
        this.type1Price = type1Price;
    }

    public String getType2Price() {
        return type2Price;
    }

    public void setType2Price(String type2Price) {
        this.type2Price = type2Price;
    }

    public String getType1Quantity() {
        return type1Quantity;
    }

    public void setType1Quantity(String type1Quantity) {
        this.type1Quantity = type1Quantity;
    }

    public String getType2Quantity() {
        return type2Quantity;
    }

    public void setType2Quantity(String type2Quantity) {
        this.type2Quantity = type2Quantity;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getIsType() {
        return isType;
    }

    public void setIsType(String isType) {
        this.isType = isType;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnableNegotiate() {
        return enableNegotiate;
    }

    public void setEnableNegotiate(String enableNegotiate) {
        this.enableNegotiate = enableNegotiate;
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

    public String getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(String isPromotion) {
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

    /**
     * The accessor keeps the lowercase "provide" of its field, unlike the platform counterpart
     * below, so code that maps by bean property name must use this exact spelling.
     */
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

    public String getCoupons1c() {
        return coupons1c;
    }

    public void setCoupons1c(String coupons1c) {
        this.coupons1c = coupons1c;
    }

    public String getFinalcoupons1c() {
        return finalcoupons1c;
    }

    public void setFinalcoupons1c(String finalcoupons1c) {
        this.finalcoupons1c = finalcoupons1c;
    }

    public String getCoupons1con() {
        return coupons1con;
    }

    public void setCoupons1con(String coupons1con) {
        this.coupons1con = coupons1con;
    }

    public String getFinalcoupons1con() {
        return finalcoupons1con;
    }

    public void setFinalcoupons1con(String finalcoupons1con) {
        this.finalcoupons1con = finalcoupons1con;
    }

    public String getCoupons2c() {
        return coupons2c;
    }

    public void setCoupons2c(String coupons2c) {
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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMinMember() {
        return minMember;
    }

    public void setMinMember(String minMember) {
        this.minMember = minMember;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeDays() {
        return paymentTypeDays;
    }

    public void setPaymentTypeDays(String paymentTypeDays) {
        this.paymentTypeDays = paymentTypeDays;
    }

    public String getBuyersRemoveOrder() {
        return buyersRemoveOrder;
    }

    public void setBuyersRemoveOrder(String buyersRemoveOrder) {
        this.buyersRemoveOrder = buyersRemoveOrder;
    }

    public String getNeedConfirmOrder() {
        return needConfirmOrder;
    }

    public void setNeedConfirmOrder(String needConfirmOrder) {
        this.needConfirmOrder = needConfirmOrder;
    }

    public String getOrderCanCancel() {
        return orderCanCancel;
    }

    public void setOrderCanCancel(String orderCanCancel) {
        this.orderCanCancel = orderCanCancel;
    }

    public String getOrderCanCancelDays() {
        return orderCanCancelDays;
    }

    public void setOrderCanCancelDays(String orderCanCancelDays) {
        this.orderCanCancelDays = orderCanCancelDays;
    }

    public String getOrderCanRefund() {
        return orderCanRefund;
    }

    public void setOrderCanRefund(String orderCanRefund) {
        this.orderCanRefund = orderCanRefund;
    }

    public String getOrderCanRefundDays() {
        return orderCanRefundDays;
    }

    public void setOrderCanRefundDays(String orderCanRefundDays) {
        this.orderCanRefundDays = orderCanRefundDays;
    }

    public String getOrderCanEdit() {
        return orderCanEdit;
    }

    public void setOrderCanEdit(String orderCanEdit) {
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

    public String getNeedLicense() {
        return needLicense;
    }

    public void setNeedLicense(String needLicense) {
        this.needLicense = needLicense;
    }

    public String getNeedUserinfo() {
        return needUserinfo;
    }

    public void setNeedUserinfo(String needUserinfo) {
        this.needUserinfo = needUserinfo;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


}
