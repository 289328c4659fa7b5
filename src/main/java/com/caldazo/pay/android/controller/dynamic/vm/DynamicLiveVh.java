/*
 * Binds a post that carries a linked item such as a live room, using only the shared bottom
 * section of its layout. No images are handled, so the bindAll flag is ignored and the post goes
 * to the binding on both full and partial binds. Taps on the linked area reach BottomOnClick
 * through the bottom click hook.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.controller.dynamic.CommentLayout;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicTypeLiveBinding;

public class DynamicLiveVh extends BaseDynamicViewHolder<VhDynamicTypeLiveBinding> {

    public DynamicLiveVh(VhDynamicTypeLiveBinding mDataBinding, DynamicPrsenter dynamicPrsenter) {
        super(mDataBinding, dynamicPrsenter);

    }

    /**
     * Setting the variable is cheap enough to repeat on partial binds.
     */
    @Override
    protected void onBindOtherData(DynamicBean dynamicBean, int dataIndex, int viewType, boolean entirely) {
        mDataBinding.setDynamicBean(dynamicBean);
    }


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

}
