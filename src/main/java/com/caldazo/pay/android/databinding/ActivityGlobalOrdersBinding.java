/*
 * Binds an orders list screen to six inputs (minimum and maximum amount, country, sort direction,
 * currency and entry type) and pushes derived text, visibility and drawables into its views and an
 * included title bar. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only the
 * outputs whose input bits are set, and writes them to the views. Bit 0x40 means a full refresh
 * and is part of every input mask, so invalidateAll recomputes everything. Invalidation, pending
 * checks, lifecycle owner and execution are all passed on to the title bar binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.entity.login.NationInfo;

public class ActivityGlobalOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView amountRemoveTv;

    @NonNull
    public final TextView countryRemoveTv;

    @NonNull
    public final TextView currencyRemoveTv;

    @NonNull
    public final View dividerView;

    /**
     * Nested binding for the included title bar; its background, icons, colour and title are set
     * from this class's executeBindings.
     */
    @Nullable
    private final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final TextView myOrdersTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView selectAmountTv;

    @NonNull
    public final TextView selectBenifitTv;

    @NonNull
    public final TextView selectCountryTv;

    @NonNull
    public final TextView selectCurrencyTv;
    // variables
    @Nullable
    private String mMinAmount;
    @Nullable
    private NationInfo mCountry;
    private boolean mIsAsc;
    @Nullable
    private String mCurrency;
    @Nullable
    private String mMaxAmount;
    @Nullable
    private int mEnterType;
    /**
     * Input bits: 0x1 minAmount, 0x2 country, 0x4 isAsc, 0x8 currency, 0x10 maxAmount, 0x20
     * enterType, 0x40 full refresh. Starts with all bits set, but the constructor's invalidateAll
     * replaces that with 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityGlobalOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills 15 slots; each slot index below must match
        // the layout's tags, sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.amountRemoveTv = (TextView) bindings[8];
        // Clearing the binding tag leaves the view's tag free for other use once it has been
        // mapped.
        this.amountRemoveTv.setTag(null);
        this.countryRemoveTv = (TextView) bindings[6];
        this.countryRemoveTv.setTag(null);
        this.currencyRemoveTv = (TextView) bindings[7];
        this.currencyRemoveTv.setTag(null);
        this.dividerView = (View) bindings[12];
        this.myOrdersTv = (TextView) bindings[10];
        this.myOrdersTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (RecyclerView) bindings[14];
        this.refreshLayout = (RefreshLayout) bindings[13];
        this.selectAmountTv = (TextView) bindings[4];
        this.selectAmountTv.setTag(null);
        this.selectBenifitTv = (TextView) bindings[1];
        this.selectBenifitTv.setTag(null);
        this.selectCountryTv = (TextView) bindings[2];
        this.selectCountryTv.setTag(null);
        this.selectCurrencyTv = (TextView) bindings[3];
        this.selectCurrencyTv.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[11];
        // Registers the title bar as a child binding so the framework treats it as part of this
        // one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, including the constant labels
        // guarded by 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone is enough because every input mask in
        // executeBindings contains it.
        synchronized (this) {
            mDirtyFlags = 0x40l;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the title bar still has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setMinAmount((String) variable);
        } else if (39 == variableId) {
            setCountry((NationInfo) variable);
        } else if (88 == variableId) {
            setIsAsc((Boolean) variable);
        } else if (41 == variableId) {
            setCurrency((String) variable);
        } else if (148 == variableId) {
            setMaxAmount((String) variable);
        } else if (56 == variableId) {
            setEnterType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR its bit under the lock, notify
     * observers of that variable id, then request a rebind. The bit tells executeBindings which
     * outputs to recompute; minAmount (0x1) feeds the amount chip and the filter bar.
     */
    public void setMinAmount(@Nullable String MinAmount) {
        this.mMinAmount = MinAmount;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Nullable
    public String getMinAmount() {
        return mMinAmount;
    }

    /**
     * Bit 0x2 drives the country chip text and visibility and, through mask 0x5b, the filter bar.
     */
    public void setCountry(@Nullable NationInfo Country) {
        this.mCountry = Country;
        synchronized (this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public NationInfo getCountry() {
        return mCountry;
    }

    /**
     * Bit 0x4 only affects the sort arrow drawable on selectBenifitTv.
     */
    public void setIsAsc(boolean IsAsc) {
        this.mIsAsc = IsAsc;
        synchronized (this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public boolean getIsAsc() {
        return mIsAsc;
    }

    /**
     * Bit 0x8 drives the currency chip and, through mask 0x5b, the filter bar.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Bit 0x10 drives the amount chip text and, through masks 0x51 and 0x5b, the filter bar.
     */
    public void setMaxAmount(@Nullable String MaxAmount) {
        this.mMaxAmount = MaxAmount;
        synchronized (this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Nullable
    public String getMaxAmount() {
        return mMaxAmount;
    }

    /**
     * Bit 0x20 drives the title bar's right icon and title code and the visibility of mboundView9.
     */
    public void setEnterType(int EnterType) {
        this.mEnterType = EnterType;
        synchronized (this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getEnterType() {
        return mEnterType;
    }

    /**
     * Passes the owner on so the included title bar uses the same lifecycle as this binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a setter that runs during this pass sets its bit
        // for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String minAmount = mMinAmount;
        NationInfo country = mCountry;
        boolean isAsc = mIsAsc;
        String currency = mCurrency;
        String maxAmount = mMaxAmount;
        int enterType = mEnterType;
        String amountRangeText = null;
        boolean hasMinAmount = false;
        String countryTitle = null;
        boolean hasCountry = false;
        int countryRemoveVisibility = 0;
        Drawable isAscDrawable = null;
        int currencyRemoveVisibility = 0;
        Drawable titleRightRes = null;
        int takenOrdersVisibility = 0;
        boolean enterTypeIs2 = false;
        boolean hasCurrency = false;
        String enterType3TitleCode = null;
        String titleCode = null;
        boolean hasCountryOrCurrency = false;
        boolean hasAnyFilter = false;
        boolean hasMaxAmount = false;
        int amountRemoveVisibility = 0;
        int filterBarVisibility = 0;

        // Text is min, a dash, then max, e.g. "10" and "50" give "10-50". Bits 0x100 and 0x80
        // record whether a minimum exists; 0x80 later allows the maximum to be read.
        if ((dirtyFlags & 0x51l) != 0) {
            String minAmountDash = minAmount + "-";
            boolean minAmountEmpty = TextUtils.isEmpty(minAmount);
            amountRangeText = minAmountDash + maxAmount;
            hasMinAmount = !minAmountEmpty;
            dirtyFlags |= hasMinAmount ? 0x100l : 0x80l;
        }
        if ((dirtyFlags & 0x5bl) != 0) {
            if ((dirtyFlags & 0x42l) != 0) {
                boolean countryNull = country == null;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the country chip disappears
                // when no country is set.
                dirtyFlags |= countryNull ? 0x40000l : 0x20000l;
                countryTitle = country != null ? country.getTitle() : null;
                countryRemoveVisibility = countryNull ? 8 : 0;
            }
            hasCountry = country != null;
            // Bit 0x200 (no country) is what allows the currency check below; once a country is
            // set, currency is not needed to decide the filter bar.
            dirtyFlags |= hasCountry ? 0x400l : 0x200l;
        }
        if ((dirtyFlags & 0x44l) != 0) {
            dirtyFlags |= isAsc ? 0x100000l : 0x80000l;
            isAscDrawable = isAsc ? getDrawableFromResource(selectBenifitTv, R.drawable.icon_asc)
                    : getDrawableFromResource(selectBenifitTv, R.drawable.icon_desc);
        }
        if ((dirtyFlags & 0x48l) != 0) {
            boolean currencyEmpty = TextUtils.isEmpty(currency);
            dirtyFlags |= currencyEmpty ? 0x4000l : 0x2000l;
            currencyRemoveVisibility = currencyEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 0x60l) != 0) {
            boolean enterTypeIs1 = enterType == 1;
            enterTypeIs2 = enterType == 2;
            // Outcome bits for later steps: 0x80000000 (type is not 2) allows the type 3 check, so
            // the title code falls through 2, then 3, then a default.
            dirtyFlags |= enterTypeIs1 ? (0x1000l | 0x10000l) : (0x800l | 0x8000l);
            dirtyFlags |= enterTypeIs2 ? 0x100000000l : 0x80000000l;
            titleRightRes = enterTypeIs1 ? getDrawableFromResource(getRoot(), R.drawable.icon_my_taken_orders) : null;
            // Only entry type 1 shows the title bar's right icon and mboundView9; every other
            // value hides them.
            takenOrdersVisibility = enterTypeIs1 ? 0 : 8;
        }
        // only evaluated when no country is selected
        if ((dirtyFlags & 0x200l) != 0) {
            boolean currencyEmpty = TextUtils.isEmpty(currency);
            if ((dirtyFlags & 0x48l) != 0) {
                dirtyFlags |= currencyEmpty ? 0x4000l : 0x2000l;
            }
            hasCurrency = !currencyEmpty;
        }
        if ((dirtyFlags & 0x80000000l) != 0) {
            boolean enterTypeIs3 = enterType == 3;
            dirtyFlags |= enterTypeIs3 ? 0x4000000l : 0x2000000l;
            // Worked through: enterType 1 is not 2 and not 3, so it gets "1851"; 3 gets "1893"; 2
            // is handled below and gets "1657".
            enterType3TitleCode = enterTypeIs3 ? "1893" : "1851";
        }
        if ((dirtyFlags & 0x5bl) != 0) {
            // Filter bar logic is an OR chain evaluated lazily: country, else currency, else
            // minimum, else maximum. Each later input is read only when the earlier ones are all
            // absent, signalled by bits 0x200, 0x800000 and 0x20000000.
            hasCountryOrCurrency = hasCountry ? true : hasCurrency;
            dirtyFlags |= hasCountryOrCurrency ? 0x1000000l : 0x800000l;
        }
        if ((dirtyFlags & 0x60l) != 0) {
            titleCode = enterTypeIs2 ? "1657" : enterType3TitleCode;
        }
        if ((dirtyFlags & 0x800000l) != 0) {
            // Recomputed here because when only country or currency is dirty, the 0x51 block above
            // did not run and hasMinAmount is still false.
            hasMinAmount = !TextUtils.isEmpty(minAmount);
            if ((dirtyFlags & 0x51l) != 0) {
                dirtyFlags |= hasMinAmount ? 0x100l : 0x80l;
            }
        }
        if ((dirtyFlags & 0x5bl) != 0) {
            hasAnyFilter = hasCountryOrCurrency ? true : hasMinAmount;
            dirtyFlags |= hasAnyFilter ? 0x40000000l : 0x20000000l;
        }
        // Maximum is needed either because no earlier filter was found (0x20000000) or because
        // there is no minimum for the amount chip (0x80).
        if ((dirtyFlags & 0x20000080l) != 0) {
            hasMaxAmount = !TextUtils.isEmpty(maxAmount);
        }
        if ((dirtyFlags & 0x51l) != 0) {
            // Amount chip shows if either end is set, e.g. min "" and max "50" gives visible text
            // "-50". Worked filter bar case: no country, empty currency and minimum, max "5"
            // reaches hasMaxAmount true and shows mboundView5.
            boolean hasAmount = hasMinAmount ? true : hasMaxAmount;
            dirtyFlags |= hasAmount ? 0x400000l : 0x200000l;
            amountRemoveVisibility = hasAmount ? 0 : 8;
        }
        if ((dirtyFlags & 0x5bl) != 0) {
            boolean showFilterBar = hasAnyFilter ? true : hasMaxAmount;
            dirtyFlags |= showFilterBar ? 0x10000000l : 0x8000000l;
            filterBarVisibility = showFilterBar ? 0 : 8;
        }
        if ((dirtyFlags & 0x51l) != 0) {
            TextViewBindingAdapter.setText(this.amountRemoveTv, amountRangeText);
            this.amountRemoveTv.setVisibility(amountRemoveVisibility);
        }
        if ((dirtyFlags & 0x42l) != 0) {
            TextViewBindingAdapter.setText(this.countryRemoveTv, countryTitle);
            this.countryRemoveTv.setVisibility(countryRemoveVisibility);
        }
        if ((dirtyFlags & 0x48l) != 0) {
            TextViewBindingAdapter.setText(this.currencyRemoveTv, currency);
            this.currencyRemoveTv.setVisibility(currencyRemoveVisibility);
        }
        // Constant styling and label i18n codes are applied only on a full refresh, since no input
        // changes them.
        if ((dirtyFlags & 0x40l) != 0) {
            this.titleBar.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.titleBar.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.titleBar.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            TextViewBindAdapter.setI18nText(this.myOrdersTv, "1893");
            TextViewBindAdapter.setI18nText(this.selectAmountTv, "1327");
            TextViewBindAdapter.setI18nText(this.selectBenifitTv, "1555");
            TextViewBindAdapter.setI18nText(this.selectCountryTv, "1446");
            TextViewBindAdapter.setI18nText(this.selectCurrencyTv, "1259");
        }
        if ((dirtyFlags & 0x60l) != 0) {
            this.titleBar.setRightRes(titleRightRes);
            this.titleBar.setTitleI18nCode(titleCode);
            this.mboundView9.setVisibility(takenOrdersVisibility);
        }
        if ((dirtyFlags & 0x5bl) != 0) {
            this.mboundView5.setVisibility(filterBarVisibility);
        }
        if ((dirtyFlags & 0x44l) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.selectBenifitTv, isAscDrawable);
        }
        // Runs the title bar's own pending bindings after the values above have been pushed into
        // it.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGlobalOrdersBinding) DataBindingUtil.<ActivityGlobalOrdersBinding>inflate(inflater, R.layout.activity_global_orders, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then binds the resulting root view.
     */
    @NonNull
    public static ActivityGlobalOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_global_orders, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGlobalOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag written by the layout identifies it as this layout's root; a view from any
     * other layout makes this throw RuntimeException instead of mis-mapping slots.
     */
    @NonNull
    public static ActivityGlobalOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_global_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGlobalOrdersBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        // 15 slots in total: root 0 includes title_bar into slot 11, and the divider, refresh
        // layout and recycler view take slots 12 to 14 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{11}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 12);
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 13);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 14);
    }

}
