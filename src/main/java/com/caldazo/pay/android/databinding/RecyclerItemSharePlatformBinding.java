/*
 * Binds one share-platform list row: a single TextView whose text comes from a name string and
 * whose left drawable comes from an icon. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and pushes
 * only the changed values to the view. The static inflate and bind methods build the object from
 * the recycler_item_share_platform layout, and bind checks the root tag first.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class RecyclerItemSharePlatformBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView platformView;
    @Nullable
    private Drawable mPlatformIcon;
    @Nullable
    private String mPlatformName;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before any binding runs. The bits are 0x1 for the name, 0x2 for the icon and 0x4 for a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemSharePlatformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects one bound view from the inflated tree; index 0 is the root TextView, since
        // there are no includes and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.platformView = (android.widget.TextView) bindings[0];
        // Clears the tag on the view once it has been mapped.
        this.platformView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the 0x4 bit makes the next executeBindings apply both the name and the
            // icon, because both of its masks contain 0x4.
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

    /**
     * Returns false for any id other than the two handled here, so callers can tell the value was
     * not applied; a value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (179 == variableId) {
            setPlatformName((String) variable);
        }
        else if (178 == variableId) {
            setPlatformIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlatformName(@Nullable String PlatformName) {
        this.mPlatformName = PlatformName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property observers before the rebind is scheduled; the 0x1 bit
        // means only the text is reapplied.
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Nullable
    public String getPlatformName() {
        return mPlatformName;
    }

    public void setPlatformIcon(@Nullable Drawable PlatformIcon) {
        this.mPlatformIcon = PlatformIcon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Nullable
    public Drawable getPlatformIcon() {
        return mPlatformIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String platformName = mPlatformName;
        Drawable platformIcon = mPlatformIcon;
        // Mask 0x6 means icon or full refresh. After setPlatformIcon alone the flags are 0x2, so
        // 0x2 & 0x6 is nonzero and the drawable is reapplied, while the text block below is
        // skipped because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.platformView, platformIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.platformView, platformName);
        }
    }

    @NonNull
    public static RecyclerItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSharePlatformBinding)DataBindingUtil.<RecyclerItemSharePlatformBinding>inflate(inflater, R.layout.recycler_item_share_platform, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the layout's root tag is
        // checked.
        return bind(inflater.inflate(R.layout.recycler_item_share_platform, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePlatformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePlatformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from, so a view inflated from any other
        // layout is rejected with a RuntimeException rather than mapped with the wrong shape.
        if (!"layout/recycler_item_share_platform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSharePlatformBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): platformName
        flag 1 (0x2L): platformIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
