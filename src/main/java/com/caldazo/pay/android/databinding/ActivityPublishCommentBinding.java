/*
 * Binds the publish-comment screen's inflated layout to typed view fields, then fills its fixed
 * texts and the included title bar's look. The constructor maps the view tree into an eleven-slot
 * array, keeps the views and the nested title bar binding, and marks everything dirty.
 * executeBindings takes and clears the dirty flag under the object lock. If bit 0x1 was set, it
 * applies localized hints and labels by code and sets the title bar's colours, back icon and
 * title, then runs the title bar's own pending bindings. The static inflate and bind methods
 * create instances, and bind rejects views lacking the expected layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.talrirel.ui.base.view.recyclerview.imagesdisplay.ImagesDisplayView;

public class ActivityPublishCommentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven matches the count given to mapBindings; the title bar include sits at index 6 inside
    // the root view at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {6}, new int[] {R.layout.title_bar});
    // Views found by id rather than by binding tag get fixed array indices 7 to 10, which the
    // constructor reads back.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.taste_rating, 7);
    sViewsWithIds.put(R.id.service_rating, 8);
    sViewsWithIds.put(R.id.environment_rating, 9);
    sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 10);
  }
  // views
  @NonNull
  public final EditText commentEt;
  @NonNull
  public final RatingBar environmentRating;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView firstLabel;
  @NonNull
  private final TextView secondLabel;
  @NonNull
  private final TextView thirdLabel;
  @Nullable
  private final TitleBarBinding titleBarBinding;
  @NonNull
  public final Button publishBtn;
  @NonNull
  public final ImagesDisplayView recyclerView;
  @NonNull
  public final RatingBar serviceRating;
  @NonNull
  public final RatingBar tasteRating;

  /**
   * Starts with every bit set; executeBindings tests only bit 0x1, and invalidateAll resets the
   * flags to exactly 0x1.
   */
  private long mDirtyFlags = -1L;
  public ActivityPublishCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Indices 0 to 5 are tagged views, 6 is the included title bar and 7 to 10 come from
    // sViewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.commentEt = (EditText) bindings[1];
    // Each view found through its tag (indices 0 to 5) has the tag cleared once it is mapped.
    this.commentEt.setTag(null);
    this.environmentRating = (RatingBar) bindings[9];
    this.titleBarBinding = (TitleBarBinding) bindings[6];
    setContainedBinding(this.titleBarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstLabel = (TextView) bindings[2];
    this.firstLabel.setTag(null);
    this.secondLabel = (TextView) bindings[3];
    this.secondLabel.setTag(null);
    this.thirdLabel = (TextView) bindings[4];
    this.thirdLabel.setTag(null);
    this.publishBtn = (Button) bindings[5];
    this.publishBtn.setTag(null);
    this.recyclerView = (ImagesDisplayView) bindings[10];
    this.serviceRating = (RatingBar) bindings[8];
    this.tasteRating = (RatingBar) bindings[7];
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidation cascades so the title bar rebinds in the same pass as this binding.
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings count as pending when this binding is dirty or the included title bar still has
    // work.
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as its container.
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means an invalidateAll arriving afterwards
    // sets 0x1 again and schedules a new pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // After construction the flags hold 0x1, so this block runs once; a later pass with flags 0
    // skips it.
    if ((dirtyFlags & 0x1L) != 0) {
      TextViewBindAdapter.setI18nHint(this.commentEt, "2446");
      // Converters wraps the white colour resource in a ColorDrawable before handing it to the
      // title bar.
      this.titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
      this.titleBarBinding.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
      this.titleBarBinding.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
      this.titleBarBinding.setTitleI18nCode("2445");
      TextViewBindAdapter.setI18nText(this.firstLabel, "2441");
      TextViewBindAdapter.setI18nText(this.secondLabel, "2442");
      TextViewBindAdapter.setI18nText(this.thirdLabel, "2443");
      TextViewBindAdapter.setI18nText(this.publishBtn, "1462");
    }
    // Runs outside the flag check, so changes pending only in the title bar are still applied.
    executeBindingsOn(titleBarBinding);
  }
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityPublishCommentBinding)DataBindingUtil.<ActivityPublishCommentBinding>inflate(inflater, R.layout.activity_publish_comment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPublishCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout params are applied, and then checks the root
    // tag through bind.
    return bind(inflater.inflate(R.layout.activity_publish_comment, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityPublishCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPublishCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout carries a different tag and triggers the exception; a missing
    // tag shows as "null" in the message.
    if (!"layout/activity_publish_comment_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPublishCommentBinding(bindingComponent, view);
  }
}
