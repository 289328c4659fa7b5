/*
 * Builds the Retrofit services for the REST endpoint, whose host comes from the gopay.server
 * system property or a built-in default. ApiService is created once and cached. Its client runs
 * SuffixInterceptor, then JsonInterceptor, then BASIC logging in that order, so the log shows the
 * rewritten request. ObjectApiService gets a fresh client and Retrofit on every call and leaves
 * out JsonInterceptor, because its callers already send an encrypted JSON body.
 */
package com.caldazo.pay.android.api.req;

import com.caldazo.pay.android.api.req.object.ObjectApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static ApiService mApiService;

    public static ApiService getApiService() {
        // The first call builds the client and the service, and later calls return the same
        // instance.
        if (mApiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("gopay.server", "https://www.payhost.example") + "/payapp/data/ws/rest/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(createOkHttpClient())
                    .build();

            mApiService = retrofit.create(ApiService.class);
        }

        return mApiService;
    }


    private static OkHttpClient createOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 用BASIC记录请求及响应行
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new SuffixInterceptor())
                .addInterceptor(new JsonInterceptor())
                .addInterceptor(interceptor);

        return builder.build();
    }

    public static ObjectApiService getObjectApiService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 用BASIC记录请求及响应行
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // JsonInterceptor is left out here, since ObjectApiCreator builds the encrypted envelope
        // itself.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new SuffixInterceptor())
                .addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("gopay.server", "https://www.payhost.example") + "/payapp/data/ws/rest/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(builder.build())
                .build();

        return retrofit.create(ObjectApiService.class);
    }
}
