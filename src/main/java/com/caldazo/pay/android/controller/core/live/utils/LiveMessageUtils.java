/*
 * Builds Hyphenate chat-room messages for a live room, sends them through EMClient, and turns
 * incoming ones into LiveMessage objects for the screen. Each send helper creates a text message
 * carrying the sender's profile and a "type" attribute, then adds its own attributes. It sends the
 * message and feeds it back through receiveMessageList, so the sender sees it locally. The shared
 * static room id and callback must be set first: with no room id nothing is sent or parsed, and
 * with no callback parsed batches are dropped. Received batches are filtered, parsed, given
 * localized text, and sorted into join, leave and gift lists.
 */
package com.caldazo.pay.android.controller.core.live.utils;

import android.text.TextUtils;

import com.caldazo.pay.android.api.resp.live.LiveCustomer;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.controller.core.live.presenter.LiveChatRoomPresenter;
import com.caldazo.pay.android.controller.core.live.type.LiveControlType;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.type.LiveMessageType;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketMsg;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.live.robot.type.LiveRobot;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class LiveMessageUtils {

    /**
     * Keys written by the send helpers and read back in receiveMessageList; both sides must use
     * the same key, so renaming one breaks parsing of that field. The gift price travels under
     * "money".
     */
    private static final String ATTRIBUTE_RED_PACKET_ID = "redPacketId";
    private static final String ATTRIBUTE_RED_PACKET_AMT = "redPacketAmt";
    private static final String ATTRIBUTE_RED_PACKET_NUM = "redPacketNum";
    private static final String ATTRIBUTE_RED_PACKET_TYPE = "redPacketType";
    private static final String ATTRIBUTE_GIFT_CODE = "giftCode";
    private static final String ATTRIBUTE_GIFT_PRICE = "money";
    private static final String ATTRIBUTE_GIFT_COUNT = "count";
    private static final String ATTRIBUTE_GIFT_IMAGE = "image";
    private static final String ATTRIBUTE_GIFT_ANIMATION = "animation";
    private static final String ATTRIBUTE_GIFT_TIME = "time";
    private static final String ATTRIBUTE_GIFT_TYPE = "gift_type";
    private static final String ATTRIBUTE_ACC_INCOME = "accIncome";

    /**
     * Both the target of every outgoing message and the filter for incoming ones. While it is null
     * or empty, sendMessage and receiveMessageList return at once.
     */
    private static String mChatRoomId;
    /**
     * Gets batched results from receiveMessageList; when null, messages still go out but nothing
     * is reported.
     */
    private static LiveChatRoomPresenter.LiveChatRoomCallback mLiveChatRoomCallback;

    public static void setLiveChatRoomCallback(LiveChatRoomPresenter.LiveChatRoomCallback liveChatRoomCallback) {
        mLiveChatRoomCallback = liveChatRoomCallback;
    }

    /**
     * The text becomes the message body, which receiveMessageList copies into the LiveMessage text
     * unchanged for the MESSAGE type.
     */
    public static void sendTextMessage(String text) {
        EMMessage emMessage = createEMMessage(LiveMessageType.MESSAGE, text);
        sendMessage(emMessage);
    }

    public static void setChatRoomId(String chatRoomId) {
        mChatRoomId = chatRoomId;
    }

    /**
     * The body is not shown: dealMessageText replaces the text of LEAVE_CHAT_ROOM messages on
     * receipt.
     */
    public static void sendLeaveChatMessage() {
        EMMessage emMessage = createEMMessage(LiveMessageType.LEAVE_CHAT_ROOM, "text");
        sendMessage(emMessage);
    }

    public static void sendFollowMessage() {
        EMMessage emMessage = createEMMessage(LiveMessageType.FOLLOW, "text");
        sendMessage(emMessage);
    }

    /**
     * memberInfo is the member being acted on, not the sender, who is stamped by createEMMessage.
     * The target's memberId is sent here, while the sender's id field goes into "customerId".
     * Receivers read these back as setCustomerId and setNickName.
     */
    public static void sendLiveControlMessage(LiveControlType controlType, MemberInfo memberInfo) {
        EMMessage emMessage = createEMMessage(LiveMessageType.LIVE_CONTROL, "text");
        emMessage.setAttribute("controlType", controlType.getType());
        emMessage.setAttribute("setCustomerId", memberInfo.memberId);
        emMessage.setAttribute("setNickName", memberInfo.nickname);
        sendMessage(emMessage);
    }

    /**
     * The remark is the body. Amount and number are read back as strings and parsed with
     * Integer.parseInt, where an empty value becomes 0.
     */
    public static void sendRedPacketMessage(RedPacketMsg redPacketMsg) {
        EMMessage emMessage = createEMMessage(LiveMessageType.RED_PACKET, redPacketMsg.getRemark());
        emMessage.setAttribute(ATTRIBUTE_RED_PACKET_ID, redPacketMsg.getId());
        emMessage.setAttribute(ATTRIBUTE_RED_PACKET_TYPE, redPacketMsg.getType());
        emMessage.setAttribute(ATTRIBUTE_RED_PACKET_AMT, redPacketMsg.getMoney());
        emMessage.setAttribute(ATTRIBUTE_RED_PACKET_NUM, redPacketMsg.getNumber());
        sendMessage(emMessage);
    }

    /**
     * accIncome goes as a string and is parsed on receipt, so it must be empty or a valid integer.
     * The gift type later picks the special-gift list (0) or the combo list (1).
     */
    public static void sendGiftMessage(LiveGift liveGift, int count, String accIncome) {
        EMMessage emMessage = createEMMessage(LiveMessageType.LIVE_GIFT, "text");
        emMessage.setAttribute(ATTRIBUTE_GIFT_CODE, liveGift.getCode());
        emMessage.setAttribute(ATTRIBUTE_GIFT_TYPE, liveGift.getType());
        emMessage.setAttribute(ATTRIBUTE_GIFT_COUNT, count);
        emMessage.setAttribute(ATTRIBUTE_GIFT_PRICE, liveGift.getIntMoney());
        emMessage.setAttribute(ATTRIBUTE_GIFT_IMAGE, liveGift.getImage());
        emMessage.setAttribute(ATTRIBUTE_GIFT_ANIMATION, liveGift.getAnimation());
        emMessage.setAttribute(ATTRIBUTE_GIFT_TIME, liveGift.getTime());
        emMessage.setAttribute(ATTRIBUTE_ACC_INCOME, accIncome);
        sendMessage(emMessage);
    }

    /**
     * The sender profile comes from the robot rather than the logged-in user, and the body is the
     * room id. Only a null room id is checked here; an empty id is stopped later in sendMessage.
     */
    public static void sendRobotJoinMessage(LiveRobot liveRobot) {
        if (mChatRoomId != null) {
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.account = liveRobot.getAccount();
            memberInfo.nickname = liveRobot.getNickname();
            memberInfo.avatar = liveRobot.getAvatar();
            memberInfo.id = liveRobot.getMemberId();
            EMMessage emMessage = createEMMessage(memberInfo, LiveMessageType.JOIN_CHAT_ROOM, mChatRoomId);
            sendMessage(emMessage);
        }
    }

    /**
     * Stamps the logged-in user's stored profile as the sender.
     */
    private static EMMessage createEMMessage(LiveMessageType messageType, String body) {
        MemberInfo memberInfo = LoginPreference.getUserInfo();
        return createEMMessage(memberInfo, messageType, body);
    }

    private static EMMessage createEMMessage(MemberInfo memberInfo, LiveMessageType messageType, String body) {
        EMMessage emMessage = EMMessage.createTxtSendMessage(body, mChatRoomId);
        emMessage.setChatType(EMMessage.ChatType.ChatRoom);        // 聊天类型设为聊天室
        emMessage.setAttribute("type", messageType.getType());      // 消息类型
        emMessage.setAttribute("em_ignore_notification", true);     // 该消息不会进行推送
        // receiveMessageList reads these four keys back into the LiveMessage account, nickname,
        // avatar and customerId.
        emMessage.setAttribute("username", memberInfo.account);
        emMessage.setAttribute("nickname", memberInfo.nickname);
        emMessage.setAttribute("avatar", memberInfo.avatar);
        emMessage.setAttribute("customerId", memberInfo.id);
        return emMessage;
    }

    /**
     * A missing room id stops the send before the SDK is called.
     */
    private static void sendMessage(EMMessage emMessage) {
        if (TextUtils.isEmpty(mChatRoomId)) return;
        EMClient.getInstance().chatManager().sendMessage(emMessage);
        // The local send time is set so the echo passes the time check in isDealMessage.
        emMessage.setMsgTime(System.currentTimeMillis());
        List<EMMessage> emMessageList = new ArrayList<>();
        emMessageList.add(emMessage);
        // enterTime 0 accepts any message whose time is after 0, so the sender's own message
        // reaches the callback like a received one.
        receiveMessageList(0, emMessageList);
    }

    /**
     * Only messages sent after enterTime, in a chat room, and addressed to the current room are
     * kept. Missing attributes default to "" or 0, and the gift time to 1000. A non-numeric
     * accIncome, red-packet amount or red-packet count makes Integer.parseInt throw. That ends the
     * whole batch before any callback runs.
     */
    public static void receiveMessageList(long enterTime, List<EMMessage> emMessageList) {
        if (TextUtils.isEmpty(mChatRoomId)) return;
        List<LiveMessage> liveMessageList = new ArrayList<>();
        List<LiveCustomer> enterLiveCustomerList = new ArrayList<>();
        List<String> leaveCustomerIdList = new ArrayList<>();
        List<LiveMessage> combGiftMessageList = new ArrayList<>();
        List<LiveMessage> specialGiftMessageList = new ArrayList<>();
        for (EMMessage emMessage : emMessageList) {
            if (!isDealMessage(mChatRoomId, enterTime, emMessage)) continue;
            LiveMessageType type = LiveMessageType.getFromString(emMessage.getStringAttribute("type", ""));
            // Messages whose type maps to NONE are dropped before anything is read from them.
            if (type == LiveMessageType.NONE) continue;
            String account = emMessage.getStringAttribute("username", "");
            String nickName = emMessage.getStringAttribute("nickname", "");
            String avatar = emMessage.getStringAttribute("avatar", "");
            String customerId = emMessage.getStringAttribute("customerId", "");
            String controlTypeString = emMessage.getStringAttribute("controlType", "");
            String setCustomerId = emMessage.getStringAttribute("setCustomerId", "");
            String setNickName = emMessage.getStringAttribute("setNickName", "");
            String redPacketId = emMessage.getStringAttribute(ATTRIBUTE_RED_PACKET_ID, "");
            String redPacketType = emMessage.getStringAttribute(ATTRIBUTE_RED_PACKET_TYPE, "");
            String redPacketAmt = emMessage.getStringAttribute(ATTRIBUTE_RED_PACKET_AMT, "");
            String redPacketNum = emMessage.getStringAttribute(ATTRIBUTE_RED_PACKET_NUM, "");
            String giftCode = emMessage.getStringAttribute(ATTRIBUTE_GIFT_CODE, "");
            int giftType = emMessage.getIntAttribute(ATTRIBUTE_GIFT_TYPE, 0);
            int count = emMessage.getIntAttribute(ATTRIBUTE_GIFT_COUNT, 0);
            int price = emMessage.getIntAttribute(ATTRIBUTE_GIFT_PRICE, 0);
            String image = emMessage.getStringAttribute(ATTRIBUTE_GIFT_IMAGE, "");
            String animation = emMessage.getStringAttribute(ATTRIBUTE_GIFT_ANIMATION, "");
            int time = emMessage.getIntAttribute(ATTRIBUTE_GIFT_TIME, 1000);
            String accIncomeString = emMessage.getStringAttribute(ATTRIBUTE_ACC_INCOME, "");
            int accIncome = TextUtils.isEmpty(accIncomeString) ? 0 : Integer.parseInt(accIncomeString);

            LiveMessage liveMessage = new LiveMessage();
            liveMessage.setAccount(account);
            liveMessage.setNickname(nickName);
            liveMessage.setAvatar(avatar);
            liveMessage.setCustomerId(customerId);
            liveMessage.setType(type);
            // The cast assumes a text body; any other body type throws ClassCastException.
            liveMessage.setText(((EMTextMessageBody) emMessage.getBody()).getMessage());
            liveMessage.setControlType(LiveControlType.getFromString(controlTypeString));
            liveMessage.setSetCustomerId(setCustomerId);
            liveMessage.setSetNickName(setNickName);
            liveMessage.setRedPacketId(redPacketId);
            liveMessage.setRedPacketType(redPacketType);
            liveMessage.setRedPacketAmt(TextUtils.isEmpty(redPacketAmt) ? 0 : Integer.parseInt(redPacketAmt));
            liveMessage.setRedPacketNum(TextUtils.isEmpty(redPacketNum) ? 0 : Integer.parseInt(redPacketNum));
            liveMessage.setGiftCode(giftCode);
            liveMessage.setGiftType(giftType);
            liveMessage.setGiftCount(count);
            liveMessage.setGiftPrice(price);
            liveMessage.setGiftImage(image);
            liveMessage.setGiftGif(animation);
            liveMessage.setGiftDuration(time);
            liveMessage.setAccIncome(accIncome);
            // This must run after the body text and control type are set, since it overwrites the
            // text based on both.
            dealMessageText(liveMessage);
            // Every accepted message lands here, so joins, leaves and gifts also reach
            // onReceiveMessage besides their own category lists.
            liveMessageList.add(liveMessage);

            // Builds the category lists and fires the per-user callbacks for messages that concern
            // the logged-in user. RED_PACKET and MESSAGE add nothing beyond the general list.
            switch (type) {
                case JOIN_CHAT_ROOM:
                    LiveCustomer liveCustomer = new LiveCustomer();
                    liveCustomer.setCustomerId(customerId);
                    liveCustomer.setNickname(nickName);
                    liveCustomer.setAvatar(avatar);
                    liveCustomer.setAccount(account);
                    enterLiveCustomerList.add(liveCustomer);
                    break;
                case LEAVE_CHAT_ROOM:
                    leaveCustomerIdList.add(customerId);
                    break;
                case LIVE_CONTROL:
                    // A kicked member is reported through onLeave as well, using the target id,
                    // not the sender id.
                    if (liveMessage.getControlType() == LiveControlType.KICK_CUSTOMER) {
                        leaveCustomerIdList.add(setCustomerId);
                    }
                    // setCustomerId defaults to "", so equals is safe to call; the callback fires
                    // only when the logged-in user is the target.
                    if (setCustomerId.equals(LoginPreference.getCustomerId()) && mLiveChatRoomCallback != null) {
                        mLiveChatRoomCallback.onSelfControlled(liveMessage.getControlType());
                    }
                    break;
                case FOLLOW:
                    // Fires only when the follower is the logged-in user, which includes the local
                    // echo of sendFollowMessage.
                    if (customerId.equals(LoginPreference.getCustomerId()) && mLiveChatRoomCallback != null) {
                        mLiveChatRoomCallback.onSelfFollowLiver();
                    }
                    break;
                case RED_PACKET:
                    break;
                case LIVE_GIFT:
                    // For example, giftType 0 goes to special gifts and 1 to combo gifts. Any
                    // other value, such as 2, appears only in the general message list.
                    switch (giftType) {
                        case 0:
                            specialGiftMessageList.add(liveMessage);
                            break;
                        case 1:
                            combGiftMessageList.add(liveMessage);
                            break;
                    }
                    break;
            }

        }

        // Callbacks run in a fixed order: all messages, then enters, leaves, special gifts and
        // combo gifts. Empty lists are skipped, and the same LiveMessage object can appear in two
        // lists.
        if (mLiveChatRoomCallback != null) {
            if (!liveMessageList.isEmpty()) mLiveChatRoomCallback.onReceiveMessage(liveMessageList);
            if (!enterLiveCustomerList.isEmpty()) mLiveChatRoomCallback.onEnter(enterLiveCustomerList);
            if (!leaveCustomerIdList.isEmpty()) mLiveChatRoomCallback.onLeave(leaveCustomerIdList);
            if (!specialGiftMessageList.isEmpty()) mLiveChatRoomCallback.onReceiveSpecialGift(specialGiftMessageList);
            if (!combGiftMessageList.isEmpty()) mLiveChatRoomCallback.onReceiveCombGift(combGiftMessageList);
        }
    }

    /**
     * The time test is strict: with enterTime 1000, a message stamped exactly 1000 is rejected.
     * chatRoomId is non-empty here because both callers check it first.
     */
    private static boolean isDealMessage(String chatRoomId, long enterTime, EMMessage emMessage) {
        return emMessage.getMsgTime() > enterTime
                && emMessage.getChatType() == EMMessage.ChatType.ChatRoom
                && chatRoomId.equals(emMessage.getTo());
    }

    /**
     * Replaces the body with localized text by message type. Control messages use keys with
     * built-in fallbacks; join, leave, share and follow messages use keys without a fallback.
     * MESSAGE and RED_PACKET messages, and control types not listed here, keep their sent body.
     */
    private static void dealMessageText(LiveMessage liveMessage) {
        switch (liveMessage.getType()) {
            case LIVE_CONTROL:
                switch (liveMessage.getControlType()) {
                    case SET_FIELD_CONTROLLER:
                        liveMessage.setText(I18nPreference.getText("3136", "被设置为场控"));
                        break;
                    case SILENT_CUSTOMER:
                        liveMessage.setText(I18nPreference.getText("3137", "被禁言"));
                        break;
                    case KICK_CUSTOMER:
                        liveMessage.setText(I18nPreference.getText("3138", "被踢出了直播间"));
                        break;
                    case CANCEL_FIELD_CONTROLLER:
                        liveMessage.setText(I18nPreference.getText("3139", "被取消场控"));
                        break;
                    case CANCEL_SILENT_CUSTOMER:
                        liveMessage.setText(I18nPreference.getText("3140", "被取消禁言"));
                        break;
                    case CANCEL_KICK_CUSTOMER:
                        liveMessage.setText(I18nPreference.getText("3141", "被取消踢出直播间"));
                        break;
                }
                break;
            case JOIN_CHAT_ROOM:
                liveMessage.setText(I18nPreference.getText("2776"));
                break;
            case LEAVE_CHAT_ROOM:
                liveMessage.setText(I18nPreference.getText("2777"));
                break;
            case SHARE:
                liveMessage.setText(I18nPreference.getText("2778"));
                break;
            case FOLLOW:
                liveMessage.setText(I18nPreference.getText("2779"));
                break;
            case LIVE_GIFT:
                // Gift messages always show this text; the gift details travel in the separate
                // gift fields.
                liveMessage.setText(I18nPreference.getText("3142", "送出"));
                break;
        }
    }

}
