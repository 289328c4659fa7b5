/*
 * Holds the one EaseUI object, which after init keeps the application context, owns the notifier
 * and hands out the settings provider. init registers a listener on the chat SDK's chat manager.
 * For each batch of received messages, the listener records @-mentions in EaseAtMessageHelper,
 * then passes each message to the notifier. The notifier asks this object back for its settings
 * and context; the context stays null until init, and until then the notifier stays silent.
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.List;

/**
 * The chat UI's one object: after init it hears every received message, marks @-mentions and lets
 * the notifier alert the user as the settings provider allows.
 */
public class EaseUI {
    /**
     * Created on first getInstance; the synchronized static method keeps two threads from creating
     * two.
     */
    private static EaseUI instance;

    private Context appContext;
    private EaseNotifier notifier;
    private EaseSettingsProvider settingsProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Call once, after EMClient.init. */
    public synchronized void init(Context context) {
        // A second call returns here, so the listener is registered only once and each message is
        // passed to the notifier once.
        if (appContext != null) {
            return;
        }
        // Keeps the application context, which outlives any Activity passed in; the passed context
        // is the fallback when it is null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Creates the notifier now, since the listener below reads the field directly rather than
        // through getNotifier.
        getNotifier();
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Mentions are parsed before any alert. The notifier's one-second gap usually
                // leaves a batch with a single alert.
                EaseAtMessageHelper.get().parseMessages(messages);
                for (EMMessage message : messages) {
                    notifier.onNewMsg(message);
                }
            }

            // Command, read, delivered and changed events are not used here.
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    public synchronized EaseNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EaseNotifier(this);
        }
        return notifier;
    }

    public Context getContext() {
        return appContext;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /** Without a provider every message may notify, with sound and vibration. */
    public EaseSettingsProvider getSettingsProvider() {
        // Installs an allow-all provider the first time none has been set; setSettingsProvider
        // replaces it.
        if (settingsProvider == null) {
            settingsProvider = new EaseSettingsProvider() {
                @Override
                public boolean isMsgNotifyAllowed(EMMessage message) {
                    return true;
                }

                @Override
                public boolean isMsgSoundAllowed(EMMessage message) {
                    return true;
                }

                @Override
                public boolean isMsgVibrateAllowed(EMMessage message) {
                    return true;
                }

                @Override
                public boolean isSpeakerOpened() {
                    return true;
                }
            };
        }
        return settingsProvider;
    }

    /**
     * What the user allows for a message: a notification at all, its sound, its vibration; and
     * whether voice plays on the speaker.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}
