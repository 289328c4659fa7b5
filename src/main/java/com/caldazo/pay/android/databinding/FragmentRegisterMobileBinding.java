/*
 * Binds the views of the fragment_register_mobile layout to typed fields and fills their labels
 * and hints with localized text looked up by fixed keys. The static factories either check an
 * existing root's layout tag or inflate the layout first, and then build the binding. The
 * constructor takes each view from the array that mapBindings fills, clears the binding tags and
 * calls invalidateAll. invalidateAll sets the single dirty bit and schedules a rebind.
 * executeBindings later reads and clears that bit under the object's lock and writes the texts.
 * There are no variables or observed fields, so texts change only on a full invalidation.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class FragmentRegisterMobileBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings also returns those views: slots 19 to 26 come from here. Slots 0 to 18 are views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_nation, 19);
        sViewsWithIds.put(R.id.img_phone, 20);
        sViewsWithIds.put(R.id.img_password, 21);
        sViewsWithIds.put(R.id.img_password_val, 22);
        sViewsWithIds.put(R.id.img_verify_code, 23);
        sViewsWithIds.put(R.id.radio_group, 24);
        sViewsWithIds.put(R.id.code_et, 25);
        sViewsWithIds.put(R.id.clear_code_iv, 26);
    }

    public final Button btnLogin;
    public final LinearLayout btnNation;
    public final Button btnVerify;
    public final CheckBox checkBox;
    public final ImageView clearCodeIv;
    public final EditText codeEt;
    public final EditText etPassword;
    public final EditText etPasswordVal;
    public final EditText etPhone;
    public final EditText etVerifyCode;
    public final ImageView imgPassword;
    public final ImageView imgPasswordVal;
    public final ImageView imgPhone;
    public final ImageView imgVerifyCode;
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView9;
    public final RadioButton radioBoy;
    public final RadioButton radioGirl;
    public final RadioGroup radioGroup;
    public final TextView tvNation;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows the flags to 0x1, the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1;

    public FragmentRegisterMobileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the array size: slots 0 to 26, one for each view read below, with the root
        // ScrollView at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[17];
        // Views found through their layout tag get that tag cleared here; views listed in
        // sViewsWithIds, such as btnNation next, are left as they are.
        this.btnLogin.setTag(null);
        this.btnNation = (LinearLayout) bindings[19];
        this.btnVerify = (Button) bindings[11];
        this.btnVerify.setTag(null);
        this.checkBox = (CheckBox) bindings[15];
        this.checkBox.setTag(null);
        this.clearCodeIv = (ImageView) bindings[26];
        this.codeEt = (EditText) bindings[25];
        this.etPassword = (EditText) bindings[6];
        this.etPassword.setTag(null);
        this.etPasswordVal = (EditText) bindings[8];
        this.etPasswordVal.setTag(null);
        this.etPhone = (EditText) bindings[4];
        this.etPhone.setTag(null);
        this.etVerifyCode = (EditText) bindings[10];
        this.etVerifyCode.setTag(null);
        this.imgPassword = (ImageView) bindings[21];
        this.imgPasswordVal = (ImageView) bindings[22];
        this.imgPhone = (ImageView) bindings[20];
        this.imgVerifyCode = (ImageView) bindings[23];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.radioBoy = (RadioButton) bindings[12];
        this.radioBoy.setTag(null);
        this.radioGirl = (RadioButton) bindings[13];
        this.radioGirl.setTag(null);
        this.radioGroup = (RadioGroup) bindings[24];
        this.tvNation = (TextView) bindings[2];
        this.tvNation.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which sets every label
        // and hint.
        invalidateAll();
    }

    /**
     * Uses DataBindingUtil's default component; the two-argument form below does the tag check.
     */
    public static FragmentRegisterMobileBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterMobileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's variant 0. Any other tag, including null,
        // throws instead of binding views by the wrong positions.
        if ("layout/fragment_register_mobile_0".equals(view.getTag())) {
            return new FragmentRegisterMobileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static FragmentRegisterMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterMobileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not resolved against a
        // container, then binds through the tag check above.
        return bind(inflater.inflate(R.layout.fragment_register_mobile, null, false), bindingComponent);
    }

    public static FragmentRegisterMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterMobileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Leaves both inflation and binding to DataBindingUtil, which attaches the view to root
        // when attachToRoot is true.
        return (FragmentRegisterMobileBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_register_mobile, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so an invalidateAll arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so this block runs after construction and after each full
        // invalidation, and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is a lookup key passed to TextViewBindAdapter, not display text;
            // etPassword and etPasswordVal below share one hint key.
            TextViewBindAdapter.setI18nText(this.btnLogin, "1462");
            TextViewBindAdapter.setI18nText(this.btnVerify, "1163");
            TextViewBindAdapter.setI18nText(this.checkBox, "2655");
            TextViewBindAdapter.setI18nHint(this.etPassword, "1002");
            TextViewBindAdapter.setI18nHint(this.etPasswordVal, "1002");
            TextViewBindAdapter.setI18nHint(this.etPhone, "1564");
            TextViewBindAdapter.setI18nHint(this.etVerifyCode, "1436");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1107");
            TextViewBindAdapter.setI18nText(this.mboundView14, "2521");
            TextViewBindAdapter.setI18nText(this.mboundView16, "2882");
            TextViewBindAdapter.setI18nText(this.mboundView18, "3042");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1560");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1386");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1466");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1706");
            TextViewBindAdapter.setI18nText(this.radioBoy, "1394");
            TextViewBindAdapter.setI18nText(this.radioGirl, "1401");
            TextViewBindAdapter.setI18nHint(this.tvNation, "1444");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the constructor's
            // invalidateAll runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }
}
