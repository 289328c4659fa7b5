/*
 * Binds the dialog_live_red_packet_detail layout, showing a nickname in a TextView above a
 * RecyclerView that callers fill through the public field. Two nullable strings, avatar and
 * nickName, each own one dirty bit, and invalidateAll owns a third. Setters store the value, set
 * their bit, notify property observers and request a rebind. executeBindings snapshots and clears
 * the bits, then writes nickName into the text view when its bit or the full-refresh bit is set.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;

/**
 * Binding for dialog_live_red_packet_detail: who got a red packet, under the sender's name.
 */
public class DialogLiveRedPacketDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the RecyclerView is looked up by id; the text view at slot 2 is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mAvatar;
    @Nullable
    private String mNickName;
    /**
     * -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveRedPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the root at 0, the RecyclerView at 1 and the text view at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // The text view's binding tag is cleared once it has been mapped, because it was needed
        // only for the lookup.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is above the avatar bit 0x1 and the nickName bit 0x2, so it flags a full
            // refresh.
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
        // The two accepted ids go to their setters; any other id returns false, and a non-String
        // value throws ClassCastException.
        if (12 == variableId) {
            setAvatar((String) variable);
        } else if (165 == variableId) {
            setNickName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setAvatar(@Nullable String avatar) {
        this.mAvatar = avatar;
        synchronized (this) {
            // This is the avatar bit; it falls outside the 0x6 mask that executeBindings checks
            // before writing text.
            this.mDirtyFlags |= 0x1L;
        }
        // Property observers hear the change first, and the view only updates on the next pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getAvatar() {
        return this.mAvatar;
    }

    public void setNickName(@Nullable String nickName) {
        this.mNickName = nickName;
        synchronized (this) {
            // This is the nickName bit, which the 0x6 mask in executeBindings includes.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public String getNickName() {
        return this.mNickName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting the flags in one lock means a setter called mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String avatar = this.mAvatar;
        String nickName = this.mNickName;
        // The mask 0x6 covers the nickName bit and the full-refresh bit. After only setAvatar the
        // flags are 0x1, 0x1 & 0x6 is 0, and the text is left alone. After setNickName they are
        // 0x2, which passes, so the text updates.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null nickName is handed to setText unchanged.
            this.mboundView2.setText(nickName);
        }
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching when asked, and returns the binding.
        return DataBindingUtil.<DialogLiveRedPacketDetailBinding>inflate(inflater, R.layout.dialog_live_red_packet_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.dialog_live_red_packet_detail, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveRedPacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, throws here.
        if (!"layout/dialog_live_red_packet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLiveRedPacketDetailBinding(bindingComponent, view);
    }
}
