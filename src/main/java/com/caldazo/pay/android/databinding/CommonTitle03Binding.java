/*
 * Binds a third title bar layout with no data variables: eight child views are found by id and
 * kept as public fields, and the root is the only view with a binding tag. invalidateAll sets one
 * dirty bit and executeBindings only clears it, so the binding writes no view. The inflate and
 * bind factories build instances, and bind checks the root's layout tag before constructing.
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

public class CommonTitle03Binding extends ViewDataBinding {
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
        // Children are found by id because only the root is tagged; each number is the view's slot
        // in the mapBindings array.
        CommonTitle03Binding.sViewsWithIds.put(R.id.layout_title, 1);
        CommonTitle03Binding.sViewsWithIds.put(R.id.btn_left, 2);
        CommonTitle03Binding.sViewsWithIds.put(R.id.icon_left, 3);
        CommonTitle03Binding.sViewsWithIds.put(R.id.text_left, 4);
        CommonTitle03Binding.sViewsWithIds.put(R.id.tv_title, 5);
        CommonTitle03Binding.sViewsWithIds.put(R.id.btn_right, 6);
        CommonTitle03Binding.sViewsWithIds.put(R.id.icon_right, 7);
        CommonTitle03Binding.sViewsWithIds.put(R.id.text_right, 8);
    }

    public CommonTitle03Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 and eight id-mapped views at 1 to 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, CommonTitle03Binding.sIncludes, CommonTitle03Binding.sViewsWithIds);
        this.btnLeft = (LinearLayout) bindings[2];
        this.btnRight = (LinearLayout) bindings[6];
        this.iconLeft = (ImageView) bindings[3];
        this.iconRight = (ImageView) bindings[7];
        this.layoutTitle = (RelativeLayout) bindings[1];
        // Only the root was tagged, so only its tag is set to null.
        this.mboundView0 = (LinearLayout) bindings[0];
        (this.mboundView0).setTag(null);
        this.textLeft = (TextView) bindings[4];
        this.textRight = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[5];
        this.setRootTag(root);
        // Sets the single dirty bit so the binding reports pending work until its first rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A lone bit suffices since no values are bound.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the flag is cleared in executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Always returns true and stores nothing, since this binding keeps no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag while holding the lock; no view is updated.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static CommonTitle03Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return CommonTitle03Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTitle03Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.common_title_03 and returns its binding.
        return DataBindingUtil.<CommonTitle03Binding>inflate(inflater, R.layout.common_title_03, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonTitle03Binding inflate(@NonNull final LayoutInflater inflater) {
        return CommonTitle03Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTitle03Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the root.
        return CommonTitle03Binding.bind(inflater.inflate(R.layout.common_title_03, null, false), bindingComponent);
    }

    @NonNull
    public static CommonTitle03Binding bind(@NonNull final View view) {
        return CommonTitle03Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonTitle03Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown.
        if (!"layout/common_title_03_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTitle03Binding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false as no observable fields are tracked.
        return false;
    }
}
