package com.caldazo.pay.android.controller.message;

import com.hyphenate.chat.EMClient;

/**
 * Chat session helper: the user name the chat client signs in with, and whether it is signed in.
 */
public class MessageHelper {

    private static MessageHelper instance;

    private String currentUserName;

    public static synchronized MessageHelper getInstance() {
        if (instance == null) {
            instance = new MessageHelper();
        }
        return instance;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
