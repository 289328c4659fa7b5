/*
 * Shows the four string fields of a MerchantAddress in four TextViews under a LinearLayout.
 * setAddress, or setVariable with id 7, stores the object, raises dirty bit 0x1L and requests a
 * rebind; invalidateAll raises 0x2L instead. executeBindings takes and clears both bits under the
 * lock, then reads the four getters if an address is present. It prefixes each value with "{0}: "
 * and passes it, with a fixed code for each view, to TextViewBindAdapter.setI18nTextWithCodes. All
 * static inflate and bind methods reach the constructor, which maps the five views by index and
 * schedules the first pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class LayoutPurchaseOrderAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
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
    // variables
    @Nullable
    private MerchantAddress mAddress;

    /**
     * Bit 0x1L marks a new address and 0x2L a full invalidation. Starting at -1L makes
     * hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutPurchaseOrderAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root LinearLayout at 0 and the TextViews at 1 to 4. Each cast
        // depends on that order in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1L, but nothing is lost because executeBindings
            // tests both bits together with 0x3L.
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
        // Only id 7 is accepted. A value of another type throws ClassCastException at the cast.
        // Any other id returns false, so the caller knows the value was not taken.
        if (7 == variableId) {
            setAddress((MerchantAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(@Nullable MerchantAddress Address) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change callbacks registered on this binding that id 7 changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public MerchantAddress getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // MerchantAddress is not observed. Changes made inside the same object after setAddress
        // stay hidden until setAddress or invalidateAll is called again.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The strings default to "" but are used only inside the blocks below. If those blocks are
        // skipped, no view is written, so the defaults never reach the screen.
        String addressPhone = null;
        String addressZipCode = null;
        String addressReceivedPeople = null;
        String addressAddress = null;
        MerchantAddress address = mAddress;
        java.lang.String stringValueAddressPhoneJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId0 = "";
        java.lang.String stringValueAddressZipCodeJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "";
        java.lang.String stringValueAddressReceivedPeopleJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "";
        java.lang.String stringValueAddressAddressJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "";

        // Either bit triggers the update. For example, after invalidateAll the flags are 0x2L, and
        // 0x2L & 0x3L = 0x2L, which is not zero, so all four strings are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null address the four locals stay null. String concatenation then turns each
            // result into the text "{0}: null".
            if (address != null) {
                // read address.phone
                addressPhone = address.getPhone();
                // read address.zipCode
                addressZipCode = address.getZipCode();
                // read address.receivedPeople
                addressReceivedPeople = address.getReceivedPeople();
                // read address.address
                addressAddress = address.getAddress();
            }




            // The literal "{0}: " is prefixed to the value; for example, phone "123" gives "{0}:
            // 123".
            stringValueAddressPhoneJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId0 = "{0}: " + addressPhone;


            stringValueAddressZipCodeJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "{0}: " + addressZipCode;


            stringValueAddressReceivedPeopleJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "{0}: " + addressReceivedPeople;


            stringValueAddressAddressJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId = "{0}: " + addressAddress;
        }
        // The same mask is tested again. This step writes the views from the strings built above.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each TextView gets its formatted value together with its own fixed code string. The
            // code is passed unchanged to setI18nTextWithCodes.
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView1, stringValueAddressReceivedPeopleJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId, "3099");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView2, stringValueAddressAddressJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId, "3102");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView3, stringValueAddressZipCodeJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId, "3096");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView4, stringValueAddressPhoneJavaLangStringIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResIdAndroidLangStringIdStringStringStringResId0, "1361");
        }
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the purchase-order address layout and returns the binding
        // created for its root.
        return (LayoutPurchaseOrderAddressBinding) DataBindingUtil.<LayoutPurchaseOrderAddressBinding>inflate(inflater, R.layout.layout_purchase_order_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is inflated without a parent, then passed to bind, which checks the root tag
        // before building the binding.
        return bind(inflater.inflate(R.layout.layout_purchase_order_address, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPurchaseOrderAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The index mapping matches only this layout. A root with any other tag, or no tag, throws
        // instead of being cast wrongly.
        if (!"layout/layout_purchase_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPurchaseOrderAddressBinding(bindingComponent, view);
    }

}
