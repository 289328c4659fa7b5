/*
 * Builds JSON request bodies for the ObjectApiService endpoints and returns their Observables,
 * subscribed on the IO scheduler and observed on the Android main thread. Each method fills a map,
 * and createRequestBody completes it with customerId, then serializes and encrypts it into the
 * same data, languageId and token envelope that JsonInterceptor makes for form requests. Requests
 * are sent only when the returned Observable is subscribed.
 */
package com.caldazo.pay.android.api.req.object;

import com.sollazo.beibei.utils.DeviceUtils;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObjectApiCreator {

    private static Gson mGson = new Gson();

    public static Observable<Resp> addProduct(String merchantId, List<ProductEntity> productList) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("merchantId", merchantId);
        map.put("productList", productList);

        // getObjectApiService builds a new client and Retrofit on each call.
        return RetrofitClient.getObjectApiService().addProduct(createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Order fields come from mProduceInfo: its currency code, its customerId as toTustomerId and
     * its id as merchantId.
     */
    public static Observable<Resp<OrderEntity>> saveOrder(String receivedAddressId, ProduceInfo mProduceInfo) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("currency", mProduceInfo.getMchCurrencyCode());
        map.put("toTustomerId", mProduceInfo.getCustomerId());
        map.put("merchantId", mProduceInfo.getId());
        map.put("receivedAddressId", receivedAddressId);
        List<Map<String, Object>> tradePrdLst = new ArrayList<>();
        // One map goes in per product. Counts and postage values are sent as strings, so a count
        // of 2 becomes "2", while productPrice keeps its own type.
        for (ProductEntity product : mProduceInfo.getProductList()) {

            Map<String, Object> mapProduct = new HashMap<String, Object>();
            mapProduct.put("productId", product.getId());
            mapProduct.put("productQty", "" + product.getCount());
            mapProduct.put("productName", product.getProductName());
            mapProduct.put("productPrice", product.getProductPrice());
            mapProduct.put("currency", product.getProductCurrencyCode());
            mapProduct.put("postageNum", "" + product.getPostageNum());
            mapProduct.put("postage", "" + product.getPostage());

            tradePrdLst.add(mapProduct);
        }
        map.put("tradePrdLst", tradePrdLst);

        return RetrofitClient.getObjectApiService().saveOrder(createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id list is sent as a JSON array under kickOutCustomerIdList.
     */
    public static Observable<Resp> deteleGroupMemberList(String groupsId, List<String> kickOutCustomerIdList) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupsId", groupsId);
        map.put("kickOutCustomerIdList", kickOutCustomerIdList);

        return RetrofitClient.getObjectApiService().deteleGroupMemberList(createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Resp<UserInfo>> auth2SignOn(Map<String, Object> map) {
        // 登录时附带设备号
        map.put("deviceNumber", DeviceUtils.INSTANCE.getDeviceId());
        // map is the caller's own map and is changed in place: it gains deviceNumber here and
        // customerId in createRequestBody.
        return RetrofitClient.getObjectApiService().auth2SignOn(createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Resp<String>> payGame(Map<String, Object> map) {
        // Passes the caller's map through as it is, apart from the customerId added in
        // createRequestBody.
        return RetrofitClient.getObjectApiService().payGame(createRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * customerId is put into the caller's map, replacing any value of that name. The inner JSON is
     * encrypted and placed under data, while languageId, as a number, and token stay readable
     * beside it. If serialization or encryption throws, data becomes an empty string and the body
     * is still built.
     */
    private static RequestBody createRequestBody(Map<String, Object> map) {
        String params = "";

        map.put("customerId", LoginPreference.getCustomerId());
        try {
            params = mGson.toJson(map);
            params = AES256Encryption.encrypt(params);

        } catch (Exception e) {
            e.printStackTrace();
            params = "";
        }

        Map<String, Object> realParams = new HashMap<String, Object>();
        realParams.put("data", params);
        int languageId = CommonPreference.getLanguageId();
        realParams.put("languageId", languageId);
        realParams.put("token", LoginPreference.getToken());

        params = mGson.toJson(realParams);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
    }

}
