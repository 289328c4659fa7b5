/*
 * A dialog that displays one NoticeMessage. The constructor stores the message, then init inflates
 * the layout, binds the message, and sets up the window. Its only action is the close icon, which
 * dismisses it.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.message.NoticeMessage;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.DialogNoticeBinding;

public class NoticeDialog extends Dialog implements ClickBinder {

    private Context mContext;
    private DialogNoticeBinding mDataBinding;
    private NoticeMessage noticeMessage;


    public NoticeDialog(Context context, NoticeMessage noticeMessage) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mContext = context;
        this.noticeMessage = noticeMessage;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_notice, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        // Fills the screen in both directions, anchored at the bottom, over a transparent
        // background. The visible shape comes entirely from the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        mDataBinding.setMessage(noticeMessage);
    }

    @BindClick({R.id.close_iv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

}
