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
 * Binding for search_box: the search field, its search and clear buttons and the optional select text; style is kept for the view that sets it.
 */
public class SearchBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_message, 1);
        sViewsWithIds.put(R.id.quest_img, 2);
        sViewsWithIds.put(R.id.quest_img_clear, 3);
        sViewsWithIds.put(R.id.search_select_tv, 4);
    }

    @NonNull
    public final android.widget.EditText editMessage;
    @NonNull
    public final android.widget.ImageView questImg;
    @NonNull
    public final android.widget.ImageView questImgClear;
    @NonNull
    public final android.widget.TextView searchSelectTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private Integer mStyle;
    private long mDirtyFlags = -1L;

    public SearchBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editMessage = (android.widget.EditText) bindings[1];
        this.questImg = (android.widget.ImageView) bindings[2];
        this.questImgClear = (android.widget.ImageView) bindings[3];
        this.searchSelectTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters.
        return false;
    }

    public void setStyle(@Nullable Integer style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Integer getStyle() {
        return mStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchBoxBinding>inflate(inflater, R.layout.search_box, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_box, null, false), bindingComponent);
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/search_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBoxBinding(bindingComponent, view);
    }
}
