/*
 * Presents a full-screen, transparent, undimmed dialog fragment for sending a red packet in a live
 * chat room, with SendAnchorFragment placed in its container. The LiveEntity stored in this
 * dialog's arguments under "liveEntity" is forwarded to that child. The title bar's left view
 * closes the dialog.
 */
package com.caldazo.pay.android.controller.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingV4DialogFragment;
import com.caldazo.pay.android.controller.live.fragment.red.GroupRedPacketFragment;
import com.caldazo.pay.android.controller.live.fragment.red.SendAnchorFragment;
import com.caldazo.pay.android.databinding.DialogLiveSendRedPacketBinding;

/**
 * 直播聊天室发红包dialog
 */

public class LiveSendRedPacketDialog extends BaseDataBindingV4DialogFragment<DialogLiveSendRedPacketBinding> implements ClickBinder {
    private Class<?>[] fragmentClsArray = new Class<?>[]{SendAnchorFragment.class, GroupRedPacketFragment.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title-bar theme removes the dialog's title, so the layout can fill the window
        // that onStart stretches.
        setStyle(android.support.v4.app.DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If there is no dialog or window, there is nothing to resize, so the layout changes are
        // skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // These calls change the dialog's own window, which exists once the dialog is started.
        final Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置宽高
        window.setBackgroundDrawableResource(R.color.transparent);//设置透明
        // A dim amount of 0 keeps the screen behind the dialog from being darkened.
        window.setDimAmount(0f);//设置背景透明度
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_send_red_packet;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        SendAnchorFragment fragment = new SendAnchorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveEntity",getLiveEntity());
        fragment.setArguments(bundle);
        // Using the child fragment manager ties SendAnchorFragment to this dialog's lifecycle and
        // puts it in R.id.container, replacing anything already there.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private LiveEntity getLiveEntity() {
        // Callers must set arguments containing a LiveEntity under "liveEntity". With no arguments
        // set, getArguments() is null and this line throws.
        return (LiveEntity) getArguments().getSerializable("liveEntity");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @BindClick(R.id.title_bar_left_view)
    @Override
    public void onClickView(View v) {
        if (v.getId() == R.id.title_bar_left_view) {
            dismiss();
        }
    }
}
