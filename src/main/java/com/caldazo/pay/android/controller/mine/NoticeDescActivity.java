/*
 * Shows one notice message passed in through the launching intent and binds it to the layout. The
 * static opener stores the message as a serializable extra, and setWidgets reads it back, closing
 * the screen at once if none is present. The title bar's left view also closes it.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.message.NoticeMessage;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityNoticeDescBinding;

public class NoticeDescActivity extends BaseDataBindingActivity<ActivityNoticeDescBinding> implements ClickBinder {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        NoticeMessage message = getNoticeMessage();
        // Without a message there is nothing to bind, so the screen finishes instead of showing
        // empty fields.
        if (message != null) {
            this.mDataBinding.setMessage(message);
        } else {
            finish();
        }
    }

    //  打开公告
    public static void openNoticeDescActivity(Context context, NoticeMessage noticeMessage) {
        Intent intent = new Intent(context, NoticeDescActivity.class);
        // This key must match the one read back in getNoticeMessage, or the screen finds no
        // message and closes immediately.
        intent.putExtra("noticeMessage", noticeMessage);
        context.startActivity(intent);
    }

    private NoticeMessage getNoticeMessage() {
        return (NoticeMessage) this.getIntent().getSerializableExtra("noticeMessage");
    }

    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_desc;
    }
}
