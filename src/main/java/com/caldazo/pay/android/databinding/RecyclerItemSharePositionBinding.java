/*
 * Binds one shared-position list row: a LinearLayout holding two TextViews that show the name and
 * the address of a SharePosition. setPosition stores the object, marks it dirty and requests a
 * rebind. executeBindings then reads both strings from the object and writes them to the two views
 * in one step, and a null position blanks both texts. The static inflate and bind methods create
 * the object from recycler_item_share_position after checking the root view's tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.location.SharePosition;

public class RecyclerItemSharePositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout positionLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView addressView;
    @Nullable
    private SharePosition mPosition;
    /**
     * Bit 0x1 means the position changed and 0x2 is the full refresh set by invalidateAll. The
     * initial -1 is overwritten by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemSharePositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps three bound views: index 0 is the root layout, 1 the name text and 2 the address
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.positionLayout = (android.widget.LinearLayout) bindings[0];
        this.positionLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is left unhandled and reported as false.
        if (181 == variableId) {
            setPosition((SharePosition) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable SharePosition Position) {
        // Only the reference is stored. Later changes to the object's name or address are not
        // picked up by this binding, so the row updates only after setPosition or invalidateAll is
        // called again.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Nullable
    public SharePosition getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor is given 0 observed fields, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setter that runs mid-bind queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionAddress = null;
        com.caldazo.pay.android.entity.location.SharePosition position = mPosition;
        java.lang.String positionName = null;

        // Both views share mask 0x3, so any change of position or a full refresh reads both
        // strings. For example, the flags 0x1 left by setPosition give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null position the two strings stay null, and both TextViews are then set
                // to null text, which clears the row.
                if (position != null) {
                    // read position.address
                    positionAddress = position.getAddress();
                    // read position.name
                    positionName = position.getName();
                }
        }
        // Name and address are always written together, because there is no separate dirty bit for
        // each field.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, positionName);
            TextViewBindingAdapter.setText(this.addressView, positionAddress);
        }
    }

    @NonNull
    public static RecyclerItemSharePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemSharePositionBinding)DataBindingUtil.<RecyclerItemSharePositionBinding>inflate(inflater, R.layout.recycler_item_share_position, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attach set to false gives a detached root view, which bind
        // then checks.
        return bind(inflater.inflate(R.layout.recycler_item_share_position, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemSharePositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemSharePositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not match this layout by throwing RuntimeException.
        if (!"layout/recycler_item_share_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemSharePositionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): null
    flag mapping end*/
}
