/*
 * Binds the group-list screen: it captures a search view, an expandable list and an included title
 * bar, and declares no variables. A full invalidate sets the single dirty bit. The next pass then
 * gives the title bar its fixed title code, right-side code and background, and runs the title
 * bar's own pending bindings. The list and the search view are exposed as fields and filled by
 * other code.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.TextSearchView;

public class ActivityGroupListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ExpandableListView listView;
    @NonNull
    private final LinearLayout mboundView01;
    public final TextSearchView searchView;

    /**
     * Only bit 1 is used. The starting value of -1 is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TitleBarBinding mboundView0;
    static {
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.list_view, 3);
    }

    public ActivityGroupListBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        // Slot 0 is the root LinearLayout, 1 is the title bar binding, and 2 and 3 are the search
        // and list views found by id.
        final Object[] bindings2 = mapBindings(bindings, root, 4, sIncludes, sViewsWithIds);
        this.listView = (ExpandableListView) bindings2[3];
        this.mboundView0 = (TitleBarBinding) bindings2[1];
        // Registers the title bar as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings2[0];
        this.mboundView01.setTag((Object) null);
        this.searchView = (TextSearchView) bindings2[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the only bit, so the next pass writes all of the title bar's values again.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding's bit is set or when the title bar still has bindings to run.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and the result is true for every id and value, because this layout
        // declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView0.setLifecycleOwner(owner);
    }

    protected void executeBindings() {
        // The bit is read and cleared under the lock, so an invalidate that arrives during binding
        // schedules a fresh pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title code, background and right-side code are constant, so they are written only
        // after a full invalidate.
        if ((1 & dirtyFlags) != 0) {
            this.mboundView0.setTitleI18nCode("2239");
            // The color resource is wrapped in a drawable, because the title bar's background
            // property takes a drawable.
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.bg_pay)));
            this.mboundView0.setTitleRightI18nCode("2238");
        }
        // Runs after the title bar's inputs are set, so it shows them in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through the library, which creates this binding for the layout.
        return (ActivityGroupListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_group_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_group_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that does not carry this layout's root tag by throwing
        // RuntimeException.
        if ("layout/activity_group_list_0".equals(view.getTag())) {
            return new ActivityGroupListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
