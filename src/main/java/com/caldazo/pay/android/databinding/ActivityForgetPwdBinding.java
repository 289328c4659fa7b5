/*
 * Binds the forgot-password layout: it maps the tagged views, the included title bar and the views
 * that only have ids into fields, then fills texts and hints from i18n keys. One dirty bit drives
 * the work: construction and invalidateAll set it and request a rebind, and executeBindings clears
 * it under the object lock and, only while it was set, pushes every localized string at once. The
 * included title binding is invalidated, checked and executed together with this one. No variables
 * or observable fields are bound, so text changes only when invalidateAll is called again.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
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
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityForgetPwdBinding extends ViewDataBinding {
    
    /**
     * One include at root index 0: the title bar layout, placed at binding slot 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to slots 14 to 18 after the tagged views 0 to
     * 12 and the include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button checkedCodeBt;
    public final Button confirmBt;
    public final EditText etAccount;
    public final EditText etPassword;
    public final EditText etPasswordVal;
    public final EditText etVerifyCode;
    public final ImageView imgAccount;
    public final ImageView imgPassword;
    public final ImageView imgPasswordVal;
    public final ImageView imgVerifyCode;
    public final LinearLayout layoutNation;
    private final TitleBar01Binding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView9;
    /**
     * Bit 0x1 means the localized texts must be applied again; no other bit is used.
     */
    private long mDirtyFlags;
    public final TextView tvNation;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"title_bar_01"}, new int[] {13}, new int[] {R.layout.title_bar_01});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_nation, 14);
        sViewsWithIds.put(R.id.img_account, 15);
        sViewsWithIds.put(R.id.img_password, 16);
        sViewsWithIds.put(R.id.img_password_val, 17);
        sViewsWithIds.put(R.id.img_verify_code, 18);
    }
    
    public ActivityForgetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set to all ones first; invalidateAll then narrows it to the single used bit and requests
        // the first bind.
        this.mDirtyFlags = -1L;
        // Slot numbers follow the layout's binding tags; a size of 19 covers slots 0 through 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.checkedCodeBt = (Button) bindings[11];
        // Each tagged view has its binding marker tag cleared once it has been mapped.
        this.checkedCodeBt.setTag(null);
        this.confirmBt = (Button) bindings[12];
        this.confirmBt.setTag(null);
        this.etAccount = (EditText) bindings[4];
        this.etAccount.setTag(null);
        this.etPassword = (EditText) bindings[6];
        this.etPassword.setTag(null);
        this.etPasswordVal = (EditText) bindings[8];
        this.etPasswordVal.setTag(null);
        this.etVerifyCode = (EditText) bindings[10];
        this.etVerifyCode.setTag(null);
        this.imgAccount = (ImageView) bindings[15];
        this.imgPassword = (ImageView) bindings[16];
        this.imgPasswordVal = (ImageView) bindings[17];
        this.imgVerifyCode = (ImageView) bindings[18];
        this.layoutNation = (LinearLayout) bindings[14];
        this.mboundView0 = (TitleBar01Binding) bindings[13];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNation = (TextView) bindings[2];
        this.tvNation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Always false because the layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    /**
     * Reports pending work if this binding's own bit is set or the included title bar still has
     * changes to apply.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Marks this binding dirty and also invalidates the title bar, so one call refreshes both.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }
    
    /**
     * Always false because no observable field is bound, so field changes never cause a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll from another thread is either
        // handled in this pass or stays set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each call hands the adapter a string key to resolve; both password fields share one hint
        // key. The title bar instead receives text already resolved through I18nPreference.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.checkedCodeBt, "1163");
            TextViewBindAdapter.setI18nText(this.confirmBt, "1462");
            TextViewBindAdapter.setI18nHint(this.etAccount, "3078");
            TextViewBindAdapter.setI18nHint(this.etPassword, "1002");
            TextViewBindAdapter.setI18nHint(this.etPasswordVal, "1002");
            TextViewBindAdapter.setI18nHint(this.etVerifyCode, "1436");
            this.mboundView0.setTitle(I18nPreference.getText("1637"));
            TextViewBindAdapter.setI18nText(this.mboundView1, "1107");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1386");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1466");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1706");
            TextViewBindAdapter.setI18nText(this.tvNation, "1444");
        }
        // Runs even when this binding had nothing dirty, so the title bar still applies its own
        // pending changes.
        mboundView0.executePendingBindings();
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false), bindingComponent);
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((ActivityForgetPwdBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot, bindingComponent));
    }
    public static ActivityForgetPwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view raises a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_forget_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPwdBinding(bindingComponent, view);
    }
}
