/*
 * Covers the group screens reached from a group's chat. These include the member grid, renaming,
 * the icon's camera entry, the QR card, removing a member, a member leaving, @-mentions in the
 * chat, the owner deleting the group, and GroupInfoDetail's child-group lists. group builds groups
 * straight in server state. openInfo syncs, opens the group's chat and follows its right button to
 * GroupInfoActivity, so most tests start on that screen. Results are checked on the group objects
 * the tests hold and in the screens' views.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.ActivityGroupMaxCardBinding;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.talrirel.ui.im.group.GroupMemberListActivity;
import com.talrirel.ui.im.group.type.GroupOperation;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Group info from the group's chat: members, rename, QR card, members screen (remove), and a member leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * The owner is added to members first, then the others in the order given; maxNum is fixed at
     * 50.
     */
    private static State.Group group(State.User owner, State.User... others) {
        State.Group g = server.state.newGroup();
        g.name = "club" + g.id;
        g.ownerId = owner.id;
        g.maxNum = 50;
        g.members.add(owner.id);
        for (State.User o : others) {
            g.members.add(o.id);
        }
        return g;
    }

    /** The group's chat (as the group list opens it), then its title bar's right button. */
    private static Activity openInfo(State.Group g) throws Exception {
        // The sync runs before the chat opens. visible() attaches each window so clicks and layout
        // work on the built activities.
        ChatDataUtil.updateDataFromServer();
        Screens.settle(500);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 2).putExtra("userId", g.id)).setup().visible().get();
        Screens.settle(500);
        chat.findViewById(com.hyphenate.easeui.R.id.ease_right_layout).performClick();
        Intent toInfo = Screens.nextStarted(chat, 1000);
        assertEquals(GroupInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(GroupInfoActivity.class, toInfo).setup().visible().get();
        Screens.settle(800);
        return info;
    }

    @Test
    public void ownerSeesMembersRenamesAndShowsTheCard() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        State.Group g = group(ann, bob, cy);
        ImSession.signIn(server, ann);

        Activity info = openInfo(g);
        Screens.shot(info, "im-group-info");
        RecyclerView members = info.findViewById(R.id.rlMember);
        assertNotNull(ImHubTest.findText(members, bob.nickname));
        assertNotNull(ImHubTest.findText(members, cy.nickname));

        ((EditText) info.findViewById(R.id.et_userinfo_nickname)).setText("renamed" + g.id);
        // The rename is checked on g itself, the object newGroup returned.
        info.findViewById(R.id.title_bar_right_view).performClick();
        Screens.settle(800);
        assertEquals("renamed" + g.id, g.name);

        // The group icon's camera entry hands the camera a content uri it may write.
        info.findViewById(R.id.llUpdateGroupHead).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        // Only the scheme of EXTRA_OUTPUT is checked, so any uri that is not a content uri fails.
        assertEquals("content", ((Uri) Screens.nextStarted(info, 1000).getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());

        info.findViewById(R.id.qr_code_layout).performClick();
        Intent toCard = Screens.nextStarted(info, 1000);
        assertEquals(GroupMaxCardActivity.class.getName(), toCard.getComponent().getClassName());
        Activity card = Robolectric.buildActivity(GroupMaxCardActivity.class, toCard).setup().visible().get();
        Screens.settle(800);
        ActivityGroupMaxCardBinding b = DataBindingUtil.getBinding(((android.view.ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0));
        // The bound code is the server url, then /qrcode/GPG, the group id and .png; for url U and
        // id 7 that is U/qrcode/GPG7.png.
        assertEquals(server.url() + "/qrcode/GPG" + g.id + ".png", b.getGroupCode());
    }

    @Test
    public void ownerRemovesAMemberFromTheMembersScreen() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        State.Group g = group(ann, bob, cy);
        ImSession.signIn(server, ann);

        Activity info = openInfo(g);
        // The member grid's second tile (the owner's "remove") opens the members screen.
        RecyclerView grid = info.findViewById(R.id.rlMember);
        grid.getChildAt(1).findViewById(R.id.ivIcon).performClick();
        Intent toList = Screens.nextStarted(info, 1000);
        assertEquals(GroupMemberListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals(GroupOperation.REMOVE_MEMBERS, toList.getSerializableExtra("groupOperation"));

        Activity list = Robolectric.buildActivity(GroupMemberListActivity.class, toList).setup().visible().get();
        Screens.settle(800);
        Screens.shot(list, "im-group-members");
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        // Three rows, one for each member: Ann, Bob and Cy, with the owner included.
        assertEquals(3, rows.getAdapter().getItemCount());
        View bobName = ImHubTest.findText(rows, bob.nickname);
        View row = bobName;
        // Climbs from the name text up to the row that is a direct child of the recycler, so the
        // selector clicked is in Bob's own row.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.group_member_selector_iv).performClick();
        // The title's right icon applies the removal to the selected members.
        list.findViewById(R.id.base_title_right_iv).performClick();
        Screens.settle(1000);

        assertFalse(g.members.contains(bob.id));
        assertTrue(g.members.contains(cy.id));
        // The same list drops Bob's row, leaving Ann and Cy.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNull(ImHubTest.findText(rows, bob.nickname));
    }

    @Test
    public void memberLeavesTheGroup() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.Group g = group(ann, bob);
        // Bob, who is not the owner, signs in, so tvDelete leads to leaving the group.
        ImSession.signIn(server, bob);

        Activity info = openInfo(g);
        info.findViewById(R.id.tvDelete).performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The confirm is taken through BUTTON_NEGATIVE.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(800);

        assertFalse(g.members.contains(bob.id));
        // After a member leaves, the group itself stays on the server, unlike the owner's delete
        // in ownerDeletesTheGroupForAll.
        assertTrue(server.state.im.groups.containsKey(g.id));
    }
    @Test
    public void atInTheGroupChatPicksAMember() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.Group g = group(ann, bob);
        ImSession.signIn(server, ann);
        ChatDataUtil.updateDataFromServer();
        Screens.settle(500);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 2).putExtra("userId", g.id)).setup().visible().get();
        Screens.settle(500);

        EditText input = chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage);
        input.setText("hi ");
        input.setSelection(3);
        // "@" is inserted at the caret right after "hi " through the Editable, and the chat must
        // answer by starting the member picker for a result.
        input.getText().insert(3, "@");
        org.robolectric.shadows.ShadowActivity.IntentForResult toPick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectGroupMemberActivity.class.getName(), toPick.intent.getComponent().getClassName());
        assertEquals(g.id, toPick.intent.getStringExtra("GROUP_ID"));

        // The picker lists the others in the group (not oneself); Bob is chosen.
        Activity pick = Robolectric.buildActivity(SelectGroupMemberActivity.class, toPick.intent).setup().visible().get();
        Screens.settle(800);
        android.widget.ListView list = pick.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertTrue(pick.isFinishing());
        shadowOf(chat).receiveResult(toPick.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        Screens.settle(300);
        // The typed "@" stays and the pick appends the nickname and a space; a nickname Bob would
        // give "hi @Bob ".
        assertEquals("hi @" + bob.nickname + " ", input.getText().toString());
    }
    @Test
    public void ownerDeletesTheGroupForAll() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.Group g = group(ann, bob);
        ImSession.signIn(server, ann);

        Activity info = openInfo(g);
        info.findViewById(R.id.tvDelete).performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // For the owner the same confirm deletes the group on the server and then starts the group
        // list.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle(800);

        assertFalse(server.state.im.groups.containsKey(g.id));
        Intent next = Screens.nextStarted(info, 500);
        assertEquals(GroupListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void childGroupsReadTwiceKeepOneAddTile() {
        GroupInfoDetail detail = new GroupInfoDetail();
        detail.setChildGroup(new ArrayList<GroupInfo>());
        // getChildGroupTwo gets one entry of its own, separate from the empty list given to
        // setChildGroup.
        detail.getChildGroupTwo().add(new GroupInfo());
        // Each refresh of the child-group grid reads the list again.
        detail.getChildGroup();
        // After two reads getChildGroup holds two entries and getChildGroupTwo still holds one, so
        // a repeated read must not add again.
        assertEquals(2, detail.getChildGroup().size());
        assertEquals(1, detail.getChildGroupTwo().size());
    }
}
