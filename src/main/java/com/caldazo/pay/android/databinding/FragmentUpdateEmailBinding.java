/*
 * Binds the update email fragment layout: a root layout with two labels, two clearable edit fields
 * and two buttons, and no bound variables. The constructor finds all seven views by their binding
 * tags, then clears those tags. invalidateAll sets the only dirty bit, so executeBindings writes
 * localized texts and hints through TextViewBindAdapter once after construction and again after
 * each later invalidateAll. Nothing else schedules a pass, because there are no setters or
 * observed fields.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.widget.ClearableEditText;

public class FragmentUpdateEmailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCode;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final ClearableEditText etCode;
    @NonNull
    public final ClearableEditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * One bit, value 1, set only by invalidateAll.
     */
    private long mDirtyFlags;

    static {
        // Without includes or id-only views, every view is reached through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentUpdateEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts as all ones; invalidateAll at the end of the constructor resets it to 1.
        this.mDirtyFlags = -1L;
        // Seven slots: the root at 0, mboundView1 at 1, etPhone at 2, mboundView3 at 3, etCode at
        // 4, btnCode at 5 and btnNext at 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCode = (Button) bindings[5];
        // Each tag is cleared after lookup, so the views no longer carry the markers mapBindings
        // used to find them.
        this.btnCode.setTag((Object) null);
        this.btnNext = (Button) bindings[6];
        this.btnNext.setTag((Object) null);
        this.etCode = (ClearableEditText) bindings[4];
        this.etCode.setTag((Object) null);
        this.etPhone = (ClearableEditText) bindings[2];
        this.etPhone.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id reaches the default branch.
        switch (variableId) {
            default: {
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock so that an invalidateAll arriving
        // mid-pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: a fresh binding has flags 1, so this block runs once. A second pass with no
        // invalidateAll in between finds 0 and writes nothing. Each string is a key handed to
        // TextViewBindAdapter, which sets a text on labels and buttons and a hint on the edit
        // fields.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindAdapter.setI18nText(this.btnCode, "1290");
            TextViewBindAdapter.setI18nText(this.btnNext, "1462");
            TextViewBindAdapter.setI18nHint(this.etCode, "1588");
            TextViewBindAdapter.setI18nHint(this.etPhone, "1581");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1126");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1706");
        }
    }

    @NonNull
    public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentUpdateEmailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUpdateEmailBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_update_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentUpdateEmailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root is left unattached.
        return FragmentUpdateEmailBinding.bind(inflater.inflate(R.layout.fragment_update_email, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUpdateEmailBinding bind(@NonNull View view) {
        return FragmentUpdateEmailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/fragment_update_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdateEmailBinding(bindingComponent, view);
    }
}
