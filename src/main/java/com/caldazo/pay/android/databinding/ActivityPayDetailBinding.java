/*
 * Binds the activity_pay_detail layout, made up of a root LinearLayout and an included title bar
 * whose title it sets to a fixed string. It declares no id-bearing views and observes no fields,
 * so its single dirty bit, 0x1, is the full-refresh bit set by invalidateAll. The constructor maps
 * slots, registers the title bar as a contained binding and invalidates. executeBindings then
 * applies the title once per full refresh and runs the title bar's own bindings on every pass.
 * Both view fields are private, so callers reach the layout through the root view.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityPayDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root and 1 for the title_bar_01 include declared on it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_01"},
            new int[] {1},
            new int[] {R.layout.title_bar_01});
        // No child views besides the include get a slot, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout detailLayout;
    @Nullable
    private final TitleBar01Binding titleBar;

    // runtime flag
    private long mDirtyFlags = -1;

    public ActivityPayDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBar01Binding) bindings[1];
        setContainedBinding(this.titleBar);
        this.detailLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read, handing the tag back to app code.
        this.detailLayout.setTag(null);
        setRootTag(root);
        // Turns the initial all-bits -1 into the single 0x1 bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the title bar as well makes one call refresh both layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, or pending work inside the title bar, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id as handled without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notice returns false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so bits set by another thread during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // A fixed literal title, applied only on a full refresh, for example after the
                // constructor's invalidateAll.
                this.titleBar.setTitle("支付详情");
        }
        // Lets the title bar apply its own pending bindings, including the title just set.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayDetailBinding)DataBindingUtil.<ActivityPayDetailBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_pay_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and detached, so the caller must add it to a
        // container.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_pay_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPayDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPayDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that did not come from activity_pay_detail fails here, and the message includes
        // the tag it found.
        if (!"layout/activity_pay_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayDetailBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
