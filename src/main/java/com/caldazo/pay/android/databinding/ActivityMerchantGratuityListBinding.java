/*
 * Binds the tip-list screen: a title view, a refresh layout, a RecyclerView and an empty-state
 * text, plus one boolean variable, isShow. Setting isShow through setIsShow or setVariable stores
 * the value, sets dirty bit 0, notifies property listeners and requests a rebind. invalidateAll
 * uses bit 1 instead. executeBindings takes and clears both bits under the object lock before
 * reading the stored value.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tip list of one comment: a refreshable list; isShow tells whether the list has rows.
 */
public class ActivityMerchantGratuityListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four child ids take slots 1 to 4. With the root in slot 0, the mapped array has 5 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.title_bar_left_view, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.recycler_view, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.empty_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView titleBarLeftView;
    @NonNull
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private boolean mIsShow;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the root and the four listed views, casts each to its declared type, clears the
     * root's layout tag and registers the binding on the root, then requests the first pass.
     */
    public ActivityMerchantGratuityListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleBarLeftView = (android.widget.TextView) bindings[1];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.emptyTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/activity_merchant_gratuity_list_0" tag that bind checked, now that
        // mapping is finished.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1 (0x2), separate from the isShow bit 0 (0x1). For example,
                // setIsShow(true) before the first pass leaves the flags at 0x2 | 0x1 = 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set: 0x1 from setIsShow, 0x2 from invalidateAll, or both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted; any other id returns false and changes nothing.
        if (114 == variableId) {
            // The cast and unboxing mean a null value throws NullPointerException and a
            // non-Boolean value throws ClassCastException, before any field or flag changes.
            setIsShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first and only then sets the dirty bit under the lock. A pass that has
     * already cleared the flags will still see this bit afterwards.
     */
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 114, the same id setVariable accepts, before the
        // rebind is requested.
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter running concurrently lands
        // its bit in the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a value stored during this pass is picked up again
        // by the pass its setter requests.
        boolean isShow = mIsShow;
    }
    public static ActivityMerchantGratuityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantGratuityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMerchantGratuityListBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_merchant_gratuity_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMerchantGratuityListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantGratuityListBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then goes through
        // bind's tag check.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_merchant_gratuity_list, null, false), bindingComponent);
    }
    public static ActivityMerchantGratuityListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantGratuityListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from another layout or an untagged view, naming the tag found in the
        // RuntimeException message.
        if (!"layout/activity_merchant_gratuity_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantGratuityListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): null
    flag mapping end*/
}
