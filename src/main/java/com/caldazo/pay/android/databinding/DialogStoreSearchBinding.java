/*
 * Exposes seven child views of dialog_store_search, found by id, as typed fields: four TextViews,
 * two EditTexts and an ImageView, alongside the root LinearLayout. No value is bound, since
 * setVariable refuses every id and executeBindings only clears the dirty bit that the
 * constructor's invalidateAll sets; reading the fields and wiring their listeners is left to the
 * caller. Factories route through DataBindingUtil.inflate or through bind, whose root-tag check
 * guards the constructor, and the default component is filled in wherever none is passed.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The store filter dialog: currency, store type, distance and an amount range.
 */
public class DialogStoreSearchBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids below take slots 1 through 7 in the order listed; slot 0 is the root, so
        // mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_currency, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_store_type, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_distance, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.min_amount_et, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.max_amount_et, 5);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.close_iv, 6);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.btn_confirm, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView tvCurrency;
    @NonNull
    public final android.widget.TextView tvStoreType;
    @NonNull
    public final android.widget.TextView tvDistance;
    /**
     * minAmountEt and maxAmountEt are plain EditTexts; nothing here reads, parses or compares
     * their text, so any range check belongs to the caller.
     */
    @NonNull
    public final android.widget.EditText minAmountEt;
    @NonNull
    public final android.widget.EditText maxAmountEt;
    @NonNull
    public final android.widget.ImageView closeIv;
    /**
     * Typed as TextView, so the view under btn_confirm must be a TextView or subclass for the cast
     * in the constructor to pass.
     */
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogStoreSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the root at index 0 and the seven id views at the slots set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast uses the slot from sViewsWithIds; changing a view's type in the layout needs
        // the matching field type here, or construction fails with ClassCastException.
        this.tvCurrency = (android.widget.TextView) bindings[1];
        this.tvStoreType = (android.widget.TextView) bindings[2];
        this.tvDistance = (android.widget.TextView) bindings[3];
        this.minAmountEt = (android.widget.EditText) bindings[4];
        this.maxAmountEt = (android.widget.EditText) bindings[5];
        this.closeIv = (android.widget.ImageView) bindings[6];
        this.btnConfirm = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping has read it.
        this.mboundView0.setTag(null);
        // Records this binding on root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial all-bits value is replaced by this single bit, the only flag the
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the result is false for every id.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a concurrent invalidateAll is
            // either seen by this pass or left set for the next one; no view is written either
            // way.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogStoreSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout parameters; when attachToRoot is true the inflated view is also
        // added to it.
        return android.databinding.DataBindingUtil.<DialogStoreSearchBinding>inflate(inflater, com.caldazo.pay.android.R.layout.dialog_store_search, root, attachToRoot, bindingComponent);
    }
    public static DialogStoreSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogStoreSearchBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.dialog_store_search, null, false), bindingComponent);
    }
    public static DialogStoreSearchBinding bind(@NonNull View view) {
        // Fills in the default component and defers to the two-argument bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogStoreSearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not carrying this layout's root tag, including one with no tag,
        // whose tag appears as null in the message.
        if (!"layout/dialog_store_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The caller's component is passed on unchanged, null included.
        return new DialogStoreSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
