/*
 * Fills the item_transfer_payment_byid layout from two variables. A MessageInfo supplies the
 * avatar, order number, amount with currency code, note and time, and a String nameMsg fills the
 * heading text. Four label views show I18nPreference texts followed by a colon. Each setter sets
 * its own dirty bit and requests a rebind. executeBindings then masks the cleared snapshot three
 * ways, so that each group of views is rewritten only when its variable changed or a full refresh
 * is pending. The static inflate and bind overloads all reach the constructor, which collects
 * eleven views and starts with a full refresh.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * Binding for item_transfer_payment_byid, the account detail of a transfer: who paid whom
 * (nameMsg), the order number, the amount, the note and the time.
 * Dirty bits: 1 msgInfo, 2 nameMsg, 4 a full refresh.
 */
public class ItemTransferPaymentByidBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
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
    @NonNull
    private final TextView mboundView10;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MessageInfo mMsgInfo;
    @Nullable
    private String mNameMsg;

    public ItemTransferPaymentByidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 10 hold the root, the image view and nine text views, all found by their
        // binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag has done its job for mapBindings, so each one is cleared as its view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x4L;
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
        // 160 selects msgInfo and 162 selects nameMsg. Any other id returns false.
        if (160 == variableId) {
            setMsgInfo((MessageInfo) variable);
        } else if (162 == variableId) {
            setNameMsg((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setMsgInfo(@Nullable MessageInfo msgInfo) {
        this.mMsgInfo = msgInfo;
        synchronized (this) {
            // Setting only bit 0x1 means the next bind skips the name view.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        // Notifies observers of variable 160, then schedules executeBindings to update the views.
        super.requestRebind();
    }

    @Nullable
    public MessageInfo getMsgInfo() {
        return this.mMsgInfo;
    }

    public void setNameMsg(@Nullable String nameMsg) {
        this.mNameMsg = nameMsg;
        synchronized (this) {
            // Setting only bit 0x2 means the next bind touches the name view alone.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return this.mNameMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter that runs during the
            // bind leaves a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageInfo msgInfo = this.mMsgInfo;
        String nameMsg = this.mNameMsg;
        String avatar = null;
        String orderNo = null;
        String amount = null;
        String reason = null;
        // Stays 0 when msgInfo is null, and that 0 is what gets passed to DateUtils.formatDate.
        long updateDate = 0L;
        // 0x5 combines the msgInfo bit 0x1 with the refresh bit 0x4. Example: after setMsgInfo
        // alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null msgInfo the block still runs and writes the null and 0 defaults, which
            // resets the views instead of leaving old values.
            if (msgInfo != null) {
                avatar = msgInfo.getToAvatar();
                orderNo = msgInfo.getOrderNo();
                // The amount is the string from DateUtils.getAmount, then a space, then the
                // currency code from msgInfo.
                amount = DateUtils.getAmount(msgInfo.getTransferAmt()) + " " + msgInfo.getCurrencyCode();
                reason = msgInfo.getReason();
                updateDate = msgInfo.getUpdateDate();
            }
            // Passes the avatar URL, the ic_launcher_circle drawable and true to
            // ImageViewBindAdapter to load the avatar into the image view.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            TextViewBindingAdapter.setText(this.mboundView4, orderNo);
            TextViewBindingAdapter.setText(this.mboundView6, amount);
            TextViewBindingAdapter.setText(this.mboundView8, reason);
            // The time text is always whatever DateUtils.formatDate returns, including its result
            // for 0 when there is no message.
            TextViewBindingAdapter.setText(this.mboundView10, DateUtils.formatDate(updateDate));
        }
        // 0x6 combines the nameMsg bit 0x2 with the refresh bit. Example: after setNameMsg alone
        // the flags are 0x2; 0x2 & 0x5 is 0, so the block above is skipped, while 0x2 & 0x6 is
        // non-zero, so only this view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, nameMsg);
        }
        // The labels read no variable, so they are written on a full refresh only.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each label is the text looked up under its key with a colon appended. The labels are
            // read once per full refresh, not on every variable change.
            this.mboundView3.setText(I18nPreference.getText("1133") + ":");
            this.mboundView5.setText(I18nPreference.getText("1798") + ":");
            this.mboundView7.setText(I18nPreference.getText("1032") + ":");
            this.mboundView9.setText(I18nPreference.getText("2631") + ":");
        }
    }

    @NonNull
    public static ItemTransferPaymentByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTransferPaymentByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil; attachToRoot decides whether the view joins
        // the parent.
        return DataBindingUtil.<ItemTransferPaymentByidBinding>inflate(inflater, R.layout.item_transfer_payment_byid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTransferPaymentByidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTransferPaymentByidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and then calls bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_transfer_payment_byid, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTransferPaymentByidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTransferPaymentByidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that lacks this layout's root tag, so only views from this layout
        // get bound.
        if (!"layout/item_transfer_payment_byid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransferPaymentByidBinding(bindingComponent, view);
    }
}
