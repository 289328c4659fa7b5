/*
 * Binds an order row: a status button, bank, fee, money and a postscript line, all filled from one
 * order object. setGrapOrder stores the order, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the instance lock,
 * then recomputes every view when either bit (mask 0x3) is set. The status shown picks between two
 * lookup keys and two numeric sources by order status. Within one pass, extra bits 0x4 to 0x80
 * record which order fields must be read. The static inflate and bind methods build instances from
 * the item_my_fastexpenditure layout.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.preference.I18nPreference;

public class ItemMyFastexpenditureBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slots follow the layout: the root LinearLayout is 0, tvIncome1 is 1, tvMoney 2, tvBank 3,
     * tvPostscript 4 and btnAction 5.
     */
    @NonNull
    public final android.widget.TextView btnAction;
    @NonNull
    public final android.widget.TextView tvBank;
    @NonNull
    public final android.widget.TextView tvIncome1;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvPostscript;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Order whose fields fill every view. When it is null, status and withdraw status read as 0
     * and its text fields as null.
     */
    @Nullable
    private GrapOrder mGrapOrder;

    public ItemMyFastexpenditureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views are collected from the layout, and their lookup tags are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAction = (android.widget.TextView) bindings[5];
        this.btnAction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBank = (android.widget.TextView) bindings[3];
        this.tvBank.setTag(null);
        this.tvIncome1 = (android.widget.TextView) bindings[1];
        this.tvIncome1.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvMoney.setTag(null);
        this.tvPostscript = (android.widget.TextView) bindings[4];
        this.tvPostscript.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. Every section of executeBindings tests 0x3 or a bit set inside a
            // 0x3 section, so this bit alone redraws all views.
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
        boolean variableSet = true;
        // Only variable id 63 is accepted; any other id returns false and changes nothing.
        if (63 == variableId) {
            setGrapOrder((GrapOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGrapOrder(@Nullable GrapOrder GrapOrder) {
        this.mGrapOrder = GrapOrder;
        // The order is stored before its bit is set, so a rebind that sees 0x1 reads this order.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public GrapOrder getGrapOrder() {
        return mGrapOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so changes made inside the order show only after
        // setGrapOrder or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called mid-pass schedules
        // another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.order.GrapOrder grapOrder = mGrapOrder;
        java.lang.CharSequence grapOrderGetCstMoney = null;
        boolean grapOrderGetStatusInt2 = false;
        java.lang.String grapOrderGetFeePecent = null;
        java.lang.String statusKey = null;
        java.lang.String statusValue = null;
        int grapOrderGetStatus = 0;
        boolean grapOrderGetStatusInt3 = false;
        java.lang.String grapOrderGetBank = null;
        java.lang.String grapOrderGetMessage = null;
        java.lang.String i18nPreferenceGetText1 = null;
        java.lang.String i18nPreferenceGetText1JavaLangStringStringBuilder1 = null;
        boolean grapOrderGetStatusInt0 = false;
        java.lang.String grapOrderGetFeePecentStringBuilder0 = null;
        int grapOrderGetWithDrawStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null order leaves status at 0 and every string null; Java string concatenation
            // then prints those nulls as "null" in the texts built below.
            if (grapOrder != null) {
                // read GrapOrder.cstMoney
                grapOrderGetCstMoney = grapOrder.getCstMoney();
                // read GrapOrder.message
                grapOrderGetMessage = grapOrder.getMessage();
                // read GrapOrder.status
                grapOrderGetStatus = grapOrder.getStatus();
                // read GrapOrder.bank
                grapOrderGetBank = grapOrder.getBank();
                // read GrapOrder.feePecent
                grapOrderGetFeePecent = grapOrder.getFeePecent();
            }
            // read I18nPreference.getText("1191") + ": "
            i18nPreferenceGetText1 = I18nPreference.getText("1191") + ": ";
            // read GrapOrder.status == 2
            grapOrderGetStatusInt2 = (grapOrderGetStatus) == (2);

            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x80 marks status 2 and bit 0x40 any other status; only 0x40 triggers the
                // status == 3 test, so that test is skipped when the status is already 2.
                if (grapOrderGetStatusInt2) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read I18nPreference.getText("1191") + ": " + GrapOrder.message
            i18nPreferenceGetText1JavaLangStringStringBuilder1 = i18nPreferenceGetText1 + grapOrderGetMessage;
            // read "+" + GrapOrder.feePecent
            grapOrderGetFeePecentStringBuilder0 = "+" + grapOrderGetFeePecent;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read GrapOrder.status == 3
            grapOrderGetStatusInt3 = (grapOrderGetStatus) == (3);
        }
        // Status 2 or 3 sets bits 0x8 and 0x20 and uses the order status itself. Any other status
        // sets 0x4 and 0x10, and 0x4 enables reading withDrawStatus below.
        if ((dirtyFlags & 0x3L) != 0) {
            // read GrapOrder.status == 2 ? true : GrapOrder.status == 3
            grapOrderGetStatusInt0 = grapOrderGetStatusInt2 ? true : grapOrderGetStatusInt3;

            if ((dirtyFlags & 0x3L) != 0) {
                if (grapOrderGetStatusInt0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // read (GrapOrder.status == 2 || GrapOrder.status == 3) ? "withdrawOrderStatus" : "withdrawStatus"
            statusKey = (grapOrderGetStatusInt0) ? ("withdrawOrderStatus") : ("withdrawStatus");
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // read GrapOrder != null ? GrapOrder.withDrawStatus : 0
            grapOrderGetWithDrawStatus = (grapOrder != null) ? grapOrder.getWithDrawStatus() : 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read "" + ((GrapOrder.status == 2 || GrapOrder.status == 3) ? GrapOrder.status : GrapOrder.withDrawStatus)
            statusValue = "" + ((grapOrderGetStatusInt0) ? (grapOrderGetStatus) : (grapOrderGetWithDrawStatus));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The status key and value go to the app's status adapter; the other views get plain
            // text through the standard TextView adapter.
            TextViewBindAdapter.setI18nStatusText(this.btnAction, statusKey, statusValue);
            TextViewBindingAdapter.setText(this.tvBank, grapOrderGetBank);
            TextViewBindingAdapter.setText(this.tvIncome1, grapOrderGetFeePecentStringBuilder0);
            TextViewBindingAdapter.setText(this.tvMoney, grapOrderGetCstMoney);
            TextViewBindingAdapter.setText(this.tvPostscript, i18nPreferenceGetText1JavaLangStringStringBuilder1);
        }
    }

    @NonNull
    public static ItemMyFastexpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyFastexpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_my_fastexpenditure and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (ItemMyFastexpenditureBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_fastexpenditure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyFastexpenditureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyFastexpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.item_my_fastexpenditure, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMyFastexpenditureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyFastexpenditureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including an untagged one,
        // throws.
        if (!"layout/item_my_fastexpenditure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFastexpenditureBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
