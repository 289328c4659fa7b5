/*
 * Lays out one to four remote images as children of this LinearLayout, choosing the arrangement
 * from the size of the list given to setData. One image fills the view, two sit side by side,
 * three put one image beside a vertical pair, and four or more show only the first four as two
 * vertical pairs. setData reads a dimension resource into measuredWidth on every call, and
 * createV2 sizes its columns from that field, so setData must run before any column is built. Each
 * image is an ImageView loaded through Glide with a placeholder and center crop.
 */
package com.caldazo.pay.android.controller.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;

import java.util.ArrayList;
import java.util.List;

public class FourImageView extends LinearLayout {

    private int measuredWidth;

    public FourImageView(Context context) {
        super(context);
    }


    public FourImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FourImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setData(List<String> imageList) {

        // The width comes from a fixed dimension resource, not from the laid-out width; createV2
        // reads this field, so it has to be set before the switch below runs.
        measuredWidth = getResources().getDimensionPixelSize(R.dimen.margin_90);
        Log.d("imgdebug", "measuredWidth:" + measuredWidth+"getWidth:"+getWidth());
        // Clears earlier children so that calling setData again replaces the images instead of
        // adding to them.
        removeAllViews();
        if (imageList != null && imageList.size() != 0) {
            setVisibility(View.VISIBLE);
        } else {
            // A null or empty list leaves the view with no children and INVISIBLE, so it still
            // takes up its layout space.
            setVisibility(View.INVISIBLE);
            return;
        }


        switch (imageList.size()) {
            case 1:
                addView(createImageView(imageList.get(0)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            case 2:
                ImageView imageView1 = createImageView(imageList.get(0));
                // Each half is measuredWidth / 2 - 5 wide, and the second half also gets a 10 px
                // left margin. If the dimension were 180 px, that gives 85 + 10 + 85 = 180. Weight
                // 1 on both halves splits any leftover width evenly.
                LayoutParams layoutParams = new LayoutParams(measuredWidth / 2 - 5, LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                addView(imageView1, layoutParams);
                ImageView imageView2 = createImageView(imageList.get(1));
                LayoutParams layoutParams1 = new LayoutParams(measuredWidth / 2 - 5, LayoutParams.MATCH_PARENT);
                layoutParams1.weight = 1;
                layoutParams1.leftMargin = 10;
                addView(imageView2, layoutParams1);
                break;

            case 3:
                ImageView imageView4 = createImageView(imageList.get(0));
                LayoutParams layoutParams3 = new LayoutParams(measuredWidth / 2 - 5, LayoutParams.MATCH_PARENT);
                layoutParams3.weight = 1;
                addView(imageView4, layoutParams3);
                LinearLayout createV3 = createV2(imageList.get(1), imageList.get(2));
                // createV2 already gave the column its LayoutParams, so they are cast and changed
                // in place to add the gap instead of being replaced.
                LayoutParams layoutParams4 = (LayoutParams) createV3.getLayoutParams();
                layoutParams4.weight = 1;
                layoutParams4.leftMargin = 10;
                createV3.setLayoutParams(layoutParams4);
                addView(createV3);
                break;
            // Covers four or more paths; entries past index 3 are ignored.
            default:
                LinearLayout createV1 = createV2(imageList.get(0), imageList.get(1));
                addView(createV1);
                LinearLayout createV2 = createV2(imageList.get(2), imageList.get(3));
                LayoutParams layoutParams2 = (LayoutParams) createV2.getLayoutParams();
                layoutParams2.leftMargin = 10;
                createV2.setLayoutParams(layoutParams2);
                addView(createV2);
                break;

        }
    }

    /**
     * A single path, including null, still yields a list of size 1, so the view becomes visible
     * and shows one full-size image.
     */
    public void setData(String imagePath) {
        List<String> imageList = new ArrayList<>();
        imageList.add(imagePath);
        setData(imageList);
    }


    private ImageView createImageView(String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        resetImageView(imageView, imagePath);
        return imageView;
    }

    /**
     * 重新设置图片
     */
    private void resetImageView(ImageView imageView, String pic) {
        // Glide shows the placeholder first, then a 10% thumbnail, then the full image; the source
        // is cached on disk and center-cropped to fit.
        Glide.with(imageView.getContext())
                .load(pic)
                .placeholder(R.mipmap.app)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(0.1f)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Builds a vertical column of two stacked images for the given paths, with the column's own
     * LayoutParams already set so callers can read and change them. Each image is given a height
     * of measuredWidth - 5, but weight 1 in a vertical parent shares the leftover height between
     * the two, and the second image has a 10 px top gap.
     */
    private LinearLayout createV2(String path1, String path2) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutParams layoutParams = new LayoutParams(measuredWidth / 2 - 5, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView1 = createImageView(path1);
        LayoutParams layoutParams1 = new LayoutParams(measuredWidth / 2 - 5, measuredWidth - 5);
        layoutParams1.weight = 1;
        imageView1.setLayoutParams(layoutParams1);
        linearLayout.addView(imageView1);

        ImageView imageView2 = createImageView(path2);
        LayoutParams layoutParams2 = new LayoutParams(measuredWidth / 2 - 5, measuredWidth - 5);
        layoutParams2.weight = 1;
        layoutParams2.topMargin = 10;
        imageView2.setLayoutParams(layoutParams2);
        linearLayout.addView(imageView2);

        return linearLayout;
    }

}
