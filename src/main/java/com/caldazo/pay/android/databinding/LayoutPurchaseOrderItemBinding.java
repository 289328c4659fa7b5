/*
 * Binds three values to one row: a label TextView whose text is looked up from an i18n code, a
 * value TextView, and the root LinearLayout whose visibility follows the hide flag. Each setter
 * stores its value, sets its own dirty bit under the lock and queues a rebind, so several calls
 * before the next pass merge into one. executeBindings tests each view against a mask made of its
 * value's bit plus the full-refresh bit, and updates only the views whose inputs changed.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

/**
 * Binding for layout_purchase_order_item, one "label  value" row of a purchase order. hintI18nCode is the i18n code
 * of the label, content the value, and isHide hides the row. Dirty bits: 1 content,
 * 2 hintI18nCode, 4 isHide, 8 a full refresh.
 */
public class LayoutPurchaseOrderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mContent;
    @Nullable
    private String mHintI18nCode;
    /**
     * Defaults to false, so the row is visible until isHide is set.
     */
    private boolean mIsHide;

    public LayoutPurchaseOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views from their layout tags: the root in slot 0, the label in slot 1 and the
        // value in slot 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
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
        // Each id maps to one setter; any other id returns false to tell the caller the variable
        // is not used here.
        if (36 == variableId) {
            setContent((String) variable);
        } else if (74 == variableId) {
            setHintI18nCode((String) variable);
        } else if (99 == variableId) {
            // The cast unboxes to boolean, so a null variable throws NullPointerException.
            setIsHide((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setContent(@Nullable String content) {
        this.mContent = content;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return this.mContent;
    }

    public void setHintI18nCode(@Nullable String hintI18nCode) {
        this.mHintI18nCode = hintI18nCode;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Nullable
    public String getHintI18nCode() {
        return this.mHintI18nCode;
    }

    public void setIsHide(boolean isHide) {
        // Only the dirty bit is guarded by the lock; executeBindings reads the field after taking
        // the bits.
        this.mIsHide = isHide;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public boolean getIsHide() {
        return this.mIsHide;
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
        // All three fields are read once after the bits are taken, so one pass uses a single set
        // of values.
        String content = this.mContent;
        String hintI18nCode = this.mHintI18nCode;
        boolean isHide = this.mIsHide;
        // Mask 0xc is isHide (4) plus full refresh (8). Example: setContent then setIsHide before
        // a pass leave flags 0x5; 0x5 & 0xc is 4, so visibility is set, 0x5 & 0xa is 0, so the
        // label is skipped, and 0x5 & 0x9 is 1, so the value is written.
        if ((dirtyFlags & 0xcL) != 0) {
            FunctionAdapter.setVisibility(this.mboundView0, !isHide);
        }
        // Mask 0xa is hintI18nCode (2) plus full refresh (8); only then is the label text looked
        // up again.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, hintI18nCode);
        }
        // Mask 0x9 is content (1) plus full refresh (8); a null content is passed on to the
        // TextView unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, content);
        }
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutPurchaseOrderItemBinding>inflate(inflater, R.layout.layout_purchase_order_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.layout_purchase_order_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a root already bound
        // whose tag was cleared, throws.
        if (!"layout/layout_purchase_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPurchaseOrderItemBinding(bindingComponent, view);
    }
}
