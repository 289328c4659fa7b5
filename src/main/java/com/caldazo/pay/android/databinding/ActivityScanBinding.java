/*
 * Wraps the activity_scan layout: a root LinearLayout holding an included title_bar and a ZBarView
 * scan view. Nothing here is observed, so mDirtyFlags only carries the full-invalidation bit set
 * by invalidateAll. executeBindings then gives the title bar fixed i18n codes and flushes it.
 * Callers reach it through the static inflate and bind methods, and bind first checks the root's
 * layout tag.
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
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.caldazo.pay.android.R;

public class ActivityScanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Only bit 1 is used, and invalidateAll sets it; the initial -1 keeps it marked until the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ZBarView scanView;

    static {
        // Three slots: the root at 0, the title_bar include at 1 and scan_view at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_view, 2);
    }

    public ActivityScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means this binding observes nothing, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        // Clears the marker tag used to find the root container during mapping.
        mboundView01.setTag(null);
        // Matched by id through sViewsWithIds, so there is no marker tag to clear.
        scanView = (ZBarView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the one bit executeBindings checks.
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding is pending if its own flag is set or the included title bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes on the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an invalidation arriving mid-pass marks the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set after construction and on each invalidateAll; the title codes are written
        // only then, while the child below is flushed on every pass.
        if ((dirtyFlags & 1L) != 0) {

            this.mboundView0.setTitleI18nCode("1487");
            this.mboundView0.setTitleRightI18nCode("2447");
        }
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScanBinding) DataBindingUtil.<ActivityScanBinding>inflate(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root gets no layout parameters
        // from a container.
        return bind(inflater.inflate(R.layout.activity_scan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_scan_0 is accepted; any other tag, null included,
        // throws.
        if (!"layout/activity_scan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held; every id is accepted and ignored.
        return true;
    }
}
