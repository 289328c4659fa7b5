/*
 * Text-only feed entry holder: it binds the whole DynamicBean into the layout and returns the
 * praise list, comment layout and content text view from the shared bottom section. The base
 * holder uses those views to fill that section.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicType1Binding;

/**
 * 文本类型的动态
 */

public class DynamicTextVh extends BaseDynamicViewHolder<VhDynamicType1Binding> {

    public DynamicTextVh(VhDynamicType1Binding binding, DynamicPrsenter prsenter) {
        super(binding, prsenter);
    }

    @Override
    protected void onBindOtherData(DynamicBean mBean, int dataIndex, int viewType, boolean bindAll) {
        mDataBinding.setDynamicBean(mBean);
    }

    @Override
    protected RecyclerView getRvPraise() {
        return mDataBinding.layoutVhDynamicBottom.rvPraise;
    }

    @Override
    protected CommentLayout getTvThreeComment() {
        return mDataBinding.layoutVhDynamicBottom.commentLayout;
    }

    @Override
    protected TextView getTvContent() {
        return mDataBinding.layoutVhDynamicBottom.tvContent;
    }

    @Override
    protected void setBottomOnClick(View.OnClickListener listener) {
        mDataBinding.setBottomClick(listener);
    }



}
