/*
 * Binds the withdraw form layout. It maps the root into 52 slots, exposes the input fields, icons
 * and containers as public fields, and keeps the label TextViews and the title bar include
 * private. It holds no layout variables, and its only dirty bit, 0x1, is set by invalidateAll.
 * Each time that bit is set, executeBindings passes localized text keys to every label and hint,
 * styles the title bar and then runs the title bar's own bindings. The constructor calls
 * invalidateAll, so the first pass fills in all of these.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityWithdrawBinding extends ViewDataBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0 to 31 are tagged views, slot 32 is the title bar binding, and slots 33 to 51 are
    // views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(52);
    // The title bar sits inside the LinearLayout at slot 1, and its binding is stored in slot 32.
    sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {32},
            new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // These views are found by id and not by a binding tag, so the constructor clears no tag on
    // them.
    sViewsWithIds.put(R.id.ll_country, 33);
    sViewsWithIds.put(R.id.img_name, 34);
    sViewsWithIds.put(R.id.layout_alipay, 35);
    sViewsWithIds.put(R.id.img_alipay, 36);
    sViewsWithIds.put(R.id.img_mobile, 37);
    sViewsWithIds.put(R.id.layout_bank, 38);
    sViewsWithIds.put(R.id.img_account, 39);
    sViewsWithIds.put(R.id.img_bank, 40);
    sViewsWithIds.put(R.id.img_bank_right, 41);
    sViewsWithIds.put(R.id.swift_layout, 42);
    sViewsWithIds.put(R.id.img_swift, 43);
    sViewsWithIds.put(R.id.img_city, 44);
    sViewsWithIds.put(R.id.tv_currency, 45);
    sViewsWithIds.put(R.id.img_money, 46);
    sViewsWithIds.put(R.id.img_fee_money, 47);
    sViewsWithIds.put(R.id.tv_fee_lv, 48);
    sViewsWithIds.put(R.id.img_fee_lv, 49);
    sViewsWithIds.put(R.id.img_remark, 50);
    sViewsWithIds.put(R.id.layout_reminder, 51);
  }
  // views
  @NonNull
  public final TextView accountTypeTv;
  @NonNull
  public final Button btnWithdraw;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etAlipay;
  @NonNull
  public final EditText etBank;
  @NonNull
  public final EditText etCity;
  @NonNull
  public final EditText etMobile;
  @NonNull
  public final EditText etMoney;
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etRemark;
  @NonNull
  public final EditText etSwift;
  @NonNull
  public final ImageView imgAccount;
  @NonNull
  public final ImageView imgAlipay;
  @NonNull
  public final ImageView imgBank;
  @NonNull
  public final ImageView imgBankRight;
  @NonNull
  public final ImageView imgCity;
  @NonNull
  public final ImageView imgFeeLv;
  @NonNull
  public final ImageView imgFeeMoney;
  @NonNull
  public final ImageView imgMobile;
  @NonNull
  public final ImageView imgMoney;
  @NonNull
  public final ImageView imgName;
  @NonNull
  public final ImageView imgRemark;
  @NonNull
  public final ImageView imgSwift;
  @NonNull
  public final LinearLayout layoutAlipay;
  @NonNull
  public final LinearLayout layoutBank;
  @NonNull
  public final LinearLayout layoutReminder;
  @NonNull
  public final LinearLayout llCountry;
  @NonNull
  public final LinearLayout swiftLayout;
  @NonNull
  public final TextView tvCountry;
  @NonNull
  public final TextView tvCurrency;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvFeeLv;
  @NonNull
  public final TextView tvFeeMoney;

  /**
   * Starts at -1 so bindings count as pending until invalidateAll sets 0x1, the only bit this
   * class uses.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView10;
  @Nullable
  private final TitleBarBinding mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView16;
  @NonNull
  private final TextView mboundView18;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView20;
  @NonNull
  private final TextView mboundView22;
  @NonNull
  private final TextView mboundView24;
  @NonNull
  private final TextView mboundView25;
  @NonNull
  private final TextView mboundView27;
  @NonNull
  private final TextView mboundView29;
  @NonNull
  private final TextView mboundView30;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView8;

  public ActivityWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Every cast below reads a slot fixed by the static tables, so a change to the layout must
    // keep these indexes matching.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
    // Tagged views in slots 0 to 31 have their binding tag cleared once they have been found.
    this.accountTypeTv = (TextView) bindings[5];
    this.accountTypeTv.setTag(null);
    this.btnWithdraw = (Button) bindings[31];
    this.btnWithdraw.setTag(null);
    this.etAccount = (EditText) bindings[13];
    this.etAccount.setTag(null);
    this.etAlipay = (EditText) bindings[9];
    this.etAlipay.setTag(null);
    this.etBank = (EditText) bindings[15];
    this.etBank.setTag(null);
    this.etCity = (EditText) bindings[19];
    this.etCity.setTag(null);
    this.etMobile = (EditText) bindings[11];
    this.etMobile.setTag(null);
    this.etMoney = (EditText) bindings[21];
    this.etMoney.setTag(null);
    this.etName = (EditText) bindings[7];
    this.etName.setTag(null);
    this.etRemark = (EditText) bindings[26];
    this.etRemark.setTag(null);
    this.etSwift = (EditText) bindings[17];
    this.etSwift.setTag(null);
    // Views in slots 33 to 51 came from sViewsWithIds, so they carry no binding tag to clear.
    this.imgAccount = (ImageView) bindings[39];
    this.imgAlipay = (ImageView) bindings[36];
    this.imgBank = (ImageView) bindings[40];
    this.imgBankRight = (ImageView) bindings[41];
    this.imgCity = (ImageView) bindings[44];
    this.imgFeeLv = (ImageView) bindings[49];
    this.imgFeeMoney = (ImageView) bindings[47];
    this.imgMobile = (ImageView) bindings[37];
    this.imgMoney = (ImageView) bindings[46];
    this.imgName = (ImageView) bindings[34];
    this.imgRemark = (ImageView) bindings[50];
    this.imgSwift = (ImageView) bindings[43];
    this.layoutAlipay = (LinearLayout) bindings[35];
    this.layoutBank = (LinearLayout) bindings[38];
    this.layoutReminder = (LinearLayout) bindings[51];
    this.llCountry = (LinearLayout) bindings[33];
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TitleBarBinding) bindings[32];
    // Registers the title bar as a child binding so that its pending state and lifecycle follow
    // this one.
    setContainedBinding(this.mboundView11);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (TextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView20 = (TextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView22 = (TextView) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView24 = (TextView) bindings[24];
    this.mboundView24.setTag(null);
    this.mboundView25 = (TextView) bindings[25];
    this.mboundView25.setTag(null);
    this.mboundView27 = (TextView) bindings[27];
    this.mboundView27.setTag(null);
    this.mboundView29 = (TextView) bindings[29];
    this.mboundView29.setTag(null);
    this.mboundView30 = (TextView) bindings[30];
    this.mboundView30.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.swiftLayout = (LinearLayout) bindings[42];
    this.tvCountry = (TextView) bindings[3];
    this.tvCountry.setTag(null);
    this.tvCurrency = (TextView) bindings[45];
    this.tvDate = (TextView) bindings[28];
    this.tvDate.setTag(null);
    this.tvFeeLv = (TextView) bindings[48];
    // Slot 23 is only given a hint in executeBindings, using the same key as the label at slot 22.
    this.tvFeeMoney = (TextView) bindings[23];
    this.tvFeeMoney.setTag(null);
    setRootTag(root);
    // Sets the only dirty bit and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns the one bit, so the next executeBindings rewrites every text and the title
            // bar setup.
            mDirtyFlags = 0x1L;
    }
    // The title bar is invalidated as well, so its bindings also run again.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this binding's own bit first, then the child's.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored and every id is reported as handled.
    return true;
  }


  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the included title bar.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so only invalidateAll starts a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the mask and clears it under the lock, so a call to invalidateAll during
      // this pass schedules another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No setter sets this bit, so these writes happen once per invalidateAll. Each view gets a key
    // through TextViewBindAdapter: setI18nText for labels and the button, and setI18nHint for
    // input fields.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindAdapter.setI18nText(this.accountTypeTv, "3273");
      // Button is a TextView subclass, so it uses the same text setter as the labels.
      TextViewBindAdapter.setI18nText(this.btnWithdraw, "1675");
      TextViewBindAdapter.setI18nHint(this.etAccount, "1434");
      TextViewBindAdapter.setI18nHint(this.etAlipay, "3274");
      TextViewBindAdapter.setI18nHint(this.etBank, "1625");
      TextViewBindAdapter.setI18nHint(this.etCity, "1627");
      TextViewBindAdapter.setI18nHint(this.etMobile, "1431");
      TextViewBindAdapter.setI18nHint(this.etMoney, "1430");
      TextViewBindAdapter.setI18nHint(this.etName, "1435");
      TextViewBindAdapter.setI18nHint(this.etRemark, "1584");
      TextViewBindAdapter.setI18nHint(this.etSwift, "1577");
      TextViewBindAdapter.setI18nText(this.mboundView10, "1361");
      // Converters.convertColorToDrawable turns the white color into a drawable for the title bar
      // background. The title bar then gets the black back icon, the text color and two keys, one
      // for the title and one for the right-hand title.
      this.mboundView11.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
      this.mboundView11.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
      this.mboundView11.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
      this.mboundView11.setTitleI18nCode("1070");
      this.mboundView11.setTitleRightI18nCode("1659");
      TextViewBindAdapter.setI18nText(this.mboundView12, "1779");
      TextViewBindAdapter.setI18nText(this.mboundView14, "1720");
      TextViewBindAdapter.setI18nText(this.mboundView16, "1009");
      TextViewBindAdapter.setI18nText(this.mboundView18, "1068");
      TextViewBindAdapter.setI18nText(this.mboundView2, "1232");
      TextViewBindAdapter.setI18nText(this.mboundView20, "1327");
      TextViewBindAdapter.setI18nText(this.mboundView22, "1572");
      TextViewBindAdapter.setI18nText(this.mboundView24, "1574");
      TextViewBindAdapter.setI18nText(this.mboundView25, "1191");
      TextViewBindAdapter.setI18nText(this.mboundView27, "1096");
      TextViewBindAdapter.setI18nText(this.mboundView29, "3063");
      TextViewBindAdapter.setI18nText(this.mboundView30, "3271");
      TextViewBindAdapter.setI18nText(this.mboundView4, "3270");
      TextViewBindAdapter.setI18nText(this.mboundView6, "1696");
      TextViewBindAdapter.setI18nText(this.mboundView8, "3275");
      TextViewBindAdapter.setI18nHint(this.tvCountry, "1703");
      TextViewBindAdapter.setI18nText(this.tvDate, "1609");
      // Uses the same key, "1572", as the label at slot 22, here as the hint of the fee field.
      TextViewBindAdapter.setI18nHint(this.tvFeeMoney, "1572");
    }
    // Runs after the title bar's setters above, so its views pick up the values in this same pass.
    executeBindingsOn(mboundView11);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true.
    return DataBindingUtil.<ActivityWithdrawBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout without a parent, then checks its tag and binds it.
    return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. Otherwise a RuntimeException reports the tag that
    // was found.
    if (!"layout/activity_withdraw_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWithdrawBinding(bindingComponent, view);
  }
}
