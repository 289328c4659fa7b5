/*
 * The screen for the user's follow list: a title bar with a back button and a follow-list fragment
 * declared in the layout. Once data setup starts, it looks up that fragment and asks it to reload
 * its list.
 */
package com.caldazo.pay.android.controller.live;

import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.controller.live.fragment.LiveMainFollowFragment;
import com.caldazo.pay.android.databinding.ActivityLiveFollowBinding;

/**
 * 我的关注主页
 */

public class LiveFollowActivity extends BaseDataBindingFragmentActivity<ActivityLiveFollowBinding> {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_follow;
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment is looked up by its layout id R.id.fragment_follow, so the layout must
        // declare a LiveMainFollowFragment there; if it is missing, the lookup returns null and
        // the refreshList call throws.
        LiveMainFollowFragment fragment = (LiveMainFollowFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_follow);
        fragment.refreshList();
    }

    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()){
            // The back button in the title bar just finishes the activity.
            case R.id.title_bar_left_view:
                finish();
                break;
            default:break;
        }
    }
}
