/*
 * Declares a Retrofit call that fetches a Weibo user as an RxJava Observable.
 */
package com.talrirel.api

import com.talrirel.api.resp.WeiboUser
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface PureGetApi {

    /**
     * Because this URL is absolute, Retrofit ignores the configured base URL for this call.
     */
    @GET("https://api.weibo.com/2/users/show.json")
    fun getWeiboUser(@Query("access_token") token: String, @Query("uid") uid: String): Observable<WeiboUser>

}
