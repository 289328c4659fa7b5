/*
 * Gives typed access to the root LinearLayout of dialog_sign_rule and keeps no other view.
 * Inflation goes through DataBindingUtil.inflate or through bind; the two bind overloads run the
 * same root-tag check, and only the two-argument one passes a component other than the default.
 * The constructor maps a single slot and calls invalidateAll, setting the one dirty bit that
 * executeBindings clears and hasPendingBindings reports.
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
import com.caldazo.pay.android.R;

/**
 * Holds the views of dialog_sign_rule that its callers use. It binds no variables.
 */
public class DialogSignRuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Left empty because no child view is kept by id, so only slot 0, the root, gets mapped.
        sViewsWithIds = new SparseIntArray();

    }

    public DialogSignRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 1 means the array holds just the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);

        mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping has read it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag, since there are no variables with bits of their own.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, and again after each
            // invalidateAll.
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
        synchronized (this) {
            // There is nothing to write to the views, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSignRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; only the two-argument bind accepts another.
        return DataBindingUtil.<DialogSignRuleBinding>inflate(inflater, R.layout.dialog_sign_rule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.dialog_sign_rule, null, false));
    }

    @NonNull
    public static DialogSignRuleBinding bind(@NonNull View view) {
        // Throws for any view not carrying this layout's root tag, including one with no tag.
        if (!"layout/dialog_sign_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignRuleBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static DialogSignRuleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Same check as the one-argument bind, written out again instead of delegated, so a change
        // to the layout name must be made in both places.
        if (!"layout/dialog_sign_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The caller's component is passed on unchanged, null included.
        return new DialogSignRuleBinding(bindingComponent, view);
    }
}
