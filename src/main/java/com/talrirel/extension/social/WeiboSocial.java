/*
 * Provides Weibo sign-in through a single instance that the static initializer creates when the
 * class loads, registering the Weibo SDK with the app context, key, redirect URI and scope. login
 * starts SSO authorization, and the hosting activity must forward onActivityResult so the handler
 * can deliver its token. On success, getUserInfo fetches the profile on an IO thread and hands a
 * map with uid, name, gender and iconurl to loginResp on the main thread. Authorization or profile
 * failures show a localized toast, and a cancel does nothing.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.talrirel.api.PureGetApi;
import com.talrirel.api.PureGetRetrofit;
import com.talrirel.api.resp.WeiboUser;
import com.talrirel.extension.social.type.SocialType;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class WeiboSocial extends BaseSocial {

  private static String REDIRECT_URI = "https://api.weibo.com/oauth2/default.html";
  private static String SCOPE = "email";

  /**
   * Static so onActivityResult reaches the handler of the latest login; each login replaces it,
   * and it stays null until the first login.
   */
  private static SsoHandler mSsoHandler;

  public static WeiboSocial INSTANCE = null;

  /**
   * Private and called only from the static block, so INSTANCE is set before the SDK is installed.
   */
  private WeiboSocial() {
    INSTANCE = this;
    GPApplication app = GPApplication.shareInstance();
    AuthInfo authInfo = new AuthInfo(app, "YOUR_WEIBO_APP_KEY", REDIRECT_URI, SCOPE);
    WbSdk.install(app, authInfo);
  }

  static {
    new WeiboSocial();
  }

  /**
   * Called after a successful authorization; the token's access token and uid are the only inputs
   * to the profile request.
   */
  final void getUserInfo(Oauth2AccessToken token) {
    PureGetRetrofit.INSTANCE.getAPIs()
        .getWeiboUser(token.getToken(), token.getUid())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<WeiboUser>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // Profile errors reuse the same localized failure text as a failed authorization.
            OnlyToast.showI18nText("1105");
          }

          @Override
          public void onNext(WeiboUser user) {
            INSTANCE.loginResp(MapsKt.mutableMapOf(
                TuplesKt.to("uid", user.getUid()),
                TuplesKt.to("name", user.getNickname()),
                TuplesKt.to("gender", user.getGender()),
                TuplesKt.to("iconurl", user.getAvatar())
            ));
          }
        });
  }

  @Override
  public SocialType getSocialType() {
    return SocialType.WEIBO;
  }

  @Override
  public void login(Activity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    mSsoHandler = new SsoHandler(activity);
    if (mSsoHandler != null) {
      mSsoHandler.authorize(new WbAuthListener() {
        @Override
        public void onFailure(WbConnectErrorMessage message) {
          OnlyToast.showI18nText("1105");
        }

        @Override
        public void cancel() {

        }

        @Override
        public void onSuccess(Oauth2AccessToken token) {
          INSTANCE.getUserInfo(token);
        }


      });
    }
  }

  /**
   * Weibo login has no precondition to check, so it is always allowed to proceed.
   */
  @Override
  public boolean preCheck() {
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results that arrive before any login started are dropped.
    if (mSsoHandler != null) {
      mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }


}
