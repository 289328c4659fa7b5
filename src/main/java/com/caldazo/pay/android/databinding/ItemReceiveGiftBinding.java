/*
 * Binds one gift record row: an avatar, a gift text line, a time line and a gift image, all filled
 * from a SendGift and a boolean that picks the sender's or the receiver's side. Each setter stores
 * its value, sets its own dirty bit, notifies the property id and requests a rebind.
 * executeBindings then snapshots the bits, computes only the values whose inputs changed, and
 * pushes them into the views through the app's text and image adapters. Bits 0x1 (gift), 0x2
 * (side) and 0x4 (full invalidate) are the shared state, guarded by this.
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
import com.caldazo.pay.android.api.resp.live.SendGift;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemReceiveGiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 tracks mSendGift, 0x2 tracks mIsSendOrReceive and 0x4 forces everything; bits from
     * 0x8 up are set only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView itemTimeTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private SendGift mSendGift;
    @Nullable
    private boolean mIsSendOrReceive;
    @NonNull
    public final ImageView redHeadIv;

    public ItemReceiveGiftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, all found by binding tag because sViewsWithIds is null: 0 is the root, 1 the
        // avatar, 2 the gift text, 3 the time and 4 the gift image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemTimeTv = (TextView) bindings[3];
        this.itemTimeTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.redHeadIv = (ImageView) bindings[1];
        this.redHeadIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Ids 202 and 113 go to the typed setters; any other id returns false so the caller knows
        // it was not taken. A null value for 113 throws a NullPointerException when the Boolean is
        // unboxed.
        boolean variableSet = true;
        if (202 == variableId) {
            setSendGift((SendGift) variable);
        } else if (113 == variableId) {
            setIsSendOrReceive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSendGift(@Nullable SendGift SendGift) {
        // Setting the same gift again still marks it dirty and rebinds, because the value is never
        // compared with the old one.
        this.mSendGift = SendGift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Nullable
    public SendGift getSendGift() {
        return mSendGift;
    }

    public void setIsSendOrReceive(boolean IsSendOrReceive) {
        this.mIsSendOrReceive = IsSendOrReceive;
        synchronized (this) {
            // A change of side sets only 0x2, so the 0x5 block below is skipped and the time and
            // the gift image keep their last values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public boolean getIsSendOrReceive() {
        return mIsSendOrReceive;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long sendGiftSendTime = 0;
        String sendGiftImage = null;
        String sendGiftGiftCount = null;
        String sendGiftGift = null;
        String sendTimeText = null;
        String giftTextCode = null;
        String sendGiftToCustomerNickname = null;
        String sendGiftToCustomerAvatar = null;
        String sendGiftFromCustomerNickname = null;
        String sendGiftFromCustomerAvatar = null;
        String giftText = null;
        String headAvatar = null;
        SendGift sendGift = mSendGift;
        boolean isSendOrReceive = mIsSendOrReceive;
        // Any of the three input bits means the side-dependent text, code and avatar must be
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                // Marks the side in the local flags: true adds 0x40 and 0x100, which select the
                // sender's nickname and avatar below, and false adds 0x20 and 0x80, which select
                // the receiver's.
                if (isSendOrReceive) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if (sendGift != null) {
                sendGiftGift = sendGift.getGift();
                sendGiftGiftCount = sendGift.getGiftCount();
            }
            // The code sent with the text depends only on the side: true gives "2988" and false
            // gives "2989".
            giftTextCode = isSendOrReceive ? "2988" : "2989";
            // The time and the image depend only on the gift, so they are read only when bit 0x1
            // or 0x4 is set.
            if ((dirtyFlags & 0x5L) != 0) {
                if (sendGift != null) {
                    sendGiftSendTime = sendGift.getSendTime();
                    sendGiftImage = sendGift.getImage();
                }
                // With no gift the time stays 0, and 0 is the value that gets formatted.
                sendTimeText = DateUtils.formatDate(sendGiftSendTime, "yyyy-MM-dd HH:mm:ss");
            }
        }
        // only the sender's or the receiver's fields are read, depending on isSendOrReceive
        if ((dirtyFlags & 0x80L) != 0 && sendGift != null) {
            sendGiftToCustomerAvatar = sendGift.getToCustomerAvatar();
        }
        if ((dirtyFlags & 0x20L) != 0 && sendGift != null) {
            sendGiftToCustomerNickname = sendGift.getToCustomerNickname();
        }
        if ((dirtyFlags & 0x40L) != 0 && sendGift != null) {
            sendGiftFromCustomerNickname = sendGift.getFromCustomerNickname();
        }
        if ((dirtyFlags & 0x100L) != 0 && sendGift != null) {
            sendGiftFromCustomerAvatar = sendGift.getFromCustomerAvatar();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with the side true and a gift whose sender nickname is A, gift G and count
            // 3, giftText is "A {0}G" followed by the separator and 3, and the avatar is the
            // sender's. With no gift, each missing part is concatenated as the text null.
            headAvatar = isSendOrReceive ? sendGiftFromCustomerAvatar : sendGiftToCustomerAvatar;
            giftText = (isSendOrReceive ? sendGiftFromCustomerNickname : sendGiftToCustomerNickname) + " {0}"
                    + sendGiftGift + "\u00d7" + sendGiftGiftCount;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The time and the gift image are written only under 0x5, matching the bits under
            // which they were computed, so a side change alone leaves them untouched.
            TextViewBindingAdapter.setText(this.itemTimeTv, sendTimeText);
            // The app drawable is passed as the error resource for the gift image.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.mboundView4, sendGiftImage,
                    getDrawableFromResource(this.mboundView4, R.drawable.app));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text keeps its {0} placeholder and is passed together with the side's code.
            TextViewBindAdapter.setI18nTextWithCodes(mboundView2, giftText, giftTextCode);
            // The avatar gets the same app drawable as its error resource, with the extra flag set
            // to true.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(redHeadIv, headAvatar,
                    getDrawableFromResource(redHeadIv, R.drawable.app), true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemReceiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReceiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemReceiveGiftBinding) DataBindingUtil.inflate(inflater, R.layout.item_receive_gift, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReceiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReceiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are ignored, then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.item_receive_gift, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReceiveGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReceiveGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this string is accepted; any other tag, null included,
        // throws.
        if (!"layout/item_receive_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReceiveGiftBinding(bindingComponent, view);
    }
}
