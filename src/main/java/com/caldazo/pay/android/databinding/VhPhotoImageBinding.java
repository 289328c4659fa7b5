/*
 * Connects the vh_photo_image layout to one PrivateDynamic bean and writes its day, time and title
 * into three TextViews. The caller gets an instance from inflate or bind and calls setDynamicBean.
 * The data binding library then runs executeBindings, which reads the bean and fills in the text.
 * One dirty bit covers the whole bean, so any new bean rewrites all three texts. The FourImageView
 * is a public field, and this class never writes to it.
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
 * Binding for vh_photo_image: one post of the album: its day, time, images and text.
 */
public class VhPhotoImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.four_image to slot 3, so mapBindings finds that view by its id. Slots 1, 2 and
        // 4 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.four_image, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final com.caldazo.pay.android.controller.dynamic.FourImageView fourImage;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic mDynamicBean;
    private long mDirtyFlags = -1L;

    public VhPhotoImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Unlike the other views, this one gets no setTag(null), because it was mapped by id
        // rather than by a binding tag.
        this.fourImage = (com.caldazo.pay.android.controller.dynamic.FourImageView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VhPhotoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_photo_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_photo_image, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhPhotoImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one whose tag was replaced, throws a
        // RuntimeException here.
        if (!"layout/vh_photo_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhPhotoImageBinding(bindingComponent, view);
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
        // No variable can be set by id; setDynamicBean is the only entry point.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDynamicBean(@Nullable com.caldazo.pay.android.controller.dynamic.bean.PrivateDynamic DynamicBean) {
        this.mDynamicBean = DynamicBean;
        // Any bean, null included, raises the bit and requests a rebind.
        synchronized (this) {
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
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        // Reads the field once, so the null check and the three reads below all see the same bean.
        PrivateDynamic bean = mDynamicBean;
        // A null bean leaves all three TextViews with whatever text they already had; nothing is
        // cleared.
        if (bean != null) {
            this.mboundView1.setText(bean.getDisPlayDay());
            this.mboundView2.setText(bean.getDisPlayTime());
            // Slot 4 holds the title; slot 3, between the time and the title, is the
            // FourImageView.
            this.mboundView4.setText(bean.getTitle());
        }
    }
}
