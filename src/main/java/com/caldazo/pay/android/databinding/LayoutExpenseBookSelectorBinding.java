/*
 * Binds four values (currency, income total, payout total and the selected month as a long) to
 * five TextViews under a LinearLayout root. Each setter stores its value, sets its own dirty bit,
 * notifies callbacks with its variable id and requests a rebind. executeBindings takes and clears
 * the bits, formats the month with DateUtils and joins each total to the currency with a space. It
 * writes only the text views whose inputs changed, and the two labels get fixed i18n codes only on
 * a full refresh. The bind overloads check the root tag before they build the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * Binding for layout_expense_book_selector, the bar above the expense book: the selected
 * month, and the month's income and payout totals in the selected currency. The screens find the
 * three parts by id (month_layout, income_layout, payout_layout) to pick another month or currency.
 * Dirty bits: 1 currency, 2 incomeTotal, 4 payoutTotal, 8 selectDate, 0x10 a full refresh.
 */
public class LayoutExpenseBookSelectorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    private long mDirtyFlags = -1L;
    @Nullable
    private String mCurrency;
    @Nullable
    private String mIncomeTotal;
    @Nullable
    private String mPayoutTotal;
    /**
     * Defaults to 0 until setSelectDate runs, and the first full pass formats whatever value is
     * held here.
     */
    private long mSelectDate;

    public LayoutExpenseBookSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root, 1 the month, 2 and 4 the labels, 3 income, 5 payout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (41 == variableId) {
            setCurrency((String) variable);
        } else if (82 == variableId) {
            setIncomeTotal((String) variable);
        } else if (177 == variableId) {
            setPayoutTotal((String) variable);
        } else if (201 == variableId) {
            // The Long is unboxed into setSelectDate, so a null value throws NullPointerException.
            // Each cast throws ClassCastException for a value of another type.
            setSelectDate((Long) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Both totals read bit 1, so a currency change redraws the income and payout texts together.
     */
    public void setCurrency(@Nullable String currency) {
        this.mCurrency = currency;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return this.mCurrency;
    }

    public void setIncomeTotal(@Nullable String incomeTotal) {
        this.mIncomeTotal = incomeTotal;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Nullable
    public String getIncomeTotal() {
        return this.mIncomeTotal;
    }

    public void setPayoutTotal(@Nullable String payoutTotal) {
        this.mPayoutTotal = payoutTotal;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Nullable
    public String getPayoutTotal() {
        return this.mPayoutTotal;
    }

    public void setSelectDate(long selectDate) {
        this.mSelectDate = selectDate;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    public long getSelectDate() {
        return this.mSelectDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All four fields are read after the lock is released. A setter that runs now sets a new
        // bit, so its value shows in this pass or the next.
        String currency = this.mCurrency;
        String incomeTotal = this.mIncomeTotal;
        String payoutTotal = this.mPayoutTotal;
        long selectDate = this.mSelectDate;
        // The month reads as "2019-05", like the month the screens query by.
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is selectDate (8) or a full refresh (0x10). The raw long and the pattern
            // yyyy-MM go to DateUtils.formatDate.
            TextViewBindingAdapter.setText(this.mboundView1, DateUtils.formatDate(selectDate, "yyyy-MM"));
        }
        // Mask 0x13 is full refresh 0x10, income 2 or currency 1. Example: setCurrency alone
        // leaves the flags at 1. Then 1 & 0x18 = 0 skips the month, while 1 & 0x13 and 1 & 0x15
        // both redraw. With income "120.00" and currency "USD", this text becomes "120.00 USD".
        if ((dirtyFlags & 0x13L) != 0) {
            // String concatenation writes a null part as "null", so a total set before any
            // currency reads "120.00 null".
            TextViewBindingAdapter.setText(this.mboundView3, incomeTotal + " " + currency);
        }
        // Mask 0x15 is full refresh 0x10, payout 4 or currency 1.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, payoutTotal + " " + currency);
        }
        // The labels depend on no variable, so only a full refresh (bit 0x10) writes them. The
        // codes go to TextViewBindAdapter.setI18nText as given.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView2, "2982");
            TextViewBindAdapter.setI18nText(this.mboundView4, "2983");
        }
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutExpenseBookSelectorBinding>inflate(inflater, R.layout.layout_expense_book_selector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_expense_book_selector, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutExpenseBookSelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/layout_expense_book_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutExpenseBookSelectorBinding(bindingComponent, view);
    }
}
