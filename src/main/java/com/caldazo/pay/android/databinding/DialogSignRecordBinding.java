/*
 * Holds the count TextView and RecyclerView of dialog_sign_record and a count string shown in the
 * former. setCount writes the text directly, so executeBindings has nothing to update and only
 * clears the dirty bit set by the constructor's invalidateAll. Two bind overloads repeat the same
 * root-tag check; the one-argument form and both inflate methods use the default component, while
 * the two-argument bind passes the caller's component to the constructor.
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
import android.widget.LinearLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.caldazo.pay.android.R;

/**
 * Holds the views of dialog_sign_record that its callers use. Each variable writes straight to its view.
 */
public class DialogSignRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 receive count_tv and recycler_view; slot 0 is the root, giving the count
        // of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.count_tv, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public DialogSignRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the root at index 0 and the two id views at the slots set above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // A view of another type under either id fails these casts with ClassCastException.
        countTv = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Records this binding on root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Held as text, not a number; any formatting is up to the caller, and the string goes to
     * countTv as given.
     */
    private String mCount;

    public void setCount(@Nullable String value) {
        mCount = value;
        // A null value clears the text; the write happens here rather than in executeBindings, so
        // it must come from the thread that owns the views.
        countTv.setText(value);
    }

    @Nullable
    public String getCount() {
        return mCount;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit only; countTv is not rewritten, so invalidateAll does not restore its
            // text.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static DialogSignRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; only the two-argument bind accepts another.
        return DataBindingUtil.<DialogSignRecordBinding>inflate(inflater, R.layout.dialog_sign_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the tag check in bind still runs.
        return bind(inflater.inflate(R.layout.dialog_sign_record, null, false));
    }

    @NonNull
    public static DialogSignRecordBinding bind(@NonNull View view) {
        // Throws for any view not carrying this layout's root tag, including one with no tag.
        if (!"layout/dialog_sign_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignRecordBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static DialogSignRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Same check as the one-argument bind, written out again instead of delegated, so a change
        // to the layout name must be made in both places.
        if (!"layout/dialog_sign_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The caller's component is passed on unchanged, null included.
        return new DialogSignRecordBinding(bindingComponent, view);
    }
}
