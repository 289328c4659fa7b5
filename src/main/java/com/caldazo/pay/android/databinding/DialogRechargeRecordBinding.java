/*
 * Binds the dialog_recharge_record layout, which holds an included title bar, an included
 * empty-collection view, a RefreshLayout and a RecyclerView. A caller sets isShow, either directly
 * or through setVariable. That stores the value, sets dirty bit 0x1 and requests a rebind, and
 * executeBindings then forwards the value to the empty-collection binding. Bit 0x4, set by
 * invalidateAll, drives the one-time setup: title bar colours, icon and title code, plus the empty
 * view's message. Both included bindings are invalidated, checked for pending work and executed
 * together with this binding.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class DialogRechargeRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final TitleBarBinding mboundView0;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView11;
    private long mDirtyFlags = -1L;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    static {
        // The view in slot 1 includes the empty-collection layout at index 3, and the root in slot
        // 0 includes the title bar at index 2.
        sIncludes.setIncludes(1, new String[]{"layout_empty_collection_view"}, new int[]{3}, new int[]{R.layout.layout_empty_collection_view});
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These two views are found through their ids rather than binding tags, and they land at
        // indices 4 and 5.
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }

    public DialogRechargeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a six-element array laid out as the static tables describe; each cast below relies
        // on those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        // Registers each included binding as a child, so both are treated as part of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutEmptyCollectionViewBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (RefreshLayout) bindings[4];
        setRootTag(root);
        // Starts with bit 0x4 set so the first pass runs the full setup.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, but the mask 5 used in executeBindings
                // also covers 0x4, so isShow is still forwarded. For example, flags 4 give 4 & 5 =
                // 4, which is non-zero.
                this.mDirtyFlags = 4L;
        }
        // Both included bindings are invalidated as well, so they refresh in the same cycle.
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are set or if either included binding has work
     * of its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 114 goes to setIsShow and 166 goes to setNotMsg; any other id returns false. For
     * id 114 the Boolean cast and unboxing throw if the value is null or not a Boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (114 == variableId) {
            setIsShow(((Boolean) variable).booleanValue());
        } else if (166 != variableId) {
            variableSet = false;
        } else {
            setNotMsg((String) variable);
        }
        return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1 under the lock, so the next executeBindings reads
     * the new value; then notifies observers of property 114 and schedules a rebind.
     */
    public void setIsShow(boolean isShow) {
        this.mIsShow = isShow;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String notMsg) {
        this.mNotMsg = notMsg;
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    public static DialogRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogRechargeRecordBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_recharge_record, root, attachToRoot, bindingComponent);
    }

    public static DialogRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_recharge_record, null, false), bindingComponent);
    }

    public static DialogRechargeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRechargeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/dialog_recharge_record_0".equals(view.getTag())) {
            return new DialogRechargeRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setIsShow call
            // made during the pass sets a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShow = this.mIsShow;
        // Mask 5 covers bits 0x1 and 0x4. Flags 1, set by setIsShow, and flags 4, set by
        // invalidateAll, both give true, and flags 0 gives false, so the empty view keeps its last
        // value.
        boolean isShowEmptyView = (dirtyFlags & 5) != 0;
        // Only on a full refresh: fixed title bar styling, plus the empty view's message fetched
        // through I18nPreference.getText at that moment.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_live)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.live_icon_back));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.white));
            this.mboundView0.setTitleI18nCode("2733");
            this.mboundView11.setNotMsg(I18nPreference.getText("2186"));
        }
        if (isShowEmptyView) {
            this.mboundView11.setIsShow(isShow);
        }
        // Children run after the setters above so the values just set reach their views in this
        // same pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
    }
}
