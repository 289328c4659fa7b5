/*
 * Text row for a location share start notice. It picks the location layouts by direction and lets
 * EaseChatRowText bind the row. It then overwrites contentView with the nickname attribute
 * followed by the text for key 2700; both have fallback defaults.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ITextUtil;

public class EaseChatRowTextShareLocation extends EaseChatRowText {
    public EaseChatRowTextShareLocation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message_location : R
                .layout.ease_row_sent_message_location, this);
    }


    @Override
    public void onSetUpView() {
        // The parent binds first so its setup still runs, and the line below replaces only the
        // displayed text.
        super.onSetUpView();
        contentView.setText(message.getStringAttribute("nickname", "我") + ITextUtil.getText("2700",
                "我发起了位置共享"));
    }


}
