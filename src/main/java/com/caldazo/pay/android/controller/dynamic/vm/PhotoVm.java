/*
 * Item model for a list of PrivateDynamic entries that mixes photo rows and year rows. Tapping an
 * entry opens its detail page, passing the friend flag given to the constructor. Photo rows show
 * either the cover image or the image list, and year rows are filled only through data binding.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseDataBingViewHolder;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.OnModleItemClickLisenter;
import com.caldazo.pay.android.adapter.SpaceViewHolder;
import com.caldazo.pay.android.adapter.ViewModle;
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity;
import com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic;
import com.caldazo.pay.android.databinding.VhPhotoImageBinding;
import com.caldazo.pay.android.databinding.VhPhotoImageYearBinding;

public class PhotoVm extends ViewModle<PrivateDynamic> {

    public PhotoVm(final boolean isFriend) {
        setOnModleItemClickLisenter(new OnModleItemClickLisenter<PrivateDynamic>() {
            @Override
            public void onModleItemClick(PrivateDynamic bean, int itemPosition, int itemModleType) {
                // The model's context must be an Activity for this cast.
                DynamicDetailActivity.jump((Activity) context, bean.getDynamicId(), isFriend);
            }
        });
    }

    @Override
    public BaseViewHolder<PrivateDynamic> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                VhPhotoImageBinding dataBinding = DataBindingUtil.inflate(mInflater, R.layout.vh_photo_image, parent, false);
                return new BaseDataBingViewHolder<VhPhotoImageBinding, PrivateDynamic>(dataBinding) {
                    @Override
                    protected void onBindData(PrivateDynamic dynamic, int dataPositon, int indexViewType) {
                        mDataBinding.setDynamicBean(dynamic);
                        // A non-empty cover image takes priority, and the image list is shown only
                        // when there is no cover.
                        if (!TextUtils.isEmpty(dynamic.getCoverImg())) {
                            mDataBinding.fourImage.setData(dynamic.getCoverImg());
                        }else
                        mDataBinding.fourImage.setData(dynamic.getImages());

                    }


                };
            case 1:
                VhPhotoImageYearBinding vhimage = DataBindingUtil.inflate(mInflater, R.layout.vh_photo_image_year, parent, false);
                return new BaseDataBingViewHolder<VhPhotoImageYearBinding, PrivateDynamic>(vhimage) {
                    @Override
                    protected void onBindData(PrivateDynamic dynamic, int dataPositon, int indexViewType) {
                        mDataBinding.setDynamicBean(dynamic);
                    }
                };
            // Any view type other than 0 or 1 gets an empty spacer holder.
            default:
                return new SpaceViewHolder(parent);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty data id marks a year row (type 1); any other id is a photo row (type 0).
        if (TextUtils.isEmpty(getItem(position).getDataId()))
            return 1;
        else
            return 0;
    }
}
