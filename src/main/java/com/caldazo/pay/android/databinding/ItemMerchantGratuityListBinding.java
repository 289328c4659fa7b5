/*
 * Shows one GratuityMsg in the item_merchant_gratuity_list layout. The first text view gets the
 * giver's nickname and the second gets the amount followed by a space and the currency.
 * setGratuityMsg stores the object, sets dirty bit 0x1, notifies observers of variable 65 and
 * requests a rebind. executeBindings then reads and clears the flags under a lock, and redraws
 * both views whenever bit 0x1 or the full-refresh bit 0x2 is set. The static inflate and bind
 * overloads are the entry points; each one reaches the constructor, which collects the views and
 * schedules the first full bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One tip: who gave it and how much.
 */
public class ItemMerchantGratuityListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is found by id alone; every bound view carries a binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.home.GratuityMsg mGratuityMsg;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMerchantGratuityListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the three tagged views at indexes 0 to 2: the root LinearLayout and the two text
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag only served mapBindings in finding this view, so it is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding retrievable from the root view through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit, which executeBindings treats as a reason to write
                // every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 is the id of gratuityMsg. The method returns false for other ids, so a caller can
        // tell the variable was not taken.
        if (65 == variableId) {
            setGratuityMsg((com.caldazo.pay.android.entity.home.GratuityMsg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGratuityMsg(@Nullable com.caldazo.pay.android.entity.home.GratuityMsg GratuityMsg) {
        this.mGratuityMsg = GratuityMsg;
        synchronized(this) {
            // Marks only the gratuityMsg bit. Bits that are already set stay set until the next
            // bind clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        // The view is not touched here; it is updated when the scheduled executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.GratuityMsg getGratuityMsg() {
        return mGratuityMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock makes any later setter schedule a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.home.GratuityMsg gratuityMsg = mGratuityMsg;
        // Example: the flags are 0x2 after construction, and setting a message makes them 0x3.
        // Because 0x3 & 0x3 is non-zero, the nickname is written. A null message writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gratuityMsg == null ? null : gratuityMsg.getGratuityNickName());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the nickname, so both texts always refresh together. An amount
            // of 12.5 with currency EUR reads "12.5 EUR".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gratuityMsg == null ? null : gratuityMsg.getAmt() + " " + gratuityMsg.getCurrency());
        }
    }
    public static ItemMerchantGratuityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMerchantGratuityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout into the given parent through DataBindingUtil. The attachToRoot flag
        // decides whether the view is added to that parent.
        return android.databinding.DataBindingUtil.<ItemMerchantGratuityListBinding>inflate(inflater, com.caldazo.pay.android.R.layout.item_merchant_gratuity_list, root, attachToRoot, bindingComponent);
    }
    public static ItemMerchantGratuityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMerchantGratuityListBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and binds it, so the tag check in bind applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.item_merchant_gratuity_list, null, false), bindingComponent);
    }
    public static ItemMerchantGratuityListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMerchantGratuityListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's root with its layout tag. This keeps a wrong
        // view from being mapped into the fields.
        if (!"layout/item_merchant_gratuity_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMerchantGratuityListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): gratuityMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
