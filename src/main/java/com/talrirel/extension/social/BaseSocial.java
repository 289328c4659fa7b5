/*
 * Base of the third-party login channels. Each subclass runs its platform's authorization in login
 * and forwards activity results through onActivityResult. It then hands the gathered profile to
 * loginResp, which signs on to the server and broadcasts the outcome. getSocialType supplies the
 * channel tag sent with that sign-on request.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;

import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.req.object.ObjectApiCreator;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.talrirel.extension.social.type.SocialType;

import java.util.Map;

/**
 *@see QQSocial
 *@see WeChatSocial
 *@see FacebookSocial
 *@see WeiboSocial
 */
public abstract class BaseSocial {
    /***
     * 判断是否能进行下一次调用
     */
    public abstract boolean preCheck();

    /**
     * Adds "channel" to the caller's map, so the map must be mutable, and any existing "channel"
     * entry is overwritten. The method is final, so every channel reports through this same
     * sign-on path.
     */
    public final void loginResp(Map<String, Object> result) {
        result.put("channel",getSocialType().getChanel());
        ObjectApiCreator.auth2SignOn(result)
                .subscribe(
                        new SimpleSubscriber<UserInfo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                OnlyToast.show("error");
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                super.onFail(code, msg);
                                // Server-side rejections show the server's own message, while
                                // onError shows a fixed text instead.
                                OnlyToast.show(msg);
                            }

                            @Override
                            public void onSuccess(UserInfo data) {
                                super.onSuccess(data);
                                // On success the UserInfo is posted as a THIRD_LOGIN_RESULT event,
                                // so listeners on RxBus receive the login result, not the caller
                                // of loginResp.
                                RxBus
                                        .get()
                                        .post(new RxEvent(RxEventType.THIRD_LOGIN_RESULT,data));
                            }
                        }
                );
    }
    /**
     * 第三方登录平台标识
     */
    public abstract SocialType getSocialType();
    /**
     * 授权登录
     */
    public abstract void login(final Activity activity);
    /**
     * 处理 onActivityResult
     */
    public abstract void onActivityResult(int requestCode,int resultCode,Intent data);
}
