/*
 * Drives the live window layout from three inputs: a status code, an image URL and a mute flag.
 * Each setter stores its value, sets its dirty bit under the instance lock and requests a rebind.
 * executeBindings then swaps the mask for zero and updates only the views tied to set bits, with
 * 0x8 standing for a full refresh. Status 1 shows the waiting frame, status 2 shows the playing
 * frame, and any other status hides both.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.caldazo.pay.android.R;

public class LayoutLiveWindowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the player view in slot 5 is found by id. Slots 0 to 4 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.pull_view, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.ImageView muteBtn;
    @NonNull
    public final com.pili.pldroid.player.widget.PLVideoTextureView pullView;
    @NonNull
    public final android.widget.FrameLayout waitPlayView;
    // variables
    @Nullable
    private int mStatus;
    @Nullable
    private java.lang.String mImageUrl;
    @Nullable
    private boolean mHasMute;
    /**
     * 0x1 marks status, 0x2 the image URL, 0x4 the mute flag and 0x8 a full refresh. The
     * constructor's invalidateAll replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutLiveWindowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count, covering indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.muteBtn = (android.widget.ImageView) bindings[2];
        this.muteBtn.setTag(null);
        this.pullView = (com.pili.pldroid.player.widget.PLVideoTextureView) bindings[5];
        this.waitPlayView = (android.widget.FrameLayout) bindings[3];
        this.waitPlayView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests writes into
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every section mask below (0x9, 0xa, 0xc), so this one bit
                // refreshes all views.
                mDirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for any other id. A null
        // status or mute value throws NullPointerException when unboxed.
        if (206 == variableId) {
            setStatus((int) variable);
        }
        else if (78 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setHasMute((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks its bit, then notifies and requests a rebind, in the same order as
     * the other setters.
     */
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    public int getStatus() {
        return this.mStatus;
    }
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getImageUrl() {
        return this.mImageUrl;
    }
    public void setHasMute(boolean HasMute) {
        this.mHasMute = HasMute;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public boolean getHasMute() {
        return this.mHasMute;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask together under the lock, so a concurrent setter's bit
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status = this.mStatus;
        java.lang.String imageUrl = this.mImageUrl;
        boolean hasMute = this.mHasMute;
        int playingVisibility = 0;
        int waitPlayVisibility = 0;
        android.graphics.drawable.Drawable muteBtnDrawable = null;

        // Status 1 makes waitPlayView VISIBLE and mboundView1 GONE, and status 2 does the reverse.
        // A status of 0 or 3 hides both.
        if ((dirtyFlags & 0x9l) != 0) {
            // read Status==1
            boolean statusWaiting = status == 1;
            // read Status==2
            boolean statusPlaying = status == 2;

            if (statusWaiting) {
                    dirtyFlags |= 0x200l;
            }
            else {
                    dirtyFlags |= 0x100l;
            }
            if (statusPlaying) {
                    dirtyFlags |= 0x20l;
            }
            else {
                    dirtyFlags |= 0x10l;
            }
            // read Status==1? View.VISIBLE : View.GONE
            waitPlayVisibility = ((statusWaiting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read Status==2? View.VISIBLE : View.GONE
            playingVisibility = ((statusPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // The drawable is resolved here but only applied to muteBtn in the final section.
            // hasMute true picks sound_sel and false picks sound.
            if (hasMute) {
                    dirtyFlags |= 0x80l;
            }
            else {
                    dirtyFlags |= 0x40l;
            }
            // read mHasMute? sound_sel:sound
            muteBtnDrawable = getDrawableFromResource(this.muteBtn, (hasMute) ? (com.caldazo.pay.android.R.drawable.sound_sel) : (com.caldazo.pay.android.R.drawable.sound));
        }
        if ((dirtyFlags & 0x9l) != 0) {
            this.mboundView1.setVisibility(playingVisibility);
            this.waitPlayView.setVisibility(waitPlayVisibility);
        }
        if ((dirtyFlags & 0xal) != 0) {
            // Runs on an image URL change or a full refresh (0xa). Passes the URL, the app
            // drawable as the fallback image, and 15 to the rounded-corner loader.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadImageWithErrorResCorners(this.mboundView4, imageUrl, getDrawableFromResource(mboundView4, R.drawable.app), 15);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.muteBtn, muteBtnDrawable);
        }
    }
    @NonNull
    public static LayoutLiveWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLiveWindowBinding>inflate(inflater, com.caldazo.pay.android.R.layout.layout_live_window, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLiveWindowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.layout_live_window, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutLiveWindowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLiveWindowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or RuntimeException is thrown before construction.
        if (!"layout/layout_live_window_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
                return new LayoutLiveWindowBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
