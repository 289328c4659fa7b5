/*
 * Binds a verification dialog layout. It writes fixed i18n label keys to three text views,
 * selectCardTv and the submit button, plus a caller-supplied identity type name shown in
 * selectCardTv. setIdentityTypeName marks bit 0x1 and requests a rebind, while invalidateAll,
 * called from the constructor, marks 0x2. executeBindings takes and clears both bits under a lock
 * and runs only the matching blocks. The two EditText fields are exposed for callers but carry no
 * bindings.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class DialogVerifyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two EditTexts have ids but no binding expressions, so mapBindings finds them by id at
     * slots 6 and 7 rather than by tag. Their tags are therefore never cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText cardNumberTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final EditText nameTv;
    @NonNull
    public final TextView selectCardTv;
    @NonNull
    public final Button submitBtn;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.card_number_tv, 7);
    }

    @Nullable
    private String mIdentityTypeName;
    /**
     * Bit 0x1 is identityTypeName and 0x2 is full invalidate. Starts at -1 until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 8 slots are 0 to 5 for tagged views and 6 to 7 for the id-mapped EditTexts.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardNumberTv = (EditText) bindings[7];
        // Each tagged view has its tag cleared once it is held in a field, because the tag only
        // served to locate it during mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTv = (EditText) bindings[6];
        this.selectCardTv = (TextView) bindings[3];
        this.selectCardTv.setTag(null);
        this.submitBtn = (Button) bindings[5];
        this.submitBtn.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The setter never uses 0x2, so this bit alone triggers the fixed-label block.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 76 must match the id passed to notifyPropertyChanged. A non-String value throws
        // ClassCastException, while null is accepted.
        if (76 == variableId) {
            setIdentityTypeName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view is not updated here; the stored name is applied only when executeBindings runs.
     */
    public void setIdentityTypeName(@Nullable String IdentityTypeName) {
        this.mIdentityTypeName = IdentityTypeName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Nullable
    public String getIdentityTypeName() {
        return mIdentityTypeName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a setter called during this pass schedule
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String identityTypeName = mIdentityTypeName;

        // The fixed labels depend on no variable, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView1, "3247");
            TextViewBindAdapter.setI18nText(this.mboundView2, "3034");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1791");
            TextViewBindAdapter.setI18nText(this.selectCardTv, "1792");
            TextViewBindAdapter.setI18nText(this.submitBtn, "1462");
        }
        // 0x3 runs for either bit. On a full rebind both blocks run with this one last, so
        // selectCardTv gets the identity type name after its label key, which is null if the name
        // was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.selectCardTv, identityTypeName);
        }
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogVerifyBinding) DataBindingUtil.<DialogVerifyBinding>inflate(inflater, R.layout.dialog_verify,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.dialog_verify, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException
        // naming the tag that was found.
        if (!"layout/dialog_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVerifyBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
