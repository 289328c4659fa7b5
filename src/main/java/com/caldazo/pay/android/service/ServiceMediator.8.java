package com.caldazo.pay.android.service;

import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.trip.entity.TripCouponTotal;
import com.caldazo.pay.android.controller.trip.entity.TripStoreDetail;
import com.caldazo.pay.android.controller.trip.entity.TripStoreParmInfo;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.order.GrapOrderData;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request here follows one pattern. The parameters are turned into JSON by Gson and
 * encrypted with AES256Encryption. The result goes into the "data" field of an outer JSON object,
 * next to "token" and "languageId", which stay readable, and is posted with HttpUtils. Callers
 * must handle three outcomes: null when anything throws before the post returns, the raw unparsed
 * response when the status is not 200, and the parsed response on 200.
 */
public class ServiceMediator implements IServiceRequestType {

    /**
     * Posts the serialized TripStoreParmInfo and expects a TripStoreDetail in the response data.
     */
    public Response<TripStoreDetail> getTripStoreDetail(TripStoreParmInfo info, IDispatchResponseListener listener) {
        Response<TripStoreDetail> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            // All three envelope fields are added after encryption, so only the serialized
            // parameters are inside "data". If reading the token throws, the request is never sent
            // and the method returns null.
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_TRIP_STORE_DETAIL, parms);
            // Only exactly 200 is parsed. Any other status, including other 2xx codes, returns the
            // HttpUtils object as it is, so its statusCode and raw body can still be read.
            if (response != null && response.statusCode == 200) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime. A plain
                // Response.class would let Gson fill the data field with maps instead of
                // TripStoreDetail.
                Type type = new TypeToken<Response<TripStoreDetail>>() {
                }.getType();
                // This overwrites the raw response with the parsed one. If parsing throws, the
                // catch returns the raw response instead. A 200 with an empty body makes Gson
                // return null, so the method returns null.
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Every entry of parmMap is serialized by Gson, including nested values, in the map's
     * iteration order. The data is read back as GroupInfo.
     */
    public Response<GroupInfo> createGroup(Map<String, Object> parmMap, IDispatchResponseListener listener) {
        Response<GroupInfo> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parmMap);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_CREATE_GROUP, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<GroupInfo>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 获取顾客的群
     */
    public Response<Object> getCustomerGroup(String customerId, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            // The payload has the single key customerId. With Gson's default settings a null value
            // is dropped, so a null id is sent as an empty object.
            Map<String, String> parmMap = new HashMap<>();
            parmMap.put("customerId", customerId);
            Gson gson = new Gson();
            String s = gson.toJson(parmMap);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_CUSTOMER_GROUP, parms);
            if (response != null && response.statusCode == 200) {
                // With Object as the target, Gson builds maps, lists, strings and Double values,
                // so numeric ids in the data come back as Double.
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 提现申请
     */
    public Response<String> outAccount(OutAccount outAccount, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(outAccount);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_OUT_ACCOUNT, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<String>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 获取佣金数
     */
    public Response<String> getCommssionCount(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_COMMISSION_COUNT, parms);
            if (response != null && response.statusCode == 200) {
                // Gson's String adapter also accepts a JSON number or boolean and returns its
                // text, so a numeric count still parses.
                Type type = new TypeToken<Response<String>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 用户确认收款
     */
    public Response<Object> confirmReceivables(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_CONFIRM_RECEIVABLES, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same envelope and untyped result as confirmReceivables, posted to URL_COMPLAINT_WITHDRAW.
     */
    public Response<Object> complaintWithdraw(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_COMPLAINT_WITHDRAW, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Uses the same request shape as complaintWithdraw but posts to a separate endpoint,
     * URL_GETCOMPLAINT_WITHDRAW.
     */
    public Response<Object> getcomplaintWithdraw(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GETCOMPLAINT_WITHDRAW, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same request shape again, posted to URL_CANCEL_COMPLAINT_WITHDRAW. The result stays untyped.
     */
    public Response<Object> cancelComplaintWithdraw(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_CANCEL_COMPLAINT_WITHDRAW, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * The data is parsed as GrapOrderData, so its JSON field names must match that entity's
     * fields.
     */
    public Response<GrapOrderData> getWithdraw(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<GrapOrderData> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_WITHDRAW, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<GrapOrderData>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Expects "data" to be a JSON array. An object there makes parsing throw, and the catch then
     * returns the raw response.
     */
    public Response<List<OutAccount>> getOrderListByMemberId(Map<String, String> parm, IDispatchResponseListener listener) {
        Response<List<OutAccount>> response = null;
        try {
            Gson gson = new Gson();
            String s = gson.toJson(parm);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_ORDERLIST_BYMEMBERID, parms);
            if (response != null && response.statusCode == 200) {
                // The nested TypeToken captures List<OutAccount>, so each element becomes an
                // OutAccount rather than a map.
                Type type = new TypeToken<Response<List<OutAccount>>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends only customerId and reads the data as TripCouponTotal. A null id is sent as an empty
     * object, as in getCustomerGroup.
     */
    public Response<TripCouponTotal> getTripCouponList(String customerId, IDispatchResponseListener listener) {
        Response<TripCouponTotal> response = null;
        try {
            Map<String, String> parmMap = new HashMap<>();
            parmMap.put("customerId", customerId);
            Gson gson = new Gson();
            String s = gson.toJson(parmMap);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_TRIP_COUPON_LIST, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<TripCouponTotal>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * The body carries customerId, and the current languageId also goes in the envelope. The data
     * must be an array of LanguageInfo.
     */
    public Response<List<LanguageInfo>> getLanguageList(String customerId, IDispatchResponseListener listener) {
        Response<List<LanguageInfo>> response = null;
        try {
            Map<String, String> parmMap = new HashMap<>();
            parmMap.put("customerId", customerId);
            Gson gson = new Gson();
            String s = gson.toJson(parmMap);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + s);
            String encrypt = AES256Encryption.encrypt(s);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", encrypt);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_LANGUAGE_LIST, parms);
            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<List<LanguageInfo>>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
