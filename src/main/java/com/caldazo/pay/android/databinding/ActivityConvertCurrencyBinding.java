/*
 * Binds the activity_convert_currency layout: it maps the view tree into typed fields for an old
 * and a new currency row and a confirm button, holds an included new_title_bar binding, and on a
 * full rebind passes fixed i18n keys to TextViewBindAdapter for the button, two labels and the old
 * amount field's hint. The constructor maps the views, clears binding tags, registers the include
 * and calls invalidateAll, which sets the single dirty bit and schedules executeBindings.
 * executeBindings takes and clears the flags under the lock, writes the keyed texts only for that
 * bit, then runs the title bar's own pending bindings on every pass. Each inflate and bind path
 * ends in the constructor once the root's layout tag matches.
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

public class ActivityConvertCurrencyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmBtn;
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final EditText newCurrencyEt;
    @NonNull
    public final ImageView newCurrencyIv;
    @NonNull
    public final TextView newCurrencyTv;
    @NonNull
    public final EditText oldCurrencyEt;
    @NonNull
    public final ImageView oldCurrencyIv;
    @NonNull
    public final TextView oldCurrencyTv;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests.
     */
    private long mDirtyFlags = -1;

    static {
        // Eleven slots: 0 is the root, 1 to 4 are the views with bound expressions (a label, the
        // old amount field, a label, the confirm button), 5 is the title bar binding, and 6 to 10
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The new_title_bar include sits inside the view at slot 0 and its binding is placed in
        // slot 5.
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[]{5}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_currency_tv, 6);
        sViewsWithIds.put(R.id.old_currency_iv, 7);
        sViewsWithIds.put(R.id.new_currency_tv, 8);
        sViewsWithIds.put(R.id.new_currency_et, 9);
        sViewsWithIds.put(R.id.new_currency_iv, 10);
    }

    public ActivityConvertCurrencyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once; the casts below rely on each slot holding the stated type.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[4];
        // Only views with bound expressions carry a binding tag, so only they are cleared; the
        // id-only views keep theirs.
        this.confirmBtn.setTag(null);
        this.mboundView0 = (NewTitleBarBinding) bindings[5];
        // Registers the title bar binding as contained, and the methods below forward
        // invalidation, pending checks, lifecycle owner and execution to it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.newCurrencyEt = (EditText) bindings[9];
        this.newCurrencyIv = (ImageView) bindings[10];
        this.newCurrencyTv = (TextView) bindings[8];
        this.oldCurrencyEt = (EditText) bindings[2];
        this.oldCurrencyEt.setTag(null);
        this.oldCurrencyIv = (ImageView) bindings[7];
        this.oldCurrencyTv = (TextView) bindings[6];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 1 is the only flag used here.
            this.mDirtyFlags = 1;
        }
        // The title bar is invalidated too, so it is redrawn in the same pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that executeBindings clears the flags under, so writes from
            // another thread are seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts, because executeBindings runs it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar binding gets the same owner as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear in one locked step, so a bit set by another thread afterwards survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll; e.g. after construction the flags are 1, the four
        // keys are applied, and a later pass with flags 0 skips them.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindAdapter.setI18nText(this.confirmBtn, "1462");
            TextViewBindAdapter.setI18nText(this.mboundView1, "3210");
            TextViewBindAdapter.setI18nText(this.mboundView3, "3211");
            TextViewBindAdapter.setI18nHint(this.oldCurrencyEt, "1440");
        }
        // Sits outside the bit test so the title bar applies its own pending bindings on every
        // pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityConvertCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvertCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding that matches the layout's tag, so the result
        // is cast to this type.
        return (ActivityConvertCurrencyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_convert_currency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConvertCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvertCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, then binds it.
        return bind(inflater.inflate(R.layout.activity_convert_currency, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConvertCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvertCurrencyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, null included, fails the equals test and ends in the
        // RuntimeException.
        if ("layout/activity_convert_currency_0".equals(view.getTag())) {
            return new ActivityConvertCurrencyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
