/*
 * Binds the layout of the live application list. It maps the inflated tree into five slots: the
 * root, the apply button, the included title bar, and a refresh layout and list found by id. After
 * construction, invalidateAll sets the single dirty bit and asks for a rebind. The following
 * executeBindings sets the title bar's title code and the button text from fixed i18n codes, then
 * lets the title bar apply its own bindings. The static inflate and bind overloads create
 * instances from the layout resource or from a view that already carries the layout marker tag.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class ActivityApplyLiveListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initial value has every bit set, so the first pass always runs the text setup; only bit
     * 0x1 is checked.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final Button tvApply;

    static {
        // Five slots: 0 root, 1 the apply button, 2 the title_bar include, and 3 and 4 the refresh
        // layout and the list registered by id.
        sIncludes = new IncludedLayouts(5);
        ActivityApplyLiveListBinding.sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {2}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These views have no bound expressions, so mapBindings finds them by id and puts them in
        // slots 3 and 4.
        ActivityApplyLiveListBinding.sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 3);
        ActivityApplyLiveListBinding.sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityApplyLiveListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // One walk of the root hierarchy yields every view and the include, in slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityApplyLiveListBinding.sIncludes, ActivityApplyLiveListBinding.sViewsWithIds);
        // As a contained binding, the title bar has its rebinds scheduled through this one.
        this.setContainedBinding(this.mboundView0 = (TitleBarBinding)bindings[2]);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.refreshLayout = (RefreshLayout)bindings[3];
        this.tvApply = (Button)bindings[1];
        // Drops the binding marker tag now that the button's reference is held.
        this.tvApply.setTag(null);
        this.setRootTag(root);
        // Queues the initial bind that sets the title and button text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so the flag write cannot race with the read-and-clear
        // there.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidates the include as well, so its views refresh in the next pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report pending bindings here.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included title bar uses the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist in this layout, so this always answers that no rebind is
        // needed.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Claims every variable id without storing a value; the class has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags under one lock keeps any invalidation made during the
            // pass for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the flags start at -1, and -1 & 0x1 = 1, so both texts are set on the first
        // pass; at 0 the block is skipped.
        if ((dirtyFlags & 0x1) != 0x0) {
            this.mboundView0.setTitleI18nCode("2987");
            TextViewBindAdapter.setI18nText(this.tvApply, "2993");
        }
        // Applies the title bar's pending bindings after its title code is set above.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityApplyLiveListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // With a parent, DataBindingUtil inflates and returns this layout's binding; the cast
        // matches because the resource belongs to this class.
        return (ActivityApplyLiveListBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_apply_live_list, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyLiveListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent or attaching, then passes the root to bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_apply_live_list, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityApplyLiveListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyLiveListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or other tag reaches
        // the RuntimeException without a NullPointerException.
        if ("layout/activity_apply_live_list_0".equals(view.getTag())) {
            return new ActivityApplyLiveListBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
