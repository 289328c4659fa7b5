/*
 * Holds one chat message's type code, text and image URL as public fields.
 */
package com.caldazo.pay.android.entity.chat;

public class ChatMessageInfo {

    public int type;
    public String text;
    public String img_url;
}
