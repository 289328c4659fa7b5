/*
 * Account screen backed by a data-binding layout. onClickView sends each bound click to a dialog,
 * to another activity, or to finishing the host activity. refreshList checks that the user is
 * logged in, then fires two independent API requests. Each request writes one amount into its own
 * text view: the balance into rechargeTv and the withdrawable cash into withdrawalsTv. The same
 * refresh runs whenever a REFRESH_ACC_ABLECASH or REFRESH_BALANCE bus event arrives. Because the
 * two requests run in parallel, either text view may update first.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.ApplyLiveListActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.controller.live.LiveBillDialog;
import com.caldazo.pay.android.controller.live.LiveChargeRulesActivity;
import com.caldazo.pay.android.controller.live.LiveFollowActivity;
import com.caldazo.pay.android.controller.live.LiveMoneyRankingDialog;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.controller.live.WithdrawalsDialog;
import com.caldazo.pay.android.databinding.FragmentLiveMainMeBinding;
import com.caldazo.pay.android.entity.currency.BalanceAcc;
import com.caldazo.pay.android.preference.I18nPreference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveMainMeFragment extends BaseDataBindingSupportFragment<FragmentLiveMainMeBinding> implements RxEventAcceptor {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_main_me;
    }

    @BindClick({R.id.title_bar_left_view, R.id.layout_recharge, R.id.layout_withdrawals, R.id.concerned_people_tv,
            R.id.live_bill_tv, R.id.live_power_tv, R.id.live_set_charge_rules_tv, R.id.live_gold_rank_tv,
            R.id.live_history_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                // Closes the whole host activity rather than removing only this fragment.
                getActivity().finish();
                break;
            case R.id.layout_recharge:
                // Shown on the child fragment manager, so the dialog belongs to this fragment and
                // uses an empty tag.
                new MyGoldDialog().show(getChildFragmentManager(), "");
                break;
            case R.id.layout_withdrawals:
                openWithdrawalsDialog();
                break;
            case R.id.concerned_people_tv:
                // 跳转关注
                openLiveFollowActivity();
                break;
            case R.id.live_bill_tv:
                openLiveBillDialog();
                break;
            case R.id.live_set_charge_rules_tv:
                openLiveChargeRulesActivity();
                break;
            case R.id.live_power_tv:
                ApplyLiveListActivity.jump(getActivity());
                break;
            case R.id.live_gold_rank_tv:
                openLiveMoneyRankingDialog();
                break;

            case R.id.live_history_tv:
                WishmeLiveListActivity.openWishmeLiveListActivity(getActivity());
                break;
        }
    }

    private void openLiveChargeRulesActivity() {
        Intent intent = new Intent(getActivity(), LiveChargeRulesActivity.class);
        startActivity(intent);
    }

    private void openLiveMoneyRankingDialog() {
        // The cast requires the host context to be a FragmentActivity, or it throws
        // ClassCastException; the dialog then attaches to the activity's manager, not this
        // fragment's.
        FragmentActivity fa = (FragmentActivity) getContext();
        LiveMoneyRankingDialog dialog = new LiveMoneyRankingDialog();
        // The arguments Bundle is set but carries no keys.
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(fa.getSupportFragmentManager(), "");
    }

    private void openLiveFollowActivity() {
        Intent intent = new Intent(getActivity(), LiveFollowActivity.class);
        startActivity(intent);
    }

    private void openLiveBillDialog() {
        FragmentActivity fa = (FragmentActivity) getContext();
        LiveBillDialog dialog = new LiveBillDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(fa.getSupportFragmentManager(), "");
    }

    private void openWithdrawalsDialog() {
        WithdrawalsDialog lwd = new WithdrawalsDialog();
        lwd.show(getChildFragmentManager(), "");
    }

    /**
     * When checkLogin returns false, neither request runs and both text views keep their previous
     * text.
     */
    public void refreshList() {
        if (ClickChecker.checkLogin(getContext())) {
            //余额
            reqBalanceAcc();
            //可提现金额
            reqAccAbleCash();
        }
    }

    private void reqAccAbleCash() {
        RetrofitClient.getApiService().accAbleCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {

                    @Override
                    public void onSuccess(String message, String o) {
                        super.onSuccess(message, o);
                        if (o != null) {
                            // The string is parsed as a float, then truncated toward zero, so
                            // "150.75" shows as 150; a null body shows "0" instead; a non-numeric
                            // string makes parseFloat throw NumberFormatException.
                            int ableCash = (int) Float.parseFloat(o);
                            mDataBinding.withdrawalsTv.setText(I18nPreference.getText("2963") + " " + ableCash);
                        } else {
                            mDataBinding.withdrawalsTv.setText(I18nPreference.getText("2963") + " " + "0");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqBalanceAcc() {
        // Only the balance request shows the progress indicator; onFinally below dismisses it.
        showProgress();
        RetrofitClient.getApiService()
                .balanceAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BalanceAcc>() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(BalanceAcc balanceAcc) {
                        super.onSuccess(balanceAcc);
                        if (balanceAcc != null) {
                            // Integer.parseInt accepts only a whole-number string; "150.75" makes
                            // it throw NumberFormatException, while null balanceAcc displays "0".
                            int data = Integer.parseInt(balanceAcc.getBalance());
                            mDataBinding.rechargeTv.setText(I18nPreference.getText("2732") + " " + data);
                        } else {
                            mDataBinding.rechargeTv.setText(I18nPreference.getText("2732") + " " + "0");
                        }
                    }
                });
    }

    /**
     * Either event type reloads both amounts, not just the one it names.
     */
    @Override
    @RxEventAccept({RxEventType.REFRESH_ACC_ABLECASH, RxEventType.REFRESH_BALANCE})
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case REFRESH_ACC_ABLECASH:
            case REFRESH_BALANCE:
                refreshList();
                break;
        }
    }
}
