/*
 * Screen that redeems a recharge card: the user types a card number, a password and a third value,
 * and a button sends all three to the recharge API. All three fields share one TextWatcher, so any
 * edit re-checks every field and shows a clear icon only beside the non-empty ones. Tapping an
 * icon calls clearText, which empties its field. A successful request posts a balance-refresh
 * event on the RxBus before the screen closes, so any subscriber to that event can reload the
 * balance.
 */
package com.caldazo.pay.android.controller.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityCardRechargeBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CardRechargeActivity extends BaseDataBindingActivity<ActivityCardRechargeBinding>
        implements ClickBinder, TextWatcher {

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Registering this activity on all three fields lets afterTextChanged recompute every icon
        // from the current text instead of tracking which field changed.
        mDataBinding.cardNumberEt.addTextChangedListener(this);
        mDataBinding.cardPasswordEt.addTextChangedListener(this);
        mDataBinding.cardParamEt.addTextChangedListener(this);
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.recharge_bt})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.recharge_bt:
                // Only card number and password are required; the third value is sent even when
                // empty. For example, a filled card number with an empty password stops at the
                // second toast and sends no request.
                String cardNo = getCardNoEt();
                String pwdEt = getPwdEt();
                String paramEt = getParamEt();
                if (TextUtils.isEmpty(cardNo)) {
                    OnlyToast.showI18nText("3499");
                    return;
                }
                if (TextUtils.isEmpty(pwdEt)) {
                    OnlyToast.showI18nText("3501");
                    return;
                }
                reqRecharge(cardNo, pwdEt, paramEt);
                break;
            default:
                break;
        }

    }

    private String getCardNoEt() {
        return mDataBinding.cardNumberEt.getText().toString();
    }

    private String getPwdEt() {
        return mDataBinding.cardPasswordEt.getText().toString();
    }

    private String getParamEt() {
        return mDataBinding.cardParamEt.getText().toString();
    }

    /**
     * Runs the recharge call on an IO thread and delivers callbacks on the main thread, because
     * the callbacks update views and show toasts. The progress dialog opened in onStart is closed
     * in onFinally.
     */
    private void reqRecharge(String cardNo, String password, String checking) {
        RetrofitClient.getApiService()
                .recharge(cardNo, password, checking)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        // The event is posted before finish() so listeners can refresh the balance
                        // as this screen closes. On failure the screen stays open and only shows
                        // the server message.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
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
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int i1, int i2, int i3) {


    }

    /**
     * Values are read from the fields rather than from s, because one callback serves all three
     * fields and s is only the one that changed. INVISIBLE keeps each icon's space in the layout,
     * so the fields do not shift.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(getCardNoEt())) {
            mDataBinding.cardNumberImg.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.cardNumberImg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getPwdEt())) {
            mDataBinding.cardPasswordImg.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.cardPasswordImg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getParamEt())) {
            mDataBinding.cardParamImg.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.cardParamImg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Matches the View-argument click-handler signature so each clear icon can use it. Emptying a
     * field also fires afterTextChanged, and the tapped icon is hidden directly as well.
     */
    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.card_number_img:
                mDataBinding.cardNumberEt.setText("");
                break;
            case R.id.card_password_img:
                mDataBinding.cardPasswordEt.setText("");
                break;
            case R.id.card_param_img:
                mDataBinding.cardParamEt.setText("");
                break;
            default:
                break;
        }


        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_recharge;
    }

}
