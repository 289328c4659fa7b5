/*
 * Dialog for tipping the author of a comment. The caller hands over the comment through setData;
 * the dialog then loads the user's balances, offers one radio button per currency except ACC, and
 * proposes a random amount below one. Confirming sends the comment id, amount, comment member id
 * and selected currency. On success it marks the comment as tipped, bumps its tip count and posts
 * the changed comment on RxBus. Amount and currency live in the data binding, which both the
 * buttons and the request read. The dialog closes when no usable balance exists, when the balance
 * load fails, and in onFinally of the tip request.
 */
package com.caldazo.pay.android.controller.region;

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
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.AppreciateDialogBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.home.CommentInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppreciateFragment extends BaseDataBindingDialogFragment<AppreciateDialogBinding> implements ClickBinder {
    /**
     * Comment being tipped. It must be set through setData before the dialog is shown, because
     * setWidgets binds it and the tip request reads its id and memberId.
     */
    private CommentInfo comment;
    /**
     * Balances left after setAmount drops ACC entries, so index i matches the radio button with id
     * i. It stays null until a non-empty balance response arrives.
     */
    private List<Balance> balanceList;

    @Override
    protected int getLayoutId() {
        return R.layout.appreciate_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the dialog theme is in place before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.dialog);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.setComment(comment);
        // The checked id is used directly as a list index. This works because setAmount gives each
        // button an id equal to its position among the buttons, which is also its balance's
        // position in the filtered list.
        mDataBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                mDataBinding.setCurrency(balanceList.get(i).getCurrency());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        reqBlance();
    }

    /**
     * Returns this so the call can be chained between creating and showing the dialog.
     */
    public AppreciateFragment setData(CommentInfo comment) {
        this.comment = comment;
        return this;
    }

    private void reqBlance() {
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> data) {
                        super.onSuccess(data);
                        // An empty list means there is nothing to tip with, so the user is told
                        // and the dialog closes instead of showing no choices.
                        if (data.size() > 0) {
                            balanceList = data;
                            // The random amount is set first; setAmount then builds the currency
                            // buttons and selects the first one.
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
                        // Content is shown only while balanceList has entries. setAmount may have
                        // emptied the list by removing ACC entries, and in that case the content
                        // stays hidden.
                        if (balanceList != null && balanceList.size() > 0) {
                            mDataBinding.setIsVisibility(true);
                        } else {
                            mDataBinding.setIsVisibility(false);
                        }
                    }
                });

    }


    /**
     * Amount and currency are read from the binding, so the request sends the last picked currency
     * and either the random or the reset amount.
     */
    private void reqSaveMerchantCommentGratuity() {
        String id = comment.id;
        String amount = mDataBinding.getAmount();
        String memberId = comment.memberId;
        String currency = mDataBinding.getCurrency();

        RetrofitClient.getApiService().saveMerchantCommentGratuity(id, amount, memberId, currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);
                        // The same comment object passed to setData is changed and then posted, so
                        // anything holding that reference sees the new flag and count.
                        comment.isGratuity = 1;
                        comment.gratuityCount = comment.gratuityCount + 1;
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_COMMENT_ITEM, comment));
                        OnlyToast.show(message);
                    }


                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }


                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismiss();
                    }
                });
    }


    @Override
    @BindClick({R.id.enter_tv, R.id.rest_money_tv, R.id.close_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.enter_tv:
                // balanceList is null only until a non-empty balance response arrives, so tipping
                // is blocked before that.
                if (balanceList == null) {
                    OnlyToast.show(I18nPreference.getText("1753"));
                } else {
                    reqSaveMerchantCommentGratuity();
                }
                break;
            case R.id.rest_money_tv:
                resetMoney();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }


    /**
     * Picks a random tip in hundredths. nextInt(99)+1 gives 1 to 99, which is padded to two
     * digits, so 7 becomes 0.07 and 42 becomes 0.42. The amount therefore always lies between 0.01
     * and 0.99.
     */
    private void resetMoney() {
        Random random = new Random();
        int randum = random.nextInt(99) + 1;
        String balance = randum > 9 ? randum + "" : "0" + randum;
        String amount = "0." + balance;
        mDataBinding.setAmount(amount);
    }

    private void setAmount() {
        // An iterator is used so ACC entries can be removed from balanceList while walking it,
        // which keeps the list aligned with the buttons.
        Iterator<Balance> iterator = balanceList.iterator();
        while (iterator.hasNext()) {
            Balance balance = iterator.next();
            if (!"ACC".equals(balance.getCurrency())) {
                RadioButton radioButton = new RadioButton(getActivity());
                // With the group starting empty, the id equals this button's index. For balances
                // [ACC, USD, EUR], ACC is removed and USD and EUR get ids 0 and 1, which match
                // their new list indices.
                radioButton.setId(mDataBinding.radioGroup.getChildCount());
                radioButton.setBackground(getResources().getDrawable(R.drawable.radio_appreciate));
                // A transparent drawable replaces the radio circle, so only the radio_appreciate
                // background marks the button.
                radioButton.setButtonDrawable(getResources().getDrawable(R.color.transparent));
                radioButton.setText(balance.getCurrency() + " " + balance.getBalance());
                radioButton.setPadding(5, 0, 5, 0);
                radioButton.setTextSize(14);
                radioButton.setTextColor(getResources().getColor(R.color.white));
                mDataBinding.radioGroup.addView(radioButton);
            } else {
                iterator.remove();
            }
        }

        // If every balance was ACC the list is now empty, and that is handled the same way as
        // having no balances.
        if (balanceList.size() > 0) {
            String currency = balanceList.get(0).getCurrency();
            mDataBinding.setCurrency(currency);
            // Checking id 0 selects the first button, whose currency was bound just above.
            mDataBinding.radioGroup.check(0);
        } else {
            OnlyToast.show(I18nPreference.getText("1753"));
            dismiss();
        }
    }
}
