/*
 * Shared String key constants; as interface fields they are implicitly public, static and final,
 * so any code can read them directly without implementing the interface.
 */
package com.caldazo.pay.android.utils;

public interface IJumpKey {

    String REGION_INDEX_KEY = "fragment_index";

    /**设置页面*/
    String SETTING_KEY = "setting_key";

    /**转账*/
    String OUT_ACCOUNT="outAccount";

    /**投诉页面*/
    String KEY_COMPLAINT = "KEY_COMPLAINT";

    /**好友接口*/
    String OWNER_MEMBER_ID = "OWNER_MEMBER_ID";
    String USER_ACCOUNT = "USER_ACCOUNT";
    String USER_MEMBER = "USER_MEMBER";
    String PARENT_GROUP = "PARENT_GROUP";
    String SINGLE_CHOOSE = "SINGLE_CHOOSE";
    String GROUP_ID = "GROUP_ID";
    String GROUP_MEMBER = "GROUP_MEMBER";
    String CHOOSE_FRIENDS_EXSIT = "CHOOSE_FRIENDS_EXSIT";
    String KEY_FOWOED_MESSAGES = "KEY_FOWOED_MESSAGES";

    String  GRAP_ORDER_BEAN = "grapOrder";

    String ORDER_TO_LOGIN = "ORDER_TO_LOGIN";

}
