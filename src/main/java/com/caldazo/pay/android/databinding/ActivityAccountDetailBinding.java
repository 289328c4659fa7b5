/*
 * Binds the account-detail layout: fifteen variables, each set through a typed setter or through
 * setVariable by numeric id, are forwarded into nine included child bindings. Every setter sets
 * its own bit in the shared mDirtyFlags mask and requests a rebind. executeBindings later copies
 * and clears that mask under a lock, then pushes only the values whose bits are set. The integer
 * typeStatus chooses which of eight section containers is shown: values 1 to 8 each show one
 * section, and any other value hides all eight. Instances come from the static inflate and bind
 * helpers, which reach the constructor after the layout is inflated.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.PayLive;
import com.caldazo.pay.android.entity.currency.PayInfo;
import com.caldazo.pay.android.entity.home.CurrencyInfo;
import com.caldazo.pay.android.entity.home.GratuityInfo;
import com.caldazo.pay.android.entity.home.GratuityMsg;
import com.caldazo.pay.android.entity.message.MessageInfo;
import com.caldazo.pay.android.entity.mine.OrderDetail;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;

/**
 * One instance per inflated layout; every read or write of mDirtyFlags happens inside
 * synchronized(this), so setters and the rebind pass see a consistent mask.
 */
public class ActivityAccountDetailBinding extends ViewDataBinding {
    /**
     * Include table shared by all instances. For each container slot it records the included
     * layout name, the binding slot that receives its child binding, and the layout id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are found by id alone; every captured view comes from the binding tags
     * or from the include table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 isPaymentReceipt, 0x2 msgInfo, 0x4 gratuityMsg, 0x8 payInfo, 0x10
     * currencyInfo, 0x20 typeStatus, 0x40 gratuityInfo, 0x80 title, 0x100 payLive, 0x200
     * orderDetail, 0x400 isShow, 0x800 isAddLost, 0x1000 avatar, 0x2000 nameMsg, 0x4000
     * redPacketInfo, and 0x8000 for a full refresh.
     */
    private long mDirtyFlags;
    @Nullable
    private String mAvatar;
    @Nullable
    private CurrencyInfo mCurrencyInfo;
    @Nullable
    private GratuityInfo mGratuityInfo;
    @Nullable
    private GratuityMsg mGratuityMsg;
    @Nullable
    private boolean mIsAddLost;
    @Nullable
    private boolean mIsPaymentReceipt;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private MessageInfo mMsgInfo;
    @Nullable
    private String mNameMsg;
    @Nullable
    private OrderDetail mOrderDetail;
    @Nullable
    private PayInfo mPayInfo;
    @Nullable
    private PayLive mPayLive;
    @Nullable
    private RedPacketInfo mRedPacketInfo;
    @Nullable
    private String mTitle;
    /**
     * Starts at 0 until setTypeStatus runs, and 0 matches no section, so a first pass without a
     * type status hides all eight containers.
     */
    @Nullable
    private int mTypeStatus;
    /**
     * Child bindings come from slots 9 to 17 of the mapped array. They receive values only through
     * executeBindings, never straight from the setters.
     */
    @Nullable
    private final ItemPayLiveBinding payLiveBinding;
    @Nullable
    private final ItemPayinfoByidBinding payInfoBinding;
    @Nullable
    private final ItemOrderDetailsFromBinding orderDetailsFromBinding;
    @Nullable
    private final ItemTransferPaymentByidBinding transferPaymentBinding;
    @Nullable
    private final ItemExchangeDetailsBinding exchangeDetailsBinding;
    @Nullable
    private final TitleBarBinding titleBarBinding;
    @Nullable
    private final ItemGetDynamicsGratuityDetailsBinding dynamicsGratuityBinding;
    @Nullable
    private final ItemSelectMerchantCommentGratuityByidBinding gratuityCommentBinding;
    @Nullable
    private final ItemGrabRedpacketDetailBinding redPacketBinding;
    /**
     * Slot 0 of the mapped array, which also hosts the title_bar include.
     */
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Section containers come from slots 1 to 8. executeBindings sets their visibility from
     * typeStatus, so at most one is visible after a pass.
     */
    @NonNull
    private final LinearLayout orderDetailsContainer;
    @NonNull
    private final LinearLayout dynamicsGratuityContainer;
    @NonNull
    private final LinearLayout gratuityCommentContainer;
    @NonNull
    private final LinearLayout payInfoContainer;
    @NonNull
    private final LinearLayout payLiveContainer;
    @NonNull
    private final LinearLayout transferPaymentContainer;
    @NonNull
    private final LinearLayout redPacketContainer;
    @NonNull
    private final LinearLayout exchangeDetailsContainer;

    static {
        // Eighteen slots: 0 to 8 are the LinearLayouts and 9 to 17 are the included child
        // bindings. The constructor casts from exactly these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sViewsWithIds = null;
        // Reads as: the view in slot 4 (payInfoContainer) includes item_payinfo_byid, and its
        // child binding is stored in slot 13. The later calls follow the same pattern for the
        // other containers.
        ActivityAccountDetailBinding.sIncludes.setIncludes(4, new String[]{
                "item_payinfo_byid"
        }, new int[]{
                13
        }, new int[]{
                R.layout.item_payinfo_byid
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(6, new String[]{
                "item_get_dynamics_gratuity_details"
        }, new int[]{
                15
        }, new int[]{
                R.layout.item_get_dynamics_gratuity_details
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(7, new String[]{
                "item_grab_redpacket_detail"
        }, new int[]{
                16
        }, new int[]{
                R.layout.item_grab_redpacket_detail
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(2, new String[]{
                "item_transfer_payment_byid"
        }, new int[]{
                11
        }, new int[]{
                R.layout.item_transfer_payment_byid
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(5, new String[]{
                "item_select_merchant_comment_gratuity_byid"
        }, new int[]{
                14
        }, new int[]{
                R.layout.item_select_merchant_comment_gratuity_byid
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(1, new String[]{
                "item_order_details_from"
        }, new int[]{
                10
        }, new int[]{
                R.layout.item_order_details_from
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(3, new String[]{
                "item_exchange_details"
        }, new int[]{
                12
        }, new int[]{
                R.layout.item_exchange_details
        });
        ActivityAccountDetailBinding.sIncludes.setIncludes(8, new String[]{
                "item_pay_live"
        }, new int[]{
                17
        }, new int[]{
                R.layout.item_pay_live
        });
        // The title bar is included directly in the root container at slot 0, and its binding goes
        // to slot 9.
        ActivityAccountDetailBinding.sIncludes.setIncludes(0, new String[]{
                "title_bar"
        }, new int[]{
                9
        }, new int[]{
                R.layout.title_bar
        });
    }

    /**
     * mapBindings walks the root view once, using the layout tags and the include table, to fill
     * the 18-slot array. The casts below depend on the slot numbers given in the static block.
     */
    public ActivityAccountDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the fields are being assigned. The invalidateAll call at the end
        // replaces this with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 18, ActivityAccountDetailBinding.sIncludes, ActivityAccountDetailBinding.sViewsWithIds);
        this.payLiveBinding = (ItemPayLiveBinding) bindings[17];
        // Registers the child as contained by this binding, so it is handled as part of this
        // binding rather than as a separate root.
        this.setContainedBinding(this.payLiveBinding);
        this.payInfoBinding = (ItemPayinfoByidBinding) bindings[13];
        this.setContainedBinding(this.payInfoBinding);
        this.orderDetailsFromBinding = (ItemOrderDetailsFromBinding) bindings[10];
        this.setContainedBinding(this.orderDetailsFromBinding);
        this.transferPaymentBinding = (ItemTransferPaymentByidBinding) bindings[11];
        this.setContainedBinding(this.transferPaymentBinding);
        this.exchangeDetailsBinding = (ItemExchangeDetailsBinding) bindings[12];
        this.setContainedBinding(this.exchangeDetailsBinding);
        this.titleBarBinding = (TitleBarBinding) bindings[9];
        this.setContainedBinding(this.titleBarBinding);
        this.dynamicsGratuityBinding = (ItemGetDynamicsGratuityDetailsBinding) bindings[15];
        this.setContainedBinding(this.dynamicsGratuityBinding);
        this.gratuityCommentBinding = (ItemSelectMerchantCommentGratuityByidBinding) bindings[14];
        this.setContainedBinding(this.gratuityCommentBinding);
        this.redPacketBinding = (ItemGrabRedpacketDetailBinding) bindings[16];
        this.setContainedBinding(this.redPacketBinding);
        this.rootContainer = (LinearLayout) bindings[0];
        (this.rootContainer).setTag(null);
        this.orderDetailsContainer = (LinearLayout) bindings[1];
        (this.orderDetailsContainer).setTag(null);
        this.dynamicsGratuityContainer = (LinearLayout) bindings[6];
        (this.dynamicsGratuityContainer).setTag(null);
        this.gratuityCommentContainer = (LinearLayout) bindings[5];
        (this.gratuityCommentContainer).setTag(null);
        this.payInfoContainer = (LinearLayout) bindings[4];
        (this.payInfoContainer).setTag(null);
        this.payLiveContainer = (LinearLayout) bindings[8];
        (this.payLiveContainer).setTag(null);
        this.transferPaymentContainer = (LinearLayout) bindings[2];
        (this.transferPaymentContainer).setTag(null);
        this.redPacketContainer = (LinearLayout) bindings[7];
        (this.redPacketContainer).setTag(null);
        this.exchangeDetailsContainer = (LinearLayout) bindings[3];
        (this.exchangeDetailsContainer).setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        this.setRootTag(root);
        // Ensures the first executeBindings pass writes every output, including the fixed
        // title-bar styling.
        this.invalidateAll();
    }

    /**
     * Assigns 0x8000 instead of OR-ing it in, which drops any pending variable bits. This loses
     * nothing, because every mask tested in executeBindings includes 0x8000, so a full pass
     * rewrites every output anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        // Each child is invalidated as well, so its own views refresh even where the value passed
        // down has not changed.
        this.payLiveBinding.invalidateAll();
        this.payInfoBinding.invalidateAll();
        this.orderDetailsFromBinding.invalidateAll();
        this.transferPaymentBinding.invalidateAll();
        this.exchangeDetailsBinding.invalidateAll();
        this.titleBarBinding.invalidateAll();
        this.dynamicsGratuityBinding.invalidateAll();
        this.gratuityCommentBinding.invalidateAll();
        this.redPacketBinding.invalidateAll();
        // Called after the lock is released, so the rebind request never runs while this binding's
        // monitor is held.
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the nine children
     * reports its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits at the first child with pending bindings; the order of the children does
        // not change the result.
        return this.payLiveBinding.hasPendingBindings() || this.payInfoBinding.hasPendingBindings() || this.orderDetailsFromBinding.hasPendingBindings() || this.transferPaymentBinding.hasPendingBindings() || this.exchangeDetailsBinding.hasPendingBindings() || this.titleBarBinding.hasPendingBindings() || this.dynamicsGratuityBinding.hasPendingBindings() || this.gratuityCommentBinding.hasPendingBindings() || this.redPacketBinding.hasPendingBindings();
    }

    /**
     * Routes a numeric variable id to its typed setter and returns false for any unknown id. For
     * example, 226 reaches setTypeStatus and 999 returns false without changing anything.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // For boolean and int ids the value is unboxed, so a null argument throws
        // NullPointerException. A value of the wrong type throws ClassCastException for any id.
        if (107 == variableId) {
            this.setIsPaymentReceipt((boolean) variable);
        } else if (160 == variableId) {
            this.setMsgInfo((MessageInfo) variable);
        } else if (65 == variableId) {
            this.setGratuityMsg((GratuityMsg) variable);
        } else if (175 == variableId) {
            this.setPayInfo((PayInfo) variable);
        } else if (42 == variableId) {
            this.setCurrencyInfo((CurrencyInfo) variable);
        } else if (226 == variableId) {
            this.setTypeStatus((int) variable);
        } else if (64 == variableId) {
            this.setGratuityInfo((GratuityInfo) variable);
        } else if (215 == variableId) {
            this.setTitle((String) variable);
        } else if (176 == variableId) {
            this.setPayLive((PayLive) variable);
        } else if (169 == variableId) {
            this.setOrderDetail((OrderDetail) variable);
        } else if (114 == variableId) {
            this.setIsShow((boolean) variable);
        } else if (86 == variableId) {
            this.setIsAddLost((boolean) variable);
        } else if (12 == variableId) {
            this.setAvatar((String) variable);
        } else if (162 == variableId) {
            this.setNameMsg((String) variable);
        } else if (193 == variableId) {
            this.setRedPacketInfo((RedPacketInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setter pattern shared by all fifteen variables: store the field, set its dirty bit under the
     * lock, notify listeners with the same id setVariable uses, then request a rebind. Several
     * setter calls made before the next pass are handled by a single executeBindings run.
     */
    public void setIsPaymentReceipt(final boolean IsPaymentReceipt) {
        this.mIsPaymentReceipt = IsPaymentReceipt;
        synchronized (this) {
            // Bit 0x1 is consumed by the 0x8001 check, which passes the flag to the payInfo,
            // gratuity-comment and dynamics-gratuity children.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(107);
        super.requestRebind();
    }

    public boolean getIsPaymentReceipt() {
        return this.mIsPaymentReceipt;
    }

    /**
     * The message info is passed only to transferPaymentBinding, through the 0x8002 check.
     */
    public void setMsgInfo(@Nullable final MessageInfo MsgInfo) {
        this.mMsgInfo = MsgInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Nullable
    public MessageInfo getMsgInfo() {
        return this.mMsgInfo;
    }

    /**
     * Sets bit 0x4, which reaches only dynamicsGratuityBinding, through the 0x8004 check.
     */
    public void setGratuityMsg(@Nullable final GratuityMsg GratuityMsg) {
        this.mGratuityMsg = GratuityMsg;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Nullable
    public GratuityMsg getGratuityMsg() {
        return this.mGratuityMsg;
    }

    /**
     * Sets bit 0x8, which reaches only payInfoBinding, through the 0x8008 check.
     */
    public void setPayInfo(@Nullable final PayInfo PayInfo) {
        this.mPayInfo = PayInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Nullable
    public PayInfo getPayInfo() {
        return this.mPayInfo;
    }

    /**
     * Sets bit 0x10, which reaches only exchangeDetailsBinding, through the 0x8010 check.
     */
    public void setCurrencyInfo(@Nullable final CurrencyInfo CurrencyInfo) {
        this.mCurrencyInfo = CurrencyInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public CurrencyInfo getCurrencyInfo() {
        return this.mCurrencyInfo;
    }

    /**
     * Bit 0x20 makes executeBindings recompute the visibility of all eight containers. For
     * example, setTypeStatus(2) shows only transferPaymentContainer and hides the other seven.
     */
    public void setTypeStatus(final int TypeStatus) {
        this.mTypeStatus = TypeStatus;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(226);
        super.requestRebind();
    }

    public int getTypeStatus() {
        return this.mTypeStatus;
    }

    /**
     * Sets bit 0x40, which reaches only gratuityCommentBinding, through the 0x8040 check.
     */
    public void setGratuityInfo(@Nullable final GratuityInfo GratuityInfo) {
        this.mGratuityInfo = GratuityInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Nullable
    public GratuityInfo getGratuityInfo() {
        return this.mGratuityInfo;
    }

    /**
     * Sets bit 0x80, which drives only the title bar text, through the 0x8080 check.
     */
    public void setTitle(@Nullable final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Sets bit 0x100, which reaches only payLiveBinding, through the 0x8100 check.
     */
    public void setPayLive(@Nullable final PayLive PayLive) {
        this.mPayLive = PayLive;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Nullable
    public PayLive getPayLive() {
        return this.mPayLive;
    }

    /**
     * Sets bit 0x200, which reaches only orderDetailsFromBinding, through the 0x8200 check.
     */
    public void setOrderDetail(@Nullable final OrderDetail OrderDetail) {
        this.mOrderDetail = OrderDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Nullable
    public OrderDetail getOrderDetail() {
        return this.mOrderDetail;
    }

    /**
     * Sets bit 0x400, which reaches only payLiveBinding, through the 0x8400 check.
     */
    public void setIsShow(final boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return this.mIsShow;
    }

    /**
     * Sets bit 0x800, which reaches only exchangeDetailsBinding, through the 0x8800 check.
     */
    public void setIsAddLost(final boolean IsAddLost) {
        this.mIsAddLost = IsAddLost;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    public boolean getIsAddLost() {
        return this.mIsAddLost;
    }

    /**
     * Sets bit 0x1000, checked with mask 0x9000 (0x8000 | 0x1000), so only orderDetailsFromBinding
     * receives the avatar.
     */
    public void setAvatar(@Nullable final String Avatar) {
        this.mAvatar = Avatar;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getAvatar() {
        return this.mAvatar;
    }

    /**
     * Sets bit 0x2000, checked with mask 0xA000, which sends the name to six children. The
     * exchange, red-packet and title-bar bindings never receive it.
     */
    public void setNameMsg(@Nullable final String NameMsg) {
        this.mNameMsg = NameMsg;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getNameMsg() {
        return this.mNameMsg;
    }

    /**
     * Sets bit 0x4000, checked with mask 0xC000 (0x8000 | 0x4000), which forwards the value to
     * redPacketBinding.
     */
    public void setRedPacketInfo(@Nullable final RedPacketInfo RedPacketInfo) {
        this.mRedPacketInfo = RedPacketInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Nullable
    public RedPacketInfo getRedPacketInfo() {
        return this.mRedPacketInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.payLiveBinding.setLifecycleOwner(lifecycleOwner);
        this.payInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.orderDetailsFromBinding.setLifecycleOwner(lifecycleOwner);
        this.transferPaymentBinding.setLifecycleOwner(lifecycleOwner);
        this.exchangeDetailsBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
        this.dynamicsGratuityBinding.setLifecycleOwner(lifecycleOwner);
        this.gratuityCommentBinding.setLifecycleOwner(lifecycleOwner);
        this.redPacketBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask together under the lock, so a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read into locals outside the lock, so a value changed by a setter during this
        // pass is picked up again on the rebind that setter requests.
        final boolean isPaymentReceipt = this.mIsPaymentReceipt;
        final MessageInfo msgInfo = this.mMsgInfo;
        final GratuityMsg gratuityMsg = this.mGratuityMsg;
        final PayInfo payInfo = this.mPayInfo;
        final CurrencyInfo currencyInfo = this.mCurrencyInfo;
        final int typeStatus = this.mTypeStatus;
        final GratuityInfo gratuityInfo = this.mGratuityInfo;
        final String title = this.mTitle;
        final PayLive payLive = this.mPayLive;
        final OrderDetail orderDetail = this.mOrderDetail;
        final boolean isShow = this.mIsShow;
        final boolean isAddLost = this.mIsAddLost;
        final String avatar = this.mAvatar;
        final String nameMsg = this.mNameMsg;
        final RedPacketInfo redPacketInfo = this.mRedPacketInfo;
        int orderDetailsVisibility;
        int transferPaymentVisibility;
        int exchangeDetailsVisibility;
        int payInfoVisibility;
        int gratuityCommentVisibility;
        int dynamicsGratuityVisibility;
        int redPacketVisibility;
        int payLiveVisibility;
        // Mask 0x8020 means a full refresh or a typeStatus change; only then are the eight
        // visibilities worked out.
        if ((0x8020L & dirtyFlags) != 0x0L) {
            // each section is shown only for its own type status
            final boolean isRedPacket = typeStatus == 6;
            final boolean isExchange = typeStatus == 3;
            final boolean isPayInfo = typeStatus == 4;
            final boolean isOrderDetails = typeStatus == 1;
            final boolean isTransfer = typeStatus == 2;
            final boolean isDynamicsGratuity = typeStatus == 7;
            final boolean isPayLive = typeStatus == 8;
            final boolean isGratuityComment = typeStatus == 5;
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isRedPacket) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isExchange) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isPayInfo) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isOrderDetails) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isTransfer) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isDynamicsGratuity) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isPayLive) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x8020L) != 0x0L) {
                if (isGratuityComment) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. With typeStatus 4, payInfoVisibility is 0
            // and the other seven are 8; with 0 or 9, all eight are 8.
            exchangeDetailsVisibility = isExchange ? 0 : 8;
            payInfoVisibility = isPayInfo ? 0 : 8;
            orderDetailsVisibility = isOrderDetails ? 0 : 8;
            transferPaymentVisibility = isTransfer ? 0 : 8;
            dynamicsGratuityVisibility = isDynamicsGratuity ? 0 : 8;
            payLiveVisibility = isPayLive ? 0 : 8;
            redPacketVisibility = isRedPacket ? 0 : 8;
            gratuityCommentVisibility = isGratuityComment ? 0 : 8;
        } else {
            // These defaults are never applied to views, because the setVisibility block below is
            // guarded by the same 0x8020 mask; they only give the locals a definite value.
            gratuityCommentVisibility = 0;
            dynamicsGratuityVisibility = 0;
            payLiveVisibility = 0;
            exchangeDetailsVisibility = 0;
            transferPaymentVisibility = 0;
            redPacketVisibility = 0;
            payInfoVisibility = 0;
            orderDetailsVisibility = 0;
        }
        // Fixed title-bar styling is applied only on a full refresh: a white background, a black
        // back icon and black_02 text. No variable changes it.
        if ((0x8000L & dirtyFlags) != 0x0L) {
            this.titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(this.getRoot(), R.color.white)));
            this.titleBarBinding.setLeftRes(getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.titleBarBinding.setTextColor(getColorFromResource(this.getRoot(), R.color.black_02));
        }
        // Mask 0x8080: the title text is pushed on a full refresh or after setTitle; a null title
        // is passed through unchanged.
        if ((0x8080L & dirtyFlags) != 0x0L) {
            this.titleBarBinding.setTitleText(title);
        }
        // Applies all eight visibilities together, so the container shown for the previous type
        // status is hidden in the same pass.
        if ((0x8020L & dirtyFlags) != 0x0L) {
            this.orderDetailsContainer.setVisibility(orderDetailsVisibility);
            this.transferPaymentContainer.setVisibility(transferPaymentVisibility);
            this.exchangeDetailsContainer.setVisibility(exchangeDetailsVisibility);
            this.payInfoContainer.setVisibility(payInfoVisibility);
            this.gratuityCommentContainer.setVisibility(gratuityCommentVisibility);
            this.dynamicsGratuityContainer.setVisibility(dynamicsGratuityVisibility);
            this.redPacketContainer.setVisibility(redPacketVisibility);
            this.payLiveContainer.setVisibility(payLiveVisibility);
        }
        // For example, after only setAvatar, the mask copied at the start of the pass is 0x1000;
        // that matches 0x9000, so only this push and the child executions below run.
        if ((0x9000L & dirtyFlags) != 0x0L) {
            this.orderDetailsFromBinding.setAvatar(avatar);
        }
        // One nameMsg value feeds six children at once, so they all show the same name after a
        // pass.
        if ((0xA000L & dirtyFlags) != 0x0L) {
            this.orderDetailsFromBinding.setNameMsg(nameMsg);
            this.transferPaymentBinding.setNameMsg(nameMsg);
            this.payInfoBinding.setNameMsg(nameMsg);
            this.gratuityCommentBinding.setNameMsg(nameMsg);
            this.dynamicsGratuityBinding.setNameMsg(nameMsg);
            this.payLiveBinding.setNameMsg(nameMsg);
        }
        if ((0x8200L & dirtyFlags) != 0x0L) {
            this.orderDetailsFromBinding.setOrderDetail(orderDetail);
        }
        if ((0x8002L & dirtyFlags) != 0x0L) {
            this.transferPaymentBinding.setMsgInfo(msgInfo);
        }
        if ((0x8010L & dirtyFlags) != 0x0L) {
            this.exchangeDetailsBinding.setCurrencyInfo(currencyInfo);
        }
        if ((0x8800L & dirtyFlags) != 0x0L) {
            this.exchangeDetailsBinding.setIsAddLost(isAddLost);
        }
        // One receipt flag is shared by three children: pay info, gratuity comment and dynamics
        // gratuity.
        if ((0x8001L & dirtyFlags) != 0x0L) {
            this.payInfoBinding.setIsPaymentReceipt(isPaymentReceipt);
            this.gratuityCommentBinding.setIsPaymentReceipt(isPaymentReceipt);
            this.dynamicsGratuityBinding.setIsPaymentReceipt(isPaymentReceipt);
        }
        if ((0x8008L & dirtyFlags) != 0x0L) {
            this.payInfoBinding.setPayInfo(payInfo);
        }
        if ((0x8040L & dirtyFlags) != 0x0L) {
            this.gratuityCommentBinding.setGratuityInfo(gratuityInfo);
        }
        if ((0x8004L & dirtyFlags) != 0x0L) {
            this.dynamicsGratuityBinding.setGratuityMsg(gratuityMsg);
        }
        // Mask 0xC000 combines full refresh and redPacketInfo, in the same way as the other
        // single-variable checks.
        if ((0xC000L & dirtyFlags) != 0x0L) {
            this.redPacketBinding.setRedPacketInfo(redPacketInfo);
        }
        if ((0x8400L & dirtyFlags) != 0x0L) {
            this.payLiveBinding.setIsShow(isShow);
        }
        if ((0x8100L & dirtyFlags) != 0x0L) {
            this.payLiveBinding.setPayLive(payLive);
        }
        // Runs after every value has been pushed, so each child renders the new values in this
        // same pass rather than on a later frame.
        executeBindingsOn(this.titleBarBinding);
        executeBindingsOn(this.orderDetailsFromBinding);
        executeBindingsOn(this.transferPaymentBinding);
        executeBindingsOn(this.exchangeDetailsBinding);
        executeBindingsOn(this.payInfoBinding);
        executeBindingsOn(this.gratuityCommentBinding);
        executeBindingsOn(this.dynamicsGratuityBinding);
        executeBindingsOn(this.redPacketBinding);
        executeBindingsOn(this.payLiveBinding);
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_account_detail and returns the binding created for it,
        // which is cast to this type.
        return (ActivityAccountDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_account_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAccountDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAccountDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/activity_account_detail_0"; any other tag, or
        // none, throws a RuntimeException naming the tag that was found.
        if (!"layout/activity_account_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
