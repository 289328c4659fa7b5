/*
 * Shows an AppStoreEntity in the recycler_item_app_store layout, putting its image into a square
 * image view and its title into a text view. setAppStoreEntity stores the entity, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings clears the flags under the lock
 * and, when either bit is set, reads both entity values and writes both views. Static inflate and
 * bind methods create the binding from the layout, or from a view whose root tag matches it.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.adv.AppStoreEntity;

public class RecyclerItemAppStoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.caldazo.pay.android.widget.SquareImageView avatarIv;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nickNameTv;
    // variables
    @Nullable
    private AppStoreEntity mAppStoreEntity;

    /**
     * Starts with every bit set and is narrowed to 0x2 by the constructor's invalidateAll. It is
     * only touched inside synchronized(this), so a bit set by the setter is not lost when
     * executeBindings clears the field.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemAppStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, all found by binding tags because sViewsWithIds is null: 0 is the root, 1
        // the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatarIv = (com.caldazo.pay.android.widget.SquareImageView) bindings[1];
        this.avatarIv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameTv = (android.widget.TextView) bindings[2];
        this.nickNameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 11 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setAppStoreEntity((AppStoreEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppStoreEntity(@Nullable AppStoreEntity AppStoreEntity) {
        this.mAppStoreEntity = AppStoreEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public AppStoreEntity getAppStoreEntity() {
        return mAppStoreEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appStoreEntityImage = null;
        java.lang.String appStoreEntityTitle = null;
        AppStoreEntity appStoreEntity = mAppStoreEntity;

        // Mask 0x3 covers both the entity bit and the full-refresh bit. With a null entity both
        // strings stay null and are still passed on, so the views are reset rather than left
        // showing a previous item's data.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appStoreEntity != null) {
                    // read appStoreEntity.image
                    appStoreEntityImage = appStoreEntity.getImage();
                    // read appStoreEntity.title
                    appStoreEntityTitle = appStoreEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives the image string, the app drawable resolved through the
            // avatar view as the fallback, and the value 5. The title goes to the text view in the
            // same pass.
            com.caldazo.pay.android.common.databinding.ImageViewBindAdapter.loadImageWithErrorResCorners(this.avatarIv, appStoreEntityImage, getDrawableFromResource(this.avatarIv, R.drawable.app), 5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, appStoreEntityTitle);
        }
    }

    @NonNull
    public static RecyclerItemAppStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemAppStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RecyclerItemAppStoreBinding)android.databinding.DataBindingUtil.<RecyclerItemAppStoreBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_app_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemAppStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_app_store, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemAppStoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemAppStoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/recycler_item_app_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemAppStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): appStoreEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
