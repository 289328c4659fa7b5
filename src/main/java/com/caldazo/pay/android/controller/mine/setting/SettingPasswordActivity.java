/*
 * Hosts either the login-password form or the pay-password form, chosen by the "setting_key" int
 * in the launching intent's extras, under a title from SettingTipHelper for the same key. The
 * window is made translucent under the status bar, and the content is padded down by the status
 * bar's height.
 */
package com.caldazo.pay.android.controller.mine.setting;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.utils.DensityUtils;

public class SettingPasswordActivity extends BaseActivity implements ISettingType {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a translucent status bar the layout draws beneath it, which is why the root gets
        // top padding below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this,
                 R.layout.activity_login_password);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        // 1: login password, 2: pay password
        int settingKey = SETTING_TYPE_LOGIN_PW;
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getInt gives 0 when the key is absent, so extras without "setting_key"
            // replace the default with 0.
            settingKey = b.getInt("setting_key");
        }
        setBackTitle(SettingTipHelper.getTitle(settingKey));

        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            if (settingKey == SETTING_TYPE_LOGIN_PW) {
                // The intent's extras are handed on as the fragment's arguments.
                replaceFragment(Fragment.instantiate(this,
                        SettingLoginPasswordFragment.class.getName(), b));
            } else if (settingKey == SETTING_TYPE_PAY_PW) {
                replaceFragment(Fragment.instantiate(this,
                        SettingPayPasswordFragment.class.getName(), b));
            }
        }
    }

    public <T extends Fragment> void replaceFragment(T fragment) {
        // commitAllowingStateLoss doesn't throw if state was already saved, but such a change can
        // be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

}
