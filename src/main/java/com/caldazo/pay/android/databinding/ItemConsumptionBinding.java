/*
 * Binds one purchase record to four text views: pay type, reason, formatted time, and a negative
 * amount followed by the currency code. setPurchases stores the record, sets bit 0x1 under the
 * lock and schedules a rebind. executeBindings reads and clears the bits; when 0x1 or the
 * full-rebind bit 0x2 is set, it derives all four strings and writes them. inflate and bind create
 * instances after checking the root tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.mine.Purchases;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemConsumptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView itemAmountTv;
    @NonNull
    public final TextView itemPaytypeTv;
    @NonNull
    public final TextView itemReasonTv;
    @NonNull
    public final TextView itemTimeTv;
    // variables
    @Nullable
    private Purchases mPurchases;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: purchases, 0x2: full rebind
    private long mDirtyFlags = -1;

    public ItemConsumptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four text views at 1 to 4, each found through its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemAmountTv = (TextView) bindings[4];
        this.itemAmountTv.setTag(null);
        this.itemPaytypeTv = (TextView) bindings[1];
        this.itemPaytypeTv.setTag(null);
        this.itemReasonTv = (TextView) bindings[2];
        this.itemReasonTv.setTag(null);
        this.itemTimeTv = (TextView) bindings[3];
        this.itemTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first pass writes all four views even with
        // no purchase set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x2 is part of the 0x3 mask that executeBindings
            // tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 189 is the same id that setPurchases passes to notifyPropertyChanged; any other id
        // returns false.
        if (189 == variableId) {
            setPurchases((Purchases) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the record, marks bit 0x1 under the lock, notifies listeners, then schedules a
     * rebind; the texts update in the later executeBindings pass.
     */
    public void setPurchases(@Nullable Purchases Purchases) {
        this.mPurchases = Purchases;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Nullable
    public Purchases getPurchases() {
        return mPurchases;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a purchase set during this pass
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Purchases purchases = mPurchases;
        String purchasesCurrencyCode = null;
        Long purchasesPurchasesDate = null;
        String purchasesReason = null;
        String purchasesAmount = null;
        String purchasesPayType = null;
        String purchasesAmountCurrency = null;
        String purchasesPurchasesDateFormatted = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null purchase, every field stays null, and the derived strings below are
            // built from those nulls.
            if (purchases != null) {
                purchasesCurrencyCode = purchases.getCurrencyCode();
                purchasesPurchasesDate = purchases.getPurchasesDate();
                purchasesReason = purchases.getReason();
                purchasesAmount = purchases.getAmount();
                purchasesPayType = purchases.getPayType();
            }
            // safeUnbox turns a null date into 0, so formatDate always receives a number; a
            // missing date is formatted from 0.
            long purchasesPurchasesDateUnboxed = ViewDataBinding.safeUnbox(purchasesPurchasesDate);
            String DateUtilsgetAmountpurchasesAmount = DateUtils.getAmount(purchasesAmount);
            purchasesPurchasesDateFormatted = DateUtils.formatDate(purchasesPurchasesDateUnboxed, "yyyy-MM-dd HH:mm:ss");
            // The amount text is "-", then DateUtils.getAmount's result, a space and the currency
            // code. If getAmount returns "12.50" and the code is "USD", the view shows "-12.50
            // USD". String concatenation turns a null code into "null".
            String statusTextLess = "-" + DateUtilsgetAmountpurchasesAmount;
            String statusTextLessAmount = statusTextLess + " ";
            purchasesAmountCurrency = statusTextLessAmount + purchasesCurrencyCode;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four texts are written together, because they depend on the same bits (0x1 or
            // 0x2).
            TextViewBindingAdapter.setText(itemAmountTv, purchasesAmountCurrency);
            TextViewBindingAdapter.setText(itemPaytypeTv, purchasesPayType);
            TextViewBindingAdapter.setText(itemReasonTv, purchasesReason);
            TextViewBindingAdapter.setText(itemTimeTv, purchasesPurchasesDateFormatted);
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes zero), so this always reports no change.
        return false;
    }
    @NonNull
    public static ItemConsumptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConsumptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates through DataBindingUtil with the given parent; the parentless
        // overloads inflate with no parent and then go through bind.
        return (ItemConsumptionBinding)DataBindingUtil.<ItemConsumptionBinding>inflate(inflater, R.layout.item_consumption, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConsumptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConsumptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_consumption, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConsumptionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConsumptionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_consumption_0"; a view from another layout
        // fails here, and so does an already bound one, since the constructor clears the root's
        // tag.
        if (!"layout/item_consumption_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConsumptionBinding(bindingComponent, view);
    }
}
