/*
 * Binds the fragment_im_friends layout, which nests a layout_empty_view binding inside its
 * FrameLayout. Invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to that nested binding. sIncludes tells mapBindings that slot 2 holds the included layout under
 * parent slot 1, and sViewsWithIds places the search view, recycler view and letter bar at slots 3
 * to 5 by id. The constructor registers the nested binding with setContainedBinding before
 * invalidateAll marks both bindings dirty. executeBindings sets no values of its own; it clears
 * its flags and runs the nested binding's pending work.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.LetterBarView;
import com.caldazo.pay.android.common.view.TextSearchView;

public class FragmentImFriendsBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the six binding slots. The entry for slot 1 says that view holds the
    // layout_empty_view include, whose binding goes in slot 2.
    sIncludes = new IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"layout_empty_view"},
            new int[] {2},
            new int[] {R.layout.layout_empty_view});
    sViewsWithIds = new SparseIntArray();
    // Views found by id get slots 3, 4 and 5, after the root, the frame and the included binding.
    sViewsWithIds.put(R.id.search_view, 3);
    sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.letter_bar, 5);
  }

  // views
  @NonNull
  public final LetterBarView letterBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextSearchView searchView;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  /**
   * Binding of the included empty view, read from slot 2. Unlike the view fields, it is a
   * ViewDataBinding rather than a View.
   */
  @Nullable
  private final LayoutEmptyViewBinding mboundView11;

  private long mDirtyFlags = -1L;

  public FragmentImFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.letterBar = (LetterBarView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (LayoutEmptyViewBinding) bindings[2];
    // Registers the nested binding as a child of this one.
    setContainedBinding(this.mboundView11);
    this.recyclerView = (RecyclerView) bindings[4];
    this.searchView = (TextSearchView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentImFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentImFriendsBinding>inflate(inflater, R.layout.fragment_im_friends, root, attachToRoot, bindingComponent);
  }

  public static FragmentImFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.fragment_im_friends, null, false), bindingComponent);
  }

  public static FragmentImFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/fragment_im_friends_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentImFriendsBinding(bindingComponent, view);
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The nested binding is invalidated too, so a full refresh also reaches the empty view.
    mboundView11.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the nested binding alone is enough to report true, even when this
    // binding's own flags are 0.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the nested binding the same lifecycle owner as this one.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The snapshot is taken only to clear this binding's flags. The only work done is running the
    // nested binding's pending bindings.
    executeBindingsOn(mboundView11);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing.
    return true;
  }
}
