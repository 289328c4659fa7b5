/*
 * Binds the activity_share_location layout: a map view, a reset ImageView, a RecyclerView and an
 * included title bar, all under a root LinearLayout. Unlike plain includes, the title bar is
 * registered as observed local field 0, so change notifications from it reach onFieldChange and
 * set dirty bit 0x1. invalidateAll sets bit 0x2, which is the bit executeBindings tests before
 * setting the title bar's title and right-hand text keys. The title bar's own bindings run on
 * every pass.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.maps2d.MapView;
import com.caldazo.pay.android.R;

public class ActivityShareLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the included title_bar, 2 the map view, 3 the reset image
        // and 4 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.reset_iv, 3);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 4);
    }

    /**
     * Bit 0x1 records a change reported by the title bar and bit 0x2 a full invalidation; -1 sets
     * both.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final MapView mapView;

    @NonNull
    private final LinearLayout mboundView0;

    ;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView resetIv;

    @Nullable
    public final TitleBarBinding titleBar;

    public ActivityShareLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 here reserves one observed local field, which onFieldChange receives as
        // localFieldId 0 for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mapView = (com.amap.api.maps2d.MapView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        // Views found through sViewsWithIds had no binding tag, so none is cleared for them.
        this.resetIv = (android.widget.ImageView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must follow the assignment of titleBar, which invalidateAll dereferences.
        invalidateAll();
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShareLocationBinding>inflate(inflater, R.layout.activity_share_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share_location, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_share_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareLocationBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, so a full invalidation reapplies the two title keys in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the title bar also counts as pending for this screen.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers these setters. Starting from -1, -1 & 0x2 is non-zero, so the
        // first pass sets both keys; a later title bar change sets only 0x1, and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBar.setTitleRightI18nCode("2330");
            this.titleBar.setTitleI18nCode("1648");
        }
        // Executes the title bar's own pending bindings whether or not either bit was set.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar slot reserved in the constructor; any other id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((com.caldazo.pay.android.databinding.TitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the only id that marks this binding dirty; for any other id it reports
            // no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
