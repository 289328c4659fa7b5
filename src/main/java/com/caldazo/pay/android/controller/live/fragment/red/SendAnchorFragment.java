/*
 * Lets a live-room viewer send a gold red packet to the anchor described by the "liveEntity"
 * argument. The fragment loads the viewer's gold balance on setup, and again whenever a
 * REFRESH_BALANCE event arrives. It enables the send button only for amounts from 10 to 2000. A
 * click then asks for a payment password, or first asks the user to set one. The entered password
 * submits the packet. Success posts a chat message and dismisses the parent dialog. A -2 failure,
 * like a zero balance, offers a recharge dialog.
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
import com.caldazo.pay.android.api.resp.live.LiveEntity;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;
import com.caldazo.pay.android.controller.live.LiveSendRedPacketDialog;
import com.caldazo.pay.android.controller.live.MyGoldDialog;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.databinding.FragmentSendAnchorBinding;
import com.caldazo.pay.android.entity.currency.BalanceAcc;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.ToolUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendAnchorFragment extends BaseDataBindingPayDialogFragment<FragmentSendAnchorBinding> implements TextWatcher, ClickBinder, RxEventAcceptor {

    /**
     * Cached balance, set only by a successful balance response. It stays 0 until one arrives and
     * keeps its last value when the response data is null. onClickView reads it to choose between
     * paying and recharging.
     */
    private int goldNumber;//金币余额

    @Override
    protected void initData() {
        super.initData();
        // afterTextChanged then runs after each edit, so the send button's enabled state always
        // tracks the amount field.
        mDataBinding.goldNumberEt.addTextChangedListener(this);
        mDataBinding.setImageAvatar(getLiveEntityMsg().getAvatar());
        mDataBinding.textName.setText(getLiveEntityMsg().getNickname());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_anchor;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The balance is fetched once widgets exist, because the success handler writes into
        // currentGoldTv.
        reqBalanceAcc();
    }

    /**
     * The dialog hands back the completed password, and that is the only route into
     * reqSaveRedPacket.
     */
    private void showPayPwd() {
        new PayPasswordDialog(getActivity()).
                inputCompleteListener(new PayPasswordDialog.InputCompleteListener() {

                    @Override
                    public void onInputComplete(String paypwd) {
                        // 提交交易密码
                        reqSaveRedPacket(paypwd);
                    }

                }).show();
    }

    private String getGoldNumberEt() {
        return mDataBinding.goldNumberEt.getText().toString().trim();
    }

    /**
     * A blank or whitespace-only remark is replaced by the localized default text, so the request
     * never carries an empty remark.
     */
    private String getRemarkEt() {
        if (TextUtils.isEmpty(mDataBinding.remarkEt.getText().toString().trim())) {
            return I18nPreference.getText("1898");
        } else {
            return mDataBinding.remarkEt.getText().toString().trim();
        }
    }

    private String getLiverId() {
        return ((LiveEntity) getArguments().getSerializable("liveEntity")).getCustomerId();
    }

    /**
     * The trimmed amount text is sent twice, together with the remark, the password, the anchor's
     * customer id and the device IP. The request runs on the io scheduler and its callbacks run on
     * the main thread, so they may touch views.
     */
    private void reqSaveRedPacket(String paypwd) {
        showProgress();
        RetrofitClient
                .getApiService()
                .saveRedPacket("1", "4", "ACC", "0", getGoldNumberEt(), getRemarkEt(), paypwd, "ACC", getGoldNumberEt(), getLiverId(), ToolUtils.GetIP(getActivity()), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SaveRedPacket>() {
                    @Override
                    public void onSuccess(String msg, SaveRedPacket data) {
                        super.onSuccess(msg, data);
                        // On success the packet is announced in the live room and the server
                        // message is toasted. The parent, which must be a LiveSendRedPacketDialog
                        // or the cast throws, is closed. REFRESH_BALANCE is broadcast, and this
                        // fragment also receives it in onAcceptRxEvent and reloads its own
                        // balance.
                        LiveMessageUtils.sendRedPacketMessage(data.getRedPacket());
                        OnlyToast.show(msg);
                        ((LiveSendRedPacketDialog) getParentFragment()).dismiss();
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_BALANCE));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // Code -2 leads to the same recharge prompt as a zero balance in
                        // onClickView. Every other code just shows the server message.
                        if (code == -2) {
                            showPayDialog();
                        } else {
                            OnlyToast.show(msg);
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Runs after success or failure, so the progress shown before the request
                        // is always hidden.
                        dismissProgress();
                    }

                });


    }


    /**
     * Lets any sender of REFRESH_BALANCE, including this fragment's own success handler, trigger a
     * fresh balance request.
     */
    @Override
    @RxEventAccept(RxEventType.REFRESH_BALANCE)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_BALANCE:
                reqBalanceAcc();
                break;
        }
    }

    private void reqBalanceAcc() {
        showProgress();
        RetrofitClient
                .getApiService()
                .balanceAcc()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<BalanceAcc>() {
                    @Override
                    public void onSuccess(BalanceAcc data) {
                        super.onSuccess(data);
                        if (data != null) {
                            // The balance string must be an integer for parseInt. The label text
                            // is prefixed to the raw string, so for "350" the view shows the label
                            // followed by 350.
                            goldNumber = Integer.parseInt(data.getBalance());
                            mDataBinding.currentGoldTv.setText(I18nPreference.getText("2736") + data.getBalance());
                        } else {
                            // Only the label is reset here, and goldNumber keeps whatever value it
                            // held before.
                            mDataBinding.currentGoldTv.setText(I18nPreference.getText("2736") + "0");
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void showToastMsgPop(boolean isShow) {
        if (isShow) {
            mDataBinding.msgTv.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.msgTv.setVisibility(View.INVISIBLE);
        }
    }

    private LiveEntity getLiveEntityMsg() {
        return (LiveEntity) getArguments().getSerializable("liveEntity");
    }

    /**
     * Worked cases: "5" or "3000" shows the range hint and disables the button. "100" hides the
     * hint and enables it. Empty text hides the hint but still disables the button.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String money = getGoldNumberEt();
        int number = 0;
        if (!TextUtils.isEmpty(money)) {
            Integer integer = Integer.parseInt(money);
            if (integer >= 10 && integer <= 2000) {
                showToastMsgPop(false);
                number++;
            } else {
                showToastMsgPop(true);
            }
        } else {
            showToastMsgPop(false);
        }

        // number can only reach 1 when the amount lies within 10 to 2000 inclusive, so the button
        // is enabled exactly in that case.
        if (number < 1) {
            mDataBinding.intoRedpacketBt.setEnabled(false);
        } else {
            mDataBinding.intoRedpacketBt.setEnabled(true);
        }
    }

    /**
     * The title tells the user no payment password is set. Confirming opens
     * SetPayPasswordActivity. Returning null satisfies the Function0<Unit> signature.
     */
    private void showPayPSWDSettingDialog() {
        new EasyDialog(getContext())
                .setTitle("您尚未设置支付密码")
                .setConfirm("设置", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        startActivity(new Intent(getActivity(), SetPayPasswordActivity.class));
                        return null;
                    }
                }).show();
    }
    /**
     * For the send button, a positive balance leads to a password step, where a stored payment
     * password brings up the entry dialog and a missing one brings up the setup prompt. A zero
     * balance leads to the recharge prompt instead. Only positivity is tested here, not whether
     * the balance covers the amount.
     */
    @BindClick(value = {R.id.into_redpacket_bt, R.id.recharge_protocol_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.into_redpacket_bt:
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
            case R.id.recharge_protocol_tv:
                showMyGoldDialog();
                break;
        }
    }

    private void showMyGoldDialog() {
        new MyGoldDialog().show(getChildFragmentManager(), "");
    }

    /**
     * Shared by the zero-balance click path and the -2 failure. Confirming opens MyGoldDialog, the
     * same dialog the recharge link opens.
     */
    private void showPayDialog() {
        new ConfirmCancelDialog(getActivity())
                .msgI18nCode("1753")
                .confirmI18nCode("2191")
                .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmCancelDialog dialog) {
                        showMyGoldDialog();
                    }
                }).show();
    }
}
