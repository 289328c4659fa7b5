// Stand-in for Qiniu PLDroidMediaStreaming's AudioSourceCallback (com.qiniu.pili.droid.streaming).
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestampNs, boolean endOfStream);
}
