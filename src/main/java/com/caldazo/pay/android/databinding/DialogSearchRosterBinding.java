/*
 * Binds the dialog_search_roster layout, a root LinearLayout with two buttons and a search
 * EditText, all exposed as public fields except the root. There are no bindable variables and no
 * included layouts. The single dirty bit 0x1 is set at construction by invalidateAll and makes
 * executeBindings set both buttons' text through TextViewBindAdapter.setI18nText. Later passes do
 * nothing until invalidateAll is called again.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogSearchRosterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnCancel;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etSearch;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root and the two buttons are found through their binding tags; only the EditText
        // needs an id entry, which puts it at index 3.
        sViewsWithIds.put(R.id.et_search, 3);
    }

    public DialogSearchRosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills four slots: 0 is the root, 1 the cancel button, 2 the apply button and 3 the
        // EditText.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnApply = (Button) bindings[2];
        // The binding tags were only needed for the lookup, so they are cleared once the
        // references are held.
        this.btnApply.setTag(null);
        this.btnCancel = (Button) bindings[1];
        this.btnCancel.setTag(null);
        this.etSearch = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass applies the button text.
        invalidateAll();
    }

    /**
     * Marks the one bit that executeBindings tests and schedules a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Has no child bindings, so only its own flags matter.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @NonNull
    public static DialogSearchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSearchRosterBinding) DataBindingUtil.<DialogSearchRosterBinding>inflate(inflater, R.layout.dialog_search_roster, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSearchRosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchRosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.dialog_search_roster, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSearchRosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchRosterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, including one with a null
        // tag, leads to the exception.
        if ("layout/dialog_search_roster_0".equals(view.getTag())) return new DialogSearchRosterBinding(bindingComponent, view);
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    protected void executeBindings()  {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a later
            // invalidateAll call triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Text is set only when the bit from invalidateAll is present, so repeated rebinds leave
        // the buttons alone.
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindAdapter.setI18nText(this.btnApply, "1461");
            // Uses the same code as the cancel TextView in DialogSelectMediaBinding, so both look
            // up the same text.
            TextViewBindAdapter.setI18nText(this.btnCancel, "1447");
        }
    }
}
