/*
 * Binds a red-packet dialog layout from four strings: nickname, remark, amount and avatar URL.
 * Each setter stores its value, sets its own bit in a dirty mask, notifies listeners under its
 * variable id and requests a rebind. executeBindings snapshots and clears the mask, then rewrites
 * only the views whose bit, or the full-refresh bit, is set. The detail label receives fixed
 * translated text only on a full refresh. Instances come from inflate or bind, which check the
 * root view's layout tag.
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
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogLiveRedPacketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * cancelIv is located by id at slot 6, so its tag is left as is and no binding writes to it.
     */
    public final ImageView cancelIv;
    public final TextView detailTv;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView avatarIv;
    @NonNull
    private final TextView amountTv;
    @NonNull
    private final TextView remarkTv;
    public final TextView redNameTv;
    @Nullable
    private String mAmount;
    @Nullable
    private String mAvatar;
    @Nullable
    private String mNickName;
    @Nullable
    private String mRemark;
    /**
     * Bits: 1 nickname, 2 remark, 4 amount, 8 avatar, 16 full refresh. It is -1 only until the
     * constructor's invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveRedPacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 are the tagged bound views, and 6 is the cancel icon
        // registered by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelIv = (ImageView) bindings[6];
        this.detailTv = (TextView) bindings[5];
        this.detailTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarIv = (ImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.amountTv = (TextView) bindings[3];
        this.amountTv.setTag(null);
        this.remarkTv = (TextView) bindings[4];
        this.remarkTv.setTag(null);
        this.redNameTv = (TextView) bindings[2];
        this.redNameTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 passes every mask in executeBindings, so the next pass rewrites all views.
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 165, 195, 8 and 12 go to the nickname, remark, amount and avatar setters. Any other
        // id returns false. A non-String value fails the cast with ClassCastException.
        if (165 == variableId) {
            this.setNickName((String) variable);
        } else if (195 == variableId) {
            this.setRemark((String) variable);
        } else if (8 == variableId) {
            this.setAmount((String) variable);
        } else {
            if (12 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setAvatar((String) variable);
        }

        return variableSet;
    }

    public void setNickName(@Nullable String nickName) {
        this.mNickName = nickName;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        // Notification uses the same id that setVariable maps to this setter, and then a rebind is
        // requested.
        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public String getNickName() {
        return this.mNickName;
    }

    public void setRemark(@Nullable String remark) {
        this.mRemark = remark;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Nullable
    public String getRemark() {
        return this.mRemark;
    }

    public void setAmount(@Nullable String amount) {
        this.mAmount = amount;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return this.mAmount;
    }

    public void setAvatar(@Nullable String avatar) {
        this.mAvatar = avatar;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getAvatar() {
        return this.mAvatar;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are never handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing under the lock means setters called during this pass set fresh bits for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nickName = this.mNickName;
        String remark = this.mRemark;
        String amount = this.mAmount;
        String avatar = this.mAvatar;
        // Each mask is the variable's bit plus 16. For example, setAmount alone leaves flags at 4:
        // 20 & 4 = 4 rebinds amountTv, while 17, 18 and 24 each AND with 4 to 0, so the other
        // views are skipped.
        long nickNameBuilder = 17L & dirtyFlags;
        long remarkBuilder = 18L & dirtyFlags;
        long amountBuilder = 20L & dirtyFlags;
        long avatarBuilder = 24L & dirtyFlags;
        // The detail label text is fixed, so it is set only when the full-refresh bit is present.
        if ((dirtyFlags & 16L) != 0L) {
            TextViewBindAdapter.setI18nText(this.detailTv, "2847");
        }

        if (avatarBuilder != 0L) {
            // A null or failing URL falls back to the launcher circle drawable passed as the error
            // image.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.avatarIv, avatar, getDrawableFromResource(this.avatarIv, R.drawable.ic_launcher_circle), true);
        }

        if (amountBuilder != 0L) {
            TextViewBindingAdapter.setText(this.amountTv, amount);
        }

        if (remarkBuilder != 0L) {
            TextViewBindingAdapter.setText(this.remarkTv, remark);
        }

        if (nickNameBuilder != 0L) {
            // A null nickname is written as-is, which clears the text.
            TextViewBindingAdapter.setText(this.redNameTv, nickName);
        }

    }

    @NonNull
    public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The typed cast holds because this layout's binding class is this one.
        return (DialogLiveRedPacketBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_live_red_packet, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.dialog_live_red_packet, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, including a null tag, makes bind throw a
        // RuntimeException.
        if (!"layout/dialog_live_red_packet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogLiveRedPacketBinding(bindingComponent, view);
        }
    }

    static {
        // Only the cancel icon is registered by id; every other view is found through its binding
        // tag.
        sViewsWithIds.put(R.id.cancel_iv, 6);
    }
}
