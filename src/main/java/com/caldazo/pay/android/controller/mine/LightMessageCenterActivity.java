/*
 * Hosts a three-tab message center and lets the user delete every message from the title bar. Tabs
 * in a TabLayout and pages in a ViewPager are listened to in both directions so that each follows
 * the other. The pages are built from fragmentClsArray. The right title-bar button opens a confirm
 * dialog, and only its confirm action sends the delete-all request. On success the server's
 * message is toasted and a REFRESH_MSG_CENTER event is posted on RxBus.
 */
package com.caldazo.pay.android.controller.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sollazo.beibei.common.pref.I18nPref;
import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.TabLayoutFragmentPagerAdapter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.fragment.message.AroundFragment;
import com.caldazo.pay.android.controller.mine.fragment.message.NoticeFragment;
import com.caldazo.pay.android.controller.mine.fragment.message.SystemFragment;
import com.caldazo.pay.android.databinding.ActivityLightMessageCenterBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LightMessageCenterActivity extends BaseDataBindingFragmentActivity<ActivityLightMessageCenterBinding> {
    /**
     * Page order must match the order the tabs are added in setWidgets, because a tab's position
     * is used directly as the pager index: tab 0 shows SystemFragment, tab 1 AroundFragment and
     * tab 2 NoticeFragment.
     */
    private Class[] fragmentClsArray = new Class[]{
            SystemFragment.class,
            AroundFragment.class,
            NoticeFragment.class,
    };

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();

    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        TabLayout tabLayout = mDataBinding.tabLayout;
        final ViewPager viewPager = mDataBinding.viewPager;//初始化ViewPager
        // Tab labels come from two lookup helpers, one keyed by string and one by number; the keys
        // are used as they stand.
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("1666")));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPref.INSTANCE.codeText(6107)));
        tabLayout.addTab(tabLayout.newTab().setText(I18nPreference.getText("1217")));
        viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(this, fragmentClsArray));
        // A pager swipe updates the selected tab through this listener, while a tab tap moves the
        // pager through onTabSelected below; removing either leaves the two views out of step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout)); //注册tableLayout到viewpager
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position is the tab's index, which lines up with the fragment index in
                // fragmentClsArray.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                showDeleteAllMsgDialog();
                break;
            default:
                break;
        }
    }

    //删除全部消息
    private void showDeleteAllMsgDialog() {
        // The request is sent only from the confirm callback, so dismissing the dialog deletes
        // nothing.
        new EasyDialog(this)
                .setTitle(I18nPref.INSTANCE.codeText(2609))
                .setConfirm(I18nPref.INSTANCE.codeText(1461), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        reqDeleteAllMessage();
                        // Java code implementing a Kotlin Function0<Unit> has to return something,
                        // and null is returned here.
                        return null;
                    }
                })
                .show();
    }

    private void reqDeleteAllMessage() {
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // toast and the RxBus post happen on the UI thread.
        RetrofitClient.getApiService().deleteAllMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // Posted only after a successful delete, so any subscriber to
                        // REFRESH_MSG_CENTER can reload; on failure nothing is posted.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_MSG_CENTER));
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_message_center;
    }
}
