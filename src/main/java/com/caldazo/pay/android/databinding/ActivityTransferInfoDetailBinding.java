/*
 * Holds typed references to the views of a transfer detail layout with two localized labels and
 * two value fields. It has no includes and no variables. The only binding work is writing both
 * label texts once after construction and after each invalidateAll. Callers fill the value fields
 * themselves through the public tvMoney and tvTime fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityTransferInfoDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout embeds no other layouts, so mapBindings receives null and finds only the five
    // views.
    sIncludes = null;
    // Slots 3 and 4 are the value views, located by id. Slots 0 to 2 are the root and the two
    // labels, located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_money, 3);
    sViewsWithIds.put(com.global.pay.android.R.id.tv_time, 4);
  }
  // views
  @NonNull
  public final LinearLayout activityGratuityMeList;
  @NonNull
  private final TextView label1;
  @NonNull
  private final TextView label2;
  @NonNull
  public final TextView tvMoney;
  @NonNull
  public final TextView tvTime;

  public ActivityTransferInfoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Five slots: 0 root, 1 and 2 labels, 3 money, 4 time. The casts below depend on this order.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.activityGratuityMeList = (LinearLayout) bindings[0];
    // Clears each tagged view's binding tag once it has been mapped, freeing it for other use.
    this.activityGratuityMeList.setTag(null);
    this.label1 = (TextView) bindings[1];
    this.label1.setTag(null);
    this.label2 = (TextView) bindings[2];
    this.label2.setTag(null);
    this.tvMoney = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[4];
    setRootTag(root);
    // Sets the single full-refresh bit and schedules the first pass that writes the labels.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; with no child bindings, it alone decides whether work is
        // pending.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidation that arrives during the pass
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Without this bit, a pass does nothing, because no variables or children exist to bind.
    if ((dirtyFlags & 0x1L) != 0) {
      // batch binding
        TextViewBindAdapter.setI18nText(this.label1, "2961");
        // Each label gets its text from a string code through TextViewBindAdapter.
        TextViewBindAdapter.setI18nText(this.label2, "2959");
    }
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTransferInfoDetailBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_transfer_info_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then checks the root tag in bind.
    return bind(inflater.inflate(R.layout.activity_transfer_info_detail, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only this layout's root carries this tag; any other view throws before mapping.
    if (!"layout/activity_transfer_info_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTransferInfoDetailBinding(bindingComponent, view);
  }

  // no observable fields are bound in this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero observable fields, so this callback never requests a rebind.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
