/*
 * Hosts the UpdatePhoneFragment form under a title picked by the "setting_key" extra, which
 * defaults to the phone type when absent. As on the password settings screen, the window goes
 * translucent under the status bar and the content is padded down by its height.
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

public class UpdatePhoneActivity extends BaseActivity implements ISettingType {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drawing under a translucent status bar is why the root gets top padding equal to the
        // bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this,
                 R.layout.activity_update_phone);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            dataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        // getIntExtra falls back to SETTING_TYPE_PHONE when the key is missing, so by default the
        // screen takes the phone title.
        int settingKey = getIntent().getIntExtra("setting_key", SETTING_TYPE_PHONE);
        setBackTitle(SettingTipHelper.getTitle(settingKey));

        Bundle b = getIntent().getExtras();
        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            // All intent extras, including "setting_key", become the fragment's arguments.
            replaceFragment(Fragment.instantiate(this, UpdatePhoneFragment.class.getName(), b));
        }
    }

    public <T extends Fragment> void replaceFragment(T fragment) {
        // commitAllowingStateLoss avoids an exception if state is already saved, but the change
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
