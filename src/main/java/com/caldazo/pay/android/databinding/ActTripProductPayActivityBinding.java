/*
 * Binds the trip product payment screen. It maps the inflated layout's views into fields, holds
 * one variable (the total) and drives the two included bindings for the title and payment
 * sections. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views each
 * bit covers, before running the included bindings. Bit 1 marks a change reported by the title
 * binding, bit 2 a new total, and bit 4 a full refresh that also sets the localized labels.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.NoScrollGridView;
import com.caldazo.pay.android.common.NoScrollListView;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActTripProductPayActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final Button buyBtn;
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final TextView buyPriceTv;
    @Nullable
    private final FragmentPaymentBinding fragmentPaymentBinding;
    @NonNull
    public final NoScrollGridView gvPayway;
    @NonNull
    public final LinearLayout layoutContent;
    @Nullable
    public final CommonTitle01Binding titleLayout;
    @NonNull
    public final LinearLayout llBalance;
    @NonNull
    public final NoScrollListView proListV;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textView2;
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView4;
    @NonNull
    private final TextView textView5;
    @NonNull
    private final TextView textView6;
    @NonNull
    private final TextView textView7;
    @NonNull
    public final TextView totalPriceTv;
    @NonNull
    public final TextView unitTv;
    private float mTotal;

    public ActTripProductPayActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; onFieldChange routes local field 0 to the
        // title binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot numbers match the static block: 0 to 8 are views bound by tag, 9 and 10 the
        // included layouts, and 11 to 18 views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.buyBtn = (Button) bindings[8];
        this.buyBtn.setTag(null);
        this.buyLayout = (LinearLayout) bindings[16];
        this.buyPriceTv = (TextView) bindings[17];
        this.gvPayway = (NoScrollGridView) bindings[14];
        this.layoutContent = (LinearLayout) bindings[11];
        this.llBalance = (LinearLayout) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.fragmentPaymentBinding = (FragmentPaymentBinding) bindings[10];
        setContainedBinding(this.fragmentPaymentBinding);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (TextView) bindings[7];
        this.textView7.setTag(null);
        this.proListV = (NoScrollListView) bindings[12];
        this.titleLayout = (CommonTitle01Binding) bindings[9];
        setContainedBinding(this.titleLayout);
        this.totalPriceTv = (TextView) bindings[13];
        this.unitTv = (TextView) bindings[18];
        setRootTag(root);
        // This replaces the -1 set above with bit 4 alone, which is enough for the first
        // executeBindings to run every branch.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 lies inside mask 6, so the buy button and all labels
            // are rewritten on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.titleLayout.invalidateAll();
        this.fragmentPaymentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Also returns true when either included binding still has work, so callers wait for the whole
     * tree.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.fragmentPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 224 is accepted. The value is cast to Float and unboxed, so a null or
     * non-Float object throws; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (224 == variableId) {
            setTotal((Float) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then sets bit 2 and notifies under the same id 224. The next pass
     * re-evaluates the buy button without rewriting the labels.
     */
    public void setTotal(float Total) {
        this.mTotal = Total;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }

    public float getTotal() {
        return this.mTotal;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
        this.fragmentPaymentBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((CommonTitle01Binding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts as a change of the title binding. It sets bit 1 and returns true;
     * other field ids are ignored.
     */
    private boolean onChangeTitleLayout(CommonTitle01Binding TitleLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Example: after setTotal(12.5f) the flags are 2, so total > 0 enables the buy button in the
     * bg_pay color and the labels are left alone. After setTotal(0f), the button is disabled and
     * colored gray_06; a negative total takes the same disabled path.
     */
    protected void executeBindings() {
        int buyLayoutTextColor = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float total = this.mTotal;
        boolean totalGreaterThanZero = false;
        if ((dirtyFlags & 6) != 0) {
            totalGreaterThanZero = total > 0.0f;
            if ((dirtyFlags & 6) != 0) {
                if (totalGreaterThanZero) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }
            if (totalGreaterThanZero) {
                buyLayoutTextColor = getColorFromResource(this.buyBtn, R.color.bg_pay);
            } else {
                buyLayoutTextColor = getColorFromResource(this.buyBtn, R.color.gray_06);
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.buyBtn.setEnabled(totalGreaterThanZero);
            this.buyBtn.setTextColor(buyLayoutTextColor);
        }
        if ((dirtyFlags & 4) != 0) {
            // Runs only on a full refresh. textView4 and textView5 read their text from
            // I18nPreference.getText, and textView4 gets a colon appended.
            TextViewBindAdapter.setI18nText(this.buyBtn, "2449");
            TextViewBindAdapter.setI18nText(this.textView2, "1853");
            TextViewBindAdapter.setI18nText(this.textView3, "1445");
            TextViewBindingAdapter.setText(this.textView4, new StringBuilder().append(I18nPreference.getText("1831")).append(":").toString());
            TextViewBindingAdapter.setText(this.textView5, I18nPreference.getText("1794"));
            TextViewBindAdapter.setI18nText(this.textView6, "1783");
            TextViewBindAdapter.setI18nTextWithCodes(this.textView7, "{0} :", "1700");
        }
        // The included bindings run on every pass, whatever this binding's own flags are.
        executeBindingsOn(this.titleLayout);
        executeBindingsOn(this.fragmentPaymentBinding);
    }

    @NonNull
    public static ActTripProductPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTripProductPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This overload goes through DataBindingUtil with an optional parent. The overload without
        // a parent inflates the layout detached and calls bind directly.
        return (ActTripProductPayActivityBinding) DataBindingUtil.inflate(inflater, R.layout.act_trip_product_pay_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTripProductPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTripProductPayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_trip_product_pay_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ActTripProductPayActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTripProductPayActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this layout. Any other view is rejected with a RuntimeException
        // that reports the tag it found.
        if ("layout/act_trip_product_pay_activity_0".equals(view.getTag())) {
            return new ActTripProductPayActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Declares the included layouts: common_title_01 fills slot 9 under the root view in slot
        // 0, and fragment_payment fills slot 10 under the frame in slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(19);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"common_title_01"}, new int[]{9}, new int[]{R.layout.common_title_01});
        sIncludes.setIncludes(1, new String[]{"fragment_payment"}, new int[]{10}, new int[]{R.layout.fragment_payment});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These views have ids but no binding expressions; mapBindings locates them by id and
        // stores them in slots 11 to 18.
        sparseIntArray.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.pro_list_v, 12);
        sViewsWithIds.put(R.id.total_price_tv, 13);
        sViewsWithIds.put(R.id.gv_payway, 14);
        sViewsWithIds.put(R.id.ll_balance, 15);
        sViewsWithIds.put(R.id.buy_layout, 16);
        sViewsWithIds.put(R.id.buy_price_tv, 17);
        sViewsWithIds.put(R.id.unit_tv, 18);
    }
}
