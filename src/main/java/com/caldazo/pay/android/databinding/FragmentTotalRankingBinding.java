/*
 * Binds the total ranking fragment layout, which holds a refresh layout, a recycler view and an
 * included empty-collection view, to a single isShow flag. The constructor finds every view once
 * through mapBindings, using the include table and id table built in the static block. setIsShow
 * stores the flag, sets a dirty bit and calls requestRebind, which schedules executeBindings.
 * executeBindings reads and clears the dirty bits under a lock, then pushes the flag and a
 * localized message into the included binding. Because the constructor ends with invalidateAll,
 * the first pass sets both.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class FragmentTotalRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Bit 1 marks a change to isShow and bit 4 marks a full invalidation; executeBindings tests
     * them with the masks 5 and 4.
     */
    private long mDirtyFlags;

    static {
        // Four binding slots: the root layout at 0, the included empty-collection binding at 1,
        // and the refresh layout and recycler view at 2 and 3; the include entry belongs to slot
        // 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_empty_collection_view"}, new int[] {1}, new int[] {R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        // These two views are matched by id rather than by tag, which is why they get their own
        // slots here.
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
    }

    public FragmentTotalRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts as all ones, but the invalidateAll call at the end of the constructor replaces
        // this with 4 before any binding runs.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutEmptyCollectionViewBinding) bindings[1];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, before setRootTag stores this binding on
        // the root view.
        this.mboundView01.setTag((Object) null);
        // Views found by id keep their tags; only tag-located views have their tags cleared.
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but executeBindings' mask 5 includes it, so the isShow branch
            // also runs after an invalidation.
            this.mDirtyFlags = 4L;
        }
        // The included binding is invalidated too, so its own views are rewritten on the next
        // pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it in
        // the same pass.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 114 and 166 go to the typed setters, and any other id returns false to report it was
        // not handled. A null passed for id 114 fails on the unboxing cast.
        switch (variableId) {
            case 114: {
                this.setIsShow((boolean) variable);
                return true;
            }
            case 166: {
                this.setNotMsg((String) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // With only bit 1 set, executeBindings pushes the flag and skips reloading the
            // message.
            this.mDirtyFlags |= 1L;
        }
        // Property listeners are told first, then executeBindings is scheduled rather than run at
        // once.
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes the same lifecycle as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isShow = this.mIsShow;
        // Example: after setIsShow alone the flags are 1, so 1 & 5 is nonzero and the flag is
        // pushed, while 1 & 4 is zero and the message is left alone. After invalidateAll the flags
        // are 4 and both branches run.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setIsShow(isShow);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The message is looked up through I18nPreference each time bit 4 is set.
            this.mboundView0.setNotMsg(I18nPreference.getText("2186"));
        }
        // Runs the included binding's pending work now, in this pass, instead of waiting for its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static FragmentTotalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentTotalRankingBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTotalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTotalRankingBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_total_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTotalRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentTotalRankingBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTotalRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned binding's root is not attached
        // to any view group.
        return FragmentTotalRankingBinding.bind(inflater.inflate(R.layout.fragment_total_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTotalRankingBinding bind(@NonNull View view) {
        return FragmentTotalRankingBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTotalRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/fragment_total_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTotalRankingBinding(bindingComponent, view);
    }
}
