/*
 * Binds the dynamic-detail screen: a root LinearLayout, a FrameLayout container found by id, and
 * an included title bar. This binding sets the title bar's title code, background colour and
 * right-hand icon. The title bar is both a contained binding and the one observed local field, so
 * its change notifications feed this binding's dirty bits. Two bits are used: bit 2, set by
 * invalidateAll, drives the title-bar setup, and bit 1 is raised by title-bar change
 * notifications. Each pass then runs the title bar's own bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityDynamicDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityDynamicDetail;
    public final FrameLayout container;
    private long mDirtyFlags;
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The included title_bar binding sits at slot 1 of the 3-slot array.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The container id comes from the design support library's R class and maps to slot 2.
        sViewsWithIds.put(android.support.design.R.id.container, 2);
    }

    public ActivityDynamicDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, id 0, which is the title bar handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityDynamicDetail = (LinearLayout) bindings[0];
        this.activityDynamicDetail.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2, not bit 1, is the one executeBindings checks before setting up the title bar.
            this.mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // For fieldId 0 the binding records bit 1 and reports a change, so a rebind follows; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2 and this block runs. A title-bar change on
        // its own leaves them at 1, so this block is skipped and only the title bar's own bindings
        // execute below.
        if ((dirtyFlags & 2) != 0) {
            this.titleBar.setTitleI18nCode("2709");
            // The colour resource is read at bind time and wrapped as a drawable by Converters
            // before it is handed to the title bar.
            this.titleBar.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
            this.titleBar.setRightRes(getDrawableFromResource(getRoot(), R.drawable.dy_ic_fenxiang2));
        }
        // Runs on every pass, so pending title-bar work is flushed even when no bit of this
        // binding applied.
        executeBindingsOn(this.titleBar);
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dynamic_detail, null, false), bindingComponent);
    }

    public static ActivityDynamicDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including an untagged view, with a
        // RuntimeException.
        if ("layout/activity_dynamic_detail_0".equals(view.getTag())) {
            return new ActivityDynamicDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
