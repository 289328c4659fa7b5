/*
 * Runs one video call screen on top of CallActivity. It attaches the local preview and remote
 * video surfaces to the EMClient call manager, then either dials right away for an outgoing call
 * or waits for the user to answer an incoming one. The data-binding flags isAnswerd and
 * isComingCall, plus isEndCallByMe, are shared between the button handler and callStateChanged.
 * The buttons set isEndCallByMe before ending the call, so that a later DISCONNECTED state can
 * pick the right call record and toast before the activity finishes. Video transfer is paused when
 * the user leaves the screen and resumed on return, but only once the call has been answered.
 */
package com.caldazo.pay.android.controller.chat;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.call.CallingStatus;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityVideoCallBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Video call activity
 */
public class VideoCallActivity extends CallActivity<ActivityVideoCallBinding>{

    /**
     * Set to true by the hang-up, cancel and refuse buttons before they end the call; on a plain
     * disconnect it suppresses the remote-hang-up toast and the BECANCELED record, because the
     * local user ended the call.
     */
    private boolean isEndCallByMe;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Puts the small local preview surface above the window and above the full-screen remote
        // surface, so the picture-in-picture stays visible over the remote video.
        mDataBinding.localSurface.setZOrderOnTop(true);
        mDataBinding.localSurface.setZOrderMediaOverlay(true);

        // Argument order matters: the local preview surface comes first and the remote (opposite)
        // surface second.
        EMClient.getInstance().callManager().setSurfaceView(mDataBinding.localSurface, mDataBinding.oppositeSurface);
    }

    @Override
    protected void initData() {
        super.initData();
        mDataBinding.setToChatImageUrl(getToChatImageUrl());
        mDataBinding.setToChatNickName(getToChatNickName());

        boolean isComingCall = isComingCall();
        mDataBinding.setIsComingCall(isComingCall);

        // While an outgoing call is ringing, the local preview fills the whole screen; the
        // ACCEPTED state later shrinks it to a corner window.
        if(!isComingCall) {// Outgoing call
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDataBinding.localSurface.setLayoutParams(params);
            videoCall();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    private void dealMute(){
        boolean isMuteState = mDataBinding.getIsMuteState();
        try {
            if(isMuteState){
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            }else{
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            }
        } catch (Exception e) {
        }
        mDataBinding.setIsMuteState(!isMuteState);
    }

    /*
    Video conversation
    */
    private void videoCall(){
        // Start the video call
        try {
            // If dialing throws, the exception message is shown and the activity closes, since
            // there is no call to wait on.
            EMClient.getInstance().callManager().makeVideoCall(getToChatUserName());
        } catch (Exception e) {
            e.printStackTrace();
            OnlyToast.show(e.getMessage());
            finish();
        }
    }

    @Override
    protected void callStateChanged(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError callError) {
        super.callStateChanged(callState, callError);
        switch (callState) {
            case CONNECTING: // Is connecting peer...
                break;
            case CONNECTED: // Call has connected with the peer
                break;
            // Answer time: the call is marked answered and the speaker is switched on. The local
            // preview becomes a margin_100 by margin_120 window pinned to the right edge with a
            // margin_40 top offset.
            case ACCEPTED: // Call has answered
                mDataBinding.setIsAnswerd(true);
                openSpeakerOn();
                //set local surface layout params
                int width = (int) getResources().getDimension(R.dimen.margin_100);
                int height = (int) getResources().getDimension(R.dimen.margin_120);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.gravity = Gravity.RIGHT;
                params.topMargin = (int) getResources().getDimension(R.dimen.margin_40);

                mDataBinding.localSurface.setLayoutParams(params);
                //show timer
                mDataBinding.chronometer.setBase(SystemClock.elapsedRealtime());
                mDataBinding.chronometer.start();
                break;
            // Also marks the call answered on the side that is answering, but the chronometer only
            // starts at ACCEPTED.
            case ANSWERING:
                openSpeakerOn();
                mDataBinding.setIsAnswerd(true);
                break;
            case NETWORK_UNSTABLE: // Network instability occurs when the call
                break;
            case NETWORK_NORMAL: // Network normal when the call
                break;
            // Each listed error shows its own localized toast. Only REJECTED also saves a record
            // (BEREFUSED); the transport, unavailable, busy, no-response and SDK-version errors
            // save nothing. Every path then reaches finish().
            case DISCONNECTED: // call has been disconnected
                switch (callError) {
                    case REJECTED:
                        OnlyToast.show(I18nPreference.getText("2243"));
                        saveVideoCallRecord(CallingStatus.BEREFUSED);
                        break;
                    case ERROR_TRANSPORT:
                        OnlyToast.show(I18nPreference.getText("2244"));
                        break;
                    case ERROR_UNAVAILABLE:
                        OnlyToast.show(I18nPreference.getText("2245"));
                        break;
                    case ERROR_BUSY:
                        OnlyToast.show(I18nPreference.getText("2246"));
                        break;
                    case ERROR_NORESPONSE:
                        OnlyToast.show(I18nPreference.getText("2247"));
                        break;
                    case ERROR_LOCAL_SDK_VERSION_OUTDATED:
                    case ERROR_REMOTE_SDK_VERSION_OUTDATED:
                        OnlyToast.show(I18nPreference.getText("2248"));
                        break;
                    default:
                        // A disconnect without a listed error. If the call was answered, the
                        // chronometer text is copied into durationText before the HAND_UP record
                        // is saved. If it was never answered, BECANCELED is saved only for an
                        // incoming call the local user did not end, because the user's own cancel
                        // or refuse is already recorded by its button.
                        if (mDataBinding.getIsAnswerd()) {//call is not disconnected abnormal
                            if(!isEndCallByMe){
                                OnlyToast.show(I18nPreference.getText("2249"));
                            }
                            durationText = mDataBinding.chronometer.getText().toString();
                            saveVideoCallRecord(CallingStatus.HAND_UP);
                        } else {
                            if(mDataBinding.getIsComingCall() && !isEndCallByMe) {
                                saveVideoCallRecord(CallingStatus.BECANCELED);
                            } // The caller is canceled
                        }
                        break;
                }
                finish();
                break;
            default:
                break;
        }
    }

    @BindClick({R.id.call_answer_btn, R.id.call_hand_up_btn, R.id.call_wait_cancel_btn, R.id.call_refuse_btn, R.id.call_switch_camera_btn})
    public void onClickView(View view){
        switch (view.getId()){
            // Answer call;
            case R.id.call_answer_btn:
                answerCall();
                break;
            case R.id.call_hand_up_btn:
                // The flag must be set before endCall so the disconnect handling sees that this
                // side hung up.
                isEndCallByMe = true;
                endCall();
                break;
            // Cancelling an outgoing call while it rings saves CANCELED first, then ends the call.
            case R.id.call_wait_cancel_btn:
                isEndCallByMe = true;
                saveVideoCallRecord(CallingStatus.CANCELED);
                endCall();
                break;
            // Refusing an incoming call sends the refusal, records REFUSED, then ends the call.
            case R.id.call_refuse_btn:
                isEndCallByMe = true;
                refuseCall();
                saveVideoCallRecord(CallingStatus.REFUSED);
                endCall();
                break;
            case R.id.call_switch_camera_btn:
                switchCamera();
                break;
            default:
                break;
        }
    }

    /** 
     * Switch between cameras
     */
    private void switchCamera() {
        EMClient.getInstance().callManager().switchCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors the pause in onUserLeaveHint: video is resumed only for an answered call, and a
        // failure is printed and otherwise ignored.
        if(mDataBinding.getIsAnswerd()){
            try {
                EMClient.getInstance().callManager().resumeVideoTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Stops sending video while the user moves the app to the background during an answered
        // call.
        if(mDataBinding.getIsAnswerd()){
            try {
                EMClient.getInstance().callManager().pauseVideoTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
