/*
 * Binds a dialog layout made of a title bar include, a refresh layout with a recycler view, and an
 * empty-collection include, and keeps the includes in step with one boolean. Callers get an
 * instance through inflate or bind, then set isShow directly or through setVariable; each such
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock. It pushes fixed title-bar styling and empty-view text
 * only on a full invalidate, forwards isShow to the empty view, and then runs both included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach into both includes as
 * well as this binding.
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
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.preference.I18nPreference;

public class DialogWithdrawalsRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    @Nullable
    private boolean mIsShow;
    /**
     * Pending-change bits: 1 means isShow changed and 4 means everything must be rebound;
     * executeBindings reads and clears them together under the instance lock.
     */
    private long mDirtyFlags;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView11;
    @Nullable
    private String mNotMsg;

    static {
        // Six slots, one per entry mapBindings fills: the view at slot 0 takes title_bar into slot
        // 2, and the view at slot 1 takes layout_empty_collection_view into slot 3. The id map
        // below places the refresh layout at 4 and the recycler view at 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sIncludes.setIncludes(1, new String[]{"layout_empty_collection_view"}, new int[]{3}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }

    public DialogWithdrawalsRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the inflated tree once and returns views and include bindings indexed by slot, so
        // every cast below depends on the slot numbers set up in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LayoutEmptyCollectionViewBinding) bindings[3];
        this.setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (RefreshLayout) bindings[4];
        this.setRootTag(root);
        // Replaces the initial all-ones flag value with 4 and schedules the first full bind.
        this.invalidateAll();
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_withdrawals_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_withdrawals_record, null, false), bindingComponent);
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalsRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // a RuntimeException rather than being read with the wrong slots.
        if (!"layout/dialog_withdrawals_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWithdrawalsRecordBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            // Bit 4 passes both masks in executeBindings, so a separately pending isShow bit is
            // not needed. The includes are invalidated too, so they refill in the same pass.
            this.mDirtyFlags = 4L;
        }

        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        Object lock = this;
        synchronized (lock) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            if (this.mboundView11.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Ids other than 114 and 166 return false so the caller can treat the variable as not
     * belonging here. For 114, a null value throws NullPointerException when unboxed into
     * setIsShow.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 114:
                this.setIsShow((Boolean) variable);
                break;
            case 166:
                this.setNotMsg((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        Object lock = this;
        synchronized (lock) {
            // OR keeps bits already pending, so several setter calls before the next bind fold
            // into one executeBindings pass.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    public void setNotMsg(@Nullable String notMsg) {
        this.mNotMsg = notMsg;
    }

    @Nullable
    public String getNotMsg() {
        return this.mNotMsg;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Object lock = this;
        boolean isShow;
        synchronized (lock) {
            // The snapshot and the reset happen under one lock, so a setter called during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        isShow = this.mIsShow;
        // Mask 5 passes on bit 1 or bit 4. After setIsShow alone the flags are 1, so 1 & 4 skips
        // the fixed block while 1 & 5 still forwards isShow to the empty view.
        long _emptyFlags = dirtyFlags & 5L;
        // bit 4 is only set by invalidateAll: apply the fixed include bindings once
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.bg_live)));
            this.mboundView0.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.live_icon_back));
            this.mboundView0.setTextColor(this.getColorFromResource(this.getRoot(), R.color.white));
            this.mboundView0.setTitleI18nCode("2972");
            // The text is resolved through I18nPreference only inside this block, so it is read
            // again only after invalidateAll.
            this.mboundView11.setNotMsg(I18nPreference.getText("2186"));
        }

        if (_emptyFlags != 0L) {
            this.mboundView11.setIsShow(isShow);
        }

        // Runs the includes' own pending bindings now, so the values pushed above appear in this
        // same pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
    }
}
