/*
 * Binds the expense-book accounts screen, made of a root LinearLayout that holds an included
 * selector binding and a RecyclerView. It stores four values: currency, payout total, income total
 * and selected date. Each setter marks its own bit in mDirtyFlags and schedules a rebind, and
 * executeBindings later forwards only the changed values into the included selector binding. Bit
 * 0x10 means everything, so the first pass after construction pushes all four values. Instances
 * come from the static inflate and bind methods, which check the root view's tag before
 * constructing.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentExpenseBookAccountsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for three bound views; the include at index 0 (the root) puts the selector
        // layout's binding into bindings slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"layout_expense_book_selector"},
                new int[]{1},
                new int[]{com.caldazo.pay.android.R.layout.layout_expense_book_selector});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expressions, so mapBindings finds it by id and stores
        // it in slot 2.
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 2);
    }

    // views
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private String mCurrency;
    @Nullable
    private String mIncomeTotal;
    @Nullable
    private String mPayoutTotal;
    @Nullable
    private long mSelectDate;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentExpenseBookAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree and fills a three-slot array using the include and id tables
        // built above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding) bindings[1];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.mboundView01.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x10 alone matches every mask in executeBindings (0x11, 0x18,
            // 0x12, 0x14), so all four values are forwarded. The child is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included selector still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids 41, 177, 201 and 82 to their setters and returns false for any other id.
     * Example: setVariable(201, 5L) calls setSelectDate(5) and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setCurrency((String) variable);
        } else if (177 == variableId) {
            setPayoutTotal((String) variable);
        } else if (201 == variableId) {
            setSelectDate((Long) variable);
        } else if (82 == variableId) {
            setIncomeTotal((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * property id 41, then schedule a rebind. Example: after setCurrency alone the flags are 0x1,
     * and 0x1 & 0x11 forwards only currency.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public void setPayoutTotal(@Nullable String PayoutTotal) {
        this.mPayoutTotal = PayoutTotal;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Nullable
    public String getPayoutTotal() {
        return mPayoutTotal;
    }

    public void setSelectDate(long SelectDate) {
        this.mSelectDate = SelectDate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    public long getSelectDate() {
        return mSelectDate;
    }

    public void setIncomeTotal(@Nullable String IncomeTotal) {
        this.mIncomeTotal = IncomeTotal;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Nullable
    public String getIncomeTotal() {
        return mIncomeTotal;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs after this sets its
        // bit again, and that value goes out in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currency = mCurrency;
        java.lang.String payoutTotal = mPayoutTotal;
        long selectDate = mSelectDate;
        java.lang.String incomeTotal = mIncomeTotal;

        // Each mask is the value's own bit OR-ed with 0x10. Example: after setIncomeTotal only,
        // the flags are 0x8, and only 0x8 & 0x18 is nonzero.
        if ((dirtyFlags & 0x11L) != 0) {
            mboundView0.setCurrency(currency);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mboundView0.setIncomeTotal(incomeTotal);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mboundView0.setPayoutTotal(payoutTotal);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            mboundView0.setSelectDate(selectDate);
        }
        // Runs the child's pending bindings now, in the same pass, so the selector shows the
        // values just forwarded.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExpenseBookAccountsBinding) DataBindingUtil.<FragmentExpenseBookAccountsBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_expense_book_accounts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_expense_book_accounts, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookAccountsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view throws RuntimeException, and the
        // message shows the tag it actually has.
        if (!"layout/fragment_expense_book_accounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExpenseBookAccountsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): payoutTotal
        flag 2 (0x4L): selectDate
        flag 3 (0x8L): incomeTotal
        flag 4 (0x10L): null
    flag mapping end*/
}
