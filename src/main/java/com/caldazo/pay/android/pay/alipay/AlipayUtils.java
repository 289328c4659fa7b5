/*
 * Drives Alipay payments from an Activity. Each pay overload stores an order in fields and starts
 * a thread that runs run(). The order is either a ready-made string or an OrderInfo built from
 * constants and product data. run() calls PayTask.pay and posts the raw result to a Handler as
 * message 100. On the handler's thread, PayResult parses the result and its status code picks the
 * listener callbacks, toasts, an RxBus event and whether the activity closes. checkAlipay takes
 * the same thread-then-handler path with message 101.
 */
package com.caldazo.pay.android.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketMsg;
import com.caldazo.pay.android.pay.IPayConstant;
import com.caldazo.pay.android.utils.LogUtils;
import com.caldazo.pay.android.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * run reads the order from the orderNO and info fields, which each pay call overwrites just before
 * starting the thread.
 */
public class AlipayUtils implements IPayConstant,Runnable {

	private Activity context;

	/**
	 * Optional; every callback site checks it for null.
	 */
	private OnPayResultListener mResultListener;

	public void setPayResultListener(OnPayResultListener listener) {
		mResultListener = listener;
	}

	public AlipayUtils(Activity ctx) {
		this.context = ctx;
	}

	// 将Gson生成的JSON转换为 key=value&key=value 形式
	private String fromJSON(String json) {
		// Example: {"a":"1","b":"2"} becomes a=1&b=2, in the order Gson wrote the properties.
		// Values are not URL-encoded, and null fields never appear because Gson omits nulls by
		// default.
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
			if (sb.length() > 0)
				sb.append("&");
			sb.append(entry.getKey()).append("=").append(entry.getValue().getAsString());
		}
		return sb.toString();
	}

	private void log(String msg) {
		LogUtils.d("AlipayUtils",msg);
	}

	private void showCheckResult(boolean exist) {
		if (exist)
			showToast("手机注册过支付宝");
		else
			showToast("手机没有注册过支付宝");
	}

	private void showPayResult(String result) {

		// Only resultStatus drives the branches below; result is just logged.
		PayResult pay = new PayResult(result);
		// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签

		String resultStatus = pay.resultStatus;

		log("result="+pay.result+",resultStatus="+resultStatus);
		// 9000 is success: listener, toast, then an ALIPAY_SUCCESS event carrying the red packet
		// last set by payRedPacketMsg (null if never set), then the activity closes.
		if (TextUtils.equals(resultStatus, "9000")) {
			if (mResultListener!=null)
				mResultListener.paySuccess();
			showToast("支付成功");
			RxBus.get().post(new RxEvent(RxEventType.ALIPAY_SUCCESS,redPacketMsg));
			context.finish();
		} else {
			// 8000 closes the activity without any listener callback.
			if (TextUtils.equals(resultStatus, "8000")) {
				showToast("支付结果确认中");
				context.finish();
			} else if (TextUtils.equals(resultStatus, "6001")) {
				if (mResultListener!=null)
					mResultListener.payCancel();
				showToast("支付取消");
			} else {
				if (mResultListener!=null)
					mResultListener.payFail();
				showToast("支付失败");
			}
		}
	}

	/**
	 * The no-argument constructor binds it to the looper of the thread constructing AlipayUtils.
	 * The worker threads post here, so toasts and finish run on that thread, which must therefore
	 * have a looper (normally the main thread).
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 100 carries the raw pay result string from run; 101 carries the Boolean from
			// checkAlipay.
			case 100:
				showPayResult((String) msg.obj);
				break;

			case 101:
				showCheckResult((Boolean) msg.obj);
				break;
			}
		}
	};

	private OrderInfo info;

	private void showToast(String message) {
		ToastUtils.showShortToast(context,message);
	}

	/**
	 * Accepts 0 or an integer without a leading zero, optionally followed by a dot and up to two
	 * decimals. For example, "12.5", "0.01" and "3." pass, while "012", "1.234" and "-1" fail.
	 * Shows its own toast when it returns false.
	 */
	public boolean adjustAmount(String amount) {
		// 金额不能为空和格式验证
		//判断是否为空
		if (TextUtils.isEmpty(amount)){
			showToast("金额不能为空");
			return false;
		}
		//判断格式是否正确
		if(!amount.matches("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$")){
			showToast("输入金额不合法");
			return false;
		}
		return true;
	}

	public void checkAlipay() {

		// The account check runs off the calling thread and its answer comes back through the
		// handler as message 101.
		Thread dialogThread = new Thread() {
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(context);
				// 调用查询接口，获取查询结果
				boolean isExist = alipay.checkAccountIfExist();

				Message msg = new Message();
				msg.what = 101;
				msg.obj = isExist;
				handler.sendMessage(msg);
			}
		};
		dialogThread.start();
	}

	public void checkSDKVesion() {
		PayTask payTask = new PayTask(context);
		String version = payTask.getVersion();
		showToast("获取SDK版本号:" + version);
	}

	private String orderNO ;

	/**
	 * A non-null orderNO makes run send this string as is instead of building one from info.
	 */
	public void pay(String currencyFilter) {
		orderNO = currencyFilter;
		new Thread(this).start();
	}

	public void pay(boolean  isTest, ProduceInfo produceInfo) {
		this.info = new OrderInfo();
		// Cleared so run serializes info rather than reusing an order string from an earlier
		// pay(String) call.
		orderNO = null;

		// 签约合作者身份ID
		this.info.partner = PARTNER;
		// 签约卖家支付宝账号
		this.info.seller_id = SELLER;
		// 商户网站唯一订单号
		this.info.out_trade_no = UtilTools.getTimerString("yyyyMMddHHmmss", 15);

		// 商品名称
		if (isTest) {
            // Test mode fills subject, body and total_fee with fixed values and never reads
            // produceInfo, so it may be null there.
            this.info.subject = "您好这是一个测试";
        } else {
            String merchantName = produceInfo.merchantName;
            // A missing field shows a toast and returns before any thread starts, so nothing is
            // sent.
            if (TextUtils.isEmpty(merchantName)) {
                showToast("商品名称");
                return;
            }
            this.info.subject = merchantName;
        }

		// 商品详情
        if (isTest) {
            this.info.body = "您好这是一个测试";
        } else {
            String remark = produceInfo.remark;
            if (TextUtils.isEmpty(remark)) {
                showToast("商品详情不能为空");
                return;
            }
            this.info.body = remark;
        }

        // 商品金额0.01
        if (isTest) {
            this.info.total_fee = "0.01";
        } else {
            // The amount must pass adjustAmount, e.g. "9.99", and is sent as the same string.
            String amount = produceInfo.amount;
            // 金额不能为空和格式验证
            if (!adjustAmount(amount)) {
                showToast("商品金额不能为空");
                return;
            } else {
                this.info.total_fee = amount;
            }
        }

		// 服务器异步通知页面路径
		this.info.notify_url = "http://notify.msp.hk/notify.htm";

		// 接口名称， 固定值
		this.info.service = "mobile.securitypay.pay";

		// 支付类型， 固定值
		this.info.payment_type = "1";

		// 参数编码， 固定值
		this.info._input_charset = "UTF-8";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		this.info.it_b_pay = "30m";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		this.info.return_url = "m.alipay.com";

		// 支付宝通知签名规则
		this.info.sign = "lBBK %2F0w5LOajrMrji7DUgEqNjIhQbidR13GovA5r3TgIbNqv231yC1NksLdw%2Ba3JnfH XoXuet6XNNHtn7VE%2BeCoRO1O%2BR1KugLrQEZMtG5jmJIe2pbjm%2F3kb%2F uGkpG%2BwYQYI51%2BhA3YBbvZHVQBYveBqK%2Bh8mUyb7GM1HxWs9k4%3D";
		this.info.sign_type = "RSA";

		// On the new thread, run turns info into JSON and flattens it to key=value pairs before
		// calling PayTask.pay.
		new Thread(this).start();
	}

	/**
	 * Stores the red packet so a 9000 result can attach it to the ALIPAY_SUCCESS event, then pays
	 * with the given order string.
	 */
	public void payRedPacketMsg(String orderNo, RedPacketMsg redPacketMsg) {
		this.redPacketMsg = redPacketMsg;
		pay(orderNo);
	}

	private RedPacketMsg redPacketMsg;

	@Override
	public void run() {
		// PayTask needs the Activity, and pay returns its result synchronously, which is why this
		// runs on its own thread.
		PayTask alipay = new PayTask(context);
		String pay ;
		if (orderNO!=null) {
			pay = alipay.pay(orderNO);
		}else {
			Gson gson = new Gson();
			// Example: partner P and subject S give {"partner":"P",...,"subject":"S"} and then
			// partner=P&...&subject=S; unset fields such as extern_token and paymethod are
			// dropped.
			String ORDER_INFO = gson.toJson(info);
			log("ORDER_INFO->" + ORDER_INFO);
			ORDER_INFO = fromJSON(ORDER_INFO);

			log("2ORDER_INFO->"+ORDER_INFO);
			pay= alipay.pay(ORDER_INFO);
		}
		// The raw result goes to the handler, which parses it on the handler's thread.
		Message msg = new Message();
		msg.what = 100;
		msg.obj = pay;
		handler.sendMessage(msg);
	}

	public interface OnPayResultListener {
		void paySuccess();
		void payFail();
		void payCancel();
	}
}
