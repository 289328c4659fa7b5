/*
 * Binds the store QR-code creation form to four inputs: a show-store flag, a language entry, a
 * currency entry and a store entry, along with fixed translated labels and an included title bar.
 * Each setter stores its value, sets its own bit (1, 2, 4 or 8) in mDirtyFlags and requests a
 * rebind. invalidateAll sets bit 16, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the flags, turns the flag into a visibility for the store row, and copies
 * the language code, currency code and merchant name into their text views. The title bar stays in
 * step through invalidateAll, hasPendingBindings, setLifecycleOwner and a final executeBindingsOn.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;

public class ActivityStoreQrcodeCreateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button createBtn;
    @NonNull
    public final TextView currencyTv;
    @NonNull
    public final TextView languageTv;
    @Nullable
    private CurrencyTypeInfo mCurrency;
    /**
     * Bits: 1 show-store, 2 language, 4 currency, 8 store, 16 full refresh; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private boolean mIsShowStore;
    @Nullable
    private LanguageInfo mLanguage;
    @Nullable
    private final TitleBarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private ProduceInfo mStore;
    @NonNull
    public final TextView storeTv;

    public ActivityStoreQrcodeCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots: 0 root, 1 to 8 tagged views, 9 the title_bar include.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.createBtn = (Button) bindings[8];
        // Every view here is located by tag, so each one has its tag cleared once mapped.
        this.createBtn.setTag((Object) null);
        this.currencyTv = (TextView) bindings[4];
        this.currencyTv.setTag((Object) null);
        this.languageTv = (TextView) bindings[2];
        this.languageTv.setTag((Object) null);
        this.mboundView0 = (TitleBarBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.storeTv = (TextView) bindings[7];
        this.storeTv.setTag((Object) null);
        setRootTag(root);
        // The first pass refreshes every view, because invalidateAll sets bit 16 and also
        // invalidates the title bar.
        invalidateAll();
    }

    static {
        // No view is placed by id; every slot, including createBtn and storeTv, is located through
        // the layout's tags.
        sViewsWithIds = null;
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        IncludedLayouts includedLayouts2 = sIncludes;
        String[] strArr = new String[1];
        strArr[0] = "title_bar";
        int[] iArr = new int[1];
        iArr[0] = 9;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.title_bar;
        // The include sits under root index 0 and puts a title-bar binding into slot 9.
        includedLayouts2.setIncludes(0, strArr, iArr, iArr2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough: masks 17, 18, 20 and 24 in executeBindings each contain it.
            this.mDirtyFlags = 16;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the included title bar still has work to apply.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value for id 121 is unboxed, so passing null for it throws. Ids 133, 41 and 207 are
        // cast to their types, and any other id returns false.
        if (121 == variableId) {
            setIsShowStore(((Boolean) variable).booleanValue());
        } else if (133 == variableId) {
            setLanguage((LanguageInfo) variable);
        } else if (41 == variableId) {
            setCurrency((CurrencyTypeInfo) variable);
        } else if (207 != variableId) {
            return false;
        } else {
            setStore((ProduceInfo) variable);
        }
        return true;
    }

    public void setIsShowStore(boolean IsShowStore) {
        this.mIsShowStore = IsShowStore;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public boolean getIsShowStore() {
        return this.mIsShowStore;
    }

    public void setLanguage(@Nullable LanguageInfo Language) {
        this.mLanguage = Language;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Nullable
    public LanguageInfo getLanguage() {
        return this.mLanguage;
    }

    public void setCurrency(@Nullable CurrencyTypeInfo Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public CurrencyTypeInfo getCurrency() {
        return this.mCurrency;
    }

    public void setStore(@Nullable ProduceInfo Store) {
        this.mStore = Store;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Nullable
    public ProduceInfo getStore() {
        return this.mStore;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title bar.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int isShowStore = 0;
        String languageCode;
        String currencyCode;
        synchronized (this) {
            // Flags are taken and reset under the lock before the values are read; a setter that
            // runs during this pass sets its bit again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShowStore2 = this.mIsShowStore;
        LanguageInfo language = this.mLanguage;
        CurrencyTypeInfo currency = this.mCurrency;
        ProduceInfo store = this.mStore;
        // Mask 17 is the show-store bit plus the full-refresh bit. Example: setIsShowStore(true)
        // leaves the flags at 1, so j is 1 and the visibility becomes 0 (VISIBLE). With the field
        // false it becomes 8 (GONE).
        long j = 17 & dirtyFlags;
        if (j != 0) {
            if (j != 0) {
                if (isShowStore2) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // store row is hidden (GONE) unless the store should be shown
            if (isShowStore2) {
                isShowStore = 0;
            } else {
                isShowStore = 8;
            }
        }
        // Mask 18 is language bit 2 plus 16; a null language passes a null code to languageTv.
        long j2 = 18 & dirtyFlags;
        String str = null;
        if (j2 == 0 || language == null) {
            languageCode = null;
        } else {
            languageCode = language.getCode();
        }
        // Mask 20 is currency bit 4 plus 16; a null currency likewise passes null to currencyTv.
        long j3 = 20 & dirtyFlags;
        if (j3 == 0 || currency == null) {
            currencyCode = null;
        } else {
            currencyCode = currency.getCode();
        }
        // Mask 24 is store bit 8 plus 16; the store's merchant name becomes the storeTv text, or
        // null when no store is set.
        long j4 = 24 & dirtyFlags;
        if (!(j4 == 0 || store == null)) {
            str = store.getMerchantName();
        }
        // Fixed labels and title-bar styling depend on no variable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindAdapter.setI18nText(this.createBtn, "2518");
            this.mboundView0.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.mboundView0.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.mboundView0.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.mboundView0.setTitleI18nCode("2519");
            TextViewBindAdapter.setI18nText(this.mboundView1, "2517");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1036");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1128");
        }
        // Each update below runs only when its mask matched, so one setter touches only its own
        // view. Example: setCurrency alone gives flags 4, so only j3 is nonzero and only
        // currencyTv changes.
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.currencyTv, currencyCode);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.languageTv, languageCode);
        }
        if (j != 0) {
            this.mboundView5.setVisibility(isShowStore);
        }
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.storeTv, str);
        }
        // The title bar's bindings run last, after its properties were set above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStoreQrcodeCreateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_store_qrcode_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_store_qrcode_create, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreQrcodeCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag throws rather than being bound.
        if ("layout/activity_store_qrcode_create_0".equals(view.getTag())) {
            return new ActivityStoreQrcodeCreateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }
}
