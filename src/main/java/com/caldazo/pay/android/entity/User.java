/*
 * Plain data holder for an account: sixteen public string fields for contact, login and
 * registration details, and no logic beyond a debug string. It implements Serializable, so whole
 * instances can be written out by Java serialization.
 */
package com.caldazo.pay.android.entity;

import java.io.Serializable;

public class User implements Serializable {

    public String email;

    public String mobile;

    public String mobileCode;

    public String nationId;

    public String registType;

    public String pwd;

    public String repwd;

    public String userName;

    public String isAgent;

    public String role;

    public String token;

    public String sex;

    public String code;

    public String userId;

    public String deviceNumber;

    public String verifyCode;

    @Override
    public String toString() {
        // Prints ten of the sixteen fields. isAgent, sex, code, userId, deviceNumber and
        // verifyCode do not appear, and null fields print as null.
        return "User{" +
                "email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mobileCode='" + mobileCode + '\'' +
                ", nationId='" + nationId + '\'' +
                ", registType='" + registType + '\'' +
                ", pwd='" + pwd + '\'' +
                ", repwd='" + repwd + '\'' +
                ", userName='" + userName + '\'' +
                ", token='" + token + '\'' +
                ", role='" + role + '\'' +
                '}';
    }
}
