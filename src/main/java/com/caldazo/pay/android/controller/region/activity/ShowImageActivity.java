/*
 * Shows one image full screen, loading the URL from the "ImgUrl" intent extra with Glide. onCreate
 * sets a translucent status bar, inflates the layout with padding for it, then calls initView to
 * set the title and start the load.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;

public class ShowImageActivity extends BaseActivity {

    URLImageView imgview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar becomes translucent, so the content would draw
        // beneath it; the padding below offsets the root by the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout must be set before initView, because findViewById there needs the inflated
        // view.
        final ViewDataBinding mDataBinding = DataBindingUtil.setContentView(this, R.layout.region_show_img);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int top = DensityUtils.getStatusBarHeight(this);
            mDataBinding.getRoot().setPadding(0,top,0,0);
        }
        initView();
    }

    public void initView() {
        setBackTitle(I18nPreference.getText("2448"));
        String ImgUrl = getIntent().getStringExtra("ImgUrl");
        imgview = (URLImageView) findViewById(R.id.imgview);

        // Shows the launcher icon while loading and bg_img if loading fails; DiskCacheStrategy.ALL
        // caches both the source and the resized image.
        Glide.with(mContext)
                .load(ImgUrl)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.bg_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(imgview);
    }
}
