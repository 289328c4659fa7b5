/*
 * Runs one voice call screen on top of CallActivity, using the same answer, hang-up, cancel and
 * refuse flow as the video screen, plus mute and hands-free toggles. Every SDK call state is
 * copied into the binding's callState before the switch handles it, so the layout can follow the
 * call's progress. An outgoing call is shown as CONNECTED before makeVoiceCall is issued. The
 * DISCONNECTED state uses the isAnswerd, isComingCall and isEndCallByMe flags to choose which call
 * record to save, then closes the activity.
 */
package com.caldazo.pay.android.controller.chat;

import android.os.SystemClock;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.call.CallingStatus;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityVoiceCallBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;

public class VoiceCallActivity extends CallActivity<ActivityVoiceCallBinding>{

    /**
     * Set by the hang-up, cancel and refuse buttons so that a plain disconnect skips the
     * remote-hang-up toast and the BECANCELED record.
     */
    private boolean isEndCallByMe;

    @Override
    protected void initData() {
        super.initData();
        mDataBinding.setToChatImageUrl(getToChatImageUrl());
        mDataBinding.setToChatNickName(getToChatNickName());

        boolean comingCall = isComingCall();
        mDataBinding.setIsComingCall(comingCall);

        if(!comingCall) {// Outgoing call
            // Puts the binding into CONNECTED for the caller before any SDK callback arrives.
            mDataBinding.setCallState(EMCallStateChangeListener.CallState.CONNECTED);
            voiceCall();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    /*
    Voice conversation
    */
    private void voiceCall(){

        try {
            // If dialing throws, the activity closes without a toast, unlike the video screen.
            EMClient.getInstance().callManager().makeVoiceCall(getToChatUserName());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void callStateChanged(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError callError) {
        super.callStateChanged(callState, callError);
        // Stored for every state, including the ones the switch below ignores.
        mDataBinding.setCallState(callState);
        switch (callState) {
            case CONNECTING: // Is connecting peer...
                break;
            case CONNECTED: // Has been connected with the peer
                break;
            case ACCEPTED: // After the call has been answered, remember the time here, and start chronograph
                mDataBinding.setIsAnswerd(true);
                //show timer
                mDataBinding.chronometer.setBase(SystemClock.elapsedRealtime());
                mDataBinding.chronometer.start();
                break;
            case NETWORK_UNSTABLE: // Network instability occurs when the call
                break;
            case NETWORK_NORMAL:
                break;
            // The answering side is marked answered here; the timer still waits for ACCEPTED.
            case ANSWERING:
                mDataBinding.setIsAnswerd(true);
                break;
            case DISCONNECTED: // Call has been disconnected
                // Only REJECTED saves a record (BEREFUSED) among the listed errors; the others
                // just show their localized toast before finish().
                switch (callError) {
                    case REJECTED:
                        OnlyToast.show(I18nPreference.getText("2243"));
                        saveVoiceCallRecord(CallingStatus.BEREFUSED); // The receiver proactively rejected the call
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
                    // An answered call saves HAND_UP with the chronometer text as its duration. An
                    // unanswered incoming call that the local user did not end is recorded as
                    // BECANCELED.
                    default:
                        if (mDataBinding.getIsAnswerd()) {//call is not disconnected abnormal
                            if(!isEndCallByMe){
                                OnlyToast.show(I18nPreference.getText("2249"));
                            }
                            durationText = mDataBinding.chronometer.getText().toString();
                            saveVoiceCallRecord(CallingStatus.HAND_UP);
                        } else {
                            if(mDataBinding.getIsComingCall() && !isEndCallByMe) {
                                saveVoiceCallRecord(CallingStatus.BECANCELED);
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

    @BindClick({R.id.call_answer_btn, R.id.call_wait_cancel_btn, R.id.call_hand_up_btn, R.id.call_refuse_btn,R.id.call_mute_btn,R.id.call_hands_free_btn})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.call_answer_btn: // Answer call;
                answerCall();
                break;
            case R.id.call_hand_up_btn:
                isEndCallByMe = true;
                endCall();
                break;
            case R.id.call_wait_cancel_btn:
                isEndCallByMe = true;
                saveVoiceCallRecord(CallingStatus.CANCELED);
                endCall();
                break;
            case R.id.call_refuse_btn:
                isEndCallByMe = true;
                refuseCall();
                saveVoiceCallRecord(CallingStatus.REFUSED);
                endCall();
                break;
            // Mute and hands-free only change local audio and never end the call.
            case R.id.call_mute_btn:
                dealMute();
                break;
            case R.id.call_hands_free_btn:
                dealHandsFree();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles from the current binding state: when muted, voice transfer resumes, otherwise it
     * pauses. The flag flips even if the call manager throws.
     */
    private void dealMute(){
        boolean isMute = mDataBinding.getIsMuteState();
        try {
            if(isMute){
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            }else{
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            }
        } catch (Exception e) {
        }
        mDataBinding.setIsMuteState(!isMute);
    }

    /**
     * Example: with hands-free off, openSpeakerOn is called and the flag becomes true; the next
     * tap calls closeSpeakerOn and sets it back to false.
     */
    private void dealHandsFree(){
        boolean isHandsFree = mDataBinding.getIsHandsFreeState();
        if(isHandsFree){
            closeSpeakerOn();
        }else{
            openSpeakerOn();
        }
        mDataBinding.setIsHandsFreeState(!mDataBinding.getIsHandsFreeState());
    }
}
