/*
 * Binds a layout holding two edit fields, two buttons, two image views, three labels and an
 * included title binding, and exposes the fields, buttons and images as public fields. The
 * factories check the root's layout tag before the constructor maps the tree into eleven slots and
 * marks all bindings dirty. One dirty bit drives executeBindings, which sets text keys on the
 * buttons and labels and hint keys on both edit fields, and then runs the title's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title binding, so it
 * is invalidated, checked and given the lifecycle owner along with this one.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ActivityCheckPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnVerificationCode;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgVerificationCode;


    /**
     * Included new_title_bar binding from slot 8. The root LinearLayout is mboundView01 at slot 0.
     */
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final EditText phoneEt;
    @NonNull
    public final EditText verificationCodeEt;
    /**
     * Bit 0x1 means all texts and hints must be rewritten. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityCheckPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never receives a change to act on.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots: 0 root, 1, 2 and 4 labels, 3 phone field, 5 code field, 6 code button, 7 next
        // button, 8 title, 9 and 10 icons. Every cast below depends on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnNext = ((Button)bindings[7]);
        // Clears the marker tag that mapBindings used to find a view that takes expressions.
        this.btnNext.setTag(null);
        this.btnVerificationCode = ((Button)bindings[6]);
        this.btnVerificationCode.setTag(null);
        // Icons are id-only views listed in sViewsWithIds, so they carry no marker tag to clear.
        this.imgPhone = ((ImageView)bindings[9]);
        this.imgVerificationCode = ((ImageView)bindings[10]);

        this.mboundView0 = ((NewTitleBarBinding)bindings[8]);
        // Links the title as a child binding that executeBindingsOn runs on each pass.
        this.setContainedBinding(mboundView0);

        this.mboundView01 = ((LinearLayout)bindings[0]);
        this.mboundView01.setTag(null);
        this.mboundView1 = ((TextView)bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView)bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView4 = ((TextView)bindings[4]);
        this.mboundView4.setTag(null);
        this.phoneEt = ((EditText)bindings[3]);
        this.phoneEt.setTag(null);
        this.verificationCodeEt = ((EditText)bindings[5]);
        this.verificationCodeEt.setTag(null);
        this.setRootTag(root);
        // Narrows the initial -1 to 0x1, so the first pass applies every text and hint.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCheckPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_check_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching and routes through bind, so the tag check is not skipped.
        return bind(inflater.inflate(R.layout.activity_check_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCheckPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCheckPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout fits the fixed slot numbering. Any other tag
        // throws.
        if (!"layout/activity_check_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckPhoneBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 1 rather than ORing, since 0x1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        // Invalidates the title in the same call. requestRebind then schedules executeBindings.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if the local flag is set, and otherwise true only when the title has pending
            // work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, although none are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed fields passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set during binding survive for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Set only by invalidateAll. The key strings are handed unchanged to TextViewBindAdapter.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.btnNext, "1675");
            TextViewBindAdapter.setI18nText(this.btnVerificationCode, "1290");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1691");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1560");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1706");
            // The two edit fields go through setI18nHint instead of setI18nText.
            TextViewBindAdapter.setI18nHint(this.phoneEt, "1585");
            TextViewBindAdapter.setI18nHint(this.verificationCodeEt, "1588");
        }
        // The title's bindings run on every pass, whether or not the local bit was set.
        executeBindingsOn(this.mboundView0);
    }



    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under root slot 0 and fills slot 8 with the new_title_bar layout.
        sIncludes.setIncludes(0, new String[] {"new_title_bar"}, new int[] {8}, new int[] {R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The two icons have ids but no expressions, so they are looked up by id into slots 9 and
        // 10.
        sViewsWithIds.put(R.id.img_phone, 9);
        sViewsWithIds.put(R.id.img_verification_code, 10);
    }




}
