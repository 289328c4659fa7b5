/*
 * Fills a payment-detail list item from a PayInfo object, a receipt flag and a name string. The
 * setters mark dirty bits and schedule a rebind, and executeBindings applies only the affected
 * parts. The receipt flag chooses which of the two avatar URLs loads into the icon. The PayInfo
 * supplies the order number, date, amount with currency and pay type, and four field labels are
 * set only on a full refresh. The static inflate and bind methods create the binding after
 * checking the root's layout tag.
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
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemPayinfoByidBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final URLImageView ivIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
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
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Assigned only by the setters below, which pair each write with its dirty bit.
     */
    @Nullable
    private PayInfo mPayInfo;
    @Nullable
    private boolean mIsPaymentReceipt;
    @Nullable
    private String mNameMsg;
    /**
     * Bit 0x1 marks the receipt flag, 0x2 the PayInfo, 0x4 the name and 0x8 a full refresh. Unlike
     * ItemPayLiveBinding, the flag has bit 0x1 and the data object bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPayinfoByidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: slot 0 is the root layout, slot 1 the icon and slots 2 to 10 the text
        // views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivIcon = ((URLImageView) bindings[1]);
        this.ivIcon.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view, then marks a full refresh so the first pass
        // writes every view, including the fixed labels.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to pending bits. 0x8 is the only bit that triggers the
            // label block in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatch order differs from the bit order: id 107 maps to bit 0x1, 175 to 0x2 and 162 to
        // 0x4. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (107 == variableId) {
            setIsPaymentReceipt((Boolean) variable);
        } else if (175 == variableId) {
            setPayInfo((PayInfo) variable);
        } else if (162 == variableId) {
            setNameMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsPaymentReceipt(boolean IsPaymentReceipt) {
        this.mIsPaymentReceipt = IsPaymentReceipt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        // Only the icon depends on this flag, so changing it alone reloads the image and leaves
        // the text fields as they were.
        super.requestRebind();
    }

    public boolean getIsPaymentReceipt() {
        return mIsPaymentReceipt;
    }

    public void setPayInfo(@Nullable PayInfo PayInfo) {
        this.mPayInfo = PayInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(175);
        // A new PayInfo dirties both the text fields and the icon, since the icon URL also comes
        // from this object.
        super.requestRebind();
    }

    @Nullable
    public PayInfo getPayInfo() {
        return mPayInfo;
    }

    public void setNameMsg(@Nullable String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        // Affects only the name view.
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return mNameMsg;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared together under the lock, so a setter racing with this
        // pass re-marks its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPaymentReceipt = mIsPaymentReceipt;
        PayInfo payInfo = mPayInfo;
        String nameMsg = mNameMsg;
        int payInfoPayType = 0;
        String payInfoOrderNo = null;
        String payInfoPayDateStr = null;
        String payInfoPayTypeStr = null;
        String payInfoPayMoneyStrAccPayInfoPayCurrencyStr = null;
        String payInfoAvatar = null;
        String payInfoPayAvatar = null;
        String iconUrl = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // 0x20 selects the receiver avatar, 0x10 the payer avatar
            if (isPaymentReceipt) {
                // Example: with the flag true and a full refresh, dirtyFlags becomes 0x28, so the
                // block below reads getAvatar and skips getPayAvatar.
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // With a null PayInfo the defaults stand: the date formats 0L, the order number stays null
        // and the pay type becomes the string "0".
        if ((dirtyFlags & 0xaL) != 0) {
            String payInfoPayCurrency = null;
            String payInfoPayMoney = null;
            long payInfoPayDate = 0L;
            if (payInfo != null) {
                payInfoPayCurrency = payInfo.getPayCurrency();
                payInfoOrderNo = payInfo.getOrderNo();
                payInfoPayDate = payInfo.getPayDate();
                payInfoPayMoney = payInfo.getPayAmt();
                payInfoPayType = payInfo.getPayType();
            }
            payInfoPayDateStr = DateUtils.formatDate(payInfoPayDate);
            payInfoPayTypeStr = "" + payInfoPayType;
            // The amount is formatted through DateUtils.getAmount, then a space and the raw
            // currency string are appended.
            payInfoPayMoneyStrAccPayInfoPayCurrencyStr = DateUtils.getAmount(payInfoPayMoney) + " " + payInfoPayCurrency;
        }
        // 0x30 is set only when the flag or PayInfo block above ran. Exactly one of the two branch
        // bits is then present, so only one avatar getter is called.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x20L) != 0) {
                payInfoAvatar = (payInfo != null ? payInfo.getAvatar() : null);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                payInfoPayAvatar = (payInfo != null ? payInfo.getPayAvatar() : null);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            iconUrl = isPaymentReceipt ? payInfoAvatar : payInfoPayAvatar;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // R.drawable.ic_launcher_circle is used as the error image when the chosen URL cannot
            // be loaded.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(ivIcon, iconUrl, getDrawableFromResource(ivIcon, R.drawable.ic_launcher_circle), true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(mboundView10, payInfoPayDateStr);
            mboundView4.setText(payInfoOrderNo);
            mboundView6.setText(payInfoPayMoneyStrAccPayInfoPayCurrencyStr);
            // The numeric pay type is passed as a string with the key "payTypeStatus";
            // TextViewBindAdapter decides the displayed text.
            TextViewBindAdapter.setI18nStatusText(mboundView8, "payTypeStatus", payInfoPayTypeStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, nameMsg);
        }
        // These labels depend on no variable, so only a full refresh (0x8) sets them. Each one is
        // an I18nPreference lookup followed by a colon.
        if ((dirtyFlags & 0x8L) != 0) {
            mboundView3.setText(I18nPreference.getText("1133") + ":");
            mboundView5.setText(I18nPreference.getText("1798") + ":");
            mboundView7.setText(I18nPreference.getText("1796") + ":");
            mboundView9.setText(I18nPreference.getText("2631") + ":");
        }
    }

    @NonNull
    public static ItemPayinfoByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayinfoByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPayinfoByidBinding>inflate(inflater, R.layout.item_payinfo_byid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPayinfoByidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayinfoByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the layout tag check still runs.
        return bind(inflater.inflate(R.layout.item_payinfo_byid, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPayinfoByidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPayinfoByidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_payinfo_byid_0, with a RuntimeException
        // naming the tag found.
        if (!"layout/item_payinfo_byid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayinfoByidBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
