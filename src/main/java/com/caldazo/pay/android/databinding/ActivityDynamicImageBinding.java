/*
 * Binds the image-viewer layout, a root FrameLayout holding a ViewPager looked up by id, and
 * applies no values of its own. Construction maps two slots, clears the root's binding tag and
 * schedules one pass; executeBindings only resets the dirty flag. Instances come from the inflate
 * and bind methods, and bind accepts only a view tagged for this layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;

public class ActivityDynamicImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    public final ViewPager showbigimgViewpager;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 and the tagged root takes slot 0, so mapBindings gets an array
        // length of 2.
        sViewsWithIds.put(R.id.showbigimg_viewpager, 1);
    }

    public ActivityDynamicImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The pager is found by id, so its tag is left as it is, unlike the root's.
        this.showbigimgViewpager = (ViewPager) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so a first pass runs, though that pass sets nothing.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Work is pending only while the single dirty bit is set; there are no included bindings
        // to check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Only resets the flags under the lock; no view values are assigned, so each pass ends
        // with nothing pending.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDynamicImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDynamicImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_image, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_dynamic_image, null, false), bindingComponent);
    }

    public static ActivityDynamicImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with another tag, or with none, throws a RuntimeException that carries the tag
        // value found.
        if ("layout/activity_dynamic_image_0".equals(view.getTag())) {
            return new ActivityDynamicImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
