/*
 * Binds the merchant remark screen to a ProduceInfo, a discount message and a discount visibility
 * flag, filling its text views, a rating bar and an included title bar. setProduceInfo,
 * setDiscountMsg and setIsShowDiscount each store their value, OR one bit into mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings later swaps the bits out and recomputes
 * only the groups whose bit, or the full-rebind bit 0x10 set by invalidateAll, is present.
 * ProduceInfo (0x2) drives the merchant, contact, price, rating, remark and logistics views, while
 * the discount message (0x4) and flag (0x8) drive two text views shown one at a time. Fixed labels
 * and title bar styling are set only on a full rebind, from I18n codes.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.home.ProduceInfo;

/**
 * Bits in mDirtyFlags: 0x2 ProduceInfo, 0x4 discount message, 0x8 discount flag, 0x10 full rebind;
 * bits above 0x10 are only ever set on the local copy inside executeBindings.
 */
public class ActivityMerchantRemarkBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes title_bar at slot 21.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps three layout ids to slots 22 to 24; those views are found by id and get no values from
     * this class.
     */
    private static final SparseIntArray viewsWithIds;
    // views
    private final com.caldazo.pay.android.databinding.TitleBarBinding titleBarBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView addressTv;
    @NonNull
    private final android.widget.TextView sectionTitleTv;
    @NonNull
    private final android.widget.TextView logisticsNameTv;
    @NonNull
    private final android.widget.TextView logisticsNoTitleTv;
    @NonNull
    private final android.widget.TextView logisticsQueryTv;
    @NonNull
    private final android.widget.TextView orderTitleTv;
    @NonNull
    private final android.widget.TextView paramTitleTv;
    @NonNull
    private final android.widget.TextView merchantTypeTv;
    // variables
    @Nullable
    private ProduceInfo mProduceInfo;
    @Nullable
    private String mDiscountMsg;
    @Nullable
    private boolean mIsShowDiscount;
    @Nullable
    private boolean mIsShowDiscountMsg;

    public ActivityMerchantRemarkBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 25 slots: 0 to 20 are bound views, 21 is the title bar, and 22 to 24 are the
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewsWithIds);
        this.itemDiscountTv = (android.widget.TextView) bindings[10];
        // Each bound view has the tag used to find it cleared; the id-only views below skip this
        // step.
        this.itemDiscountTv.setTag(null);
        this.itemText07 = (android.widget.TextView) bindings[9];
        this.itemText07.setTag(null);
        this.layoutDiscount = (android.widget.FrameLayout) bindings[24];
        this.layoutDiscountMsg = (android.widget.LinearLayout) bindings[23];
        this.layoutImage = (android.widget.LinearLayout) bindings[22];
        this.titleBarBinding = (com.caldazo.pay.android.databinding.TitleBarBinding) bindings[21];
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileTv = (android.widget.TextView) bindings[11];
        this.mobileTv.setTag(null);
        this.addressTv = (android.widget.TextView) bindings[12];
        this.addressTv.setTag(null);
        this.sectionTitleTv = (android.widget.TextView) bindings[13];
        this.sectionTitleTv.setTag(null);
        this.logisticsTitleTv = (android.widget.TextView) bindings[15];
        this.logisticsTitleTv.setTag(null);
        this.logisticsNameTv = (android.widget.TextView) bindings[16];
        this.logisticsNameTv.setTag(null);
        this.logisticsNoTitleTv = (android.widget.TextView) bindings[17];
        this.logisticsNoTitleTv.setTag(null);
        this.logisticsQueryTv = (android.widget.TextView) bindings[18];
        this.logisticsQueryTv.setTag(null);
        this.orderTitleTv = (android.widget.TextView) bindings[19];
        this.orderTitleTv.setTag(null);
        this.merchantNameTv = (android.widget.TextView) bindings[2];
        this.merchantNameTv.setTag(null);
        this.paramTitleTv = (android.widget.TextView) bindings[3];
        this.paramTitleTv.setTag(null);
        this.merchantTypeTv = (android.widget.TextView) bindings[4];
        this.merchantTypeTv.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[5];
        this.ratingBar.setTag(null);
        this.labelTv6 = (android.widget.TextView) bindings[6];
        this.labelTv6.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[7];
        this.priceTv.setTag(null);
        this.labelTv8 = (android.widget.TextView) bindings[8];
        this.labelTv8.setTag(null);
        this.postageDescTv = (android.widget.TextView) bindings[20];
        this.postageDescTv.setTag(null);
        this.remarkTv = (android.widget.TextView) bindings[14];
        this.remarkTv.setTag(null);
        this.tvMerchantName = (android.widget.TextView) bindings[1];
        this.tvMerchantName.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so labels and title bar styling are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every group's mask in executeBindings includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        // The title bar is the only child binding here, so it is the only one invalidated as well.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the four ids this layout declares; unknown ids return false.
        boolean variableSet = true;
        if (118 == variableId) {
            // Casting null to boolean throws NullPointerException on unboxing, so ids 118 and 117
            // need non-null values.
            setIsShowDiscountMsg((boolean) variable);
        }
        else if (186 == variableId) {
            setProduceInfo((ProduceInfo) variable);
        }
        else if (48 == variableId) {
            setDiscountMsg((String) variable);
        }
        else if (117 == variableId) {
            setIsShowDiscount((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowDiscountMsg(boolean IsShowDiscountMsg) {
        this.mIsShowDiscountMsg = IsShowDiscountMsg;
    }
    public boolean getIsShowDiscountMsg() {
        return mIsShowDiscountMsg;
    }
    /**
     * A null ProduceInfo is accepted; executeBindings then binds null texts and rating 0, and the
     * logistics rows stay visible.
     */
    public void setProduceInfo(@Nullable ProduceInfo ProduceInfo) {
        this.mProduceInfo = ProduceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Nullable
    public ProduceInfo getProduceInfo() {
        return mProduceInfo;
    }
    /**
     * Bit 0x4 refreshes only the text of the two discount views.
     */
    public void setDiscountMsg(@Nullable String DiscountMsg) {
        this.mDiscountMsg = DiscountMsg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Nullable
    public String getDiscountMsg() {
        return mDiscountMsg;
    }
    /**
     * Bit 0x8 refreshes only which of the two discount views is visible.
     */
    public void setIsShowDiscount(boolean IsShowDiscount) {
        this.mIsShowDiscount = IsShowDiscount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public boolean getIsShowDiscount() {
        return mIsShowDiscount;
    }
    /**
     * Forwards the owner to the included title bar.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: no observable fields are registered (0 is passed to super), so changes made
     * inside a ProduceInfo do not rebind; only setProduceInfo does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; bits set by a setter during the pass wait
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String produceInfoMobileJavaLangString = null;
        java.lang.String produceInfoMerchantTypeNameJavaLangString = null;
        java.lang.String produceInfoMerchantNameJavaLangString = null;
        // Locals snapshot the fields after the swap, so every group in this pass works from the
        // same values.
        com.caldazo.pay.android.entity.home.ProduceInfo produceInfo = mProduceInfo;
        java.lang.String produceInfoRemarkJavaLangString = null;
        java.lang.String produceInfoLogisticsNameJavaLangString = null;
        java.lang.String produceInfoMerchantPriceJavaLangString = null;
        int logisticsVisibility = 0;
        java.lang.String produceInfoMchCurrencyCodeJavaLangString = null;
        float produceInfoRating = 0f;
        java.lang.String produceInfoAddressJavaLangString = null;
        boolean produceInfoLogisticsTypeNone = false;
        java.lang.String produceInfoLogisticsQueryUrlJavaLangString = null;
        java.lang.String mDiscountMsg = this.mDiscountMsg;
        boolean isShowDiscount = mIsShowDiscount;
        int produceInfoLogisticsType = 0;
        java.lang.String mobileText = null;
        java.lang.String addressText = null;
        java.lang.String priceText = null;

        // Mask 0x12 means ProduceInfo changed or a full rebind; all ProduceInfo reads are grouped
        // here so the null check happens once.
        if ((dirtyFlags & 0x12L) != 0) {

                if (produceInfo != null) {
                    // read produceInfo.remark
                    produceInfoRemarkJavaLangString = produceInfo.getRemark();
                    // read produceInfo.logistics_name
                    produceInfoLogisticsNameJavaLangString = produceInfo.getLogisticsName();
                    // read produceInfo.logistics_query_url
                    produceInfoLogisticsQueryUrlJavaLangString = produceInfo.getLogisticsQueryUrl();
                    // read produceInfo.mchCurrencyCode
                    produceInfoMchCurrencyCodeJavaLangString = produceInfo.getMchCurrencyCode();
                    // read produceInfo.rating
                    produceInfoRating = produceInfo.getRating();
                    // read produceInfo.merchantName
                    produceInfoMerchantNameJavaLangString = produceInfo.getMerchantName();
                    // read produceInfo.merchantTypeName
                    produceInfoMerchantTypeNameJavaLangString = produceInfo.getMerchantTypeName();
                    // read produceInfo.address
                    produceInfoAddressJavaLangString = produceInfo.getAddress();
                    // read produceInfo.mobile
                    produceInfoMobileJavaLangString = produceInfo.getMobile();
                    // read produceInfo.logisticsType
                    produceInfoLogisticsType = produceInfo.getLogisticsType();
                    // read produceInfo.merchantPrice
                    produceInfoMerchantPriceJavaLangString = produceInfo.getMerchantPrice();
                }

                // Java concatenation renders null as the word null, so with no ProduceInfo this
                // becomes "{0}: null"; the string is passed below as the template for code 1108.
                addressText = "{0}: " + produceInfoAddressJavaLangString;
                mobileText = "{0}: " + produceInfoMobileJavaLangString;
                // logistics type -1 hides the logistics rows
                produceInfoLogisticsTypeNone = produceInfoLogisticsType == -1;
                // getAmount receives the raw price string, which is null when ProduceInfo is null.
                java.lang.String amount = com.caldazo.pay.android.utils.DateUtils.getAmount(produceInfoMerchantPriceJavaLangString);
            // Records which way the logistics branch went; 0x200, set when the type is not -1,
            // later gates reading the postage explanation.
            if((dirtyFlags & 0x12L) != 0) {
                if(produceInfoLogisticsTypeNone) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(!produceInfoLogisticsTypeNone) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: type 2 makes the four logistics views VISIBLE and type -1 makes them
                // GONE; with no ProduceInfo the type stays 0, so they stay visible.
                logisticsVisibility = produceInfoLogisticsTypeNone ? android.view.View.GONE : android.view.View.VISIBLE;
                // Example: amount "12.00" and currency "USD" give "12.00 USD/" followed by the
                // I18n text for 2516.
                priceText = amount + " " + produceInfoMchCurrencyCodeJavaLangString + "/" + com.caldazo.pay.android.preference.I18nPreference.getText("2516");
        }
        // Non-zero when the discount flag changed (0x8) or on a full rebind (0x10).
        long dirtyFlagsIsShowDiscount = (dirtyFlags) & ((0x10L) | (0x8L));
        int itemDiscountTvVisibility = 0;
        int itemText07Visibility = 0;
        // The two views are opposites: true shows itemDiscountTv and hides itemText07, and false
        // does the reverse, so exactly one is visible.
        if (dirtyFlagsIsShowDiscount != 0) {
            if((dirtyFlagsIsShowDiscount) != 0) {
                if(isShowDiscount) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read isShowDiscount ? View.VISIBLE : View.GONE
                itemDiscountTvVisibility = isShowDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isShowDiscount ? View.GONE : View.VISIBLE
                itemText07Visibility = isShowDiscount ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Stays null unless one of the two branches below assigns it.
        java.lang.String postageDescText = null;

        // Reached only when the logistics type is not -1; the read is null-checked because
        // ProduceInfo may be absent.
        if ((dirtyFlags & 0x200L) != 0) {
                // read produceInfo.getPostageExplain()
                postageDescText = produceInfo != null ? produceInfo.getPostageExplain() : null;
        }
        // For type -1, the postage text is the bare "{0}" template instead of the ProduceInfo
        // explanation.
        if ((dirtyFlags & 0x12L) != 0) {
            if (produceInfoLogisticsTypeNone) {
                    postageDescText = "{0}";
            }
        }

        // Both discount views get the same message; only their visibility tells them apart.
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemDiscountTv, mDiscountMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemText07, mDiscountMsg);
        }
        // Example: after setIsShowDiscount(true) the bits are 0x8, and 0x8 & 0x18 is non-zero, so
        // the visibilities update while the text block above (0x14) is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.itemDiscountTv.setVisibility(itemDiscountTvVisibility);
            this.itemText07.setVisibility(itemText07Visibility);
        }
        // Runs only on a full rebind, since these values do not depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            titleBarBinding.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            titleBarBinding.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            // Labels are bound from I18n codes through TextViewBindAdapter, not from literal
            // strings.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.sectionTitleTv, "2369");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.logisticsTitleTv, "3159");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.logisticsNoTitleTv, "3158");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.orderTitleTv, "3129");
            // Takes a template and two codes; the calls below take a template and one code.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithParams(this.paramTitleTv, "{0}{1}:", "1128", "1351");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.labelTv6, "{0}:", "1479");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.labelTv8, "{0}: ", "2663");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.tvMerchantName, "{0}:", "2792");
        }
        // Every view derived from ProduceInfo is written in this block, together with the title
        // text, so they always update as one group.
        if ((dirtyFlags & 0x12L) != 0) {
            titleBarBinding.setTitleText(produceInfoMerchantNameJavaLangString);
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.mobileTv, mobileText, "1361");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.addressTv, addressText, "1108");
            // The same visibility goes to logisticsTitleTv, logisticsNameTv, logisticsNoTitleTv
            // and logisticsQueryTv; the name and query views still get their text while hidden.
            this.logisticsTitleTv.setVisibility(logisticsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsNameTv, produceInfoLogisticsNameJavaLangString);
            this.logisticsNameTv.setVisibility(logisticsVisibility);
            this.logisticsNoTitleTv.setVisibility(logisticsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logisticsQueryTv, produceInfoLogisticsQueryUrlJavaLangString);
            this.logisticsQueryTv.setVisibility(logisticsVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameTv, produceInfoMerchantNameJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantTypeTv, produceInfoMerchantTypeNameJavaLangString);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, produceInfoRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, priceText);
            // Receives the postage explanation, "{0}" for type -1, or null.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.postageDescTv, postageDescText, "3157");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTv, produceInfoRemarkJavaLangString);
        }
        // Flushes the title bar now so its new values apply in this same pass.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    public final android.widget.TextView itemDiscountTv;
    public final android.widget.TextView itemText07;
    @NonNull
    public final android.widget.FrameLayout layoutDiscount;
    @NonNull
    public final android.widget.LinearLayout layoutDiscountMsg;
    @NonNull
    public final android.widget.LinearLayout layoutImage;
    @NonNull
    private final android.widget.TextView mobileTv;
    @NonNull
    private final android.widget.TextView logisticsTitleTv;
    @NonNull
    private final android.widget.TextView merchantNameTv;
    @NonNull
    private final android.widget.RatingBar ratingBar;
    @NonNull
    private final android.widget.TextView labelTv6;
    @NonNull
    private final android.widget.TextView priceTv;
    @NonNull
    private final android.widget.TextView labelTv8;
    /**
     * These views are rewritten on every ProduceInfo or full rebind, so values set on them
     * directly are overwritten by the next pass.
     */
    public final android.widget.TextView postageDescTv;
    public final android.widget.TextView remarkTv;
    public final android.widget.TextView tvMerchantName;
    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ActivityMerchantRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMerchantRemarkBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_merchant_remark, root, attachToRoot, bindingComponent);
    }
    public static ActivityMerchantRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so the tag check applies.
     */
    public static ActivityMerchantRemarkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_merchant_remark, null, false), bindingComponent);
    }
    public static ActivityMerchantRemarkBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMerchantRemarkBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else raises a RuntimeException
        // naming the tag found.
        if (!"layout/activity_merchant_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMerchantRemarkBinding(bindingComponent, view);
    }
    static {
        // 25 slots, matching the count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {21},
            new int[] {R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_image, 22);
        viewsWithIds.put(R.id.layout_discount_msg, 23);
        viewsWithIds.put(R.id.layout_discount, 24);
    }
}
