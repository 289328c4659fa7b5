/*
 * Wraps the view tree of fragment_order and exposes four TextViews and a LinearLayout by id, for
 * the screen to wire up itself. The static factories inflate a tree or take one, check its root
 * tag and call the constructor. The constructor fills all five fields from mapBindings and
 * registers the binding on the root. There are no variables: setVariable rejects every id and
 * executeBindings only clears the dirty flags. The flag cycle therefore marks a pass as pending
 * without changing any view.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The orders menu: my orders, store orders and the two complaint lists.
 */
public class FragmentOrderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 match the casts in the constructor, and slot 0 is the root; together they
        // give the array size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.item_1, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.item_2, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.item_3, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.item_4, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.title_bar_left_view, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView item1;
    @NonNull
    public final android.widget.TextView item2;
    @NonNull
    public final android.widget.TextView item3;
    @NonNull
    public final android.widget.TextView item4;
    @NonNull
    public final android.widget.LinearLayout titleBarLeftView;
    /**
     * Private and used only to clear the root's tag in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The order of the casts below depends on the slot values set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.item1 = (android.widget.TextView) bindings[1];
        this.item2 = (android.widget.TextView) bindings[2];
        this.item3 = (android.widget.TextView) bindings[3];
        this.item4 = (android.widget.TextView) bindings[4];
        this.titleBarLeftView = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Registers the binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1, the only flag named in the mapping
                // at the end of the class.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id, so generic callers learn that no variable was taken. The
        // other bindings here that take no variables return true instead.
        boolean variableSet = true;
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
            // The snapshot is not read again; only the reset matters, which keeps
            // hasPendingBindings false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentOrderBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the unattached tree with the given component.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_order, null, false), bindingComponent);
    }
    public static FragmentOrderBinding bind(@NonNull View view) {
        // Falls back to the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, or one with no tag, fails with a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
