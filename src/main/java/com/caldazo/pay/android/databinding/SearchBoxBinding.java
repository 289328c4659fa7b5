/*
 * Connects the inflated search_box layout to one int variable, style, and shows the picker text
 * only when style is 1. The constructor maps the root and four id-tagged views into an array by
 * index, keeps them in fields, and calls invalidateAll, which marks a full refresh and requests a
 * rebind. setStyle and setVariable record the new style, set the style dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under the lock and pushes the picker's
 * visibility. Every static inflate and bind overload ends in the constructor, and bind first
 * rejects any view whose tag does not match this layout.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.FunctionAdapter;

/**
 * Binding for search_box, the search field of TextSearchView: the type picker text
 * (search_select_tv, shown in the select style only), the search icon (quest_img), the text
 * (edit_message) and its clear button (quest_img_clear).
 * style is TextSearchView.STYLE_NORMAL (0) or STYLE_SELECT (1). Dirty bits: 1 style, 2 a full refresh.
 */
public class SearchBoxBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has only the root and the four id entries to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that the constructor reads; slot 0
        // is the root, which needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_select_tv, 1);
        sViewsWithIds.put(R.id.quest_img, 2);
        sViewsWithIds.put(R.id.edit_message, 3);
        sViewsWithIds.put(R.id.quest_img_clear, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView searchSelectTv;
    @NonNull
    public final ImageView questImg;
    @NonNull
    public final EditText editMessage;
    @NonNull
    public final ImageView questImgClear;
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll overwrites it with 0x2
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Defaults to 0, the normal style, so the first bind hides the picker text unless setStyle(1)
     * came first.
     */
    private int mStyle;

    public SearchBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four views at their indexes from sViewsWithIds; the
        // casts below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchSelectTv = (TextView) bindings[1];
        this.questImg = (ImageView) bindings[2];
        this.editMessage = (EditText) bindings[3];
        this.questImgClear = (ImageView) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the picker visibility even if
        // setStyle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The highest bit stands for a full refresh.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit, style or full refresh, counts as pending work.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 209 is the only id this binding accepts, and setStyle passes the same id to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (209 == variableId) {
            // The cast unboxes, so a null variable throws a NullPointerException instead of
            // clearing the style.
            setStyle((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setStyle(int style) {
        this.mStyle = style;
        synchronized (this) {
            // Sets only bit 0x1, so a style change leaves any pending full-refresh bit in place.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    public int getStyle() {
        return this.mStyle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared together under the lock, so a setStyle that lands during
            // this pass sets a new bit and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int style = this.mStyle;
        // The type picker shows in the select style only.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setStyle(1), dirtyFlags is 0x1, 0x1 & 0x3 is nonzero and the picker
            // becomes visible; after setStyle(0) it is hidden. With dirtyFlags 0 the view is left
            // alone.
            FunctionAdapter.setVisibility(this.searchSelectTv, style == 1);
        }
    }

    @NonNull
    public static SearchBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and lets DataBindingUtil inflate the layout and create this
        // binding.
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
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.search_box, null, false), bindingComponent);
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchBoxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; a null tag or another
        // layout's tag throws.
        if (!"layout/search_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBoxBinding(bindingComponent, view);
    }
}
