package com.caldazo.pay.android.controller.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.LoginPreference;

import java.security.Security;
import java.util.concurrent.Callable;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import server.StandInServer;
import server.State;

/** What the live tests share: the server stand-in, a signed-in user, waiting on the main looper. */
public final class LiveTestSupport {

    private LiveTestSupport() {
    }

    public static State state() {
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        return StandInServer.start().state;
    }

    /** A new user of the server, signed in on the app as the login screen leaves it. */
    public static State.User signIn(String account) {
        State st = state();
        State.User u = st.addUser(account + "-" + System.nanoTime(), "secret1");
        u.nickname = account;
        UserInfo info = new UserInfo();
        info.token = st.signIn(u);
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = u.id;
        info.memberInfo.account = u.account;
        info.memberInfo.nickname = u.nickname;
        LoginPreference.saveInfo(info);
        return u;
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
