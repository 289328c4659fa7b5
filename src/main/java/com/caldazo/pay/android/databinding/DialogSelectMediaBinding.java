/*
 * Binds the dialog_select_media layout, a root LinearLayout holding three LinearLayout rows and
 * three TextViews, all exposed as public fields except the root. There are no variables or
 * included layouts. The only work happens in the first executeBindings pass after invalidateAll
 * sets bit 0x1, which sets the three TextViews' text through TextViewBindAdapter.setI18nText.
 * Later passes find the flags clear and change nothing.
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
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogSelectMediaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final LinearLayout dialogSelectCancelLayout;
    @NonNull
    public final LinearLayout dialogSelectNativeLayout;
    @NonNull
    public final LinearLayout dialogSelectRecordLayout;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView openCamera;
    @NonNull
    public final TextView openImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three rows have no binding expressions, so they are located through their ids at
        // indices 4 to 6; the TextViews at 1 to 3 and the root at 0 come from binding tags.
        sViewsWithIds.put(R.id.dialog_select_record_layout, 4);
        sViewsWithIds.put(R.id.dialog_select_native_layout, 5);
        sViewsWithIds.put(R.id.dialog_select_cancel_layout, 6);
    }

    public DialogSelectMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots in total, filled in one walk of the tree; each cast below depends on the
        // indices in the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[3];
        // Tags are cleared only on the views mapped through binding tags; the id-mapped rows keep
        // whatever tags they already had.
        this.cancel.setTag(null);
        this.dialogSelectCancelLayout = (LinearLayout) bindings[6];
        this.dialogSelectNativeLayout = (LinearLayout) bindings[5];
        this.dialogSelectRecordLayout = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openCamera = (TextView) bindings[2];
        this.openCamera.setTag(null);
        this.openImage = (TextView) bindings[1];
        this.openImage.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass applies the text to all three TextViews.
        invalidateAll();
    }

    /**
     * Sets the single bit tested in executeBindings and schedules a pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No child bindings, so pending work means only that this binding's own flags are non-zero.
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
    public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSelectMediaBinding) DataBindingUtil.<DialogSelectMediaBinding>inflate(inflater, R.layout.dialog_select_media, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.dialog_select_media, null, false), bindingComponent);
    }

    @NonNull
    public static DialogSelectMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root has this tag; any other view, or a null tag, leads to the
        // exception.
        if ("layout/dialog_select_media_0".equals(view.getTag())) return new DialogSelectMediaBinding(bindingComponent, view);
        throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    protected void executeBindings()  {
        long dirtyFlags;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so only a later
            // invalidateAll call leads to another text update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Text is applied only on passes that follow invalidateAll; other rebinds skip this block.
        if ((dirtyFlags & 0x1L) != 0) {

            // Uses the same code as btnCancel in DialogSearchRosterBinding, so both cancel
            // controls show the same text.
            TextViewBindAdapter.setI18nText(this.cancel, "1447");
            TextViewBindAdapter.setI18nText(this.openCamera, "2388");
            TextViewBindAdapter.setI18nText(this.openImage, "2389");
        }
    }
}
