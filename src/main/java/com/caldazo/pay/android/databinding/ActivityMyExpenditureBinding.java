/*
 * Binds the expenditure screen: a root linear layout holding an included title bar, plus a frame
 * holding an included empty-collection view, a refresh layout and a recycler view. The static
 * inflate and bind methods build an instance, and its constructor maps the views and marks
 * everything dirty. setIsShow records a dirty bit and requests a rebind. executeBindings later
 * reads and clears the bits, applies fixed title bar styling and the empty message on a full pass,
 * forwards isShow, and runs both included bindings.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityMyExpenditureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView11;
    /**
     * Only read in executeBindings, so a new value reaches the empty view after the next rebind.
     */
    @Nullable
    private boolean mIsShow;
    /**
     * Bit 1 marks isShow changed and bit 2 marks a full refresh; every read and write is inside
     * synchronized (this).
     */
    private long mDirtyFlags;

    public ActivityMyExpenditureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root linear layout, 1 the frame, 2 and 3 the included title bar and empty
        // view bindings, 4 the refresh layout and 5 the recycler view, matching the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutEmptyCollectionViewBinding) bindings[3];
        this.setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (RefreshLayout) bindings[4];
        this.setRootTag(root);
        // Leaves the flags at 2, so the first pass applies the title bar values and the empty
        // message as well as isShow.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyExpenditureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_expenditure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyExpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_expenditure, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyExpenditureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyExpenditureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so a view from another layout throws instead of
        // producing a mismatched binding.
        if (!"layout/activity_my_expenditure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyExpenditureBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title bar is included inside view 0 into slot 2, and the empty view inside view 1
        // into slot 3.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sIncludes.setIncludes(1, new String[]{"layout_empty_collection_view"}, new int[]{3}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending bit 1 loses nothing, because the isShow check masks with 3 and
            // also fires on bit 2.
            this.mDirtyFlags = 2;
        }

        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first, then each included binding, so pending
            // work in either child also counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else if (this.mboundView11.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 114 is accepted; the cast to Boolean is unboxed, so a null value for this id
        // throws rather than returning false.
        if (114 == variableId) {
            this.setIsShow((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // The bit is set before the rebind request, so the scheduled pass forwards the new
            // value.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so nothing here triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a setIsShow arriving later sets a fresh bit
            // for its own pass instead of being wiped.
            this.mDirtyFlags = 0;
        }

        boolean IsShow = this.mIsShow;
        // Example: after setIsShow alone the flags are 1, so the styling block is skipped but
        // isShow is forwarded; after invalidateAll they are 2 and both blocks run.
        long isShowDirty = dirtyFlags & 3;
        if ((dirtyFlags & 2) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1894");
            this.mboundView11.setNotMsg(I18nPreference.getText("2186"));
        }

        if (isShowDirty != 0) {
            this.mboundView11.setIsShow(IsShow);
        }

        // Runs after the values above are set, so the included bindings apply them in this same
        // pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
    }
}
