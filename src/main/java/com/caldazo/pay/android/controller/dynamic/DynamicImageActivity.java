/*
 * Shows a set of images full screen in a swipeable pager, starting at a chosen page; the two jump
 * methods start it with a URL list and a start index in the intent. initData builds one zoomable
 * view per URL and loads each with Glide, then installs MyPagerAdapter and moves to the start
 * index. A touch-down on the pager finishes the activity. Long-pressing a page opens a two-item
 * dialog: the first saves that image to the gallery, the second decodes a QR code from it and
 * passes the text to QrCodeHandler. The views and data lists are parallel, so view i shows URL i.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sollazo.qrcode.QRCodeExt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityDynamicImageBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.ImageUtils;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @描述：显示大图，支持缩放、多张滑动、长按保存图片
 */

public class DynamicImageActivity extends BaseFucnActivity<ActivityDynamicImageBinding> {

    private ViewPager pager;
    /**
     * Holds only the most recently created view, because initData reassigns it on each loop pass;
     * the pager reads its pages from views.
     */
    private EasePhotoView image;
    /**
     * Page views in pager order; the adapter hands these out by position and never creates new
     * ones.
     */
    private List<EasePhotoView> views = new ArrayList<>();
    private List<String> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_image;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        pager = mDataBinding.showbigimgViewpager;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lists are cleared together so they stay parallel if initData runs again.
        data.clear();
        views.clear();
        // The intent must carry a "data" list; both jump overloads put one.
        data.addAll(getIntent().getStringArrayListExtra("data"));
        // With no "index" extra, the pager opens on the first image.
        int index = getIntent().getIntExtra("index", 0);
        for (int i = 0; i < data.size(); i++) {
            String url = data.get(i);
            image = new EasePhotoView(this);
            views.add(image);
            // thumbnail(0.1f) shows a tenth-size load first, and SOURCE caches the original
            // download, so a later save or QR decode of the same URL can reuse it.
            Glide.with(image.getContext()).load(url)
                    .placeholder(R.drawable.ease_default_image).thumbnail(0.1f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(image);
        }
        pager.setAdapter(new MyPagerAdapter());
        // Runs after setAdapter, since the pager can only select a page it has.
        pager.setCurrentItem(index);
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    finish();
                }
                // Returning false leaves the event unconsumed, so the pager still gets it after
                // finish is requested.
                return false;
            }
        });
    }

    /**
     * Loads the URL again as a Bitmap, writes it to the gallery, then shows text "1029" on the UI
     * thread via runOnUiThread.
     */
    private void saveImg(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ImageUtils.saveImageToGallery(DynamicImageActivity.this, resource);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OnlyToast.show(I18nPreference.getText("1029"));
                    }
                });
            }
        });
    }


    public static void jump(Context mContext, ArrayList<String> data, int index) {
        Intent intent = new Intent(mContext, DynamicImageActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
    }

    /**
     * Wraps the single URL in a one-element list with index 0, so initData takes the same path as
     * for many images.
     */
    public static void jump(Context mContext, String url) {
        Intent intent = new Intent(mContext, DynamicImageActivity.class);
        ArrayList<String> data = new ArrayList<>();
        data.add(url);
        intent.putExtra("data", data);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    /**
     * 长按弹出的操作：保存图片、识别二维码
     */
    private String[] items = new String[]{I18nPreference.getText("1028"), I18nPreference.getText("3236")};

    /**
     * Serves the prebuilt views list instead of inflating pages; page count equals the number of
     * URLs.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Because getCount equals views.size(), the modulo maps each position to itself: with
            // 3 images, position 2 gives view 2.
            if (views != null && views.size() > 0)
                container.addView(views.get(position % views.size()), 0);

            // position is captured final so the dialog later reads the URL of the page that was
            // long-pressed.
            views.get(position).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    new AlertDialog.Builder(DynamicImageActivity.this).setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String url = data.get(position);
                            // which is the tapped row of items: 0 is save, 1 is QR decode, in the
                            // order the items array lists them.
                            switch (which) {
                                case 0:
                                    if (data != null && data.size() > 0) {
                                        saveImg(url);
                                    }
                                    break;
                                case 1:
                                    decodeQRCode(url);
                                    break;
                            }
                        }
                    }).show();
                    return true;
                }
            });

            // The view itself is the page key, which isViewFromObject compares by identity.
            return views.get(position % views.size());
        }

        /**
         * Shows progress, loads the URL as an 800x800 Bitmap and hands it to QRCodeExt. A load
         * error or empty decoded text shows text "1486"; otherwise the content goes to
         * QrCodeHandler.scan. Each of these branches dismisses the progress.
         */
        public void decodeQRCode(String url) {
            showProgress();
            Glide.with(DynamicImageActivity.this).load(url).asBitmap().listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    OnlyToast.showI18nText("1486");
                    dismissProgress();
                    // Returning true tells Glide the listener handled the result itself.
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    QRCodeExt.decodeQRCode(resource, DynamicImageActivity.this, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String content) {
                            if (TextUtils.isEmpty(content)) {
                                OnlyToast.showI18nText("1486");
                                dismissProgress();
                            } else {
                                QrCodeHandler.getInstance().scan(DynamicImageActivity.this, content);
                                dismissProgress();
                            }
                            return null;
                        }
                    });
                    return true;
                }
            }).into(800, 800);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views and is added again when the page returns.
            if (views != null && views.size() > 0)
                container.removeView(views.get(position % views.size()));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
