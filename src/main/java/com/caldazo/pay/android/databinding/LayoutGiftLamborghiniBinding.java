/*
 * Binds a layout with no variables: a RelativeLayout root and two ImageViews. The two image views
 * are found by id through sViewsWithIds and exposed as public fields. Any change to them is made
 * by code that holds the binding, not by executeBindings, which only clears the dirty bits.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.caldazo.pay.android.R;

/**
 * Binding for layout_gift_lamborghini: the car gift, its wheels turning.
 */
public class LayoutGiftLamborghiniBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1 is the front wheel and index 2 the back wheel. mapBindings fills these slots of
        // the three-entry array by id, and the constructor's casts rely on the numbers matching.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.front_wheel_iv, 1);
        sViewsWithIds.put(R.id.back_wheel_iv, 2);
    }

    @NonNull
    public final ImageView frontWheelIv;
    @NonNull
    public final ImageView backWheelIv;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutGiftLamborghiniBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The image views keep their tags because they were found by id. Only the root's tag is
        // cleared below.
        this.frontWheelIv = (ImageView) bindings[1];
        this.backWheelIv = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because only a full refresh can make this binding dirty.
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

    /**
     * Returns false for every id, because there are no variable setters here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits under the lock is the whole pass. Nothing is bound, so
        // hasPendingBindings turns false afterward.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutGiftLamborghiniBinding>inflate(inflater, R.layout.layout_gift_lamborghini, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_gift_lamborghini, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGiftLamborghiniBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/layout_gift_lamborghini_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGiftLamborghiniBinding(bindingComponent, view);
    }
}
