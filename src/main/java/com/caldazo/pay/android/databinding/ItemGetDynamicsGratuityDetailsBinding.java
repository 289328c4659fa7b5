/*
 * Binds one gratuity detail row from three inputs: a GratuityMsg, an isPaymentReceipt flag and a
 * name string. Each arrives through its setter or setVariable, which ORs its bit into mDirtyFlags
 * and schedules a rebind. executeBindings reads and clears the flags under the lock and redraws
 * only the views whose inputs changed. The flag picks the amount sign and which of the record's
 * two avatar URLs fills the icon, the record supplies amount, currency, date and status type, and
 * the name becomes the title. Bits 1, 2 and 4 mark the flag, the record and the name, and bit 8 a
 * full redraw.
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
import com.caldazo.pay.android.entity.home.GratuityMsg;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemGetDynamicsGratuityDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final URLImageView ivIcon;
    @NonNull
    private final LinearLayout mboundView0;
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
    @Nullable
    private boolean mIsPaymentReceipt;
    @Nullable
    private GratuityMsg mGratuityMsg;
    @Nullable
    private String mNameMsg;
    /**
     * Starts fully set, and the constructor's invalidateAll then replaces it with 8.
     */
    private long mDirtyFlags = -1L;

    public ItemGetDynamicsGratuityDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivIcon = (URLImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 8, which passes every mask in executeBindings, so the
        // labels and the fallback icon are drawn before any data arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Three ids are accepted and any other id returns false; a null for the Boolean id fails when
     * it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 65:
                this.setGratuityMsg((GratuityMsg)variable);
                break;
            case 107:
                this.setIsPaymentReceipt((Boolean)variable);
                break;
            case 162:
                this.setNameMsg((String)variable);
                break;
            default:
                return false;
        }

        return true;
    }

    public void setIsPaymentReceipt(boolean IsPaymentReceipt) {
        this.mIsPaymentReceipt = IsPaymentReceipt;
        synchronized(this) {
            // Bit 1 redraws the icon and amount, but not the date or status, which sit under mask
            // 10.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    public boolean getIsPaymentReceipt() {
        return this.mIsPaymentReceipt;
    }

    public void setGratuityMsg(@Nullable GratuityMsg GratuityMsg) {
        this.mGratuityMsg = GratuityMsg;
        synchronized(this) {
            // Bit 2 refreshes the icon, amount, date and status (masks 11 and 10), but not the
            // title, which needs mask 12.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public GratuityMsg getGratuityMsg() {
        return this.mGratuityMsg;
    }

    public void setNameMsg(@Nullable String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized(this) {
            // Bit 4 affects only the title, under mask 12.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return this.mNameMsg;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean IsPaymentReceipt = this.mIsPaymentReceipt;
        GratuityMsg GratuityMsg = this.mGratuityMsg;
        String NameMsg = this.mNameMsg;
        String title = null;
        String amountText = null;
        String dateText = null;
        String typeText = null;
        String avatar = null;
        String toAvatar = null;
        String iconUrl = null;
        if ((dirtyFlags & 11L) != 0L) {
            // Mark which avatar branch below has to be evaluated
            if ((dirtyFlags & 11L) != 0L) {
                // True adds bit 128, so only getGratuityAvatar is read below; false adds bit 64,
                // so only getGratuityToAvatar is read.
                if (IsPaymentReceipt) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                }
            }

            // The sign follows the flag: with the flag true, amt "5" and currency "USD", the text
            // is "-" + DateUtils.getAmount("5") + " USD".
            String sign = IsPaymentReceipt ? "-" : "+";
            String amt = null;
            String currency = null;
            if (GratuityMsg != null) {
                amt = GratuityMsg.getAmt();
                currency = GratuityMsg.getCurrency();
            }

            amountText = sign + DateUtils.getAmount(amt) + " " + currency;
            // Date and type depend only on the record, so a change of the flag alone (bit 1) skips
            // them and leaves those views unchanged.
            if ((dirtyFlags & 10L) != 0L) {
                long gratuityDate = 0L;
                // Zero defaults are used when no record is set, so the date formatter and the
                // status adapter still receive values.
                int type = 0;
                if (GratuityMsg != null) {
                    gratuityDate = GratuityMsg.getGratuityDate();
                    type = GratuityMsg.getType();
                }

                dateText = DateUtils.formatDate(gratuityDate);
                // The int type becomes a string, so 2 gives "2", which is passed to the status
                // adapter along with "gratuityStatus".
                typeText = "" + type;
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            title = NameMsg;
        }

        // Both reads also need a record. With none, the icon URL stays null and the adapter is
        // given the launcher circle drawable as its fallback.
        if ((dirtyFlags & 128L) != 0L && GratuityMsg != null) {
            avatar = GratuityMsg.getGratuityAvatar();
        }

        if ((dirtyFlags & 64L) != 0L && GratuityMsg != null) {
            toAvatar = GratuityMsg.getGratuityToAvatar();
        }

        if ((dirtyFlags & 11L) != 0L) {
            // The choice uses the same flag that set bit 128 or 64 above, so the URL picked here
            // is the one that was read.
            iconUrl = IsPaymentReceipt ? avatar : toAvatar;
        }

        if ((dirtyFlags & 11L) != 0L) {
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.ivIcon, iconUrl, this.getDrawableFromResource(this.ivIcon, R.drawable.ic_launcher_circle), true);
            this.mboundView4.setText(amountText);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }

        // These labels depend on no variable, so they are written only on a full invalidation;
        // each is the translated text for its key plus a colon.
        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView3.setText(I18nPreference.getText("2675") + ":");
            this.mboundView5.setText(I18nPreference.getText("2676") + ":");
            this.mboundView7.setText(I18nPreference.getText("2933") + ":");
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, dateText);
            TextViewBindAdapter.setI18nStatusText(this.mboundView8, "gratuityStatus", typeText);
        }

    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGetDynamicsGratuityDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.item_get_dynamics_gratuity_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_get_dynamics_gratuity_details, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGetDynamicsGratuityDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker; any other tag, including null, throws.
        if (!"layout/item_get_dynamics_gratuity_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemGetDynamicsGratuityDetailsBinding(bindingComponent, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never observed, so only the setters trigger rebinds.
        return false;
    }
}
