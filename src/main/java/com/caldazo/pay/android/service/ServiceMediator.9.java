package com.caldazo.pay.android.service;
import android.graphics.Bitmap;

import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.region.PublishProduceActivity;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ResultEntity;
import com.caldazo.pay.android.controller.trip.entity.TripBusinessAClass;
import com.caldazo.pay.android.controller.trip.entity.TripCommentList;
import com.caldazo.pay.android.entity.home.ProduceTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.ImageUtils;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every method here follows one pipeline: serialize the argument with Gson, encrypt that JSON with
 * AES256Encryption, wrap the ciphertext as "data" beside a plain "token" (and in some methods
 * "languageId"), POST it, and parse a 200 body into the typed Response.
 */
public class ServiceMediator implements IServiceRequestType {
    /**
     * Returns the parsed Response only on HTTP 200. On any other status the raw Response from
     * HttpUtils is returned unparsed, and a null response is returned as null, so callers must
     * check statusCode before trusting the payload type.
     */
    public Response<List<ProduceTypeInfo>> selectGuaranteeDays(ProduceTypeInfo typeInfo, IDispatchResponseListener callBack) {
        Response<List<ProduceTypeInfo>> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            // Gson writes a null typeInfo as the literal "null", which is still encrypted and
            // sent.
            String source = gson.toJson(typeInfo);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            // Only the inner JSON is encrypted. The token and languageId travel as plain fields of
            // the outer object, beside the ciphertext.
            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            // If reading the token throws, the catch runs while response is still null, so the
            // method returns null and no request is made.
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_GUARANTEE_DAYS, result);

            if (response != null && response.statusCode == 200) {

                // The anonymous TypeToken subclass keeps the generic type arguments at runtime.
                // Passing Response.class instead would leave the list items as Gson's generic maps
                // rather than ProduceTypeInfo objects.
                Type responseType = new TypeToken<Response<List<ProduceTypeInfo>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                // The raw Response passes through an unchecked conversion, so its payload has not
                // been deserialized to the declared type.
                return response;
            }

        } catch (Exception e) {
            // on failure the raw response (if any) is handed back
            data = response;
            e.printStackTrace();
        }
        return data;
    }


    public Response<List<ComplaintEntity>> selectOrderComplaint(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<List<ComplaintEntity>> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            // Gson omits null fields by default, so unset fields of complaintEntity are absent
            // from the payload rather than sent as null.
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_MY_ORDER_COMPLAINT, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<List<ComplaintEntity>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            // A parse failure after a completed request returns that unparsed response. A failure
            // before the request returns null.
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<List<ComplaintEntity>> selectOrderComplaintToMe(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<List<ComplaintEntity>> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            // Same payload as selectOrderComplaint. Only the endpoint differs.
            response = HttpUtils.requestPost(URL_SELECT_ORDER_COMPLAINT_TO_ME, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<List<ComplaintEntity>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<List<OrderEntity>> selectOrder(String customerId, IDispatchResponseListener callBack) {
        Response<List<OrderEntity>> data = null;
        Response response = null;
        try {
            // The raw HashMap is serialized by Gson as a one-field JSON object, e.g.
            // {"customerId":"42"} for customerId "42".
            Map map = new HashMap();
            map.put("customerId", customerId);

            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_MY_ORDER, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<List<OrderEntity>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Sends the same customerId payload as selectOrder, but to URL_SELECT_MY_SELLER_ORDER.
     */
    public Response<List<OrderEntity>> selectSellerOrder(String customerId, IDispatchResponseListener callBack) {
        Response<List<OrderEntity>> data = null;
        Response response = null;
        try {
            Map map = new HashMap();
            map.put("customerId", customerId);

            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            // This envelope carries only data and token, with no languageId field, unlike
            // selectOrder.
            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_MY_SELLER_ORDER, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<List<OrderEntity>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<ResultEntity> deleteImage(ImageItem imageItem, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Map map = new HashMap();
            // The customer id comes from UserCenter rather than from imageItem.
            map.put("customerId", UserCenter.getUserId());
            // The servicePath of the image is sent here. The local sourcePath is what uploadImage
            // reads.
            map.put("imageUrl", imageItem.servicePath);

            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_DELETE_FILE, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<ResultEntity>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<String> uploadImage(ImageItem imageItem, IDispatchResponseListener callBack) {
        // Scaling and compression run before the try block, so an exception here reaches the
        // caller instead of becoming a null return.
        Bitmap bitmap = ImageUtils.getScaledBitmap(imageItem.sourcePath, 400, 400);

        String imageBase64 = PublishProduceActivity.compressImage(bitmap);

        Response<String> data = null;
        Response response = null;
        try {
            Map map = new HashMap();
            map.put("customerId", UserCenter.getUserId());
            // The compressed image string is placed inside the map, so it is encrypted together
            // with the customer id. The request body grows with the image size.
            map.put("imageBase64", imageBase64);

            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_UPLOAD_FILE, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<String>>() {
                }.getType();
                // The payload is read as a plain String, so any JSON object in that position fails
                // to parse and lands in the catch.
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);

            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<ResultEntity> saveOrderComplaint(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            // The whole entity is serialized, so every non-null field of complaintEntity reaches
            // the server.
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SAVE_ORDER_COMPLAINT, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<ResultEntity>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    public Response<ResultEntity> orderComplaintStatusUpdate(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            // Same envelope as saveOrderComplaint. The entity's own fields carry whatever the
            // status update needs.
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_ORDER_COMPLAINT_STATUS_UPDATE, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<ResultEntity>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The map is serialized as given, so its keys become the JSON field names inside the encrypted
     * data. Token and languageId are added to the outer object, not to the map.
     */
    public Response<TripBusinessAClass> getFindBusiness(Map<String, String> map, IDispatchResponseListener callBack) {
        Response<TripBusinessAClass> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_GET_TRIP_FIND_BUSINESS, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<TripBusinessAClass>>() {
                }.getType();
                // A 200 body whose shape does not match TripBusinessAClass throws here, and the
                // unparsed response is returned from the catch.
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * ArrayList rather than List is named in the TypeToken below, so Gson builds an ArrayList for
     * the payload.
     */
    public Response<ArrayList<TripCommentList>> getCommentList(Map<String, String> map, IDispatchResponseListener callBack) {
        Response<ArrayList<TripCommentList>> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_GET_TRIP_COMMENT_LIST, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<ArrayList<TripCommentList>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Object as the payload type lets Gson parse whatever comes back into its generic maps, lists,
     * strings or numbers. A JSON number becomes a Double.
     */
    public Response<Object> deteleGroupMemberList(Map<String, Object> map, IDispatchResponseListener callBack){
        Response<Object> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            // Values in the map may be of any type. Gson serializes nested objects and collections
            // inside the same encrypted string.
            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_GROUP_DELETE_FRIENDS, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<Object>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 邀请或者添加群会员
     */
    public Response<Object> inviteInGroup(Map<String, Object> map, IDispatchResponseListener callBack){
        Response<Object> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(map);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            // Same envelope and parsing as deteleGroupMemberList. Only the endpoint differs.
            response = HttpUtils.requestPost(URL_GROUP_ADD_FRIENDS, result);

            if (response != null && response.statusCode == 200) {

                Type responseType = new TypeToken<Response<Object>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            data = response;
            e.printStackTrace();
        }
        return data;
    }
}
