/*
 * Shows the detail page of one recommendation. initData fetches it using the id carried in the
 * launching intent, binds it to the layout, hosts a RecommendFragment for it and shows the follow
 * button only when the record is not followed. The fetched object is kept in mRecommend, and the
 * title bar's right button reads it to open either the live stream or the member's live list. The
 * follow button sends a follow request for the same intent id and hides itself on success.
 * openRecommendDetailActivity is the entry point that puts that id into the intent.
 */
package com.caldazo.pay.android.controller.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.Recommend;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.live.fragment.RecommendFragment;
import com.caldazo.pay.android.databinding.ActivityRecommendDetailBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendDetailActivity extends BaseDataBindingFragmentActivity<ActivityRecommendDetailBinding> {

    /**
     * Stays null until the detail request succeeds with a non-null body.
     */
    private Recommend mRecommend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // The memberId extra is the value sent as the recommend id.
        String memberId = getMemberId();
        reqGetLiveRecommendByRecommendId(memberId);
    }

    /**
     * A new fragment is built on each call, and replace drops any earlier one in layout_recommend.
     * commitAllowingStateLoss() lets it run after the activity state is saved.
     */
    private void showFragment(Recommend recommend) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDetail", true);
        bundle.putSerializable("recommend", recommend);
        recommendFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.layout_recommend, recommendFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The right button does nothing until the detail has loaded, because mRecommend is null before
     * then.
     */
    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view, R.id.follow_btn})
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                if (mRecommend == null) {
                    break;
                }
                // An isLive of "1" opens the live stream by live id; any other value, including
                // null, opens the member's live list.
                if ("1".equals(mRecommend.getIsLive())) {
                    LiveWatchActivity.openLiveWatchActivity(RecommendDetailActivity.this, mRecommend.getLiveId());
                } else {
                    WishmeLiveListActivity.openWishmeLiveListActivity(RecommendDetailActivity.this, mRecommend.getMemberId());
                }
                break;
            case R.id.follow_btn:
                reqSaveLiveAttention();
                break;
        }
    }

    private void reqSaveLiveAttention() {
        // The follow target is the memberId from the intent, not a field of mRecommend.
        RetrofitClient.getApiService().saveLiveAttention(getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(String msg, Integer integer) {
                        super.onSuccess(msg, integer);
                        OnlyToast.show(msg);
                        // After a successful follow, the button is hidden and the server message
                        // is toasted.
                        mDataBinding.followBtn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqGetLiveRecommendByRecommendId(String recommendId) {
        // Runs on the IO scheduler and delivers on the main thread, where the binding and fragment
        // manager are used.
        RetrofitClient.getApiService().getLiveRecommendByRecommendId(recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Recommend>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(Recommend recommend) {
                        super.onSuccess(recommend);
                        // A null body leaves mRecommend, the layout and the follow button
                        // unchanged.
                        if (recommend != null) {
                            mRecommend = recommend;
                            // Binds the whole object so the layout's views read from it.
                            mDataBinding.setRecommend(mRecommend);
                            String photo = recommend.getBigImage();
                            // split takes a regex, so the pipe is escaped to split on a literal
                            // '|' rather than match empty strings.
                            String[] photoList = photo.split("\\|");
                            for (int j = 0; j < photoList.length; j++) {
                                Recommend recommend1 = new Recommend();
                                recommend1.setBigImage(photoList[0]);
                            }
                            // The fragment receives the full object as a Serializable argument,
                            // along with isDetail set to true.
                            showFragment(recommend);
                            // The follow button shows only when isFollowed is exactly "0"; any
                            // other value, including null, hides it.
                            if ("0".equals(recommend.getIsFollowed())) {
                                mDataBinding.followBtn.setVisibility(View.VISIBLE);
                            } else {
                                mDataBinding.followBtn.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Returns null if the activity was started without the extra.
     */
    private String getMemberId() {
        return getIntent().getStringExtra("memberId");
    }

    /**
     * The id passed here is used both to look up the detail and as the follow target.
     */
    public static void openRecommendDetailActivity(Context context, String memberId) {
        Intent intent = new Intent(context, RecommendDetailActivity.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }
}
