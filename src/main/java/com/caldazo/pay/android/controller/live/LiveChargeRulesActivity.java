/*
 * Lets the current user set, change or cancel the paid-live rules for their stream: a price and a
 * free-time length. On start it loads any existing rules and fills both fields. A TextWatcher on
 * both fields checks ranges (time 1–60, price 10–10000), shows or hides the hint texts and turns
 * the confirm and cancel buttons on or off. mIsShow records whether rules already exist, and only
 * then can cancel be enabled. Confirm creates the rules with the valid status. Cancel, after a
 * confirmation dialog, sends an update that includes the invalid status.
 */
package com.caldazo.pay.android.controller.live;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveRules;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragmentActivity;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityLiveChargeRulesBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveChargeRulesActivity extends BaseDataBindingFragmentActivity<ActivityLiveChargeRulesBinding>  implements TextWatcher {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_charge_rules;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Loading starts before the watchers are added. The response arrives later on the main
        // thread, and its setText calls go through afterTextChanged, which sets the button states.
        reqGetLivePaymentRules();

        mDataBinding.timeLongEt.addTextChangedListener(this);
        mDataBinding.currencyEt.addTextChangedListener(this);
    }

    @BindClick({R.id.title_bar_left_view,R.id.confirm_bt,R.id.cancel_bt})
    public void onClickView(View v) {
        switch (v.getId()){
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.confirm_bt:
                // The price is checked before the time, so with both fields empty only the price
                // toast (key "3062") is shown.
                if(TextUtils.isEmpty(getCurrencyEt())){
                    OnlyToast.show(I18nPreference.getText("3062"));
                }else{
                    if(TextUtils.isEmpty(getTimeLongEt())){
                        OnlyToast.show(I18nPreference.getText("3061"));
                    }else{
                        reqSetLivePaymentRules(VALIDSTATUS);
                    }
                }


                break;
            case R.id.cancel_bt:
                // The request is sent only after the user confirms. It carries the current field
                // values, with VALIDSTATUS as the first status and INVALIDSTATUS as the second.
                new ConfirmCancelDialog(this).msgI18nCode("3055").confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        reqUpdateLivePaymentRules(VALIDSTATUS,INVALIDSTATUS);
                    }
                }).show();
                break;
            default:break;
        }
    }

    /**
     * Becomes true only when the server returns non-null rules, and is never reset. The cancel
     * button can be enabled only while it is true.
     */
    private boolean mIsShow;//控制解除按钮是否可用

    private String getCurrencyEt() {
        return mDataBinding.currencyEt.getText().toString().trim();
    }

    private String getTimeLongEt() {
        return mDataBinding.timeLongEt.getText().toString().trim();
    }

    private final int TIMETYPE = 0;
    private final int DAYTYPE = 1;
    private final int WEEKETYPE = 2;
    private final int INVALIDSTATUS = 0;//价格类型无效
    private final int VALIDSTATUS = 1;//价格类型有效


    private void reqGetLivePaymentRules(){
        RetrofitClient.getApiService()
                .getLivePaymentRules(LoginPreference.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveRules>() {
                    @Override
                    public void onSuccess(String msg, LiveRules liveRules) {
                        super.onSuccess(msg, liveRules);

                        // A null result means no rules exist yet, so the fields stay empty and
                        // cancel stays disabled.
                        if(liveRules != null){
                            mIsShow = true;
                            // The money string is truncated to a whole number for the integer-only
                            // check in afterTextChanged; for example, "12.50" becomes 12 and is
                            // shown as "12".
                            String money = (int)Float.parseFloat(liveRules.getMoney()) + "";
                            mDataBinding.currencyEt.setText(money);
                            mDataBinding.timeLongEt.setText(liveRules.getFreeTime());
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);

                    }
                });
    }
    //用于 第一次 设置
    private void reqSetLivePaymentRules(int status){
        RetrofitClient.getApiService()
                .setLivePaymentRules(status,getCurrencyEt(),getTimeLongEt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        finish();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                       OnlyToast.show(msg);
                    }
                });
    }
    //用于 覆盖 修改
    private void reqUpdateLivePaymentRules(int status1,int status2){
        RetrofitClient.getApiService()
                .updateLivePaymentRules(status1,getCurrencyEt(),getTimeLongEt(),status2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        finish();

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText currencyEt = mDataBinding.currencyEt;
        EditText timeLongEt = mDataBinding.timeLongEt;
        int num = 0;
        if(!TextUtils.isEmpty(getTimeLongEt())){
            Integer time = Integer.parseInt(getTimeLongEt());
            if(time >= 1 && time <= 60){
                mDataBinding.timeMsgTv.setVisibility(View.GONE);
                num++;
            }else{
                mDataBinding.timeMsgTv.setVisibility(View.VISIBLE);
            }
        }else{
            mDataBinding.timeMsgTv.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(getCurrencyEt())){
            Integer currency = Integer.parseInt(getCurrencyEt());
            // Example: time "30" and price "5" give num 1, so the price hint shows and both
            // buttons are disabled. Time "30" and price "100" give num 2, so confirm is enabled,
            // and cancel too only if mIsShow.
            if(currency >= 10 && currency <= 10000){
                num++;
                mDataBinding.currencyMsgTv.setVisibility(View.GONE);
            }else{
                mDataBinding.currencyMsgTv.setVisibility(View.VISIBLE);
            }
        }else{
            mDataBinding.currencyMsgTv.setVisibility(View.GONE);
        }
        // Fewer than two valid fields disables both buttons, including while a field is simply
        // empty.
        if(num < 2){
            mDataBinding.confirmBt.setEnabled(false);
            mDataBinding.cancelBt.setEnabled(false);
        }else {
            if(mDataBinding.timeMsgTv.getVisibility() == View.GONE && mDataBinding.currencyMsgTv.getVisibility() == View.GONE){
                mDataBinding.confirmBt.setEnabled(true);
                if(mIsShow){
                    mDataBinding.cancelBt.setEnabled(true);
                }else{
                    mDataBinding.cancelBt.setEnabled(false);
                }
            }
        }
    }
}
