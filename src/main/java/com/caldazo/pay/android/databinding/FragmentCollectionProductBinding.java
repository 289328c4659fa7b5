/*
 * Wraps an inflated fragment_collection_product view tree and gives callers its RecyclerView as a
 * final field; the root LinearLayout stays private. Both bind overloads check the root tag, then
 * call the constructor, which maps the two views, ties the root to this binding and schedules a
 * rebind. invalidateAll sets the dirty flag and executeBindings clears it without updating any
 * view, so the list's content comes from outside this class.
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

/**
 * Holds the views of fragment_collection_product that its callers use. It binds no variables.
 */
public class FragmentCollectionProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentCollectionProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        recyclerView = (RecyclerView) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag after lookup; setRootTag then records this binding on the
        // root.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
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
        // Clears the flag without checking it first; there is nothing to bind.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is accepted.
        return false;
    }

    @NonNull
    public static FragmentCollectionProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent with the default component.
        return DataBindingUtil.<FragmentCollectionProductBinding>inflate(inflater, R.layout.fragment_collection_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollectionProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and goes through bind(View), which checks the tag and adds the
        // default component.
        return bind(inflater.inflate(R.layout.fragment_collection_product, null, false));
    }

    @NonNull
    public static FragmentCollectionProductBinding bind(@NonNull View view) {
        // A root from any other layout, or one with no tag, throws before any cast.
        if (!"layout/fragment_collection_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectionProductBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentCollectionProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_collection_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectionProductBinding(bindingComponent, view);
    }
}
