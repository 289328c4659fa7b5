/*
 * Binds the activity_relase_dynamic layout, exposing its edit text, recycler view and divider, and
 * owns the binding of an included layout_relase_bottom. It has no variables of its own, so its
 * dirty flag only marks a pending pass. invalidateAll, hasPendingBindings and executeBindings also
 * pass through to the included binding, so refreshing or checking this binding covers both. The
 * static inflate and bind methods create it after checking the root's layout tag.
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
 * Binding for activity_relase_dynamic: the text/image post editor.
 */
public class ActivityRelaseDynamicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root, slot 0, and its binding takes slot 4 of the five-slot
        // array. The three id-mapped views take slots 1 to 3.
        sIncludes.setIncludes(0, new String[]{"layout_relase_bottom"}, new int[]{4}, new int[]{R.layout.layout_relase_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.view_divder, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.view.View viewDivder;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutRelaseBottomBinding layoutRelaseBottom;
    private long mDirtyFlags = -1L;

    public ActivityRelaseDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText = (android.widget.EditText) bindings[1];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.viewDivder = (android.view.View) bindings[3];
        this.layoutRelaseBottom = (com.caldazo.pay.android.databinding.LayoutRelaseBottomBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutRelaseBottom);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityRelaseDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Creates the binding through DataBindingUtil with the default component, attached to root
        // if requested.
        return DataBindingUtil.inflate(inflater, R.layout.activity_relase_dynamic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_relase_dynamic, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelaseDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or an untagged one, throws before the constructor casts
        // its children.
        if (!"layout/activity_relase_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRelaseDynamicBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the included binding as well, so a full refresh reaches its views too.
        layoutRelaseBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this flag or the included binding has any.
        if (layoutRelaseBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }

        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(layoutRelaseBottom);
    }
}
