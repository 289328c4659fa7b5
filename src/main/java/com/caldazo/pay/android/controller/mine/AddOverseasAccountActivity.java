/*
 * Collects an overseas bank account's holder name, account number, bank, city, SWIFT code and
 * phone, then forwards them to CheckPhoneActivity. A "type" extra chooses add or update mode. A
 * "bankInfo" MemberEntity extra prefills the fields for editing and hides the country row. An
 * "info" NationInfo extra supplies the country shown on screen and, in add mode, the country id.
 * Each edit first removes a multi-byte or non-printable last character from the changed field,
 * then refreshes the clear icons and enables the next button only when all six fields are
 * non-empty.
 */
package com.caldazo.pay.android.controller.mine;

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
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.mine.MemberEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

public class AddOverseasAccountActivity extends BaseActivity implements TextWatcher {

    private EditText mNameEt;
    private EditText mAccountEt;
    private EditText mBankEt;
    private EditText mCityEt;
    private EditText mSwift;
    private EditText mPhoneEt;
    /**
     * Shows the NationInfo title when that extra is present; it is display only and is never read
     * back.
     */
    private TextView mCountryTv;
    /**
     * Created after the prefill in initData; setMberEntity writes only to the views, so this order
     * does not affect the prefill.
     */
    private MemberEntity mMberEntity;
    private LinearLayout mLayoutCountry;
    private SelectDailog mBankDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_overseas_account);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            binding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        setBackTitle(I18nPreference.getText("1624"));
        initData();
    }

    private void initData() {
        mLayoutCountry = (LinearLayout) findViewById(R.id.layout_country);
        mNameEt = (EditText) findViewById(R.id.name_et);
        mAccountEt = (EditText) findViewById(R.id.account_et);
        mBankEt = (EditText) findViewById(R.id.bank_et);
        mCityEt = (EditText) findViewById(R.id.city_et);
        mSwift = (EditText) findViewById(R.id.swift_et);
        mPhoneEt = (EditText) findViewById(R.id.phone_et);
        // Listeners go on before the prefill below, so each prefilled setText passes through
        // afterTextChanged, including the character filter, and can enable the button at once.
        mNameEt.addTextChangedListener(this);
        mAccountEt.addTextChangedListener(this);
        mBankEt.addTextChangedListener(this);
        mCityEt.addTextChangedListener(this);
        mSwift.addTextChangedListener(this);
        mPhoneEt.addTextChangedListener(this);
        mCountryTv = (TextView) findViewById(R.id.country_tv);
        if (getNationInfo() != null) {
            mCountryTv.setText(getNationInfo().title);
        }
        if (getBankInfo() != null) {
            setMberEntity(getBankInfo());
        }
        mMberEntity = new MemberEntity();
    }

    /**
     * Fills the six editable fields from the given record; the phone field shows the record's
     * mobile value.
     */
    private void setMberEntity(MemberEntity entity) {
        setBackTitle(I18nPreference.getText("1890"));
        mLayoutCountry.setVisibility(View.GONE);
        mNameEt.setText(entity.getRealName());
        mAccountEt.setText(entity.getBankAccount());
        mCityEt.setText(entity.getBankCity());
        mBankEt.setText(entity.getBankName());
        mSwift.setText(entity.getBankSwift());
        mPhoneEt.setText(entity.getMobile());
    }

    private NationInfo getNationInfo() {
        return (NationInfo) getIntent().getSerializableExtra("info");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private MemberEntity getBankInfo() {
        return (MemberEntity) getIntent().getSerializableExtra("bankInfo");
    }

    /**
     * Field values are read at click time. Add mode tags the record with type "2", uses the typed
     * phone, and takes the country id from NationInfo only when that extra exists. Update mode
     * keeps the type, country and phone from the original bankInfo, and passes its numeric id as a
     * string built by concatenation. An unknown mode, or update mode without bankInfo, forwards
     * only the type extra.
     */
    public void next(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if ("add".equals(getType())) {
            mMberEntity.setCustomerId(LoginPreference.getCustomerId());
            mMberEntity.setRealName(mNameEt.getText().toString());
            mMberEntity.setBankAccount(mAccountEt.getText().toString());
            mMberEntity.setBankName(mBankEt.getText().toString());
            mMberEntity.setBankSwift(mSwift.getText().toString());
            mMberEntity.setType("2");
            mMberEntity.setBankCity(mCityEt.getText().toString());
            if (getNationInfo() != null) {
                mMberEntity.setCountry(getNationInfo().nationId);
            }
            mMberEntity.setPhone(mPhoneEt.getText().toString());
            bundle.putSerializable("addInfo", mMberEntity);
            intent.putExtras(bundle);
        } else if ("update".equals(getType())) {
            if (getBankInfo() != null) {
                mMberEntity.setCustomerId(LoginPreference.getCustomerId());
                mMberEntity.setRealName(mNameEt.getText().toString());
                mMberEntity.setBankAccount(mAccountEt.getText().toString());
                mMberEntity.setBankName(mBankEt.getText().toString());
                mMberEntity.setType(getBankInfo().getType());
                mMberEntity.setBankSwift(mSwift.getText().toString());
                mMberEntity.setBankCity(mCityEt.getText().toString());
                mMberEntity.setCountry(getBankInfo().getCountry());
                mMberEntity.setPhone(getBankInfo().getMobile());
                mMberEntity.setBankInfoId("" + getBankInfo().getId());
                bundle.putSerializable("updateInfo", mMberEntity);
                intent.putExtras(bundle);
            }
        }
        intent.putExtra("type", getType());
        presentController(CheckPhoneActivity.class, intent);
    }

    /**
     * The clear icons share this handler by id; emptying a field fires afterTextChanged, which
     * hides the icon again and disables the next button.
     */
    public void clearText(View view){
        switch (view.getId()){
            case R.id.img_name:{
                mNameEt.setText("");
                break;
            }
            case R.id.img_account:{
                mAccountEt.setText("");
                break;
            }
            case R.id.img_bank:{
                mBankEt.setText("");
                break;
            }
            case R.id.img_swift:{
                mSwift.setText("");
                break;
            }
            case R.id.img_city:{
                mCityEt.setText("");
                break;
            }
            case R.id.img_phone:{
                mPhoneEt.setText("");
                break;
            }
        }
        view.setVisibility(View.INVISIBLE);
        view.postInvalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filtering runs first, so the counts below see the text after any deleted character.
        // Deleting from the editable inside afterTextChanged makes Android call this watcher again
        // for the same field, so the nested call re-checks the new last character.
        validationEditText(s);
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

        String city = mCityEt.getText().toString();
        View imgCity = findViewById(R.id.img_city);
        if (TextUtils.isEmpty(city)) {
            imgCity.setVisibility(View.INVISIBLE);
        } else {
            imgCity.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgCity.postInvalidate();

        String swift = mSwift.getText().toString();
        View imgSwift = findViewById(R.id.img_swift);
        if (TextUtils.isEmpty(swift)) {
            imgSwift.setVisibility(View.INVISIBLE);
        } else {
            imgSwift.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgSwift.postInvalidate();

        String phone = mPhoneEt.getText().toString();
        View imgPhone = findViewById(R.id.img_phone);
        if (TextUtils.isEmpty(phone)) {
            imgPhone.setVisibility(View.INVISIBLE);
        } else {
            imgPhone.setVisibility(View.VISIBLE);
            i += 1;
        }
        imgPhone.postInvalidate();
        View btnNext = findViewById(R.id.btn_next);
        // All six fields must be non-empty. With five filled the count is 5, which is below 6, so
        // the button stays disabled.
        if (i < 6) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
        btnNext.postInvalidate();
    }

    /*** 屏蔽表情和非法字符**/
    private void validationEditText(Editable editable) {
        // When the last char's default-charset byte count is not 1, that char is multi-byte and
        // is dropped.
        String s = editable.toString();
        // Android's default charset is UTF-8, so an ASCII letter gives 1 byte and stays, while a
        // letter such as é gives 2 bytes and is removed.
        if (s.length() > 0 && s.substring(s.length() - 1).getBytes().length != 1) {
            editable.delete(s.length() - 1, s.length());
        }
        // Only the final character is checked on each call. On an empty editable, including one
        // emptied by the step above, substring throws and the catch leaves the editable as it is.
        try {
            String string = editable.toString();
            char c = string.substring((string.length() - 1), string.length()).toCharArray()[0];
            //只允许可打印的ASCII字符
            if ((c < 32 || c > 126) == true) {
                editable.delete((string.length() - 1), string.length());
            }

        } catch (Exception e) {
        }
    }
}
