/*
 * Merchant categories, each pairing an i18n code with an icon drawable. MerchantModuleView picks
 * icons by list position through values(), so declaration order is part of the contract with the
 * server's category order. Reordering, inserting or removing an entry shifts which icon every
 * later position shows. The sixteen codes run in sequence from 3294 to 3309.
 */
package com.talrirel.ui.main.type;

import com.global.pay.android.R;

public enum MerchantType {
    /**
     * Ordinal 0: the first server category gets this icon.
     */
    PURCHASE_AGENT("3294", R.drawable.icon_merchant_purchase_agent),//代购

    BEAUTY_PRODUCTS("3295", R.drawable.icon_merchant_beauty_products),//美妆护肤
    LUXURY_BRANDS("3296", R.drawable.icon_merchant_luxury_brands),//名洋品牌
    FASHION_CLOTHING("3297", R.drawable.icon_merchant_fashion_clothing),//潮流服饰
    DIGITAL_PRODUCTS("3298", R.drawable.icon_merchant_digital_products),//数码3C
    TRIP_OUTDOOR("3299", R.drawable.icon_merchant_trip),//旅行户外

    HOTEL("3300", R.drawable.icon_merchant_hotel),//酒店
    TRAFFIC("3301", R.drawable.icon_merchant_traffic),//交通
    LOCAL_FOOD("3302", R.drawable.icon_merchant_food),//地方美食
    ENTERTAINMENT("3303", R.drawable.icon_merchant_entertainment),//娱乐
    SPA_MASSAGE("3304", R.drawable.icon_merchant_massage),//SPA/美体

    LOCAL_SERVICE("3305", R.drawable.icon_merchant_service),//本地服务
    Wedding_Photography("3306", R.drawable.icon_merchant_wedding),//婚纱摄影
    SUPER_MARKET("3307", R.drawable.icon_merchant_super_market),//超市
    BUSINESS_COOPERATION("3308", R.drawable.icon_merchant_business_cooperation),//商业合作
    /**
     * Ordinal 15 and the last entry: list positions 16 and above find no entry and get image
     * resource 0.
     */
    OTHER("3309", R.drawable.icon_merchant_other);//其它

    private final String i18nCode;
    private final int imgResId;

    MerchantType(String i18nCode, int imgResId) {
        this.i18nCode = i18nCode;
        this.imgResId = imgResId;
    }

    public String getI18nCode() {
        return i18nCode;
    }

    public int getImgResId() {
        return imgResId;
    }
}
