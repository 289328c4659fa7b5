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
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

/**
 * Binding for vh_dynamic_type_two_image, a post with two pictures side by side.
 * Dirty bits: 1 dynamicBean, 2 imageUrl1, 4 imageUrl2, 8 a full refresh.
 */
public class VhDynamicTypeTwoImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    private long mDirtyFlags = -1L;
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private String mImageUrl1;
    @Nullable
    private String mImageUrl2;

    public VhDynamicTypeTwoImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (54 == variableId) {
            setDynamicBean((DynamicBean) variable);
        } else if (79 == variableId) {
            setImageUrl1((String) variable);
        } else if (80 == variableId) {
            setImageUrl2((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setDynamicBean(@Nullable DynamicBean dynamicBean) {
        this.mDynamicBean = dynamicBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public DynamicBean getDynamicBean() {
        return this.mDynamicBean;
    }

    public void setImageUrl1(@Nullable String imageUrl1) {
        this.mImageUrl1 = imageUrl1;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Nullable
    public String getImageUrl1() {
        return this.mImageUrl1;
    }

    public void setImageUrl2(@Nullable String imageUrl2) {
        this.mImageUrl2 = imageUrl2;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Nullable
    public String getImageUrl2() {
        return this.mImageUrl2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DynamicBean dynamicBean = this.mDynamicBean;
        String imageUrl1 = this.mImageUrl1;
        String imageUrl2 = this.mImageUrl2;
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, imageUrl1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView2, imageUrl2);
        }
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<VhDynamicTypeTwoImageBinding>inflate(inflater, R.layout.vh_dynamic_type_two_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vh_dynamic_type_two_image, null, false), bindingComponent);
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/vh_dynamic_type_two_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhDynamicTypeTwoImageBinding(bindingComponent, view);
    }
}
