/*
 * Binds one currency-exchange row. A CurrencyInfo and an isAddLost flag arrive through their
 * setters or setVariable; each setter ORs its own bit into mDirtyFlags and schedules a rebind.
 * executeBindings then turns the pair into two titles, two signed amounts and a formatted date.
 * The flag decides which side shows the from amount and which the to amount, and it swaps the
 * titles and signs. Bit 1 marks the record, bit 2 the flag and bit 4 a full redraw, and
 * executeBindings adds higher bits to pick which amount strings to build. Instances come from the
 * inflate and bind overloads, and bind checks the root tag first.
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
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemExchangeDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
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
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private CurrencyInfo mCurrencyInfo;
    @Nullable
    private boolean mIsAddLost;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemExchangeDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone passes every mask tested in executeBindings (4, 5, 6 and 7), and the
            // date label is written only on this path.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 42:
                this.setCurrencyInfo((CurrencyInfo)variable);
                break;
            case 86:
                // The value is unboxed into the primitive setter, so passing null for this id
                // throws a NullPointerException.
                this.setIsAddLost((Boolean)variable);
                break;
            default:
                return false;
        }

        return true;
    }

    public void setCurrencyInfo(@Nullable CurrencyInfo CurrencyInfo) {
        this.mCurrencyInfo = CurrencyInfo;
        synchronized(this) {
            // Bit 1 makes executeBindings refresh the date and both amount texts, but the titles
            // are left as they are because their mask 6 does not include it.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public CurrencyInfo getCurrencyInfo() {
        return this.mCurrencyInfo;
    }

    public void setIsAddLost(boolean IsAddLost) {
        this.mIsAddLost = IsAddLost;
        synchronized(this) {
            // Bit 2 redraws the titles and amount texts; the date is skipped because its mask 5
            // does not include this bit.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    public boolean getIsAddLost() {
        return this.mIsAddLost;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CurrencyInfo CurrencyInfo = this.mCurrencyInfo;
        boolean IsAddLost = this.mIsAddLost;
        String createDateText = null;
        String leftTitle = null;
        String rightTitle = null;
        String leftSign = null;
        String rightSign = null;
        String fromAmtText = null;
        String toAmtText = null;
        String leftText = null;
        String rightText = null;

        if ((dirtyFlags & 5L) != 0L) {
            // Defaults to 0 when no record is set, so the date formatter still receives a value.
            long createDate = 0L;
            if (CurrencyInfo != null) {
                createDate = CurrencyInfo.getCreateDate();
            }

            createDateText = DateUtils.formatDate(createDate);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Mark which IsAddLost-dependent branches below have to be evaluated
            if ((dirtyFlags & 7L) != 0L) {
                // With the flag true, bits 16 and 1024 are added, and otherwise 8 and 512. Either
                // pair matches both the 528 and 1032 masks below, so every pass that gets here
                // builds both amount texts.
                if (IsAddLost) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 8192L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (IsAddLost) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 2048L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                // The two text keys swap with the flag. True puts key 2672's text on the left and
                // 2673's on the right, false does the reverse, and each title gets a trailing
                // colon.
                rightTitle = I18nPreference.getText(IsAddLost ? "2673" : "2672") + ":";
                leftTitle = I18nPreference.getText(IsAddLost ? "2672" : "2673") + ":";
            }

            rightSign = IsAddLost ? "+" : "-";
            leftSign = IsAddLost ? "- " : "+";
        }

        if ((dirtyFlags & 1560L) != 0L) {
            if ((dirtyFlags & 528L) != 0L) {
                String fromAmt = null;
                String fromCurrency = null;
                if (CurrencyInfo != null) {
                    fromAmt = CurrencyInfo.getFromAmt();
                    fromCurrency = CurrencyInfo.getFromCurrency();
                }

                // Joins the formatted amount and the currency with one space; both values are read
                // only when a record is set.
                fromAmtText = DateUtils.getAmount(fromAmt) + " " + fromCurrency;
            }

            if ((dirtyFlags & 1032L) != 0L) {
                String toAmt = null;
                String toCurrency = null;
                if (CurrencyInfo != null) {
                    toCurrency = CurrencyInfo.getToCurrency();
                    toAmt = CurrencyInfo.getToAmt();
                }

                toAmtText = DateUtils.getAmount(toAmt) + " " + toCurrency;
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // With the flag true, leftText is "- " plus the from amount and rightText is "+" plus
            // the to amount. With it false, leftText is "+" plus the to amount and rightText is
            // "-" plus the from amount.
            leftText = leftSign + (IsAddLost ? fromAmtText : toAmtText);
            rightText = rightSign + (IsAddLost ? toAmtText : fromAmtText);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView1.setText(leftTitle);
            this.mboundView3.setText(rightTitle);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, leftText);
            TextViewBindingAdapter.setText(this.mboundView4, rightText);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // This label depends on no variable, so it is written only on a full invalidation.
            this.mboundView5.setText(I18nPreference.getText("2674") + ":");
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, createDateText);
        }
    }

    @NonNull
    public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemExchangeDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.item_exchange_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_exchange_details, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemExchangeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExchangeDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is missing or names another layout is refused with an exception
        // rather than cast.
        if (!"layout/item_exchange_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemExchangeDetailsBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never observed here, so only the setters trigger rebinds.
        return false;
    }
}
