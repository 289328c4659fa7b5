/*
 * Binds the login layout: tagged views 0 to 8 become fields, the included common title sits at
 * slot 9, and views 10 to 15 (two icons, the toggle and three social login buttons) are only
 * looked up by id. A single dirty bit, set on construction and by invalidateAll, makes
 * executeBindings apply localized text and hints once per invalidation to the login button,
 * checkbox, both inputs and four labels. The included title binding is invalidated, checked and
 * executed together with this one. With no variables or observable fields, texts are refreshed
 * only through invalidateAll.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityLoginBinding extends ViewDataBinding {
    
    /**
     * One include at root index 0: the common title layout, bound at slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views at slots 10 to 15; none of them gets text from this binding.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnLogin;
    public final CheckBox checkBox;
    public final EditText etAccount;
    public final EditText etPassword;
    public final Button facebookLoginBtn;
    public final ImageView imgAccount;
    public final ImageView imgPassword;
    private final CommonTitle01Binding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView7;
    private final TextView mboundView8;
    /**
     * Only bit 0x1 is used, meaning all localized texts are due.
     */
    private long mDirtyFlags;
    public final Button qqLoginBtn;
    public final ToggleButton tbButton;
    public final Button wechatLoginBtn;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"common_title_01"}, new int[] {9}, new int[] {R.layout.common_title_01});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_account, 10);
        sViewsWithIds.put(R.id.img_password, 11);
        sViewsWithIds.put(R.id.tb_button, 12);
        sViewsWithIds.put(R.id.wechat_login_btn, 13);
        sViewsWithIds.put(R.id.qq_login_btn, 14);
        sViewsWithIds.put(R.id.facebook_login_btn, 15);
    }
    
    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All ones at first; invalidateAll right after leaves just bit 0x1 set and schedules the
        // first bind.
        this.mDirtyFlags = -1L;
        // The size of 16 covers the tagged slots 0 to 8, the include at 9 and the id-only views up
        // to 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[6];
        // Binding marker tags are cleared on the tagged views after mapping; id-only views keep
        // their tags.
        this.btnLogin.setTag(null);
        this.checkBox = (CheckBox) bindings[5];
        this.checkBox.setTag(null);
        this.etAccount = (EditText) bindings[2];
        this.etAccount.setTag(null);
        this.etPassword = (EditText) bindings[4];
        this.etPassword.setTag(null);
        this.facebookLoginBtn = (Button) bindings[15];
        this.imgAccount = (ImageView) bindings[10];
        this.imgPassword = (ImageView) bindings[11];
        this.mboundView0 = (CommonTitle01Binding) bindings[9];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.qqLoginBtn = (Button) bindings[14];
        this.tbButton = (ToggleButton) bindings[12];
        this.wechatLoginBtn = (Button) bindings[13];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * No variables exist in this layout, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    
    /**
     * True while this binding's bit is set or while the included title still has changes to apply.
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
     * Sets the single bit, invalidates the included title too, then asks for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }
    
    /**
     * Nothing observable is bound, so field changes are ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a concurrent invalidation is not lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Keys are passed as strings for the adapter to resolve; the inputs receive hints, while
        // the button, checkbox and labels receive text.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.btnLogin, "1097");
            TextViewBindAdapter.setI18nText(this.checkBox, "1869");
            TextViewBindAdapter.setI18nHint(this.etAccount, "3078");
            TextViewBindAdapter.setI18nHint(this.etPassword, "1002");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1386");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1637");
            TextViewBindAdapter.setI18nText(this.mboundView8, "3042");
        }
        // Always forwarded, so the included title applies its own changes even when this binding
        // had none.
        mboundView0.executePendingBindings();
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and binds the root.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return ((ActivityLoginBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent));
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's binding tag, reporting the tag it found in the
        // exception.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
