// Stand-in for the Hyphenate IM SDK: the body of a message that carries a file (image, voice, video, any file).
package com.hyphenate.chat;

import android.os.Parcel;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    private String localUrl;
    private String remoteUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    /** Where the receiver fetches the file; set once the file has been sent. */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return localUrl == null ? null : new File(localUrl).getName();
    }

    @Override
    void writeTo(Parcel out) {
        out.writeString(localUrl);
        writeExtra(out);
        out.writeString(remoteUrl);
    }

    /** The fields of a subclass, between the local and the remote url. */
    void writeExtra(Parcel out) {
    }
}
