/*
 * Defines four integer codes for settings items, numbered 1 to 4, plus a string key constant.
 */
package com.caldazo.pay.android.controller.mine.setting;

public interface ISettingType {
    int SETTING_TYPE_LOGIN_PW = 0x01;    //登录密码
    int SETTING_TYPE_PAY_PW = 0x02;        //支付密码
    int SETTING_TYPE_PHONE = 0x03;        //手机号码
    int SETTING_TYPE_EMAIL = 0x04;        //邮箱地址

    String SETTING_KEY = "setting_key";
}
