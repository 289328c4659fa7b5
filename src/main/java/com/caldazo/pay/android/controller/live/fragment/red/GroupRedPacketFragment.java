/*
 * Drives a form for sending a group red packet paid in gold, where the user enters a packet count,
 * a gold total and an optional remark. Every edit to the count or gold field re-validates both,
 * and the send button is enabled only when the count is 1 to 100 and the gold total is 10 to 2000.
 * The balance is fetched on display and on each REFRESH_BALANCE event and kept in goldNumber,
 * which the send button checks before asking for a pay password. A successful send posts the
 * packet as a live message and closes the parent LiveSendRedPacketDialog, while a zero balance or
 * failure code -2 leads to a prompt offering the gold dialog.
 */
package com.caldazo.pay.android.controller.live.fragment.red;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.live.LiveSendRedPacketDialog;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.databinding.FragmentGroupRedpacketBinding;
import com.caldazo.pay.android.entity.currency.BalanceAcc;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.ToolUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the text watcher for both input fields, as the click handler for the bound views,
 * and as the receiver of REFRESH_BALANCE events.
 */
public class GroupRedPacketFragment extends BaseDataBindingPayDialogFragment<FragmentGroupRedpacketBinding> implements TextWatcher, ClickBinder, RxEventAcceptor {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_redpacket;
    }

    /**
     * Balance from the last successful reqBalanceAcc; it stays 0 until one succeeds, which makes
     * the send button offer the gold dialog.
     */
    private int goldNumber;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        reqBalanceAcc();
    }

    @Override
    protected void initData() {
        super.initData();

        // Both fields share one watcher, so editing either re-checks the pair.
        mDataBinding.goldNumberEt.addTextChangedListener(this);
        mDataBinding.numberEt.addTextChangedListener(this);
    }

    /**
     * INVISIBLE keeps the message's layout space, unlike promptTv, which goes GONE.
     */
    private void showToastMsgPop(boolean isShow) {
        if (isShow) {
            mDataBinding.msgTv.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.msgTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the valid fields; the button needs both, so number must reach 2.
        int number = 0;

        String numberStr = getNumberEt();
        if (!TextUtils.isEmpty(numberStr)) {
            Integer i = Integer.parseInt(numberStr);

            // Example: count "5" and gold "50" score 2 and enable the button; count "150" shows
            // promptTv and scores nothing.
            if (i >= 1 && i <= 100) {
                mDataBinding.promptTv.setVisibility(View.GONE);
                number++;
            } else if (i == 0) {
                mDataBinding.promptTv.setVisibility(View.GONE);
                OnlyToast.show(I18nPreference.getText("2741"));
                mDataBinding.intoRedpacketBt.setEnabled(false);
                return;
            } else {
                mDataBinding.promptTv.setVisibility(View.VISIBLE);
            }

        }
        String goldNumberStr = getGoldNumberEt();
        if (!TextUtils.isEmpty(goldNumberStr)) {
            Integer j = Integer.parseInt(goldNumberStr);
            // Gold "5" or "3000" shows msgTv and leaves number short; an empty gold field hides
            // msgTv but still does not count as valid.
            if (j >= 10 && j <= 2000) {
                number++;
                showToastMsgPop(false);
            } else {
                showToastMsgPop(true);
            }
        } else {
            showToastMsgPop(false);
        }

        if (number < 2) {
            mDataBinding.intoRedpacketBt.setEnabled(false);
        } else {
            mDataBinding.intoRedpacketBt.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE: {
                //刷新余额
                reqBalanceAcc();
                break;
            }
        }
    }


    /**
     * 查询余额
     */
    private void reqBalanceAcc() {
        showProgress();

        RetrofitClient.getApiService().balanceAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BalanceAcc>() {

                    @Override
                    public void onSuccess(BalanceAcc balanceAcc) {
                        super.onSuccess(balanceAcc);

                        if (balanceAcc != null) {
                            // The balance arrives as a string and is parsed to an int here; a null
                            // response shows 0 on screen but leaves goldNumber as it was.
                            goldNumber = Integer.parseInt(balanceAcc.getBalance());

                            mDataBinding.currentGoldTv.setText(I18nPreference.getText("2736") + balanceAcc.getBalance());
                        } else {
                            mDataBinding.currentGoldTv.setText(I18nPreference.getText("2736") + "0");
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * 发送红包
     */
    private void reqSaveRedPacket(String payPassword) {
        showProgress();

        // Raw count text, read untrimmed, unlike the trimmed value checked in afterTextChanged.
        String num = mDataBinding.numberEt.getText().toString();
        // Fixed literals are sent with every request, and the gold total goes into both totalAmt
        // and reserveDzps.
        String balanceAmt = "2";
        String bizcode = "ACC";
        String amt = "0";
        String totalAmt = getGoldNumberEt();
        String remark = getRemarkEt();
        String accSrc = "ACC";
        String reserveDzps = getGoldNumberEt();
        String goToPoster = null;
        String mobileIMEI = ToolUtils.GetIP(getActivity());
        String sendStyle = "";

        RetrofitClient.getApiService().saveRedPacket(num, balanceAmt, bizcode, amt, totalAmt, remark, payPassword, accSrc, reserveDzps, goToPoster, mobileIMEI, sendStyle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SaveRedPacket>() {
                    @Override
                    public void onSuccess(String message, SaveRedPacket data) {
                        super.onSuccess(message, data);
                        LiveMessageUtils.sendRedPacketMessage(data.getRedPacket());
                        // The packet is posted to the live session before closing, and the cast
                        // below requires this fragment to sit inside a LiveSendRedPacketDialog.
                        OnlyToast.show(message);
                        ((LiveSendRedPacketDialog)getParentFragment()).dismiss();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Code -2 is handled like a zero balance, offering the gold dialog instead
                        // of a toast.
                        if (code == -2) {
                            showPayDialog();
                        } else {
                            OnlyToast.show(message);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }



    private void showPayPwd() {
        // Sending starts only once a complete pay password is entered, which is passed to
        // reqSaveRedPacket unchanged.
        new PayPasswordDialog(getActivity()).inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {
            @Override
            public void onInputComplete(String payPwd) {
                reqSaveRedPacket(payPwd);
            }
        }).show();
    }


    private String getGoldNumberEt() {
        return mDataBinding.goldNumberEt.getText().toString().trim();
    }

    private String getNumberEt() {
        return mDataBinding.numberEt.getText().toString().trim();
    }

    private String getRemarkEt() {
        // An empty or blank remark is replaced by the i18n text "1898".
        if (TextUtils.isEmpty(mDataBinding.remarkEt.getText().toString().trim())) {
            return I18nPreference.getText("1898");
        } else {
            return mDataBinding.remarkEt.getText().toString().trim();
        }
    }


    @Override
    @BindClick({R.id.recharge_protocol_tv, R.id.into_redpacket_bt})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.recharge_protocol_tv: {
                showMyGoldDialog();
                break;
            }
            case R.id.into_redpacket_bt: {
                // Uses the cached balance: 0 or less opens showPayDialog; otherwise a pay password
                // must be stored locally before the password dialog appears.
                if (goldNumber > 0) {
                    if (TextUtils.isEmpty(LoginPreference.getPayPassWord())) {
                        showPayPSWDSettingDialog();
                    } else {
                        showPayPwd();
                    }
                } else {
                    showPayDialog();
                }
                break;
            }
        }
    }

    private void showMyGoldDialog() {
        new MyGoldDialog().show(getChildFragmentManager(), "");
    }

    /**
     * Confirm leads on to MyGoldDialog, the same dialog the recharge_protocol_tv link opens.
     */
    private void showPayDialog() {
        new ConfirmCancelDialog(getActivity()).
                msgI18nCode("1753").confirmI18nCode("2191")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        showMyGoldDialog();
                    }
                }).show();
    }

    /**
     * 设置支付密码提示弹窗
     */
    private void showPayPSWDSettingDialog() {
        // Confirm opens SetPayPasswordActivity; nothing is sent from here, so the user must press
        // the send button again afterwards.
        new EasyDialog(getContext()).setTitle("您尚未设置支付密码").setConfirm("设置", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                startActivity(new Intent(getActivity(), SetPayPasswordActivity.class));
                return null;
            }
        }).show();
    }

}
