/*
 * Holds view references for the send red-packet screen, whose layout declares no variables. Apart
 * from one text view that is filled once from a text code, every view is located by id and exposed
 * so the activity can fill it in code. An included title bar is bound as a child and is reached
 * only through lifecycle, invalidation and pending-binding calls. A single dirty bit marks the
 * one-time text bind, and executeBindings consumes it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivitySendRedPagketBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots: 0 is the root, 1 is the text view with an expression, 2 is the included title
    // bar, and 3 to 14 are the id-only views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
      new String[] {"new_title_bar"},
      new int[] {2},
      new int[] {R.layout.new_title_bar});
    // These views have no expressions, so they are only found by id and stored at their indices
    // for the public fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.red_head_iv, 3);
    sViewsWithIds.put(R.id.red_name_tv, 4);
    sViewsWithIds.put(R.id.red_remark_tv, 5);
    sViewsWithIds.put(R.id.layout_red_number, 6);
    sViewsWithIds.put(R.id.red_number_tv, 7);
    sViewsWithIds.put(R.id.red_number_money_tv, 8);
    sViewsWithIds.put(R.id.layout_receive_msg, 9);
    sViewsWithIds.put(R.id.red_receive_head_iv, 10);
    sViewsWithIds.put(R.id.red_receive_name_tv, 11);
    sViewsWithIds.put(R.id.red_receive_date_tv, 12);
    sViewsWithIds.put(R.id.red_receive_money_tv, 13);
    sViewsWithIds.put(R.id.red_see_remark_tv, 14);
  }
  
  // views
  @NonNull
  public final LinearLayout layoutReceiveMsg;
  @NonNull
  public final FrameLayout layoutRedNumber;
  @Nullable
  private final NewTitleBarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  public final ImageView redHeadIv;
  @NonNull
  public final TextView redNameTv;
  @NonNull
  public final TextView redNumberMoneyTv;
  @NonNull
  public final TextView redNumberTv;
  @NonNull
  public final TextView redReceiveDateTv;
  @NonNull
  public final ImageView redReceiveHeadIv;
  @NonNull
  public final TextView redReceiveMoneyTv;
  @NonNull
  public final TextView redReceiveNameTv;
  @NonNull
  public final TextView redRemarkTv;
  @NonNull
  public final TextView redSeeRemarkTv;
  @NonNull
  public final TextView redSeeTv;
  /**
   * Only bit 0x1 exists, and it means a full refresh; the constructor's invalidateAll replaces the
   * initial -1 with it.
   */
  private long mDirtyFlags = -1L;

  public ActivitySendRedPagketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // One traversal of the tree fills the 15 slots that the fields below are cast from; if a
    // view's type differs from its field's type, the cast throws.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.layoutReceiveMsg = (LinearLayout) bindings[9];
    this.layoutRedNumber = (FrameLayout) bindings[6];
    this.mboundView0 = (NewTitleBarBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.redHeadIv = (ImageView) bindings[3];
    this.redNameTv = (TextView) bindings[4];
    this.redNumberMoneyTv = (TextView) bindings[8];
    this.redNumberTv = (TextView) bindings[7];
    this.redReceiveDateTv = (TextView) bindings[12];
    this.redReceiveHeadIv = (ImageView) bindings[10];
    this.redReceiveMoneyTv = (TextView) bindings[13];
    this.redReceiveNameTv = (TextView) bindings[11];
    this.redRemarkTv = (TextView) bindings[5];
    this.redSeeRemarkTv = (TextView) bindings[14];
    this.redSeeTv = (TextView) bindings[1];
    // redSeeTv is the only plain view with a binding tag, because it is the only one with an
    // expression.
    this.redSeeTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no setters, only a full refresh can make this binding dirty.
        mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title bar also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so this ignores the id and value, stores nothing and
    // returns true for every call.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the included title bar.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a concurrent invalidateAll is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set only by construction or invalidateAll; writes the text for code 2322 through the app's
    // text adapter.
    if ((dirtyFlags & 0x1L) != 0) {
        TextViewBindAdapter.setI18nText(this.redSeeTv, "2322");
    }
    // Runs the title bar's bindings even when this binding had nothing to do, because the child
    // tracks its own dirty state.
    executeBindingsOn(mboundView0);
  }

  @NonNull
  public static ActivitySendRedPagketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendRedPagketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendRedPagketBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the root must then pass bind's tag check.
    return bind(inflater.inflate(R.layout.activity_send_red_pagket, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySendRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivitySendRedPagketBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_send_red_pagket, root, attachToRoot, bindingComponent));
  }
  @NonNull
  public static ActivitySendRedPagketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySendRedPagketBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view not tagged for this layout and reports the tag it found.
    if (!"layout/activity_send_red_pagket_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySendRedPagketBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
