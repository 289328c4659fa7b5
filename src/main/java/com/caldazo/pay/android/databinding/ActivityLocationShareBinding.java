/*
 * Turns an inflated activity_location_share tree into typed fields: the map, the member list, the
 * back and over buttons, the action row and two tip texts. The static id table drives mapBindings,
 * the constructor copies the eight mapped slots into fields, and all static inflate and bind paths
 * end in that constructor after the tag check. No variables are bound, so executeBindings only
 * resets the dirty flag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.caldazo.pay.android.R;

/**
 * Binding for activity_location_share: the map of a live location share, its members and its actions.
 */
public class ActivityLocationShareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven view ids take slots 1 to 7. With the root in slot 0, that gives the array size of 8
     * used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.rv_user, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.ib_over, 4);
        sViewsWithIds.put(R.id.ll_action, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_exit_tip, 7);
    }

    @NonNull
    public final com.amap.api.maps2d.MapView map;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUser;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageButton ibOver;
    @NonNull
    public final android.widget.LinearLayout llAction;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvExitTip;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x1. Nonzero means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityLocationShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills eight slots from the tree under root. Each cast below must match the view type the
        // layout declares at that id, or a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.map = (com.amap.api.maps2d.MapView) bindings[1];
        this.rvUser = (android.support.v7.widget.RecyclerView) bindings[2];
        this.ibBack = (android.widget.ImageButton) bindings[3];
        this.ibOver = (android.widget.ImageButton) bindings[4];
        this.llAction = (android.widget.LinearLayout) bindings[5];
        this.tvTip = (android.widget.TextView) bindings[6];
        this.tvExitTip = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/activity_location_share_0" tag that bind required, after mapping is
        // done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any earlier bits are replaced by the single one this binding
            // uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every variable id, since this binding holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock means a later invalidateAll sets the flag again and asks for
        // another pass. No view is updated here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLocationShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLocationShareBinding>inflate(inflater, R.layout.activity_location_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLocationShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The no-parent path: the root gets no container layout params and is then checked by
        // bind.
        return bind(inflater.inflate(R.layout.activity_location_share, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLocationShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLocationShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or with no tag, fails here with a RuntimeException
        // naming the tag found, for example "view tag isn't correct on view:null".
        if (!"layout/activity_location_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLocationShareBinding(bindingComponent, view);
    }
}
