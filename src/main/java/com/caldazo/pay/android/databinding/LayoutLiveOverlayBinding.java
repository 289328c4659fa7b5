/*
 * Connects the live overlay layout to four inputs, an audience flag, a LiveEntity, a gold total
 * and a LiveMessage, and writes the text, images and visibility derived from them into the
 * layout's views. Each setter stores its value, ORs its own bit into mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings later takes and clears that mask and
 * refreshes only the views whose input bit, or the 0x10 full-refresh bit, is set. The static
 * inflate and bind methods create instances, and bind rejects a root view whose tag does not name
 * this layout.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;

public class LayoutLiveOverlayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 10 to 19 hold views found
     * by id. Slots 0 to 9 are the views whose tags the constructor clears after capturing them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.special_gift_view, 10);
        sViewsWithIds.put(R.id.live_top_view, 11);
        sViewsWithIds.put(R.id.customer_list, 12);
        sViewsWithIds.put(R.id.gold_view, 13);
        sViewsWithIds.put(R.id.anchor_red_packet_view, 14);
        sViewsWithIds.put(R.id.comb_gift_view, 15);
        sViewsWithIds.put(R.id.gift_send_view, 16);
        sViewsWithIds.put(R.id.live_message_list, 17);
        sViewsWithIds.put(R.id.love_heart_view, 18);
        sViewsWithIds.put(R.id.live_bottom_menu, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout anchorRedPacketView;
    @NonNull
    public final com.caldazo.pay.android.controller.core.live.view.CombGiftsView combGiftView;
    @NonNull
    public final android.support.v7.widget.RecyclerView customerList;
    @NonNull
    public final android.widget.TextView followTv;
    @NonNull
    public final android.view.View giftSendView;
    @NonNull
    public final android.widget.LinearLayout goldView;
    @NonNull
    public final android.support.v7.widget.RecyclerView liveBottomMenu;
    @NonNull
    public final com.caldazo.pay.android.controller.core.live.view.LiveMessageList liveMessageList;
    @NonNull
    public final android.widget.LinearLayout liveTopView;
    @NonNull
    public final android.widget.ImageView liverAvatarIv;
    @NonNull
    public final android.view.View loveHeartView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final com.caldazo.pay.android.controller.core.live.view.SpecialGiftView specialGiftView;
    // variables
    @Nullable
    private boolean mIsAudience;
    @Nullable
    private com.caldazo.pay.android.api.resp.live.LiveEntity mLiveData;
    @Nullable
    private com.caldazo.pay.android.controller.core.live.type.LiveMessage mLiveMessage;
    @Nullable
    private int mTotalGolds;
    /**
     * Bit 0x1 marks the audience flag, 0x2 the live data, 0x4 the gold total, 0x8 the message and
     * 0x10 a full refresh. The all-ones start value never reaches executeBindings, because the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveOverlayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 is the slot count, one slot for each index 0 to 19 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.anchorRedPacketView = (android.widget.LinearLayout) bindings[14];
        this.combGiftView = (com.caldazo.pay.android.controller.core.live.view.CombGiftsView) bindings[15];
        this.customerList = (android.support.v7.widget.RecyclerView) bindings[12];
        this.followTv = (android.widget.TextView) bindings[5];
        // Clears the tag that mapBindings used to find this view, once the view is held in its
        // field.
        this.followTv.setTag(null);
        this.giftSendView = (android.view.View) bindings[16];
        this.goldView = (android.widget.LinearLayout) bindings[13];
        this.liveBottomMenu = (android.support.v7.widget.RecyclerView) bindings[19];
        this.liveMessageList = (com.caldazo.pay.android.controller.core.live.view.LiveMessageList) bindings[17];
        this.liveTopView = (android.widget.LinearLayout) bindings[11];
        this.liverAvatarIv = (android.widget.ImageView) bindings[2];
        this.liverAvatarIv.setTag(null);
        this.loveHeartView = (android.view.View) bindings[18];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.specialGiftView = (com.caldazo.pay.android.controller.core.live.view.SpecialGiftView) bindings[10];
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests writes
        // into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough, because every section mask in
                // executeBindings (0x11, 0x12, 0x14, 0x18) includes it, so every view is
                // refreshed.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the full-refresh bit. Only
            // executeBindings resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An unknown id changes nothing and returns
        // false. A value of the wrong type throws ClassCastException, and a null for the boolean
        // or int variables throws NullPointerException when it is unboxed.
        if (89 == variableId) {
            setIsAudience((boolean) variable);
        }
        else if (138 == variableId) {
            setLiveData((com.caldazo.pay.android.api.resp.live.LiveEntity) variable);
        }
        else if (225 == variableId) {
            setTotalGolds((int) variable);
        }
        else if (140 == variableId) {
            setLiveMessage((com.caldazo.pay.android.controller.core.live.type.LiveMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, then notify
     * observers and request a rebind. This order means any rebind sees both the new value and its
     * bit.
     */
    public void setIsAudience(boolean IsAudience) {
        this.mIsAudience = IsAudience;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public boolean getIsAudience() {
        return this.mIsAudience;
    }
    public void setLiveData(@Nullable com.caldazo.pay.android.api.resp.live.LiveEntity LiveData) {
        this.mLiveData = LiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.api.resp.live.LiveEntity getLiveData() {
        return this.mLiveData;
    }
    public void setTotalGolds(int TotalGolds) {
        this.mTotalGolds = TotalGolds;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    public int getTotalGolds() {
        return this.mTotalGolds;
    }
    public void setLiveMessage(@Nullable com.caldazo.pay.android.controller.core.live.type.LiveMessage LiveMessage) {
        this.mLiveMessage = LiveMessage;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.controller.core.live.type.LiveMessage getLiveMessage() {
        return this.mLiveMessage;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask in one locked step. A setter that runs while views are being
        // updated sets a fresh bit and requests its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAudience = this.mIsAudience;
        com.caldazo.pay.android.api.resp.live.LiveEntity liveData = this.mLiveData;
        int totalGolds = this.mTotalGolds;
        com.caldazo.pay.android.controller.core.live.type.LiveMessage liveMessage = this.mLiveMessage;

        int audienceVisibility = 0;
        int notAudienceVisibility = 0;
        java.lang.String followText = null;
        java.lang.String liveDataAvatar = null;
        java.lang.String liveDataNickname = null;
        java.lang.String liveCountCustomerText = null;
        int followVisibility = 0;
        java.lang.String totalGoldsText = null;
        java.lang.String redPacketAmtText = null;
        java.lang.String liveMessageNickname = null;

        // Runs when the audience flag changed or a full refresh is due. With isAudience true,
        // mboundView1 becomes VISIBLE and mboundView6 GONE; with false it is the reverse.
        if ((dirtyFlags & 0x11L) != 0) {
            if (isAudience) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            // read !isAudience ? VISIBLE : GONE
            notAudienceVisibility = ((!isAudience) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isAudience ? VISIBLE : GONE
            audienceVisibility = ((isAudience) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (!isAudience) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            boolean followed = false;
            int liveCountCustomer = 0;

            // With null liveData the defaults stay in place: count 0, null nickname and avatar,
            // and followed false. followTv is then shown with the not-followed string.
            if (liveData != null) {
                liveCountCustomer = liveData.getLiveCountCustomer();
                liveDataNickname = liveData.getNickname();
                liveDataAvatar = liveData.getAvatar();
                followed = liveData.isFollowed();
            }
            if (followed) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
            }
            // Concatenating with an empty string turns the count into text, so 37 becomes "37".
            // The same text feeds both mboundView4 and mboundView6.
            liveCountCustomerText = "" + liveCountCustomer;
            // read isFollowed ? "2691" : "1230"
            followText = ((followed) ? ("2691") : ("1230"));
            // read isFollowed ? View.GONE : View.VISIBLE
            followVisibility = ((followed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Appends the total to a fixed label prefix, so a totalGolds of 120 ends the label
            // with "120".
            totalGoldsText = "贡献榜：" + totalGolds;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            int redPacketAmt = 0;

            // A null message leaves the nickname null and the amount 0, which gives "+0". An
            // amount of 50 gives "+50".
            if (liveMessage != null) {
                // read liveMessage.nickname
                liveMessageNickname = liveMessage.getNickname();
                // read liveMessage.redPacketAmt
                redPacketAmt = liveMessage.getRedPacketAmt();
            }
            redPacketAmtText = "+" + redPacketAmt;
        }
        // View writes start only after every value is derived. The avatar URL is passed to the
        // circle image loader together with the ic_launcher_circle drawable.
        if ((dirtyFlags & 0x12L) != 0) {
            this.followTv.setVisibility(followVisibility);
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.followTv, followText);
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.liverAvatarIv, liveDataAvatar, getDrawableFromResource(this.liverAvatarIv, R.drawable.ic_launcher_circle), true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, liveDataNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, liveCountCustomerText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, liveCountCustomerText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // mboundView6 gets its text in the 0x12 section and its visibility here, so the count
            // appears there only when isAudience is false.
            this.mboundView1.setVisibility(audienceVisibility);
            this.mboundView6.setVisibility(notAudienceVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, totalGoldsText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, redPacketAmtText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, liveMessageNickname);
        }
    }
    @NonNull
    public static LayoutLiveOverlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. DataBindingUtil inflates the layout and returns its
        // binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveOverlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLiveOverlayBinding>inflate(inflater, com.caldazo.pay.android.R.layout.layout_live_overlay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLiveOverlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveOverlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then hands the root to bind
        // for the tag check.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.layout_live_overlay, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutLiveOverlayBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveOverlayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view with any other tag, or with no tag, fails
        // with RuntimeException before a binding is built.
        if (!"layout/layout_live_overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
                return new LayoutLiveOverlayBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
