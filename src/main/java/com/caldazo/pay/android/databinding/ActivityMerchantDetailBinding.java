/*
 * Binds the merchant detail layout to one ProduceInfo record and ten screen values such as totals,
 * discount flags and the comment count. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, derives
 * texts, visibilities, colors and a formatted total, and writes only the view groups whose bits
 * are set. Instances come from the inflate or bind methods, whose constructor maps the 40 layout
 * views and calls invalidateAll for a first full pass. The included title bar binding is styled
 * and fed two values here, then run at the end of each pass.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.ImageFlipperView;
import com.caldazo.pay.android.common.view.recyclerview.NoInterceptRecyclerView;
import com.caldazo.pay.android.controller.core.live.view.LiveWindow;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.List;

public class ActivityMerchantDetailBinding extends ViewDataBinding {
    /**
     * Filled in the static block: it describes the single title_bar include, placed at index 31
     * under the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no bound expression to indices 32 to 39;
     * executeBindings never writes to these views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button buyBtn;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final TextView chatTv;
    @NonNull
    public final RecyclerView commentRecyclerView;
    @NonNull
    public final TextView commentTv;
    @NonNull
    public final TextView discountDateTv;
    @NonNull
    public final ImageFlipperView imageFlipper;
    @NonNull
    public final TextView itemDiscountTv;
    @NonNull
    public final TextView itemText07;
    @NonNull
    public final LinearLayout layoutAll;
    @NonNull
    public final FrameLayout layoutDiscount;
    @NonNull
    public final LinearLayout layoutDiscountMsg;
    @NonNull
    public final LiveWindow liveWindow;
    @NonNull
    public final TextView locateTv;
    /**
     * Views reached only through their index in the mapBindings array are kept private and are
     * written only by executeBindings.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RatingBar mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView postageDescTv;
    @NonNull
    public final NoInterceptRecyclerView productRecyclerView;
    @NonNull
    public final TextView remarkTv;
    /**
     * Included binding for the title bar; this class forwards invalidation, pending checks and the
     * lifecycle owner to it, and runs its bindings at the end of executeBindings.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvMerchantName;
    /**
     * Pending work, guarded by synchronized(this). Bit 1 is a title bar change, bits 2 to 2048
     * belong to one setter each, and 4096 means rebind everything. Bits from 8192 upward are set
     * only on the local copy inside executeBindings, to record which side of a condition was
     * taken.
     */
    private long mDirtyFlags;
    /**
     * Each value below is written only by its setter and read once per pass into a local at the
     * start of executeBindings.
     */
    @Nullable
    private boolean mHasSelectProducts;
    @Nullable
    private float mDiscount;
    @Nullable
    private String mRightCollect;
    @Nullable
    private String mDiscountMsg;
    @Nullable
    private float mTotal;
    @Nullable
    private int mCommentCount;
    @Nullable
    private boolean mIsShowDiscountMsg;
    @Nullable
    private float mPostageTotal;
    @Nullable
    private String mIsShowDel;
    @Nullable
    private boolean mIsShowDiscount;
    @Nullable
    private ProduceInfo mProduceInfo;

    /**
     * The 1 passed to the base class is the number of observed fields; the title bar include is
     * that field, index 0 in onFieldChange.
     */
    public ActivityMerchantDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every bit starts set, but invalidateAll at the end of this constructor replaces the
        // value with 4096 before any pass runs.
        this.mDirtyFlags = -1L;
        // Collects the 40 layout views into one array: bound views at 0 to 30, the include at 31,
        // and id-only views at 32 to 39, as laid out by sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        buyBtn = (Button) bindings[30];
        // Views that take bound values have their tag cleared once mapped; id-only views such as
        // buyLayout are left as they are.
        buyBtn.setTag(null);
        buyLayout = (LinearLayout) bindings[39];
        chatTv = (TextView) bindings[19];
        chatTv.setTag(null);
        commentRecyclerView = (RecyclerView) bindings[37];
        commentTv = (TextView) bindings[18];
        commentTv.setTag(null);
        discountDateTv = (TextView) bindings[35];
        imageFlipper = (ImageFlipperView) bindings[32];
        itemDiscountTv = (TextView) bindings[10];
        itemDiscountTv.setTag(null);
        itemText07 = (TextView) bindings[9];
        itemText07.setTag(null);
        layoutAll = (LinearLayout) bindings[0];
        layoutAll.setTag(null);
        layoutDiscount = (FrameLayout) bindings[34];
        layoutDiscountMsg = (LinearLayout) bindings[33];
        liveWindow = (LiveWindow) bindings[38];
        locateTv = (TextView) bindings[17];
        locateTv.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView20 = (TextView) bindings[20];
        mboundView20.setTag(null);
        mboundView21 = (TextView) bindings[21];
        mboundView21.setTag(null);
        mboundView22 = (TextView) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (TextView) bindings[23];
        mboundView23.setTag(null);
        mboundView24 = (TextView) bindings[24];
        mboundView24.setTag(null);
        mboundView26 = (TextView) bindings[26];
        mboundView26.setTag(null);
        mboundView27 = (TextView) bindings[27];
        mboundView27.setTag(null);
        mboundView28 = (TextView) bindings[28];
        mboundView28.setTag(null);
        mboundView29 = (TextView) bindings[29];
        mboundView29.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (RatingBar) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        postageDescTv = (TextView) bindings[25];
        postageDescTv.setTag(null);
        productRecyclerView = (NoInterceptRecyclerView) bindings[36];
        remarkTv = (TextView) bindings[14];
        remarkTv.setTag(null);
        titleBar = (TitleBarBinding) bindings[31];
        // Links the title bar binding to this one, so rebind requests from the include go through
        // this binding.
        setContainedBinding(titleBar);
        tvMerchantName = (TextView) bindings[1];
        tvMerchantName.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // Schedules the first full pass, because bit 4096 is part of every group mask in
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_merchant_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMerchantDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_merchant_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMerchantDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMerchantDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check and ends in the
        // RuntimeException below, whose message shows the tag found, null included.
        if ("layout/activity_merchant_detail_0".equals(view.getTag())) {
            return new ActivityMerchantDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets the pending bits to exactly 4096, dropping any others, so the next pass rewrites every
     * view group. The title bar is invalidated as well before the rebind request.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work when any local bit is set; otherwise it defers to the title bar, so an update
     * queued only in the include still counts as pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return titleBar.hasPendingBindings();
    }

    /**
     * Only field id 0 sets bit 1 and returns true; any other field id from the title bar returns
     * false and changes nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field, matching the count of 1 given to the base
     * constructor; any other index returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBar(((TitleBarBinding) obj), fieldId);
            }
        }

        return false;
    }

    /**
     * Sends a variable id to its setter and returns false for an unknown id. The primitive casts
     * unbox, so null for a boolean, float or int id throws a NullPointerException. A boxed value
     * of the wrong type, such as a Double for a float id, throws a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (118 == variableId) {
            this.setIsShowDiscountMsg(((boolean) variable));
        } else if (186 == variableId) {
            this.setProduceInfo(((ProduceInfo) variable));
        } else if (116 == variableId) {
            this.setIsShowDel(((String) variable));
        } else if (224 == variableId) {
            this.setTotal(((float) variable));
        } else if (48 == variableId) {
            this.setDiscountMsg(((String) variable));
        } else if (32 == variableId) {
            this.setCommentCount(((int) variable));
        } else if (197 == variableId) {
            this.setRightCollect(((String) variable));
        } else if (183 == variableId) {
            this.setPostageTotal(((float) variable));
        } else if (117 == variableId) {
            this.setIsShowDiscount(((boolean) variable));
        } else if (71 == variableId) {
            this.setHasSelectProducts(((boolean) variable));
        } else if (47 == variableId) {
            this.setDiscount(((float) variable));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Every setter follows one order: store the value, set its dirty bit under the lock, notify
     * observers with the same id setVariable uses, then request a rebind. No comparison with the
     * old value is made, so setting an equal value still schedules a pass.
     */
    public void setIsShowDiscountMsg(boolean isShowDiscountMsg) {
        this.mIsShowDiscountMsg = isShowDiscountMsg;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(118);
        super.requestRebind();
    }

    public boolean getIsShowDiscountMsg() {
        return this.mIsShowDiscountMsg;
    }

    /**
     * Accepts null. executeBindings then leaves the merchant texts null and the rating 0. It also
     * reads a logistics type of 0, which is not -1, so the logistics rows are shown.
     */
    public void setProduceInfo(@Nullable ProduceInfo produceInfo) {
        this.mProduceInfo = produceInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Nullable
    public ProduceInfo getProduceInfo() {
        return this.mProduceInfo;
    }

    /**
     * Bit 8 only forwards the value to the title bar; no view of this layout depends on it.
     */
    public void setIsShowDel(@Nullable String isShowDel) {
        this.mIsShowDel = isShowDel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Nullable
    public String getIsShowDel() {
        return this.mIsShowDel;
    }

    /**
     * Bit 16 is one of four inputs, with postage, discount and the discount message flag, to the
     * single total text in mboundView28.
     */
    public void setTotal(float total) {
        this.mTotal = total;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(224);
        super.requestRebind();
    }

    public float getTotal() {
        return this.mTotal;
    }

    /**
     * Bit 32 rewrites both discount message views with the same text; which one is visible is
     * decided by setIsShowDiscount.
     */
    public void setDiscountMsg(@Nullable String discountMsg) {
        this.mDiscountMsg = discountMsg;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public String getDiscountMsg() {
        return this.mDiscountMsg;
    }

    /**
     * Bit 64 affects only the comment count text in mboundView26.
     */
    public void setCommentCount(int commentCount) {
        this.mCommentCount = commentCount;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    public int getCommentCount() {
        return this.mCommentCount;
    }

    /**
     * Bit 128 only forwards the value to the title bar.
     */
    public void setRightCollect(@Nullable String rightCollect) {
        this.mRightCollect = rightCollect;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Nullable
    public String getRightCollect() {
        return this.mRightCollect;
    }

    public void setPostageTotal(float postageTotal) {
        this.mPostageTotal = postageTotal;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(183);
        super.requestRebind();
    }

    public float getPostageTotal() {
        return this.mPostageTotal;
    }

    /**
     * Bit 512 switches visibility between itemDiscountTv and itemText07.
     */
    public void setIsShowDiscount(boolean isShowDiscount) {
        this.mIsShowDiscount = isShowDiscount;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    public boolean getIsShowDiscount() {
        return this.mIsShowDiscount;
    }

    /**
     * Bit 1024 drives both the enabled state and the text color of the buy button.
     */
    public void setHasSelectProducts(boolean hasSelectProducts) {
        this.mHasSelectProducts = hasSelectProducts;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(71);
        super.requestRebind();
    }

    public boolean getHasSelectProducts() {
        return this.mHasSelectProducts;
    }

    public void setDiscount(float discount) {
        this.mDiscount = discount;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    public float getDiscount() {
        return this.mDiscount;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock; a setter called during this pass sets
        // fresh bits that stay pending for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Copies each variable once, so every group below works from these locals.
        boolean isShowDiscountMsg = this.mIsShowDiscountMsg;
        ProduceInfo produceInfo = this.mProduceInfo;
        String isShowDel = this.mIsShowDel;
        float total = this.mTotal;
        String discountMsg = this.mDiscountMsg;
        int commentCount = this.mCommentCount;
        String rightCollect = this.mRightCollect;
        float postageTotal = this.mPostageTotal;
        boolean isShowDiscount = this.mIsShowDiscount;
        boolean hasSelectProducts = this.mHasSelectProducts;
        float discount = this.mDiscount;
        // When any input of the total text is dirty, one of two branch bits records whether the
        // discounted total (65536) or the plain total (32768) is needed. Only that one is computed
        // further down.
        if ((dirtyFlags & 6418L) != 0L && ((dirtyFlags & 6418L) != 0L)) {
            if (isShowDiscountMsg) {
                dirtyFlags |= 65536L;
            } else {
                dirtyFlags |= 32768L;
            }
        }

        // Defaults for the values taken from produceInfo; each is written to a view only inside a
        // block guarded by the same 4100 mask as the block that fills it.
        String logisticsName = null;
        String logisticsQueryUrl = null;
        float rating = 0f;
        int logisticTextVisibility = 0;
        boolean isNoLogistic = false;
        String securedDays = null;
        String remark = null;
        String merchantName = null;
        String merchantTypeName = null;
        String mboundView11Text = null;
        String mboundView12Text = null;
        String postageDescText = null;
        String currencyName = null;
        String priceUnitText = null;
        // Rebuilt when bit 4 (new produceInfo) or 4096 (full pass) is set.
        if ((dirtyFlags & 4100L) != 0L) {
            String priceText = null;
            String storeAddress = null;
            String storePhone = null;
            String typeName = null;
            String currency = null;
            int selectNum = 0;
            List<ProductEntity> productEntityList = null;
            // With a null produceInfo all of these stay null and selectNum stays 0.
            if (produceInfo != null) {
                securedDays = produceInfo.securedDays;
                logisticsQueryUrl = produceInfo.getLogisticsQueryUrl();
                rating = produceInfo.getRating();
                storeAddress = produceInfo.getAddress();
                storePhone = produceInfo.getMobile();
                typeName = produceInfo.type;
                priceText = produceInfo.getMerchantPrice();
                remark = produceInfo.getRemark();
                logisticsName = produceInfo.getLogisticsName();
                currency = produceInfo.getMchCurrencyCode();
                merchantName = produceInfo.getMerchantName();
                merchantTypeName = produceInfo.getMerchantTypeName();
                selectNum = produceInfo.getLogisticsType();
                productEntityList = produceInfo.getProductList();
            }

            // When produceInfo is null, the address concatenation produces the literal text "null",
            // e.g. "{0}: null". The same holds for a null currency in priceUnitText. A store without
            // a phone shows the label alone.
            mboundView12Text = "{0}: " + storeAddress;
            mboundView11Text = "{0}: " + (storePhone == null ? "" : storePhone);
            String amount = DateUtils.getAmount(priceText);
            // a logistics type of -1 means no logistics information is shown
            boolean isLogisticChat = selectNum != -1;
            isNoLogistic = selectNum == -1;
            if ((dirtyFlags & 4100L) != 0L) {
                if (isLogisticChat) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            // The 131072 bit set here, meaning logistics are present, is what allows the postage
            // explanation to be read further down.
            if ((dirtyFlags & 4100L) != 0L) {
                if (isNoLogistic) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            boolean isTypeOne = false;
            // Only a type equal to "1" sets isTypeOne; a null type or any other value leaves it
            // false.
            if (typeName != null) {
                isTypeOne = typeName.equals("1");
            }

            if ((dirtyFlags & 4100L) != 0L) {
                if (isTypeOne) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }

            ProductEntity productEntity = null;
            // getFromList returns null for an index outside the list, so an empty list leaves
            // productEntity, and so currencyName, null.
            if (productEntityList != null) {
                productEntity = getFromList(productEntityList, 0);
            }

            // One visibility value drives the four logistics views, mboundView20 to mboundView23,
            // together.
            logisticTextVisibility = isLogisticChat ? android.view.View.VISIBLE : android.view.View.GONE;
            // Type "1" picks "2372" and anything else picks "2371"; the chosen string goes with
            // securedDays to setI18nTextWithVars for mboundView16.
            postageDescText = isTypeOne ? "2372" : "2371";
            currencyName = productEntity != null ? productEntity.getProductCurrencyCode() : null;
            // Built by plain concatenation: an amount of "12.00" and a currency of "USD" give
            // "12.00 USD/" followed by the text that I18nPreference returns for "2516".
            String priceUnit = amount + " ";
            priceUnit = priceUnit + currency;
            priceUnit = priceUnit + "/";
            priceUnitText = priceUnit + I18nPreference.getText("2516");
        }

        String mboundView26Text = null;
        if ((dirtyFlags & 4160L) != 0L) {
            // A count of 5 gives "{0}(5)", a pattern later passed with a code to
            // TextViewBindAdapter for mboundView26.
            String commentCountText = "{0}(" + commentCount;
            commentCountText = commentCountText + ")";
            mboundView26Text = commentCountText;
        }

        int itemDiscountTvVISIBILITY = 0;
        int itemText07VISIBILITY = 0;
        if ((dirtyFlags & 4608L) != 0L) {
            if ((dirtyFlags & 4608L) != 0L) {
                if (isShowDiscount) {
                    dirtyFlags |= 4194304L;
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 2097152L;
                    dirtyFlags |= 8388608L;
                }
            }

            // The two views are exclusive: true shows itemDiscountTv and hides itemText07, false
            // does the reverse.
            itemDiscountTvVISIBILITY = isShowDiscount ? android.view.View.VISIBLE : android.view.View.GONE;
            itemText07VISIBILITY = isShowDiscount ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        int buyBtnColor = 0;
        if ((dirtyFlags & 5120L) != 0L) {
            if ((dirtyFlags & 5120L) != 0L) {
                if (hasSelectProducts) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // Picks one of two color resources from the selection flag and resolves it against the
            // button's context.
            int buyBtnColorRes = hasSelectProducts ? R.color.red_4D : R.color.F999999;
            buyBtnColor = this.getColorFromResource(this.buyBtn, buyBtnColorRes);
        }

        float totalWithPostage = 0f;
        // Computed only on the plain side of the branch. For example, a total of 100 and postage
        // of 10 give 110.
        if (((dirtyFlags & 98304L) != 0L) && ((dirtyFlags & 32768L) != 0L)) {
            totalWithPostage = total + postageTotal;
        }

        String postageExplain = null;
        // The explanation is read only when logistics are present and produceInfo is set;
        // otherwise it stays null.
        if (((dirtyFlags & 131072L) != 0L) && (produceInfo != null)) {
            postageExplain = produceInfo.getPostageExplain();
        }

        float discountedTotal = 0f;
        if ((dirtyFlags & 65536L) != 0L) {
            // For example, a total of 100, a discount of 8 and postage of 10 give 100 * 8 / 10 +
            // 10 = 90.
            discountedTotal = total * discount / 10.0F + postageTotal;
        }

        String totalText = null;
        if ((dirtyFlags & 6418L) != 0L) {
            String format = "%.2f";
            Object[] args = new Object[1];
            if (isShowDiscountMsg) {
                args[0] = discountedTotal;
            } else {
                args[0] = totalWithPostage;
            }

            // Formats with two decimals in the default locale, so 90 becomes "90.00" and 110
            // becomes "110.00"; the decimal separator follows that locale.
            totalText = String.format(format, args);
        }

        String postageExplainText = null;
        if ((dirtyFlags & 4100L) != 0L) {
            postageExplainText = postageExplain;
            if (isNoLogistic) {
                // Without logistics the fetched explanation is replaced by the bare "{0}" pattern,
                // so postageDescTv gets only that pattern and code 3157.
                postageExplainText = "{0}";
            }
        }

        if ((dirtyFlags & 5120L) != 0L) {
            // Buying is enabled exactly when products are selected, and the color from above
            // follows the same flag.
            this.buyBtn.setEnabled(hasSelectProducts);
            this.buyBtn.setTextColor(buyBtnColor);
        }

        // These texts and the title bar styling depend on no variable, so they are written only on
        // a full pass started by invalidateAll.
        if ((dirtyFlags & 4096L) != 0L) {
            TextViewBindAdapter.setI18nText(this.buyBtn, "1223");
            TextViewBindAdapter.setI18nText(this.chatTv, "1367");
            TextViewBindAdapter.setI18nText(this.commentTv, "2370");
            TextViewBindAdapter.setI18nText(this.locateTv, "1648");
            TextViewBindAdapter.setI18nText(this.mboundView13, "2369");
            TextViewBindAdapter.setI18nText(this.mboundView15, "1324");
            TextViewBindAdapter.setI18nText(this.mboundView20, "3159");
            TextViewBindAdapter.setI18nText(this.mboundView22, "3158");
            TextViewBindAdapter.setI18nText(this.mboundView24, "3129");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView27, "{0} :", "1700");
            TextViewBindAdapter.setI18nTextWithParams(this.mboundView3, "{0}{1}:", "1128", "1351");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView6, "{0}:", "1479");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView8, "{0}: ", "2663");
            this.titleBar.setBackground(Converters.convertColorToDrawable(this.getColorFromResource(this.getRoot(), R.color.white)));
            this.titleBar.setLeftRes(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_back_black));
            this.titleBar.setRightRes(this.getDrawableFromResource(this.getRoot(), R.drawable.share));
            this.titleBar.setRightResDel(this.getDrawableFromResource(this.getRoot(), R.drawable.icon_delete_black));
            this.titleBar.setTextColor(this.getColorFromResource(this.getRoot(), R.color.black_02));
            TextViewBindAdapter.setI18nTextWithCodes(this.tvMerchantName, "{0}:", "2792");
        }

        if ((dirtyFlags & 4128L) != 0L) {
            // Both message views get the same text; the visibility block below shows only one of
            // them.
            TextViewBindingAdapter.setText(this.itemDiscountTv, discountMsg);
            TextViewBindingAdapter.setText(this.itemText07, discountMsg);
        }

        if ((dirtyFlags & 4608L) != 0L) {
            this.itemDiscountTv.setVisibility(itemDiscountTvVISIBILITY);
            this.itemText07.setVisibility(itemText07VISIBILITY);
        }

        if ((dirtyFlags & 4100L) != 0L) {
            // The phone and address patterns built above go to TextViewBindAdapter together with
            // their codes.
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView11, mboundView11Text, "1361");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView12, mboundView12Text, "1108");
            TextViewBindAdapter.setI18nTextWithVars(this.mboundView16, postageDescText, securedDays);
            TextViewBindingAdapter.setText(this.mboundView2, merchantName);
            this.mboundView20.setVisibility(logisticTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, logisticsName);
            this.mboundView21.setVisibility(logisticTextVisibility);
            this.mboundView22.setVisibility(logisticTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, logisticsQueryUrl);
            this.mboundView23.setVisibility(logisticTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView29, currencyName);
            TextViewBindingAdapter.setText(this.mboundView4, merchantTypeName);
            RatingBarBindingAdapter.setRating(this.mboundView5, rating);
            TextViewBindingAdapter.setText(this.mboundView7, priceUnitText);
            TextViewBindAdapter.setI18nTextWithCodes(this.postageDescTv, postageExplainText, "3157");
            TextViewBindingAdapter.setText(this.remarkTv, remark);
            // merchantName fills both mboundView2 and the title bar's title.
            this.titleBar.setTitleText(merchantName);
        }

        if ((dirtyFlags & 4160L) != 0L) {
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView26, mboundView26Text, "2370");
        }

        if ((dirtyFlags & 6418L) != 0L) {
            // Written whenever any of the four total inputs changed, using whichever total the
            // branch bits chose.
            TextViewBindingAdapter.setText(this.mboundView28, totalText);
        }

        if ((dirtyFlags & 4104L) != 0L) {
            // Passed straight to the title bar binding, which applies it when executeBindingsOn
            // runs below.
            this.titleBar.setIsShowDel(isShowDel);
        }

        if ((dirtyFlags & 4224L) != 0L) {
            this.titleBar.setRightCollect(rightCollect);
        }

        // Runs the include's own pending bindings last, after its variables and styling were set
        // above, so it applies the values set in this pass.
        this.executeBindingsOn(this.titleBar);
    }

    static {
        // The 40 matches the view count that mapBindings uses in the constructor. The include is
        // registered under the root at index 0, and the id-only views at 32 to 39.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{31}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_flipper, 32);
        sViewsWithIds.put(R.id.layout_discount_msg, 33);
        sViewsWithIds.put(R.id.layout_discount, 34);
        sViewsWithIds.put(R.id.discount_date_tv, 35);
        sViewsWithIds.put(R.id.product_recycler_view, 36);
        sViewsWithIds.put(R.id.comment_recycler_view, 37);
        sViewsWithIds.put(R.id.live_window, 38);
        sViewsWithIds.put(R.id.buy_layout, 39);
    }
}
