/*
 * Wraps the view tree of fragment_main_title and exposes a count TextView and an add TextView by
 * id. The static factories inflate a tree or take one, check its root tag and pass it to the
 * constructor. The constructor maps the views and registers the binding on the root. The one piece
 * of state, the Integer given to setMessageCenterCount, is written into countTv at once. The
 * dirty-flag methods only record and clear a pending pass and touch no view.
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
import android.widget.TextView;
import com.caldazo.pay.android.R;

/**
 * Holds the views of fragment_main_title that its callers use. Each variable writes straight to its view.
 */
public class FragmentMainTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final TextView addBtn;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so these values must agree with the indexes the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_tv, 1);
        sViewsWithIds.put(R.id.add_btn, 2);
    }

    public FragmentMainTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        countTv = (TextView) bindings[1];
        addBtn = (TextView) bindings[2];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once mapBindings has used it.
        mboundView0.setTag(null);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and nothing is stored; the count is reached only through
        // setMessageCenterCount.
        return true;
    }

    private Integer mMessageCenterCount;

    public void setMessageCenterCount(@Nullable Integer value) {
        mMessageCenterCount = value;
        // Bypasses executeBindings, so it must be called on the UI thread. For example, 5 becomes
        // the text "5", while null clears the text instead of showing the word null.
        countTv.setText(value == null ? null : String.valueOf(value));
    }

    @Nullable
    public Integer getMessageCenterCount() {
        return mMessageCenterCount;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentMainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<FragmentMainTitleBinding>inflate(inflater, R.layout.fragment_main_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree comes back unattached and still tagged for the
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_main_title, null, false));
    }

    @NonNull
    public static FragmentMainTitleBinding bind(@NonNull View view) {
        // Only a root inflated from this layout carries this tag. Any other view fails with a
        // RuntimeException naming the tag it has.
        if (!"layout/fragment_main_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainTitleBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @NonNull
    public static FragmentMainTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_main_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainTitleBinding(bindingComponent, view);
    }
}
