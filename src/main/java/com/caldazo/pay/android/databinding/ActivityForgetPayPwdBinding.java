/*
 * Binds a form layout of text inputs, buttons, icons and row containers to typed fields through
 * Android data binding, filling it with fixed localized texts and hints and a styled title bar.
 * The constructor maps the inflated tree into 24 slots by index, clears the tags of the views
 * found by tag, registers the included title bar and calls invalidateAll. That sets the single
 * dirty bit, and the next executeBindings clears it, sets text or hint codes on the tagged views,
 * styles the title bar and runs its own bindings. Views found only by id are just exposed as
 * fields. The static inflate and bind methods create instances, and bind requires the root tag to
 * name this layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public class ActivityForgetPayPwdBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button checkedCodeBt;
    @NonNull
    public final android.widget.Button confirmBt;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordVal;
    @NonNull
    public final android.widget.TextView etPhone;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    public final android.widget.ImageView imgEmail;
    @NonNull
    public final android.widget.ImageView imgPassword;
    @NonNull
    public final android.widget.ImageView imgPasswordVal;
    @NonNull
    public final android.widget.ImageView imgPhone;
    @NonNull
    public final android.widget.ImageView imgVerifyCode;
    @NonNull
    public final android.widget.LinearLayout layoutEmail;
    @NonNull
    public final android.widget.LinearLayout layoutNation;
    @NonNull
    public final android.widget.LinearLayout layoutPhone;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView tvNation;
    private long mDirtyFlags = -1;

    static {
        // 24 slots: 0–13 are tagged views that this class fills, 14 is the included title bar
        // bound from the layout at slot 0, and 15–23 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{14}, new int[]{com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These nine id-only views are exposed for callers; executeBindings sets nothing on them
        // and their tags are left alone.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layoutPhone, 15);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layout_nation, 16);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.et_phone, 17);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_phone, 18);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layoutEmail, 19);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_email, 20);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_password, 21);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_password_val, 22);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_verify_code, 23);
    }

    public ActivityForgetPayPwdBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot indexes must match the layout's tags and the id table above; a wrong index gives a
        // wrong view or a ClassCastException at these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.checkedCodeBt = (android.widget.Button) bindings[12];
        this.checkedCodeBt.setTag(null);
        this.confirmBt = (android.widget.Button) bindings[13];
        this.confirmBt.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[5];
        this.etEmail.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[7];
        this.etPassword.setTag(null);
        this.etPasswordVal = (android.widget.EditText) bindings[9];
        this.etPasswordVal.setTag(null);
        // Unlike the other et fields, this is a TextView from id slot 17, so its tag is kept and
        // it gets no hint below.
        this.etPhone = (android.widget.TextView) bindings[17];
        this.etVerifyCode = (android.widget.EditText) bindings[11];
        this.etVerifyCode.setTag(null);
        this.imgEmail = (android.widget.ImageView) bindings[20];
        this.imgPassword = (android.widget.ImageView) bindings[21];
        this.imgPasswordVal = (android.widget.ImageView) bindings[22];
        this.imgPhone = (android.widget.ImageView) bindings[18];
        this.imgVerifyCode = (android.widget.ImageView) bindings[23];
        this.layoutEmail = (android.widget.LinearLayout) bindings[19];
        this.layoutNation = (android.widget.LinearLayout) bindings[16];
        this.layoutPhone = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[14];
        // Registering the include lets rebinds and lifecycle changes reach the title bar.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Slot 2 is tagged, so its tag is cleared; it receives a hint code rather than text in
        // executeBindings.
        this.tvNation = (android.widget.TextView) bindings[2];
        this.tvNation.setTag(null);
        setRootTag(root);
        // Marks the bit so the first executeBindings applies every constant value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, meaning "apply the constant values again", as there are no
            // variables.
            mDirtyFlags = 0x1L;
        }
        // The title bar tracks its own dirty state, so it is invalidated too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either this binding or the title bar has work, for example right after
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id is reported as set with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a concurrent invalidateAll is either
        // handled in this pass or leaves the bit set for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the flags are 0, so this block runs again only after another
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.checkedCodeBt, "1163");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.confirmBt, "1462");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etEmail, "1004");
            // Both password inputs get the same hint code, so changing one code here does not
            // change the other.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPassword, "2474");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPasswordVal, "2474");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etVerifyCode, "1436");
            // The title bar receives background, left icon, text color and title code as
            // properties; they take effect when its own bindings run below.
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.black_02));
            this.mboundView0.setTitleI18nCode("2475");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, "1107");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView10, "1706");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView3, "1560");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView4, "1741");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView6, "1800");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView8, "2476");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvNation, "1444");
        }
        // Must follow the property setters above so the title bar applies them in this pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, the same as the four-argument inflate with
        // getDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityForgetPayPwdBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_forget_pay_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPayPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and passes the result through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_forget_pay_pwd, null, false), component);
    }

    @NonNull
    public static ActivityForgetPayPwdBinding bind(@NonNull View view) {
        // Uses the default component for the tag check and construction.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPayPwdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A null or different tag means the view did not come from this layout and the slot
        // mapping would not fit, so it throws instead.
        if (!"layout/activity_forget_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPayPwdBinding(component, view);
    }
}
