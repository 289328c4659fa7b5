/*
 * Exposes the collection screen's tab host, tab strip and tab content frame as typed fields and
 * styles its included title bar with constant values. The constructor resolves all five slots in
 * one pass over the inflated tree and hands the title bar to the parent binding machinery as a
 * contained child. Each executeBindings pass applies the title bar styling only while the dirty
 * bit is set, then always runs the title bar's own bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.caldazo.pay.android.R;

public class ActivityMyCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout tabcontent;
    @NonNull
    public final TabHost tabhost;
    @NonNull
    public final TabWidget tabs;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, 1 the title_bar include, 2 the TabHost, 3 the TabWidget
        // and 4 the content FrameLayout, which gives five entries for indexes 0 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 2);
        // The tab strip and content frame use the platform ids android.R.id.tabs and
        // android.R.id.tabcontent, which TabHost.setup looks up among its children. Only the host
        // itself uses an app id.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }

    public ActivityMyCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 here must equal the size given to IncludedLayouts, or index 4 would not fit.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared, because the tab views are reached by id and carry
        // none.
        this.mboundView01.setTag(null);
        this.tabcontent = (FrameLayout) bindings[4];
        this.tabhost = (TabHost) bindings[2];
        this.tabs = (TabWidget) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Invalidates the included title bar as well, so both bindings re-run their setters on the
        // next rebind.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if bit 1 is still set here or the title bar reports pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs once after each invalidateAll. With flags 1 the block styles the title bar, and
        // with flags 0 it is skipped.
        if ((dirtyFlags & 1L) != 0L) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1536");
        }
        // Called unconditionally so the contained title bar's pending changes are applied in this
        // same frame.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyCollectionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class from the layout id, so the cast holds
        // only while that layout maps to this class.
        return (ActivityMyCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyCollectionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityMyCollectionBinding.bind(inflater.inflate(R.layout.activity_my_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view) {
        return ActivityMyCollectionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly layout/activity_my_collection_0, throwing a
        // RuntimeException that includes the tag that was found.
        if (!"layout/activity_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectionBinding(bindingComponent, view);
    }
}
