/*
 * Wraps a Dialog without a title that shows a received red packet's sender avatar, nickname and
 * remark, with an open button. Tapping open replaces the button with a spinning loader. A Handler
 * runnable posted for two seconds later dismisses the dialog and starts
 * RedPacketReceivedDetailActivity with the packet info and the chat user name. Dismissing the
 * dialog clears every pending Handler callback, so closing it during the wait cancels that
 * navigation.
 */
package com.caldazo.pay.android.controller.redpacket;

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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ImageUtils;

public class RedPacketDailog {


    private TextView red_send_tv;
    private TextView red_see_tv;
    private TextView red_name_tv;
    private TextView red_remark_tv;
    private ImageView red_head_iv;
    private ImageView red_close_iv;
    private ImageView red_open_load_iv;
    private ImageView red_open_iv;
    private Dialog dialog;
    private Context context;
    /**
     * The no-argument constructor ties this Handler to the looper of the thread that creates this
     * object, so delayed runnables run on that thread.
     */
    private Handler mHandler=new Handler();

    public RedPacketDailog(Context context){
        this.context=context;
        dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Passing null removes all pending callbacks and messages, including the delayed
                // open runnable.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void showDialogDetail(final RedPacketInfo info, final String toChatUsername){
        View view= LayoutInflater.from(context).inflate(R.layout.red_pagket_dialog,null);
         // The dialog is shown first. The window attributes and content view below then apply to
         // the visible dialog, which fills the screen with a transparent background.
         dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity= Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        red_close_iv= (ImageView) view.findViewById(R.id.red_close_iv);
        red_head_iv= (ImageView) view.findViewById(R.id.red_head_iv);
        red_name_tv= (TextView) view.findViewById(R.id.red_name_tv);
        red_remark_tv= (TextView) view.findViewById(R.id.red_remark_tv);
        red_send_tv= (TextView) view.findViewById(R.id.red_send_tv);
        // Both button labels come from the localized text table by key.
        red_send_tv.setText(I18nPreference.getText("2938"));
        red_see_tv= (TextView) view.findViewById(R.id.red_see_tv);
        red_see_tv.setText(I18nPreference.getText("2935"));

        ImageUtils.getAvatar(context, info.getAvatar(), red_head_iv);
        red_name_tv.setText(info.getNickname());
        red_remark_tv.setText(info.getRemark());
        red_open_iv=(ImageView)view.findViewById(R.id.red_open_iv);
        red_open_load_iv=(ImageView) view.findViewById(R.id.red_open_load_iv);

        red_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        red_open_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open button is hidden so it cannot be tapped again while the loader spins.
                red_open_iv.setVisibility(View.GONE);
                red_open_load_iv.setVisibility(View.VISIBLE);
                Animation rotate = AnimationUtils.loadAnimation
                        (context, R.anim.red_pagket_rotate);

                rotate.setInterpolator(new LinearInterpolator());
                if(null!=rotate){
                    red_open_load_iv.startAnimation(rotate);
                    // After 2 * 1000 = 2000 ms the spinner stops and the dialog is dismissed.
                    // Dismissing fires the listener that clears the Handler, but this runnable is
                    // already running, so the detail screen still starts.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            red_open_load_iv.clearAnimation();
                            if(dialog!=null) {
                                dialog.dismiss();
                                startReceivedDetail(info,toChatUsername);
                            }
                        }
                    },2*1000);

                }
            }
        });
    }

    /**
     * 这里显示就详情界面
     */
    private void startReceivedDetail(RedPacketInfo info, String toChatUsername) {
        // The detail activity receives the packet info under the "redPacketInfo" key and the chat
        // user under the "toChatUsername" key.
        Intent intent=new Intent(context, RedPacketReceivedDetailActivity.class);
        intent.putExtra("redPacketInfo", info);
        intent.putExtra("toChatUsername", toChatUsername);
        context.startActivity(intent);
    }

}
