/*
 * Builds the live section's tab bar at run time from a server list of sub-constants and pairs each
 * tab with a page fragment. setWidgets starts the request and links the ViewPager and TabLayout in
 * both directions. When the list arrives, one tab and one fragment class are made per entry, in
 * the same order, and handed to TabLayoutFragmentPagerAdapter together with the list. The back
 * view finishes the activity and the search icon opens the search screen.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.base.TabLayoutFragmentPagerAdapter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.live.LiveListActivity;
import com.caldazo.pay.android.databinding.FragmentLiveMainHomeBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveMainHomeFragment extends BaseDataBindingSupportFragment<FragmentLiveMainHomeBinding> {

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The result is delivered later on the main thread, so the pager and tab listeners below
        // are attached before any tabs are added.
        reqSelectSubConstantsListByCode();

        // Swiping the pager moves the tab indicator; the tab listener below handles the reverse
        // direction.
        mDataBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mDataBinding.tabLayout));
        mDataBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    private void reqSelectSubConstantsListByCode() {
        String languageId = CommonPreference.getLanguageId() + "";
        // The fixed values "1" and "liveList" select which constant list is fetched.
        RetrofitClient.getApiService().selectSubConstantsListByCode("1", "liveList")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String message, List<SubConstant> subConstantList) {
                        super.onSuccess(message, subConstantList);
                        // 动态添加 TAB 标题
                        TabLayout tabLayout = mDataBinding.tabLayout;
                        // Tab i and fragments[i] come from the same entry, so their positions line
                        // up. For example, entries with values "live_hot" and then anything else
                        // give LiveHotFragment at 0 and LiveNewFragment at 1.
                        Class[] fragments = new Class[subConstantList.size()];
                        for (int i = 0; i < subConstantList.size(); i++) {
                            SubConstant subConstant = subConstantList.get(i);
                            // The tab text is the localized text looked up for dictName.
                            tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText(subConstant.getDictName())));
                            // Only the exact value "live_hot" maps to LiveHotFragment; every other
                            // value, null included, gets LiveNewFragment.
                            if ("live_hot".equals(subConstant.getDictValue())) {
                                fragments[i] = LiveHotFragment.class;
                            } else {
                                fragments[i] = LiveNewFragment.class;
                            }
                        }
                        // The list is passed along with the classes; an empty list yields no tabs
                        // and an empty class array.
                        mDataBinding.viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(getActivity(), fragments, subConstantList));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // After a failure no tabs are added and the pager gets no adapter.
                        OnlyToast.show(message);
                    }
                });
    }

    @BindClick({R.id.title_bar_left_view, R.id.live_search_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                getActivity().finish();
                break;
            case R.id.live_search_iv:
                LiveListActivity.openSearchLiveActivity(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_main_home;
    }




}
