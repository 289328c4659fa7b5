/*
 * Binds an order-detail row: an avatar image, a name line, and two labelled fields for the amount
 * with currency and for the payment time. Each setter stores its value, sets its own dirty bit
 * (0x1 order detail, 0x2 avatar, 0x4 name) and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings copies and clears the flags under the instance lock, then refreshes each view
 * group only when its own bit or 0x8 is set. The two fixed labels change only on a full refresh.
 * The static inflate and bind methods build instances from the item_order_details_from layout.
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemOrderDetailsFromBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The image view is slot 1, and text views 2 to 6 hold the name, amount label, amount, time
     * label and time.
     */
    @NonNull
    public final URLImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Order detail feeding amount, currency and time. When it is null, a null amount and a time of
     * 0 are still passed to DateUtils.
     */
    @Nullable
    private OrderDetail mOrderDetail;
    /**
     * Avatar URL handed to the image loader, together with the circular launcher drawable as its
     * error image.
     */
    @Nullable
    private String mAvatar;
    @Nullable
    private String mNameMsg;

    public ItemOrderDetailsFromBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivIcon = (URLImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of every mask in executeBindings, and it is the only trigger for the
            // two label texts.
            mDirtyFlags = 0x8L;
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
        // Ids 169, 12 and 162 route to the order detail, avatar and name; any other id returns
        // false. A wrongly typed value makes the cast throw ClassCastException.
        if (169 == variableId) {
            setOrderDetail((OrderDetail) variable);
        } else if (12 == variableId) {
            setAvatar((String) variable);
        } else if (162 == variableId) {
            setNameMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderDetail(@Nullable OrderDetail OrderDetail) {
        this.mOrderDetail = OrderDetail;
        // Each setter has its own bit, so executeBindings can skip views whose inputs did not
        // change.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Nullable
    public OrderDetail getOrderDetail() {
        return mOrderDetail;
    }

    public void setAvatar(@Nullable String Avatar) {
        this.mAvatar = Avatar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getAvatar() {
        return mAvatar;
    }

    public void setNameMsg(@Nullable String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return mNameMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so changes inside the order detail need
        // setOrderDetail or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setters called mid-pass schedule
        // another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.mine.OrderDetail orderDetail = mOrderDetail;
        java.lang.String avatar = mAvatar;
        java.lang.String nameMsg = mNameMsg;
        java.lang.String orderDetailGetPayCurrency = null;
        java.lang.String orderDetailGetPayAmt = null;
        java.lang.String amountText = null;
        java.lang.String payTimeText = null;
        long orderDetailGetPayTime = 0;

        // Mask 0x9 covers an order-detail change or a full refresh; both the amount text and the
        // time text are rebuilt here.
        if ((dirtyFlags & 0x9L) != 0) {
            if (orderDetail != null) {
                // read orderDetail.payCurrency
                orderDetailGetPayCurrency = orderDetail.getPayCurrency();
                // read orderDetail.payAmt
                orderDetailGetPayAmt = orderDetail.getPayAmt();
                // read orderDetail.payTime
                orderDetailGetPayTime = orderDetail.getPayTime();
            }
            // read DateUtils.getAmount(orderDetail.payAmt) + " " + orderDetail.payCurrency
            amountText = DateUtils.getAmount(orderDetailGetPayAmt) + " ";
            payTimeText = DateUtils.formatDate(orderDetailGetPayTime);
            // Example: an amount text A from DateUtils.getAmount and currency EUR give "A EUR".
            // The space is added first, so a null currency prints as "A null".
            amountText = amountText + orderDetailGetPayCurrency;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs on an avatar change or a full refresh; the drawable is resolved from the image
            // view's resources on each call.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.ivIcon, avatar, getDrawableFromResource(ivIcon, R.drawable.ic_launcher_circle), true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The name text updates only for bit 0x4 or a full refresh.
            TextViewBindingAdapter.setText(this.mboundView2, nameMsg);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The labels are the texts looked up under keys 1798 and 2631, each with a trailing
            // colon. Only bit 0x8 reaches here, so they change only through invalidateAll,
            // including the call in the constructor.
            this.mboundView3.setText(I18nPreference.getText("1798") + ":");
            this.mboundView5.setText(I18nPreference.getText("2631") + ":");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Amount and time are written together whenever the order detail changes.
            this.mboundView4.setText(amountText);
            TextViewBindingAdapter.setText(this.mboundView6, payTimeText);
        }
    }

    @NonNull
    public static ItemOrderDetailsFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailsFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_order_details_from and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (ItemOrderDetailsFromBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_details_from, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderDetailsFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailsFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.item_order_details_from, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderDetailsFromBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderDetailsFromBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, including an untagged one,
        // throws.
        if (!"layout/item_order_details_from_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderDetailsFromBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
