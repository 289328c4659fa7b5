/*
 * Wraps an EMConversation together with an isTop flag that lives only in this object; the flag
 * starts false and the conversation null until set.
 */
package com.caldazo.pay.android.entity.chat;

import com.hyphenate.chat.EMConversation;

public class ChatConversation {

    private boolean isTop;

    private EMConversation data;

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public EMConversation getData() {
        return data;
    }

    public void setData(EMConversation data) {
        this.data = data;
    }

}
