/*
 * Binds the month orders screen's inflated views to typed fields and gives its included title bar
 * a fixed look. The constructor walks the view tree once, keeps the list view, refresh layout and
 * root, and registers the title bar as a child binding. One dirty bit drives updates:
 * invalidateAll sets it and schedules a rebind. executeBindings clears it under the lock, pushes
 * background, back icon, text colour and title code into the title bar, then flushes the title bar
 * itself.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class ActivityMonthOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView monthListview;
    @NonNull
    public final LinearLayout monthOrderRoot;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private final TitleBarBinding mboundView0;
    /**
     * Starts at -1 with every bit set, so the object already counts as pending. The constructor's
     * invalidateAll then narrows it to 1, the only bit executeBindings tests. It is read and
     * written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots for mapBindings are 0 for the root LinearLayout, 1 for the title_bar include, 2
        // for the refresh layout and 3 for the list view. The size 4 here and below must cover
        // index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.month_listview, 3);
    }

    public ActivityMonthOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk over the tree fills the array by index. Slot 1 holds the included layout's
        // binding object rather than a view, which is why it is cast to TitleBarBinding.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.monthListview = (ListView) bindings[3];
        this.monthOrderRoot = (LinearLayout) bindings[0];
        this.monthOrderRoot.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means an invalidateAll that lands
            // after this point sets the bit again and gets its own pass. Right after construction
            // the flags are 1, and 1 & 1 is non-zero, so the title bar is styled. A later pass
            // with nothing invalidated reads 0 and skips the block.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1889");
        }
        // Sits outside the if, so changes pending in the title bar are still applied when this
        // binding's own bit is clear.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMonthOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMonthOrdersBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMonthOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMonthOrdersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_month_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMonthOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMonthOrdersBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMonthOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied,
        // then goes through bind for the tag check.
        return ActivityMonthOrdersBinding.bind(inflater.inflate(R.layout.activity_month_orders, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMonthOrdersBinding bind(@NonNull View view) {
        return ActivityMonthOrdersBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMonthOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/activity_my_orders style name for this layout,
        // layout/activity_month_orders_0, is accepted. Any other tag, including none, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_month_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMonthOrdersBinding(bindingComponent, view);
    }
}
