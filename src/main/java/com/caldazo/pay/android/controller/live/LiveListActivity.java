/*
 * Shows a live list screen whose tabs come from the server: the sub-constant list for the code
 * liveList, in the user's language, names up to three tabs. Each tab is paired with the hot, new
 * or follow fragment by position in a ViewPager, and the pager and tab strip keep each other in
 * sync. The title bar goes back, opens a LivePop for starting a live stream or recording a video,
 * or opens the live search. Static helpers launch these screens from any Activity. Results then
 * chain from the recorder to the release screen, and from the release screen to
 * DynamicMainActivity.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.base.TabLayoutFragmentPagerAdapter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicMainActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicRecorderActivity;
import com.caldazo.pay.android.controller.dynamic.IRequestCode;
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity;
import com.caldazo.pay.android.controller.live.fragment.LiveFollowFragment;
import com.caldazo.pay.android.controller.live.fragment.LiveHotFragment;
import com.caldazo.pay.android.controller.live.fragment.LiveNewFragment;
import com.caldazo.pay.android.databinding.ActivityLiveListBinding;
import com.caldazo.pay.android.preference.CommonPreference;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveListActivity extends BaseDataBindingFragmentActivity<ActivityLiveListBinding> implements IRequestCode {

    private LivePop mLivePop;
    /**
     * Request code for the recorder; the static openSmallVideo uses it too, so the result reaches
     * whichever activity was passed in.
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
        // The request resolves later on the main thread, so tabs and the adapter are added only
        // after the listeners below are in place.
        reqSelectSubConstantsListByCode();
        // Swiping pages moves the tab selection, and the listener below moves the pager when a tab
        // is tapped, giving two-way sync.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    private void reqSelectSubConstantsListByCode() {
        // The numeric language id becomes a string by concatenation with an empty string.
        final String languageId = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService().selectSubConstantsListByCode(languageId, "liveList")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> result) {
                        super.onSuccess(msg, result);
                        // Tabs are added in response order, so tab i shows the page built from
                        // fragmentClsArray[i]. Only entries that have a fragment class get a tab.
                        Class<?>[] allFragmentCls = {LiveHotFragment.class, LiveNewFragment.class, LiveFollowFragment.class};
                        // Caps the tab count at the number of known fragment classes: 5 entries
                        // give 3 tabs, 2 entries give 2 tabs (hot and new), and an empty list
                        // gives no tabs and an empty adapter.
                        final int count = Math.min(result.size(), allFragmentCls.length);
                        for (int i = 0; i < count; i++) {
                            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(result.get(i).getDictName()));
                        }
                        // Positions 0, 1 and 2 are filled with the hot, new and follow fragments,
                        // in that order, as far as the server list reaches.
                        Class<?>[] fragmentClsArray = new Class<?>[count];
                        System.arraycopy(allFragmentCls, 0, fragmentClsArray, 0, count);
                        // The sublist is copied into a new ArrayList, so the adapter's titles line
                        // up one-to-one with fragmentClsArray.
                        mDataBinding.viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(LiveListActivity.this, fragmentClsArray, new ArrayList<SubConstant>(result.subList(0, count))));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure only the server message is shown, and the tab strip and pager
                        // stay empty.
                        OnlyToast.show(msg);
                    }

                });
    }

    /**
     * The three listed ids are the only ones the switch handles.
     */
    @BindClick({R.id.title_bar_right_view, R.id.live_search_iv, R.id.title_bar_left_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                showLivePop();
                break;
            case R.id.live_search_iv:
                openSearchLiveActivity(this);
                break;
        }
    }

    private void showLivePop() {
        if (null == mLivePop) {
            mLivePop = new LivePop(this);
            mLivePop.setOnLiveOrVideoSelectedListener(new LivePop.OnLiveOrVideoSelectedListener() {
                @Override
                public void onLiveSelected() {
                    // Both choices delegate to the static helpers with this activity as the
                    // launcher.
                    openLiveActivity(LiveListActivity.this);
                }

                @Override
                public void onVideoSelected() {
                    openSmallVideo(LiveListActivity.this);
                }
            });
        }
        // Anchored just below dividerView; the same popup instance is shown again on later clicks.
        mLivePop.showAsDropDown(mDataBinding.dividerView);
    }

    /**
     * Static so other screens can reuse it; the passed activity must handle
     * REQUEST_CODE_OPEN_VIDEO in its own onActivityResult.
     */
    public static void openSmallVideo(Activity activity) {
        Intent intent = new Intent(activity, DynamicRecorderActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_OPEN_VIDEO);
    }

    //直播
    public static void openLiveActivity(Activity activity) {
        Intent intent = new Intent(activity, LiveSettingActivity.class);
        intent.putExtra("type", "nomalLive");
        activity.startActivity(intent);
    }

    public static void openSearchLiveActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchLiveActivity.class);
        // The search screen opens with an empty searchText extra.
        intent.putExtra("searchText", "");
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results go on; cancels end the chain here.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_OPEN_VIDEO:
                // A finished recording goes to the release screen under REQUEST_CODE_RELASE_VIDEO,
                // which the next case picks up.
                RelaseDynamicVideoActivity.jump(this, data.getStringExtra("FilePath"), REQUEST_CODE_RELASE_VIDEO, true);
                break;
            case REQUEST_CODE_RELASE_VIDEO:
                // After a successful release, the dynamic main screen opens.
                startActivity(new Intent(LiveListActivity.this, DynamicMainActivity.class));
                break;
        }
    }
}
