/*
 * Collects a domestic bank account's holder name, account number, bank name and bank type, then
 * forwards them to CheckPhoneActivity. The intent's "type" extra picks add or update mode. A
 * "bankInfo" MemberEntity extra puts the screen into edit mode: it prefills the fields and hides
 * the country row. Every field change runs afterTextChanged, which toggles each field's clear icon
 * and enables the next button only when all four fields are filled. next copies the current field
 * values into mMberEntity and sends it onward along with the mode.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the one TextWatcher for all four fields, so any edit re-checks the whole form rather
 * than only the field that changed.
 */
public class AddDomesticAccountActivity extends BaseActivity implements TextWatcher {

    private LinearLayout mLayoutCountry;
    private EditText mNameEt;
    private EditText mAccountEt;
    private EditText mBankEt;
    private EditText mBankTypeEt;
    /**
     * Created empty in initData and filled only in next; edit-mode values are read again from the
     * intent there rather than copied into this object.
     */
    private MemberEntity mMberEntity;
    /**
     * Built on the first selectBankCard call and reused afterwards, so its option list and title
     * are fixed from that first call.
     */
    private SelectDailog mBankTypeDialog;
    private SelectDailog mBankDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar lets the layout draw under the bar; the top padding set below
        // pushes the content down by the bar's height to make up for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_domestic_account);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1624"));
        // initData looks views up by id, so it must run after the content view is set above.
        initData();
    }

    private void initData() {
        mLayoutCountry = (LinearLayout) findViewById(R.id.layout_country);
        mNameEt = (EditText) findViewById(R.id.name_et);
        mAccountEt = (EditText) findViewById(R.id.account_et);
        mBankEt = (EditText) findViewById(R.id.bank_et);
        mBankTypeEt = (EditText) findViewById(R.id.bank_type_et);
        // Listeners are attached before the edit-mode prefill below, so those setText calls also
        // run afterTextChanged and can enable the next button at once.
        mNameEt.addTextChangedListener(this);
        mBankEt.addTextChangedListener(this);
        mBankTypeEt.addTextChangedListener(this);
        mAccountEt.addTextChangedListener(this);
        mMberEntity = new MemberEntity();
        // getBankInfo reads the extra again on each call; null means add mode, so the fields start
        // empty and the title from onCreate stays.
        if (getBankInfo() != null) {
            setMberEntity(getBankInfo());
        }
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private MemberEntity getBankInfo() {
        return (MemberEntity) getIntent().getSerializableExtra("bankInfo");
    }

    private NationInfo getNationInfo() {
        return (NationInfo)getIntent().getSerializableExtra("info") ;
    }

    /**
     * Replaces the title set in onCreate and hides the country row; bank type is filled as plain
     * text, so a prefilled form is complete without opening the picker.
     */
    private void setMberEntity(MemberEntity entity) {
        setBackTitle(I18nPreference.getText("1890"));
        mLayoutCountry.setVisibility(View.GONE);
        mNameEt.setText(entity.getRealName());
        mAccountEt.setText(entity.getBankAccount());
        mBankEt.setText(entity.getBankName());
        mBankTypeEt.setText(entity.getBankType());
    }

    /**
     * Shared click handler for the four clear icons, chosen by view id. Clearing a field fires
     * afterTextChanged, which already hides the icon and disables the next button; an id not
     * listed only hides the clicked view.
     */
    public void clearText(View view) {
        switch (view.getId()) {
            case R.id.img_name: {
                mNameEt.setText("");
                break;
            }
            case R.id.img_account: {
                mAccountEt.setText("");
                break;
            }
            case R.id.img_bank: {
                mBankEt.setText("");
                break;
            }
            case R.id.img_bank_type: {
                mBankTypeEt.setText("");
                break;
            }
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    /**
     * Reads the fields at click time, so the enabled state of the button is what keeps empty
     * values out. In update mode the type, phone and record id come from the original bankInfo,
     * and the numeric id becomes a string by concatenation. The country code is the same fixed
     * value in both modes. If the mode is neither value, or update mode has no bankInfo, only the
     * type extra is forwarded.
     */
    public void next(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if ("add".equals(getType())) {
            mMberEntity.setCustomerId(LoginPreference.getCustomerId());
            mMberEntity.setRealName(mNameEt.getText().toString());
            mMberEntity.setBankAccount(mAccountEt.getText().toString());
            mMberEntity.setBankName(mBankEt.getText().toString());
            mMberEntity.setType("1");
            mMberEntity.setBankType(mBankTypeEt.getText().toString());
            mMberEntity.setCountry("11275");
            bundle.putSerializable("addInfo", mMberEntity);
            intent.putExtras(bundle);
        } else if ("update".equals(getType())) {
            if (getBankInfo() != null) {
                mMberEntity.setCustomerId(LoginPreference.getCustomerId());
                mMberEntity.setRealName(mNameEt.getText().toString());
                mMberEntity.setBankAccount(mAccountEt.getText().toString());
                mMberEntity.setBankName(mBankEt.getText().toString());
                mMberEntity.setType(getBankInfo().getType());
                mMberEntity.setBankType(mBankTypeEt.getText().toString());
                mMberEntity.setCountry("11275");
                mMberEntity.setPhone(getBankInfo().getMobile());
                mMberEntity.setBankInfoId("" + getBankInfo().getId());
                bundle.putSerializable("updateInfo", mMberEntity);
                intent.putExtras(bundle);
            }
        }
        intent.putExtra("type", getType());
        presentController(CheckPhoneActivity.class, intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the filled fields; the button is enabled only when the count reaches 4. For
        // example, with name, account and bank filled but bank type empty, the count is 3 and the
        // button stays disabled.
        int i = 0;
        String name = mNameEt.getText().toString();
        View imgName = findViewById(R.id.img_name);
        if (TextUtils.isEmpty(name)) {
            imgName.setVisibility(View.INVISIBLE);
        } else {
            imgName.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgName.postInvalidate();
        String account = mAccountEt.getText().toString();
        View imgAccount = findViewById(R.id.img_account);
        if (TextUtils.isEmpty(account)) {
            imgAccount.setVisibility(View.INVISIBLE);
        } else {
            imgAccount.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgAccount.postInvalidate();

        String bank = mBankEt.getText().toString();
        View imgBank = findViewById(R.id.img_bank);
        if (TextUtils.isEmpty(bank)) {
            imgBank.setVisibility(View.INVISIBLE);
        } else {
            imgBank.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgBank.postInvalidate();

        // For bank type, the clear icon and the right-hand indicator swap places: an empty field
        // shows the indicator, and a filled field shows the clear icon.
        String bankType = mBankTypeEt.getText().toString();
        View imgBankType = findViewById(R.id.img_bank_type);
        View imgBankTypeRight = findViewById(R.id.img_bank_type_right);

        if (TextUtils.isEmpty(bankType)) {
            imgBankType.setVisibility(View.INVISIBLE);
            imgBankTypeRight.setVisibility(View.VISIBLE);
        } else {
            imgBankType.setVisibility(View.VISIBLE);
            imgBankTypeRight.setVisibility(View.INVISIBLE);
            i += 1;
        }
        imgBankType.postInvalidate();
        View btnNext = findViewById(R.id.btn_next);
        if (i < 4) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
        btnNext.postInvalidate();
    }

    /**
     * Offers two localized bank types. Picking one writes it into the bank type field, which
     * triggers afterTextChanged. The dialog's button callback only dismisses it.
     */
    public void selectBankCard(View view){
        if (mBankTypeDialog == null) {
            String[] bankTypes = {I18nPreference.getText("2332"), I18nPreference.getText("1693")};
            ArrayList<String> typeList = new ArrayList<String>();
            Collections.addAll(typeList, bankTypes);
            mBankTypeDialog = new SelectDailog(this, new IPickerResultHandler() {
                @Override
                public void onPickerResult(PickerView view, String result) {
                    mBankTypeEt.setText(result);
                }
            }, typeList);
            mBankTypeDialog.setOnClickListerner(new IOnClickListerner() {
                @Override
                public void onClickButton(View v, Dialog dlog, Object object) {
                    dlog.dismiss();
                }
            });
            mBankTypeDialog.setTitle(I18nPreference.getText("1720"));
        }
        mBankTypeDialog.show();
    }
}
