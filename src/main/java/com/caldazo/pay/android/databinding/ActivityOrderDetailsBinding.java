/*
 * Binds the order-details screen's views to a few variables: the countdown flag and text, an order
 * status, an order object and a buyer flag. It also drives three included sub-bindings. Each
 * setter stores its value, ORs a bit into a shared dirty mask under the object's lock and requests
 * a rebind. executeBindings later snapshots and clears that mask, derives texts and visibilities
 * only for the bits present, writes them to the views, then runs the included bindings. Instances
 * come from the static inflate and bind helpers, which reach the constructor only for a root view
 * carrying this layout's tag.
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
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.region.model.OrderEntity;

/**
 * Holds final references to the views the layout exposes; the mboundView fields are views reached
 * only by binding expressions, each named after its slot in the bindings array.
 */
public class ActivityOrderDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the three layouts included inside the view at slot 1 and places their bindings at
     * slots 13, 14 and 15 of the 19-slot array the constructor reads.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 18 for views that have an id but no expression; the constructor
     * casts these without clearing their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[] {"layout_purchase_order_info", "layout_purchase_order_address", "layout_purchase_order_logistic"},
                new int[] {13, 14, 15},
                new int[] {com.caldazo.pay.android.R.layout.layout_purchase_order_info, com.caldazo.pay.android.R.layout.layout_purchase_order_address, com.caldazo.pay.android.R.layout.layout_purchase_order_logistic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.product_info_layout, 16);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 17);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.chat_iv, 18);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView chatIv;
    @android.support.annotation.NonNull
    public final android.widget.TextView complaintTv;
    @android.support.annotation.NonNull
    public final android.widget.TextView confirmTv;
    @android.support.annotation.Nullable
    public final com.caldazo.pay.android.databinding.LayoutPurchaseOrderLogisticBinding logisticLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView logisticsStatusRecyclerView;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderInfoBinding mboundView11;
    @android.support.annotation.Nullable
    private final com.caldazo.pay.android.databinding.LayoutPurchaseOrderAddressBinding mboundView12;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout productInfoLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @android.support.annotation.Nullable
    private boolean mIsShowCountDown;
    @android.support.annotation.Nullable
    private java.lang.String mFormatCountdown;
    @android.support.annotation.Nullable
    private int mOrderStatus;
    @android.support.annotation.Nullable
    private java.lang.String mDiscountMsg;
    @android.support.annotation.Nullable
    private boolean mIsShowDiscount;
    /**
     * May be null; executeBindings then keeps the default for every order-derived value.
     */
    @android.support.annotation.Nullable
    private com.caldazo.pay.android.controller.region.model.OrderEntity mOrder;
    @android.support.annotation.Nullable
    private boolean mIsBuyer;

    /**
     * Passes 1 to the base class as the count of observed local fields, matching the single case
     * handled in onFieldChange.
     */
    public ActivityOrderDetailsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns 19 objects indexed by slot; the included
        // layouts come back as their binding objects, not as views.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.chatIv = (android.widget.ImageView) bindings[18];
        this.complaintTv = (android.widget.TextView) bindings[11];
        // Views bound by expressions have their tag cleared after lookup, while the id-only views
        // at slots 16 to 18 keep theirs.
        this.complaintTv.setTag(null);
        this.confirmTv = (android.widget.TextView) bindings[12];
        this.confirmTv.setTag(null);
        this.logisticLayout = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderLogisticBinding) bindings[15];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.logisticLayout);
        this.logisticsStatusRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.logisticsStatusRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderInfoBinding) bindings[13];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.caldazo.pay.android.databinding.LayoutPurchaseOrderAddressBinding) bindings[14];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.productInfoLayout = (android.widget.LinearLayout) bindings[16];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        // Tags the root with this binding so later lookups on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops every pending variable and branch bit. 0x100
                // alone still makes each variable-guarded block in executeBindings run, because
                // every mask those blocks test includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // Each child keeps its own dirty mask, so each one is invalidated separately.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        logisticLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit set by a concurrent setter
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, and the children are checked in the
        // order they are rebound.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (logisticLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (115 == variableId) {
            setIsShowCountDown((boolean) variable);
        }
        else if (58 == variableId) {
            setFormatCountdown((java.lang.String) variable);
        }
        else if (173 == variableId) {
            setOrderStatus((int) variable);
        }
        else if (48 == variableId) {
            setDiscountMsg((java.lang.String) variable);
        }
        else if (117 == variableId) {
            setIsShowDiscount((boolean) variable);
        }
        else if (168 == variableId) {
            setOrder((com.caldazo.pay.android.controller.region.model.OrderEntity) variable);
        }
        else if (90 == variableId) {
            setIsBuyer((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each observed setter follows the same order: store the field, set its dirty bit under the
     * lock, notify with the variable id, then request a rebind. The next executeBindings therefore
     * sees both the value and its bit.
     */
    public void setIsShowCountDown(boolean isShowCountDown) {
        this.mIsShowCountDown = isShowCountDown;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public boolean getIsShowCountDown() {
        return mIsShowCountDown;
    }
    public void setFormatCountdown(@android.support.annotation.Nullable java.lang.String formatCountdown) {
        this.mFormatCountdown = formatCountdown;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getFormatCountdown() {
        return mFormatCountdown;
    }
    /**
     * orderStatus drives the confirm text, both button visibilities and the logistic layout's
     * status. It is separate from the status held inside the order object.
     */
    public void setOrderStatus(int orderStatus) {
        this.mOrderStatus = orderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public int getOrderStatus() {
        return mOrderStatus;
    }
    public void setDiscountMsg(@android.support.annotation.Nullable java.lang.String discountMsg) {
        this.mDiscountMsg = discountMsg;
    }
    @android.support.annotation.Nullable
    public java.lang.String getDiscountMsg() {
        return mDiscountMsg;
    }
    public void setIsShowDiscount(boolean isShowDiscount) {
        this.mIsShowDiscount = isShowDiscount;
    }
    public boolean getIsShowDiscount() {
        return mIsShowDiscount;
    }
    /**
     * Setting the order, even to null, marks 0x40, which recomputes every order-derived text and
     * visibility.
     */
    public void setOrder(@android.support.annotation.Nullable com.caldazo.pay.android.controller.region.model.OrderEntity order) {
        this.mOrder = order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.caldazo.pay.android.controller.region.model.OrderEntity getOrder() {
        return mOrder;
    }
    /**
     * The buyer flag gates both action buttons and is also forwarded to the logistic layout.
     */
    public void setIsBuyer(boolean isBuyer) {
        this.mIsBuyer = isBuyer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public boolean getIsBuyer() {
        return mIsBuyer;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        logisticLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogisticLayout((com.caldazo.pay.android.databinding.LayoutPurchaseOrderLogisticBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogisticLayout(com.caldazo.pay.android.databinding.LayoutPurchaseOrderLogisticBinding logisticLayout, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and clears it under the lock. A setter that runs during this pass
        // then sets a fresh bit for the next pass, and that bit is not wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        boolean isShowCountDown = mIsShowCountDown;
        java.lang.String formatCountdown = mFormatCountdown;
        int orderStatus = mOrderStatus;
        OrderEntity order = mOrder;
        boolean isBuyer = mIsBuyer;
        // Locals start at defaults, and 0 is View.VISIBLE. Each local is written to a view only
        // under the same mask that computes it.
        int countDownVisibility = 0;
        java.lang.String countDownText = null;
        java.lang.String confirmText = null;
        boolean orderStatusZero = false;
        java.lang.String ppoNo = null;
        java.lang.String logisticsName = null;
        java.lang.String complaintText = null;
        java.lang.String logisticsQueryUrl = null;
        MerchantAddress merchantAddress = null;
        int logisticsStatusVisibility = 0;
        int ppoNoVisibility = 0;
        int queryUrlVisibility = 0;
        int logisticsType = 0;
        boolean orderStatusThree = false;
        boolean showConfirm = false;
        boolean showComplaint = false;
        int complaintVisibility = 0;
        int confirmVisibility = 0;

        // Bits above 0x100 are not variables. Each records which way a condition went, here 0x400
        // for shown and 0x200 for hidden, so later blocks compute only what the chosen branch
        // needs.
        if ((dirtyFlags & 0x102L) != 0) {
            if (isShowCountDown) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            countDownVisibility = isShowCountDown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The {0} prefix is passed unchanged to setI18nTextWithCodes below, and a null
            // countdown is concatenated as the text null.
            countDownText = "{0}: " + formatCountdown;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            orderStatusZero = orderStatus == 0;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (orderStatusZero) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                if (orderStatusZero) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // Status 0 picks the first text code and any other status picks the second; the code
            // is handed to setI18nText at the write step.
            confirmText = orderStatusZero ? "2185" : "1462";
        }
        // With a null order every extracted value keeps its default. That means status 0, no
        // delivery number and logistics type 0, which gives the first complaint code, a hidden
        // delivery row, a shown query URL and a hidden status list.
        if ((dirtyFlags & 0x140L) != 0) {
            int orderOrderStatus = 0;
            if (order != null) {
                logisticsName = order.getLogisticsName();
                orderOrderStatus = order.getOrderStatus();
                ppoNo = order.getPpoNo();
                logisticsType = order.getLogisticsType();
                logisticsQueryUrl = order.getLogisticsQueryUrl();
                merchantAddress = order.getMerchantAddressEntity();
            }
            // These tests use the order object's own status, not the orderStatus variable.
            boolean orderOrderStatusZero = orderOrderStatus == 0;
            boolean hasPpoNo = ppoNo != null;
            boolean logisticsTypeZero = logisticsType == 0;
            boolean logisticsTypePositive = logisticsType > 0;
            if (orderOrderStatusZero) {
                dirtyFlags |= 0x1000000L;
            }
            else {
                dirtyFlags |= 0x800000L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (hasPpoNo) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (logisticsTypeZero) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (logisticsTypePositive) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // complaintText follows the order's status: 0 gives the first code, anything else
            // gives the second.
            complaintText = orderOrderStatusZero ? "1447" : "1629";
            ppoNoVisibility = hasPpoNo ? View.VISIBLE : View.GONE;
            // Type 0 shows the query URL text and any positive type shows the status list. A
            // negative type hides both.
            queryUrlVisibility = logisticsTypeZero ? View.VISIBLE : View.GONE;
            logisticsStatusVisibility = logisticsTypePositive ? View.VISIBLE : View.GONE;
        }
        // When isBuyer is true, bits 0x4000 and 0x400000 request the status checks behind the
        // confirm and complaint buttons. When it is false those checks are skipped, both flags
        // stay false and both buttons end hidden.
        if ((dirtyFlags & 0x188L) != 0) {
            if (isBuyer) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x400000L;
            }
            else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x200000L;
            }
        }
        // Worked case with isBuyer true and orderStatus 3: 0x400000 makes orderStatusThree true,
        // and 0x4000 makes orderStatusZero false and marks 0x80000. Both buttons then become
        // visible. With status 5 both tests fail and both buttons hide.
        if ((dirtyFlags & 0x404000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                orderStatusThree = orderStatus == 3;
                if (orderStatusThree) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                orderStatusZero = orderStatus == 0;
                if (orderStatusZero) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
                if ((dirtyFlags & 0x108L) != 0) {
                    if (orderStatusZero) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
        }
        // 0x80000 means the status was not 0, so the status-3 test, which is confirm's second
        // operand, is evaluated here.
        if ((dirtyFlags & 0x80000L) != 0) {
            orderStatusThree = orderStatus == 3;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (orderStatusThree) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        // 0x8000000 means the status was not 3, so the status-0 test, which is complaint's second
        // operand, is evaluated here.
        if ((dirtyFlags & 0x8000000L) != 0) {
            orderStatusZero = orderStatus == 0;
            if ((dirtyFlags & 0x4000L) != 0) {
                if (orderStatusZero) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0) {
                if (orderStatusZero) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        // Both buttons accept the same statuses, 0 or 3; only the operand order differs.
        if ((dirtyFlags & 0x4000L) != 0) {
            showConfirm = orderStatusZero || orderStatusThree;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            showComplaint = orderStatusThree || orderStatusZero;
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // only the buyer sees the confirm and complaint actions
            showConfirm = isBuyer && showConfirm;
            showComplaint = isBuyer && showComplaint;
            if (showConfirm) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (showComplaint) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            confirmVisibility = showConfirm ? View.VISIBLE : View.GONE;
            complaintVisibility = showComplaint ? View.VISIBLE : View.GONE;
        }
        // Views are written only after every value is derived, each behind the same mask that
        // computed its value.
        if ((dirtyFlags & 0x188L) != 0) {
            this.complaintTv.setVisibility(complaintVisibility);
            this.confirmTv.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindAdapter.setI18nText(this.complaintTv, complaintText);
            // Delivery number, name and type go into the included logistic binding, which applies
            // them in its own pass at the end.
            this.logisticLayout.setDeliverNo(ppoNo);
            this.logisticLayout.setLogisticsName(logisticsName);
            this.logisticLayout.setLogisticsType(logisticsType);
            this.logisticsStatusRecyclerView.setVisibility(logisticsStatusVisibility);
            // The order and its merchant address, either of which may be null, are handed to the
            // other two included bindings.
            this.mboundView11.setOrder(order);
            this.mboundView12.setAddress(merchantAddress);
            this.mboundView5.setVisibility(ppoNoVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, logisticsQueryUrl);
            this.mboundView8.setVisibility(queryUrlVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindAdapter.setI18nText(this.confirmTv, confirmText);
            // The logistic layout receives the orderStatus variable, not the order's own status.
            this.logisticLayout.setStatus(orderStatus);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.logisticLayout.setIsBuyer(isBuyer);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Visibility and text of the countdown view sit under separate masks, so changing only
            // the text leaves its visibility as it was.
            this.mboundView10.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView10, countDownText, "2353");
        }
        // These labels depend on no variable and are written only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView2, "1142");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1065");
            TextViewBindAdapter.setI18nText(this.mboundView4, "3203");
            TextViewBindAdapter.setI18nText(this.mboundView6, "3204");
            TextViewBindAdapter.setI18nText(this.mboundView9, "2354");
        }
        // Included bindings run after this one has pushed its values into them, so they see this
        // pass's data.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(logisticLayout);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil to inflate the layout and casts the returned binding to
        // this class.
        return (ActivityOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view carrying any other tag, such as one from another layout, is rejected before
        // the constructor's casts run.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    // bit 0: logisticLayout, bits 1-7: isShowCountDown, formatCountdown, orderStatus,
    // discountMsg, isShowDiscount, order, isBuyer; 0x100 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
