/*
 * Binds the activity_voice_call layout to the state of a call screen. Typed setters store the
 * peer's nickname, the incoming and answered flags, and the mute and hands-free flags;
 * executeBindings then pushes these into the nine views found through sViewsWithIds. Every setter
 * sets the same dirty bit and calls requestRebind, so any single change refreshes every view on
 * the next pass, not just the affected one. What shows on screen depends on two flags,
 * mIsComingCall and mIsAnswerd, and the caller must keep these in step with the call.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.caldazo.pay.android.R;

/**
 * Binding for activity_voice_call: the other side's name and, until answered, whether the call is incoming or outgoing; an incoming call not yet answered shows answer and refuse, an outgoing one cancel, an answered one hang up, mute and hands-free.
 */
public class ActivityVoiceCallBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so ids start at
        // 1. The constructor's casts must use the same numbers, e.g. tv_nick at 2 becomes tvNick.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chronometer, 1);
        sViewsWithIds.put(R.id.tv_nick, 2);
        sViewsWithIds.put(R.id.tv_call_state, 3);
        sViewsWithIds.put(R.id.call_answer_btn, 4);
        sViewsWithIds.put(R.id.call_refuse_btn, 5);
        sViewsWithIds.put(R.id.call_wait_cancel_btn, 6);
        sViewsWithIds.put(R.id.call_hand_up_btn, 7);
        sViewsWithIds.put(R.id.call_mute_btn, 8);
        sViewsWithIds.put(R.id.call_hands_free_btn, 9);
    }

    @NonNull
    public final android.widget.Chronometer chronometer;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvCallState;
    @NonNull
    public final android.widget.Button callAnswerBtn;
    @NonNull
    public final android.widget.Button callRefuseBtn;
    @NonNull
    public final android.widget.Button callWaitCancelBtn;
    @NonNull
    public final android.widget.Button callHandUpBtn;
    @NonNull
    public final android.widget.Button callMuteBtn;
    @NonNull
    public final android.widget.Button callHandsFreeBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private String mToChatImageUrl;
    @Nullable
    private String mToChatNickName;
    private boolean mIsComingCall;
    private boolean mIsAnswerd;
    private boolean mIsMuteState;
    private boolean mIsHandsFreeState;
    @Nullable
    private com.hyphenate.chat.EMCallStateChangeListener.CallState mCallState;
    /**
     * All bits set means the binding is pending from creation; invalidateAll narrows the flags to
     * bit 0, the only bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoiceCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus the nine mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chronometer = (android.widget.Chronometer) bindings[1];
        this.tvNick = (android.widget.TextView) bindings[2];
        this.tvCallState = (android.widget.TextView) bindings[3];
        this.callAnswerBtn = (android.widget.Button) bindings[4];
        this.callRefuseBtn = (android.widget.Button) bindings[5];
        this.callWaitCancelBtn = (android.widget.Button) bindings[6];
        this.callHandUpBtn = (android.widget.Button) bindings[7];
        this.callMuteBtn = (android.widget.Button) bindings[8];
        this.callHandsFreeBtn = (android.widget.Button) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters.
        return false;
    }

    public void setToChatImageUrl(@Nullable String toChatImageUrl) {
        this.mToChatImageUrl = toChatImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getToChatImageUrl() {
        return mToChatImageUrl;
    }

    /**
     * The field is written before the lock and read by executeBindings after it clears the flags.
     * A value set during a pass is still shown, because the bit is set again and another rebind is
     * requested.
     */
    public void setToChatNickName(@Nullable String toChatNickName) {
        this.mToChatNickName = toChatNickName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getToChatNickName() {
        return mToChatNickName;
    }

    public void setIsComingCall(boolean isComingCall) {
        this.mIsComingCall = isComingCall;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsComingCall() {
        return mIsComingCall;
    }

    /**
     * Once this is true, the answer, refuse and cancel buttons all hide, whatever mIsComingCall
     * holds.
     */
    public void setIsAnswerd(boolean isAnswerd) {
        this.mIsAnswerd = isAnswerd;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsAnswerd() {
        return mIsAnswerd;
    }

    /**
     * Only changes the selected state of callMuteBtn on the next pass; nothing here touches audio.
     */
    public void setIsMuteState(boolean isMuteState) {
        this.mIsMuteState = isMuteState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsMuteState() {
        return mIsMuteState;
    }

    public void setIsHandsFreeState(boolean isHandsFreeState) {
        this.mIsHandsFreeState = isHandsFreeState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsHandsFreeState() {
        return mIsHandsFreeState;
    }

    public void setCallState(@Nullable com.hyphenate.chat.EMCallStateChangeListener.CallState callState) {
        this.mCallState = callState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.hyphenate.chat.EMCallStateChangeListener.CallState getCallState() {
        return mCallState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before any view is written, so a setter called meanwhile sets the
            // bit again and gets a pass of its own.
            this.mDirtyFlags = 0;
        }
        // A null nickname clears the text.
        tvNick.setText(mToChatNickName);
        // As the video call's binding: "Incoming call" or "Calling..." until answered, then the timer.
        tvCallState.setText(com.caldazo.pay.android.preference.I18nPreference.getText(mIsComingCall ? "1707" : "1789"));
        // The status text is still rewritten after the call is answered and is only hidden, so it
        // holds the right text if it is shown again.
        tvCallState.setVisibility(mIsAnswerd ? View.GONE : View.VISIBLE);
        // Exactly one of the status text and the chronometer is visible at a time. This changes
        // only the chronometer's visibility; nothing in this class starts or stops it.
        chronometer.setVisibility(mIsAnswerd ? View.VISIBLE : View.GONE);
        // The cancel label is set on every pass through TextViewBindAdapter with a fixed key,
        // whatever the state.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(callWaitCancelBtn, "1447");
        // The three button groups never overlap and together cover every case: incoming and not
        // answered shows answer and refuse, outgoing and not answered shows cancel, and answered
        // shows hang up, mute and hands-free. For example, incoming=true and answered=false gives
        // ringing=true; the cancel condition is then false and the answered group is hidden.
        boolean ringing = mIsComingCall && !mIsAnswerd;
        callAnswerBtn.setVisibility(ringing ? View.VISIBLE : View.GONE);
        callRefuseBtn.setVisibility(ringing ? View.VISIBLE : View.GONE);
        callWaitCancelBtn.setVisibility(!mIsComingCall && !mIsAnswerd ? View.VISIBLE : View.GONE);
        callHandUpBtn.setVisibility(mIsAnswerd ? View.VISIBLE : View.GONE);
        callMuteBtn.setVisibility(mIsAnswerd ? View.VISIBLE : View.GONE);
        callHandsFreeBtn.setVisibility(mIsAnswerd ? View.VISIBLE : View.GONE);
        // The selected state follows the flags even while these buttons are hidden, so they
        // already match when the call is answered.
        callMuteBtn.setSelected(mIsMuteState);
        callHandsFreeBtn.setSelected(mIsHandsFreeState);
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVoiceCallBinding>inflate(inflater, R.layout.activity_voice_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_voice_call, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVoiceCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVoiceCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; any other view throws here and its tag is
        // shown in the message.
        if (!"layout/activity_voice_call_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVoiceCallBinding(bindingComponent, view);
    }
}
