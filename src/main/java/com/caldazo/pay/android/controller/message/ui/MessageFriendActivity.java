/*
 * Shows a read-only profile for the person in an unread message, passed in as a serializable
 * "message" extra: avatar, email, phone and nickname. The avatar falls back to the launcher icon
 * if it fails to load.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.preference.I18nPreference;

public class MessageFriendActivity extends BaseActivity {

    private UnreadMessage unreadMessage;


    @Override
    public void initContentView() {
        super.initContentView();
        //设置标题
        setBackTitle(I18nPreference.getText("2228"));
        // The extra must be present; every field below is read from this object.
        unreadMessage = (UnreadMessage) getIntent().getSerializableExtra("message");

        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);//头像
        Glide.with(this).load(unreadMessage.getAvatar()).error(R.mipmap.ic_launcher).into(ivImage);

        ((TextView)findViewById(R.id.tv_email)).setText(unreadMessage.getEmail());
        ((TextView)findViewById(R.id.tv_mobile)).setText(unreadMessage.getPhone());
        ((TextView)findViewById(R.id.tv_name)).setText(unreadMessage.getNickname());

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_friend;
    }

}
