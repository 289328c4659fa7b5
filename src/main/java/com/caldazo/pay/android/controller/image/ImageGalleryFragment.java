/*
 * Builds an auto-rotating image carousel inside a ViewFlipper. setData clears any previous pages
 * and adds one frame per URL, each loaded with Glide. When there is more than one image, each page
 * also draws its own row of indicator dots, and the flipper starts rotating.
 */
package com.caldazo.pay.android.controller.image;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.databinding.FragmentAdBinding;

public class ImageGalleryFragment extends BaseDataBindingFragment<FragmentAdBinding> {
    public ImageGalleryFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Takes focus when the widgets are set up.
        mDataBinding.viewFlipper.setFocusable(true);
        mDataBinding.viewFlipper.requestFocus();
    }

    /**
     * images must not be null, since its length is read at once. An empty array leaves the flipper
     * empty and not running.
     */
    public void setData(String[] images) {
        // Removing the pages and stopping the flipper first means that calling setData again
        // replaces the old carousel instead of adding to it.
        mDataBinding.viewFlipper.removeAllViews();
        mDataBinding.viewFlipper.stopFlipping();
        int count = images.length;
        for (int i = 0; i < count; i++) {
            View imageView = newView(count, i, images[i]);
            mDataBinding.viewFlipper.addView(imageView);
        }
        // A single image is shown still. For example, three images flip every 5000 ms, starting
        // automatically.
        if (count > 1) {
            mDataBinding.viewFlipper.setFlipInterval(5000);
            mDataBinding.viewFlipper.setAutoStart(true);
            mDataBinding.viewFlipper.startFlipping();
        }
    }

    /**
     * Returns a frame that holds the image stretched with FIT_XY; if the load fails, a fallback
     * mipmap is shown.
     */
    private View newView(int count, int position, String img) {
        Activity activity = getActivity();
        FrameLayout frameLayout = new FrameLayout(activity);
        ImageView imageView = new ImageView(getActivity());

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(getActivity()).load(img).error(R.mipmap.icon_mine_gallery).into(imageView);

        frameLayout.addView(imageView);
        // Each page has its own copy of the dot row, with only the dot at this page's position
        // active. For example, with count 3 and position 1 the dots are normal, active, normal, so
        // the indicator stays right as the frames flip.
        if (count > 1) {
            LinearLayout pointLayout = new LinearLayout(activity);
            pointLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            pointLayout.setPadding(0, 0, 0, 10);

            for (int j = 0; j < count; j++) {
                ImageView point = new ImageView(activity);
                if (j == position) {
                    point.setImageResource(R.mipmap.img_segment_active);
                } else {
                    point.setImageResource(R.mipmap.img_segment_normal);
                }
                pointLayout.addView(point);
            }
            frameLayout.addView(pointLayout);
        }
        return frameLayout;
    }
}
