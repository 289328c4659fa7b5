package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.c.m;
import com.facebook.c.o;
import com.facebook.h;
import com.facebook.q;
import com.facebook.t;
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
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FacebookSocial.class), "mCallbackManager",
            "getMCallbackManager()Lcom/facebook/CallbackManager;"))};
    private final static Lazy mCallbackManagerDelegate = LazyKt.lazy(new Function0<com.facebook.e_2>() {
        @Override
        public final com.facebook.e_2 invoke() {
            return com.facebook.e_2.a_2.a();
        }
    });
    private FacebookSocial() {

    }

    static {
        INSTANCE = new FacebookSocial();
    }
    public final static FacebookSocial INSTANCE;
    public final com.facebook.e_2 getMCallbackManager() {
        Lazy lazy = mCallbackManagerDelegate;
        KProperty property = delegatedProperties[0];
        return (com.facebook.e_2) lazy.getValue();
    }
    public final void getUserInfo(final com.facebook.a_2 accessToken){
        q request = q.a(accessToken, new q.c_2() {
            @Override
            public final void onCompleted(JSONObject object, t response) {
                String uid = object.optString("id", "");
                String name = object.optString("name", "");
                String gender = Intrinsics.areEqual("female", (Object) object.optString("gender", "0"))  ? "1" : "0";
                String iconurl = object.optJSONObject("picture")
                        .optJSONObject("data")
                        .optString("url", "");

                FacebookSocial.INSTANCE.loginResp(MapsKt.mutableMapOf(TuplesKt.to("uid",uid), TuplesKt.to("name",name), TuplesKt.to("gender",gender), TuplesKt.to("iconurl",iconurl)));
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,picture.width(120).height(120)");
        request.a(parameters);
        request.j();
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
        if(!com.facebook.n.a()){
            com.facebook.n.a(activity.getApplicationContext());
        }
        m.a().b();
        m.a().a(getMCallbackManager(), new h<o>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(com.facebook.j error) {
                OnlyToast.showI18nText("1105");
            }

            @Override
            public void onSuccess(o result) {
                if(result != null) {
                    FacebookSocial.INSTANCE.getUserInfo(result.a());
                }
            }
        });
        m.a().a(activity, CollectionsKt.listOf("public_profile"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getMCallbackManager().a(requestCode,resultCode,data);
    }

}
