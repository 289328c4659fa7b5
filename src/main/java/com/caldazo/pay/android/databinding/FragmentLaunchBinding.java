/*
 * Binds the launch fragment's layout and exposes its alpha view, slogan text and image by id, with
 * no variables and nothing written into the views. The constructor maps four slots and marks the
 * binding dirty. executeBindings only clears that mark, so hasPendingBindings turns false after
 * one pass.
 */
package com.caldazo.pay.android.databinding;

import com.global.pay.android.R;

public class FragmentLaunchBinding extends android.databinding.ViewDataBinding  {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * These three views are found by id and keep their tags; only the root in slot 0 is a tagged
   * view.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.launch_alpha_view, 1);
    sViewsWithIds.put(R.id.launch_slogan_tv, 2);
    sViewsWithIds.put(R.id.launch_image_iv, 3);
  }

  public final android.view.View launchAlphaView;
  public final android.widget.ImageView launchImageIv;
  public final android.widget.TextView launchSloganTv;
  private final android.widget.RelativeLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentLaunchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Uses four slots: the root at 0 and the id-mapped views at 1 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.launchAlphaView = (android.view.View) bindings[1];
    this.launchImageIv = (android.widget.ImageView) bindings[3];
    this.launchSloganTv = (android.widget.TextView) bindings[2];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit stands for the whole binding, since there are no variables to track separately.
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
    // Accepts no variable id, so every call reports the id as not handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags ends the pending rebind; there are no views to update.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static FragmentLaunchBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLaunchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, then relies on bind to check the root tag.
    return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_launch, null, false), bindingComponent);
  }
  public static FragmentLaunchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLaunchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentLaunchBinding)android.databinding.DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.fragment_launch,
                root, attachToRoot, bindingComponent);
  }
  public static FragmentLaunchBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentLaunchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any other root tag makes bind throw a RuntimeException that names the tag found.
    if (!"layout/fragment_launch_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentLaunchBinding(bindingComponent, view);
  }
}
