/*
 * Exposes the list, the search box and the included empty-view binding of activity_search_groups
 * to callers, with no variables of its own. The flag in mDirtyFlags is set by invalidateAll and
 * cleared by executeBindings. hasPendingBindings looks only at that flag, not at the included
 * binding. The static inflate and bind methods build instances after checking the root view's
 * layout tag.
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
import com.caldazo.pay.android.R;

/**
 * Binding for activity_search_groups: the search box, the found groups (with their sub-groups) and the empty view.
 */
public class ActivitySearchGroupsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included layout_empty_view sits under the root, slot 0, and its binding lands in
        // slot 3. The list and the search view are found by id into slots 1 and 2.
        sIncludes.setIncludes(0, new String[]{"layout_empty_view"}, new int[]{3}, new int[]{R.layout.layout_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 1);
        sViewsWithIds.put(R.id.search_view, 2);
    }

    @NonNull
    public final android.widget.ExpandableListView listView;
    @NonNull
    public final com.caldazo.pay.android.common.view.TextSearchView searchView;
    @NonNull
    public final LayoutEmptyViewBinding emptyView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a new binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchGroupsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 holds the included layout's binding object rather than a plain view, so it is
        // cast to LayoutEmptyViewBinding.
        this.emptyView = (LayoutEmptyViewBinding) bindings[3];
        this.listView = (android.widget.ExpandableListView) bindings[1];
        this.searchView = (com.caldazo.pay.android.common.view.TextSearchView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears this binding's own flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock pairs with the locked read in hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchGroupsBinding>inflate(inflater, R.layout.activity_search_groups, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and without attaching, then routed through bind so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.activity_search_groups, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchGroupsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchGroupsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root from another layout, or one with no tag, before the constructor casts its
        // children.
        if (!"layout/activity_search_groups_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchGroupsBinding(bindingComponent, view);
    }
}
