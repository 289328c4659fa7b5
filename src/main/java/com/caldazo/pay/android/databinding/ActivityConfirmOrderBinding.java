/*
 * Binds the activity_confirm_order layout: it maps the inflated view tree into typed fields, holds
 * an included new_title_bar binding, and on a full rebind passes fixed i18n keys to
 * TextViewBindAdapter for the confirm button, the amount field's hint and one label. The
 * constructor maps the views, clears their binding tags, registers the include and calls
 * invalidateAll, which sets the single dirty bit and schedules executeBindings. executeBindings
 * takes and clears the flags under the object lock, writes the keyed texts only when that bit was
 * set, then lets the title bar run its own pending bindings on every pass. Each static inflate and
 * bind path ends in the constructor once the root view's layout tag matches.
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
import com.caldazo.pay.android.common.imageload.URLImageView;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button confirmOrderBt;
    @NonNull
    public final TextView currencyTypeTv;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final URLImageView iconHead;
    @NonNull
    public final ImageView imgMoney;
    @NonNull
    public final LinearLayout llCurrency;
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView textName;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, the only bit
     * executeBindings tests here.
     */
    private long mDirtyFlags = -1;

    static {
        // Ten slots: 0 is the root, 1 to 3 are the views with bound expressions, 4 receives the
        // included title bar binding, and 5 to 9 are plain views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The new_title_bar include sits inside the view at slot 0 and its binding is placed in
        // slot 4, which the constructor casts to NewTitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[]{4}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_head, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.ll_currency, 7);
        sViewsWithIds.put(R.id.currency_type_tv, 8);
        sViewsWithIds.put(R.id.img_money, 9);
    }

    public ActivityConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once, putting each tagged, included or id-listed view at its slot; the
        // casts below rely on each slot holding the stated type.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.confirmOrderBt = (Button) bindings[3];
        // Views bound by expressions carry a binding tag only so mapBindings can find them; it is
        // cleared so their tag reads null afterwards.
        this.confirmOrderBt.setTag(null);
        this.currencyTypeTv = (TextView) bindings[8];
        this.etMoney = (EditText) bindings[2];
        this.etMoney.setTag(null);
        this.iconHead = (URLImageView) bindings[5];
        this.imgMoney = (ImageView) bindings[9];
        this.llCurrency = (LinearLayout) bindings[7];
        this.mboundView0 = (NewTitleBarBinding) bindings[4];
        // Registers the title bar binding as contained in this one; the methods below also forward
        // invalidation, pending checks, lifecycle owner and execution to it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textName = (TextView) bindings[6];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 1 is the only flag this class uses.
            this.mDirtyFlags = 1;
        }
        // The title bar is invalidated too, so it is redrawn in the same pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock executeBindings clears the flags under, so a write from another
            // thread is seen here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as well, because executeBindings runs it.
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
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear in one locked step: a flag set by another thread after this point stays
        // in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll; e.g. after construction the flags are 1, so the
        // three keys are applied, and a later pass with flags 0 skips them.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindAdapter.setI18nText(this.confirmOrderBt, "1462");
            TextViewBindAdapter.setI18nHint(this.etMoney, "1442");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1036");
        }
        // Sits outside the bit test so the title bar applies its own pending bindings on every
        // pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding that matches the layout's tag, so the result
        // is cast to this type.
        return (ActivityConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, then binds it.
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, fails the equals test and ends in
        // the RuntimeException.
        if ("layout/activity_confirm_order_0".equals(view.getTag())) {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
