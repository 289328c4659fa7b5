/*
 * Shows one member's profile card and lets the viewer chat with, befriend, rename, report,
 * blacklist or delete that member. The member comes either as a serialized extra or, when that
 * extra is absent, from a server lookup by user id; the fetched copy is cached through
 * MemberDataHelper. Then initData fills the views and wires the click handlers. Whether the viewer
 * is treated as a friend (the isFromContact flag or Member.isFriend) decides whether the main
 * button opens chat or sends a friend request. A friend deletion runs in two steps: first the chat
 * SDK's contact manager, then the server once the SDK reports the deletion. Alias edits return
 * through onActivityResult and are passed back to the caller with setResult.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.dialog.FriendInfoWindow;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity;
import com.caldazo.pay.android.controller.dynamic.UserSettingActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.controller.region.view.SDRatingBar;
import com.caldazo.pay.android.databinding.ActivityFriendInfoBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人名片界面
 */
public class FriendInfoActivity extends BaseActivity {
    /**
     * Request code for the alias-editing screen. onActivityResult only acts on results carrying
     * this code.
     */
    private static final int REAUEST_UPDATE_ALIAS = 1;

    private View titleRight;
    private TextView tv_name;//昵称
    private TextView tv_sign;//个签
    private TextView tv_email;//昵称
    private TextView tv_mobile;//手机号
    private TextView tv_area;//地区
    private TextView product_name;

    private Button btn_send_msg;//发消息
    private TextView et_remark;
    private LinearLayout remark_layout;
    private URLImageView iv_image;
    private URLImageView iv_product_image;
    private RelativeLayout rel_product_info;
    private SDRatingBar rating_bar;

    /**
     * The member on display. It is set from the intent extra or by selectUserBuyId, and reassigned
     * in initData. The menu, delete and blacklist actions all read it later.
     */
    private Member mMember;
    /**
     * Read from the "BUNDLE_ARGUE_TWO" extra, default false. When true, the screen takes the
     * friend path even if mMember.isFriend() is false.
     */
    private boolean isFromContact;
    /**
     * Becomes true once an "addFriend" request succeeds, and lasts only for this activity
     * instance. After that, the send button shows a toast instead of sending a second request.
     */
    private boolean isAddFriend;
    private boolean isAddDynamic;
    private ActivityFriendInfoBinding dataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made translucent before the layout is set. The root is then padded by
        // the status bar height so content starts below it. The padding needs the root view, so it
        // can only run after setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        // Null when the activity was started by one of the user-id launchers. In that case
        // initView falls back to "BUNDLE_USER_ID".
        mMember = (Member) intent.getSerializableExtra("BUNDLE_ARGUE_ONE");
        isFromContact = intent.getBooleanExtra("BUNDLE_ARGUE_TWO", false);

        rating_bar = findViewById(R.id.rating_bar);
        iv_image = findViewById(R.id.iv_image);

        iv_product_image = findViewById(R.id.iv_product_image);
        tv_email = findViewById(R.id.tv_email);//昵称
        tv_mobile = findViewById(R.id.tv_mobile);//手机号
        tv_name = findViewById(R.id.tv_name);//会话昵称
        tv_sign = findViewById(R.id.tv_sign);//个签
        tv_area = findViewById(R.id.tv_area_name);//地区
        product_name = findViewById(R.id.product_name);

        btn_send_msg = findViewById(R.id.btn_send_msg);//发消息
        et_remark = findViewById(R.id.et_remark);
        remark_layout = findViewById(R.id.remark_layout);

        rel_product_info = findViewById(R.id.rel_product_info);
        titleRight = findViewById(R.id.title_bar_right_view);
        // Hidden until updateView runs. It stays hidden when the viewer is looking at their own
        // profile.
        titleRight.setVisibility(View.GONE);

        // With a member extra, the views are filled at once. Otherwise nothing is shown until the
        // network lookup returns.
        if (null != mMember) {
            initData(mMember);
        } else {
            String userId = getIntent().getStringExtra("BUNDLE_USER_ID");
            selectUserBuyId(userId);
        }
        findViewById(R.id.title_bar_left_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
    }


    /**
     * Fetches the member on the io scheduler and handles the result on the main thread, with a
     * progress indicator shown meanwhile. A null member, or a failed call, closes the screen; the
     * failure also shows a toast first. A non-null member is written to the local cache before the
     * views are filled.
     */
    private void selectUserBuyId(String userId) {
        showProgress();
        RetrofitClient.getApiService()
                .selectMemberById(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        mMember = member;
                        dismissProgress();
                        if (member == null) {
                            finish();
                            return;
                        }
                        MemberDataHelper.getInstance().insertMember(member);
                        initData(member);
                    }

                    @Override
                    public void onFail() {
                        super.onFail();
                        dismissProgress();
                        showToast(I18nPreference.getText("1883"));
                        finish();
                    }
                });
    }
    /**
     * The menu button and send button are shown only when the member id differs from the logged-in
     * user's id. On the viewer's own card both stay hidden.
     */
    private void updateView(Member member) {
        if (TextUtils.equals(member.getMemberId(), UserCenter.getUserId())) {
            titleRight.setVisibility(View.GONE);
            btn_send_msg.setVisibility(View.GONE);
        } else {
            titleRight.setVisibility(View.VISIBLE);
            btn_send_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the field. The first statement copies it into the field, so later menu
     * actions and onActivityResult see the member that is currently displayed. Each call also
     * re-registers every click listener, so the listeners always close over the latest member.
     */
    private void initData(final Member mMember) {
        this.mMember = mMember;
        dataBinding.setFriend(mMember);
        updateView(mMember);

        // The button label and the remark row are chosen here by the same friend test that the
        // click handler applies.
        if (isFromContact || mMember.isFriend()) {
            //是好友
            btn_send_msg.setText(I18nPreference.getText("1164"));
            remark_layout.setVisibility(View.VISIBLE);
        } else {
            //不是好友
            btn_send_msg.setText(I18nPreference.getText("2228"));
            remark_layout.setVisibility(View.GONE);
        }

        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checked at click time against the member captured by this initData call.
                if (isFromContact || mMember.isFriend()) {
                   //调到聊天界面
                    if (!TextUtils.isEmpty(mMember.getAccount())) {
                        startActivity(new Intent(mContext, ChatActivity.class)
                            .putExtra("userId", mMember.getAccount()));
                    }
                } else {
                    // Stops a second request after one has already succeeded on this screen.
                    if (isAddFriend) {
                        Toast.makeText(mContext, I18nPreference.getText("1936"),
                            Toast.LENGTH_SHORT).show();
                    } else {
                        addFriend(mMember.getMemberId());
                    }
                }
            }
        });

        remark_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the alias editor with the current member. Its result comes back as
                // REAUEST_UPDATE_ALIAS.
                Intent intent = new Intent(mContext, UpadteAliasActivity.class);
                intent.putExtra("BUNDLE_ARGUE_ONE", mMember);
                startActivityForResult(intent, REAUEST_UPDATE_ALIAS);
            }
        });

        iv_image.loadURL(mMember.getAvatar(), R.mipmap.ic_launcher);
        final String alias = mMember.getAlias();
        final String realNickName = mMember.getRealNickName();
        // The name line prefers the alias and falls back to the real nickname. The "昵称:" line
        // shows the nickname only when an alias is hiding it. Example: alias "Bob" and nickname
        // "Robert" give "Bob" and "昵称: Robert". No alias gives "Robert" on the name line and an
        // empty nickname line.
        if (TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(mMember.getRealNickName())) {
                tv_name.setText(mMember.getRealNickName());
            } else {
                tv_name.setText("");
            }
        } else {
            tv_name.setText(alias);
        }

        if (!TextUtils.isEmpty(mMember.getPhone())) {
            // The number shown is whatever DateUtils.replacePhone returns for the stored phone,
            // after the "手机号:" label.
            tv_mobile.setText("手机号: " + DateUtils.replacePhone(mMember.getPhone()));
        } else {
            tv_mobile.setText("");
        }

        if (!TextUtils.isEmpty(alias)) {
            if (!TextUtils.isEmpty(realNickName)) {
                tv_email.setText("昵称: " + realNickName);
            } else {
                tv_email.setText("");
            }
        } else {
            tv_email.setText("");
        }

        if (!TextUtils.isEmpty(mMember.getSignature())) {
            tv_sign.setText(mMember.getSignature());
        } else {
            tv_sign.setText("");
        }

        if (!TextUtils.isEmpty(mMember.getNation())) {
            tv_area.setText(mMember.getNation());
        } else {
            tv_area.setText("");
        }

        //备注
        if (!TextUtils.isEmpty(mMember.getAlias())) {
            et_remark.setText(mMember.getAlias());
        } else {
            et_remark.setText("");
        }

        // 商家信息
        List<ProduceInfo> merchantList = mMember.getMerchantList();
        // Only the first merchant in the list is shown. A null or empty list hides the whole
        // block.
        if (merchantList != null && !merchantList.isEmpty()) {
            rel_product_info.setVisibility(View.VISIBLE);
            final ProduceInfo produceInfo = merchantList.get(0);
            product_name.setText(produceInfo.merchantName);

            String imageurl = produceInfo.merchantImage;
            // merchantImage may hold several entries separated by '|'. Only the text before the
            // first '|' is loaded. For example, "a.jpg|b.jpg" loads "a.jpg".
            if (imageurl != null && imageurl.contains("|")) {
                int end = imageurl.indexOf('|');
                imageurl = imageurl.substring(0, end);
            }
            iv_product_image.loadURL(imageurl, R.mipmap.ic_launcher);

            String totalScore = produceInfo.totalScore;
            // A missing or empty score is replaced by "0" before parsing, which gives a rating of
            // 0.
            if (TextUtils.isEmpty(totalScore)) {
                totalScore = "0";
            }
            float score = Float.valueOf(totalScore);
            rating_bar.setRating(score);
            rel_product_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The same ProduceInfo object shown here is handed to the merchant detail
                    // screen.
                    intent.putExtra("ProduceInfo", produceInfo);
                    presentController(MerchantDetailActivity.class, intent);
                }
            });
        } else {
            rel_product_info.setVisibility(View.GONE);
        }
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-size avatar using the URL of the member captured by this initData
                // call.
                DynamicImageActivity.jump(FriendInfoActivity.this, mMember.getAvatar());
            }
        });
    }

    /**
     * Starts the screen with a member object, without isFromContact, and expects no result.
     */
    public static void toFriendInfoActivity(Context context, Member member) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("BUNDLE_ARGUE_ONE", member);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result with a member and the isFromContact flag. The result carries
     * the alias change made in onActivityResult.
     */
    public static void toFriendInfoActivity(Activity context, Member member, boolean isFromContact,
            int requestCode) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("BUNDLE_ARGUE_ONE", member);
        intent.putExtra("BUNDLE_ARGUE_TWO", isFromContact);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen for a result by user id only. The member is then fetched by
     * selectUserBuyId.
     */
    public static void toFriendInfoActivity(Activity context, String userId, boolean isFromContact,
                                            int requestCode) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("BUNDLE_USER_ID", userId);
        intent.putExtra("BUNDLE_ARGUE_TWO", isFromContact);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen by user id with the "isAddDynamic" extra. When that extra is true, a
     * successful friend request closes the screen.
     */
    public static void toFriendInfoActivity(Context context, String userId, boolean isAddDynamic) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("BUNDLE_USER_ID", userId);
        intent.putExtra("isAddDynamic", isAddDynamic);
        context.startActivity(intent);
    }

    /**
     * 添加好友：发送好友请求
     */
    private void addFriend(String userId) {
        // The request is sent through the base class doTask under the action name "addFriend". Its
        // outcome arrives in onSuccess(String, Response), which matches that name and dismisses
        // the progress shown here.
        String customerId = LoginPreference.getCustomerId();
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("friendId", userId);
        showProgress();
        doTask("addFriend", params);
    }
    
    /**
     * Builds the menu for the title-bar button. The delete entry is hidden unless the member is
     * known and is a friend. The positions handled below are the item indices reported by
     * FriendInfoWindow.
     */
    public void showPop(View view) {
        FriendInfoWindow friendInfoWindow = new FriendInfoWindow(this);
        if (mMember == null || !mMember.isFriend()) {
            friendInfoWindow.hideDelete();
        }
        friendInfoWindow.setOnItemClickListener(new FriendInfoWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0://发送名片
                        // Sending the card needs the member's account. It opens
                        // ChooseFriendActivity in single-choice mode with the member attached.
                        if (mMember == null || TextUtils.isEmpty(mMember.getAccount())) {
                            showToast(I18nPreference.getText("1883"));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("SINGLE_CHOOSE", true);
                            intent.putExtra("USER_ACCOUNT", mMember);
                            presentController(ChooseFriendActivity.class, intent);
                        }
                        break;
                    case 1://投诉
                        if (mMember == null || TextUtils.isEmpty(mMember.getAccount())) {
                            showToast(I18nPreference.getText("1883"));
                        } else {
                            // Passes type "2", the account and the member id to ComplaintActivity.
                            Intent intent = new Intent();
                            intent.putExtra("type", "2");
                            intent.putExtra("account", mMember.getAccount());
                            intent.putExtra("complaintPeopleId", mMember.getMemberId());
                            presentController(ComplaintActivity.class, intent);
                        }
                        break;
                    case 2://黑名单
                        showSetBlackListDialog();
                        break;
                    case 3://删除
                        showDeleteFriendDialog();
                        break;
                    case 4:
                        // Opens UserSettingActivity for this member's id.
                        if (mMember != null) {
                            UserSettingActivity.jump(FriendInfoActivity.this, mMember.getMemberId());
                        }
                        break;
                    case 5:
                        // Positions 5 and 6 both open MimePhotoActivity for this member. They
                        // differ only in the boolean passed: false here, true at position 6.
                        MimePhotoActivity.jump(FriendInfoActivity.this, mMember.getMemberId(), false);
                        break;
                    case 6:
                        MimePhotoActivity.jump(FriendInfoActivity.this, mMember.getMemberId(), true);
                        break;
                }
            }
        });
        friendInfoWindow.showPopupWindow(view);
    }

    /**
     *  加入黑名单
     */
    private void showSetBlackListDialog() {
        // Only pressing the confirm button calls addBlack. Dismissing the dialog does nothing.
        new EasyDialog(this)
            .setTitle("加入黑名单?")
            .setConfirm("确定", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    addBlack();
                    return null;
                }
            }).show();
    }


    /**
     * 删除好友
     */
    private void showDeleteFriendDialog() {

        // Only pressing the confirm button starts deleteFriend.
        new EasyDialog(this)
            .setTitle("是否删除好友?")
            .setConfirm("确定", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    deleteFriend();
                    return null;
                }
            }).show();

    }

    /**
     * Reset at the start of each deleteFriend call. It ensures the server delete is requested at
     * most once per call, even if onContactDeleted fires more than once.
     */
    private boolean hasGetCallback;
    /**
     * Holds the single listener this screen registers. It lets the listener be removed before a
     * new one is added and again in onDestroy.
     */
    private EMContactListener contactListener;
    /**
     * Removes the contact through the chat SDK first. The server request in reqDeleteFriend runs
     * only from the onContactDeleted callback. If any SDK call here throws, the exception is
     * printed and this method ends without a toast.
     */
    private void deleteFriend() {
        hasGetCallback = false;
        try {
            final EMContactManager contactManager = EMClient.getInstance().contactManager();
            // Dropping the previous listener stops repeated delete attempts from stacking several
            // listeners.
            if (contactListener != null) {
                contactManager.removeContactListener(contactListener);
            }
            // The listener is registered before deleteContact is called, so the deletion callback
            // is in place before the SDK can report it.
            contactManager.setContactListener(contactListener = new EMContactListener() {
                @Override
                public void onContactAdded(String username) {

                }

                @Override
                public void onContactDeleted(String username) {
                    if (!hasGetCallback) {
                        // The server request is sent before the flag is set. The flag then blocks
                        // any further calls for this delete attempt.
                        reqDeleteFriend();
                        hasGetCallback = true;
                    }
                }

                @Override
                public void onContactInvited(String username, String reason) {

                }

                @Override
                public void onFriendRequestAccepted(String username) {

                }

                @Override
                public void onFriendRequestDeclined(String username) {

                }
            });

            contactManager.deleteContact(mMember.getAccount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "isAddDynamic" extra, default false. Only the user-id/isAddDynamic launcher sets
     * it.
     */
    private boolean getIsAddDynamic() {
        return getIntent().getBooleanExtra("isAddDynamic", false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the SDK no longer calls back into this finished screen.
        if (contactListener != null) {
            EMClient.getInstance().contactManager().removeContactListener(contactListener);
            contactListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(String actionName, Response response) {
        super.onSuccess(actionName, response);
        if ("addFriend".equals(actionName)) {
            OnlyToast.show(response.msg);
            dismissProgress();
            isAddFriend = true;
            if (getIsAddDynamic()) {
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled alias edit, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REAUEST_UPDATE_ALIAS:
                String alias = data.getStringExtra("BUNDLE_ARGUE_ONE");
                // The caller's result intent is the editor's intent, with the member id added
                // under "BUNDLE_ARGUE_TWO". The caller therefore receives both the new alias and
                // whose alias it is.
                data.putExtra("BUNDLE_ARGUE_TWO", mMember.getMemberId());
                mMember.setAlias(alias);
                et_remark.setText(alias);
                // Re-running initData refreshes the name line, the nickname line and the remark
                // text from the new alias.
                initData(mMember);
                setResult(RESULT_OK, data);
                break;
        }

    }

    /**
     * Takes a View so it can serve as a click handler. It only closes the screen.
     */
    public void convertCurrency(View view) {
        finish();
    }

    /**
     * 删除好友
     */
    private void reqDeleteFriend() {
        // Without a logged-in user id, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            showToast(I18nPreference.getText("1883"));
            return;
        }

        String friendId = mMember.getMemberId();
        RetrofitClient.getApiService()
                .deleteFriend(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        if (mMember != null) {
                            mMember.setFriend(false);
                            MemberDataHelper.getInstance().insertMember(mMember);
                        }
                        OnlyToast.show(I18nPreference.getText("2077"));
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_FREIND_LIST));
                        Intent intent = new Intent(FriendInfoActivity.this, ImActivity.class);
                        intent.putExtra("switchToFriends", true);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * 添加黑名单
     */
    private void addBlack() {

        // Without a logged-in user id, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(UserCenter.getUserId())) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        // The progress shown here is dismissed in onFinally, which runs for both success and
        // failure.
        showProgress();
        String friendId = mMember.getMemberId();
        RetrofitClient.getApiService()
                .addBlack(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        // Success marks the cached member as no longer a friend and closes the
                        // screen. Unlike a deletion, it posts no friend-list refresh event.
                        super.onSuccess();
                        OnlyToast.show(I18nPreference.getText("2227"));
                        if (mMember != null) {
                            mMember.setFriend(false);
                            MemberDataHelper.getInstance().insertMember(mMember);
                        }
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }
}
