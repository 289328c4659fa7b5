/*
 * Checks gifts in the chat screen. One test pays a gift from Ann's gold through the chat's gift
 * dialog and follows it as a message into Bob's chat. The other feeds two special gifts to the
 * chat's gift view and waits for each to leave its container. The dialog's pages and gold balance
 * load separately, so the first test waits on both before choosing a gift. The server's balances
 * then show the transfer.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.type.LiveGiftCode;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.view.SpecialGiftView;
import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.message.ui.ChatGiftDialog;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseGiftRow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Collections;

import server.LiveState;
import server.StandInServer;
import server.State;
import testsupport.Screens;

/** A gift paid in gold from the chat's gift button reaches the friend as a gift message. */
@RunWith(RobolectricTestRunner.class)
public class GiftMessageTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void giftSentInTheChatIsPaidAndShownToTheFriend() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Ann starts with exactly 100 gold, so sending the 10-gold heart leaves the 90 checked
        // below.
        ann.balances.put(LiveState.GOLD, new BigDecimal(100));
        ImSession.signIn(server, ann);
        Member friend = new Member();
        friend.setMemberId(bob.id);
        friend.setAccount(bob.account);
        friend.setNickname("Bob G");
        // Bob is stored locally as a member, with a nickname, before the chat with him opens.
        MemberDataHelper.getInstance().insertMember(Collections.singletonList(friend));

        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_gift).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof ChatGiftDialog);
        // The wait needs more than one child on the first page, because the child at index 1 is
        // clicked below.
        LiveTestSupport.waitFor("the gifts", () -> firstPage(gifts) != null && firstPage(gifts).getChildCount() > 1);
        // The gold balance comes in its own answer; a gift is sent only against a known balance.
        LiveTestSupport.waitFor("the balance", () -> ((TextView) gifts.findViewById(R.id.tv_acc_count)).getText().toString().contains("100"));
        // The heart (10 gold), second on the first page.
        firstPage(gifts).getChildAt(1).performClick();
        gifts.findViewById(R.id.send_btn).performClick();
        // Bob's gold reaching 10 marks the payment as done; Ann's 100 minus 10 gives 90.
        LiveTestSupport.waitFor("the gift", () -> bob.balance(LiveState.GOLD).intValue() == 10);
        assertEquals(90, ann.balance(LiveState.GOLD).intValue());
        Screens.settle(200);
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        // A missing is_toast_gift attribute reads as false, which fails this check.
        assertTrue(sent.getBooleanAttribute("is_toast_gift", false));
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        ImSession.signIn(server, bob);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(ann.account).getLastMessage();
        // The null default makes a missing giftName attribute fail the equality rather than throw.
        assertEquals("Heart", received.getStringAttribute("giftName", null));
        Activity bobChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        // The row is found by type in Bob's view tree; null means the message did not render as a
        // gift row.
        EaseGiftRow row = VideoCallTest.find(bobChat.getWindow().getDecorView(), EaseGiftRow.class);
        assertNotNull(row);
    }

    @Test
    public void theCarAndLoveGiftsPlayAndEndInTheChat() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        ImSession.signIn(server, ann);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", "friend")).setup().get();
        Screens.settle(300);
        SpecialGiftView gifts = chat.findViewById(R.id.special_gift_view);
        ViewGroup container = gifts.findViewById(R.id.container);
        gifts.addGift(gift(LiveGiftCode.LAMBORGHINI));
        // addGift puts the car's view into the container at once, before any looper time passes.
        assertEquals(1, container.getChildCount());
        // The car enters in its first second and leaves in the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Screens.settle(300);
        assertEquals(0, container.getChildCount());
        // The love's one frame plays for a second.
        gifts.addGift(gift(LiveGiftCode.LOVE));
        assertEquals(1, container.getChildCount());
        // 1.5 s covers the love's one-second frame before the container must be empty again.
        Screens.settle(1500);
        assertEquals(0, container.getChildCount());
    }

    /**
     * Builds a message holding only a gift code, which is all addGift is given here.
     */
    private static LiveMessage gift(String code) {
        LiveMessage gift = new LiveMessage();
        gift.setGiftCode(code);
        return gift;
    }

    /**
     * Returns null while the pager has no pages, so the waitFor checks can run before the gifts
     * load.
     */
    private static RecyclerView firstPage(Dialog gifts) {
        ViewGroup pager = gifts.findViewById(R.id.view_pager);
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0);
    }
}
