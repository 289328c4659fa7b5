package com.caldazo.pay.android.service;

import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.home.ProduceTypeInfo;
import com.caldazo.pay.android.entity.home.WithdrawCheckInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every request here uses the same envelope: the argument is serialized with Gson and
 * AES256-encrypted into "data", and the login token and language id are sent as plain fields
 * beside it. Every method also returns by the same rules, documented on saveGrabCheck.
 */
public class ServiceMediator implements IServiceRequestType {

    /**
     * Returns null if anything throws before the POST, or if HttpUtils gives no result. On status
     * 200 it returns a freshly parsed Response, which is null when the body is empty. On any other
     * status it returns the HTTP result unparsed. If parsing throws, it also returns the unparsed
     * result. The listener is not called.
     */
    public Response saveGrabCheck(WithdrawCheckInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            // Only the serialized argument is encrypted; token and languageId stay readable in the
            // outer JSON.
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            // Reading the token happens before the POST, so an exception here ends in the catch
            // with tempResult still null.
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SAVE_GRAB_CHECK, paramJson);
            // A null here means HttpUtils produced no result at all, so the caller gets null, not
            // a status.
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    // The anonymous subclass is what lets Gson read the generic type at runtime.
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    // Gson returns null for an empty body, so a 200 can still yield a null result.
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                // The raw result keeps its statusCode and unparsed body, so callers can tell a
                // non-200 from a parsed reply.
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            // All exceptions land here, both network and parse errors. tempResult is null if the
            // failure came before the POST and holds the raw reply if it came after.
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_UPDATE_GRAB_CHECK.
     */
    public Response updateGrabCheck(WithdrawCheckInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_UPDATE_GRAB_CHECK, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SEARCH_GRAB_CHECK.
     */
    public Response searchGrabCheck(WithdrawCheckInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SEARCH_GRAB_CHECK, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Sends a CurrencyInfo to URL_USER_BALANCE, with the same return rules as saveGrabCheck.
     */
    public Response userBalance(CurrencyInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_USER_BALANCE, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same as the other comment calls, except that a parsed result also carries the raw response
     * body.
     */
    public Response saveMerchantComment(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SAVE_MERCHANT_COMMENT, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    // The parsed object is given the raw JSON as well, so callers get both the
                    // parsed fields and the original text. An empty body parses to null; this line
                    // then throws, and the catch returns the unparsed tempResult instead.
                    result.response = tempResult.response;
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SELECT_PRODUCT_COMMENT.
     */
    public Response selectProductComment(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SELECT_PRODUCT_COMMENT, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SAVE_PRODUCT_COMMENT_REPLY.
     */
    public Response saveProductCommentReply(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SAVE_PRODUCT_COMMENT_REPLY, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SELECT_REPLY_LIST.
     */
    public Response selectReplyList(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SELECT_REPLY_LIST, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_INSERT_PRAISE.
     */
    public Response insertPraise(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_INSERT_PRAISE, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Posts to URL_CANCEL_PRAISE. Gson writes the map as a flat JSON object of its entries, so
     * {"id":"7"} is encrypted as is; an empty map sends {}.
     */
    public Response updateCancelStatus(Map<String, String> info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_CANCEL_PRAISE, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    // As in saveMerchantComment, the raw body is copied onto the parsed result. An
                    // empty body makes this line throw, and the caller receives the unparsed
                    // tempResult.
                    result.response = tempResult.response;
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SELECT_PRAISE_COUNT.
     */
    public Response selectPraiseCount(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SELECT_PRAISE_COUNT, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Same envelope and return rules as saveGrabCheck, posted to URL_SELECT_PRAISE_LIST.
     */
    public Response selectPraiseList(CommentInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SELECT_PRAISE_LIST, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * The only call here parsed with a fully generic type, so the list elements come back typed.
     */
    public Response<List<ProduceTypeInfo>> selectProduceType(ProduceTypeInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response<List<ProduceTypeInfo>> result = null;
        try {
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_SELECT_PRODUCE_TYPE, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    // With the complete type argument, Gson builds ProduceTypeInfo objects for the
                    // list; a raw Response token would leave the elements as Gson's generic maps.
                    Type type = new TypeToken<Response<List<ProduceTypeInfo>>>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

    /**
     * Sends the product without its product list, and leaves the caller's object with the list it
     * came in with.
     */
    public Response<String> updateMerchant(ProduceInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response<String> result = null;
        try {
            // The product list is left out of the request payload and restored afterwards
            List<ProductEntity> productList = info.getProductList();
            // Gson skips null fields by default, so nulling the list drops the productList key
            // from the payload entirely; no empty array is sent.
            info.setProductList(null);
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            // Restored straight after serializing, so the caller's list is back in place whether
            // the request later succeeds, fails or throws. If toJson itself throws, this line is
            // skipped and the list stays null.
            info.setProductList(productList);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + json);
            String encryInfo = AES256Encryption.encrypt(json);
            jsonObject.put("data", encryInfo);
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String paramJson = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + encryInfo);
            tempResult = HttpUtils.requestPost(URL_UPDATE_PRODUCT, paramJson);
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == 200) {
                    // This token is the raw Response type, so the String type argument is not
                    // bound while parsing; the assignment to Response<String> is unchecked.
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    return result;
                }
                return tempResult;
            }
            return tempResult;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempResult;
    }

}
