/*
 * Shows the live home screen: a TabHost with home, follow and letter tabs, plus a popup for
 * starting a live stream or recording a short video. Each tab indicator is a text-less TextView
 * carrying only an icon, and switching to the follow or letter tab asks the fragment in that tab's
 * container to refresh. The menu button shows a LivePop built on first use and reused after that.
 * Both popup choices first pass a login check before opening LiveSettingActivity or the recorder.
 * A successful recorder result hands its file path on to RelaseDynamicVideoActivity.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicRecorderActivity;
import com.caldazo.pay.android.controller.dynamic.IRequestCode;
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity;
import com.caldazo.pay.android.controller.live.fragment.LiveMainFollowFragment;
import com.caldazo.pay.android.controller.live.fragment.LiveMainLetterFragment;
import com.caldazo.pay.android.databinding.ActivityLiveHomeBinding;
import com.caldazo.pay.android.utils.DensityUtils;

public class LiveHomeActivity extends BaseDataBindingFragmentActivity<ActivityLiveHomeBinding> implements IRequestCode {
    /**
     * Created on the first menu click and kept, so its listener is attached only once.
     */
    private LivePop mLivePop;
    /**
     * Request code for the recorder screen, matched in onActivityResult to read the recorded file
     * path.
     */
    private static final int REQUEST_CODE_OPEN_VIDEO = 3003;
    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        TabHost tabHost = mDataBinding.tabhost;
        // TabHost.setup() has to run on a layout-inflated TabHost before addTab, or adding tabs
        // fails.
        tabHost.setup();
        // The tab tags home, follow and letter are matched as strings in onTabChanged, and the
        // content ids are the containers whose fragments are looked up there.
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator(getIndicatorView(0)).setContent(R.id.tab_home));
        tabHost.addTab(tabHost.newTabSpec("follow").setIndicator(getIndicatorView(1)).setContent(R.id.tab_follow));
        tabHost.addTab(tabHost.newTabSpec("letter").setIndicator(getIndicatorView(2)).setContent(R.id.tab_letter));
        // Paints the first indicator white and the other two gray_15, matching the first tab being
        // current at start; this is the only call in this file.
        opTextColor(0);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // The home tab has no case, so returning to it refreshes nothing; the casts assume
                // each container holds that exact fragment type.
                switch (tabId) {
                    case "follow":
                        ((LiveMainFollowFragment) getSupportFragmentManager().findFragmentById(R.id.tab_follow)).refreshList();
                        break;
                    case "letter":
                        ((LiveMainLetterFragment) getSupportFragmentManager().findFragmentById(R.id.tab_letter)).refreshData();
                        break;
                }
            }
        });

    }

    /**
     * The type is a tab index from 0 to 2: that indicator turns white and the other two gray_15;
     * any other value changes nothing. The casts to TextView hold because getIndicatorView builds
     * TextViews.
     */
    private void opTextColor(int type) {
        switch (type) {
            case 0:
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(0)).setTextColor(Color.WHITE);
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(1)).setTextColor(getResources().getColor(R.color.gray_15));
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(2)).setTextColor(getResources().getColor(R.color.gray_15));
                break;
            case 1:
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(0)).setTextColor(getResources().getColor(R.color.gray_15));
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(1)).setTextColor(Color.WHITE);
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(2)).setTextColor(getResources().getColor(R.color.gray_15));
                break;
            case 2:
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(0)).setTextColor(getResources().getColor(R.color.gray_15));
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(1)).setTextColor(getResources().getColor(R.color.gray_15));
                ((TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(2)).setTextColor(Color.WHITE);
                break;
        }

    }

    private View getIndicatorView(int type) {
        TextView textView = new TextView(this);
        // Size 0 with no text set leaves only the top drawable visible in the indicator.
        textView.setTextSize(0);
        // The same margin_13 vertical padding goes on every tab; only the follow tab (1) gets
        // right padding and only the letter tab (2) gets left padding, both margin_40, while home
        // (0) gets none.
        int padding = DensityUtils.dimenToPx(this, R.dimen.margin_13);
        int paddingLeft = 0;
        int paddingRight = 0;
        switch (type) {
            case 1:
                paddingRight = DensityUtils.dimenToPx(this, R.dimen.margin_40);
                break;
            case 2:
                paddingLeft = DensityUtils.dimenToPx(this, R.dimen.margin_40);
                break;
        }
        textView.setPadding(paddingLeft, padding, paddingRight, padding);
        int icon = 0;
        switch (type) {
            case 0:
                icon = R.drawable.selector_live_main_home;
                break;
            case 1:
                icon = R.drawable.selector_live_main_follow;
                break;
            case 2:
                icon = R.drawable.selector_live_main_letter;
                break;
        }
        // The icon chosen for the index is drawn above the empty text at its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(icon), null, null);
        return textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home;
    }

    /**
     * menu_btn is the only id bound here, and it is the only case handled.
     */
    @BindClick({R.id.menu_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.menu_btn:
                showLivePop();
                break;
        }

    }

    private void showLivePop() {
        if (null == mLivePop) {
            mLivePop = new LivePop(this);
            mLivePop.setOnLiveOrVideoSelectedListener(new LivePop.OnLiveOrVideoSelectedListener() {
                @Override
                public void onLiveSelected() {
                    // When checkLogin returns false, nothing is opened.
                    if (ClickChecker.checkLogin(LiveHomeActivity.this)) {
                        openLiveActivity();
                    }
                }

                @Override
                public void onVideoSelected() {
                    if (ClickChecker.checkLogin(LiveHomeActivity.this)) {
                        openSmallVideo();
                    }
                }
            });
        }
        // show the popup 65dp above the bottom of the divider view
        int height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());
        // Gravity.BOTTOM makes the y offset count up from the bottom edge; at a density of 2.0 the
        // 65dp converted above is 130 px.
        mLivePop.showAtLocation(mDataBinding.dividerView, Gravity.BOTTOM, 0, height);
    }

    //直播
    private void openLiveActivity() {
        Intent intent = new Intent(this, LiveSettingActivity.class);
        // Sends the type extra with the value nomalLive, spelled as it stands.
        intent.putExtra("type", "nomalLive");
        startActivity(intent);
    }

    private void openSmallVideo() {
        Intent intent = new Intent(this, DynamicRecorderActivity.class);
        // Started for a result so that onActivityResult receives the recorder's outcome under
        // REQUEST_CODE_OPEN_VIDEO.
        startActivityForResult(intent, REQUEST_CODE_OPEN_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so data is read only after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_OPEN_VIDEO:
                // Passes the FilePath extra on with REQUEST_CODE_RELASE_VIDEO from IRequestCode;
                // this switch has no case for that code, so its result does nothing here.
                RelaseDynamicVideoActivity.jump(this, data.getStringExtra("FilePath"), REQUEST_CODE_RELASE_VIDEO, true);
                break;
        }
    }
}
