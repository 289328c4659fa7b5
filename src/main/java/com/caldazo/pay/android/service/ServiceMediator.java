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

/**
 * Every call below follows one pattern. The payload is serialized to JSON and encrypted into
 * "data", then wrapped in an outer JSON object that carries languageId and, for most calls, the
 * user token in clear. A 200 reply body is parsed by Gson into a Response.
 */
public class ServiceMediator implements IServiceRequestType{

	public HashMap<String, Method> methods;

	public ServiceMediator() {
		if (methods == null) {
			methods = new HashMap<>(128);
		}

		// index this class's public methods by name
		Method[] ms = getClass().getMethods();
		// Entries are keyed by method name only, so overloads share one key and only the last one
		// put survives. With the two saveOrder methods, lookup by name returns just one of them,
		// and getMethods() gives no fixed order. Inherited public methods such as toString are
		// indexed too.
		for (int i = 0; i < ms.length; i++) {
			if (!methods.containsValue(ms[i])) {
				methods.put(ms[i].getName(), ms[i]);
			}
		}

	}

	/**
	 * 发送手机验证码
	 */
	public Response<String> sendVerifyCodePhone(Map<String, String> params,
			IDispatchResponseListener listener) {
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
			resp = HttpUtils.requestPost(URL_VERIFY_CODE, sendData);
			// On a non-200 status the transport Response from HttpUtils is returned unparsed, so
			// callers must check statusCode before reading parsed fields.
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				// A raw Response type means Gson has no concrete class for the payload, so it is
				// read as generic JSON values and the assignment to Response<String> is unchecked.
				Type dataType = new TypeToken<Response>() {
				}.getType();
				// An empty body makes fromJson return null, so this method returns null. A body
				// that fails to parse throws instead, and the catch then returns the unparsed
				// transport response.
				resp = new Gson().fromJson(resp.response, dataType);
				LogUtils.d("HTTP_CONNECT",
						"解析->" + resp);
			}
		} catch (Exception e) {
			// Any failure before requestPost returns leaves resp null. Callers get null both when
			// the request was never sent and when the transport reply was null.
			e.printStackTrace();
		}
		return resp;
	}

	/**
	 * 发送验证码
	 */
	public Response<String> sendVerifyCodeOnly(Map<String, String> params,
			IDispatchResponseListener listener) {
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
	 * 获取手机区域
	 * @param languageId 用户语言ID
	 */
	public Response<List<NationInfo>> getNations(String languageId, IDispatchResponseListener listener) {
		Response<List<NationInfo>> resp = null;
		try {
			JSONObject temp = new JSONObject();
			// The languageId argument goes inside the encrypted payload, while the outer envelope
			// uses the stored preference. The two can differ.
			temp.put("languageId", languageId);
			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + sendData);
			String encData = AES256Encryption.encrypt(sendData);
			temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_GET_NATIONS, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				// Here the type token is fully parameterized, so the payload is deserialized into
				// NationInfo objects.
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
		Response<String> resp = null;
		try {
			String jsonData = new Gson().toJson(produceInfo);
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + jsonData);
			String encData = AES256Encryption.encrypt(jsonData);
			JSONObject temp = new JSONObject();
			temp.put("data", encData);
			temp.put("languageId", CommonPreference.getLanguageId());
			// Reading the token happens inside the try, so an exception while fetching it skips
			// the request and the method returns null.
			temp.put("token", UserCenter.shareInstance().getUserInfo().token);

			String sendData = temp.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + sendData);
			resp = HttpUtils.requestPost(URL_ADD_PRODUCT, sendData);
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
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
				// The Gson-built object would otherwise lack the body text. Copying it lets
				// callers read reply fields that Response does not map. If fromJson returned null
				// for an empty body, this line throws, and the catch returns the unparsed
				// transport response.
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
		Response resp = null;
		try {
			resp = HttpUtils.requestPost("https://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android", "");
			if (resp != null && resp.statusCode == HttpURLConnection.HTTP_OK) {
				Type dataType = new TypeToken<Response>(){}.getType();
				// keep the raw body on the parsed response
				Response result = new Gson().fromJson(resp.response, dataType);
				result.response = resp.response;
				LogUtils.d("HTTP_CONNECT", "解析->" + result);
				// Returns straight away, so the parsed result replaces the transport response only
				// on a 200.
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached with null if requestPost threw, or with the unparsed transport response on a
		// non-200 status or a parse failure.
		return resp;
	}

	/**
	 *获取产品数据
	 */

	public Response<List<ProduceInfo>> searchProduct(ProduceInfo produceInfo, IDispatchResponseListener listener){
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
				// Parsed into WithdrawCheckInfo, so the check result the server returns is
				// available as typed fields, not generic JSON.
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
}
