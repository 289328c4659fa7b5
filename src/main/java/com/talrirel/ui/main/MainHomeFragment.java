/*
 * Home screen fragment. It supplies its layout and forwards onResume to the embedded main and live
 * module views so each reloads its data. In setWidgets it sizes the banner container from the
 * screen width.
 */
package com.talrirel.ui.main;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.global.pay.android.R;
import com.talrirel.ui.base.fragment.KotlinFragment;
import com.talrirel.ui.main.view.LiveModuleView;
import com.talrirel.ui.main.view.MainModuleView;

/**
 * 首页
 */

public final class MainHomeFragment extends KotlinFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainModuleView) getView().findViewById(com.caldazo.pay.android.R.id.main_module_view)).onResume();
        ((LiveModuleView) getView().findViewById(com.caldazo.pay.android.R.id.live_module_view)).onResume();
    }

    @Override
    public void setWidgets() {
        super.setWidgets();
            //设置广告图片比例大小
        //广告大小
        FrameLayout mBannerContainer = (FrameLayout) getView().findViewById(com.caldazo.pay.android.R.id.banner_container);
        ViewGroup.LayoutParams layoutParams = getView()
                .findViewById(com.caldazo.pay.android.R.id.banner_container).getLayoutParams();
        // Height is half the display width in pixels, which gives a 2:1 banner. For example, a
        // 1080-pixel-wide screen gets a 540-pixel-tall container.
        layoutParams.height = (getResources().getDisplayMetrics().widthPixels / 2);

        mBannerContainer.setLayoutParams(layoutParams);
    }
}
