/*
 * Binds fragment_live_nearby, a root layout holding a refresh layout and a list, both found by id.
 * No variables or expressions are bound, so the binding only maps the tree into three typed
 * references. executeBindings merely clears the dirty bit that invalidateAll sets. The static
 * inflate and bind methods create the binding and check the root's layout tag first.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.pay.android.R;

public class FragmentLiveNearbyBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views take slots 1 and 2, while slot 0 is the tagged root.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;

    public FragmentLiveNearbyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots match the table above, and the casts below depend on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared.
        this.mRootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[1];
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, and the pass that follows only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending only between invalidateAll and the next pass, since there are no
        // included bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // No variables exist, so no id is reported as set and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock. With nothing bound, clearing is
            // all the pass does, and afterward hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLiveNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches it only if attachToRoot is
        // true.
        return (FragmentLiveNearbyBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.fragment_live_nearby, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind checks the tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_live_nearby, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of any other layout fails here with a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_live_nearby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveNearbyBinding(bindingComponent, view);
    }
    // dirty flag: 0x1L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
