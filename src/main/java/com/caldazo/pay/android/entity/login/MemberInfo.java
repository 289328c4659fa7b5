/*
 * Serializable profile of a member, held by UserInfo next to the login token. It carries identity
 * and contact data, email and phone verification state, the check* real-name fields, credentials
 * and counters, nearly all as public String fields. Only sex is private and is read through
 * getSex, so a missing value reads as "0". The five check* fields also have getters and setters,
 * but their public fields can be written directly. toString prints most fields for logging.
 */
package com.caldazo.pay.android.entity.login;

import android.text.TextUtils;

import java.io.Serializable;

public class MemberInfo implements Serializable {
    /**用户基本信息*/
    public String id;
    /**
     * Separate from id; both are kept, and toString prints id but not memberId.
     */
    public String memberId;//会员id（直播间用户资料）
    public String pid;
    public String companyId;
    public String operatorsId;
    public String avatar;//头像
    public String avatar64;
    public String email;//邮箱地址
    /**
     * Plain nickname; unlike Member there is no alias fallback here.
     */
    public String nickname;//昵称
    /**
     * Kept as a String here, while Member.grade is an int that defaults to -1.
     */
    public String grade;//等级（认证）
    public String account;//帐号
    public String emailVerifyCode;//邮箱验证码
    public String emailVerified;//1未验证
    public String emailSendTime;//上次邮箱验证时间
    public String phone;//手机号
    public String phoneForDisplay;
    public String phoneVerifyCode;//手机验证码
    public String phoneVerified;//1未验证
    public String source; //用户来源
    public String status;
    public String fromLocationId;
    public String channel;
    public String roles;
    public String address;
    public String nation;
    /**
     * Private so that reads go through getSex and get its "0" default.
     */
    private String sex;
    public String isAdmin;

    /**实名信息*/
    public String checkCardType; // 证件类型编号
    public String checkCardTypeName; // 证件类型名称
    public String checkCardNo; // 证件号
    public String checkCardName; // 证件姓名
    public String checkPhone; // 手机号码

    /**
     * These accessors read and write the same public check* fields, so direct field access and the
     * getters always see the same values.
     */
    public String getCheckCardType() {
        return checkCardType;
    }

    public void setCheckCardType(String checkCardType) {
        this.checkCardType = checkCardType;
    }

    public String getCheckCardTypeName() {
        return checkCardTypeName;
    }

    public void setCheckCardTypeName(String checkCardTypeName) {
        this.checkCardTypeName = checkCardTypeName;
    }

    public String getCheckCardNo() {
        return checkCardNo;
    }

    public void setCheckCardNo(String checkCardNo) {
        this.checkCardNo = checkCardNo;
    }

    public String getCheckCardName() {
        return checkCardName;
    }

    public void setCheckCardName(String checkCardName) {
        this.checkCardName = checkCardName;
    }

    public String getCheckPhone() {
        return checkPhone;
    }

    public void setCheckPhone(String checkPhone) {
        this.checkPhone = checkPhone;
    }

    /**其他信息*/
    public String password;//第1步是登陆密码，第2步是支付密码
    public String paypassword;//支付密码
    public String regIp;//注册IP地址
    public String regTime;//注册时间
    public String lastLoginIp;//最近一次登陆IP地址
    public String lastLoginTime;//最近一次登陆时间
    public String statusContent;
    public String coupon;//优惠券
    public String score;//积分
    public String appointmentTime;//预约时
    public String fanNums;
    public String followNums;
    public String turnover;//成交额
    public String specialTitle;//特色栏目标题
    public String specialPic;//特色栏目图片
    public String wayNums;//游记数量
    public String randomNumber;
    public String level;
    public String checkTime;
    public String checkPayRandom;
    public String signName;
    public String visitorNums;
    public String cover;
    public String newPassword;
    public String newPaypassword;
    public String addTime;
    public String updateTime;
    public String commission;
    public String sign;// edittext提示
    public String reEmail;
    public String reEmailVerifyCode;
    public String reEmailVerified;
    public String language_id;
    public String signature;
    public String openId;
    public String circleCover; //朋友圈的背景图


    /**
     * Null and "" both map to "0"; any other stored text, such as "2", is returned unchanged.
     */
    public String getSex() {
        return TextUtils.isEmpty(sex) ? "0" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Leaves out memberId, grade, circleCover and the five check* real-name fields. It prints
        // sex from the raw field, so an unset sex shows as null here even though getSex returns
        // "0".
        return "MemberInfo{" +
                "id='" + id + '\'' +
                ", pid='" + pid + '\'' +
                ", companyId='" + companyId + '\'' +
                ", operatorsId='" + operatorsId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatar64='" + avatar64 + '\'' +
                ", email='" + email + '\'' +
                ", nickname='" + nickname + '\'' +
                ", account='" + account + '\'' +
                ", emailVerifyCode='" + emailVerifyCode + '\'' +
                ", emailVerified='" + emailVerified + '\'' +
                ", emailSendTime='" + emailSendTime + '\'' +
                ", phone='" + phone + '\'' +
                ", phoneForDisplay='" + phoneForDisplay + '\'' +
                ", phoneVerifyCode='" + phoneVerifyCode + '\'' +
                ", phoneVerified='" + phoneVerified + '\'' +
                ", password='" + password + '\'' +
                ", paypassword='" + paypassword + '\'' +
                ", regIp='" + regIp + '\'' +
                ", regTime='" + regTime + '\'' +
                ", lastLoginIp='" + lastLoginIp + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", status='" + status + '\'' +
                ", statusContent='" + statusContent + '\'' +
                ", coupon='" + coupon + '\'' +
                ", score='" + score + '\'' +
                ", appointmentTime='" + appointmentTime + '\'' +
                ", fanNums='" + fanNums + '\'' +
                ", followNums='" + followNums + '\'' +
                ", turnover='" + turnover + '\'' +
                ", specialTitle='" + specialTitle + '\'' +
                ", specialPic='" + specialPic + '\'' +
                ", source='" + source + '\'' +
                ", fromLocationId='" + fromLocationId + '\'' +
                ", wayNums='" + wayNums + '\'' +
                ", randomNumber='" + randomNumber + '\'' +
                ", level='" + level + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", checkPayRandom='" + checkPayRandom + '\'' +
                ", signName='" + signName + '\'' +
                ", visitorNums='" + visitorNums + '\'' +
                ", cover='" + cover + '\'' +
                ", newPassword='" + newPassword + '\'' +
                ", newPaypassword='" + newPaypassword + '\'' +
                ", addTime='" + addTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", commission='" + commission + '\'' +
                ", sign='" + sign + '\'' +
                ", reEmail='" + reEmail + '\'' +
                ", reEmailVerifyCode='" + reEmailVerifyCode + '\'' +
                ", reEmailVerified='" + reEmailVerified + '\'' +
                ", language_id='" + language_id + '\'' +
                ", openId='" + openId + '\'' +
                ", channel='" + channel + '\'' +
                ", roles='" + roles + '\'' +
                ", signature='" + signature + '\'' +
                ", address='" + address + '\'' +
                ", nation='" + nation + '\'' +
                ", sex='" + sex + '\'' +
                ", isAdmin='" + isAdmin + '\'' +
                '}';
    }
}
