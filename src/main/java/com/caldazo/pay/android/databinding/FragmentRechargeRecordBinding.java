/*
 * Binds the fragment_recharge_record view tree: a refresh layout around a recycler view, and a
 * text line whose visibility follows the isShow flag. Calling setIsShow directly, or setVariable
 * with id 114, records the flag under bit 0x1, notifies listeners and asks for a rebind.
 * invalidateAll, which the constructor calls, marks bit 0x2. executeBindings takes and clears both
 * bits under the lock, then sets the text line VISIBLE or GONE whenever either bit was present.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

/**
 * Binding for fragment_recharge_record: gold recharges. The line under the list shows when there are none.
 */
public class FragmentRechargeRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private boolean mIsShow;
    private long mDirtyFlags = -1L;

    public FragmentRechargeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 3 is the text line, which is absent from the id table and located by its binding
        // tag. Slots 1 and 2 are the refresh layout and the list.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.refreshLayout = (RefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // The text line's binding tag is cleared once the line is captured in mboundView3.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit is distinct from the setter's 0x1 so that both can be pending together
            // and still fall inside the 0x3 mask.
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
        // Returns false for any id but 114, which tells the caller this binding has no such
        // variable.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setIsShow(@Nullable boolean isShow) {
        this.mIsShow = isShow;
        synchronized (this) {
            // The OR preserves any bit already pending instead of overwriting it.
            this.mDirtyFlags |= 0x1L;
        }
        // Reports id 114 as changed before scheduling the pass that applies it.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Nullable
    public boolean getIsShow() {
        return this.mIsShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The copy taken under the lock is what the mask test below uses; new setter calls
            // after this point start a new pass.
            this.mDirtyFlags = 0;
        }
        boolean isShow = this.mIsShow;
        // Example: setIsShow(false) on a fresh binding leaves flags 0x3. The mask test passes and
        // the line is set to GONE, and the flags are already 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRechargeRecordBinding>inflate(inflater, R.layout.fragment_recharge_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_recharge_record, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRechargeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRechargeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_recharge_record passes; any other tag, or none,
        // throws.
        if (!"layout/fragment_recharge_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRechargeRecordBinding(bindingComponent, view);
    }
}
