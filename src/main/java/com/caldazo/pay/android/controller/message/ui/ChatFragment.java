/*
 * Runs one chat screen on top of EaseChatFragment, for a one-to-one chat when chatType is 1 or a
 * group chat when it is 2. It adds extend-menu items and routes their clicks to other screens.
 * Most of those screens are started for a result under a numeric request code, and
 * onActivityResult or dealActivityResult turns the returned data into an outgoing EMMessage with
 * custom attributes. onMessageBubbleClick later reads those same attributes back to open detail
 * screens. Payment and live events arrive through RxBus. A group's live status is shown in a
 * floating LiveWindow. The lifecycle methods share groupInfo, chatType, toChatUsername and a
 * single loading dialog.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.I18nPref;
import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.badger.ShortcutBadger;
import com.caldazo.pay.android.base.RedPacketCenter;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.dialog.GroupInfoMoreWindown;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.LoadingDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.controller.chat.GroupInfoActivity;
import com.caldazo.pay.android.controller.chat.ImActivity;
import com.caldazo.pay.android.controller.chat.LocationShareFragment;
import com.caldazo.pay.android.controller.chat.SelectGroupMemberActivity;
import com.caldazo.pay.android.controller.chat.ShareLocationActivity;
import com.caldazo.pay.android.controller.chat.SharedLocationActivity;
import com.caldazo.pay.android.controller.chat.VideoCallActivity;
import com.caldazo.pay.android.controller.chat.VoiceCallActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.core.live.view.LiveWindow;
import com.caldazo.pay.android.controller.currency.TransferAccountToGlobelPayConfirtActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoDetailActivity;
import com.caldazo.pay.android.controller.currency.TransferMsg;
import com.caldazo.pay.android.controller.dynamic.util.ShareImData;
import com.caldazo.pay.android.controller.file.FileActivity;
import com.caldazo.pay.android.controller.mine.MyCollectionActivity;
import com.caldazo.pay.android.controller.redpacket.RedPacketActivity;
import com.caldazo.pay.android.controller.redpacket.RedPacketDailog;
import com.caldazo.pay.android.controller.redpacket.RedPacketReceivedDetailActivity;
import com.caldazo.pay.android.controller.redpacket.RedPacketSendDetailActivity;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketActivity;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketDailog;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketDetailActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.db.friend.MlMember;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.chat.GroupInfoDetail;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.location.SharePosition;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketMsg;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.translate.TranslateUtil;
import com.caldazo.pay.android.utils.FileUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.google.gson.Gson;
import com.talrirel.db.GroupDBAccess;
import com.talrirel.greendao.bean.GroupMember;
import com.talrirel.ui.im.group.GroupMemberListActivity;
import com.talrirel.ui.im.group.type.GroupOperation;
import com.talrirel.ui.im.group.utils.GroupUtils;
import com.talrirel.ui.im.menu.MoreMenu;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * you can new an EaseChatFragment to use or you can inherit it to expand.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper
        , RxEventAcceptor, EasyPermissions.PermissionCallbacks {
    /**
     * When true, onSetMessageAttributes adds the em_robot_message flag to each outgoing message.
     * Nothing else here reads it.
     */
    private boolean isRobot;
    /**
     * 是否举报跳转过来
     */
    private boolean complaint;
    /**
     * 是否发送名片
     */
    private boolean sendCard;
    /**
     * Stays null in a one-to-one chat. In a group chat it is loaded from the local store in
     * onActivityCreated and loaded again in openGroupRedPacketDetail. Some callers null-check it,
     * but reqAdminJoinGroup, reqGetGroupDetailed, sendGroupRedPacketActivity, selectGroupMember
     * and openLiveActivity use it directly, so they must only run in a group chat.
     */
    private GroupInfo groupInfo;
    /**
     * Holds the logged-in member id. Its empty default keeps userId.equals(...) in
     * showGroupRedPacketDetailActivity from failing when no user info was loaded.
     */
    private String userId = "";
    private Member member;
    /**
     * Created lazily by showProgress and set back to null by dismissProgress, so each new loading
     * phase builds a fresh dialog for the current activity.
     */
    private LoadingDialog progressDialog;
    //@用户信息头像
    private String userAvater = "";
    /**
     * Built again on each click of the title chip, using whatever groupInfos holds at that moment.
     */
    private GroupInfoMoreWindown groupInfoMoreWindown;
    /**
     * Child groups of a parent group. Only reqGetGroupDetailed fills it, so it stays null until
     * that request succeeds, and a title click before then only shows a toast.
     */
    private List<GroupInfo> groupInfos;
    /**
     * Changed only in the staff-only red packet branch of showGroupRedPacketDetailActivity, where
     * it becomes the literal "groupType" before being passed to the detail screen.
     */
    private String groupType = "";

    /**
     * onCreate copies the current user's nickname, avatar, account and id into the four fields
     * below. They stay empty when there is no user info, and onSetMessageAttributes stamps them on
     * each outgoing message.
     */
    private UserInfo userInfo;
    private String nickName = "";
    private String avatar = "";
    private String account = "";
    /**
     * Registered in onCreate and unregistered in onDestroy. While registered it delivers the event
     * types listed on onAcceptRxEvent.
     */
    private RxBusManager mRxBusManager;
    /**
     * Created in initView. reqGetGroupLive, onResume, onPause and onDestroy then use it without a
     * null check, so initView has to run before any of them.
     */
    private LiveWindow mLiveWindow;
    /**
     * True only for a group chat whose GroupInfo reports itself as a parent. It decides whether
     * child groups are fetched and whether the title chip is shown.
     */
    private boolean parentGroup;
    /**
     * True between onStart and onStop. LIVE_TO_SEND_REDPACKET is acted on only while this flag is
     * set.
     */
    private boolean isActive;

    /**
     * Bound to the main looper. SDK callbacks and the image download thread post UI work back
     * through it, and it also delays forwarding and sharing by 100 ms.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced here and again in handlerFowordMessage and onMessageListInit.
        super.onCreate(savedInstanceState);
        userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo != null && userInfo.memberInfo != null) {
            nickName = userInfo.memberInfo.nickname;
            avatar = userInfo.memberInfo.avatar;
            account = userInfo.memberInfo.account;
            userId = userInfo.memberInfo.id;
        }
        // Registering in onCreate lets events reach this fragment for its whole life, until
        // onDestroy unregisters it.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
        complaint = getArguments().getBoolean("KEY_COMPLAINT", false);
    }

    /**
     * Asks the server whether the group is live and updates the floating window. Example:
     * ifLiveNow "1" with an empty pullPath shows the avatar with status 1; "1" with a URL plays
     * that stream; any other value shows status 0. Called from onResume and onActivityCreated, so
     * the state is fetched again whenever the screen returns.
     */
    private void reqGetGroupLive() {
        // A one-to-one chat has no groupInfo, so nothing is requested and no dialog is shown.
        if (groupInfo == null) return;
        showProgress();
        RetrofitClient.getApiService().getGroupLive(groupInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GroupInfo>() {
                    @Override
                    public void onSuccess(String msg, final GroupInfo info) {
                        super.onSuccess(msg, info);
                        // liveId, ifLiveNow and pullPath are inherited fields. ifLiveNow later
                        // decides what the GROUP_LIVE menu item does.
                        liveId = info.getLiveId();
                        ifLiveNow = info.getIfLiveNow();
                        pullPath = info.getPullPath();
                        mLiveWindow.setLiveId(liveId);
                        if ("1".equals(ifLiveNow)) {
                            if (TextUtils.isEmpty(pullPath)) {
                                mLiveWindow.setImage(info.getAvatar());
                                mLiveWindow.setStatus(1);
                            } else {
                                mLiveWindow.play(pullPath);
                            }
                        } else {
                            mLiveWindow.setStatus(0);
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        OnlyToast.show(resultMsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Sends the admin join request and ignores the result, since the bare SimpleSubscriber has no
     * callbacks of its own.
     */
    private void reqAdminJoinGroup() {
        RetrofitClient.getApiService().adminJoinGroup(groupInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber());
    }

    @Override
    public void onResume() {
        super.onResume();
        reqGetGroupLive();
        // Lets the live window resume playback along with the fragment. onPause and onDestroy pass
        // on the matching events.
        mLiveWindow.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRxBusManager != null) {
            // Without this the bus would keep delivering payment and transfer events to a
            // destroyed fragment, which would then try to send messages.
            mRxBusManager.unregister();
        }
        mLiveWindow.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        // Typing "@" at the end of the input removes that character and opens the member picker
        // with request 27. The chosen member comes back in onActivityResult and goes through
        // inputAtUsername. It needs groupInfo, so it runs only in a group chat.
        inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (groupInfo != null && s.toString().endsWith("@")) {
                    s.delete(s.length() - 1, s.length());
                    Intent intent = new Intent(getActivity(), SelectGroupMemberActivity.class);
                    intent.putExtra("GROUP_ID", groupInfo.getId());
                    intent.putExtra("selectAtMember", true);
                    startActivityForResult(intent, 27);
                }
            }
        });
        // The live window is added into the frame that holds the message list, sized to its
        // content and pinned to the right edge, so it floats over the conversation.
        FrameLayout listView = (FrameLayout) getView().findViewById(R.id.layout_list);
        mLiveWindow = new LiveWindow(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        mLiveWindow.setLayoutParams(params);
        listView.addView(mLiveWindow);
    }

    /**
     * Only parentGroup chats call this. On success it keeps the child groups for the title
     * dropdown and caches the detail in the local store, with the loading dialog shown from
     * onStart to onFinally.
     */
    private void reqGetGroupDetailed() {
        RetrofitClient.getApiService().getGroupDetailed(groupInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<GroupInfoDetail>() {

                    @Override
                    public void onSuccess(GroupInfoDetail groupInfoDetail) {
                        super.onSuccess(groupInfoDetail);
                        // A null body ends the call without touching groupInfos, so the title chip
                        // keeps showing its empty-list toast.
                        if (groupInfoDetail == null) return;
                        if (groupInfoDetail.isParent()) {
                            groupInfos = groupInfoDetail.getChildGroupTwo();
                        }
                        MemberDataHelper.getInstance().insertGroupInfo(groupInfoDetail);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In a group chat, toChatUsername is the group account. The group must already be in the
        // local store, because groupInfo.getId() is called right away.
        if (chatType == 2) {
            groupInfo = MemberDataHelper.getInstance().getGroupByAccount(toChatUsername);
            // Starts fetching the member list for this group, keyed by its server id rather than
            // the chat account.
            GroupUtils.INSTANCE.requestMemberList(groupInfo.getId());
            reqGetGroupLive();
            // The join request is sent only when the stored login marks the user as admin ("1").
            if ("1".equals(LoginPreference.getUserInfo().isAdmin)) {
                reqAdminJoinGroup();
            }
        }
        // Computed after groupInfo may have been loaded. In a one-to-one chat groupInfo is null,
        // so this is false.
        parentGroup = groupInfo != null && groupInfo.isParent();
        if (parentGroup) {
            reqGetGroupDetailed();
        }
        // Has to run after chatType and isCustomerService are known, because they decide which
        // menu items are registered.
        registerExtendMenuItems();
        //设置标题
        final TextView tvTlz = (TextView) titleBar.findViewById(R.id.tvTlz);
        // Shows an icon-only chip in the title bar that opens a dropdown of child groups anchored
        // under it.
        if (chatType == 2 && parentGroup) {
            tvTlz.setVisibility(View.VISIBLE);
            tvTlz.setText("");
            Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_em_titile_bar_chat_room);
            tvTlz.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            tvTlz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupInfos == null || groupInfos.isEmpty()) {
                        ToastUtils.showLongToast(getContext(), I18nPreference.getText("2260"));
                        return;
                    }
                    groupInfoMoreWindown = new GroupInfoMoreWindown(getActivity(), groupInfos);
                    groupInfoMoreWindown.showAsDropDown(tvTlz);
                }
            });
        }
        //显示投诉
        if (complaint) {
            tvTlz.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvTlz.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            titleBar.getRightLayout().setVisibility(View.GONE);
            tvTlz.setText(I18nPreference.getText("1461"));
            tvTlz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the messages picked in the adapter. Posting them as a COMPLAINT
                    // event and finishing the activity hands them back to the screen that opened
                    // this chat.
                    List<String> complaints = messageList.getAdapter().getComplaints();
                    if (complaints == null || complaints.size() == 0) {
                        ToastUtils.showShortToast(getActivity(), I18nPreference.getText("2261"));
                        return;
                    }
                    RxBus.get().post(new RxEvent(RxEventType.COMPLAINT, complaints));
                    getActivity().finish();
                }
            });
        }
        //进聊天详情
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The right button opens the user's info screen in a one-to-one chat, and otherwise the
        // group info screen with the inherited ownerMemberId.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatType == 1) {
                    ChatUserInfoActivity.toChatUserInfo(getActivity(),toChatUsername);
                } else {
                    GroupInfoActivity.toGroupInfo(getActivity(),toChatUsername,ownerMemberId);
                }
            }
        });
        // Forwarded messages are queued before any pending share. Both are posted to mHandler, so
        // they go out in that order after this method returns.
        handlerFowordMessage();
        handlerShare();
    }

    /**
     * 处理分享
     */
    private void handlerShare() {
        // ShareImData keeps at most one pending message per chat account. A null result means
        // nothing is waiting for this chat.
        EMMessage message = ShareImData.getInstance().getMessage(toChatUsername);
        if (message == null) return;
        // Sending is deferred by 100 ms on the main thread instead of happening inside
        // onActivityCreated.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage(message);
            }
        }, 100);
    }

    /**
     * Forwards the messages passed under KEY_FOWOED_MESSAGES, one by one, 100 ms after setup.
     */
    private void handlerFowordMessage() {
        if (!getArguments().containsKey("KEY_FOWOED_MESSAGES"))
            return;
        final List fowords = getArguments().getParcelableArrayList("KEY_FOWOED_MESSAGES");
        if (fowords == null || fowords.size() == 0) return;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Error toasts for unsendable media appear only when a single message is
                // forwarded. Example: with three messages, checkOper is false and a missing voice
                // file is skipped without a toast.
                boolean forward = fowords.size() == 1;
                for (Iterator it = fowords.iterator(); it.hasNext(); ) {
                    EMMessage message = (EMMessage) it.next();
                    sendFowordMessage(message, forward);
                }
            }
        }, 100);
    }

    /**
     * handle the click event for extend menu
     */
    private void registerExtendMenuItems() {
        // COLLECTION and GROUP_LIVE are skipped for every chat type. In a one-to-one
        // customer-service chat only MULTI_MEDIA and SMALL_VIDEO remain. A group chat drops voice
        // and video calls. Any other chatType gets the rest unfiltered.
        for (final MoreMenu menuItem : MoreMenu.values()) {
            if (menuItem == MoreMenu.COLLECTION || menuItem == MoreMenu.GROUP_LIVE) continue;
            switch (chatType) {
                case 1:
                    if (isCustomerService && menuItem != MoreMenu.MULTI_MEDIA
                            && menuItem != MoreMenu.SMALL_VIDEO) {
                        continue;
                    }
                    break;
                case 2:
                    if (menuItem == MoreMenu.VOICE_CHAT || menuItem == MoreMenu.VIDEO_CHAT) {
                        continue;
                    }
                    break;
            }
            // The label comes from the item's i18n code. Each item reports its menu id back, and
            // onExtendMenuClick dispatches on it.
            inputMenu.registerExtendMenuItem(I18nPref.INSTANCE.codeText(menuItem.getMenuI18nCode()), menuItem.getImageResId()
                    , menuItem.getMenuId(), new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
                        @Override
                        public void onClick(int itemId, View view) {
                            onExtendMenuClick(itemId);
                        }
                    });
        }
    }

    /**
     * handle the click event for extend menu
     */
    private void onExtendMenuClick(int itemId) {
        // Dispatches on the menu id that was registered. An id matching no branch does nothing.
        if (itemId == MoreMenu.TRANSFER.getMenuId()) {
            transferAccounts();
        } else if (itemId == MoreMenu.LOCATION.getMenuId()) {//地理位置
            showLocationDialog();
        } else if (itemId == MoreMenu.MULTI_MEDIA.getMenuId()) {//相册
            showMultiMediaDialog();
        } else if (itemId == MoreMenu.RED_PACKET.getMenuId()) {//红包
            // A red packet goes to RedPacketActivity (request 4) in a one-to-one chat and to
            // GroupRedPacketActivity (request 6) in a group chat. dealActivityResult turns either
            // result into a message.
            if (chatType == 1) {
                sendRedPacketActivity();
            } else if (chatType == 2) {
                sendGroupRedPacketActivity();
            }
        } else if (itemId == MoreMenu.VOICE_CHAT.getMenuId()) {//语音聊天
            openVoiceCallActivity();
        } else if (itemId == MoreMenu.VIDEO_CHAT.getMenuId()) {//视频聊天
            openVideoCallActivity();
        } else if (itemId == MoreMenu.COLLECTION.getMenuId()) {//收藏
            openMyCollectionActivity();
        } else if (itemId == MoreMenu.SMALL_VIDEO.getMenuId()) {//小视频
            recorderVideo();
        } else if (itemId == MoreMenu.GROUP_LIVE.getMenuId()) {//群直播
            // "1" means a live stream is already running, so only a toast is shown. "0" opens the
            // live setup screen. Any other value, including null before reqGetGroupLive answers,
            // does nothing.
            if ("1".equals(ifLiveNow)) {
                OnlyToast.show(I18nPreference.getText("2869"));
                return;
            }
            if ("0".equals(ifLiveNow)) {
                openLiveActivity();
            }
        }
    }

    private void showMultiMediaDialog() {
        // The extend panel is closed first so it is not left open behind the picker dialog.
        inputMenu.hideExtendMenuContainer();
        SelectMediaAndPhotoDialog selectMediaAndPhotoDialog = new SelectMediaAndPhotoDialog(getContext());
        selectMediaAndPhotoDialog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View v, Dialog dialog, Object data) {
                // The dialog is dismissed before the chosen action runs, whichever button was
                // pressed.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.openImage:
                        selectPicFromLocal();
                        break;
                    case R.id.openVideo:
                        selectVideoFromLocal();
                        break;
                    case R.id.openCamera:
                        selectPicFromCamera();
                        break;
                    case R.id.openFile:
                        // REQUEST_CODE_FILE has no case in this class's onActivityResult switch.
                        // The result reaches it through super.onActivityResult, which is called
                        // first.
                        Intent intent = new Intent(getActivity(), FileActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_FILE);
                        break;
                }
            }
        });
        selectMediaAndPhotoDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onMessageListInit() {
        // The complaint flag is pushed into the adapter here because the adapter exists only once
        // the list has been set up.
        super.onMessageListInit();
        messageList.getAdapter().setComplaint(complaint);
        // sendCard belongs to the fragment instance, so running this hook again on the same
        // instance does not send the USER_MEMBER card twice.
        if (sendCard) return;
        sendCard = true;
        Member member = (Member) getArguments().getSerializable("USER_MEMBER");
        if (member != null) {
            sendCardMsg(member);
        }
    }

    @Override
    protected void setUpView() {
        // The helper is set before super.setUpView so the base class already sees this fragment as
        // its helper during setup.
        setChatFragmentListener(this);
        super.setUpView();
        // After the base has built the input bar and recorder, the default hint texts are swapped
        // for i18n strings.
        TextView tvPressToSpeak = (TextView) inputMenu.findViewById(R.id.tv_press_to_speak);
        tvPressToSpeak.setText(I18nPreference.getText("2316"));
        voiceRecorderView.setHintText(EaseVoiceRecorderView.HINT_RECORDING, I18nPreference.getText("2313"));
        voiceRecorderView.setHintText(EaseVoiceRecorderView.HINT_RELEASE_TO_CANCEL, I18nPreference.getText("2314"));
    }

    /**
     * 设置角标
     */
    private void setAppBadge() {
        // Uses the unread count across all conversations, not just this chat, as the launcher
        // badge. It is set on each onPause.
        int unreadMsgsCount = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        ShortcutBadger.applyCount(getActivity(), unreadMsgsCount);
    }

    /**
     * 设置群标题
     */
    @Override
    protected void initGroupTitleBar() {
        // Uses a local variable, so the groupInfo field is not touched. An account unknown to the
        // local store shows a generic i18n title.
        GroupInfo groupInfo = MemberDataHelper.getInstance().getGroupByAccount(toChatUsername);
        if (groupInfo != null) {
            titleBar.setTitle(groupInfo.getGroupName());
        } else {
            titleBar.setTitle(I18nPreference.getText("1473"));
        }
    }

    private void showProgress() {
        // The dialog is non-cancelable, so it stays until dismissProgress runs, normally from a
        // request's onFinally.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            // The field is set to null after dismissing, so a second call does nothing. This
            // matters in reqCollect, where both onSuccess and onFinally dismiss.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Called for each outgoing message. It attaches the sender's identity so receivers can
        // show name and avatar without a lookup.
        if (isRobot) {
            //设置消息扩展属性
            message.setAttribute("em_robot_message", isRobot);
        }
        message.setAttribute("nickname", nickName);
        message.setAttribute("avatar", avatar);
        message.setAttribute("customerId", userId);
        message.setAttribute("username", account);
        // The group fields are added only after groupInfo has loaded. Group messages sent before
        // that carry just the sender fields.
        if (chatType == 2 && groupInfo != null) {
            message.setAttribute("groupId", groupInfo.getId());
            message.setAttribute("groupName", groupInfo.getGroupName());
            message.setAttribute("imGroupId", groupInfo.getImGroupid());
            message.setAttribute("groupAvatar", groupInfo.getGroupIcon());
            message.setAttribute("parentId", groupInfo.getParentId());
        }
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {
    }

    /**
     * Avatars are resolved through the local member store. An account not found there ignores the
     * tap.
     */
    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        Member member = MemberDataHelper.getInstance().quereByAccount(username);
        if (member == null) return;
        FriendInfoActivity.toFriendInfoActivity(getActivity(), member.getMemberId(), false, 0);
    }

    @Override
    public void onAvatarLongClick(String username) {
        // A long press on an avatar inserts an @mention of that user into the input.
        inputAtUsername(username);
    }

    /**
     * 发送红包
     */
    protected void sendRedPagketMsg(String redPacketId, String remark) {
        EMMessage message = EMMessage.createTxtSendMessage(remark, toChatUsername);
        message.setAttribute("is_red_packet", true);
        message.setAttribute("redPacketId", redPacketId);
        sendMessage(message);
    }

    /**
     * 发送名片
     */
    protected void sendCardMsg(Member member) {
        EMMessage message = EMMessage.createTxtSendMessage(member.getNickname() + "的名片", toChatUsername);
        message.setAttribute("MESSAGE_ATTR_IS_CARD", true);
        message.setAttribute("cardName", member.getNickname());
        message.setAttribute("cardEmail", member.getEmail());
        message.setAttribute("cardId", member.getMemberId());
        message.setAttribute("cardAvatar", member.getAvatar());
        sendMessage(message);
    }

    protected void sendGroupRedPagketMsg(String redPacketId, String remark, String customerType) {
        EMMessage message = EMMessage.createTxtSendMessage(remark, toChatUsername);
        message.setAttribute("is_red_packet", true);
        message.setAttribute("redPacketId", redPacketId);
        // openGroupRedPacketDetail reads group_customer_type back as the flag. The value "3" marks
        // a staff-only packet.
        message.setAttribute("group_customer_type", customerType);
        sendMessage(message);
    }

    /**
     * 发送转账
     */
    protected void sendTransfer(String toNickname, String money) {
        // The bubble click reads only money and the message time. toNickname is carried for
        // display.
        EMMessage message = EMMessage.createTxtSendMessage("转账给" + toNickname, toChatUsername);
        message.setAttribute("is_transfer", true);
        message.setAttribute("money", money);
        message.setAttribute("toNickname", toNickname);
        sendMessage(message);
    }

    /**
     * 发送商品信息
     */
    protected void sendProduceInfo(ProduceInfo message) {
        // The merchant name becomes the text body. Each optional attribute is added only when its
        // source field is non-empty.
        EMMessage emMessage = EMMessage.createTxtSendMessage(message.getMerchantName(), toChatUsername);

        emMessage.setAttribute("is_store_collection", true);
        emMessage.setAttribute("customerId", message.getCustomerId());
        emMessage.setAttribute("merchantId", message.getId());
        if (!TextUtils.isEmpty(message.merchantImage)) {
            emMessage.setAttribute("merchantImage", getImageUrl(message.merchantImage));
        }
        if (!TextUtils.isEmpty(message.distance)) {
            emMessage.setAttribute("distance", message.distance);
        }
        if (!TextUtils.isEmpty(message.discount)) {
            // discount goes through ToolUtils.formatNumber with the "##.0" pattern before it is
            // attached.
            emMessage.setAttribute("discount", ToolUtils.formatNumber("##.0", message.discount));
        }
        sendMessage(emMessage);
    }

    /**
     * 获取商户图片链接
     */
    private static String getImageUrl(String imgUrl) {
        // The image field may hold several URLs joined by '|', and the first one is used. Example:
        // " a.jpg|b.jpg" gives "a.jpg". A string with no '|' is only trimmed.
        String[] split = imgUrl.split("\\|");
        return split[0].trim();
    }

    private void startReceivedDetail(RedPacketInfo redPacketInfo, String toNickName) {
        Intent intent = new Intent(getContext(), RedPacketReceivedDetailActivity.class);
        // The detail screen is given the logged-in customer id from LoginPreference, not the
        // userId field.
        intent.putExtra("customerId", LoginPreference.getCustomerId());
        intent.putExtra("redPacketInfo", redPacketInfo);
        intent.putExtra("nickName", toNickName);
        startActivity(intent);
    }

    private void startGroupRedPacketDetailActivity(RedPacketInfo redPacketInfo, String toNickName,
                                                   boolean clickType, String groupType, GroupInfo groupInfo) {
        Intent intent = new Intent(getContext(), GroupRedPacketDetailActivity.class);
        intent.putExtra("redPacketInfo", redPacketInfo);
        intent.putExtra("nickName", toNickName);//nickName
        intent.putExtra("clickType", clickType);
        intent.putExtra("chatType", chatType);
        intent.putExtra("groupType", groupType);//群红包 类型
        // The groupInfo extra is left out when null, so the detail screen receives no value for
        // it.
        if (groupInfo != null) {
            intent.putExtra("groupInfo", groupInfo);
        }
        startActivity(intent);
    }

    /**
     * 详情
     */
    private void showReceivedDetail(RedPacketInfo redPacketInfo) {
        // Types 1 and 2 show the in-place RedPacketDailog. Any other type opens the
        // received-detail screen with the current user's nickname.
        int type = redPacketInfo.getType();
        if (type == 1 || type == 2) {
            //跳出红包领取详情
            RedPacketDailog redPacketDailog = new RedPacketDailog(getActivity());
            redPacketDailog.showDialogDetail(redPacketInfo, toChatUsername);
        } else {
            startReceivedDetail(redPacketInfo, nickName);
        }
    }

    //选中消息,查询红包详情
    private void reqGrabRedPacketFirst(String redPacketId) {
        // Fetches the packet's state from the server, then shows it through showReceivedDetail.
        // Failures show only the server message.
        showProgress();
        RetrofitClient.getApiService().grabRedPacketFirst(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(String msg, RedPacketInfo redPacketInfo) {
                        super.onSuccess(msg, redPacketInfo);
                        showReceivedDetail(redPacketInfo);
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        OnlyToast.show(resultMsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * 显示群红包具体界面
     *
     * @param flags      员工群红包  员工专享红包{"group_customer_type", "3"}
     */
    private void showGroupRedPacketDetailActivity(String flags, RedPacketInfo redPacket, boolean clickType) {
        // Example: flags "3", user "u1", owner "u2". If the packet's creator is "u1" the detail
        // screen opens; otherwise a toast blocks it. The group owner skips this check and takes
        // the normal path. groupInfo must be non-null, which openGroupRedPacketDetail makes sure
        // of.
        if ("3".equals(flags) && !userId.equals(groupInfo.getOwnerMemberId())) {
            //员工专享红包不是平台发起
            if (userId.equals(redPacket.getCreateCustomerId())) {
                groupType = "groupType";
                startGroupRedPacketDetailActivity(redPacket, nickName, clickType, groupType, groupInfo);
            } else {
                OnlyToast.show(I18nPreference.getText("1899"));
            }
        } else {
            // Type 0 opens the full detail screen. Any other type shows GroupRedPacketDailog with
            // the receive flag and chat type.
            if (redPacket.getType() == 0) {
                startGroupRedPacketDetailActivity(redPacket, nickName, clickType, "", groupInfo);
            } else {
                //跳出红包领取详情
                GroupRedPacketDailog redPacketDailog = new GroupRedPacketDailog(getActivity());
                redPacketDailog.showDialogDetail(redPacket, toChatUsername, clickType, chatType, groupInfo);
            }
        }
    }

    /**
     * Group version of the packet lookup. A failure response that still carries packet data shows
     * the error toast and then opens the detail as usual.
     */
    private void reqGroupGrabRedPacketFirst(String redPacketId, final boolean clickType, final String type) {
        showProgress();
        RetrofitClient.getApiService().grabRedPacketFirst(redPacketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<RedPacketInfo>() {
                    @Override
                    public void onSuccess(RedPacketInfo redPacket) {
                        // This single-argument onSuccess does not call super, unlike the other
                        // subscribers here.
                        if (redPacket == null) return;
                        showGroupRedPacketDetailActivity(type, redPacket, clickType);
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg, RedPacketInfo redPacket) {
                        super.onFail(resultCode, resultMsg);
                        OnlyToast.show(resultMsg);
                        if (redPacket == null) return;
                        showGroupRedPacketDetailActivity(type, redPacket, clickType);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });

    }

    @Override
    @RxEventAccept({RxEventType.ALIPAY_SUCCESS, RxEventType.TRANSFER_SUCCSSS
            , RxEventType.LIVE_TO_SEND_REDPACKET})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case LIVE_TO_SEND_REDPACKET:
                // Only the started fragment reacts, so a chat in the back stack does not open a
                // red-packet screen. The other two event types are handled whatever the isActive
                // state.
                if (!isActive) return;
                if (chatType == 1) {//红包
                    sendRedPacketActivity();
                } else if (chatType == 2) {//群红包
                    sendGroupRedPacketActivity();
                }
                break;
            case ALIPAY_SUCCESS:
                // A finished payment is announced in the chat as a red packet message that uses
                // the payment's id and remark.
                RedPacketMsg redPacket = (RedPacketMsg) event.getData();
                String remark = redPacket.getRemark();
                sendRedPagketMsg(redPacket.getId(), remark);
                break;
            case TRANSFER_SUCCSSS://转账成功
                // TransferMsg.getMsg() is passed as the recipient nickname shown in the transfer
                // text.
                TransferMsg transferMsg = (TransferMsg) event.getData();
                sendTransfer(transferMsg.getMsg(), transferMsg.getMoney());
                break;
        }
    }

    @Override
    public void dealActivityResult(int reqCode, int resultCode, Intent intent) {
        // Handles results for request codes 4, 5, 6 and 8, which this class starts but which
        // onActivityResult's switch does not list. Anything other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                case 4://发送红包
                    String remark = intent.getStringExtra("red_packet_remark");
                    String redPacketId = intent.getStringExtra("red_packet_id");
                    sendRedPagketMsg(redPacketId, remark);
                    break;

                case 6://发送群红包
                    String groupRemark = intent.getStringExtra("group_red_packet_remark");
                    String groupRedPacketId = intent.getStringExtra("group_red_packet_id");
                    String type = intent.getStringExtra("group_customer_type");
                    sendGroupRedPagketMsg(groupRedPacketId, groupRemark, type);
                    break;
                case 5://收藏
                    //收藏图片
                    String imgUrl = intent.getStringExtra("imageUrl");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        sendImageMessage(imgUrl);
                    }
                    //收藏商品
                    ProduceInfo produceInfo = (ProduceInfo) intent.getSerializableExtra("produceInfo");
                    if (produceInfo != null)
                        sendProduceInfo(produceInfo);
                    break;
                case 8://发送位置
                    SharePosition sharePosition = intent.getParcelableExtra("location");
                    if (sharePosition != null) {
                        // Builds a location message from the chosen point and its address text.
                        LatLonPoint point = sharePosition.getLatLonPoint();
                        EMMessage message = EMMessage.createLocationSendMessage(
                                point.getLatitude(), point.getLongitude(), sharePosition.getAddress(), toChatUsername);
                        sendMessage(message);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class handles its own request codes, such as
        // REQUEST_CODE_FILE, before the cases below.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 22:
                    if (data != null) {
                        Uri output = data.getData();
                        if (output != null) {
                            sendFileByUri(output);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_VIDEO:
                    if (data != null) {
                        Uri output = data.getData();
                        // Resolves the picked video's path through the DATA column. The 10 MB
                        // limit uses integer division: 10.9 MB gives 10 and is sent, while 11 MB
                        // gives 11 and shows a toast.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                        Cursor cursor = getContext().getContentResolver().query(output,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String filePath = cursor.getString(columnIndex);// 视频所在的路径
                        cursor.close();
                        File file = new File(filePath);
                        if (file.exists() && (file.length() / 1024 / 1024) > 10) {
                            ToastUtils.showShortToast(getContext(), I18nPreference.getText("2520"));
                        } else {
                            sendVideo(filePath, false);
                        }
                    }
                    break;
                case 25://选择群成员@
                    if (data != null) {
                        String username = data.getStringExtra("username");
                        // Request 25 inserts the mention with false. Request 27, from the "@"
                        // typing picker, uses true.
                        inputAtUsername(username, false);
                    }
                    break;
                case 26:
                    if (data != null) {
                        // Request 26 comes from selectGroupMember during a group transfer and
                        // continues with the member's pre-check.
                        transferAccounts(data.getStringExtra("memberId"));
                    }
                    break;
                case 28:
                    sendOverShareLocationMeesage();
                    break;
                // The gift target is picked by member id. Nickname and avatar are filled from the
                // first matching group member row, if there is one, before the gift dialog opens.
                case 29://送礼物
                    if (data != null) {
                        String memberId = data.getStringExtra("memberId");
                        Member member = new Member();
                        member.setMemberId(memberId);
                        List<GroupMember> mGroupMemberList = GroupDBAccess.Companion.get().queryMemberByCustomerId(memberId);
                        if (mGroupMemberList.size() > 0) {
                            GroupMember groupMember = mGroupMemberList.get(0);
                            member.setNickname(groupMember.getNickname());
                            member.setAvatar(groupMember.getAvatar());
                        }
                        sendGift(member);
                    }
                    break;
                case 27:
                    if (data != null) {
                        Member member = (Member) data.getSerializableExtra("groupMember");
                        // Uses return instead of break. No case follows it, so it behaves the
                        // same.
                        if (member == null) return;
                        // The picked member is stored locally when missing so the mention can be
                        // resolved by account afterwards.
                        Member dbMember = MemberDataHelper.getInstance().quereByAccount(member.getAccount());
                        if (dbMember == null) {
                            MemberDataHelper.getInstance().insertMember(member);
                        }
                        inputAtUsername(member.getAccount(), true);
                    }
                    break;
            }
        }
    }

    public void sendOverShareLocationMeesage() {
        // A plain text message with this flag marks the end of a location share.
        EMMessage message = EMMessage.createTxtSendMessage(I18nPreference.getText("3209", "位置共享已结束"), toChatUsername);
        message.setAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION_OVER", true);
        sendMessage(message);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        switch (message.getType()) {
            // Text messages are told apart by custom attributes and checked in a fixed order, so a
            // message with several flags takes the first branch that matches.
            case TXT:
                // A share-location invite without a group id cannot be joined, so it shows a
                // toast. A valid one joins and returns true, the only branch that reports the
                // click as consumed.
                if (message.getBooleanAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION", false)) {
                    String shareGroupId = message.getStringAttribute("shareGroupId", "");
                    if (TextUtils.isEmpty(shareGroupId)) {
                        OnlyToast.show(I18nPreference.getText("2880"));
                        return false;
                    }
                    joinShareLocation(shareGroupId);
                    return true;
                }
                if (message.getBooleanAttribute("is_red_packet", false)) {//红包
                    if (chatType == 2) {
                        openGroupRedPacketDetail(message, message.getStringAttribute("redPacketId", ""));
                    } else if (chatType == 1) {
                        openRedPacketDetail(message, message.getStringAttribute("redPacketId", ""));
                    }
                    break;
                } else if (message.getBooleanAttribute("is_voice_call", false)) {//语音通话
                    openVoiceCallActivity();
                    break;
                } else if (message.getBooleanAttribute("is_video_call", false)) {//视频通话
                    openVideoCallActivity();
                    break;
                } else if (message.getBooleanAttribute("is_store_collection", false)) {//商品
                    ProduceInfo produceInfo = new ProduceInfo();
                    produceInfo.setCustomerId(message.getStringAttribute("customerId", ""));
                    produceInfo.setId(message.getStringAttribute("merchantId", ""));
                    Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                    intent.putExtra("ProduceInfo", produceInfo);
                    getActivity().startActivity(intent);
                } else if (message.getBooleanAttribute("MESSAGE_ATTR_IS_CARD", false)) {
                    FriendInfoActivity.toFriendInfoActivity(getActivity(), message.getStringAttribute("cardId", ""), false);
                } else if (message.getBooleanAttribute("message_is_share", false)) {
                    String shareType = message.getStringAttribute("shareType", "");
                    // shareType "5" jumps to shareUrl, and other types to shareBusinessId.
                    // Example: a type "4" share sent by the current customer is blocked with a
                    // toast.
                    String action = message.getStringAttribute(TextUtils.equals(shareType, "5") ? "shareUrl" : "shareBusinessId", "");
                    String customerId = message.getStringAttribute("customerId", "");
                    if (LoginPreference.getCustomerId().equals(customerId) && "4".equals(shareType)) {
                        OnlyToast.showI18nText("3276");
                        return false;
                    }
                    ShareImData.jump(getContext(), shareType, action);
                } else if (message.getBooleanAttribute("is_transfer", false)) {
                    String money = message.getStringAttribute("money", "");
                    // The message's send time goes to the detail screen along with the amount.
                    long msgTime = message.getMsgTime();
                    TransferInfoDetailActivity.jump(getActivity(), money, msgTime);
                }
                return false;
            case LOCATION: //location message
                // Location messages open a map screen at the message's coordinates.
                openSharedLocation(message);
                break;
        }
        return false;
    }

    /**
     * 打开位置详情
     */
    private void openSharedLocation(EMMessage message) {
        // The AMap LatLng is built from the SDK's location body and passed as an extra, together
        // with the address text.
        EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
        Intent intent = new Intent(getActivity(), SharedLocationActivity.class);
        intent.putExtra("latLng", new LatLng(locBody.getLatitude(), locBody.getLongitude()));
        intent.putExtra("address", locBody.getAddress());
        startActivity(intent);
    }


    /**
     * 打开群红包详情
     */
    private void openGroupRedPacketDetail(EMMessage message, String redPacketId) {
        // groupInfo and ownerMemberId are reloaded from the local store on each click. A group
        // missing locally shows a toast and stops.
        groupInfo = MemberDataHelper.getInstance().getGroupByAccount(toChatUsername);
        if (groupInfo == null) {
            ToastUtils.showShortToast(getContext(), I18nPreference.getText("2241"));
            return;
        }

        ownerMemberId = groupInfo.getOwnerMemberId();
        //是否是接收方
        boolean clickType = message.direct() == EMMessage.Direct.RECEIVE;
        String flag = message.getStringAttribute("group_customer_type", "");
        //先从内存中取，有的话直接跳转详情，没有从网络获取
        RedPacketInfo redPacketInfo = RedPacketCenter.shareInstance().getRedPacketInfo(redPacketId);
        // A cached packet is used only when its type is neither 1 nor 2. Otherwise, or when
        // nothing is cached, the server is asked.
        if (redPacketInfo == null || redPacketInfo.getType() == 1 || redPacketInfo.getType() == 2) {
            reqGroupGrabRedPacketFirst(redPacketId, clickType, flag); //true 接收方
        } else {
            showGroupRedPacketDetailActivity(flag, redPacketInfo, clickType);
        }
    }

    /**
     * 处理红包消息
     */
    private void openRedPacketDetail(EMMessage message, String redPacketId) {
        // Exceptions anywhere in this handler are printed and swallowed, so a bad message cannot
        // crash the chat.
        try {
            // The peer must exist in the local member store before any packet detail opens.
            if (MemberDataHelper.getInstance().quereMemberByName(toChatUsername) == null) {
                ToastUtils.showShortToast(getContext(), I18nPreference.getText("2241"));
                return;
            }
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                //先从内存中取，有的话直接跳转详情，没有从网络获取
                RedPacketInfo redPacketInfo = RedPacketCenter.shareInstance().getRedPacketInfo(redPacketId);
                if (redPacketInfo == null || redPacketInfo.getType() == 1 || redPacketInfo.getType() == 2) {
                    reqGrabRedPacketFirst(redPacketId);
                } else {
                    showReceivedDetail(redPacketInfo);
                }
            } else {
                // A packet this user sent opens the sender's detail screen, identified by userId
                // and the packet id.
                Intent intent = new Intent(getActivity(), RedPacketSendDetailActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("redPacketId", redPacketId);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
        showContentMenu(message);
    }

    private void reqCollect(String url) {
        showProgress();
        // Saves the image URL to the user's collection, passing null for the first two arguments
        // and fixed values 2 and "0".
        RetrofitClient.getApiService().collect(null, null, url, 2, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {

                    @Override
                    public void onSuccess() {
                        OnlyToast.show(I18nPreference.getText("2262"));
                        dismissProgress();
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        OnlyToast.show(resultMsg);
                        dismissProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void showFavorDialog(final String imgUrl) {
        new EasyDialog(getContext())
                .setTitle("确定收藏吗?")
                .setConfirm("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        reqCollect(imgUrl);
                        return null;
                    }
                })
                .show();

    }

    /**
     * 开启群直播
     */
    private void openLiveActivity() {
        Intent intent = new Intent(getContext(), LiveSettingActivity.class);
        // The live setup screen gets the "groupLive" type and the group id. groupInfo must be set,
        // so this only fits group chats.
        intent.putExtra("type", "groupLive");
        intent.putExtra("GROUP_ID", groupInfo.getId());
        startActivity(intent);
    }

    /**
     * 打开位置共享
     */
    private void openShareLocationActivity() {
        Intent intent = new Intent(getActivity(), ShareLocationActivity.class);
        intent.putExtra("username", toChatUsername);
        intent.putExtra("chatType", chatType);
        // Request 8 comes back in dealActivityResult as a SharePosition, which is sent as a
        // location message.
        startActivityForResult(intent, 8);
    }

    /**
     * 共享位置
     */
    private void shareLocation() {
        // Creates a new public, open-join SDK group with no initial members to serve as the share
        // session. Its id goes out in the invite, and receivers join it through joinShareLocation.
        String[] members = {};
        EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;// 创建公开群
        showProgress();
        EMClient.getInstance().groupManager().asyncCreateGroup("位置共享", "位置共享",
                members, "", option, new EMValueCallBack<EMGroup>() {
                    @Override
                    public void onSuccess(final EMGroup emGroup) {
                        // 创建群聊成功
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EMMessage message = EMMessage.createTxtSendMessage("我发起了位置共享", toChatUsername);
                                message.setAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION", true);
                                message.setAttribute("shareGroupId", emGroup.getGroupId());
                                sendMessage(message);
                                // The invite is sent before the share fragment opens, and the
                                // creator's fragment is marked with isCreator true.
                                toShareLocation(emGroup.getGroupId(), true);
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void onError(int i, String s) {
                        // 创建群聊失败
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                OnlyToast.show("共享位置失败");
                                dismissProgress();
                            }
                        });
                    }
                });
    }

    private void joinShareLocation(final String groupId) {
        // The host activity must be a ChatActivity. When checkToShare returns true for this group,
        // nothing more is done.
        if (((ChatActivity) getActivity()).checkToShare(groupId)) {
            return;
        }
        showProgress();
        EMClient.getInstance().groupManager().asyncJoinGroup(groupId, new EMCallBack() {
            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        toShareLocation(groupId, false);
                        dismissProgress();
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        // Any failure to join is shown to the user as the share having ended.
                        OnlyToast.show(I18nPreference.getText("2701", "位置分享已结束"));
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    private void toShareLocation(String groupId, boolean isCreator) {
        // The fragment is added by the host ChatActivity, so the cast also requires that host
        // here.
        LocationShareFragment fragment = LocationShareFragment.newInstance(groupId, isCreator);
        ((ChatActivity) getActivity()).addFragment(fragment);
    }

    /**
     * 显示发送地理位置或共享位置
     */
    private void showLocationDialog() {
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{I18nPreference.getText("2698", "发送位置"), I18nPreference.getText("2699", "共享实时位置")},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 picks a place to send once. Index 1 starts a live
                                // location share.
                                switch (which) {
                                    case 0:
                                        openShareLocationActivity();
                                        break;
                                    case 1:
                                        shareLocation();
                                        break;
                                }
                            }
                        })
                .create()
                .show();
    }

    /**
     * 打开我的收藏
     */
    private void openMyCollectionActivity() {
        Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
        // The "type" extra is set so the collection screen can tell it was opened from a chat. Its
        // result comes back as request 5.
        intent.putExtra("type", "type");//存在一个type 则表示 从chat
        startActivityForResult(intent, 5);
    }

    private void sendRedPacketActivity() {
        Intent intent = new Intent(getActivity(), RedPacketActivity.class);
        startActivityForResult(intent, 4);
    }

    private void sendGroupRedPacketActivity() {
        Intent intent = new Intent(getActivity(), GroupRedPacketActivity.class);
        intent.putExtra("GROUP_ID", groupInfo.getId());
        startActivityForResult(intent, 6);
    }

    private void transferAccounts() {
        // A one-to-one transfer resolves the peer's member id locally. A group chat asks for a
        // member first (request 26). Without either, a toast is shown.
        if (chatType == 1) {
            Member member = MemberDataHelper.getInstance().quereMemberByName(toChatUsername);
            if (member == null) {
                OnlyToast.showI18nText("1883");
            } else {
                transferAccounts(member.getMemberId());
            }
        } else if (groupInfo != null) {
            selectGroupMember(26);
        } else {
            OnlyToast.showI18nText("2241");
        }
    }

    /**
     * Opens the group member list in single-select mode. The request code (26 for transfer, 29 for
     * gift) decides how onActivityResult uses the chosen member.
     */
    private void selectGroupMember(int requestCode) {
        Intent intent = new Intent(getActivity(), GroupMemberListActivity.class);
        intent.putExtra("groupId", groupInfo.getId());
        intent.putExtra("groupOperation", GroupOperation.SELECT_ONE_MEMBER);
        startActivityForResult(intent, requestCode);
    }

    private void recorderVideo() {
        Intent intent = new Intent(getActivity(), RecorderActivity.class);
        startActivityForResult(intent, REQUEST_CODE_RECORDER);
    }

    private void transferAccounts(String memberId) {
        showProgress();
        // Pre-checks the recipient on the server before the confirm screen opens. The chat message
        // is sent only later, when TRANSFER_SUCCSSS arrives on the bus.
        RetrofitClient.getApiService().preCheck(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<TransferUserInfo>() {
                    @Override
                    public void onSuccess(TransferUserInfo transferUserInfo) {
                        Intent intent = new Intent(getActivity(), TransferAccountToGlobelPayConfirtActivity.class);
                        intent.putExtra("member", transferUserInfo);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(int resultCode, String resultMsg) {
                        super.onFail(resultCode, resultMsg);
                        ToastUtils.showShortToast(getContext(), resultMsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * 打开语音通话界面
     */
    private void openVoiceCallActivity() {
        // The extras carry the current user's nickname and avatar along with the chat account.
        Intent intent = new Intent(getActivity(), VoiceCallActivity.class);
        intent.putExtra("username", toChatUsername);
        intent.putExtra("nickname", nickName);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
    }

    /**
     * 打开视频通话界面
     */
    private void openVideoCallActivity() {
        Intent intent = new Intent(getActivity(), VideoCallActivity.class);
        intent.putExtra("username", toChatUsername);
        intent.putExtra("nickname", nickName);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
    }

    @Override
    protected String getNewMessageText() {
        // Example: with 3 new messages, "{0}" in the i18n template becomes "3".
        return I18nPreference.getText("2893").replace("{0}", mNewMessageCount + "");
    }

    @Override
    protected void setLoadChatDataListner(EaseChatFragment.LoadChatDataListner loadChatDataListner) {
        // The argument is not used. The base always gets this listener, which resolves names and
        // avatars from the local member store and returns "" when the account is unknown.
        super.setLoadChatDataListner(new EaseChatFragment.LoadChatDataListner() {
            @Override
            public String userTargetName(String account) {
                MlMember member = MemberDataHelper.getInstance().quereMemberByAccount(account);
                if (member != null) {
                    String nickNameAlia = member.getNickNameAlias();
                    // Resolving a name also records that member's avatar in userAvater as a side
                    // effect.
                    userAvater = member.getAvatar();
                    return nickNameAlia;
                }
                return "";
            }

            @Override
            public String getAvatar(String account) {
                Member member = MemberDataHelper.getInstance().quereMemberByName(account);
                if (member == null) return "";
                return member.getAvatar();
            }

            @Override
            public void insertOrUpdateMember(String nickName, String mAccount, String mImage, String memberId) {
                // Builds a member row from the data the base class supplies and stores it through
                // insertMember.
                MlMember member = new MlMember();
                member.setAccount(mAccount);
                member.setMemberId(memberId);
                member.setNickname(nickName);
                member.setAvatar(mImage);
                MemberDataHelper.getInstance().insertMember(member);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        setAppBadge();
        mLiveWindow.onPause();
    }

    /**
     * 发送多媒体文件
     */
    @Override
    protected void sendMediaFile(String filePath) {
        // Both a null path and the literal string "null" count as an unresolved file and show the
        // same toast.
        if (filePath == null || filePath.equals("null")) {
            ToastUtils.showShortToast(getContext(), I18nPreference.getText("2860"));
            return;
        }
        File file = new File(filePath);
        // Uses the same 10 MB rule as picked videos, truncated by integer division. A path that
        // does not exist skips the size check.
        if (file.exists() && (file.length() / 1024 / 1024) > 10) {
            ToastUtils.showShortToast(getContext(), I18nPreference.getText("2520"));
        } else {
            // Type 1 sends an image, 2 a video and 3 a file. Any other type sends nothing and
            // shows no message.
            int fileType = FileUtils.getFileType(filePath);
            switch (fileType) {
                case 1:
                    sendImageMessage(filePath);
                    break;
                case 2:
                    sendVideo(filePath, false);
                    break;
                case 3:
                    sendFileMessage(filePath);
                    break;
            }
        }
    }

    /**
     * 发送多媒体文件
     */
    @Override
    protected void sendMediaFile(Uri filePath) {
        // Resolves a content Uri to a filesystem path through the DATA column, then reuses the
        // String overload with its null and size checks. A failing query is treated like a missing
        // cursor.
        // The file chooser (FileActivity) hands back a file: Uri, which names its path directly.
        if ("file".equalsIgnoreCase(filePath.getScheme())) {
            sendMediaFile(filePath.getPath());
            return;
        }
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Query exceptions are caught and leave the cursor null, so they reach the same toast
            // as a missing cursor.
            cursor = getContext().getContentResolver().query(filePath,
                    filePathColumn, null, null, null);
        } catch (Exception e) {
        }
        if (cursor == null) {
            ToastUtils.showShortToast(getContext(), I18nPreference.getText("2860"));
            return;
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String picturePath = cursor.getString(columnIndex);// 文件所在的路径
        cursor.close();
        sendMediaFile(picturePath);
    }

    /**
     * 复制
     */
    @Override
    protected void copy(EMMessage message) {
        super.copy(message);
    }

    /**
     * 消息转发
     */
    @Override
    public void fowordMessages(ArrayList<EMMessage> messages) {
        // Hands the selected messages to ImActivity as a parcelable list.
        Intent intent = new Intent(getActivity(), ImActivity.class);
        intent.putParcelableArrayListExtra("messages", messages);
        startActivity(intent);
    }

    /**
     * 消息翻译
     */
    @Override
    protected void translate(final EMMessage message) {
        // The message must have a text body, or the cast fails. The translation is stored on the
        // message as "translate", saved through the chat manager, and then the list is redrawn to
        // show it.
        EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
        TranslateUtil.createTranslate(messageBody.getMessage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        message.setAttribute("translate", s);
                        EMClient.getInstance().chatManager().updateMessage(message);
                        refreshList();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        OnlyToast.show(I18nPreference.getText("2861"));
                    }
                });
    }

    private void sendFowordMessage(EMMessage message, boolean checkOper) {
        // Messages are rebuilt for this chat according to their CST_TYPE attribute. A missing
        // attribute (-1) or an unlisted type sends nothing.
        int cstType = message.getIntAttribute("CST_TYPE", -1);
        switch (cstType) {
            case 0:
                sendMessage(createTextMessage(message));
                break;
            case 1://大表情
                // Big expressions are sent again with their text and em_expression_id.
                sendBigExpressionMessage(((EMTextMessageBody) message.getBody()).getMessage(),
                        message.getStringAttribute("em_expression_id", null));
                break;
            case 7://名片
                EMMessage emMessage = createTextMessage(message);
                emMessage.setAttribute("MESSAGE_ATTR_IS_CARD", true);
                emMessage.setAttribute("cardName", message.getStringAttribute("cardName", ""));
                emMessage.setAttribute("cardEmail", message.getStringAttribute("cardEmail", ""));
                emMessage.setAttribute("cardId", message.getStringAttribute("cardId", ""));
                emMessage.setAttribute("cardAvatar", message.getStringAttribute("cardAvatar", ""));
                sendMessage(emMessage);
                break;
            case 8://地理位置
                EMLocationMessageBody locationBody = (EMLocationMessageBody) message.getBody();
                EMMessage locationMessage = EMMessage.createLocationSendMessage(locationBody.getLatitude(),
                        locationBody.getLongitude(), locationBody.getAddress(), toChatUsername);
                sendMessage(locationMessage);
                break;
            case 9://文件
                // Files, voice and video can only be forwarded from a local copy. When that copy
                // is missing, the toast shows only for a single-message forward.
                String filePath = ((EMNormalFileMessageBody) message.getBody()).getLocalUrl();
                if (!TextUtils.isEmpty(filePath)) {
                    sendFileMessage(filePath);
                } else {
                    if (checkOper)
                        ToastUtils.showShortToast(getContext(), I18nPreference.getText("2862"));
                }
                break;
            case 11://语音
                EMVoiceMessageBody voiceMessageBody = (EMVoiceMessageBody) message.getBody();
                String voicePath = voiceMessageBody.getLocalUrl();
                if (!TextUtils.isEmpty(voicePath)) {
                    sendVoiceMessage(voicePath, voiceMessageBody.getLength());
                } else {
                    if (checkOper)
                        ToastUtils.showShortToast(getContext(), I18nPreference.getText("2862"));
                }
                break;
            case 10://图片
            case 15://群聊图片
                // Images go through a download, since the remote URL is used rather than a local
                // path.
                sendImageFowordMessage(message);
                break;
            case 12://视频
            case 13://视频会话
                String videoPath = ((EMVideoMessageBody) message.getBody()).getLocalUrl();
                if (videoPath != null && new File(videoPath).exists()) {
                    // The second argument is true only for CST_TYPE 13.
                    sendVideo(videoPath, cstType == 13);
                } else {
                    if (checkOper)
                        ToastUtils.showShortToast(getContext(), I18nPreference.getText("2862"));
                }
                break;
            case 16://分享
                // Shares keep their text body and copy each share attribute again, with empty
                // strings where one is missing.
                EMMessage m = createTextMessage(message);
                m.setAttribute("shareUrl", message.getStringAttribute("shareUrl", ""));
                m.setAttribute("shareDescription", message.getStringAttribute("shareDescription", ""));
                m.setAttribute("shareTitle", message.getStringAttribute("shareTitle", ""));
                m.setAttribute("shareBusinessId", message.getStringAttribute("shareBusinessId", ""));
                m.setAttribute("shareImageUrl", message.getStringAttribute("shareImageUrl", ""));
                m.setAttribute("shareType", message.getStringAttribute("shareType", ""));
                m.setAttribute("message_is_share", true);
                sendMessage(m);
                break;
        }
    }

    public EMMessage createTextMessage(EMMessage message) {
        // Copies only the text of a text-bodied message into a new message addressed to this chat.
        // The caller adds any attributes.
        EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
        return EMMessage.createTxtSendMessage(messageBody.getMessage(), toChatUsername);
    }

    private void sendImageFowordMessage(final EMMessage message) {
        // Glide's get() blocks, so the download runs on a new thread and only sendImageMessage is
        // posted back to the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    int cstType = message.getIntAttribute("CST_TYPE", -1);
                    // CST_TYPE 15 takes the URL from the "image" attribute. Other types use the
                    // image body's remote URL.
                    String url = cstType == 15 ? message.getStringAttribute("image", "")
                            : ((EMImageMessageBody) message.getBody()).getRemoteUrl();
                    final File file = Glide.with(ChatFragment.this).load(url).downloadOnly(720, 1280).get();
                    if (file != null && file.exists()) {
                        // If the fragment has been detached by the time the download finishes,
                        // nothing is sent.
                        if (isDetached()) return;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendImageMessage(file.getAbsolutePath());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected String getText(String key, String text) {
        // Falls back to the given text when the i18n key has no entry or an empty one.
        String tempText = I18nPreference.getText(key);
        return TextUtils.isEmpty(tempText) ? text : tempText;
    }

    public void showSureDialog(String hintText, DialogInterface.OnClickListener listener) {
        // The listener is attached to the neutral button, and the negative button only dismisses.
        new AlertDialog.Builder(getContext())
                .setMessage(hintText)
                .setNeutralButton(I18nPreference.getText("1461", "确定"), listener)
                .setNegativeButton(I18nPreference.getText("1447", "取消")
                        , new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    @Override
    protected void onBatchDelete() {
        showSureDialog(I18nPreference.getText("2706", "确定删除"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is not dismissed here before batchDelete runs, unlike onDelete.
                batchDelete();
            }
        });
    }

    @Override
    protected void onDelete(final EMMessage message) {
        showSureDialog(I18nPreference.getText("2706", "确定删除"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteMessage(message);
            }
        });
    }

    @Override
    protected void onImageCollection(EMMessage message) {
        // Collects an image message by its remote URL after a confirm dialog.
        String imgUrl = ((EMImageMessageBody) message.getBody()).getRemoteUrl();
        showFavorDialog(imgUrl);
    }

    @Override
    protected void onGiftClick() {
        // A one-to-one chat gifts the peer found locally. A group chat picks a member first
        // (request 29). A null peer makes sendGift do nothing.
        if (chatType == 1) {
            sendGift(MemberDataHelper.getInstance().quereMemberByName(toChatUsername));
        } else if (groupInfo != null) {
            selectGroupMember(29);
        } else {
            ToastUtils.showShortToast(getActivity(), I18nPreference.getText("2241"));
        }
    }

    private void sendGift(Member member) {
        if (member == null) return;
        // The group id is passed only in a group chat, and is null otherwise.
        String groupId = groupInfo != null ? groupInfo.getId() : null;
        new ChatGiftDialog(this, member, groupId).show();
    }

    public void sendGiftMessage(LiveGift liveGift, int count, Member member) {
        // "{0}" is replaced with the sender's nickname and "{1}" with the count, and then the gift
        // name is appended to form the text body.
        String str = I18nPreference.getText("3339").replace("{0}", nickName).replace("{1}", count + "");
        EMMessage emMessage = EMMessage.createTxtSendMessage(str + liveGift.getGift(), toChatUsername);
        // is_toast_gift and senderCustomerId let receivers detect the gift and skip their own, as
        // onMessageReceived does.
        emMessage.setAttribute("is_toast_gift", true);
        emMessage.setAttribute("senderCustomerId", UserCenter.getUserId());
        emMessage.setAttribute("receiverCustomerId", member.getMemberId());
        emMessage.setAttribute("receiverNickName", member.getNickname());
        emMessage.setAttribute("giftCount", count);
        emMessage.setAttribute("giftId", liveGift.getId());
        emMessage.setAttribute("giftName", liveGift.getGift());
        emMessage.setAttribute("giftImg", liveGift.getImage());
        emMessage.setAttribute("time", liveGift.getTime());
        emMessage.setAttribute("animation", liveGift.getAnimation());
        emMessage.setAttribute("giftCode", liveGift.getCode());
        emMessage.setAttribute("gift_type", liveGift.getType());
        sendMessage(emMessage);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        super.onMessageReceived(messages);
        // Gift messages from other users are turned back into LiveGift objects and posted as
        // LIVE_SEND_GIFT. The sender's own echoed gifts are left out.
        for (EMMessage emMessage : messages) {
            if (emMessage.getBooleanAttribute("is_toast_gift", false)
                    && !TextUtils.equals(UserCenter.getUserId(),
                    emMessage.getStringAttribute("senderCustomerId", ""))) {
                LiveGift liveGift = new LiveGift();
                // giftCount is read as a string first. If none is found, the int attribute, or 1,
                // is used as its text. Example: an int attribute of 3 gives "3".
                liveGift.setCount(emMessage.getStringAttribute("giftCount",
                        String.valueOf(emMessage.getIntAttribute("giftCount", 1))));
                liveGift.setId(emMessage.getStringAttribute("giftId", ""));
                liveGift.setGift(emMessage.getStringAttribute("giftName", ""));
                liveGift.setImage(emMessage.getStringAttribute("giftImg", ""));
                liveGift.setCode(emMessage.getStringAttribute("giftCode", ""));
                liveGift.setType(emMessage.getIntAttribute("gift_type", 1));
                liveGift.setAnimation(emMessage.getStringAttribute("animation", ""));
                liveGift.setTime(emMessage.getIntAttribute("time", 4000));
                RxBus.get().post(new RxEvent(RxEventType.LIVE_SEND_GIFT, liveGift));
            }
        }
    }

    /**
     * 翻译结果解析实体类
     */
    private static class TranslationResult {
        String[] translation;
        String errorCode;

        static Gson gson;

        /**
         * Returns the first translation, or "" when the array is null or empty.
         */
        public String getTranslation() {
            return translation != null && translation.length > 0 ? translation[0] : "";
        }

        /**
         * The Gson instance is created once and kept in a static field for later calls.
         */
        public static TranslationResult convert(String json) {
            if (gson == null) {
                gson = new Gson();
            }
            return gson.fromJson(json, TranslationResult.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected boolean checkAudioPermission() {
        // Returns true right away when microphone permission is held. Otherwise it starts a
        // request with code 123 and returns false, so the caller does not start recording yet.
        final String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "需要申请麦克风权限!", 123, perms);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions open the app settings dialog. A plain denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Supplied to the base class through onSetCustomChatRowProvider, and reports eight custom row
     * types.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //here the number is the message type in EMMessage::Type
            //which is used to count the number of different chat row
            return 8;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            EMMessage.Type type = message.getType() == EMMessage.Type.TXT ? EMMessage.Type.TXT : // 消息类型
                    message.getType() == EMMessage.Type.IMAGE ? EMMessage.Type.IMAGE : // 图片类型
                            message.getType() == EMMessage.Type.VOICE ? EMMessage.Type.VOICE : //语音类型
                                    message.getType() == EMMessage.Type.VIDEO ? EMMessage.Type.VIDEO : //视屏类型
                                            message.getType() == EMMessage.Type.LOCATION ? EMMessage.Type.LOCATION : //位置类型
                                                    message.getType() == EMMessage.Type.FILE ? EMMessage.Type.FILE : null; // 文件类型
            return 0;
        }

        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            EMMessage.Type type = message.getType() == EMMessage.Type.TXT ? EMMessage.Type.TXT : // 消息类型
                    message.getType() == EMMessage.Type.IMAGE ? EMMessage.Type.IMAGE : // 图片类型
                            message.getType() == EMMessage.Type.VOICE ? EMMessage.Type.VOICE : //语音类型
                                    message.getType() == EMMessage.Type.VIDEO ? EMMessage.Type.VIDEO : //视屏类型
                                            message.getType() == EMMessage.Type.LOCATION ? EMMessage.Type.LOCATION : //位置类型
                                                    message.getType() == EMMessage.Type.FILE ? EMMessage.Type.FILE : null; // 文件类型
            return null;
        }

    }
}
