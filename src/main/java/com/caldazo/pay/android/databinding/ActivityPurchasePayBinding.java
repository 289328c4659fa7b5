/*
 * Binds the purchase-payment screen to an OrderEntity: it wires a title bar, six copies of an
 * order-item row, a payment-channel view and several texts, then fills the rows from the order on
 * each pass. setOrder and invalidateAll set bits in one shared dirty-flag word under a lock and
 * schedule a rebind. executeBindings takes and clears the bits, reads the order once, builds each
 * row's text and decides whether the two discount rows are hidden. Static styling and row labels
 * go out only on a full invalidation, and each pass ends by running the seven included bindings in
 * a fixed order.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.region.model.OrderEntity;

public class ActivityPurchasePayBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the tagged views take 0–4, the title bar include 5, the six order-item
        // includes 6–11, and the two views found by id 12 and 13; the constructor's casts rely on
        // these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // All six order rows are included under the LinearLayout in slot 2, each in its own slot,
        // so they are separate binding instances of the same layout.
        sIncludes.setIncludes(2, 
            new String[] {"layout_purchase_order_item", "layout_purchase_order_item", "layout_purchase_order_item", "layout_purchase_order_item", "layout_purchase_order_item", "layout_purchase_order_item"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] {R.layout.layout_purchase_order_item, R.layout.layout_purchase_order_item, R.layout.layout_purchase_order_item, R.layout.layout_purchase_order_item, R.layout.layout_purchase_order_item, R.layout.layout_purchase_order_item});
        // The title bar hangs off the root view in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These two views are never written by executeBindings; they are only located by id and
        // exposed as public fields.
        sViewsWithIds.put(R.id.pay_chanel_view, 12);
        sViewsWithIds.put(R.id.amount_item_tv, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout amountItemTv;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.Button payBtn;
    @NonNull
    public final com.caldazo.pay.android.common.thirdpay.view.PayChannelView payChanelView;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView21;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView22;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView23;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView24;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView25;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OrderEntity mOrder;

    public ActivityPurchasePayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The tags on the tagged views 0–4 are cleared after lookup, while the id-found slots 12
        // and 13 are only cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.amountItemTv = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[5];
        // Each include is marked as contained by this binding, so its rebind requests go through
        // this binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[8];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[9];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[10];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderItemBinding) bindings[11];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.payBtn = (android.widget.Button) bindings[4];
        this.payBtn.setTag(null);
        this.payChanelView = (com.caldazo.pay.android.common.thirdpay.view.PayChannelView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits; executeBindings tests the order mask
                // 0x3, which contains 0x2, so a full invalidation also recomputes every
                // order-driven row, and each of the seven includes is invalidated too.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here, or pending work in any include, counts as pending; the checks
            // stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 168 is the one setOrder reports through notifyPropertyChanged; every other id
            // returns false.
            case 168 :
                setOrder((OrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable OrderEntity order) {
        // Only the dirty bit is locked; the rows change in the scheduled pass, not in this call.
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Nullable
    public OrderEntity getOrder() {
        return mOrder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar and all six order rows share this screen's lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a mutated order is shown again only after
        // setOrder or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setOrder that arrives during the pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderMerchantOrderNo = null;
        com.caldazo.pay.android.controller.region.model.OrderEntity order = mOrder;
        java.lang.String orderFormatedTotalPostageSpace = null;
        java.lang.String orderFormatedTotalPrice = null;
        float orderDiscount = 0f;
        java.lang.String orderCurrency = null;
        java.lang.String orderFormatedTotalPriceSpace = null;
        java.lang.String orderFormatedDiscountAmountSpaceOrderCurrency = null;
        boolean orderDiscountGt0 = false;
        boolean orderDiscountLt10 = false;
        boolean orderDiscountOutOfRange = false;
        java.lang.String orderFormatedTotalPriceSpaceOrderCurrency = null;
        java.lang.String orderFormatedDiscountAmountSpace = null;
        java.lang.String orderFormatedOrderAmountSpace = null;
        java.lang.String orderFormatedDiscountAmount = null;
        java.lang.String orderFormatedOrderAmountSpaceOrderCurrency = null;
        java.lang.String orderFormatedOrderAmount = null;
        java.lang.String orderFormatedTotalPostage = null;
        java.lang.String orderFormatedTotalPostageSpaceOrderCurrency = null;
        java.lang.String orderFormatedDiscount = null;

        // Entered when the order changed (0x1) or on a full invalidation (0x2); without either
        // bit, only the static block further down can run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no order, every read keeps its default: null strings and a discount of 0f,
                // so the discount rows end up hidden.
                if (order != null) {
                    // read order.merchantOrderNo
                    orderMerchantOrderNo = order.getMerchantOrderNo();
                    // read order.formatedTotalPostage
                    orderFormatedTotalPostage = order.getFormatedTotalPostage();
                    // read order.currency
                    orderCurrency = order.getCurrency();
                    // read order.formatedDiscount
                    orderFormatedDiscount = order.getFormatedDiscount();
                    // read order.discount
                    orderDiscount = order.getDiscount();
                    // read order.formatedTotalPrice
                    orderFormatedTotalPrice = order.getFormatedTotalPrice();
                    // read order.formatedDiscountAmount
                    orderFormatedDiscountAmount = order.getFormatedDiscountAmount();
                    // read order.formatedOrderAmount
                    orderFormatedOrderAmount = order.getFormatedOrderAmount();
                }

                // read order.discount > 0
                orderDiscountGt0 = (orderDiscount) > (0f);
                // read order.formatedTotalPrice + " "
                orderFormatedTotalPriceSpace = (orderFormatedTotalPrice) + (" ");
                // read order.formatedDiscountAmount + " "
                orderFormatedDiscountAmountSpace = (orderFormatedDiscountAmount) + (" ");
                // read order.formatedOrderAmount + " "
                orderFormatedOrderAmountSpace = (orderFormatedOrderAmount) + (" ");
                // read order.formatedTotalPostage + " "
                orderFormatedTotalPostageSpace = (orderFormatedTotalPostage) + (" ");

            // Records which branch of discount > 0 was taken: 0x8 if positive, 0x4 otherwise. The
            // 0x8 bit gates the < 10 test below. After this, each amount is joined as amount,
            // space, currency; for example, "12.50" with "USD" gives "12.50 USD".
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderDiscountGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read order.formatedTotalPrice + " " + order.currency
                orderFormatedTotalPriceSpaceOrderCurrency = (orderFormatedTotalPriceSpace) + (orderCurrency);
                // read order.formatedDiscountAmount + " " + order.currency
                orderFormatedDiscountAmountSpaceOrderCurrency = (orderFormatedDiscountAmountSpace) + (orderCurrency);
                // read order.formatedOrderAmount + " " + order.currency
                orderFormatedOrderAmountSpaceOrderCurrency = (orderFormatedOrderAmountSpace) + (orderCurrency);
                // read order.formatedTotalPostage + " " + order.currency
                orderFormatedTotalPostageSpaceOrderCurrency = (orderFormatedTotalPostageSpace) + (orderCurrency);
        }

        // read order.discount < 10, only evaluated when order.discount > 0
        orderDiscountLt10 = ((dirtyFlags & 0x8L) != 0) && ((orderDiscount) < (10f));
        // Worked cases: a discount of 8.5 gives true and true, so the hide flag is false and both
        // rows show; 0 or less gives hide true without running the < 10 test; exactly 10 fails <
        // 10, so hide is true.
        if ((dirtyFlags & 0x3L) != 0) {
            // discount rows are hidden unless 0 < order.discount < 10
            orderDiscountOutOfRange = !((orderDiscountGt0) ? (orderDiscountLt10) : (false));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Row contents in order: 21 takes the merchant order number as it is, 22 the total
            // price, 23 the postage, 24 the formatted discount with no currency, 25 the discount
            // amount and 26 the order amount; rows 22, 23, 25 and 26 carry the currency suffix.
            this.mboundView21.setContent(orderMerchantOrderNo);
            this.mboundView22.setContent(orderFormatedTotalPriceSpaceOrderCurrency);
            this.mboundView23.setContent(orderFormatedTotalPostageSpaceOrderCurrency);
            this.mboundView24.setContent(orderFormatedDiscount);
            // Only rows 24 and 25 receive the hide flag; the other four rows are given no hide
            // value in this pass.
            this.mboundView24.setIsHide(orderDiscountOutOfRange);
            this.mboundView25.setContent(orderFormatedDiscountAmountSpaceOrderCurrency);
            this.mboundView25.setIsHide(orderDiscountOutOfRange);
            this.mboundView26.setContent(orderFormatedOrderAmountSpaceOrderCurrency);
        }
        // Static part: the title-bar look, the page title and pay-button text (both i18n code
        // "1470"), and each order row's label through setHintI18nCode. None of these depend on the
        // order, so they run only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1470");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1142");
            this.mboundView21.setHintI18nCode("1133");
            this.mboundView22.setHintI18nCode("2662");
            this.mboundView23.setHintI18nCode("3129");
            this.mboundView24.setHintI18nCode("2418");
            this.mboundView25.setHintI18nCode("2663");
            this.mboundView26.setHintI18nCode("2871");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1783");
            TextViewBindAdapter.setI18nText(this.payBtn, "1470");
        }
        // The includes run last, so the content and hide values set above are bound in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): order.discount > 0 ? ... : false
        flag 3 (0x8L): order.discount > 0 ? order.discount < 10 : ...
    flag mapping end*/

    @NonNull
    public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, DataBindingUtil.inflate creates the binding; the parentless overloads
        // inflate the layout detached and go through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPurchasePayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_purchase_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the returned root unattached.
        return bind(inflater.inflate(R.layout.activity_purchase_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPurchasePayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPurchasePayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; otherwise a RuntimeException is thrown
        // before any slot is cast.
        if (!"layout/activity_purchase_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchasePayBinding(bindingComponent, view);
    }
}
