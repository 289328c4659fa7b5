/*
 * Binds the activity_serach_dynamic layout to its views: a root LinearLayout, a ClearableEditText,
 * an included title bar and a FrameLayout. A static inflate or bind method builds the binding, and
 * the constructor takes the views from the array that mapBindings fills, then calls invalidateAll.
 * The next rebind pass runs executeBindings, which applies a fixed hint key, a title key and a
 * background color, then runs the title bar's own bindings. mDirtyFlags, guarded by the instance
 * lock, is the state these calls share.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.widget.ClearableEditText;

public class ActivitySerachDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots in all: 0 is the root LinearLayout, 1 the edit text, 2 the included
        // title_bar and 3 the FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // serachDy has no expression, so it is found by its id and lands in slot 3.
        sViewsWithIds.put(R.id.serachDy, 3);
    }

    /**
     * Starts as -1, with every bit set, so the first executeBindings sees bit 0x1 and applies
     * every value.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final ClearableEditText etSerach;

    @Nullable
    private final TitleBarBinding mboundView0;

    ;
    @NonNull
    private final LinearLayout mboundView01;

    ;
    @NonNull
    public final FrameLayout serachDy;

    public ActivitySerachDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSerach = (com.caldazo.pay.android.widget.ClearableEditText) bindings[1];
        this.etSerach.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.serachDy = (FrameLayout) bindings[3];
        setRootTag(root);
        // This call comes last because invalidateAll dereferences mboundView0; calling it before
        // that field is assigned would throw NullPointerException.
        invalidateAll();
    }

    @NonNull
    public static ActivitySerachDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySerachDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySerachDynamicBinding>inflate(inflater, R.layout.activity_serach_dynamic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySerachDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySerachDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and then passed through bind, which checks
        // its root tag.
        return bind(inflater.inflate(R.layout.activity_serach_dynamic, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySerachDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySerachDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries exactly this tag; any other view, including one with a
        // null tag, makes bind throw instead of mapping the wrong hierarchy.
        if (!"layout/activity_serach_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySerachDynamicBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included title bar as well, so its values are reapplied in the same
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // binding survives for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nHint(this.etSerach, "2835");
            this.mboundView0.setTitleI18nCode("1596");
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
        }
        // Runs outside the dirty check, so the title bar's own pending changes are applied even
        // when this binding has nothing new.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
