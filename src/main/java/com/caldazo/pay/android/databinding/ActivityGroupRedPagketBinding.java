/*
 * Binds the group red-packet layout. Static tables map the layout's views and one included title
 * bar to slots in a 27-entry array, and the constructor casts each slot into a field.
 * executeBindings then fills constant localized labels and the title bar's styling. No variables
 * or observable fields are bound, so the only dirty bit is the one invalidateAll sets. Each rebind
 * also forwards to the title bar binding, which keeps its own pending state. Callers get instances
 * through the inflate or bind factories, which check the root tag before construction.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;

public class ActivityGroupRedPagketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCommit;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etRedNumber;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView imageRedNumber;
    @NonNull
    public final ImageView imageRemark;
    @NonNull
    public final ImageView imgMoney;
    @NonNull
    public final LinearLayout layoutContent;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final PayChannelView payChanelView;
    @NonNull
    public final RadioButton radioFixed;
    @NonNull
    public final RadioButton radioManager;
    @NonNull
    public final RadioButton radioRandom;
    @NonNull
    public final TextView redCenterOne;
    @NonNull
    public final TextView redCenterThree;
    @NonNull
    public final TextView redCenterTwo;
    @NonNull
    public final TextView textCurrencyType;
    @NonNull
    public final TextView tvPrice;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 1, the
     * only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{15}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 16);
        sViewsWithIds.put(R.id.et_red_number, 17);
        sViewsWithIds.put(R.id.image_red_number, 18);
        sViewsWithIds.put(R.id.radio_manager, 19);
        sViewsWithIds.put(R.id.radio_fixed, 20);
        sViewsWithIds.put(R.id.radio_random, 21);
        sViewsWithIds.put(R.id.text_currency_type, 22);
        sViewsWithIds.put(R.id.et_money, 23);
        sViewsWithIds.put(R.id.img_money, 24);
        sViewsWithIds.put(R.id.pay_chanel_view, 25);
        sViewsWithIds.put(R.id.image_remark, 26);
    }

    public ActivityGroupRedPagketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree from root once and fills each slot by tag, id map or include table; each
        // cast below must match the view type in its slot, or a ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnCommit = (Button) bindings[14];
        // Clears the binding tag that mapBindings read, leaving the view's tag free for other use;
        // only views at tag-derived slots carry one.
        this.btnCommit.setTag(null);
        this.etMoney = (EditText) bindings[23];
        this.etRedNumber = (EditText) bindings[17];
        this.etRemark = (EditText) bindings[13];
        this.etRemark.setTag(null);
        this.imageRedNumber = (ImageView) bindings[18];
        this.imageRemark = (ImageView) bindings[26];
        this.imgMoney = (ImageView) bindings[24];
        this.layoutContent = (LinearLayout) bindings[16];
        this.mboundView0 = (TitleBarBinding) bindings[15];
        // Registers the title bar as a child binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.payChanelView = (PayChannelView) bindings[25];
        this.radioFixed = (RadioButton) bindings[20];
        this.radioManager = (RadioButton) bindings[19];
        this.radioRandom = (RadioButton) bindings[21];
        this.redCenterOne = (TextView) bindings[9];
        this.redCenterOne.setTag(null);
        this.redCenterThree = (TextView) bindings[5];
        this.redCenterThree.setTag(null);
        this.redCenterTwo = (TextView) bindings[7];
        this.redCenterTwo.setTag(null);
        this.textCurrencyType = (TextView) bindings[22];
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; every field must be assigned
        // before this point, because executeBindings reads them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 1 is the only flag this class uses.
            this.mDirtyFlags = 1L;
        }

        // The include is invalidated too, so its state is rebuilt in the same pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags under the same lock that executeBindings uses to clear
            // them, then asks the include, so pending work in either one reports true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title bar observes the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observable fields, so nothing outside ever marks this
        // binding dirty through this path.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll that lands after this line
            // sets the flag again and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Every text here is a fixed i18n code handed to TextViewBindAdapter; since none of
            // the inputs change, this block only reapplies the same values on each invalidateAll.
            TextViewBindAdapter.setI18nText(this.btnCommit, "1484");
            TextViewBindAdapter.setI18nHint(this.etRemark, "1898");
            // Background color, back icon, text color and title code are pushed into the included
            // binding; they reach its views when executeBindingsOn runs below.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1897");
            TextViewBindAdapter.setI18nText(this.mboundView10, "1036");
            TextViewBindAdapter.setI18nText(this.mboundView11, "1248");
            TextViewBindAdapter.setI18nText(this.mboundView12, "1370");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1199");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1252");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1928");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1409");
            TextViewBindAdapter.setI18nText(this.mboundView8, "1405");
            TextViewBindAdapter.setI18nText(this.redCenterOne, "1604");
            TextViewBindAdapter.setI18nText(this.redCenterThree, "1929");
            TextViewBindAdapter.setI18nText(this.redCenterTwo, "1227");
            TextViewBindAdapter.setI18nText(this.tvPrice, "1246");
        }

        // Runs the include's pending bindings after its setters above, even when this binding had
        // no dirty bits.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityGroupRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class itself, attaching to root only
        // when attachToRoot is true.
        return (ActivityGroupRedPagketBinding)DataBindingUtil.<ActivityGroupRedPagketBinding>inflate(inflater, R.layout.activity_group_red_pagket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupRedPagketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_group_red_pagket, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupRedPagketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry this layout's tag; a null tag or one from another layout
        // fails here with a RuntimeException instead of failing later in a cast.
        if (!"layout/activity_group_red_pagket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGroupRedPagketBinding(bindingComponent, view);
        }
    }
}
