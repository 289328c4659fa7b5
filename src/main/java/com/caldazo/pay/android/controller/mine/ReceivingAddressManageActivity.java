/*
 * Lets the user enter a new receiving address or edit an existing one, then sends it to the
 * server. An address passed in the launching intent puts the screen in edit mode: setWidgets
 * copies its fields into the form, and the save click then calls updateAddress with the intent's
 * id instead of saveAddress. One TextWatcher is shared by the five inputs. It shows each field's
 * clear icon when that field has text, and it enables save only when the four required fields are
 * filled. The identity type is picked from a list the server supplies; its shown name lives in
 * tvIdentityType and its submitted value in the identityType field.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityReceivingAddressManageBinding;
import com.caldazo.pay.android.preference.CommonPreference;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivingAddressManageActivity extends BaseDataBindingActivity<ActivityReceivingAddressManageBinding> implements TextWatcher {
    /**
     * Value sent as the identity type. It is set from the edited address, from the picker's
     * dictValue, or emptied by clearText, and stays null in add mode until a type is picked.
     */
    private String identityType;
    /**
     * Sent as "1" or "0". Every save click rewrites it from the checkbox before either request
     * runs, so the initial value here is never sent.
     */
    private String defaultAddress = "0";
    /**
     * The address being edited; null means add mode, and the save click's null check on it chooses
     * update versus save.
     */
    private MerchantAddress merchantAddress;

    /**
     * 设置状态栏透明模式
     */
    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address_manage;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Watchers are attached before the fields are filled below, so each setText in edit mode
        // runs afterTextChanged, and the clear icons and save button then match the pre-filled
        // values.
        mDataBinding.etAddress.addTextChangedListener(this);
        mDataBinding.etZipCode.addTextChangedListener(this);
        mDataBinding.etPhone.addTextChangedListener(this);
        mDataBinding.etAddressee.addTextChangedListener(this);
        mDataBinding.etIdentificationNumber.addTextChangedListener(this);
        // Add mode starts with the default-address box ticked; edit mode overrides this below from
        // the stored flag.
        mDataBinding.checkBox.setChecked(true);

        merchantAddress = getMerchantAddress();
        if (null != merchantAddress) {
            mDataBinding.setAddOrUpdate(true);
            mDataBinding.etAddress.setText(merchantAddress.getAddress());
            mDataBinding.etZipCode.setText(merchantAddress.getZipCode());
            mDataBinding.etPhone.setText(merchantAddress.getPhone());
            mDataBinding.etAddressee.setText(merchantAddress.getReceivedPeople());
            mDataBinding.etIdentificationNumber.setText(merchantAddress.getIdentityNo());
            mDataBinding.etAddress.setText(merchantAddress.getAddress());
            mDataBinding.tvIdentityType.setText(merchantAddress.getIdentityTypeName());
            identityType = merchantAddress.getIdentityType();
            // The identity-type clear icon shows only when a type name was put on screen just
            // above.
            if (!TextUtils.isEmpty(getIdentityType())) {
                mDataBinding.imgIdentityType.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.imgIdentityType.setVisibility(View.GONE);
            }
            // Only the exact string "1" marks a default address; null or any other value unticks
            // the box.
            if ("1".equals(merchantAddress.getDefaultAddress())) {
                mDataBinding.checkBox.setChecked(true);
            } else {
                mDataBinding.checkBox.setChecked(false);
            }
        }
    }

    private void reqSaveAddress() {
        // Creates a new address from the current field text. The request runs on the IO scheduler
        // and its callbacks on the main thread, so they may touch views.
        RetrofitClient.getApiService().saveAddress(
                getEtAddress(),
                getEtZipCode(),
                getEtPhone(),
                getEtAddressee(),
                defaultAddress,
                getEtIdentificationNumber(),
                identityType
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart shows the progress indicator and onFinally hides it again.
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String msg, Object response) {
                        super.onSuccess(msg, response);
                        OnlyToast.show(msg);
                        // Anything listening on the bus for REFRESH_ADRESS is told to reload
                        // before this screen closes.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_ADRESS));
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqUpdateAddress() {
        // Same fields as reqSaveAddress plus the id taken from the intent, so the server changes
        // the existing record instead of adding one.
        RetrofitClient.getApiService().updateAddress(
                getEtAddress(),
                getEtZipCode(),
                getEtPhone(),
                getEtAddressee(),
                defaultAddress,
                getEtIdentificationNumber(),
                identityType,
                getId()
        ).subscribeOn(Schedulers.io())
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
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onSuccess(String msg, Object response) {
                        super.onSuccess(msg, response);
                        OnlyToast.show(msg);
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_ADRESS));
                        finish();
                    }
                });
    }


    /**
     * The bound views are back, the identity-type picker and save. Save copies the checkbox into
     * defaultAddress first, because both requests send that field.
     */
    @BindClick({R.id.title_bar_left_view, R.id.address_save_bt, R.id.paper_sel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.paper_sel:
                reqTagList();
                break;
            case R.id.address_save_bt:
                if (mDataBinding.checkBox.isChecked()) {
                    defaultAddress = "1";
                } else {
                    defaultAddress = "0";
                }
                // Example: opened with an address extra, so update is called; opened with no
                // extra, so save is called.
                if (null != merchantAddress) {
                    reqUpdateAddress();
                } else {
                    reqSaveAddress();
                }
                break;
        }
    }

    /**
     * 标签列表
     */
    private void reqTagList() {
        // The language id becomes a string by concatenation, and the list is requested under the
        // code "identityType". Only success is handled here; a failure gets just the base
        // subscriber's handling, and no picker opens.
        String lang = "" + CommonPreference.getLanguageId();
        RetrofitClient.getApiService()
                .selectSubConstantsListByCode(lang, "identityType")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {

                    public void onSuccess(List<SubConstant> data) {
                        super.onSuccess(data);
                        showTagType(data);
                    }
                });
    }

    /**
     * ArrayAdapter shows each item's toString as a row. Tapping row "which" puts that item's
     * dictName on screen and keeps its dictValue for the request.
     */
    private void showTagType(final List<SubConstant> data) {
        new AlertDialog.Builder(this)
                .setAdapter(new ArrayAdapter<SubConstant>(this, android.R.layout.simple_list_item_1, android.R.id.text1, data), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDataBinding.tvIdentityType.setText(data.get(which).getDictName());
                        // The name is set just above, so this check sees the newly chosen name.
                        if (!TextUtils.isEmpty(getIdentityType())) {
                            mDataBinding.imgIdentityType.setVisibility(View.VISIBLE);
                        } else {
                            mDataBinding.imgIdentityType.setVisibility(View.GONE);
                        }
                        identityType = data.get(which).getDictValue();
                    }
                }).create().show();
    }

    /**
     * Opens in add mode: no address extra is passed, so merchantAddress stays null.
     */
    public static void openRreceivingAddressActivity(Activity activity) {
        Intent intent = new Intent(activity, ReceivingAddressManageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens in edit mode. The "id" extra is read by reqUpdateAddress, and the "merchantAddress"
     * extra pre-fills the form in setWidgets.
     */
    public static void openRreceivingAddressActivity(Activity activity, MerchantAddress merchantAddress) {
        Intent intent = new Intent(activity, ReceivingAddressManageActivity.class);
        intent.putExtra("id", merchantAddress.getId());
        intent.putExtra("merchantAddress", merchantAddress);
        activity.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after an edit in any of the five fields and re-checks all of them, not just the one
     * that changed. Each non-empty required field sets its own counter to 1.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int et_address_c = 0;
        int et_zip_code_c = 0;
        int et_phone_c = 0;
        int et_addressee_c = 0;
        // An empty field hides its clear icon with INVISIBLE, which keeps the icon's layout space.
        View imgAddress = findViewById(R.id.imgAddress);

        if (TextUtils.isEmpty(getEtAddress())) {
            imgAddress.setVisibility(View.INVISIBLE);
        } else {
            imgAddress.setVisibility(View.VISIBLE);
            et_address_c++;
        }
        imgAddress.postInvalidate();

        View imgZipCode = findViewById(R.id.imgZipCode);

        if (TextUtils.isEmpty(getEtZipCode())) {
            imgZipCode.setVisibility(View.INVISIBLE);
        } else {
            imgZipCode.setVisibility(View.VISIBLE);
            et_zip_code_c++;
        }
        imgZipCode.postInvalidate();

        View imgPhone = findViewById(R.id.imgPhone);

        if (TextUtils.isEmpty(getEtPhone())) {
            imgPhone.setVisibility(View.INVISIBLE);
        } else {
            imgPhone.setVisibility(View.VISIBLE);
            et_phone_c++;
        }
        imgPhone.postInvalidate();

        View imgAddressee = findViewById(R.id.imgAddressee);

        if (TextUtils.isEmpty(getEtAddressee())) {
            imgAddressee.setVisibility(View.INVISIBLE);
        } else {
            imgAddressee.setVisibility(View.VISIBLE);
            et_addressee_c++;
        }
        imgAddressee.postInvalidate();

        View imgIdentificationNumber = findViewById(R.id.imgIdentificationNumber);

        if (TextUtils.isEmpty(getEtIdentificationNumber())) {
            imgIdentificationNumber.setVisibility(View.INVISIBLE);
        } else {
            imgIdentificationNumber.setVisibility(View.VISIBLE);
        }
        imgIdentificationNumber.postInvalidate();

        // the identification number is not required for saving
        if (4 > (et_address_c + et_zip_code_c + et_phone_c + et_addressee_c)) {
            // Example: address, zip code and phone filled but addressee empty gives 1+1+1+0 = 3,
            // which is below 4, so save stays disabled; all four filled gives 4 and enables it.
            mDataBinding.addressSaveBt.setEnabled(false);
        } else {
            mDataBinding.addressSaveBt.setEnabled(true);
        }
    }

    /**
     * Null when the screen was opened in add mode.
     */
    private String getId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * Null when no address extra was passed; setWidgets uses that to choose add mode.
     */
    private MerchantAddress getMerchantAddress() {
        return (MerchantAddress) getIntent().getSerializableExtra("merchantAddress");
    }

    /**
     * Reads the displayed type name, not the identityType value that is sent to the server.
     */
    private String getIdentityType() {
        return mDataBinding.tvIdentityType.getText().toString();
    }

    /**
     * These getters return the current field text, an empty string when a field is blank, and that
     * text is what the requests submit.
     */
    private String getEtAddress() {
        return mDataBinding.etAddress.getText().toString();
    }

    private String getEtZipCode() {
        return mDataBinding.etZipCode.getText().toString();
    }

    private String getEtPhone() {
        return mDataBinding.etPhone.getText().toString();
    }

    private String getEtAddressee() {
        return mDataBinding.etAddressee.getText().toString();
    }

    private String getEtIdentificationNumber() {
        return mDataBinding.etIdentificationNumber.getText().toString();
    }

    /**
     * 清空文本数据
     */
    public void clearText(View view) {
        // Empties the input that belongs to the tapped clear icon. For the edit texts this also
        // fires afterTextChanged, which disables save again if a required field was emptied. The
        // identity type is a plain label with no watcher, so its stored value is reset here by
        // hand.
        switch (view.getId()) {
            case R.id.imgAddress:
                mDataBinding.etAddress.setText("");
                break;
            case R.id.imgZipCode:
                mDataBinding.etZipCode.setText("");
                break;
            case R.id.imgPhone:
                mDataBinding.etPhone.setText("");
                break;
            case R.id.imgAddressee:
                mDataBinding.etAddressee.setText("");
                break;
            case R.id.imgIdentificationNumber:
                mDataBinding.etIdentificationNumber.setText("");
                break;
            case R.id.img_identity_type:
                mDataBinding.tvIdentityType.setText("");
                identityType = "";
                break;
        }
        // The tapped icon itself is hidden, since its field is now empty.
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();

    }
}
