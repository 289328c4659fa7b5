/*
 * Facebook login channel, held as one shared instance. login starts the SDK's read-permission
 * login, and onActivityResult feeds the returned intent into a CallbackManager. The registered
 * callback then fetches the user's Graph profile and passes it to loginResp. The CallbackManager
 * is built on first access and reused by every later login, so the manager holding the callback is
 * the same one that receives the activity results.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.talrirel.extension.social.type.SocialType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import org.json.JSONObject;

public final class FacebookSocial extends BaseSocial {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookSocial.class), "mCallbackManager",
            "getMCallbackManager()Lcom/facebook/CallbackManager;"))};
    /**
     * Kotlin's lazy delegate builds the CallbackManager once, on the first getMCallbackManager
     * call.
     */
    private final static Lazy mCallbackManagerDelegate = LazyKt.lazy(new Function0<com.facebook.CallbackManager>() {
        @Override
        public final com.facebook.CallbackManager invoke() {
            return com.facebook.CallbackManager.Factory.create();
        }
    });
    private FacebookSocial() {

    }

    static {
        INSTANCE = new FacebookSocial();
    }
    public final static FacebookSocial INSTANCE;
    public final com.facebook.CallbackManager getMCallbackManager() {
        return (com.facebook.CallbackManager) mCallbackManagerDelegate.getValue();
    }
    /**
     * Asks the Graph "me" endpoint for id, name, gender and a 120x120 picture, using the token
     * from login, and maps the reply to uid, name, gender and iconurl. The request runs
     * asynchronously, so this method returns before the profile arrives.
     */
    public final void getUserInfo(final com.facebook.AccessToken accessToken){
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public final void onCompleted(JSONObject object, GraphResponse response) {
                String uid = object.optString("id", "");
                String name = object.optString("name", "");
                // Only the exact value "female" maps to "1". "male", any other text, or a missing
                // field (which defaults to "0") all map to "0".
                String gender = Intrinsics.areEqual("female", object.optString("gender", "0"))  ? "1" : "0";
                String iconurl = object.optJSONObject("picture")
                        .optJSONObject("data")
                        .optString("url", "");

                FacebookSocial.INSTANCE.loginResp(MapsKt.mutableMapOf(TuplesKt.to("uid",uid), TuplesKt.to("name",name), TuplesKt.to("gender",gender), TuplesKt.to("iconurl",iconurl)));
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,picture.width(120).height(120)");
        request.setParameters(parameters);
        request.executeAsync();
    }
    @Override
    public SocialType getSocialType() {
        return SocialType.FACEBOOK;
    }

    @Override
    public boolean preCheck() {
        return true;
    }

    @Override
    public void login(final Activity activity) {
        if(!com.facebook.FacebookSdk.isInitialized()){
            com.facebook.FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        // Logging out first clears any cached Facebook session, so each call goes through a fresh
        // login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(getMCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(com.facebook.FacebookException error) {
                OnlyToast.showI18nText("1105");
            }

            @Override
            public void onSuccess(LoginResult result) {
                // A null result is ignored silently, the same way a cancel is.
                if(result != null) {
                    FacebookSocial.INSTANCE.getUserInfo(result.getAccessToken());
                }
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, CollectionsKt.listOf("public_profile"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding the registered FacebookCallback never fires, so the hosting
        // activity must route its results here. OneKeySocial does this for the current channel.
        getMCallbackManager().onActivityResult(requestCode,resultCode,data);
    }

}
