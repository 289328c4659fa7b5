/*
 * Shows the nickname of a LiveMessage in the one TextView of a row whose root is a LinearLayout.
 * setLiveMessage, reached directly or through setVariable(140), stores the message, sets dirty bit
 * 0x1, notifies listeners under id 140 and schedules a rebind. The constructor starts the binding
 * with bit 0x2 as a full refresh, and executeBindings writes getNickname(), or null text when no
 * message is set, whenever either bit is present. All static factories lead to the constructor,
 * either through DataBindingUtil or through the tag check in bind.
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
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.type.LiveMessage;

/**
 * Binding for recycler_item_live_red_package: the anchor's red-packet banner.
 */
public class RecyclerItemLiveRedPackageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no views looked up by id; both views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private LiveMessage mLiveMessage;
    /**
     * All bits are set at first, but they are overwritten with 0x2 before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemLiveRedPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slot 1 is the nickname TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The binding tag is cleared once the TextView is held in its field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the TextView is filled, or cleared, even before a message is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than ORing leaves no other bit behind, since a full refresh
            // covers them all.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id but 140 returns false; a value that is not a LiveMessage fails the cast.
        if (140 == variableId) {
            setLiveMessage((LiveMessage) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLiveMessage(@Nullable LiveMessage liveMessage) {
        this.mLiveMessage = liveMessage;
        synchronized (this) {
            // Bit 0x1 records the new message; the synchronized block keeps this update from
            // clashing with executeBindings taking the flags.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Nullable
    public LiveMessage getLiveMessage() {
        return this.mLiveMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags in the same locked step as reading them lets a concurrent
            // setter's bit survive for the next pass.
            this.mDirtyFlags = 0;
        }
        LiveMessage liveMessage = this.mLiveMessage;
        // Mask 0x3 covers both the message bit 0x1 and the full-refresh bit 0x2; example: flags
        // 0x2 & 0x3 = 2, so the nickname is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(liveMessage == null ? null : liveMessage.getNickname());
        }
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching to root only when
        // asked.
        return DataBindingUtil.<RecyclerItemLiveRedPackageBinding>inflate(inflater, R.layout.recycler_item_live_red_package, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_live_red_package, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemLiveRedPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException naming its tag.
        if (!"layout/recycler_item_live_red_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemLiveRedPackageBinding(bindingComponent, view);
    }
}
