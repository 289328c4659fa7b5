/*
 * Shows an incoming friend request and lets the user accept or decline it. The requester is loaded
 * by the "userId" extra and bound to the layout. Either button sends addFriendConfirm for that
 * requester. Only after that succeeds is the message named by "messageId" confirmed, and only a
 * successful confirmation closes the screen.
 */
package com.caldazo.pay.android.controller.chat;

import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityFriendRequestBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 好友申请界面
 */

public class FriendRequestActivity extends  BaseDataBindingActivity<ActivityFriendRequestBinding>  {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }


    @Override
    protected void initData() {
        super.initData();

        // Loads the requester as soon as the base class asks for data. Until it returns, the
        // layout has no member bound.
        selectMemberById();
    }

    private String getRequesterId() {
        return getIntent().getStringExtra("userId");
    }

    private String getMessageId() {
        return getIntent().getStringExtra("messageId");
    }

    /**
     * Failure only shows the server message, and the screen stays open with no member bound.
     */
    private void selectMemberById() {
        RetrofitClient.getApiService()
                .selectMemberById(getRequesterId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        mDataBinding.setMember(member);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * 接受或拒绝好友申请
     */
    private void reqAddFriendConfirm(final boolean agree) {

        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            return;
        }
        // 1 接受 2 拒绝
        int friendStatus = agree ? 1 : 2;
        RetrofitClient.getApiService()
                .addFriendConfirm(getRequesterId(), friendStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        if (agree) {
                            OnlyToast.show(I18nPreference.getText("1891"));
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_FREIND_LIST));
                        } else {
                            OnlyToast.show(I18nPreference.getText("1892"));
                        }
                        reqConfirmMessage();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * 处理完申请之后，确认该消息
     */
    private void reqConfirmMessage() {
        // Closes the screen only on success. No failure handler is overridden here, so a failed
        // confirmation leaves the screen open.
        RetrofitClient.getApiService()
                .confirmMessage(getMessageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        finish();
                    }
                });
    }


    /**
     * Back returns through onBackPressed without answering. The cancel and add buttons decline and
     * accept the request.
     */
    @BindClick({R.id.title_left_btn, R.id.cancel_btn, R.id.add_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                onBackPressed();
                break;
            case R.id.cancel_btn:
                reqAddFriendConfirm(false);
                break;
            case R.id.add_btn:
                reqAddFriendConfirm(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_request;
    }

}
