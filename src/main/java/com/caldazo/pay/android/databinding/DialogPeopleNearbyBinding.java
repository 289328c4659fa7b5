/*
 * Binds the people-nearby dialog layout, which holds five option rows and five localized texts.
 * The constructor maps eleven slots into typed references and sets the single dirty bit.
 * executeBindings then writes all five texts from i18n codes once per invalidation. It holds no
 * variables, and the five LinearLayout rows are exposed to callers and get no bound values.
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

public class DialogPeopleNearbyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final LinearLayout boyLayout;
    @NonNull
    public final LinearLayout canelLayout;
    @NonNull
    public final LinearLayout cleanLayout;
    @NonNull
    public final LinearLayout girlLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 1 is used; the field is -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView subtitleTv;
    @NonNull
    private final TextView tipTv;
    @NonNull
    public final TextView openCamera;
    @NonNull
    public final TextView openImage;

    static {
        // The layout has no includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five rows carry ids but no binding tags, so they take slots 6 to 10; the tagged root
        // and texts take slots 0 to 5.
        sViewsWithIds.put(R.id.girl_layout, 6);
        sViewsWithIds.put(R.id.boy_layout, 7);
        sViewsWithIds.put(R.id.all_layout, 8);
        sViewsWithIds.put(R.id.clean_layout, 9);
        sViewsWithIds.put(R.id.canel_layout, 10);
    }

    public DialogPeopleNearbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 through 10.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.allLayout = (LinearLayout) bindings[8];
        this.boyLayout = (LinearLayout) bindings[7];
        this.canelLayout = (LinearLayout) bindings[10];
        this.cleanLayout = (LinearLayout) bindings[9];
        this.girlLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found by tag have it cleared after lookup; the id-mapped rows keep theirs.
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.subtitleTv = (TextView) bindings[2];
        this.subtitleTv.setTag(null);
        this.tipTv = (TextView) bindings[5];
        this.tipTv.setTag(null);
        this.openCamera = (TextView) bindings[4];
        this.openCamera.setTag(null);
        this.openImage = (TextView) bindings[3];
        this.openImage.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass writes all the texts.
        invalidateAll();
    }
    /**
     * Overwrites the bits with 1 and schedules a pass; repeated calls before that pass leave the
     * same single bit set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    /**
     * True from construction until a pass has run and cleared the bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is tracked, so no field change triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a later invalidateAll sets a fresh bit
        // for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All five texts are rewritten together whenever bit 1 was set; with no bit set, the pass
        // writes nothing.
        if ((dirtyFlags & 1L) != 0) {
            TextViewBindAdapter.setI18nText(this.titleTv, "3324");
            TextViewBindAdapter.setI18nText(this.subtitleTv, "3323");
            TextViewBindAdapter.setI18nText(this.tipTv, "1447");
            TextViewBindAdapter.setI18nText(this.openCamera, "2388");
            TextViewBindAdapter.setI18nText(this.openImage, "2839");
        }
    }
    @NonNull
    public static DialogPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_people_nearby through DataBindingUtil, attaching to root only when
        // asked.
        return (DialogPeopleNearbyBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_people_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPeopleNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then a bind on the resulting view.
        return bind(inflater.inflate(R.layout.dialog_people_nearby, null, false), bindingComponent);
    }
    @NonNull
    public static DialogPeopleNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPeopleNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged layout/dialog_people_nearby_0 gets a new binding; any other tag, null
        // included, leads to a RuntimeException naming it.
        if ("layout/dialog_people_nearby_0".equals(view.getTag())) {
            return new DialogPeopleNearbyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
