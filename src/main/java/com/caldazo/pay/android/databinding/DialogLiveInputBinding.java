/*
 * Binds the dialog_live_input layout and exposes its EditText and Button as public fields that
 * callers use directly. The layout has no binding variables: setVariable rejects every id, and
 * executeBindings only clears the dirty bits. Construction maps the root and the two views with
 * ids, then marks everything dirty, so hasPendingBindings reports true until the first pass has
 * run.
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

/**
 * Binding for dialog_live_input: the chat input of a live room.
 */
public class DialogLiveInputBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id is mapped to its slot in the bindings array, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_et, 1);
        sViewsWithIds.put(R.id.send_btn, 2);
    }

    @NonNull
    public final EditText inputEt;
    @NonNull
    public final Button sendBtn;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, and invalidateAll in the constructor narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogLiveInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the root at 0, and the input and send views at 1 and 2 as mapped
        // above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inputEt = (EditText) bindings[1];
        this.sendBtn = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; setRootTag then stores this binding on that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1 is the only bit ever used.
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
        // Every id is rejected, so callers get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so hasPendingBindings turns false as
            // soon as a pass begins.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is only used for the layout parameters of the inflated
        // view.
        return DataBindingUtil.<DialogLiveInputBinding>inflate(inflater, R.layout.dialog_live_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path has no parent, so the root's layout_ attributes are dropped, and bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.dialog_live_input, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLiveInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or one with no tag, fails here before any cast.
        if (!"layout/dialog_live_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLiveInputBinding(bindingComponent, view);
    }
}
