/*
 * Binds the activity_income layout, a LinearLayout root holding an included new_title_bar, three
 * EditText inputs with their labels and icons, a currency row and a submit button. The constructor
 * maps the views into 18 slots, registers the included title bar and calls invalidateAll, which
 * sets the single dirty bit 0x1. executeBindings takes that bit, fills fixed i18n hints and label
 * texts through TextViewBindAdapter, and runs the title bar's bindings. The binding has no
 * variables and no observed fields, so a later pass does real work here only after another
 * invalidateAll.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;

public class ActivityIncomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root; 1 to 6 are the tagged labels and inputs that receive i18n
        // strings; 7 is the include; 8 to 17 are views found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        // Maps the "new_title_bar" include inside the root (slot 0) to slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"new_title_bar"},
            new int[] {7},
            new int[] {com.caldazo.pay.android.R.layout.new_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id below is pinned to a slot so the constructor can pick it out of the bindings
        // array. These views receive no bound values and are exposed for callers.
        sViewsWithIds.put(com.caldazo.pay.android.R.id.ll_account, 8);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_account, 9);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.add_friend, 10);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.ll_currency, 11);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.iv_arrow, 12);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.text_currency_type, 13);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_money, 14);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.ll_because, 15);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_because, 16);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.btn_submit, 17);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView addFriend;
    @android.support.annotation.NonNull
    public final android.widget.Button btnSubmit;
    @android.support.annotation.NonNull
    public final android.widget.EditText etAccount;
    @android.support.annotation.NonNull
    public final android.widget.EditText etBecause;
    @android.support.annotation.NonNull
    public final android.widget.EditText etMoney;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgAccount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgBecause;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgMoney;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout incomeRoot;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivArrow;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAccount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBecause;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCurrency;
    /**
     * Kept private because this binding only forwards lifecycle, invalidation and execution to it
     * and gives it no values.
     */
    @Nullable
    private final NewTitleBarBinding newTitleBar;
    /**
     * textView1, textView3 and textView5 exist only so executeBindings can set their fixed i18n
     * text.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView textView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView textView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView textView5;
    @android.support.annotation.NonNull
    public final android.widget.TextView textCurrencyType;

    /**
     * Passes the owner on so the included title bar shares this binding's lifecycle.
     */
    @Override public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor gets 0), so every local field
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    public ActivityIncomeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.addFriend = (android.widget.ImageView) bindings[10];
        this.btnSubmit = (android.widget.Button) bindings[17];
        this.etAccount = (android.widget.EditText) bindings[2];
        // Views that receive bound values are found by tag during mapping; the tag is cleared once
        // the field holds the view.
        this.etAccount.setTag(null);
        this.etBecause = (android.widget.EditText) bindings[6];
        this.etBecause.setTag(null);
        this.etMoney = (android.widget.EditText) bindings[4];
        this.etMoney.setTag(null);
        this.imgAccount = (android.widget.ImageView) bindings[9];
        this.imgBecause = (android.widget.ImageView) bindings[16];
        this.imgMoney = (android.widget.ImageView) bindings[14];
        this.incomeRoot = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here too, and setRootTag below stores this binding on it.
        this.incomeRoot.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[12];
        this.llAccount = (android.widget.LinearLayout) bindings[8];
        this.llBecause = (android.widget.LinearLayout) bindings[15];
        this.llCurrency = (android.widget.LinearLayout) bindings[11];
        this.newTitleBar = (NewTitleBarBinding) bindings[7];
        setContainedBinding(this.newTitleBar);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textCurrencyType = (android.widget.TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x1, the only bit, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included title bar too, so it redraws in the same pass.
        newTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty bits here, or pending work in the title bar checked next, both count as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets under the lock so an invalidation that arrives mid-bind is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these strings are applied after construction
        // and after each full invalidation, never on a partial rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // Hints go on the three inputs and text goes on the three labels. Each quoted value is
            // an i18n code that is passed to the adapter as is.
            TextViewBindAdapter.setI18nHint(this.etAccount, "1459");
            TextViewBindAdapter.setI18nHint(this.etBecause, "1441");
            TextViewBindAdapter.setI18nHint(this.etMoney, "1442");
            TextViewBindAdapter.setI18nText(this.textView1, "1781");
            TextViewBindAdapter.setI18nText(this.textView3, "1036");
            TextViewBindAdapter.setI18nText(this.textView5, "1358");
        }
        // The included binding runs last on every pass, whether or not this binding had dirty
        // bits.
        executeBindingsOn(newTitleBar);
    }

    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it according to root and attachToRoot, and
        // returns the typed binding.
        return DataBindingUtil.<ActivityIncomeBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_income, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag, or none, throws with the
        // actual tag shown.
        if (!"layout/activity_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
