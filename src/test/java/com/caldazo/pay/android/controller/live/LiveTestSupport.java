package com.caldazo.pay.android.controller.live;

import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;

import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.LoginPreference;

import com.sollazo.beibei.ui.live.LiveMainActivity;
import com.sollazo.beibei.ui.main.MainActivity;

import branch.gopay.ui.GopayLaunchUI;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.security.Security;
import java.util.concurrent.Callable;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import server.State;
import testsupport.Screens;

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
        return signInAs(u);
    }

    /** Signs the app in as the given user of the server (its session, and the IM client). */
    public static State.User signInAs(State.User u) {
        State st = state();
        UserInfo info = new UserInfo();
        info.token = st.signIn(u);
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = u.id;
        info.memberInfo.account = u.account;
        info.memberInfo.nickname = u.nickname;
        LoginPreference.saveInfo(info);
        // The IM sign-in that the login screen does.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(u.account, u.password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return u;
    }

    /** Gives the user a pay password, on the server and in the app's session (as setting it leaves them). */
    public static void payPassword(State.User u, String password) {
        u.payPassword = password;
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", android.content.Context.MODE_PRIVATE)
                .edit().putString("payPassword", password).commit();
    }

    /** The program's start: the launcher loads the text pack, opens the main screen, whose Live entry opens the hub. */
    public static LiveMainActivity openHub() throws Exception {
        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Intent home = Screens.nextStarted(launch, 10000);
        assertNotNull(home);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Screens.settle(300);
        main.findViewById(com.sollazo.beibei.R.id.go_pay_home_live).performClick();
        Intent next = Screens.nextStarted(main, 3000);
        assertNotNull(next);
        assertEquals(LiveMainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LiveMainActivity.class, next).setup().visible().get();
    }

    /** Builds and shows the activity that the given one started last, checking its class. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
        Intent intent = Screens.nextStarted(from, 5000);
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return opened(Robolectric.buildActivity(type, intent).setup().visible());
    }

    private static final java.util.List<ActivityController<?>> LIVES = new java.util.ArrayList<>();

    /** Keeps a broadcasting screen to close after the test: its heartbeat would outlive the test. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> screen) {
        if (screen.get() instanceof LiveGoingOnActivity) LIVES.add(screen);
        return screen;
    }

    /**
     * Stops the heartbeat of the broadcasting screens a test opened (for its @After), as their
     * onDestroy does; the screens' own lifecycle can't be run to the end once their dialogs' hosts
     * are gone.
     */
    public static void closeLives() throws Exception {
        java.lang.reflect.Field heartbeat = LiveGoingOnActivity.class.getDeclaredField("mSubscription");
        heartbeat.setAccessible(true);
        for (ActivityController<?> screen : LIVES) {
            rx.Subscription beat = (rx.Subscription) heartbeat.get(screen.get());
            if (beat != null) beat.unsubscribe();
        }
        LIVES.clear();
    }

    /** Opens a room as the lists do (LiveWatchActivity.openLiveWatchActivity). */
    public static ActivityController<LiveWatchActivity> watch(String liveId) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        LiveWatchActivity.openLiveWatchActivity(list, liveId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(LiveWatchActivity.class, intent).setup().visible();
    }

    /** Clicks the room menu's entry at the given place. */
    public static void menu(Activity room, int index) throws Exception {
        final RecyclerView menu = room.findViewById(R.id.live_bottom_menu);
        waitFor("the room's menu", () -> menu.getChildCount() == 7);
        menu.getChildAt(index).findViewById(R.id.live_menu_icon).performClick();
        Screens.settle(100);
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
