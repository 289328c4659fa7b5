/*
 * Binds the message-detail screen, which shows one order's pay type, amount and pay time in three
 * labelled rows beneath an included title bar. Two dirty bits drive it: setOrder sets 0x1 when a
 * new order arrives, and invalidateAll sets 0x2 for the static title bar styling and labels.
 * executeBindings takes a snapshot of the bits, derives display strings from the order whenever
 * either bit is set, writes the static parts only on 0x2, and then runs the title bar's own
 * pending bindings. setVariable routes variable id 168 to setOrder, which is the only way data
 * enters.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class ActivityMessageDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 to 6 are the label and value text views, and 7 is the
        // included title bar; no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{7}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    @Nullable
    private final TitleBarBinding titleBarBinding;
    /**
     * The order shown; it may be null, and executeBindings then binds default values in its place.
     */
    @Nullable
    private OrderEntity mOrder;
    /**
     * Bit 0x1 means the order changed and bit 0x2 means a full invalidation; all bits start set
     * until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelPayType_Binding;
    @NonNull
    private final TextView payTypeValue_Binding;
    @NonNull
    private final TextView labelAmount_Binding;
    @NonNull
    private final TextView amountValue_Binding;
    @NonNull
    private final TextView labelPayTime_Binding;
    @NonNull
    private final TextView payTimeValue_Binding;

    public ActivityMessageDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the root, the six text views and the title bar binding at the indices fixed by
        // sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleBarBinding = (TitleBarBinding) bindings[7];
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelPayType_Binding = (TextView) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.labelPayType_Binding.setTag(null);
        this.payTypeValue_Binding = (TextView) bindings[2];
        this.payTypeValue_Binding.setTag(null);
        this.labelAmount_Binding = (TextView) bindings[3];
        this.labelAmount_Binding.setTag(null);
        this.amountValue_Binding = (TextView) bindings[4];
        this.amountValue_Binding.setTag(null);
        this.labelPayTime_Binding = (TextView) bindings[5];
        this.labelPayTime_Binding.setTag(null);
        this.payTimeValue_Binding = (TextView) bindings[6];
        this.payTimeValue_Binding.setTag(null);
        setRootTag(root);
        // Only 0x2 is set after this call, but the 0x3 mask in executeBindings still makes the
        // first pass bind the current order, which is null at this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, not 0x3; the order values are recomputed anyway because
            // executeBindings tests them against the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 168, casting the value to OrderEntity and passing it to setOrder, so a
        // value of another type under that id throws ClassCastException; any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 168:
                setOrder((OrderEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderEntity order) {
        // The reference is stored before the flag is raised, so the pass that picks up 0x1 reads
        // the new order; since the order is not observed, later edits inside the same entity show
        // only after another setOrder or invalidateAll.
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 168 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Nullable
    public OrderEntity getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included title bar.
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setOrder made during this pass sets 0x1
        // again and is picked up next time.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueAmtCurrency = null;
        String orderPayType = null;
        String timeStamp = null;
        OrderEntity order = mOrder;
        String currency = null;
        String type = null;
        String amount = null;
        long time = 0;
        // With a null order, currency, type and amount stay null and time stays 0, so the pay type
        // becomes the string "null" and the amount line ends in " null"; for type "CARD", currency
        // "USD" and a getAmount result of "12.50", the strings are "CARD" and "12.50 USD".
        if ((dirtyFlags & 0x3L) != 0) {
            if (order != null) {
                // read order.currency
                currency = order.getCurrency();
                // read order.payType
                type = order.getPayType();
                // read order.amount
                amount = order.getAmount();
                // read order.payTime
                time = order.getPayTime();
            }

            // read order.payType + ""
            orderPayType = type + "";

            // read DateUtils.getAmount(order.amount)
            String amountText = DateUtils.getAmount(amount);

            // read DateUtils.formatDate(order.payTime)
            timeStamp = DateUtils.formatDate(time);

            // read DateUtils.getAmount(order.amount) + " "
            String stringValueAmtAmount = amountText + " ";
            // read DateUtils.getAmount(order.amount) + " " + order.currency
            stringValueAmtCurrency = stringValueAmtAmount + currency;
        }
        // This static part runs only on a full invalidation: title bar colours, back icon and
        // title code, plus the three labels, each looked up by i18n code with a colon appended.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBarBinding.setBackground(Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
            this.titleBarBinding.setTextColor(getColorFromResource(getRoot(), R.color.black_02));
            this.titleBarBinding.setLeftRes(getDrawableFromResource(getRoot(), R.drawable.icon_back_black));
            this.titleBarBinding.setTitleI18nCode("2628");
            this.labelPayType_Binding.setText(I18nPreference.getText("1796") + ":");
            this.labelAmount_Binding.setText(I18nPreference.getText("1798") + ":");
            this.labelPayTime_Binding.setText(I18nPreference.getText("2631") + ":");
        }
        // The value rows are written on either bit; the pay type goes to setI18nStatusText under
        // the "payTypeStatus" key as the raw type string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindAdapter.setI18nStatusText(this.payTypeValue_Binding, "payTypeStatus", orderPayType);
            this.amountValue_Binding.setText(stringValueAmtCurrency);
            TextViewBindingAdapter.setText(this.payTimeValue_Binding, timeStamp);
        }

        // Runs last so the title bar setters above take effect in this same pass.
        executeBindingsOn(titleBarBinding);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_message_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate with the given parent and attach choice, then casts the result.
        return (ActivityMessageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }
}
