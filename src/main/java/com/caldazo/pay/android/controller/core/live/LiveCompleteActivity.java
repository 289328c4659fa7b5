/*
 * Shows the end-of-live screen from three intent extras: an isAudience flag, a duration string and
 * a serialized LiveEntity under liveData. The buttons close the screen, open a share sheet built
 * from the entity's share fields, or send saveLiveAttention for the entity's customer id and then
 * redraw the follow state. Each action that needs the entity reads it again through getData and
 * does nothing when it is absent.
 */
package com.caldazo.pay.android.controller.core.live;

import android.content.Intent;
import android.view.View;

import com.sollazo.beibei.ui.share.ShareUI;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityLiveCompleteBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播结束页面
 */
public class LiveCompleteActivity extends BaseDataBindingActivity<ActivityLiveCompleteBinding>
        implements ClickBinder {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_complete;
    }


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(false);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // isAudience defaults to false when the extra is missing; duration and the entity may be
        // null and are bound as they are.
        boolean isAudience = intent.getBooleanExtra("isAudience", false);
        String duration = intent.getStringExtra("duration");

        // 数据绑定
        mDataBinding.setIsAudience(isAudience);
        mDataBinding.setDuration(duration);
        mDataBinding.setLiveData(getData());

    }

    @Override
    @BindClick({R.id.live_end_confirm_btn, R.id.share_btn, R.id.follow_tv})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.live_end_confirm_btn:
                finish();
                break;
            case R.id.share_btn:
                LiveEntity data = getData();
                if (data != null) {
                    // Share fields are passed straight from the entity; nothing is shown when the
                    // intent carried no entity.
                    ShareUI shareUI = new ShareUI(this, data.getShareTitle(), data.getShareContent(), data.getShareUrl(), data.getShareImg(), null);
                    shareUI.show();
                }

                break;
            case R.id.follow_tv:
                reqSaveLiveAttention();
                break;
        }
    }

    /**
     * 保存关注状态
     */
    private void reqSaveLiveAttention() {
        LiveEntity data = getData();
        // Returning here when the extra is missing also means the binding's liveData, set from the
        // same extra in initData, is present in onSuccess.
        if (data == null) {
            return;
        }
        RetrofitClient
                .getApiService()
                .saveLiveAttention(data.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>(){

                    @Override
                    public void onSuccess(String msg, Integer o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);

                        // 更新UI
                        LiveEntity liveEntity = mDataBinding.getLiveData();
                        liveEntity.setFollowed(o == 1); // 1:已关注
                        mDataBinding.setLiveData(liveEntity);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Reads the entity from the intent on each call; it is null when no liveData extra was sent.
     */
    private LiveEntity getData() {
        return (LiveEntity) getIntent().getSerializableExtra("liveData");
    }

}
