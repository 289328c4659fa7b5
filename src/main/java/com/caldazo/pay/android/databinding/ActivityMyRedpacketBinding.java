/*
 * Binds the activity_my_redpacket layout: a TabHost with its TabWidget and content FrameLayout
 * under an included title bar. There are no binding variables, so the tab views are exposed as
 * fields for the calling code to set up. On a full invalidation, executeBindings gives the title
 * bar a white background, a black back icon, the black_02 text colour and a fixed title text code.
 * The title bar binding is executed together with this one on every pass.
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

public class ActivityMyRedpacketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    public final FrameLayout tabcontent;
    public final TabHost tabhost;
    public final TabWidget tabs;
    private long mDirtyFlags;

    static {
        // Slot 0 holds the title_bar include, whose binding takes slot 1 of the five slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabhost, 2);
        // The tab strip and content area use the platform ids android.R.id.tabs and
        // android.R.id.tabcontent, the ids TabHost looks up among its children, so these ids must
        // stay as they are.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }

    public ActivityMyRedpacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root layout, 1 the title bar binding, and 2 to 4 the host, tab
        // strip and content views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root layout, the only view here with bound content apart
        // from the include.
        this.mboundView01.setTag(null);
        this.tabcontent = (FrameLayout) bindings[4];
        this.tabhost = (TabHost) bindings[2];
        this.tabs = (TabWidget) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1, the only flag in use, invalidates the title bar and schedules a pass that
     * restyles it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while bit 1 is set or while the title bar binding still has changes of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.mboundView0.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * With no variables declared, every id is reported as set and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Takes and clears the flags under the lock and restyles the title bar only when bit 1 was
     * set, resolving colours and the drawable from the root's resources. It then executes the
     * title bar binding on every pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1655");
        }
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyRedpacketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_redpacket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_redpacket, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyRedpacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyRedpacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and suffix 0 passes; any other tag, null
        // included, ends in a RuntimeException.
        if ("layout/activity_my_redpacket_0".equals(view.getTag())) {
            return new ActivityMyRedpacketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are tracked, so this always returns false and never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
