/*
 * Edits the alias of one friend, passed in as a serializable Member under "BUNDLE_ARGUE_ONE". The
 * current alias is prefilled, and the keyboard opens. Saving sends an "updateFriendAlias" task
 * with the customer id, the trimmed alias and the friend id. On success the alias is written to
 * the local member table and returned to the caller under the same key, a friend-list refresh
 * event is posted, and the page closes.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.InputMethodUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改备注页面
 */
public class UpadteAliasActivity extends BaseActivity {
    private Member mMember;
    private EditText et_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and above the status bar is made translucent, and the root view is padded by
        // its height so content does not sit beneath it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_update_alias);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    public void initView() {
        // The member extra must be present, because its alias and id are read below without a null
        // check.
        mMember = (Member) getIntent().getSerializableExtra("BUNDLE_ARGUE_ONE");
        et_remark = (EditText) findViewById(R.id.et_remark);
        //是否 显示备注
        if (!TextUtils.isEmpty(mMember.getAlias())) {
            et_remark.setText(mMember.getAlias());
            // The cursor is placed after the existing alias so the user can continue typing.
            et_remark.setSelection(mMember.getAlias().length());
        } else {
            et_remark.setText("");
        }
        InputMethodUtil.popInputMethod(mContext, et_remark);
        findViewById(R.id.title_bar_right_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The text is trimmed before sending; an empty alias is sent as well.
                modifyMarkInfo(mMember.getMemberId(), et_remark.getText().toString().trim());
            }
        });
        findViewById(R.id.title_bar_left_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //保存修改备注
    private void modifyMarkInfo(String memberId, String remark) {
        String customerId = LoginPreference.getCustomerId();
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", customerId);
        params.put("friendAlias", remark);
        params.put("friendId", memberId);
        showProgress();
        doTask("updateFriendAlias", params);
    }

    @Override
    public void onSuccess(String taskName, Response response) {
        super.onSuccess(taskName, response);
        // Other task names only reach the base handler.
        if ("updateFriendAlias".equals(taskName)) {
            // The local table is updated from the edit text read again and trimmed, the same way
            // the value was built for the request.
            MemberDataHelper.getInstance().updateMemberAlias(mMember.getMemberId(), et_remark.getText().toString().trim());
            dismissProgress();
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_ARGUE_ONE", et_remark.getText().toString().trim());
            setResult(RESULT_OK, intent);
            // Lets friend-list screens subscribed to the bus reload and show the new alias.
            RxBus.get().post(new RxEvent(RxEventType.REFRESH_FREIND_LIST));
            finish();
        }
    }
}
