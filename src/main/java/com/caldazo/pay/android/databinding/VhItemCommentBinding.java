/*
 * Binds vh_item_comment without any variables: it only maps the root and the content text view so
 * callers can set the text themselves. The constructor keeps both views, drops the root's tag and
 * invalidates once. executeBindings only clears the flag because nothing is bound. The static
 * inflate and bind methods reach the constructor after checking the layout tag.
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
 * Binding for vh_item_comment: one comment line.
 */
public class VhItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content view is found by its id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nothing in this binding writes to it, so callers set its text directly.
     */
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * Only 0 or nonzero matters, since no bit stands for any value.
     */
    private long mDirtyFlags = -1L;

    public VhItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VhItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_item_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and passes the view through bind, which checks its tag first.
        return bind(inflater.inflate(R.layout.vh_item_comment, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; a null tag or another layout's tag
        // throws.
        if (!"layout/vh_item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhItemCommentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The check and the reset happen under one lock; when nothing is pending the method
            // returns, and either way the flag ends at 0.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }

    }
}
