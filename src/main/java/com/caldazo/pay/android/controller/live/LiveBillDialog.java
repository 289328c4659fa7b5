/*
 * Shows a full-screen dialog with a tab strip above a pager of four record fragments, and closes
 * from the title bar's left view. setWidgets adds four titled tabs and hands fragmentClsArray to
 * the pager adapter. Two listeners keep the tab strip and the pager in step in both directions.
 */
package com.caldazo.pay.android.controller.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.TabLayoutFragmentPagerAdapter;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingV4DialogFragment;
import com.caldazo.pay.android.controller.live.fragment.giftBill.ReceiveGiftFragment;
import com.caldazo.pay.android.controller.live.fragment.giftBill.RechargeRecordFragment;
import com.caldazo.pay.android.controller.live.fragment.giftBill.SendGiftFragment;
import com.caldazo.pay.android.controller.live.fragment.giftBill.WithdrawalsRecordFragment;
import com.caldazo.pay.android.databinding.DialogLiveBillBinding;
import com.caldazo.pay.android.preference.I18nPreference;

public class LiveBillDialog extends BaseDataBindingV4DialogFragment<DialogLiveBillBinding> implements ClickBinder {
    /**
     * Page order of the pager: entry i is shown under the i-th tab added in setWidgets, so both
     * lists must keep the same order and length.
     */
    private Class<?>[] fragmentClsArray = {ReceiveGiftFragment.class, SendGiftFragment.class, RechargeRecordFragment.class, WithdrawalsRecordFragment.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog uses a light theme with no title bar; onStart then sizes its window.
        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog or its window there is nothing to size, so the method returns early.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        // The window fills the screen, has a transparent background and no dimming behind it.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setDimAmount(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_bill;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        TabLayout tabLayout = mDataBinding.tabLayout;
        ViewPager viewPager = mDataBinding.viewPager;
        // Tab titles come from I18nPreference in the same order as the fragment classes they
        // label.
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2983")));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2982")));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2733")));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2972")));
        viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(this, fragmentClsArray));
        // Swiping the pager selects the matching tab, and the tab listener below moves the pager
        // when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        switch (view.getId()) {
            // Only the title bar's left view is bound, and tapping it closes the dialog.
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }
}
