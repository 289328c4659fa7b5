/*
 * Binds a column of seven distance TextViews, of which only tvDistance01 receives a value: the
 * text I18nPreference.getText returns for "2648". The other six are located by id and left for
 * callers to fill. A single dirty bit works as in the complaint window binding: invalidateAll sets
 * 0x1, and executeBindings writes the label while the bit is set and then clears it.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.preference.I18nPreference;

public class LayoutDistanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views 02 to 07 map by id to slots 2 to 7; the root (slot 0) and tvDistance01 (slot 1)
        // are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_distance_02, 2);
        sViewsWithIds.put(R.id.tv_distance_03, 3);
        sViewsWithIds.put(R.id.tv_distance_04, 4);
        sViewsWithIds.put(R.id.tv_distance_05, 5);
        sViewsWithIds.put(R.id.tv_distance_06, 6);
        sViewsWithIds.put(R.id.tv_distance_07, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDistance01;
    @NonNull
    public final TextView tvDistance02;
    @NonNull
    public final TextView tvDistance03;
    @NonNull
    public final TextView tvDistance04;
    @NonNull
    public final TextView tvDistance05;
    @NonNull
    public final TextView tvDistance06;
    @NonNull
    public final TextView tvDistance07;
    private long mDirtyFlags = -1L;

    public LayoutDistanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven distance views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDistance01 = (TextView) bindings[1];
        this.tvDistance01.setTag(null);
        // Tags on views 02 to 07 are not cleared, since these views were found by id and no
        // expression writes them.
        this.tvDistance02 = (TextView) bindings[2];
        this.tvDistance03 = (TextView) bindings[3];
        this.tvDistance04 = (TextView) bindings[4];
        this.tvDistance05 = (TextView) bindings[5];
        this.tvDistance06 = (TextView) bindings[6];
        this.tvDistance07 = (TextView) bindings[7];
        setRootTag(root);
        // Ensures tvDistance01 gets its label on the first pass.
        invalidateAll();
    }

    @NonNull
    public static LayoutDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDistanceBinding>inflate(inflater, R.layout.layout_distance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_distance, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDistanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDistanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/layout_distance_0", or a RuntimeException is thrown.
        if (!"layout/layout_distance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDistanceBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag; a full refresh and the initial pass both use it.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables; every id is accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a concurrent invalidateAll stays pending
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the label is written after construction and after
        // each explicit refresh.
        if ((dirtyFlags & 0x1L) != 0) {

            // The text is looked up at bind time, so a later change to the stored translation
            // shows only after invalidateAll triggers another pass.
            TextViewBindingAdapter.setText(this.tvDistance01, I18nPreference.getText("2648"));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
