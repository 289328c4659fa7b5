/*
 * Maps each feed item to a view type and creates the matching holder for that type.
 * getItemViewType attaches the presenter to the bean and lets the bean pick a code for the current
 * viewMode. onCreateViewHolder inflates the layout for that code and wraps it in the matching
 * holder class, passing the same presenter to each. setViewMode must be called before holders are
 * created for its mode and category flag to apply. The screen width is measured once and kept in a
 * static field that FriendDynamicOneImageVh reads in its constructor.
 */
package com.caldazo.pay.android.controller.dynamic.vm;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.adapter.BaseViewHolder;
import com.caldazo.pay.android.adapter.SpaceViewHolder;
import com.caldazo.pay.android.adapter.ViewModle;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;
import com.caldazo.pay.android.controller.dynamic.vp.DynamicPrsenter;
import com.caldazo.pay.android.databinding.VhDynamicFriendBinding;
import com.caldazo.pay.android.databinding.VhDynamicType1Binding;
import com.caldazo.pay.android.databinding.VhDynamicTypeDetailImagesBinding;
import com.caldazo.pay.android.databinding.VhDynamicTypeLiveBinding;
import com.caldazo.pay.android.databinding.VhDynamicTypeOneImageBinding;
import com.caldazo.pay.android.databinding.VhDynamicTypeVideoBinding;

/**
 * Description: 按条目类型创建动态列表的ViewHolder
 */
public class DynamicVm extends ViewModle<DynamicBean> {
    /**
     * Pixel width of the default display, shared by all instances; zero means it has not been
     * measured yet.
     */
    static int scrrenWidth;
    private final DynamicPrsenter prsenter;
    /**
     * Passed to each bean in getItemViewType, so it decides which type codes the list produces.
     */
    private int viewMode;
    /**
     * When true, the non-friend layouts get their isShow variable set so the tag is shown; the
     * friend layouts never read it.
     */
    private boolean flag;
    public DynamicVm(DynamicPrsenter prsenter) {
        this.prsenter = prsenter;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public DynamicVm setViewMode(int viewMode, boolean showCategoryState) {
        this.viewMode = viewMode;
        this.flag = showCategoryState;
        return this;
    }

    @Override
    public BaseViewHolder<DynamicBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Measured on the first holder creation, before any FriendDynamicOneImageVh constructor
        // reads it; context must be an Activity here or the cast throws.
        if(scrrenWidth == 0) {
            scrrenWidth = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度（像素）
        }

        switch (viewType) {
            case 0:
                VhDynamicType1Binding dynamicHeadBinding = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_type_1, parent, false);
                if (flag) {
                    dynamicHeadBinding.setIsShow(true);//设置是否显示鉴赏标签；
                    return new DynamicTextVh(dynamicHeadBinding,prsenter);
                }
                return new DynamicTextVh(dynamicHeadBinding,prsenter);

            case 2:
                VhDynamicTypeVideoBinding dynamicVideoBinding = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_type_video, parent, false);
                if (flag) {
                    dynamicVideoBinding.setIsShow(true);//设置是否显示鉴赏标签；
                    return new DynamicVideoVh(dynamicVideoBinding,prsenter);
                }
                return new DynamicVideoVh(dynamicVideoBinding,prsenter);

            case 4:
                VhDynamicTypeLiveBinding dynamicLiveBinding = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_type_live, parent, false);
                if (flag) {
                    dynamicLiveBinding.setIsShow(true);//设置是否显示鉴赏标签；
                    return new DynamicLiveVh(dynamicLiveBinding,prsenter);
                }
                return new DynamicLiveVh(dynamicLiveBinding,prsenter);
            // Codes 101 and 102 share the one-image holder, just as 1101 and 1102 share the
            // detail-images holder.
            case 101:
            case 102:
                VhDynamicTypeOneImageBinding dynamicOneImageBinding = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_type_one_image, parent, false);
                if (flag) {
                    dynamicOneImageBinding.setIsShow(true);//设置是否显示鉴赏标签；
                }
                return new DynamicOneImageVh(dynamicOneImageBinding,prsenter);
            case 1101:
            case 1102:
                VhDynamicTypeDetailImagesBinding dynamicImageVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_type_detail_images, parent, false);
                if (flag) {
                    dynamicImageVh.setIsShow(true);//设置是否显示鉴赏标签；
                }
                return new DynamicDetailImageVh(dynamicImageVh,prsenter);

            // Every friend code inflates the same vh_dynamic_friend layout; each holder subclass
            // decides what it inflates into the content stub.
            case 2000:
                VhDynamicFriendBinding dynamicFriendVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_friend, parent, false);
                return new FriendDynamicVh(dynamicFriendVh,prsenter);

            case 2002:
                VhDynamicFriendBinding dynamicFriendVideoVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_friend, parent, false);
                return new FriendDynamicVideoVh(dynamicFriendVideoVh,prsenter);

            case 2004:
                VhDynamicFriendBinding dynamicFriendLiveVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_friend, parent, false);
                return new FriendDynamicLiveVh(dynamicFriendLiveVh,prsenter);

            case 2101:
                VhDynamicFriendBinding dynamicFriendOneImageVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_friend, parent, false);
                return new FriendDynamicOneImageVh(dynamicFriendOneImageVh,prsenter);

            case 2102:
                VhDynamicFriendBinding dynamicFriendImageVh = DataBindingUtil.inflate(mInflater, R.layout.vh_dynamic_friend, parent, false);
                return new FriendDynamicImageVh(dynamicFriendImageVh,prsenter);

            case 10:
                return new SpaceViewHolder(parent);

        }
        // Any code not matched above, like code 10, gets an empty spacer holder.
        return new SpaceViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean receives the presenter before computing its type, on every call.
        return getItem(position).setPreseter(prsenter).getItemViewType(viewMode);
    }
}
