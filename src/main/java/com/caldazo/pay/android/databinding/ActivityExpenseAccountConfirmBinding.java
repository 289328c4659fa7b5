/*
 * Binds the expense-account confirmation layout: it maps the layout's views into fields, passes
 * fixed i18n codes for nine of them to TextViewBindAdapter, and drives an included title-bar
 * binding alongside itself. The static tables tell mapBindings which slot each view lands in. The
 * constructor casts those slots into fields and calls invalidateAll, which sets the single dirty
 * bit and schedules a rebind. executeBindings later consumes that bit, applies the codes and then
 * runs the title bar's own pending bindings. There are no bindable variables, so the codes are
 * only re-applied after another invalidateAll.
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

public class ActivityExpenseAccountConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageView imgRemark;
    @Nullable
    private final NewTitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView textAlipay;
    @NonNull
    public final LinearLayout textAlipayLayout;
    @NonNull
    public final TextView textBank;
    @NonNull
    public final LinearLayout textBankLayout;
    @NonNull
    public final TextView textBankNumber;
    @NonNull
    public final LinearLayout textBankNumberLayout;
    @NonNull
    public final TextView textFee;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textMoney;
    @NonNull
    public final TextView textName;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, the
     * only bit executeBindings reads.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpenseAccountConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 22 slots (0–21): 0–9 are views tagged in the layout, 10 is the included title bar,
        // and 11–21 are found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[9];
        // Views located by their binding tag have the tag cleared after lookup; the id-only views
        // in slots 11–21 are left untouched.
        this.btnLogin.setTag(null);
        this.etRemark = (EditText) bindings[8];
        this.etRemark.setTag(null);
        this.imgRemark = (ImageView) bindings[21];
        this.mboundView0 = (NewTitleBarBinding) bindings[10];
        // Registers the included title bar as a child of this binding; executeBindings then runs
        // it through executeBindingsOn.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.textAlipay = (TextView) bindings[13];
        this.textAlipayLayout = (LinearLayout) bindings[12];
        this.textBank = (TextView) bindings[15];
        this.textBankLayout = (LinearLayout) bindings[14];
        this.textBankNumber = (TextView) bindings[17];
        this.textBankNumberLayout = (LinearLayout) bindings[16];
        this.textFee = (TextView) bindings[19];
        this.textMessage = (TextView) bindings[20];
        this.textMoney = (TextView) bindings[18];
        this.textName = (TextView) bindings[11];
        // invalidateAll must come after every field is assigned, because it dereferences
        // mboundView0.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The root (slot 0) contains the new_title_bar include, whose binding goes into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"new_title_bar"}, new int[] {10}, new int[] {R.layout.new_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 11);
        sViewsWithIds.put(R.id.text_alipay_layout, 12);
        sViewsWithIds.put(R.id.text_alipay, 13);
        sViewsWithIds.put(R.id.text_bank_layout, 14);
        sViewsWithIds.put(R.id.text_bank, 15);
        sViewsWithIds.put(R.id.text_bank_number_layout, 16);
        sViewsWithIds.put(R.id.text_bank_number, 17);
        sViewsWithIds.put(R.id.text_money, 18);
        sViewsWithIds.put(R.id.text_fee, 19);
        sViewsWithIds.put(R.id.text_message, 20);
        sViewsWithIds.put(R.id.img_remark, 21);
    }


    @Override
    public void invalidateAll() {
        // This lock pairs with the read-and-clear in executeBindings, so the bit cannot be lost
        // between the read and the clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too; otherwise executeBindingsOn would find nothing pending
        // in it and skip its values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor registers zero observed fields with the base class, so no field change ever
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. An invalidate that arrives while
        // the views are being set marks a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x1 bit comes from invalidateAll, so this block runs on the first pass and after
        // each later invalidateAll; no variable feeds these codes.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindAdapter.setI18nText(this.btnLogin, "1468");
            TextViewBindAdapter.setI18nHint(this.etRemark, "1428");
            TextViewBindAdapter.setI18nText(this.mboundView1, "1696");
            TextViewBindAdapter.setI18nText(this.mboundView2, "3275");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1720");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1327");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1176");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1032");
        }
        // Runs the title bar's pending bindings in the same pass, after this binding's own.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, so the cast holds only
        // for activity_expense_account_confirm.
        return (ActivityExpenseAccountConfirmBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_expense_account_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; bind then validates the root tag.
        return bind(inflater.inflate(R.layout.activity_expense_account_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpenseAccountConfirmBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's marker, including a null tag, is rejected
        // here rather than having its views cast into the wrong slots.
        if (!"layout/activity_expense_account_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpenseAccountConfirmBinding(bindingComponent, view);
    }
}
