/*
 * Maps event names such as "live_gift" onto message kinds. getFromString scans values() in
 * declaration order with an exact, case-sensitive equals, so "Live_gift", an unknown name or null
 * all fall back to NONE.
 */
package com.caldazo.pay.android.controller.core.live.type;

public enum LiveMessageType {
    NONE(""),
    JOIN_CHAT_ROOM("live_joinChatRoom"),
    LEAVE_CHAT_ROOM("live_leaveChatRoom"),
    RED_PACKET("live_redpacket"),
    FOLLOW("live_follow"),
    SHARE("live_share"),
    MESSAGE("live_message"),
    LIVE_CONTROL("live_control"),
    LIVE_GIFT("live_gift");

    private String type;

    LiveMessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static LiveMessageType getFromString(String messageEvent) {
        for (LiveMessageType type : values()) {
            if (type.getType().equals(messageEvent)) {
                return type;
            }
        }
        return NONE;
    }
}
