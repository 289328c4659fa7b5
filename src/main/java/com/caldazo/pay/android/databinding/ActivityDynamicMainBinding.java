/*
 * Binds the dynamic main layout: a TabLayout and ViewPager found by id, plus an included notice
 * layout held as its own child binding. A DyNoticeBean set here is stored and a dirty bit is
 * raised, and on the next pass executeBindings hands the bean to the child and runs the child's
 * pending bindings at once. invalidateAll and hasPendingBindings both reach into the child, so
 * parent and child refresh together and report pending work together.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;

/**
 * Binding for activity_dynamic_main: the moments hub: tabs, pages and the notice badge.
 */
public class ActivityDynamicMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 and 2 are the id views, 3 is the include. setIncludes says
        // the view at slot 0 contains layout_dy_notice, whose binding lands at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_dy_notice"}, new int[]{3}, new int[]{R.layout.layout_dy_notice});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutDyNoticeBinding layoutDyNotice;
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean mDyNoticeBean;
    private long mDirtyFlags = -1L;

    public ActivityDynamicMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[2];
        this.layoutDyNotice = (com.caldazo.pay.android.databinding.LayoutDyNoticeBinding) bindings[3];
        // Registers the included binding as a child so the library ties its lifecycle to this one.
        setContainedBinding(this.layoutDyNotice);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityDynamicMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_dynamic_main, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDynamicMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_dynamic_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the child as well, so a full refresh also redraws the notice layout.
        layoutDyNotice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the child has dirty bits, so a caller flushing
        // pending bindings also covers the notice layout.
        if (layoutDyNotice.hasPendingBindings()) {
            return true;
        }
        return false;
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
     * The bean is stored before the bit is raised under the lock; a null bean is stored as is and
     * later passed down as null.
     */
    public void setDyNoticeBean(@Nullable com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean DyNoticeBean) {
        this.mDyNoticeBean = DyNoticeBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean getDyNoticeBean() {
        return mDyNoticeBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter called during the pass
            // raises them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Any set bit means the bean may have changed, so it is passed down; when no bit is set,
        // the child keeps the bean it already had.
        if (dirtyFlags != 0) {
            this.layoutDyNotice.setDyNoticeBean(mDyNoticeBean);
        }
        // Runs the child's own pending bindings now instead of waiting for its separate rebind, so
        // both update in the same pass.
        executeBindingsOn(layoutDyNotice);
    }
}
