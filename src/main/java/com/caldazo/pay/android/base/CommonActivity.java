/*
 * Generic host activity that shows one fragment, chosen by the ActivityType passed in its launch
 * intent. newInstance sets the target class and the "type" extra. initDataBundle reads that type
 * plus transfer_code, and initContentView then builds the matching fragment and attaches it to
 * R.id.content with the intent extras as arguments. On KitKat and later the status bar is made
 * translucent and the root view is padded by its height.
 */
package com.caldazo.pay.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.home.fragment.FriendFragment;
import com.caldazo.pay.android.utils.DensityUtils;

public class CommonActivity extends BaseActivity {
    protected final String TAG = getClass().getSimpleName();
    private ActivityType type = ActivityType.mt_none;
    private BaseFragment mCurrentFragment = null;
    private String transfer_code;

    public enum ActivityType {
        mt_none,
        //好友
        mt_friend
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager
                    .LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);// 打开开关
        }
        super.onCreate(savedInstanceState);
        // With a translucent status bar the content draws beneath it, so the root view is padded
        // down by the bar height. R.id.root_view must exist in the layout set up during
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = DensityUtils.getStatusBarHeight(this);
            View view = findViewById(R.id.root_view);
            view.setPadding(0, statusHeight, 0, 0);
        }
    }

    /**
     * A null intent is replaced by a new one. Example: requesetCode 0 calls startActivity, while 5
     * with an Activity context calls startActivityForResult. The else branch also casts to
     * Activity, so a non-Activity context throws ClassCastException.
     */
    public static void newInstance(Context context, Intent intent, ActivityType type, int requesetCode) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, CommonActivity.class);
        intent.putExtra("type", type);
        if (requesetCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requesetCode);
        } else {
            ((Activity) context).startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initDataBundle(Bundle mBundle) {
        if (mBundle != null) {
            // If the bundle lacks "type", type becomes null and the switch in initFragment throws
            // NullPointerException. transfer_code is read from the launch intent, not from the
            // bundle.
            type = (ActivityType) mBundle.getSerializable("type");
            transfer_code = getIntent().getStringExtra("transfer_code");
        }
    }

    /**
     * Relies on initDataBundle having set type. With mt_none, any existing fragment is detached
     * and then attached again within the same transaction.
     */
    protected void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (mCurrentFragment != null) {
            transaction.detach(mCurrentFragment);
        }
        switch (type) {
            case mt_friend:
                mCurrentFragment = new FriendFragment();
                break;
            default:
                break;
        }


        if (mCurrentFragment != null) {
            Bundle mBundle = getIntent().getExtras();
            // Arguments are set only when the intent has extras; newInstance always adds "type",
            // so launches through it have some.
            if (mBundle != null) {
                // Copied only when the value equals the literal "transfer_code".
                if ("transfer_code".equals(transfer_code)) {
                    mBundle.putString("transfer_code", transfer_code);
                }
                mCurrentFragment.setArguments(mBundle);
            }

            String name = mCurrentFragment.getClass().getSimpleName();
            // The fragment is added under its class simple name only if that tag is not yet
            // registered, which avoids a duplicate. attach then runs in either case.
            if (getSupportFragmentManager().findFragmentByTag(name) == null) {
                transaction.add(R.id.content, mCurrentFragment, name);
            }
            transaction.attach(mCurrentFragment);
            // Allows the commit after the activity's state is saved, at the risk of this change
            // being lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initContentView() {
        initFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.act_base;
    }

}
