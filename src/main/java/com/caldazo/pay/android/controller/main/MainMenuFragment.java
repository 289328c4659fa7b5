package com.caldazo.pay.android.controller.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingDialogFragment;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrdersActivity;
import com.caldazo.pay.android.controller.currency.ConvertCurrencyActivity;
import com.caldazo.pay.android.controller.currency.ExpenseAccountActivity;
import com.caldazo.pay.android.controller.currency.IncomeActivity;
import com.caldazo.pay.android.controller.currency.TransferAccountActivity;
import com.caldazo.pay.android.controller.currency.WithdrawActivity;
import com.caldazo.pay.android.controller.expensebook.ExpenseBookActivity;
import com.caldazo.pay.android.databinding.LayoutMainMenuBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.login.LoginActivity;

import java.util.List;

/**
 * Full-screen translucent menu dialog. It grows in from the bottom centre and dismisses itself
 * after shrinking back.
 */
public class MainMenuFragment extends BaseDataBindingDialogFragment<LayoutMainMenuBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置沉浸式状态栏
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Back and outside taps cannot cancel the dialog. Closing goes through endAnimation so the
        // shrink always plays.
        setCancelable(false);
        startAnimation();
    }

    /**
     * 开始动画
     */
    private void startAnimation() {

        // Scales from 0 to 1 over 200 ms. The pivot is at 0.5 of the width and 1.0 of the height,
        // so the menu grows upward from its bottom centre.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        mDataBinding.mainMenu.startAnimation(animation);
        mDataBinding.mainMenuBg.startAnimation(animation);

    }

    /**
     * 结束动画
     */
    private void endAnimation() {

        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        mDataBinding.mainMenu.startAnimation(animation);

        // dismiss() runs only when the animation ends, so the dialog stays on screen until the
        // shrink finishes.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        mDataBinding.mainMenuBg.startAnimation(animation);
    }

    /**
     * main_menu_bg has no case in the switch, so taps on it do nothing.
     */
    @BindClick({R.id.main_menu_grab_list_btn, R.id.main_menu_receipt_btn,
            R.id.main_menu_charge_off_btn, R.id.main_menu_btn, R.id.main_menu_exchange_btn,
            R.id.main_menu_quick_charge_off_btn, R.id.main_menu_calculator_btn, R.id.main_menu_layout,
            R.id.main_menu_transfer_btn, R.id.main_menu_expense_book_btn, R.id.main_menu_bg})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.main_menu_grab_list_btn:
                // This entry opens without a login check, unlike the other screens in this menu.
                GlobalOrdersActivity.openGlobalOrdersActivity(getActivity(), GlobalOrdersActivity.TYPE_GLOBAL_ORDERS);
                break;
            case R.id.main_menu_receipt_btn:
                openIncomeActivity();
                break;
            case R.id.main_menu_charge_off_btn:
                openActivityOrLogin(WithdrawActivity.class);
                break;
            case R.id.main_menu_exchange_btn:
                openActivityOrLogin(ConvertCurrencyActivity.class);
                break;
            case R.id.main_menu_quick_charge_off_btn:
                openActivityOrLogin(ExpenseAccountActivity.class);
                break;
            case R.id.main_menu_calculator_btn://打开计算器
                openCalculator();
                break;
            case R.id.main_menu_transfer_btn:
                openActivityOrLogin(TransferAccountActivity.class);
                break;
            case R.id.main_menu_expense_book_btn:
                openActivityOrLogin(ExpenseBookActivity.class);
                break;
            // The outer layout and the menu button both close the menu with the shrink animation.
            case R.id.main_menu_layout:
            case R.id.main_menu_btn:
                endAnimation();
                break;
        }
    }

    /**
     * When not logged in, only the login screen is started. The requested screen is not opened
     * afterwards by this code.
     */
    private void openActivityOrLogin(Class<?> cls) {
        if (LoginPreference.hasLogin()) {
            startActivity(new Intent(getActivity(), cls));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void openIncomeActivity() {
        // Same login gate as openActivityOrLogin, but the intent also carries the "type" extra
        // TYPE_SET_AMOUNT.
        if (LoginPreference.hasLogin()) {
            Intent intent = new Intent(getActivity(), IncomeActivity.class);
            intent.putExtra("type", IncomeActivity.TYPE_SET_AMOUNT);
            startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    public void openCalculator() {
        // String.contains is case-sensitive, so both spellings are passed.
        PackageInfo app = getAllApps(getActivity(), "Calculator", "calculator");
        if (app != null) {
            Intent intent = new Intent();
            intent.setClassName("com.android.calculator2", "com.android.calculator2.Calculator");

            intent = getActivity().getPackageManager().getLaunchIntentForPackage(app.packageName);
            if (intent != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "未找到计算器", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Shown when no installed package name contains either keyword.
            Toast.makeText(getActivity(), "未找到计算器", Toast.LENGTH_SHORT).show();
        }
    }

    //查找包名包含任一关键字的第一个已安装应用
    public PackageInfo getAllApps(Context context, String str1, String str2) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> apps = manager.getInstalledPackages(0);

        for (int i = 0; i < apps.size(); i++) {
            PackageInfo info = apps.get(i);
            // The first match in PackageManager list order is returned, so with several matches
            // the one listed first is launched.
            if (info.packageName.contains(str1) || info.packageName.contains(str2)) {
                return info;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_menu;
    }

}
