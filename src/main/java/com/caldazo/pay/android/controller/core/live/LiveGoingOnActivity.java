/*
 * Runs the broadcaster's screen while a live stream is pushed, on top of the push base class that
 * owns the camera preview and the stream. On start it records the start time and loads the live
 * detail. Only when that request succeeds does it give the entity to the control view, start the
 * chat robots and begin a 30-second heartbeat. The live ends in three ways: the heartbeat answers
 * "down", a LIVE_COMPLETE event passes through the ban check, or the user confirms a back press.
 * All three end in openLiveCompleteActivity, whose finish() brings onDestroy, which cancels both
 * subscriptions and reports the shutdown.
 */
package com.caldazo.pay.android.controller.core.live;

import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.IsBan;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.core.live.push.BaseQiniuPushActivity;
import com.caldazo.pay.android.controller.core.live.push.BeautyType;
import com.caldazo.pay.android.databinding.ActivityLiveGoingOnBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.talrirel.ui.live.robot.LiveRobotPresenter;
import com.talrirel.ui.live.robot.type.LiveRobot;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 直播进行中界面
 */

public class LiveGoingOnActivity extends BaseQiniuPushActivity<ActivityLiveGoingOnBinding> implements RxEventAcceptor {
    /**
     * Filled only by a successful detail request and null until then; it is what gets passed to
     * the completion screen.
     */
    private LiveEntity mLiveEntity;
    /**
     * Wall-clock millis set in initData. getDuration, and through it the heartbeat, the shutdown
     * report and the formatted duration, all count from here and not from when streaming actually
     * started.
     */
    private long startTime;
    /**
     * Heartbeat interval subscription; it is also unsubscribed when a ban is detected, so no
     * further heartbeats go out while the ban dialog is shown.
     */
    private Subscription mSubscription;
    /**
     * In-flight detail request, cancelled in onDestroy so its callback cannot write to the binding
     * after the activity is gone.
     */
    private Subscription mDetailSubscription;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(false);
        // Keeps the display on for as long as the broadcaster stays on this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData() {
        super.initData();
        // Taken before the detail request, so the duration includes that request's latency.
        startTime = System.currentTimeMillis();
        reqLiveDetail();
    }

    /**
     * Extra put by LiveSettingActivity; it is read again on every call, including from each
     * heartbeat tick.
     */
    private String getLiveId() {
        return getIntent().getStringExtra("liveId");
    }

    /**
     * 获取直播秒数
     */
    private long getDuration() {
        // Integer division truncates, e.g. 1999 ms elapsed gives 1.
        return (System.currentTimeMillis() - startTime) / 1000;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_going_on;
    }

    @Override
    protected AspectFrameLayout getAspectFrameLayout() {
        // Side effect: the preview is switched to full-screen mode whenever the base class asks
        // for the layout.
        mDataBinding.previewLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        return mDataBinding.previewLayout;
    }

    @Override
    protected String getPushUrl() {
        return getIntent().getStringExtra("pushUrl");
    }

    @Override
    protected GLSurfaceView getGLSurfaceView() {
        return mDataBinding.previewSurfaceView;
    }

    @Override
    protected void onStreamingStarted() {
        // The cover hides the preview only while streaming; onStreamingEnd shows it again.
        mDataBinding.coverView.setVisibility(View.GONE);
    }

    @Override
    protected void onStreamingEnd() {
        mDataBinding.coverView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The control view and subscriptions are released after super.onDestroy has run the base
        // push class's teardown.
        super.onDestroy();
        mDataBinding.liveControlView.onDestory();
        if (mDetailSubscription != null && !mDetailSubscription.isUnsubscribed()) {
            mDetailSubscription.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The shutdown call is not stored, so nothing here cancels it; it reports end type 1 with
        // the seconds elapsed since startTime.
        reqLiveShutDown();
    }
    /**
     * Passes the entity, the formatted duration and isAudience false to the completion screen
     * without a transition animation, then finishes, which leads to the onDestroy cleanup and
     * shutdown report.
     */
    private void openLiveCompleteActivity() {
        Intent intent=new Intent(LiveGoingOnActivity.this,LiveCompleteActivity.class);
        intent.putExtra("isAudience",false);
        intent.putExtra("liveData",mLiveEntity);
        intent.putExtra("duration",getformatedDuration());
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
    }
    /**
     * Formats whole seconds as zero-padded HH:MM:SS, e.g. 3725 s gives 3725 % 60 = 5, 3725 / 60 %
     * 60 = 2 and 3725 / 3600 = 1, so "01:02:05". Hours are not wrapped, so 100 hours prints "100".
     */
    private String getformatedDuration() {
        int mHour, mSecond, mMin;
        int second = (int) getDuration();
        mSecond = second % 60;
        mMin = second / 60 % 60;
        mHour = second / 3600;
        return String.format("%02d", mHour) + ":" + String.format("%02d", mMin) + ":" + String.format("%02d", mSecond);
    }
    private void reqLiveDetail() {
        // The request runs on the io scheduler and the callback runs on the main thread, because
        // the callback writes to the binding.
        mDetailSubscription = RetrofitClient.getApiService().selectLiveDetailByLiveId(getLiveId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                    @Override
                    public void onSuccess(LiveRoomResp resp) {
                        super.onSuccess(resp);
                        mLiveEntity = resp.getLiveEntity();
                        // The share fields and the date come on the response, not on the entity,
                        // so they are copied onto it before the control view receives it.
                        mLiveEntity.setShareTitle(resp.getShareTitle());
                        mLiveEntity.setShareContent(resp.getShareContent());
                        mLiveEntity.setShareUrl(resp.getShareUrl());
                        mLiveEntity.setShareImg(resp.getShareImg());
                        mLiveEntity.setFieldControl(true);
                        mLiveEntity.setDate(resp.getDate());
                        mDataBinding.liveControlView.setLiveData(mLiveEntity);
                        // Both read mLiveEntity, so they start only after it is set; a failed
                        // detail request leaves both the robots and the heartbeat off.
                        initRobots();
                        reqLiveActived();
                    }

                });
    }

    /**
     * Robots need a chat room number from the entity and the list passed by the setup screen; if
     * either is empty or missing, nothing is created. The presenter is not kept in a field.
     */
    private void initRobots(){
        String chatRoomId = mLiveEntity.getRoomNumber();
        List<LiveRobot> robotList = (List<LiveRobot>)getIntent().getSerializableExtra("robotList");
        if (!TextUtils.isEmpty(chatRoomId)
                && robotList != null
                && !robotList.isEmpty()) {
            new LiveRobotPresenter(this, chatRoomId, robotList);
        }
    }

    /**
     *
     * 主播端心跳包，每 30 秒上报一次
     * 返回 "down" 时结束直播
     */
    private void reqLiveActived() {

        // Observable.interval runs on RxJava's computation scheduler by default and first fires 30
        // s after subscribing, not immediately.
        mSubscription = Observable.interval(30L, TimeUnit.SECONDS)
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                        // Reports the current watcher count and seconds elapsed. This nested
                        // request is not tracked, so unsubscribing mSubscription stops later ticks
                        // but not a request already sent.
                        RetrofitClient.getApiService().liveActived(getLiveId(),
                                mDataBinding.liveControlView.getWatcherCount(),
                                getDuration())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SimpleSubscriber() {
                                    @Override
                                    public void onSuccess(String status, Object o) {
                                        super.onSuccess(status, o);
                                        // Any status other than "down" keeps the stream going.
                                        if ("down"
                                                .equals(status)) {
                                            openLiveCompleteActivity();
                                        }
                                    }
                                });

                    }
                });

    }

    /**
     * 流被关闭
     */
    private void reqLiveShutDown() {
        // Called only from onDestroy.
        RetrofitClient.getApiService().liveShutDown(getLiveId(),1,getDuration())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber());
    }

    @Override
    @RxEventAccept({RxEventType.LIVE_COMPLETE,RxEventType.LIVE_SHOW_BEAUTY_DIALOG,
            RxEventType.LIVE_SET_BEAUTY_TYPE,RxEventType.LIVE_SWITCH_CAMERA,
            RxEventType.LIVE_SWITCH_FLASH_LIGHT})
    public void onAcceptRxEvent(RxEvent event) {
        // LIVE_COMPLETE goes through the ban check, and the other four cases delegate to the push
        // base class. An event type without a case does nothing.
        switch (event.getType()) {
            case LIVE_COMPLETE:
                reqLiveShutDownSuper();
                break;
            case LIVE_SHOW_BEAUTY_DIALOG:
                showBeautyDialog();
                break;
            case LIVE_SET_BEAUTY_TYPE:
                // The event data must be a BeautyType, or the cast throws.
                setBeautyType((BeautyType) event.getData());
                break;
            case LIVE_SWITCH_CAMERA:
                switchCamera();
                break;
            case LIVE_SWITCH_FLASH_LIGHT:
                switchFlashLight();
                break;
        }
    }
    /**
     *
     * 结束直播前检查是否被封禁
     *
     */
    private void reqLiveShutDownSuper() {
        // Progress is shown in onStart and hidden in onFinally, so it covers the whole request
        // whatever the outcome.
        RetrofitClient.getApiService().isBan()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<IsBan>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String code, IsBan isBan) {
                        super.onSuccess(code, isBan);
                        String status = isBan.getStatus();
                        String content = isBan.getContent();
                        // Status "1" stops the heartbeat and shows the server's content in a
                        // dialog that back cannot dismiss; only its button leads to completion.
                        if ("1".equals(status)) {
                            if (mSubscription != null
                                    && !mSubscription.isUnsubscribed()) {
                                mSubscription.unsubscribe();
                            }

                            new AlertDialog.Builder(LiveGoingOnActivity.this)
                                    .setPositiveButton(I18nPreference.getText("1461"), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    openLiveCompleteActivity();
                                }
                            })
                            .setCancelable(false)
                            .setMessage(content)
                            .show();
                        } else {
                            openLiveCompleteActivity();
                        }

                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        // A failed or errored ban check still ends the live, so the live ends even
                        // when the check cannot be made.
                        openLiveCompleteActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        openLiveCompleteActivity();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so back only opens this dialog, and only the confirm
        // action ends the live.
        new EasyDialog(this)
                .setTitle("确定退出直播")
                .setConfirm("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        openLiveCompleteActivity();
                        return null;
                    }
                })
                .show();
    }
}
