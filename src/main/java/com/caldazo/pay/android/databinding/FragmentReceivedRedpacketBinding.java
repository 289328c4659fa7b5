/*
 * Binds the fragment_received_redpacket view tree: two recycler views, plus a nickname line filled
 * from a red packet info object. setRedPacketInfo and setIsShowNickName each store their value,
 * set the shared dirty bit 0x1 and request a rebind, and invalidateAll does the same.
 * executeBindings ignores which bits are set: each pass writes the nickname text and its
 * visibility from the current fields. setVariable accepts no id, so these fields change only
 * through the typed setters.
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
 * Binding for fragment_received_redpacket: the received packets and the per-currency totals, with the summary the fragment sets.
 */
public class FragmentReceivedRedpacketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.recycler_view_balance, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
    }

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewBalance;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.caldazo.pay.android.entity.redpacket.RedPacketInfo mRedPacketInfo;
    @Nullable
    private Boolean mIsShowNickName;
    private long mDirtyFlags = -1L;

    public FragmentReceivedRedpacketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is the root LinearLayout, and 1 to 3 come from the id table (the
        // two lists and the nickname view).
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerViewBalance = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared here; the three id-mapped views keep their own
        // attributes.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor, the refresh and both setters share bit 0x1, so a single pending
            // pass covers any mix of changes.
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

    public void setRedPacketInfo(@Nullable com.caldazo.pay.android.entity.redpacket.RedPacketInfo redPacketInfo) {
        this.mRedPacketInfo = redPacketInfo;
        synchronized (this) {
            // Setting the info twice before the next frame gives one pass that uses the last
            // value.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.entity.redpacket.RedPacketInfo getRedPacketInfo() {
        return mRedPacketInfo;
    }

    public void setIsShowNickName(@Nullable Boolean isShowNickName) {
        this.mIsShowNickName = isShowNickName;
        synchronized (this) {
            // Shares bit 0x1 with the info setter, so changing only the visibility still rewrites
            // the nickname text too.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getIsShowNickName() {
        return mIsShowNickName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, because this pass rewrites both nickname
            // properties whatever changed.
            this.mDirtyFlags = 0;
        }
        com.caldazo.pay.android.entity.redpacket.RedPacketInfo info = mRedPacketInfo;
        // A null info writes a null text, so the nickname line stays blank until info is set.
        tvNickname.setText(info == null ? null : info.getNickname());
        // Only an explicit FALSE hides the line. Null, which is the starting value, and TRUE both
        // leave it VISIBLE.
        tvNickname.setVisibility(Boolean.FALSE.equals(mIsShowNickName) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentReceivedRedpacketBinding>inflate(inflater, R.layout.fragment_received_redpacket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands off to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.fragment_received_redpacket, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceivedRedpacketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, fails here with a RuntimeException.
        if (!"layout/fragment_received_redpacket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReceivedRedpacketBinding(bindingComponent, view);
    }
}
