/*
 * Friend feed holder for multi-image entries: on a full bind it inflates the nine-image grid into
 * the content stub once, then passes the bean's image list to the grid.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.NineImageView;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;

/**
 * Description: dynamic 图片
 * Type: 动态列表中
 */
public class FriendDynamicImageVh extends FriendDynamicVh {
    private View view;
    private NineImageView nineImageView;

    public FriendDynamicImageVh(VhDynamicFriendBinding mDataBinding,DynamicPrsenter prsenter) {
        super(mDataBinding,prsenter);
    }

    @Override
    protected void onBindOtherData(DynamicBean mBean, int dataPositon, int indexViewType, boolean allupdate) {
        // When allupdate is false, nothing is inflated or bound, so the grid keeps its previous
        // images.
        if(!allupdate){
            return;
        }
        // A view stub can be inflated only once, so the inflated view and grid are kept in fields
        // and reused for every later bean bound to this holder.
        if (view == null) {
            mDataBinding.contentStup.getViewStub().setLayoutResource(R.layout.dy_friend_image_vs);
            mDataBinding.contentStup.getViewStub().setInflatedId(R.id.friend_dy_inflate_id);
            view = mDataBinding.contentStup.getViewStub().inflate();
            nineImageView = (NineImageView) view.findViewById(R.id.nine_image_view);
        }
        nineImageView.setImageList(mBean.getImages());
    }

}
