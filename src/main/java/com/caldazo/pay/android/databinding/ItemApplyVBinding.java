/*
 * Holds the three text views of item_apply_v as public fields found by id, and fills them from a
 * VApply with its name, state text and date time. setVApply writes to the views immediately,
 * instead of raising a dirty bit and waiting for executeBindings, which here only clears the
 * flags. Because the write happens on the caller's thread, setVApply has to be called where views
 * may be touched, the main thread.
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

/**
 * Holds the views of item_apply_v that its callers use. Each variable writes straight to its view.
 */
public class ItemApplyVBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView stateTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so mapBindings places name_tv at 1,
        // state_tv at 2 and date_tv at 3, while slot 0 stays the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.state_tv, 2);
        sViewsWithIds.put(R.id.date_tv, 3);
    }

    public ItemApplyVBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        nameTv = (TextView) bindings[1];
        stateTv = (TextView) bindings[2];
        dateTv = (TextView) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Only the tagged root has its tag cleared; the views found by id keep whatever tags they
        // have.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raising bit 1 only schedules executeBindings, which does not touch the texts, so a
            // refresh does not redraw the VApply.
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
        return true;
    }

    private com.caldazo.pay.android.api.resp.v.VApply mVApply;

    public void setVApply(@Nullable com.caldazo.pay.android.api.resp.v.VApply value) {
        mVApply = value;
        // A null value clears all three texts; the stored field serves getVApply and is not read
        // again by executeBindings.
        nameTv.setText(value == null ? null : value.getName()); stateTv.setText(value == null ? null : value.getStateStr()); dateTv.setText(value == null ? null : value.getDateTime());
    }

    @Nullable
    public com.caldazo.pay.android.api.resp.v.VApply getVApply() {
        return mVApply;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemApplyVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemApplyVBinding>inflate(inflater, R.layout.item_apply_v, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApplyVBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through bind with a null parent, so the default component is used and the root gets
        // no layout params from a container.
        return bind(inflater.inflate(R.layout.item_apply_v, null, false));
    }

    @NonNull
    public static ItemApplyVBinding bind(@NonNull View view) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_apply_v_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyVBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ItemApplyVBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_apply_v_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyVBinding(bindingComponent, view);
    }
}
