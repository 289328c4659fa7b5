/*
 * Settings menu that sends each tapped row to its screen. Password, phone and email rows go
 * through openActivity, which passes a setting_key int naming the mode. The login and pay password
 * rows share SettingPasswordActivity, and the phone and email rows share UpdatePhoneActivity; only
 * that key tells them apart. The forgot-pay-password row instead passes whether the stored user
 * name looks like an email, and the receiving-address row calls ReceivingAddressActivity's static
 * opener.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.controller.mine.setting.ForgetPayPwdActivity;
import com.caldazo.pay.android.controller.mine.setting.ISettingType;
import com.caldazo.pay.android.controller.mine.setting.SetPayPasswordActivity;
import com.caldazo.pay.android.controller.mine.setting.SettingPasswordActivity;
import com.caldazo.pay.android.controller.mine.setting.UpdatePhoneActivity;
import com.caldazo.pay.android.databinding.ActivitySettingBinding;
import com.caldazo.pay.android.preference.LoginPreference;

public class SettingActivity extends BaseDataBindingActivity<ActivitySettingBinding> implements ISettingType {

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
        return R.layout.activity_setting;
    }

    @BindClick({R.id.title_bar_left_view, R.id.tvLoginPassword, R.id.tvPayPassword
            , R.id.tvPhoneBinding, R.id.tvEmailBinding, R.id.tvChangePayPassword, R.id.tvForgetPayPassword, R.id.tvRreceivingAddress})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.tvLoginPassword:
                openActivity(SettingPasswordActivity.class, SETTING_TYPE_LOGIN_PW);
                break;
            case R.id.tvPayPassword:
                // Pay-password setup gets 0 as its key rather than one of the ISettingType
                // constants.
                openActivity(SetPayPasswordActivity.class, 0);
                break;
            case R.id.tvPhoneBinding:
                openActivity(UpdatePhoneActivity.class, SETTING_TYPE_PHONE);
                break;
            case R.id.tvEmailBinding:
                openActivity(UpdatePhoneActivity.class, SETTING_TYPE_EMAIL);
                break;
            case R.id.tvChangePayPassword:
                openActivity(SettingPasswordActivity.class, SETTING_TYPE_PAY_PW);
                break;
            case R.id.tvForgetPayPassword:
                // Any user name containing "@" counts as an email: a name with "@" gives true, and
                // a plain phone number gives false.
                boolean isEmail = LoginPreference.getUserName().contains("@");  //是否是邮箱
                Intent intent = new Intent(SettingActivity.this, ForgetPayPwdActivity.class);
                intent.putExtra("isEmail", isEmail);
                startActivity(intent);
                break;
            case R.id.tvRreceivingAddress:
                ReceivingAddressActivity.openRreceivingAddressActivity(this);
                break;
        }
    }

    /**
     * The type goes under "setting_key" for the opened screen to read.
     */
    private void openActivity(Class<?> clz, int type) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("setting_key", type);
        startActivity(intent);
    }

}
