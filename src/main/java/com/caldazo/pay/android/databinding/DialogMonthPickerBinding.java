/*
 * Binds the dialog_month_picker layout and shows the year and month of a stored millisecond time
 * in two text views. setDate stores the time, sets the dirty bit and requests a rebind. Unlike the
 * other setters, it does not notify property observers. executeBindings clears the bits and, when
 * any were set, converts the time with a Calendar in the default time zone and writes the year and
 * the month as numbers. The year and month views are public, so callers can also change them
 * directly.
 */
package com.caldazo.pay.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.caldazo.pay.android.R;

/**
 * Binding for dialog_month_picker: year and month steppers around the picked month (its time in ms).
 */
public class DialogMonthPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is filled in the static block below; field initialisers and static blocks run in
     * source order, so it already exists there.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.month_picker_year_tv, 1);
        sViewsWithIds.put(R.id.month_picker_month_tv, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView yearTv;
    @NonNull
    public final android.widget.TextView monthTv;
    /**
     * Defaults to 0 until setDate is called, so the first pass shows the year and month of the
     * epoch instant in the device's time zone.
     */
    @Nullable
    private long mDate;
    private long mDirtyFlags = -1L;

    public DialogMonthPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 3 slots: the root at 0, and the year and month views at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yearTv = (android.widget.TextView) bindings[1];
        this.monthTv = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the same bit that setDate sets, so a full refresh and a date change run the
            // same code.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through their setters; no generated ids are kept.
        return false;
    }

    /**
     * The new time is stored before the bit is set, so the pass it triggers reads the new value.
     */
    public void setDate(@Nullable long date) {
        this.mDate = date;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public long getDate() {
        return mDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A pass with no dirty bits leaves both texts as they are, including any text a caller has
        // set on them.
        if (dirtyFlags == 0) {
            return;
        }
        // getInstance uses the default time zone, so the same millis can fall in a different year
        // or month on devices in other zones.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(mDate);
        yearTv.setText(String.valueOf(calendar.get(java.util.Calendar.YEAR)));
        // Calendar.MONTH counts from 0, hence the +1: an instant in March gives 2 and shows "3".
        // There is no zero padding, so January shows "1".
        monthTv.setText(String.valueOf(calendar.get(java.util.Calendar.MONTH) + 1));
    }

    @NonNull
    public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload always uses the default component; there is no variant that takes one with
        // a parent.
        return DataBindingUtil.<DialogMonthPickerBinding>inflate(inflater, R.layout.dialog_month_picker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent and then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_month_picker, null, false), DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMonthPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMonthPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag gives false from equals and throws here.
        if (!"layout/dialog_month_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMonthPickerBinding(bindingComponent, view);
    }
}
