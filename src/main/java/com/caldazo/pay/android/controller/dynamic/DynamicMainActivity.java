/*
 * Hosts the dynamic feed: a TabLayout bound to a ViewPager of DynamicMainPageAdapter tabs,
 * title-bar actions (back, release, search, messages) and a notice bar. Results from the release,
 * detail and comment screens refresh or update the tab fragments through the adapter. The id of
 * the dynamic being shared arrives in a REFRESH_SHARE_NUMBER event, survives recreation through
 * saved state, and is sent to forwardDynamicRecord when OneKeyShare reports success. updateNotice
 * stores the notice whose message list the messages screen opens with.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;
import com.caldazo.pay.android.databinding.ActivityDynamicMainBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicMainActivity extends BaseFucnActivity<ActivityDynamicMainBinding>
        implements IRequestCode, View.OnClickListener, RxEventAcceptor {

    /**
     * Kept so results can reach the tab fragments it created.
     */
    private DynamicMainPageAdapter mainPageAdapter;
    /**
     * Null means no pending notice; it is cleared after the messages screen opens.
     */
    private DyNoticeBean noticeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_main;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Language id 1 gets fixed tabs; every other language gets scrollable tabs.
        if (CommonPreference.getLanguageId() == 1) {
            mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        mDataBinding.viewpager.setAdapter(mainPageAdapter = new DynamicMainPageAdapter(getFragmentManager()));
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewpager);
        // With six tabs, from tab 0 the pages at positions 1 to 3 stay alive and only positions 4
        // and 5 can be torn down.
        mDataBinding.viewpager.setOffscreenPageLimit(3);// 防止切换fragment后，刷新重置数据

        // The notice bar goes through onClick below, not through the @BindClick method.
        mDataBinding.layoutDyNotice.llNoticeParent.setOnClickListener(this);
    }

    @BindClick({R.id.msg_btn, R.id.serachDy, R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view: {
                onBackPressed();
                break;
            }
            case R.id.title_bar_right_view: {
                // Release is offered only when ClickChecker.checkLogin passes.
                if (ClickChecker.checkLogin(this)) {
                    showRelaseDialog();
                }
                break;
            }
            case R.id.serachDy: {
                SerachDynamicActivity.jump(this);
                break;
            }
            case R.id.msg_btn: {
                // Empty fallback so the messages screen gets a list even when no notice has
                // arrived.
                ArrayList messageList = new ArrayList<>();
                MessageListActivity.jump(this, "0", noticeBean != null ? noticeBean.getMessageList() : messageList);
                // Clears the stored notice and its binding once the messages were opened.
                updateNotice(null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 上传文字图片动态
     */
    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> photoPaths) {
        super.onSelectPhotoSuccess(photoPaths);
        // The picked photo paths go straight to the text-and-image release screen.
        RelaseDynamicActivity.jump(this, photoPaths, true);
    }

    @Override
    protected void onRecordVideoSuccess(String videoPath) {
        super.onRecordVideoSuccess(videoPath);
        // Started with REQUEST_CODE_RELASE_VIDEO so its result comes back to onActivityResult.
        RelaseDynamicVideoActivity.jump(this, videoPath, REQUEST_CODE_RELASE_VIDEO, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded before the RESULT_OK check, so OneKeyShare also sees
        // cancelled or failed results.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_RELASE:
            case REQUEST_CODE_RELASE_VIDEO: {
                // After any release, the first tab is selected and the fragment at position 2 is
                // force-refreshed.
                mDataBinding.viewpager.setCurrentItem(0);
                mainPageAdapter.getNewDynamicFragment().fouceRefresh();
                break;
            }
            case REQUEST_CODE_DETAIL: {
                // A detail result refreshes whichever tab is currently shown.
                BaseDynamicFragment itemFragment = mainPageAdapter.getItemFragment(mDataBinding.viewpager.getCurrentItem());
                itemFragment.fouceRefresh();
                break;
            }
            case REQUEST_CODE_COMMENT:
                // A comment result needs data and a dataPosition; a missing intent or the -1
                // default ends handling with no change.
                if (null == data) return;
                int position = data.getIntExtra("dataPosition", -1);
                if (position == -1) return;
                String dynamicId = data.getStringExtra("dynamicId");
                String replyCustomerId = data.getStringExtra("replyCustomerId");
                String replyCustomerName = data.getStringExtra("replyCustomerName");
                String content = data.getStringExtra("content");
                BaseDynamicFragment itemFragment = mainPageAdapter.getItemFragment(mDataBinding.viewpager.getCurrentItem());
                itemFragment.commentDynamics(dynamicId, replyCustomerId, replyCustomerName, content, position);
                break;
            default:
                break;
        }
    }

    /**
     * Id of the dynamic last announced by REFRESH_SHARE_NUMBER; the share listener reads it when a
     * share succeeds.
     */
    String dynamicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the id is restored; the share listener is registered on every
        // create.
        if (null != savedInstanceState) {
            dynamicId = savedInstanceState.getString("dynamicId");
        }
        {
            // The listener reads the field at call time, so an event that arrives after onCreate
            // changes which id is reported.
            OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
                @Override
                public void onShareSuccess(SharePlatform platform) {
                    OnlyToast.show(I18nPreference.getText("2499"));
                    reqForwardDynamicRecord(dynamicId);
                }

                @Override
                public void onShareFail(SharePlatform platform) {
                    OnlyToast.show(I18nPreference.getText("2500"));
                }

                @Override
                public void onShareCancel(SharePlatform platform) {
                    OnlyToast.show(I18nPreference.getText("2498"));
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the share report survives recreation.
        outState.putString("dynamicId", dynamicId);
    }

    /**
     * Posts the forward record on the io scheduler and delivers results on the main thread; each
     * callback only defers to SimpleSubscriber, and the response is not used here.
     */
    private void reqForwardDynamicRecord(String dynamicId) {
        RetrofitClient.getApiService().forwardDynamicRecord(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                    }

                    @Override
                    public void onFail(int code, String s) {
                        super.onFail(code, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * Passing null clears both the field and the bound notice view.
     */
    public void updateNotice(DyNoticeBean noticeBean) {
        this.noticeBean = noticeBean;
        mDataBinding.setDyNoticeBean(noticeBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same behaviour as the msg_btn branch of onClickView.
            case R.id.ll_notice_parent: {
                // 通知消息 跳转
                ArrayList messageList = new ArrayList<>();
                MessageListActivity.jump(this, "0",
                        noticeBean != null ? noticeBean.getMessageList() : messageList);
                updateNotice(null);
                break;
            }
        }
    }

    @RxEventAccept(RxEventType.REFRESH_SHARE_NUMBER)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_SHARE_NUMBER: {
                // The event data's text form becomes the id used by the next successful share.
                this.dynamicId = event.getData().toString();
                break;
            }
            default:
                break;
        }
    }
}
