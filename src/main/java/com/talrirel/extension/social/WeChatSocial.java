/*
 * WeChat login channel, held as one shared instance. login checks the installed WeChat through
 * preCheck and, if it is usable, sends an authorization request with the snsapi_userinfo scope and
 * a fixed state. The request goes through a lazily created, registered IWXAPI. This class never
 * calls loginResp and its onActivityResult is empty, so the authorization reply is not handled
 * here.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.talrirel.extension.social.type.SocialType;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class WeChatSocial extends BaseSocial{
    private WeChatSocial(){

    }
    static {
        INSTANCE = new WeChatSocial();

    }
    public final static WeChatSocial INSTANCE;
    private static String SCOPE = "snsapi_userinfo";
    private static String STATE = "GoPayLogin";
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WeChatSocial.class), "mAPI",
            "getMAPI()Lcom/tencent/mm/opensdk/openapi/IWXAPI;"))};
    /**
     * Built once, on the first getMAPI call, with signature checking on (the third createWXAPI
     * argument) and registered before use.
     */
    private final static Lazy mAPIDelegate = LazyKt.lazy(new Function0<IWXAPI>() {
        @Override
        public final IWXAPI invoke() {
            IWXAPI api = WXAPIFactory
                    .createWXAPI(GPApplication.shareInstance(), "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            return api;
        }
    });

    public final IWXAPI getMAPI() {
        return (IWXAPI) mAPIDelegate.getValue();
    }

    public final String getSCOPE() {
        return SCOPE;
    }

    public final String getSTATE() {
        return STATE;
    }

    @Override
    public SocialType getSocialType() {
        return SocialType.WECHAT;
    }

    /**
     * Uses the same i18n keys as OneKeyShare.canShareToWX. It treats only a reported API level of
     * 0 as unsupported, instead of comparing against Build.SDK_INT.
     */
    @Override
    public boolean preCheck() {
        if(!getMAPI().isWXAppInstalled()){
            OnlyToast.showI18nText("2254");
            return false;
        }else if (getMAPI().getWXAppSupportAPI() == 0){ // the installed WeChat reports no open API
            OnlyToast.showI18nText("2255");
            return false;
        }
        return true;
    }

    @Override
    public void login(final Activity activity) {

        // When preCheck fails it has already shown its toast, so login simply returns.
        if(preCheck()){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = SCOPE;
            req.state = STATE;
            getMAPI().sendReq(req);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
