// Stand-in for Qiniu PLDroidMediaStreaming's MediaStreamingManager (com.qiniu.pili.droid.streaming):
// the camera and RTMP encoder are a device and native code, so this is a plain state machine. It
// reports READY when resumed after prepare, STREAMING when a push to a valid URL starts, and
// SHUTDOWN when a running push stops (pause or destroy); each report comes on the main thread.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class MediaStreamingManager {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AVCodecType mCodecType;
    private StreamingStateChangedListener mStateListener;
    private CameraStreamingSetting mCameraSetting;
    private StreamingProfile mProfile;
    private CameraStreamingSetting.CAMERA_FACING_ID mFacing;
    private boolean mPrepared;
    private boolean mReady;
    private boolean mStreaming;
    private boolean mLightOn;

    public MediaStreamingManager(Context context, AspectFrameLayout layout, GLSurfaceView view, AVCodecType codecType) {
        mCodecType = codecType;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        mStateListener = listener;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public synchronized boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        mCameraSetting = setting;
        mProfile = profile;
        mFacing = setting.getCameraFacingId();
        mPrepared = true;
        return true;
    }

    /** Opens the "camera": once prepared, the session is READY. */
    public synchronized boolean resume() {
        if (!mPrepared) {
            return false;
        }
        if (!mReady) {
            mReady = true;
            report(StreamingState.READY);
        }
        return true;
    }

    /** Starts the push; it needs a READY session and a publish URL. */
    public synchronized boolean startStreaming() {
        if (!mReady || mProfile == null || mProfile.getPublishUrl() == null) {
            return false;
        }
        if (!mStreaming) {
            mStreaming = true;
            report(StreamingState.STREAMING);
        }
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!mStreaming) {
            return false;
        }
        mStreaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public synchronized void pause() {
        stopStreaming();
        mReady = false;
        mLightOn = false;
    }

    public synchronized void destroy() {
        pause();
        mPrepared = false;
        mStateListener = null;
    }

    public synchronized void updateEncodingType(AVCodecType codecType) {
        mCodecType = codecType;
    }

    public synchronized void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (mCameraSetting != null) {
            mCameraSetting.setFaceBeautySetting(setting);
        }
    }

    /** Turns to the other camera when the device has it. */
    public synchronized boolean switchCamera() {
        CameraStreamingSetting.CAMERA_FACING_ID other =
                mFacing == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                        ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                        : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        if (!mReady || !CameraStreamingSetting.hasCameraFacing(other)) {
            return false;
        }
        mFacing = other;
        mLightOn = false;
        return true;
    }

    /** Only the back camera has a torch. */
    public synchronized boolean turnLightOn() {
        if (!mReady || mFacing != CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK) {
            return false;
        }
        mLightOn = true;
        return true;
    }

    public synchronized boolean turnLightOff() {
        if (!mLightOn) {
            return false;
        }
        mLightOn = false;
        return true;
    }

    private void report(final StreamingState state) {
        final StreamingStateChangedListener listener = mStateListener;
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state, null);
            }
        });
    }
}
