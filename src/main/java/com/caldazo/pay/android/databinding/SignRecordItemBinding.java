/*
 * Binds sign_record_item, writing a record's check-in date straight into its text view. Unlike the
 * bindings that use dirty bits, setSignRecord sets the text at once, so executeBindings only
 * clears the flags and setVariable stores nothing. The constructor maps the root and the text
 * view, drops their tags and calls invalidateAll. The static inflate and bind methods all reach
 * the constructor after the layout tag check.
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
import com.caldazo.pay.android.R;

/**
 * Holds the views of sign_record_item that its callers use. Each variable writes straight to its view.
 */
public class SignRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Set to 1 by invalidateAll in the constructor and cleared by the first executeBindings; no
     * setter here raises it again.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Left empty: neither view is looked up by id, so both come from their positions in the
        // layout.
        sViewsWithIds = new SparseIntArray();

    }

    public SignRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, the root at 0 and the text view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.TextView) bindings[1];
        // The text view is held in a field from here on, so its tag is no longer needed.
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled but keeps nothing; a record reaches the view only through
        // setSignRecord.
        return true;
    }

    private com.caldazo.pay.android.api.resp.customer.SignRecord mSignRecord;

    public void setSignRecord(@Nullable com.caldazo.pay.android.api.resp.customer.SignRecord value) {
        mSignRecord = value;
        // A null record clears the text. The view changes on the calling thread right away, with
        // no rebind pass.
        mboundView1.setText(value == null ? null : value.getCheckInDate());
    }

    @Nullable
    public com.caldazo.pay.android.api.resp.customer.SignRecord getSignRecord() {
        return mSignRecord;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because the text was already written by setSignRecord.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static SignRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<SignRecordItemBinding>inflate(inflater, R.layout.sign_record_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SignRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // bind checks the tag before building the binding, so an inflated view without this
        // layout's marker throws here.
        return bind(inflater.inflate(R.layout.sign_record_item, null, false));
    }

    @NonNull
    public static SignRecordItemBinding bind(@NonNull View view) {
        if (!"layout/sign_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Same as the two-argument overload below, but with the default component.
        return new SignRecordItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static SignRecordItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/sign_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignRecordItemBinding(bindingComponent, view);
    }
}
