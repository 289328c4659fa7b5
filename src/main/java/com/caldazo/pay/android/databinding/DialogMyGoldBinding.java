/*
 * Binds the my-gold dialog layout to its views and fills in the static texts, the included title
 * bar and colors that follow one boolean selection flag. The constructor maps the view tree into a
 * 15-slot array, keeps typed references and marks everything dirty. executeBindings later reads
 * and clears the dirty bits under a lock, then writes to the views. setIsSelected and setVariable
 * set one bit and schedule a rebind. The included title bar is invalidated, bound and given the
 * lifecycle owner together with this binding.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;

public class DialogMyGoldBinding extends ViewDataBinding {
    /**
     * Describes the single include: slot 1 holds the title bar layout, and its binding is placed
     * in slot 8 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids of views that carry no binding tag, mapped to their slots 9 to 14 in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText etGoldMoney;
    @NonNull
    public final LinearLayout layoutBalance;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Backing value for the selection flag; executeBindings reads it once per pass.
     */
    private boolean mIsSelected;
    /**
     * Bit 1 means the selection flag changed and bit 2 means a full refresh. It starts at -1, so
     * every bit is set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final TitleBarBinding mboundView1;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView balanceTitleTv;
    @NonNull
    private final TextView tipTv;
    @NonNull
    public final TextView moneyBalanceTv;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final PayChannelView payChanelView;
    @NonNull
    public final Button rechargeBt;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView userAgreementTv;

    static {
        // The count 15 must match the size passed to mapBindings in the constructor, covering
        // slots 0 through 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{8}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.money_balance_tv, 10);
        sViewsWithIds.put(com.global.pay.android.R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.pay_chanel_view, 12);
        sViewsWithIds.put(R.id.recharge_bt, 13);
        sViewsWithIds.put(R.id.layout_balance, 14);
    }

    public DialogMyGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns each view or included binding at its slot, so the
        // casts below depend on the slot numbers fixed in the static block and in the layout tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[5];
        // Views found through their layout tag have that tag cleared after lookup; views found by
        // id, such as layoutBalance and moneyBalanceTv, keep theirs.
        this.checkBox.setTag(null);
        this.etGoldMoney = (EditText) bindings[3];
        this.etGoldMoney.setTag(null);
        this.layoutBalance = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.mboundView1 = (TitleBarBinding) bindings[8];
        // Registers the title bar binding as a child so that it is rebound along with this one.
        setContainedBinding(this.mboundView1);
        this.balanceTitleTv = (TextView) bindings[2];
        this.balanceTitleTv.setTag(null);
        this.tipTv = (TextView) bindings[7];
        this.tipTv.setTag(null);
        this.moneyBalanceTv = (TextView) bindings[10];
        this.moneyTv = (TextView) bindings[4];
        this.moneyTv.setTag(null);
        this.payChanelView = (PayChannelView) bindings[12];
        this.rechargeBt = (Button) bindings[13];
        this.recyclerView = (RecyclerView) bindings[11];
        this.scrollView = (ScrollView) bindings[9];
        this.userAgreementTv = (TextView) bindings[6];
        this.userAgreementTv.setTag(null);
        setRootTag(root);
        // Leaves the dirty bits at 2, so the first pass writes the texts and the title bar and
        // also the selection styling, since 3 & 2 is non-zero.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this binding and of the title bar. Assigning 2 instead of OR-ing
     * drops a pending bit 1, but the 3 mask in executeBindings still covers the styling.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's own bits or the included title bar's bindings
     * are still pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 111, which it casts to Boolean and hands to setIsSelected; other
     * ids return false. A null value throws when it is unboxed to boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (111 == variableId) {
            setIsSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the flag before setting bit 1 under the lock, so the scheduled pass refreshes only
     * the selection colors and background and skips the static texts.
     */
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public boolean getIsSelected() {
        return this.mIsSelected;
    }

    /**
     * Forwards the owner to the title bar so both bindings use the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes made while the views are being
     * updated set fresh bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isSelected = this.mIsSelected;
        int moneyTvGetColorInt = 0;
        int etColorInt = 0;
        Drawable etDrawableDrawable = null;
        // Masks bits 1 and 2. For example, after setIsSelected only bit 1 is set: 3 & 1 is 1, so
        // this branch runs while the bit-2 branch below is skipped.
        if ((3L & dirtyFlags) != 0) {
            if ((3L & dirtyFlags) != 0) {
                if (isSelected) {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16 | 64;
                }
            }
            // Selected shows the amount in red_01 and the edit field in gray_06 with
            // gold_selector_edittext; unselected swaps the two colors and uses
            // input_gold_selector_et.
            if (isSelected) {
                moneyTvGetColorInt = getColorFromResource(this.moneyTv, R.color.red_01);
            } else {
                moneyTvGetColorInt = getColorFromResource(this.moneyTv, R.color.gray_06);
            }
            if (isSelected) {
                etColorInt = getColorFromResource(this.etGoldMoney, R.color.gray_06);
            } else {
                etColorInt = getColorFromResource(this.etGoldMoney, R.color.red_01);
            }
            if (isSelected) {
                etDrawableDrawable = getDrawableFromResource(this.etGoldMoney, R.drawable.gold_selector_edittext);
            } else {
                etDrawableDrawable = getDrawableFromResource(this.etGoldMoney, R.drawable.input_gold_selector_et);
            }
        }
        // Full-refresh work only: localized texts by i18n code, plus the title bar's background,
        // back icon, text color and title codes.
        if ((2L & dirtyFlags) != 0) {
            TextViewBindAdapter.setI18nText(this.checkBox, "2731");
            TextViewBindAdapter.setI18nHint(this.etGoldMoney, "2757");
            // The color int is wrapped in a drawable because the title bar takes a Drawable
            // background.
            this.mboundView1.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(),
                R.color.bg_live)));
            this.mboundView1.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.live_icon_back));
            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.white));
            this.mboundView1.setTitleI18nCode("2754");
            this.mboundView1.setTitleRightI18nCode("2733");
            TextViewBindAdapter.setI18nText(this.balanceTitleTv, "2755");
            TextViewBindAdapter.setI18nText(this.tipTv, "1783");
            TextViewBindAdapter.setI18nText(this.userAgreementTv, "2758");
        }
        // Applies the values resolved above; it shares the 3 mask, so it runs exactly when they
        // were computed.
        if ((3L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.etGoldMoney, etDrawableDrawable);
            this.etGoldMoney.setTextColor(etColorInt);
            this.moneyTv.setTextColor(moneyTvGetColorInt);
        }
        // Runs the title bar's pending bindings after its variables were set above.
        executeBindingsOn(this.mboundView1);
    }

    @NonNull
    public static DialogMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_my_gold, optionally into root, and the cast relies on
        // that layout producing this binding type.
        return (DialogMyGoldBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_my_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view directly.
        return bind(inflater.inflate(R.layout.dialog_my_gold, null, false), bindingComponent);
    }

    @NonNull
    public static DialogMyGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMyGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/dialog_my_gold_0; any other tag, null included, raises
        // a RuntimeException that names the tag found.
        if (!"layout/dialog_my_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMyGoldBinding(bindingComponent, view);
    }
}
