// Stand-in for the Hyphenate IM SDK: the body of an image message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        this(imageFile.getAbsolutePath());
    }

    EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
