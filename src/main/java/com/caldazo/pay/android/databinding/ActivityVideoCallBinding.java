/*
 * Binds a video-call screen's views to five variables: answered state, peer nickname, peer image
 * URL, incoming-call flag and mute state. Four setters store a value, OR a bit into mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. The constructor maps the inflated views once
 * and calls invalidateAll, so the first pass applies every binding. Instances come from the static
 * inflate and bind methods, which require a root tagged for this layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;

public class ActivityVideoCallBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the id of each view that carries no binding expression to its slot, 10 to 14, in the
   * array built by mapBindings; slots 0 to 9 hold the views the layout tags for binding.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.opposite_surface, 10);
    sViewsWithIds.put(R.id.call_refuse_btn, 11);
    sViewsWithIds.put(R.id.call_answer_btn, 12);
    sViewsWithIds.put(R.id.call_hand_up_btn, 13);
    sViewsWithIds.put(R.id.call_switch_camera_btn, 14);
  }
  // views
  @NonNull
  public final TextView callAnswerBtn;
  @NonNull
  public final TextView callHandUpBtn;
  @NonNull
  public final TextView callRefuseBtn;
  @NonNull
  public final TextView callSwitchCameraBtn;
  @NonNull
  public final TextView callWaitCancelBtn;
  @NonNull
  public final Chronometer chronometer;
  @NonNull
  public final EMLocalSurfaceView localSurface;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final RelativeLayout mboundView8;
  @NonNull
  private final RelativeLayout mboundView9;
  @NonNull
  public final EMOppositeSurfaceView oppositeSurface;
  // variables
  @Nullable
  private boolean mIsAnswerd;
  @Nullable
  private String mToChatNickName;
  @Nullable
  private String mToChatImageUrl;
  @Nullable
  private boolean mIsComingCall;
  @Nullable
  private boolean mIsMuteState;
  // runtime
  private long mDirtyFlags = -1L;

  public ActivityVideoCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // mapBindings walks the inflated tree once and fills a 15-slot array, so each field below is a
    // plain index into it; a cast that does not match the view type in the layout throws
    // ClassCastException here.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.callAnswerBtn = (TextView) bindings[12];
    this.callHandUpBtn = (TextView) bindings[13];
    this.callRefuseBtn = (TextView) bindings[11];
    this.callSwitchCameraBtn = (TextView) bindings[14];
    this.callWaitCancelBtn = (TextView) bindings[7];
    // Each tagged bound view has its layout-supplied binding tag cleared once it is captured; the
    // id-only views in slots 10 to 14 are captured without this step.
    this.callWaitCancelBtn.setTag(null);
    this.chronometer = (Chronometer) bindings[6];
    this.chronometer.setTag(null);
    this.localSurface = (EMLocalSurfaceView) bindings[1];
    this.localSurface.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (RelativeLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.oppositeSurface = (EMOppositeSurfaceView) bindings[10];
    setRootTag(root);
    // Marking everything dirty makes the first executeBindings write every view, including the
    // cancel button text, which is set only on this full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x20 is the full-rebind bit and every mask that guards a
        // view write in executeBindings includes it, so any bits already pending are covered.
        mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An unhandled id returns false, telling the caller the variable does not belong to this
      // layout. The three boolean ids unbox the argument, so null for them throws
      // NullPointerException, and a wrong type throws ClassCastException.
      if (87 == variableId) {
        setIsAnswerd((Boolean) variable);
      }
      else if (223 == variableId) {
        setToChatNickName((String) variable);
      }
      else if (222 == variableId) {
        setToChatImageUrl((String) variable);
      }
      else if (91 == variableId) {
        setIsComingCall((Boolean) variable);
      }
      else if (104 == variableId) {
        setIsMuteState((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * The value is stored before the dirty bit is set, so the pass that the bit triggers reads the
   * new value; notifyPropertyChanged tells callbacks registered on this binding, and requestRebind
   * schedules the pass.
   */
  public void setIsAnswerd(boolean IsAnswerd) {
    this.mIsAnswerd = IsAnswerd;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  public boolean getIsAnswerd() {
    return this.mIsAnswerd;
  }
  public void setToChatNickName(@Nullable String ToChatNickName) {
    this.mToChatNickName = ToChatNickName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(223);
    super.requestRebind();
  }
  @Nullable
  public String getToChatNickName() {
    return this.mToChatNickName;
  }
  public void setToChatImageUrl(@Nullable String ToChatImageUrl) {
    this.mToChatImageUrl = ToChatImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(222);
    super.requestRebind();
  }
  @Nullable
  public String getToChatImageUrl() {
    return this.mToChatImageUrl;
  }
  public void setIsComingCall(boolean IsComingCall) {
    this.mIsComingCall = IsComingCall;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  public boolean getIsComingCall() {
    return this.mIsComingCall;
  }
  public void setIsMuteState(boolean IsMuteState) {
    this.mIsMuteState = IsMuteState;
  }
  public boolean getIsMuteState() {
    return this.mIsMuteState;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 as the local field count, so no observable field is bound and there
    // is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bit layout: 0x1 answered, 0x2 nickname, 0x4 image URL, 0x8 incoming call, 0x20 full rebind.
    // The lock covers only the swap and the fields are read after it, so a setter that runs
    // mid-pass sets a fresh bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isAnswerd = mIsAnswerd;
    String toChatNickName = mToChatNickName;
    String callStateText = null;
    String toChatImageUrl = mToChatImageUrl;
    boolean isComingCall = mIsComingCall;
    boolean notAnswerd;
    int answerdGoneVisibility;
    int answerdVisibleVisibility;

    // 0x29 means answered, incoming or full. The bits from 0x40 upward that are ORed into the
    // local copy only record which branch was taken; apart from 0x800 and 0x80000, which are
    // tested below, they change no output.
    if ((dirtyFlags & 0x29L) != 0) {
        if ((dirtyFlags & 0x21L) != 0) {
            if(isAnswerd) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
        }

        // notAnswerd is computed whenever 0x29 matches, so a change to the incoming flag alone
        // still decides between the waiting and answered states below.
        notAnswerd = !isAnswerd;
        if ((dirtyFlags & 0x29L) != 0) {
            if(notAnswerd) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
        }

        // Example: isAnswerd true makes chronometer and mboundView9 VISIBLE and mboundView2 GONE;
        // false gives the reverse.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isAnswerd ? View.GONE : View.VISIBLE
            answerdGoneVisibility = ((isAnswerd) ? (View.GONE) : (View.VISIBLE));
            // read isAnswerd ? View.VISIBLE : View.GONE
            answerdVisibleVisibility = ((isAnswerd) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            // These zeros are never written to views, because the writes that would use them are
            // guarded by the same masks that failed here.
            answerdGoneVisibility = 0;
            answerdVisibleVisibility = 0;
        }
    }
    else {
        notAnswerd = false;
        answerdGoneVisibility = 0;
        answerdVisibleVisibility = 0;
    }

    if ((dirtyFlags & 0x28L) != 0) {
        if(isComingCall) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
        // Picks one of two text keys by isComingCall. It is recomputed only when the incoming flag
        // changes or on a full pass, and it is written to mboundView5 under the same 0x28 mask.
        callStateText = I18nPreference.getText((isComingCall) ? ("1707") : ("1789"));
    }

    // true while an outgoing call is still waiting to be answered
    boolean waitingOutgoing;
    // 0x800 and 0x80000 are set only when the call is not yet answered, so waitingOutgoing becomes
    // !isComingCall only for an unanswered call and stays false otherwise.
    if ((dirtyFlags & 0x80800L) != 0) {
        if ((dirtyFlags & 0x28L) != 0) {
            if(isComingCall) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            waitingOutgoing = !isComingCall;
        }
        else {
            waitingOutgoing = false;
        }
    }
    else {
        waitingOutgoing = false;
    }

    int callWaitCancelBtnVisibility;
    int localSurfaceVisibility;
    int incomingLayoutVisibility;
    if ((dirtyFlags & 0x29L) != 0) {
        // once answered, the call is neither waiting nor ringing
        if (!notAnswerd) {
            waitingOutgoing = false;
        }
        if (!notAnswerd) {
            isComingCall = false;
        }
        if(waitingOutgoing) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
        if(isComingCall) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x200000L;
        }
        else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x100000L;
        }
        // Worked states: an unanswered outgoing call (answered false, incoming false) shows the
        // cancel button and localSurface and hides mboundView8. An unanswered incoming call
        // (false, true) hides both and shows mboundView8.
        callWaitCancelBtnVisibility = ((waitingOutgoing) ? (View.VISIBLE) : (View.GONE));
        localSurfaceVisibility = ((isComingCall) ? (View.GONE) : (View.VISIBLE));
        incomingLayoutVisibility = ((isComingCall) ? (View.VISIBLE) : (View.GONE));
    }
    else {
        callWaitCancelBtnVisibility = 0;
        localSurfaceVisibility = 0;
        incomingLayoutVisibility = 0;
    }

    if ((dirtyFlags & 0x20L) != 0) {
        // The cancel button text depends on no variable, so it is set only on a full pass.
        TextViewBindAdapter.setI18nText(this.callWaitCancelBtn, "1447");
    }
    if ((dirtyFlags & 0x29L) != 0) {
        this.callWaitCancelBtn.setVisibility(callWaitCancelBtnVisibility);
        this.localSurface.setVisibility(localSurfaceVisibility);
        this.mboundView8.setVisibility(incomingLayoutVisibility);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        this.chronometer.setVisibility(answerdVisibleVisibility);
        this.mboundView2.setVisibility(answerdGoneVisibility);
        this.mboundView9.setVisibility(answerdVisibleVisibility);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // Runs when the image URL changes or on a full pass; a null URL is handed to the adapter
        // unchanged.
        ImageViewBindAdapter.loadUrlImage(this.mboundView3, toChatImageUrl);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, toChatNickName);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView5, callStateText);
    }
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through DataBindingUtil with the default component, which creates this binding for
    // the layout and returns it cast to this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoCallBinding)DataBindingUtil.<ActivityVideoCallBinding>inflate(inflater, R.layout.activity_video_call, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then passes the root to bind, which checks its tag
    // before mapping.
    return bind(inflater.inflate(R.layout.activity_video_call, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout carries this tag. Any other view, including one with no tag, is
    // rejected with a RuntimeException instead of being mapped against the wrong indices.
    if (!"layout/activity_video_call_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityVideoCallBinding(bindingComponent, view);
  }
}
