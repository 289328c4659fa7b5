/*
 * Shows a two-tab screen in the layout's TabHost. The tab pages are the existing views tab2 and
 * tab3, and each indicator is a plain TextView built in code with a localized label. After the
 * tabs are added, and again on every tab change, all indicators are recolored so that only the
 * current one is highlighted and bold. The title bar's left view closes the screen.
 */
package com.caldazo.pay.android.controller.mine;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityMyCollectionBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

public class MyCollectionActivity extends BaseDataBindingActivity<ActivityMyCollectionBinding> {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        TabHost tabHost = mDataBinding.tabhost;
        // setup() must run before addTab because this TabHost is not hosted by a TabActivity;
        // without it the tab widget is never looked up and adding tabs fails.
        tabHost.setup();
        tabHost.addTab(tabHost.newTabSpec("store").setIndicator(getIndicatorView(I18nPreference.getText("1128"))).setContent(R.id.tab2));
        tabHost.addTab(tabHost.newTabSpec("file").setIndicator(getIndicatorView(I18nPreference.getText("1650"))).setContent(R.id.tab3));
        // The listener fires only on later changes, so this first call sets the initial look:
        // index 0, the first tab added, is current and becomes red and bold.
        opTextColor();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                opTextColor();
            }
        });
    }


    private void opTextColor() {
        int count = mDataBinding.tabhost.getTabWidget().getChildCount();
        for (int i = 0; i < count; i++) {
            // The cast holds only because every indicator comes from getIndicatorView; an
            // indicator of any other view type would throw ClassCastException here.
            TextView tv = (TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(i);
            TextPaint paint = tv.getPaint();
            if (i == mDataBinding.tabhost.getCurrentTab()) {
                tv.setTextColor(getResources().getColor(R.color.red_4D));
                paint.setFakeBoldText(true);
            } else {
                tv.setTextColor(getResources().getColor(R.color.F999999));
                paint.setFakeBoldText(false);
            }
        }
    }

    /**
     * Every indicator starts in the highlight color, and opTextColor corrects the inactive ones
     * right after the tabs are added. The size 16 is in scaled pixels, and the top and bottom
     * padding is the margin_10 dimension converted to pixels.
     */
    private View getIndicatorView(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(R.color.red_4D));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dimenToPx(this, R.dimen.margin_10);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            default:
                break;
        }
    }
}
