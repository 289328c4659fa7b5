/*
 * Maps the short string codes "1" to "6" onto control actions. getFromString compares each
 * constant's code with an exact, case-sensitive equals, and returns NONE for an unknown code, for
 * null, and for the empty string, which is NONE's own code.
 */
package com.caldazo.pay.android.controller.core.live.type;

public enum LiveControlType {
    NONE(""),
    SET_FIELD_CONTROLLER("1"),
    SILENT_CUSTOMER("2"),
    KICK_CUSTOMER("3"),
    CANCEL_FIELD_CONTROLLER("4"),
    CANCEL_SILENT_CUSTOMER("5"),
    CANCEL_KICK_CUSTOMER("6");

    private String type;

    LiveControlType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static LiveControlType getFromString(String liveControlType) {
        for (LiveControlType type : values()) {
            if (type.getType().equals(liveControlType)) {
                return type;
            }
        }
        return NONE;
    }
}
