/*
 * Binds an item view that shows an image loaded from a URL and drives the visibility of a second
 * ImageView from a boolean. setUserAvater and setIsV, or setVariable with ids 230 and 127, store a
 * value, set their own bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the instance lock and updates only the views whose bits are set.
 * invalidateAll sets a bit that passes both masks, so the first bind refreshes both views.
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
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.widget.SquareImageView;

public class DyItemPraiseImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SquareImageView avater;
    /**
     * Bit 1 marks a changed isV, bit 2 a changed userAvater and bit 4 a full rebind;
     * executeBindings reads and clears all of them at once.
     */
    private long mDirtyFlags;
    @Nullable
    private boolean mIsV;
    @Nullable
    private String mUserAvater;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public DyItemPraiseImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // There are no includes and no id-mapped views, so all three views are found by binding
        // tags: the root at 0, the avatar at 1 and the second image at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avater = (SquareImageView) bindings[1];
        this.avater.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DyItemPraiseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemPraiseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dy_item_praise_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DyItemPraiseImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemPraiseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dy_item_praise_image, null, false), bindingComponent);
    }

    @NonNull
    public static DyItemPraiseImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemPraiseImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dy_item_praise_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DyItemPraiseImageBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            // Bit 4 is the only value set here; it passes both masks in executeBindings, so the
            // image is reloaded and the visibility is reapplied.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        Object lock = this;
        synchronized (lock) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 127:
                // The cast is followed by unboxing, so a null value for id 127 throws
                // NullPointerException; unknown ids return false.
                this.setIsV((Boolean) variable);
                break;
            case 230:
                this.setUserAvater((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setIsV(boolean IsV) {
        this.mIsV = IsV;
        Object lock = this;
        synchronized (lock) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    public boolean getIsV() {
        return this.mIsV;
    }

    public void setUserAvater(@Nullable String UserAvater) {
        this.mUserAvater = UserAvater;
        Object lock = this;
        synchronized (lock) {
            // Bit 2 is OR'd in, so a still-pending isV change survives and both apply in one pass.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Nullable
    public String getUserAvater() {
        return this.mUserAvater;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Object lock = this;
        synchronized (lock) {
            // The snapshot and the reset share one lock, so a setter running during binding keeps
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean IsV = this.mIsV;
        String UserAvater = this.mUserAvater;
        // Mask 5 fires on bit 1 or bit 4, and mask 6 on bit 2 or bit 4. For example, setUserAvater
        // alone gives flags 2, so 2 & 6 reloads the image while 2 & 5 leaves the visibility
        // untouched.
        long _fxiFlags = dirtyFlags & 5L;
        long _bdFlags = dirtyFlags & 6L;
        if (_bdFlags != 0L) {
            // Hands the URL to the adapter with the app drawable as the error resource argument; a
            // null URL is passed through as is.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(this.avater, UserAvater, this.getDrawableFromResource(this.avater, R.drawable.app));
        }

        if (_fxiFlags != 0L) {
            FunctionAdapter.setVisibility(this.mboundView2, IsV);
        }

    }
}
