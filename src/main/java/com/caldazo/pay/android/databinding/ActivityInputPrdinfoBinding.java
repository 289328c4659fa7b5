/*
 * Binds the activity_input_prdinfo layout: an included title_bar_01 above product and coupon
 * lists, a more-images row, credential and country selectors and a confirm text, all under a
 * LinearLayout root. The one variable, mTitle, flows from setTitle (or setVariable with id 215)
 * into the title bar on the next executeBindings. Two dirty bits drive this: 0x1 marks a title
 * change and 0x2 marks a full invalidation. Either bit makes executeBindings copy the current
 * title into the included binding before running it. The bits are read and written under the
 * binding's lock.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityInputPrdinfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 is the included title bar, and 2 to 12 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // Maps the "title_bar_01" include inside the root (slot 0) to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_01"},
            new int[] {1},
            new int[] {com.caldazo.pay.android.R.layout.title_bar_01});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-mapped views receive no values from this binding; callers reach them through the
        // public fields.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_prd_title, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.rv_prdinfo, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.ll_coupon, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.rl_moreimg, 5);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.iv_arrow_moreimg, 6);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.rv_coupon, 7);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.select_credential_category, 8);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_credential, 9);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.select_user_country, 10);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_nation, 11);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_sure, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrowMoreimg;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCoupon;
    /**
     * Private because only this binding sets its title, copied from mTitle.
     */
    @Nullable
    private final TitleBar01Binding titleBar;
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlMoreimg;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvCoupon;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvPrdinfo;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout selectCredentialCategory;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout selectUserCountry;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCredential;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNation;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrdTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSure;
    // variables
    @Nullable
    private String mTitle;

    /**
     * Passes the owner on so the included title bar shares this binding's lifecycle.
     */
    @Override public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor gets 0), so every id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    public ActivityInputPrdinfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivArrowMoreimg = (android.widget.ImageView) bindings[6];
        this.llCoupon = (android.widget.LinearLayout) bindings[4];
        this.titleBar = (TitleBar01Binding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag below then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.rlMoreimg = (android.widget.RelativeLayout) bindings[5];
        this.rvCoupon = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvPrdinfo = (android.support.v7.widget.RecyclerView) bindings[3];
        this.selectCredentialCategory = (android.widget.RelativeLayout) bindings[8];
        this.selectUserCountry = (android.widget.RelativeLayout) bindings[10];
        this.tvCredential = (android.widget.TextView) bindings[9];
        this.tvNation = (android.widget.TextView) bindings[11];
        this.tvPrdTitle = (android.widget.TextView) bindings[2];
        this.tvSure = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so executeBindings pushes the title even if setTitle was never
                // called. Example: -1 becomes 2, then 2 & 0x3 is non-zero, so the title bar gets
                // null, the initial mTitle.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so it redraws in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means dirty bits here or, checked next, pending work in the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 215 is the id setTitle also reports through notifyPropertyChanged. Any other id returns
        // false, telling the caller it was not handled here.
        if (215 == variableId) {
            // The cast means a non-String value throws ClassCastException; null is accepted.
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // Stores the value before setting bit 0x1 under the lock, so a pass that takes the bit
        // reads this title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 215 and then schedules a rebind. Repeated calls only OR
        // the same bit, so the pass uses whatever title is stored when it runs.
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the title after the bits are cleared. A setTitle that lands after this read sets
        // 0x1 again, so another pass picks it up.
        String title = mTitle;

        // The 0x3 mask covers both a title change (0x1) and a full invalidation (0x2). Example:
        // after construction the flags are 0x2 and the title bar gets null; after setTitle("A")
        // the flags are 0x1 and it gets "A".
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(title);
        }
        // Runs the included binding after its title is set, so the new title shows in this same
        // pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityInputPrdinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputPrdinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInputPrdinfoBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_input_prdinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInputPrdinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputPrdinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_input_prdinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInputPrdinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInputPrdinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, or none, throws with the
        // actual tag shown.
        if (!"layout/activity_input_prdinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputPrdinfoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
