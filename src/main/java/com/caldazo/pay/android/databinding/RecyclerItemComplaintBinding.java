/*
 * Shows the dictName of a nullable SubConstant in the TextView under the LinearLayout root of the
 * recycler_item_complaint layout. setSubConstant, or setVariable with the matching id, stores the
 * object, sets a dirty bit and schedules a rebind. executeBindings snapshots and clears the bits,
 * reads the name and writes it to the TextView. The only state shared between the setters and the
 * binding pass is the dirty-flag word, guarded by the binding's own lock. Instances come from the
 * static inflate and bind methods, which end in the constructor, where the two tagged views are
 * mapped and a first full bind is requested.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerItemComplaintBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.caldazo.pay.android.api.resp.constants.SubConstant mSubConstant;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemComplaintBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are two tagged views: index 0 is the LinearLayout root and index 1 the TextView;
        // the casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs one pass even with no SubConstant yet, so the TextView starts from the null-name
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it lies within the 0x3 mask, so the text is
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the SubConstant id is handled; other ids return false, and a value of another type
        // throws ClassCastException.
        if (210 == variableId) {
            setSubConstant((com.caldazo.pay.android.api.resp.constants.SubConstant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubConstant(@Nullable com.caldazo.pay.android.api.resp.constants.SubConstant SubConstant) {
        this.mSubConstant = SubConstant;
        synchronized(this) {
            // Bit 0x1 means the SubConstant reference changed; changes inside the same object set
            // no bit, because onFieldChange always returns false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        // Defers the actual text update to executeBindings, so repeated calls before a frame
        // collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.api.resp.constants.SubConstant getSubConstant() {
        return mSubConstant;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps any bit set during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses a single object even if the setter swaps
        // it meanwhile.
        com.caldazo.pay.android.api.resp.constants.SubConstant subConstant = mSubConstant;
        java.lang.String subConstantDictName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null SubConstant leaves the name null, so the text is cleared instead of a
                // getter being called on null.
                if (subConstant != null) {
                    // read subConstant.dictName
                    subConstantDictName = subConstant.getDictName();
                }
        }
        // For example, flags 0x1 after setSubConstant or 0x2 after invalidateAll both update the
        // text, while 0x0 leaves it untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subConstantDictName);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component; the others pass the
     * given one through.
     */
    public static RecyclerItemComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemComplaintBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_complaint, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplaintBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The detached inflate goes through bind, so the root tag check applies here too.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_complaint, null, false), bindingComponent);
    }
    public static RecyclerItemComplaintBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemComplaintBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose root tag is not exactly this string is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/recycler_item_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemComplaintBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): subConstant
        flag 1 (0x2L): null
    flag mapping end*/
}
