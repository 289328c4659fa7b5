// Stand-in for the Hyphenate IM SDK: the content of a message; each kind of message has its subclass.
package com.hyphenate.chat;

import android.os.Parcel;

public abstract class EMMessageBody {
    /** Writes the fields that readBody reads back for the same message type. */
    abstract void writeTo(Parcel out);

    static EMMessageBody readBody(EMMessage.Type type, Parcel in) {
        switch (type) {
            case TXT:
                return new EMTextMessageBody(in.readString());
            case LOCATION:
                return new EMLocationMessageBody(in.readString(), in.readDouble(), in.readDouble());
            case CMD:
                return new EMCmdMessageBody(in.readString());
            default:
                EMFileMessageBody body;
                String localUrl = in.readString();
                if (type == EMMessage.Type.IMAGE) {
                    body = new EMImageMessageBody(localUrl);
                } else if (type == EMMessage.Type.VOICE) {
                    body = new EMVoiceMessageBody(localUrl, in.readInt());
                } else if (type == EMMessage.Type.VIDEO) {
                    body = new EMVideoMessageBody(localUrl, in.readString(), in.readInt());
                } else {
                    body = new EMNormalFileMessageBody(localUrl);
                }
                body.setRemoteUrl(in.readString());
                return body;
        }
    }
}
