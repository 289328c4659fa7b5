/*
 * Binds a post whose single image is shown in a frame sized from its width and height. Full binds
 * size the image from dimensions already stored on the post, or on first sight from convertWh,
 * storing the result on the post so later binds skip the URL parse. Partial binds only update the
 * binding. One reused FrameLayout params object carries the size to the image view.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicTypeOneImageBinding;

public class DynamicOneImageVh extends BaseDynamicViewHolder<VhDynamicTypeOneImageBinding> {

    private FrameLayout.LayoutParams fl;

    public DynamicOneImageVh(VhDynamicTypeOneImageBinding mDataBinding, DynamicPrsenter dynamicPrsenter) {
        super(mDataBinding, dynamicPrsenter);
        fl = new FrameLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onBindOtherData(final DynamicBean dynamicBean, int dataIndex, int viewType, boolean entirely) {
        mDataBinding.setDynamicBean(dynamicBean);
        if (!entirely) {
            return;
        }
        String firstImag = dynamicBean.getFirstImage();
        if (!TextUtils.isEmpty(firstImag)) {
            // A zero in either stored value means the size has not been worked out for this post
            // yet, so convertWh is used. For example, 800 by 1200 on a 1080-pixel screen becomes
            // 1080 by 1296.
            if (dynamicBean.getImageWidth() != 0 && dynamicBean.getImageHight() != 0) {
                resetImageWh(dynamicBean.getImageWidth(), dynamicBean.getImageHight());
            } else {
                int[] whAfter = convertWh(firstImag);
                resetImageWh(dynamicBean, whAfter[0], whAfter[1]);
            }
        }
        // Tapping opens the image viewer at index 0 of the post's whole image list.
        mDataBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicImageActivity.jump(context, dynamicBean.getImages(), 0);
            }
        });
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
     * Writes the size back to the post so the next full bind of the same post takes the stored
     * branch.
     */
    private void resetImageWh(DynamicBean dynamicBean, int w, int h) {
        dynamicBean.setImageWidth(w);
        dynamicBean.setImageHight(h);
        resetImageWh(w, h);
    }

    /**
     * Passing the same params object again still triggers a new layout pass for the changed size.
     */
    private void resetImageWh(int v1, int v2) {
        fl.width = v1;
        fl.height = v2;
        mDataBinding.image.setLayoutParams(fl);
    }
}
