/*
 * Row for a gift message that uses one layout for both directions. The text is the sender nickname
 * followed by template 3345, whose placeholders are filled with the receiver nickname, the gift
 * name and the count. The gift image URL is loaded with Glide.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 礼物赠送消息
 */
public class EaseGiftRow extends EaseChatRowMsg {
    private TextView giftTextView;
    private ImageView giftImageView;

    public EaseGiftRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_gift, this);
    }

    @Override
    protected void onFindViewById() {
        giftImageView = (ImageView) findViewById(R.id.ease_row_gift_image_iv);
        giftTextView = (TextView) findViewById(R.id.ease_row_gift_name_tv);
    }

    @Override
    protected void onSetUpView() {
        // The count is read as a string. Its fallback is the int attribute of the same key, which
        // itself defaults to 1, so a message with neither yields "1".
        String number = message.getStringAttribute("giftCount",
                String.valueOf(message.getIntAttribute("giftCount", 1)));
        String giftName = message.getStringAttribute("giftName", "");
        String giftImg = message.getStringAttribute("giftImg", "");
        String nickName = message.getStringAttribute("nickname", "");
        String nicknameanchor = message.getStringAttribute("receiverNickName", "");
        String text = nickName + " " + getText("3345");
        // Each placeholder is replaced everywhere it appears; the receiver nickname is padded with
        // one space on each side.
        text = text.replace("{0}", " " + nicknameanchor + " ");
        text = text.replace("{1}", giftName);
        text = text.replace("{2}", number);
        giftTextView.setText(text);
        Glide.with(context).load(giftImg).into(giftImageView);
    }

    @Override
    protected void onBubbleClick() {

    }
}
