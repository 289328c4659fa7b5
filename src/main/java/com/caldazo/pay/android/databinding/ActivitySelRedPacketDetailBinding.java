/*
 * Binds the red-packet detail screen to one RedPacketInfo: its avatar is loaded as a circular
 * image, and its nickname, followed by text looked up by code, is shown in a text view. An
 * included title bar is styled once with fixed colors, a back icon and a title code.
 * setRedPacketInfo marks bit 0x1 and requests a rebind. executeBindings reads and clears the bits
 * under the lock, pushes only what they cover, then runs the title bar's own bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivitySelRedPacketDetailBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root, 1 and 2 are the avatar and name views, 3 is the included title
    // bar, and 4 and 5 are the two id-only recycler views.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The title bar is included directly under the root (slot 0), and its binding is stored at
    // index 3.
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {3},
      new int[] {R.layout.title_bar});
    // The recycler views have ids but no expressions, so they are only located and exposed for
    // code to set up.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view_balance, 4);
    sViewsWithIds.put(R.id.recycler_view_detail, 5);
  }
  
  // views
  @Nullable
  private final TitleBarBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  public final RecyclerView recyclerViewBalance;
  @NonNull
  public final RecyclerView recyclerViewDetail;
  @NonNull
  public final ImageView redHeadIv;
  @NonNull
  public final TextView redNameTv;
  // variables
  @Nullable
  private RedPacketInfo mRedPacketInfo;
  /**
   * Bits per the flag map at the end: 0x1 means redPacketInfo changed and 0x2 means full refresh.
   * The constructor's invalidateAll replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivitySelRedPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.mboundView0 = (TitleBarBinding) bindings[3];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.recyclerViewBalance = (RecyclerView) bindings[4];
    this.recyclerViewDetail = (RecyclerView) bindings[5];
    this.redHeadIv = (ImageView) bindings[1];
    // The avatar and name views carry binding tags because they have expressions; clearing those
    // tags frees them.
    this.redHeadIv.setTag(null);
    this.redNameTv = (TextView) bindings[2];
    this.redNameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the constant bit is set, but the info branches test mask 0x3, so a full refresh
        // also re-reads the info.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 193 is the only variable, and any other id returns false. A value that is not a
    // RedPacketInfo makes the cast throw.
    if (193 == variableId) {
      setRedPacketInfo((RedPacketInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRedPacketInfo(@Nullable RedPacketInfo RedPacketInfo) {
    this.mRedPacketInfo = RedPacketInfo;
    synchronized(this) {
      // Sets only 0x1, so the next pass updates the avatar and name but leaves the title bar
      // styling alone (0x1 & 0x2 is 0).
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding about property 193, then schedules executeBindings.
    notifyPropertyChanged(193);
    super.requestRebind();
  }
  @Nullable
  public RedPacketInfo getRedPacketInfo() {
    return mRedPacketInfo;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed field by field, so changes inside a RedPacketInfo after it was set do
    // not rebind; calling setRedPacketInfo again is what triggers an update.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits under the lock keeps changes made during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The pass reads this one local reference throughout, even if the setter runs meanwhile.
    com.caldazo.pay.android.entity.redpacket.RedPacketInfo redPacketInfo = mRedPacketInfo;
    java.lang.String redPacketInfoNicknameText = null;
    java.lang.String redPacketInfoNickname = null;
    java.lang.String redPacketInfoAvatar = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null info, avatar and nickname stay null. The concatenation below still runs, so
        // Java renders the name as the text null followed by the looked-up text.
        if (redPacketInfo != null) {
            // read redPacketInfo.avatar
            redPacketInfoAvatar = redPacketInfo.getAvatar();
            // read redPacketInfo.nickname
            redPacketInfoNickname = redPacketInfo.getNickname();
        }


        // read redPacketInfo.nickname + I18nPreference.getText("2251")
        redPacketInfoNicknameText = redPacketInfoNickname + ((java.lang.String) I18nPreference.getText(("2251")));
    }
    // Styles the included title bar only on a full refresh, reading the colors and icon from
    // resources through the root view.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
        this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
        this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
        this.mboundView0.setTitleI18nCode("2321");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The avatar URL is passed as is, including null, and the adapter receives the
        // ic_launcher_circle drawable as its error image.
        ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.redHeadIv, redPacketInfoAvatar, getDrawableFromResource(redHeadIv, R.drawable.ic_launcher_circle), true);
        TextViewBindingAdapter.setText(this.redNameTv, redPacketInfoNicknameText);
    }
    // Runs the title bar's pending bindings after its inputs were set above.
    executeBindingsOn(mboundView0);
  }

  @NonNull
  public static ActivitySelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind's tag check.
    return bind(inflater.inflate(R.layout.activity_sel_red_packet_detail, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivitySelRedPacketDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sel_red_packet_detail, root, attachToRoot, bindingComponent));
  }
  @NonNull
  public static ActivitySelRedPacketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySelRedPacketDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; anything else throws an error that includes
    // the tag found.
    if (!"layout/activity_sel_red_packet_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySelRedPacketDetailBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): redPacketInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
