/*
 * Binds the item_popupwindow layout: a RelativeLayout root, a LinearLayout found by id, and three
 * buttons exposed as fields. Construction sets the single dirty bit, and the first binding pass
 * gives each button its text through TextViewBindAdapter.setI18nText with a fixed code. Nothing
 * else is bound, so later passes change no view unless invalidateAll is called again. Instances
 * come from the static inflate and bind methods, which all end in the constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ItemPopupwindowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ll_popup is looked up by id, in slot 4; mapBindings fills the other slots from the
        // binding tags in the layout.
        sViewsWithIds.put(R.id.ll_popup, 4);
    }

    /**
     * Bit 0x1 is the only dirty bit used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button itemPopupwindowsCamera;
    @NonNull
    public final Button itemPopupwindowsCancel;
    @NonNull
    public final Button itemPopupwindowsPhoto;
    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemPopupwindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the camera button, 2 the photo button, 3 the cancel button
        // and 4 ll_popup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemPopupwindowsCamera = (Button) bindings[1];
        // Binding tags are cleared on each button after mapping; llPopup, found by id, is left as
        // it is.
        this.itemPopupwindowsCamera.setTag(null);
        this.itemPopupwindowsCancel = (Button) bindings[3];
        this.itemPopupwindowsCancel.setTag(null);
        this.itemPopupwindowsPhoto = (Button) bindings[2];
        this.itemPopupwindowsPhoto.setTag(null);
        this.llPopup = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist in this layout, so every id is reported as accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts are set only when the full-invalidate bit is present, which is the case after
        // construction and after each later invalidateAll call.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each button is handed a fixed code rather than literal text; changing a label means
            // changing the code passed here.
            TextViewBindAdapter.setI18nText(this.itemPopupwindowsCamera, "2388");
            TextViewBindAdapter.setI18nText(this.itemPopupwindowsCancel, "1447");
            TextViewBindAdapter.setI18nText(this.itemPopupwindowsPhoto, "2389");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemPopupwindowBinding) DataBindingUtil.inflate(inflater, R.layout.item_popupwindow, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ parameters are ignored, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_popupwindow, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPopupwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPopupwindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not carrying exactly this tag, null included, is rejected with a
        // RuntimeException.
        if (!"layout/item_popupwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopupwindowBinding(bindingComponent, view);
    }
}
