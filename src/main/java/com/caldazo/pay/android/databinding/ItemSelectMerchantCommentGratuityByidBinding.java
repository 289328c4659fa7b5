/*
 * Binds a GratuityInfo, a receipt flag and a name string to a row with a round icon, a name, two
 * labelled fields, a signed amount and a formatted date. The setters set 0x1 for isPaymentReceipt,
 * 0x2 for gratuityInfo and 0x4 for nameMsg, with 0x8 meaning everything, and then request a
 * rebind. executeBindings snapshots the bits and, inside the combined mask, records which branch
 * the receipt flag chose as extra bits. Those bits decide which avatar URL is read. The two label
 * views depend on no variable and are written only when 0x8 is set.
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemSelectMerchantCommentGratuityByidBinding extends ViewDataBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.caldazo.pay.android.common.imageload.URLImageView ivIcon;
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
    // variables
    @Nullable
    private boolean mIsPaymentReceipt;
    @Nullable
    private GratuityInfo mGratuityInfo;
    @Nullable
    private String mNameMsg;

    public ItemSelectMerchantCommentGratuityByidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven views are mapped: index 1 is the icon, 2 the name, 3 and 5 the labels, 4 the
        // amount and 6 the date. Each tag is cleared before setRootTag attaches this binding to
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivIcon = (com.caldazo.pay.android.common.imageload.URLImageView) bindings[1];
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
        synchronized(this) {
                // 0x8 satisfies every mask in executeBindings, including the label check that
                // tests 0x8 alone. That makes invalidateAll the only path that writes the label
                // texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 107 takes a Boolean, 64 a GratuityInfo and 162 a String. A null for 107 throws
        // NullPointerException when unboxed, and any unrecognised id returns false.
        if (107 == variableId) {
            setIsPaymentReceipt((Boolean) variable);
        }
        else if (64 == variableId) {
            setGratuityInfo((GratuityInfo) variable);
        }
        else if (162 == variableId) {
            setNameMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPaymentReceipt(boolean IsPaymentReceipt) {
        this.mIsPaymentReceipt = IsPaymentReceipt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public boolean getIsPaymentReceipt() {
        return mIsPaymentReceipt;
    }
    public void setGratuityInfo(@Nullable GratuityInfo GratuityInfo) {
        this.mGratuityInfo = GratuityInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Nullable
    public GratuityInfo getGratuityInfo() {
        return mGratuityInfo;
    }
    public void setNameMsg(@Nullable String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized(this) {
            // Bit 0x4 falls only inside the 0xc mask, so a name change rewrites just the name
            // view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed together under the lock, so a setter running during
            // this pass sets its bit again and gets a later pass.
            mDirtyFlags = 0;
        }
        boolean isPaymentReceipt = mIsPaymentReceipt;
        GratuityInfo gratuityInfo = mGratuityInfo;
        String nameMsg = mNameMsg;
        java.lang.String gratuityInfoAvatar = null;
        java.lang.String gratuityInfoGratuityAvatar = null;
        long gratuityInfoGratuityDate = 0;
        java.lang.String gratuityInfoAvatar1 = null;
        java.lang.String javaLangStringMinusStringPlus = null;
        java.lang.String gratuityInfoCurrency = null;
        java.lang.String gratuityInfoGratuity = null;
        java.lang.String gratuityInfoGratuityGetAmountCurrency = null;
        java.lang.String gratuityInfoGratuityDateLongToString = null;

        // 0xb is a receipt-flag change, a gratuityInfo change or a full invalidation. A
        // receipt-flag change is included because the amount's sign depends on it: true gives "-"
        // and false gives "+".
        if ((dirtyFlags & 0xbL) != 0) {
            if(isPaymentReceipt) {
                    // These branch bits live only in the local copy: 0x80 here asks for the payer
                    // avatar, and 0x10 with 0x40 in the other branch asks for gratuityAvatar, so
                    // just the URL in use is read.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }

            // read isPaymentReceipt ? "-" : "+"
            javaLangStringMinusStringPlus = ((isPaymentReceipt) ? ("-") : ("+"));

                if(gratuityInfo != null) {
                    // read gratuityInfo.currency
                    gratuityInfoCurrency = gratuityInfo.getCurrency();
                    // read gratuityInfo.gratuity
                    gratuityInfoGratuity = gratuityInfo.getGratuity();
                }
                // read (isPaymentReceipt ? "-" : "+") + DateUtils.getAmount(gratuityInfo.gratuity)
                gratuityInfoGratuityGetAmountCurrency = javaLangStringMinusStringPlus + DateUtils.getAmount(gratuityInfoGratuity);
                // append " " + gratuityInfo.currency
                gratuityInfoGratuityGetAmountCurrency = gratuityInfoGratuityGetAmountCurrency + " "+gratuityInfoCurrency;

            // 0xa is a gratuityInfo change or a full invalidation; the date is not recomputed when
            // only the receipt flag changes. A null gratuityInfo leaves the date at 0 for
            // formatDate.
            if ((dirtyFlags & 0xaL) != 0) {
                if(gratuityInfo != null) {
                    // read gratuityInfo.gratuityDate
                    gratuityInfoGratuityDate = gratuityInfo.getGratuityDate();
                }
                // read DateUtils.formatDate(gratuityInfo.gratuityDate)
                gratuityInfoGratuityDateLongToString = DateUtils.formatDate(gratuityInfoGratuityDate);
            }
        }

            if ((dirtyFlags & 0x80L) != 0) {
                if(gratuityInfo != null) {
                    // read gratuityInfo.avatar
                    gratuityInfoAvatar = gratuityInfo.getAvatar();
                }
            }

            if ((dirtyFlags & 0x40L) != 0) {
                if(gratuityInfo != null) {
                    // read gratuityInfo.gratuityAvatar
                    gratuityInfoGratuityAvatar = gratuityInfo.getGratuityAvatar();
                }
            }

            // Picks the avatar read under the matching branch bit. A receipt shows the avatar
            // field, otherwise gratuityAvatar, and either is null when gratuityInfo is null.
            if ((dirtyFlags & 0xbL) != 0) {
                // read isPaymentReceipt ? gratuityInfo.avatar : gratuityInfo.gratuityAvatar
                gratuityInfoAvatar1 = ((isPaymentReceipt) ? (gratuityInfoAvatar) : (gratuityInfoGratuityAvatar));
            }

        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, nameMsg);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The labels are each an I18nPreference lookup with ":" appended. Since only
            // invalidateAll sets 0x8, a later setter call leaves them as first written.
            this.mboundView3.setText(com.caldazo.pay.android.preference.I18nPreference.getText("2675")+":");
            this.mboundView5.setText(com.caldazo.pay.android.preference.I18nPreference.getText("2676")+":");
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The chosen URL goes to the loader together with the ic_launcher_circle drawable from
            // resources and true, so a null URL still reaches the call with that drawable.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.ivIcon, gratuityInfoAvatar1, getDrawableFromResource(this.ivIcon, R.drawable.ic_launcher_circle), true);
            this.mboundView4.setText(gratuityInfoGratuityGetAmountCurrency);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, gratuityInfoGratuityDateLongToString);
        }
    }

    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelectMerchantCommentGratuityByidBinding) DataBindingUtil.inflate(inflater, R.layout.item_select_merchant_comment_gratuity_byid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_select_merchant_comment_gratuity_byid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelectMerchantCommentGratuityByidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_select_merchant_comment_gratuity_byid carries this tag;
        // anything else makes bind throw before any view is cast.
        if (!"layout/item_select_merchant_comment_gratuity_byid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectMerchantCommentGratuityByidBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
