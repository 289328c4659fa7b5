/*
 * Binds a ProductEntity and a postage string onto the views of the product_order_item layout. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and recomputes only the view values that depend on
 * them. Bit 0x1 marks the product, 0x2 the postage string and 0x4 a full refresh set by
 * invalidateAll, so the first pass after construction writes every view, including the fixed i18n
 * labels. The static inflate and bind methods build an instance from the layout, or from an
 * inflated view whose root tag matches it.
 */
package com.caldazo.pay.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.ProductEntity;

public class ProductOrderItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_flipper, 14);
        sViewsWithIds.put(R.id.increase_iv, 15);
        sViewsWithIds.put(R.id.layout_postage, 16);
        sViewsWithIds.put(R.id.postage_count_increase_iv, 17);
    }
    // views
    @NonNull
    public final android.widget.ImageView decreaseIv;
    @NonNull
    public final com.caldazo.pay.android.common.view.ImageFlipperView imageFlipper;
    @NonNull
    public final android.widget.ImageView increaseIv;
    @NonNull
    public final android.widget.LinearLayout layoutPostage;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView label1Tv;
    @NonNull
    private final android.widget.TextView postageCountTv;
    @NonNull
    private final android.widget.TextView label12Tv;
    @NonNull
    private final android.widget.TextView label3Tv;
    @NonNull
    private final android.widget.TextView priceTv;
    @NonNull
    private final android.widget.TextView label5Tv;
    @NonNull
    private final android.widget.TextView stockTv;
    @NonNull
    private final android.widget.TextView countTv;
    @NonNull
    private final android.widget.TextView postageTv;
    @NonNull
    public final android.widget.ImageView postageCountDecreaseIv;
    @NonNull
    public final android.widget.ImageView postageCountIncreaseIv;
    @NonNull
    public final android.widget.TextView productDescTv;
    @NonNull
    public final android.widget.TextView tvProductName;
    // variables
    @Nullable
    private ProductEntity mProduct;
    @Nullable
    private String mPostagePlus;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4. Every read
     * and write happens inside synchronized(this), so a bit set by a setter is not lost between
     * the read and the clear in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProductOrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the number of binding slots: indexes 0 to 13 come from tagged views in the layout
        // and 14 to 17 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.decreaseIv = (android.widget.ImageView) bindings[7];
        // Clears the tag that mapBindings used to find this view. The views found by id
        // (imageFlipper, increaseIv, layoutPostage, postageCountIncreaseIv) keep their tags.
        this.decreaseIv.setTag(null);
        this.imageFlipper = (com.caldazo.pay.android.common.view.ImageFlipperView) bindings[14];
        this.increaseIv = (android.widget.ImageView) bindings[15];
        this.layoutPostage = (android.widget.LinearLayout) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label1Tv = (android.widget.TextView) bindings[1];
        this.label1Tv.setTag(null);
        this.postageCountTv = (android.widget.TextView) bindings[11];
        this.postageCountTv.setTag(null);
        this.label12Tv = (android.widget.TextView) bindings[12];
        this.label12Tv.setTag(null);
        this.label3Tv = (android.widget.TextView) bindings[3];
        this.label3Tv.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[4];
        this.priceTv.setTag(null);
        this.label5Tv = (android.widget.TextView) bindings[5];
        this.label5Tv.setTag(null);
        this.stockTv = (android.widget.TextView) bindings[6];
        this.stockTv.setTag(null);
        this.countTv = (android.widget.TextView) bindings[8];
        this.countTv.setTag(null);
        this.postageTv = (android.widget.TextView) bindings[9];
        this.postageTv.setTag(null);
        this.postageCountDecreaseIv = (android.widget.ImageView) bindings[10];
        this.postageCountDecreaseIv.setTag(null);
        this.postageCountIncreaseIv = (android.widget.ImageView) bindings[17];
        this.productDescTv = (android.widget.TextView) bindings[13];
        this.productDescTv.setTag(null);
        this.tvProductName = (android.widget.TextView) bindings[2];
        this.tvProductName.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later;
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests (0x5, 0x7 and 0x4) includes this bit, so a
                // full refresh rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit left set means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setProduct((ProductEntity) variable);
        }
        else if (182 == variableId) {
            setPostagePlus((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable ProductEntity Product) {
        this.mProduct = Product;
        // Only the product bit is set, so the next pass recomputes the product-derived text and
        // icons but skips the fixed labels.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets listeners on this binding see the change; requestRebind
        // schedules the actual view update.
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Nullable
    public ProductEntity getProduct() {
        return mProduct;
    }
    public void setPostagePlus(@Nullable String postagePlus) {
        this.mPostagePlus = postagePlus;
        synchronized(this) {
            // Setting only 0x2 still enters the 0x7 block in executeBindings but skips the 0x5
            // block, so only the postage label is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Nullable
    public String getPostagePlus() {
        return mPostagePlus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the view updates sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductEntity product = mProduct;
        java.lang.String postagePlus = mPostagePlus;
        int stockVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String productName = null;
        java.lang.String postageText = null;
        java.lang.String stockText = null;
        android.graphics.drawable.Drawable decreaseIvDrawable = null;
        android.graphics.drawable.Drawable postageCountDecreaseIvDrawable = null;
        java.lang.String postageNumText = null;
        java.lang.String productDesc = null;
        java.lang.String productCountText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String amountWithSpace = null;
            java.lang.String productUnit = null;

            // Mask 0x5 means the product changed or a full refresh was requested. With a null
            // product every number stays 0 and every string stays null, so both decrease icons get
            // the disabled drawable and both counters show "0".
            if ((dirtyFlags & 0x5L) != 0) {
                int stock = 0;
                java.lang.String productPrice = null;
                int needStock = 0;
                int postageNum = 0;
                int productCountNum = 0;

                if (product != null) {
                    // read product.stock
                    stock = product.stock;
                    // read product.productName
                    productName = product.getProductName();
                    // read product.productPrice
                    productPrice = product.getProductPrice();
                    // read product.needStock
                    needStock = product.needStock;
                    // read product.postageNum
                    postageNum = product.getPostageNum();
                    // read product.unit
                    productUnit = product.getUnit();
                    // read product.productDesc
                    productDesc = product.getProductDesc();
                    // read product.count
                    productCountNum = product.getCount();
                }
                java.lang.String amount = com.caldazo.pay.android.utils.DateUtils.getAmount(productPrice);
                // A needStock of exactly 1 shows the stock line; any other value hides it.
                boolean showStock = (needStock == 1);
                boolean hasPostage = (postageNum > 0);
                postageNumText = "" + postageNum;
                boolean hasCount = (productCountNum > 0);
                productCountText = "" + productCountNum;
                if((dirtyFlags & 0x5L) != 0) {
                    if(showStock) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasPostage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasCount) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The stock line is a fixed pattern plus the stock number. For example, stock 12
                // gives "({0}:12)", which is later passed to setI18nTextWithCodes together with a
                // code string.
                stockText = "({0}:" + stock + ")";
                amountWithSpace = amount + " ";
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden stock line takes up no
                // space.
                stockVisibility = showStock ? 0 : 8;
                // Each decrease button shows its enabled icon only when its number is above zero.
                // For example, postageNum 0 picks icon_decrease_disable and postageNum 2 picks
                // icon_decrease; decreaseIv follows the same rule using count.
                postageCountDecreaseIvDrawable = hasPostage ? getDrawableFromResource(this.postageCountDecreaseIv, R.drawable.icon_decrease) : getDrawableFromResource(this.postageCountDecreaseIv, R.drawable.icon_decrease_disable);
                decreaseIvDrawable = hasCount ? getDrawableFromResource(this.decreaseIv, R.drawable.icon_decrease) : getDrawableFromResource(this.decreaseIv, R.drawable.icon_decrease_disable);
            }

            // The currency code is read outside the 0x5 block because postageText also needs it
            // when only postagePlus changed.
            java.lang.String productCurrencyCode = null;
            if (product != null) {
                // read product.productCurrencyCode
                productCurrencyCode = product.getProductCurrencyCode();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // For example, if getAmount returns "10.00", the currency code is "USD" and the
                // unit is "kg", the price line reads "10.00 USD/kg".
                priceText = amountWithSpace + productCurrencyCode + "/" + productUnit;
            }
            // Rebuilt whenever any of the three bits is set, because it combines postagePlus with
            // the product's currency code. For example, postagePlus "5" and code "EUR" give "{0}:5
            // EUR".
            postageText = "{0}:" + postagePlus + " " + productCurrencyCode;
        }
        // All product-dependent views are written in one batch under 0x5, so a product change
        // never leaves some of them showing the previous product.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.decreaseIv, decreaseIvDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postageCountTv, postageNumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, priceText);
            this.stockTv.setVisibility(stockVisibility);
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.stockTv, stockText, "3238");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countTv, productCountText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.postageCountDecreaseIv, postageCountDecreaseIvDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productDescTv, productDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, productName);
        }
        // These labels take fixed string codes and no variable input, so they are set only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.label1Tv, "1061");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.label12Tv, "2394");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.label3Tv, "2379");
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nText(this.label5Tv, "1593");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.caldazo.pay.android.common.databinding.TextViewBindAdapter.setI18nTextWithCodes(this.postageTv, postageText, "3131");
        }
    }

    @NonNull
    public static ProductOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ProductOrderItemBinding)android.databinding.DataBindingUtil.<ProductOrderItemBinding>inflate(inflater, com.caldazo.pay.android.R.layout.product_order_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag before constructing the binding.
        return bind(inflater.inflate(com.caldazo.pay.android.R.layout.product_order_item, null, false), bindingComponent);
    }
    @NonNull
    public static ProductOrderItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductOrderItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout fails here
        // with a RuntimeException that reports the tag found.
        if (!"layout/product_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductOrderItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): postagePlus
        flag 2 (0x4L): null
        flag 3 (0x8L): product.postageNum > 0 false
        flag 4 (0x10L): product.postageNum > 0 true
        flag 5 (0x20L): product.count > 0 false
        flag 6 (0x40L): product.count > 0 true
        flag 7 (0x80L): product.needStock == 1 false
        flag 8 (0x100L): product.needStock == 1 true
    flag mapping end*/
}
