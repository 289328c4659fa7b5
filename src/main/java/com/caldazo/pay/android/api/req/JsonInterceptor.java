/*
 * Rewrites each outgoing POST and GET into a POST whose JSON body wraps an AES-encrypted payload;
 * any other method passes through unchanged. For a POST, the form fields are folded into a map
 * with the stored customerId and languageId, serialized by Gson, encrypted, and put under data in
 * an outer object beside languageId and token. A GET gets the same envelope, holding only
 * customerId. One Gson instance is created per interceptor and reused on every call.
 */
package com.caldazo.pay.android.api.req;

import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonInterceptor implements Interceptor {

    private Gson mGson;

    public JsonInterceptor() {
        mGson = new Gson();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request oldRequest = chain.request();

        String method = oldRequest.method();
        String params = "";

        Request newRequest = oldRequest;
        // get请求都改为post请求
        if ("POST".equals(method)) {
            FormBody body = (FormBody) oldRequest.body();

            // customerId is put first, so a form field of the same name replaces it.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("customerId", LoginPreference.getCustomerId());
            // The stored language is the default. A languageId form field overrides it, and a
            // non-numeric value makes parseInt throw out of intercept.
            int languageId = CommonPreference.getLanguageId();
            for (int i = 0; i < body.size(); i++) {
                String name = body.name(i);
                String value = body.value(i);

                if (!name.contains("[]")) {

                    map.put(name, value);
                    if (name.equals("languageId")) {
                        languageId = Integer.parseInt(value);
                    }
                } else {
                    // Fields named with [] are gathered into a list under the bare name, in form
                    // order: ids[]=3 and ids[]=5 give "ids": ["3","5"].
                    String nameReal = name.split("\\[\\]")[0];
                    if (!map.containsKey(nameReal)) {
                        List<String> list = new ArrayList<>();
                        list.add(value);

                        map.put(nameReal, list);
                    } else {
                        ((List<String>) map.get(nameReal)).add(value);
                    }
                }
            }
            // Written last, as a string, so the inner payload always carries the resolved
            // language, even when the form had no languageId field.
            map.put("languageId", "" + languageId);

            // If serialization or encryption throws, data is sent as an empty string and the call
            // still goes ahead.
            try {
                params = mGson.toJson(map);
                params = AES256Encryption.encrypt(params);

            } catch (Exception e) {
                e.printStackTrace();
                params = "";
            }

            Map<String, Object> realParams = new HashMap<String, Object>();
            realParams.put("data", params);
            realParams.put("languageId", languageId);
            realParams.put("token", LoginPreference.getToken());

            params = mGson.toJson(realParams);

            RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            // 新的请求
            newRequest = oldRequest.newBuilder().post(body2).build();
        } else if ("GET".equals(method)) {
            newRequest = formatGetRequest(oldRequest);
        }

        return chain.proceed(newRequest);
    }

    /**
     * Builds the same envelope as the POST branch, but the encrypted payload holds only
     * customerId. The URL, including any query string, is kept, and only the method and body
     * change.
     */
    private Request formatGetRequest(Request oldRequest) {
        String params = "";

        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("customerId", LoginPreference.getCustomerId());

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

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // 新的请求
        return oldRequest.newBuilder().post(body).build();
    }
}
