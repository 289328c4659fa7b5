// Stand-in for the Hyphenate IM SDK: the body of a message that carries any file.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        this(file.getAbsolutePath());
    }

    EMNormalFileMessageBody(String localUrl) {
        super(localUrl);
    }

    public long getFileSize() {
        return getLocalUrl() == null ? 0 : new File(getLocalUrl()).length();
    }
}
