/*
 * Binds one avatar URL string to a layout whose root is a single ImageView. Setting the avatar or
 * invalidating records a dirty bit under the object's lock and requests a rebind. executeBindings
 * then loads the image through ImageViewBindAdapter in circle form, with the ic_launcher_circle
 * drawable passed as the error resource. Instances come from the inflate and bind factories, and
 * bind checks the layout tag.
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;

public class RecyclerItemLiveCustomerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView mboundView0;
    /**
     * Holds the avatar URL last passed to setAvatar; it may be null.
     */
    private String mAvatar;
    /**
     * Bit 1 marks a new avatar and bit 2 a full invalidation; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemLiveCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout maps to 1 slot, and slot 0 is the root ImageView itself.
        this.mboundView0 = (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first image load even when no avatar has been set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and the value is cast to String. Any other id returns
        // false.
        if (12 == variableId) {
            setAvatar((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAvatar(@Nullable String Avatar) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        this.mAvatar = Avatar;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getAvatar() {
        return this.mAvatar;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setAvatar call during the load schedules
        // a fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String avatar = this.mAvatar;
        // Mask 3 reloads the image both for a new avatar and after invalidateAll, so a full
        // invalidation always re-requests the URL.
        if ((dirtyFlags & 3) != 0) {
            // The fallback drawable is looked up again from resources on each pass and handed to
            // the adapter with the URL.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView0, avatar,
                    getDrawableFromResource(this.mboundView0, R.drawable.ic_launcher_circle), true);
        }
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemLiveCustomerBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_live_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.recycler_item_live_customer, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact layout tag makes bind throw a RuntimeException.
        if ("layout/recycler_item_live_customer_0".equals(view.getTag())) {
            return new RecyclerItemLiveCustomerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers no observed fields, so this returns false and no field change
     * causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
