/*
 * Wraps the activity_parsier_user_list layout so code gets typed references to its root
 * LinearLayout, its RecyclerView and an included title bar binding, without looking views up by
 * id. The static tables tell mapBindings which slot each view lands in; the constructor casts
 * those slots into fields, then invalidateAll marks everything dirty and schedules a pass.
 * executeBindings later reads and clears mDirtyFlags under the object lock. On a full refresh it
 * pushes a fixed title code into the title bar, and on every pass it lets the title bar run its
 * own pending bindings. Instances come from the static inflate and bind methods.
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

public class ActivityParsierUserListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the title_bar include declared on the root, and 2
        // the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Only views listed here get a slot; recyclerView maps to slot 2, which the constructor
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final LinearLayout activityGratuityMeList;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The constructor registers this as a contained binding, so executeBindingsOn and the
     * lifecycle owner reach it.
     */
    @Nullable
    public final TitleBarBinding titleBar;

    // runtime flag
    private long mDirtyFlags = -1;

    /**
     * Expects the root view of activity_parsier_user_list; the 1 passed to super reserves one
     * observed-field slot, handled as localFieldId 0 in onFieldChange.
     */
    public ActivityParsierUserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityGratuityMeList = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, leaving the tag
        // free for app code.
        this.activityGratuityMeList.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Records this binding on the root view so DataBindingUtil can return it for the same view
        // later.
        setRootTag(root);
        // mDirtyFlags starts at -1, with all bits set; invalidateAll replaces that with 0x2 and
        // requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; only this method sets it, and only it makes
                // executeBindings resend the title.
                mDirtyFlags = 0x2L;
        }
        // The included title bar is invalidated too, so a single full refresh reaches both
        // layouts.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding or the title bar still has unapplied
        // changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes the same lifecycle as this layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar slot; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks this binding dirty so hasPendingBindings reports true and a pass
                        // runs; that pass resends the title only when 0x2 is also set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Hands a fixed code to the title bar's setTitleI18nCode unchanged.
                this.titleBar.setTitleI18nCode("2709");
        }
        // Runs the title bar's own pending bindings on every pass, whichever bits were set.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityParsierUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParsierUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityParsierUserListBinding)DataBindingUtil.<ActivityParsierUserListBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_parsier_user_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityParsierUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParsierUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_parsier_user_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityParsierUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityParsierUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, such as one from a
        // different layout, throws here before a binding is built.
        if (!"layout/activity_parsier_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParsierUserListBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): titleBar
    flag 1 (0x2L): null
flag mapping end*/
}
