/*
 * Hosts a two-tab screen and restyles the tab labels whenever the selection changes. setWidgets
 * prepares the TabHost and adds a "detail" tab showing R.id.tab1 and an "account" tab showing
 * R.id.tab2, each with a TextView label. It paints the labels once, then registers a listener that
 * repaints them on every change. The left title-bar view closes the activity.
 */
package com.caldazo.pay.android.controller.expensebook;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityExpenseBookBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

/**
 * 记账本
 */

public class ExpenseBookActivity extends BaseDataBindingActivity<ActivityExpenseBookBinding>{


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();

        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // TabHost.setup must run before addTab when the host comes from a layout.
        mDataBinding.tabhost.setup();

        TabHost.TabSpec spec1 = mDataBinding.tabhost.newTabSpec("detail").setIndicator(getIndicatorView(I18nPreference.getText("1391"))).setContent(R.id.tab1);
        TabHost.TabSpec spec2 = mDataBinding.tabhost.newTabSpec("account").setIndicator(getIndicatorView(I18nPreference.getText("1781"))).setContent(R.id.tab2);

        mDataBinding.tabhost.addTab(spec1);
        mDataBinding.tabhost.addTab(spec2);

        // Paints the first state, because the listener fires only on later tab changes.
        opTextColor();

        mDataBinding.tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                opTextColor();
            }
        });
    }

    private void opTextColor() {
        // Each child is cast to TextView, which holds because getIndicatorView builds every
        // indicator as a TextView.
        int count = mDataBinding.tabhost.getTabWidget().getChildCount();

        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) mDataBinding.tabhost.getTabWidget().getChildTabViewAt(i);
            TextPaint textPaint = textView.getPaint();
            // The current tab gets white, fake-bold text; the others get the F999999 colour at
            // normal weight.
            if (i == mDataBinding.tabhost.getCurrentTab()) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textPaint.setFakeBoldText(true);
            } else {
                textView.setTextColor(getResources().getColor(R.color.F999999));
                textPaint.setFakeBoldText(false);
            }
        }
    }

    private View getIndicatorView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // This white is overwritten by opTextColor as soon as the tabs are added.
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // Vertical padding comes from margin_05 converted to pixels; the horizontal padding is
        // zero.
        int pad = DensityUtils.dimenToPx(ExpenseBookActivity.this, R.dimen.margin_05);
        textView.setPadding(0, pad, 0, pad);
        textView.setBackgroundResource(R.drawable.btn_selector_book);
        return textView;
    }


    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_book;
    }
}
