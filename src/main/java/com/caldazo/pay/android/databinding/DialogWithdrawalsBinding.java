/*
 * Wraps an inflated dialog_withdrawals view tree and gives callers its seven id-tagged views as
 * typed final fields. Every inflate and bind overload ends in the constructor. The constructor
 * looks up each view once through mapBindings, ties the root to this binding and marks it dirty.
 * The layout has no variables or observed fields, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit and writes nothing to the views.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;

/**
 * Binding for dialog_withdrawals: withdraw gold: balances, amount, the agreement box and the button.
 */
public class DialogWithdrawalsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids take slots 1 to 7 and the constructor casts by those same numbers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_balance, 1);
        sViewsWithIds.put(R.id.money_balance_tv, 2);
        sViewsWithIds.put(R.id.gold_money_et, 3);
        sViewsWithIds.put(R.id.currency_tv, 4);
        sViewsWithIds.put(R.id.exchange_msg_tv, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.withdrawals_bt, 7);
    }

    @NonNull
    public final LinearLayout layoutBalance;
    @NonNull
    public final TextView moneyBalanceTv;
    @NonNull
    public final EditText goldMoneyEt;
    @NonNull
    public final TextView currencyTv;
    @NonNull
    public final TextView exchangeMsgTv;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button withdrawalsBt;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public DialogWithdrawalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 8 slots: the root at index 0 plus the seven ids above. The size must be the
        // largest mapped index plus one, or a view would have no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutBalance = (LinearLayout) bindings[1];
        this.moneyBalanceTv = (TextView) bindings[2];
        this.goldMoneyEt = (EditText) bindings[3];
        this.currencyTv = (TextView) bindings[4];
        this.exchangeMsgTv = (TextView) bindings[5];
        this.checkBox = (CheckBox) bindings[6];
        this.withdrawalsBt = (Button) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root now that it has served its check; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the flags shares this lock, so a rebind on the UI thread and an
        // invalidate from another thread do not lose a change.
        synchronized (this) {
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
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. Nothing is bound afterwards, so the call only
        // ends the pending state.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and creates the binding for
        // the result.
        return DataBindingUtil.<DialogWithdrawalsBinding>inflate(inflater, R.layout.dialog_withdrawals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through bind so its tag is checked before
        // the constructor casts anything.
        return bind(inflater.inflate(R.layout.dialog_withdrawals, null, false), bindingComponent);
    }

    @NonNull
    public static DialogWithdrawalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag this layout writes on it. A view from any other
        // layout, or one with no tag, throws here instead of failing on a cast in the constructor.
        if (!"layout/dialog_withdrawals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWithdrawalsBinding(bindingComponent, view);
    }
}
