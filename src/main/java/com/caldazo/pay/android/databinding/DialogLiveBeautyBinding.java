/*
 * Wraps an inflated dialog_live_beauty root view and holds one nullable BeautyType along with a
 * long of pending-change bits. The static inflate and bind factories check the root's layout tag
 * and build the binding. The constructor maps the root view and calls invalidateAll, so a first
 * binding pass is scheduled. setBeautyType, called directly or through setVariable, stores the
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock and reads the stored value.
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
import android.widget.LinearLayout;
import com.caldazo.pay.android.R;

/**
 * Binding for dialog_live_beauty: the beauty levels, the chosen one marked.
 */
public class DialogLiveBeautyBinding extends ViewDataBinding {

    /**
     * With no included layouts and no id lookups, mapBindings finds only the root in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private com.caldazo.pay.android.controller.core.live.push.BeautyType mBeautyType;
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveBeautyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has one slot, and slot 0 is the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag string has done its job in mapBindings, so it is dropped here, and
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the beautyType bit 0x1, so it stands for a full refresh rather than
            // one variable.
            this.mDirtyFlags = 0x2L;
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
        // This is the only id accepted here; any other id returns false so the caller can tell the
        // variable is not part of this layout. A value of another type throws ClassCastException
        // in the cast.
        if (16 == variableId) {
            setBeautyType((com.caldazo.pay.android.controller.core.live.push.BeautyType) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setBeautyType(@Nullable com.caldazo.pay.android.controller.core.live.push.BeautyType beautyType) {
        this.mBeautyType = beautyType;
        synchronized (this) {
            // The bit is ORed in, so a pending full-refresh bit 0x2 is kept.
            this.mDirtyFlags |= 0x1L;
        }
        // Observers of property 16 are told before the rebind is scheduled; the views only change
        // on the next executeBindings pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public com.caldazo.pay.android.controller.core.live.push.BeautyType getBeautyType() {
        return this.mBeautyType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.caldazo.pay.android.controller.core.live.push.BeautyType beautyType = this.mBeautyType;
    }

    @NonNull
    public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and attaches it there when attachToRoot is
        // true.
        return DataBindingUtil.<DialogLiveBeautyBinding>inflate(inflater, R.layout.dialog_live_beauty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, LayoutInflater does not apply the root element's layout_ parameters.
        return bind(inflater.inflate(R.layout.dialog_live_beauty, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveBeautyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveBeautyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag also lands here and throws
        // the RuntimeException rather than a NullPointerException.
        if (!"layout/dialog_live_beauty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLiveBeautyBinding(bindingComponent, view);
    }
}
