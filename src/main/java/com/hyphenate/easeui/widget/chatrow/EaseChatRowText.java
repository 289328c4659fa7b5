/*
 * Shows text-like messages as a text bubble and plays voice messages on tap. onSetUpView builds
 * one string by message type and passes it through EaseSmileUtils.getSmiledText as spannable text.
 * It then fills the optional translation line and shows the send status. onBubbleClick acts only
 * for voice: it plays from the local file or the remote URL through a MediaPlayer that is released
 * when playback ends or fails.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.io.File;

/**
 * A text bubble: the text of a text message (with its translation under it once there is one), or
 * the summary of a voice, video or location message, or a file's name. A voice bubble plays the recording.
 */
public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;
    private TextView translateView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.ease_tv_chatcontent);
        translateView = (TextView) findViewById(R.id.ease_tv_translate);
    }

    @Override
    protected void onSetUpView() {
        CharSequence text;
        if (message.getType() == EMMessage.Type.TXT) {
            text = ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getType() == EMMessage.Type.VOICE) {
            // Voice reads as the digest, a space and the length with a trailing double quote; a
            // length of 5 appends 5".
            text = EaseCommonUtils.getMessageDigest(message, context) + " "
                    + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"";
        } else if (message.getType() == EMMessage.Type.FILE) {
            text = EaseCommonUtils.getMessageDigest(message, context) + " "
                    + ((EMNormalFileMessageBody) message.getBody()).getFileName();
        } else {
            text = EaseCommonUtils.getMessageDigest(message, context);
        }
        contentView.setText(EaseSmileUtils.getSmiledText(context, text), TextView.BufferType.SPANNABLE);
        // The translation line may be absent from the layout; when present, it hides itself while
        // the "translate" attribute is empty.
        if (translateView != null) {
            String translation = message.getStringAttribute("translate", "");
            translateView.setText(translation);
            translateView.setVisibility(TextUtils.isEmpty(translation) ? View.GONE : View.VISIBLE);
        }
        showSendStatus();
    }

    @Override
    protected void onUpdateView() {
        // Redraws the whole list, which rebinds this row with its new status.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        if (message.getType() != EMMessage.Type.VOICE) {
            return;
        }
        String path = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        // A missing or deleted local file falls back to the remote URL.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = ((EMVoiceMessageBody) message.getBody()).getRemoteUrl();
        }
        // A new player per tap; it is released in the completion listener or in the catch block,
        // whichever ends playback.
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // prepare is synchronous, so start only runs once the source is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }
}
