/*
 * Holds the views of a product-list dialog layout that contains a refresh layout and a recycler
 * view, and binds no variables. Its dirty mask records only that the first pass is pending, and
 * executeBindings just clears it. Callers obtain it through inflate or bind and then work with
 * recyclerView and refreshLayout directly.
 */
package com.caldazo.pay.android.databinding;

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

import com.global.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class DialogLiveProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * The mask is -1 until the constructor's invalidateAll sets it to 1. Nothing but
     * hasPendingBindings reads it.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, and 1 and 2 are the refresh and recycler views registered by
        // id in the static block. For that reason only the root's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (RefreshLayout) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks a full refresh. Because no view depends on it, the refresh only
            // causes a rebind pass that clears the flag.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reports true only until the first executeBindings has run.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Neither argument is read; the result is true for every id passed.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is never used; zeroing the mask is the only effect of the pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


    }

    @NonNull
    public static DialogLiveProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Layout reference is qualified with this package's R class.
        return (DialogLiveProductBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.dialog_live_product, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.dialog_live_product, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout's tag, or a RuntimeException reports the
        // tag it found.
        if (!"layout/dialog_live_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogLiveProductBinding(bindingComponent, view);
        }
    }

    static {
        // These ids fix where mapBindings places the two lookup-only views in the binding array.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
}
