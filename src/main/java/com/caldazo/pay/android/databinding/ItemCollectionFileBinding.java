/*
 * Binds one row to a ProduceInfo: its image URL loads into itemImg and its creation date,
 * formatted, goes into itemText05. setStore sets bit 0x1 and schedules a rebind. executeBindings
 * reads and clears the bits, then rewrites both views when 0x1 or the full-rebind bit 0x4 is set.
 * A position can also be set, but it is only stored. Instances come from inflate or bind, which
 * check the root tag before mapping the three views.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.imageload.URLImageView;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemCollectionFileBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no id-only views, so mapBindings finds all three views through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final URLImageView itemImg;
    @NonNull
    public final TextView itemText05;
    // variables
    @Nullable
    private ProduceInfo mStore;
    @Nullable
    private int mPosition;
    @NonNull
    private final LinearLayout mboundView0;
    // 0x1: store, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ItemCollectionFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the image at 1 and the date text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemImg = (URLImageView) bindings[1];
        this.itemImg.setTag(null);
        this.itemText05 = (TextView) bindings[2];
        this.itemText05.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x4 is part of the 0x5 mask that executeBindings
            // tests.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the variables are registered under; any other id returns false,
        // so the caller knows this layout does not use that variable.
        if (207 == variableId) {
            setStore((ProduceInfo) variable);
        }
        else if (181 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners, then schedules a rebind;
     * the views change only in executeBindings.
     */
    public void setStore(@Nullable ProduceInfo Store) {
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Nullable
    public ProduceInfo getStore() {
        return mStore;
    }
    /**
     * Only stores the value: no dirty bit is set and executeBindings never reads it, so a new
     * position does not change any view.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a store set during this pass sets
            // its bit again and is not lost.
            mDirtyFlags = 0;
        }
        ProduceInfo store = mStore;
        String storeCreateDateFormatted = null;
        String storeCreateDate = null;
        String storeImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null store, the URL and date stay null: the image loader gets a null URL and
            // the date text is set to null.
            if (store != null) {
                storeImageUrl = store.getImageUrl();
                storeCreateDate = store.getCreateDate();
            }
            if (storeCreateDate != null) {
                // The date string is parsed as a base-10 long and passed to DateUtils.formatDate
                // with the pattern "yyyy-MM-dd HH:mm:ss".
                storeCreateDateFormatted = DateUtils.formatDate(ViewDataBinding.safeUnbox(Long.valueOf(storeCreateDate)), "yyyy-MM-dd HH:mm:ss");
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The app drawable is passed as the error resource for the image load.
            ImageViewBindAdapter.loadUrlImageWithErrorRes(itemImg, storeImageUrl, getDrawableFromResource(itemImg, R.drawable.app));
            TextViewBindingAdapter.setText(itemText05, storeCreateDateFormatted);
        }

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes zero), so there is nothing to react to.
        return false;
    }
    @NonNull
    public static ItemCollectionFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates through DataBindingUtil with the given parent; the parentless
        // overloads inflate with no parent and then go through bind.
        return (ItemCollectionFileBinding)DataBindingUtil.<ItemCollectionFileBinding>inflate(inflater, R.layout.item_collection_file, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectionFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_collection_file, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCollectionFileBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionFileBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_collection_file_0"; a view from another layout,
        // or one whose tag the constructor already cleared, fails here.
        if (!"layout/item_collection_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectionFileBinding(bindingComponent, view);
    }
}
