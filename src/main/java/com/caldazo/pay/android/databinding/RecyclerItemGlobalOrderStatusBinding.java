/*
 * Shows a nullable Integer status as text in statusTv, the single TextView inside a root
 * LinearLayout, found through its id status_tv. setStatus and setPosition each raise the one dirty
 * bit 0x1 and schedule a rebind, and executeBindings then writes the status as decimal text, or an
 * empty string when it is null. executeBindings reads only the status, while the position is kept
 * for getPosition. Since setVariable accepts no id, callers must use the typed setters.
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
import com.caldazo.pay.android.R;

/**
 * Binding for recycler_item_global_order_status: one step of a global order's progress.
 */
public class RecyclerItemGlobalOrderStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id status_tv to slot 1 of the bindings array, so mapBindings finds that view by its
     * id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_tv, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView statusTv;
    @Nullable
    private int mPosition;
    @Nullable
    private Integer mStatus;
    /**
     * Begins with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemGlobalOrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are mapped: 0 is the root and 1 is statusTv.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No tag is cleared here, because this view was located through its id and not through a
        // binding tag.
        this.statusTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the full refresh and for both variables, so any change rewrites
            // the whole text.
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
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    public void setPosition(@Nullable int position) {
        this.mPosition = position;
        synchronized (this) {
            // No property-change notification is sent here, only a rebind request, so listeners on
            // this binding hear nothing about position changes.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public int getPosition() {
        return mPosition;
    }

    public void setStatus(@Nullable Integer status) {
        this.mStatus = status;
        synchronized (this) {
            // Shares bit 0x1 with setPosition, so the pass that follows cannot tell which of the
            // two changed.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // An early return when no bit is set, so a rebind that finds the flags already cleared
        // touches no view.
        if (dirtyFlags == 0) {
            return;
        }
        // A status of 3 shows "3", while null shows "" rather than null text.
        statusTv.setText(mStatus == null ? "" : String.valueOf(mStatus));
    }

    @NonNull
    public static RecyclerItemGlobalOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component directly instead of going through another overload.
        return DataBindingUtil.<RecyclerItemGlobalOrderStatusBinding>inflate(inflater, R.layout.recycler_item_global_order_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.recycler_item_global_order_status, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrderStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemGlobalOrderStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a RuntimeException
        // naming the tag it found.
        if (!"layout/recycler_item_global_order_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemGlobalOrderStatusBinding(bindingComponent, view);
    }
}
