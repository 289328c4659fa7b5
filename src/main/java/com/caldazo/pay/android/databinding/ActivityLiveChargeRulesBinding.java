/*
 * Holds typed references to the views of the activity_live_charge_rules layout and fills in its
 * fixed texts and the title bar's look. The static bind and inflate helpers produce an instance.
 * Its constructor maps the view tree into twelve slots, registers the included title bar binding
 * and marks everything dirty. A later executeBindings pass writes localized texts through
 * TextViewBindAdapter, sets colors, back icon and title code on the title bar, then runs the title
 * bar's own pending bindings. No variables can be set, so in this class only the constructor and
 * invalidateAll make that text pass run.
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
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityLiveChargeRulesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button cancelBt;
    @NonNull
    public final Button confirmBt;
    @NonNull
    public final EditText currencyEt;
    @NonNull
    public final TextView currencyMsgTv;
    @NonNull
    public final TextView itemTimeTv;
    /**
     * Binding of the included title_bar layout, placed in slot 9 by the static block; rebinds,
     * pending checks, invalidation and the lifecycle owner are all forwarded to it.
     */
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Bit 0x1 means the fixed texts and title bar look must be reapplied, and zero means nothing
     * is pending here; executeBindings, hasPendingBindings and invalidateAll access it under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText timeLongEt;
    @NonNull
    public final TextView timeMsgTv;
    
    public ActivityLiveChargeRulesBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        super(component, root, 0);
        this.mDirtyFlags = -1L;
        // Slots follow the binding indices: tagged views 0 to 8, the included title bar at 9 (from
        // sIncludes) and the two id-only EditTexts at 10 and 11 (from sViewsWithIds).
        final Object[] mapBindings = mapBindings(component, root, 12, ActivityLiveChargeRulesBinding.sIncludes, ActivityLiveChargeRulesBinding.sViewsWithIds);
        this.cancelBt = (Button)mapBindings[8];
        this.cancelBt.setTag(null);
        this.confirmBt = (Button)mapBindings[7];
        this.confirmBt.setTag(null);
        // The EditTexts are found by id rather than by binding tag, so unlike the other views
        // their tags are not cleared.
        this.currencyEt = (EditText)mapBindings[11];
        this.currencyMsgTv = (TextView)mapBindings[3];
        this.currencyMsgTv.setTag(null);
        this.itemTimeTv = (TextView)mapBindings[2];
        this.itemTimeTv.setTag(null);
        this.mboundView0 = (TitleBarBinding)mapBindings[9];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)mapBindings[0];
        this.mboundView01.setTag(null);
        this.mboundView4 = (TextView)mapBindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)mapBindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)mapBindings[6];
        this.mboundView6.setTag(null);
        this.timeLongEt = (EditText)mapBindings[10];
        this.timeMsgTv = (TextView)mapBindings[1];
        this.timeMsgTv.setTag(null);
        this.setRootTag(root);
        // Must come after mboundView0 is assigned, because invalidateAll calls
        // mboundView0.invalidateAll().
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root whose tag equals this layout tag is accepted; any other tag, including null,
        // throws a RuntimeException.
        if ("layout/activity_live_charge_rules_0".equals(view.getTag())) {
            return new ActivityLiveChargeRulesBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_live_charge_rules, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityLiveChargeRulesBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflation, tag lookup and construction are left to DataBindingUtil, which attaches the
        // result to viewGroup when b is true.
        return (ActivityLiveChargeRulesBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_live_charge_rules, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so a change made while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the copy is 1, so 1 & 0x1 is nonzero and every text below
        // is written; a pass with nothing invalidated sees 0 and skips them all.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            TextViewBindAdapter.setI18nText(this.cancelBt, "3054");
            TextViewBindAdapter.setI18nText(this.confirmBt, "3046");
            TextViewBindAdapter.setI18nText(this.currencyMsgTv, "3070");
            TextViewBindAdapter.setI18nText(this.itemTimeTv, "3047");
            // The title bar takes a Drawable background, so the color resource is wrapped by
            // Converters.convertColorToDrawable.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.bg_live)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.live_icon_back));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.white));
            this.mboundView0.setTitleI18nCode("3046");
            TextViewBindAdapter.setI18nText(this.mboundView4, "3048");
            TextViewBindAdapter.setI18nText(this.mboundView5, "3049");
            TextViewBindAdapter.setI18nText(this.mboundView6, "2431");
            TextViewBindAdapter.setI18nText(this.timeMsgTv, "3069");
        }
        // Runs outside the flag test so the title bar applies its own pending changes even when
        // this binding had nothing dirty.
        executeBindingsOn(this.mboundView0);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding too.
        return this.mboundView0.hasPendingBindings();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are watched, so no change event ever marks this binding dirty.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The layout declares no variables; any id is answered with true and the value is ignored.
        return true;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x1 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root layout at slot 0 includes title_bar, and its binding goes into slot 9.
        ActivityLiveChargeRulesBinding.sIncludes.setIncludes(0, new String[] { "title_bar" }, new int[] { 9 }, new int[] { R.layout.title_bar });
        // Views that carry only an id are registered here with their slot in mapBindings.
        sViewsWithIds = new SparseIntArray();
        ActivityLiveChargeRulesBinding.sViewsWithIds.put(R.id.time_long_et, 10);
        ActivityLiveChargeRulesBinding.sViewsWithIds.put(R.id.currency_et, 11);
    }
}
