/*
 * Wraps an inflated fragment_ad view tree and gives callers its ViewFlipper as a final field; the
 * LinearLayout root stays private. Every inflate and bind overload reaches the constructor, which
 * maps the two views once, ties the root to this binding and schedules a rebind. The binding has
 * no variables, so executeBindings only clears the dirty flag and puts nothing into the flipper.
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
 * Binding for fragment_ad: the home ad banner flipper.
 */
public class FragmentAdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built when the class loads, so the static block below can add the flipper's id as slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_flipper, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ViewFlipper viewFlipper;

    /**
     * -1 marks every bit pending; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the flipper at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been looked up; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.viewFlipper = (android.widget.ViewFlipper) bindings[1];
        setRootTag(root);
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
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a concurrent invalidate is
            // not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Returns when nothing was pending. There are no bound expressions, so the code past this
        // point does nothing either.
        if (dirtyFlags == 0) {
            return;
        }

    }

    @NonNull
    public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent with the default component.
        return DataBindingUtil.<FragmentAdBinding>inflate(inflater, R.layout.fragment_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_ad, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on any root that lacks this layout's tag, before the constructor casts the views.
        if (!"layout/fragment_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAdBinding(bindingComponent, view);
    }
}
