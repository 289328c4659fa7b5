/*
 * Binds the expense-entry form and keeps two inputs in sync with the views. isIncoming picks which
 * of the income and payout rows shows the selected radio drawable, and currency is written as
 * plain text into one label. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, and setVariable routes ids 101 and 41 to those setters. executeBindings reads and clears
 * the bits, then updates only the views whose masks match: the static bit covers the fixed i18n
 * codes and title-bar styling, drawables follow the isIncoming or static bit, and the currency
 * label follows the currency or static bit.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

public class ActivityExpenseEntryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText amountEt;
    @NonNull
    public final Button confirmBtn;
    @NonNull
    public final TextView currencyBtn;
    @NonNull
    public final TextView incomeBtn;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final TextView payoutBtn;
    @NonNull
    public final EditText remarkEt;
    private boolean mIsIncoming;
    private String mCurrency;
    // 0x1: isIncoming, 0x2: currency, 0x4: static texts
    private long mDirtyFlags = -1L;

    public ActivityExpenseEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0–8 are tagged views under the root and 9 is the included title bar.
        // sViewsWithIds is null because every view is found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.amountEt = (EditText) bindings[3];
        this.amountEt.setTag(null);
        this.confirmBtn = (Button) bindings[8];
        this.confirmBtn.setTag(null);
        this.currencyBtn = (TextView) bindings[1];
        this.currencyBtn.setTag(null);
        this.incomeBtn = (TextView) bindings[5];
        this.incomeBtn.setTag(null);
        this.mboundView0 = (TitleBarBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.payoutBtn = (TextView) bindings[4];
        this.payoutBtn.setTag(null);
        this.remarkEt = (EditText) bindings[7];
        this.remarkEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {9}, new int[] {R.layout.title_bar});
        sViewsWithIds = null;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2 bits, yet nothing is lost: the 0x5
                // and 0x6 masks both contain 0x4, so the drawables and the currency label are
                // recomputed from the stored fields anyway.
                mDirtyFlags = 0x4L;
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, meaning this binding has no such variable. A null value for
        // id 101 throws NullPointerException when unboxed for setIsIncoming.
        if (101 == variableId) {
            setIsIncoming((Boolean) variable);
        }
        else if (41 == variableId) {
            setCurrency((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 only, so the next pass redraws just the two radio drawables: 0x1 matches the
     * 0x5 mask but not 0x4 or 0x6.
     */
    public void setIsIncoming(boolean IsIncoming) {
        this.mIsIncoming = IsIncoming;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public boolean getIsIncoming() {
        return this.mIsIncoming;
    }
    /**
     * Sets bit 0x2 only, so the next pass rewrites just the currency label: 0x2 & 0x6 is non-zero,
     * while 0x2 & 0x5 and 0x2 & 0x4 are both zero.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public String getCurrency() {
        return this.mCurrency;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are cleared, so a setter running meanwhile is either
        // seen now or leaves its bit for the next pass.
        boolean isIncoming = mIsIncoming;
        String currency = mCurrency;
        Drawable androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightPayoutBtnCom = null;
        Drawable androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightIncomeBtnRad = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isIncoming) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // the selected radio drawable marks the active income/payout choice
            androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightPayoutBtnCom = isIncoming ? getDrawableFromResource(payoutBtn, R.drawable.radio_button_normal_black) : getDrawableFromResource(payoutBtn, R.drawable.radio_button_selected_black);
            // With isIncoming true, incomeBtn gets the selected drawable and payoutBtn the normal
            // one; false gives the reverse. Since mIsIncoming starts false, the first pass shows
            // payout selected.
            androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightIncomeBtnRad = isIncoming ? getDrawableFromResource(incomeBtn, R.drawable.radio_button_selected_black) : getDrawableFromResource(incomeBtn, R.drawable.radio_button_normal_black);
        }
        // Static bit only: these codes and the title-bar styling depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindAdapter.setI18nHint(this.amountEt, "1440");
            TextViewBindAdapter.setI18nText(this.confirmBtn, "1462");
            TextViewBindAdapter.setI18nText(this.currencyBtn, "1036");
            TextViewBindAdapter.setI18nText(this.incomeBtn, "1554");
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1309");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1032");
            TextViewBindAdapter.setI18nText(this.payoutBtn, "1793");
            TextViewBindAdapter.setI18nHint(this.remarkEt, "1428");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each drawable was resolved against its own button's resources and is placed at the
            // right end of that button's text.
            TextViewBindingAdapter.setDrawableRight(this.incomeBtn, androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightIncomeBtnRad);
            TextViewBindingAdapter.setDrawableRight(this.payoutBtn, androidDatabindingAdaptersTextViewBindingAdaptersSetDrawableRightPayoutBtnCom);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The currency string is shown as given, with no i18n lookup, unlike the neighbouring
            // labels.
            TextViewBindingAdapter.setText(this.mboundView2, currency);
        }
        // Runs after the title-bar setters in the static block, so the included binding applies
        // them in this same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpenseEntryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_expense_entry, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_expense_entry, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExpenseEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as this layout's root, including a null tag, before the
        // constructor casts its slots.
        if (!"layout/activity_expense_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseEntryBinding(bindingComponent, view);
    }
}
