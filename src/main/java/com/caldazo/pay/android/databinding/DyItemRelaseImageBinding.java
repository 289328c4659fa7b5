/*
 * Binds an image tile with a delete button, where a boolean marks the tile as the add-image entry.
 * setAddImage, or setVariable with id 6, stores the flag, sets bit 1 and requests a rebind.
 * executeBindings clears the flags under the instance lock. When bit 1 or the full-rebind bit 4 is
 * set, it sets the delete button's visibility from the negated flag. The image view is exposed as
 * a public field and receives no bound value here.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;
import com.caldazo.pay.android.widget.SquareImageView;

public class DyItemRelaseImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibDelete;
    @NonNull
    public final SquareImageView image;
    private long mDirtyFlags;
    @Nullable
    private boolean mAddImage;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private String mItemUrl;

    static {
        // The image view is located by its id and lands in slot 2, which is why the constructor
        // leaves its tag as it is.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }

    public DyItemRelaseImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root layout at 0, the delete button at 1 and the image at 2; only the
        // tagged ones get their tags cleared below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ibDelete = (ImageButton) bindings[1];
        this.ibDelete.setTag(null);
        this.image = (SquareImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DyItemRelaseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemRelaseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dy_item_relase_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DyItemRelaseImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemRelaseImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dy_item_relase_image, null, false), bindingComponent);
    }

    @NonNull
    public static DyItemRelaseImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DyItemRelaseImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else throws a
        // RuntimeException before slots are read.
        if (!"layout/dy_item_relase_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DyItemRelaseImageBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            // Full-rebind bit. Since 4 & 5 is nonzero, the delete button's visibility is applied
            // on the first pass even if setAddImage was never called.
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
            // Id 6 maps to addImage and 131 to itemUrl, and any other id returns false. A null
            // value for id 6 throws NullPointerException when unboxed.
            case 6:
                this.setAddImage((Boolean) variable);
                break;
            case 131:
                this.setItemUrl((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAddImage(boolean AddImage) {
        this.mAddImage = AddImage;
        Object lock = this;
        synchronized (lock) {
            // OR keeps other pending bits, so repeated calls before the next bind collapse into
            // one pass using the last stored value.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean getAddImage() {
        return this.mAddImage;
    }

    public void setItemUrl(@Nullable String ItemUrl) {
        this.mItemUrl = ItemUrl;
    }

    @Nullable
    public String getItemUrl() {
        return this.mItemUrl;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Object lock = this;
        synchronized (lock) {
            // Taking and clearing the flags under one lock keeps a concurrent setAddImage from
            // being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean AddImage = this.mAddImage;
        // Starts false and is recomputed only inside the same mask check that guards its use, so
        // this default never reaches the button.
        boolean showDelete = false;
        // Example: setAddImage(true) leaves flags at 1, and 1 & 5 = 1, so showDelete becomes false
        // and FunctionAdapter.setVisibility receives false for the button.
        long _fxiFlags = dirtyFlags & 5L;
        if (_fxiFlags != 0L) {
            // the delete button is hidden on the "add image" item
            showDelete = !AddImage;
        }

        if (_fxiFlags != 0L) {
            FunctionAdapter.setVisibility(this.ibDelete, showDelete);
        }

    }
}
