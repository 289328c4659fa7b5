/*
 * Shows one OrderEntity as four text rows under a heading: the merchant name, the merchant order
 * number, the order time and the amount with its currency. setOrder, or setVariable with id 168,
 * stores the entity, marks bit 1 and queues a rebind; executeBindings then reads it once, builds
 * the four strings and writes them to mboundView2 through mboundView5. The heading in mboundView1
 * comes from a fixed i18n code and is set only on a full refresh, which the constructor starts
 * through invalidateAll. Changes inside an OrderEntity are not watched, so a changed order has to
 * be passed to setOrder again.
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
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * Binding for layout_purchase_order_info, the order block of the order details screen: the
 * store, the order number, the order time and the amount. Dirty bits: 1 order, 2 a full refresh.
 */
public class LayoutPurchaseOrderInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderEntity mOrder;

    public LayoutPurchaseOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 6 views from their layout tags: the root LinearLayout in slot 0 and the five
        // TextViews in slots 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x2L;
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
        if (168 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // empties the rows.
            setOrder((OrderEntity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOrder(@Nullable OrderEntity order) {
        // Only the dirty bit is guarded by the lock; the field is read later by executeBindings
        // after it takes the bits.
        this.mOrder = order;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Nullable
    public OrderEntity getOrder() {
        return this.mOrder;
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
        // Reads the field once, so every row in this pass comes from the same order even if
        // setOrder runs meanwhile.
        OrderEntity order = this.mOrder;
        String merchantName = null;
        String orderNo = null;
        String orderDate = null;
        String amount = null;
        // With a null order the rows are cleared.
        if ((dirtyFlags & 0x3L) != 0 && order != null) {
            merchantName = order.getMerchantName();
            // The order number is read straight from the merchantOrderNo field, while the other
            // rows use getters.
            orderNo = order.merchantOrderNo;
            // The pattern gives the date as year-month-day, a space, then a 24-hour time with
            // seconds.
            orderDate = DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss");
            // Joins the text from DateUtils.getAmount, one space and the currency: amount text A
            // with currency C shows as "A C"; a null currency is appended as the word null.
            amount = DateUtils.getAmount(order.getOrderAmt()) + " " + order.getCurrency();
        }
        // Uses the same mask, so the rows are written whenever the order bit or the full-refresh
        // bit is set, null strings included.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, merchantName);
            TextViewBindingAdapter.setText(this.mboundView3, orderNo);
            TextViewBindingAdapter.setText(this.mboundView4, orderDate);
            TextViewBindingAdapter.setText(this.mboundView5, amount);
        }
        // Mask 0x2 only: after setOrder the flags are 0x1, and 0x1 & 0x2 is zero, so the heading
        // is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "1065");
        }
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutPurchaseOrderInfoBinding>inflate(inflater, R.layout.layout_purchase_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_purchase_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or a root already bound
        // whose tag was cleared, throws.
        if (!"layout/layout_purchase_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPurchaseOrderInfoBinding(bindingComponent, view);
    }
}
