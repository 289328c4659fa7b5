/*
 * Binds a two-image post: two image views plus included top and bottom layouts that share the post
 * data and the bottom click listener. Each setter stores its value, sets the single dirty bit and
 * requests a rebind. When any bit is set, executeBindings pushes the post and listener into both
 * included bindings and loads both image URLs, then runs the included bindings' own passes.
 * invalidateAll and hasPendingBindings also reach into the two included bindings, so their pending
 * state counts as this binding's. The inflate and bind overloads end in the constructor after the
 * tag check.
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean;

/**
 * Binding for vh_dynamic_type_two_image: a post with two images.
 */
public class VhDynamicTypeTwoImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the images at 1 and 4, and the top and bottom includes at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three arrays pair up by position: include tag, slot in the bindings array and layout
        // id, all under the root at index 0.
        sIncludes.setIncludes(0, new String[]{"layout_vh_dynamic_top", "layout_vh_dynamic_bottom"}, new int[]{2, 3}, new int[]{R.layout.layout_vh_dynamic_top, R.layout.layout_vh_dynamic_bottom});
        // No view is looked up by id; both images come from their positions in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Its variables are set only from executeBindings, with the post and click listener held here.
     */
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding layoutVhDynamicTop;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding layoutVhDynamicBottom;
    @Nullable
    private DynamicBean mDynamicBean;
    @Nullable
    private String mImageUrl1;
    @Nullable
    private String mImageUrl2;
    @Nullable
    private View.OnClickListener mBottomClick;
    /**
     * One bit covers every variable, so any setter makes the next pass push all four values again.
     */
    private long mDirtyFlags = -1L;

    public VhDynamicTypeTwoImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.layoutVhDynamicTop = (com.caldazo.pay.android.databinding.LayoutVhDynamicTopBinding) bindings[2];
        // Makes this binding the parent of the included one, so the include is bound as part of
        // this binding.
        setContainedBinding(this.layoutVhDynamicTop);
        this.layoutVhDynamicBottom = (com.caldazo.pay.android.databinding.LayoutVhDynamicBottomBinding) bindings[3];
        setContainedBinding(this.layoutVhDynamicBottom);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_dynamic_type_two_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhDynamicTypeTwoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_dynamic_type_two_image, null, false), DataBindingUtil.getDefaultComponent());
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The includes are invalidated too, so a full refresh repaints the top and bottom blocks
        // as well as the images.
        layoutVhDynamicTop.invalidateAll();
        layoutVhDynamicBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's own flags are clear.
        if (layoutVhDynamicTop.hasPendingBindings()) {
            return true;
        }
        if (layoutVhDynamicBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: values arrive only through the typed setters below.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDynamicBean(@Nullable DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized (this) {
            // The same bit as every other setter; which value changed is not tracked.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public DynamicBean getDynamicBean() {
        return mDynamicBean;
    }

    public void setImageUrl1(@Nullable String ImageUrl1) {
        this.mImageUrl1 = ImageUrl1;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public String getImageUrl1() {
        return mImageUrl1;
    }

    public void setImageUrl2(@Nullable String ImageUrl2) {
        this.mImageUrl2 = ImageUrl2;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public String getImageUrl2() {
        return mImageUrl2;
    }

    public void setBottomClick(@Nullable View.OnClickListener BottomClick) {
        this.mBottomClick = BottomClick;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public View.OnClickListener getBottomClick() {
        return mBottomClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setImageUrl1 alone, dirtyFlags is 1, so both includes receive the current
        // post and listener again and both images reload, including the unchanged second one.
        if (dirtyFlags != 0) {
            this.layoutVhDynamicTop.setDynamicBean(mDynamicBean);
            this.layoutVhDynamicTop.setBottomClick(mBottomClick);
            this.layoutVhDynamicBottom.setDynamicBean(mDynamicBean);
            this.layoutVhDynamicBottom.setBottomClick(mBottomClick);
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, mImageUrl1);
            ImageViewBindAdapter.loadUrlImage(this.mboundView4, mImageUrl2);
        }
        // Runs after the setters above so the includes bind the values just pushed, and runs even
        // when this binding had nothing dirty, to flush changes made directly on the includes.
        executeBindingsOn(layoutVhDynamicTop);
        executeBindingsOn(layoutVhDynamicBottom);
    }
}
