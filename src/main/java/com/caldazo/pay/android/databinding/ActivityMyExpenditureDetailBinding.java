/*
 * Binds a detail screen for one outgoing payment record: the layout's root holds a title bar and
 * five containers, and seventeen child bindings fill them. Callers supply an OutAccount through
 * setOutAccount or setVariable, which sets a dirty bit and requests a rebind. executeBindings then
 * copies the record's fields into local values, derives flags and formatted strings from them, and
 * pushes them into the child bindings. The child bindings are applied in the same pass. A separate
 * dirty bit, set by invalidateAll, applies the fixed title bar styling and the row hint codes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to every child binding so
 * the whole tree stays in step.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * ViewDataBinding for the activity_my_expenditure_detail layout. Its public LinearLayout fields
 * let callers toggle the account, bank name and third account rows, while every text value is
 * written through the included child bindings.
 */
public class ActivityMyExpenditureDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Maps each container slot to the include layouts nested inside it; mapBindings uses it to
     * create a child binding for each include slot.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 23 binding slots. Slots 0 to 5 are the root and its containers, and slots 6 to
        // 22 are the included child bindings, matching the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        // The root, slot 0, includes the title bar at slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        sIncludes.setIncludes(5, 
            new String[] {"layout_global_order_detail_item"},
            new int[] {11},
            new int[] {com.caldazo.pay.android.R.layout.layout_global_order_detail_item});
        // Container slot 2 holds twelve detail rows at slots 8 and 12 through 22, all using the
        // same row layout. The order of the names, slots and layout ids must stay aligned entry by
        // entry.
        sIncludes.setIncludes(2, 
            new String[] {"layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item","layout_global_order_detail_item"},
            new int[] {8,12,13,14,15,16,17,18,19,20,21,22},
            new int[] {com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item,com.caldazo.pay.android.R.layout.layout_global_order_detail_item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_global_order_detail_item"},
            new int[] {9},
            new int[] {com.caldazo.pay.android.R.layout.layout_global_order_detail_item});
        sIncludes.setIncludes(4, 
            new String[] {"layout_global_order_detail_item"},
            new int[] {10},
            new int[] {com.caldazo.pay.android.R.layout.layout_global_order_detail_item});
        // Container slot 1 includes the summary item at slot 7, which later receives the whole
        // OutAccount.
        sIncludes.setIncludes(1, 
            new String[] {"recycler_item_my_expenditure"},
            new int[] {7},
            new int[] {com.caldazo.pay.android.R.layout.recycler_item_my_expenditure});
        // No views are looked up by id alone; every view this class keeps comes from a bound slot
        // or an include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    /**
     * Slot 3 container; it wraps the single detail row at slot 9 that shows the account.
     */
    @NonNull
    public final android.widget.LinearLayout layoutAccount;
    /**
     * Slot 5 container; it wraps the single detail row at slot 11 that shows the third account
     * value.
     */
    @NonNull
    public final android.widget.LinearLayout layoutAlipay;
    /**
     * Slot 4 container; it wraps the single detail row at slot 10 that shows the bank name.
     */
    @NonNull
    public final android.widget.LinearLayout layoutBankName;
    /**
     * Root LinearLayout, slot 0; it hosts the title bar include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.caldazo.pay.android.databinding.RecyclerItemMyExpenditureBinding mboundView11;
    /**
     * Slot 2 container that hosts the twelve stacked detail rows.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The numeric suffixes on these row fields do not equal their slot numbers. The constructor's
     * casts give the real slot for each field, for example mboundView21 is slot 8 and
     * mboundView210 is slot 20.
     */
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView21;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView210;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView211;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView212;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView22;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView23;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView24;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView25;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView26;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView27;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView28;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView29;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView3;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView4;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView5;
    // variables
    @Nullable
    private boolean mIsSwift;
    /**
     * The only variable read during binding. It may be null, in which case every row receives
     * default values.
     */
    @Nullable
    private com.caldazo.pay.android.entity.home.OutAccount mOutAccount;

    /**
     * Bit 0x2 marks a changed OutAccount and bit 0x4 marks a full invalidation. The all-ones start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Wires each mapped view and child binding into a field, then schedules the first bind. The
     * super call passes 0 observed local fields, which is why onFieldChange never has anything to
     * handle.
     */
    public ActivityMyExpenditureDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns one array entry per slot, holding views for slots 0 to 5 and child bindings for
        // slots 6 to 22. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.layoutAccount = (android.widget.LinearLayout) bindings[3];
        // Clears the binding tag the layout placed on this view once it has been captured, so the
        // tag does not remain on the view.
        this.layoutAccount.setTag(null);
        this.layoutAlipay = (android.widget.LinearLayout) bindings[5];
        this.layoutAlipay.setTag(null);
        this.layoutBankName = (android.widget.LinearLayout) bindings[4];
        this.layoutBankName.setTag(null);
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[6];
        // Registers the title bar as a child of this binding; the other included rows below are
        // registered the same way.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.caldazo.pay.android.databinding.RecyclerItemMyExpenditureBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView210 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[20];
        setContainedBinding(this.mboundView210);
        this.mboundView211 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[21];
        setContainedBinding(this.mboundView211);
        this.mboundView212 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[22];
        setContainedBinding(this.mboundView212);
        this.mboundView22 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[12];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[13];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[14];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[15];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[16];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[17];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[18];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[19];
        setContainedBinding(this.mboundView29);
        this.mboundView3 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[9];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[10];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[11];
        setContainedBinding(this.mboundView5);
        // Associates this binding with the root view so the root can lead back to it.
        setRootTag(root);
        // Must stay last, because it calls into every child field assigned above; an earlier call
        // would hit unassigned fields.
        invalidateAll();
    }

    /**
     * Marks this binding fully dirty, invalidates every child binding, and requests a rebind so
     * the next executeBindings pass reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending 0x2. This is enough because executeBindings
                // tests 0x6 for the data rows and 0x4 for the static setup, so both blocks still
                // run.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated outside the lock, so no child call runs while this binding's
        // monitor is held.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        mboundView210.invalidateAll();
        mboundView211.invalidateAll();
        mboundView212.invalidateAll();
        // Only requests a rebind; the actual work happens later in executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or any child has pending
     * bindings, returning at the first hit. A child can report pending work even after this
     * binding's flags are cleared.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the same lock that setters and executeBindings use gives a
            // consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView210.hasPendingBindings()) {
            return true;
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        if (mboundView212.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns whether the id belongs to this layout. Id 174
     * goes to setOutAccount and id 126 goes to setIsSwift; any other id leaves state untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (126 == variableId) {
            setIsSwift((Boolean) variable);
        }
        else if (174 == variableId) {
            setOutAccount((com.caldazo.pay.android.entity.home.OutAccount) variable);
        }
        else {
            // An unknown id is not an error; the false result lets callers try other bindings.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSwift(boolean IsSwift) {
        this.mIsSwift = IsSwift;
    }
    public boolean getIsSwift() {
        return mIsSwift;
    }
    /**
     * Stores the record, ORs in 0x2 so only the data rows are refreshed, notifies listeners of
     * property id 174, and requests a rebind.
     */
    public void setOutAccount(@Nullable com.caldazo.pay.android.entity.home.OutAccount OutAccount) {
        this.mOutAccount = OutAccount;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x4 from invalidateAll, so the static
            // setup is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.OutAccount getOutAccount() {
        return mOutAccount;
    }

    /**
     * Forwards the owner to this binding and then to each of the seventeen child bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
        mboundView210.setLifecycleOwner(lifecycleOwner);
        mboundView211.setLifecycleOwner(lifecycleOwner);
        mboundView212.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs the bind pass on the bound thread. It takes a snapshot of the flags, computes the row
     * values when 0x2 or 0x4 is set, applies the static setup when 0x4 is set, writes the row
     * values, and finally flushes each child binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter called during this pass sets new
        // bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outAccountGetMoney = null;
        java.lang.String outAccountGetAccount = null;
        java.lang.String outAccountGetBankName = null;
        java.lang.String outAccountGetAliAccount = null;
        java.lang.String outAccountGetReason = null;
        long outAccountGetCreateDate = 0;
        java.lang.String outAccountGetPostscript = null;
        java.lang.String outAccountGetNickname = null;
        java.lang.String outAccountGetPhone = null;
        java.lang.String outAccountGetCurrcneyCode = null;
        java.lang.String outAccountGetName = null;
        java.lang.String outAccountGetFeePecent = null;
        java.lang.String outAccountGetRefundReason = null;
        java.lang.String outAccountGetCommission = null;
        int outAccountGetStatus = 0;
        java.lang.String outAccountGetCountryId = null;
        java.lang.String outAccountGetSwiftCode = null;
        long outAccountGetUpdateDate = 0;
        // Reads the field once into a local so every row in this pass comes from the same record,
        // even if setOutAccount runs meanwhile.
        com.caldazo.pay.android.entity.home.OutAccount outAccount = mOutAccount;
        boolean reasonEmpty = false;
        boolean statusNotThree = false;
        boolean countryId11275 = false;
        java.lang.String createDateText = null;
        java.lang.String updateDateText = null;
        java.lang.String moneyWithCurrency = null;
        java.lang.String commissionWithCurrency = null;

        // 0x6 is true for an OutAccount change (0x2) or a full invalidation (0x4). For example,
        // dirty 0x2 gives 0x2 & 0x6 = 0x2, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record the getters are skipped and the defaults stay. reasonEmpty
                // stays false, so the reason row shows. Status stays 0, so statusNotThree is true
                // and the refund rows hide. The dates are formatted from 0, and a null currency
                // code is appended as the text null by string concatenation.
                if (outAccount != null) {
                    // read outAccount.money
                    outAccountGetMoney = outAccount.getMoney();
                    // read outAccount.account
                    outAccountGetAccount = outAccount.getAccount();
                    // read outAccount.bankName
                    outAccountGetBankName = outAccount.getBankName();
                    // read outAccount.aliAccount
                    outAccountGetAliAccount = outAccount.getAliAccount();
                    // read outAccount.reason
                    outAccountGetReason = outAccount.getReason();
                    // read outAccount.postscript
                    outAccountGetPostscript = outAccount.getPostscript();
                    // read outAccount.nickname
                    outAccountGetNickname = outAccount.getNickname();
                    // read outAccount.phone
                    outAccountGetPhone = outAccount.getPhone();
                    // read outAccount.currcneyCode
                    outAccountGetCurrcneyCode = outAccount.getCurrcneyCode();
                    // read outAccount.createDate
                    outAccountGetCreateDate = outAccount.getCreateDate();
                    // read outAccount.name
                    outAccountGetName = outAccount.getName();
                    // read outAccount.feePecent
                    outAccountGetFeePecent = outAccount.getFeePecent();
                    // read outAccount.refundReason
                    outAccountGetRefundReason = outAccount.getRefundReason();
                    // read outAccount.commission
                    outAccountGetCommission = outAccount.getCommission();
                    // read outAccount.status
                    outAccountGetStatus = outAccount.getStatus();
                    // read outAccount.countryId
                    outAccountGetCountryId = outAccount.getCountryId();
                    // read outAccount.swiftCode
                    outAccountGetSwiftCode = outAccount.getSwiftCode();
                    // read outAccount.updateDate
                    outAccountGetUpdateDate = outAccount.getUpdateDate();
                }

                // read "".equals(outAccount.reason)
                reasonEmpty = "".equals(outAccountGetReason);
                // read DateUtils.formatDate(outAccount.createDate, "yyyy-MM-dd HH:mm:ss")
                createDateText = DateUtils.formatDate(outAccountGetCreateDate, "yyyy-MM-dd HH:mm:ss");
                // read outAccount.status != 3
                statusNotThree = 3 != outAccountGetStatus;
                // read "11275".equals(outAccount.countryId)
                countryId11275 = "11275".equals(outAccountGetCountryId);
                // read DateUtils.formatDate(outAccount.updateDate, "yyyy-MM-dd HH:mm:ss")
                updateDateText = DateUtils.formatDate(outAccountGetUpdateDate, "yyyy-MM-dd HH:mm:ss");
                // read DateUtils.getAmount(outAccount.money) + " " + outAccount.currcneyCode
                moneyWithCurrency = DateUtils.getAmount(outAccountGetMoney) + " " + outAccountGetCurrcneyCode;
                // read DateUtils.getAmount(outAccount.commission) + " " + outAccount.currcneyCode
                commissionWithCurrency = DateUtils.getAmount(outAccountGetCommission) + " " + outAccountGetCurrcneyCode;
        }
        // Runs only on a full invalidation. Dirty 0x2 alone gives 0x2 & 0x4 = 0, so a new record
        // does not repeat the title bar styling or the hint codes.
        if ((dirtyFlags & 0x4L) != 0) {

            // The white color resource is wrapped into a Drawable, because setBackground on the
            // title bar binding takes a drawable.
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            // Titles and hints are passed as i18n codes, not literal text; the child bindings
            // resolve them.
            this.mboundView0.setTitleI18nCode("1895");
            this.mboundView21.setHintI18nCode("1696");
            this.mboundView210.setHintI18nCode("1032");
            this.mboundView211.setHintI18nCode("2745");
            this.mboundView212.setHintI18nCode("2746");
            this.mboundView22.setHintI18nCode("1009");
            this.mboundView23.setHintI18nCode("1327");
            this.mboundView24.setHintI18nCode("1572");
            this.mboundView25.setHintI18nCode("1574");
            this.mboundView26.setHintI18nCode("1914");
            this.mboundView27.setHintI18nCode("1913");
            this.mboundView28.setHintI18nCode("1912");
            this.mboundView29.setHintI18nCode("1191");
            this.mboundView3.setHintI18nCode("1779");
            this.mboundView4.setHintI18nCode("1720");
            this.mboundView5.setHintI18nCode("3275");
        }
        // Same mask as the computation block above, so the values written here were all filled in
        // during this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The summary row gets the whole record, and the remaining rows get single fields or
            // derived strings.
            this.mboundView11.setOutAccount(outAccount);
            this.mboundView21.setContent(outAccountGetName);
            this.mboundView210.setContent(outAccountGetReason);
            // The row hides only when the reason equals the empty string; a null reason leaves it
            // shown with null content.
            this.mboundView210.setIsHide(reasonEmpty);
            // refund reason and update time are only shown for status 3
            this.mboundView211.setContent(outAccountGetRefundReason);
            this.mboundView211.setIsHide(statusNotThree);
            this.mboundView212.setContent(updateDateText);
            this.mboundView212.setIsHide(statusNotThree);
            this.mboundView22.setContent(outAccountGetSwiftCode);
            // The swift code row hides when the country id equals the string "11275" exactly. A
            // null country id keeps the row visible.
            this.mboundView22.setIsHide(countryId11275);
            this.mboundView23.setContent(moneyWithCurrency);
            this.mboundView24.setContent(commissionWithCurrency);
            this.mboundView25.setContent(outAccountGetFeePecent);
            this.mboundView26.setContent(createDateText);
            this.mboundView27.setContent(outAccountGetNickname);
            this.mboundView28.setContent(outAccountGetPhone);
            this.mboundView29.setContent(outAccountGetPostscript);
            this.mboundView3.setContent(outAccountGetAccount);
            this.mboundView4.setContent(outAccountGetBankName);
            this.mboundView5.setContent(outAccountGetAliAccount);
        }
        // Flushes each child so the values set above reach its views within this same pass, rather
        // than waiting for the child's own scheduled rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView210);
        executeBindingsOn(mboundView211);
        executeBindingsOn(mboundView212);
    }

    /**
     * Inflates the layout into the given parent using the default binding component.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with this layout id, which checks the layout and builds this
     * binding type.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyExpenditureDetailBinding>inflate(inflater, R.layout.activity_my_expenditure_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then binds the resulting root view
     * directly.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_expenditure_detail, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the root tag of this layout. Any other view, including
     * one with a null tag, throws a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static ActivityMyExpenditureDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_expenditure_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyExpenditureDetailBinding(bindingComponent, view);
    }

    /**
     * With zero observed local fields there is nothing to handle, so it always returns false and
     * never marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
