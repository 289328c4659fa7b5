/*
 * Fills eleven text views of this layout with translated labels chosen by fixed keys, and exposes
 * two container layouts by id. There are no variables, so a single dirty bit stands for the whole
 * binding. The constructor sets that bit, and the next executeBindings pass writes every label and
 * clears it. Later passes change nothing until invalidateAll is called again.
 */
package com.caldazo.pay.android.databinding;

import com.caldazo.pay.android.R;

public class FragmentLiveMainMeBinding extends android.databinding.ViewDataBinding  {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only these two containers are found by id, in slots 12 and 13, and they keep their tags.
    // Slots 0 to 11 hold the tagged root and labels.
    sViewsWithIds.put(R.id.layout_recharge, 12);
    sViewsWithIds.put(R.id.layout_withdrawals, 13);
  }

  public final android.widget.TextView concernedPeopleTv;
  public final android.widget.LinearLayout layoutRecharge;
  public final android.widget.LinearLayout layoutWithdrawals;
  public final android.widget.TextView liveBillTv;
  public final android.widget.TextView liveGoldRankTv;
  public final android.widget.TextView liveHistoryTv;
  public final android.widget.TextView livePowerTv;
  public final android.widget.TextView liveSetChargeRulesTv;
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView5;
  public final android.widget.TextView rechargeTv;
  public final android.widget.TextView titleBarLeftView;
  public final android.widget.TextView withdrawalsTv;
  /**
   * Starts with all bits set; the constructor's invalidateAll call resets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentLiveMainMeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Fourteen slots: the root at 0, labels at 1 to 11, containers at 12 and 13.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.concernedPeopleTv = (android.widget.TextView) bindings[6];
    this.concernedPeopleTv.setTag(null);
    this.layoutRecharge = (android.widget.LinearLayout) bindings[12];
    this.layoutWithdrawals = (android.widget.LinearLayout) bindings[13];
    this.liveBillTv = (android.widget.TextView) bindings[7];
    this.liveBillTv.setTag(null);
    this.liveGoldRankTv = (android.widget.TextView) bindings[10];
    this.liveGoldRankTv.setTag(null);
    this.liveHistoryTv = (android.widget.TextView) bindings[11];
    this.liveHistoryTv.setTag(null);
    this.livePowerTv = (android.widget.TextView) bindings[9];
    this.livePowerTv.setTag(null);
    this.liveSetChargeRulesTv = (android.widget.TextView) bindings[8];
    this.liveSetChargeRulesTv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.rechargeTv = (android.widget.TextView) bindings[2];
    this.rechargeTv.setTag(null);
    this.titleBarLeftView = (android.widget.TextView) bindings[1];
    this.titleBarLeftView.setTag(null);
    this.withdrawalsTv = (android.widget.TextView) bindings[4];
    this.withdrawalsTv.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only bit, and it marks every label for rewriting.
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
    // For example, right after construction dirtyFlags is 0x1, so all eleven labels are written. A
    // second pass with no invalidate in between reads 0 and skips them all.
    if (((dirtyFlags & 0x1L) != 0)) {

        // Each label gets one fixed key through setI18nText; no label here depends on data set at
        // run time.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.concernedPeopleTv, "2964");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.liveBillTv, "2965");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.liveGoldRankTv, "2977");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.liveHistoryTv, "1359");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.livePowerTv, "2987");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.liveSetChargeRulesTv, "3046");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView3, "2191");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView5, "2970");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.rechargeTv, "2732");
        // The title view also takes its text from a key, even though it is a TextView named like a
        // bar view.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.titleBarLeftView, "1651");
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.withdrawalsTv, "2963");
    }
  }

  public static FragmentLiveMainMeBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLiveMainMeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then bind checks the root tag before building the binding.
    return bind(inflater.inflate(R.layout.fragment_live_main_me, null, false), bindingComponent);
  }
  public static FragmentLiveMainMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLiveMainMeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentLiveMainMeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_live_main_me,
                root, attachToRoot, bindingComponent);
  }
  public static FragmentLiveMainMeBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLiveMainMeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A root without this layout's tag makes bind throw a RuntimeException that reports the tag
    // found.
    if (!"layout/fragment_live_main_me_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLiveMainMeBinding(bindingComponent, view);
  }
}
