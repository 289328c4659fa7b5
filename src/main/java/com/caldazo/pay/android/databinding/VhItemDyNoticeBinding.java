/*
 * Binds one notice row from a DyNotice: the sender avatar image, the message text and the display
 * time. setDyNotice stores the notice, sets the dirty bit and requests a rebind. When the bit is
 * set, executeBindings clears it and copies the three values into the views. The constructor maps
 * the root and the three child views, drops their tags and invalidates once, so the first pass
 * runs even before a notice arrives. The inflate and bind paths reach the constructor after the
 * layout tag check.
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
import com.caldazo.pay.android.controller.dynamic.bean.DyNotice;

/**
 * Binding for vh_item_dy_notice: one notice: sender avatar, message and time.
 */
public class VhItemDyNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids: all three children come from their positions in the layout, in slots 1 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private com.caldazo.pay.android.controller.dynamic.bean.DyNotice mDyNotice;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1L;

    public VhItemDyNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the avatar at 1, the message at 2 and the time at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static VhItemDyNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.vh_item_dy_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemDyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.vh_item_dy_notice, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemDyNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhItemDyNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/vh_item_dy_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VhItemDyNoticeBinding(bindingComponent, view);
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
        // The notice can only be set through setDyNotice; every generic id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDyNotice(@Nullable com.caldazo.pay.android.controller.dynamic.bean.DyNotice DyNotice) {
        this.mDyNotice = DyNotice;
        synchronized (this) {
            // Set before requestRebind so the scheduled pass finds work to do instead of returning
            // early.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.controller.dynamic.bean.DyNotice getDyNotice() {
        return mDyNotice;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The test and the reset share one lock, so a notice set while this pass runs sets the
            // bit again and gets its own pass.
            if (mDirtyFlags == 0) {
                return;
            }
            mDirtyFlags = 0L;
        }
        // Read once into a local so the three view updates use the same notice even if setDyNotice
        // runs meanwhile.
        DyNotice notice = mDyNotice;
        // With a null notice the views keep whatever they last showed; the avatar, message and
        // time change only when a non-null notice is bound.
        if (notice != null) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, notice.getSendAvatar());
            this.mboundView2.setText(notice.getMessage());
            this.mboundView3.setText(notice.getDisplayTime());
        }
    }
}
