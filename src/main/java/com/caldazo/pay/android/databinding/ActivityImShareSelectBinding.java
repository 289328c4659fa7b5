/*
 * Binds the activity_im_share_select layout, which is a LinearLayout root holding an included
 * title_bar and a FrameLayout container. The static tables tell mapBindings which slot each view
 * lands in. The constructor then wires the fields, registers the included title bar binding and
 * calls invalidateAll. Pending work is kept as bits in mDirtyFlags, set under the binding's lock
 * by invalidateAll or by a whole-object change on the title bar. executeBindings takes and clears
 * those bits, pushes a fixed i18n title code into the title bar on a full invalidation, and then
 * runs the title bar's own bindings.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.BR;

public class ActivityImShareSelectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 is the included title bar and 2 is the container.
        // The include entry on slot 0 maps the "title_bar" layout to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container is located by id and pinned to slot 2; the root and the include are
        // found by their layout tags.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.container, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout container;
    @Nullable
    public final TitleBarBinding titleBar;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Forwards the same owner to the included binding so the title bar follows the same lifecycle
     * as this one.
     */
    @Override public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the one observable slot reserved by passing 1 to the
        // super constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property of the
        // title bar returns false and is left to the title bar's own binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    public ActivityImShareSelectBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag below then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 is dropped and only 0x2, the bit that drives
                // the title code, remains. Example: the initial all-ones value (-1) becomes 2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well so its views are refreshed in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means dirty bits here or, checked next, pending work inside the title
            // bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so the title code is pushed once per full
        // invalidation. A title-bar-only change (0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
                titleBar.setTitleI18nCode("1367");
        }
        // Runs the included binding after its title code has been set, so the new value shows in
        // this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityImShareSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImShareSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it according to root and attachToRoot,
        // then returns the typed binding.
        return DataBindingUtil.<ActivityImShareSelectBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_im_share_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImShareSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_im_share_select, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImShareSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImShareSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag written for this layout. A view from any other layout, or
        // one without a tag, throws here with the actual tag in the message.
        if (!"layout/activity_im_share_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImShareSelectBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
