/*
 * Fills a four-column RecyclerView grid with every MainModule value. Each cell shows the module's
 * image on its background colour and a name looked up through I18nPreference by code. initViews
 * builds the adapter and loads all the values once, and onResume rebinds the cells so the names
 * are read again. A click passes the module to open, which maps it to an activity class name and
 * starts that activity by name. Modules other than MERCHANT and LIVE go to the login screen
 * instead when no login is stored.
 */
package com.talrirel.ui.main.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter;
import com.talrirel.ui.base.layout.BaseFrameLayout;
import com.talrirel.ui.main.type.MainModule;

import java.util.Arrays;

/**
 * The home grid: one cell per MainModule, its icon on its colour and its i18n name. A click opens
 * the module's screen; scanning is started for result 200, which MainActivity handles.
 */
public final class MainModuleView extends BaseFrameLayout {
    /**
     * Null until initViews runs, which is why onResume checks it before use.
     */
    private KotlinRecyclerAdapter<MainModule> mAdapter;

    public MainModuleView(Context context) {
        this(context, null);
    }

    public MainModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getOnlyAddedViewId() {
        return com.global.pay.android.R.layout.view_main_module;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewById(com.global.pay.android.R.id.main_module_recycler_view);
        // Cells fill rows of four in the order the adapter holds the modules.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new KotlinRecyclerAdapter<MainModule>() {
            @Override
            public int getItemLayoutId(int position, MainModule item) {
                return com.global.pay.android.R.layout.recycler_item_main_module;
            }

            @Override
            public void convertView(View itemView, int itemLayoutId, int position, MainModule item) {
                super.convertView(itemView, itemLayoutId, position, item);
                ImageView image = (ImageView) itemView.findViewById(com.global.pay.android.R.id.main_module_item_image_iv);
                // Image and colour are set on every bind, because a recycled cell still shows the
                // previous module.
                image.setImageResource(item.getImgResId());
                image.setBackgroundColor(item.getBgColor());
                ((TextView) itemView.findViewById(com.global.pay.android.R.id.main_module_item_name_tv))
                        .setText(I18nPreference.getText(item.getI18nCode()));
            }
        };
        mAdapter.setOnItemClickListener(new KotlinRecyclerAdapter.OnItemClickListener<MainModule>() {
            @Override
            public void onItemClick(int position, MainModule item) {
                open(item);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The declaration order of MainModule becomes the grid order.
        mAdapter.refresh(Arrays.asList(MainModule.values()));
    }

    /** Called from the home tab's onResume: the names follow the current language. */
    public void onResume() {
        if (mAdapter != null) {
            // Rebinding runs convertView again for each cell, so every name is fetched from
            // I18nPreference again.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void open(MainModule module) {
        String screen;
        // A module without a case of its own opens the application market screen.
        switch (module) {
            case LIVE:
                screen = "com.caldazo.pay.android.controller.live.LiveHomeActivity";
                break;
            case SCAN:
                screen = "com.caldazo.pay.android.controller.scan.ScanActivity";
                break;
            case DYNAMIC:
                screen = "com.caldazo.pay.android.controller.dynamic.DynamicMainActivity";
                break;
            case CHAT:
                screen = "com.caldazo.pay.android.controller.chat.ImActivity";
                break;
            case MERCHANT:
                screen = "com.talrirel.ui.shop.ShopMainActivity";
                break;
            case PAY:
                screen = "com.caldazo.pay.android.controller.currency.PaymentActivity";
                break;
            case GLOBAL_ORDER:
                screen = "com.caldazo.pay.android.controller.core.globalorders.GlobalOrdersActivity";
                break;
            default:
                screen = "com.caldazo.pay.android.controller.mine.ApplicationMarketActivity";
                break;
        }
        // Login is checked after the mapping, so a logged-out user tapping PAY gets LoginActivity
        // instead of the payment screen; MERCHANT and LIVE open without a login.
        if (module != MainModule.MERCHANT && module != MainModule.LIVE && !LoginPreference.hasLogin()) {
            screen = "com.talrirel.ui.login.LoginActivity";
        }
        // Screens are named as strings, so nothing at compile time ties them to real activities;
        // starting an unknown one throws ActivityNotFoundException.
        Intent intent = new Intent().setClassName(getContext(), screen);
        // A result can only come back to an Activity context. When a logged-out user taps SCAN,
        // the login screen is the one started for result 200.
        if (module == MainModule.SCAN && getContext() instanceof Activity) {
            ((Activity) getContext()).startActivityForResult(intent, 200);
        } else {
            getContext().startActivity(intent);
        }
    }
}
