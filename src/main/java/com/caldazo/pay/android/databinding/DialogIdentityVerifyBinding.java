/*
 * Binds the identity verification dialog, which takes no variables. Its only job is to fill
 * labels, input hints and the save button with fixed translation codes through
 * TextViewBindAdapter. One dirty bit controls this. It is set at construction and by
 * invalidateAll, and executeBindings clears it and writes every text in one pass. Six views, the
 * image views and the paperSel layout, are found by id and exposed as fields only. The static
 * inflate and bind methods build the binding, and bind checks the view's layout tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogIdentityVerifyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps six view ids to slots 11 to 16, so those views are found by id instead of by
        // binding tag and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_iv, 11);
        sViewsWithIds.put(R.id.phone_iv, 12);
        sViewsWithIds.put(R.id.paper_sel, 13);
        sViewsWithIds.put(R.id.identity_type_iv, 14);
        sViewsWithIds.put(R.id.identificationNumber_iv, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
    }

    /**
     * Only bit 0 is ever tested, so -1 simply means the texts are pending for the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final EditText identificationNumberEt;
    @NonNull
    public final ImageView identificationNumberIv;
    @NonNull
    public final ImageView identityTypeIv;
    @NonNull
    public final TextView identityTypeTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final EditText nameEt;
    @NonNull
    public final ImageView nameIv;
    @NonNull
    public final LinearLayout paperSel;
    @NonNull
    public final EditText phoneEt;
    @NonNull
    public final ImageView phoneIv;
    @NonNull
    public final Button saveBt;

    public DialogIdentityVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seventeen slots. Slots 0 to 10 come from tagged views, and 11 to 16 come from the id
        // map.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

        // Found by id, so no tag is cleared. The same holds for the other image views and paperSel
        // below.
        this.closeIv = ((ImageView) bindings[16]);
        this.identificationNumberEt = ((EditText) bindings[9]);
        // The tag used to find this view is cleared once the field holds it, and likewise for each
        // tagged view after it.
        this.identificationNumberEt.setTag(null);
        this.identificationNumberIv = ((ImageView) bindings[15]);
        this.identityTypeIv = ((ImageView) bindings[14]);
        this.identityTypeTv = ((TextView) bindings[7]);
        this.identityTypeTv.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.nameEt = ((EditText) bindings[3]);
        this.nameEt.setTag(null);
        this.nameIv = ((ImageView) bindings[11]);
        this.paperSel = ((LinearLayout) bindings[13]);
        this.phoneEt = ((EditText) bindings[5]);
        this.phoneEt.setTag(null);
        this.phoneIv = ((ImageView) bindings[12]);
        this.saveBt = ((Button) bindings[10]);
        this.saveBt.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding has. Setting it re-applies every fixed text on
            // the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so nothing outside marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock stops a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing else sets bit 0, so these texts are written only on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            // The three input fields and identityTypeTv get hints, shown while they are empty. The
            // labels and saveBt get their visible text.
            TextViewBindAdapter.setI18nHint(this.identificationNumberEt, "3028");
            TextViewBindAdapter.setI18nHint(this.identityTypeTv, "3027");
            TextViewBindAdapter.setI18nText(this.mboundView1, "3196");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1696");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1560");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1792");
            TextViewBindAdapter.setI18nText(this.mboundView8, "1791");
            TextViewBindAdapter.setI18nHint(this.nameEt, "3035");
            TextViewBindAdapter.setI18nHint(this.phoneEt, "1585");
            TextViewBindAdapter.setI18nText(this.saveBt, "1028");
        }
    }

    @NonNull
    public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the layout's tag.
        return DataBindingUtil.<DialogIdentityVerifyBinding>inflate(inflater, R.layout.dialog_identity_verify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the view to a
        // hierarchy.
        return bind(inflater.inflate(R.layout.dialog_identity_verify, null, false), bindingComponent);
    }

    @NonNull
    public static DialogIdentityVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogIdentityVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws a RuntimeException that includes
        // the tag it found.
        if (!"layout/dialog_identity_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogIdentityVerifyBinding(bindingComponent, view);
    }
}
