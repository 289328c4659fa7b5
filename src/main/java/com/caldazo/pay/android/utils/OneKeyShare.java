/*
 * Wraps a WeChat open API handle that the constructor creates and registers. Sharing depends on
 * the installed WeChat: canShareToWX hands back that handle, or shows a localized toast and
 * returns null.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;

import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.preference.I18nPreference;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 描述：分享部分的
 */
public class OneKeyShare {
    private Context mContext;
    private IWXAPI mWXAPI;

    public OneKeyShare(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        mWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        mWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns the handle only when WeChat is installed and reports a supported API level of at
     * least Build.SDK_INT. In every other case the caller gets null and must check for it.
     */
    public IWXAPI canShareToWX() {
        if (mWXAPI.isWXAppInstalled()) {
            if (mWXAPI.getWXAppSupportAPI() >= Build.SDK_INT) {
                return mWXAPI;
            } else {
                OnlyToast.show(I18nPreference.getText("2255"));
            }
        } else {
            OnlyToast.show(I18nPreference.getText("2254"));
        }
        return null;
    }
}
