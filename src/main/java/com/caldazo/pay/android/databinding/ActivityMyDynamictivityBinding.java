/*
 * Binds a layout made of a root LinearLayout and an included title bar, and gives that title bar a
 * right-side icon and a title code. No other views are exposed, so the constructor only wires the
 * include and the root. The dirty bit set by invalidateAll makes executeBindings apply the two
 * title bar settings once per invalidation, and the title bar's bindings are flushed on every
 * pass.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.caldazo.pay.android.R;

public class ActivityMyDynamictivityBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags = -1L;

    static {
        // Null because no view in this layout is looked up by id. Both slots are reached through
        // layout tags and the include.
        sViewsWithIds = null;
        // There are two slots: 0 for the root LinearLayout and 1 for the title_bar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
    }

    public ActivityMyDynamictivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With sViewsWithIds null, mapBindings fills only slots 0 and 1, and the 2 must match the
        // IncludedLayouts size.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removes the root's layout marker tag before setRootTag stores this binding on the view.
        this.mboundView01.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks its own flag under the lock first, then asks the title bar. Either one being dirty
     * makes the answer true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner so both bindings follow one lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // This screen calls only the right icon and title code setters. The background, left
            // icon and text colour setters used on other screens are not called here.
            this.mboundView0.setRightRes(this.getDrawableFromResource(this.getRoot(), R.drawable.dy_ic_xiangji));
            this.mboundView0.setTitleI18nCode("3334");
        }
        // Runs even when bit 1 is clear, so an invalidation made only on the title bar still
        // reaches its views.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyDynamictivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyDynamictivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDynamictivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyDynamictivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_dynamictivity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyDynamictivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyDynamictivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDynamictivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, with a null parent and no attach, followed by the tag check in bind.
        return ActivityMyDynamictivityBinding.bind(inflater.inflate(R.layout.activity_my_dynamictivity, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyDynamictivityBinding bind(@NonNull View view) {
        return ActivityMyDynamictivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDynamictivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/activity_my_dynamictivity_0. Any other or missing tag
        // throws a RuntimeException carrying the tag it saw.
        if (!"layout/activity_my_dynamictivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDynamictivityBinding(bindingComponent, view);
    }
}
