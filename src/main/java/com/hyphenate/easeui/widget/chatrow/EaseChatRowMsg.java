/*
 * Abstract base for chat rows, where each row is a LinearLayout built for one message. The
 * constructor stores its arguments, then calls the subclass hooks onInflatView and onFindViewById
 * around lookups of two shared text views. setUpView rebinds the row: it shows or hides the
 * timestamp, calls onSetUpView, then wires the bubble click. The hooks run inside this
 * constructor, before any subclass field initializers or constructor bodies, so they can only use
 * state set here.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ITextUtil;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public abstract class EaseChatRowMsg extends LinearLayout {
    protected static final String TAG = "EaseChatRowMsg";

    protected LayoutInflater inflater;
    protected BaseAdapter adapter;
    protected Activity activity;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected TextView red_packet_tv;
    protected TextView nick_name_tv;
    protected EMMessage message;
    protected int position;
    protected Context context;

    public EaseChatRowMsg(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException unless the context is an Activity.
        this.activity = (Activity) context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        // Runs before the subclass constructor body, so subclass fields assigned there are still
        // null inside the hooks.
        initView();
    }


    private void initView() {
        onInflatView();
        // Either view may be null when the subclass layout lacks that id; setClickListener checks
        // red_packet_tv, but nick_name_tv is used unchecked by subclasses that read it.
        red_packet_tv = (TextView) findViewById(R.id.red_packet_tv);
        nick_name_tv = (TextView) findViewById(R.id.nick_name_tv);
        onFindViewById();
    }

    /**
     * Order is fixed: shared timestamp, then subclass content, then the click listener bound to
     * the new message.
     */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;

        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        TextView timeStamp = (TextView) findViewById(R.id.timestamp);
        if (timeStamp != null) {
            // The first row always shows its time. A later row hides it when isCloseEnough judges
            // its time near the previous item's time, and shows it otherwise.
            if (position == 0) {
                timeStamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStamp.setVisibility(View.VISIBLE);
            } else {
                // Reads the previous row's item through the adapter, which is cast to EMMessage.
                EMMessage prevMessage = (EMMessage) adapter.getItem(position - 1);
                if (prevMessage != null && DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                    timeStamp.setVisibility(View.GONE);
                } else {
                    timeStamp.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                    timeStamp.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setClickListener() {
        if (red_packet_tv != null) {
            red_packet_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // A listener returning false has not consumed the click, so the row's own
                        // onBubbleClick runs; with no listener set, nothing happens.
                        if (!itemClickListener.onBubbleClick(message)) {
                            onBubbleClick();
                        }
                    }
                }
            });
        }
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();

    /**
     * Resolves a text key through ITextUtil.
     */
    protected static String getText(String key) {
        return ITextUtil.getText(key);
    }

    protected static String getText(String key, String def) {
        return ITextUtil.getText(key, def);
    }

}
