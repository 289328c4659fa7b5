/*
 * Binds a screen that shows a QR code image, a currency code, store details and two more URL
 * images. Five nullable variables come in through setters. Each setter marks its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes the dirty bits, builds the
 * display strings and writes only the views whose bits are set. Bits 0x1, 0x2, 0x4, 0x8 and 0x10
 * belong to androidDownloadUrl, currency, store, iosDownloadUrl and qrcodeUrl; 0x20 means a full
 * refresh and is part of every view mask. An included title bar binding is kept as a child whose
 * invalidation, pending state, lifecycle owner and execution follow this binding's.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.InterceptScrollView;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;

public class ActivityStoreQrcodeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mAndroidDownloadUrl;
    @Nullable
    private CurrencyTypeInfo mCurrency;
    @Nullable
    private ProduceInfo mStore;
    @Nullable
    private String mIosDownloadUrl;
    @Nullable
    private String mQrcodeUrl;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    public final InterceptScrollView captureView;
    @NonNull
    public final ImageView downloadIv;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    public ActivityStoreQrcodeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 13 slots: 0 to 9 are the views with binding expressions, 10 is the
        // included title bar, and 11 and 12 are the views listed by id in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.captureView = (InterceptScrollView) bindings[11];
        this.downloadIv = (ImageView) bindings[12];
        this.mboundView0 = (TitleBarBinding) bindings[10];
        // Registering the include as a contained binding ties it to this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // same is done for every bound view below.
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it, so the next
            // pass writes all views.
            mDirtyFlags = 0x20L;
        }
        // The included title bar keeps its own dirty state, so it has to be invalidated
        // separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setAndroidDownloadUrl((String) variable);
        } else if (41 == variableId) {
            setCurrency((CurrencyTypeInfo) variable);
        } else if (207 == variableId) {
            setStore((ProduceInfo) variable);
        } else if (84 == variableId) {
            setIosDownloadUrl((String) variable);
        } else if (190 == variableId) {
            setQrcodeUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores the value, ORs in its own bit under the same lock that executeBindings
     * uses, notifies listeners of the property id and schedules a rebind. Null is accepted and
     * reaches the views as null.
     */
    public void setAndroidDownloadUrl(@Nullable String AndroidDownloadUrl) {
        this.mAndroidDownloadUrl = AndroidDownloadUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getAndroidDownloadUrl() {
        return mAndroidDownloadUrl;
    }
    public void setCurrency(@Nullable CurrencyTypeInfo Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Nullable
    public CurrencyTypeInfo getCurrency() {
        return mCurrency;
    }
    public void setStore(@Nullable ProduceInfo Store) {
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Nullable
    public ProduceInfo getStore() {
        return mStore;
    }
    public void setIosDownloadUrl(@Nullable String IosDownloadUrl) {
        this.mIosDownloadUrl = IosDownloadUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public String getIosDownloadUrl() {
        return mIosDownloadUrl;
    }
    public void setQrcodeUrl(@Nullable String QrcodeUrl) {
        this.mQrcodeUrl = QrcodeUrl;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Nullable
    public String getQrcodeUrl() {
        return mQrcodeUrl;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView0.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so every field change reports that nothing was
        // updated.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view in this pass sees the same values.
        java.lang.String androidDownloadUrl = mAndroidDownloadUrl;
        com.caldazo.pay.android.entity.home.CurrencyTypeInfo currency = mCurrency;
        com.caldazo.pay.android.entity.home.ProduceInfo store = mStore;
        java.lang.String iosDownloadUrl = mIosDownloadUrl;
        java.lang.String qrcodeUrl = mQrcodeUrl;
        java.lang.String tvCurrencyI18nString = null;
        java.lang.String storeAddress = null;
        java.lang.String storeAddressI18nString = null;
        java.lang.String storePhoneString = null;
        java.lang.String storePhoneI18nString = null;
        java.lang.String remark = null;
        java.lang.String storeName = null;
        int storeRemarkVISIBLEStoreNull = 0;
        boolean storeNull = false;

        // 0x22 is the currency bit plus the full-refresh bit. After only setCurrency, dirtyFlags
        // is 0x2, and 0x2 & 0x22 is nonzero, so the currency text is rebuilt. Meanwhile 0x2 & 0x24
        // is zero, so the store views are left as they are.
        if ((dirtyFlags & 0x22L) != 0) {
            // With no currency, string concatenation puts the text "null" after the colon.
            tvCurrencyI18nString = "{0}: " + (currency != null ? currency.getCode() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // storeNull is true when a store is present, and the branches below read it that way.
            storeNull = (store) != (null);

            if ((dirtyFlags & 0x24L) != 0) {
                if (storeNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Without a store, name, remark, phone and address all stay null.
            if (storeNull) {
                remark = store.getRemark();
                storeName = store.getMerchantName();
                storePhoneString = store.getMobile();
                storeAddress = store.getAddress();
            }
            // store details are shown only when a store is set
            storeRemarkVISIBLEStoreNull = ((storeNull) ? (0) : (8));
            // These strings are built with or without a store, so a missing phone or address
            // becomes the text "null".
            storePhoneI18nString = "{0} : " + storePhoneString;
            storeAddressI18nString = "{0} : " + storeAddress;
        }
        // The title bar gets only constant resources and a fixed code, so it is written only on a
        // full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("2519");
        }

        // 0x30 is the qrcodeUrl bit plus full refresh; a null URL is passed to the image adapter
        // as is.
        if ((dirtyFlags & 0x30L) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, qrcodeUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView2, tvCurrencyI18nString, "1036");
        }
        // All store views update together whenever the store changes, including mboundView3's
        // visibility.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setVisibility(storeRemarkVISIBLEStoreNull);
            TextViewBindingAdapter.setText(this.mboundView4, storeName);
            TextViewBindingAdapter.setText(this.mboundView5, remark);
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView6, storePhoneI18nString, "1361");
            TextViewBindAdapter.setI18nTextWithCodes(this.mboundView7, storeAddressI18nString, "1108");
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView8, iosDownloadUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView9, androidDownloadUrl);
        }
        // Runs the include's pending bindings after this binding's own views are written.
        executeBindingsOn(mboundView0);
    }


    public static ActivityStoreQrcodeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given parent through DataBindingUtil, which creates this binding for the
     * layout.
     */
    public static ActivityStoreQrcodeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityStoreQrcodeDetailBinding>inflate(inflater, com.caldazo.pay.android.R.layout.activity_store_qrcode_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityStoreQrcodeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoreQrcodeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the new root.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.activity_store_qrcode_detail, null, false), bindingComponent);
    }
    public static ActivityStoreQrcodeDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStoreQrcodeDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, such as a root from another layout, is
        // rejected with a RuntimeException showing the tag found.
        if (!"layout/activity_store_qrcode_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreQrcodeDetailBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root in slot 0 includes the title_bar layout, whose binding goes into slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {10},
            new int[] {com.caldazo.pay.android.R.layout.title_bar});
        // Views that have ids but no expressions are mapped here to slots 11 and 12, which fill
        // captureView and downloadIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_view, 11);
        sViewsWithIds.put(R.id.download_iv, 12);
    }
}
