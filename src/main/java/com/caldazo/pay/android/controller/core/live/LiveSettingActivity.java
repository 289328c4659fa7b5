/*
 * Collects the settings for a new live and creates it on the server before handing over to
 * LiveGoingOnActivity. On opening it starts a single location fix that fills latitude, longitude,
 * city and point of interest into the binding. A "nomalLive" type checks whether the user still
 * has to apply, and a GROUP_ID extra marks a group live and loads its base cost. A tag picked in
 * LiveTagActivity arrives as a LIVE_TAG event. Start checks location, camera and microphone
 * permissions, then reqSaveLive posts the binding values and, on success, opens the live screen
 * and finishes.
 */
package com.caldazo.pay.android.controller.core.live;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.api.resp.live.LiveQualifications;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityLiveSettingBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.live.robot.type.LiveRobot;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 开启直播的设置界面
 */

public class LiveSettingActivity extends BaseDataBindingActivity<ActivityLiveSettingBinding> implements ClickBinder,RxEventAcceptor,EasyPermissions.PermissionCallbacks {

    /**
     * Created in startLocate and released in stopLocate; liveWithPermissions starts it again for a
     * pending save, reusing its single-fix option.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Set when start asks for the location permission: the fix taken on opening failed without
     * it, so once it is granted the fix is taken again and the live is saved when it is in.
     */
    private boolean mSaveOnFix;

    /**
     * Only the value "nomalLive" changes behaviour here, by triggering the qualification check.
     */
    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar(false);
    }

    /**
     * 普通直播先查询申请状态，并设置分享回调与付费方式切换
     */
    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Matched exactly, so any other type or a missing extra skips the check.
        if ("nomalLive".equals(getType())) {
            reqMyLiveApply();
        }
        // Each share outcome only shows a localized toast.
        OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
            @Override
            public void onShareSuccess(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2499"));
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

        mDataBinding.payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // This binding flag drives reqSaveLive: checking is_watcher_pay_rb makes the live
                // paid, and any other button makes it free.
                mDataBinding.setIsWatcherPay(checkedId == R.id.is_watcher_pay_rb);
            }
        });
        //多人直播
        if (getIntent().getStringExtra("GROUP_ID") != null) {
            mDataBinding.setIsGroupLive(true);
            reqBaseGroupCost();
        }

    }

    private void reqBaseGroupCost() {
        RetrofitClient.getApiService().getBaseGroupCost()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer baseCost) {
                        super.onSuccess(baseCost);
                        // Stored for the layout only; reqSaveLive does not send it.
                        mDataBinding.setBaseGroupCoast(baseCost);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        startLocate();
    }

    /**
     * 开始定位
     */
    private void startLocate() {
        // Started from initData, so the fix is taken as soon as the screen opens.
        mLocationClient = new AMapLocationClient(this);
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 is a successful fix. On an error or a null location the binding
                    // keeps what it had, which is its defaults if no fix has succeeded.
                    if (aMapLocation.getErrorCode() == 0) {
                        //当前经纬度
                        mDataBinding.setLatitude(aMapLocation.getLatitude());
                        mDataBinding.setLongitude(aMapLocation.getLongitude());
                        //城市
                        mDataBinding.setCity(aMapLocation.getCity());
                        //兴趣点名称
                        mDataBinding.setAoiName(aMapLocation.getAoiName());
                    }
                }
                // Checked outside the success branch, so a pending save goes ahead even when this
                // fix failed. The flag is cleared first so a later fix does not save a second
                // time.
                if (mSaveOnFix) {
                    mSaveOnFix = false;
                    reqSaveLive();
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationClientOption = new AMapLocationClientOption();
        // Battery-saving mode with a single fix: the listener fires once a start and no further
        // updates follow.
        mLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 获取一次定位结果
        mLocationClientOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationClientOption);
        // With once-location set, the client stops after this single result; calling startLocation
        // again takes another fix.
        mLocationClient.startLocation();
    }

    /**
     * 关闭定位。
     */
    private void stopLocate(){
        // Guards against a destroy before initData created the client.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_setting;
    }

    @BindClick({R.id.apply_bt,R.id.share_btn,R.id.start_live_btn,R.id.tag_tv,R.id.cancel_iv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.apply_bt:
                // Opens the application list for users who still need to apply.
                ApplyLiveListActivity.jump(this);
                break;
            case R.id.share_btn:
                // Shares a preview of the live built from the logged-in member and the typed
                // title; no live has been saved at this point.
                String title  = mDataBinding.titleEt.getText().toString().trim();
                LiveEntity shareData = new LiveEntity();
                MemberInfo userInfo = LoginPreference.getUserInfo();
                shareData.setNickname(userInfo.nickname);
                shareData.setAvatar(userInfo.avatar);
                shareData.setTitle(title);
                shareData.setCustomerId(LoginPreference.getCustomerId());
                OneKeyShare.shareLive(this,shareData);
                break;
            case R.id.start_live_btn:
                liveWithPermissions();
                break;
            case R.id.tag_tv:
                // The chosen tag comes back through the LIVE_TAG event, not through an activity
                // result.
                startActivity(new Intent(this,LiveTagActivity.class));
                break;
            case R.id.cancel_iv:
                finish();
                break;
        }
    }

    @RxEventAccept(RxEventType.LIVE_TAG)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case LIVE_TAG:
                // The event data must be a SubConstant; reqSaveLive will not send anything until
                // its id is set.
                SubConstant tag = (SubConstant) event.getData();
                mDataBinding.setTagId(tag.getId());
                mDataBinding.setTagName(tag.getDictName());
                break;
        }
    }

    /**
     * 开始直播的权限检查
     */
    @AfterPermissionGranted(123)
    private void liveWithPermissions() {
        // If any of the three is missing, the whole set is requested.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
        // @AfterPermissionGranted(123) makes EasyPermissions call this method again once every
        // permission requested with code 123 is granted, so this branch is also the retry after a
        // grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (mSaveOnFix) {
                // Location was just granted, so a new fix is taken and its listener performs the
                // save.
                mLocationClient.startLocation();
            } else {
                reqSaveLive();
            }
        } else {
            // If camera is missing but location is held, this gives false and the save runs
            // directly after the grant. If location is missing, it gives true and the save waits
            // for a fix.
            mSaveOnFix = !EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            EasyPermissions.requestPermissions(this, "需要申请定位、相机、麦克风权限！",123, perms);
        }
    }

    /**
     * 开启直播请求
     */
    private void reqSaveLive() {
        // Without a chosen tag nothing is sent, and a localized toast is shown instead.
        if (mDataBinding.getTagId() == null) {
            OnlyToast.show(I18nPreference.getText("2685"));
            return;
        }

        String title = mDataBinding.titleEt.getText().toString().trim();
        double longitude = mDataBinding.getLongitude();
        double latitude = mDataBinding.getLatitude();
        // City and point-of-interest name default to empty strings when no fix filled them.
        String city = mDataBinding.getCity() == null ? "" : mDataBinding.getCity();
        String aoiName = mDataBinding.getAoiName() == null ? "" : mDataBinding.getAoiName();
        String merchantId = getIntent().getStringExtra("merchantId");
        String groupId = getIntent().getStringExtra("GROUP_ID");
        int isPrivate = 0;
        // Group wins over merchant: with both extras present isPrivate is 2, and with neither it
        // is 0.
        if (groupId != null) {
            //多人直播
            isPrivate = 2;
        } else if (merchantId != null) {
            isPrivate = 1;
        }
        int isPassword = mDataBinding.getIsWatcherPay() ? 1 : 0;

        // A free live sends "0". A paid live with a blank amount also sends "0", e.g. isPassword 1
        // with empty input gives payNum "0". Otherwise the amount is sent as the trimmed text.
        String payNum = "0";
        if (isPassword == 1) {
            String payN = mDataBinding.payAmountEt.getText().toString().trim();
            if (!TextUtils.isEmpty(payN)) {
                payNum = payN;
            }
        }
        RetrofitClient.getApiService().saveLive(title,latitude,longitude,city,aoiName, isPrivate,merchantId,groupId,isPassword,payNum,mDataBinding.getTagId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRoomResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(LiveRoomResp response) {
                        super.onSuccess(response);
                        // The server's live id, push address and robot list become the extras of
                        // the live screen, which loads the rest by id.
                        openLiveGoingOnActivity(response.getLiveEntity().getId(), response.getPushUrl(), response.getLiveEntity().getLiveRebortList());
                    }

                    @Override
                    public void onFail(int resultCode, String msg) {
                        super.onFail(resultCode, msg);
                        // The server's message is shown as is.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void openLiveGoingOnActivity(String liveId, String pushUrl,ArrayList<LiveRobot> liveRobots) {
        // These extra keys must match the ones LiveGoingOnActivity reads.
        Intent intent = new Intent(LiveSettingActivity.this, LiveGoingOnActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("pushUrl", pushUrl);
        intent.putExtra("robotList", liveRobots);
        startActivity(intent);
        overridePendingTransition(0, 0);
        // Finishing means back from the live screen does not return to this setup screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library can deliver its result to the listener set in setWidgets.
        OneKeyShare.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 查询普通直播资格
     */
    private void reqMyLiveApply() {
        // Progress is shown before subscribing rather than in onStart; onFinally hides it whatever
        // the outcome.
        showProgress();
        RetrofitClient.getApiService().myLiveApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveQualifications>() {
                    @Override
                    public void onSuccess(String status, LiveQualifications liveQualifications) {
                        super.onSuccess(status, liveQualifications);
                        // Any value other than "1", including null, means the user still needs to
                        // apply.
                        mDataBinding.setNeedApply(!"1".equals(liveQualifications.getNomalLive()));
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the callbacks below and run the annotated
        // liveWithPermissions again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the retry happens through the annotated method.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission denied with "don't ask again" can only be granted in the system settings,
        // so the user is sent there. After a plain denial nothing happens and start can be pressed
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
