/*
 * Binds one recharge record row: an amount line and a time line, both filled from a Recharge.
 * setRecharge stores the record, sets bit 0x1, notifies property 191 and requests a rebind, while
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the amount and the
 * creation time, rounds the amount to a whole number, formats the time and then sets both
 * TextViews. Instances come from the static inflate and bind methods, which all end in the
 * constructor.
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
import com.caldazo.pay.android.entity.mine.Recharge;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemRechargeRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 tracks mRecharge and 0x2 forces a full rebind; both are read and cleared together
     * under the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView itemAmountTv;
    @NonNull
    public final TextView itemTimeTv;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Recharge mRecharge;

    public ItemRechargeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, all found by binding tag because sViewsWithIds is null: 0 is the root, 1
        // the amount and 2 the time.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemAmountTv = (TextView) bindings[1];
        this.itemAmountTv.setTag(null);
        this.itemTimeTv = (TextView) bindings[2];
        this.itemTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 191 is handled; any other id returns false. A value that is not a Recharge fails
        // on the cast.
        boolean variableSet = true;
        if (191 == variableId) {
            setRecharge((Recharge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecharge(@Nullable Recharge Recharge) {
        // Setting the same record again still marks it dirty and rebinds, because the value is
        // never compared with the old one.
        this.mRecharge = Recharge;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Nullable
    public Recharge getRecharge() {
        return mRecharge;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setRecharge call during the pass sets a
            // fresh bit and leaves work pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double rechargeNeedMoney = 0;
        long rechargeCreateDate = 0;
        String rechargeCreateDateText = null;
        String stringValueOfMathRoundRechargeNeedMoney = null;
        // Read once into a local so the whole pass uses one record even if setRecharge runs
        // meanwhile.
        Recharge recharge = mRecharge;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves the amount at 0.0 and the time at 0, so the row shows "0" and
            // whatever DateUtils.formatDate returns for 0.
            if (recharge != null) {
                rechargeNeedMoney = recharge.getNeedMoney();
                rechargeCreateDate = recharge.getCreateDate();
            }
            rechargeCreateDateText = DateUtils.formatDate(rechargeCreateDate, "yyyy-MM-dd HH:mm:ss");
            // Math.round adds 0.5 and floors to a long: 99.5 becomes 100, 99.4 becomes 99 and -0.5
            // becomes 0; String.valueOf then turns 100 into "100".
            stringValueOfMathRoundRechargeNeedMoney = String.valueOf(Math.round(rechargeNeedMoney));
        }
        // Same mask as the block above, so the views are written only in a pass that has just
        // recomputed both values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The rounded amount is passed as the variable for the fixed code "2865", while the
            // time text goes in as plain text.
            TextViewBindAdapter.setI18nTextWithVars(itemAmountTv, "2865", stringValueOfMathRoundRechargeNeedMoney);
            TextViewBindingAdapter.setText(this.itemTimeTv, rechargeCreateDateText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRechargeRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_recharge_record, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are ignored, then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.item_recharge_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRechargeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this string, null included, with a
        // RuntimeException.
        if (!"layout/item_recharge_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeRecordBinding(bindingComponent, view);
    }
}
