/*
 * Binds item_account_child, whose LinearLayout root is the only view it tracks, and carries one
 * order variable. The order can be set by setOrderManageDto or by setVariable with
 * BR.orderManageDto. Either way it is stored, dirty bit 1 is raised and a rebind is scheduled.
 * executeBindings reads no fields of the order and only clears the flags, so the stored value is
 * there for callers that read it back through getOrderManageDto.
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
import com.caldazo.pay.android.BR;
import com.caldazo.pay.android.R;

/**
 * Binding for item_account_child: holds the order; the adapters fill the row's views.
 */
public class ItemAccountChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.caldazo.pay.android.entity.mine.OrderManageDto mOrderManageDto;
    /**
     * All bits are set at construction; afterwards invalidateAll and the setter both use bit 1
     * only.
     */
    private long mDirtyFlags = -1L;

    public ItemAccountChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Both tables are null, so only tagged views are mapped, and the array has a single slot
        // for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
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
        // Known variables are passed on to their setters.
        if (BR.orderManageDto == variableId) {
            // The cast throws ClassCastException if the id matches but the object is of another
            // type; null passes through and is stored.
            setOrderManageDto((com.caldazo.pay.android.entity.mine.OrderManageDto) variable);
            return true;
        }
        // False tells the caller that this binding has no variable with that id.
        return false;
    }

    public void setOrderManageDto(@Nullable com.caldazo.pay.android.entity.mine.OrderManageDto orderManageDto) {
        this.mOrderManageDto = orderManageDto;
        synchronized (this) {
            // OR keeps any bits already pending rather than overwriting them.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.entity.mine.OrderManageDto getOrderManageDto() {
        return mOrderManageDto;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that hasPendingBindings takes means it reports false
            // once this pass has started.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAccountChildBinding>inflate(inflater, R.layout.item_account_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root gets no layout params from a container until
        // it is added to one.
        return bind(inflater.inflate(R.layout.item_account_child, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAccountChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAccountChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_account_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountChildBinding(bindingComponent, view);
    }
}
