/*
 * Sends the app's server requests and turns each HTTP reply into a Response, with one public
 * method per kind of request. Most methods serialize their argument with Gson, encrypt the JSON
 * with AES256Encryption and wrap it in an outer object. That object holds the ciphertext, the
 * session token from the UserCenter singleton and the language id from CommonPreference.
 * HttpUtils.requestPost posts it, and a 200 reply is parsed with a TypeToken chosen per method.
 * The methods keep no state between calls, apart from the name-to-Method map filled in the
 * constructor. The token-carrying ones need stored user info in UserCenter. Exceptions inside the
 * try blocks are printed and not rethrown, so callers get back a parsed reply, the unparsed HTTP
 * Response or null.
 */
package com.caldazo.pay.android.service;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.entity.home.OrderInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.home.WithdrawCheckInfo;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.secret.AES256Encryption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.ProduceTypeInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.currency.IncomeInfo;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.currency.QrCodeInfo;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.entity.home.Payment;
import com.caldazo.pay.android.entity.message.MessageInfo;
import java.util.ArrayList;
import com.caldazo.pay.android.entity.adv.AdList;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.friend.SearchMember;
import com.caldazo.pay.android.entity.order.GrapOrderData;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.entity.mine.Purchases;
import com.caldazo.pay.android.entity.transfer.TransferPaymentInfo;
import com.caldazo.pay.android.entity.transfer.TransferUserInfo;
import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.controller.trip.entity.TripMainAdInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductDetail;
import com.caldazo.pay.android.controller.trip.entity.TripProductListInfo;
import com.caldazo.pay.android.controller.trip.entity.TripProductParmInfo;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.controller.trip.entity.TripCouponTotal;
import com.caldazo.pay.android.controller.trip.entity.TripStoreDetail;
import com.caldazo.pay.android.controller.trip.entity.TripStoreParmInfo;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.home.OutAccount;
import android.graphics.Bitmap;
import com.caldazo.pay.android.controller.region.PublishProduceActivity;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ResultEntity;
import com.caldazo.pay.android.controller.trip.entity.TripBusinessAClass;
import com.caldazo.pay.android.controller.trip.entity.TripCommentList;
import com.caldazo.pay.android.utils.ImageUtils;

public class ServiceMediator implements IServiceRequestType{

	/**
	 * Holds one Method per public method name of this class, including inherited ones and the two
	 * public static methods, because getMethods lists all of them. Callers can look up an endpoint
	 * by name and invoke it reflectively. The field is public and mutable, and it holds a single
	 * entry per name.
	 */
	public HashMap<String, Method> methods;

	/**
	 * Fills methods once per instance. getClass() is the runtime class, so an instance of a
	 * subclass would also index that subclass's public methods.
	 */
	public ServiceMediator() {
		// The field has no initializer, so it is null on a fresh instance and the map is created
		// here. With the default load factor of 0.75, a HashMap built with capacity 128 resizes
		// only after it holds more than 96 entries.
		if (methods == null) {
			methods = new HashMap<>(128);
		}

		// index this class's public methods by name
		Method[] ms = getClass().getMethods();
		// getMethods returns methods in no particular order, and that order decides which overload
		// the put below keeps.
		for (int i = 0; i < ms.length; i++) {
			// Method.equals compares declaring class, name, parameter types and return type. Two
			// overloads are never equal, so both reach put.
			if (!methods.containsValue(ms[i])) {
				// Keys are bare names, so a later overload replaces an earlier one. saveOrder,
				// insertPraise, searchFriends and selectBillRecords each have two public versions
				// here, and which one stays depends on the order from getMethods. Object's
				// overloaded wait methods collapse the same way.
				methods.put(ms[i].getName(), ms[i]);
			}
		}

	}

	/**
	 * 发送手机验证码
	 */
	public Response<String> sendVerifyCodePhone(Map<String, String> params,
			IDispatchResponseListener listener) {
		// Encrypts the params map and posts it to URL_VERIFY_CODE with only the language id beside
		// it and no token, so UserCenter is never read. The result is null if anything throws
		// before requestPost returns, or if requestPost returns null. A non-200 reply comes back
		// as the HttpUtils Response. A 200 reply is replaced by the parsed body.
		Response<String> resp = null;
		try {
			// With default settings, Gson leaves out map entries whose value is null, so a map
			// whose only value is null is encrypted as {}.
			String jsonData = new Gson().toJson(params);
			LogUtils.d("HTTP_CONNECT",
					"请求参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			// The outer key names data and languageId, plus token where it is present, are the
			// same in every method below. Only the value under data is encrypted.
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT",
					"请求参数->" + sendData);
			// requestPost returns a Response carrying statusCode and the raw body text in its
			// response field. The body is looked at only when the status is 200.
			resp = HttpUtils.requestPost(URL_VERIFY_CODE, sendData);
			// HTTP_OK is 200. A 500 reply, for example, skips parsing, and the method returns the
			// HttpUtils Response with statusCode 500 so the caller can still read the status.
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				// The raw Response token leaves any field declared with Response's type parameter
				// untyped. Gson fills it with maps for JSON objects, lists for arrays, strings,
				// booleans, and Double for every number.
				Type dataType = new TypeToken<Response>() {
				}.getType();
				// Gson returns null for an empty body, and that null becomes the result. If the
				// body is not valid JSON for Response, fromJson throws before the assignment, so
				// resp still holds the raw HTTP Response when the catch block falls through to
				// return it.
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT",
						"解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * 发送验证码
	 */
	public Response<String> sendVerifyCodeOnly(Map<String, String> params,
			IDispatchResponseListener listener) {
		// Same flow as sendVerifyCodePhone but posts to URL_SEND_VERIFY_CODE_ONLY. It also sends
		// no token, so it runs without stored user info.
		Response<String> resp = null;
		try {
			String jsonData = new Gson().toJson(params);
			LogUtils.d("HTTP_CONNECT",
					"请求参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT",
					"请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SEND_VERIFY_CODE_ONLY, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT",
						"解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 * 注册
	 */
	public Response<UserInfo> register(User user, IDispatchResponseListener listener) {
		// Serializes a User object instead of a map and, like the verify-code calls, attaches no
		// token. A 200 reply is parsed as Response<UserInfo>, so the typed field becomes a
		// UserInfo instance. If the reply holds something other than a JSON object there, fromJson
		// throws and the raw response is returned.
		Response<UserInfo> resp = null;
		try {
			// Gson's defaults omit null fields of user, so properties left unset are absent from
			// the encrypted JSON, not sent as null.
			String jsonData = new Gson().toJson(user);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_REGISTER, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response<UserInfo>>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * 获取手机区域
	 * @param languageId 用户语言ID
	 */
	public Response<List<NationInfo>> getNations(String languageId, IDispatchResponseListener listener) {
		// Uses the language id in two places. The languageId argument goes inside the encrypted
		// payload, while CommonPreference's stored id goes in the outer object, so the two can
		// differ. No token is attached.
		Response<List<NationInfo>> resp = null;
		try {
			JSONObject temp = new JSONObject();
			// org.json's put removes the key when the value is null, so a null languageId encrypts
			// {} and the payload carries no language at all.
			temp.put("languageId", languageId);
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + sendData);
			String encData = AES256Encryption.encrypt(sendData);
			// A fresh JSONObject replaces temp so that the plain languageId field is not sent a
			// second time beside the ciphertext.
			temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_GET_NATIONS, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				// The anonymous TypeToken subclass keeps the full List<NationInfo> type despite
				// erasure, so Gson builds NationInfo objects. A raw List token would yield maps.
				Type dataType = new TypeToken<Response<List<NationInfo>>>() {}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * 添加产品
	 * @param produceInfo 产品实体类
	 */
	public Response<String> addMerchant(ProduceInfo produceInfo, IDispatchResponseListener listener) {
		// The first method here that reads the session token. If UserCenter holds no user info,
		// dereferencing it for the token throws, the catch prints it, and null is returned before
		// anything is sent. The whole ProduceInfo is serialized, including any product list it
		// holds, which updateMerchant strips.
		Response<String> resp = null;
		try {
			String jsonData = new Gson().toJson(produceInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			// The token and languageId are plain fields of the outer object. Only the argument's
			// JSON is encrypted.
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);

			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_ADD_PRODUCT, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				// Parsed as Response<String>. Gson's String adapter accepts JSON strings, numbers
				// and booleans in the typed field, but a JSON object or array there makes fromJson
				// throw, and the raw reply is returned.
				Type dataType = new TypeToken<Response<String>>() {}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 *产品支付接口
	 */

	public Response productPayment(Map<String, String> params, IDispatchResponseListener listener){
		// Posts the payment params with the token. On 200, the parsed Response also carries the
		// full reply text, so a caller can parse parts of the reply that the raw Response token
		// leaves untyped.
		Response resp = null;
		try {
			String jsonData = new Gson().toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_PRODUCT_PAY, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>(){}.getType();
				// keep the raw body on the parsed response
				Response result = new Gson().fromJson(resp.response, dataType);
				// If fromJson returned null for an empty body, this line throws
				// NullPointerException. resp is only reassigned two lines later, so the catch
				// leaves it as the unparsed HTTP Response, and that is returned.
				result.response = resp.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + result);
				resp = result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 *获取微信订单数据
	 */

	public static Response GetWXData(){
		// Static, so it needs no instance and reads neither the token nor the language id. It
		// posts an empty body without encryption to a fixed external address, not to a constant
		// from IServiceRequestType.
		Response resp = null;
		try {
			resp = HttpUtils.requestPost("https://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android", "");
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>(){}.getType();
				// keep the raw body on the parsed response
				Response result = new Gson().fromJson(resp.response, dataType);
				// An empty 200 body makes result null and this line throw. The catch then falls
				// through to return resp, the raw HTTP Response. Unlike productPayment, the
				// success path returns from inside the if.
				result.response = resp.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + result);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 *获取产品数据
	 */

	public Response<List<ProduceInfo>> searchProduct(ProduceInfo produceInfo, IDispatchResponseListener listener){
		// Sends the ProduceInfo as a search filter, and only its non-null fields reach the server.
		// A JSON [] in the reply's typed field parses to an empty list, while a failed call yields
		// null or the raw reply. A caller can therefore tell no results from failure by what it
		// gets back.
		Response<List<ProduceInfo>> resp = null;
		try {
			String jsonData = new Gson().toJson(produceInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SEARCH_PRODUCT, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response<List<ProduceInfo>>>() {}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/***
	 *
	 * 获取产品评论列表
	 */
	public Response<List<CommentInfo>> selectProductCommentListByProductId(ProduceInfo produceInfo, IDispatchResponseListener listener){
		// Reuses ProduceInfo as the request, so only its non-null fields are sent. The reply's
		// typed field is parsed into CommentInfo objects.
		Response<List<CommentInfo>> resp = null;
		try {
			String jsonData = new Gson().toJson(produceInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SELECT_PRODUCT_COMMENTLIST, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response<List<CommentInfo>>>() {}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 *按距离搜索产品
	 */

	public Response<List<ProduceInfo>> searchProductDistance(ProduceInfo produceInfo, IDispatchResponseListener listener){
		// Same request object, flow and reply type as searchProduct. Only the endpoint differs:
		// URL_SEARCH_PRODUCT_DISTANCE.
		Response<List<ProduceInfo>> resp = null;
		try {
			String jsonData = new Gson().toJson(produceInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SEARCH_PRODUCT_DISTANCE, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response<List<ProduceInfo>>>() {}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 * 保存订单
	 */

	public Response saveOrder(OrderInfo orderInfo, IDispatchResponseListener listener) {
		// One of two saveOrder overloads that post to URL_SAVE_ORDER. This one serializes an
		// OrderInfo and returns the parsed Response without copying the raw body. The map overload
		// below copies it. The constructor keys methods by name, so only one of the two is
		// reachable through the methods map.
		Response resp = null;
		try {
			String jsonData = new Gson().toJson(orderInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SAVE_ORDER, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 * 保存订单
	 */

	public Response saveOrder(Map<String, String> params, IDispatchResponseListener listener) {
		// Map counterpart of the overload above, for callers holding loose string pairs. On 200
		// the reply text is copied onto the parsed Response.
		Response resp = null;
		try {
			String jsonData = new Gson().toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_SAVE_ORDER, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>() {
				}.getType();
				// keep the raw body on the parsed response
				Response result = new Gson().fromJson(resp.response, dataType);
				// An empty 200 body leaves result null, so this assignment throws. resp still
				// holds the HTTP Response and is returned from the catch path.
				result.response = resp.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + result);
				resp = result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * 取消订单
	 */

	public Response cancelOrder(OrderInfo orderInfo, IDispatchResponseListener listener) {
		// Posts an OrderInfo to URL_CANCEL_ORDER. The reply is parsed only into the untyped
		// Response, so any payload comes back as Gson maps and lists.
		Response resp = null;
		try {
			String jsonData = new Gson().toJson(orderInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_CANCEL_ORDER, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 * 提现发起
	 */

	public Response<WithdrawCheckInfo> withdrawCheck(WithdrawCheckInfo withdrawCheckBean, IDispatchResponseListener listener) {
		// The same WithdrawCheckInfo class serves as request and reply. It is serialized for the
		// payload, and the reply's typed field is parsed back into a new WithdrawCheckInfo.
		Response<WithdrawCheckInfo> resp = null;
		try {
			String jsonData = new Gson().toJson(withdrawCheckBean);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_WITHDRAW_CHECK, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response<WithdrawCheckInfo>>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	/**
	 * 提现取消
	 */
	public Response withdrawCheckCancel(WithdrawCheckInfo withdrawCheckBean, IDispatchResponseListener listener) {
		// Sends the same kind of WithdrawCheckInfo as withdrawCheck, to URL_WITHDRAW_CHECK_CANCEL.
		// The reply is parsed only as an untyped Response.
		Response resp = null;
		try {
			String jsonData = new Gson().toJson(withdrawCheckBean);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);
			temp.put("languageId", CommonPreference.getLanguageId());
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_WITHDRAW_CHECK_CANCEL, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>() {
				}.getType();
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT", "解析->" + resp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}

    /**
     * Uses separate tempResult and result variables but gives the same outcomes as the methods
     * above. A 200 reply returns the parsed Response. Any other status returns the HttpUtils
     * Response, and a null from requestPost returns null. When something throws, tempResult is
     * returned, which is null before the request and the raw reply after it. The second log line
     * prints only the ciphertext, not the outer JSON.
     */
    public Response saveGrabCheck(WithdrawCheckInfo info, IDispatchResponseListener listener) {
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
            tempResult = HttpUtils.requestPost(URL_SAVE_GRAB_CHECK, paramJson);
            // The nested checks give the same results as the combined condition used earlier. The
            // null test has to come first, because reading statusCode on a null reply would throw.
            if (tempResult != null) {
                //请求成功
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    LogUtils.d("HTTP_CONNECT", "解析->" + result);
                    // Returns from inside the try, so the return after the catch only runs when an
                    // exception was caught.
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
     * Same flow as saveGrabCheck, with the same WithdrawCheckInfo argument, posted to
     * URL_UPDATE_GRAB_CHECK.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as saveGrabCheck, posted to URL_SEARCH_GRAB_CHECK. Because of the raw token, any
     * list in the reply comes back as Gson lists of maps, not entity objects.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends a CurrencyInfo to URL_USER_BALANCE and parses with the raw token. Numbers in the typed
     * field arrive as Double, so a JSON 12 is read back as 12.0. Compare balance(customerId),
     * which parses List<Balance>.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Posts a CommentInfo to URL_SAVE_MERCHANT_COMMENT. Unlike its neighbours in this group, it
     * copies the reply text onto the parsed Response.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
                    // Throws NullPointerException when fromJson returned null for an empty body.
                    // The catch then returns tempResult, the unparsed HTTP Response.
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
     * Queries comments described by the CommentInfo at URL_SELECT_PRODUCT_COMMENT. Only the
     * argument's non-null fields are sent, and the reply is untyped.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Posts a reply to a comment, again carried in a CommentInfo, to
     * URL_SAVE_PRODUCT_COMMENT_REPLY. It returns the parsed untyped Response without the raw body.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Lists replies for the comment described by info. selectReplyListByCommentId does a similar
     * lookup with a map, posts to URL_COMMENT_REPLY_LIST and keeps the raw body.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Shares its name and URL_INSERT_PRAISE with insertPraise(Map) further down. This overload
     * sends a CommentInfo and does not copy the raw body. Only one of the two ends up in the
     * methods map.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends a plain map to URL_CANCEL_PRAISE. On 200 it copies the reply text onto the parsed
     * Response, and an empty body leads to the raw HTTP reply being returned instead.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
                    Type type = new TypeToken<Response>() {
                    }.getType();
                    Gson gson2 = new Gson();
                    result = gson2.fromJson(tempResult.response, type);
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
     * Parsed with the raw token, so a numeric value in the typed field arrives as a Double: a JSON
     * 3 is read as 3.0.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as selectPraiseCount, posted to URL_SELECT_PRAISE_LIST. A list in the reply comes
     * back as Gson lists of maps.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Declared as Response<List<ProduceTypeInfo>>, but tempResult is a raw Response. On every path
     * except a successful parse, the raw HTTP reply goes out through an unchecked conversion. The
     * declared element type therefore holds only when a 200 reply parsed.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
                    // The full generic type makes Gson build ProduceTypeInfo items instead of
                    // maps.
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
     * Unlike addMerchant, it takes the product list out of info for the duration of toJson, so the
     * list never reaches the encrypted payload. The reply is parsed with the raw token, but the
     * method is declared Response<String>.
     */
    public Response<String> updateMerchant(ProduceInfo info, IDispatchResponseListener listener) {
        Response tempResult = null;
        Response<String> result = null;
        try {
            // The product list is left out of the request payload and restored afterwards
            List<ProductEntity> productList = info.getProductList();
            info.setProductList(null);
            JSONObject jsonObject = new JSONObject();
            Gson gson = new Gson();
            String json = gson.toJson(info);
            // Runs right after toJson and before encryption and the request, so failures in those
            // later steps leave info with its original list.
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
                if (tempResult.statusCode == HttpURLConnection.HTTP_OK) {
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
	 * A 200 reply is parsed into responseInfo. A non-200 or null reply is returned at once from
	 * the else branch. Both the plain request JSON and the outer JSON are logged.
	 */
	public Response deleteMerchant(Map<String, String> params, IDispatchResponseListener listener) {
			Response responseInfo = null;
			Response response = null;
			try {
				Gson gson = new Gson();
				String data = gson.toJson(params);
				LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
				String datas = AES256Encryption.encrypt(data);
				JSONObject jSONObject = new JSONObject();
				jSONObject.put("data", datas);
				jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
				jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
				String temp = jSONObject.toString();
				LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
				response = HttpUtils.requestPost(URL_DELETE_PRODUCT, temp);
				// null != response comes first so that the statusCode read cannot throw. A null
				// reply takes the else branch and is returned as null.
				if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
					Type type = new TypeToken<Response>() {}.getType();
					// If fromJson throws, the catch replaces the null responseInfo with the raw
					// response. An empty body is the exception: Gson returns null without
					// throwing, so the method returns null.
					responseInfo = new Gson().fromJson(response.response, type);
					LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

				}else {
					return response;
				}


			} catch (Exception e) {
				e.printStackTrace();
				// a failure after the request falls back to the raw HTTP response
				responseInfo = response;
			}
		return responseInfo;
	}


	/**
	 * Same flow as deleteMerchant, sending a CurrencyInfo to URL_EXCHANGE_CURRENCY.
	 * confirmExchangeCurrency below takes the same argument type.
	 */
	public Response exchangeCurrency(CurrencyInfo params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_EXCHANGE_CURRENCY, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}

	/**
	 * Same flow and argument type as exchangeCurrency, posted to URL_CONFIRM_EXCHANGE_CURRENCY.
	 * The reply is parsed only as an untyped Response.
	 */
	public Response confirmExchangeCurrency(CurrencyInfo params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_CONFIRM_EXCHANGE_CURRENCY, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}

	/**
	 * Takes a CurrencyInfo but parses a list of CurrencyTypeInfo. The else branch returns the raw
	 * Response through an unchecked conversion to the list-typed result.
	 */
	public Response<List<CurrencyTypeInfo>> currencyType(CurrencyInfo params, IDispatchResponseListener listener) {
		Response<List<CurrencyTypeInfo>> responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_CURRENCY_TYPE, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response<List<CurrencyTypeInfo>>>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * Builds the inner JSON by hand with a single merchantName key instead of serializing an
	 * object. Only the bare name is logged before encryption, and then the outer JSON.
	 */
	public Response<List<ProduceInfo>> selectProductByName(String name, IDispatchResponseListener listener) {
		Response<List<ProduceInfo>> response = null;
		Response httpResponse = null;
		try {
			JSONObject paramObj = new JSONObject();
			// org.json drops the key for a null name, so the encrypted payload is then {} and the
			// server receives no name at all.
			paramObj.put("merchantName", name);//商家的名字的
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + name);
			String datas = AES256Encryption.encrypt(paramObj.toString());
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			httpResponse = HttpUtils.requestPost(URL_SELECT_PRODUCT_NAME, temp);
			if (null != httpResponse && httpResponse.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response<List<ProduceInfo>>>() {}.getType();
				response = new Gson().fromJson(httpResponse.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + response);
			}else {
				return httpResponse;
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = httpResponse;
		}
		return response;
	}

	/**
	 * 数据加密
	 */
	public Response collect(ProduceInfo params, IDispatchResponseListener listener) {
		// Sends the ProduceInfo to URL_COLLECT with the token and parses an untyped Response.
		// Encryption happens through the same AES256Encryption step that every method here uses.
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_COLLECT, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * Reads balances from URL_SELECT_BALANCE with a map argument and keeps the reply text. Compare
	 * balance(customerId), which parses List<Balance>, and userBalance, which takes a
	 * CurrencyInfo.
	 */
	public Response selectBalance(Map<String, String> params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_SELECT_BALANCE, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				// An empty 200 body leaves responseInfo null, so this line throws. The catch sets
				// responseInfo to the HTTP Response, so here an empty body comes back as the raw
				// reply, where deleteMerchant returns null.
				responseInfo.response= response.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}



	/**
	 * Map overload that shares its name and URL with insertPraise(CommentInfo). This one copies
	 * the reply text, so an empty body returns the raw reply.
	 */
	public Response insertPraise(Map<String, String> params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_INSERT_PRAISE, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				responseInfo.response= response.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * Posts a map to URL_COMMENT_REPLY and keeps the reply text. saveProductCommentReply does a
	 * similar post with a CommentInfo to a different constant.
	 */
	public Response saveMerchantCommentReply(Map<String, String> params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_COMMENT_REPLY, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				responseInfo.response= response.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * Posts a map to URL_COMMENT_REPLY_LIST and keeps the reply text on the parsed Response, so
	 * the list can be parsed from the text with a concrete type.
	 */
	public Response selectReplyListByCommentId(Map<String, String> params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_COMMENT_REPLY_LIST, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				responseInfo.response= response.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * 完成査詢評論列表等等数据
	 */
	public  static Response selectMerchantCommentListByMchId(ProduceInfo params, IDispatchResponseListener listener) {
		// Static, unlike its neighbours, so it can run without an instance. getMethods includes
		// public static methods, so it still appears in the methods map. It sends a ProduceInfo to
		// URL_GET_COMMENT_LIST and keeps the reply text.
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			String data = gson.toJson(params);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
			String datas = AES256Encryption.encrypt(data);
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_GET_COMMENT_LIST, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				responseInfo.response=response.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);
			} else {
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * 查询用户账单列表
	 */
	public Response selectBillRecords(IDispatchResponseListener listener) {
		// Sends no payload: data is the empty string and nothing is encrypted, so only the token
		// and language id describe the request. The String overload further down posts to the same
		// URL with an encrypted customerId.
		Response responseInfo = null;
		Response response = null;
		try {
			JSONObject paramObj = new JSONObject();
			paramObj.put("data", "");
			paramObj.put("token",UserCenter.shareInstance().getUserInfo().token);
			paramObj.put("languageId", CommonPreference.getLanguageId());
			String temp = paramObj.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_SELECT_BILL_RECORDS, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);
			} else {
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}

	/**
	 * Same empty-payload request as selectBillRecords(listener), posted to URL_GET_MY_COLLECTIONS.
	 * The reply is untyped.
	 */
	public Response getMyCollections(IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			JSONObject paramObj = new JSONObject();
			paramObj.put("data", "");
			paramObj.put("token",UserCenter.shareInstance().getUserInfo().token);
			paramObj.put("languageId", CommonPreference.getLanguageId());
			String temp = paramObj.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_GET_MY_COLLECTIONS, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);
			} else {
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	/**
	 * 搜索好友
	 */

	public Response searchFriends(IDispatchResponseListener listener) {
		// Empty-payload request to URL_SEARCH_FRIENDS. The map overload posts to a different
		// constant, URL_SEARCH_FRIEND, and parses List<Member>. Only one of the two survives in
		// the methods map.
		Response responseInfo = null;
		Response response = null;
		try {
			JSONObject paramObj = new JSONObject();
			paramObj.put("data", "");
			paramObj.put("token",UserCenter.shareInstance().getUserInfo().token);
			paramObj.put("languageId", CommonPreference.getLanguageId());
			String temp = paramObj.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_SEARCH_FRIENDS, temp);
			if (null != response && response.statusCode == HttpURLConnection.HTTP_OK) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);
			} else {
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}

    /**
     * Posts a GratuityInfo to URL_SAVE_PRODUCT_COMMENT_GRATUITY. One Gson instance serves both
     * serializing and parsing.
     */
    public Response saveMerchantCommentGratuity(GratuityInfo gratuity, IDispatchResponseListener listener) {
        Response response = null;
        try {
            Gson gson = new Gson();
            String toJson = gson.toJson(gratuity);
            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + toJson);
            String data = AES256Encryption.encrypt(toJson);
            JSONObject requestMessage = new JSONObject();
            requestMessage.put("data", data);
            requestMessage.put("token", UserCenter.shareInstance().getUserInfo().token);
            requestMessage.put("languageId", CommonPreference.getLanguageId());
            String param = requestMessage.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + param);
            response = HttpUtils.requestPost(URL_SAVE_PRODUCT_COMMENT_GRATUITY,param);
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response>() {
                }.getType();
                // Kept apart from response, so a null result makes the next line throw while
                // response still holds the HTTP reply. That reply is what the method returns.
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


    /**
     * Sends an OrderInfo to URL_ALIMOBILEPAY and expects the typed field to be a string. A JSON
     * object there makes Gson throw, and the catch leaves response holding the raw HTTP reply.
     */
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends an IncomeInfo and parses the typed field into a QrCodeInfo. designatedPayer sends the
     * same argument type but expects a string back.
     */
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Wraps the single customerId in a map before encrypting it. A null customerId is left out by
     * Gson, so the payload becomes {}.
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends the caller's map to URL_SCAN_PAYMENT_QRCODE and parses the typed field into a Payment.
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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


    /**
     * Sends the same IncomeInfo type as getQRCode, to URL_DESIGNATED_PAYER, and parses a string
     * reply.
     */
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Builds the inner payload with org.json rather than Gson. Under Response<String>, Gson's
     * String adapter accepts a number in the typed field, so a JSON 5 comes back as the string
     * "5".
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
                // The Gson instance is created only on the success path, because the request side
                // used org.json.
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

    /**
     * Declares ArrayList, not List, so callers get the concrete list type that Gson builds from
     * the typed field.
     */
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
                Gson gson = new Gson();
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

    /**
     * Sends a QrCodeInfo and parses the typed field into a MessageInfo. getQRCode produces the
     * QrCodeInfo class this method consumes.
     */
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends a PayInfo to URL_DO_TRANSFER and expects a string back. doPayment sends the same type
     * elsewhere and parses into Object.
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Reads the token from UserCenter to build the request, so it has to be called while user info
     * is still stored. If that info were cleared first, the token read would throw and the method
     * would return null without contacting the server.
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * The full map, values included, is still serialized and encrypted; only the log line is
     * narrowed. The reply is parsed as Response<Object>, so its payload is untyped.
     */
    public Response<Object> updateLoginPassword(Map<String, String> map, IDispatchResponseListener listener) {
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
            response = HttpUtils.requestPost(URL_UPDATE_LOGIN_PASS,param);
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as updateLoginPassword, posted to URL_UPDATE_PAY_PASS, with the same keys-only
     * log.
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
            if (response != null&&response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * A non-200 or null reply is returned from the else branch. If parsing throws, response is
     * assigned to result, so the raw reply goes out under Response<Object>.
     */
    public Response<Object> updatePhoneById(Map<String, String> params, final IDispatchResponseListener listener) {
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
            response = HttpUtils.requestPost(URL_UPDATE_PHONE, tempRequest);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as updatePhoneById, with the typed field parsed into a SearchMember.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Map overload that posts to URL_SEARCH_FRIEND and parses a list of Member objects. The
     * listener-only overload of the same name uses a different URL and sends no payload.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends the caller's map to URL_ADD_FRIEND. addFriendConfirm posts to URL_ADD_FRIEND_CONFIRM
     * with a map too.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Sends the map to URL_UPDATE_ALIAS and parses an untyped Response<Object>.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as addFriend, posted to URL_ADD_FRIEND_CONFIRM, but parsed with a MessageInfo
     * token.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                // Generics are erased, so although the method declares Response<Object>, the
                // returned object's typed field holds a MessageInfo, which callers can cast to.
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
     * Wraps customerId in a map. A 200 reply is parsed into a list of Balance objects.
     */
    public Response<List<Balance>> balance(String customerId, final IDispatchResponseListener listener) {
        Response<List<Balance>> result = null;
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
            response = HttpUtils.requestPost(URL_BALANCE, tempRequest);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Unlike the verify-code calls at the top of the class, this one attaches the token, so it
     * needs stored user info in UserCenter.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as sendEmailcode, posted to URL_UPDATE_EMAIL, with an untyped Response<Object>
     * reply.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Wraps customerId in a map and parses a list of AdList objects.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Parses into Response<Object>, so rates in the typed field arrive as Double: 7.1 stays 7.1
     * and 1 becomes 1.0.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Posts the map to URL_GRAP_ORDER and parses the typed field into GrapOrderData.
     * selectGrabOrderByCustomerId and getWithdraw parse the same class.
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
            response = HttpUtils.requestPost(URL_GRAP_ORDER, tempRequest);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same reply class as getWithdrawEntityList, from URL_SELECT_GRABORDERBY_CUSTOMERID.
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
            response = HttpUtils.requestPost(URL_SELECT_GRABORDERBY_CUSTOMERID, tempRequest);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
 * Every method here builds the same request: the argument is turned into JSON by Gson and
 * encrypted, and the ciphertext goes under "data" in an outer JSON object next to "token" and
 * "languageId". That object is POSTed to the method's URL. The methods differ only in the URL, the
 * argument type and the type the reply is parsed into.
 */
    // 退货
    public Response<Object> returnOrder(Map<String,String> params, IDispatchResponseListener listener){
        // Uses a single response variable. A non-200 reply is returned unparsed simply by skipping
        // the if, and a fromJson failure leaves the HTTP reply in place.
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
            response = HttpUtils.requestPost(URL_RETURN_ORDER, param);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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


    // 确认订单
    public Response<Object> confirmOrder(Map<String,String> params, IDispatchResponseListener listener){
        // Same flow as returnOrder, posted to URL_CONFIRM_ORDER.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Same flow as returnOrder, posted to URL_PAYMENT_CONFIRM_ORDER, with an untyped reply.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Parses the typed field into an OrderDetail. A reply holding anything but a JSON object
        // there makes Gson throw, and the raw reply is returned.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Serializes a PayInfo, the same type doTransfer sends, and parses the reply as
        // Response<Object>.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Sends the map to URL_SAVE_GRAP_ORDER and returns an untyped Response<Object>.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Posts the transfer params to URL_PRE_CHECK and parses the typed field into a
        // TransferUserInfo.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Sends a TransferPaymentInfo object, not a map, to URL_TRANSFER_PAYMENT and expects a
        // string in the typed field.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Sends the map to URL_DELETE_BANK_INFO and parses with the raw Response token.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
    //修改银行信息
    public Response updateBankInfo(MemberEntity entity, IDispatchResponseListener listener){
        // Sends a MemberEntity to URL_UPDATE_BANK_INFO. saveBankInfo sends the same type to a
        // different URL.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Same request type as updateBankInfo, posted to URL_SAVE_BANK_INFO. The reply is untyped.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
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
        // Wraps customerId in a HashMap. The reply list is parsed into MemberEntity objects, the
        // same class that saveBankInfo and updateBankInfo send.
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
                if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
                {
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
        // Wraps customerId in a map and parses a list of Purchases.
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
                if (response != null && response.statusCode == HttpURLConnection.HTTP_OK)
                {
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

    /**
     * Posts to the same URL_SELECT_BILL_RECORDS as the listener-only overload, but with an
     * encrypted customerId. It logs the payload before encryption and the parsed reply, never the
     * outer request.
     */
    public Response selectBillRecords(String customerId, IDispatchResponseListener responseListener) {
        Response response = null;

        String url = URL_SELECT_BILL_RECORDS;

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
                Type type = new TypeToken<Response>() {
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
     * Sends the same request as getMonthOrdersMap, and only the TypeToken differs. Here the typed
     * field must be a JSON array. An object makes fromJson throw, and response, which was never
     * reassigned, is returned as the raw reply.
     */
    public Response<List<OrderManageDto>> getMonthOrders(Map<String, String> paramsMap,IDispatchResponseListener responseListener) {
        Response response = null;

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

    /**
     * Same URL and request as getMonthOrders, but the typed field must be a JSON object whose
     * values are arrays of OrderManageDto. An array there makes Gson throw, and the raw reply is
     * returned.
     */
    public Response<Map<String,List<OrderManageDto>>> getMonthOrdersMap(Map<String, String> paramsMap,IDispatchResponseListener responseListener) {
        Response response = null;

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

        // Wraps customerId in a map and parses a list of TripMainAdInfo from
        // URL_GET_TRIPMAIN_ADLIST.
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

        // Same flow and reply class as getBannerList, from URL_GET_TRIPMAIN_HOTLIST.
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


        // Same flow as getBannerList, from URL_GET_TRIP_STATELIST. Its entries are parsed into
        // TripMainAdInfo as well.
        Response response = null;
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


        // Serializes the caller's map directly and parses TripMainAdInfo items from
        // URL_GET_TRIP_COUNTRYLIST.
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
        // Uses the same URL constant as getCountryListByPid, so the two methods send identical
        // requests for the same map.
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


        // Wraps customerId in a map and parses TripMainAdInfo items from URL_GET_TRIP_RESEVE_LIST.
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


        // Same flow as getCountryListByPid with the caller's map, posted to
        // URL_GET_TRIP_RESEVE_CHILD_LIST.
        Response response = null;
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


        // Wraps customerId in a map and parses TripMainAdInfo items from URL_GET_TRIP_THEMELIST.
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


        // Serializes a TripProductParmInfo, and only its non-null fields are sent. The typed field
        // is parsed into a single TripProductListInfo object, not a list.
        Response response = null;
        String url = URL_GET_TRIP_PRODUCT_LIST;
        String jsonStr = null;
        try {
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


        // Takes the same TripProductParmInfo type as getTripProductList but parses a
        // TripProductDetail from URL_GET_TRIP_PRODUCT_DETAIL.
        Response response = null;
        String url = URL_GET_TRIP_PRODUCT_DETAIL;
        String jsonStr = null;
        try {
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

    /**
     * Serializes a TripStoreParmInfo and parses the typed field into a TripStoreDetail.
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
            jsonObject.put("token", UserCenter.shareInstance().getUserInfo().token);
            jsonObject.put("languageId", CommonPreference.getLanguageId());
            String parms = jsonObject.toString();
            LogUtils.d("HTTP_CONNECT", "请求参数->" + parms);
            response = HttpUtils.requestPost(URL_GET_TRIP_STORE_DETAIL, parms);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
                Type type = new TypeToken<Response<TripStoreDetail>>() {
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
     * Takes a map with Object values. Gson serializes each value by its runtime type, so a List
     * value becomes a JSON array and a number stays a number. The typed field is parsed into
     * GroupInfo.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
        // Wraps customerId in a map and returns the group data untyped under Response<Object>.
        Response<Object> response = null;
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
            response = HttpUtils.requestPost(URL_GET_CUSTOMER_GROUP, parms);
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
        // Serializes an OutAccount and expects a string in the typed field. getOrderListByMemberId
        // parses lists of the same class.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
        // Posts the map to URL_COMMISSION_COUNT. Under Response<String>, a numeric count such as
        // 12 arrives as the string "12".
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
        // Sends the map to URL_CONFIRM_RECEIVABLES and returns an untyped Response<Object>.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as confirmReceivables, posted to URL_COMPLAINT_WITHDRAW.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as complaintWithdraw, posted to URL_GETCOMPLAINT_WITHDRAW. Nested objects in the
     * reply come back as Gson maps.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Same flow as complaintWithdraw, posted to URL_CANCEL_COMPLAINT_WITHDRAW.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Parses the typed field into GrapOrderData, the same class that getWithdrawEntityList
     * returns.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Parses a list of OutAccount objects, the class that outAccount sends.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Wraps customerId in a map and parses a single TripCouponTotal object.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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
     * Wraps customerId in a map. The stored language id from CommonPreference still goes in the
     * outer object, and the reply lists LanguageInfo entries.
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
            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {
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

    /**
     * Returns the parsed data on 200, and the raw response from the else branch or the catch
     * otherwise. The request log prints only the ciphertext.
     */
    public Response<List<ProduceTypeInfo>> selectGuaranteeDays(ProduceTypeInfo typeInfo, IDispatchResponseListener callBack) {
        Response<List<ProduceTypeInfo>> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(typeInfo);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            object.put("languageId", CommonPreference.getLanguageId());
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_GUARANTEE_DAYS, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

                Type responseType = new TypeToken<Response<List<ProduceTypeInfo>>>() {
                }.getType();
                data = gson.fromJson(response.response, responseType);

                LogUtils.d("HTTP_CONNECT", "解析->" + data);
            } else {
                return response;
            }

        } catch (Exception e) {
            // on failure the raw response (if any) is handed back
            data = response;
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Same flow as selectGuaranteeDays, sending a ComplaintEntity and parsing a list of
     * ComplaintEntity.
     */
    public Response<List<ComplaintEntity>> selectOrderComplaint(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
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

            response = HttpUtils.requestPost(URL_SELECT_MY_ORDER_COMPLAINT, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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

    /**
     * Same argument and reply type as selectOrderComplaint, posted to
     * URL_SELECT_ORDER_COMPLAINT_TO_ME.
     */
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

            response = HttpUtils.requestPost(URL_SELECT_ORDER_COMPLAINT_TO_ME, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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

    /**
     * Builds a raw Map holding customerId, and Gson serializes each value by its runtime type. The
     * reply is parsed into a list of OrderEntity.
     */
    public Response<List<OrderEntity>> selectOrder(String customerId, IDispatchResponseListener callBack) {
        Response<List<OrderEntity>> data = null;
        Response response = null;
        try {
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
     * Same flow and reply type as selectOrder, but the outer object carries only data and token,
     * with no languageId.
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

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SELECT_MY_SELLER_ORDER, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
     * The payload holds the id from the static UserCenter.getUserId() and the image's servicePath.
     * A null imageItem throws on the field read, which is caught, and null is returned. The outer
     * object has no languageId.
     */
    public Response<ResultEntity> deleteImage(ImageItem imageItem, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Map map = new HashMap();
            map.put("customerId", UserCenter.getUserId());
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
        // Runs before the try block, so an exception from ImageUtils.getScaledBitmap or
        // compressImage reaches the caller instead of being printed and turned into null.
        Bitmap bitmap = ImageUtils.getScaledBitmap(imageItem.sourcePath, 400, 400);

        String imageBase64 = PublishProduceActivity.compressImage(bitmap);

        Response<String> data = null;
        Response response = null;
        try {
            Map map = new HashMap();
            map.put("customerId", UserCenter.getUserId());
            // The image string goes inside the encrypted payload, so the ciphertext and the
            // request body grow with its length.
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

            // Posts to URL_UPLOAD_FILE with data and token only. The typed field of the reply is
            // parsed as a string.
            response = HttpUtils.requestPost(URL_UPLOAD_FILE, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

                Type responseType = new TypeToken<Response<String>>() {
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
     * Serializes the ComplaintEntity and parses a ResultEntity. The outer object has no
     * languageId.
     */
    public Response<ResultEntity> saveOrderComplaint(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_SAVE_ORDER_COMPLAINT, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
     * Same flow and types as saveOrderComplaint, posted to URL_ORDER_COMPLAINT_STATUS_UPDATE,
     * again without languageId.
     */
    public Response<ResultEntity> orderComplaintStatusUpdate(ComplaintEntity complaintEntity, IDispatchResponseListener callBack) {
        Response<ResultEntity> data = null;
        Response response = null;
        try {
            Gson gson = new Gson();
            String source = gson.toJson(complaintEntity);

            LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + source);

            String encrypt = AES256Encryption.encrypt(source);

            JSONObject object = new JSONObject();
            object.put("data", encrypt);
            object.put("token", UserCenter.shareInstance().getUserInfo().token);
            String result = object.toString();

            LogUtils.d("HTTP_CONNECT", "请求参数->" + encrypt);

            response = HttpUtils.requestPost(URL_ORDER_COMPLAINT_STATUS_UPDATE, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
     * Sends the caller's map with languageId included and parses the typed field into a
     * TripBusinessAClass.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

                Type responseType = new TypeToken<Response<TripBusinessAClass>>() {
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
     * Same flow as getFindBusiness, with the typed field parsed into an ArrayList of
     * TripCommentList.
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

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
     * Takes Object values, so a list of ids in the map becomes a JSON array in the payload. The
     * reply is untyped.
     */
    public Response<Object> deteleGroupMemberList(Map<String, Object> map, IDispatchResponseListener callBack){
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

            response = HttpUtils.requestPost(URL_GROUP_DELETE_FRIENDS, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
        // Same flow and argument shape as deteleGroupMemberList, posted to URL_GROUP_ADD_FRIENDS.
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

            response = HttpUtils.requestPost(URL_GROUP_ADD_FRIENDS, result);

            if (response != null && response.statusCode == HttpURLConnection.HTTP_OK) {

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
