package com.caldazo.pay.android.service;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.entity.mine.Purchases;
import com.caldazo.pay.android.entity.transfer.TransferPaymentInfo;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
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
 * Every method here builds the same request: the argument is turned into JSON by Gson and
 * encrypted, and the ciphertext goes under "data" in an outer JSON object next to "token" and
 * "languageId". That object is POSTed to the method's URL. The methods differ only in the URL, the
 * argument type and the type the reply is parsed into.
 */
public class ServiceMediator implements IServiceRequestType  {

    // 退货
    public Response<Object> returnOrder(Map<String,String> params, IDispatchResponseListener listener){
        // Return contract, shared by every method below. If anything throws before requestPost
        // returns, the result is null. If the status is not 200, the result is the transport
        // Response returned by requestPost, with its body unparsed. Only on 200 is it replaced by
        // the parsed envelope.
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            // Gson writes a Map<String,String> as a flat JSON object of strings, e.g. a map
            // holding a→1 becomes {"a":"1"}. It is this whole text that gets encrypted.
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            // Only the payload sits inside the ciphertext; token and languageId are plain fields
            // of the outer object. On Android, JSONObject.put with a null value removes the key,
            // so a null token leaves no "token" field at all.
            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            // An exception thrown here is caught below while response is still null, so no request
            // is sent and the method returns null.
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            // This variable first holds the transport result, whose response field is the raw
            // reply text. It is overwritten by the parsed envelope only inside the 200 branch.
            response = HttpUtils.requestPost(URL_RETURN_ORDER, param);
            if (response != null && response.statusCode == 200)
            {
                // The anonymous TypeToken subclass keeps the generic argument at runtime. Parsing
                // with Response.class alone would leave the typed body field as Gson's default map
                // and list types.
                Type type = new TypeToken<Response<Object>>() {}.getType();
                // If the body is not valid JSON, fromJson throws before the assignment, so the
                // unparsed transport object is returned. An empty body makes Gson return null, so
                // a 200 reply can still yield null.
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            // Failures are only printed. Callers can tell them apart only by a null result or by a
            // result that was never parsed.
            e.printStackTrace();
        }
        return response;
    }


    // 确认订单
    public Response<Object> confirmOrder(Map<String,String> params, IDispatchResponseListener listener){
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_CONFIRM_ORDER, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<Object>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    // 支付确认订单
    public Response<Object> paymentConfirmOrder(Map<String,String> params, IDispatchResponseListener listener){
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_PAYMENT_CONFIRM_ORDER, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<Object>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
    //获取订单详情信息
    public Response<OrderDetail> getOrderDetails(Map<String,String> params,IDispatchResponseListener listener){
        // The envelope's body is read as an OrderDetail. Only fields whose JSON names match that
        // class are filled; the others keep their defaults.
        Response<OrderDetail> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_GET_ORDER_DETAILS, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<OrderDetail>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
    // 付款
    public Response<Object> doPayment(PayInfo order, IDispatchResponseListener listener){
        // The PayInfo object itself is serialized, so the encrypted payload carries its fields
        // under their Java field names, not keys chosen by the caller.
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(order);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_DO_PAYMENT, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<Object>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    // 保存抢单
    public Response<Object> saveGrabOrder(Map<String,String> params,IDispatchResponseListener listener){
        Response<Object> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SAVE_GRAP_ORDER, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<Object>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }


    //转账:

    //转帐检查
    public Response<TransferUserInfo> preCheck(Map<String,String> params, IDispatchResponseListener listener){
        // The reply body is parsed into TransferUserInfo. The return contract above applies, so a
        // non-200 reply comes back unparsed instead of as a transfer check result.
        Response<TransferUserInfo> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_PRE_CHECK, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<TransferUserInfo>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
 // 转账付款
    public Response<String> transferPayment(TransferPaymentInfo info, IDispatchResponseListener listener){
        // The typed body is declared as String. A JSON string value maps to it directly.
        Response<String> response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_TRANSFER_PAYMENT, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response<String>>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    //删除银行信息
    public Response deleteBankInfo(Map<String,String> params,IDispatchResponseListener listener){
        // Raw Response type: the body, if any, is parsed into Gson's default tree types, not into
        // an entity class.
        Response response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_DELETE_BANK_INFO, param);
            if (response != null && response.statusCode == 200)
            {
                // A raw TypeToken carries no type argument, so nothing beyond the envelope's own
                // declared fields gets a concrete class.
                Type type = new TypeToken<Response>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }
    //修改银行信息
    public Response updateBankInfo(MemberEntity entity, IDispatchResponseListener listener){
        // The whole MemberEntity is encrypted as the payload. saveBankInfo sends the same shape
        // and differs only in the URL.
        Response response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(entity);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_UPDATE_BANK_INFO, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    // 添加银行信息
    public Response saveBankInfo(MemberEntity params, IDispatchResponseListener listener){
        Response response = null;
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(params);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
            String encryptionData = AES256Encryption.encrypt(jsonStr);

            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("data", encryptionData);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());

            String param = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SAVE_BANK_INFO, param);
            if (response != null && response.statusCode == 200)
            {
                Type type = new TypeToken<Response>() {}.getType();
                response = gson.fromJson(response.response, type);
                LogUtils.d("HTTP_CONNECT", "解析->" + response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return response;
    }

    //获取银行信息列表
    public Response<List<MemberEntity>> getBankInfoList(String customerId, IDispatchResponseListener listener){
        // customerId is wrapped in a one-entry map, so the encrypted payload has the form
        // {"customerId":"…"}.
        Response<List<MemberEntity>> response = null;

            try {
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("customerId",customerId);
                Gson gson = new Gson();
                String jsonStr = gson.toJson(map);
                LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
                String encryptionData = AES256Encryption.encrypt(jsonStr);

                JSONObject jsonObject =  new JSONObject();
                jsonObject.put("data", encryptionData);
                jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
                jsonObject.put("languageId", CommonPreference.getLanguageId());

                String param = jsonObject.toString();
                LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
                response = HttpUtils.requestPost(URL_GET_BANKINFO_LIST, param);
                if (response != null && response.statusCode == 200)
                {
                    // The element type must be spelled out here. Without it, list items come back
                    // as maps, and reading them as MemberEntity fails with a ClassCastException at
                    // the caller.
                    Type type = new TypeToken<Response<List<MemberEntity>>>() {}.getType();
                    response = gson.fromJson(response.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + response);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        return response;
    }
    //获取交易记录列表
    public Response<List<Purchases>> getPurchases(String customerId,IDispatchResponseListener listener){
        // Same request shape as getBankInfoList; only the URL and the element type of the reply
        // differ.
        Response<List<Purchases>> response = null;
            try {
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("customerId",customerId);
                Gson gson = new Gson();
                String jsonStr = gson.toJson(map);
                LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonStr);
                String encryptionData = AES256Encryption.encrypt(jsonStr);

                JSONObject jsonObject =  new JSONObject();
                jsonObject.put("data", encryptionData);
                jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
                jsonObject.put("languageId", CommonPreference.getLanguageId());

                String param = jsonObject.toString();
                LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
                response = HttpUtils.requestPost(URL_GET_PURCHASES, param);
                if (response != null && response.statusCode == 200)
                {
                    // As above, naming Purchases is what makes each list element a Purchases
                    // object and not a map.
                    Type type = new TypeToken<Response<List<Purchases>>>() {}.getType();
                    response = gson.fromJson(response.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + response);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        return response;
    }



}
