/*
 * Binds the live broadcasting layout: four views found by id under a root FrameLayout, namely an
 * aspect-ratio frame, a GLSurfaceView, a LiveControlView and a plain View. It holds no variables,
 * so the dirty bit only marks the single empty pass owed after construction or invalidateAll.
 * Instances come from the inflate and bind methods, and bind checks the root tag before the
 * constructor reads the views.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.opengl.GLSurfaceView;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.view.LiveControlView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

/**
 * Binding for activity_live_going_on: the anchor's camera preview under the room overlay, with a cover until the push starts.
 */
public class ActivityLiveGoingOnBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 4 in this order and slot 0 is the root, giving mapBindings five
        // entries; each field below must read the slot its id is mapped to here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview_surface_view, 2);
        sViewsWithIds.put(R.id.live_control_view, 3);
        sViewsWithIds.put(R.id.cover_view, 4);
    }

    @NonNull
    public final AspectFrameLayout previewLayout;
    @NonNull
    public final GLSurfaceView previewSurfaceView;
    @NonNull
    public final LiveControlView liveControlView;
    @NonNull
    public final View coverView;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityLiveGoingOnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.previewLayout = (AspectFrameLayout) bindings[1];
        this.previewSurfaceView = (GLSurfaceView) bindings[2];
        this.liveControlView = (LiveControlView) bindings[3];
        this.coverView = (View) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's layout tag stops it from being bound again as an unbound layout
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the bits and clears them under the lock; no view is updated from the copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLiveGoingOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller pass its own DataBindingComponent; the three-argument inflate above passes the
     * library default.
     */
    @NonNull
    public static ActivityLiveGoingOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveGoingOnBinding>inflate(inflater, R.layout.activity_live_going_on, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveGoingOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveGoingOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout parameters are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_live_going_on, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveGoingOnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveGoingOnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag throws here, so the casts in the constructor
        // only run on this layout's tree.
        if (!"layout/activity_live_going_on_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveGoingOnBinding(bindingComponent, view);
    }
}
