/*
 * Binds a list row made of a LinearLayout with an ImageView and a TextView: setIcon feeds the
 * image and setName feeds the text. Each setter records a dirty bit (1 for icon, 2 for name, 4 for
 * a full refresh), notifies its property id and asks for a rebind. executeBindings then applies
 * only the views whose bits are pending. The static inflate and bind methods build an instance
 * after checking the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;

public class RecyclerItemMapListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private Drawable mIcon;
    @Nullable
    private String mName;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 4, which matches
     * both masks used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemMapListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the root and its two bound children into slots 0-2. Both static tables are null, so
        // there are no included layouts or id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Schedules an initial full bind, so the image and text show the current values, which are
        // null until a setter runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true only for the two ids used here: 75 routes to setIcon and 161 to setName. Any
     * other id is ignored and returns false, and a value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            this.setIcon((Drawable) variable);
        } else if (161 == variableId) {
            this.setName((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        // executeBindings reads and clears mDirtyFlags under this lock, so the bit set here is
        // either included in the current pass or triggers the next one.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIcon() {
        return this.mIcon;
    }

    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy, then zero under the lock. Setter calls made during the rest of this method
            // leave their bits for the following bind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable icon = this.mIcon;
        String name = this.mName;
        long dirtyFlagsOrig = dirtyFlags;
        // Mask 5 is the icon bit or the full refresh. For example, after only setName (flags 2)
        // the image is left untouched.
        if ((dirtyFlags & 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }

        // Mask 6 covers the name bit and the full refresh. After only setIcon (flags 1) the text
        // is not reset.
        if ((dirtyFlagsOrig & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, name);
        }

    }

    @NonNull
    public static RecyclerItemMapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemMapListBinding) DataBindingUtil.<RecyclerItemMapListBinding>inflate(inflater,
                R.layout.recycler_item_map_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemMapListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, then routed through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.recycler_item_map_list, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemMapListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemMapListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a null or different tag throws
        // RuntimeException.
        if (!"layout/recycler_item_map_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RecyclerItemMapListBinding(bindingComponent, view);
        }
    }

    /**
     * The constructor registers no observed fields (0), so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
