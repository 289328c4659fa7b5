/*
 * Binds the PayPal top-up screen: a currency label, an amount field, a pay-channel view and the
 * recharge button, plus one String variable. setCurrency stores the value and sets bit 0x1, and
 * invalidateAll sets the same bit. Each requests a rebind, and executeBindings then copies the
 * stored currency into currencyTv. The static inflate and bind methods all reach the constructor
 * through the layout tag check.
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
 * Binding for activity_paypal_recharge: amount, currency and pay channel of a PayPal top-up.
 */
public class ActivityPaypalRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created in its declaration so the static block below, which runs after it in textual order,
     * fills a map that already exists.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four child ids take slots 1 to 4. The root is slot 0, so 5 slots are mapped.
        sViewsWithIds.put(R.id.currency_tv, 1);
        sViewsWithIds.put(R.id.currency_et, 2);
        sViewsWithIds.put(R.id.pay_chanel_view, 3);
        sViewsWithIds.put(R.id.recharge_btn, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView currencyTv;
    @NonNull
    public final android.widget.EditText currencyEt;
    @NonNull
    public final com.caldazo.pay.android.common.thirdpay.view.PayChannelView payChanelView;
    @NonNull
    public final android.widget.Button rechargeBtn;
    @Nullable
    private String mCurrency;
    /**
     * Every bit is set before the constructor runs. invalidateAll then narrows it to 0x1, which
     * still makes the first pass write the currency text.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaypalRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the root and the four listed views. The cast order below does not depend on
        // slot order, since each reads its own index.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_paypal_recharge_0" tag once mapping is done.
        this.mboundView0.setTag(null);
        this.currencyTv = (android.widget.TextView) bindings[1];
        this.currencyEt = (android.widget.EditText) bindings[2];
        this.payChanelView = (com.caldazo.pay.android.common.thirdpay.view.PayChannelView) bindings[3];
        this.rechargeBtn = (android.widget.Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same bit that setCurrency sets, so a full refresh and a currency change both lead to
            // the same single write in executeBindings.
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

    /**
     * Stores the new value, then sets bit 0x1 under the lock and schedules a pass. For example,
     * setCurrency("USD") makes the next pass show USD in currencyTv.
     */
    public void setCurrency(@Nullable String currency) {
        this.mCurrency = currency;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags atomically, so a setCurrency made during the pass marks the
        // binding dirty again for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Nothing to write when no bit was set since the last pass.
        if (dirtyFlags == 0) {
            return;
        }
        // A null currency goes to TextView.setText as null, which the TextView shows as empty
        // text. Before any setCurrency call, the first pass therefore leaves the label empty.
        currencyTv.setText(mCurrency);
    }

    @NonNull
    public static ActivityPaypalRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the given parent and attach choice, using the default component.
        return DataBindingUtil.<ActivityPaypalRechargeBinding>inflate(inflater, R.layout.activity_paypal_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaypalRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent path: the root is inflated without container layout params, then checked and
        // wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_paypal_recharge, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaypalRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaypalRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a null tag, throws a
        // RuntimeException naming the tag.
        if (!"layout/activity_paypal_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaypalRechargeBinding(bindingComponent, view);
    }
}
