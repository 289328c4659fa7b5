/*
 * Binds a DynamicBean onto a more-image item view: a root LinearLayout holding an included top
 * layout, an included bottom layout and a RecyclerView. The bean is the only variable; its setter
 * marks bit 0x1 and requests a rebind. executeBindings hands the bean to both child bindings and
 * then flushes them. The RecyclerView is exposed for outside code and gets no value from this
 * binding, and the static factories inflate or bind the vh_dynamic_type_more_image layout.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

public class VhDynamicTypeMoreImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root at 0, top include at 1, bottom include at 2, RecyclerView at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"}, new int[]{1, 2}, new int[]{R.layout.layout_vh_dynamic_top, R.layout.layout_vh_dynamic_bottom});
        // The RecyclerView has no binding expression, so it is matched by its id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_image, 3);
    }

    @Nullable
    private final LayoutVhDynamicTopBinding mboundView0;
    /**
     * The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DynamicBean mDynamicBean;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final LayoutVhDynamicBottomBinding mboundView02;
    @NonNull
    public final RecyclerView rvImage;

    public VhDynamicTypeMoreImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutVhDynamicTopBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LayoutVhDynamicBottomBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        // Its tag is left alone because it was matched by id, not by a binding tag.
        this.rvImage = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass sends the bean
            // to both children.
            mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well so their own views are refilled.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits first, under the setters' lock; the children are asked only when this binding
        // is clean.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 54 is accepted; any other id returns false and the value is dropped. A value of
        // the wrong type throws ClassCastException.
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDynamicBean(@Nullable DynamicBean dynamicBean) {
        // The field is written before the lock; executeBindings reads it after taking its
        // snapshot, so it sees this bean or a newer one.
        this.mDynamicBean = dynamicBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change report returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during the pass carry over to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.controller.dynamic.bean.DynamicBean dynamicBean = mDynamicBean;

        // Matches a bean change or full invalidate; a null bean is passed to the children as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setDynamicBean(dynamicBean);
            this.mboundView02.setDynamicBean(dynamicBean);
        }
        // Flushes both children so the bean just set reaches their views in this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VhDynamicTypeMoreImageBinding) DataBindingUtil.<VhDynamicTypeMoreImageBinding>inflate(inflater, R.layout.vh_dynamic_type_more_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.vh_dynamic_type_more_image, null, false), bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeMoreImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag names another layout, throwing before the constructor
        // casts anything.
        if (!"layout/vh_dynamic_type_more_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeMoreImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dynamicBean
        flag 1 (0x2L): null
    flag mapping end*/
}
