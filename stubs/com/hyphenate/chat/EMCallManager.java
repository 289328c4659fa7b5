// Stand-in for the Hyphenate IM SDK: voice and video calls (a device: plain). It keeps the call's state and tells the listeners; no sound or picture moves.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.EMNoActiveCallException;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    /** The peer of the call under way, or null. */
    private String peer;
    private boolean video;
    private boolean incoming;
    private boolean accepted;

    EMCallManager() {
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    private void notify(CallState state, CallError error) {
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, error);
        }
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        makeCall(username, false);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        makeCall(username, true);
    }

    /** Calls the peer: CONNECTING, then CONNECTED while it rings there. */
    private void makeCall(String username, boolean video) throws HyphenateException {
        EMClient.getInstance().requireUser();
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "empty user name");
        }
        if (peer != null) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "a call is under way");
        }
        start(username, video, false);
        notify(CallState.CONNECTING, CallError.ERROR_NONE);
        notify(CallState.CONNECTED, CallError.ERROR_NONE);
    }

    private void start(String username, boolean video, boolean incoming) {
        peer = username;
        this.video = video;
        this.incoming = incoming;
        accepted = false;
    }

    /** For a transport: a call from username rings here; it is answered or rejected with answerCall / rejectCall. */
    void ringing(String username, boolean video) {
        if (peer == null) {
            start(username, video, true);
            notify(CallState.CONNECTED, CallError.ERROR_NONE);
        }
    }

    /** For a transport: the peer answered (ACCEPTED) or ended the call (DISCONNECTED with its reason). */
    void peerChanged(CallState state, CallError error) {
        if (peer == null) {
            return;
        }
        if (state == CallState.ACCEPTED) {
            accepted = true;
        } else if (state == CallState.DISCONNECTED) {
            peer = null;
        }
        notify(state, error);
    }

    /** Answers the call that rings here: ANSWERING, then ACCEPTED. */
    public void answerCall() throws EMNoActiveCallException {
        if (peer == null || !incoming || accepted) {
            throw new EMNoActiveCallException("no call to answer");
        }
        notify(CallState.ANSWERING, CallError.ERROR_NONE);
        accepted = true;
        notify(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    public void rejectCall() throws EMNoActiveCallException {
        if (peer == null || !incoming || accepted) {
            throw new EMNoActiveCallException("no call to reject");
        }
        hangUp();
    }

    public void endCall() throws EMNoActiveCallException {
        if (peer == null) {
            throw new EMNoActiveCallException("no call to end");
        }
        hangUp();
    }

    private void hangUp() {
        peer = null;
        notify(CallState.DISCONNECTED, CallError.ERROR_NONE);
    }

    void hangUpOnLogout() {
        if (peer != null) {
            hangUp();
        }
    }

    private void requireCall() throws HyphenateException {
        if (peer == null) {
            throw new EMNoActiveCallException("no call under way");
        }
    }

    private void requireVideoCall() throws HyphenateException {
        requireCall();
        if (!video) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "not a video call");
        }
    }

    // No sound or picture moves, so pausing and resuming only check that there is such a call,
    // and the camera and the views are left alone.

    public void pauseVoiceTransfer() throws HyphenateException {
        requireCall();
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        requireCall();
    }

    public void pauseVideoTransfer() throws HyphenateException {
        requireVideoCall();
    }

    public void resumeVideoTransfer() throws HyphenateException {
        requireVideoCall();
    }

    public void switchCamera() {
    }

    public void setSurfaceView(EMLocalSurfaceView local, EMOppositeSurfaceView opposite) {
    }
}
