/*
 * Binds a PlaybackLive to a row that holds an avatar ImageView and a nickname TextView.
 * setPlaybackLive stores the object, sets bit 0x1 under the object lock and schedules a rebind.
 * executeBindings then copies and clears the bits and writes only the nickname text. The avatar is
 * exposed as a public field for callers to fill. The static inflate and bind overloads reach the
 * constructor through recycler_item_play_back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.PlaybackLive;

/**
 * Binding for recycler_item_play_back: one replay: the anchor's avatar and name.
 */
public class RecyclerItemPlayBackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // avatar_iv is placed in slot 1 of the bindings array so that it can be exposed as
        // avatarIv even though no expression writes to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_iv, 1);
    }

    @NonNull
    public final ImageView avatarIv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private PlaybackLive mPlaybackLive;
    /**
     * 0x1 marks a new PlaybackLive and 0x2 a full rebind. The all-ones start value becomes 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemPlayBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root LinearLayout, 1 the avatar and 2 the nickname text. Only the two
        // views this binding writes have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatarIv = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a row with no PlaybackLive yet shows empty nickname text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has left a bit that executeBindings has not
            // yet consumed.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 180 matches the id notified by setPlaybackLive; other ids return false so callers can
        // tell that the variable is not held here.
        if (180 == variableId) {
            setPlaybackLive((PlaybackLive) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setPlaybackLive(@Nullable PlaybackLive playbackLive) {
        this.mPlaybackLive = playbackLive;
        synchronized (this) {
            // OR keeps a pending 0x2, giving 0x3, which is still inside the mask that
            // executeBindings tests.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Nullable
    public PlaybackLive getPlaybackLive() {
        return this.mPlaybackLive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and the reset happen in one locked step, so no bit set by a concurrent
            // setter is cleared without being seen.
            this.mDirtyFlags = 0;
        }
        PlaybackLive playbackLive = this.mPlaybackLive;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null PlaybackLive sets null text, clearing the nickname left from a recycled row.
            this.mboundView2.setText(playbackLive == null ? null : playbackLive.getNickname());
        }
    }

    @NonNull
    public static RecyclerItemPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemPlayBackBinding>inflate(inflater, R.layout.recycler_item_play_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPlayBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_play_back, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemPlayBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPlayBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise a RuntimeException naming the
        // actual tag is thrown.
        if (!"layout/recycler_item_play_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemPlayBackBinding(bindingComponent, view);
    }
}
