/*
 * Binds the fragment_live_new layout to one boolean, isShow, which shows or hides the TextView in
 * slot 1 and sets that TextView's text once through TextViewBindAdapter.setI18nText. The
 * constructor resolves the views, and each change is recorded as a bit in mDirtyFlags. setIsShow
 * and invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits
 * under the object lock and updates only the views whose bits are set. The static inflate and bind
 * methods are the entry points, and bind rejects a view without this layout's tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.pay.android.R;

public class FragmentLiveNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id go to fixed slots in the bindings array: the refresh layout
        // to slot 2 and the list to slot 3. Slots 0 and 1 hold the views that bindings write to.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.caldazo.pay.android.common.view.refresh.RefreshLayout refreshLayout;
    // variables
    @Nullable
    private boolean mIsShow;

    public FragmentLiveNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Resolves 4 views into an array indexed by slot. Each cast below relies on its slot
        // holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.caldazo.pay.android.common.view.refresh.RefreshLayout) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the initial-bind bit 0x2 alone,
        // so the first executeBindings applies both the visibility and the fixed text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending isShow bit. The 0x3 mask in
                // executeBindings includes the initial-bind bit, so visibility is still
                // recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 114 is accepted, the same id setIsShow notifies. The value is unboxed, so a null
        // Boolean throws NullPointerException. Any other id returns false and changes nothing.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // The bit is ORed under the lock that executeBindings uses to take and clear the
            // flags. A call that races with a pass is either seen by it or left for the next one,
            // and several calls made before the rebind runs merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits set after this
            // point belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShow = false;

        isShow = mIsShow;

        int androidxDatabindingViewDataBindingIfIsShowViewVISIBLEViewGONE = 0;

        // Mask 0x3 means isShow or initial bind. Example: after only setIsShow(false), dirtyFlags
        // is 0x1, so the TextView becomes GONE and the text block, which needs 0x2, is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (isShow) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }

            if (isShow) {
                androidxDatabindingViewDataBindingIfIsShowViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                androidxDatabindingViewDataBindingIfIsShowViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingIfIsShowViewVISIBLEViewGONE);
        }
        // Only the initial-bind bit reaches this block, so the text key is applied on the first
        // pass and after each invalidateAll, never when isShow changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, (java.lang.String) "2186");
        }
    }

    @NonNull
    public static FragmentLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLiveNewBinding) DataBindingUtil.inflate(inflater, com.caldazo.pay.android.R.layout.fragment_live_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through the tag check in
        // bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.fragment_live_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other view, including one with a null tag,
        // raises RuntimeException instead of being bound.
        if (!"layout/fragment_live_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveNewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShow
        flag 1 (0x2L): initial bind
        flag 2 (0x4L): isShow is false
        flag 3 (0x8L): isShow is true
      flag mapping end*/
}
