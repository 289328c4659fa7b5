/*
 * Binds an alias-editing screen made of one text input and an included title bar. The constructor
 * maps the root, the title bar include and the input, then marks everything dirty. executeBindings
 * does not set text on its own views. Instead it passes two string codes to the title bar binding,
 * for its title and right-side action, and then runs that binding. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the title bar, so the pair behaves as one binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;

public class ActivityUpdateAliasBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root, 1 the title bar include, 2 the input. The include is registered under
    // index 0, so it is looked up directly inside the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {com.caldazo.pay.android.R.layout.title_bar});
    // The input has no binding expression, so it is found by id and its tag is left unchanged.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_remark, 2);
  }
  // views
  @NonNull
  public final EditText etRemark;
  /**
   * Binding of the included title bar; this class's only binding work is setting two codes on it.
   */
  @Nullable
  private final TitleBarBinding titleBar;

  // no observable fields are bound in this layout
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  private final LinearLayout rootLayout;

  public ActivityUpdateAliasBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Returns the root, the include binding and the input at the slots fixed above; the casts rely
    // on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.etRemark = (EditText) bindings[2];
    this.titleBar = (TitleBarBinding) bindings[1];
    // Links the title bar to this binding as its container, so its rebinds go through this
    // binding.
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial dirty value with the full-refresh bit and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The title bar is invalidated too, so it rebinds along with this layout.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending title bar work counts as pending here, since this binding's pass executes it.
    if (titleBar.hasPendingBindings()) {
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
    // The title bar receives the same owner, so it follows this screen's lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so an invalidation arriving mid-pass is kept for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is set only by invalidateAll, so the codes are pushed after construction and after
    // each invalidation.
    if ((dirtyFlags & 0x1L) != 0) {
      // batch binding
        titleBar.setTitleI18nCode("2242");
        titleBar.setTitleRightI18nCode("1028");
    }
    // Runs the title bar's pending bindings, including the title codes just set.
    executeBindingsOn(titleBar);
  }

  @NonNull
  public static ActivityUpdateAliasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateAliasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityUpdateAliasBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_alias, root,
        attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUpdateAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then validates the root tag in bind.
    return bind(inflater.inflate(R.layout.activity_update_alias, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityUpdateAliasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateAliasBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only this layout's root carries this tag; any other view throws a RuntimeException before
    // mapping.
    if (!"layout/activity_update_alias_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUpdateAliasBinding(bindingComponent, view);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
