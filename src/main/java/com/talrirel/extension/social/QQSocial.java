/*
 * QQ login channel, held as one shared instance. login stores a BaseUiListener for the activity
 * and starts Tencent's login, and onActivityResult hands the result intent to that stored
 * listener. The listener's onComplete saves the openid and token on the lazily created Tencent
 * client, then calls getUserInfo, which reads the profile and passes it to loginResp. A non-zero
 * "ret", a response of the wrong type and SDK errors all show the same localized toast, and
 * cancels do nothing.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.talrirel.extension.social.type.SocialType;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class QQSocial extends BaseSocial{
    private QQSocial(){

    }
    static {
        INSTANCE = new QQSocial();
    }
    public final static QQSocial INSTANCE ;
    private static String SCOPE = "get_simple_userinfo";
    /**
     * Static so that the listener created in login is still reachable when onActivityResult
     * arrives later.
     */
    private static IUiListener mLoginListener = null;
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QQSocial.class), "mTencent",
            "getMTencent()Lcom/tencent/tauth/Tencent;"))};
    /**
     * Created once, on the first getMTencent call, with the application context rather than an
     * activity.
     */
    private static final Lazy mTencentDelegate = LazyKt.lazy(new Function0<Tencent>() {
        @Override
        public final Tencent invoke() {
            return Tencent
                    .createInstance("YOUR_QQ_APP_ID", GPApplication.shareInstance());
        }
    });

    public final IUiListener getMLoginListener() {
        return mLoginListener;
    }

    public final void setMLoginListener(IUiListener IUiListener) {
        mLoginListener = IUiListener;
    }

    public final Tencent getMTencent() {
        return (Tencent) mTencentDelegate.getValue();
    }

    /**
     * 原样抛出受检异常，不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked JSONException leave IUiListener callbacks that
        // cannot declare it. Callers write "throw rethrow(e)" so the statement still ends the
        // block, although this line always throws first.
        throw (T) thrown;
    }

    /**
     * Keeps the activity it was built with, because getUserInfo needs that activity after the
     * login completes.
     */
    public static final class BaseUiListener implements IUiListener{
        private final Activity activity;

        public final Activity getActivity() {
            return activity;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object o) {
            try {
                // A response that is not a JSONObject, or whose "ret" is not 0, counts as a failed
                // login. getInt and getString throw JSONException on missing keys, and that
                // exception is rethrown unchecked.
                if ((o instanceof JSONObject) && ((JSONObject)o).getInt("ret") == 0) {
                    String openid = ((JSONObject)o).getString("openid");
                    String  access_token= ((JSONObject)o).getString("access_token");
                    String expires = ((JSONObject)o).getString("expires_in");
                    // The openid and token must be set before getUserInfo runs, since it reads
                    // getQQToken and getOpenId from this same client.
                    QQSocial.INSTANCE.getMTencent().setOpenId(openid);
                    QQSocial.INSTANCE.getMTencent().setAccessToken(access_token,expires);
                    QQSocial.INSTANCE.getUserInfo(this.activity);
                }else{
                    OnlyToast.showI18nText("1105");
                }
            }catch(JSONException e){
                throw rethrow(e);
            }
        }

        @Override
        public void onError(UiError uiError) {
            OnlyToast.showI18nText("1105");
        }
        public BaseUiListener(final Activity act){
            activity = act;

        }
    }
    /**
     * Requests the QQ profile using the token stored by the login listener and forwards uid,
     * nickname, gender and avatar to loginResp. The uid comes from the client's openid, not from
     * this response.
     */
    public final void getUserInfo(Activity activity){
        UserInfo userInfo = new UserInfo(activity,getMTencent().getQQToken());

        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    if ((response instanceof JSONObject) && ((JSONObject)response).getInt("ret") == 0) {
                        String openid = QQSocial.INSTANCE.getMTencent().getOpenId();
                        String name =((JSONObject)response).optString("nickname", "");
                        // Gender passes through as QQ's raw text, defaulting to "0" when absent,
                        // unlike the Facebook channel's "0"/"1" mapping.
                        String gender=((JSONObject)response).optString("gender", "0");
                        String url= ((JSONObject)response).optString("figureurl_qq_2", "");
                        // Prefers figureurl_qq_2 and falls back to figureurl_qq_1 only when the
                        // former is missing or empty.
                        if(TextUtils.isEmpty(url)){
                            url= ((JSONObject)response).optString("figureurl_qq_1", "");
                        }

                        QQSocial.INSTANCE.loginResp(MapsKt.mutableMapOf(TuplesKt.to("uid",openid), TuplesKt.to("name",name), TuplesKt.to("gender",gender), TuplesKt.to("iconurl",url)));
                    }else{
                        OnlyToast.showI18nText("1105");
                    }
                }catch(JSONException e){
                    throw rethrow(e);
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(UiError uiError) {
                OnlyToast.showI18nText("1105");
            }
        });


    }
    public final String getSCOPE() {
        return SCOPE;
    }

    @Override
    public SocialType getSocialType() {
        return SocialType.QQ;
    }

    @Override
    public boolean preCheck() {
        return true;
    }

    @Override
    public void login(final Activity activity) {
        setMLoginListener(new BaseUiListener(activity));
        getMTencent().login(activity, getSCOPE(),getMLoginListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 登录的请求码
        if(requestCode == 11101 ){
            Tencent.handleResultData(data, mLoginListener);
        }
    }
}
