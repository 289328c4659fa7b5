/*
 * Drives group creation from start to finish against a test server that is started once for the
 * class. Users and two-way friendships are written straight into the server state, Ann is signed
 * in, and contact sync fills the local friend store. The first test goes through the group list,
 * the friend chooser, the creation form and the chat launch. It does this by clicking views and
 * reading each intent that the previous screen started, then checks the server's group and a fresh
 * group list. The second test checks that a search in the chooser keeps earlier choices.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Groups: friends synced from the server are chosen for a new group, which opens its chat and is listed. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    /**
     * Both tests use this server and it is started only once, so state added by one test is still
     * there in the next; each test makes fresh users with a nextId suffix for that reason.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void groupCreatedFromChosenFriendsIsListed() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        // Friendship is written in both directions: Ann to each friend, and each friend to Ann.
        for (State.User f : new State.User[]{bob, cy}) {
            server.state.im.set(server.state.im.friends, ann.id).add(f.id);
            server.state.im.set(server.state.im.friends, f.id).add(ann.id);
        }
        ImSession.signIn(server, ann);

        // Contact sync, as the launch and the push receiver run it, fills the local friend store.
        ChatDataUtil.updateDataFromServer();
        Screens.settle(500);
        // Two members, Bob and Cy, because those are Ann's only friends on the server.
        assertEquals(2, MemberDataHelper.getInstance().queryAllMember().size());

        // The friends tab's first shortcut row opens the group list.
        Activity groups = Robolectric.buildActivity(GroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class)).setup().get();
        Screens.settle(300);
        groups.findViewById(R.id.title_bar_right_view).performClick();
        // The right view of the group list's title bar must start the friend chooser, and that
        // same intent is used to build the chooser screen.
        Intent toChoose = Screens.nextStarted(groups, 1000);
        assertEquals(ChooseFriendActivity.class.getName(), toChoose.getComponent().getClassName());

        Activity choose = Robolectric.buildActivity(ChooseFriendActivity.class, toChoose).setup().get();
        Screens.settle(300);
        ListView list = choose.findViewById(R.id.lv_friend);
        // One row for each synced friend; rows are checked by position, so the order of the two
        // does not matter here.
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.cbCheck).performClick();
        Screens.settle(100);
        list.getChildAt(1).findViewById(R.id.cbCheck).performClick();
        Screens.settle(100);
        choose.findViewById(R.id.title_bar_right_view).performClick();
        Intent toCreate = Screens.nextStarted(choose, 1000);
        assertEquals(CreateGroupActivity.class.getName(), toCreate.getComponent().getClassName());

        Activity create = Robolectric.buildActivity(CreateGroupActivity.class, toCreate).setup().get();
        // The avatar's camera entry hands the camera a content uri it may write.
        create.findViewById(R.id.iv_userinfo_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        // The camera intent carries its output Uri in EXTRA_OUTPUT, and that Uri must use the
        // content scheme rather than a file path.
        assertEquals("content", ((Uri) Screens.nextStarted(create, 1000).getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        ((EditText) create.findViewById(R.id.etGroupName)).setText("team");
        ((EditText) create.findViewById(R.id.etMaxNum)).setText("10");
        create.findViewById(R.id.btn_create).performClick();
        // Creating the group must open its chat; this step waits longer than the others because
        // creation goes through the server.
        Intent toChat = Screens.nextStarted(create, 3000);
        assertNotNull(toChat);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // chatType 2 marks a group chat here, and the userId extra carries the new group's id,
        // which is the key into the server's group map.
        assertEquals(2, toChat.getIntExtra("chatType", 0));
        State.Group g = server.state.im.groups.get(toChat.getStringExtra("userId"));
        assertEquals("team", g.name);
        // Ann, as the creator, is a member along with both chosen friends.
        assertTrue(g.members.contains(bob.id) && g.members.contains(cy.id) && g.members.contains(ann.id));

        // A new group list is built instead of reusing the first one, so it must show the server's
        // state after creation.
        Activity again = Robolectric.buildActivity(GroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class)).setup().get();
        Screens.settle(500);
        Screens.shot(again, "im-groups");
        // findText searches the list view's tree for a visible TextView that contains the group
        // name.
        assertNotNull(ImHubTest.findText(again.findViewById(R.id.list_view), "team"));
    }

    @Test
    public void friendsChosenBeforeASearchAreKept() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        for (State.User f : new State.User[]{bob, cy}) {
            server.state.im.set(server.state.im.friends, ann.id).add(f.id);
            server.state.im.set(server.state.im.friends, f.id).add(ann.id);
        }
        ImSession.signIn(server, ann);
        ChatDataUtil.updateDataFromServer();
        Screens.settle(500);

        // Bob is chosen, then a search for Cy hides him and Cy is chosen too.
        Activity choose = Robolectric.buildActivity(ChooseFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseFriendActivity.class)).setup().get();
        Screens.settle(300);
        ListView list = choose.findViewById(R.id.lv_friend);
        ((View) ImHubTest.findText(list, bob.nickname).getParent()).findViewById(R.id.cbCheck).performClick();
        Screens.settle(100);
        ((EditText) choose.findViewById(R.id.edit_message)).setText(cy.nickname);
        // Typing Cy's nickname into edit_message and tapping quest_img runs the search; after it
        // only Cy's row is shown.
        choose.findViewById(R.id.quest_img).performClick();
        Screens.settle(300);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.cbCheck).performClick();
        Screens.settle(100);
        choose.findViewById(R.id.title_bar_right_view).performClick();
        Intent toCreate = Screens.nextStarted(choose, 1000);
        assertNotNull(toCreate);
        // Two members: Bob, chosen before the search hid him, and Cy, chosen from the filtered
        // list.
        assertEquals(2, ((List<?>) toCreate.getSerializableExtra("GROUP_MEMBER")).size());
    }
}
