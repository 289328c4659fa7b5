/*
 * Binds the dialog_live_money_ranking layout and hands out its TabLayout and ViewPager as public
 * fields. No variables are bound, so callers fill both views themselves. The constructor maps the
 * root into slot 0 and the two id'd views into slots 1 and 2, then calls invalidateAll. Binding
 * passes only clear the dirty bits. The static factories inflate or wrap a view, and the layout
 * tag check in bind guards every path that goes through it.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.caldazo.pay.android.R;

/**
 * Binding for dialog_live_money_ranking: the gold ranking, day and total.
 */
public class DialogLiveMoneyRankingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fills the id-to-slot table that mapBindings uses to find the tab and pager views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value is -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveMoneyRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two views that have ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root tag before setRootTag lets the binding be stored on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full refresh; with no variables, this is the only reason a pass runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction, or from any invalidateAll, until executeBindings
            // clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so false is returned for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a concurrent invalidateAll
            // is not lost between the two steps.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil is used instead of bind so that the parent and attachToRoot are
        // honoured.
        return DataBindingUtil.<DialogLiveMoneyRankingBinding>inflate(inflater, R.layout.dialog_live_money_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then validated by bind.
        return bind(inflater.inflate(R.layout.dialog_live_money_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding bind(@NonNull View view) {
        // Delegates with the default component, which the constructor passes on to the base class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveMoneyRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag gives false and the RuntimeException carries
        // "null" in its message.
        if (!"layout/dialog_live_money_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLiveMoneyRankingBinding(bindingComponent, view);
    }
}
