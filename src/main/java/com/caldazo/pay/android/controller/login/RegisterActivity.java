/*
 * Hosts the mobile and email registration forms as two fragments in one container and switches
 * between them from two tab buttons. Each switch shows one fragment, hides the other and sets the
 * selected state of the two tabs. It also writes the tab index into the data binding. Activity
 * results are passed on to whichever fragment is current.
 */
package com.caldazo.pay.android.controller.login;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.databinding.ActivityRegisterBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

public class RegisterActivity extends BaseActivity {

    /**
     * Last fragment shown by showFragment; used to hide it on the next switch and to route
     * onActivityResult.
     */
    private Fragment currentFragment;
    private FragmentManager fm;

    private RegisterMobileFragment mobileFragment;
    private RegisterEmailFragment emailFragment;

    private ActivityRegisterBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The same translucent status bar and padding setup as the login screens.
        mDataBinding = (ActivityRegisterBinding) DataBindingUtil.setContentView(this, R.layout.activity_register);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
        initView();
    }

    public void clearText(View view) {

    }

    /**
     * 切换邮箱和手机
     */
    public void switchRegister(View view) {
        // Index 0 is the mobile tab and 1 is the email tab.
        switch (view.getId()) {
            case R.id.btn_mobile:
                showFragment(mobileFragment);
                hideFragment(emailFragment);
                showTab(true);
                mDataBinding.setIndex(0);
                break;
            case R.id.btn_email:
                showFragment(emailFragment);
                hideFragment(mobileFragment);
                showTab(false);
                mDataBinding.setIndex(1);
                break;
        }
    }

    /***
     * 显示页卡
     */
    private void showTab(boolean isMoblie) {
        // Exactly one tab ends up selected, so selector drawables mark the active tab.
        if (isMoblie) {
            View update = findViewById(R.id.btn_mobile);
            update.setSelected(true);
            update.postInvalidate();
            update = findViewById(R.id.btn_email);
            update.setSelected(false);
            update.postInvalidate();
        } else {
            View update = findViewById(R.id.btn_mobile);
            update.setSelected(false);
            update.postInvalidate();
            update = findViewById(R.id.btn_email);
            update.setSelected(true);
            update.postInvalidate();
        }
    }

    private void initView() {
        setBackTitle(I18nPreference.getText("1826"));
        fm = getSupportFragmentManager();
        // The lookup uses the simple class name, the same tag showFragment adds with, so fragments
        // kept after recreation are reused instead of added twice.
        mobileFragment = (RegisterMobileFragment) fm.findFragmentByTag(RegisterMobileFragment.class.getSimpleName());
        if (mobileFragment == null) {
            mobileFragment = new RegisterMobileFragment();
        }
        emailFragment = (RegisterEmailFragment) fm.findFragmentByTag(RegisterEmailFragment.class.getSimpleName());
        if (emailFragment == null) {
            emailFragment = new RegisterEmailFragment();
        }
        // The screen opens on the mobile form.
        showFragment(mobileFragment);
        hideFragment(emailFragment);
        showTab(true);
    }

    public void showFragment(Fragment fragment) {
        // Showing the fragment that is already current does nothing; otherwise the fragment is
        // added on first use, the previous one is hidden, and currentFragment is updated.
        if (this.currentFragment == null || !this.currentFragment.equals(fragment)) {
            FragmentTransaction ft = fm.beginTransaction();
            if (!fragment.isAdded()) {
                ft.add(R.id.layout_content, fragment, fragment.getClass().getSimpleName());
            }
            if (this.currentFragment != null) {
                ft.hide(this.currentFragment);
            }
            ft.setCustomAnimations(R.anim.activity_alpha_01,
                    R.anim.outside_translate_back, R.anim.inside_translate, R.anim.outside_translate);
            ft.show(fragment);
            ft.commit();
            this.currentFragment = fragment;
        }
    }


    private void hideFragment(Fragment fragment) {
        // Only a fragment that is added and still visible is hidden, in its own transaction.
        if (fragment != null && fragment.isAdded()
                && !fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }

    public void register(View view){
    }

    public void sendVerifyCode(View view){
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the current fragment, which is where the nation picker result
        // (request 200) is handled for the email form.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
