/*
 * Row for a red packet notice. It inflates the received or sent layout by message direction and
 * fills nick_name_tv from message attributes and text templates. In each template, {0} is replaced
 * by the sender nickname. Received notices also use the locally stored customer id to choose
 * between two templates.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

/**
 * 提示红包
 */
public class EaseChatRowRedPagketToast extends EaseChatRowMsg {
    private SharedPreferences mPreferences;

    public EaseChatRowRedPagketToast(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        // Assigned after super returns, so it is still null during onInflatView and
        // onFindViewById; only onSetUpView, reached later through setUpView, reads it.
        mPreferences = getContext().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE);
    }


    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_red_pagket_received_toast : R.layout
                .ease_row_red_pagket_send_toast, this);

    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    protected void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        String receiveName = message.getStringAttribute("grabNickname", "");
        String sendName = message.getStringAttribute("nickName", "");
        String creatCustomerId = message.getStringAttribute("createCustomerId", "");
        String redPacketContent = message.getStringAttribute("status", "");

        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // Own customer id from the login preference file; an empty string when none is stored.
            String myCustomerId = mPreferences.getString("customerId", "");
            String content;
            // Template 3110 is used only for a group chat packet created by someone else. A
            // one-to-one chat, or a group packet whose creator id equals the own id, uses 2453.
            if (EMMessage.ChatType.GroupChat == message.getChatType() && !creatCustomerId.equals(myCustomerId)) {
                content = getText("3110").replace("{0}", sendName);
            } else {
                content = getText("2453").replace("{0}", sendName);
            }
            // The line is the grabber nickname, then the filled template, then the status
            // attribute, joined with no separators.
            nick_name_tv.setText(receiveName + content + redPacketContent, TextView.BufferType.SPANNABLE);
        } else {
            // Sent notices use only template 2457 filled with the sender nickname.
            String content = getText("2457").replace("{0}", sendName);
            nick_name_tv.setText(content, TextView.BufferType.SPANNABLE);
        }

    }

    @Override
    protected void onBubbleClick() {

    }
}
