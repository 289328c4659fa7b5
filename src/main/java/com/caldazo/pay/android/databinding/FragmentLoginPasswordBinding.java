/*
 * Binds the fragment_login_password layout, which has no variables; its only work is to apply
 * fixed translation keys as button text, input hints and label text through TextViewBindAdapter.
 * The constructor resolves 11 views and calls invalidateAll, which leaves only the initial-bind
 * bit in mDirtyFlags. executeBindings takes and clears that bit under the object lock and sets
 * every text and hint in one block. Later passes write nothing unless invalidateAll is called
 * again. The static inflate and bind methods are the entry points, and bind checks the root's
 * layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentLoginPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three image views are found by resource id and go to slots 8 to 10. Slots 0 to 7
        // hold the views that receive text or hints.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgOldPassword, 8);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgNewPassword, 9);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgRepeatNewPassword, 10);
    }
    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.EditText etOldPassword;
    @NonNull
    public final android.widget.EditText etRepeatNewPassword;
    @NonNull
    public final android.widget.ImageView imgNewPassword;
    @NonNull
    public final android.widget.ImageView imgOldPassword;
    @NonNull
    public final android.widget.ImageView imgRepeatNewPassword;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentLoginPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 11 covers slots 0 to 10. Each cast below assumes the layout puts that
        // view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[7];
        this.btnNext.setTag(null);
        this.etNewPassword = (android.widget.EditText) bindings[4];
        this.etNewPassword.setTag(null);
        this.etOldPassword = (android.widget.EditText) bindings[2];
        this.etOldPassword.setTag(null);
        this.etRepeatNewPassword = (android.widget.EditText) bindings[6];
        this.etRepeatNewPassword.setTag(null);
        this.imgNewPassword = (android.widget.ImageView) bindings[9];
        // The id-matched image views keep their tags, and nothing in executeBindings touches them.
        this.imgOldPassword = (android.widget.ImageView) bindings[8];
        this.imgRepeatNewPassword = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit the class uses. Assigning it replaces the all-ones initial
                // value, so hasPendingBindings reports true until the first pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and nothing is stored
        // or rebound.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared in the same locked step as the read, so a concurrent
            // invalidateAll is either covered by this pass or causes another.
            mDirtyFlags = 0;
        }
        // This block runs only on the first pass and after invalidateAll. No other bit exists, so
        // any other requested rebind writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.btnNext, (java.lang.String) "1462");
            // The three password fields get hints rather than text, so running this block again
            // after invalidateAll leaves any typed input in place.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etNewPassword, (java.lang.String) "1587");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etOldPassword, (java.lang.String) "1582");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etRepeatNewPassword, (java.lang.String) "1772");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, (java.lang.String) "1337");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView3, (java.lang.String) "1687");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView5, (java.lang.String) "1469");
        }
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_login_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.fragment_login_password, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails this check and raises RuntimeException.
        if (!"layout/fragment_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginPasswordBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): initial bind
      flag mapping end*/
}
