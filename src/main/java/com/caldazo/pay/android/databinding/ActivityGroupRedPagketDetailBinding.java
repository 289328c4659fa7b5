/*
 * Binds the group red-packet detail screen. Static tables map the root's included title bar to
 * slot 2 and seven id-only views to slots 3 to 9 of a 10-entry array, and the constructor casts
 * each slot into a field. executeBindings sets only the title bar's styling and one localized
 * label on redSeeTv, all of them constants, so invalidateAll is the only thing that raises its one
 * dirty bit. Header and list content must be set on the public fields by caller code, because
 * nothing here observes a model.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityGroupRedPagketDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout headLayout;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView redNumberMoneyTv;
    @NonNull
    public final TextView redSeeTv;
    @NonNull
    public final ImageView sendRedHeadIv;
    @NonNull
    public final TextView sendRedMoneyTv;
    @NonNull
    public final TextView sendRedNameTv;
    @NonNull
    public final TextView sendRedRemarkTv;
    private long mDirtyFlags = -1L;

    static {
        // The root at slot 0 includes title_bar at index 2; 10 is the total slot count.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 3);
        sViewsWithIds.put(R.id.send_red_head_iv, 4);
        sViewsWithIds.put(R.id.send_red_name_tv, 5);
        sViewsWithIds.put(R.id.send_red_remark_tv, 6);
        sViewsWithIds.put(R.id.send_red_money_tv, 7);
        sViewsWithIds.put(R.id.red_number_money_tv, 8);
        // This id comes from the R class of com.global.pay.android, not from this package's R.
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 9);
    }

    public ActivityGroupRedPagketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills all 10 slots in one tree walk; besides the root, slot 1 (redSeeTv) is the only
        // tagged view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (TitleBarBinding) bindings[2];
        // Makes the title bar a child binding, so this class drives its rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the binding tag on the tagged views so it is free for other use; id-only views
        // carry none.
        this.mboundView01.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.redNumberMoneyTv = (TextView) bindings[8];
        this.redSeeTv = (TextView) bindings[1];
        this.redSeeTv.setTag(null);
        this.sendRedHeadIv = (ImageView) bindings[4];
        this.sendRedMoneyTv = (TextView) bindings[7];
        this.sendRedNameTv = (TextView) bindings[5];
        this.sendRedRemarkTv = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Invalidates the include as well, so both rebuild on the next pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding's flag or the include's state is dirty.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the title bar.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registered 0 observable fields.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Takes and resets the flags in one locked step; an invalidate that arrives after this
            // sets bit 1 again for a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            // The title code and styling are constants, so running this block again only reapplies
            // the same values.
            this.mboundView0.setTitleI18nCode("1904");
            // In this layout, redSeeTv is the only view that gets localized text here.
            TextViewBindAdapter.setI18nText(this.redSeeTv, "2322");
        }

        // Flushes the title bar after its setters above have run.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and construct, attaching to root only when asked.
        return (ActivityGroupRedPagketDetailBinding)DataBindingUtil.<ActivityGroupRedPagketDetailBinding>inflate(inflater, R.layout.activity_group_red_pagket_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_group_red_pagket_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupRedPagketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here with a RuntimeException that names the tag found.
        if (!"layout/activity_group_red_pagket_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGroupRedPagketDetailBinding(bindingComponent, view);
        }
    }
}
