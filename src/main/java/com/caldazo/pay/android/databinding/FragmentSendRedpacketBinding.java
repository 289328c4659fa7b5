/*
 * Connects the send-red-packet layout. It fills an avatar ImageView and a name TextView from a
 * RedPacketInfo, and exposes two RecyclerViews found by id. setRedPacketInfo sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock, then
 * redraws both views if either bit was set. The name shown is the nickname followed by a localized
 * text read from I18nPreference.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;

public class FragmentSendRedpacketBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two lists are found by id into slots 3 and 4. They have no binding expressions, so
        // their tags are never cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_balance, 3);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 4);
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private RedPacketInfo mRedPacketInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewBalance;
    @NonNull
    public final ImageView redHeadIv;
    @NonNull
    public final TextView redNameTv;

    public FragmentSendRedpacketBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in slot 0, the avatar in 1, the name in 2, and the lists in 3 and
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerViewBalance = (RecyclerView) bindings[3];
        this.redHeadIv = (ImageView) bindings[1];
        this.redHeadIv.setTag(null);
        this.redNameTv = (TextView) bindings[2];
        this.redNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets bit 0x2, which the 0x3 masks in executeBindings also match.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 193 is the id this binding uses for redPacketInfo, and the same id goes to
        // notifyPropertyChanged. Other ids return false.
        if (193 == variableId) {
            setRedPacketInfo((RedPacketInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRedPacketInfo(@Nullable RedPacketInfo RedPacketInfo) {
        this.mRedPacketInfo = RedPacketInfo;
        synchronized (this) {
            // OR keeps any pending full-refresh bit while it marks the info as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Nullable
    public RedPacketInfo getRedPacketInfo() {
        return mRedPacketInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one consistent object.
        com.caldazo.pay.android.entity.redpacket.RedPacketInfo redPacketInfo = mRedPacketInfo;
        java.lang.String redPacketInfoAvatar = null;
        java.lang.String redPacketInfoNickname = null;

        // Mask 0x3 matches either a new RedPacketInfo or a full refresh. Both views are always
        // rebuilt together.
        if ((dirtyFlags & 0x3L) != 0) {

                // When redPacketInfo is null, the avatar and nickname stay null before the
                // localized suffix is added.
                if (redPacketInfo != null) {
                    // read redPacketInfo.avatar
                    redPacketInfoAvatar = redPacketInfo.getAvatar();
                    // read redPacketInfo.nickname
                    redPacketInfoNickname = redPacketInfo.getNickname();
                }


                // read I18nPreference.getText("2250")
                redPacketInfoNickname = redPacketInfoNickname + I18nPreference.getText("2250");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ic_launcher_circle is passed as the error drawable for the round avatar load.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadUrlImageWithErrorResCircle(this.redHeadIv, redPacketInfoAvatar, getDrawableFromResource(redHeadIv, R.drawable.ic_launcher_circle), true);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.redNameTv, redPacketInfoNickname);
        }
    }

    @NonNull
    public static FragmentSendRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSendRedpacketBinding) android.databinding.DataBindingUtil.<FragmentSendRedpacketBinding>inflate(inflater, R.layout.fragment_send_redpacket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendRedpacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_send_redpacket, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendRedpacketBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendRedpacketBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's tagged root view is accepted. Any other view throws before the
        // constructor runs.
        if (!"layout/fragment_send_redpacket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSendRedpacketBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): redPacketInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
