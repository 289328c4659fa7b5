package com.caldazo.pay.android.service;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductDetail;
import com.caldazo.pay.android.controller.trip.entity.TripProductListInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductParmInfo;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each method builds one encrypted request, posts it and decodes the reply, so a change to the
 * request shape or reply handling has to be made in every method. The URL constants are not
 * declared here, so they come from IServiceRequestType. Each method blocks until
 * HttpUtils.requestPost returns, and the responseListener argument is not read.
 */
public class ServiceMediator implements IServiceRequestType {

    /**
     * Return value: null if anything throws before the POST; the unparsed HttpUtils Response if
     * the status is not 200 or the body fails to parse; otherwise the body decoded as a Response.
     * The other methods return the same way.
     */
    public Response selectBillRecords(String customerId, IDispatchResponseListener responseListener) {
        Response response = null;

        String url = URL_SELECT_BILL_RECORDS;

        String jsonStr = null;
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);
            // Gson leaves map entries with null values out by default, so a null customerId sends
            // "{}" rather than a null field.
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            // Only the parameters go into "data" encrypted; token and languageId travel beside it
            // as plain envelope fields.
            jsonObject.put("data", dataStr);
            // JSONObject.put with a null value removes the key, so a null token means the request
            // carries no "token" field at all. If getUserInfo() throws, the catch block returns
            // null and no request is sent.
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            // If the request fails by throwing, response is still null here and null is returned.
            response = HttpUtils.requestPost(url, params);
            // Only exactly 200 is decoded. Any other status, including other 2xx codes, returns
            // the transport object with its body still raw, so callers must check statusCode
            // before reading parsed data.
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                // The anonymous TypeToken subclass keeps the generic argument at runtime. Without
                // it Gson cannot know the element type and would fill the data part with generic
                // maps, not entity objects.
                Type type = new TypeToken<Response>() {
                }.getType();
                // If fromJson throws, this assignment never happens and the raw HTTP Response is
                // returned even though the status was 200. If fromJson returns null for an empty
                // body, null is returned.
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Posts to the same URL as getMonthOrdersMap; only the type used to decode the reply differs,
     * so the caller must pick the method that matches the shape the server returns for these
     * params.
     */
    public Response<List<OrderManageDto>> getMonthOrders(Map<String, String> paramsMap,IDispatchResponseListener responseListener) {
        Response response = null;

        String url = URL_GET_MONTH_ORDERS;

        String jsonStr = null;
        try {
            // paramsMap is serialized as given, with no keys added here, so the caller supplies
            // every field the endpoint needs.
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<OrderManageDto>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    public Response<Map<String,List<OrderManageDto>>> getMonthOrdersMap(Map<String, String> paramsMap,IDispatchResponseListener responseListener) {
        Response response = null;

        // Same endpoint as getMonthOrders; the reply is decoded as a map of lists here instead of
        // a single list.
        String url = URL_GET_MONTH_ORDERS;

        String jsonStr = null;
        try {
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                // A reply shaped as a list does not fit this map type; Gson then throws, and the
                // catch block returns the raw response.
                Type type = new TypeToken<Response<Map<String,List<OrderManageDto>>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取banner图
     */
    public Response<List<TripMainAdInfo>> getBannerList(String customerId, IDispatchResponseListener responseListener) {

        // The methods from here to getSubjectList take only a customerId, differ only in URL, and
        // all decode the reply as a list of TripMainAdInfo whatever the endpoint returns.
        Response response = null;
        String url = URL_GET_TRIPMAIN_ADLIST;
        String jsonStr = null;
        try {

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取首页热销产品列表
     */
    public Response<List<TripMainAdInfo>> getHomeHotList(String customerId, IDispatchResponseListener responseListener) {

        Response response = null;
        String url = URL_GET_TRIPMAIN_HOTLIST;
        String jsonStr = null;
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取州列表
     */
    public Response<List<TripMainAdInfo>> getStateList(String customerId, IDispatchResponseListener responseListener) {


        Response response = null;
        // The state, country, city and preorder lists are decoded into TripMainAdInfo as well, so
        // a field the server adds for these lists is dropped unless that class declares it.
        String url = URL_GET_TRIP_STATELIST;
        String jsonStr = null;
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);

            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 根据pid获取国家或城市列表
     */
    public Response<List<TripMainAdInfo>> getCountryListByPid(Map<String,String> paramsMap, IDispatchResponseListener responseListener) {


        Response response = null;
        String url = URL_GET_TRIP_COUNTRYLIST;
        String jsonStr = null;
        try {
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }


    /**
     * 根据pid获取城市列表
     */
    public Response<List<TripMainAdInfo>> getCityListByPid(Map<String,String> paramsMap, IDispatchResponseListener responseListener) {


        Response response = null;
        // Same URL as getCountryListByPid; the request differs from a country lookup only through
        // the contents of paramsMap.
        String url = URL_GET_TRIP_COUNTRYLIST;
        String jsonStr = null;
        try {
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取当前预定优惠
     */
    public Response<List<TripMainAdInfo>> getPreorderList(String customerId, IDispatchResponseListener responseListener) {


        Response response = null;
        String url = URL_GET_TRIP_RESEVE_LIST;
        String jsonStr = null;
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);

            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 根据pid获取预定优惠子列表
     */
    public Response<List<TripMainAdInfo>> getPreorderListByPid(Map<String,String> paramsMap, IDispatchResponseListener responseListener) {


        Response response = null;
        // Child list of the preorder offers; the parent pid has to be placed in paramsMap by the
        // caller, as with the country and city lookups.
        String url = URL_GET_TRIP_RESEVE_CHILD_LIST;
        String jsonStr = null;
        try {
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取当前主题
     */
    public Response<List<TripMainAdInfo>> getSubjectList(String customerId, IDispatchResponseListener responseListener) {


        Response response = null;
        String url = URL_GET_TRIP_THEMELIST;
        String jsonStr = null;
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", customerId);
            jsonStr = new Gson().toJson(paramsMap);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<List<TripMainAdInfo>>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取产品列表
     */
    public Response<TripProductListInfo> getTripProductList(TripProductParmInfo parmInfo, IDispatchResponseListener responseListener) {


        Response response = null;
        String url = URL_GET_TRIP_PRODUCT_LIST;
        String jsonStr = null;
        try {
            // The whole parmInfo object is serialized, so every non-null field it declares becomes
            // a request key; null fields are left out by Gson's default settings. Adding a field
            // to TripProductParmInfo therefore changes what this request sends.
            jsonStr = new Gson().toJson(parmInfo);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                // The data part is a single TripProductListInfo object, not a list, unlike the
                // trip list methods above.
                Type type = new TypeToken<Response<TripProductListInfo>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * 获取产品详情
     */
    public Response<TripProductDetail> getTripProductDetail(TripProductParmInfo parmInfo, IDispatchResponseListener responseListener) {


        Response response = null;
        String url = URL_GET_TRIP_PRODUCT_DETAIL;
        String jsonStr = null;
        try {
            // The same parameter class as getTripProductList is sent here, so fields set for
            // listing are also sent with a detail lookup if the caller reuses the object.
            jsonStr = new Gson().toJson(parmInfo);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);

            // 获取加密字符串
            String dataStr = AES256Encryption.encrypt(jsonStr);

            // 获取最终参数（字符串）
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", dataStr);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String params = jsonObject.toString();

            response = HttpUtils.requestPost(url, params);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<TripProductDetail>>() {
                }.getType();
                response = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

}
