/*
 * Shows a TabHost with two tabs, "send" and "received", each showing a content view from the
 * layout, with labels built by getIndicatorView from localized text. opTextColor restyles every
 * tab label once after setup and again on each tab change, making the current one red and
 * fake-bold and the others grey.
 */
package com.caldazo.pay.android.controller.redpacket.mine;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityMyRedpacketBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

/**
 * 我的红包页面
 */
public class MyRedpacketActivity extends BaseDataBindingActivity<ActivityMyRedpacketBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_redpacket;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // setup() must come before addTab when the TabHost comes from a layout instead of a
        // TabActivity.
        mDataBinding.tabhost.setup();
        mDataBinding.tabhost.addTab(mDataBinding.tabhost.newTabSpec("send")
                .setIndicator(getIndicatorView(I18nPreference.getText("1865")))//已发出
                .setContent(R.id.tab_send));
        mDataBinding.tabhost.addTab(mDataBinding.tabhost.newTabSpec("received")
                .setIndicator(getIndicatorView(I18nPreference.getText("1866")))//已收到
                .setContent(R.id.tab_received));
        // The change listener does not fire for the first tab, so this call styles it.
        opTextColor();
        mDataBinding.tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                opTextColor();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 设置tab字体颜色
     */
    private void opTextColor() {
        int tabCount = mDataBinding.tabhost.getTabWidget().getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // The cast relies on every indicator being the TextView built by getIndicatorView.
            TextView tv = (TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(i);
            TextPaint tp = tv.getPaint();
            if (i == mDataBinding.tabhost.getCurrentTab()) {
                tv.setTextColor(getResources().getColor(R.color.red_4D));
                // Bold is faked through the paint, and the typeface is not changed.
                tp.setFakeBoldText(true);
            } else {
                tv.setTextColor(getResources().getColor(R.color.F999999));
                tp.setFakeBoldText(false);
            }
        }
    }

    /**
     * 设置标题样式
     */
    private View getIndicatorView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // Starts red, and opTextColor sets the real colour right after.
        tv.setTextColor(getResources().getColor(R.color.red_4D));
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // The dimension resource is turned into pixels and used only as top and bottom padding.
        int padding = DensityUtils.dimenToPx(this, R.dimen.margin_10);
        tv.setPadding(0, padding, 0, padding);
        return tv;
    }

    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }
}
