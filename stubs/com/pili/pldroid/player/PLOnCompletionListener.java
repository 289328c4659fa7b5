// Stand-in for PLDroidPlayer's PLOnCompletionListener (com.pili.pldroid.player).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
