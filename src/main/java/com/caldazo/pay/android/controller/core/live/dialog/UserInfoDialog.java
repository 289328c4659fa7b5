/*
 * Shows a bottom sheet with a live-room member's profile and role-based actions: follow, message,
 * complain, make field controller, silence or kick. The constructor inflates the view, marks
 * whether the viewer is the selected member, then fetches that member's info. The three setCan*
 * methods recompute the binding's action flags from that info and the viewer's ids. Each action
 * request updates the stored info and reruns the affected checks, and successful role changes
 * broadcast a live control message. Messaging swaps this dialog for a PrivateMessageDialog until
 * that one closes.
 */
package com.caldazo.pay.android.controller.core.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveUserInfo;
import com.caldazo.pay.android.api.resp.live.PrivateMessageConversation;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.type.LiveControlType;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.live.ComplaintDailog;
import com.caldazo.pay.android.databinding.DialogUserInfoBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.preference.LoginPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoDialog extends Dialog implements ClickBinder {
    private DialogUserInfoBinding mDataBinding;
    private String mSelectUserId;
    private String mLiverId;
    /**
     * Null until the member fetch succeeds; the follow and message actions return early while it
     * is null.
     */
    private LiveUserInfo mUserInfo;

    /**
     * Supplied by the caller as the viewer's field-controller status in this room; it gates
     * silence and kick.
     */
    private boolean isFieldController;

    public UserInfoDialog(Context context, String selectUserId, String liverId, boolean isFieldController) {
        super(context, R.style.TranslucentDialog);
        mSelectUserId = selectUserId;
        mLiverId = liverId;
        this.isFieldController = isFieldController;
        // init must run first because it creates the binding used on the next line.
        init();
        mDataBinding.setIsSelf(LoginPreference.getCustomerId().equals(mSelectUserId));
        reqSelectLiveMemberById(selectUserId, liverId);
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_info, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void setCanSetFieldController() {
        // Only the room's liver, looking at someone else with kickFlag 0 who is not already a
        // field controller, may appoint them.
        if (mUserInfo != null && LoginPreference.getCustomerId().equals(mLiverId)
                && !LoginPreference.getCustomerId().equals(mSelectUserId)
                && mUserInfo.getKickFlag() == 0
                && mUserInfo.getIsFieldControl() != 1) {
            mDataBinding.setCanSetFieldController(true);
        } else {
            mDataBinding.setCanSetFieldController(false);
        }
    }

    private void setCanSilent() {
        // Requires a field-controller viewer acting on another member who is neither the liver nor
        // a field controller and has kickFlag 0.
        if (mUserInfo != null && !LoginPreference.getCustomerId().equals(mSelectUserId)
                && isFieldController && !mLiverId.equals(mSelectUserId)
                && mUserInfo.getIsFieldControl() != 1 && mUserInfo.getKickFlag() == 0) {
            mDataBinding.setCanSilent(true);
        } else {
            mDataBinding.setCanSilent(false);
        }
    }

    private void setCanKick() {
        // Same as silence, except that kickFlag below 2 is enough, so a member with flag 1 can
        // still be kicked but not silenced again.
        if (mUserInfo != null && !LoginPreference.getCustomerId().equals(mSelectUserId)
                && isFieldController && !mLiverId.equals(mSelectUserId)
                && mUserInfo.getIsFieldControl() != 1 && mUserInfo.getKickFlag() < 2) {
            mDataBinding.setCanKick(true);
        } else {
            mDataBinding.setCanKick(false);
        }
    }

    private void reqSelectLiveMemberById(String customerId, String liverId) {
        RetrofitClient.getApiService().selectLiveMemberById(customerId, liverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveUserInfo>() {
                    @Override
                    public void onSuccess(LiveUserInfo liveUserInfo) {
                        super.onSuccess(liveUserInfo);
                        mUserInfo = liveUserInfo;
                        // Viewing one's own profile forces isAttention to 1, the same field the
                        // follow request writes.
                        if (LoginPreference.getCustomerId().equals(mSelectUserId)) {
                            mUserInfo.setIsAttention(1);
                        }
                        mDataBinding.setUserInfo(mUserInfo);
                        mDataBinding.setIsLiver(mSelectUserId.equals(mLiverId));
                        mDataBinding.setIsLiveController(mUserInfo.getIsFieldControl() == 1);
                        setCanSetFieldController();
                        setCanSilent();
                        setCanKick();
                    }
                });
    }

    private void reqFieldControl() {
        // Sends the target's memberId with a fixed 0. On success the member is marked a field
        // controller locally and the appoint check reruns.
        RetrofitClient.getApiService().fieldControl(mUserInfo.getInfo().memberId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String successMsg, Integer integer) {
                        super.onSuccess(successMsg, integer);
                        OnlyToast.show(successMsg);
                        mUserInfo.setIsFieldControl(1);
                        mDataBinding.setIsLiveController(true);
                        setCanSetFieldController();
                        // The control message is broadcast only when the returned value is 0.
                        if (integer == 0) {
                            LiveMessageUtils.sendLiveControlMessage(LiveControlType.SET_FIELD_CONTROLLER, mUserInfo.getInfo());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqGagOrKick(int type) {
        // Captured as final so the callback can send it in the broadcast.
        final MemberInfo memberInfo = mUserInfo.getInfo();
        RetrofitClient.getApiService().gagOrKick(memberInfo.memberId, mLiverId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String successMsg, Integer flag) {
                        super.onSuccess(successMsg, flag);
                        OnlyToast.show(successMsg);
                        // The returned flag replaces kickFlag and both checks rerun. Flag 1
                        // broadcasts a silence, flag 2 a kick, and other values broadcast nothing.
                        // Example: a returned 1 makes canSilent false, while canKick stays true
                        // since 1 < 2.
                        mUserInfo.setKickFlag(flag);
                        setCanSilent();
                        setCanKick();
                        if (flag == 1) {
                            LiveMessageUtils.sendLiveControlMessage(LiveControlType.SILENT_CUSTOMER, memberInfo);
                        } else if(flag == 2){
                            LiveMessageUtils.sendLiveControlMessage(LiveControlType.KICK_CUSTOMER, memberInfo);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    @BindClick({R.id.send_message_btn, R.id.follow_btn, R.id.live_set_field_control_tv, R.id.live_kick_tv, R.id.live_silent_tv,R.id.complaint_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.send_message_btn:
                showPrivateMessageDialog();
                break;
            case R.id.follow_btn:
                reqSaveLiveAttention();
                break;
            case R.id.live_set_field_control_tv:
                reqFieldControl();
                break;
            case R.id.live_silent_tv:
                // The silence button sends type 1 and the kick button sends type 2.
                reqGagOrKick(1);
                break;
            case R.id.live_kick_tv:
                reqGagOrKick(2);
                break;
            case R.id.complaint_tv:
                new ComplaintDailog(getContext(), mSelectUserId).show();
                break;
        }
    }

    private void reqSaveLiveAttention() {
        if (mUserInfo == null) {
            return;
        }
        RetrofitClient.getApiService().saveLiveAttention(mUserInfo.getInfo().memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String successMsg, Integer integer) {
                        super.onSuccess(successMsg, integer);
                        OnlyToast.show(successMsg);
                        // isAttention takes the server's returned value, and following the liver
                        // also calls sendFollowMessage.
                        mUserInfo.setIsAttention(integer);
                        mDataBinding.setUserInfo(mUserInfo);
                        if (mUserInfo.getInfo().memberId.equals(mLiverId)) {
                            LiveMessageUtils.sendFollowMessage();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void showPrivateMessageDialog() {
        if (mUserInfo == null) {
            return;
        }
        // This dialog is dismissed first and shown again from the chat's dismiss listener, so only
        // one of the two is visible at a time.
        dismiss();
        PrivateMessageConversation conversation = new PrivateMessageConversation();
        // The conversation id is the selected user's id, which PrivateMessageDialog compares
        // against the sender of each incoming message.
        conversation.setId(mSelectUserId);
        conversation.setNickname(mUserInfo.getInfo().nickname);
        PrivateMessageDialog privateMessageDialog = new PrivateMessageDialog(getContext(), conversation, true);
        privateMessageDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                show();
            }
        });
        privateMessageDialog.show();
    }
}
