/*
 * Hub screen for sending money. Its buttons open the bank withdrawal, type-an-account,
 * friend-picker and transfer-history screens, and a search box looks up members. A non-empty
 * search calls searchFriends on an IO thread. On the main thread it refills the shared friends
 * list, shows the results layout, wires the list and letter bar, and builds the letter index.
 * Tapping a result sends a "preCheck" task. When onSuccess gets a TransferUserInfo back, the
 * confirm screen opens and this one closes. Letter-bar touches scroll the list through the
 * adapter, so they rely on a search having succeeded first.
 */
package com.caldazo.pay.android.controller.currency;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.CommonActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.adapter.FriendAccountAdapter;
import com.caldazo.pay.android.databinding.ActivityTransferAccountBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账户转帐
 */
public class TransferAccountActivity extends BaseActivity implements AdapterView.OnItemClickListener, LetterBarView.OnTouchingLetterChangedListener {

    private ActivityTransferAccountBinding mDataBinding;
    private FriendAccountAdapter mAdapter;
    /**
     * Results container, shown only while a search has returned members and hidden when the query
     * is cleared or comes back empty.
     */
    private FrameLayout mLayout;
    /**
     * Holds the latest search results; it is cleared and refilled in place, so the adapter built
     * over it sees the same list object.
     */
    private List<Member> friends = new ArrayList();
    /**
     * textDialog, lvFriend and letterBar are looked up only after the first non-empty search
     * result, so they stay null until then.
     */
    private TextView textDialog;
    private ListView lvFriend;
    private LetterBarView letterBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar lets content draw beneath it, which is why the root is padded
        // by the status bar height just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_account);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    private void initView() {
        setBackTitle(I18nPreference.getText("1838"));
        mLayout = (FrameLayout) findViewById(R.id.search_layout);
        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String value) {
                // An empty query only shows a toast and sends no request.
                if (TextUtils.isEmpty(value)) {
                    showToast(I18nPreference.getText("1925"));
                    return;
                }
                reqSearchFriends(value);
            }

            @Override
            public void onEditTextClickSearch() {

            }

            @Override
            public void onTextChangeSearch(String value) {
                // Clearing the text hides the results, while typing new text changes nothing until
                // search is tapped.
                if (TextUtils.isEmpty(value)) {
                    mLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    private void reqSearchFriends(String value) {
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        // A logged-in user with member info is required; without one a toast is shown and no
        // request goes out.
        if (userInfo == null || userInfo.memberInfo == null) {
            showToast(I18nPreference.getText("1883"));
            return;
        }
        // The query string is passed for all three searchFriends parameters, and callbacks run on
        // the main thread, where the views are updated.
        RetrofitClient.getApiService().searchFriends(value, value, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Member>>() {
                    @Override
                    public void onSuccess(List<Member> members) {
                        super.onSuccess(members);
                        if (members != null && members.size() > 0) {
                            // Clearing and refilling the existing list, rather than replacing it,
                            // keeps the field and the adapter on one list.
                            friends.clear();
                            friends.addAll(members);
                            mLayout.setVisibility(View.VISIBLE);
                            // The list, adapter and letter bar are looked up and wired again on
                            // every successful search, and a new adapter replaces the old one.
                            lvFriend = (ListView) findViewById(R.id.lv_friend);
                            lvFriend.setOnItemClickListener(TransferAccountActivity.this);
                            mAdapter = new FriendAccountAdapter(TransferAccountActivity.this, friends);
                            lvFriend.setAdapter(mAdapter);
                            letterBar = (LetterBarView) findViewById(R.id.ll_letter);
                            textDialog = (TextView) findViewById(R.id.textDialog);
                            letterBar.setOnTouchingLetterChangedListener(TransferAccountActivity.this);
                            letterBar.setTextDialog(textDialog);

                            // The set removes duplicate letters before sorting, e.g. members with
                            // letters B, A, B give the set {A, B}, sorted to [A, B]. The sort uses
                            // plain string order.
                            Set<String> letterSet = new HashSet<>();
                            for (Member f : friends) {
                                letterSet.add(f.getLetter());
                            }
                            String[] letters = letterSet.toArray(new String[letterSet.size()]);
                            Arrays.sort(letters);
                            letterBar.setLetters(letters);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A null or empty result shows a toast and hides the results.
                            showToast(I18nPreference.getText("1926"));
                            mLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * 转帐到银行
     *
     * @param view
     */
    public void transferBank(View view) {
        presentController(WithdrawActivity.class);
    }

    /**
     * 转帐到本平台账户
     *
     * @param view
     */
    public void transferGlobelPay(View view) {
        presentController(TransferAccountToGlobelPayActivity.class);
    }

    /**
     * 转帐到好友
     *
     * @param view
     */
    public void transferMyFriends(View view) {
        // The friend picker opens through CommonActivity with the extra from=transfer and request
        // code 0.
        Intent intent = new Intent();
        intent.putExtra("from", "transfer");
        CommonActivity.newInstance(this, intent, CommonActivity.ActivityType.mt_friend, 0);
    }


    /**
     * 转帐查询
     *
     * @param view
     */
    public void transferCheck(View view) {
        presentController(ExpenseAccountActivity.class);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Member friend = (Member) mAdapter.getItem(position);

        // The progress shown here is dismissed when the "preCheck" result reaches onSuccess.
        showProgress();

        // The recipient key is the phone first, then the email, then the member id. For example, a
        // member with no phone but an email is sent by email.
        Map params = new HashMap();
        params.put("customerId", UserCenter.getUserId());
        if (friend.getPhone() != null) {
            params.put("params", friend.getPhone());
        } else if (friend.getEmail() != null) {
            params.put("params", friend.getEmail());
        } else {
            params.put("params", friend.getMemberId());
        }
        doTask("preCheck", params);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used, and -1 means no section starts
        // with it, so the list is left where it is.
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            lvFriend.setSelection(position);
        }
    }

    @Override
    public void onSuccess(String tag, Response response) {
        switch (tag) {
            case "preCheck":
                // Progress is dismissed before the data type is checked, so a non-TransferUserInfo
                // result leaves this screen open with nothing opened.
                dismissProgress();

                if (response.data instanceof TransferUserInfo) {
                    TransferUserInfo memberInfo = (TransferUserInfo) response.data;

                    Intent intent = new Intent();
                    intent.putExtra("member", memberInfo);
                    presentController(TransferAccountToGlobelPayConfirtActivity.class,intent);
                    // Finishing here means going back from the confirm screen does not return to
                    // this hub.
                    finish();
                }

                break;
        }
    }
}
