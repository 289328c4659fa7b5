/*
 * Binds a screen with a button, an EditText, an ImageView and a text view, whose texts and hint
 * come from fixed translation codes, and holds no variables. invalidateAll sets the single bit
 * 0x1, so executeBindings writes the codes once per full refresh and then runs the included new
 * title bar binding. That include is also invalidated, checked for pending work and given the
 * lifecycle owner with this binding. Instances come from the inflate and bind factories, which
 * check the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityTransferAccountGlobelPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final ImageView imgAccount;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;

    public ActivityTransferAccountGlobelPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: 0 to 3 are the root, the label, the EditText and the button, 4 is the included
        // title bar, and 5 is the image found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[3];
        // Clearing the tag removes the binding marker used by mapBindings. imgAccount has no
        // expressions, so it is not cleared.
        this.btnLogin.setTag(null);
        this.etAccount = (EditText) bindings[2];
        this.etAccount.setTag(null);
        this.imgAccount = (ImageView) bindings[5];
        this.mboundView0 = (NewTitleBarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit and stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView0.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidateAll during this pass causes another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The button text, the EditText hint and the label use fixed codes, so they are written
        // only on a full refresh.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.btnLogin, "1675");
            TextViewBindAdapter.setI18nHint(this.etAccount, "1589");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1150");
        }
        // The include runs on every pass, even when this binding's own bit was clear.
        executeBindingsOn(mboundView0);
    }
    public static ActivityTransferAccountGlobelPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountGlobelPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil, which creates this binding for
        // the layout.
        return android.databinding.DataBindingUtil.<ActivityTransferAccountGlobelPayBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_transfer_account_globel_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityTransferAccountGlobelPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountGlobelPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_transfer_account_globel_pay, null, false), bindingComponent);
    }
    public static ActivityTransferAccountGlobelPayBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTransferAccountGlobelPayBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_transfer_account_globel_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferAccountGlobelPayBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 includes new_title_bar, whose binding goes into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"new_title_bar"},
            new int[] {4},
            new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        // img_account has no expressions, so it is mapped by id to slot 5 to fill imgAccount.
        sViewsWithIds.put(R.id.img_account, 5);
    }
}
