/*
 * Binds the fragment_im_chats layout, made of a root FrameLayout, an empty-state TextView and a
 * RecyclerView, and sets the TextView's i18n text. The static inflate and bind methods end in a
 * tag check before construction. The constructor takes three views from mapBindings, where the
 * RecyclerView is located by its id through sViewsWithIds. It then calls invalidateAll to mark bit
 * 0x1, so executeBindings applies the text on its first pass.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.global.pay.android.R;

public class FragmentImChatsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps recycler_view to slot 2, the index the constructor reads for recyclerView.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    public final TextView chatsEmptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentImChatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the empty-state text, and 2 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.chatsEmptyView = (TextView) bindings[1];
        this.chatsEmptyView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The RecyclerView is found by id rather than by a binding tag, so unlike the other two
        // views its tag is not cleared.
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentImChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentImChatsBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_im_chats, root, attachToRoot, bindingComponent);
    }

    public static FragmentImChatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImChatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_im_chats, null, false), bindingComponent);
    }

    public static FragmentImChatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImChatsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not exactly this string, or is null, makes bind throw a
        // RuntimeException.
        if (!"layout/fragment_im_chats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImChatsBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and executeBindings tests for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every id as accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The text key is constant, so it is set only after a full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.chatsEmptyView, "2501");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
