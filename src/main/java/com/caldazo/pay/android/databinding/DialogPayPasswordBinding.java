/*
 * Binds the pay-password dialog layout: it locates a frame root, a title, a password field and a
 * cancel icon, and sets one localized title text. It holds no variables, so its only dirty state
 * is a single bit. The constructor's invalidateAll sets that bit, and executeBindings clears it
 * after writing the title. The password field and cancel icon are exposed to callers and receive
 * nothing from the binding.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.redpacket.PwdEditText;

public class DialogPayPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 1 is used; the field starts at -1 until the constructor resets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView cancelIv;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleTv;
    @NonNull
    public final PwdEditText passwordEt;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for the two untagged views at slots 2 and 3; slots 0 and 1 come from layout tags.
        sViewsWithIds.put(R.id.password_et, 2);
        sViewsWithIds.put(R.id.cancel_iv, 3);
    }

    public DialogPayPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 through 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelIv = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Tag-found views have the lookup tag cleared; passwordEt and cancelIv, found by id, keep
        // theirs.
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.passwordEt = (PwdEditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the title for rewriting and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is tracked, so no field change causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the bit under the lock. When the bit was set, the title is localized
     * through TextViewBindAdapter; otherwise the pass writes nothing.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0) {
            TextViewBindAdapter.setI18nText(this.titleTv, "1591");
        }
    }

    @NonNull
    public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_pay_password through DataBindingUtil, attaching to root only when asked.
        return (DialogPayPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then a bind on the new view.
        return bind(inflater.inflate(R.layout.dialog_pay_password, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPayPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/dialog_pay_password_0; any other tag, null included,
        // raises a RuntimeException that names it.
        if ("layout/dialog_pay_password_0".equals(view.getTag())) {
            return new DialogPayPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
