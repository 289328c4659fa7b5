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

import d.a.i;
import d.a.u;
import d.e.a.a_2;
import d.e.b.j;
import d.e.b.n;
import d.e.b.p;
import d.f_2;
import d.g.e_2;
import d.g_2;

import org.json.JSONObject;

public final class FacebookSocial extends BaseSocial {
    static final e_2[] delegatedProperties = {(e_2) p.a(new n(p.a(FacebookSocial.class), "mCallbackManager",
            "getMCallbackManager()Lcom/facebook/CallbackManager;"))};
    private final static f_2 mCallbackManagerDelegate = g_2.a(new a_2<com.facebook.e_2>() {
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
        f_2 lazy = mCallbackManagerDelegate;
        e_2 property = delegatedProperties[0];
        return (com.facebook.e_2) lazy.a();
    }
    public final void getUserInfo(final com.facebook.a_2 accessToken){
        q request = q.a(accessToken, new q.c_2() {
            @Override
            public final void onCompleted(JSONObject object, t response) {
                String uid = object.optString("id", "");
                String name = object.optString("name", "");
                String gender = j.a("female", (Object) object.optString("gender", "0"))  ? "1" : "0";
                String iconurl = object.optJSONObject("picture")
                        .optJSONObject("data")
                        .optString("url", "");

                FacebookSocial.INSTANCE.loginResp(u.b(d.j.a("uid",uid), d.j.a("name",name), d.j.a("gender",gender), d.j.a("iconurl",iconurl)));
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
        m.a().a(activity, i.b("public_profile"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getMCallbackManager().a(requestCode,resultCode,data);
    }

}
