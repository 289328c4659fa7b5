/*
 * Holds a chat row whose root view is a single TextView, exposed as messageTv, with no bound
 * variables. It keeps the usual dirty-flag cycle: invalidateAll sets bit 1 and executeBindings
 * clears it. No view is written during a bind, so whatever messageTv shows is not set by this
 * class.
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
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class RecyclerItemLiveChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView messageTv;

    public RecyclerItemLiveChatBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // One slot: the TextView is itself the root, at index 0.
        final Object[] views = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.messageTv = (TextView) views[0];
        this.messageTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 1 is the only flag; it marks a pending pass that writes nothing.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True from construction until the first executeBindings clears bit 1.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        // Returns true for any id without storing the value, since there is no field to hold it.
        return true;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared; the copied value is not used afterwards because
            // there are no views to update.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static RecyclerItemLiveChatBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {

        return DataBindingUtil.<RecyclerItemLiveChatBinding>inflate(inflater, R.layout.recycler_item_live_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {

        return bind(inflater.inflate(R.layout.recycler_item_live_chat, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveChatBinding bind(@NonNull final View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveChatBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {

        // Rejects any root view not tagged for this layout with a RuntimeException that names the
        // tag it found.
        if (!"layout/recycler_item_live_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemLiveChatBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
