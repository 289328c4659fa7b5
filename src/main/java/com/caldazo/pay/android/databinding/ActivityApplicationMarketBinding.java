/*
 * Binds the application market screen's layout. It maps the inflated view tree into five slots and
 * exposes the banner container, the flipper and the list to callers. Static tables tell
 * mapBindings which slot holds the included title bar and which slots are found by view id. The
 * constructor fills the fields, and invalidateAll then sets the single dirty bit and asks for a
 * rebind. executeBindings later consumes that bit, sets the title bar's colours, back icon and
 * title code, and runs the title bar's own pending work. The static inflate and bind methods
 * create an instance from the layout resource or from an already inflated view.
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
import com.caldazo.pay.android.common.view.TouchViewFlipper;

public class ActivityApplicationMarketBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the first executeBindings pass applies the static setup even
     * if invalidateAll has not run yet; only bit 0x1 is ever tested.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout bannerContainer;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TouchViewFlipper viewFlipper;

    static {
        // Five slots: 0 is the root LinearLayout, 1 the included title bar binding, and 2 to 4 the
        // views registered by id below. The include entry says the root in slot 0 holds the
        // title_bar layout, placed in slot 1.
        sIncludes = new IncludedLayouts(5);
        ActivityApplicationMarketBinding.sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        // Views listed here carry no binding expression, so mapBindings finds them by id instead
        // of by tag and stores each in the slot given.
        sViewsWithIds = new SparseIntArray();
        ActivityApplicationMarketBinding.sViewsWithIds.put(R.id.banner_container, 2);
        ActivityApplicationMarketBinding.sViewsWithIds.put(R.id.view_flipper, 3);
        ActivityApplicationMarketBinding.sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityApplicationMarketBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the root's hierarchy once and returns the views and the included binding, indexed
        // by the slot numbers from the static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityApplicationMarketBinding.sIncludes, ActivityApplicationMarketBinding.sViewsWithIds);
        this.bannerContainer = (FrameLayout)bindings[2];
        // Registering the title bar as contained routes its rebind requests through this binding,
        // so the two are not scheduled separately.
        this.setContainedBinding(this.mboundView0 = (TitleBarBinding)bindings[1]);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.viewFlipper = (TouchViewFlipper)bindings[3];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        this.setRootTag(root);
        // Schedules the first bind; the title bar is not styled until that pass runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks this object because executeBindings reads and clears the flags under the same
        // lock.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The included title bar is invalidated as well, so both bindings refresh in the next
        // pass.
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
        // The title bar can have pending work while this binding has none, for example after only
        // the title bar was invalidated.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner as this binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound in this layout, so a change notification never calls for
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports any variable id as set without storing anything; the class has no variable
        // fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. An invalidateAll that arrives
            // after this point sets the bit again and is handled by the next pass rather than
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the first pass sees -1, and -1 & 1 = 1, so the title bar is styled. A later
        // pass with flags 0 skips this block and only forwards to the title bar.
        if ((dirtyFlags & 0x1) != 0x0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTitleI18nCode("3336");
        }
        // Runs the title bar's pending bindings after the setters above, so its views get the new
        // values in this same pass.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityApplicationMarketBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplicationMarketBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // With a parent and an attach flag, DataBindingUtil inflates the layout and returns its
        // binding; the cast holds because the resource is this class's own layout.
        return (ActivityApplicationMarketBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_application_market, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityApplicationMarketBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplicationMarketBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, then checks its tag and
        // binds it through bind.
        return bind(layoutInflater.inflate(R.layout.activity_application_market, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityApplicationMarketBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplicationMarketBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The comparison starts from the literal, so a view with no tag fails the check instead of
        // throwing a NullPointerException. Any other tag ends in the exception below.
        if ("layout/activity_application_market_0".equals(view.getTag())) {
            return new ActivityApplicationMarketBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
