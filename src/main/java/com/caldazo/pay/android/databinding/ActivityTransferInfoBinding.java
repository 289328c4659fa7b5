/*
 * Holds typed references to the views of a transfer information layout that embeds two other
 * layouts: a title bar and a payment section. The constructor maps all thirteen slots, links both
 * includes as child bindings and marks everything dirty. executeBindings writes the commit
 * button's localized text once per invalidation, then runs the title bar and payment bindings in
 * that order. Invalidation, pending checks and the lifecycle owner are forwarded to both children,
 * so calls on this binding cover the whole screen.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;

public class ActivityTransferInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots in all. Index 0 is the root, 1 the content frame, 2 the commit button, 3 and
    // 4 the two includes, and 5 to 12 views found only by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The title bar include is registered under index 0, so it is looked up directly inside the
    // root layout.
    sIncludes.setIncludes(0, 
        new String[] {"new_title_bar"},
        new int[] {3},
        new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
    // The payment include is registered under index 1, so mapBindings looks for it inside the
    // content frame, not the root.
    sIncludes.setIncludes(1, 
        new String[] {"fragment_payment"},
        new int[] {4},
        new int[] {R.layout.fragment_payment});
    // These views have no binding expressions; the constructor exposes them as fields and leaves
    // their tags unchanged.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_content, 5);
    sViewsWithIds.put(R.id.iv_icon, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.tv_price, 8);
    sViewsWithIds.put(R.id.tv_updateDate, 9);
    sViewsWithIds.put(R.id.tv_reason, 10);
    sViewsWithIds.put(R.id.show_layout, 11);
    sViewsWithIds.put(R.id.pay_chanel_view, 12);
  }
  // views
  @NonNull
  public final Button btnCommit;
  @NonNull
  public final URLImageView ivIcon;
  @NonNull
  public final LinearLayout layoutContent;
  @Nullable
  private final NewTitleBarBinding newTitleBar;

  // no observable fields are bound in this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final FrameLayout contentFrame;
  /**
   * Binding of the embedded payment section. It receives the same invalidate, pending, lifecycle
   * and execute calls as the title bar.
   */
  @Nullable
  private final FragmentPaymentBinding paymentFragment;
  @NonNull
  public final PayChannelView payChanelView;
  @NonNull
  public final LinearLayout showLayout;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvReason;
  @NonNull
  public final TextView tvUpdateDate;

  public ActivityTransferInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns views and include bindings at the slots fixed above; each cast below depends on that
    // exact order.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.btnCommit = (Button) bindings[2];
    // Clears the layout's binding tag from each mapped tagged view, freeing the tag for other use.
    this.btnCommit.setTag(null);
    this.ivIcon = (URLImageView) bindings[6];
    this.layoutContent = (LinearLayout) bindings[5];
    this.newTitleBar = (NewTitleBarBinding) bindings[3];
    setContainedBinding(this.newTitleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    this.paymentFragment = (FragmentPaymentBinding) bindings[4];
    // Links the payment binding to this one as its container, so its rebind requests go through
    // this binding.
    setContainedBinding(this.paymentFragment);
    this.payChanelView = (PayChannelView) bindings[12];
    this.showLayout = (LinearLayout) bindings[11];
    this.tvName = (TextView) bindings[7];
    this.tvPrice = (TextView) bindings[8];
    this.tvReason = (TextView) bindings[10];
    this.tvUpdateDate = (TextView) bindings[9];
    setRootTag(root);
    // Switches the all-ones initial dirty value to the single full-refresh bit and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    newTitleBar.invalidateAll();
    // Both children are invalidated along with this binding, so one invalidateAll refreshes all
    // three layouts.
    paymentFragment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (newTitleBar.hasPendingBindings()) {
        return true;
    }
    // Either child having pending work counts as pending here, since both are executed from this
    // binding's pass.
    if (paymentFragment.hasPendingBindings()) {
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
    // Both includes must share the owner; otherwise any lifecycle-aware data they bind would not
    // follow this screen.
    paymentFragment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidation arriving during the pass sets the
      // bit again and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets bit 0x1, so the button text is rewritten only after construction or
    // an explicit invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      // batch binding
        TextViewBindAdapter.setI18nText(this.btnCommit, "1462");
    }
    executeBindingsOn(newTitleBar);
    // Children run after this layout's own text, title bar first and then the payment section.
    executeBindingsOn(paymentFragment);
  }

  @NonNull
  public static ActivityTransferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and may attach it to root when attachToRoot is true.
    return (ActivityTransferInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_transfer_info, root,
        attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then validates the root tag through bind before building the
    // binding.
    return bind(inflater.inflate(R.layout.activity_transfer_info, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityTransferInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only this layout's root carries this tag; any other view is rejected with a RuntimeException
    // before mapping.
    if (!"layout/activity_transfer_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTransferInfoBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
