/*
 * Binds the withdrawals record fragment layout, a refresh layout and recycler view beside an
 * included empty-collection view, to a single isShow flag. The constructor finds the views once
 * through mapBindings, using the static include and id tables. setIsShow stores the flag, sets
 * dirty bit 1 and schedules a pass with requestRebind. executeBindings then snapshots and clears
 * the bits under a lock, forwards the flag and a localized message to the included binding, and
 * flushes that binding in the same pass. invalidateAll sets bit 4, which makes both forwards run,
 * and the constructor calls it.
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

public class FragmentWithdrawalsRecordBinding extends ViewDataBinding {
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
     * Bit 1 means isShow changed and bit 4 means full invalidation; the masks 5 and 4 in
     * executeBindings select the work for each.
     */
    private long mDirtyFlags;

    static {
        // Four slots: root layout 0, included binding 1, refresh layout 2, recycler view 3; the
        // include is declared under slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_empty_collection_view"}, new int[] {1}, new int[] {R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
    }

    public FragmentWithdrawalsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Replaced by 4 when the constructor's final invalidateAll runs, before any binding pass.
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutEmptyCollectionViewBinding) bindings[1];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked; setRootTag then stores this binding on the
        // root.
        this.mboundView01.setTag((Object) null);
        // The id-matched views keep their tags.
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 still covers isShow, because the isShow branch tests mask 5.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the included binding as well, so its views are rewritten on the next pass.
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
        // The included binding's pending work counts here because executeBindings flushes it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 114 and 166 reach the typed setters and any other id returns false; a null for id
        // 114 fails on the unboxing cast.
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
        // No observable fields are tracked, so no field change causes a rebind.
        return false;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // On its own, bit 1 makes the next pass push the flag without reloading the message.
            this.mDirtyFlags |= 1L;
        }
        // Listeners hear of the change first, then executeBindings is scheduled rather than run
        // immediately.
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
        // Keeps the included binding on the same lifecycle as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The lock makes snapshot and clear one step, so bits set during the pass are kept for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isShow = this.mIsShow;
        // Example: flags 1 after setIsShow gives 1 & 5 = 1, so the flag is pushed, and 1 & 4 = 0,
        // so the message is skipped; flags 4 after invalidateAll satisfy both tests.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setIsShow(isShow);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The message is fetched from I18nPreference on every pass where bit 4 is set.
            this.mboundView0.setNotMsg(I18nPreference.getText("2186"));
        }
        // Flushes the included binding's pending work in this pass instead of leaving it to its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentWithdrawalsRecordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWithdrawalsRecordBinding) DataBindingUtil.inflate(inflater, (int) R.layout.fragment_withdrawals_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentWithdrawalsRecordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds, so the root stays unattached.
        return FragmentWithdrawalsRecordBinding.bind(inflater.inflate(R.layout.fragment_withdrawals_record, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding bind(@NonNull View view) {
        return FragmentWithdrawalsRecordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWithdrawalsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/fragment_withdrawals_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWithdrawalsRecordBinding(bindingComponent, view);
    }
}
