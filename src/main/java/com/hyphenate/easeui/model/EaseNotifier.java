/*
 * Handles one received message at a time. It returns early when there is no context or the message
 * may not notify, and drops alerts within a second of the last one. Otherwise it vibrates and
 * plays the default notification sound, each as the settings permit.
 */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

/**
 * Alerts the user to a received message by sound and vibration, as the settings provider allows.
 * The sound is off while a chat screen is in front (setPlaySound(false)).
 */
public class EaseNotifier {
    /** Alerts closer together than this are dropped. */
    private static final long MIN_INTERVAL = 1000;

    private final EaseUI easeUI;
    private boolean playSound = true;
    /**
     * Starts at 0, so the first alert passes the gap check.
     */
    private long lastNotifyTime;

    public EaseNotifier(EaseUI easeUI) {
        this.easeUI = easeUI;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = easeUI.getSettingsProvider();
        Context context = easeUI.getContext();
        if (context == null || !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: an alert at 10000 ms and a message at 10600 gives 600, under 1000. That message
        // is dropped without moving lastNotifyTime, so a message at 11000 alerts again.
        if (now - lastNotifyTime < MIN_INTERVAL) {
            return;
        }
        lastNotifyTime = now;
        if (settings.isMsgVibrateAllowed(message)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Pattern: wait 0 ms, vibrate 180, pause 80, vibrate 120; the -1 plays it once
                // without repeating.
                vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
            }
        }
        // Vibration above ignores playSound; only the sound is muted by it.
        if (playSound && settings.isMsgSoundAllowed(message)) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
