/*
 * Shows image URLs as pages in a TouchViewFlipper. Each page has a Glide-loaded image and, when
 * there are several pages, a row of dots marking its place. The binding is created in
 * onFinishInflate, so setData only works on a view inflated from XML. setData rebuilds every page
 * and, unless turned off, starts auto flipping for more than one image. Tapping a page opens a
 * full-size viewer with the whole URL list.
 */
package com.caldazo.pay.android.common.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.LayoutImageFlipperViewBinding;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;

import java.util.ArrayList;

public class ImageFlipperView extends FrameLayout{
    /**
     * Read only inside setData, so a change made through isAutoFlipper takes effect on the next
     * setData call.
     */
    private boolean isAutoFlipper = true;
    private LayoutImageFlipperViewBinding mDataBinding;
    /**
     * URLs in page order, kept in step with the flipper's children so a tapped page index maps to
     * its URL.
     */
    private ArrayList<String> mData = new ArrayList<>(0);

    public ImageFlipperView(Context context) {
        super(context);
    }

    public ImageFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for XML inflation, so that is the only path that creates this
        // binding.
        mDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.layout_image_flipper_view,
                this,
                true
        );
        initView();
    }

    private void initView() {
        //收到焦点
        mDataBinding.viewFlipper.setFocusable(true);
        mDataBinding.viewFlipper.requestFocus();
        //间隔5s切换
        mDataBinding.viewFlipper.setFlipInterval(5000);
        //自定义的viewlipper的点击回调
        mDataBinding.viewFlipper.setOnItemClickListener(new TouchViewFlipper.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //打开大图查看
                showImageGallary(position);
            }
        });
    }

    /**
     * Sends the tapped page's URL and the full URL list as extras, together with the commonImg
     * flag.
     */
    private void showImageGallary(int position) {
        Intent intent = new Intent(getContext(), EaseShowBigImageActivity.class);
        intent.putExtra("commonImg", true);
        intent.putExtra("url", mData.get(position));
        intent.putExtra("imgPathList", mData);
        getContext().startActivity(intent);
    }

    /**
     * Returns this so the call can be chained before setData.
     */
    public ImageFlipperView isAutoFlipper(boolean isAutoFlipper) {
        this.isAutoFlipper = isAutoFlipper;
        return this;
    }
    /**
     * Old pages are cleared first, so a new call replaces rather than appends. For example, 3 URLs
     * give 3 pages with 3 dots each and start flipping, while 1 URL gives a single page with no
     * dots and no flipping. A null array throws.
     */
    public void setData(String[] imgs){
        resetView();

        int length = imgs.length;
        for (int i = 0; i < length; i++) {
            mDataBinding.viewFlipper.addView(newView(length, i, imgs[i]));
        }

        if (length > 1 && isAutoFlipper) {
            mDataBinding.viewFlipper.setAutoStart(true);
            mDataBinding.viewFlipper.startFlipping();
        }
    }
    private void resetView(){
        mDataBinding.viewFlipper.removeAllViews();
        mDataBinding.viewFlipper.stopFlipping();
        mData.clear();
    }
    /**
     * Appends str to mData while building the page, which keeps mData in page order; size sets how
     * many dots are drawn and position which dot is active.
     */
    private View newView(int size, int position, String str){
        mData.add(str);
        FrameLayout frameLayout = new FrameLayout(getContext());

        ImageView imageView = new ImageView(getContext());
        // Shows a thumbnail at 10% size first and falls back to the gallery icon if loading fails.
        Glide.with(getContext()).load(str).asBitmap().error(R.mipmap.icon_mine_gallery).thumbnail(0.1f).centerCrop().into(imageView);
        frameLayout.addView(imageView);

        if (size > 1) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setGravity(Gravity.CENTER | Gravity.BOTTOM);
            ll.setPadding(0, 0, 0, 10);

            for (int p = 0; p < size; p++) {
                ImageView imageView1 = new ImageView(getContext());
                if (p == position) {
                    imageView1.setImageResource(R.mipmap.img_segment_active);

                } else {
                    imageView1.setImageResource(R.mipmap.img_segment_normal);
                }
                ll.addView(imageView1);
            }

            frameLayout.addView(ll);
        }
        return frameLayout;
    }
}
