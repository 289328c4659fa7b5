/*
 * Lists the user-info rows, each with its i18n hint code and whether it starts a group.
 */
package com.talrirel.ui.usercenter.userinfo.type

enum class UserInfoItem(val hintI18nCode: String, val isGroupHeader: Boolean) {
    AVATAR("1856", true),
    QR_CODE("1862", false),
    NICK_NAME("1857", false),
    GENDER("1694", false),
    MOBILE("1560", true),
    EMAIL("1126", false),
    ADDRESS("1861", false),
    AREA("1107", false),
    SIGNATURE("1863", true),
    V_AUTH("3004", false)
}
