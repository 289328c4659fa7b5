/*
 * Shows one LiveApply in item_apply_live, with its reason in the first TextView and its state text
 * in the second. Setting the value stores it, raises dirty bit 1, reports the property change and
 * schedules a rebind. executeBindings then copies both strings into the views. invalidateAll uses
 * bit 2 instead; both bits pass the same 0x3 mask, so either path rewrites both texts.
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
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveApply;

/**
 * Binding for item_apply_live: one live-permission application: reason and state.
 */
public class ItemApplyLiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private LiveApply mLiveApply;
    /**
     * -1 has every bit set, including both bits that executeBindings masks with 0x3, so the first
     * pass always writes the texts.
     */
    private long mDirtyFlags = -1L;

    public ItemApplyLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root, 1 and 2 the two TextViews, all found through their binding
        // tags, which the lines below clear.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The same id is passed to notifyPropertyChanged in setLiveApply, so listeners see the
        // change under the id that was used to set it.
        if (137 == variableId) {
            setLiveApply((LiveApply) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLiveApply(@Nullable LiveApply liveApply) {
        this.mLiveApply = liveApply;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Listeners registered with addOnPropertyChangedCallback hear of the change at once,
        // before the views are rewritten.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Nullable
    public LiveApply getLiveApply() {
        return this.mLiveApply;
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
            // view updates raises a fresh bit and gets another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveApply liveApply = this.mLiveApply;
        // Example: after setLiveApply alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // views update; a null value writes null, which TextView shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(liveApply == null ? null : liveApply.getReason());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setText(liveApply == null ? null : liveApply.getStateStr());
        }
    }

    @NonNull
    public static ItemApplyLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApplyLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemApplyLiveBinding>inflate(inflater, R.layout.item_apply_live, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemApplyLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApplyLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container until it is added to
        // one.
        return bind(inflater.inflate(R.layout.item_apply_live, null, false), bindingComponent);
    }

    @NonNull
    public static ItemApplyLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemApplyLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or for a root whose tag a constructor has already
        // cleared.
        if (!"layout/item_apply_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyLiveBinding(bindingComponent, view);
    }
}
