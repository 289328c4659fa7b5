/*
 * Base Activity for screens that push camera video to a Qiniu stream. onCreate builds the
 * streaming profile and camera setting, creates the manager on the views supplied by the subclass,
 * wires its callbacks and calls prepare. When the manager reports READY, streaming starts on an io
 * thread; STREAMING and SHUTDOWN are passed to the subclass hooks on the UI thread. Resume, pause
 * and destroy are forwarded to the manager. Subclasses also get beauty presets, camera switching,
 * flash toggling and a beauty dialog.
 */
package com.caldazo.pay.android.controller.core.live.push;

import android.databinding.ViewDataBinding;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.dialog.LiveBeautyDialog;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.nio.ByteBuffer;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 七牛推流基础Activity
 */
public abstract class BaseQiniuPushActivity<VDB extends ViewDataBinding> extends BaseDataBindingFragmentActivity<VDB> {

    /**
     * Starts at NONE, which matches the all-zero face beauty setting given to the camera in
     * onCreate.
     */
    private BeautyType mBeautyType = BeautyType.NONE;

    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    private CameraStreamingSetting mCameraStreamingSetting;

    private boolean isFlashLightOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The abstract getters are called below, before the subclass's own onCreate code after
        // super runs, so they must already return usable values.
        super.onCreate(savedInstanceState);

        //Initialize streaming profile
        mProfile = new StreamingProfile();
        //Set publish url
        try {
            // An invalid URL only shows a toast; setup continues and prepare still runs.
            mProfile.setPublishUrl(getPushUrl());
        } catch (Exception e) {
            OnlyToast.show("Invalid Url");
        }
        // 44100 Hz sample rate and 96 * 1024 = 98304 bps audio bitrate.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
        // 30 fps and 1024 * 1000 = 1024000 bps video bitrate, which is also the top of the
        // adaptive range below.
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(30, 1024 * 1000, 48);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        // Adaptive bitrate may move between 400 * 1024 = 409600 and 1024000 bps.
        mProfile.setAVProfile(avProfile)
                .setEncodingSizeLevel(1)//编码质量参数
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)//编码码率控制模式
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)//码率调节模式
                .setVideoAdaptiveBitrateRange(400 * 1024, 1024 * 1000)//自适应码率范围
                .setFpsControllerEnable(true)
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))//设置每隔 3s 采集一次推流的状态信息
                //发送缓存配置
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        //Set camera streaming setting
        mCameraStreamingSetting = new CameraStreamingSetting();
        // The facing id set a few calls below comes from chooseCameraFacingId, which falls back to
        // the back camera when no front one exists.
        mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)//设置前置还是后置，默认 0，后置，1，前置
                .setContinuousFocusModeEnabled(true)//录像模式下，设置连续对焦模式
                .setRecordingHint(false)//表示是否为录制场景
                .setCameraFacingId(chooseCameraFacingId())//默认 0，后置，1，前置
                .setResetTouchFocusDelayInMs(3000)//设置手动对焦的保持时间，单位为毫秒
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)//根据不同设备请选择合适的采集分辨率
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)// 可设置长宽分辨率比例
                .setBuiltInFaceBeautyEnabled(true)//是否开启美颜功能
                // 设置美颜参数，其中参数范围都是[0,1]
               .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0f, 0f, 0f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);//设置美颜滤镜

        //init streaming manager
        mMediaStreamingManager = new MediaStreamingManager(this, getAspectFrameLayout(), getGLSurfaceView(), AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        //推流状态监听
        mMediaStreamingManager.setStreamingStateListener(new StreamingStateChangedListener() {
            @Override
            public void onStateChanged(StreamingState streamingState, Object o) {
                // States not listed here are ignored.
                switch (streamingState) {
                    case STREAMING:
                        // State changes may be reported off the UI thread, so the subclass hooks
                        // are posted to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onStreamingStarted();
                            }
                        });
                        break;
                    case SHUTDOWN:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onStreamingEnd();
                            }
                        });
                        break;
                    case READY:
                        // prepare leads here; streaming begins automatically once the manager is
                        // READY, without any subclass call.
                        startStreaming();
                        break;
                    default:
                        break;
                }
            }
        });
        mMediaStreamingManager.setSurfaceTextureCallback(new SurfaceTextureCallback() {
            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int i, int i1) {

            }

            @Override
            public void onSurfaceDestroyed() {

            }

            @Override
            public int onDrawFrame(int i, int i1, int i2, float[] floats) {
                return 0;
            }
        });
        mMediaStreamingManager.setStreamingSessionListener(new StreamingSessionListener() {
            @Override
            public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
                return null;
            }

            @Override
            public boolean onRecordAudioFailedHandled(int i) {
                // On an audio capture failure the manager switches to video-only software encoding
                // and restarts, and returning true tells it the failure was handled.
                mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
                mMediaStreamingManager.startStreaming();
                return true;//重启推流
            }

            @Override
            public boolean onRestartStreamingHandled(int i) {
                // The return value tells the manager whether the restart succeeded.
                return mMediaStreamingManager.startStreaming();
            }
        });
        mMediaStreamingManager.setStreamStatusCallback(new StreamStatusCallback() {
            @Override
            public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {

            }
        });

        //音频源回调
        AudioSourceCallback audioSourceCallback = new AudioSourceCallback() {
            @Override
            public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {
            }
        };
        mMediaStreamingManager.setAudioSourceCallback(audioSourceCallback);

        mMediaStreamingManager.prepare(mCameraStreamingSetting, mProfile);
    }

    private void startStreaming() {
        // startStreaming runs on RxJava's io scheduler rather than on the thread that reported
        // READY.
        Observable.just(null).observeOn(Schedulers.io()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                mMediaStreamingManager.startStreaming();
            }
        });
    }

    /**
     * Prefers the front camera and falls back to the back one when the device has no front camera.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }

    //更换美容类型
    protected void setBeautyType(BeautyType type) {
        this.mBeautyType = type;

        // The setting object held by the camera setting is changed in place and then applied with
        // updateFaceBeautySetting.
        CameraStreamingSetting.FaceBeautySetting fb = mCameraStreamingSetting.getFaceBeautySetting();

        // The presets build on each other: BUFFING smooths only, WHITEN adds whitening, REDDEN
        // also adds reddening, each at 1.0; NONE or any other value sets all three to 0.
        switch (type) {
            case BUFFING:
                fb.beautyLevel = 1.0f;
                fb.whiten = 0f;
                fb.redden = 0f;
                break;
            case WHITEN:
                fb.beautyLevel = 1.0f;
                fb.whiten = 1.0f;
                fb.redden = 0f;
                break;
            case REDDEN:
                fb.beautyLevel = 1.0f;
                fb.whiten = 1.0f;
                fb.redden = 1.0f;
                break;
            default:
                fb.beautyLevel = 0f;
                fb.whiten = 0f;
                fb.redden = 0f;
                break;
        }

        mMediaStreamingManager.updateFaceBeautySetting(fb);
    }

    //切换摄像头
    protected void switchCamera() {
        mMediaStreamingManager.switchCamera();
    }

    //开启或关闭闪光灯
    protected void switchFlashLight() {
        // The flag changes only when the manager reports success, so a failed toggle leaves it
        // matching the real light.
        if (isFlashLightOn) {
            if (mMediaStreamingManager.turnLightOff()) {
                isFlashLightOn = false;
            }
        } else {
            if (mMediaStreamingManager.turnLightOn()) {
                isFlashLightOn = true;
            }
        }
    }

    //展示美容弹窗
    protected void showBeautyDialog() {
        //开启弹窗 创建新
        LiveBeautyDialog dialog = new LiveBeautyDialog(this, mBeautyType);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is released after the superclass teardown; nothing else in this class may
        // use it afterwards.
        mMediaStreamingManager.destroy();
    }

    protected abstract String getPushUrl();

    protected abstract AspectFrameLayout getAspectFrameLayout();

    protected abstract GLSurfaceView getGLSurfaceView();

    protected abstract void onStreamingStarted();

    protected abstract void onStreamingEnd();
}
