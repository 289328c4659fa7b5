/*
 * Dialog that tips a dynamic. instance() stores the avatar, dynamic id and list position as
 * arguments, and onCreate reads them back. initData requests the account balances. On success it
 * draws a random amount below one and adds one radio button per currency, skipping ACC; the
 * checked button sets the currency in the binding. Confirm passes the dynamic id, amount, currency
 * and position to the presenter set through setPreseter, then closes. A failed request, or a list
 * with no usable currency, shows a toast and closes the dialog.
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
import com.caldazo.pay.android.controller.dynamic.vp.IDynamicContact;
import com.caldazo.pay.android.databinding.FragmentGratuityBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @des 打赏
 */
public class GratuityFragment extends BaseDataBindingDialogFragment<FragmentGratuityBinding> implements ClickBinder {

    private String avater;
    private String dynamicId;
    private List<Balance> balanceList;
    private int dataPosition;
    /**
     * If this is still null, confirm does nothing and the dialog stays open.
     */
    public IDynamicContact.IPreseter preseter;

    /**
     * Values go into the fragment arguments, which the framework keeps across recreation, rather
     * than into fields.
     */
    public static GratuityFragment instance(String avater, String dynamicId, int dataPosition) {
        GratuityFragment gratuityFragment = new GratuityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("avater", avater);
        bundle.putString("dynamicId", dynamicId);
        bundle.putInt("dataPosition", dataPosition);
        gratuityFragment.setArguments(bundle);
        return gratuityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog);
        avater = getArguments().getString("avater");
        dynamicId = getArguments().getString("dynamicId");
        // Falls back to position 0 when the argument is missing.
        dataPosition = getArguments().getInt("dataPosition", 0);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.setUserAvater(avater);
        mDataBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id is used directly as an index into balanceList. This works because
                // setAmount gives each button its child index as its id and removes skipped
                // entries from the list in the same pass.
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
        RetrofitClient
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
                                // it stays hidden while the dialog closes.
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
        // nextInt(99) + 1 gives 1 to 99, padded to two digits: 7 becomes "0.07" and 42 becomes
        // "0.42", so the amount is always between 0.01 and 0.99.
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
                // The id is the child count before adding (0, 1, 2, ...), which equals the index
                // of this entry in the pruned list, assuming the group starts empty.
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
        // If every entry was ACC, the list is now empty, so the dialog reports that and closes.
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
                // balanceList is null until the balance request succeeds, so confirming before
                // then only shows the toast.
                if (balanceList != null) {
                    if (preseter != null) {
                        preseter.gratuityDynamics(dynamicId, mDataBinding.getAmount(), mDataBinding.getCurrency(), dataPosition);
                        dismiss();
                    }
                } else {
                    OnlyToast.show(I18nPreference.getText("1753"));
                    return;
                }
                break;
            case R.id.rest_money_tv:
                // Lets the user draw a new random amount without closing the dialog.
                resetMoney();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gratuity;
    }

    public GratuityFragment setPreseter(IDynamicContact.IPreseter preseter) {
        this.preseter = preseter;
        return this;
    }
}
