/*
 * Hosts the fragment at R.id.fragment_my_dynamic that lists the user's own dynamics, and drives
 * publishing and sharing around it. After a login check, the title bar's right button opens the
 * publish dialog, and a picked photo set or a recorded video is handed to the matching release
 * screen. When the release, detail or comment screens come back with RESULT_OK, the list is forced
 * to refresh. The id of the dynamic being shared arrives through a REFRESH_SHARE_NUMBER event and
 * survives recreation through the saved state. When a share succeeds, that id is reported as
 * forwarded, which refreshes the list again.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Intent;
import android.os.Bundle;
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
import com.caldazo.pay.android.databinding.ActivityMyDynamictivityBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的动态Activity
 */

public class MyDynamictivity extends BaseFucnActivity<ActivityMyDynamictivityBinding> implements IRequestCode, RxEventAcceptor{

    /**
     * Last id from a REFRESH_SHARE_NUMBER event, sent with the forward record after a successful
     * share; it stays null until such an event arrives or a saved value is restored.
     */
    private String dynamicId;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamictivity;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The left button closes the screen; the right button opens the publish dialog only when
     * ClickChecker.checkLogin passes.
     */
    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                this.finish();
                break;
            case R.id.title_bar_right_view:
                if (ClickChecker.checkLogin(MyDynamictivity.this)) {
                    showRelaseDialog();
                }
                break;
        }
    }


    @Override
    protected void onSelectPhotoSuccess(ArrayList<String> selectedPhotos) {
        super.onSelectPhotoSuccess(selectedPhotos);
        RelaseDynamicActivity.jump(this, selectedPhotos, true);
    }

    @Override
    protected void onRecordVideoSuccess(String videoPath) {
        super.onRecordVideoSuccess(videoPath);
        // Started with REQUEST_CODE_RELASE_VIDEO so that its OK result reaches the refresh branch
        // in onActivityResult.
        RelaseDynamicVideoActivity.jump(this, videoPath, REQUEST_CODE_RELASE_VIDEO, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OneKeyShare receives every result before the RESULT_OK check, so share callbacks still
        // fire for cancelled or failed results.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // All four request codes lead to the same forced refresh; any other code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_RELASE:
            case REQUEST_CODE_RELASE_VIDEO:
            case REQUEST_CODE_DETAIL:
            case REQUEST_CODE_COMMENT:
                MyDynamicFragment currentDynamicFragment = (MyDynamicFragment) getFragmentManager().findFragmentById(R.id.fragment_my_dynamic);
                currentDynamicFragment.fouceRefresh();
                break;
        }
    }

    @RxEventAccept({RxEventType.REFRESH_SHARE_NUMBER})
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_SHARE_NUMBER:
                // The event data is stored in its string form; a null data value would throw here.
                dynamicId = rxEvent.getData().toString();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved id is restored; the share listener is set on every creation.
        if (savedInstanceState != null) {
            dynamicId = savedInstanceState.getString("dynamicId");
        }
        {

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
        // Pairs with the restore in onCreate under the same key.
        outState.putString("dynamicId", dynamicId);
    }


    /**
     * Reports the share to the server on the io scheduler and handles the reply on the main
     * thread. Success refreshes the fragment's list; failure toasts the server's message.
     */
    private void reqForwardDynamicRecord(String dynamicId) {
        RetrofitClient.getApiService().forwardDynamicRecord(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);

                        MyDynamicFragment currentDynamicFragment = (MyDynamicFragment) getFragmentManager().findFragmentById(R.id.fragment_my_dynamic);
                        currentDynamicFragment.fouceRefresh();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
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


}
