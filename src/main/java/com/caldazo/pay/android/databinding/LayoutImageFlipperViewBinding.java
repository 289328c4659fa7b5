/*
 * Wraps the layout_image_flipper_view tree in a binding that holds the root FrameLayout and the
 * TouchViewFlipper found by its id. Every inflate and bind overload ends in the constructor, which
 * collects both views, ties the binding to the root and runs invalidateAll once. No values are
 * bound here, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings
 * only sets and clears one bit.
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
import android.widget.FrameLayout;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.TouchViewFlipper;

/**
 * Binding for layout_image_flipper_view, the flipping picture strip of ImageFlipperView. It has
 * no variables: the view fills viewFlipper itself.
 */
public class LayoutImageFlipperViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; the flipper goes to slot 1
     * because slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_flipper, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TouchViewFlipper viewFlipper;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to bit 1.
     */
    private long mDirtyFlags = -1L;

    public LayoutImageFlipperViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 2 views: the root in slot 0 from its layout tag, and the flipper in slot 1
        // through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it; bind on this root again
        // would now fail its tag check.
        this.mboundView0.setTag(null);
        this.viewFlipper = (TouchViewFlipper) bindings[1];
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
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
        // No variables: every id is reported as not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change made during the pass sets fresh
        // bits and asks for another pass; with nothing bound, the pass only resets them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }

    @NonNull
    public static LayoutImageFlipperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageFlipperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutImageFlipperViewBinding>inflate(inflater, R.layout.layout_image_flipper_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutImageFlipperViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageFlipperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root comes back detached and any layout
        // params from its XML are not applied.
        return bind(inflater.inflate(R.layout.layout_image_flipper_view, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutImageFlipperViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutImageFlipperViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a root already bound
        // whose tag was cleared, throws.
        if (!"layout/layout_image_flipper_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutImageFlipperViewBinding(bindingComponent, view);
    }
}
