/*
 * Binds the red packet receive screen layout to typed view fields. The constructor maps the
 * inflated view tree into an array by slot index and casts each slot to its field. It also nests
 * the included title bar binding, so that binding's rebinds, dirty checks and lifecycle owner
 * follow this one. A single dirty bit in mDirtyFlags drives executeBindings, which sets one
 * localized text and then runs the title bar's bindings. Every static inflate and bind path ends
 * in the constructor, after the root view's tag has been checked.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityReceiveRedPagketBinding extends ViewDataBinding  {

    /**
     * Describes the one include: inside slot 0 (the root), the new_title_bar layout fills binding
     * slot 2. The 14 passed here matches the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views found by id rather than by tag. Slots 3 to 13 come
     * from here, while slots 0, 1 and 2 come from tags and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final LinearLayout layoutReceiveMsg;
    @Nullable
    private final NewTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView redReceiveDateTv;
    @NonNull
    public final ImageView redReceiveHeadIv;
    @NonNull
    public final TextView redReceiveMoneyTv;
    @NonNull
    public final TextView redReceiveNameTv;
    @NonNull
    public final TextView redSeeRemarkTv;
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
    /**
     * -1 sets every bit, so hasPendingBindings reports true from the start until executeBindings
     * clears the flags. Only bit 0x1 is ever tested.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"new_title_bar"},
            new int[] {2},
            new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.head_layout, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.send_red_head_iv, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.send_red_name_tv, 5);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.send_red_remark_tv, 6);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.send_red_money_tv, 7);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layout_receive_msg, 8);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.red_receive_head_iv, 9);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.red_receive_name_tv, 10);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.red_receive_date_tv, 11);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.red_receive_money_tv, 12);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.red_see_remark_tv, 13);
    }

    public ActivityReceiveRedPagketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 14 must be one more than the highest slot index read below; a slot outside it
        // would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.headLayout = (LinearLayout) bindings[3];
        this.layoutReceiveMsg = (LinearLayout) bindings[8];
        this.titleBar = (NewTitleBarBinding) bindings[2];
        // Registers the included title bar as a child of this binding, so its rebinds can be
        // driven from here.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the plain tag drops the layout's binding marker from the root. setRootTag below
        // then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.redReceiveDateTv = (TextView) bindings[11];
        this.redReceiveHeadIv = (ImageView) bindings[9];
        this.redReceiveMoneyTv = (TextView) bindings[12];
        this.redReceiveNameTv = (TextView) bindings[10];
        this.redSeeRemarkTv = (TextView) bindings[13];
        this.redSeeTv = (TextView) bindings[1];
        this.redSeeTv.setTag(null);
        this.sendRedHeadIv = (ImageView) bindings[4];
        this.sendRedMoneyTv = (TextView) bindings[7];
        this.sendRedNameTv = (TextView) bindings[5];
        this.sendRedRemarkTv = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the localized text gets set even
        // though no variables exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the full-rebind bit and then cascades to the title bar, so both
                // redo every binding on the next pass.
                mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means this binding still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending work here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here: any id, with any value, reports true and changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A bit set while the pass runs is not lost; it
        // starts another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    // Runs only on a full invalidation. The text is looked up by code through
                    // TextViewBindAdapter.
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.redSeeTv, "2322");
        }
        // Runs the title bar's pending bindings after this binding's own.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReceiveRedPagketBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_receive_red_pagket, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then checks and binds the
        // new view.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_receive_red_pagket, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceiveRedPagketBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or a different tag, such as one from a view of another layout, fails here
        // with a RuntimeException before any field is cast.
        if (!"layout/activity_receive_red_pagket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReceiveRedPagketBinding(bindingComponent, view);
    }
}
