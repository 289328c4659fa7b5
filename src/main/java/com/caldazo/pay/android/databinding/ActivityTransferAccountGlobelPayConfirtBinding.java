/*
 * Holds typed references to the views of a transfer confirmation layout and fills in its fixed
 * texts. The constructor maps tagged views, id-only views and the included title bar into one
 * array by index, then marks everything dirty. When the framework later runs executeBindings, it
 * writes the localized button text, input hints and labels once per invalidation. It then runs the
 * title bar's own pending bindings. Invalidation, pending checks and the lifecycle owner are all
 * forwarded to that included binding, so the two layouts stay in step.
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
import com.caldazo.pay.android.common.imageload.URLRoundImageView;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;

public class ActivityTransferAccountGlobelPayConfirtBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots in all. Index 0 is the root, 1 to 6 are views tagged for binding, 7 is the
    // included title bar, and 8 to 15 are views found only by id. The include is registered under
    // index 0, so mapBindings looks for it as a child of the root layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"new_title_bar"},
        new int[] {7},
        new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
    // Maps each view id to its slot in the bindings array. These views carry no binding
    // expressions, so the constructor only exposes them as fields and does not clear their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_content, 8);
    sViewsWithIds.put(R.id.icon_head, 9);
    sViewsWithIds.put(R.id.text_name, 10);
    sViewsWithIds.put(R.id.text_account, 11);
    sViewsWithIds.put(R.id.text_currency_type, 12);
    sViewsWithIds.put(R.id.img_money, 13);
    sViewsWithIds.put(R.id.img_remark, 14);
    sViewsWithIds.put(R.id.pay_chanel_view, 15);
  }
  // views
  @NonNull
  public final Button btnLogin;
  @NonNull
  public final EditText etMoney;
  @NonNull
  public final EditText etRemark;
  @NonNull
  public final URLRoundImageView iconHead;
  @NonNull
  public final ImageView imgMoney;
  @NonNull
  public final ImageView imgRemark;
  @NonNull
  public final LinearLayout layoutContent;
  /**
   * Binding of the included title bar. Every invalidate, pending check, lifecycle change and
   * binding pass of this class is passed on to it.
   */
  @Nullable
  private final NewTitleBarBinding newTitleBar;

  // no observable fields are bound in this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero local observable fields, so no field change can request a
    // rebind here.
    return false;
  }

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView label1;
  @NonNull
  private final TextView label2;
  @NonNull
  private final TextView label4;
  @NonNull
  public final PayChannelView payChanelView;
  @NonNull
  public final TextView textAccount;
  @NonNull
  public final TextView textCurrencyType;
  @NonNull
  public final TextView textName;

  public ActivityTransferAccountGlobelPayConfirtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree once and returns each view, and the include's binding, at the slot fixed
    // in the static block; the casts below rely on that fixed order.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.btnLogin = (Button) bindings[6];
    // Clears the binding tag written in the layout once the view has been mapped, leaving the tag
    // free for other use.
    this.btnLogin.setTag(null);
    this.etMoney = (EditText) bindings[3];
    this.etMoney.setTag(null);
    this.etRemark = (EditText) bindings[5];
    this.etRemark.setTag(null);
    this.iconHead = (URLRoundImageView) bindings[9];
    this.imgMoney = (ImageView) bindings[13];
    this.imgRemark = (ImageView) bindings[14];
    this.layoutContent = (LinearLayout) bindings[8];
    this.newTitleBar = (NewTitleBarBinding) bindings[7];
    // Links the title bar to this binding as its container, so its rebind requests go through this
    // binding.
    setContainedBinding(this.newTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label1 = (TextView) bindings[1];
    this.label1.setTag(null);
    this.label2 = (TextView) bindings[2];
    this.label2.setTag(null);
    this.label4 = (TextView) bindings[4];
    this.label4.setTag(null);
    this.payChanelView = (PayChannelView) bindings[15];
    this.textAccount = (TextView) bindings[11];
    this.textCurrencyType = (TextView) bindings[12];
    this.textName = (TextView) bindings[10];
    // Stores this binding on the root view so the framework can find it again from that view.
    setRootTag(root);
    // Replaces the all-ones initial dirty value with the single full-refresh bit and schedules the
    // first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this layout uses; it means all fixed texts must be written
        // again.
        mDirtyFlags = 0x1L;
    }
    // The title bar is invalidated as well, so both layouts refresh in the same pass.
    newTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending title bar counts as pending here, because its pass is run from this class's
    // executeBindings.
    if (newTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    newTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. An invalidateAll that arrives after this point sets the
      // bit again and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets this bit, so the texts are written after construction and after each
    // invalidation, not on every pass.
    if ((dirtyFlags & 0x1L) != 0) {
      // batch binding
        TextViewBindAdapter.setI18nText(this.btnLogin, "1471");
        TextViewBindAdapter.setI18nHint(this.etMoney, "1438");
        TextViewBindAdapter.setI18nHint(this.etRemark, "1427");
        TextViewBindAdapter.setI18nText(this.label1, "1842");
        TextViewBindAdapter.setI18nText(this.label2, "1036");
        TextViewBindAdapter.setI18nText(this.label4, "1032");
    }
    // Runs after this layout's own texts, so the title bar's pending work is done in the same
    // pass.
    executeBindingsOn(newTitleBar);
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below inflates through DataBindingUtil, which may
    // attach the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTransferAccountGlobelPayConfirtBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_transfer_account_globel_pay_confirt, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no container layout params apply, and then checks the root tag
    // through bind.
    return bind(inflater.inflate(R.layout.activity_transfer_account_globel_pay_confirt, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferAccountGlobelPayConfirtBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout carries this tag. A view from any other layout is rejected before
    // any mapping starts.
    if (!"layout/activity_transfer_account_globel_pay_confirt_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTransferAccountGlobelPayConfirtBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
