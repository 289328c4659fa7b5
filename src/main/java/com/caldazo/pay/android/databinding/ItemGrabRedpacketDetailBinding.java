/*
 * Fills item_grab_redpacket_detail from one RedPacketInfo: a circular avatar, the nickname, the
 * formatted amount with currency, the remark and the formatted creation date. The value arrives
 * through setRedPacketInfo or setVariable, which store it, raise bit 1, notify listeners and
 * schedule a rebind. When bit 1 or bit 2 is set, executeBindings reads the flags once, recomputes
 * all five values and pushes them through the binding adapters. A null value still runs that pass,
 * with nulls and a zero date.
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
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * Binding for item_grab_redpacket_detail, the account detail of a grabbed red packet: the
 * sender, the amount, the note and the time. Dirty bits: 1 redPacketInfo, 2 a full refresh.
 */
public class ItemGrabRedpacketDetailBinding extends ViewDataBinding {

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
    /**
     * Every bit set, so the first executeBindings passes the 0x3 test even before any value is
     * set.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RedPacketInfo mRedPacketInfo;

    public ItemGrabRedpacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six tagged views: the root at 0, the image at 1 and four TextViews at 2 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x2L;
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
        // Only this id is accepted; any other returns false without touching the stored value.
        if (193 == variableId) {
            setRedPacketInfo((RedPacketInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRedPacketInfo(@Nullable RedPacketInfo redPacketInfo) {
        this.mRedPacketInfo = redPacketInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable matches.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Nullable
    public RedPacketInfo getRedPacketInfo() {
        return this.mRedPacketInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared together, so a setter running meanwhile keeps its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RedPacketInfo redPacketInfo = this.mRedPacketInfo;
        String avatar = null;
        String nickname = null;
        String money = null;
        String remark = null;
        // Stays 0 when the value is null, so the date view gets DateUtils.formatDate(0) rather
        // than keeping its old text.
        long createDate = 0L;
        if ((dirtyFlags & 0x3L) != 0) {
            if (redPacketInfo != null) {
                avatar = redPacketInfo.getAvatar();
                nickname = redPacketInfo.getNickname();
                // The text is whatever DateUtils.getAmount returns for the raw money, then one
                // space, then the currency: an amount string 8.00 with currency USD gives 8.00
                // USD.
                money = DateUtils.getAmount(redPacketInfo.getMoney()) + " " + redPacketInfo.getCurrency();
                remark = redPacketInfo.getRemark();
                createDate = redPacketInfo.getCreateDate();
            }
            // The adapter receives the avatar URL, null when no value is set, together with the
            // ic_launcher_circle drawable loaded from this view's resources.
            ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.mboundView1, avatar, getDrawableFromResource(this.mboundView1, R.drawable.ic_launcher_circle), true);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so unchanged fields cause no relayout.
            TextViewBindingAdapter.setText(this.mboundView2, nickname);
            TextViewBindingAdapter.setText(this.mboundView3, money);
            TextViewBindingAdapter.setText(this.mboundView4, remark);
            TextViewBindingAdapter.setText(this.mboundView5, DateUtils.formatDate(createDate));
        }
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGrabRedpacketDetailBinding>inflate(inflater, R.layout.item_grab_redpacket_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container until it is added to
        // one.
        return bind(inflater.inflate(R.layout.item_grab_redpacket_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGrabRedpacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_grab_redpacket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrabRedpacketDetailBinding(bindingComponent, view);
    }
}
