/*
 * Draws one chat message as a list row and routes its taps. Construction runs the subclass hooks
 * onInflatView and then onFindViewById, with the lookup of the shared views in between. setUpView
 * binds a message: it fills the timestamp, avatar and nickname, calls onSetUpView, and attaches
 * listeners that read the current message and itemClickListener at click time. Sent rows register
 * a status callback on their message through showSendStatus, and when it fires, onUpdateView runs
 * on the UI thread. Any shared view may be missing from a layout, so each is null-checked before
 * use.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;

import java.util.Date;

/**
 * Base row for a message with an avatar, a bubble and, when sent, its send status. The constructor
 * inflates the layout (onInflatView) and finds the views; setUpView fills them for a message.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    /**
     * One callback per row. It is created on first need and handed again to each message the row
     * shows, so a message reports to the row now showing it.
     */
    private EMCallBack messageSendCallback;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        // Called from this constructor, before the subclass's own constructor body and field
        // initializers run. Hooks can use context, message and inflater, set above, but a subclass
        // field given an initializer would be reset after onFindViewById assigned it.
        onInflatView();
        // A layout without one of these ids leaves that field null, and each later use checks for
        // that.
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.ease_iv_userhead);
        usernickView = (TextView) findViewById(R.id.ease_tv_userid);
        bubbleLayout = findViewById(R.id.ease_bubble);
        progressBar = (ProgressBar) findViewById(R.id.ease_progress_bar);
        statusView = (ImageView) findViewById(R.id.ease_msg_status);
        onFindViewById();
    }

    /**
     * Rebinds the row to a message, possibly a different one from the constructor's; base views
     * are filled first, then the subclass's views, then the listeners.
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
        if (timeStampView != null) {
            // Shown on the first row and wherever the previous message is not close in time.
            EMMessage prev = position == 0 ? null : (EMMessage) adapter.getItem(position - 1);
            if (prev != null && DateUtils.isCloseEnough(message.getMsgTime(), prev.getMsgTime())) {
                timeStampView.setVisibility(View.GONE);
            } else {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(View.VISIBLE);
            }
        }
        // Only an EaseMessageAdapter supplies a data listener; with any other adapter, the avatar
        // and name come from the message's own attributes.
        EaseChatFragment.LoadChatDataListner data = adapter instanceof EaseMessageAdapter
                ? ((EaseMessageAdapter) adapter).getDataListener() : null;
        String from = message.getFrom();
        if (userAvatarView != null) {
            String avatar = data != null ? data.getAvatar(from) : null;
            // An empty answer from the listener falls back to the message's "avatar" attribute,
            // and that to an empty string.
            if (TextUtils.isEmpty(avatar)) {
                avatar = message.getStringAttribute("avatar", "");
            }
            Glide.with(context).load(avatar).placeholder(R.drawable.ease_default_avatar).into(userAvatarView);
        }
        if (usernickView != null) {
            // Names are shown on received group and chat-room messages only.
            if (message.direct() == EMMessage.Direct.RECEIVE && message.getChatType() != EMMessage.ChatType.Chat) {
                String nick = data != null ? data.userTargetName(from) : null;
                if (TextUtils.isEmpty(nick)) {
                    // Falls back to the message's "nickname" attribute, and when that is absent,
                    // to the sender id from getFrom.
                    nick = message.getStringAttribute("nickname", from);
                }
                usernickView.setText(nick);
                usernickView.setVisibility(View.VISIBLE);
            } else {
                usernickView.setVisibility(View.GONE);
            }
        }
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer listener gets the first chance; only when it is absent or returns
                    // false does the row handle the tap itself, for example opening the picture or
                    // playing the voice.
                    if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                        onBubbleClick();
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    // Returning true consumes the long press, so no click follows it, even when no
                    // listener is set.
                    return true;
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a failed message is offered for resend; taps in any other status are
                    // ignored.
                    if (itemClickListener != null && message.status() == EMMessage.Status.FAIL) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }
    }

    /** The row redraws when the message it shows has been sent or has failed. */
    protected void setMessageSendCallback() {
        if (messageSendCallback == null) {
            messageSendCallback = new EMCallBack() {
                @Override
                public void onSuccess() {
                    updateView();
                }

                @Override
                public void onError(int code, String error) {
                    updateView();
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            };
        }
        // Set on every call, since the row may now show a different message than when the callback
        // was made.
        message.setMessageStatusCallback(messageSendCallback);
    }

    private void updateView() {
        // post runs onUpdateView on the UI thread, whichever thread the send callback arrives on.
        post(new Runnable() {
            @Override
            public void run() {
                onUpdateView();
            }
        });
    }

    /**
     * A sent message shows the progress bar while it goes, the status icon when it failed (a tap
     * sends it again), and neither otherwise (sent, or only saved, as a call record is).
     */
    protected void showSendStatus() {
        if (message.direct() != EMMessage.Direct.SEND || progressBar == null || statusView == null) {
            return;
        }
        // Registered before the status is read, so a send that ends after this draw still triggers
        // a redraw.
        setMessageSendCallback();
        EMMessage.Status status = message.status();
        progressBar.setVisibility(status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        statusView.setVisibility(status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
    }

    /**
     * Must inflate the row's layout into this view; runs during construction.
     */
    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /**
     * Runs on the UI thread after the message's send succeeds or fails.
     */
    protected abstract void onUpdateView();

    /**
     * Runs on a bubble tap that the item click listener did not consume.
     */
    protected abstract void onBubbleClick();
}
