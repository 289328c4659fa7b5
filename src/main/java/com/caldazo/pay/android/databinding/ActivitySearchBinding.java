/*
 * Binds the search screen's layout, which declares no variables. The constructor maps the root, a
 * frame container, the included title-bar and empty-view layouts, and the search, refresh and list
 * views it finds by id. Its one bound value is a localized title code, which is pushed to the
 * title bar when bit 1 is dirty. invalidateAll sets that bit and invalidates both included
 * bindings. executeBindings flushes both included bindings on every pass, and hasPendingBindings
 * checks them as well.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView01;
    private final FrameLayout mboundView1;
    private final TitleBarBinding mboundView0;
    private final LayoutEmptyViewBinding mboundView11;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    public final TextSearchView searchView;
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to bit
     * 1.
     */
    private long mDirtyFlags = -1;

    static {
        // The empty-view layout is included under the frame at slot 1 and stored in slot 3; the
        // title bar is included under the root at slot 0 and stored in slot 2. The views with ids
        // take slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_empty_view"}, new int[]{3}, new int[]{R.layout.layout_empty_view});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 5);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 6);
    }

    public ActivitySearchBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        // The casts below rely on each slot holding the view type the search layout places there;
        // a mismatch throws a ClassCastException when the binding is built.
        Object[] os = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        mboundView0 = (TitleBarBinding) os[2];
        mboundView01 = (LinearLayout) os[0];
        mboundView01.setTag(null);
        mboundView1 = (FrameLayout) os[1];
        mboundView1.setTag(null);
        mboundView11 = (LayoutEmptyViewBinding) os[3];
        recyclerView = (RecyclerView) os[6];
        refreshLayout = (RefreshLayout) os[5];
        searchView = (TextSearchView) os[4];
        setRootTag(view);
        invalidateAll();
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Only a root tagged as the first variant of the search layout is accepted; any other tag
        // throws a RuntimeException.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivitySearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater layoutInflater, android.databinding.DataBindingComponent component) {
        return bind(layoutInflater.inflate(R.layout.activity_search, null, false), component);
    }

    public static ActivitySearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, android.databinding.DataBindingComponent component) {
        return (ActivitySearchBinding) android.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.activity_search, viewGroup, attachToRoot, component);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the title code is applied once after each full
        // invalidation and not on later passes.
        if ((dirtyFlags & 1) != 0) {
            this.mboundView0.setTitleI18nCode("1596");
        }
        // The included bindings are flushed on every pass, so their own pending changes are
        // applied even when this binding has none.
        this.mboundView0.executePendingBindings();
        this.mboundView11.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as this binding or either included binding reports pending work.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            if (this.mboundView11.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces the initial all-ones value with just the bit
            // that executeBindings checks.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }
}
