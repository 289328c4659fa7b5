/*
 * Shows a currency code in the single TextView root of the recycler_item_drop_down_currency
 * layout. It paints the background with one of two colour resources, chosen by whether the row
 * position is odd. Two variables feed it: the CurrencyTypeInfo through setCurreny, with dirty bit
 * 0x1, and the int position through setPosition, with bit 0x2; invalidateAll sets the full-refresh
 * bit 0x4. executeBindings snapshots and clears the bits, then redoes the text only under mask 0x5
 * and the background only under mask 0x6. Instances come from the static inflate and bind methods
 * through the constructor.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

public class RecyclerItemDropDownCurrencyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private com.caldazo.pay.android.entity.home.CurrencyTypeInfo mCurreny;
    /**
     * Defaults to 0, so until setPosition runs the row takes the even-position colour.
     */
    @Nullable
    private int mPosition;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemDropDownCurrencyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one tagged view exists: the TextView is itself the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 here because 0x1 and 0x2 belong to the two
                // variables; 0x4 lies in both masks 0x5 and 0x6, so the text and the background
                // are both redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are routed, one to setCurreny and one to setPosition, whose value arrives boxed
        // and is unboxed through the Integer cast; any other id returns false.
        if (43 == variableId) {
            setCurreny((com.caldazo.pay.android.entity.home.CurrencyTypeInfo) variable);
        }
        else if (181 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurreny(@Nullable com.caldazo.pay.android.entity.home.CurrencyTypeInfo Curreny) {
        this.mCurreny = Curreny;
        synchronized(this) {
            // Bit 0x1 marks the currency as changed, and only the text depends on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.CurrencyTypeInfo getCurreny() {
        return mCurreny;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 marks the position as changed, and only the background depends on it, so
            // moving a row does not rewrite its text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at defaults; each is written to a view only when its mask matches, so
        // an unset default never reaches a view.
        boolean PositionS2 = false;
        int positionColor = 0;

        com.caldazo.pay.android.entity.home.CurrencyTypeInfo curreny = mCurreny;
        java.lang.String currenyCode = null;
        // Both variables are read once, so the pass works on one consistent snapshot.
        int position = mPosition;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null currency leaves the code null, so the TextView is cleared.
                if (curreny != null) {
                    // read curreny.code
                    currenyCode = curreny.getCode();
                }
        }
        // Mask 0x6 is the position bit plus the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // read position % 2 == 1
                PositionS2 = (position) % (2) == 1;

                if ((dirtyFlags & 0x6L) != 0) {
                    if (PositionS2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (position % 2 == 1) ? @color/red_balance_01_color : @color/red_balance_02_color
                positionColor = ((PositionS2) ? (getColorFromResource(RecyclerItemDropDownCurrencyBinding.this.mboundView0, R.color.red_balance_01_color)) : (getColorFromResource(RecyclerItemDropDownCurrencyBinding.this.mboundView0, R.color.red_balance_02_color)));
                }

        // The chosen colour int is turned into a drawable by Converters and set as the background;
        // for example, position 1 gives red_balance_01_color and position 0 gives
        // red_balance_02_color.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(positionColor));
        }
        // Mask 0x5 is the currency bit plus full refresh; for example, after setPosition alone the
        // flags are 0x2, so this block is skipped and the text stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, currenyCode);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static RecyclerItemDropDownCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownCurrencyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemDropDownCurrencyBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_drop_down_currency, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemDropDownCurrencyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownCurrencyBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind for the tag check.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_drop_down_currency, null, false), bindingComponent);
    }
    public static RecyclerItemDropDownCurrencyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownCurrencyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag differs from this exact string is rejected with a
        // RuntimeException showing the tag it carries.
        if (!"layout/recycler_item_drop_down_currency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownCurrencyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): curreny
        flag 1 (0x2L): position
        flag 2 (0x4L): null
        flag 3 (0x8L): position % 2 == 1 ? ... : @color/red_balance_02_color
        flag 4 (0x10L): position % 2 == 1 ? @color/red_balance_01_color : ...
    flag mapping end*/
}
