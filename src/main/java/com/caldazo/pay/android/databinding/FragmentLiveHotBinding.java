/*
 * Holds view references for the live-hot layout: a refresh layout, a recommend container, a list
 * and a play-back container, all found by id inside a root LinearLayout. No view takes a bound
 * value. setIsShow only stores the flag, and executeBindings only swaps mDirtyFlags to zero, so
 * each pass clears pending state without changing any view. Creation goes through the inflate and
 * bind factories, which require the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.global.pay.android.R;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class FragmentLiveHotBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids map to slots 1 to 4 and slot 0 is the tagged root, so the constructor asks
        // mapBindings for 5 slots.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.layout_recommend, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.play_back_layout, 4);
    }

    @NonNull
    public final FrameLayout layoutRecommend;
    @NonNull
    public final FrameLayout playBackLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * Read and written only through getIsShow, setIsShow and setVariable; no view binding depends
     * on it.
     */
    @Nullable
    private boolean mIsShow;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLiveHotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the root gets setTag(null), since it is the single tagged view; the other four are
        // kept as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRecommend = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBackLayout = (FrameLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x2 over the -1 initializer, so hasPendingBindings reports work until
        // the first pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains; after construction that holds until executeBindings has run
        // once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A null variable for this id throws NullPointerException on unboxing, and other ids
        // return false.
        if (114 == variableId) {
            setIsShow((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        // Sets no dirty bit and requests no rebind, and no binding reads the flag.
        this.mIsShow = IsShow;
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    // fields
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the whole pass; no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLiveHotBinding) (bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_live_hot, null, false), bindingComponent)));
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLiveHotBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_live_hot, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentLiveHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, or with no tag, throws RuntimeException instead of
        // being bound.
        if (!"layout/fragment_live_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveHotBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
