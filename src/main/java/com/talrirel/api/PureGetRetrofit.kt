/*
 * Holds one lazily built Retrofit implementation of PureGetApi, using Gson conversion and RxJava 1
 * call adapters.
 */
package com.talrirel.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object PureGetRetrofit {

    val APIs get() = mAPIs

    private val mAPIs by lazy {
        // This runs once, on the first read of APIs, and the gopay.server system property is read
        // at that moment to override the default host.
        Retrofit.Builder()
            .baseUrl(System.getProperty("gopay.server", "https://www.payment-host.example") + "/globlepay/data/ws/rest/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()
            .create(PureGetApi::class.java)
    }

}
