/*
 * Shows a Balance in the recycler_item_balance layout, sending the currency text to one text view
 * and the balance, after DateUtils.getAmount, to another. setBalance stores the value, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the flags under
 * the lock and rewrites both texts when either bit is set. The showIv view is found by id only and
 * is never written by this binding.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.currency.Balance;

public class RecyclerItemBalanceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // show_iv is located by its id into slot 3, the slot after the three tagged views.
        sViewsWithIds.put(R.id.show_iv, 3);
    }
    // views
    @NonNull
    public final android.view.View showIv;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView currencyTv;
    @NonNull
    private final android.widget.TextView balanceTv;
    // variables
    @Nullable
    private Balance mBalance;

    /**
     * Read and written only under synchronized(this). The constructor's invalidateAll replaces the
     * initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemBalanceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currencyTv = (android.widget.TextView) bindings[1];
        this.currencyTv.setTag(null);
        this.balanceTv = (android.widget.TextView) bindings[2];
        this.balanceTv.setTag(null);
        // This view was matched by id rather than by a binding tag, so there is no tag to clear.
        this.showIv = (android.view.View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 14 is the id of the balance variable; any other id returns false and leaves the binding
        // unchanged.
        if (14 == variableId) {
            setBalance((Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalance(@Nullable Balance Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public Balance getBalance() {
        return mBalance;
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
            // Taking and zeroing the flags together means a setBalance that lands during the view
            // writes sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String balanceBalance = null;
        java.lang.String balanceCurrency = null;
        Balance balance = mBalance;
        java.lang.String balanceFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (balance != null) {
                    // read balance.currency
                    balanceCurrency = balance.getCurrency();
                    // read balance.balance
                    balanceBalance = balance.getBalance();
                }
                // read DateUtils.getAmount(balance.getBalance())
                balanceFormat = com.caldazo.pay.android.utils.DateUtils.getAmount(balanceBalance);
        }
        // Both views are written in the same pass, so the currency and the amount always come from
        // the same Balance.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyTv, balanceCurrency);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTv, balanceFormat);
        }
    }

    @NonNull
    public static RecyclerItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerItemBalanceBinding)android.databinding.DataBindingUtil.<RecyclerItemBalanceBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_balance, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemBalanceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemBalanceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws with the tag it
        // was found to have.
        if (!"layout/recycler_item_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemBalanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): null
    flag mapping end*/
}
