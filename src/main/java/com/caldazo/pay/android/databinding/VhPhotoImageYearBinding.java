/*
 * Connects the vh_photo_image_year layout to a PrivateDynamic bean and shows only that bean's
 * title, in the one TextView under the root LinearLayout. The caller gets an instance from inflate
 * or bind and calls setDynamicBean. The setter raises the single dirty bit and requests a rebind.
 * executeBindings applies the title when the library runs it. Of the bean, only getTitle is read
 * here.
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
import com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic;

/**
 * Binding for vh_photo_image_year: the year heading of the album.
 */
public class VhPhotoImageYearBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic mDynamicBean;
    private long mDirtyFlags = -1L;

    public VhPhotoImageYearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root and the TextView, both found by binding tag. sViewsWithIds is null
        // because no view is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind, so a title shows once a bean is set before the library runs
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static VhPhotoImageYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_photo_image_year, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageYearBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_photo_image_year, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageYearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from vh_photo_image also fails here, since its tag differs from this one.
        if (!"layout/vh_photo_image_year_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhPhotoImageYearBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; only setDynamicBean supplies data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDynamicBean(@Nullable com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized (this) {
            // Setting null still raises the bit and schedules a rebind.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic getDynamicBean() {
        return mDynamicBean;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Returns at once when no setter or invalidateAll has run since the last pass, for
            // example on a second executeBindings call with nothing changed in between.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        // With a null bean the TextView keeps its earlier text.
        if (mDynamicBean != null) {
            this.mboundView1.setText(mDynamicBean.getTitle());
        }
    }
}
