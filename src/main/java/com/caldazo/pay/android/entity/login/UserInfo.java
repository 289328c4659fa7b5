/*
 * Login result pairing a token string with the member's MemberInfo; toString embeds
 * MemberInfo.toString inside its own output.
 */
package com.caldazo.pay.android.entity.login;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String token;
    public MemberInfo memberInfo;

    @Override
    public String toString() {
        return "UserInfo{" +
                "token='" + token + '\'' +
                "memberInfo='" + memberInfo + '\'' +
                '}';
    }
}
