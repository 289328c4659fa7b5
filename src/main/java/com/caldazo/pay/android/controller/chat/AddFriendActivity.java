/*
 * Screen that gathers the ways to add a friend: tapping the search box opens the member search
 * screen, and other rows lead to scanning, nearby people and the user's own code. A scan is
 * started for a result under request code 200, and onActivityResult passes the returned text, with
 * this activity, to QrCodeHandler.
 */
package com.caldazo.pay.android.controller.chat;

import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.controller.message.ui.SearchMemberActivity;
import com.caldazo.pay.android.controller.scan.ScanActivity;
import com.caldazo.pay.android.databinding.ActivityAddFriendBinding;
import com.talrirel.ui.login.LoginActivity;

public class AddFriendActivity extends BaseDataBindingActivity<ActivityAddFriendBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Only a tap on the edit box acts here; typed text and the search action do nothing on
        // this screen, so all searching happens in SearchMemberActivity.
        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String content) {
            }

            @Override
            public void onEditTextClickSearch() {
                Intent intent = new Intent(AddFriendActivity.this, SearchMemberActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTextChangeSearch(String content) {
            }
        });
    }

    @BindClick(value = {R.id.title_bar_left_view, R.id.rl_scan, R.id.rl_pople, R.id.rl_my_qrcode})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.rl_scan:
                // Scanning needs a signed-in user; otherwise the login screen opens and no scan
                // starts, so this tap sends no code-200 result back to onActivityResult.
                if (!UserCenter.shareInstance().isLogin()) {
                    startActivity(new Intent(AddFriendActivity.this, LoginActivity.class));
                }else {
                    // Request code 200 must match the check in onActivityResult, or the scanned
                    // text is dropped.
                    startActivityForResult(new Intent(AddFriendActivity.this, ScanActivity.class), 200);
                }
                break;
            case R.id.rl_pople:
                startActivity(new Intent(this, PeopleNearbyActivity.class));
                break;
            case R.id.rl_my_qrcode:
                startActivity(new Intent(this, MyQrCodeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns early, and a missing data Intent is also ignored, so
        // QrCodeHandler is called only for a completed scan.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 200 && data != null) {
            String result = data.getStringExtra("result");
            QrCodeHandler.getInstance().scan(AddFriendActivity.this, result);
        }
    }
}
