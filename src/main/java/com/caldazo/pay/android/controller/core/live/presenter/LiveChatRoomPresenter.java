/*
 * Joins a chat room for a live stream and ties its events into the app. join stores the room id
 * and a join time shifted 3000 ms later, hands the id to LiveMessageUtils, joins through the chat
 * SDK, and registers two listeners: one posts LIVE_COMPLETE on RxBus when this room is destroyed,
 * the other passes every received message batch to LiveMessageUtils with the shifted time. A
 * failed join or re-login shows a retry dialog on the main thread. leave undoes join in reverse:
 * it drops the listeners, sends a leave message, then leaves the room and deletes its
 * conversation.
 */
package com.caldazo.pay.android.controller.core.live.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.api.resp.live.LiveCustomer;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.controller.core.live.type.LiveControlType;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.talrirel.ui.live.callback.SimpleChatRoomCallback;
import com.talrirel.ui.live.callback.SimpleMessageCallback;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveChatRoomPresenter {

    /**
     * Used to build the error dialog and, on cancel, cast to Activity and finished, so it must be
     * an Activity.
     */
    private Context mContext;
    /**
     * Set only by join; leave skips the leave and delete calls while it is null or empty.
     */
    private String mChatRoomNumber;
    /**
     * Example: a joinTime of 10000 is stored as 13000.
     */
    private long mJoinTime;

    //房间状态变化监听
    private EMChatRoomChangeListener mChatRoomListener;
    //消息监听
    private EMMessageListener mMessageListener;

    /**
     * Nothing is joined here; join must be called before any listener exists.
     */
    public LiveChatRoomPresenter(Context context) {
        this.mContext = context;
    }

    public void join(long joinTime, String chatRoomNumber) {
        mChatRoomNumber = chatRoomNumber;
        mJoinTime = joinTime + 3000;//聊天消息晚于播放3s
        //将直播号设置进工具类
        LiveMessageUtils.setChatRoomId(mChatRoomNumber);
        //加入聊天室
        EMClient.getInstance().chatroomManager().joinChatRoom(mChatRoomNumber, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom emChatRoom) {
                Log.d("chatRoom", "加入聊天室成功");
            }

            @Override
            public void onError(int i, String s) {
                //加入聊天室失败
                Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        joinError(mChatRoomNumber);
                    }
                });
            }
        });

        // Kept in a field so leave can unregister the same instance.
        mChatRoomListener = new SimpleChatRoomCallback() {

            @Override
            public void onChatRoomDestroyed(@NotNull String roomId, @Nullable String roomName) {
                super.onChatRoomDestroyed(roomId, roomName);
                //房间被删除
                if (roomId.equals(mChatRoomNumber)) {
                    RxBus.get().post(new RxEvent(RxEventType.LIVE_COMPLETE));
                }
            }
        };
        //注册监听
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(mChatRoomListener);


        mMessageListener = new SimpleMessageCallback() {
            //接收消息
            @Override
            public void onMessageReceived(@NotNull List<EMMessage> emMessages) {
                super.onMessageReceived(emMessages);
                //解析消息
                LiveMessageUtils.receiveMessageList(mJoinTime, emMessages);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);


    }

    /**
     * Retry prompt that is shown again for each failed login, so the user can retry until it works
     * or cancel.
     */
    private void joinError(final String chatRoomId) {
        new EasyDialog(mContext)
                .setTitle("数据异常，刷新试试")
                .setConfirm("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Without stored user info or member info, confirming retries nothing.
                        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
                        if (userInfo != null && userInfo.memberInfo != null) {
                            MemberInfo memberInfo = userInfo.memberInfo;
                            // Logs out fully, then logs in again with the stored account and
                            // password before rejoining the same room.
                            EMClient.getInstance().logout(true);
                            EMClient.getInstance().login(memberInfo.account, memberInfo.password, new EMCallBack() {//回调
                                @Override
                                public void onSuccess() {
                                    // The rejoin passes a null callback, so a failure at this
                                    // point shows no dialog.
                                    EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, null);
                                }

                                @Override
                                public void onError(int code, String error) {
                                    // Login errors arrive off the main thread; the dialog is shown
                                    // again from the main thread.
                                    Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                                        @Override
                                        public void call(Integer integer) {
                                            joinError(chatRoomId);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });
                        }
                        return null;
                    }
                })
                .setCancel("取消", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Cancel ends the hosting screen, which needs mContext to be an Activity.
                        if (mContext != null){
                            ((Activity)mContext).finish();
                        }
                        return null;
                    }
                })
                .show();
    }

    /**
     * Listeners are removed first so no room or message events arrive during or after the teardown
     * below.
     */
    public void leave() {
        if (null != mChatRoomListener) {
            EMClient.getInstance().chatroomManager().removeChatRoomListener(mChatRoomListener);
        }
        if (null != mMessageListener) {
            EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        }
        //发送离开消息
        LiveMessageUtils.sendLeaveChatMessage();
        //清除聊天室信息
        if (!TextUtils.isEmpty(mChatRoomNumber)) {
            // The conversation is deleted with its messages, so a later join starts with no local
            // history for this room.
            EMClient.getInstance().chatroomManager().leaveChatRoom(mChatRoomNumber);
            EMClient.getInstance().chatManager().deleteConversation(mChatRoomNumber, true);
        }
    }

    /**
     * Contract for receivers of room events: people entering or leaving, plain messages, actions
     * aimed at the current user, and combo or special gift batches.
     */
    public interface LiveChatRoomCallback {

        void onEnter(List<LiveCustomer> customers);

        void onLeave(List<String> customerAccounts);

        void onReceiveMessage(List<LiveMessage> messages);

        void onSelfFollowLiver();

        void onSelfControlled(LiveControlType controlType);

        void onReceiveCombGift(List<LiveMessage> combBeans);

        void onReceiveSpecialGift(List<LiveMessage> specialBeans);
    }
}
