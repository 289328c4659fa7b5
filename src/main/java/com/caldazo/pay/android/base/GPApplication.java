package com.caldazo.pay.android.base;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.caldazo.pay.android.controller.message.ui.SettingProvider;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.sollazo.beibei.App;
import com.sollazo.push.PushClient;
import com.sollazo.share.ShareClient;
import com.sollazo.beibei.ui.lock.LockUtils;

import java.util.List;

/**
 * The application: one object serves the pay part (shareInstance) and the beibei part
 * (App.instance). It sets up location, push and share, and keeps the last position found by the
 * location client.
 */
public class GPApplication extends App {
    private static GPApplication sInstance;

    /**
     * Last result of startLocation; before the first fix it holds the failure code.
     */
    public AMapLocation aMapLocation;

    private AMapLocationClient mLocationClient;

    public static GPApplication shareInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
        aMapLocation = new AMapLocation("");
        aMapLocation.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        startLocation();
        // Push and share are set up here, once, as nothing else starts them.
        PushClient.INSTANCE.init(this);
        ShareClient.INSTANCE.init(this);
        initChat();
    }

    /**
     * The IM client, the chat UI over it with its notification settings, and the lock-screen
     * notice for each received chat message.
     */
    private void initChat() {
        EMClient.getInstance().init(this, new EMOptions());
        EaseUI.getInstance().init(this);
        EaseUI.getInstance().setSettingsProvider(new SettingProvider());
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    LockUtils.INSTANCE.updateLock(GPApplication.this, message);
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
            }
        });
    }

    /**
     * Asks once for the position. A fix replaces aMapLocation; a failure keeps the last fix.
     */
    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (location == null) {
                        return;
                    }
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                            || aMapLocation == null
                            || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                        aMapLocation = location;
                    }
                }
            });
        }
        mLocationClient.startLocation();
    }
}
