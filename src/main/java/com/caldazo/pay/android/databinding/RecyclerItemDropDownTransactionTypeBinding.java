package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One drop-down choice (a type or a currency); rows alternate their background by position.
 */
public class RecyclerItemDropDownTransactionTypeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private java.lang.String mText;
    @Nullable
    private int mPosition;
    @Nullable
    private com.caldazo.pay.android.entity.home.CurrencyTypeInfo mCurreny;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerItemDropDownTransactionTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (213 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (181 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setCurreny((com.caldazo.pay.android.entity.home.CurrencyTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getText() {
        return mText;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    public void setCurreny(@Nullable com.caldazo.pay.android.entity.home.CurrencyTypeInfo Curreny) {
        this.mCurreny = Curreny;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public com.caldazo.pay.android.entity.home.CurrencyTypeInfo getCurreny() {
        return mCurreny;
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
        java.lang.String text = mText;
        int position = mPosition;
        com.caldazo.pay.android.entity.home.CurrencyTypeInfo curreny = mCurreny;
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, curreny == null ? text : curreny.getCode());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(position % 2 == 1 ? getColorFromResource(this.mboundView0, com.caldazo.pay.android.R.color.red_balance_01_color) : getColorFromResource(this.mboundView0, com.caldazo.pay.android.R.color.red_balance_02_color)));
        }
    }
    public static RecyclerItemDropDownTransactionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownTransactionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerItemDropDownTransactionTypeBinding>inflate(inflater, com.caldazo.pay.android.R.layout.recycler_item_drop_down_transaction_type, root, attachToRoot, bindingComponent);
    }
    public static RecyclerItemDropDownTransactionTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownTransactionTypeBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.recycler_item_drop_down_transaction_type, null, false), bindingComponent);
    }
    public static RecyclerItemDropDownTransactionTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerItemDropDownTransactionTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/recycler_item_drop_down_transaction_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemDropDownTransactionTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): position
        flag 2 (0x4L): curreny
        flag 3 (0x8L): null
    flag mapping end*/
}
