/*
 * Binds a live-setting screen's views to ten settable values, recording each change as one bit in
 * mDirtyFlags so that executeBindings redraws only the views whose mask matches. Each observed
 * setter stores its value, sets its bit under the object lock, notifies listeners with the same id
 * setVariable dispatches on, and requests a rebind. executeBindings then snapshots and clears the
 * flags, derives visibility, enabled state and label text from the stored fields, and pushes them
 * into the views. Bit 0x400, set by invalidateAll, is part of every mask, so a full invalidate
 * refreshes every view, including fixed translated labels that are written only then.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

/**
 * Public fields expose the views callers reach directly; the private view fields are written only
 * by executeBindings.
 */
public class ActivityLiveSettingBinding extends ViewDataBinding {

    @NonNull
    public final Button applyBt;
    @NonNull
    public final ImageView cancelIv;
    @NonNull
    public final RadioButton isLiverPayRb;
    @NonNull
    public final RadioButton isWatcherPayRb;
    /**
     * Backing values for the variables; executeBindings copies them to locals without taking the
     * lock.
     */
    @Nullable
    private String mCity;
    @Nullable
    private boolean mIsGroupLive;
    @Nullable
    private String mAoiName;
    @Nullable
    private boolean mNeedApply;
    @Nullable
    private String mTagName;
    @Nullable
    private double mLatitude;
    @Nullable
    private int mBaseGroupCoast;
    @Nullable
    private boolean mIsWatcherPay;
    @Nullable
    private double mLongitude;
    @Nullable
    private String mTagId;
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 0 is the layout root; 1 shows the city, 4 is VISIBLE only while mIsGroupLive is true, 7
     * shows the base-cost text, 8 follows the watcher-pay flag and 12 gets a fixed label.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final EditText payAmountEt;
    @NonNull
    public final RadioGroup payTypeRg;
    @NonNull
    public final Button shareBtn;
    @NonNull
    public final Button startLiveBtn;
    @NonNull
    public final TextView tagTv;
    @NonNull
    public final EditText titleEt;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cancel_iv and pay_type_rg are found by id and placed in slots 14 and 15 of the 16-slot
        // array; no expression writes to them, so the constructor leaves their tags alone.
        sViewsWithIds.put(R.id.cancel_iv, 14);
        sViewsWithIds.put(R.id.pay_type_rg, 15);
    }

    /**
     * Maps the inflated tree into a 16-slot array whose indexes are fixed, then casts each slot to
     * its view type; a view of another type at a slot throws ClassCastException.
     */
    public ActivityLiveSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.applyBt = (Button) bindings[13];
        this.applyBt.setTag(null);
        this.cancelIv = (ImageView) bindings[14];
        this.isLiverPayRb = (RadioButton) bindings[5];
        this.isLiverPayRb.setTag(null);
        this.isWatcherPayRb = (RadioButton) bindings[6];
        this.isWatcherPayRb.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.payAmountEt = (EditText) bindings[9];
        this.payAmountEt.setTag(null);
        this.payTypeRg = (RadioGroup) bindings[15];
        this.shareBtn = (Button) bindings[10];
        this.shareBtn.setTag(null);
        this.startLiveBtn = (Button) bindings[11];
        this.startLiveBtn.setTag(null);
        this.tagTv = (TextView) bindings[3];
        this.tagTv.setTag(null);
        this.titleEt = (EditText) bindings[2];
        this.titleEt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400 and schedules the first pass, so every
        // view is filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped; nothing is lost because
                // 0x400 lies inside every mask in executeBindings (0x400, 0x401, 0x402, 0x408,
                // 0x440, 0x480, 0x610).
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings zeroes the field as it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setCity((String) variable);
        }
        else if (97 == variableId) {
            setIsGroupLive((Boolean) variable);
        }
        else if (10 == variableId) {
            setAoiName((String) variable);
        }
        else if (164 == variableId) {
            setNeedApply((Boolean) variable);
        }
        else if (212 == variableId) {
            setTagName((String) variable);
        }
        else if (134 == variableId) {
            setLatitude((Double) variable);
        }
        else if (15 == variableId) {
            setBaseGroupCoast((Integer) variable);
        }
        else if (129 == variableId) {
            setIsWatcherPay((Boolean) variable);
        }
        else if (147 == variableId) {
            setLongitude((Double) variable);
        }
        else if (211 == variableId) {
            setTagId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observed setters share one order: store, set the bit under the lock, notify, then
     * request a rebind, so the pass that runs always sees the bit. Bits are 0x1 city, 0x2 group
     * flag, 0x8 needApply, 0x10 tag name, 0x40 base cost, 0x80 watcher pay and 0x200 tag id.
     */
    public void setCity(@Nullable String City) {
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public String getCity() {
        return mCity;
    }
    public void setIsGroupLive(boolean IsGroupLive) {
        this.mIsGroupLive = IsGroupLive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public boolean getIsGroupLive() {
        return mIsGroupLive;
    }
    /**
     * Only stores the value: executeBindings never reads mAoiName, so no bit is set and no rebind
     * is requested.
     */
    public void setAoiName(@Nullable String AoiName) {
        this.mAoiName = AoiName;
    }
    @Nullable
    public String getAoiName() {
        return mAoiName;
    }
    public void setNeedApply(boolean NeedApply) {
        this.mNeedApply = NeedApply;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    public boolean getNeedApply() {
        return mNeedApply;
    }
    public void setTagName(@Nullable String TagName) {
        this.mTagName = TagName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Nullable
    public String getTagName() {
        return mTagName;
    }
    /**
     * Stored for callers only, like longitude; no view reads it, so changing it updates nothing on
     * screen.
     */
    public void setLatitude(double Latitude) {
        this.mLatitude = Latitude;
    }
    public double getLatitude() {
        return mLatitude;
    }
    public void setBaseGroupCoast(int BaseGroupCoast) {
        this.mBaseGroupCoast = BaseGroupCoast;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public int getBaseGroupCoast() {
        return mBaseGroupCoast;
    }
    public void setIsWatcherPay(boolean IsWatcherPay) {
        this.mIsWatcherPay = IsWatcherPay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public boolean getIsWatcherPay() {
        return mIsWatcherPay;
    }
    public void setLongitude(double Longitude) {
        this.mLongitude = Longitude;
    }
    public double getLongitude() {
        return mLongitude;
    }
    public void setTagId(@Nullable String TagId) {
        this.mTagId = TagId;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    @Nullable
    public String getTagId() {
        return mTagId;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags in one locked step, so a setter running during the rest of
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cityGetCity = null;
        boolean needApplyGetNeedApply = false;
        java.lang.String baseGroupCoastGetBaseGroupCoast = null;
        // A value changed after these reads shows up on the next pass, because its setter sets its
        // bit again.
        cityGetCity = mCity;
        boolean isGroupLiveGetIsGroupLive = mIsGroupLive;
        boolean needApplyGetNeedApply1 = mNeedApply;
        java.lang.String tagNameGetTagName1 = mTagName;
        int baseGroupCoastGetBaseGroupCoast1 = mBaseGroupCoast;
        boolean isWatcherPayGetIsWatcherPay1 = mIsWatcherPay;
        java.lang.String tagIdGetTagId = mTagId;
        // Each derived local keeps its default unless its mask matched, and the matching view
        // write below uses the same mask, so a default is never pushed into a view.
        int isGroupLiveViewVISIBLEViewGONE1 = 0;
        boolean tagIdTagIdNULL = false;
        int needApplyBtnVISIBLEBtnGONE1 = 0;
        int isWatcherPayViewVISIBLEViewGONE1 = 0;

            // Mask 0x402 fires when the group flag changed or on a full invalidate; true gives
            // VISIBLE, false gives GONE for mboundView4.
            if((dirtyFlags & 0x402L) != 0) {
                if((dirtyFlags & 0x402L) != 0) {
                    if(isGroupLiveGetIsGroupLive) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read isGroupLive ? View.VISIBLE : View.GONE
                    isGroupLiveViewVISIBLEViewGONE1 = ((isGroupLiveGetIsGroupLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x408 derives two values from needApply: applyBt visibility and its negation for
        // startLiveBtn. For example true gives applyBt VISIBLE and startLiveBtn disabled; false
        // gives GONE and enabled.
        if((dirtyFlags & 0x408L) != 0) {
                if(needApplyGetNeedApply1) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }


                    // read needApply ? View.VISIBLE : View.GONE
                    needApplyBtnVISIBLEBtnGONE1 = ((needApplyGetNeedApply1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !needApply
                    needApplyGetNeedApply = !(needApplyGetNeedApply1);
            }

            if((dirtyFlags & 0x440L) != 0) {
                    // Builds the text for mboundView7 by appending the integer to the "{0}" prefix
                    // and the escaped separator; with 25 the string ends in "25", and it is passed
                    // with code "3048" below.
                    baseGroupCoastGetBaseGroupCoast = "{0}\uff1a" + baseGroupCoastGetBaseGroupCoast1;
            }
            // Mask 0x480: one visibility value is shared by mboundView8 and payAmountEt, so both
            // show or hide together.
            if((dirtyFlags & 0x480L) != 0) {
                if((dirtyFlags & 0x480L) != 0) {
                    if(isWatcherPayGetIsWatcherPay1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read isWatcherPay ? View.VISIBLE : View.GONE
                    isWatcherPayViewVISIBLEViewGONE1 = ((isWatcherPayGetIsWatcherPay1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x610 covers tag id, tag name and a full invalidate, since the label depends on
        // both. A null tag id replaces tagName with the bare "{0}"; for example tagId null with
        // tagName "Music" yields "{0}", while tagId "5" yields "Music".
        if((dirtyFlags & 0x610L) != 0) {

                    // read tagId == null
                    tagIdTagIdNULL = (tagIdGetTagId) == (null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(tagIdTagIdNULL) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }




                    // read tagId == null ? "{0}" : tagName
                    tagNameGetTagName1 = ((tagIdTagIdNULL) ? ("{0}") : (tagNameGetTagName1));
            }

        if ((dirtyFlags & 0x408L) != 0) {

            this.applyBt.setVisibility(needApplyBtnVISIBLEBtnGONE1);
            // startLiveBtn is enabled exactly when applyBt is hidden, because both come from
            // needApply.
            this.startLiveBtn.setEnabled(needApplyGetNeedApply);
        }
        // No setter sets 0x400, so these fixed i18n codes are written only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindAdapter.setI18nText(this.applyBt, "2993");
            TextViewBindAdapter.setI18nText(this.isLiverPayRb, "3163");
            TextViewBindAdapter.setI18nText(this.isWatcherPayRb, "3164");
            TextViewBindAdapter.setI18nText(this.mboundView12, "3063");
            TextViewBindAdapter.setI18nText(this.shareBtn, "2497");
            TextViewBindAdapter.setI18nText(this.startLiveBtn, "2686");
            TextViewBindAdapter.setI18nHint(this.titleEt, "2684");
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Runs for a city change or full invalidate; a null city is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.mboundView1, cityGetCity);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.mboundView4.setVisibility(isGroupLiveViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView7, baseGroupCoastGetBaseGroupCoast, "3048");
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.mboundView8.setVisibility(isWatcherPayViewVISIBLEViewGONE1);
            this.payAmountEt.setVisibility(isWatcherPayViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindAdapter.setI18nTextWithCodes(this.tagTv, tagNameGetTagName1, "2685");
        }
    }
    @NonNull
    public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveSettingBinding)DataBindingUtil.<ActivityLiveSettingBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_live_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind and its tag check.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_live_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_live_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveSettingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
