/*
 * Binds the fragment_msg_system layout: a LinearLayout root with a RefreshLayout, a RecyclerView
 * and an included empty-collection view. The binding drives that included view's isShow flag and
 * its text. setIsShow sets bit 1 and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits, then forwards only what they select to the include
 * and runs it immediately. The static factories inflate or check the layout and then construct the
 * binding.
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

public class FragmentMsgSystemBinding extends ViewDataBinding {
    /**
     * Declares that the root (slot 0) includes layout_empty_collection_view, whose binding goes
     * into slot 1 of the 4-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Id-based lookups: the refresh layout goes into slot 2 and the recycler view into slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @Nullable
    private final LayoutEmptyCollectionViewBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mNotMsg;
    /**
     * Bit 1 marks an isShow change and bit 4 a full invalidation; the field is always accessed
     * under synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_empty_collection_view"},
                new int[]{1}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 2);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 3);
    }

    public FragmentMsgSystemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the LinearLayout root, 1 the included binding, 2 the refresh layout and 3 the
        // recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutEmptyCollectionViewBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Drops the layout tag once it has been checked and mapped, so that setRootTag can store
        // this binding on the root.
        this.mboundView01.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (RefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which satisfies both masks in executeBindings, so
            // the next pass rewrites both the flag and the text.
            mDirtyFlags = 4;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own bits are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 114 or 166. Passing null for 114 fails on unboxing
        // to boolean.
        if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else if (166 == variableId) {
            setNotMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            // Only the isShow branch in executeBindings runs for this bit; the text stays as it
            // was.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(114);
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits set by a setter after this copy survive for the next pass, because the clear
        // happens inside the same lock as the read.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final boolean isShow = this.mIsShow;
        // Mask 5 is isShow (1) or full invalidation (4). After the constructor the flags are 4, so
        // the include receives the current false default.
        if ((dirtyFlags & 5) != 0) {

            this.mboundView0.setIsShow(isShow);
        }
        // Example: after setIsShow(false) alone the flags are 1, and 1 & 4 is 0, so the lookup
        // does not run.
        if ((dirtyFlags & 4) != 0) {
            mboundView0.setNotMsg(I18nPreference.getText("2186"));
        }
        // Executes the include at once, so its views are updated within this pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The DataBindingUtil path can attach the inflated view to root when attachToRoot is true.
        return (FragmentMsgSystemBinding) DataBindingUtil.<FragmentMsgSystemBinding>inflate(inflater, R.layout.fragment_msg_system, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_msg_system, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMsgSystemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMsgSystemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or with a null tag, fails this check and throws.
        if (!"layout/fragment_msg_system_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgSystemBinding(bindingComponent, view);
    }
}
