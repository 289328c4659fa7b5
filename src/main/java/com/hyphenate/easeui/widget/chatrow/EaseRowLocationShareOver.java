/*
 * Tip row that ignores the message content and shows the text for key 2701, or the given default,
 * in place of the parent's nickname-plus-text line.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.ITextUtil;

public class EaseRowLocationShareOver extends EaseRowTip {
    public EaseRowLocationShareOver(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        textView.setText(ITextUtil.getText("2701", "位置分享已结束"));
    }

}
