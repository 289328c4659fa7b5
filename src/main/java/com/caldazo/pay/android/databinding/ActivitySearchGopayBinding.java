/*
 * Exposes the search view, refresh layout and recycler view of activity_search_gopay. It binds no
 * data, so executeBindings only clears the pending flag. invalidateAll sets the flag to 1 and
 * queues a pass, and hasPendingBindings reports it until that pass runs. The static inflate and
 * bind methods create instances after checking the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

/**
 * Holds the views of activity_search_gopay that its callers use. It binds no variables.
 */
public class ActivitySearchGopayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextSearchView searchView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from the start until its first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // The ids map the three views to slots 1 to 3; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivitySearchGopayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        searchView = (TextSearchView) bindings[1];
        refreshLayout = (RefreshLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock pairs with the locked read in hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivitySearchGopayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil with the default component, so the binding can be attached to root.
        return DataBindingUtil.<ActivitySearchGopayBinding>inflate(inflater, R.layout.activity_search_gopay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGopayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then uses bind, which adds the default
        // component and checks the tag.
        return bind(inflater.inflate(R.layout.activity_search_gopay, null, false));
    }

    @NonNull
    public static ActivitySearchGopayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGopayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including an untagged one, throws before the
        // constructor casts its children.
        if (!"layout/activity_search_gopay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchGopayBinding(bindingComponent, view);
    }
}
