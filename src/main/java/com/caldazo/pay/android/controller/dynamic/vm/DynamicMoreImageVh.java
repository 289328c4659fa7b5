/*
 * Shows a post's images in a horizontal scrolling strip, each item given the fixed width passed to
 * the constructor. It extends the plain binding holder rather than the post base holder, so it has
 * no praise, comment or bottom-tap handling. The strip's layout manager and adapter are set up on
 * the first bind and kept. Every later bind, including one on a recycled holder, only refreshes
 * the adapter with the new post's image list.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.databinding.VhDynamicTypeMoreImageBinding;
import com.caldazo.pay.android.databinding.VhItemImageBinding;

public class DynamicMoreImageVh extends BaseDataBingViewHolder<VhDynamicTypeMoreImageBinding, DynamicBean> {

    public DynamicMoreImageVh(VhDynamicTypeMoreImageBinding mDataBinding, int imageWidth) {
        super(mDataBinding);
        this.imageWidth = imageWidth;
    }

    @Override
    protected void onBindData(DynamicBean dynamicBean, int dataIndex, int viewType) {
        mDataBinding.setDynamicBean(dynamicBean);

        // imageRecyclerView doubles as the set-up flag, so the adapter is non-null whenever the
        // refresh below runs.
        if (imageRecyclerView==null) {
            imageRecyclerView = mDataBinding.rvImage;
            imageRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            imageRecyclerView.setAdapter(adapter=new DataBindingRecyclerAdapter<String>() {
                @Override
                public int getItemLayoutId(int viewType, String s) {
                    return R.layout.vh_item_image;
                }

                @Override
                public void convertView(DataBindingViewHolder holder, int viewType, int position, String s) {
                    VhItemImageBinding binding = (VhItemImageBinding) holder.getDataBinding();
                    binding.setImageUrl(s);
                    binding.setImageWidth(imageWidth);
                }

            });
        }
        adapter.refresh(dynamicBean.getImages());
    }
    private final int imageWidth;
    private RecyclerView imageRecyclerView;
    private DataBindingRecyclerAdapter<String> adapter;
}
