/*
 * Binds the live-list screen's layout to its views and keeps the two included layouts, the title
 * bar and the empty-collection view, in step with it. The constructor maps the root into six
 * slots, wires the includes as child bindings and calls invalidateAll so the first pass writes
 * every value. setIsGroup and setIsShow each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears that mask, pushes the title code, back icon, empty message
 * and show flag into the includes, and runs their bindings.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityWishmeLiveListBinding extends ViewDataBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 and 1 are the two LinearLayouts, 2 and 3 hold the included bindings, and 4 and
    // 5 hold the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The empty-collection layout sits inside the view at slot 1, and its binding is stored in
    // slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"layout_empty_collection_view"},
            new int[] {3},
            new int[] {R.layout.layout_empty_collection_view});
    // The title bar sits inside the root at slot 0, and its binding is stored in slot 2.
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
    // Keys are view ids and values are slot indexes, for views that are looked up by id rather
    // than by a binding tag.
    sViewsWithIds = new SparseIntArray();
    // these ids come from the library module's R class
    sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
    sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
  }
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RefreshLayout refreshLayout;
  // variables
  @Nullable
  private boolean mIsGroup;
  @Nullable
  private boolean mIsShow;
  @Nullable
  private String mNotMsg;

  /**
   * Bit 0x1 is the group flag, 0x2 the show flag and 0x8 a full refresh. The value starts at -1 so
   * every bit is set until the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final TitleBarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final LayoutEmptyCollectionViewBinding mboundView11;

  public ActivityWishmeLiveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The casts below depend on the slot layout set up in sIncludes and sViewsWithIds, so the
    // indexes must stay in step with it.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (TitleBarBinding) bindings[2];
    // Registers the title bar binding as a child of this binding, and the same is done for slot 3
    // below.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view.
    this.mboundView01.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (LayoutEmptyCollectionViewBinding) bindings[3];
    setContainedBinding(this.mboundView11);
    this.recyclerView = (RecyclerView) bindings[5];
    this.refreshLayout = (RefreshLayout) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns the value instead of OR-ing it. Bit 0x8 is part of both the 0x9 and 0xa
            // masks in executeBindings, so every branch there runs.
            mDirtyFlags = 0x8L;
    }
    // The included bindings are invalidated as well, so they also rewrite all their values.
    mboundView0.invalidateAll();
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A null value for id 96 or 114 throws NullPointerException when the Boolean is unboxed, and
    // an unknown id returns false.
    if (96 == variableId) {
      setIsGroup((Boolean) variable);
    }
    else if (114 == variableId) {
      setIsShow((Boolean) variable);
    }
    else if (166 == variableId) {
      setNotMsg((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsGroup(boolean IsGroup) {
    this.mIsGroup = IsGroup;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 96, that setVariable matches for this property.
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  public boolean getIsGroup() {
    return mIsGroup;
  }
  public void setIsShow(boolean IsShow) {
    this.mIsShow = IsShow;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // Passes the owner on to both included bindings.
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, so only the setters and invalidateAll trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the mask and clears it under the lock, so setter calls made during this
      // pass set bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isGroup = mIsGroup;
    boolean isShow = mIsShow;
    String notMsg = null;
    String titleI18nCode = null;

    // 0x9 means the group bit or a full refresh. For example, after setIsGroup(true) the mask is
    // 0x1 and the title code becomes "3330"; with false it becomes "1359".
    if ((dirtyFlags & 0x9L) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (isGroup) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            titleI18nCode = (isGroup) ? "3330" : "1359";
    }

    // These run only on a full refresh because they depend on no variable: the back icon, and the
    // empty-state text read from I18nPreference with key "2186".
    if ((dirtyFlags & 0x8L) != 0) {
      mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.live_icon_back));
      notMsg = I18nPreference.getText("2186");
      mboundView11.setNotMsg(notMsg);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      mboundView0.setTitleI18nCode(titleI18nCode);
    }
    // 0xa means the show bit or a full refresh.
    if ((dirtyFlags & 0xaL) != 0) {
      mboundView11.setIsShow(isShow);
    }
    // The children run after their setters have been called, so they apply the new values in this
    // same pass.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView11);
  }

  @NonNull
  public static ActivityWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityWishmeLiveListBinding>inflate(inflater, R.layout.activity_wishme_live_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWishmeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout without a parent, then checks its tag and binds it.
    return bind(inflater.inflate(R.layout.activity_wishme_live_list, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityWishmeLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityWishmeLiveListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this exact layout tag. Otherwise a RuntimeException reports the tag that
    // was found.
    if (!"layout/activity_wishme_live_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWishmeLiveListBinding(bindingComponent, view);
  }
}
