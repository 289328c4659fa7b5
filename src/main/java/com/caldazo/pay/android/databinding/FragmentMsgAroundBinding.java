/*
 * Wraps the view tree of fragment_msg_around and exposes an empty-state TextView, a RefreshLayout
 * and a RecyclerView by id. The static factories inflate a tree or take one, verify the root's
 * layout tag and pass it to the constructor. The constructor maps the views and registers the
 * binding on the root. setIsShow keeps a Boolean and applies it to emptyTv's visibility
 * immediately. The dirty-flag cycle only marks and clears a pending pass and changes no view.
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
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

/**
 * Holds the views of fragment_msg_around that its callers use. Each variable writes straight to its view.
 */
public class FragmentMsgAroundBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView emptyTv;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so a pass is pending from construction; the constructor's
     * invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 3 here must match the casts in the constructor, because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_tv, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public FragmentMsgAroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 4 is the root plus three id-mapped views. A view absent from the tree
        // leaves a null slot and therefore a null field.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        emptyTv = (TextView) bindings[1];
        refreshLayout = (RefreshLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's binding tag after mapping.
        mboundView0.setTag(null);
        setRootTag(root);
        // Attaches this binding to the root so it can be looked up from that view.
        invalidateAll();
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing it; visibility is driven only through setIsShow.
        return true;
    }

    private Boolean mIsShow;

    public void setIsShow(@Nullable Boolean value) {
        mIsShow = value;
        // Bypasses the rebind cycle, so it must be called on the UI thread. Only Boolean.TRUE
        // shows the view; false and null both set GONE.
        emptyTv.setVisibility(value != null && value ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Nullable
    public Boolean getIsShow() {
        return mIsShow;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentMsgAroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentMsgAroundBinding>inflate(inflater, R.layout.fragment_msg_around, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgAroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, returning an unattached tree that still carries the tag
        // checked in bind.
        return bind(inflater.inflate(R.layout.fragment_msg_around, null, false));
    }

    @NonNull
    public static FragmentMsgAroundBinding bind(@NonNull View view) {
        // Views from another layout, or with no tag, are rejected with a RuntimeException that
        // includes the tag found.
        if (!"layout/fragment_msg_around_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgAroundBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentMsgAroundBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_msg_around_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgAroundBinding(bindingComponent, view);
    }
}
