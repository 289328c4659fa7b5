/*
 * Fills a purchase-product row from a ProductEntity and a postage-plus float. The row shows the
 * product image, name, description, price with currency, item count and postage count, plus an
 * extra-postage amount whose row is hidden when that amount is not positive. Each setter sets its
 * own dirty bit, 1 for the product and 2 for postage plus, and schedules a rebind; invalidateAll
 * sets bit 4, which also pushes two fixed i18n label keys. executeBindings reads the bits once
 * under the lock and updates only the view groups whose mask (4, 5, 6 or 7) intersects them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.databinding.ImageViewBindAdapter;
import com.caldazo.pay.android.common.databinding.TextViewBindAdapter;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.utils.DateUtils;

public class RecyclerItemPurchaseProductBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private float mPostagePlus;
    @Nullable
    private ProductEntity mProduct;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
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
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Begins with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1;

    public RecyclerItemPurchaseProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps the 11 tagged views: 0 is the root, and positions 1 to 10 are the image, text and
        // container views that executeBindings writes.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the refresh-all bit; on its own it triggers the two i18n label writes, and
            // it is included in masks 5, 6 and 7, so a full refresh redraws every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 187 sets the product and id 182 the postage plus; any other id returns false. For 182 the
     * value is unboxed from Float, so a null or non-Float argument throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (187 == variableId) {
            setProduct((ProductEntity) variable);
            return true;
        } else if (182 != variableId) {
            return false;
        } else {
            setPostagePlus(((Float) variable).floatValue());
            return true;
        }
    }

    public void setProduct(@Nullable ProductEntity Product) {
        this.mProduct = Product;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Nullable
    public ProductEntity getProduct() {
        return this.mProduct;
    }

    /**
     * A primitive float has no empty state; 0 or any negative amount hides the postage row in
     * executeBindings.
     */
    public void setPostagePlus(float postagePlus) {
        this.mPostagePlus = postagePlus;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    public float getPostagePlus() {
        return this.mPostagePlus;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        int postageVisibility = 0;
        String productPriceText = null;
        String productName = null;
        String productDesc = null;
        String productImage = null;
        String countText = null;
        String postageCount = null;
        String postagePlusText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductEntity product = this.mProduct;
        float postagePlus = this.mPostagePlus;
        if ((dirtyFlags & 7) != 0) {
            String productPrice = null;
            String amount = null;
            String productCurrency = null;
            int count = 0;
            int postageNum = 0;
            boolean postagePlusGT0 = false;
            // These values depend only on the product (mask 5 means bit 1 or 4). With a null
            // product the price stays null when it reaches DateUtils.getAmount and both counts
            // render as x0; for example, count 3 and postageNum 2 give "x3" and "x2".
            if ((dirtyFlags & 5) != 0) {
                if (product != null) {
                    productImage = product.getFirstImage();
                    productName = product.getProductName();
                    productPrice = product.getProductPrice();
                    postageNum = product.getPostageNum();
                    productDesc = product.getProductDesc();
                    count = product.getCount();
                }
                amount = DateUtils.getAmount(productPrice);
                postageCount = "x" + postageNum;
                countText = "x" + count;
            }
            if (product != null) {
                productCurrency = product.getProductCurrencyCode();
            }
            // The currency prefix and postage amount are rebuilt on any change because
            // postagePlusText mixes the product's currency code with the postage value; for
            // example, code USD and postagePlus 2.5f give "USD " followed by
            // DateUtils.getAmount("2.5").
            String stringValueOfPostagePlus = String.valueOf(postagePlus);
            String currencyPrefix = productCurrency + " ";
            String postagePlusAmount = DateUtils.getAmount(stringValueOfPostagePlus);
            if ((dirtyFlags & 5) != 0) {
                // The price text changes only with the product or a full refresh, so it is built
                // only under mask 5.
                productPriceText = currencyPrefix + amount;
            }
            postagePlusText = currencyPrefix + postagePlusAmount;
            if ((dirtyFlags & 6) != 0) {
                // The test is strictly greater than zero: a postagePlus of 0.0 makes
                // postageVisibility GONE, while 0.01 makes it VISIBLE.
                if (postagePlus > 0.0f) {
                    postagePlusGT0 = true;
                }
                if ((dirtyFlags & 6) != 0) {
                    if (postagePlusGT0) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                // The postage row is only shown when there is an extra postage amount
                postageVisibility = postagePlusGT0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // These two labels take fixed keys through setI18nText and depend on no variable, so
            // they are written only on a full refresh.
            TextViewBindAdapter.setI18nText(this.mboundView4, "3132");
            TextViewBindAdapter.setI18nText(this.mboundView7, "3131");
        }
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindAdapter.loadUrlImage(this.mboundView1, productImage);
            TextViewBindingAdapter.setText(this.mboundView10, postageCount);
            TextViewBindingAdapter.setText(this.mboundView2, productName);
            TextViewBindingAdapter.setText(this.mboundView3, productDesc);
            TextViewBindingAdapter.setText(this.mboundView5, productPriceText);
            TextViewBindingAdapter.setText(this.mboundView6, countText);
        }
        if ((dirtyFlags & 6) != 0) {
            // mboundView7 gets its label text only on a full refresh, but its visibility follows
            // postagePlus together with the mboundView8 container.
            this.mboundView7.setVisibility(postageVisibility);
            this.mboundView8.setVisibility(postageVisibility);
        }
        if ((dirtyFlags & 7) != 0) {
            // mboundView9 depends on both the product's currency and postagePlus, so it is
            // rewritten whenever either one changes.
            TextViewBindingAdapter.setText(this.mboundView9, postagePlusText);
        }
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerItemPurchaseProductBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_item_purchase_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_item_purchase_product, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemPurchaseProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, and the RuntimeException message
        // carries the tag that was actually found.
        if ("layout/recycler_item_purchase_product_0".equals(view.getTag())) {
            return new RecyclerItemPurchaseProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered, so nothing is rebound on field changes.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
