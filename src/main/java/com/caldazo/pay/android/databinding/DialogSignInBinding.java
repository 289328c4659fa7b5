/*
 * Binds the sign-in dialog's views to two variables, a sign-in flag and a check-in record, and
 * derives from them the texts and the button's enabled state. Each setter stores its value, sets
 * one bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Bit 0x1 tracks
 * the flag, 0x2 the record and 0x4 a full rebind. Every static inflate and bind method ends in the
 * constructor, which maps the views and marks everything dirty.
 */
package com.caldazo.pay.android.databinding;

import com.caldazo.pay.android.R;

public class DialogSignInBinding extends android.databinding.ViewDataBinding  {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * These views are found by id instead of by a binding tag, so they keep their tags. They sit in
   * slots 6 to 8, after the tagged slots 0 to 5.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_all, 6);
    sViewsWithIds.put(R.id.layout_store_search, 7);
    sViewsWithIds.put(R.id.close_iv, 8);
  }

  public final android.widget.ImageView closeIv;
  public final android.widget.LinearLayout fragmentAll;
  public final android.widget.LinearLayout layoutAll;
  public final android.widget.LinearLayout layoutStoreSearch;
  private final android.widget.TextView mboundView1;
  public final android.widget.TextView signInBt;
  public final android.widget.TextView signInRecordTv;
  public final android.widget.TextView signRulesTv;
  public final android.widget.TextView sysNoticIv;
  /**
   * Starts with all bits set, but the constructor's invalidateAll call narrows it to 0x4 before
   * the first pass.
   */
  private long mDirtyFlags = -1L;
  private boolean mIsSign;
  private com.caldazo.pay.android.api.resp.customer.CheckIn mCheckIn;

  public DialogSignInBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Fills nine slots, with the root in slot 0. The tagged views picked up below have their tags
    // cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.closeIv = (android.widget.ImageView) bindings[8];
    this.fragmentAll = (android.widget.LinearLayout) bindings[6];
    this.layoutAll = (android.widget.LinearLayout) bindings[0];
    this.layoutAll.setTag(null);
    this.layoutStoreSearch = (android.widget.LinearLayout) bindings[7];
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.signInBt = (android.widget.TextView) bindings[3];
    this.signInBt.setTag(null);
    this.signInRecordTv = (android.widget.TextView) bindings[4];
    this.signInRecordTv.setTag(null);
    this.signRulesTv = (android.widget.TextView) bindings[2];
    this.signRulesTv.setTag(null);
    this.sysNoticIv = (android.widget.TextView) bindings[5];
    this.sysNoticIv.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x4 alone refreshes every view, because 0x4 falls inside both masks checked in
        // executeBindings, 0x5 and 0x6.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
      // Id 124 must carry a non-null Boolean, because the cast value is unboxed to boolean. Id 27
      // takes a CheckIn or null, and any other id is reported as not handled.
      switch(variableId) {
        case 124 :
          setIsSign((Boolean) variable);
          break;
        case 27 :
          setCheckIn((com.caldazo.pay.android.api.resp.customer.CheckIn) variable);
          break;
        default:
          variableSet = false;
          break;
      }
    return variableSet;
  }

  public void setIsSign(boolean IsSign) {
    this.mIsSign = IsSign;
    synchronized(this) {
      // Only bit 0x1 is marked, so the next pass updates the button and leaves the check-in texts
      // alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  public boolean getIsSign() {
    return mIsSign;
  }
  public void setCheckIn(com.caldazo.pay.android.api.resp.customer.CheckIn CheckIn) {
    this.mCheckIn = CheckIn;
    synchronized(this) {
      // Only bit 0x2 is marked, so the next pass redoes the three check-in texts but not the
      // button.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public com.caldazo.pay.android.api.resp.customer.CheckIn getCheckIn() {
    return mCheckIn;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and zeroed together under the lock, so a setter that runs during this pass
    // marks its bit again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean signInBtEnabled = false;
    java.lang.String mboundView1MISCCheckInOneDay = null;
    java.lang.String signInBtTextKey = null;
    com.caldazo.pay.android.api.resp.customer.CheckIn checkIn = mCheckIn;
    boolean isSign = mIsSign;
    java.lang.String checkInCountSysNoticIvAndroidStringCheckInCount = null;
    java.lang.String checkInCishu = null;
    java.lang.String checkInReward = null;
    java.lang.String checkInOneDay = null;
    java.lang.String checkInCount = null;

    // For example, after only setIsSign(true) dirtyFlags is 0x1. Then 0x1 & 0x5 is nonzero while
    // 0x1 & 0x6 is zero, so only the button is recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
        // the button stays enabled only until the user has signed in
        signInBtEnabled = !isSign;
        signInBtTextKey = ((isSign)
                            ? ("3189")
                            : ("3166"));
    }
    if ((dirtyFlags & 0x6L) != 0) {



            // With a null record all four values stay null and are still passed on below.
            if (checkIn != null) {
              // read checkIn.reward
              checkInReward = checkIn.getReward();
              // read checkIn.cishu
              checkInCishu = checkIn.getCishu();
              // read checkIn.count
              checkInCount = checkIn.getCount();
              // read checkIn.oneDay
              checkInOneDay = checkIn.getOneDay();
            }


        // Java concatenation prints null as "null", so a null record shows "DAY null" and "+null".
        // A count of "3" and a oneDay of "5" give "DAY 3" and "+5".
        checkInCountSysNoticIvAndroidStringCheckInCount = "DAY "+checkInCount;
        mboundView1MISCCheckInOneDay = "+"+checkInOneDay;
    }

    if ((dirtyFlags & 0x6L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1MISCCheckInOneDay);
        // One fixed key is filled with count, cishu and reward, in that order.
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithVars(this.signRulesTv, "3167", checkInCount, checkInCishu,checkInReward);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.sysNoticIv, checkInCountSysNoticIvAndroidStringCheckInCount);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.signInBt.setEnabled(signInBtEnabled);
        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.signInBt, signInBtTextKey);
    }
    // Only invalidateAll sets 0x4, so this fixed label is written on the first pass and after a
    // full invalidate, never after a setter alone.
    if ((dirtyFlags & 0x4L) != 0) {

        com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.signInRecordTv, "3186");
    }
  }

  public static DialogSignInBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogSignInBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.dialog_sign_in, null, false), bindingComponent);
  }
  public static DialogSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogSignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (DialogSignInBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_sign_in,
                root, attachToRoot, bindingComponent);
  }
  public static DialogSignInBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static DialogSignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; otherwise a RuntimeException reports the tag it
    // found.
    if (!"layout/dialog_sign_in_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogSignInBinding(bindingComponent, view);
  }
}
