/*
 * Binds a show flag and a message to a LinearLayout root with one TextView. Each setter stores its
 * value, sets its own dirty bit, notifies property callbacks with the variable's id and requests a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views
 * whose inputs changed or that a full refresh covers. setVariable routes ids 114 and 166 to the
 * two setters, and the bind overloads check the root tag before they build the binding.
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

/**
 * Binding for layout_empty_collection_view, the message shown in place of an empty list.
 * isShow shows or hides the whole view; notMsg is the message. Dirty bits: 1 isShow, 2 notMsg,
 * 4 a full refresh.
 */
public class LayoutEmptyCollectionViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with the
     * full-refresh bit 4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Defaults to false, so the first pass binds false to the root's visibility unless
     * setIsShow(true) came first.
     */
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;

    public LayoutEmptyCollectionViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x4L;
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
        // The Boolean is unboxed on its way to setIsShow, so a null value throws
        // NullPointerException. A value of the wrong type throws ClassCastException in either
        // branch. Unknown ids return false and change no state.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else if (166 == variableId) {
            setNotMsg((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsShow(boolean isShow) {
        // The field is written outside the lock and only the dirty bit is guarded. executeBindings
        // reads the field again when it runs.
        this.mIsShow = isShow;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String notMsg) {
        this.mNotMsg = notMsg;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A setter that runs while the
            // views are updated therefore leaves a new bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShow = this.mIsShow;
        String notMsg = this.mNotMsg;
        // Mask 0x5 is isShow (1) or a full refresh (4). Example: after only setNotMsg the flags
        // are 2, so 2 & 0x5 = 0 skips this step and 2 & 0x6 = 2 sets the text.
        if ((dirtyFlags & 0x5L) != 0) {
            FunctionAdapter.setVisibility(this.mboundView0, isShow);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, notMsg);
        }
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutEmptyCollectionViewBinding>inflate(inflater, R.layout.layout_empty_collection_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_empty_collection_view, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyCollectionViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/layout_empty_collection_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutEmptyCollectionViewBinding(bindingComponent, view);
    }
}
