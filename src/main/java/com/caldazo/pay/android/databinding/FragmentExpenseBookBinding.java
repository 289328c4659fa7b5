/*
 * Binds the expense-book screen: a RelativeLayout holding an add-account TextView, an entry-button
 * FrameLayout, a RecyclerView and an included selector binding. Currency, payout total, selected
 * date and income total are stored here. Their setters set bits 0x2 to 0x10, and executeBindings
 * forwards the changed values into the included selector. Bit 0x20 means everything; it is the
 * only bit that applies the add-account button's localized text. The included binding is also the
 * one observed field, and a change to it sets bit 0x1 through onFieldChange.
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

public class FragmentExpenseBookBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for five bound views; the include at the root puts the selector binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_expense_book_selector"},
                new int[]{2},
                new int[]{com.caldazo.pay.android.R.layout.layout_expense_book_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
        // The RecyclerView and the entry button have ids only and land in slots 3 and 4. The
        // add-account button has an expression, so it is found by tag in slot 1.
        sViewsWithIds.put(R.id.layout_entry_btn, 4);
    }

    // views
    @NonNull
    public final android.widget.TextView addAccountBtn;
    @Nullable
    public final com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding expenseBookSelectorLayout;
    @NonNull
    public final android.widget.FrameLayout layoutEntryBtn;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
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

    public FragmentExpenseBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, with local id 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addAccountBtn = (android.widget.TextView) bindings[1];
        // Only tagged views (slots 0 and 1) have their binding tag cleared; the id-only views keep
        // theirs.
        this.addAccountBtn.setTag(null);
        this.expenseBookSelectorLayout = (com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding) bindings[2];
        // Makes the included binding route its rebind requests through this one.
        setContainedBinding(this.expenseBookSelectorLayout);
        this.layoutEntryBtn = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 matches every mask in executeBindings (0x20, 0x22, 0x30, 0x24, 0x28), so a full
            // invalidation sets the button text and forwards all four values.
            mDirtyFlags = 0x20L;
        }
        expenseBookSelectorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included selector has unexecuted bindings.
        if (expenseBookSelectorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 41, 177, 201 and 82 go to their setters; any other id returns false, meaning the layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setCurrency((String) variable);
        } else if (177 == variableId) {
            setPayoutTotal((String) variable);
        } else if (201 == variableId) {
            // The Long is unboxed to call the primitive setter.
            setSelectDate((Long) variable);
        } else if (82 == variableId) {
            setIncomeTotal((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Uses bit 0x2, not 0x1, because 0x1 belongs to the observed included binding. Example: after
     * this call 0x2 & 0x22 forwards currency to the selector.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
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
            mDirtyFlags |= 0x8L;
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
            mDirtyFlags |= 0x10L;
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
        // Passes the owner to the included binding as well.
        expenseBookSelectorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included selector binding; changes to any other id are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeExpenseBookSelectorLayout((com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeExpenseBookSelectorLayout(com.caldazo.pay.android.databinding.LayoutExpenseBookSelectorBinding ViewDataBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true below makes the base class schedule a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter that runs during binding
        // marks work for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currency = mCurrency;
        java.lang.String payoutTotal = mPayoutTotal;
        long selectDate = mSelectDate;
        java.lang.String incomeTotal = mIncomeTotal;
        // The text key is a constant, so it is applied only on full invalidation and never in
        // per-value passes.
        if ((dirtyFlags & 0x20L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.addAccountBtn, "1309");
        }
        if ((dirtyFlags & 0x22L) != 0) {
            expenseBookSelectorLayout.setCurrency(currency);
        }
        // Example: after setIncomeTotal the flags are 0x10, and 0x10 & 0x30 forwards only
        // incomeTotal.
        if ((dirtyFlags & 0x30L) != 0) {
            expenseBookSelectorLayout.setIncomeTotal(incomeTotal);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            expenseBookSelectorLayout.setPayoutTotal(payoutTotal);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            expenseBookSelectorLayout.setSelectDate(selectDate);
        }
        // Runs the child's bindings immediately so the forwarded values appear in the same frame.
        executeBindingsOn(expenseBookSelectorLayout);
    }

    @NonNull
    public static FragmentExpenseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentExpenseBookBinding) DataBindingUtil.<FragmentExpenseBookBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_expense_book, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentExpenseBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind, which checks the tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_expense_book, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentExpenseBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentExpenseBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, and includes the tag it found
        // in the exception.
        if (!"layout/fragment_expense_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentExpenseBookBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): expenseBookSelectorLayout
        flag 1 (0x2L): currency
        flag 2 (0x4L): payoutTotal
        flag 3 (0x8L): selectDate
        flag 4 (0x10L): incomeTotal
        flag 5 (0x20L): null
    flag mapping end*/
}
