// Stand-in for the Hyphenate IM SDK: call state events, registered with EMCallManager.addCallStateChangeListener.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {

    enum CallState {IDLE, CONNECTING, CONNECTED, ANSWERING, ACCEPTED, DISCONNECTED, NETWORK_UNSTABLE, NETWORK_NORMAL}

    enum CallError {
        ERROR_NONE, REJECTED, ERROR_BUSY, ERROR_NORESPONSE, ERROR_TRANSPORT, ERROR_UNAVAILABLE,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
