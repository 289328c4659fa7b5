/*
 * Turns a LogisticsStatus into the visibility of two plain Views inside a LinearLayout row.
 * setStatus stores the status, sets a dirty bit under the object lock and schedules a rebind.
 * executeBindings later takes and clears the bits under the same lock and sets both visibilities
 * from isFirst and isLast. The static inflate and bind methods build the row from
 * recycler_item_logistics_status, and all of them end in the constructor, which maps the views and
 * schedules the first bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One logistics step: the line above shows unless it is the first step, the line below unless it is the last.
 */
public class RecyclerItemLogisticsStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view here is reached by its id alone; mapBindings fills slots 0 to 2 for
        // all three views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private com.caldazo.pay.android.controller.region.model.LogisticsStatus mStatus;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemLogisticsStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, and 1 and 2 are the Views whose visibility is
        // bound. Each setTag(null) below clears the view's tag once the view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here means a row shown before setStatus is called still has both
        // Views set to INVISIBLE, since the status is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 206 is the same id that setStatus passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (206 == variableId) {
            setStatus((com.caldazo.pay.android.controller.region.model.LogisticsStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable com.caldazo.pay.android.controller.region.model.LogisticsStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR keeps a pending full rebind: after the constructor's 0x2, this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        // The rebind is only scheduled, so several setter calls before the next frame lead to a
        // single executeBindings pass.
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.controller.region.model.LogisticsStatus getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter racing with this pass either lands
            // in the snapshot or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.controller.region.model.LogisticsStatus status = mStatus;
        if ((dirtyFlags & 0x3L) != 0) {
            // Visible only for a non-null status that is not the first step. INVISIBLE rather than
            // GONE keeps the View's space in the row, and a null status hides both Views.
            this.mboundView1.setVisibility(status != null && !status.isFirst() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(status != null && !status.isLast() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    public static RecyclerItemLogisticsStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemLogisticsStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemLogisticsStatusBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_logistics_status, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemLogisticsStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemLogisticsStatusBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_logistics_status, null, false), bindingComponent);
    }
    public static RecyclerItemLogisticsStatusBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemLogisticsStatusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view inflated from another layout throws here
        // before any cast is made.
        if (!"layout/recycler_item_logistics_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemLogisticsStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}
