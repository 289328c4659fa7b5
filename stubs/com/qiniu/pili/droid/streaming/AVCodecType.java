// Stand-in for Qiniu PLDroidMediaStreaming's AVCodecType (com.qiniu.pili.droid.streaming): the encoders.
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC, SW_VIDEO_CODEC
}
