/*
 * Binds the receiving address list screen to its button, root layout and RecyclerView, and nests
 * an included title bar binding. On a full invalidation, executeBindings sets the button's
 * localized text. It also styles the title bar with a white background, a black_02 text colour, a
 * black back icon and a title code, and then runs the title bar's own bindings. Only one dirty bit
 * exists, because the layout has no variables. Every inflate overload ends in bind, which checks
 * the root view's tag before it constructs the binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActivityReceivingAddressBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button addressTv;
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout myAccountRoot;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so a pending check reports work until the first pass clears it.
     * Only bit 0x1 is tested.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 the button, 2 the title_bar include and 3 the RecyclerView,
        // which is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        // Only the RecyclerView is located by id. The other views come from tags written into the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.recyclerView, 3);
    }

    public ActivityReceivingAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must cover every slot index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addressTv = (Button) bindings[1];
        // Clearing the tags drops the layout's binding markers from views that receive bound
        // values. The RecyclerView, reached by id, keeps its tag.
        this.addressTv.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        // Registers the title bar as a child binding so that its rebinds run from this binding's
        // pass.
        setContainedBinding(this.titleBar);
        this.myAccountRoot = (LinearLayout) bindings[0];
        this.myAccountRoot.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Schedules the first pass so the static text and title bar styling are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-rebind bit also clears nothing else, because 0x1 is the
                // only bit in use. The title bar is invalidated too, so its views are rebuilt from
                // the values set below.
                mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id reports true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar so both observe one lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change flagged during the pass triggers a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.addressTv, "3103");
                // These setters only store values on the title bar binding. They reach its views
                // when executeBindingsOn runs it below.
                this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.white)));
                this.titleBar.setTextColor(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.black_02));
                    this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.icon_back_black));
                    this.titleBar.setTitleI18nCode("3102");
        }
        // Must come after the setters above, or the title bar would bind the old values on this
        // pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the root to the
        // parent when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityReceivingAddressBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_receiving_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates and binds the new view.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_receiving_address, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReceivingAddressBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails here, so a view from another layout is never cast into
        // these fields.
        if (!"layout/activity_receiving_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReceivingAddressBinding(bindingComponent, view);
    }
}
