/*
 * Binds the add-overseas-account screen: it collects views into numbered slots, wraps the included
 * new_title_bar binding, and sets fifteen texts and hints through TextViewBindAdapter from fixed
 * code strings. The flow matches the other account screen. The constructor maps and assigns the
 * views, tags the root and calls invalidateAll, which sets dirty bit 0x1 and requests a rebind.
 * executeBindings later consumes that bit under the lock, applies every text once, and then runs
 * the title bar binding. Compared with the domestic form it adds swift, city and phone inputs,
 * while the account, bank, name and country fields use the same codes as that screen.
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

public class ActivityAddOverseasAccountBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes one new_title_bar layout, whose binding lands in slot 16.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only icons and layoutCountry go to slots 17 to 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText accountEt;
    @NonNull
    public final EditText bankEt;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText cityEt;
    @NonNull
    public final TextView countryTv;
    @NonNull
    public final ImageView imgAccount;
    @NonNull
    public final ImageView imgBank;
    @NonNull
    public final ImageView imgBankRight;
    @NonNull
    public final ImageView imgCity;
    @NonNull
    public final ImageView imgName;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgSwift;
    @NonNull
    public final LinearLayout layoutCountry;
    /**
     * Included title bar binding; invalidation, pending checks, the lifecycle owner and execution
     * are forwarded to it.
     */
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Labels without ids, kept only for setting their text; each name carries its slot, so
     * mboundView11 is slot 11, not a second view 1.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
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
    @NonNull
    public final EditText phoneEt;
    @NonNull
    public final EditText swiftEt;
    /**
     * Every bit set at first; the constructor's invalidateAll narrows it to 0x1, and all access
     * goes through synchronized(this).
     */
    private long mDirtyFlags = -1;

    static {
        // Size 25 covers slots 0 to 24: views with bound text in 0 to 15, the include in 16, and
        // id-only views in 17 to 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"new_title_bar"}, new int[] {16}, new int[]{R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_name, 17);
        sViewsWithIds.put(R.id.img_account, 18);
        sViewsWithIds.put(R.id.img_bank, 19);
        sViewsWithIds.put(R.id.img_bank_right, 20);
        sViewsWithIds.put(R.id.img_swift, 21);
        sViewsWithIds.put(R.id.img_city, 22);
        sViewsWithIds.put(R.id.layout_country, 23);
        sViewsWithIds.put(R.id.img_phone, 24);
    }

    public ActivityAddOverseasAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot count and tables must agree with the layout for each cast below to match its view.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        accountEt = (EditText) bindings[4];
        // Views that receive bound text have their binding tag cleared after capture; id-only
        // icons are assigned without that step.
        accountEt.setTag(null);
        bankEt = (EditText) bindings[6];
        bankEt.setTag(null);
        btnNext = (Button) bindings[15];
        btnNext.setTag(null);
        cityEt = (EditText) bindings[10];
        cityEt.setTag(null);
        countryTv = (TextView) bindings[12];
        countryTv.setTag(null);
        imgAccount = (ImageView) bindings[18];
        imgBank = (ImageView) bindings[19];
        imgBankRight = (ImageView) bindings[20];
        imgCity = (ImageView) bindings[22];
        imgName = (ImageView) bindings[17];
        imgPhone = (ImageView) bindings[24];
        imgSwift = (ImageView) bindings[21];
        layoutCountry = (LinearLayout) bindings[23];
        mboundView0 = (NewTitleBarBinding) bindings[16];
        // Attaches the title bar binding as a child of this one.
        setContainedBinding(this.mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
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
        phoneEt = (EditText) bindings[14];
        phoneEt.setTag(null);
        swiftEt = (EditText) bindings[8];
        swiftEt.setTag(null);
        // Records this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        // Queues the first pass, which fills all fifteen texts and hints.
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
     * Returns true from construction until executeBindings resets the flags to 0, or while the
     * title bar still has work pending.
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
     * Nothing observable is bound here, so no change is reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags together under the lock, so an invalidateAll that lands during
     * the updates is kept for a later pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setI18nHint goes to the six input fields and countryTv, and setI18nText to the seven
        // labels and the button; each string is a code passed to TextViewBindAdapter.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nHint(this.accountEt, "1434");
            TextViewBindAdapter.setI18nHint(this.bankEt, "1625");
            TextViewBindAdapter.setI18nText(this.btnNext, "1675");
            TextViewBindAdapter.setI18nHint(this.cityEt, "1627");
            TextViewBindAdapter.setI18nHint(this.countryTv, "1703");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1696");
            TextViewBindAdapter.setI18nText(this.mboundView11, "1232");
            TextViewBindAdapter.setI18nText(this.mboundView13, "1361");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1720");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1009");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1068");
            TextViewBindAdapter.setI18nHint(this.nameEt, "1435");
            TextViewBindAdapter.setI18nHint(this.phoneEt, "1431");
            TextViewBindAdapter.setI18nHint(this.swiftEt, "1577");
        }
        // Runs after this screen's own texts and executes the title bar binding's pending work.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_add_overseas_account, attaching it to root only when
        // attachToRoot is true.
        return (ActivityAddOverseasAccountBinding) DataBindingUtil.<ActivityAddOverseasAccountBinding>inflate(inflater, R.layout.activity_add_overseas_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached, then runs bind's tag check on it.
        return bind(inflater.inflate(R.layout.activity_add_overseas_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddOverseasAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged anything other than layout/activity_add_overseas_account_0, or not tagged
        // at all, ends in a RuntimeException that shows the tag it found.
        if (!"layout/activity_add_overseas_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddOverseasAccountBinding(bindingComponent, view);
    }
}
