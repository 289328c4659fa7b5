/*
 * Shows a picture message as a thumbnail bubble with the sent-message status, and opens the full
 * picture on tap. The thumbnail and the full view both choose between the local file and the
 * uploaded copy; the thumbnail prefers the local one and the viewer the remote one.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.io.File;

/**
 * A picture bubble. A tap shows the picture full screen (request 12: the viewer may hand back a
 * url to forward).
 */
public class EaseChatRowImage extends EaseChatRow {
    public static final int REQUEST_CODE_SHOW_BIG_IMAGE = 12;
    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        // Runs from the base constructor, where message is already set, so the direction picks the
        // received or sent layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.ease_image);
    }

    /** The local file while it is there, the uploaded copy otherwise. */
    private String imageUrl() {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        String local = body.getLocalUrl();
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            return local;
        }
        return body.getRemoteUrl();
    }

    @Override
    protected void onSetUpView() {
        Glide.with(context).load(imageUrl()).placeholder(R.drawable.ease_default_image).into(imageView);
        showSendStatus();
    }

    @Override
    protected void onUpdateView() {
        // Redrawing the whole list rebinds this row, which reruns showSendStatus with the new
        // status.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
        Intent intent = new Intent(context, EaseShowBigImageActivity.class);
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        // The remote copy is preferred here. When getRemoteUrl is empty, imageUrl gives the local
        // file if it exists, otherwise that same empty value.
        String url = TextUtils.isEmpty(body.getRemoteUrl()) ? imageUrl() : body.getRemoteUrl();
        intent.putExtra("url", url);
        // Only an Activity can receive a result, so other contexts open the viewer without one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_SHOW_BIG_IMAGE);
        } else {
            context.startActivity(intent);
        }
    }
}
