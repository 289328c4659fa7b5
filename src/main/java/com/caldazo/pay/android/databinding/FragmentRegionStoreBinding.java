/*
 * Binds a store search screen to a handful of filter values (currency, store type, distance, and
 * minimum and maximum amount) plus an empty-list message and its show flag. Each setter stores its
 * value, sets a bit in a shared dirty mask and requests a rebind. executeBindings later takes and
 * clears that mask, works out text and visibility for the filter chips and the filter bar, and
 * writes them only to the views whose inputs changed. The included empty-collection binding gets
 * its message and show flag from here and is rebound at the end of each pass.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.talrirel.view.TopBar;

public class FragmentRegionStoreBinding extends ViewDataBinding {

    /**
     * Describes one included layout: slot 11 is its container and slot 12 receives the included
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their fixed slots, 13 through 18, in the array
     * built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 is the total slot count and must equal the count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(11, new String[]{"layout_empty_collection_view"}, new int[]{12}, new int[]{R.layout.layout_empty_collection_view});
        sViewsWithIds = new SparseIntArray();
        // The top bar and refresh layout ids come from a different R class than the other ids.
        sViewsWithIds.put(com.global.pay.android.R.id.top_bar, 13);
        sViewsWithIds.put(R.id.layout_money, 14);
        sViewsWithIds.put(R.id.min_amount_et, 15);
        sViewsWithIds.put(R.id.max_amount_et, 16);
        sViewsWithIds.put(com.global.pay.android.R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.store_lv, 18);
    }

    @NonNull
    public final TextView amountRangeTv;
    @NonNull
    public final Button confirmBt;
    @NonNull
    public final TextView currencyTypeTv;
    @NonNull
    public final LinearLayout layoutMoney;
    @NonNull
    public final EditText maxAmountEt;
    @NonNull
    public final EditText minAmountEt;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView searchAmountTv;
    @NonNull
    public final TextView searchCurrencyTv;
    @NonNull
    public final TextView searchDistanceTv;
    @NonNull
    public final TextView searchStoreTypeTv;
    @NonNull
    public final ListView storeLv;
    @NonNull
    public final TextView storeTypeTv;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView transactionTypeTv;
    @NonNull
    private final FrameLayout emptyContainer;
    @Nullable
    private final LayoutEmptyCollectionViewBinding emptyCollectionBinding;
    @NonNull
    private final LinearLayout filterLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits 0x1 minAmount, 0x2 currency, 0x4 storeType, 0x8 maxAmount, 0x20 isShow, 0x40 distance,
     * 0x100 full rebind. The start value of -1 is replaced by invalidateAll in the constructor,
     * and bits from 0x200 upward are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mCurrency;
    @Nullable
    private String mDistance;
    /**
     * setCurreny stores this value and nothing else, and executeBindings never reads it.
     */
    @Nullable
    private CurrencyTypeInfo mCurreny;
    @Nullable
    private String mMinAmount;
    @Nullable
    private String mNotMsg;
    @Nullable
    private String mStoreType;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private String mMaxAmount;

    /**
     * Local field count 0 is passed to super because no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    public FragmentRegionStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 12 come from binding tags in the layout, slots 13 to 18 from sViewsWithIds,
        // and slot 12 holds the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.amountRangeTv = (TextView) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // views in slots 13 to 18 were found by id, so they are left as they are.
        this.amountRangeTv.setTag(null);
        this.confirmBt = (Button) bindings[5];
        this.confirmBt.setTag(null);
        this.currencyTypeTv = (TextView) bindings[1];
        this.currencyTypeTv.setTag(null);
        this.layoutMoney = (LinearLayout) bindings[14];
        this.maxAmountEt = (EditText) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[11];
        this.emptyContainer.setTag(null);
        this.emptyCollectionBinding = (LayoutEmptyCollectionViewBinding) bindings[12];
        // Registers the included binding as a child, so lifecycle and rebind calls on this binding
        // can reach it.
        setContainedBinding(this.emptyCollectionBinding);
        this.filterLayout = (LinearLayout) bindings[6];
        this.filterLayout.setTag(null);
        this.minAmountEt = (EditText) bindings[15];
        this.refreshLayout = (RefreshLayout) bindings[17];
        this.searchAmountTv = (TextView) bindings[9];
        this.searchAmountTv.setTag(null);
        this.searchCurrencyTv = (TextView) bindings[8];
        this.searchCurrencyTv.setTag(null);
        this.searchDistanceTv = (TextView) bindings[10];
        this.searchDistanceTv.setTag(null);
        this.searchStoreTypeTv = (TextView) bindings[7];
        this.searchStoreTypeTv.setTag(null);
        this.storeLv = (ListView) bindings[18];
        this.storeTypeTv = (TextView) bindings[3];
        this.storeTypeTv.setTag(null);
        this.topBar = (TopBar) bindings[13];
        this.transactionTypeTv = (TextView) bindings[4];
        this.transactionTypeTv.setTag(null);
        setRootTag(root);
        // Sets only the 0x100 bit; because every mask in executeBindings contains 0x100, the first
        // pass computes and writes every view.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x100 rather than ORing into it, so later steps treat the pass
     * as a full rebind no matter which bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // The included binding also needs a full rebind, because it is bound in its own pass by
        // executeBindingsOn.
        emptyCollectionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits or the included binding still has work; the
     * lock covers only the read of its own mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyCollectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each numeric id matches the one the setter passes to notifyPropertyChanged. An unknown id
     * returns false and changes nothing; a value of the wrong type throws ClassCastException, and
     * a null for id 114 throws a NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setMinAmount((String) variable);
        } else if (41 == variableId) {
            setCurrency((String) variable);
        } else if (208 == variableId) {
            setStoreType((String) variable);
        } else if (148 == variableId) {
            setMaxAmount((String) variable);
        } else if (43 == variableId) {
            setCurreny((CurrencyTypeInfo) variable);
        } else if (114 == variableId) {
            setIsShow((Boolean) variable);
        } else if (49 == variableId) {
            setDistance((String) variable);
        } else if (166 == variableId) {
            setNotMsg((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The same pattern holds for every dirty-marking setter: store the value, set its bit under
     * the lock, notify listeners, then schedule executeBindings.
     */
    public void setMinAmount(@Nullable String MinAmount) {
        this.mMinAmount = MinAmount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Nullable
    public String getMinAmount() {
        return mMinAmount;
    }

    public void setCurrency(@Nullable String Currency) {
        this.mCurrency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    public void setStoreType(@Nullable String StoreType) {
        this.mStoreType = StoreType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Nullable
    public String getStoreType() {
        return mStoreType;
    }

    public void setMaxAmount(@Nullable String MaxAmount) {
        this.mMaxAmount = MaxAmount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Nullable
    public String getMaxAmount() {
        return mMaxAmount;
    }

    /**
     * Sets no dirty bit and requests no rebind, so assigning it changes no view.
     */
    public void setCurreny(@Nullable CurrencyTypeInfo Curreny) {
        this.mCurreny = Curreny;
    }

    @Nullable
    public CurrencyTypeInfo getCurreny() {
        return mCurreny;
    }

    /**
     * Bit 0x20 only reaches the included binding's show flag, through the 0x120 check in
     * executeBindings.
     */
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public boolean getIsShow() {
        return mIsShow;
    }

    public void setDistance(@Nullable String Distance) {
        this.mDistance = Distance;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public String getDistance() {
        return mDistance;
    }

    /**
     * Like setCurreny, this only stores the value; the included binding's message is set from a
     * fixed key in executeBindings.
     */
    public void setNotMsg(@Nullable String NotMsg) {
        this.mNotMsg = NotMsg;
    }

    @Nullable
    public String getNotMsg() {
        return mNotMsg;
    }

    /**
     * Forwards the owner so the included binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyCollectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs on the pass scheduled by requestRebind. Each `dirtyFlags & mask` check asks whether any
     * input of that result changed, and the high bits set along the way record branch results so
     * that later checks can decide whether they need to look at more inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock; a setter that runs after this
        // point sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field values are copied into locals, so the whole pass works on one set of values.
        java.lang.String amountRangeText = null;
        java.lang.String minAmount = mMinAmount;
        java.lang.String currency = mCurrency;
        java.lang.String storeType = mStoreType;
        java.lang.String maxAmount = mMaxAmount;
        boolean isShow = mIsShow;
        java.lang.String distance = mDistance;
        boolean filterVisible = true;
        boolean hasMinAmount;
        // 0x109 covers min amount, max amount and a full rebind, the inputs of the amount chip.
        if ((dirtyFlags & 0x109L) != 0) {
            boolean minAmountEmpty = TextUtils.isEmpty(minAmount);
            // An empty min gives an empty left side, so min "" with max "50" produces "-50", and
            // min "10" with max "50" produces "10-50".
            amountRangeText = (minAmountEmpty ? "" : minAmount) + "-";
            amountRangeText = amountRangeText + maxAmount;
            hasMinAmount = !minAmountEmpty;
            // 0x1000 records that a min amount exists and 0x800 that it is empty; 0x800 later
            // tells the max-amount check to run.
            if ((dirtyFlags & 0x109L) != 0) {
                if (hasMinAmount) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasMinAmount = false;
        }
        int currencyVisibility;
        if ((dirtyFlags & 0x102L) != 0) {
            boolean currencyEmpty = TextUtils.isEmpty(currency);
            if ((dirtyFlags & 0x102L) != 0) {
                if (currencyEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // The currency chip is hidden when its text is null or empty; with no currency change
            // the value defaults to VISIBLE but is never written.
            currencyVisibility = currencyEmpty ? View.GONE : View.VISIBLE;
        } else {
            currencyVisibility = View.VISIBLE;
        }
        boolean hasStoreType;
        int storeTypeVisibility;
        // 0x14f covers all five filter inputs plus a full rebind, which are the inputs of the
        // filter-bar visibility, so store type is checked whenever any of them changes.
        if ((dirtyFlags & 0x14fL) != 0) {
            boolean storeTypeEmpty = TextUtils.isEmpty(storeType);
            if ((dirtyFlags & 0x104L) != 0) {
                if (storeTypeEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // The GONE result is only needed when store type itself changed, because the chip is
            // written only under 0x104.
            if ((dirtyFlags & 0x104L) != 0 && storeTypeEmpty) {
                storeTypeVisibility = View.GONE;
            } else {
                storeTypeVisibility = View.VISIBLE;
            }
            // 0x80000 means store type is empty, which tells the distance check below to run for
            // the combined filter test.
            hasStoreType = !storeTypeEmpty;
            if ((dirtyFlags & 0x14fL) != 0) {
                if (hasStoreType) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            hasStoreType = false;
            storeTypeVisibility = View.VISIBLE;
        }
        int distanceVisibility;
        if ((dirtyFlags & 0x140L) != 0) {
            boolean distanceEmpty = TextUtils.isEmpty(distance);
            if ((dirtyFlags & 0x140L) != 0) {
                if (distanceEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            distanceVisibility = distanceEmpty ? View.GONE : View.VISIBLE;
        } else {
            distanceVisibility = View.VISIBLE;
        }
        // true when store type or distance is set
        boolean hasStoreTypeOrDistance;
        // Checks distance only when store type was empty, so the "any filter" test stops at the
        // first value that is present.
        if ((dirtyFlags & 0x80000L) != 0) {
            boolean distanceEmpty = TextUtils.isEmpty(distance);
            if ((dirtyFlags & 0x140L) != 0) {
                if (distanceEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            hasStoreTypeOrDistance = !distanceEmpty;
        } else {
            hasStoreTypeOrDistance = false;
        }
        // A store type that is present overrides the distance result. 0x2000 then marks that
        // neither value is present, which tells the currency check to run.
        if ((dirtyFlags & 0x14fL) != 0) {
            if (hasStoreType) {
                hasStoreTypeOrDistance = true;
            }
            if ((dirtyFlags & 0x14fL) != 0) {
                if (hasStoreTypeOrDistance) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasStoreTypeOrDistance = false;
        }
        // additionally true when currency is set
        boolean hasCurrencyFilter;
        // Runs only when store type and distance are both empty, and recomputes currency emptiness
        // on its own because the earlier currency block may have been skipped.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean currencyEmpty = TextUtils.isEmpty(currency);
            if ((dirtyFlags & 0x102L) != 0) {
                if (currencyEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            hasCurrencyFilter = !currencyEmpty;
        } else {
            hasCurrencyFilter = false;
        }
        // 0x20000 marks that store type, distance and currency are all empty, so the min amount
        // must be checked next.
        if ((dirtyFlags & 0x14fL) != 0) {
            if (hasStoreTypeOrDistance) {
                hasCurrencyFilter = true;
            }
            if ((dirtyFlags & 0x14fL) != 0) {
                if (hasCurrencyFilter) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            hasCurrencyFilter = false;
        }
        // This recomputes hasMinAmount when the amount block was skipped; for example, a change to
        // distance alone leaves it false from the else branch above.
        if ((dirtyFlags & 0x20000L) != 0) {
            hasMinAmount = !TextUtils.isEmpty(minAmount);
            if ((dirtyFlags & 0x109L) != 0) {
                if (hasMinAmount) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        boolean hasAnyFilterExceptMax;
        // 0x8000 means no filter except the max amount is set, which together with 0x800 forces
        // the max-amount check.
        if ((dirtyFlags & 0x14fL) != 0) {
            if (hasCurrencyFilter) {
                hasAnyFilterExceptMax = true;
            } else {
                hasAnyFilterExceptMax = hasMinAmount;
            }
            if ((dirtyFlags & 0x14fL) != 0) {
                if (hasAnyFilterExceptMax) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasAnyFilterExceptMax = false;
        }
        boolean hasMaxAmount;
        // 0x8800 asks for max emptiness either for the amount chip when min is empty or for the
        // filter bar when no other filter is set.
        if ((dirtyFlags & 0x8800L) != 0) {
            hasMaxAmount = !TextUtils.isEmpty(maxAmount);
        } else {
            hasMaxAmount = false;
        }
        int amountVisibility;
        // The amount chip shows when either bound is present: min "" with max "50" gives VISIBLE,
        // and both empty gives GONE.
        if ((dirtyFlags & 0x109L) != 0) {
            boolean hasAmount;
            if (hasMinAmount) {
                hasAmount = true;
            } else {
                hasAmount = hasMaxAmount;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (hasAmount) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            amountVisibility = hasAmount ? View.VISIBLE : View.GONE;
        } else {
            amountVisibility = View.VISIBLE;
        }
        int filterLayoutVisibility;
        // filterVisible starts as true and is lowered only when no other filter is set and max is
        // empty, so with all five values empty the filter bar becomes GONE.
        if ((dirtyFlags & 0x14fL) != 0) {
            if (!hasAnyFilterExceptMax) {
                filterVisible = hasMaxAmount;
            }
            if ((dirtyFlags & 0x14fL) != 0) {
                if (filterVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            filterLayoutVisibility = filterVisible ? View.VISIBLE : View.GONE;
        } else {
            filterLayoutVisibility = View.VISIBLE;
        }
        // Only a full rebind writes these fixed hints and texts, so they are applied once after
        // construction or after invalidateAll, never on a single-value change.
        if ((dirtyFlags & 0x100L) != 0) {
            // The quoted strings are keys handed to the project's text helpers, not literal
            // display text.
            TextViewBindAdapter.setI18nHint(this.amountRangeTv, "3044");
            TextViewBindAdapter.setI18nText(this.confirmBt, "1461");
            TextViewBindAdapter.setI18nHint(this.currencyTypeTv, "3043");
            this.emptyCollectionBinding.setNotMsg(I18nPreference.getText("1926"));
            TextViewBindAdapter.setI18nHint(this.storeTypeTv, "3045");
            TextViewBindAdapter.setI18nHint(this.transactionTypeTv, "1324");
        }
        // 0x120 covers the show flag and a full rebind.
        if ((dirtyFlags & 0x120L) != 0) {
            this.emptyCollectionBinding.setIsShow(isShow);
        }
        // Each write below checks the same mask used to compute its value, so a view is touched
        // only when its inputs changed.
        if ((dirtyFlags & 0x14fL) != 0) {
            this.filterLayout.setVisibility(filterLayoutVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.searchAmountTv, amountRangeText);
            this.searchAmountTv.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.searchCurrencyTv, currency);
            this.searchCurrencyTv.setVisibility(currencyVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.searchDistanceTv, distance);
            this.searchDistanceTv.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.searchStoreTypeTv, storeType);
            this.searchStoreTypeTv.setVisibility(storeTypeVisibility);
        }
        // Runs the included binding's pending work right after its message and show flag have been
        // set in this pass.
        executeBindingsOn(this.emptyCollectionBinding);
    }

    /**
     * Uses the default binding component and forwards to the overload that takes a component.
     */
    @NonNull
    public static FragmentRegionStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, and the cast returns
     * this binding type.
     */
    @NonNull
    public static FragmentRegionStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRegionStoreBinding) DataBindingUtil.<FragmentRegionStoreBinding>inflate(inflater, R.layout.fragment_region_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegionStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then validates and binds the root through
     * bind.
     */
    @NonNull
    public static FragmentRegionStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_region_store, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegionStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the layout tag that the data binding build writes for this layout; any
     * other view, including one with no tag, throws RuntimeException.
     */
    @NonNull
    public static FragmentRegionStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_region_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegionStoreBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered, so there is never a field change to handle and false is
     * returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
