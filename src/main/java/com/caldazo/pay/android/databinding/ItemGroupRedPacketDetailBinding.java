/*
 * Binds one row of item_group_red_packet_detail, with two TextViews found by id for the grabber's
 * nickname and for the money with its currency. It keeps two variables, a position and a
 * RedPacketInfo, each set only through its own setter, which stores it, raises bit 1 and schedules
 * a rebind. executeBindings ignores which bits are set and always rewrites both texts from the
 * stored RedPacketInfo. The position is stored for getPosition and is not read there.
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
import com.caldazo.pay.android.R;

/**
 * Binding for item_group_red_packet_detail: one grab of a group red packet: who grabbed it and how much.
 */
public class ItemGroupRedPacketDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id to its slot in the bindings array: tv_nickname to 1 and tv_money to 2,
        // while slot 0 stays the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 1);
        sViewsWithIds.put(R.id.tv_money, 2);
    }

    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Integer mPosition;
    @Nullable
    private com.caldazo.pay.android.entity.redpacket.RedPacketInfo mRedpackt;
    /**
     * Every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemGroupRedPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped TextViews at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tvNickname = (android.widget.TextView) bindings[1];
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged root has its tag cleared; the id-found TextViews keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
        // Variables are set through their setters.
        return false;
    }

    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Both setters share bit 1, so the flags cannot tell which variable changed, and
            // executeBindings does not check.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public void setRedpackt(@Nullable com.caldazo.pay.android.entity.redpacket.RedPacketInfo redpackt) {
        this.mRedpackt = redpackt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.entity.redpacket.RedPacketInfo getRedpackt() {
        return mRedpackt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the views are written, so a setter called meanwhile
            // schedules another pass.
            this.mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.redpacket.RedPacketInfo info = mRedpackt;
        tvNickname.setText(info == null ? null : info.getGrabNickname());
        // The conditional covers the whole concatenation. With no value the text is null;
        // otherwise it is the raw money, a space and the currency, so money 5 with currency USD
        // gives 5 USD. The amount is not passed through DateUtils.getAmount.
        tvMoney.setText(info == null ? null : info.getMoney() + " " + info.getCurrency());
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemGroupRedPacketDetailBinding>inflate(inflater, R.layout.item_group_red_packet_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container until it is added to
        // one.
        return bind(inflater.inflate(R.layout.item_group_red_packet_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupRedPacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_group_red_packet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupRedPacketDetailBinding(bindingComponent, view);
    }
}
