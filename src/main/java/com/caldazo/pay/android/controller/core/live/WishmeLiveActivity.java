/*
 * Plays a paid WishmeLive stream in a PLVideoView. The WishmeLive comes in the intent from
 * openWishmeLiveActivity. initData sets the decoder and buffer options on the view, then asks the
 * server to pay for that live with an empty password. A success returns the pull URL: it becomes
 * the view's video path, progress shows until the player reports prepared, error or completion,
 * and UPDATE_LIVE_HISTORY_LIST is posted. A failure opens the password dialog, whose input repeats
 * the pay request.
 */
package com.caldazo.pay.android.controller.core.live;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.WishmeLive;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.pull.MediaController;
import com.caldazo.pay.android.databinding.ActivityWishmeLiveBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WishmeLiveActivity extends BaseDataBindingFragmentActivity<ActivityWishmeLiveBinding> {

    /**
     * MediaCodec 解码方式
     *  0: 软解
     *  1: 硬解
     *  2: 自动
     */
    public static final int MEDIA_CODEC_SW_DECODE   = 0;
    public static final int MEDIA_CODEC_HW_DECODE   = 1;
    public static final int MEDIA_CODEC_AUTO        = 2;

    /**
     * Filled in initData and applied to the view before any video path is set, since setVideoPath
     * is only reached from the pay request that follows.
     */
    AVOptions options = new AVOptions();

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(false);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Half volume on both the left and right channels.
        mDataBinding.PLVideoView.setVolume(0.5f, 0.5f);
        mDataBinding.PLVideoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
        // The progress shown after a successful payment is dismissed here, in onError and in
        // onCompletion, whichever the player reports first. Playback starts only once the stream
        // is prepared.
        mDataBinding.PLVideoView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                dismissProgress();
                mDataBinding.PLVideoView.start();
            }
        });
        mDataBinding.PLVideoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int i) {
                dismissProgress();
                return false;
            }
        });
        mDataBinding.PLVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                dismissProgress();
            }
        });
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

    private void reqPayLive(String password) {
        // Each call reads the live id again from the WishmeLive intent extra.
        String liveId = getWishmeLive().getLiveId();
        RetrofitClient.getApiService().payLive(liveId, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String pullUrl) {
                        super.onSuccess(pullUrl);
                        // Progress stays up until one of the player listeners set in setWidgets
                        // fires. The history event goes to any RxBus subscriber of that type.
                        showProgress();
                        mDataBinding.PLVideoView.setVideoPath(pullUrl);
                        RxBus.get().post(new RxEvent(RxEventType.UPDATE_LIVE_HISTORY_LIST));
                    }

                    @Override
                    public void onFail(int errorCode, String errMessage) {
                        super.onFail(errorCode, errMessage);
                        // The toast gives the server's reason (the price, a wrong password), and
                        // the password dialog opens, so the user can pay and watch.
                        OnlyToast.show(errMessage);
                        showPayPasswordDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so the stream does not keep running once the screen is destroyed.
        mDataBinding.PLVideoView.stopPlayback();
    }

    @Override
    protected void initData() {
        super.initData();
        MediaController mediaController = new MediaController(this);
        // The controller is attached before any video path is set.
        mDataBinding.PLVideoView.setMediaController(mediaController);
        options.setInteger(AVOptions.KEY_MEDIACODEC, MEDIA_CODEC_AUTO);
        // 设置连接超时，单位 ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        // 设置播放前的最大缓冲时长
        options.setInteger(AVOptions.KEY_CACHE_BUFFER_DURATION, 2000);
        // 设置播放过程中的最大缓冲时长
        options.setInteger(AVOptions.KEY_MAX_CACHE_BUFFER_DURATION, 4000);
        mDataBinding.PLVideoView.setAVOptions(options);
        getWishmeLive();
        // The first request sends an empty password. If the server answers with a failure, onFail
        // shows its message and the password dialog, and the next try uses what the user types.
        reqPayLive("");
    }

    private void showPayDialog(int presentAmount) {
        // Returns without a dialog when mContext is null. The message is the localized text for
        // its code followed by the amount and " ACC". Confirm opens the password dialog, cancel
        // closes the screen, and the dialog cannot be dismissed any other way.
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

    /**
     * Puts the WishmeLive in the intent under "wishmeLive", the key getWishmeLive reads it back
     * from as a Serializable.
     */
    public static void openWishmeLiveActivity(Context context, WishmeLive wishmeLive) {
        Intent intent = new Intent(context, WishmeLiveActivity.class);
        intent.putExtra("wishmeLive", wishmeLive);
        context.startActivity(intent);
    }

    private WishmeLive getWishmeLive() {
        return (WishmeLive) getIntent().getSerializableExtra("wishmeLive");
    }

    /**
     * Only the cancel icon is bound. It closes the screen, and onDestroy then stops playback.
     */
    @BindClick(R.id.live_cancel_iv)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.live_cancel_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wishme_live;
    }
}
