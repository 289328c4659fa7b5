/*
 * Declares the JSON POST endpoints that ObjectApiCreator calls, each relative to the base URL set
 * in RetrofitClient. Each one takes a ready-made RequestBody, which is sent as it is. Each returns
 * an Observable of the server's Resp, typed by the data it carries where a type is given.
 */
package com.caldazo.pay.android.api.req.object;

import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.entity.login.UserInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ObjectApiService {

    /**
     * 添加商品
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("product/addProduct")
    Observable<Resp> addProduct(@Body RequestBody body);

    /**
     * 生成订单
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("transaction/saveOrder")
    Observable<Resp<OrderEntity>> saveOrder(@Body RequestBody body);

    /**
     * 踢出群成员
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("groups/deteleGroupMemberList")
    Observable<Resp> deteleGroupMemberList(@Body RequestBody body);

    /**
     * 登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("customer/auth2SignOn")
    Observable<Resp<UserInfo>> auth2SignOn(@Body RequestBody body);

    /**
     * 游戏支付
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("game/payGame")
    Observable<Resp<String>> payGame(@Body RequestBody body);
}
