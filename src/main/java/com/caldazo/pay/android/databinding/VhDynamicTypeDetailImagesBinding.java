/*
 * Binds an item layout to a DynamicBean, a click listener and a show flag; the layout has a top
 * include, a bottom include and a LinearLayout with id image_parent. Each setter records its value
 * and a dirty bit under the object's lock, fires a property change and requests a rebind.
 * executeBindings then snapshots and clears the bits, forwards only the changed values to the
 * includes, and runs their bindings. imageParent is exposed as a public field and receives no
 * bound values in this class. Static inflate and bind methods build instances and reject a root
 * view without this layout's tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public class VhDynamicTypeDetailImagesBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, top include 1, bottom include 2, and image_parent 3, which
        // is found by id through sViewsWithIds rather than as an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"},
            new int[] {1, 2},
            new int[] {com.caldazo.pay.android.R.layout.layout_vh_dynamic_top,
                com.caldazo.pay.android.R.layout.layout_vh_dynamic_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the image_parent view id to slot 3, which the constructor reads back as
        // imageParent.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.image_parent, 3);
    }
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding mboundView0;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @NonNull
    public final android.widget.LinearLayout imageParent;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private View.OnClickListener mBottomClick;
    @Nullable
    private DynamicBean mDynamicBean;

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    public VhDynamicTypeDetailImagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and fills the four slots; the casts below depend on the
        // slot numbers set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageParent = (android.widget.LinearLayout) bindings[3];
        this.layoutVhDynamicBottom = (com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) bindings[2];
        setContainedBinding(this.layoutVhDynamicBottom);
        this.mboundView0 = (com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then links the
        // root view to this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending single-value bits are dropped,
                // because the 0x10 bit already makes every value push on the next pass.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        // Both includes are invalidated too, so a full refresh reaches their views.
        layoutVhDynamicBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while this binding or either include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutVhDynamicBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 selects the bean, 17 the click listener and 114 the show flag; any other id returns
        // false with nothing stored.
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        }
        else if (17 == variableId) {
            setBottomClick((View.OnClickListener) variable);
        }
        else if (114 == variableId) {
            // The Boolean is unboxed for setIsShow, so passing null throws NullPointerException.
            setIsShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized(this) {
            // Each value has its own bit (bean 0x2, listener 0x4, show 0x8), so repeated calls
            // before a rebind still cost only one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        // requestRebind schedules executeBindings instead of running it now, so setters called
        // back to back share one pass.
        super.requestRebind();
    }
    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }
    public void setBottomClick(@Nullable View.OnClickListener BottomClick) {
        this.mBottomClick = BottomClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutVhDynamicBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bottom include, the only observed field; other ids return
                // false and trigger no rebind.
                return onChangeLayoutVhDynamicBottom((com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVhDynamicBottom(com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding LayoutVhDynamicBottom, int fieldId) {
        // Only fieldId 0 marks the binding dirty, using bit 0x1; other field changes from the
        // include are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting the flags in one locked block keeps any change made during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        // 数据
        DynamicBean dynamicBean = mDynamicBean;
        // 点击事件
        android.view.View.OnClickListener bottomClick = mBottomClick;
        boolean isShow = mIsShow;
        // 局部刷新
        long dirtyFlagsDynamicBean = dirtyFlags & 0x12L;
        // After setDynamicBean alone the flags are 0x2: 0x2 & 0x12 is nonzero, while 0x2 & 0x18
        // and 0x2 & 0x14 are zero, so only the bean is pushed. After invalidateAll, 0x10 passes
        // all three masks.
        long dirtyFlagsIsShow = dirtyFlags & 0x18L;
        long dirtyFlagsBottomClick = dirtyFlags & 0x14L;

        if ((dirtyFlagsBottomClick != 0)) {
            // The listener goes to both includes, so the top and bottom parts share one click
            // handler.
            layoutVhDynamicBottom.setBottomClick(bottomClick);
            mboundView0.setBottomClick(bottomClick);
        }
        if ((dirtyFlagsDynamicBean != 0)) {
            layoutVhDynamicBottom.setDynamicBean(dynamicBean);
            mboundView0.setDynamicBean(dynamicBean);
        }
        if ((dirtyFlagsIsShow != 0)) {
            // Only the bottom include takes the show flag.
            layoutVhDynamicBottom.setIsShow(isShow);
        }
        // Running the includes' bindings now applies the values just set in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutVhDynamicBottom);
    }

    @NonNull
    public static VhDynamicTypeDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, which returns the binding for
        // this layout.
        return (VhDynamicTypeDetailImagesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.vh_dynamic_type_detail_images, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhDynamicTypeDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeDetailImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.vh_dynamic_type_detail_images, null, false), bindingComponent);
    }
    @NonNull
    public static VhDynamicTypeDetailImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicTypeDetailImagesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, or is null, is rejected with RuntimeException
        // before any mapping.
        if (!"layout/vh_dynamic_type_detail_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeDetailImagesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutVhDynamicBottom
        flag 1 (0x2L): dynamicBean
        flag 2 (0x4L): bottomClick
        flag 3 (0x8L): isShow
        flag 4 (0x10L): null
    flag mapping end*/
}
