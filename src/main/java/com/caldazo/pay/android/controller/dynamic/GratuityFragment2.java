/*
 * Dialog that asks for a tip amount and currency and hands them to a GratuityCallback instead of
 * submitting a tip itself. instance() stores only the avatar, which onCreate reads back. initData
 * requests the balances and keeps the Subscription, which onDestroy cancels. On success it draws a
 * random amount below one and adds one radio button per currency, skipping ACC. Confirm calls the
 * callback, if one was set, and always closes. A failed request or no usable currency shows a
 * toast and closes.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingDialogFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.FragmentGratuityBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @des 打赏
 */
public class GratuityFragment2 extends BaseDataBindingDialogFragment<FragmentGratuityBinding> implements ClickBinder {

    private String avatar;
    private List<Balance> balanceList;
    private GratuityCallback mGratuityCallback;
    /**
     * Held so onDestroy can cancel a balance request that is still running.
     */
    private Subscription balanceSubscription;

    public static GratuityFragment2 instance(String avatar) {
        GratuityFragment2 gratuityFragment = new GratuityFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        gratuityFragment.setArguments(bundle);
        return gratuityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog);
        avatar = getArguments().getString("avatar");
    }

    @Override
    public void onDestroy() {
        // Unsubscribes so a late response does not update or dismiss a dialog that has already
        // been destroyed.
        if (balanceSubscription != null && !balanceSubscription.isUnsubscribed()) {
            balanceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.setUserAvater(avatar);
        mDataBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is used as an index into balanceList, which is valid because
                // button ids equal their child index and skipped entries are removed in the same
                // pass.
                mDataBinding.setCurrency(balanceList.get(i).getCurrency());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        reqBlance();
    }

    private void reqBlance() {
        // Keeping the returned Subscription is what lets onDestroy cancel this request.
        balanceSubscription = RetrofitClient
                .getApiService()
                .balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new SimpleSubscriber<List<Balance>>() {

                            @Override
                            public void onSuccess(List<Balance> balances) {
                                super.onSuccess(balances);
                                // With no balances the dialog closes at once and balanceList stays
                                // null.
                                if (balances.size() > 0) {
                                    balanceList = balances;
                                    resetMoney();
                                    setAmount();
                                } else {
                                    OnlyToast.show(I18nPreference.getText("1753"));
                                    dismiss();
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                super.onFail(code, msg);
                                OnlyToast.show(msg);
                                dismiss();
                            }

                            @Override
                            public void onFinally() {
                                super.onFinally();
                                // Shows the content only when balanceList holds entries; otherwise
                                // it stays hidden.
                                if (balanceList == null || balanceList.size() <= 0) {
                                    mDataBinding.setIsVisibility(false);
                                } else {
                                    mDataBinding.setIsVisibility(true);
                                }
                            }
                        }
                );
    }


    private void resetMoney() {
        // Gives 1 to 99, padded to two digits: 5 becomes "0.05" and 63 becomes "0.63", so the
        // amount stays between 0.01 and 0.99.
        int randomInt = new Random().nextInt(99) + 1;
        String amountStr = randomInt > 9 ? randomInt + "" : "0" + randomInt;
        mDataBinding.setAmount("0." + amountStr);
    }

    private void setAmount() {
        // Removing ACC entries through the iterator keeps list index k matched to the k-th button
        // added.
        Iterator<Balance> iterator = balanceList.iterator();
        while (iterator.hasNext()) {
            Balance next = iterator.next();
            if ("ACC".equals(next.getCurrency())) {
                iterator.remove();
            } else {
                RadioButton radioButton = new RadioButton(getActivity());
                // The id is the child count before adding, so ids run 0, 1, 2 in step with the
                // pruned list, assuming the group starts empty.
                radioButton.setId(mDataBinding.radioGroup.getChildCount());
                radioButton.setBackground(getResources().getDrawable(R.drawable.radio_appreciate));
                radioButton.setButtonDrawable(getResources().getDrawable(R.color.transparent));
                radioButton.setText(next.getCurrency() + " " + next.getBalance());
                radioButton.setPadding(5, 0, 5, 0);
                radioButton.setTextSize(14);
                radioButton.setTextColor(getResources().getColor(R.color.white));
                mDataBinding.radioGroup.addView(radioButton);
            }
        }
        // If every entry was ACC the list is now empty, so the dialog reports that and closes.
        if (balanceList.size() > 0) {
            String currency = balanceList.get(0).getCurrency();
            mDataBinding.setCurrency(currency);
            mDataBinding.radioGroup.check(0);
        } else {
            OnlyToast.show(I18nPreference.getText("1753"));
            dismiss();
        }
    }


    @Override
    @BindClick({R.id.close_iv, R.id.enter_tv, R.id.rest_money_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.enter_tv://确定
                // balanceList stays null until the request succeeds, so an early tap only shows
                // the toast.
                if (balanceList != null) {
                    if (mGratuityCallback != null) {
                        mGratuityCallback.onGratuity(mDataBinding.getAmount(), mDataBinding.getCurrency());
                    }
                    // Closes even when no callback is set, in which case the chosen amount is
                    // dropped.
                    dismiss();
                } else {
                    OnlyToast.show(I18nPreference.getText("1753"));
                    return;
                }
                break;
            case R.id.rest_money_tv:
                resetMoney();
                break;
        }
    }

    /**
     * Must be set before confirm is tapped for the amount and currency to reach anyone.
     */
    public void setGratuityCallback(GratuityCallback gratuityCallback) {
        mGratuityCallback = gratuityCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gratuity;
    }

    /**
     * Receives the amount as the "0.xx" string held in the binding and the currency of the checked
     * button.
     */
    public interface GratuityCallback {
        void onGratuity(String amount, String currency);
    }
}
