package com.caldazo.pay.android.service;

import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.currency.IncomeInfo;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.currency.QrCodeInfo;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.entity.home.OrderInfo;
import com.caldazo.pay.android.entity.home.Payment;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * Sends encrypted JSON requests to the server and parses the replies.
 */
public class ServiceMediator implements IServiceRequestType {

    /**
     * Returns null if anything throws before a reply is assigned, the transport reply as received
     * for a non-200 status, and otherwise the body parsed into a Response. The caller tells these
     * apart by null and by statusCode.
     */
    public Response saveMerchantCommentGratuity(GratuityInfo gratuity, IDispatchResponseListener listener) {
        Response response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(gratuity);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            // Only the serialized payload is encrypted. The token and languageId are added beside
            // it in the outer object, outside the encryption.
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            // If getUserInfo() returns null, this line throws, the catch below swallows it, and
            // the method returns null before any request is sent.
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SAVE_PRODUCT_COMMENT_GRATUITY,param);
            // On a non-200 status the transport object is returned unparsed, so the caller still
            // sees the status code and raw text.
            if (response != null&&response.statusCode == 200) {
                Type type = new TypeToken<Response>() {
                }.getType();
                // Gson returns null for an empty body. The next line then throws, and the method
                // returns the 200 transport reply instead of a parsed one. A malformed body ends
                // the same way, because fromJson throws before the assignment.
                Response parsed = gson.fromJson(response.response, type);
                // keep the raw reply text on the parsed object
                parsed.response = response.response;
                response = parsed;
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    public Response<String> aliMobilePay(OrderInfo orderInfo, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(orderInfo);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_ALIMOBILEPAY,param);
            if (response != null&&response.statusCode == 200) {
                Type type = new TypeToken<Response<String>>() {
                }.getType();
                // If fromJson throws, response still holds the transport reply. If the body is
                // empty, fromJson returns null, so the method returns null even though the status
                // was 200.
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public Response<QrCodeInfo> getQRCode(IncomeInfo incomeInfo, IDispatchResponseListener listener) {
        Response<QrCodeInfo> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(incomeInfo);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_GET_QR_CODE,param);
            if (response != null&&response.statusCode == 200) {
                // The anonymous subclass keeps the type argument at runtime. With plain
                // Response.class the data would come back as Gson's generic map, not as a
                // QrCodeInfo.
                Type type = new TypeToken<Response<QrCodeInfo>>() {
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
     * The payload has the single key customerId. For example, "42" is encrypted as
     * {"customerId":"42"}.
     */
    public Response<String> getPaymentQRCode(String customerId, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("customerId", customerId);
            Gson gson = new Gson();
            String toJson = gson.toJson(map);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_GET_PAYMENT_QRCODE,param);
            if (response != null&&response.statusCode == 200) {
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
     * The map is serialized as given, so its keys become the JSON field names the server receives.
     */
    public Response<Payment> scanPaymentQRCode(Map<String, String> map, IDispatchResponseListener listener) {
        Response<Payment> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(map);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SCAN_PAYMENT_QRCODE,param);
            if (response != null&&response.statusCode == 200) {
                Type type = new TypeToken<Response<Payment>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    public Response<String> designatedPayer(IncomeInfo incomeInfo, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(incomeInfo);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_DESIGNATED_PAYER,param);
            if (response != null&&response.statusCode == 200) {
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
     * The payload is built with JSONObject rather than Gson, so its field order and escaping come
     * from org.json. With org.json, putting a null customerId removes the key, and the encrypted
     * payload is then {}.
     */
    public Response<String> countMessage(String customerId, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerId", customerId);
            String toJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_COUNT_MESSAGE,param);
            if (response != null&&response.statusCode == 200) {
                // Gson is created only on the success path because the request side does not use
                // it.
                Gson gson = new Gson();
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

    public Response<ArrayList<MessageInfo>> paymentList(String customerId, IDispatchResponseListener listener) {
        Response<ArrayList<MessageInfo>> response = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerId", customerId);
            String toJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_PAYMENT_LIST,param);
            if (response != null&&response.statusCode == 200) {
                Gson gson = new Gson();
                // The full nested type is needed. A token for a raw ArrayList would fill the list
                // with maps instead of MessageInfo objects.
                Type type = new TypeToken<Response<ArrayList<MessageInfo>>>() {
                }.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public Response<MessageInfo> scanQRCode(QrCodeInfo qrCodeInfo, IDispatchResponseListener listener) {
        Response<MessageInfo> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(qrCodeInfo);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SCAN_QRCODE,param);
            if (response != null&&response.statusCode == 200) {
                Type type = new TypeToken<Response<MessageInfo>>() {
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
     * After parsing, statusCode is whatever the body carries, not the HTTP status. Callers
     * checking for success on a parsed reply read a value set by the server's JSON.
     */
    public Response<String> doTransfer(PayInfo payInfo, IDispatchResponseListener listener) {
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(payInfo);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_DO_TRANSFER,param);
            if (response != null&&response.statusCode == 200) {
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
     * With Response<Object>, Gson maps the data field to plain types: objects become maps, arrays
     * become lists, and numbers become Double. A data value of 5 comes back as 5.0.
     */
    public Response<Object> loginOut(String customerId, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Map<String, String> map = new HashMap<>();
            map.put("customerId", customerId);
            Gson gson = new Gson();
            String toJson = gson.toJson(map);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_LOGINOUT,param);
            if (response != null&&response.statusCode == 200) {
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
     * A null map is serialized by Gson as the JSON literal null, which is still encrypted and
     * sent. The conditional in the log line exists so that a null map does not throw there.
     */
    public Response<Object> updateLoginPassword(Map<String, String> map, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(map);
            // only the keys are logged, the values hold passwords
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + (map != null ? map.keySet() : null));
            // The whole map, values included, is encrypted here, even though only its keys were
            // logged above.
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_UPDATE_LOGIN_PASS,param);
            if (response != null&&response.statusCode == 200) {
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
     * Null handling and return values follow updateLoginPassword. Only the target URL differs.
     */
    public Response<Object> updatePayPassword(Map<String, String> map, IDispatchResponseListener listener) {
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(map);
            // only the keys are logged, the values hold passwords
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + (map != null ? map.keySet() : null));
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_UPDATE_PAY_PASS,param);
            if (response != null&&response.statusCode == 200) {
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

}
