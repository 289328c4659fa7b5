/*
 * Binds one DynamicBean and one shared click listener onto the header views of the
 * layout_vh_dynamic_top layout: avatar, nickname, time, up to two tags, a follow view, and share
 * and delete buttons. Setters record dirty bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the instance lock and updates only the views
 * tied to them. All 11 views are collected by binding tag. During a pass, two extra local bits
 * decide whether the bean's admin value is read at all.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public class LayoutVhDynamicTopBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the 11 slots is reached through its binding tag, which is why
        // every view gets setTag(null) in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageButton deleteDy;
    @NonNull
    public final android.widget.ImageButton ibShare;
    @NonNull
    public final android.widget.ImageView ivUserHead;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView tvDateTime;
    @NonNull
    public final android.widget.TextView tvFollow;
    @NonNull
    public final android.widget.TextView tvNickName;
    // variables
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private View.OnClickListener mBottomClick;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutVhDynamicTopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast depends on the slot order in this array matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.deleteDy = (android.widget.ImageButton) bindings[8];
        this.deleteDy.setTag(null);
        this.ibShare = (android.widget.ImageButton) bindings[7];
        this.ibShare.setTag(null);
        this.ivUserHead = (android.widget.ImageView) bindings[1];
        this.ivUserHead.setTag(null);
        this.llTag = (android.widget.LinearLayout) bindings[4];
        this.llTag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDateTime = (android.widget.TextView) bindings[10];
        this.tvDateTime.setTag(null);
        this.tvFollow = (android.widget.TextView) bindings[9];
        this.tvFollow.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[3];
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which matches masks 0x5 and 0x6, so both setter-driven groups run; the 0x5
     * block then adds 0x8 or 0x10, so a full pass also reaches the admin check when it is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts the ids that the setters pass to notifyPropertyChanged; any other id changes nothing
     * and returns false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (54 == variableId) {
                setDynamicBean((DynamicBean) variable);
            }
            else if (17 == variableId) {
                setBottomClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores before marking the bit (bean 0x1, click 0x2), so the pass it requests reads the new
     * value; repeating the same value still triggers a rebind.
     */
    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }
    public void setBottomClick(@Nullable View.OnClickListener BottomClick) {
        this.mBottomClick = BottomClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }

    /**
     * No observable fields are tracked, so edits inside the bean after setDynamicBean only show
     * when it is set again or invalidateAll runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a setter that runs during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicBean dynamicBean = mDynamicBean;
        android.view.View.OnClickListener bottomClick = mBottomClick;
        java.lang.String dynamicBeanFollowText = null;
        boolean dynamicBeanIsShowFollow = false;
        java.lang.String dynamicBeanAvatar = null;
        java.lang.String dynamicBeanDisplayTime = null;
        java.lang.String dynamicBeanTag2 = null;
        java.lang.String dynamicBeanNickname = null;
        java.lang.String dynamicBeanTag1 = null;
        boolean dynamicBeanIsMine = false;
        boolean dynamicBeanIsV = false;
        int dynamicBeanTagNum = 0;
        boolean dynamicBeanTag1IsEmptyInverse = false;
        boolean dynamicBeanTag2IsEmptyInverse = false;
        boolean dynamicBeanTagNumGt0 = false;
        java.lang.String dynamicBeanIsAdmin = null;
        boolean dynamicBeanIsAdminEquals1 = false;
        boolean dynamicBeanIsMineDynamicBeanIsAdminEquals1 = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean every getter is skipped, so isMine stays false, tagNum stays 0,
                // and every text and URL stays null.
                if (dynamicBean != null) {
                    // read dynamicBean.followText
                    dynamicBeanFollowText = dynamicBean.getFollowText();
                    // read dynamicBean.showFollow
                    dynamicBeanIsShowFollow = dynamicBean.isShowFollow();
                    // read dynamicBean.avatar
                    dynamicBeanAvatar = dynamicBean.getAvatar();
                    // read dynamicBean.displayTime
                    dynamicBeanDisplayTime = dynamicBean.getDisplayTime();
                    // read dynamicBean.tag2
                    dynamicBeanTag2 = dynamicBean.getTag2();
                    // read dynamicBean.nickname
                    dynamicBeanNickname = dynamicBean.getNickname();
                    // read dynamicBean.tag1
                    dynamicBeanTag1 = dynamicBean.getTag1();
                    // read dynamicBean.mine
                    dynamicBeanIsMine = dynamicBean.isMine();
                    // read dynamicBean.v
                    dynamicBeanIsV = dynamicBean.isV();
                    // read dynamicBean.tagNum
                    dynamicBeanTagNum = dynamicBean.getTagNum();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // Chooses between bits 0x10 (mine) and 0x8 (not mine); they are set on the local
                // copy only, so they last for this pass and never reach mDirtyFlags.
                if (dynamicBeanIsMine) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read !TextUtils.isEmpty(dynamicBean.tag1)
            dynamicBeanTag1IsEmptyInverse = !android.text.TextUtils.isEmpty(dynamicBeanTag1);
            // read !TextUtils.isEmpty(dynamicBean.tag2)
            dynamicBeanTag2IsEmptyInverse = !android.text.TextUtils.isEmpty(dynamicBeanTag2);
            // read dynamicBean.tagNum > 0
            dynamicBeanTagNumGt0 = dynamicBeanTagNum > 0;
        }
        // isAdmin is only read when the dynamic is not the user's own
        if ((dirtyFlags & 0x8L) != 0) {

                // For example, a bean with isMine false and getIsAdmin returning "1" gives true; a
                // null bean or a null isAdmin gives false, because "1".equals(null) is false.
                if (dynamicBean != null) {
                    // read dynamicBean.isAdmin
                    dynamicBeanIsAdmin = dynamicBean.getIsAdmin();
                }
            // read "1".equals(dynamicBean.isAdmin)
            dynamicBeanIsAdminEquals1 = "1".equals(dynamicBeanIsAdmin);
        }
        // The delete button is shown when the bean is the user's own or its admin value is "1".
        // With isMine true the admin value is never read and the result is true.
        if ((dirtyFlags & 0x5L) != 0) {
            // read dynamicBean.mine ? true : "1".equals(dynamicBean.isAdmin)
            dynamicBeanIsMineDynamicBeanIsAdminEquals1 = dynamicBeanIsMine ? true : dynamicBeanIsAdminEquals1;
        }

        // Runs for bit 0x2 or 0x4; the same listener goes on all four views, while nickname, tag
        // and time views get none here.
        if ((dirtyFlags & 0x6L) != 0) {

            this.deleteDy.setOnClickListener(bottomClick);
            this.ibShare.setOnClickListener(bottomClick);
            this.ivUserHead.setOnClickListener(bottomClick);
            this.tvFollow.setOnClickListener(bottomClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.deleteDy, dynamicBeanIsMineDynamicBeanIsAdminEquals1);
            // Passes the avatar URL together with R.drawable.app, taken from the view's resources,
            // to the app's image adapter.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorRes(this.ivUserHead, dynamicBeanAvatar, getDrawableFromResource(this.ivUserHead, R.drawable.app));
            // llTag follows tagNum > 0 independently of the tag strings. For example, tagNum 0
            // with a non-empty tag1 gives llTag false but mboundView5 true.
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.llTag, dynamicBeanTagNumGt0);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView2, dynamicBeanIsV);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView5, dynamicBeanTag1IsEmptyInverse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dynamicBeanTag1);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.mboundView6, dynamicBeanTag2IsEmptyInverse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dynamicBeanTag2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, dynamicBeanDisplayTime);
            com.caldazo.pay.android.common.databinding.FunctionAdapter.setVisibility(this.tvFollow, dynamicBeanIsShowFollow);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, dynamicBeanFollowText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, dynamicBeanNickname);
        }
    }
    @NonNull
    public static LayoutVhDynamicTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument fall back to
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutVhDynamicTopBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.layout_vh_dynamic_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutVhDynamicTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.layout_vh_dynamic_top, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutVhDynamicTopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutVhDynamicTopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view that is not the root of layout_vh_dynamic_top and throws
        // RuntimeException naming the tag it found.
        if (!"layout/layout_vh_dynamic_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutVhDynamicTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dynamicBean
        flag 1 (0x2L): bottomClick
        flag 2 (0x4L): null
        flag 3 (0x8L): dynamicBean.mine ? true : "1".equals(dynamicBean.isAdmin)
        flag 4 (0x10L): dynamicBean.mine ? true : "1".equals(dynamicBean.isAdmin)
    flag mapping end*/
}
