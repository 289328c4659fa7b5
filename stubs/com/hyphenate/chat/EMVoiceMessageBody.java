// Stand-in for the Hyphenate IM SDK: the body of a voice message; the length is in seconds.
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        this(voiceFile.getAbsolutePath(), length);
    }

    EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    void writeExtra(Parcel out) {
        out.writeInt(length);
    }
}
