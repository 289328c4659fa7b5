/*
 * Binds the update phone fragment layout: a root layout with three labels, a nation selector row
 * and its text, two clearable edit fields and two buttons, with no bound variables. The
 * constructor finds nine views by their binding tags and the nation row by its id. invalidateAll
 * sets the only dirty bit, so executeBindings writes localized texts and hints through
 * TextViewBindAdapter once after construction and after each later invalidateAll. With no setters
 * or observed fields, nothing else schedules a pass.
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

public class FragmentUpdatePhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCode;
    @NonNull
    public final LinearLayout btnNation;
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
    @NonNull
    private final TextView mboundView5;
    /**
     * One bit, value 1, set only by invalidateAll.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvNation;

    static {
        sIncludes = null;
        // Only the nation row is matched by id, at slot 9; the other views are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_nation, 9);
    }

    public FragmentUpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts as all ones; invalidateAll at the end of the constructor resets it to 1.
        this.mDirtyFlags = -1L;
        // Ten slots: the root at 0, mboundView1 at 1, tvNation at 2, mboundView3 at 3, etPhone at
        // 4, mboundView5 at 5, etCode at 6, btnCode at 7, btnNext at 8 and btnNation at 9.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCode = (Button) bindings[7];
        // Tag-located views have their tags cleared after lookup.
        this.btnCode.setTag((Object) null);
        // Found by id, so its tag is not touched and it gets no text in executeBindings.
        this.btnNation = (LinearLayout) bindings[9];
        this.btnNext = (Button) bindings[8];
        this.btnNext.setTag((Object) null);
        this.etCode = (ClearableEditText) bindings[6];
        this.etCode.setTag((Object) null);
        this.etPhone = (ClearableEditText) bindings[4];
        this.etPhone.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.tvNation = (TextView) bindings[2];
        this.tvNation.setTag((Object) null);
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
            // True only between an invalidateAll and the pass that clears bit 1.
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
        // Copying and clearing under the lock lets an invalidateAll that arrives mid-pass schedule
        // a further pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: a fresh binding has flags 1, so this block runs once, and a second pass with no
        // invalidateAll in between finds 0 and skips it. Each string is a key handed to
        // TextViewBindAdapter, which sets a hint on the two edit fields and a text on the labels,
        // buttons and tvNation.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindAdapter.setI18nText(this.btnCode, "1290");
            TextViewBindAdapter.setI18nText(this.btnNext, "1462");
            TextViewBindAdapter.setI18nHint(this.etCode, "1588");
            TextViewBindAdapter.setI18nHint(this.etPhone, "1585");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1107");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1560");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1706");
            TextViewBindAdapter.setI18nText(this.tvNation, "1444");
        }
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentUpdatePhoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUpdatePhoneBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_update_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentUpdatePhoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root is left unattached.
        return FragmentUpdatePhoneBinding.bind(inflater.inflate(R.layout.fragment_update_phone, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUpdatePhoneBinding bind(@NonNull View view) {
        return FragmentUpdatePhoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/fragment_update_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUpdatePhoneBinding(bindingComponent, view);
    }
}
