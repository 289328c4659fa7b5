/*
 * Shows a nullable string in the TextView that is the sole root of the
 * recycler_item_drop_down_roomnum layout. setNum, or setVariable with the matching id, stores the
 * text, marks bit 0x1 and schedules a rebind, while invalidateAll marks bit 0x2. executeBindings
 * swaps the flags out under the lock and sets the text when either bit is set. The static inflate
 * and bind methods create instances through the constructor, which maps the one tagged view and
 * forces the first bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerItemDropDownRoomnumBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private String mNum;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemDropDownRoomnumBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tagged view exists: the TextView root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with a null num, which leaves the TextView empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 bit, but both are inside the 0x3 mask, so
                // the text is still rewritten.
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
        // Only the id routed to setNum is accepted; other ids return false, and a non-String value
        // throws ClassCastException.
        if (167 == variableId) {
            setNum((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNum(@Nullable String Num) {
        this.mNum = Num;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings reading and zeroing the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Nullable
    public String getNum() {
        return mNum;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set while this pass runs survive for the next pass, because the swap happens in
            // one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String num = mNum;

        // For example, flags 0x1 after setNum("3") or 0x2 after invalidateAll both rewrite the
        // text, 0x0 skips it, and a null num clears it.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, num);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static RecyclerItemDropDownRoomnumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownRoomnumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemDropDownRoomnumBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_drop_down_roomnum, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemDropDownRoomnumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownRoomnumBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and routes the view through bind, so the tag check is not bypassed.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_drop_down_roomnum, null, false), bindingComponent);
    }
    public static RecyclerItemDropDownRoomnumBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownRoomnumBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag is not exactly this string is refused with a RuntimeException
        // showing the tag found.
        if (!"layout/recycler_item_drop_down_roomnum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownRoomnumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): num
        flag 1 (0x2L): null
    flag mapping end*/
}
