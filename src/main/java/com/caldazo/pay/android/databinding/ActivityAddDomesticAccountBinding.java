/*
 * Binds the add-domestic-account screen: it collects the layout's views into numbered slots, wraps
 * the included title bar's own binding, and fills labels and hints through TextViewBindAdapter
 * using fixed code strings. The constructor maps the view tree into a slot array, assigns the
 * fields, tags the root and then calls invalidateAll. invalidateAll marks flag bit 0x1 and
 * requests a rebind. When executeBindings later runs, it reads and clears that bit under the lock,
 * makes all eleven text and hint calls once, and then executes the title bar binding. Within this
 * class only invalidateAll sets the dirty bit, so the texts are applied again only after another
 * invalidateAll.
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

public class ActivityAddDomesticAccountBinding extends ViewDataBinding {
    /**
     * Says that root slot 0 contains one include of new_title_bar, whose binding lands in slot 12
     * of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound text, placed in slots 13 to 19 so mapBindings can still return
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText accountEt;
    @NonNull
    public final EditText bankEt;
    @NonNull
    public final EditText bankTypeEt;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final TextView countryTv;
    @NonNull
    public final ImageView imgAccount;
    @NonNull
    public final ImageView imgBank;
    @NonNull
    public final ImageView imgBankRight;
    @NonNull
    public final ImageView imgBankType;
    @NonNull
    public final ImageView imgBankTypeRight;
    @NonNull
    public final ImageView imgName;
    @NonNull
    public final LinearLayout layoutCountry;
    /**
     * Binding of the included title bar; invalidation, pending checks, the lifecycle owner and
     * execution are all passed on to it.
     */
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Labels without ids of their own, kept only so executeBindings can set their text; the number
     * in each name is its slot.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final EditText nameEt;
    /**
     * Starts with every bit set; the constructor narrows it to 0x1 through invalidateAll, and
     * every read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // Size 20 covers slots 0 to 19: views with bound text in 0 to 11, the include in 12, and
        // id-only views in 13 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[]{12}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_name, 13);
        sViewsWithIds.put(R.id.img_account, 14);
        sViewsWithIds.put(R.id.img_bank, 15);
        sViewsWithIds.put(R.id.img_bank_right, 16);
        sViewsWithIds.put(R.id.img_bank_type, 17);
        sViewsWithIds.put(R.id.img_bank_type_right, 18);
        sViewsWithIds.put(R.id.layout_country, 19);
    }

    public ActivityAddDomesticAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns the views by slot; the count and both tables
        // must match the layout for the casts below to hold.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        accountEt = (EditText) bindings[4];
        // Each captured view with bound text has its binding tag cleared; id-only views such as
        // imgAccount carry no such tag and are only assigned.
        accountEt.setTag(null);
        bankEt = (EditText) bindings[6];
        bankEt.setTag(null);
        bankTypeEt = (EditText) bindings[8];
        bankTypeEt.setTag(null);
        btnNext = (Button) bindings[11];
        btnNext.setTag(null);
        countryTv = (TextView) bindings[10];
        countryTv.setTag(null);
        imgAccount = (ImageView) bindings[14];
        imgBank = (ImageView) bindings[15];
        imgBankRight = (ImageView) bindings[16];
        imgBankType = (ImageView) bindings[17];
        imgBankTypeRight = (ImageView) bindings[18];
        imgName = (ImageView) bindings[13];
        layoutCountry = (LinearLayout) bindings[19];
        mboundView0 = (NewTitleBarBinding) bindings[12];
        // Registers the title bar binding as a child of this one.
        setContainedBinding(this.mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        nameEt = (EditText) bindings[2];
        nameEt.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Schedules the first pass, which applies every text and hint.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Right after construction mDirtyFlags is 0x1, so this returns true until executeBindings
     * resets it to 0; it also returns true while the title bar has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are bound, so no change is ever reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so an invalidateAll that arrives during the
     * updates below is kept for the next pass and not lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each string is a code handed to TextViewBindAdapter; setI18nHint sets the hint of the
        // input fields and countryTv, and setI18nText sets the visible text of the labels and the
        // button.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nHint(this.accountEt, "1434");
            TextViewBindAdapter.setI18nHint(this.bankEt, "1625");
            TextViewBindAdapter.setI18nHint(this.bankTypeEt, "2300");
            TextViewBindAdapter.setI18nText(this.btnNext, "1675");
            TextViewBindAdapter.setI18nHint(this.countryTv, "1703");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1696");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1720");
            TextViewBindAdapter.setI18nText(this.mboundView7, "2299");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1232");
            TextViewBindAdapter.setI18nHint(this.nameEt, "1435");
        }
        // Runs after this screen's own updates and carries out any pending work in the title bar
        // binding.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it.
        return (ActivityAddDomesticAccountBinding) DataBindingUtil.<ActivityAddDomesticAccountBinding>inflate(inflater, R.layout.activity_add_domestic_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view stays detached, then sends it through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_add_domestic_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddDomesticAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_add_domestic_account_0 passes; any other tag, or no
        // tag at all (equals(null) is false), throws.
        if (!"layout/activity_add_domestic_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddDomesticAccountBinding(bindingComponent, view);
    }
}
