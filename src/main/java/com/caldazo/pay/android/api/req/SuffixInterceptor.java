package com.caldazo.pay.android.api.req;

import com.sollazo.beibei.common.pref.AppPref;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's version suffix (versionNum) to every request URL, as the beibei API paths carry
 * it.
 */
public class SuffixInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("versionNum", String.valueOf(AppPref.INSTANCE.getVersionInt()))
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
