/*
 * Wraps the item_share_manage layout and exposes its name text view as a public field.
 * setMemberinfo writes a MemberInfo nickname straight into that view, with no dirty bit and no
 * rebind. The dirty-flag methods only track whether a bind is pending, and executeBindings writes
 * nothing. Instances come from the static inflate and bind methods, which all call the
 * constructor.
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
 * Holds the views of item_share_manage that its callers use. Each variable writes straight to its view.
 */
public class ItemShareManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by its id through sViewsWithIds and public, so callers can write to it directly.
     */
    @NonNull
    public final TextView nameTv;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Overwritten with 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the view with id name_tv to slot 1, so mapBindings finds it by id and not by tag.
        sViewsWithIds.put(R.id.name_tv, 1);
    }

    public ItemShareManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the tagged root LinearLayout and slot 1 with the view found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        nameTv = (TextView) bindings[1];
        mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because that tag is how mapBindings found it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a bind as pending, so hasPendingBindings stays true until executeBindings
            // runs.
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

    private com.caldazo.pay.android.entity.login.MemberInfo mMemberinfo;

    /**
     * Not reached through setVariable. Callers must use this method directly.
     */
    public void setMemberinfo(@Nullable com.caldazo.pay.android.entity.login.MemberInfo value) {
        mMemberinfo = value;
        // Writes the text at once on the calling thread, so the call has to run on the main
        // thread. A null member clears the text.
        nameTv.setText(value == null ? null : value.nickname);
    }

    @Nullable
    public com.caldazo.pay.android.entity.login.MemberInfo getMemberinfo() {
        return mMemberinfo;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending state; no view is written here.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemShareManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemShareManageBinding>inflate(inflater, R.layout.item_share_manage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShareManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout with no parent and binds it with the default component, after
        // checking the layout tag.
        return bind(inflater.inflate(R.layout.item_share_manage, null, false));
    }

    @NonNull
    public static ItemShareManageBinding bind(@NonNull View view) {
        if (!"layout/item_share_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Constructed with the default DataBindingComponent; the overload below takes a component
        // from the caller.
        return new ItemShareManageBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static ItemShareManageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_share_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShareManageBinding(bindingComponent, view);
    }
}
