package testsupport;

import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.LoginPreference;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;
import server.State;

/** A user with a session on the server, kept by the app as its login screen keeps one. */
public final class Session {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private Session() {
    }

    /** A new account signed in on the server, its answer saved in the app's login preferences. */
    public static State.User signedIn(String name) {
        State st = StandInServer.start().state;
        State.User u = st.addUser(name + NEXT.incrementAndGet(), "secret1");
        UserInfo info = new UserInfo();
        info.token = st.signIn(u);
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = u.id;
        info.memberInfo.account = u.account;
        info.memberInfo.nickname = u.nickname;
        LoginPreference.saveInfo(info);
        return u;
    }

    /** A new process: UserCenter holds nobody until it reads the preferences again. */
    public static void restart() throws Exception {
        Field f = UserCenter.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }
}
