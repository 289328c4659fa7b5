/*
 * Binds the fragment_live_main_home layout, which holds a title bar included at its root, a
 * divider, a search image, a tab layout and a view pager. The constructor maps six slots and
 * schedules one full rebind. executeBindings then gives the included title bar its back drawable
 * and title i18n key and runs the title bar's own pending work. There are no variables, and the
 * only dirty bit is the full-rebind bit 0x1 set by invalidateAll. The static inflate and bind
 * methods check the root's layout tag before building the binding.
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

public class FragmentLiveMainHomeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root view in slot 0 includes title_bar, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Id-mapped views take slots 2 to 5 in this order, which the constructor's casts rely on.
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.live_search_iv, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView liveSearchIv;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mTitleBarBinding;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public FragmentLiveMainHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array of 6 matches the include and id tables, so a changed layout needs the indices
        // here and in the casts kept in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerView = (android.view.View) bindings[2];
        this.liveSearchIv = (android.widget.ImageView) bindings[3];
        this.mTitleBarBinding = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[1];
        // Registers the title bar binding as a child so it rebinds with this one.
        setContainedBinding(this.mTitleBarBinding);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was tagged for mapping, so only its tag is cleared.
        this.mRootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it drives everything executeBindings sets.
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated as well, so its own expressions rerun.
        mTitleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (mTitleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables; returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title bar observes the same lifecycle.
        mTitleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the bits under the lock, so bits set during the pass
            // wait for the next one.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Resolves the live_icon_back drawable through the root view's resources, then hands
            // the title bar an i18n key rather than finished text.
            this.mTitleBarBinding.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.live_icon_back));
            this.mTitleBarBinding.setTitleI18nCode("2980");
        }
        // Runs after the setters above so the title bar applies the values it was just given.
        executeBindingsOn(mTitleBarBinding);
    }

    @NonNull
    public static FragmentLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLiveMainHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_main_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_live_main_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveMainHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveMainHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout fails here with a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_live_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveMainHomeBinding(bindingComponent, view);
    }
    // dirty flag: 0x1L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
