/*
 * Binds a post on the detail screen, stacking every image vertically at full screen width. Its
 * constructor lifts MAX_H so convertWh keeps each image's full aspect-ratio height. The image
 * column is rebuilt only on full binds, while text, praise and comment handling come from the base
 * holder.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicTypeDetailImagesBinding;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailImageVh extends BaseDynamicViewHolder<VhDynamicTypeDetailImagesBinding> {

    private LinearLayout.LayoutParams ll;

    public DynamicDetailImageVh(VhDynamicTypeDetailImagesBinding mDataBinding, DynamicPrsenter dynamicPrsenter) {
        super(mDataBinding, dynamicPrsenter);
        // With no cap, an 800 by 1200 image on a 1080-pixel screen stays 1620 pixels tall.
        MAX_H = Integer.MAX_VALUE;
        ll = new LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onBindOtherData(DynamicBean dynamicBean, int dataIndex, int viewType, boolean entirely) {
        mDataBinding.setDynamicBean(dynamicBean);
        // Partial binds from praise or comment changes stop here, so the image views are not torn
        // down and reloaded.
        if (!entirely) {
            return;
        }

        List<String> images = dynamicBean.getImages();

        if (images != null && !images.isEmpty()) {
            mDataBinding.imageParent.setVisibility(View.VISIBLE);
            // Clearing first is needed because a recycled holder still contains the previous
            // post's images.
            mDataBinding.imageParent.removeAllViews();
            for (int i = 0; i < images.size(); i++) {
                mDataBinding.imageParent.addView(createImageView(dynamicBean.getImages(), images.get(i), i));
            }
        } else {
            mDataBinding.imageParent.setVisibility(View.GONE);
        }
    }


    @Override
    protected TextView getTvContent() {
        return mDataBinding.layoutVhDynamicBottom.tvContent;
    }

    @Override
    protected void setBottomOnClick(View.OnClickListener bottomClick) {
        mDataBinding.setBottomClick(bottomClick);
    }

    @Override
    protected RecyclerView getRvPraise() {
        return mDataBinding.layoutVhDynamicBottom.rvPraise;
    }

    @Override
    protected CommentLayout getTvThreeComment() {
        return mDataBinding.layoutVhDynamicBottom.commentLayout;
    }


    /**
     * Each image gets new layout params sized by convertWh, with a 20-pixel gap below. A tap opens
     * the image viewer on the full list at this image's index, and a failed load shows the app
     * icon.
     */
    private ImageView createImageView(final ArrayList<String> imags, String url, final int position) {
        int[] whAfter = convertWh(url);
        ll = new LinearLayout.LayoutParams(whAfter[0], whAfter[1]);
        ll.bottomMargin = 20;
        ImageView view = new ImageView(context);
        view.setLayoutParams(ll);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicImageActivity.jump(context, imags, position);
            }
        });
        ImageViewBindAdapter.loadUrlImageWithErrorRes(view, url, context.getResources().getDrawable(R.mipmap.app));
        return view;
    }
}
