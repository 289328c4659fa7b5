/*
 * Binds one flag to the visibility of a localized TextView in the live-follow layout, which sits
 * beside a refresh layout and a list that are only looked up by id. setIsShow stores the flag, ORs
 * bit 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings takes and clears the flags, then applies visibility on either bit but
 * sets the text only on a full refresh. Instances are created through the inflate and bind
 * factories, which check the root's layout tag.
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
import android.widget.TextView;

import com.global.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;

public class FragmentLiveFollowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // refresh_layout and recycler_view take slots 2 and 3 by id, and slots 0 and 1 are tagged
        // views, which gives the array size of 4 used in the constructor.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Dirty bit 0x1; it starts false, so the first pass makes the text GONE until true is set.
     */
    @Nullable
    private boolean mIsShow;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    public FragmentLiveFollowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only the tagged slots 0 and 1 have their tags cleared; the refresh layout and list found
        // by id are used as found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x2, so the first pass sets both the
        // visibility and the text.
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
        // A null variable for this id throws NullPointerException on unboxing; any other id
        // returns false.
        if (114 == variableId) {
            setIsShow((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // ORing keeps a pending full-refresh bit from being dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    // fields
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setIsShow call during this pass leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean isShow = this.mIsShow;
        // 0x3 covers both bits. Example: a lone setIsShow(true) gives 0x1, so visibility becomes
        // VISIBLE and the 0x2 test skips setting the text again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read isShow ? View.VISIBLE : View.GONE
            int visibility = 0;
            visibility = (isShow) ? (View.VISIBLE) : (View.GONE);

            mboundView1.setVisibility(visibility);
            if ((dirtyFlags & 0x2L) != 0) {
                TextViewBindAdapter.setI18nText(this.mboundView1, "2712");
            }
        }
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLiveFollowBinding) (bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_live_follow, null, false), bindingComponent)));
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentLiveFollowBinding) (DataBindingUtil.<ViewDataBinding>inflate(inflater, com.caldazo.pay.android.R.layout.fragment_live_follow, root, attachToRoot, bindingComponent)));
    }

    @NonNull
    public static FragmentLiveFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveFollowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, or with no tag, throws RuntimeException instead of
        // being bound.
        if (!"layout/fragment_live_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveFollowBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
