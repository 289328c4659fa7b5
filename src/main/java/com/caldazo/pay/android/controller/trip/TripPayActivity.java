/*
 * Checks out the products received through the intent and lets the user pick a payment channel. It
 * places and pays the order through the base activity's doTask, whose results come back to
 * onSuccess or onError keyed by tag. Balance pay ("0") needs a stored pay password: "saveOrder"
 * returns orderNo, which opens the password pad, and a finished password sends "productPayment".
 * Channel "1", and "2" with a non-CNY currency, first request "exchangeCurrency", confirm the
 * converted amount, then save and pay at once, handing the result to Alipay or the WeChat SDK.
 * WeChat outcomes arrive as RxBus events that close the screen.
 */
package com.caldazo.pay.android.controller.trip;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.NoScrollListView;
import com.caldazo.pay.android.common.dialog.ShowMsgWindow;
import com.caldazo.pay.android.common.rxbus.RxBusManager;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.adapter.PaywayAdapter;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.controller.redpacket.PwdEditText;
import com.caldazo.pay.android.controller.region.activity.PayBean;
import com.caldazo.pay.android.controller.region.adapter.PayProductAdapter;
import com.caldazo.pay.android.controller.region.model.OrderProductEntity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.databinding.ActTripProductPayActivityBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.currency.PayWayInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.pay.alipay.AlipayUtils;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.service.Response;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.OneKeyShare;
import com.caldazo.pay.android.utils.ToolUtils;
import com.caldazo.pay.android.utils.UIUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付
 * <p>
 * 1、保存订单，获取orderNo
 * 2、根据orderNo支付
 * 3、微信支付结果通过RxEvent回调
 */

public class TripPayActivity extends BaseActivity implements AdapterView.OnItemClickListener, RxEventAcceptor, PayProductAdapter.OnPriceChangeListener {
    private ActTripProductPayActivityBinding dataBinding;

    private ProduceInfo mProduceInfo;
    private TextView buy_price_tv, unit_tv, total_price_tv;
    private NoScrollListView pro_list_v;
    private RxBusManager mRxBusManager;
    /**
     * Shared WeChat API handle. It is registered in WXRegister and replaced by
     * oneKeyShare.canShareToWX() before each WeChat payment.
     */
    public static IWXAPI msgApi;
    private LinearLayout layout_content,layout_pwd;
    private ImageView layout_image;
    private GridView mGvPayway;
    private Button buy_btn;

    /**
     * Set from the "saveOrder" response and sent with "productPayment"; null until an order has
     * been saved.
     */
    private String orderNo;
    private PwdEditText mPetPwd;
    private OneKeyShare oneKeyShare;

    private ShowMsgWindow showMsgWindow;
    /**
     * Products from the intent. Their positions are the keys PayProductAdapter reports back in
     * setPrice.
     */
    private List<ProductEntity> mData = new ArrayList<>();
    private PaywayAdapter mPayAdapter;
    private LinearLayout mLlBalance;
    /**
     * Four entries whose index equals both the grid position and the pay-way code chosen in
     * onItemClick.
     */
    private ArrayList<PayWayInfo> mPayWayList;
    /**
     * Sent as payChannel when saving and payType when paying, and compared in each branch of
     * saveOrder, reqProductPayment and onSuccess.
     */
    private String mPayWay = "0";//0余额 1支付宝 2微信

    private void WXRegister() {
        msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * The order amount is read back from the displayed text, so it carries whatever formatting
     * DateUtils.getAmount applied.
     */
    private String getMoney() {
        return buy_price_tv.getText().toString();
    }

    /**
     * The currency is whatever unit_tv shows, which initView and setPrice set from the first
     * product's currency code.
     */
    private String getCurrencyType() {
        return unit_tv.getText().toString();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The content view must be set here, before initData and initView look up views with
        // findViewById.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.act_trip_product_pay_activity);
        setBackTitle(I18nPreference.getText("1223"));
        initData();
        initView();
    }

    private void initData() {
        // Registered here and unregistered in onDestroy, so WeChat result events reach
        // onAcceptRxEvent only while this screen exists.
        mRxBusManager = new RxBusManager(this);
        mRxBusManager.register();
        oneKeyShare = new OneKeyShare(this);
        layout_image = (ImageView) findViewById(R.id.layout_image);
        mGvPayway = (GridView) findViewById(R.id.gv_payway);
        buy_btn = (Button) findViewById(R.id.buy_btn);
        mPayAdapter = new PaywayAdapter(this);
        mGvPayway.setAdapter(mPayAdapter);
        mGvPayway.setOnItemClickListener(this);
        mLlBalance = (LinearLayout) findViewById(R.id.ll_balance);
        layout_content = (LinearLayout) findViewById(R.id.layout_content);
        layout_pwd = (LinearLayout) findViewById(R.id.layout_pwd);
        mPetPwd = (PwdEditText) findViewById(R.id.pet_pwd);
        // A completed password goes straight to payment; onError clears the field after a failed
        // "productPayment" so it can be entered again.
        mPetPwd.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {
                reqProductPayment(pwd);
            }
        });

        mPayWayList = new ArrayList<>();
        // Builds four entries with only the first selected, which matches the default mPayWay of
        // "0".
        for (int i = 0; i < 4; i++) {
            PayWayInfo info = new PayWayInfo();
            if (i == 0) info.selected = 1;
            mPayWayList.add(info);
        }
        mPayAdapter.setData(mPayWayList);
        mPayAdapter.notifyDataSetChanged();

        reqBalance();
    }

    private void initView() {
        WXRegister();
        pro_list_v = (NoScrollListView) findViewById(R.id.pro_list_v);
        buy_price_tv = (TextView) findViewById(R.id.buy_price_tv);
        unit_tv = (TextView) findViewById(R.id.unit_tv);
        total_price_tv = (TextView) findViewById(R.id.total_price_tv);
        if (getIntent() != null) {
            // The "intentInfo" extra must hold a ProduceInfo with a non-null productList, or
            // addAll throws.
            mProduceInfo = (ProduceInfo) getIntent().getSerializableExtra("intentInfo");
            mData.addAll(mProduceInfo.productList);
        }

        pro_list_v.setAdapter(new PayProductAdapter(this, R.layout.region_pay_product_item, mData, this));

        double price = 0;
        // Each pass overwrites the binding's total, so it ends with the last product's count.
        // Example: counts 2 and 1 at prices "3.5" and "10" give price 2*3.5 + 1*10 = 17.0. A price
        // that is not numeric makes Double.valueOf throw.
        for (int i = 0; i < mData.size(); i++) {
            dataBinding.setTotal(mData.get(i).count);
            price += mData.get(i).count * Double.valueOf(mData.get(i).productPrice);
        }
        buy_price_tv.setText(DateUtils.getAmount(price + ""));

        // With no products the currency falls back to "CNY".
        String currency = mData.isEmpty() ? "CNY" : mData.get(0).productCurrencyCode;
        unit_tv.setText(currency);
        total_price_tv.setText(DateUtils.getAmount(price + "") + currency);
    }

    //查询余额
    private void reqBalance(){
        // Each balance returned is rendered by setBalance as a line under mLlBalance; a failure
        // only shows a toast.
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onFail(int errCode, String msg) {
                        super.onFail(errCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onSuccess(List<Balance> balanceList) {
                        super.onSuccess(balanceList);
                        setBalance(balanceList);
                    }
                });
    }

    /**
     * payMoney is the displayed total for balance pay, or the converted amount from
     * "exchangeCurrency" for the other paths. Every product in mData is sent, including any whose
     * count is zero, as one JSON string under tradePrdLst.
     */
    private void reqGetOrder(String payMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", UserCenter.shareInstance().getUserInfo().memberInfo.id);
        map.put("orderAmt", payMoney);
        map.put("currency", getCurrencyType());
        map.put("payChannel", mPayWay);//0余额 1支付宝 2微信
        map.put("toTustomerId", mProduceInfo.customerId);
        map.put("merchantId", mProduceInfo.id);

        List<OrderProductEntity> products = new ArrayList<>();
        OrderProductEntity entity;
        for (ProductEntity productEntity : mData) {
            entity = new OrderProductEntity();
            entity.productId = productEntity.id;
            entity.productName = productEntity.productName;
            entity.productPrice = productEntity.productPrice;
            entity.productQty = productEntity.count;
            entity.currency = productEntity.productCurrencyCode;
            products.add(entity);
        }

        map.put("tradePrdLst", new Gson().toJson(products));
        doTask("saveOrder", map);
    }

    private void reqProductPayment(String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", UserCenter.shareInstance().getUserInfo().memberInfo.id);
        map.put("payType", mPayWay);//0余额 1支付宝 2微信
        map.put("orderNo", orderNo);

        // Balance pay sends the product currency and the password. Channel "1", and "2" with a
        // non-CNY currency, pay in CNY, and "2" also sends the device IP. Any other combination
        // sends only customerId, payType and orderNo.
        if ("0".equals(mPayWay)) {
            map.put("payCurrency", getCurrencyType());
            map.put("paypassword", pwd);
        } else if ("1".equals(mPayWay) || ("2".equals(mPayWay) && !unit_tv.getText().toString().equals("CNY"))) {
            map.put("payCurrency", "CNY");
            if ("2".equals(mPayWay)){
                map.put("ip", ToolUtils.GetIP(mContext));
            }
        }

        doTask("productPayment", map);
    }

    @RxEventAccept({RxEventType.WXPAY_SUCCESS,RxEventType.WXPAY_CANCEL})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // Success and cancel both just close the screen; no other event type is accepted.
        switch (event.getType()) {
            case WXPAY_SUCCESS:
            case WXPAY_CANCEL:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxBusManager != null)
            mRxBusManager.unregister();
    }

    @Override
    public void onSuccess(String tag, Response response) {
        super.onSuccess(tag, response);
        dismissProgress();
        // Any exception in handling a result, such as bad JSON in the WeChat branch, is printed
        // and otherwise ignored, which leaves the screen as it was.
        try {
            switch (tag) {
                case "saveOrder":
                    dismissProgress();
                    // The order number is taken from response.data. Non-balance channels skip the
                    // password and pay with an empty string at once.
                    orderNo = response.data.toString();
                    if ("0".equals(mPayWay)) {
                        showPayPwd();
                    } else {
                        reqProductPayment("");
                    }
                    break;
                case "productPayment":
                    if ("0".equals(mPayWay)) {
                        dismissProgress();
                        OnlyToast.show(response.msg);
                        hiddenPayPwd();
                        finish();
                    } else if ("1".equals(mPayWay)) {
                        AlipayUtils pay = new AlipayUtils(this);
                        pay.pay(response.data.toString());
                    } else if ("2".equals(mPayWay)) {
                        // When canShareToWX returns null no payment request is sent.
                        msgApi = oneKeyShare.canShareToWX();
                        if (msgApi == null) {
                            break;
                        }

                        // Reads "data" from the raw response text as a JSON string, maps it to
                        // PayBean, sets the app id and converts it into the SDK's PayReq.
                        JSONObject jObject = new JSONObject(response.response);
                        Gson gson = new Gson();
                        PayBean mPayBean = gson.fromJson(jObject.getString("data"), PayBean.class);
                        mPayBean.setAppid("YOUR_WECHAT_APP_ID");
                        PayReq payReq = PayBean.convert(mPayBean);
                        msgApi.sendReq(payReq);
                    }
                    break;

                case "exchangeCurrency":
                    //查询汇率判断后获取订单
                    final String money = DateUtils.getFourMoney(response.data.toString());
                    if (response.status.equals("1")) {
                        String message = I18nPreference.getText("1900") + ": " + money + I18nPreference.getText("1908");
                        new ShowMsgWindow(TripPayActivity.this, message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reqGetOrder(money);
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } else {
                        OnlyToast.show(response.msg);
                    }
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String tag, Response response) {
        super.onError(tag, response);
        // On a failed "productPayment" the password box is cleared so a new entry triggers another
        // attempt.
        dismissProgress();
        if ("productPayment".equals(tag)) {
            mPetPwd.setText("");
        }
    }

    public void saveOrder(View view) {
        // Balance pay needs a stored pay password; without one a popup offers to set it instead of
        // placing the order.
        if ("0".equals(mPayWay)) {
            if (!TextUtils.isEmpty(LoginPreference.getPayPassWord())) {
                reqGetOrder(getMoney());
            } else {
                showMsgWindow(I18nPreference.getText("1396"));
            }
        } else if ("1".equals(mPayWay) || ("2".equals(mPayWay) && !unit_tv.getText().toString().equals("CNY"))) {
            CurrencyInfo info = new CurrencyInfo();
            info.customerId = UserCenter.shareInstance().getUserInfo().memberInfo.id;
            info.fromCurrency = getCurrencyType();
            info.toCurrency = "CNY";
            info.fromAmt = getMoney();

            showProgress();
            doTask("exchangeCurrency", info);
        }
    }

    private void showMsgWindow(String msg) {
        // Confirming the popup opens SetPayPasswordActivity; this screen stays underneath.
        showMsgWindow = new ShowMsgWindow(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TripPayActivity.this, SetPayPasswordActivity.class);
                startActivity(intent);
            }
        });
        showMsgWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Leaves exactly the tapped position marked as selected and redraws the grid.
     */
    public void selectedPayWay(int position) {
        for (int i = 0; i < mPayWayList.size(); i++) {
            if (i == position) {
                mPayWayList.get(i).selected = 1;
            } else {
                mPayWayList.get(i).selected = 0;
            }
        }
        mPayAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map one-to-one onto codes "0" to "3". Only switching to "1" or "2" hides the
        // password pad.
        if (position == 0) {
            mPayWay = "0";
        } else if (position == 1) {
            mPayWay = "1";
            hiddenPayPwd();
        } else if (position == 2) {
            mPayWay = "2";
            hiddenPayPwd();
        } else if (position == 3) {
            mPayWay = "3";
        }
        selectedPayWay(position);
    }

    //显示支付密码
    private void showPayPwd() {
        layout_pwd.setVisibility(View.VISIBLE);
        layout_image.setVisibility(View.VISIBLE);
        layout_content.setVisibility(View.GONE);
        ToolUtils.showSoftInputKeyBoard(mPetPwd);
    }

    //隐藏支付密码
    private void hiddenPayPwd() {
        layout_pwd.setVisibility(View.GONE);
        layout_image.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
        ToolUtils.hideSoftInputKeyBoard(mPetPwd);
    }

    //设置余额显示
    private  void setBalance(List<Balance> balanceList){
        // Appends one white TextView per balance, e.g. currency "USD" and balance "12.5" show "USD
        // 12.5". Earlier rows are never removed, so each call adds more.
        for (Balance balance:balanceList){
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels for the current screen density.
            layoutParams.leftMargin = UIUtils.dip2px(30);
            layoutParams.topMargin = UIUtils.dip2px(5);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText(balance.getCurrency()+"  "+balance.getBalance());
            mLlBalance.addView(textView);
        }
    }

    public void clearText(View v) {
        // For layout_image the password pad closes first. Whatever view is passed is then made
        // invisible.
        switch (v.getId()) {
            case R.id.layout_image:
                hiddenPayPwd();
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @Override
    public void setPrice(Map<Integer, Integer> map) {
        double price = 0;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int index = entry.getKey();
            int count = entry.getValue();
            price += count * Double.valueOf(mData.get(index).productPrice);
        }
        buy_price_tv.setText(DateUtils.getAmount(price + ""));
        unit_tv.setText(mData.get(0).productCurrencyCode);
        total_price_tv.setText(DateUtils.getAmount(price + "") + mData.get(0).productCurrencyCode);

        // The buy button is enabled only for a positive total, so a cart with every count at zero
        // cannot be submitted.
        if (price > 0) {
            buy_btn.setTextColor(getResources().getColor(R.color.bg_pay));
            buy_btn.setEnabled(true);
        } else {
            buy_btn.setTextColor(getResources().getColor(R.color.gray_06));
            buy_btn.setEnabled(false);
        }
    }


}
