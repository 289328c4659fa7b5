/*
 * Maps the product_item_layout view tree into typed fields and sets two fixed TextViews through
 * TextViewBindAdapter.setI18nText with the key strings "3131" and "3238". The binding holds no
 * variables. setVariable stores nothing, and onFieldChange never asks for a rebind. Only a full
 * invalidation, either at construction or through a later invalidateAll call, sets those two texts
 * again. The static inflate and bind methods end in the constructor, which bind reaches only after
 * checking the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.common.view.ImageFlipperView;

public class ProductItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids start at slot 3 because slot 0 is the root and slots 1 and 2 are the two text
        // views set in executeBindings. Fifteen ids plus those three views give the 18 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_off_shelves_iv, 3);
        sViewsWithIds.put(R.id.update_product_iv, 4);
        sViewsWithIds.put(R.id.delete_product_iv, 5);
        sViewsWithIds.put(R.id.image_flipper, 6);
        sViewsWithIds.put(R.id.product_index_layout, 7);
        sViewsWithIds.put(R.id.product_name_tv, 8);
        sViewsWithIds.put(R.id.product_price_tv, 9);
        sViewsWithIds.put(R.id.img_clear_average, 10);
        sViewsWithIds.put(R.id.product_currency_unit_price, 11);
        sViewsWithIds.put(R.id.product_unit, 12);
        sViewsWithIds.put(R.id.postage_price_tv, 13);
        sViewsWithIds.put(R.id.postage_unit_tv, 14);
        sViewsWithIds.put(R.id.stock_tv, 15);
        sViewsWithIds.put(R.id.product_des, 16);
        sViewsWithIds.put(R.id.img_clear_comment, 17);
    }

    @NonNull
    public final ImageView deleteProductIv;
    @NonNull
    public final ImageFlipperView imageFlipper;
    @NonNull
    public final ImageView imgClearAverage;
    @NonNull
    public final ImageView imgClearComment;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private because only executeBindings writes to these two TextViews.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final ImageView onOffShelvesIv;
    @NonNull
    public final TextView postagePriceTv;
    @NonNull
    public final TextView postageUnitTv;
    @NonNull
    public final TextView productCurrencyUnitPrice;
    @NonNull
    public final TextView productDes;
    @NonNull
    public final android.widget.LinearLayout productIndexLayout;
    @NonNull
    public final TextView productNameTv;
    @NonNull
    public final TextView productPriceTv;
    @NonNull
    public final TextView productUnit;
    @NonNull
    public final TextView stockTv;
    @NonNull
    public final ImageView updateProductIv;

    public ProductItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tree walk fills all 18 slots, after which every field below is a cast from its
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.deleteProductIv = (android.widget.ImageView) bindings[5];
        this.imageFlipper = (com.caldazo.pay.android.common.view.ImageFlipperView) bindings[6];
        this.imgClearAverage = (android.widget.ImageView) bindings[10];
        this.imgClearComment = (android.widget.ImageView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the two text views executeBindings writes to have their marker tags
        // cleared. The other fifteen views are left as inflated.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.onOffShelvesIv = (android.widget.ImageView) bindings[3];
        this.postagePriceTv = (android.widget.TextView) bindings[13];
        this.postageUnitTv = (android.widget.TextView) bindings[14];
        this.productCurrencyUnitPrice = (android.widget.TextView) bindings[11];
        this.productDes = (android.widget.TextView) bindings[16];
        this.productIndexLayout = (android.widget.LinearLayout) bindings[7];
        this.productNameTv = (android.widget.TextView) bindings[8];
        this.productPriceTv = (android.widget.TextView) bindings[9];
        this.productUnit = (android.widget.TextView) bindings[12];
        this.stockTv = (android.widget.TextView) bindings[15];
        this.updateProductIv = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The binding uses a single flag bit, 0x1. Only this method and the initial -1 ever
            // set it.
            mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value, since the layout holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step lets a concurrent invalidateAll survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped unless bit 0x1 is set, so after the first pass the two texts are set again only
        // after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The key strings are passed as they stand. Whatever text they produce comes from
            // TextViewBindAdapter.setI18nText.
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView1, "3131");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.mboundView2, "3238");
        }
    }
    @NonNull
    public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns its binding cast to this type.
        return (ProductItemLayoutBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.product_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached, and binds it directly.
        return bind(inflater.inflate(R.layout.product_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ProductItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. Any other tag, including null, throws
        // a RuntimeException naming the tag found.
        if (!"layout/product_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductItemLayoutBinding(bindingComponent, view);
    }
}
