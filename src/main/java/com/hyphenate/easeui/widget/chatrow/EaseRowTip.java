/*
 * Single-line notice row used for both directions. It inflates the tips layout and binds its text
 * view. It shows the nickname attribute followed by the text for key 2635, with a default.
 * Subclasses override onSetUpView to put other text into the protected textView.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * tip
 */
public class EaseRowTip extends EaseChatRowMsg {
    protected TextView textView;

    public EaseRowTip(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }


    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_tips, this);
    }


    @Override
    protected void onFindViewById() {
        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    protected void onSetUpView() {
        textView.setText(message.getStringAttribute("nickname", "") + getText("2635", "撤回了一条消息"));
    }

    @Override
    protected void onBubbleClick() {

    }
}
