/*
 * Binds the activity_my_fastexpenditure_detail layout to Java fields and fills it. The constructor
 * finds every view through mapBindings. Later, executeBindings writes the fixed labels and
 * forwards the GrapOrder to the included item_grap_order binding. Callers hand in the order
 * through setGrapOrder or setVariable, which set a dirty bit and request a rebind, and the data
 * binding runtime then runs executeBindings. The bit field mDirtyFlags, guarded by the object's
 * lock, records what must be rewritten. The two included bindings, a title bar and the order item,
 * are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.caldazo.pay.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.preference.I18nPreference;

public class ActivityMyFastexpenditureDetailBinding extends ViewDataBinding {
    /**
     * Two layouts are included: title_bar_01 inside the view at slot 0, whose binding lands at
     * slot 18, and item_grap_order inside slot 1, whose binding lands at slot 19.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding expression to slots 20 to 37 of the
     * array that mapBindings returns, so they can still be exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelBt;
    public final TextView complaintBt;
    public final TextView confirmBt;
    public final TextView etAccount;
    public final TextView etBank;
    public final TextView etCause;
    public final TextView etCountry;
    public final TextView etMoney;
    public final TextView etMoneyTime;
    public final TextView etName;
    public final TextView etRemark;
    public final TextView etServeMoney1;
    public final TextView etServeMoney2;
    public final TextView etSwiftCode;
    public final TextView etTime;
    public final TextView etTip;
    public final View ivTime;
    public final LinearLayout layoutCause;
    public final LinearLayout layoutSwift;
    public final LinearLayout layoutTime;
    /**
     * Binding of the included title bar; its title is set in executeBindings from a text code, not
     * from a view of this layout.
     */
    @Nullable
    private final TitleBar01Binding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    /**
     * Binding of the included order item; it receives mGrapOrder whenever bit 1 or bit 2 of
     * mDirtyFlags is set.
     */
    @Nullable
    private final ItemGrapOrderBinding mboundView11;
    @NonNull
    private final TextView mboundView111;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    public final RelativeLayout operationLayout;
    /**
     * Bit 1 means mGrapOrder changed. Bit 2 means everything must be rebound, the fixed labels
     * included. executeBindings reads and clears this field under the lock.
     */
    private long mDirtyFlags;
    @Nullable
    private GrapOrder mGrapOrder;

    static {
        // 38 is the total slot count: 0 and 1 are the outer layouts, 2 to 17 the views with bound
        // text, 18 and 19 the included bindings, and 20 to 37 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[]{"title_bar_01"}, new int[]{18}, new int[]{R.layout.title_bar_01});
        sIncludes.setIncludes(1, new String[]{"item_grap_order"}, new int[]{19}, new int[]{R.layout.item_grap_order});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 20);
        sViewsWithIds.put(R.id.etAccount, 21);
        sViewsWithIds.put(R.id.etBank, 22);
        sViewsWithIds.put(R.id.etCountry, 23);
        sViewsWithIds.put(R.id.layout_swift, 24);
        sViewsWithIds.put(R.id.etSwiftCode, 25);
        sViewsWithIds.put(R.id.etMoney, 26);
        sViewsWithIds.put(R.id.etServeMoney1, 27);
        sViewsWithIds.put(R.id.etServeMoney2, 28);
        sViewsWithIds.put(R.id.etMoneyTime, 29);
        sViewsWithIds.put(R.id.etRemark, 30);
        sViewsWithIds.put(R.id.etTip, 31);
        sViewsWithIds.put(R.id.layout_time, 32);
        sViewsWithIds.put(R.id.etTime, 33);
        sViewsWithIds.put(R.id.iv_time, 34);
        sViewsWithIds.put(R.id.layout_cause, 35);
        sViewsWithIds.put(R.id.etCause, 36);
        sViewsWithIds.put(R.id.operation_layout, 37);
    }

    /**
     * Passes 0 as the number of local observable fields, since none are watched, which matches
     * onFieldChange always returning false.
     */
    public ActivityMyFastexpenditureDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings walks the inflated tree once and returns an array indexed by the slot
        // numbers set up in the static block; each field below is a cast of one slot.
        Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.cancelBt = (TextView) bindings[16];
        // Clears the binding tag that mapBindings used to locate this view; the same is done for
        // every view whose text executeBindings sets.
        this.cancelBt.setTag(null);
        this.complaintBt = (TextView) bindings[15];
        this.complaintBt.setTag(null);
        this.confirmBt = (TextView) bindings[17];
        this.confirmBt.setTag(null);
        this.etAccount = (TextView) bindings[21];
        this.etBank = (TextView) bindings[22];
        this.etCause = (TextView) bindings[36];
        this.etCountry = (TextView) bindings[23];
        this.etMoney = (TextView) bindings[26];
        this.etMoneyTime = (TextView) bindings[29];
        this.etName = (TextView) bindings[20];
        this.etRemark = (TextView) bindings[30];
        this.etServeMoney1 = (TextView) bindings[27];
        this.etServeMoney2 = (TextView) bindings[28];
        this.etSwiftCode = (TextView) bindings[25];
        this.etTime = (TextView) bindings[33];
        this.etTip = (TextView) bindings[31];
        this.ivTime = (View) bindings[34];
        this.layoutCause = (LinearLayout) bindings[35];
        this.layoutSwift = (LinearLayout) bindings[24];
        this.layoutTime = (LinearLayout) bindings[32];
        this.mboundView0 = (TitleBar01Binding) bindings[18];
        // Registers the title bar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ItemGrapOrderBinding) bindings[19];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.operationLayout = (RelativeLayout) bindings[37];
        // Stores this binding on the root view, so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Overwrites the -1 set above with bit 2 and schedules the first pass. That pass fills
        // every label and passes the order, still null here, to the item binding.
        invalidateAll();
    }

    /**
     * Assigns 2L and does not OR it in. Because executeBindings tests the order with mask 3, a
     * pending order change is still applied. Both included bindings are invalidated as well, so
     * the whole screen is rewritten on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Work counts as pending while any own dirty bit is set or while either included binding still
     * has changes of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        if (!this.mboundView11.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * Only variable id 63 is handled: the value is cast to GrapOrder and passed to setGrapOrder.
     * Any other id returns false, so the caller knows nothing was set. A value of another type
     * under id 63 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            setGrapOrder((GrapOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the order first, then sets bit 1 under the lock, notifies listeners of id 63 and
     * schedules a rebind. The views change later in executeBindings, not here. null is accepted
     * and forwarded to the item binding as it is.
     */
    public void setGrapOrder(@Nullable GrapOrder grapOrder) {
        this.mGrapOrder = grapOrder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public GrapOrder getGrapOrder() {
        return this.mGrapOrder;
    }

    /**
     * Hands the same owner to both included bindings so they follow the same lifecycle as this
     * one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step. A setGrapOrder arriving while views
        // are being written then sets a fresh bit and causes another pass, and its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GrapOrder grapOrderGet = this.mGrapOrder;
        // Example: after only setGrapOrder the flags are 1, so this mask gives 1 and the next
        // gives 0, and only the order is forwarded. After invalidateAll the flags are 2, both
        // masks are non-zero, and labels and order are both written.
        long flagResult = dirtyFlags & 3;
        long flagResult2 = dirtyFlags & 2;
        if (flagResult2 != 0) {
            // Each fixed label comes from a numeric text code passed to the project's i18n
            // helpers. They run only on a full invalidation because none of them depends on the
            // order.
            TextViewBindAdapter.setI18nText(this.cancelBt, "1447");
            TextViewBindAdapter.setI18nText(this.complaintBt, "1629");
            TextViewBindAdapter.setI18nText(this.confirmBt, "1462");
            this.mboundView0.setTitle(I18nPreference.getText("1896"));
            TextViewBindAdapter.setI18nText(this.mboundView10, "1096");
            TextViewBindAdapter.setI18nText(this.mboundView111, "1032");
            TextViewBindAdapter.setI18nText(this.mboundView12, "1191");
            TextViewBindAdapter.setI18nText(this.mboundView13, "1915");
            TextViewBindAdapter.setI18nText(this.mboundView14, "1916");
            TextViewBindAdapter.setI18nText(this.mboundView2, "1696");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1779");
            TextViewBindAdapter.setI18nText(this.mboundView4, "1720");
            TextViewBindAdapter.setI18nText(this.mboundView5, "1232");
            TextViewBindAdapter.setI18nText(this.mboundView6, "1009");
            TextViewBindAdapter.setI18nText(this.mboundView7, "1327");
            TextViewBindAdapter.setI18nText(this.mboundView8, "1176");
            TextViewBindAdapter.setI18nText(this.mboundView9, "1177");
        }
        if (flagResult != 0) {
            this.mboundView11.setGrapOrder(grapOrderGet);
        }
        // The included bindings are executed on every pass, so their own pending changes apply
        // even when this binding's flags were zero.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView11);
    }

    /**
     * Inflates through DataBindingUtil with the default component; the inflated root must carry
     * the tag that bind checks.
     */
    @NonNull
    public static ActivityMyFastexpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFastexpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyFastexpenditureDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_fastexpenditure_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyFastexpenditureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFastexpenditureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind verify the root tag and
        // build the binding.
        return bind(inflater.inflate(R.layout.activity_my_fastexpenditure_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyFastexpenditureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFastexpenditureDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and the configuration suffix 0 is accepted;
        // any other tag, null included, raises a RuntimeException.
        if ("layout/activity_my_fastexpenditure_detail_0".equals(view.getTag())) {
            return new ActivityMyFastexpenditureDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
