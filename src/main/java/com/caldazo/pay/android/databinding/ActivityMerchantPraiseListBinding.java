/*
 * Binds the merchant praise list layout: a root LinearLayout with an included title bar, a second
 * LinearLayout holding an included empty-collection view, and a refresh layout and RecyclerView
 * exposed as public fields. State lives in one mDirtyFlags bit set guarded by synchronized(this).
 * setIsShow and invalidateAll mark bits and request a rebind, and executeBindings later takes and
 * clears those bits in one step and pushes values into the two included bindings. Bit 0x1 means
 * isShow changed. Construction goes through inflate or bind, which check the root view's layout
 * tag before mapping views.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.caldazo.pay.android.R;

public class ActivityMerchantPraiseListBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which layouts are included under which parent: slot 0 holds title_bar at
     * slot 2, and slot 1 holds the empty-collection layout at slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 4 and 5 for views that are located only by id.
     */
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.LinearLayout emptyContainer;
    private final com.caldazo.pay.android.databinding.TitleBarBinding titleBarBinding;
    private final com.caldazo.pay.android.databinding.LayoutEmptyCollectionViewBinding emptyCollectionBinding;
    // variables
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;

    public ActivityMerchantPraiseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once into 6 slots; the indexes read below must match the
        // includes and viewsWithIds tables built in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleBarBinding = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBarBinding);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the binder used to find this view.
        this.containerLayout.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.emptyCollectionBinding = (com.caldazo.pay.android.databinding.LayoutEmptyCollectionViewBinding) bindings[3];
        setContainedBinding(this.emptyCollectionBinding);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[4];
        setRootTag(root);
        // Starts with a full rebind so the fixed title bar and empty-view values are applied on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings treats 0x4 as also covering
                // isShow (mask 0x5).
                mDirtyFlags = 0x4L;
        }
        // Also marks both included layouts, since their values are set from this binding's
        // executeBindings.
        titleBarBinding.invalidateAll();
        emptyCollectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock only guards reading mDirtyFlags; the children are asked afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyCollectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two ids this layout declares; any other id returns false.
        boolean variableSet = true;
        if (114 == variableId) {
            // A null variable for this id throws NullPointerException when the cast unboxes it to
            // boolean.
            setIsShow((boolean) variable);
        }
        else if (166 == variableId) {
            setNotMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 so the next pass forwards the value to the empty-collection view without
     * redoing the title bar setup.
     */
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }
    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }
    @Nullable
    public String getNotMsg() {
        return mNotMsg;
    }
    /**
     * Forwards the owner to both included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
        emptyCollectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: the constructor passes 0 observable fields to super, so no field change can
     * mark bits.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;

        // 0x4 is set by invalidateAll and binds the static values
        if ((dirtyFlags & 0x4L) != 0) {
            titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            titleBarBinding.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            titleBarBinding.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            titleBarBinding.setTitleI18nCode("2884");
            emptyCollectionBinding.setNotMsg(com.caldazo.pay.android.preference.I18nPreference.getText("2186"));
        }
        // Example: after only setIsShow the bits are 0x1, so the block above is skipped and this
        // one runs; after invalidateAll they are 0x4, and 0x4 & 0x5 is non-zero, so both run.
        if ((dirtyFlags & 0x5L) != 0) {
            emptyCollectionBinding.setIsShow(isShow);
        }
        // Flushes the children now so the values just set on them apply in this same pass.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(emptyCollectionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Found by id only (slot 5); nothing in this class sets its contents.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;
    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ActivityMerchantPraiseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantPraiseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMerchantPraiseListBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_merchant_praise_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityMerchantPraiseListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so the tag check applies.
     */
    public static ActivityMerchantPraiseListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_merchant_praise_list, null, false), bindingComponent);
    }
    public static ActivityMerchantPraiseListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantPraiseListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_merchant_praise_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantPraiseListBinding(bindingComponent, view);
    }
    static {
        // Six slots, matching the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        includes.setIncludes(1, 
            new String[] {"layout_empty_collection_view"},
            new int[] {3},
            new int[] {R.layout.layout_empty_collection_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        viewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }
}
