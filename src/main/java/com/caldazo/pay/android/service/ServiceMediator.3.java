package com.caldazo.pay.android.service;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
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
 * Every call sends the same envelope: "data" holds the AES256-encrypted JSON of the parameters,
 * "token" the current user's token, and "languageId" the stored language id. The URL_ constants
 * are not declared in this class, so they resolve through IServiceRequestType.
 */
public class ServiceMediator implements IServiceRequestType {


	/**
	 * Returns null if anything throws before the post, for example when getUserInfo() returns
	 * null. Returns the raw HTTP response if the post gives null or a status other than 200. On
	 * 200 it returns the parsed body, and the raw response again if parsing throws. Every method
	 * below keeps these rules.
	 */
	public Response deleteMerchant(Map<String, String> params, IDispatchResponseListener listener) {
			Response responseInfo = null;
			// Declared outside the try so the catch block can still return the raw response.
			Response response = null;
			try {
				Gson gson = new Gson();
				// A map holding id=7 serializes to {"id":"7"}, and that string is what gets
				// encrypted into "data".
				String data = gson.toJson(params);
				LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + data);
				String datas = AES256Encryption.encrypt(data);
				JSONObject jSONObject = new JSONObject();
				jSONObject.put("data", datas);
				// The token is read on every call, so a token change applies from the next request
				// on.
				jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
				jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
				String temp = jSONObject.toString();
				LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
				response = HttpUtils.requestPost(URL_DELETE_PRODUCT, temp);
				// The null check must come first, because short-circuit evaluation then keeps
				// statusCode from being read on a null response.
				if (null != response && response.statusCode == 200) {
					Type type = new TypeToken<Response>() {}.getType();
					// Gson returns null for an empty body, so a 200 with no content makes this
					// method return null rather than the raw response.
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


	public Response exchangeCurrency(CurrencyInfo params, IDispatchResponseListener listener) {
		Response responseInfo = null;
		Response response = null;
		try {
			Gson gson = new Gson();
			// Gson skips null fields by default, so unset fields of CurrencyInfo are left out of
			// the encrypted JSON.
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
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
				// The anonymous TypeToken subclass keeps List<CurrencyTypeInfo> after erasure, so
				// Gson builds CurrencyTypeInfo elements instead of generic maps.
				Type type = new TypeToken<Response<List<CurrencyTypeInfo>>>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				LogUtils.d("HTTP_CONNECT", "解析->" + responseInfo);

			}else {
				// Here and in the catch the raw HTTP Response is returned, so on those paths the
				// result was never parsed with the list type.
				return response;
			}


		} catch (Exception e) {
			e.printStackTrace();
			responseInfo = response;
		}
		return responseInfo;
	}


	public Response<List<ProduceInfo>> selectProductByName(String name, IDispatchResponseListener listener) {
		Response<List<ProduceInfo>> response = null;
		Response httpResponse = null;
		try {
			JSONObject paramObj = new JSONObject();
			// org.json removes a key that is put with a null value, so a null name sends the
			// encrypted text of {}.
			paramObj.put("merchantName", name);//商家的名字的
			// Only the name is logged, but the text encrypted is the JSON built above, for example
			// {"merchantName":"abc"}.
			LogUtils.d("HTTP_CONNECT", "需要加密的参数->" + name);
			String datas = AES256Encryption.encrypt(paramObj.toString());
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("data", datas);
			jSONObject.put("token", UserCenter.shareInstance().getUserInfo().token);//添加token
			jSONObject.put("languageId",CommonPreference.getLanguageId());//获取语言的ID
			String temp = jSONObject.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			httpResponse = HttpUtils.requestPost(URL_SELECT_PRODUCT_NAME, temp);
			if (null != httpResponse && httpResponse.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				// Copies the raw body onto the parsed object so the full JSON stays readable next
				// to the fields Gson filled. If the body was empty, fromJson returned null and
				// this line throws, and the catch then returns the raw response instead.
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
			if (null != response && response.statusCode == 200) {
				Type type = new TypeToken<Response>() {}.getType();
				responseInfo = new Gson().fromJson(response.response, type);
				// As in selectBalance, the raw body is kept on the parsed result, and an empty
				// body falls back to the raw response through the catch.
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
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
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
		// Static, unlike the other calls. It reads no instance state, so it can be called without
		// a ServiceMediator instance.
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
			if (null != response && response.statusCode == 200) {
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
		Response responseInfo = null;
		Response response = null;
		try {
			JSONObject paramObj = new JSONObject();
			// No parameters are sent. The envelope keeps its three keys, but "data" is an empty
			// string and is not encrypted. getMyCollections and searchFriends build the same
			// envelope.
			paramObj.put("data", "");
			paramObj.put("token",UserCenter.shareInstance().getUserInfo().token);
			paramObj.put("languageId", CommonPreference.getLanguageId());
			String temp = paramObj.toString();
			LogUtils.d("HTTP_CONNECT", "请求参数->" + temp);
			response = HttpUtils.requestPost(URL_SELECT_BILL_RECORDS, temp);
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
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
			if (null != response && response.statusCode == 200) {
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
}
