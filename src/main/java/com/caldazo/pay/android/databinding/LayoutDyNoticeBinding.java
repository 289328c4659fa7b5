/*
 * Binds a notice layout to one DyNoticeBean field. setDyNoticeBean stores the bean, sets the
 * single dirty bit and requests a rebind. executeBindings then shows the parent row only for a
 * non-null bean whose haveNotice() is true, and in that case loads the image URL and the notice
 * text into the two bound views. bind checks the root tag before it calls the constructor, which
 * maps four views and schedules the first pass with invalidateAll.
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
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean;

/**
 * Binding for layout_dy_notice: the unread-notice badge (first sender avatar and the count text), shown only when there are notices.
 */
public class LayoutDyNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llNoticeParent has no binding expression of its own, so it is found by id and put at
        // index 1 of the bindings array. The constructor leaves its tag as it is, unlike the other
        // three views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notice_parent, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout llNoticeParent;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean mDyNoticeBean;
    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to bit 1, and a full
     * refresh and a new bean both use that bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutDyNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 the root, 1 the notice row, 2 the image, 3 the text.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llNoticeParent = (android.widget.LinearLayout) bindings[1];
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutDyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dy_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_dy_notice, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDyNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException that
        // names the tag found. A view inflated from another layout is one example.
        if (!"layout/layout_dy_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDyNoticeBinding(bindingComponent, view);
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

    /**
     * Returns false for every id, so the bean can be set only through setDyNoticeBean and not
     * through the generic variable path.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the dirty bit is guarded by the lock. executeBindings reads whichever bean is in the
     * field when it runs.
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
        // Returns early when nothing is dirty. Otherwise it clears the flag under the lock before
        // it reads the bean, so a setDyNoticeBean call during the pass sets the bit again for a
        // later pass.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        DyNoticeBean bean = mDyNoticeBean;
        // A null bean and a bean without notices both give show = false, and the image and text
        // calls are then skipped.
        boolean show = bean != null && bean.haveNotice();
        FunctionAdapter.setVisibility(this.llNoticeParent, show);
        // When the row is hidden, the image and text are not reset, so they keep what the last
        // shown bean put there.
        if (show) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView2, bean.getNoticeAvater());
            this.mboundView3.setText(bean.getNotice());
        }
    }
}
