/*
 * Binds a feed entry with two images: the bean goes into the layout and, when its image list holds
 * exactly two URLs, the first and second become the two image variables.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.databinding.VhDynamicTypeTwoImageBinding;

import java.util.List;

/**
 * 两张图片类型的动态
 */

public class DynamicTwoImageVh extends BaseDataBingViewHolder<VhDynamicTypeTwoImageBinding,DynamicBean> {

    public DynamicTwoImageVh(VhDynamicTypeTwoImageBinding binding) {
        super(binding);
    }

    @Override
    protected void onBindData(DynamicBean mBean, int dataIndex, int viewType) {
        mDataBinding.setDynamicBean(mBean);
        List<String> images = mBean.getImages();
        // With any other count the image variables are not set, so the URLs from this holder's
        // previous bind stay in place.
        if (images.size() == 2) {
            mDataBinding.setImageUrl1(images.get(0));
            mDataBinding.setImageUrl2(images.get(1));
        }
    }

}
