// Stand-in for Qiniu PLDroidMediaStreaming's StreamingState (com.qiniu.pili.droid.streaming).
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    READY, STREAMING, SHUTDOWN
}
