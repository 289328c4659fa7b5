/*
 * Binds one drop-down row: an ImageView for an optional Drawable and a TextView for a String, both
 * inside a root LinearLayout. setIcon and setText, or setVariable with ids 75 and 213, store the
 * value, set their own dirty bit and request a rebind. executeBindings later updates only the
 * views whose bit, or the full-refresh bit, is set. It also passes FunctionAdapter.setVisibility
 * whether an icon is present. The factories end in DataBindingUtil.inflate or in the tag check in
 * bind.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.caldazo.pay.android.common.databinding.FunctionAdapter;

/**
 * Binding for recycler_item_drop_down_search, one choice of a drop-down list: an optional icon
 * and the text. Dirty bits: 1 icon, 2 text, 4 a full refresh.
 */
public class RecyclerItemDropDownSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Drawable mIcon;
    @Nullable
    private String mText;

    public RecyclerItemDropDownSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots with no id map, so the root, icon and text views are all found through their
        // binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 75 selects the icon and 213 the text. A value of the wrong type fails at the cast with a
        // ClassCastException.
        if (75 == variableId) {
            setIcon((Drawable) variable);
        } else if (213 == variableId) {
            setText((String) variable);
        } else {
            // Unknown ids return false and leave both stored values unchanged.
            return false;
        }
        return true;
    }

    public void setIcon(@Nullable Drawable icon) {
        // Each setter ORs in only its own bit, so setting the icon alone does not rewrite the
        // text.
        this.mIcon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIcon() {
        return this.mIcon;
    }

    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so bits set by a setter during this
            // pass remain for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A setter that runs in between sets its
        // bit again, so its value is picked up on the next pass.
        Drawable icon = this.mIcon;
        String text = this.mText;
        // Without an icon only the text shows.
        if ((dirtyFlags & 0x5L) != 0) {
            // This block runs for mask 0x5, the icon bit 0x1 plus full refresh 0x4. After only
            // setText (flags 0x2), 0x2 & 0x5 = 0, so the icon is skipped.
            this.mboundView1.setImageDrawable(icon);
            FunctionAdapter.setVisibility(this.mboundView1, icon != null);
        }
        // Mask 0x6 covers the text bit 0x2 and full refresh 0x4. Flags of 0x1 from setIcon alone
        // give 0x1 & 0x6 = 0, so the text view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemDropDownSearchBinding>inflate(inflater, R.layout.recycler_item_drop_down_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_drop_down_search, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemDropDownSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views without the tag "layout/recycler_item_drop_down_search_0" are rejected with a
        // RuntimeException.
        if (!"layout/recycler_item_drop_down_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownSearchBinding(bindingComponent, view);
    }
}
