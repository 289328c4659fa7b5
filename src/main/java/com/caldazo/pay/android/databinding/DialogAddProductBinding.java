/*
 * Holds typed references to the thirteen named views of dialog_add_product, so dialog code reads
 * and writes the picture pager, text fields and buttons directly rather than through bound
 * variables. The constructor fills these fields from mapBindings, using the slot order set in
 * sViewsWithIds. This class never pushes a value into a view, because executeBindings only resets
 * the dirty flags. Instances come from the static inflate and bind helpers or the constructor, and
 * bind rejects any view whose tag is not this layout's root tag.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The add/edit product dialog: pictures, name, price, unit, description, postage and stock.
 */
public class DialogAddProductBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are the indices the constructor reads, e.g. dialog_store_vp at 1
        // becomes dialogStoreVp and cancel_tv at 13 becomes cancelTv. Adding a view means adding
        // an id, a slot and a cast, and raising the 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldazo.pay.android.R.id.dialog_store_vp, 1);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.dialog_index_layout, 2);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.et_product_name, 3);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.tv_currency_unit_price, 4);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.unit_price, 5);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.et_unit, 6);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.et_product_comment, 7);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.postage_unit_tv, 8);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.postage_price_tv, 9);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.stock_tv, 10);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.pic_dialog_warn_tv, 11);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.enter_tv, 12);
        sViewsWithIds.put(com.caldazo.pay.android.R.id.cancel_tv, 13);
    }
    // views
    @NonNull
    public final android.support.v4.view.ViewPager dialogStoreVp;
    /**
     * Sits alongside the pager in slot 2; this class only hands it out and never fills it.
     */
    @NonNull
    public final android.widget.LinearLayout dialogIndexLayout;
    @NonNull
    public final android.widget.EditText etProductName;
    @NonNull
    public final android.widget.TextView tvCurrencyUnitPrice;
    @NonNull
    public final android.widget.EditText unitPrice;
    @NonNull
    public final android.widget.EditText etUnit;
    @NonNull
    public final android.widget.EditText etProductComment;
    @NonNull
    public final android.widget.TextView postageUnitTv;
    /**
     * Typed as EditText, so the postage price is typed in place, while postageUnitTv beside it is
     * a plain TextView.
     */
    @NonNull
    public final android.widget.EditText postagePriceTv;
    /**
     * The stock count is also an EditText and is read back by dialog code; this class does not
     * parse it.
     */
    @NonNull
    public final android.widget.EditText stockTv;
    @NonNull
    public final android.widget.TextView picDialogWarnTv;
    @NonNull
    public final android.widget.TextView enterTv;
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAddProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the root plus the thirteen mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.dialogStoreVp = (android.support.v4.view.ViewPager) bindings[1];
        this.dialogIndexLayout = (android.widget.LinearLayout) bindings[2];
        this.etProductName = (android.widget.EditText) bindings[3];
        this.tvCurrencyUnitPrice = (android.widget.TextView) bindings[4];
        this.unitPrice = (android.widget.EditText) bindings[5];
        this.etUnit = (android.widget.EditText) bindings[6];
        this.etProductComment = (android.widget.EditText) bindings[7];
        this.postageUnitTv = (android.widget.TextView) bindings[8];
        this.postagePriceTv = (android.widget.EditText) bindings[9];
        this.stockTv = (android.widget.EditText) bindings[10];
        this.picDialogWarnTv = (android.widget.TextView) bindings[11];
        this.enterTv = (android.widget.TextView) bindings[12];
        this.cancelTv = (android.widget.TextView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so every call returns false and stores nothing, whatever id or
        // value is passed.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no outside change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component, then inflates into the given parent as the attach flag
     * says.
     */
    public static DialogAddProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAddProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogAddProductBinding>inflate(inflater, com.caldazo.pay.android.R.layout.dialog_add_product, root, attachToRoot, bindingComponent);
    }
    public static DialogAddProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAddProductBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params; bind then checks the
        // tag.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.dialog_add_product, null, false), bindingComponent);
    }
    public static DialogAddProductBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogAddProductBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of dialog_add_product carries this tag; any other view throws here with
        // its actual tag in the message.
        if (!"layout/dialog_add_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
