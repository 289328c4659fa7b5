/*
 * Signs a server user into both the app and the chat client. The token issued by the server is
 * committed to LoginPreference along with the user's id, account and nickname. The chat client
 * then logs out of any earlier account and logs in with the user's password. If an error has been
 * reported by the time login returns, the sign-in fails with an AssertionError.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Context;

import com.caldazo.pay.android.base.UserCenter;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;

/** Signs a server user into the app (its LoginPreference session) and into the chat client. */
final class ImSession {

    private ImSession() {
    }

    static void signIn(StandInServer server, State.User u) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("token", server.state.signIn(u))
                .putString("customerId", u.id)
                .putString("account", u.account)
                .putString("nickname", u.nickname)
                .commit();
        // Cleared only after the new preference values have been committed.
        UserCenter.shareInstance().setUserInfo(null);
        // A one-element array, so the anonymous callback can store the error message for the check
        // after login.
        final String[] error = {null};
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(u.account, u.password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                error[0] = message;
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
    }
}
