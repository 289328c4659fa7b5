/*
 * Binds a fixed bottom panel: six text views get translated labels from constant keys, and two
 * checkboxes are exposed only by id. It has no variables. invalidateAll sets the single dirty bit,
 * executeBindings clears it and applies every label, and setVariable changes nothing. Instances
 * come from inflate or bind, which check the root's layout tag.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class LayoutRelaseBottomBinding
  extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the two checkbox ids to slots 7 and 8, so mapBindings can find views that carry an id but
   * no binding tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final CheckBox cbPrivate;
  @NonNull
  public final CheckBox cbPublic;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView6;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final TextView tip1;
  @NonNull
  public final TextView tip2;
  @NonNull
  public final TextView tvLocation;
  
  static
  {
    sViewsWithIds.put(R.id.cb_public, 7);
    sViewsWithIds.put(R.id.cb_private, 8);
  }
  
  public LayoutRelaseBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Nine slots: 0 to 6 are tagged views whose tags are cleared below, and 7 and 8 are the
    // id-only checkboxes, whose tags are left untouched.
    Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.cbPrivate = ((CheckBox)bindings[8]);
    this.cbPublic = ((CheckBox)bindings[7]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((TextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView4 = ((TextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView6 = ((TextView)bindings[6]);
    this.mboundView6.setTag(null);
    this.tip1 = ((TextView)bindings[3]);
    this.tip1.setTag(null);
    this.tip2 = ((TextView)bindings[5]);
    this.tip2.setTag(null);
    this.tvLocation = ((TextView)bindings[1]);
    this.tvLocation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
  {
    // A view whose tag is missing or belongs to another layout throws RuntimeException rather than
    // producing a binding.
    if (!"layout/layout_relase_bottom_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutRelaseBottomBinding(bindingComponent, view);
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.layout_relase_bottom, null, false), bindingComponent);
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static LayoutRelaseBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
  {
    return (LayoutRelaseBottomBinding)DataBindingUtil.inflate(inflater, R.layout.layout_relase_bottom, root, attachToRoot, bindingComponent);
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 1 is the only flag and stands for a full label refresh.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are read and cleared under the lock, so an invalidateAll arriving during the pass is
      // kept for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Labels are written only after an invalidation. The constructor always performs one, so they
    // are set once unless invalidateAll is called again.
    if ((dirtyFlags & 1L) != 0L)
    {
      TextViewBindAdapter.setI18nText(this.mboundView2, "2761");
      TextViewBindAdapter.setI18nText(this.mboundView4, "2763");
      TextViewBindAdapter.setI18nText(this.mboundView6, "2765");
      TextViewBindAdapter.setI18nText(this.tip1, "2762");
      TextViewBindAdapter.setI18nText(this.tip2, "2764");
      TextViewBindAdapter.setI18nText(this.tvLocation, "1648");
    }
  }
  
  /**
   * No observable fields are tracked, so a field change never triggers a rebind.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  /**
   * Accepts every variable id and returns true without storing anything, as this layout has no
   * bound variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
