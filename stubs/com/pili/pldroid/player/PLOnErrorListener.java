// Stand-in for PLDroidPlayer's PLOnErrorListener (com.pili.pldroid.player).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    /** The source can't be opened. */
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
