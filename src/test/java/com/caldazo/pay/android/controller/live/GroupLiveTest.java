/*
 * Covers three group-live cases. The first starts a group live with the intent that the group
 * chat's menu builds. It then signs in as a member, syncs the group into the local database, opens
 * the group chat and taps its floating LiveWindow to reach the room. The second ends a group live,
 * then checks that the group's list of lives shows it to a member and is refused to an outsider.
 * The third drags a LiveWindow in a bare frame and checks that it keeps the dragged offset after a
 * relayout. find searches a view tree for the mini player.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.core.live.LiveTagActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.core.live.view.LiveWindow;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.chat.GroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LiveState;
import server.State;
import testsupport.Screens;

/**
 * A group live: started with the intent the group chat's live menu builds (that menu is never
 * registered), then a member's group chat shows it in the floating mini player, whose tap opens the room.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLiveTest {

    /**
     * Runs after every test, so any live still on air is passed to closeLives.
     */
    @org.junit.After
    public void closeLives() throws Exception {
        LiveTestSupport.closeLives();
    }


    @Test
    public void aGroupLiveShowsInTheGroupChatsMiniPlayer() throws Exception {
        State st = LiveTestSupport.state();
        State.User member = LiveTestSupport.signIn("member");
        State.User anchor = LiveTestSupport.signIn("groupanchor");
        // The grant is groupLive, not nomalLive, matching the type extra sent below.
        st.live.grants(anchor.id).add("groupLive");
        State.Group group = st.newGroup();
        group.name = "band";
        group.ownerId = anchor.id;
        group.members.add(anchor.id);
        // The anchor and the member both belong to the group, so the member's chat can show the
        // live.
        group.members.add(member.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // ChatFragment.openLiveActivity's intent.
        Intent toSetting = new Intent(RuntimeEnvironment.getApplication(), LiveSettingActivity.class)
                .putExtra("type", "groupLive").putExtra("GROUP_ID", group.id);
        LiveSettingActivity setting = Robolectric.buildActivity(LiveSettingActivity.class, toSetting).setup().get();
        setting.findViewById(R.id.tag_tv).performClick();
        LiveTagActivity tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class).get();
        final RecyclerView tags = tagScreen.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(0).performClick();
        Screens.settle(100);
        ((EditText) setting.findViewById(R.id.title_et)).setText("Band practice");
        setting.findViewById(R.id.start_live_btn).performClick();
        LiveTestSupport.next(setting, LiveGoingOnActivity.class);
        LiveState.Room room = st.live.onAir(anchor.id);
        assertNotNull("the group live is not on air", room);
        assertEquals(group.id, room.groupId);
        // The server records this live with liveType 2.
        assertEquals(2, room.liveType);

        // The member opens the group chat as the group list does.
        LiveTestSupport.signInAs(member);
        ChatDataUtil.updateDataFromServer();
        // updateDataFromServer fills the local database asynchronously, and the group must be
        // there before the chat intent is built from it.
        LiveTestSupport.waitFor("the groups", () -> MemberDataHelper.getInstance().getGroupByAccount(group.id) != null);
        GroupInfo info = MemberDataHelper.getInstance().getGroupByAccount(group.id);
        // A bare Activity is only the context that toGroupChatLiveAtivity starts from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.toGroupChatLiveAtivity(list, info);
        Intent toChat = shadowOf(list).getNextStartedActivity();
        // visible() gives the chat a laid-out window, so the mini player's visibility can change.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().visible().get();
        final LiveWindow window = find(chat.findViewById(R.id.layout_list));
        assertNotNull("no mini player in the chat", window);
        final View playing = window.findViewById(R.id.pull_view);
        // The mini player counts as shown when the pull view's parent turns VISIBLE.
        LiveTestSupport.waitFor("the mini player", () -> ((View) playing.getParent()).getVisibility() == View.VISIBLE);
        Screens.shot(chat, "live-group-chat-window");

        // A tap (down and up in place) opens the room.
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Waits up to 2000 ms for the room screen to be started.
        Intent toRoom = Screens.nextStarted(chat, 2000);
        assertNotNull(toRoom);
        assertEquals(LiveWatchActivity.class.getName(), toRoom.getComponent().getClassName());
        // The room's id is carried under the liveId extra.
        assertEquals(room.id, toRoom.getStringExtra("liveId"));
    }

    @Test
    public void aGroupsEndedLivesAreListedForItsMembersOnly() throws Exception {
        State st = LiveTestSupport.state();
        State.User outsider = LiveTestSupport.signIn("outsider");
        State.User anchor = LiveTestSupport.signIn("replayanchor");
        State.Group group = st.newGroup();
        group.name = "choir";
        group.ownerId = anchor.id;
        // Only the anchor joins the group; the outsider is left out.
        group.members.add(anchor.id);
        st.live.grants(anchor.id).add("groupLive");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveSettingActivity setting = Robolectric.buildActivity(LiveSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveSettingActivity.class)
                        .putExtra("type", "groupLive").putExtra("GROUP_ID", group.id)).setup().get();
        setting.findViewById(R.id.tag_tv).performClick();
        LiveTagActivity tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class).get();
        final RecyclerView tags = tagScreen.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        Screens.settle(100);
        ((EditText) setting.findViewById(R.id.title_et)).setText("Choir night");
        setting.findViewById(R.id.start_live_btn).performClick();
        org.robolectric.android.controller.ActivityController<LiveGoingOnActivity> goingOn = LiveTestSupport.next(setting, LiveGoingOnActivity.class);
        LiveGoingOnActivity live = goingOn.get();
        LiveState.Room room = st.live.onAir(anchor.id);
        // The anchor closes the live (the last of the room menu, confirmed).
        LiveTestSupport.menu(live, 6);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(com.sollazo.beibei.R.id.dialog_easy_confirm).performClick();
        Screens.settle(100);
        // The room is checked as off air only after the going-on screen is torn down.
        goingOn.pause().stop().destroy();
        LiveTestSupport.waitFor("the live to end", () -> !room.onAir);

        // The group's lives, opened as the group info screen opens them.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WishmeLiveListActivity.openGroupWishmeLiveListActivity(from, group.id);
        Activity list = Robolectric.buildActivity(WishmeLiveListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        final RecyclerView lives = list.findViewById(R.id.recycler_view);
        // The ended live is the only item in the list.
        LiveTestSupport.waitFor("the group's lives", () -> lives.getAdapter().getItemCount() == 1);

        // Someone outside the group is refused.
        LiveTestSupport.signInAs(outsider);
        WishmeLiveListActivity.openGroupWishmeLiveListActivity(from, group.id);
        Activity refused = Robolectric.buildActivity(WishmeLiveListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        LiveTestSupport.waitFor("the refusal", () -> "not a member of this group".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) refused.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aDraggedMiniPlayerStaysWhereItIsLeft() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // A bare FrameLayout takes the place of the chat's list frame.
        FrameLayout listFrame = new FrameLayout(chat);
        chat.setContentView(listFrame);
        // Placed as the group chat places it: top right of the list's frame.
        LiveWindow window = new LiveWindow(chat);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right gravity puts the window at the top right, and the position is recorded as x and y.
        params.gravity = Gravity.RIGHT;
        window.setLayoutParams(params);
        listFrame.addView(window);
        Screens.settle(100);
        float x = window.getX();
        float y = window.getY();

        long t = SystemClock.uptimeMillis();
        // Down at (50,50), then move and up at (10,150), is a drag of −40 in x and +100 in y.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 150, 0));
        Screens.settle(100);
        // The new x must be x − 40, within half a pixel.
        assertEquals(x - 40, window.getX(), 0.5);
        // The status shows the player, and the frame lays its children out again.
        window.setStatus(LiveWindow.STATUS_PLAY);
        Screens.settle(100);
        assertEquals(x - 40, window.getX(), 0.5);
        assertEquals(y + 100, window.getY(), 0.5);
    }

    /**
     * Depth-first search of the view tree that returns the first LiveWindow it meets, or null if
     * there is none, so the caller's assertNotNull fails with its message.
     */
    private static LiveWindow find(View v) {
        if (v instanceof LiveWindow) return (LiveWindow) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LiveWindow w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
