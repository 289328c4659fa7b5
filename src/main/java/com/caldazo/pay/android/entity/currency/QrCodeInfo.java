/*
 * Holds QR code payload data, its image URL, customer id and order number.
 */
package com.caldazo.pay.android.entity.currency;

public class QrCodeInfo {

    public String qrCodeData;//转币二维码data

    public String qrcodeUrl;

    public String customerId;//User ID

    public String orderNo;
}
