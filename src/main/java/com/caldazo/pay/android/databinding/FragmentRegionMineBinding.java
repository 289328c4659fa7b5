/*
 * Holds typed references to the views of fragment_region_mine: a top bar, a message text, a
 * refresh layout and a ListView inside a root LinearLayout. The constructor fills them from a
 * five-slot mapping, tags the root and calls invalidateAll, which sets dirty bit 0x1 and requests
 * a rebind. executeBindings only reads and clears that bit, so the views keep whatever the layout
 * or the fragment gives them. No variables exist: setVariable rejects every id, and instances come
 * from the static inflate and bind methods.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * My stores: a refreshable list, and a message shown when there is none.
 */
public class FragmentRegionMineBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 4. Slot 0 is the root and is not listed.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.top_bar, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.show_msg_tv, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.list_view, 4);
    }
    // views
    @NonNull
    public final com.talrirel.view.TopBar topBar;
    @NonNull
    public final android.widget.TextView showMsgTv;
    @NonNull
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegionMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 sizes the array for the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.topBar = (com.talrirel.view.TopBar) bindings[1];
        this.showMsgTv = (android.widget.TextView) bindings[2];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[3];
        this.listView = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The starting value of all ones is replaced here with the single bit 0x1 during
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variableSet is forced to false, so every id, known or not, is reported as not belonging
        // to this binding.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear sit in one lock, so a concurrent invalidateAll either lands
            // before and is consumed, or after and leaves a new pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentRegionMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegionMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which handles attaching to root when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<FragmentRegionMineBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_region_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegionMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegionMineBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and not attached, then goes through bind for the tag check.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_region_mine, null, false), bindingComponent);
    }
    public static FragmentRegionMineBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegionMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_region_mine passes. Any other view throws a
        // RuntimeException.
        if (!"layout/fragment_region_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegionMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
