/*
 * Binds a ProduceInfo to a store search row, filling two TextViews from its merchantName and
 * address fields. setProduceInfo stores the object, sets bit 0x1 under the object lock and
 * schedules a rebind. executeBindings then copies and clears the bits and writes both texts. Two
 * more TextViews are only exposed as public fields, because no expression here writes them. The
 * static inflate and bind methods build the row from recycler_item_search_store and pass it to the
 * constructor.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One store found: its name and address, with a discount label in either language.
 */
public class RecyclerItemSearchStoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // zn_discount and en_discount are placed in slots 3 and 4 so they can be exposed as
        // znDiscount and enDiscount; this class never sets their content.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.zn_discount, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.en_discount, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView znDiscount;
    @NonNull
    public final android.widget.TextView enDiscount;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.home.ProduceInfo mProduceInfo;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemSearchStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root, 1 merchant name, 2 address, and 3 and 4 the discount views. Only the
        // three views written here have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.znDiscount = (android.widget.TextView) bindings[3];
        this.enDiscount = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first scheduled bind runs with a null ProduceInfo, so the name and address start out
        // empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs, yet 0x2 still matches the 0x3 mask, so every text is
                // rewritten.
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
        // 186 is the id that setProduceInfo notifies. Other ids return false, and an object of the
        // wrong type fails the cast.
        if (186 == variableId) {
            setProduceInfo((com.caldazo.pay.android.entity.home.ProduceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduceInfo(@Nullable com.caldazo.pay.android.entity.home.ProduceInfo ProduceInfo) {
        this.mProduceInfo = ProduceInfo;
        synchronized(this) {
            // OR merges with a pending 0x2, giving 0x3, so no requested rebind is dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        // The views change on the scheduled executeBindings pass, not inside this setter.
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.ProduceInfo getProduceInfo() {
        return mProduceInfo;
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
            // Copying and zeroing in one locked block means each bit set by a setter is seen by
            // exactly one pass.
            mDirtyFlags = 0;
        }
        // The fields are read straight from the ProduceInfo, so changes made to that object later
        // do not show until setProduceInfo or invalidateAll runs again.
        com.caldazo.pay.android.entity.home.ProduceInfo produceInfo = mProduceInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text matches
            // the current text. A null ProduceInfo passes null and clears the name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, produceInfo == null ? null : produceInfo.merchantName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same snapshot and mask as the name, so both texts always come from the same
            // ProduceInfo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, produceInfo == null ? null : produceInfo.address);
        }
    }
    public static RecyclerItemSearchStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSearchStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemSearchStoreBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_search_store, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemSearchStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSearchStoreBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then routed through bind so the tag check
        // applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_search_store, null, false), bindingComponent);
    }
    public static RecyclerItemSearchStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemSearchStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; any other view makes this throw RuntimeException
        // before the constructor casts slots.
        if (!"layout/recycler_item_search_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSearchStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): produceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
