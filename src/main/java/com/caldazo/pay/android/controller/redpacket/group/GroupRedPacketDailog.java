/*
 * Shows a full-screen dialog for a group red packet from a chat and leads the user to
 * GroupRedPacketDetailActivity. Each showDialogDetail call inflates a fresh layout and fills in
 * avatar, name and remark. Depending on the packet type and on whether the current customer
 * created it, the dialog then offers a details link next to the open button. Tapping open plays a
 * rotation on the loading image, and after a two-second delay posted on mHandler it dismisses the
 * dialog and starts the detail activity. Dismissing the dialog by any path clears that handler's
 * pending callbacks, so a dialog closed early does not launch the activity.
 */
package com.caldazo.pay.android.controller.redpacket.group;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.glide.CropCircleTransformation;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

public class GroupRedPacketDailog {

    private Context context;
    private Dialog dialog;
    private ImageView red_close_iv;
    private ImageView red_head_iv;
    private TextView red_name_tv;
    private TextView red_remark_tv;
    private TextView red_send_tv;
    private TextView red_see_tv;
    private ImageView red_open_iv;
    private ImageView red_open_load_iv;
    /**
     * Runs the delayed open step; created with the looper of the thread that constructs this
     * object.
     */
    private Handler mHandler = new Handler();
    /**
     * Set to "groupType" whenever the details link is offered and passed on through that link; the
     * open path sends an empty string instead.
     */
    private String groupType = "";

    /**
     * One Dialog per instance, reused by every showDialogDetail call. The title feature is removed
     * before any content is set, which requestWindowFeature requires.
     */
    public GroupRedPacketDailog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void showDialogDetail(final RedPacketInfo info, final String toChatUsername,final boolean clickType,final int chatType,final GroupInfo groupInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_red_pagket_dialog, null);
        // Window attributes are changed after show(), making the window fill the screen with no
        // padding on a transparent background, and only then is the content set.
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        // Touches outside the dialog do not dismiss it; the close icon, the details link and the
        // open flow do.
        dialog.setCanceledOnTouchOutside(false);
        red_close_iv = (ImageView) view.findViewById(R.id.red_close_iv);
        red_head_iv = (ImageView) view.findViewById(R.id.red_head_iv);
        red_name_tv = (TextView) view.findViewById(R.id.red_name_tv);
        red_remark_tv = (TextView) view.findViewById(R.id.red_remark_tv);
        red_send_tv = (TextView) view.findViewById(R.id.red_send_tv);
        red_send_tv.setText(I18nPreference.getText("2936"));
        red_see_tv = (TextView) view.findViewById(R.id.red_see_tv);
        red_see_tv.setText(I18nPreference.getText("2935"));
        getAvatar(context, info.getAvatar(), red_head_iv);
        red_name_tv.setText(info.getNickname());
        red_remark_tv.setText(info.getRemark());
        red_open_iv = (ImageView) view.findViewById(R.id.red_open_iv);
        red_open_load_iv = (ImageView) view.findViewById(R.id.red_open_load_iv);

        // Types 1 and 2 offer the details link only to the packet's creator; everyone else gets
        // just the open button. Type 3 hides both open images, replaces the remark with a
        // localized text and offers the details link to everyone.
        if (info.getType() == 1 || info.getType() == 2) {
            if (LoginPreference.getCustomerId().equals(info.getCreateCustomerId())) {
                groupType = "groupType";
                showSeeRedDetail(info, toChatUsername, groupType,clickType,chatType);
            }
        } else if (info.getType() == 3) {
            red_open_load_iv.setVisibility(View.GONE);
            red_open_iv.setVisibility(View.GONE);
            red_remark_tv.setVisibility(View.VISIBLE);
            red_remark_tv.setText(I18nPreference.getText("1901"));
            groupType = "groupType";
            showSeeRedDetail(info, toChatUsername, groupType,clickType,chatType);
        }
        red_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        red_open_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the open button for the loading image, so the button cannot be tapped a
                // second time.
                red_open_iv.setVisibility(View.GONE);
                red_open_load_iv.setVisibility(View.VISIBLE);

                Animation loaderView = AnimationUtils.loadAnimation(context, R.anim.red_pagket_rotate);
                LinearInterpolator interpolator = new LinearInterpolator();
                loaderView.setInterpolator(interpolator);

                if (loaderView != null) {
                    red_open_load_iv.startAnimation(loaderView);
                    // Waits 2000 ms. The dismiss listener's removeCallbacksAndMessages drops this
                    // runnable if the dialog closes first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            red_open_load_iv.clearAnimation();
                            if (dialog != null) {
                                dialog.dismiss();
                                // Unlike the details link, this path passes an empty groupType and
                                // the groupInfo given to showDialogDetail.
                                startGroupRedPacketDetailActivity(info, toChatUsername, "",clickType,chatType,groupInfo);
                            }
                        }
                    }, 2000);

                }

            }
        });
    }

    private void startGroupRedPacketDetailActivity(RedPacketInfo info, String toChatUsername, String groupType,boolean clickType,int chatType,GroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupRedPacketDetailActivity.class);
        intent.putExtra("redPacketInfo", info);
        intent.putExtra("toChatUsername", toChatUsername);
        intent.putExtra("groupType", groupType);
        intent.putExtra("clickType",clickType);
        intent.putExtra("chatType",chatType);
        // groupInfo is added only when it is non-null, so in that case the detail activity sees no
        // groupInfo extra at all.
        if(groupInfo!=null){
            intent.putExtra("groupInfo",groupInfo);
        }
        context.startActivity(intent);
    }

    private void getAvatar(Context context, String avatar, ImageView imageView) {
        // Loads the avatar cropped to a circle, caching the source image on disk and showing the
        // default avatar drawable if loading fails.
        Glide.with(context).load(avatar)
                .error(R.drawable.avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .bitmapTransform(new CropCircleTransformation(context)).into(imageView);
    }

    /**
     * Makes the details link visible and binds its click; showDialogDetail calls it only from its
     * type checks. The link always passes a null groupInfo.
     */
    private void showSeeRedDetail(final RedPacketInfo info, final String toChatUsername, final String groupType,final boolean clickType,final int chatType) {
        red_see_tv.setVisibility(View.VISIBLE);
        red_see_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startGroupRedPacketDetailActivity(info, toChatUsername, groupType,clickType,chatType,null);
            }
        });
    }

}
