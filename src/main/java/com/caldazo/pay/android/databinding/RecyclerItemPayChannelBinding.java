/*
 * Binds a layout whose FrameLayout root holds one ImageView, and keeps that image showing the icon
 * Drawable variable. A new icon set through setIcon, or setVariable with id 75, raises dirty bit
 * 0x1 and requests a rebind. invalidateAll raises 0x2. executeBindings takes and zeroes the flags
 * under the lock, then applies the icon when either bit is present. The factories check the root's
 * tag for recycler_item_pay_channel variant 0, or inflate that layout first.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldazo.pay.android.R;

public class RecyclerItemPayChannelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because no view here is reached by id alone; both slots come from binding tags.
        sViewsWithIds = null;
    }

    private Drawable mIcon;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * All bits start set; the constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public RecyclerItemPayChannelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root FrameLayout at 0 and the ImageView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RecyclerItemPayChannelBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemPayChannelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/recycler_item_pay_channel_0".equals(view.getTag())) {
            return new RecyclerItemPayChannelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static RecyclerItemPayChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemPayChannelBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view and then runs the tag check above.
        return bind(inflater.inflate(R.layout.recycler_item_pay_channel, null, false), bindingComponent);
    }

    public static RecyclerItemPayChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerItemPayChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerItemPayChannelBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.recycler_item_pay_channel, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset together under the lock, so a bit set after this point triggers
        // a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null if setIcon has not been called, and null is then what the ImageView is given.
        Drawable icon = mIcon;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the image is
        // set once. After setIcon they are 0x1, and the result is the same.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
    }

    public Drawable getIcon() {
        return mIcon;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping any pending 0x1; this has no effect on the
                // result, since the 0x3 test covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of "icon"
            case 75 :
                setIcon((Drawable) variable);
                return variableSet;
            default :
                // Other ids fall through to false without touching any state.
                variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(Drawable Icon) {
        // The new drawable is stored before 0x1 is raised, so the rebind that 0x1 triggers uses
        // it.
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 75, then schedules the rebind that shows the new drawable.
        notifyPropertyChanged(75);
        super.requestRebind();
    }
}
