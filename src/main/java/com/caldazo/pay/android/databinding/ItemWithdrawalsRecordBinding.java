/*
 * Binds one withdrawal record row, filling an amount TextView and a time TextView from a
 * CurrencyInfo under a LinearLayout root. setCurrencyInfo (or setVariable with id 42) stores the
 * object, raises dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead.
 * executeBindings later takes and clears the bits and, when either is set, formats createDate with
 * DateUtils.formatDate and builds the amount text from toAmt and toCurrency. Every static inflate
 * and bind path ends in the constructor, which maps the views and schedules the first pass.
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
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemWithdrawalsRecordBinding extends ViewDataBinding  {

    /**
     * Both tables stay null because the layout has no included layouts and no views mapped by id,
     * so mapBindings finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView itemAmountTv;
    @NonNull
    public final TextView itemTimeTv;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private CurrencyInfo mCurrencyInfo;

    public ItemWithdrawalsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 3 slots: 0 is the root LinearLayout, 1 the amount view and 2 the time
        // view; each tag is cleared right after the cast so lookup tags do not stay on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemAmountTv = (TextView) bindings[1];
        this.itemAmountTv.setTag(null);
        this.itemTimeTv = (TextView) bindings[2];
        this.itemTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raising bit 0x2 here makes the first executeBindings run even before any CurrencyInfo is
        // set, so both views are written once from null/0 defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with 0x2, and nothing
                // is lost because executeBindings tests both bits under the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; only executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 42 is recognised, and it is the same id setCurrencyInfo passes to
        // notifyPropertyChanged; for any other id the value is ignored and false is returned,
        // while a non-CurrencyInfo value for 42 fails the cast.
        if (42 == variableId) {
            setCurrencyInfo((CurrencyInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrencyInfo(@Nullable CurrencyInfo currencyInfo) {
        // The value is stored before the bit is raised, so the pass that requestRebind schedules
        // reads the new object; null is accepted and binds the defaults.
        this.mCurrencyInfo = currencyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public CurrencyInfo getCurrencyInfo() {
        return mCurrencyInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a bit set by a
        // setter after the clear stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingCastFromString0 = null;
        java.lang.String androidxDatabindingViewDataBindingCastFromString1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToAmt = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToCurrency = null;
        long currencyInfoCreateDate = 0;

        // mCurrencyInfo is read once, so the whole pass uses one object even if the setter
        // replaces it meanwhile.
        CurrencyInfo currencyInfo = mCurrencyInfo;

        // Either bit triggers the work: after setCurrencyInfo alone the flags are 0x1, and 0x1 &
        // 0x3 = 0x1; after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null currencyInfo, createDate stays 0 and the amount and currency stay
                // null, yet both are still passed on to formatDate, getAmount and the views.
                if (currencyInfo != null) {
                    // read currencyInfo.createDate
                    currencyInfoCreateDate = currencyInfo.getCreateDate();
                    // read currencyInfo.toCurrency
                    androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToCurrency = currencyInfo.getToCurrency();
                    // read currencyInfo.toAmt
                    androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToAmt = currencyInfo.getToAmt();
                }


                // read DateUtils.formatDate(currencyInfo.createDate, "yyyy-MM-dd HH:mm:ss")
                androidxDatabindingViewDataBindingCastFromString1 = DateUtils.formatDate(currencyInfoCreateDate
                    , "yyyy-MM-dd HH:mm:ss");
            // read "{0}" + DateUtils.getAmount(currencyInfo.toAmt) + " " + currencyInfo.toCurrency
            androidxDatabindingViewDataBindingCastFromString0 = ((((("{0}" + DateUtils.getAmount(androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToAmt))) + (" "))) + (androidxDatabindingViewDataBindingSafeUnboxCurrencyInfoToCurrency));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount text goes through setI18nTextWithCodes with "2970" as an extra argument,
            // while the time text uses the standard setText adapter.
            TextViewBindAdapter.setI18nTextWithCodes(this.itemAmountTv, androidxDatabindingViewDataBindingCastFromString0, "2970");
            TextViewBindingAdapter.setText(this.itemTimeTv, androidxDatabindingViewDataBindingCastFromString1);
        }
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns it
        // already typed as this binding.
        return DataBindingUtil.<ItemWithdrawalsRecordBinding>inflate(inflater, R.layout.item_withdrawals_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_withdrawals_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWithdrawalsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_withdrawals_record_0"; a view inflated from any
        // other layout fails here with a RuntimeException.
        if (!"layout/item_withdrawals_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithdrawalsRecordBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currencyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
