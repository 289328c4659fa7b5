/*
 * Binds one order row, a root LinearLayout holding amountTv, to an OrdersByPage order and a
 * position. setOrder and setPosition each store their value, set the single dirty bit 0x1 and
 * request a rebind, so either one redraws the whole row. executeBindings writes the order's
 * amount, turned into text by String.valueOf, into amountTv. The factories use the default binding
 * component, and bind checks the layout tag.
 */
package com.caldazo.pay.android.databinding;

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

/**
 * Binding for recycler_item_expense_book_accounts: one order of the month: its amount.
 */
public class RecyclerItemExpenseBookAccountsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // amount_tv is found by its id and goes into slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.amount_tv, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView amountTv;
    @Nullable
    private int mPosition;
    @Nullable
    private com.caldazo.pay.android.api.resp.ordermanage.OrdersByPage mOrder;
    /**
     * Starts with all bits set until the constructor's invalidateAll assigns 0x1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemExpenseBookAccountsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the amount view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole row, shared by both setters and the full refresh.
            this.mDirtyFlags = 0x1L;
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
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    public void setPosition(@Nullable int position) {
        // Shares bit 0x1 with setOrder, so changing only the position also rewrites the amount.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public int getPosition() {
        return mPosition;
    }

    public void setOrder(@Nullable com.caldazo.pay.android.api.resp.ordermanage.OrdersByPage order) {
        // The order is held by reference, and its amount is read only when executeBindings runs,
        // not here.
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.api.resp.ordermanage.OrdersByPage getOrder() {
        return mOrder;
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
        // Returns early when nothing is pending, for example when a second scheduled pass finds
        // the flags already cleared.
        if (dirtyFlags == 0) {
            return;
        }
        // A null order writes nothing, so amountTv keeps its current text.
        if (mOrder != null) {
            // String.valueOf gives the amount's plain string form, with no sign or currency added.
            amountTv.setText(String.valueOf(mOrder.getAmount()));
        }
    }

    @NonNull
    public static RecyclerItemExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attaching to root follows attachToRoot.
        return DataBindingUtil.<RecyclerItemExpenseBookAccountsBinding>inflate(inflater, R.layout.recycler_item_expense_book_accounts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemExpenseBookAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root, which bind then checks for this layout's tag.
        return bind(inflater.inflate(R.layout.recycler_item_expense_book_accounts, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemExpenseBookAccountsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemExpenseBookAccountsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/recycler_item_expense_book_accounts_0" is accepted; any other
        // view throws a RuntimeException.
        if (!"layout/recycler_item_expense_book_accounts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemExpenseBookAccountsBinding(bindingComponent, view);
    }
}
