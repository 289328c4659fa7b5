/*
 * Binds the global order detail screen. It wires the inflated layout's views and thirteen included
 * child bindings into fields, then maps two inputs onto button visibility and detail row text: a
 * GrapOrder, and a flag saying whether the order is the user's own. Setters store an input, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * a lock and recomputes only the groups whose bits are set: 0x1 for the ownership flag, 0x2 for
 * the order and 0x4 for a full refresh. Invalidation, pending checks, lifecycle owner and
 * execution are all forwarded to every child binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * Holds 31 binding slots. Slots 0 to 15 are views tagged in the layout, 16 to 28 are included
 * layouts, and 29 and 30 are views found by id, matching the static tables below.
 */
public class ActivityGlobalOrderDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Lists which slot indices are filled by the bindings of included layouts rather than by plain
     * views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 31 to match the slot count passed to mapBindings in the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        // Slot 0, the root LinearLayout, includes the title bar, whose binding lands in slot 16
        // and becomes mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {16},
            new int[] {R.layout.title_bar});
        // The layout in slot 1 includes the order summary item, whose binding goes to slot 17 and
        // becomes mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"recycler_item_global_orders"},
            new int[] {17},
            new int[] {R.layout.recycler_item_global_orders});
        // Slot 2 includes eleven copies of the same detail item layout in slots 18 to 28. Slot 18
        // becomes mboundView21, slots 19 to 26 become mboundView22 to mboundView29, and slots 27
        // and 28 become mboundView210 and mboundView211.
        sIncludes.setIncludes(2, 
            new String[] {"layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item", "layout_global_order_detail_item"},
            new int[] {18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28},
            new int[] {R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item, R.layout.layout_global_order_detail_item});
        // Views with no binding expression are located by resource id and given fixed slots here.
        sViewsWithIds = new android.util.SparseIntArray();
        // The process list goes to slot 29 and the complaint image list to slot 30; the
        // constructor does not clear the tag of either.
        sViewsWithIds.put(R.id.process_recycler_view, 29);
        sViewsWithIds.put(R.id.complain_image_recycler_view, 30);
    }
    // views
    @NonNull
    public final android.widget.Button cancleComplainBtn;
    /**
     * Visible only for the user's own order with withdraw status 0.
     */
    @NonNull
    public final android.widget.Button cancleOrderBtn;
    @NonNull
    public final android.widget.Button complainBtn;
    @NonNull
    public final android.support.v7.widget.RecyclerView complainImageRecyclerView;
    @NonNull
    public final android.widget.Button completeOrderBtn;
    @NonNull
    public final android.widget.Button finishOrderBtn;
    /**
     * Title bar from slot 16; its background colour, back icon, text colour and title code are
     * written only on a full refresh.
     */
    @Nullable
    private final com.caldazo.pay.android.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown only for another user's order whose withdraw status is 1 and whose order status is 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Order summary item; it receives the whole order plus a chat flag that can be true only for
     * the user's own order.
     */
    @Nullable
    private final com.caldazo.pay.android.databinding.RecyclerItemGlobalOrdersBinding mboundView11;
    /**
     * Shown only for the user's own order with withdraw status 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Detail rows: each gets a fixed hint code on a full refresh and one order-derived value
     * whenever the order changes.
     */
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView21;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView210;
    @Nullable
    private final com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding mboundView211;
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
    /**
     * Complaint section, visible whenever withdraw status is 4, without the ownership check that
     * cancleComplainBtn also needs.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.support.v7.widget.RecyclerView processRecyclerView;
    @NonNull
    public final android.widget.Button returnOrderBtn;
    /**
     * Visible only for another user's order with withdraw status 0 and order status -1.
     */
    @NonNull
    public final android.widget.Button takeOrderBtn;
    // variables
    private boolean mIsMyselfOrder;
    /**
     * Order shown on screen. Null is allowed: every getter read is skipped and executeBindings
     * falls back to its null and zero defaults.
     */
    @Nullable
    private GrapOrder mGlobalOrder;

    /**
     * Passes 0 observable fields to the superclass, so only the setters here and invalidateAll can
     * trigger a rebind.
     */
    public ActivityGlobalOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root view and fills an array of 31 slots using the include and id
        // tables; each cast below depends on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.cancleComplainBtn = (android.widget.Button) bindings[9];
        // Clears the tag that mapBindings used to find this view.
        this.cancleComplainBtn.setTag(null);
        this.cancleOrderBtn = (android.widget.Button) bindings[8];
        this.cancleOrderBtn.setTag(null);
        this.complainBtn = (android.widget.Button) bindings[14];
        this.complainBtn.setTag(null);
        this.complainImageRecyclerView = (android.support.v7.widget.RecyclerView) bindings[30];
        this.completeOrderBtn = (android.widget.Button) bindings[12];
        this.completeOrderBtn.setTag(null);
        this.finishOrderBtn = (android.widget.Button) bindings[15];
        this.finishOrderBtn.setTag(null);
        this.mboundView0 = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[16];
        // Links the child to this binding so the child's rebind requests go through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.caldazo.pay.android.databinding.RecyclerItemGlobalOrdersBinding) bindings[17];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[18];
        setContainedBinding(this.mboundView21);
        this.mboundView210 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[27];
        setContainedBinding(this.mboundView210);
        this.mboundView211 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[28];
        setContainedBinding(this.mboundView211);
        this.mboundView22 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[19];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[20];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[21];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[22];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[23];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[24];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[25];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (com.caldazo.pay.android.databinding.LayoutGlobalOrderDetailItemBinding) bindings[26];
        setContainedBinding(this.mboundView29);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.processRecyclerView = (android.support.v7.widget.RecyclerView) bindings[29];
        this.returnOrderBtn = (android.widget.Button) bindings[11];
        this.returnOrderBtn.setTag(null);
        this.takeOrderBtn = (android.widget.Button) bindings[7];
        this.takeOrderBtn.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the dirty bits to 0x4 alone, replacing the all-ones initial value, so the first
        // pass recomputes every group and writes the fixed texts.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than adding to them. Because 0x4 lies inside both the 0x6
     * and 0x7 masks, every order group and ownership group recomputes as well. Each child is
     * invalidated before requestRebind so one scheduled pass refreshes them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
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
        requestRebind();
    }

    /**
     * Returns true if this binding's own bits are set or if any of the thirteen children has
     * pending work. The children are checked in a fixed order and the check stops at the first
     * hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the children are queried, so their checks run outside
            // this binding's monitor.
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
        return false;
    }

    /**
     * Routes numeric variable ids to typed setters: 105 to the ownership flag and 62 to the order.
     * Any other id returns false to signal that the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (105 == variableId) {
            // The value must be a non-null Boolean. A null is unboxed for the primitive parameter
            // and throws NullPointerException, and any other type fails the cast.
            setIsMyselfOrder((Boolean) variable);
        }
        else if (62 == variableId) {
            setGlobalOrder((GrapOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x1 under the lock, notifies listeners for id 105 and schedules a
     * rebind. Setting the same value again still triggers a rebind.
     */
    public void setIsMyselfOrder(boolean IsMyselfOrder) {
        this.mIsMyselfOrder = IsMyselfOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public boolean getIsMyselfOrder() {
        return mIsMyselfOrder;
    }
    /**
     * Stores the order, which may be null, marks bit 0x2, notifies listeners for id 62 and
     * schedules a rebind.
     */
    public void setGlobalOrder(@Nullable GrapOrder GlobalOrder) {
        this.mGlobalOrder = GlobalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public GrapOrder getGlobalOrder() {
        return mGlobalOrder;
    }

    /**
     * Applies the owner to this binding and then to each child, so the included layouts follow the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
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
    }

    /**
     * Computes every view state from one snapshot of the flags and inputs, in stages. It records
     * ownership branch bits, builds the order-derived strings and runs the status tests gated by
     * those bits. It then masks the results by ownership and writes to the views. Last, it runs
     * each child's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that fires during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass works from consistent values.
        boolean isMyselfOrder = mIsMyselfOrder;
        com.caldazo.pay.android.entity.order.GrapOrder globalOrder = mGlobalOrder;
        boolean notMyselfOrder = false;
        java.lang.String globalOrderBankNation = null;
        java.lang.String globalOrderRemark = null;
        java.lang.String globalOrderMessage = null;
        java.lang.String globalOrderFinalName = null;
        java.lang.String globalOrderFinalBankAccount = null;
        java.lang.String globalOrderComplainDateFormat = null;
        java.lang.String globalOrderComplaintReason = null;
        java.lang.String globalOrderUpdateDateText = null;
        java.lang.String globalOrderFeePercentText = null;
        java.lang.String globalOrderAmountText = null;
        java.lang.String globalOrderFeeText = null;
        java.lang.String globalOrderSwiftCode = null;
        java.lang.String globalOrderBank = null;
        boolean globalOrderRemarkEmpty = false;
        boolean globalOrderCountryIdIs11275 = false;
        boolean withDrawStatusIs4 = false;
        boolean withDrawStatusIs5 = false;
        boolean withDrawStatusIs1 = false;
        boolean withDrawStatusIs0 = false;
        int globalOrderWithDrawStatus = 0;
        int mboundView3Visibility = 0;
        boolean hideChat = false;
        int mboundView13Visibility = 0;
        int cancleComplainBtnVisibility = 0;
        int cancleOrderBtnVisibility = 0;
        boolean statusIsMinus1 = false;
        boolean statusIs0 = false;
        int mboundView10Visibility = 0;
        int takeOrderBtnVisibility = 0;

        // Records which side of the ownership test applies. Bits 0x40, 0x1000, 0x4000 and
        // 0x1000000 mean the order is the user's; 0x20, 0x800, 0x2000 and 0x800000 mean it is not.
        // Later blocks use these bits to decide which status tests to run.
        if ((dirtyFlags & 0x7L) != 0) {
                if(isMyselfOrder) {
                        dirtyFlags |= 0x40L | 0x1000L | 0x4000L | 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20L | 0x800L | 0x2000L | 0x800000L;
                }
                // read !isMyselfOrder
                notMyselfOrder = !isMyselfOrder;
                // A second set of branch bits for the negated flag: 0x10000 and 0x40000000 when
                // the order is not the user's, 0x8000 and 0x20000000 when it is.
                if(notMyselfOrder) {
                        dirtyFlags |= 0x10000L | 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x8000L | 0x20000000L;
                }
        }
        // Runs when the order changed or on a full refresh. With a null order every getter is
        // skipped, the strings stay null and the numbers stay 0.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.String globalOrderFeePercentFormat = null;
                java.lang.String globalOrderFeeFormat = null;
                java.lang.String globalOrderAmountFormat = null;
                java.lang.String globalOrderCountryId = null;
                java.lang.String globalOrderCurrency = null;
                long globalOrderUpdateDate = 0;

                if (globalOrder != null) {
                    globalOrderComplainDateFormat = globalOrder.complainDateFormat();
                    globalOrderFeePercentFormat = globalOrder.getFeePercentFormat();
                    globalOrderAmountFormat = globalOrder.getAmountFormat();
                    globalOrderSwiftCode = globalOrder.getSwiftCode();
                    globalOrderComplaintReason = globalOrder.getComplaintReason();
                    globalOrderBank = globalOrder.getBank();
                    globalOrderCountryId = globalOrder.getCountryId();
                    globalOrderFeeFormat = globalOrder.getFeeFormat();
                    globalOrderMessage = globalOrder.getMessage();
                    globalOrderFinalName = globalOrder.finalName();
                    globalOrderFinalBankAccount = globalOrder.finalBankAccount();
                    globalOrderBankNation = globalOrder.getBankNation();
                    globalOrderRemark = globalOrder.getRemark();
                    globalOrderUpdateDate = globalOrder.getUpdateDate();
                    globalOrderCurrency = globalOrder.getCurrency();
                    globalOrderWithDrawStatus = globalOrder.getWithDrawStatus();
                }

                // Java string concatenation renders a null part as the text null. A null order
                // therefore yields null% here, and null null for the amount and fee texts.
                globalOrderFeePercentText = globalOrderFeePercentFormat + "%";
                // A country id equal to 11275 hides the swift code row, mboundView25, while a null
                // id compares false. Only an exact empty string hides the remark row; a null
                // remark is not hidden. A null order passes 0 as the update date to
                // DateUtils.formatDate.
                globalOrderCountryIdIs11275 = "11275".equals(globalOrderCountryId);
                // read "".equals(globalOrder.getRemark())
                globalOrderRemarkEmpty = "".equals(globalOrderRemark);
                // read DateUtils.formatDate(globalOrder.getUpdateDate(),"yyyy-MM-dd HH:mm:ss")
                globalOrderUpdateDateText = DateUtils.formatDate(globalOrderUpdateDate, "yyyy-MM-dd HH:mm:ss");
                // read globalOrder.getWithDrawStatus() == 4
                withDrawStatusIs4 = globalOrderWithDrawStatus == 4;
                // Withdraw status 4 picks bit 0x100 and any other value picks 0x80. The same test
                // sets the complaint section's visibility for every order, whatever its ownership.
                if(withDrawStatusIs4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read globalOrder.getAmountFormat() + " " + globalOrder.getCurrency()
                globalOrderAmountText = globalOrderAmountFormat + " " + globalOrderCurrency;
                // read globalOrder.getFeeFormat() + " " + globalOrder.getCurrency()
                globalOrderFeeText = globalOrderFeeFormat + " " + globalOrderCurrency;
                // read globalOrder.getWithDrawStatus() == 4 ? View.VISIBLE : View.GONE
                mboundView3Visibility = withDrawStatusIs4 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The mask 0x41015040 collects the ownership branch bits that need values from the order,
        // so the getters below run only on branches that use them. For example, for the user's own
        // order bit 0x1000 is set, and hideChat becomes true when getGrabCustomerId is null or
        // empty.
        if ((dirtyFlags & 0x41015040L) != 0) {
                if ((dirtyFlags & 0x1000L) != 0) {
                        // read TextUtils.isEmpty(globalOrder.getGrabCustomerId())
                        hideChat = android.text.TextUtils.isEmpty(globalOrder != null ? globalOrder.getGrabCustomerId() : null);
                }
                if ((dirtyFlags & 0x41014040L) != 0) {
                        // Reads the status directly from the order when one is present. A change
                        // to the ownership flag alone skips the 0x6 block and leaves
                        // globalOrderWithDrawStatus at 0.
                        int withDrawStatus = globalOrder != null ? globalOrder.getWithDrawStatus() : globalOrderWithDrawStatus;
                        // On the user's branch the status-4 test is repeated here, so it holds
                        // even when the order block did not run.
                        if ((dirtyFlags & 0x1000000L) != 0) {
                                withDrawStatusIs4 = withDrawStatus == 4;
                                if((dirtyFlags & 0x6L) != 0) {
                                        if(withDrawStatusIs4) {
                                                dirtyFlags |= 0x100L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80L;
                                        }
                                }
                        }
                        // Each test is gated by a branch bit. Status 1 is tested only when the
                        // order is not the user's (0x10000) and status 5 only when it is (0x40).
                        // Status 0 is tested on either branch, because 0x40004000 combines one bit
                        // from each side.
                        withDrawStatusIs1 = (dirtyFlags & 0x10000L) != 0 && withDrawStatus == 1;
                        withDrawStatusIs0 = (dirtyFlags & 0x40004000L) != 0 && withDrawStatus == 0;
                        withDrawStatusIs5 = (dirtyFlags & 0x40L) != 0 && withDrawStatus == 5;
                }
        }
        // Masks the results by ownership. For another user's order the status-5, status-4 and chat
        // values are forced off. For the user's own order the status 0 and 1 flags are cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                if (!isMyselfOrder) {
                        withDrawStatusIs5 = false;
                        hideChat = false;
                }
                // read isMyselfOrder ? globalOrder.getWithDrawStatus() == 0 : false
                boolean cancleOrderVisible = isMyselfOrder && withDrawStatusIs0;
                // This clearing comes after cancleOrderVisible is taken. Status 0 therefore serves
                // the cancel button on the user's own order and the take-order check on anyone
                // else's.
                if (!notMyselfOrder) {
                        withDrawStatusIs1 = false;
                }
                if (!isMyselfOrder) {
                        withDrawStatusIs4 = false;
                }
                if (!notMyselfOrder) {
                        withDrawStatusIs0 = false;
                }
                // These bits record each outcome so the next block knows whether to read the order
                // status. Example: another user's order with withdraw status 1 sets 0x40000, which
                // enables the status-0 test below.
                dirtyFlags |= withDrawStatusIs5 ? 0x10L : 0x8L;
                dirtyFlags |= cancleOrderVisible ? 0x100000L : 0x80000L;
                dirtyFlags |= withDrawStatusIs1 ? 0x40000L : 0x20000L;
                dirtyFlags |= withDrawStatusIs4 ? 0x400L : 0x200L;
                dirtyFlags |= withDrawStatusIs0 ? 0x4000000L : 0x2000000L;
                mboundView13Visibility = withDrawStatusIs5 ? android.view.View.VISIBLE : android.view.View.GONE;
                cancleComplainBtnVisibility = withDrawStatusIs4 ? android.view.View.VISIBLE : android.view.View.GONE;
                cancleOrderBtnVisibility = cancleOrderVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The order status is read only when a gating bit is set. 0x4000000 (withdraw status 0 on
        // another user's order) enables the -1 test, and 0x40000 (withdraw status 1 on another
        // user's order) enables the 0 test. A null order reads status 0.
        if ((dirtyFlags & 0x4040000L) != 0) {
                int globalOrderStatus = globalOrder != null ? globalOrder.getStatus() : 0;
                // read status == -1
                statusIsMinus1 = (dirtyFlags & 0x4000000L) != 0 && globalOrderStatus == -1;
                // read status == 0
                statusIs0 = (dirtyFlags & 0x40000L) != 0 && globalOrderStatus == 0;
        }
        // Re-applies the gates so each result is false when its withdraw condition failed. Another
        // user's order with withdraw status 0 and status -1 shows takeOrderBtn. The same kind of
        // order with withdraw status 1 and status 0 shows mboundView10 instead.
        if ((dirtyFlags & 0x7L) != 0) {
                if (!withDrawStatusIs1) {
                        statusIs0 = false;
                }
                if (!withDrawStatusIs0) {
                        statusIsMinus1 = false;
                }
                dirtyFlags |= statusIs0 ? 0x400000L : 0x200000L;
                dirtyFlags |= statusIsMinus1 ? 0x10000000L : 0x8000000L;
                mboundView10Visibility = statusIs0 ? android.view.View.VISIBLE : android.view.View.GONE;
                takeOrderBtnVisibility = statusIsMinus1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Visibility is written on any change, because both inputs feed it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.cancleComplainBtn.setVisibility(cancleComplainBtnVisibility);
            this.cancleOrderBtn.setVisibility(cancleOrderBtnVisibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView11.setHideChat(hideChat);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.takeOrderBtn.setVisibility(takeOrderBtnVisibility);
        }
        // Bit 0x4 comes only from invalidateAll. Fixed labels, title bar styling and hint codes
        // are therefore written once per full refresh, not on every input change.
        if ((dirtyFlags & 0x4L) != 0) {
            // The strings passed here are lookup codes handed to TextViewBindAdapter.setI18nText,
            // not display text.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.cancleComplainBtn, "2364");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.cancleOrderBtn, "1447");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.complainBtn, "1629");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.completeOrderBtn, "1636");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.finishOrderBtn, "1467");
            // Colours and the back icon are resolved from resources against the root view.
            this.mboundView0.setBackground(android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("1417");
            this.mboundView21.setHintI18nCode("1232");
            this.mboundView210.setHintI18nCode("1191");
            this.mboundView211.setHintI18nCode("1032");
            this.mboundView22.setHintI18nCode("1696");
            this.mboundView23.setHintI18nCode("1779");
            this.mboundView24.setHintI18nCode("1720");
            this.mboundView25.setHintI18nCode("1009");
            this.mboundView26.setHintI18nCode("1327");
            this.mboundView27.setHintI18nCode("1176");
            this.mboundView28.setHintI18nCode("1177");
            this.mboundView29.setHintI18nCode("1096");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView4, "1916");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.returnOrderBtn, "1635");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.takeOrderBtn, "2652");
        }
        // Pushes the order-derived values to the views and children; the children apply them in
        // the executeBindingsOn calls below, within this same pass.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setGlobalOrder(globalOrder);
            this.mboundView21.setContent(globalOrderBankNation);
            this.mboundView210.setContent(globalOrderMessage);
            // Only the remark row and the swift code row receive setIsHide; the other rows receive
            // content only.
            this.mboundView211.setIsHide(globalOrderRemarkEmpty);
            this.mboundView211.setContent(globalOrderRemark);
            this.mboundView22.setContent(globalOrderFinalName);
            this.mboundView23.setContent(globalOrderFinalBankAccount);
            this.mboundView24.setContent(globalOrderBank);
            this.mboundView25.setContent(globalOrderSwiftCode);
            this.mboundView25.setIsHide(globalOrderCountryIdIs11275);
            this.mboundView26.setContent(globalOrderAmountText);
            this.mboundView27.setContent(globalOrderFeeText);
            this.mboundView28.setContent(globalOrderFeePercentText);
            this.mboundView29.setContent(globalOrderUpdateDateText);
            this.mboundView3.setVisibility(mboundView3Visibility);
            // The complaint reason and formatted complaint date go straight to their TextViews,
            // inside the section whose visibility was set just above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, globalOrderComplaintReason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, globalOrderComplainDateFormat);
        }
        // Children run after their inputs are set, so they show the new values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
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
    }

    /**
     * Uses the default binding component; attachToRoot true adds the inflated layout to root.
     */
    @NonNull
    public static ActivityGlobalOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding from the layout id; the cast relies on that
        // layout mapping to this class.
        return (ActivityGlobalOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_global_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the
        // resulting view directly.
        return bind(inflater.inflate(R.layout.activity_global_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. Any other tag, including null, throws
        // RuntimeException before a binding is created.
        if (!"layout/activity_global_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGlobalOrderDetailBinding(bindingComponent, view);
    }

    /**
     * Always false, because no observable fields are registered here. Changes inside a GrapOrder
     * reach the views only through setGlobalOrder or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
