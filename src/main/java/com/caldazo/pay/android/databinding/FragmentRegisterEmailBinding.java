/*
 * Binds the email registration form's views and writes their translated labels and input hints
 * from fixed keys; no variables are bound. Views used only by id, such as the nation button, the
 * icons, the radio group, the code field and its clear icon, get no text from this code. A single
 * dirty bit set by the constructor makes the first executeBindings pass write every label and
 * hint. Later passes do nothing until invalidateAll marks the bit again.
 */
package com.caldazo.pay.android.databinding;

import com.caldazo.pay.android.R;

public class FragmentRegisterEmailBinding extends android.databinding.ViewDataBinding  {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Slots 15 to 21 are found by id, keep their tags and are not written in executeBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_nation, 15);
    sViewsWithIds.put(R.id.img_account, 16);
    sViewsWithIds.put(R.id.img_password, 17);
    sViewsWithIds.put(R.id.img_password_val, 18);
    sViewsWithIds.put(R.id.radio_group, 19);
    sViewsWithIds.put(R.id.code_et, 20);
    sViewsWithIds.put(R.id.clear_code_iv, 21);
  }

  public final android.widget.Button btnLogin;
  public final android.widget.LinearLayout btnNation;
  public final android.widget.CheckBox checkBox;
  public final android.widget.ImageView clearCodeIv;
  public final android.widget.EditText codeEt;
  public final android.widget.EditText etAccount;
  public final android.widget.EditText etPassword;
  public final android.widget.EditText etPasswordVal;
  public final android.widget.ImageView imgAccount;
  public final android.widget.ImageView imgPassword;
  public final android.widget.ImageView imgPasswordVal;
  private final android.widget.ScrollView mboundView0;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView11;
  private final android.widget.TextView mboundView14;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView5;
  private final android.widget.TextView mboundView7;
  public final android.widget.RadioButton radioBoy;
  public final android.widget.RadioButton radioGirl;
  public final android.widget.RadioGroup radioGroup;
  public final android.widget.TextView tvNation;
  /**
   * Starts with all bits set; the constructor's invalidateAll call resets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentRegisterEmailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Twenty-two slots: tagged views at 0 to 14, with the root ScrollView at 0, and id-mapped
    // views at 15 to 21.
    final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
    this.btnLogin = (android.widget.Button) bindings[13];
    this.btnLogin.setTag(null);
    this.btnNation = (android.widget.LinearLayout) bindings[15];
    this.checkBox = (android.widget.CheckBox) bindings[12];
    this.checkBox.setTag(null);
    this.clearCodeIv = (android.widget.ImageView) bindings[21];
    this.codeEt = (android.widget.EditText) bindings[20];
    this.etAccount = (android.widget.EditText) bindings[4];
    this.etAccount.setTag(null);
    this.etPassword = (android.widget.EditText) bindings[6];
    this.etPassword.setTag(null);
    this.etPasswordVal = (android.widget.EditText) bindings[8];
    this.etPasswordVal.setTag(null);
    this.imgAccount = (android.widget.ImageView) bindings[16];
    this.imgPassword = (android.widget.ImageView) bindings[17];
    this.imgPasswordVal = (android.widget.ImageView) bindings[18];
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.radioBoy = (android.widget.RadioButton) bindings[9];
    this.radioBoy.setTag(null);
    this.radioGirl = (android.widget.RadioButton) bindings[10];
    this.radioGirl.setTag(null);
    this.radioGroup = (android.widget.RadioGroup) bindings[19];
    this.tvNation = (android.widget.TextView) bindings[2];
    this.tvNation.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 covers every label and hint.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Takes no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock lets an invalidateAll during the pass mark the bit
      // again for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, on the first pass dirtyFlags is 0x1, so all fourteen calls below run. A second
    // pass with no invalidate in between reads 0 and writes nothing.
    if (((dirtyFlags & 0x1L) != 0)) {

        // Buttons, the check box, the radio buttons and the plain labels get text from
        // setI18nText; the three edit fields and tvNation get hints from setI18nHint.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.btnLogin, "1462");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.checkBox, "2655");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etAccount, "1004");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPassword, "1002");
        // etPassword and etPasswordVal share key "1002", so both fields show the same hint.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPasswordVal, "1002");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, "1107");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView11, "2521");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView14, "3042");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView3, "1741");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView5, "1386");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView7, "1466");
        // The two radio buttons get their own labels, while their container radioGroup is left
        // untouched.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.radioBoy, "1394");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.radioGirl, "1401");
        // tvNation is a TextView but receives a hint, not text, so its placeholder shows until
        // something sets its text.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.tvNation, "1444");
    }
  }

  public static FragmentRegisterEmailBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRegisterEmailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then relies on bind to check the root tag.
    return bind(inflater.inflate(R.layout.fragment_register_email, null, false), bindingComponent);
  }
  public static FragmentRegisterEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRegisterEmailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentRegisterEmailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_register_email,
                root, attachToRoot, bindingComponent);
  }
  public static FragmentRegisterEmailBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRegisterEmailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root without this layout's tag makes bind throw a RuntimeException that reports the tag
    // found.
    if (!"layout/fragment_register_email_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRegisterEmailBinding(bindingComponent, view);
  }
}
