/*
 * Binds a RedPacketInfo plus two visibility switches to a five-view row: nickname, type, formatted
 * creation date and amount with currency. The setters take separate dirty bits: 0x1 for
 * isShowType, 0x2 for the packet and 0x8 for isShowNickName, with 0x10 meaning everything. Each
 * setter then requests a rebind. executeBindings snapshots and clears the bits, computes only the
 * values whose masks match, and writes the views in a second set of checks. Because of this,
 * redTypeTv can get a new visibility without its text being touched, and the reverse.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.utils.DateUtils;

public class ItemSelRedPacketDetailBinding extends ViewDataBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView redReceiveNameTv;
    @NonNull
    public final android.widget.TextView redTypeTv;
    // variables
    @Nullable
    private boolean mIsShowType;
    @Nullable
    private RedPacketInfo mRedpackt;
    /**
     * setPosition writes this field without setting bit 0x4 or requesting a rebind, so no view is
     * refreshed by it.
     */
    @Nullable
    private int mPosition;
    @Nullable
    private boolean mIsShowNickName;

    public ItemSelRedPacketDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views are mapped: index 1 is the nickname view, 2 the type view, 3 the date text
        // and 4 the amount text. Each tag is cleared before setRootTag stores this binding on the
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.redReceiveNameTv = (android.widget.TextView) bindings[1];
        this.redReceiveNameTv.setTag(null);
        this.redTypeTv = (android.widget.TextView) bindings[2];
        this.redTypeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside all three masks used in executeBindings (0x11, 0x12, 0x18), so
                // after construction or any invalidateAll, every text and both visibilities are
                // written.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 122 and 120 take Booleans, 194 a RedPacketInfo and 181 an Integer. Passing null for
        // a Boolean or Integer id throws NullPointerException on unboxing; an unknown id returns
        // false.
        if (122 == variableId) {
            setIsShowType((Boolean) variable);
        }
        else if (194 == variableId) {
            setRedpackt((RedPacketInfo) variable);
        }
        else if (181 == variableId) {
            setPosition((Integer) variable);
        }
        else if (120 == variableId) {
            setIsShowNickName((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowType(boolean IsShowType) {
        this.mIsShowType = IsShowType;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass touches redTypeTv's visibility alone and
            // leaves the packet-derived texts as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public boolean getIsShowType() {
        return mIsShowType;
    }
    public void setRedpackt(@Nullable RedPacketInfo Redpackt) {
        this.mRedpackt = Redpackt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Nullable
    public RedPacketInfo getRedpackt() {
        return mRedpackt;
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public int getPosition() {
        return mPosition;
    }
    public void setIsShowNickName(boolean IsShowNickName) {
        this.mIsShowNickName = IsShowNickName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public boolean getIsShowNickName() {
        return mIsShowNickName;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter called while views are
            // being written mark its bit again and get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowType = mIsShowType;
        RedPacketInfo redpackt = mRedpackt;
        boolean isShowNickName = mIsShowNickName;
        int redpacktType = 0;
        int isShowTypeViewVISIBLEViewGONE = 0;
        String redpacktMoneyGetAmountCurrency = null;
        long redpacktCreateDate = 0;
        String redpacktCustNickname = null;
        String redpacktMoney = null;
        String redpacktCurrency = null;
        String redpacktMoneyGetAmount = null;
        String redpacktCreateDateLongToString = null;
        java.lang.String javaLangStringRedpacktType = null;
        int isShowNickNameViewVISIBLEViewGONE = 0;

            // Mask 0x11 is an isShowType change or a full invalidation. true maps to View.VISIBLE
            // and false to View.GONE, so a hidden type view takes no space in the row.
            if ((dirtyFlags & 0x11L) != 0) {
                if(isShowType) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                    // read isShowType ? View.VISIBLE : View.GONE
                isShowTypeViewVISIBLEViewGONE = isShowType ? View.VISIBLE : View.GONE;
            }

        if ((dirtyFlags & 0x12L) != 0) {

                // With a null packet these reads are skipped, so money and currency stay null,
                // createDate stays 0 and type stays 0. formatDate then receives 0, and
                // String.valueOf gives "0" for the status key.
                if (redpackt != null) {
                    // read redpackt.custNickname
                    redpacktCustNickname = redpackt.getCustNickname();
                    // read redpackt.money
                    redpacktMoney = redpackt.getMoney();
                    // read redpackt.currency
                    redpacktCurrency = redpackt.getCurrency();
                    // read redpackt.createDate
                    redpacktCreateDate = redpackt.getCreateDate();
                    // read redpackt.type
                    redpacktType = redpackt.getType();
                }
                // read DateUtils.getAmount(redpackt.money)
                redpacktMoneyGetAmount = DateUtils.getAmount(redpacktMoney);
                // read DateUtils.formatDate(redpackt.createDate)
                redpacktCreateDateLongToString = DateUtils.formatDate(redpacktCreateDate);
                // read String.valueOf(redpackt.type)
                javaLangStringRedpacktType = String.valueOf(redpacktType);

                // Java string concatenation turns a null operand into "null". A packet with money
                // "12.5" and currency "USD" gives getAmount("12.5") followed by " USD", while a
                // null currency gives a trailing " null".
                redpacktMoneyGetAmountCurrency = redpacktMoneyGetAmount + " "+redpacktCurrency;
        }

            // Mask 0x18 is an isShowNickName change or a full invalidation, and it only decides
            // whether redReceiveNameTv is VISIBLE or GONE; the nickname text itself is written
            // under 0x12.
            if ((dirtyFlags & 0x18L) != 0) {
                if(isShowNickName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                    // read isShowNickName ? View.VISIBLE : View.GONE
                isShowNickNameViewVISIBLEViewGONE = isShowNickName ? View.VISIBLE : View.GONE;
            }
        if ((dirtyFlags & 0x11L) != 0) {

            this.redTypeTv.setVisibility(isShowTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, redpacktCreateDateLongToString);
            TextViewBindingAdapter.setText(this.mboundView4, redpacktMoneyGetAmountCurrency);
            TextViewBindingAdapter.setText(this.redReceiveNameTv, redpacktCustNickname);
            // The type view's text comes from TextViewBindAdapter.setI18nStatusText with the key
            // "redStatus" and the type as a decimal string, so type 3 is passed as "3".
            TextViewBindAdapter.setI18nStatusText(this.redTypeTv, "redStatus", javaLangStringRedpacktType);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.redReceiveNameTv.setVisibility(isShowNickNameViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemSelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSelRedPacketDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_sel_red_packet_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sel_red_packet_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSelRedPacketDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSelRedPacketDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_sel_red_packet_detail carries this tag; any other view
        // makes bind throw instead of mapping the wrong hierarchy.
        if (!"layout/item_sel_red_packet_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelRedPacketDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
