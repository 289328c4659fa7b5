/*
 * Binds a title bar layout that has no data variables: the constructor finds eight child views by
 * id and exposes them as public fields. Only the root holds a binding tag. invalidateAll sets a
 * single dirty bit and executeBindings just clears it, so the binding never changes any view
 * itself. The inflate and bind factories create instances, and bind checks the root's layout tag
 * first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class CommonTitle01Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout btnLeft;
    @NonNull
    public final LinearLayout btnRight;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child is found by id because only the root carries a binding tag; the number is
        // the view's slot in the mapBindings array.
        CommonTitle01Binding.sViewsWithIds.put(R.id.layout_title, 1);
        CommonTitle01Binding.sViewsWithIds.put(R.id.btn_left, 2);
        CommonTitle01Binding.sViewsWithIds.put(R.id.icon_left, 3);
        CommonTitle01Binding.sViewsWithIds.put(R.id.text_left, 4);
        CommonTitle01Binding.sViewsWithIds.put(R.id.tv_title, 5);
        CommonTitle01Binding.sViewsWithIds.put(R.id.btn_right, 6);
        CommonTitle01Binding.sViewsWithIds.put(R.id.icon_right, 7);
        CommonTitle01Binding.sViewsWithIds.put(R.id.text_right, 8);
    }

    public CommonTitle01Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and the eight id-mapped views at 1 to 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, CommonTitle01Binding.sIncludes, CommonTitle01Binding.sViewsWithIds);
        this.btnLeft = (LinearLayout) bindings[2];
        this.btnRight = (LinearLayout) bindings[6];
        this.iconLeft = (ImageView) bindings[3];
        this.iconRight = (ImageView) bindings[7];
        this.layoutTitle = (RelativeLayout) bindings[1];
        // Only the root had a binding tag, so only its tag is cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        (this.mboundView0).setTag(null);
        this.textLeft = (TextView) bindings[4];
        this.textRight = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[5];
        this.setRootTag(root);
        // Sets the one dirty bit so hasPendingBindings stays true until the first rebind runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing bound needs separate tracking.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports true for every id and stores nothing, because this binding holds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock; no view is written.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static CommonTitle01Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return CommonTitle01Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static CommonTitle01Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.common_title_01 and returns the binding for it.
        return DataBindingUtil.<CommonTitle01Binding>inflate(inflater, R.layout.common_title_01, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static CommonTitle01Binding inflate(@NonNull final LayoutInflater inflater) {
        return CommonTitle01Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static CommonTitle01Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the root directly.
        return CommonTitle01Binding.bind(inflater.inflate(R.layout.common_title_01, null, false), bindingComponent);
    }
    
    @NonNull
    public static CommonTitle01Binding bind(@NonNull final View view) {
        return CommonTitle01Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static CommonTitle01Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws before any construction happens.
        if (!"layout/common_title_01_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTitle01Binding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so this never handles a change.
        return false;
    }
}
