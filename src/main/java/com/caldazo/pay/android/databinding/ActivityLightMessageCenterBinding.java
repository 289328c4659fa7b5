/*
 * Binds the activity_light_message_center layout, an included title_bar above a TabLayout and a
 * ViewPager inside a LinearLayout root. The constructor maps four slots, registers the title bar
 * and calls invalidateAll, which sets the only dirty bit. executeBindings then styles the title
 * bar once per invalidation: white background, back and delete icons, a text color and a fixed
 * i18n title code. It then runs the title bar's bindings. The tab layout and pager are exposed for
 * callers to set up, and nothing here binds them.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityLightMessageCenterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included title bar, 2 is the tab layout and 3 is the
        // pager.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout and pager are located by id and pinned to slots 2 and 3.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tab_layout, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.view_pager, 3);
    }
    // views
    @Nullable
    private final TitleBarBinding titleBar;
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;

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

    public ActivityLightMessageCenterBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root; setRootTag below stores this binding on it.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, replacing the all-ones initial value, and invalidates the
                // title bar next so it redraws too.
                mDirtyFlags = 0x1L;
        }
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
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so an invalidation during the bind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these resource lookups and setters run on the
        // first pass and after each full invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // The color is resolved against the root view and wrapped as a drawable by Converters
            // before it is set as the title bar background.
            this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.white)));
            // The left and right icons are loaded as drawables from resources; the text color is
            // passed as a resolved color value.
            this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.icon_back_black));
            this.titleBar.setRightRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.del_msg_icon));
            this.titleBar.setTextColor(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.black_02));
            this.titleBar.setTitleI18nCode("1683");
        }
        // The included binding runs last on every pass, after its style has been set.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityLightMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLightMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLightMessageCenterBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_light_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLightMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLightMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_light_message_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLightMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLightMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, or none, throws with the
        // actual tag shown.
        if (!"layout/activity_light_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLightMessageCenterBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
