/*
 * Connects the activity_product_desc layout to a single ProductEntity. Three text views show its
 * name, a price line and its description, while a title-bar view and a linear layout are only
 * handed to callers. Setting the entity through setProductEntity or setVariable sets bit 0x1 in
 * mDirtyFlags and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then rewrites all three texts when either bit is set. Instances
 * come from the static inflate and bind methods, which first check the root view's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A product's page: its name, price and description, and its pictures added to layoutImage.
 */
public class ActivityProductDescBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the title-bar view goes to slot 4 and the
     * image container to slot 5. Slots 0 to 3, the root and the three text views, are not looked
     * up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.title_bar_left_view, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layout_image, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView titleBarLeftView;
    @NonNull
    public final android.widget.LinearLayout layoutImage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.caldazo.pay.android.controller.region.model.ProductEntity mProductEntity;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProductDescBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 3 for the root and the three text views, and 4 and 5 for the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBarLeftView = (android.widget.TextView) bindings[4];
        this.layoutImage = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so with no entity set yet all three texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them in, because 0x2 alone makes
                // executeBindings refresh everything.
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
        // 188 is the entity's variable id. A value of another type throws ClassCastException at
        // the cast, and any other id returns false with nothing changed.
        if (188 == variableId) {
            setProductEntity((com.caldazo.pay.android.controller.region.model.ProductEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductEntity(@Nullable com.caldazo.pay.android.controller.region.model.ProductEntity ProductEntity) {
        this.mProductEntity = ProductEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about id 188 before the rebind is queued.
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.controller.region.model.ProductEntity getProductEntity() {
        return mProductEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs after this
        // point sets its bit again and queues another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldazo.pay.android.controller.region.model.ProductEntity productEntity = mProductEntity;
        // Mask 0x3 accepts either the entity bit or the full-refresh bit. A null entity sets the
        // text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productEntity == null ? null : productEntity.productName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: symbol "$" and productPrice 25 give "$ 25", while a null symbol gives just
            // "25" with no leading space.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productEntity == null ? null : (productEntity.symbol == null ? "" : productEntity.symbol + " ") + productEntity.productPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productEntity == null ? null : productEntity.productDesc);
        }
    }
    public static ActivityProductDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDescBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout and can attach it to root.
        return android.databinding.DataBindingUtil.<ActivityProductDescBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_product_desc, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductDescBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDescBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // below still applies.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_product_desc, null, false), bindingComponent);
    }
    public static ActivityProductDescBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductDescBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here before the constructor casts its children.
        if (!"layout/activity_product_desc_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDescBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): productEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
