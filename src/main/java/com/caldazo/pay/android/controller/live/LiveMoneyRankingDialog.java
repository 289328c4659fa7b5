/*
 * Shows a full-screen, transparent ranking dialog with two tabs, a day ranking and a total
 * ranking, each backed by a fragment in a ViewPager. onCreate picks a no-title style, and onStart
 * stretches the window and removes its background and dim. setWidgets adds the two localized tab
 * titles, sets the pager adapter and keeps the pager and tabs in sync both ways. The back view
 * dismisses the dialog.
 */
package com.caldazo.pay.android.controller.live;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.TabLayoutFragmentPagerAdapter;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingV4DialogFragment;
import com.caldazo.pay.android.controller.live.fragment.ranking.DayRankingFragment;
import com.caldazo.pay.android.controller.live.fragment.ranking.TotalRankingFragment;
import com.caldazo.pay.android.databinding.DialogLiveMoneyRankingBinding;
import com.caldazo.pay.android.preference.I18nPreference;

public class LiveMoneyRankingDialog extends BaseDataBindingV4DialogFragment<DialogLiveMoneyRankingBinding> implements ClickBinder {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_money_ranking;
    }

    /**
     * The position here must match the tab order in setWidgets: index 0 is the day ranking under
     * the first title, and index 1 is the total ranking under the second.
     */
    private Class<?>[] fragmentClsArray = new Class<?>[]{
            DayRankingFragment.class,
            TotalRankingFragment.class,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout, background and dim settings below are applied to the dialog's own window,
        // taken from getDialog() once the dialog exists.
        Window window = getDialog().getWindow();
        // MATCH_PARENT in both directions makes the dialog cover the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        // A dim amount of 0 leaves the content behind the dialog undarkened, and together with the
        // transparent background the layout alone decides what shows.
        window.setDimAmount(0.0F);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        TabLayout tabLayout = mDataBinding.tabLayout;
        ViewPager viewPager = mDataBinding.viewPager;
        // The tab titles are looked up from I18nPreference by key, and their order must follow
        // fragmentClsArray.
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2978")));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("2979")));
        // This adapter gets only the fragment classes; the titles come from the tabs added above.
        viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(LiveMoneyRankingDialog.this, fragmentClsArray));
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
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                // The back view closes the whole dialog.
                dismiss();
                break;
        }
    }
}
