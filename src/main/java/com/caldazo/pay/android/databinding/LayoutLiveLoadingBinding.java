/*
 * Binds one boolean, hideLoading, to the visibility of the root LinearLayout and fills its
 * TextView with a fixed i18n text. setVariable or setHideLoading stores the value, marks bit 1
 * under the lock and asks for a rebind; executeBindings later takes the bits and applies only the
 * parts they touch. The constructor's call to invalidateAll makes the first pass set both the
 * visibility and the text.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

/**
 * Binding for layout_live_loading, the cover shown over a live room until it plays.
 * hideLoading hides it. Dirty bits: 1 hideLoading, 2 a full refresh.
 */
public class LayoutLiveLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Begins with every bit set until the constructor's invalidateAll replaces the flags with bit
     * 2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Defaults to false, so the cover is shown until hideLoading is set to true.
     */
    private boolean mHideLoading;

    public LayoutLiveLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 2 views from their layout tags, the root and its TextView; no view is taken by
        // id.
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
            this.mDirtyFlags = 0x2L;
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
        if (73 == variableId) {
            // The cast unboxes to boolean, so a null variable throws NullPointerException rather
            // than returning false.
            setHideLoading((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHideLoading(boolean hideLoading) {
        // Only the dirty bit is written under the lock; executeBindings reads this field after
        // taking the bits, so it sees the latest value.
        this.mHideLoading = hideLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 73 changed before the rebind is queued.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public boolean getHideLoading() {
        return this.mHideLoading;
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
        boolean hideLoading = this.mHideLoading;
        // Mask 0x3 covers the hideLoading bit and the full-refresh bit. Example:
        // setHideLoading(true) alone leaves flags 0x1, so 0x1 & 0x3 is nonzero and the root is
        // hidden, while 0x1 & 0x2 is zero and the text below is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            FunctionAdapter.setVisibility(this.mboundView0, !hideLoading);
        }
        // Only a full refresh sets the text, since its code never changes.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "2774");
        }
    }

    @NonNull
    public static LayoutLiveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutLiveLoadingBinding>inflate(inflater, R.layout.layout_live_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutLiveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.layout_live_loading, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutLiveLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLiveLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a root already bound
        // whose tag was cleared, throws.
        if (!"layout/layout_live_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveLoadingBinding(bindingComponent, view);
    }
}
