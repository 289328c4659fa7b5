/*
 * Plays a live room for a viewer. The live id arrives as an intent extra set by
 * openLiveWatchActivity. initData shows the loading state and requests the room details; on
 * success it fills mLiveEntity with share, follow and field-control data, switches the binding to
 * the running state and gives the pull URL to the player. mPullStreaming is created in setWidgets
 * and follows the activity's resume, pause and destroy. RxBus events can switch to the completion
 * screen or unmute the stream, and closing the screen after the details have arrived sends a leave
 * request for the room.
 */
package com.caldazo.pay.android.controller.core.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.pull.IPullStreaming;
import com.caldazo.pay.android.controller.core.live.pull.QiniuPullStreaming;
import com.caldazo.pay.android.controller.core.live.view.GuestureView;
import com.caldazo.pay.android.databinding.ActivityLiveWatchBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveWatchActivity extends BaseDataBindingFragmentActivity<ActivityLiveWatchBinding> implements RxEventAcceptor {

    /**
     * Values given to the binding's liveStatus: LOADING while the detail request runs, GOING_ON
     * once the details are applied.
     */
    private static final int LIVE_STATUS_LOADING = 0;
    private static final int LIVE_STATUS_GOING_ON = 1;

    /**
     * Null until the detail request succeeds. reqLeave reads its customer id and reqPayLive its
     * id, and onDestroy treats null as nothing to tear down.
     */
    private LiveEntity mLiveEntity;
    private IPullStreaming mPullStreaming;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(false);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // onResume, onPause and onDestroy call the player without a null check, so it has to exist
        // before they run. init binds it to the pull-streaming view in the layout.
        mPullStreaming = new QiniuPullStreaming();
        mPullStreaming.init(mDataBinding.pullStreamingView);
        mDataBinding.closeLiveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Slide up shows the control panel and hides the close icon, and slide down does the
        // reverse, so after any slide exactly one of the two is visible.
        mDataBinding.guestureView.setSlideListener(new GuestureView.SlideListener() {
            @Override
            public void onSlideDown() {
                mDataBinding.liveControlView.setVisibility(View.GONE);
                mDataBinding.closeLiveIv.setVisibility(View.VISIBLE);
                mDataBinding.liveControlView.closeAnimation();
            }

            @Override
            public void onSlideUp() {
                mDataBinding.liveControlView.setVisibility(View.VISIBLE);
                mDataBinding.closeLiveIv.setVisibility(View.GONE);
                mDataBinding.liveControlView.openAnimation();
            }
        });
    }

    private void openLiveCompleteActivity() {
        Intent intent = new Intent(this, LiveCompleteActivity.class);
        // CLEAR_TOP removes activities above an existing LiveCompleteActivity in the task instead
        // of stacking another one. isAudience marks the viewer's side, and liveData passes the
        // entity loaded by the detail request.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isAudience", true);
        intent.putExtra("liveData", mLiveEntity);
        startActivity(intent);
        // No transition animation is played. finish drops this screen, so going back from the
        // completion screen does not return to the ended stream.
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        mDataBinding.setLiveStatus(LIVE_STATUS_LOADING);
        reqLiveDetail();
    }

    /**
     * Entry point for callers; the liveId extra it sets is what getLiveId reads.
     */
    public static void openLiveWatchActivity(Context context, String liveId) {
        Intent intent = new Intent(context, LiveWatchActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPullStreaming.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPullStreaming.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the details never arrived, the player teardown and the leave request are skipped.
        // reqLeave needs mLiveEntity for the customer id, and a late answer is handled in the
        // success callback.
        if (mLiveEntity == null)
            return;
        mPullStreaming.onDestroy();
        mDataBinding.liveControlView.onDestory();
        reqLeave();
    }

    private void reqLiveDetail() {
        // The progress shown here is dismissed in onFinally.
        showProgress();
        RetrofitClient.getApiService().selectLiveDetailByLiveId(getLiveId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                    @Override
                    public void onSuccess(LiveRoomResp resp) {
                        super.onSuccess(resp);
                        // Stored before the destroyed check, so reqLeave in that branch can read
                        // the customer id.
                        mLiveEntity = resp.getLiveEntity();
                        // The screen was closed before the answer came and onDestroy has run:
                        // leave the room the request joined, and open no player.
                        if (isDestroyed()) {
                            reqLeave();
                            return;
                        }
                        mLiveEntity.setShareTitle(resp.getShareTitle());
                        mLiveEntity.setShareContent(resp.getShareContent());
                        mLiveEntity.setShareUrl(resp.getShareUrl());
                        mLiveEntity.setShareImg(resp.getShareImg());
                        // The server sends 1 for true: a flag of 1 marks the entity as followed,
                        // and any other value, such as 0, as not followed. The field-control flag
                        // is read the same way.
                        mLiveEntity.setFollowed(resp.getFlag() == 1);
                        mLiveEntity.setFieldControl(resp.getIsFieldControl() == 1);
                        mLiveEntity.setDate(resp.getDate());
                        mLiveEntity.setKickFlag(resp.getKickFlag());
                        // The URL is set last, after the entity has all its fields and the control
                        // view has been given it.
                        mDataBinding.setLiveStatus(LIVE_STATUS_GOING_ON);
                        mDataBinding.liveControlView.setLiveData(mLiveEntity);
                        mPullStreaming.setVideoUrl(resp.getPullUrl());
                    }

                    @Override
                    public void onFail(int errorCode, String errMessage) {
                        super.onFail(errorCode, errMessage);
                        // A non-cancelable dialog titled with the server's message. Both buttons
                        // close the screen, so a failed load does not leave an empty player open.
                        new EasyDialog(LiveWatchActivity.this)
                                .setTitle(errMessage)
                                .cancelable(false)
                                .setCancel("取消", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        finish();
                                        return null;
                                    }
                                })
                                .setConfirm("确定", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        finish();
                                        return null;
                                    }
                                }).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error, as opposed to a server failure answer, shows a generic toast
                        // and closes the screen.
                        super.onError(e);
                        OnlyToast.show("error");
                        finish();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void showPayDialog(int presentAmount) {
        // Returns without a dialog when mContext is null. Otherwise the message is the localized
        // text for its code followed by the amount and " ACC"; an amount of 50 gives that text
        // plus "50 ACC". Confirm asks for the pay password, cancel closes the screen, and the
        // dialog cannot be dismissed any other way.
        if (mContext == null) {
            return;
        }
        String message = I18nPreference.getText("3197");
        new ConfirmCancelDialog(this)
                .msg(message + presentAmount + " ACC")
                .confirmI18nCode("2185")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        showPayPasswordDialog();
                    }
                })
                .cancelListener(new ConfirmCancelDialog.CancelListener() {
                    @Override
                    public void onCancel(ConfirmCancelDialog dialog) {
                        finish();
                    }
                })
                .cancelable(false)
                .show();
    }

    private void showPayPasswordDialog() {
        new PayPasswordDialog(this)
                .inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {
                    @Override
                    public void onInputComplete(String password) {
                        reqPayLive(password);
                    }
                })
                .show();
    }

    /**
     * Pays for the room held in mLiveEntity, so the details must already be loaded. On success the
     * server's message is toasted and the returned pull URL replaces the player's source. On
     * failure the message is toasted and the password dialog opens again, repeating until a
     * payment succeeds.
     */
    private void reqPayLive(String password) {
        RetrofitClient.getApiService().payLive(mLiveEntity.getId(), password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String errMsg, String pullUrl) {
                        super.onSuccess(errMsg, pullUrl);
                        OnlyToast.show(errMsg);
                        mPullStreaming.setVideoUrl(pullUrl);
                    }

                    @Override
                    public void onFail(int errorCode, String errMessage) {
                        super.onFail(errorCode, errMessage);
                        OnlyToast.show(errMessage);
                        showPayPasswordDialog();
                    }
                });
    }

    private void reqLeave() {
        // The middle argument is always 0L here. The response is not used, since both callers run
        // while the screen is closing.
        RetrofitClient.getApiService().customerLeave(getLiveId(), 0L, mLiveEntity.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber());
    }

    /**
     * Returns null when the activity was started without the liveId extra.
     */
    private String getLiveId() {
        return getIntent().getStringExtra("liveId");
    }

    @RxEventAccept({RxEventType.LIVE_COMPLETE, RxEventType.OPEN_VOLUME, RxEventType.COUNT_DOWN_OVER, RxEventType.LIVE_PAY_SUCCSSS})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // LIVE_COMPLETE swaps to the completion screen and OPEN_VOLUME unmutes the player. The
        // other two accepted types fall to default and change nothing here.
        switch (event.getType()) {
            case LIVE_COMPLETE:
                openLiveCompleteActivity();
                break;
            case OPEN_VOLUME:
                mPullStreaming.unMute();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_watch;
    }
}
