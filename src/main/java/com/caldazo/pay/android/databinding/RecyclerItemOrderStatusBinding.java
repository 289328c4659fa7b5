/*
 * Shows one order status as text in a single TextView. setStatus and setPosition each store their
 * value, set their own dirty bit under the object lock and schedule a rebind. executeBindings
 * snapshots and clears the bits, then writes the text that I18nStatusPreference returns for the
 * status. The static inflate and bind methods build the view from recycler_item_order_status and
 * pass it to the constructor.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One step of an order's history, shown as its status text.
 */
public class RecyclerItemOrderStatusBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private java.lang.Integer mStatus;
    /**
     * Holds the last value given to setPosition; executeBindings reads it into a local after
     * taking the dirty bits.
     */
    @Nullable
    private int mPosition;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemOrderStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot: the root TextView, which is the only view this binding writes.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x5 mask in executeBindings still
                // matches.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 206 and 181 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (206 == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else if (181 == variableId) {
            // The value is cast to Integer and then unboxed into setPosition's int parameter, so a
            // null value throws NullPointerException here.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            // OR keeps other pending bits: status 0x1 after the initial 0x4 gives 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        // Only schedules executeBindings, so setting status and position together still costs one
        // pass.
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getStatus() {
        return mStatus;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a concurrent setter's bit survive into the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        int position = mPosition;
        // 0x5 is 0x1 | 0x4: the text is rewritten when the status changed or on a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // String.valueOf turns the Integer into the lookup key, so status 3 becomes "3" and a
            // null status becomes the string "null". That key is passed to getText together with
            // "orderStatus".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, com.caldazo.pay.android.preference.I18nStatusPreference.getText("orderStatus", String.valueOf(status)));
        }
    }
    public static RecyclerItemOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemOrderStatusBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_order_status, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemOrderStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemOrderStatusBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_order_status, null, false), bindingComponent);
    }
    public static RecyclerItemOrderStatusBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemOrderStatusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, throwing RuntimeException
        // before construction.
        if (!"layout/recycler_item_order_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemOrderStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
