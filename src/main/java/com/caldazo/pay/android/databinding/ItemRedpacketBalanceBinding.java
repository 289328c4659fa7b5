/*
 * Binds a RedPacketInfo to a row of two text views: one shows DateUtils.getAmount of its balance,
 * the other its currency. setBalance stores the value, ORs bit 0x1 into mDirtyFlags and asks the
 * base class to rebind. executeBindings later takes and clears the bits under the lock and
 * rewrites the views whose mask matches. Every inflate and bind factory ends in the constructor,
 * whose invalidateAll call makes the first pass write every view.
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemRedpacketBalanceBinding extends ViewDataBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private RedPacketInfo mBalance;
    /**
     * setPosition stores this value without setting a dirty bit or requesting a rebind, so a
     * position change alone never schedules executeBindings.
     */
    @Nullable
    private int mPosition;

    public ItemRedpacketBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three mapped views come back indexed 0 to 2; their tags are cleared, and setRootTag
        // then attaches this binding to the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4 alone means everything is stale, and it
                // lies inside the 0x5 mask, so the next pass rewrites both text views.
                mDirtyFlags = 0x4L;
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
        // Id 14 routes to setBalance and 181 to setPosition; any other id returns false. A null
        // for 181 throws NullPointerException when unboxed to int, and a value of the wrong class
        // throws ClassCastException.
        if (14 == variableId) {
            setBalance((RedPacketInfo) variable);
        }
        else if (181 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalance(@Nullable RedPacketInfo Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public RedPacketInfo getBalance() {
        return mBalance;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one synchronized block means a setter that runs
            // during this pass sets a fresh bit and gets its own later pass instead of being
            // erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedPacketInfo balance = mBalance;
        String balanceCurrency = null;
        String balanceBalance = null;
        String balanceGetAmount = null;

        // 0x5 is a balance change (0x1) or a full invalidation (0x4). After setBalance the flags
        // are 0x1, and 0x1 & 0x5 is nonzero, so both texts are recomputed. With a null balance
        // both reads are skipped, so getAmount receives null and the currency view gets null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (balance != null) {
                    // read balance.currency
                    balanceCurrency = balance.getCurrency();
                    // read balance.balance
                    balanceBalance = balance.getBalance();
                }
            // read DateUtils.getAmount(balance.balance)
            balanceGetAmount = DateUtils.getAmount(balanceBalance);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, balanceGetAmount);
            TextViewBindingAdapter.setText(this.mboundView2, balanceCurrency);
        }
    }

    @NonNull
    public static ItemRedpacketBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRedpacketBalanceBinding) DataBindingUtil.inflate(inflater, R.layout.item_redpacket_balance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRedpacketBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_redpacket_balance, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRedpacketBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRedpacketBalanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_redpacket_balance carries this tag; any other view,
        // including one with a null tag, makes bind throw before the constructor casts anything.
        if (!"layout/item_redpacket_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedpacketBalanceBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
