/*
 * Wraps a layout whose root is a single TextView with no binding expressions. The constructor maps
 * that one view, exposes it as both the private mboundView0 and the public emptyView, and calls
 * invalidateAll. executeBindings does nothing more than clear the dirty bits.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.caldazo.pay.android.R;

/**
 * Binding for layout_empty_view. It has no variables: the screens find the text by its id
 * empty_view and show it when their list is empty.
 */
public class LayoutEmptyViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;
    /** The root, by its id empty_view. */
    @NonNull
    public final TextView emptyView;
    /**
     * Starts with all bits set. invalidateAll in the constructor lowers it to 1, and the first
     * executeBindings clears it, after which hasPendingBindings reports false.
     */
    private long mDirtyFlags = -1L;

    public LayoutEmptyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0, the root TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        // This is the same object as mboundView0, the root, whose tag was just cleared.
        this.emptyView = this.mboundView0;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are bound here. Reading and clearing the bits under the lock is the whole pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutEmptyViewBinding>inflate(inflater, R.layout.layout_empty_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_empty_view, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException that
        // names the tag found. A view inflated from another layout is one example.
        if (!"layout/layout_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyViewBinding(bindingComponent, view);
    }
}
