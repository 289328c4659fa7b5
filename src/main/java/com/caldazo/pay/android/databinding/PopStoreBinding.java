/*
 * Binds the pop_store layout, whose constructor maps nine views: seven are public fields found by
 * id, and the root and a currency label are kept private. One variable, the CurrencyTypeInfo in
 * mCurreny, feeds that label. setCurreny, or setVariable with id 43, stores the value, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later copies the currency code into the label
 * when either that bit or the full-refresh bit 0x2 is set. The static inflate and bind overloads
 * lead to DataBindingUtil.inflate or to the tag check in bind.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The store filter popup: currency (also shown from curreny), store type, distance and an amount range.
 */
public class PopStoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // bound label, are not listed here and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_currency, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_store_type, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_distance, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.min_amount_et, 5);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.max_amount_et, 6);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.close_iv, 7);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.btn_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView tvCurrency;
    @NonNull
    public final android.widget.TextView tvStoreType;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.EditText minAmountEt;
    @NonNull
    public final android.widget.EditText maxAmountEt;
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.home.CurrencyTypeInfo mCurreny;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root, the bound label and the seven views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvCurrency = (android.widget.TextView) bindings[2];
        this.tvStoreType = (android.widget.TextView) bindings[3];
        this.tvDistance = (android.widget.TextView) bindings[4];
        this.minAmountEt = (android.widget.EditText) bindings[5];
        this.maxAmountEt = (android.widget.EditText) bindings[6];
        this.closeIv = (android.widget.ImageView) bindings[7];
        this.btnConfirm = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The label's binding tag is cleared once it has been located.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit from the flag map and falls inside the 0x3 mask of
                // executeBindings. The label is therefore rewritten even if setCurreny was never
                // called, using a null currency.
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
        // 43 is the id this binding treats as the currency. Any other id returns false, so the
        // caller knows the value was not applied.
        if (43 == variableId) {
            setCurreny((com.caldazo.pay.android.entity.home.CurrencyTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurreny(@Nullable com.caldazo.pay.android.entity.home.CurrencyTypeInfo Curreny) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.mCurreny = Curreny;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 43 changed.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.CurrencyTypeInfo getCurreny() {
        return mCurreny;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // view update marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.home.CurrencyTypeInfo curreny = mCurreny;
        // Mask 0x3 joins the currency bit 0x1 and the full-refresh bit 0x2. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the label updates.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null currency passes null as the text instead of calling getCode.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, curreny == null ? null : curreny.getCode());
        }
    }
    public static PopStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopStoreBinding>inflate(inflater, com.caldazo.pay.android.R.layout.pop_store, root, attachToRoot, bindingComponent);
    }
    public static PopStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopStoreBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.pop_store, null, false), bindingComponent);
    }
    public static PopStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks the tag "layout/pop_store_0" and is rejected
        // with a RuntimeException.
        if (!"layout/pop_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): curreny
        flag 1 (0x2L): null
    flag mapping end*/
}
