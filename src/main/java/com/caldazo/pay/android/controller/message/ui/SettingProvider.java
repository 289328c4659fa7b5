/*
 * Stores per-account chat settings in the private "chat_setting" preferences and answers the chat
 * UI's notification questions from them. An account in the silence set gets no notification, sound
 * or vibration for its messages. The top set is kept in the same way and read by callers through
 * containseTop. Both the preferences and the editor are static and are created when the class
 * loads, so the application instance must already exist by then.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldazo.pay.android.base.GPApplication;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import java.util.HashSet;
import java.util.Set;

/**
 * 聊天界面设置功能
 */
public class SettingProvider implements EaseUI.EaseSettingsProvider {

    private static SharedPreferences      mSharedPreferences = GPApplication.shareInstance().getSharedPreferences("chat_setting", Context.MODE_PRIVATE);
    /**
     * One shared editor serves every write; each helper puts its set and commits at once.
     */
    private static SharedPreferences.Editor editor           = mSharedPreferences.edit();

    public static final String KEY_SILENCE_ACCOUNT = "KEY_SILENCE_ACCOUNT";
    public static final String KEY_TOP_ACCOUNT     = "KEY_TOP_ACCOUNT";


    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {

        if (message == null) {
            return false;
        }
        // A message carrying the attribute em_ignore_notification set to true is never notified,
        // whatever the silence set says.
        boolean ignoreNot = message.getBooleanAttribute("em_ignore_notification", false);
        if (ignoreNot) {
            return false;
        }
        String account;
        // Group and chat room messages are silenced by their target (the group or room id);
        // one-to-one messages are silenced by their sender.
        if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
            account = message.getTo();
        } else {
            account = message.getFrom();
        }
        return !containseAccount(account);


    }

    @Override
    public boolean isMsgSoundAllowed(EMMessage message) {
        // Sound and vibration follow the notification decision exactly, so silencing an account
        // mutes all three.
        return isMsgNotifyAllowed(message);
    }

    @Override
    public boolean isMsgVibrateAllowed(EMMessage message) {
        return isMsgNotifyAllowed(message);
    }

    @Override
    public boolean isSpeakerOpened() {
        // Always true, whatever the settings.
        return true;
    }


    public static void addSilence(String account) {
        // copy: the set returned by getStringSet must not be modified
        Set<String> setAccounts = new HashSet<String>(mSharedPreferences.getStringSet(KEY_SILENCE_ACCOUNT, new HashSet<String>()));
        setAccounts.add(account);
        editor.putStringSet(KEY_SILENCE_ACCOUNT, setAccounts);
        // commit writes synchronously, and its success result is not checked. Adding an account
        // already present leaves the set unchanged.
        editor.commit();
    }

    public static void removeSilence(String account) {
        // Copied before removing for the same reason as in addSilence. Removing an absent account
        // still rewrites the unchanged set.
        Set<String> setAccounts = new HashSet<String>(mSharedPreferences.getStringSet(KEY_SILENCE_ACCOUNT, new HashSet<String>()));
        setAccounts.remove(account);
        editor.putStringSet(KEY_SILENCE_ACCOUNT, setAccounts);
        editor.commit();
    }

    public static boolean containseAccount(String account) {
        // Only read here, so the stored set is used directly without a copy. An empty default
        // means nothing is silenced until addSilence runs.
        Set<String> setAccounts = mSharedPreferences.getStringSet(KEY_SILENCE_ACCOUNT, new HashSet<String>());
        return setAccounts.contains(account);
    }


    public static void addTop(String account) {
        // Same copy-then-commit pattern as the silence set, applied to a separate key.
        Set<String> setAccounts = new HashSet<String>(mSharedPreferences.getStringSet(KEY_TOP_ACCOUNT, new HashSet<String>()));
        setAccounts.add(account);
        editor.putStringSet(KEY_TOP_ACCOUNT, setAccounts);
        editor.commit();
    }

    public static void removeTop(String account) {
        Set<String> setAccounts = new HashSet<String>(mSharedPreferences.getStringSet(KEY_TOP_ACCOUNT, new HashSet<String>()));
        setAccounts.remove(account);
        editor.putStringSet(KEY_TOP_ACCOUNT, setAccounts);
        editor.commit();
    }

    public static boolean containseTop(String account) {
        // Answers false for any account until addTop stores it.
        Set<String> setAccounts = mSharedPreferences.getStringSet(KEY_TOP_ACCOUNT, new HashSet<String>());
        return setAccounts.contains(account);
    }
}
