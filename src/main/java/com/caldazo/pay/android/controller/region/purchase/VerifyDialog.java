/*
 * Shows a dialog where the user picks an identity document type, enters a number and a name, and
 * sends them to update the address whose id was given at construction. On the first tap of the
 * type selector, the type list is fetched from the server and kept in mTypeList, then offered as a
 * pick list. The picked entry's dictValue is kept in identityType. Submit is enabled only while
 * the number field has text and a type has been picked. A successful update shows the server
 * message, notifies the optional callback and closes the dialog.
 */
package com.caldazo.pay.android.controller.region.purchase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.rxbinding.view.RxView;
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogVerifyBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 编辑地址页面自定义的身份证dialog
 */
public class VerifyDialog extends Dialog implements ClickBinder {
    private DialogVerifyBinding mDataBinding;

    /**
     * Null until the first successful type-list request; after that it is reused, so the server is
     * asked at most once per dialog.
     */
    private List<SubConstant> mTypeList;

    private String mAddressId;

    /**
     * Server value of the picked type, sent on submit; null until a pick is made, and while null
     * the text watcher keeps submit disabled.
     */
    private String identityType;

    /**
     * Optional; when null, a successful update only shows the message and dismisses.
     */
    private VerifyCallback mCallback;

    public VerifyDialog(Context context,String addressId) {
        super(context);
        mAddressId = addressId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because its root is handed to setContentView below.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_verify, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        // Set after setContentView so the dialog spans the full width and is only as tall as its
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDataBinding.setIdentityTypeName(I18nPreference.getText("1792"));

        // Recomputed on every edit of the number field only; picking a type emits nothing here, so
        // showTypeDialog enables the button itself.
        RxTextView.textChanges(mDataBinding.cardNumberTv)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return charSequence.length() > 0 && identityType != null;
                    }
                }).subscribe(RxView.enabled(mDataBinding.submitBtn));
    }


    /**
     * 选择证件类型
     */
    private void selectType() {
        // A failed request leaves the list null, so the next tap simply asks again.
        if (mTypeList == null) {
            reqTypeList();
        } else {
            showTypeDialog();
        }
    }

    private void showTypeDialog() {
        // Labels are built in list order, so the clicked index which maps straight back to the
        // same SubConstant in mTypeList.
        String[] items = new String[mTypeList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = mTypeList.get(i).getDictName();
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SubConstant constant = mTypeList.get(which);
                        // The value goes to the server while the name is what the user sees.
                        identityType = constant.getDictValue();
                        mDataBinding.setIdentityTypeName(constant.getDictName());
                        // Trimmed here, unlike in the text watcher, so a number of only spaces
                        // does not enable submit from this path.
                        if (mDataBinding.cardNumberTv.getText().toString().trim().length() > 0) {
                            mDataBinding.submitBtn.setEnabled(true);
                        }
                    }
                }).show();
    }

    private void reqTypeList() {
        String id = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService().selectSubConstantsListByCode(id, "identityType")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(List<SubConstant> data) {
                        super.onSuccess(data);
                        mTypeList = data;
                        showTypeDialog();
                    }
                });
    }


    @Override
    @BindClick({R.id.select_card_tv, R.id.submit_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.select_card_tv:
                selectType();
                break;
            case R.id.submit_btn:
                reqUpdateAddress();
                break;

        }
    }

    /**
     * The name is sent even if empty; only the number and type gate submission, through the button
     * state.
     */
    private void reqUpdateAddress() {
        String idNumber = mDataBinding.cardNumberTv.getText().toString().trim();
        String name = mDataBinding.nameTv.getText().toString().trim();
        RetrofitClient.getApiService().updateAddress(mAddressId, name, identityType, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        // The callback runs before dismiss; on failure the dialog stays open with
                        // its input, so the user can retry.
                        if (mCallback != null) {
                            mCallback.onVerifySuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        OnlyToast.show(msg);
                    }

                });
    }


    public void setVerifyCallback(VerifyCallback callback) {
        mCallback = callback;
    }

    public interface VerifyCallback {
        void onVerifySuccess();
    }
}
