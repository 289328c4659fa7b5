/*
 * Tests live location sharing between Ann and Bob, with each device's position set through
 * Robolectric's location manager shadow. Helpers run the shared steps in order. startSharing makes
 * the two friends, signs Ann in, places her and starts sharing from the location menu.
 * tapShareAsBob switches the session to Bob and taps the share message, and endShare ends the
 * share and confirms. One chat client serves both users, so each chat screen is paused before the
 * other user signs in and resumed after its own user signs in again.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Live location sharing in a 1:1 chat: the channel is a group on the chat server that both join. */
@RunWith(RobolectricTestRunner.class)
public class LocationShareTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** The device's last known place (the AMap stand-in asks the platform's location manager). */
    private static void locatedAt(double lat, double lng) {
        // Turns on the GPS provider and sets its last known fix, stamped with the current time.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Opens ChatActivity on the one-to-one chat with the friend's account and makes it visible, so
     * its views are laid out.
     */
    private static ActivityController<ChatActivity> chatWith(State.User friend) throws InterruptedException {
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", friend.account)).setup().visible();
        Screens.settle(300);
        return c;
    }

    private static Fragment shown(ChatActivity chat) {
        // The fragment currently in the chat's container, which is a LocationShareFragment while a
        // share is shown.
        return chat.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Ann starts sharing from the chat's location menu; the friends are set up, Ann is signed in. */
    private static ActivityController<ChatActivity> startSharing(State.User ann, State.User bob) throws Exception {
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        ImSession.signIn(server, ann);
        // Ann is placed at 22.5431, 114.0579; Bob is later placed 0.01 degrees further north and
        // east, so their pins differ.
        locatedAt(22.5431, 114.0579);
        ActivityController<ChatActivity> annChat = chatWith(bob);
        VideoCallTest.tapMenu(annChat.get(), 2); // MoreMenu.LOCATION
        // Picks the second item in the location menu's dialog, which starts the live share.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Screens.settle(300);
        return annChat;
    }

    /** Bob's chat with Ann after his client pulled; taps the share message's bubble. */
    private static ActivityController<ChatActivity> tapShareAsBob(State.User ann, State.User bob) throws Exception {
        ImSession.signIn(server, bob);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityController<ChatActivity> bobChat = chatWith(ann);
        // The share message's text is looked up by key 2700 with the given default, and the bubble
        // is found from it by climbing up to the ease_bubble view.
        View bubble = ImHubTest.findText(bobChat.get().getWindow().getDecorView(), I18nPreference.getText("2700", "我发起了位置共享"));
        assertNotNull(bubble);
        while (bubble.getId() != com.hyphenate.easeui.R.id.ease_bubble) {
            bubble = (View) bubble.getParent();
        }
        bubble.performClick();
        Screens.settle(300);
        return bobChat;
    }

    /** The share screen's end button, confirmed. */
    private static void endShare(View share) throws InterruptedException {
        share.findViewById(R.id.ib_over).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(300);
    }

    @Test
    public void friendJoinsTheShareAndTheSharerSeesHisPlace() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ActivityController<ChatActivity> annChat = startSharing(ann, bob);
        assertTrue(shown(annChat.get()) instanceof LocationShareFragment);
        // The channel of the share is the chat group that Ann owns; get() fails the test if no
        // such group was made.
        State.ChatGroup group = server.state.im.chatGroups.values().stream()
                .filter(g -> g.owner.equals(ann.account)).findFirst().get();
        // Ann's screen is paused before Bob signs in on the same chat client.
        annChat.pause();

        // Bob, elsewhere, taps the share message in his chat with Ann and joins.
        locatedAt(22.5531, 114.0679);
        ActivityController<ChatActivity> bobChat = tapShareAsBob(ann, bob);
        assertTrue(shown(bobChat.get()) instanceof LocationShareFragment);
        // Two members once Bob has joined: Ann and Bob.
        assertEquals(2, group.members.size());
        assertTrue(group.members.contains(bob.account));
        bobChat.pause();

        // Back on Ann's device: Bob is listed and pinned where he is.
        ImSession.signIn(server, ann);
        annChat.resume();
        // Runs main-looper tasks queued within 1.5 s, so Ann's client sees Bob's join and his
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.settle(200);
        View share = shown(annChat.get()).getView();
        // The tip starts with the number of people sharing, which is two here.
        assertTrue(((TextView) share.findViewById(R.id.tv_tip)).getText().toString().startsWith("2"));
        @SuppressWarnings("unchecked")
        DataBindingRecyclerAdapter<Member> users = (DataBindingRecyclerAdapter<Member>)
                ((RecyclerView) share.findViewById(R.id.rv_user)).getAdapter();
        // Index 1 must be Bob; the first entry is not checked.
        assertEquals(bob.account, users.getData().get(1).getAccount());
        boolean pinned = false;
        for (Marker m : ((MapView) share.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            // Any marker within 1e-6 degrees of Bob's latitude counts as his pin.
            pinned |= Math.abs(m.getPosition().latitude - 22.5531) < 1e-6;
        }
        assertTrue(pinned);
        Screens.shot(annChat.get(), "im-location-share");

        // Ann ends the share: the group is gone, and Bob's share screen closes with a notice.
        endShare(share);
        // Ending the share removes the group from the server.
        assertNull(server.state.im.chatGroups.get(group.id));
        assertTrue(!(shown(annChat.get()) instanceof LocationShareFragment));
        annChat.pause();
        ImSession.signIn(server, bob);
        bobChat.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Screens.settle(200);
        assertTrue(!(shown(bobChat.get()) instanceof LocationShareFragment));
        // Bob's share screen closes and a toast with the text for key 2701 is shown.
        assertEquals(I18nPreference.getText("2701", "位置分享已结束"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareThatHasEndedCannotBeJoined() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ActivityController<ChatActivity> annChat = startSharing(ann, bob);
        // The share ends before Bob ever taps it.
        endShare(shown(annChat.get()).getView());
        annChat.pause();

        ActivityController<ChatActivity> bobChat = tapShareAsBob(ann, bob);
        assertTrue(!(shown(bobChat.get()) instanceof LocationShareFragment));
        // Tapping the message of a share that has ended shows the 2701 notice and no share screen.
        assertEquals(I18nPreference.getText("2701", "位置分享已结束"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFixIsNotDrawnAsAPlace() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        ImSession.signIn(server, ann);
        // Location is off, so the locator answers with an error and no place.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Every provider is turned off, not only GPS, so no fix can be found.
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(provider, false);
        }
        ActivityController<ChatActivity> annChat = chatWith(bob);
        VideoCallTest.tapMenu(annChat.get(), 2); // MoreMenu.LOCATION
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Screens.settle(300);
        View share = shown(annChat.get()).getView();
        assertNotNull(share);
        // No marker is drawn when the fix fails.
        assertTrue(((MapView) share.findViewById(R.id.map)).getMap().getMapScreenMarkers().isEmpty());
    }
}
