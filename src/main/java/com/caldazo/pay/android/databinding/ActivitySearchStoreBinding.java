/*
 * Binds the store search screen's layout to a show flag and forwards it to an included
 * empty-collection layout, together with a message looked up by code. The constructor maps views
 * through the static include and id tables, then invalidates everything. The setter marks bits in
 * mDirtyFlags and requests a rebind, and executeBindings later consumes those bits, pushes values
 * into the included binding and runs both included bindings. Pending work is tracked both here and
 * in the two children.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivitySearchStoreBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: 0 to 2 are the root and two frames, 3 and 4 are the included layouts, and 5 to 9
    // are the id-only views mapped below.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The frame at index 1 hosts layout_empty_view, whose binding lands at index 3; frame 2 hosts
    // the empty-collection layout, whose binding lands at index 4.
    sIncludes.setIncludes(1, 
      new String[] {"layout_empty_view"},
      new int[] {3},
      new int[] {R.layout.layout_empty_view});
    sIncludes.setIncludes(2, 
      new String[] {"layout_empty_collection_view"},
      new int[] {4},
      new int[] {R.layout.layout_empty_collection_view});
    // Views with an id but no expression are found by id and stored at these indices so the
    // activity can reach them through the public fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_title, 5);
    sViewsWithIds.put(R.id.left_iv, 6);
    sViewsWithIds.put(R.id.search_view, 7);
    sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 8);
    sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 9);
  }
  
  // views
  @NonNull
  public final LinearLayout layoutTitle;
  @NonNull
  public final ImageView leftIv;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  @Nullable
  private final LayoutEmptyViewBinding mboundView11;
  @NonNull
  private final FrameLayout mboundView2;
  @Nullable
  private final LayoutEmptyCollectionViewBinding mboundView21;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RefreshLayout refreshLayout;
  @NonNull
  public final TextSearchView searchView;
  // variables
  @Nullable
  private boolean mIsShow;
  @Nullable
  private String mNotMsg;
  /**
   * Bit set of pending work, per the flag map at the end: 0x1 isShow, 0x2 notMsg, 0x4 full
   * refresh. It starts as all ones, but the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivitySearchStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree once and returns views and included bindings in a 10-slot array whose
    // indices match the two static tables.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.layoutTitle = (LinearLayout) bindings[5];
    this.leftIv = (ImageView) bindings[6];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view, so the tag is free again.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (LayoutEmptyViewBinding) bindings[3];
    // Registers the child so that it shares this binding's lifecycle owner and rebind scheduling.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (LayoutEmptyCollectionViewBinding) bindings[4];
    setContainedBinding(this.mboundView21);
    this.recyclerView = (RecyclerView) bindings[9];
    this.refreshLayout = (RefreshLayout) bindings[8];
    this.searchView = (TextSearchView) bindings[7];
    setRootTag(root);
    // Queues the first bind; with flag 0x4 set, that pass pushes isShow and the message into the
    // child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone is enough because
        // executeBindings tests isShow with mask 0x5, which includes it.
        mDirtyFlags = 0x4L;
    }
    // Children keep their own dirty state, so each one must be invalidated separately.
    mboundView11.invalidateAll();
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if this binding or either included one still has changes that have not
    // run.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 114 and 166 route to the two setters, and any other id returns false so the caller knows
    // the variable is not this layout's. A null value for 114 throws when it is unboxed to
    // boolean.
    if (114 == variableId) {
      setIsShow((boolean) variable);
    }
    else if (166 == variableId) {
      setNotMsg((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsShow(boolean IsShow) {
    this.mIsShow = IsShow;
    synchronized(this) {
      // Marks only 0x1, so the next pass re-pushes isShow but skips reloading the message (0x1 &
      // 0x4 is 0).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(114);
    super.requestRebind();
  }
  public boolean getIsShow() {
    return mIsShow;
  }
  public void setNotMsg(@Nullable String NotMsg) {
    this.mNotMsg = NotMsg;
  }
  @Nullable
  public String getNotMsg() {
    return mNotMsg;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the same owner to both included bindings.
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the constructor passes 0 local fields to super), so no
    // field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are read and cleared under the lock, a setter that runs during this pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isShow = mIsShow;

    // Mask 0x5 covers a changed isShow (0x1) or a full refresh (0x4). After invalidateAll, 0x4 &
    // 0x5 is 0x4, so the value is pushed; after setIsShow alone, 0x1 & 0x5 is 0x1.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView21.setIsShow(isShow);
    }
    // Only a full refresh reloads the message, which is looked up by code through I18nPreference
    // and cast to String.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView21.setNotMsg(
            ((java.lang.String) I18nPreference.getText(("1926")))
        );
    }
    // Runs the children's pending bindings after their inputs were set above, so they show the new
    // values in this same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView21);
  }

  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then validates and wraps the root through
    // bind.
    return bind(inflater.inflate(R.layout.activity_search_store, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivitySearchStoreBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_search_store, root, attachToRoot, bindingComponent));
  }
  @NonNull
  public static ActivitySearchStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The root must carry exactly the tag that data binding writes for this layout; any other
    // view, including one with no tag, throws.
    if (!"layout/activity_search_store_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchStoreBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): isShow
      flag 1 (0x2L): notMsg
      flag 2 (0x4L): null
    flag mapping end*/
}
