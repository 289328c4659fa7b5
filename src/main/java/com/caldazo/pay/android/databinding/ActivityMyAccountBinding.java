/*
 * Ties the account screen's layout to typed fields for the add button, recycler view and refresh
 * layout, and sets fixed text on the button and fixed styling on the included title bar.
 * Construction maps the tree once into a five-slot array and registers the title bar as a
 * contained binding so that invalidation, pending checks and lifecycle all reach it. No variables
 * or observables feed it. Every rebind after invalidateAll applies the same constant values, then
 * runs the title bar's pending bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class ActivityMyAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView addAccountBtn;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Holds bit 1 as the only flag in use; -1 just makes the binding pending until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // The index layout is 0 for the root LinearLayout, 1 for the add button, 2 for the
        // title_bar include, 3 for the refresh layout and 4 for the recycler view. The button and
        // root are reached by their layout tags, so only the refresh and recycler ids need entries
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 4);
    }

    public ActivityMyAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addAccountBtn = (TextView) bindings[1];
        // The button receives bound text, so its layout marker tag is cleared once it has been
        // picked out of the tree.
        this.addAccountBtn.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        // Registering the include as contained makes this binding its parent, which the child
        // needs for rebinds to be driven from here.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (RefreshLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The child is marked dirty too, otherwise its own setters from the previous pass would
        // not run again on the next frame.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true when this binding's flags are non-zero or the title bar still has work. The
     * local check is done under the lock, and the child is asked afterwards outside it.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; executeBindings reads no variables, only
        // constants.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // The button text comes from a fixed code passed to setI18nText rather than a string
            // resource, so changing it means changing this literal.
            TextViewBindAdapter.setI18nText(this.addAccountBtn, "1624");
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1659");
        }
        // Flushes the title bar every pass, even when bit 1 was clear, so its own invalidations
        // are not left waiting.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMyAccountBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMyAccountBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached view, which bind then checks and
        // wraps.
        return ActivityMyAccountBinding.bind(inflater.inflate(R.layout.activity_my_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view) {
        return ActivityMyAccountBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag layout/activity_my_account_0 marks a view inflated from this layout. A view with
        // another tag, or a null tag, is rejected with a RuntimeException naming that tag.
        if (!"layout/activity_my_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAccountBinding(bindingComponent, view);
    }
}
