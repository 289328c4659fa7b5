/*
 * Binds the prdinfo_selectcoupon_layout view tree to typed fields and holds a TripCouponInfo
 * variable. The static inflate and bind methods each end in a constructor call, either directly or
 * through DataBindingUtil. bind first checks the root's layout tag. The constructor looks up the
 * root and three id-tagged child views in one mapBindings pass, then marks the binding dirty.
 * Pending work is a flag word shared by invalidateAll, hasPendingBindings and executeBindings
 * under the binding's own lock, and executeBindings reads and clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.TripCouponInfo;

public class PrdinfoSelectcouponLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these ids take slots 1 to 3 and the array size passed below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coupon_price, 1);
        sViewsWithIds.put(R.id.tv_coupon_time, 2);
        sViewsWithIds.put(R.id.rb_select, 3);
    }

    @Nullable
    private TripCouponInfo mCouponInfo;
    @NonNull
    public final LinearLayout llCouponSelect;
    @NonNull
    public final ImageView rbSelect;

    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvCouponTime;
    /**
     * Starts at -1 (every bit set), so the binding already counts as pending before the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public PrdinfoSelectcouponLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tree walk fills every slot, so later access to these views needs no findViewById
        // calls.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llCouponSelect = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked. setRootTag then attaches this binding to
        // the root view.
        this.llCouponSelect.setTag(null);
        this.rbSelect = (android.widget.ImageView) bindings[3];
        this.tvCouponPrice = (android.widget.TextView) bindings[1];
        this.tvCouponTime = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once before the
        // first draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier flag bits are replaced by the single
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero bit counts as pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (40 == variableId) {
            setCouponInfo((TripCouponInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCouponInfo(@Nullable TripCouponInfo couponInfo) {
        this.mCouponInfo = couponInfo;
    }

    @Nullable
    public TripCouponInfo getCouponInfo() {
        return mCouponInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change notification returns false and
        // triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means bits set by another thread during the pass
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding cast to this type.
        return (PrdinfoSelectcouponLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.prdinfo_selectcoupon_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached, and binds it directly.
        return bind(inflater.inflate(R.layout.prdinfo_selectcoupon_layout, null, false), bindingComponent);
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectcouponLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. Any other tag, including null, throws
        // a RuntimeException naming the tag found.
        if (!"layout/prdinfo_selectcoupon_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrdinfoSelectcouponLayoutBinding(bindingComponent, view);
    }
}
