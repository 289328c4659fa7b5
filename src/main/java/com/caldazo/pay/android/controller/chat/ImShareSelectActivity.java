/*
 * Hosts either the friend picker or the chat list in one container. The boolean "friend" extra
 * that jump puts on the intent decides which, and it also sets the title text.
 */
package com.caldazo.pay.android.controller.chat;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.support.design.R;
import android.view.View;

import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.dynamic.BaseFucnActivity;
import com.caldazo.pay.android.databinding.ActivityImShareSelectBinding;
import com.caldazo.pay.android.preference.I18nPreference;

/**
 * 分享选择
 */
public class ImShareSelectActivity extends BaseFucnActivity<ActivityImShareSelectBinding> {

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // A missing extra reads as false, so the chat list is the default.
        boolean isFriend = getIntent().getBooleanExtra("friend", false);
        if(isFriend){
            mDataBinding.titleBar.setTitleText(I18nPreference.getText("1852","朋友"));
            // The title is set before the fragment is placed, and both follow the same extra.
            replaceFragment(new ImSelectFriends());
        }else{
            mDataBinding.titleBar.setTitleText(I18nPreference.getText("1367","聊天"));
            replaceFragment(new ImChatsFragment());
        }
    }

    public static void jump(Context context,boolean isFriend) {

        Intent intent = new Intent(context, ImShareSelectActivity.class);
        intent.putExtra("friend",isFriend);
        context.startActivity(intent);
    }

    /**
     * commitAllowingStateLoss lets the replace run even after the activity's state was saved. The
     * cost is that the change is not part of that saved state.
     */
    private void replaceFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Only the title bar's left view is bound here, and it behaves like the system back action.
     */
    @BindClick({com.caldazo.pay.android.R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.caldazo.pay.android.R.id.title_bar_left_view://返回
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.caldazo.pay.android.R.layout.activity_im_share_select;
    }
}
