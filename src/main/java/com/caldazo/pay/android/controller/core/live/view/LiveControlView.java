/*
 * Draws the overlay for a live room: chat messages, gift and red-packet animations, a row of
 * viewer avatars, a gold total, host details and a bottom menu that differs for audience and host.
 * Chat-room callbacks registered in init run their work on the main thread, change the shared
 * LiveEntity in place and rebind it so the views update. The audience flag comes from the
 * lcv_isAudience XML attribute and must be set before init, because the menu is built from it.
 * setLiveData stores the entity and joins the room, and most handlers expect it to have run;
 * onDestory leaves the room.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.sollazo.beibei.ui.share.ShareUI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveCustomer;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveGift;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.core.live.dialog.GiftListDialog;
import com.caldazo.pay.android.controller.core.live.dialog.LiveInputDialog;
import com.caldazo.pay.android.controller.core.live.dialog.PrivateMessageConversationsDialog;
import com.caldazo.pay.android.controller.core.live.dialog.UserInfoDialog;
import com.caldazo.pay.android.controller.core.live.presenter.LiveChatRoomPresenter;
import com.caldazo.pay.android.controller.core.live.type.LiveControlType;
import com.caldazo.pay.android.controller.core.live.type.LiveMenu;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;
import com.caldazo.pay.android.controller.core.live.type.LiveMessageType;
import com.caldazo.pay.android.controller.core.live.utils.GiftUtils;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.live.LiveMoneyRankingDialog;
import com.caldazo.pay.android.controller.live.LiveProductDialog;
import com.caldazo.pay.android.controller.live.LiveSendRedPacketDialog;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.LayoutLiveOverlayBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveCustomerBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 直播消息/礼物/动画等显示控制
 */

public class LiveControlView extends FrameLayout implements ClickBinder, RxEventAcceptor {


    /**
     * Layout binding. Besides the child views it holds the isAudience, liveData, totalGolds and
     * liveMessage variables that the handlers below read and write.
     */
    private LayoutLiveOverlayBinding mDataBinding;
    /**
     * Created in init, joined in setLiveData and left in onDestory; the owner has to call
     * onDestory, since detaching does not leave the room.
     */
    private LiveChatRoomPresenter mLiveChatRoomPresenter;
    /**
     * Null until setLiveData runs. Callbacks change this same object in place (kick flag,
     * field-control flag, followed state, viewer list and count) and then rebind it.
     */
    private LiveEntity mLiveEntity;
    /**
     * Rebuilt and registered on each attach to a window, and unregistered on detach, so RxBus
     * events reach onAcceptRxEvent only while attached.
     */
    private RxBusManager mRxBusManager;
    /**
     * Subscription for the floating-heart animation, kept so a new start can cancel the previous
     * one.
     */
    private Subscription mSub;
    /**
     * Feeds the horizontal avatar row. It is filled from the entity's own customer list, the same
     * list object that updateWatcher and removeWatcher change.
     */
    private DataBindingRecyclerAdapter<LiveCustomer> mCustomerAdapter;

    public LiveControlView(@NonNull Context context) {
        this(context, null);
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors pass null attributes and a zero default style to this one, so
     * every inflation path ends here.
     */
    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The last argument true attaches the inflated layout to this FrameLayout as its child, so
        // nothing else has to add it.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_overlay, this, true);
        // Runs right after inflation, so the binding's views already exist; onClickView lists the
        // ids it handles in @BindClick.
        ClickUtils.invokeClick(this, mDataBinding);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LiveControlView);
        // An attribute left out of the XML gives false, so the view acts as the host's overlay
        // unless lcv_isAudience is set.
        boolean isAudience = a.getBoolean(R.styleable.LiveControlView_lcv_isAudience, false);
        // The TypedArray is a shared resource and must be recycled once the value has been read.
        a.recycle();
        // Must happen before init, because setLiveMenu reads getIsAudience to choose between the
        // audience and host menus.
        mDataBinding.setIsAudience(isAudience);
        init();
    }

    private void init() {
        // Each handler in this callback either wraps its work in an Observable delivered on the
        // Android main thread or hands it to one. The work touches views and the shared entity,
        // and the callbacks may be invoked from another thread.
        LiveMessageUtils.setLiveChatRoomCallback(new LiveChatRoomPresenter.LiveChatRoomCallback() {
            @Override
            public void onReceiveMessage(List<LiveMessage> msgList) {
                // The value 0 is never used; the just/subscribe chain only runs the block on the
                // main thread.
                Observable.just(0)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                mDataBinding.liveMessageList.addMessages(msgList);
                                // Runs after the messages are shown; it checks the same batch for
                                // red packets that change the gold total.
                                setAnchorRedPacket(msgList);
                            }
                        });
            }

            @Override
            public void onEnter(List<LiveCustomer> liveCustomerList) {
                Observable.just(0)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                updateWatcher(liveCustomerList);
                            }
                        });
            }

            @Override
            public void onLeave(List<String> customerIdList) {
                Observable.just(0)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                removeWatcher(customerIdList);
                            }
                        });
            }

            @Override
            public void onSelfControlled(final LiveControlType controlType) {

                Observable.just(0)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // Applies a moderation change aimed at the current user. A kick
                                // ends the screen. The silence and kick flags share the kick flag:
                                // silence sets it to 1, and both cancel cases reset it to 0. The
                                // field-control flag is read when user info is opened.
                                switch (controlType) {
                                    case KICK_CUSTOMER:
                                        // Looks the text up by key and uses the given string as
                                        // the fallback; the hosting activity is then cast to
                                        // FragmentActivity and finished.
                                        OnlyToast.show(I18nPreference.getText("3135", "你已被踢出了直播间"));
                                        ((FragmentActivity) getContext()).finish();
                                        break;
                                    case SILENT_CUSTOMER:
                                        // While the flag is nonzero, dealMenuClick refuses to open
                                        // the chat input for an audience member.
                                        mLiveEntity.setKickFlag(1);
                                        break;
                                    case CANCEL_SILENT_CUSTOMER:
                                        mLiveEntity.setKickFlag(0);
                                        break;
                                    case SET_FIELD_CONTROLLER:
                                        // showUserInfoDialog passes this flag to UserInfoDialog.
                                        mLiveEntity.setFieldControl(true);
                                        break;
                                    case CANCEL_FIELD_CONTROLLER:
                                        mLiveEntity.setFieldControl(false);
                                        break;
                                    case CANCEL_KICK_CUSTOMER:
                                        mLiveEntity.setKickFlag(0);
                                        break;
                                }
                            }
                        });

            }

            @Override
            public void onSelfFollowLiver() {
                Observable.just(0)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // Sets the flag on the stored entity and rebinds the same object
                                // so the bound views pick up the new followed state.
                                mLiveEntity.setFollowed(true);
                                mDataBinding.setLiveData(mLiveEntity);
                            }
                        });
            }

            @Override
            public void onReceiveSpecialGift(List<LiveMessage> list) {
                // from emits each gift message on its own, and observeOn delivers every one on the
                // main thread in order.
                Observable.from(list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<LiveMessage>() {
                            @Override
                            public void call(LiveMessage liveMessage) {
                                mDataBinding.specialGiftView.addGift(liveMessage);
                                // An accIncome of 0 leaves the total alone. Any other value
                                // replaces it rather than adding to it: a total of 500 and a
                                // message carrying 620 leave 620 shown.
                                if (liveMessage.getAccIncome() != 0) {
                                    mDataBinding.setTotalGolds(liveMessage.getAccIncome());
                                }

                            }
                        });
            }

            @Override
            public void onReceiveCombGift(List<LiveMessage> list) {
                Observable.from(list)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<LiveMessage>() {
                            @Override
                            public void call(LiveMessage liveMessage) {
                                // Combo gifts follow the same rule as special gifts: queue the
                                // animation, then replace the total only when accIncome is
                                // nonzero.
                                mDataBinding.combGiftView.addCombGift(liveMessage);
                                if (liveMessage.getAccIncome() != 0) {
                                    mDataBinding.setTotalGolds(liveMessage.getAccIncome());
                                }
                            }
                        });
            }
        });

        // Only created here; no room is joined until setLiveData supplies the date and room
        // number.
        mLiveChatRoomPresenter = new LiveChatRoomPresenter(getContext());

        // Both calls need the binding and audience flag set in the constructor, and initList
        // creates mCustomerAdapter, which setLiveData uses.
        setLiveMenu();
        initList();

        // consume clicks on the overlay root
        mDataBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Scans a batch of chat messages for red packets whose type string is "4". Each one adds its
     * amount to the bound gold total: 1000 plus a packet of 50 gives 1050. When the logged-in user
     * is the host of this room, the packet is also bound as liveMessage and its banner is shown.
     */
    private void setAnchorRedPacket(List<LiveMessage> msgList) {
        for (LiveMessage msg : msgList) {
            if (msg.getType() == LiveMessageType.RED_PACKET && msg.getRedPacketType().equals("4")) {
                mDataBinding.setTotalGolds(mDataBinding.getTotalGolds() + msg.getRedPacketAmt());
                // Compares the logged-in customer id with the host id on the entity, so only the
                // host's own overlay shows the banner.
                if (LoginPreference.getCustomerId().equals(mLiveEntity.getCustomerId())) {
                    mDataBinding.setLiveMessage(msg);
                    mDataBinding.anchorRedPacketView.setVisibility(VISIBLE);
                    // The timer emits once after four seconds, and observeOn moves the hiding step
                    // back to the main thread. Each qualifying packet starts its own timer.
                    Observable.timer(4, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    mDataBinding.anchorRedPacketView.setVisibility(GONE);
                                }
                            });
                }

            }
        }
    }

    /**
     * Must be called after construction. It binds and stores the entity, gives it to the message
     * list, seeds the gold total from the live income, fills the avatar row with the entity's own
     * customer list, and joins the chat room with the entity's date and room number. Messages and
     * red packets then adjust the total from this starting value.
     */
    public void setLiveData(LiveEntity liveData) {
        this.mDataBinding.setLiveData(liveData);
        this.mLiveEntity = liveData;
        this.mDataBinding.liveMessageList.setLiveInfo(mLiveEntity);
        this.mDataBinding.setTotalGolds(mLiveEntity.getLiveAccIncome());
        this.mCustomerAdapter.refresh(mLiveEntity.getCustomerList());
        this.mLiveChatRoomPresenter.join(mLiveEntity.getDate(), mLiveEntity.getRoomNumber());
    }

    /**
     * Removes every entry whose id matches, so duplicates go too. The iterator's remove lets the
     * list shrink during the loop without a ConcurrentModificationException.
     */
    private void removeCustomerFromCustomerList(List<LiveCustomer> customerList, String customerId) {
        Iterator<LiveCustomer> customerIterator = customerList.iterator();
        while (customerIterator.hasNext()) {
            LiveCustomer customer = customerIterator.next();
            if (customer.getCustomerId().equals(customerId)) {
                customerIterator.remove();
            }
        }
    }

    /**
     * Merges newcomers into the entity's viewer list. Each id already listed is first removed from
     * the incoming list, which changes the caller's list, and the rest are appended. Existing [A,
     * B] plus incoming [B, C] leaves incoming [C] and the list [A, B, C]. The viewer count is then
     * set to the list size and the entity rebound.
     */
    private void updateWatcher(List<LiveCustomer> liveCustomerList) {
        List<LiveCustomer> customerList = mLiveEntity.getCustomerList();
        for (LiveCustomer customer : customerList) {
            removeCustomerFromCustomerList(liveCustomerList, customer.getCustomerId());
        }
        customerList.addAll(liveCustomerList);
        mCustomerAdapter.refresh(customerList);
        mLiveEntity.setLiveCountCustomer(customerList.size());
        mDataBinding.setLiveData(mLiveEntity);
    }

    /**
     * Handles viewers leaving, and returns early before setLiveData. If the host's id is among the
     * leavers, the room is treated as over: LIVE_COMPLETE is posted and the method returns at
     * once. Leavers before the host in the list are already removed, later ones are not, and the
     * adapter and count are not refreshed. For [X, host, Y], X is removed, the event is posted and
     * Y stays.
     */
    private void removeWatcher(List<String> customerIdList) {

        if (mLiveEntity == null) return;

        String liverId = mLiveEntity.getCustomerId();

        List<LiveCustomer> customerList = this.mLiveEntity.getCustomerList();

        for (String customerId : customerIdList) {
            if (customerId.equals(liverId)) {
                RxBus.get().post(new RxEvent(RxEventType.LIVE_COMPLETE));
                return;
            }

            removeCustomerFromCustomerList(customerList, customerId);
        }

        // Refreshes the adapter and sets the count from the list that now has the leavers removed.
        mCustomerAdapter.refresh(customerList);

        mLiveEntity.setLiveCountCustomer(customerList.size());
        mDataBinding.setLiveData(mLiveEntity);

    }

    /**
     * Builds the avatar adapter. Each row binds the customer's avatar, and a tap opens that
     * customer's info dialog through the final customer captured for that row.
     */
    private void initList() {
        mCustomerAdapter = new DataBindingRecyclerAdapter<LiveCustomer>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int VT, final LiveCustomer customer) {
                ((RecyclerItemLiveCustomerBinding) holder.getDataBinding()).setAvatar(customer.getAvatar());
                holder.setOnItemClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showUserInfoDialog(customer.getCustomerId());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, LiveCustomer liveCustomer) {
                return R.layout.recycler_item_live_customer;
            }
        };
        // The last argument false keeps the horizontal avatars running left to right, not
        // reversed.
        mDataBinding.customerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.customerList.setAdapter(mCustomerAdapter);
    }

    /**
     * Passes the tapped customer, the host id and whether the current user is a field controller,
     * so the dialog can decide what to offer. mLiveEntity must already be set.
     */
    private void showUserInfoDialog(@NonNull String customerId) {

        String liverId = mLiveEntity.getCustomerId();
        boolean isFieldController = mLiveEntity.isFieldControl();

        UserInfoDialog dialog = new UserInfoDialog(getContext(), customerId, liverId, isFieldController);
        dialog.show();
    }

    /**
     * Picks one of two seven-item menus. The audience gets chat, an empty NONE slot, IM, gift,
     * private messages, share and close. The host gets chat, private messages, flash, beauty,
     * camera switch, share and close.
     */
    private void setLiveMenu() {

        LiveMenu[] liveMenus;

        if (mDataBinding.getIsAudience()) {
            liveMenus = new LiveMenu[]{
                    LiveMenu.CHAT,
                    LiveMenu.NONE,
                    LiveMenu.IM,
                    LiveMenu.GIFT,
                    LiveMenu.PRIVATE_MESSAGE,
                    LiveMenu.SHARE,
                    LiveMenu.CLOSE
            };
        } else {
            liveMenus = new LiveMenu[]{
                    LiveMenu.CHAT,
                    LiveMenu.PRIVATE_MESSAGE,
                    LiveMenu.FLASH,
                    LiveMenu.BEAUTY,
                    LiveMenu.SWITCH_CAMERA,
                    LiveMenu.SHARE,
                    LiveMenu.CLOSE
            };
        }

        // Arrays.asList wraps the array in a fixed-size list, which is enough because the menu
        // never changes after it is built.
        List<LiveMenu> menuList = Arrays.asList(liveMenus);

        BaseQuickAdapter<LiveMenu, BaseViewHolder> menuAdapter = new BaseQuickAdapter<LiveMenu, BaseViewHolder>(R.layout.recycler_item_live_menu, menuList) {
            @Override
            protected void convert(BaseViewHolder helper, final LiveMenu item) {
                ImageView mMenuIcon = helper.getView(R.id.live_menu_icon);
                // Each icon gets its own click listener tied to its menu item, and the icon is
                // taken from getMenuIcon.
                mMenuIcon.setImageDrawable(getMenuIcon(item));
                mMenuIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealMenuClick(item);
                    }
                });
            }
        };

        this.mDataBinding.liveBottomMenu.setAdapter(menuAdapter);
    }

    /**
     * Maps a menu item to its drawable. An item with no case here, such as NONE, keeps id 0.
     */
    private Drawable getMenuIcon(LiveMenu menu) {

        int drawableId = 0;

        switch (menu) {
            case CHAT:
                drawableId = R.drawable.icon_live_chat;
                break;
            case FLASH:
                drawableId = R.drawable.icon_live_flash;
                break;
            case BEAUTY:
                drawableId = R.drawable.icon_live_beauty;
                break;
            case RED_PACKAGE:
                drawableId = R.drawable.icon_live_red_package;
                break;
            case SWITCH_CAMERA:
                drawableId = R.drawable.icon_live_switch_camera;
                break;
            case PRIVATE_MESSAGE:
                drawableId = R.drawable.icon_live_private_message;
                break;
            case SHARE:
                drawableId = R.drawable.icon_live_share;
                break;
            case CLOSE:
                drawableId = R.drawable.icon_live_cancel;
                break;
            case PRODUCT:
                drawableId = R.drawable.live_product;
                break;
            case IM:
                drawableId = R.drawable.icon_live_im;
                break;
            case GIFT:
                drawableId = R.drawable.icon_live_gift;
                break;
        }

        // An id of 0 becomes an empty ColorDrawable, so the slot keeps its place in the menu but
        // shows nothing.
        return drawableId == 0 ? new ColorDrawable() : getContext().getResources().getDrawable(drawableId);

    }

    /**
     * Carries out a menu tap. Flash, beauty and camera switch are only posted on RxBus for another
     * subscriber to handle. Share checks for a null entity first; chat for an audience member,
     * product, and private messages for an audience member read the entity directly and so need
     * setLiveData to have run.
     */
    private void dealMenuClick(LiveMenu menu) {
        switch (menu) {
            case CHAT:
                // Only an audience member with a nonzero kick flag is stopped from chatting; the
                // host always gets the input dialog.
                if (mDataBinding.getIsAudience() && mLiveEntity.getKickFlag() != 0) {
                    OnlyToast.show(I18nPreference.getText("2877"));
                    return;
                }
                new LiveInputDialog(getContext()).show();
                break;
            case CLOSE:
                showCancelConfirmDialog();
                break;
            case FLASH:
                RxBus.get().post(new RxEvent(RxEventType.LIVE_SWITCH_FLASH_LIGHT));
                break;
            case BEAUTY:
                RxBus.get().post(new RxEvent(RxEventType.LIVE_SHOW_BEAUTY_DIALOG));
                break;
            case SWITCH_CAMERA:
                RxBus.get().post(new RxEvent(RxEventType.LIVE_SWITCH_CAMERA));
                break;
            case RED_PACKAGE:
                sendRedPackage();
                break;
            case PRIVATE_MESSAGE:
                showMessageConversationsDialog();
                break;
            case SHARE:
                if (mLiveEntity != null) {
                    ShareUI mShareUI = new ShareUI(getContext(), mLiveEntity.getShareTitle(),
                            mLiveEntity.getShareContent(),
                            mLiveEntity.getShareUrl(),
                            mLiveEntity.getShareImg(),
                            null);
                    mShareUI.show();
                }
                break;
            case PRODUCT:
                showLiveProductDialog(mLiveEntity.getMerchantId());
                break;
            case IM:
                reqMemberInfo();
                break;
            case GIFT:
                showGiftListDialog();
                break;
        }
    }

    private void showLiveProductDialog(String merchantId) {
        LiveProductDialog liveProductDialog = new LiveProductDialog(getContext(), merchantId);
        liveProductDialog.show();
    }

    /**
     * Looks up the host as a member on the io scheduler and handles the result on the main thread.
     * On success the member is stored through MemberDataHelper before ChatActivity opens with the
     * member's account. The hosting context must be an Activity for the cast to hold.
     */
    private void reqMemberInfo() {

        if (mLiveEntity == null) return;

        RetrofitClient.getApiService()
                .selectMemberById(mLiveEntity.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        MemberDataHelper.getInstance().insertMember(member);
                        ChatActivity.toChatAtivity((Activity) getContext(), member.getAccount());
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        OnlyToast.show(errMsg);
                    }
                });
    }

    private void showGiftListDialog() {

        if (mLiveEntity == null) return;

        new GiftListDialog(getContext(), mLiveEntity).show();
    }

    /**
     * An audience member passes the host id to the conversations dialog; the host passes null.
     */
    private void showMessageConversationsDialog() {
        String liverId = mDataBinding.getIsAudience() ? mLiveEntity.getCustomerId() : null;
        new PrivateMessageConversationsDialog(getContext(), liverId).show();
    }

    /**
     * Hands the whole entity to the red-packet dialog fragment as a Serializable under the key
     * "liveEntity". The dialog is shown through the support fragment manager, so the context must
     * be a FragmentActivity.
     */
    private void sendRedPackage() {
        FragmentActivity mContext = (FragmentActivity) getContext();
        LiveSendRedPacketDialog roomLiveDialog = new LiveSendRedPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("liveEntity", mLiveEntity);
        roomLiveDialog.setArguments(bundle);
        roomLiveDialog.show(mContext.getSupportFragmentManager(), "");
    }

    /**
     * An audience member leaves at once by finishing the activity. The host must confirm first,
     * and confirming only posts LIVE_COMPLETE for another subscriber to end the broadcast.
     */
    private void showCancelConfirmDialog() {
        if (mDataBinding.getIsAudience()) {
            ((FragmentActivity) getContext()).finish();
        } else {
            new EasyDialog(getContext())
                    .setTitle("确定退出直播")
                    .setConfirm("确定", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            RxBus.get().post(new RxEvent(RxEventType.LIVE_COMPLETE));
                            // The confirm callback is a Kotlin Function0 returning Unit; from
                            // Java, returning null is accepted here.
                            return null;
                        }
                    })
                    .show();
        }
    }

    @Override
    @BindClick({R.id.follow_tv, R.id.liver_avatar_iv, R.id.gold_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.follow_tv:
                reqSaveLiveAttention();
                break;
            case R.id.liver_avatar_iv:
                showUserInfoDialog(mLiveEntity.getCustomerId());
                break;
            case R.id.gold_view:
                openLiveMoneyRankingDialog();
                break;
        }
    }

    /**
     * The ranking dialog fragment gets an empty argument Bundle and is shown with an empty tag.
     */
    private void openLiveMoneyRankingDialog() {
        FragmentActivity mContext = (FragmentActivity) getContext();
        LiveMoneyRankingDialog mRankingDetailFragment = new LiveMoneyRankingDialog();
        Bundle bundle = new Bundle();
        mRankingDetailFragment.setArguments(bundle);
        mRankingDetailFragment.show(mContext.getSupportFragmentManager(), "");
    }

    /**
     * Asks the server to follow the host. On success it shows the server's message, marks the
     * entity as followed, sends a follow message into the room through LiveMessageUtils and
     * rebinds. On failure the error message is shown and nothing changes.
     */
    private void reqSaveLiveAttention() {
        RetrofitClient.getApiService()
                .saveLiveAttention(mLiveEntity.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String msg, Integer count) {
                        super.onSuccess(msg, count);
                        OnlyToast.show(msg);
                        mLiveEntity.setFollowed(true);
                        LiveMessageUtils.sendFollowMessage();
                        mDataBinding.setLiveData(mLiveEntity);
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        super.onFail(errCode, errMsg);
                        OnlyToast.show(errMsg);
                    }
                });
    }

    /**
     * Each attach restarts the heart animation and creates and registers a new RxBus manager, so
     * re-attaching does not keep a stale registration.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        openAnimation();
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
    }

    /**
     * Only the RxBus registration ends here; the heart animation keeps running until
     * closeAnimation is called.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRxBusManager != null) {
            mRxBusManager.unregister();
        }
    }


    /**
     * Leaves the chat room joined in setLiveData. The owner calls it, as nothing in this view
     * does.
     */
    public void onDestory() {
        mLiveChatRoomPresenter.leave();
    }

    /**
     * Receives only the three event types listed. A red-packet request opens the send dialog, a
     * recharge request opens the gold dialog, and a sent gift plays its animation from the event's
     * data, which is cast to LiveGift.
     */
    @RxEventAccept({
            RxEventType.LIVE_TO_SEND_REDPACKET,
            RxEventType.LIVE_TO_RECHAGE,
            RxEventType.LIVE_SEND_GIFT})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case LIVE_TO_SEND_REDPACKET:
                sendRedPackage();
                break;
            case LIVE_TO_RECHAGE:
                showRechageDialog();
                break;
            case LIVE_SEND_GIFT:
                LiveGift gift = (LiveGift) event.getData();
                GiftUtils.createSendGiftAnimation(mDataBinding.giftSendView, gift);
                break;
        }
    }

    /**
     * The context must be a FragmentActivity so the gold dialog can be shown through its support
     * fragment manager.
     */
    private void showRechageDialog() {
        FragmentActivity context = (FragmentActivity) getContext();
        MyGoldDialog myGoldDialog = new MyGoldDialog();
        myGoldDialog.show(context.getSupportFragmentManager(), "");
    }

    /**
     * Returns 0 before setLiveData. After that it is the count last set by the entity or by
     * updateWatcher and removeWatcher.
     */
    public int getWatcherCount() {
        return mLiveEntity != null ? mLiveEntity.getLiveCountCustomer() : 0;
    }

    /**
     * Cancels any running heart animation first, so repeated attaches or calls leave one animation
     * running, not several.
     */
    public void openAnimation() {
        if (mSub != null && !mSub.isUnsubscribed()) {
            mSub.unsubscribe();
        }
        mSub = GiftUtils.showLoveHeart(mDataBinding.loveHeartView);
    }

    /**
     * Only cancels the animation and leaves mSub set; a later openAnimation finds it unsubscribed
     * and replaces it.
     */
    public void closeAnimation() {
        if (mSub != null && !mSub.isUnsubscribed()) {
            mSub.unsubscribe();
        }
    }
}
