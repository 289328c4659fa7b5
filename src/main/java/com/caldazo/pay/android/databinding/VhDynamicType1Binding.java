/*
 * Binds a vertical item layout made of a top include and a bottom include to three values: a
 * DynamicBean, a click listener and a show flag. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes and clears
 * those bits under the lock, pushes only the changed values into the two included bindings, and
 * then runs the includes' own bindings. The bean and the listener go to both includes, but the
 * show flag goes only to the bottom one. Instances come from the static inflate and bind methods,
 * which require the root view to carry this layout's tag.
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

public class VhDynamicType1Binding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and holds two includes, placed in binding slots 1 and 2, so there are
        // three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"},
            new int[] {1, 2},
            new int[] {com.caldazo.pay.android.R.layout.layout_vh_dynamic_top,
                com.caldazo.pay.android.R.layout.layout_vh_dynamic_bottom});
        // No views inside this layout are reached by id; only the root and the two includes are
        // bound.
        sViewsWithIds = null;
    }
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding mboundView0;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private View.OnClickListener mBottomClick;
    @Nullable
    private DynamicBean mDynamicBean;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x10.
     */
    private long mDirtyFlags = -1L;

    public VhDynamicType1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; its only id, 0, is the bottom include
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutVhDynamicBottom = (com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) bindings[2];
        setContainedBinding(this.layoutVhDynamicBottom);
        this.mboundView0 = (com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping has used it, and setRootTag then ties the
        // root view to this binding.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings includes it, so the
                // next pass pushes all three values.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so their own views are redrawn and not
        // just the values passed to them.
        mboundView0.invalidateAll();
        layoutVhDynamicBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either include counts; the lock guards only this binding's
            // own flags.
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
        // Ids other than these three leave the variable unset and return false, so the caller can
        // tell it was not meant for this layout.
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        }
        else if (17 == variableId) {
            setBottomClick((View.OnClickListener) variable);
        }
        else if (114 == variableId) {
            // A null here throws NullPointerException when it is unboxed for the boolean setter
            // parameter.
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
            // The bit is OR-ed in, so several setters called before one rebind are all applied in
            // that single pass.
            mDirtyFlags |= 0x2L;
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
                // Only the bottom include is observed; a change on it with fieldId 0 sets bit 0x1
                // and returns true, so a rebind follows.
                return onChangeLayoutVhDynamicBottom((com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVhDynamicBottom(com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding LayoutVhDynamicBottom, int fieldId) {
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
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 数据
        DynamicBean dynamicBean = mDynamicBean;
        // 点击事件
        android.view.View.OnClickListener bottomClick = mBottomClick;
        boolean isShow = mIsShow;
        // 局部刷新
        long dirtyFlagsDynamicBean = dirtyFlags & 0x12L;
        // Each mask pairs one value's bit with 0x10. For example, after setIsShow alone the flags
        // are 0x8: 0x8 & 0x18 is nonzero while 0x8 & 0x12 and 0x8 & 0x14 are zero, so only the
        // show flag is pushed.
        long dirtyFlagsIsShow = dirtyFlags & 0x18L;
        long dirtyFlagsBottomClick = dirtyFlags & 0x14L;

        if ((dirtyFlagsBottomClick != 0)) {
            layoutVhDynamicBottom.setBottomClick(bottomClick);
            mboundView0.setBottomClick(bottomClick);
        }
        if ((dirtyFlagsDynamicBean != 0)) {
            layoutVhDynamicBottom.setDynamicBean(dynamicBean);
            mboundView0.setDynamicBean(dynamicBean);
        }
        // The show flag reaches the bottom include only; the top include never receives it.
        if ((dirtyFlagsIsShow != 0)) {
            layoutVhDynamicBottom.setIsShow(isShow);
        }
        // The included bindings run after their values are set, so they draw this pass's values
        // right away rather than on a later pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutVhDynamicBottom);
    }

    @NonNull
    public static VhDynamicType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VhDynamicType1Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.vh_dynamic_type_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VhDynamicType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the same tag check applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.vh_dynamic_type_1, null, false), bindingComponent);
    }
    @NonNull
    public static VhDynamicType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VhDynamicType1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // RuntimeException.
        if (!"layout/vh_dynamic_type_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicType1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutVhDynamicBottom
        flag 1 (0x2L): dynamicBean
        flag 2 (0x4L): bottomClick
        flag 3 (0x8L): isShow
        flag 4 (0x10L): null
    flag mapping end*/
}
