package com.caldazo.pay.android.service;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.adv.AdList;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.friend.SearchMember;
import com.caldazo.pay.android.entity.message.MessageInfo;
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
 * Gateway for the app's POST calls. Every method follows the same order: serialize the parameters
 * with Gson, encrypt that JSON, wrap it under "data" together with the session token and language
 * id, POST it, and parse the reply only when the status is exactly 200.
 */
public class ServiceMediator implements IServiceRequestType {
    /**
     * Returns the parsed response on HTTP 200. Any other status, or a null from HttpUtils, returns
     * the raw response. If an exception is thrown before the POST assigns a response, null is
     * returned.
     */
    public Response<Object> updatePhoneById(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;

        try {

            // Only this map is encrypted. The token and languageId travel in plain form beside it
            // in the outer envelope, so adding a request field here puts it inside the ciphertext,
            // not beside the token.
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);

            // The token is read on every call, so a new login is used by the next request. If
            // building the envelope throws, the catch runs while response is still null, and the
            // method returns null.
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());

            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_UPDATE_PHONE, tempRequest);

            // Only exactly 200 counts as success. A 201 or 204 takes the else branch and is
            // returned unparsed.
            if (response != null && response.statusCode == 200) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime. With
                // Response.class alone, erasure would lose the type argument and Gson would fill
                // the payload with generic maps.
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                // Gson returns null for an empty body, so even a 200 reply can yield a null result
                // without reaching the catch.
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                // The body is not parsed on this path. The returned object does not carry the
                // declared payload type, so callers should check statusCode before reading its
                // contents.
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same request sequence as updatePhoneById. On success the payload is parsed as SearchMember.
     */
    public Response<SearchMember> searchMember(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<SearchMember> result = null;
        Response response = null;

        try {

            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);

            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());

            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_SEARCH_MEMBER, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<SearchMember>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The payload is parsed as a list of Member. An empty JSON array gives an empty list, not
     * null.
     */
    public Response<List<Member>> searchFriends(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<List<Member>> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);

            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_SEARCH_FRIEND, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<List<Member>>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same sequence; the reply payload is left untyped as Object.
     */
    public Response<Object> addFriend(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_ADD_FRIEND, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same sequence against the alias endpoint; the payload is left untyped as Object.
     */
    public Response<Object> updateFriendAlias(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_UPDATE_ALIAS, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The reply is parsed with a MessageInfo payload even though the signature declares Object.
     * The runtime payload on success is therefore a MessageInfo.
     */
    public Response<Object> addFriendConfirm(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_ADD_FRIEND_CONFIRM, tempRequest);

            if (response != null && response.statusCode == 200) {
                // This token deliberately differs from the declared return type. Changing it to
                // Object would turn the payload into generic maps.
                Type type = new TypeToken<Response<MessageInfo>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike most methods here, the one-entry parameter map is built from customerId. Callers
     * cannot add other fields.
     */
    public Response<List<Balance>> balance(String customerId, final IDispatchResponseListener listener) {
        Response<List<Balance>> result = null;
        Response response = null;
        try {
            // Gson serializes this map as {"customerId": ...}. This object is what gets encrypted.
            Map<String, String> mysParams = new HashMap<>();
            mysParams.put("customerId", customerId);
            String jsonStr = new Gson().toJson(mysParams);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_BALANCE, tempRequest);

            if (response != null && response.statusCode == 200) {
                // Each element of the list is parsed as a Balance.
                Type type = new TypeToken<Response<List<Balance>>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same sequence; the payload is left untyped as Object.
     */
    public Response<Object> sendEmailcode(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_SEND_EMAIL_CODE, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same sequence against the email update endpoint; the payload is left untyped as Object.
     */
    public Response<Object> updateEmailById(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {

            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_UPDATE_EMAIL, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like balance, this builds its own map holding only customerId. The payload is parsed as a
     * list of AdList.
     */
    public Response<List<AdList>> getAdList(String customerId, final IDispatchResponseListener listener) {
        Response<List<AdList>> result = null;
        Response response = null;
        try {
            Map<String, String> mysParams = new HashMap<>();
            mysParams.put("customerId", customerId);
            String jsonStr = new Gson().toJson(mysParams);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_GET_ADLIST, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<List<AdList>>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }

        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The payload stays Object, so Gson produces its default untyped form: objects become maps and
     * JSON numbers become doubles. For example, a rate sent as 7 is read back as 7.0.
     */
    public Response<Object> getCurrencyRate(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<Object> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            response = HttpUtils.requestPost(URL_GET_CURRENCY_RATE, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<Object>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }

        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Parses into GrapOrderData. selectGrabOrderByCustomerId parses the same type but posts to a
     * different URL, so the two are not interchangeable.
     */
    public Response<GrapOrderData> getWithdrawEntityList(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<GrapOrderData> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            // URL_GRAP_ORDER is the endpoint that decides which records come back. The parameter
            // map is passed through unchanged.
            response = HttpUtils.requestPost(URL_GRAP_ORDER, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<GrapOrderData>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }

        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Same payload type as getWithdrawEntityList. Only the endpoint constant differs.
     */
    public Response<GrapOrderData> selectGrabOrderByCustomerId(Map<String, String> params, final IDispatchResponseListener listener) {
        Response<GrapOrderData> result = null;
        Response response = null;
        try {
            String jsonStr = new Gson().toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String json = AES256Encryption.encrypt(jsonStr);

            JSONObject requestJson = new JSONObject();
            requestJson.put("data", json);
            requestJson.put("token", UserCenter.shareInstance().getUserInfo().token);

            requestJson.put("languageId", CommonPreference.getLanguageId());
            String tempRequest = requestJson.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + tempRequest);
            // Whatever keys the caller put in params are sent inside the encrypted data field. No
            // key is added or checked here.
            response = HttpUtils.requestPost(URL_SELECT_GRABORDERBY_CUSTOMERID, tempRequest);

            if (response != null && response.statusCode == 200) {
                Type type = new TypeToken<Response<GrapOrderData>>() {
                }.getType();
                result = new Gson().fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + result);
            } else {
                return response;
            }
        } catch (Exception e) {
            // if parsing fails, the unparsed response is returned
            result = response;
            e.printStackTrace();
        }
        return result;
    }
}
