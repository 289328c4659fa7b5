/*
 * Binds the add or edit receiving address form: its input fields, hint and label texts, check box,
 * save button and an included title bar. One boolean variable, addOrUpdate, selects the title
 * code. Two dirty bits split the work in executeBindings: 0x2 is a full invalidation that sets
 * every static text and the title bar styling, and 0x1 marks a change to addOrUpdate. Either bit
 * re-picks the title. setAddOrUpdate and setVariable both flag bit 0x1 and request a rebind, so
 * only the title is recomputed when just the variable changes. The inflate and bind paths all
 * validate the root tag before construction.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityReceivingAddressManageBinding extends ViewDataBinding  {

    /**
     * One include: inside the root (slot 0), the title_bar layout fills binding slot 17 of the 26.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 18 to 25 are found by id. These views receive no bound values and are only exposed as
     * fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button addressSaveBt;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etAddressee;
    @NonNull
    public final EditText etIdentificationNumber;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etZipCode;
    @NonNull
    public final ImageView imgAddress;
    @NonNull
    public final ImageView imgAddressee;
    @NonNull
    public final ImageView imgIdentificationNumber;
    @NonNull
    public final ImageView imgIdentityType;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final ImageView imgZipCode;
    @Nullable
    private final TitleBarBinding titleBar;
    /**
     * Each private textViewN sits at binding slot N and only receives localized text in
     * executeBindings.
     */
    @NonNull
    private final TextView textView1;
    @NonNull
    private final TextView textView10;
    @NonNull
    private final TextView textView11;
    @NonNull
    private final TextView textView12;
    @NonNull
    private final TextView textView15;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView5;
    @NonNull
    private final TextView textView7;
    @NonNull
    private final TextView textView9;
    @NonNull
    public final LinearLayout myAccountRoot;
    @NonNull
    public final LinearLayout paperSel;
    @NonNull
    public final TextView tvIdentityType;
    // variables
    @Nullable
    private boolean mAddOrUpdate;
    /**
     * Bit 0x1 means addOrUpdate changed and bit 0x2 means a full invalidation. The initial -1 sets
     * both, so a pending check reports work before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {17},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgAddress, 18);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgZipCode, 19);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgPhone, 20);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgAddressee, 21);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.paper_sel, 22);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_identity_type, 23);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.img_identity_type, 24);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.imgIdentificationNumber, 25);
    }

    public ActivityReceivingAddressManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 26 covers slots 0 to 25: slots 1 to 16 are tagged views, 17 is the include and
        // 18 to 25 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.addressSaveBt = (Button) bindings[16];
        this.addressSaveBt.setTag(null);
        this.checkBox = (CheckBox) bindings[14];
        this.checkBox.setTag(null);
        this.etAddress = (EditText) bindings[2];
        this.etAddress.setTag(null);
        this.etAddressee = (EditText) bindings[8];
        this.etAddressee.setTag(null);
        this.etIdentificationNumber = (EditText) bindings[13];
        this.etIdentificationNumber.setTag(null);
        this.etPhone = (EditText) bindings[6];
        this.etPhone.setTag(null);
        this.etZipCode = (EditText) bindings[4];
        this.etZipCode.setTag(null);
        this.imgAddress = (ImageView) bindings[18];
        this.imgAddressee = (ImageView) bindings[21];
        this.imgIdentificationNumber = (ImageView) bindings[25];
        this.imgIdentityType = (ImageView) bindings[24];
        this.imgPhone = (ImageView) bindings[20];
        this.imgZipCode = (ImageView) bindings[19];
        this.titleBar = (TitleBarBinding) bindings[17];
        // Registers the title bar as a child so that its bindings run within this binding's pass.
        setContainedBinding(this.titleBar);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView10 = (TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView15 = (TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView7 = (TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView9 = (TextView) bindings[9];
        this.textView9.setTag(null);
        this.myAccountRoot = (LinearLayout) bindings[0];
        this.myAccountRoot.setTag(null);
        this.paperSel = (LinearLayout) bindings[22];
        this.tvIdentityType = (TextView) bindings[23];
        setRootTag(root);
        // Schedules the first pass, which sets every static text and picks the title from the
        // current addOrUpdate value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set. executeBindings tests 0x3 for the title,
                // so the title is still recomputed without bit 0x1.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the addOrUpdate variable, and any other id returns false. A null value throws
        // NullPointerException when the Boolean is unboxed, and a non-Boolean value throws
        // ClassCastException.
        if (1 == variableId) {
            setAddOrUpdate((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before flagging bit 0x1, so the pass that follows reads the new value. It
     * then notifies listeners of property 1 and schedules a rebind.
     */
    public void setAddOrUpdate(boolean AddOrUpdate) {
        this.mAddOrUpdate = AddOrUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public boolean getAddOrUpdate() {
        return mAddOrUpdate;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setAddOrUpdate call during the pass sets
        // bit 0x1 again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Stays null only when neither bit is set, in which case the title setter below is
            // skipped.
            String addOrUpdateAndroidStringIdAsString = null;
        // Reads the field once, so both the flag branch and the title code use the same value.
        boolean addOrUpdate = mAddOrUpdate;
        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    // Records which branch was taken in the local flags: 0x8 when true, 0x4 when
                    // false.
                    if(addOrUpdate) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // Example: setAddOrUpdate(true) after the first pass leaves flags at 0x1, so
                    // the title code becomes "3104" and the 0x2 block is skipped. With false the
                    // code is "3102".
                    addOrUpdateAndroidStringIdAsString = addOrUpdate
                        ? "3104"
                        : "3102";
        }

        // Runs only on a full invalidation: the initial pass or a later invalidateAll. Hints go to
        // the edit texts, and labels go to the text views and the check box.
        if ((dirtyFlags & 0x2L) != 0) {

                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.addressSaveBt, "1028");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.checkBox, "3240");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etAddress, "3095");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etAddressee, "3100");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etIdentificationNumber, "3107");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etPhone, "3098");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nHint(this.etZipCode, "3097");
                this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.white)));
                this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), com.caldazo.pay.android.R.drawable.icon_back_black));
                this.titleBar.setTextColor(getColorFromResource(getRoot(), com.caldazo.pay.android.R.color.black_02));
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView1, "1108");
                    // Both this call and the one for textView12 pass a pattern along with the
                    // code, instead of a plain code.
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.textView10, "({0})", "3106");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView11, "1791");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.textView12, "({0})", "1701");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView15, "3248");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView3, "3096");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView5, "1124");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView7, "3099");
                    com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.textView9, "1792");
        }
        // Fires on either bit, so the title follows addOrUpdate after a variable change and after
        // a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                    this.titleBar.setTitleI18nCode(addOrUpdateAndroidStringIdAsString);
        }
        // Runs after the title setters so that the title bar binds the values set in this pass.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form layout and returns its binding, attaching it to root
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityReceivingAddressManageBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_receiving_address_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates and binds the new view.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_receiving_address_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReceivingAddressManageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws a RuntimeException, so a view from another layout is
        // never cast into these 26 slots.
        if (!"layout/activity_receiving_address_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReceivingAddressManageBinding(bindingComponent, view);
    }
}
