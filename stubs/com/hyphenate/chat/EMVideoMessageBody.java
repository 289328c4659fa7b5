// Stand-in for the Hyphenate IM SDK: the body of a video message; the duration is in seconds.
package com.hyphenate.chat;

import android.os.Parcel;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    void writeExtra(Parcel out) {
        out.writeString(localThumb);
        out.writeInt(duration);
    }
}
