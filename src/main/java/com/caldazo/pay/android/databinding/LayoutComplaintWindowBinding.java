/*
 * Binds a fixed four-option selector whose labels are static localized texts, with no layout
 * variables. Its only state is one dirty bit: invalidateAll sets 0x1, and executeBindings writes
 * all four labels when the bit is set and then clears it. The labels are therefore written after
 * construction and again after each invalidateAll.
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
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class LayoutComplaintWindowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView selectTvAll;
    @NonNull
    public final TextView selectTvOne;
    @NonNull
    public final TextView selectTvThree;
    @NonNull
    public final TextView selectTvTwo;
    private long mDirtyFlags = -1L;

    public LayoutComplaintWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With no id table, all 5 views are found by tag: 0 root, 1 selectTvOne, 2 selectTvTwo, 3
        // selectTvThree, 4 selectTvAll; each tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectTvAll = (TextView) bindings[4];
        this.selectTvAll.setTag(null);
        this.selectTvOne = (TextView) bindings[1];
        this.selectTvOne.setTag(null);
        this.selectTvThree = (TextView) bindings[3];
        this.selectTvThree.setTag(null);
        this.selectTvTwo = (TextView) bindings[2];
        this.selectTvTwo.setTag(null);
        setRootTag(root);
        // Raises the single bit so the labels are written on the first pass.
        invalidateAll();
    }

    @NonNull
    public static LayoutComplaintWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutComplaintWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutComplaintWindowBinding>inflate(inflater, R.layout.layout_complaint_window, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutComplaintWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutComplaintWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_complaint_window, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutComplaintWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutComplaintWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_complaint_window_0", or a RuntimeException is
        // thrown.
        if (!"layout/layout_complaint_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutComplaintWindowBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables; every id is accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll that arrives after
            // the clear schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing but invalidateAll sets this bit, so these writes happen only on the first pass
        // and on explicit refreshes.
        if ((dirtyFlags & 0x1L) != 0) {

            // selectTvAll uses key "2648", which LayoutDistanceBinding also reads through
            // I18nPreference.getText.
            TextViewBindAdapter.setI18nText(this.selectTvAll, "2648");
            // The three status labels share the "complaintStatus" group with values One "0", Two
            // "1" and Three "2"; each call writes a different view, so their order does not
            // matter.
            TextViewBindAdapter.setI18nStatusText(this.selectTvOne, "complaintStatus", "0");
            TextViewBindAdapter.setI18nStatusText(this.selectTvThree, "complaintStatus", "2");
            TextViewBindAdapter.setI18nStatusText(this.selectTvTwo, "complaintStatus", "1");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
