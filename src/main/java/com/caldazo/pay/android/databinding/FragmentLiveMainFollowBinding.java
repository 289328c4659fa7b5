/*
 * Binds the fragment_live_main_follow layout. The constructor maps the inflated tree into six
 * slots, keeps typed references to the root, title text, refresh layout, list, empty-state
 * container and an included empty-collection binding, then schedules a full rebind. State changes
 * go through mDirtyFlags, guarded by the instance lock: setIsShow and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears those bits and pushes only the dirty
 * values into the views and the included binding. The static inflate and bind methods create the
 * binding and check the root's layout tag before construction.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class FragmentLiveMainFollowBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view in slot 2 holds layout_empty_collection_view, and that layout's binding lands
        // in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"layout_empty_collection_view"},
            new int[] {3},
            new int[] {R.layout.layout_empty_collection_view});
        // Views found by id go to fixed slots, refresh_layout to 4 and recycler_view to 5, and the
        // constructor's casts depend on these indices.
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 5);
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleBarLeftView;
    @NonNull
    private final android.widget.LinearLayout mEmptyContainer;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutEmptyCollectionViewBinding mEmptyCollectionView;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;

    public FragmentLiveMainFollowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 are tagged views, slot 3 is the included binding, and slots 4 and 5 are the
        // id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag used for mapping is cleared once the reference is held.
        this.mRootLayout.setTag(null);
        this.mEmptyContainer = (android.widget.LinearLayout) bindings[2];
        this.mEmptyContainer.setTag(null);
        this.mEmptyCollectionView = (com.caldazo.pay.android.databinding.LayoutEmptyCollectionViewBinding) bindings[3];
        // Registers the included binding as a child, so its rebinding follows this one.
        setContainedBinding(this.mEmptyCollectionView);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[4];
        this.titleBarLeftView = (android.widget.TextView) bindings[1];
        this.titleBarLeftView.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass sets the static texts and the
        // isShow value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and because 0x4 also lies inside the 0x5 mask, one
                // full pass pushes isShow as well as the texts.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own expressions rerun.
        mEmptyCollectionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (mEmptyCollectionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 114 feeds setIsShow and 166 feeds setNotMsg, and any other id returns false. A null
        // value for id 114 throws NullPointerException on unboxing.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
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
     * Stores the value, sets bit 0x1 under the lock, notifies property 114 and requests a rebind.
     * For example, after setIsShow(true) the flags hold 0x1, so the next pass forwards isShow to
     * the included view but skips the texts, because 0x1 & 0x4 is 0.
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
    /**
     * Only stores the value for getNotMsg to return, and sets no dirty bit.
     */
    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }
    @Nullable
    public String getNotMsg() {
        return mNotMsg;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mEmptyCollectionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so a setter that runs during the
        // pass sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = mIsShow;

        // Mask 0x5 combines the isShow bit and the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mEmptyCollectionView.setIsShow(isShow);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Both texts are looked up by i18n key rather than held in fields, so they are set
                // only on a full rebind.
                this.mEmptyCollectionView.setNotMsg(com.caldazo.pay.android.preference.I18nPreference.getText("2712"));
                com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.titleBarLeftView, "1230");
        }
        // Runs the included binding's pending work after its inputs have been set above.
        executeBindingsOn(mEmptyCollectionView);
    }

    @NonNull
    public static FragmentLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form lets callers supply their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLiveMainFollowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_main_follow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_live_main_follow, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout, so a view from any other layout fails here
        // with a RuntimeException that names the tag found.
        if (!"layout/fragment_live_main_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveMainFollowBinding(bindingComponent, view);
    }
    // dirty flag: 0x1L isShow, 0x4L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
