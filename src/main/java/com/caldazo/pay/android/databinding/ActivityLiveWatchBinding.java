/*
 * Binds a live-watch screen: a FrameLayout root holding a video texture view, a close icon, a
 * control view and a gesture view found by id, plus an included loading layout with its own
 * binding. One int variable, the live status, drives a single output: the hide flag passed to the
 * included binding. setLiveStatus sets bit 0x1 and invalidateAll sets 0x2; either one makes
 * executeBindings pass liveStatus != 0 to the included binding, which is then run in the same
 * pass. Invalidation, pending checks and the lifecycle owner are forwarded to the included
 * binding.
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
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.view.GuestureView;
import com.caldazo.pay.android.controller.core.live.view.LiveControlView;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class ActivityLiveWatchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeLiveIv;
    @NonNull
    public final GuestureView guestureView;
    @NonNull
    public final LiveControlView liveControlView;
    @Nullable
    private int mLiveStatus;
    @Nullable
    private final LayoutLiveLoadingBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;
    @NonNull
    public final PLVideoTextureView pullStreamingView;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // layout_live_loading is included into the root at slot 1; slots 2 to 5 hold the four
        // views found by id, six slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_loading"},
            new int[] {1},
            new int[] {R.layout.layout_live_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_streaming_view, 2);
        sViewsWithIds.put(R.id.close_live_iv, 3);
        sViewsWithIds.put(R.id.live_control_view, 4);
        sViewsWithIds.put(R.id.guesture_view, 5);
    }

    public ActivityLiveWatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is the loading layout's binding, not a view, and is attached as a contained
        // binding of this one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeLiveIv = (ImageView) bindings[3];
        this.guestureView = (GuestureView) bindings[5];
        this.liveControlView = (LiveControlView) bindings[4];
        this.mboundView0 = (LayoutLiveLoadingBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.pullStreamingView = (PLVideoTextureView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it replaces any pending bit, which is enough
                // because the only view block checks 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes inside the loading binding count as pending here too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 142 and returns false for any other; a null value throws
        // NullPointerException when unboxed for the int parameter.
        boolean variableSet = true;
        if (142 == variableId) {
            setLiveStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveStatus(int LiveStatus) {
        // Stores the status, sets bit 0x1 under the lock, notifies with id 142, then requests a
        // rebind; the bit is set first so the pass that runs sees it.
        this.mLiveStatus = LiveStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public int getLiveStatus() {
        return mLiveStatus;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading layout uses the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a status set during this pass marks a new bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean liveStatusNotZero = false;
        int liveStatus = 0;

        // Read on every pass but pushed only when bit 0x1 or 0x2 is set; for example status 0
        // passes false and status 2 passes true.
        liveStatus = mLiveStatus;

        // loading is hidden once the live status is anything but 0
        liveStatusNotZero = (liveStatus) != (0);
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHideLoading(liveStatusNotZero);
        }
        // Called after setHideLoading, so the included binding runs with the new flag already
        // stored.
        executeBindingsOn(mboundView0);
    }
    // all bindings start dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveWatchBinding)DataBindingUtil.<ActivityLiveWatchBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_live_watch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_live_watch, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveWatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveWatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries the activity_live_watch marker tag; a
        // null tag fails too.
        if (!"layout/activity_live_watch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveWatchBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
