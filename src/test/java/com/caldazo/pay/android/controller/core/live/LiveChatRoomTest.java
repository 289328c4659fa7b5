/*
 * Exercises LiveChatRoomPresenter and LiveMessageUtils without any broadcast. A signed-in user
 * joins room-1, and a recording callback installed on LiveMessageUtils collects what the listeners
 * turn IM messages into. Text and gift sends come back through the callback before the send call
 * returns, so the assertions need no waiting or looper idling. The callback is held statically by
 * LiveMessageUtils, so signOut clears it and logs the IM client out, keeping each test's lists
 * limited to its own messages.
 */
package com.caldazo.pay.android.controller.core.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caldazo.pay.android.api.resp.live.LiveCustomer;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.controller.core.live.presenter.LiveChatRoomPresenter;
import com.caldazo.pay.android.controller.core.live.type.LiveControlType;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.type.LiveMessageType;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** The chat-room listeners of a live room: what a room's IM messages become on the overlay. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRoomTest {

    /**
     * Filled only by the callback: plain messages, combo gifts and the accounts reported as
     * leaving.
     */
    private final List<LiveMessage> messages = new ArrayList<>();
    private final List<LiveMessage> combGifts = new ArrayList<>();
    private final List<String> left = new ArrayList<>();
    private LiveChatRoomPresenter presenter;
    private String userId;

    @Before
    public void signIn() {
        // A user of the server stand-in, signed in on the app and on the IM client.
        State.User u = LiveTestSupport.signIn("Ann");
        userId = u.id;
        // Installed before join so that the presenter's listeners report into the lists. Callbacks
        // the tests do not check are left empty.
        LiveMessageUtils.setLiveChatRoomCallback(new LiveChatRoomPresenter.LiveChatRoomCallback() {
            @Override
            public void onEnter(List<LiveCustomer> customers) {
            }

            @Override
            public void onLeave(List<String> customerAccounts) {
                left.addAll(customerAccounts);
            }

            @Override
            public void onReceiveMessage(List<LiveMessage> list) {
                messages.addAll(list);
            }

            @Override
            public void onSelfFollowLiver() {
            }

            @Override
            public void onSelfControlled(LiveControlType controlType) {
            }

            @Override
            public void onReceiveCombGift(List<LiveMessage> combBeans) {
                combGifts.addAll(combBeans);
            }

            @Override
            public void onReceiveSpecialGift(List<LiveMessage> specialBeans) {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new LiveChatRoomPresenter(activity);
        // Joins room-1, passing the current time.
        presenter.join(System.currentTimeMillis(), "room-1");
    }

    @After
    public void signOut() {
        LiveMessageUtils.setLiveChatRoomCallback(null);
        EMClient.getInstance().logout(true);
    }

    @Test
    public void chatGiftAndLeaveReachTheOverlay() {
        // The user's own text comes back to the overlay, marked as sent by self and carrying the
        // sign-in nickname.
        LiveMessageUtils.sendTextMessage("hello");
        assertEquals(1, messages.size());
        LiveMessage chat = messages.get(0);
        assertEquals("hello", chat.getText());
        assertEquals("Ann", chat.getNickname());
        assertTrue(chat.isTextMessage());
        assertTrue(chat.isMySendMessage());

        LiveGift rose = new LiveGift();
        rose.setCode("rose");
        rose.setType(1);
        rose.setIntMoney(1);
        rose.setTime(2000);
        // Three roses sent in one gift message arrive as a single combo entry with count 3, not as
        // three entries.
        LiveMessageUtils.sendGiftMessage(rose, 3, "3");
        assertEquals(1, combGifts.size());
        assertEquals("rose", combGifts.get(0).getGiftCode());
        assertEquals(3, combGifts.get(0).getGiftCount());
        assertEquals(LiveMessageType.LIVE_GIFT, combGifts.get(0).getType());
        assertFalse(combGifts.get(0).isTextMessage());

        // Leaving reports the user's own id as the only account that left.
        presenter.leave();
        assertEquals(Collections.singletonList(userId), left);
    }

    @Test
    public void messagesOfAnotherRoomOrBeforeTheJoinAreDropped() {
        EMMessage other = EMMessage.createTxtSendMessage("elsewhere", "room-2");
        other.setChatType(EMMessage.ChatType.ChatRoom);
        other.setAttribute("type", LiveMessageType.MESSAGE.getType());
        other.setMsgTime(System.currentTimeMillis());
        EMMessage early = EMMessage.createTxtSendMessage("too early", "room-1");
        early.setChatType(EMMessage.ChatType.ChatRoom);
        early.setAttribute("type", LiveMessageType.MESSAGE.getType());
        early.setMsgTime(1000L);
        List<EMMessage> batch = new ArrayList<>();
        batch.add(other);
        batch.add(early);
        // 5000 is the time compared against here. early, at 1000, is before it and other is
        // addressed to room-2, so neither reaches onReceiveMessage.
        LiveMessageUtils.receiveMessageList(5000L, batch);
        assertTrue(messages.isEmpty());
    }
}
