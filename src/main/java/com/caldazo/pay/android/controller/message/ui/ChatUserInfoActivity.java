/*
 * Shows the settings page for one chat partner, identified by the account passed in the
 * BUNDLE_ARGUE_ONE extra. Two switches read and write the pin and do-not-disturb sets in
 * SettingProvider, the same sets the chat list checks to order rows and show the silence icon. The
 * partner's stored member record, if found, supplies the avatar and name and the ids passed on to
 * the profile, create-group and complaint screens, and the clear action deletes the conversation
 * after confirmation.
 */
package com.caldazo.pay.android.controller.message.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.controller.chat.ChooseFriendActivity;
import com.caldazo.pay.android.controller.chat.ComplaintActivity;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.widget.SwitchView;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChatUserInfoActivity extends BaseActivity implements View.OnClickListener{


    private String toChatUsername;
    private SwitchView mSwitchTopBtn;
    private SwitchView mSwitchDisBtn;
    private TextView mClearTextView;
    private Member member;

    private TextView tvName;
    private URLImageView ivAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // On KitKat and later the status bar is made translucent and the root view is padded by
        // its height so content starts below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_userinfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }

        initView();
    }

    private void initView() {

        setBackTitle(I18nPreference.getText("1677"));

        // Same extra key that toChatUserInfo writes the id under.
        toChatUsername = getIntent().getStringExtra("BUNDLE_ARGUE_ONE");

        mSwitchTopBtn = (SwitchView) findViewById(R.id.switch_top_view);
        mSwitchDisBtn = (SwitchView) findViewById(R.id.switch_disturb_view);
        mClearTextView = (TextView) findViewById(R.id.text_clear_chatinfo);
        mClearTextView.setOnClickListener(this);
        findViewById(R.id.ivCreateGroup).setOnClickListener(this);

        // Switch states are loaded from SettingProvider so they reflect choices made earlier for
        // this account.
        mSwitchTopBtn.setState(SettingProvider.containseTop(toChatUsername));
        mSwitchDisBtn.setState(SettingProvider.containseAccount(toChatUsername));

        // Each toggle updates the switch and persists the change at once; there is no separate
        // save step.
        mSwitchTopBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            public void toggleToOn() {
                mSwitchTopBtn.setState(true);
                SettingProvider.addTop(toChatUsername);

            }

            public void toggleToOff() {
                mSwitchTopBtn.setState(false);
                SettingProvider.removeTop(toChatUsername);
            }
        });

        mSwitchDisBtn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            public void toggleToOn() {
                mSwitchDisBtn.setState(true);
                SettingProvider.addSilence(toChatUsername);
            }

            public void toggleToOff() {
                mSwitchDisBtn.setState(false);
                SettingProvider.removeSilence(toChatUsername);
            }
        });

        // Without an account the activity closes before the member lookup and the avatar and name
        // setup below.
        if (TextUtils.isEmpty(toChatUsername)) {
            finish();
            return;
        }

        // May return null, in which case the avatar and name keep their layout defaults and the
        // click handlers skip member-dependent steps.
        member = MemberDataHelper.getInstance().quereMemberByName(toChatUsername);

        ivAvatar = (URLImageView) findViewById(R.id.ivAvatar);
        tvName = (TextView) findViewById(R.id.tvName);

        if (member != null) {
            ivAvatar.loadURL(member.getAvatar(), R.mipmap.ic_launcher);
            tvName.setText(member.getNickname());
        }

        ivAvatar.setOnClickListener(this);
        findViewById(R.id.textView2).setOnClickListener(this);
    }

    /**
     * Stores the given id under BUNDLE_ARGUE_ONE, which initView reads back as the chat account.
     */
    public static void toChatUserInfo(Context context, String groupId) {
        Intent intent = new Intent(context, ChatUserInfoActivity.class);
        intent.putExtra("BUNDLE_ARGUE_ONE", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivAvatar:
                if (member != null) {
                    FriendInfoActivity.toFriendInfoActivity(this, member.getMemberId(), false, 0);
                }
                break;
            // Passes the current member as an already chosen friend to the friend picker.
            case R.id.ivCreateGroup:

                ArrayList<Member> mlMembers = new ArrayList<>();
                mlMembers.add(member);

                Intent intent = new Intent();
                intent.putExtra("CHOOSE_FRIENDS_EXSIT", mlMembers);
                presentController(ChooseFriendActivity.class, intent);

                break;
            case R.id.textView2:
                Intent intent1 = new Intent();
                // Complaint type "2" with the account; the complainee's member id is added only
                // when the member record was found.
                intent1.putExtra("type", "2");
                intent1.putExtra("account", toChatUsername);
                if (member != null) {
                    intent1.putExtra("complaintPeopleId", member.getMemberId());
                }
                presentController(ComplaintActivity.class, intent1);
                break;
            case R.id.text_clear_chatinfo:
                emptyHistory();
                break;
            default:
                break;
        }

    }

    /**
     * Nothing happens unless the user confirms; on confirm, deletes this account's conversation
     * through the chat SDK, passing true to remove its messages as well.
     */
    protected void emptyHistory() {
        new EasyDialog(this)
                .setTitle("是否清空聊天记录?")
                .setConfirm("确定", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                        return null;
                    }
                })
                .show();
    }

}
