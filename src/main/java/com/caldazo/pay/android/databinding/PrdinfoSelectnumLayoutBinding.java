/*
 * Binds the prdinfo_selectnum_layout views to a CartDetailSubBean and turns the bean into text and
 * visibility for seven views. setCartList stores the bean, sets dirty bit 0x1, notifies property
 * 25 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings swaps the flags
 * out under the binding's lock. It acts only when bit 0x1 or 0x2 is set, reading the product name,
 * price symbol and value, line flag and type. The static inflate and bind methods end in the
 * constructor, which bind reaches only after checking the root's layout tag.
 */
package com.caldazo.pay.android.databinding;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.trip.entity.CartDetailSubBean;

public class PrdinfoSelectnumLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two views with no binding expression are listed, at slots 8 and 9. Slots 0 to 7
        // are written by executeBindings, which is why mapBindings receives a size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_head, 8);
        sViewsWithIds.put(R.id.pro_count_tv, 9);
    }

    /**
     * Kept private because only executeBindings touches these views. Slot 7's visibility follows
     * the bean's isShowLine value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView7;
    @Nullable
    private CartDetailSubBean mCartList;
    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final android.widget.ImageView proAddImg;

    @NonNull
    public final TextView proCountTv;
    @NonNull
    public final CheckBox rbSelect;
    @NonNull
    public final ImageView reduceImg;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts at -1, so a binding counts as pending until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView tvUnitPrice;

    public PrdinfoSelectnumLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llNum = (LinearLayout) bindings[3];
        // Only views that executeBindings writes to have their marker tags cleared. The id-only
        // views in slots 8 and 9 are left as inflated.
        this.llNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.proAddImg = (android.widget.ImageView) bindings[5];
        this.proAddImg.setTag(null);
        this.proCountTv = (android.widget.TextView) bindings[9];
        this.rbSelect = (android.widget.CheckBox) bindings[6];
        this.rbSelect.setTag(null);
        this.reduceImg = (android.widget.ImageView) bindings[4];
        this.reduceImg.setTag(null);
        this.tvHead = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvUnitPrice = (android.widget.TextView) bindings[2];
        this.tvUnitPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full invalidation. Together with the bean bit 0x1, it forms the 0x3
            // mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted. The cast throws ClassCastException if a non-null value
        // of another type is passed.
        if (25 == variableId) {
            setCartList((CartDetailSubBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCartList(@Nullable CartDetailSubBean CartList) {
        this.mCartList = CartList;
        synchronized (this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept alongside the
            // bean bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 25 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public CartDetailSubBean getCartList() {
        return mCartList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the bean is null: null strings, type 0 and showLine false.
        java.lang.String cartListPriceSymbolPriceValue = null;
        boolean cartListType2 = false;
        java.lang.String cartListProductName = null;
        java.lang.String cartListPriceValue = null;
        boolean cartListShowLine = false;
        int cartListType = 0;
        boolean cartListType3 = false;
        com.caldazo.pay.android.controller.trip.entity.CartDetailSubBean cartList = mCartList;
        int cartListTypeInnerVisibility = 0;
        int llNumVisibility = 0;
        int lineVisibility = 0;
        int rbSelectVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every getter is skipped. Type 0 and showLine false then give a
            // visible count row, hidden count buttons, a hidden check box and a hidden line.
            if (cartList != null) {
                cartListPriceSymbolPriceValue = cartList.getPriceSymbol();
                cartListShowLine = cartList.isShowLine();
                cartListPriceValue = cartList.getPriceValue();
                cartListProductName = cartList.getProductName();
                cartListType = cartList.getType();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cartListShowLine) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, showLine true gives VISIBLE and false gives GONE, so a hidden line
            // takes no layout space.
            lineVisibility = cartListShowLine ? View.VISIBLE : View.GONE;
            // price symbol followed by the price value
            cartListPriceSymbolPriceValue = cartListPriceSymbolPriceValue + cartListPriceValue;
            // Worked cases: type 2 shows llNum and both count buttons and hides the check box.
            // Type 3 hides llNum and the buttons and shows the check box. Any other value, such as
            // 1, shows llNum but hides both buttons and the check box.
            cartListType2 = cartListType == 2;
            cartListType3 = cartListType == 3;
            if ((dirtyFlags & 0x3L) != 0) {
                if (cartListType2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cartListType3) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }

            // type 2 shows the count buttons, type 3 shows the check box instead of the count row
            cartListTypeInnerVisibility = ((cartListType2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            rbSelectVisibility = ((cartListType3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            llNumVisibility = ((cartListType3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The views are written only when bit 0x1 or 0x2 was set, so a pass with neither bit
        // leaves the views untouched. reduceImg and proAddImg always share one visibility value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llNum.setVisibility(llNumVisibility);
            this.mboundView7.setVisibility(lineVisibility);
            this.proAddImg.setVisibility(cartListTypeInnerVisibility);
            this.rbSelect.setVisibility(rbSelectVisibility);
            this.reduceImg.setVisibility(cartListTypeInnerVisibility);
            // The title receives the bean's product name as is. The unit price receives the
            // symbol-plus-value string built above.
            TextViewBindingAdapter.setText(this.tvTitle, cartListProductName);
            TextViewBindingAdapter.setText(this.tvUnitPrice, cartListPriceSymbolPriceValue);
        }
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PrdinfoSelectnumLayoutBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.prdinfo_selectnum_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and binds the result directly.
        return bind(inflater.inflate(R.layout.prdinfo_selectnum_layout, null, false), bindingComponent);
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrdinfoSelectnumLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. Any other tag, including null, throws
        // a RuntimeException naming the tag found.
        if (!"layout/prdinfo_selectnum_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrdinfoSelectnumLayoutBinding(bindingComponent, view);
    }
}
