/*
 * Abstract base for call screens built on the Hyphenate call manager: it wakes the screen, plays a
 * looping ringtone and forwards call-state changes to callStateChanged on the UI thread. initData
 * keeps the peer's stored avatar and nickname for subclasses. Subclasses run the call through
 * answerCall, refuseCall and endCall, route audio with the speaker methods, and record how the
 * call ended as a local text message. onDestroy removes the listener, frees the ringtone and
 * restores normal audio.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.call.CallingStatus;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.EMNoActiveCallException;

import java.util.UUID;

public abstract class CallActivity<T extends ViewDataBinding> extends BaseDataBindingActivity<T> {

    private AudioManager mAudioManager;
    private EMCallStateChangeListener mCallStateListener;
    private SoundPool mSoundPool;

    private String toChatImageUrl;
    private String toChatNickName;
    protected String durationText;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | // 点亮屏幕
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | // 显示在锁屏显示窗口之上
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | // 解除锁屏
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        addCallStateChangeListener();
        playRingtone();
    }

    @Override
    protected void initData() {
        super.initData();
        // The peer is looked up in the local member store by the username extra; these two values
        // are what getToChatImageUrl and getToChatNickName return.
        Member member = MemberDataHelper.getInstance().quereMemberByName(getToChatUserName());
        toChatImageUrl = member.getAvatar();
        toChatNickName = member.getNickname();
    }

    protected boolean isComingCall() {
        return getIntent().getBooleanExtra("isComingCall", false);
    }

    protected String getToChatUserName() {
        return getIntent().getStringExtra("username");
    }

    /**
     * Nickname and avatar come straight from the Intent extras, and saveCallRecord stores these,
     * not the values read in initData.
     */
    protected String getNickName() {
        return getIntent().getStringExtra("nickname");
    }

    protected String getAvatar() {
        return getIntent().getStringExtra("avatar");
    }

    protected String getToChatImageUrl() {
        return toChatImageUrl;
    }

    protected String getToChatNickName() {
        return toChatNickName;
    }

    private void addCallStateChangeListener() {
        mCallStateListener = new EMCallStateChangeListener() {

            @Override
            public void onCallStateChanged(final CallState callState, final CallError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callStateChanged(callState, error);
                    }
                });
            }

        };
        EMClient.getInstance().callManager().addCallStateChangeListener(mCallStateListener);
    }

    protected void callStateChanged(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError error) {
        switch (callState) {
            case ACCEPTED:
                releaseRingtone();
                break;
            case NETWORK_UNSTABLE:
                OnlyToast.show(I18nPreference.getText("1951"));
                break;
            default:
                break;
        }
    }

    protected void refuseCall() {
        try {
            EMClient.getInstance().callManager().rejectCall();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    protected void answerCall() {
        try {
            EMClient.getInstance().callManager().answerCall();
        } catch (EMNoActiveCallException e) {
            e.printStackTrace();
        }
    }

    protected void endCall() {
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (EMNoActiveCallException e) {
            e.printStackTrace();
        }
        // finish runs even when no call is active, so this always closes the screen.
        finish();
    }

    private void playRingtone() {
        // For an incoming call the tone plays through the speaker; for an outgoing call it stays
        // on the earpiece.
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        // 是否是来电
        mAudioManager.setSpeakerphoneOn(isComingCall());

        // One stream on the ring stream. Playback can start only after loading finishes, so it
        // begins in the load listener instead of right after load.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        // 加载完成后播放
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // 回放指定的声音.
                if (status == 0) {
                    // Status 0 means the sample loaded; it then plays at 30% volume on both
                    // channels, with priority 1, looping forever (-1) at normal rate until the
                    // pool is released.
                    soundPool.play(sampleId, 0.3f, 0.3f, 1, -1, 1f);
                }
            }

        });
        // 加载指定的声音对应的音频资源，并返回SoundID
        mSoundPool.load(this, R.raw.call_ringtone, 1);
    }

    private void releaseRingtone() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    protected void openSpeakerOn() {
        // The mode switches to in-communication only when the speaker was off, whereas
        // closeSpeakerOn sets that mode every time.
        if (!mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    protected void closeSpeakerOn() {
        if (mAudioManager.isSpeakerphoneOn()) {
            mAudioManager.setSpeakerphoneOn(false);
        }
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * An empty override without super, so the back key cannot leave a call screen; it closes only
     * through endCall or another finish call.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCallStateListener != null) {
            EMClient.getInstance().callManager().removeCallStateChangeListener(mCallStateListener);
        }
        releaseRingtone();
        // Restores normal audio mode and unmutes the microphone so the call's audio settings do
        // not carry over after the screen closes.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setMicrophoneMute(false);
    }

    private void saveCallRecord(int callType, CallingStatus callingStatus) {
        EMMessage message;
        // An incoming call is stored as a message received from the peer, an outgoing one as a
        // message sent to the peer, so either way the record lands in the conversation with that
        // user.
        if (isComingCall()) {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.setFrom(getToChatUserName());
        } else {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.setTo(getToChatUserName());
        }
        // 语音、视频通话两种
        if (callType == 0) {
            message.setAttribute("is_voice_call", true);
        } else {
            message.setAttribute("is_video_call", true);
        }

        message.setAttribute("nickname", getNickName());
        message.setAttribute("avatar", getAvatar());

        // 通话状态
        EMTextMessageBody txtBody = new EMTextMessageBody(getCallingStatusText(callingStatus));
        message.addBody(txtBody);

        // A fresh random id keeps each saved record a separate message.
        message.setMsgId(UUID.randomUUID().toString());
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    protected void saveVoiceCallRecord(CallingStatus callingStatus) {
        saveCallRecord(0, callingStatus);
    }

    protected void saveVideoCallRecord(CallingStatus callingStatus) {
        saveCallRecord(1, callingStatus);
    }

    private String getCallingStatusText(CallingStatus callingStatus) {
        String text = "";
        switch (callingStatus) {
            case CANCELED:// 取消通话
                text = I18nPreference.getText("2206");
                break;
            case BECANCELED:// 被取消通话
                text = I18nPreference.getText("2207");
                break;
            case REFUSED:// 拒绝通话
                text = I18nPreference.getText("2208");
                break;
            case BEREFUSED:// 被拒绝通话
                text = I18nPreference.getText("2482");
                break;
            case HAND_UP:// 接听后挂断
                // Only a hung-up call appends durationText, which subclasses set; a text of 02:15
                // is added right after the localized prefix.
                text = I18nPreference.getText("2209") + durationText;
                break;
            default:
                break;
        }
        return text;
    }
}
