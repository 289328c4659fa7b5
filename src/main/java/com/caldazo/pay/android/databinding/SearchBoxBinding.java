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
 * Binding for search_box: the search field, its search and clear icons and the optional selector (style 0 hides it).
 */
public class SearchBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_message, 1);
        sViewsWithIds.put(R.id.quest_img, 2);
        sViewsWithIds.put(R.id.quest_img_clear, 3);
        sViewsWithIds.put(R.id.search_select_tv, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText editMessage;
    @NonNull
    public final android.widget.ImageView questImg;
    @NonNull
    public final android.widget.ImageView questImgClear;
    @NonNull
    public final android.widget.TextView searchSelectTv;
    @Nullable
    private int mStyle;
    private long mDirtyFlags = -1L;

    public SearchBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editMessage = (android.widget.EditText) bindings[1];
        this.questImg = (android.widget.ImageView) bindings[2];
        this.questImgClear = (android.widget.ImageView) bindings[3];
        this.searchSelectTv = (android.widget.TextView) bindings[4];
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
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    public void setStyle(@Nullable int style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public int getStyle() {
        return mStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        searchSelectTv.setVisibility(mStyle == 0 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<SearchBoxBinding>inflate(inflater, R.layout.search_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.search_box, null, false), DataBindingUtil.getDefaultComponent());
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
