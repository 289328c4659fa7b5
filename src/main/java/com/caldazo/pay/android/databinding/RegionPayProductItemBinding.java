/*
 * Binds a product row that has no data variables. The constructor collects nine views, keeps six
 * as public fields for outside code to fill or wire up, and marks the binding dirty.
 * executeBindings does one thing: on the first pass, or after invalidateAll, it sets localized
 * text on three labels from fixed codes. The product name, price, count and the two images are
 * never touched here and are left to outside code.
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

public class RegionPayProductItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView proAddImg;
    @NonNull
    public final TextView proCountTv;
    @NonNull
    public final TextView proPriceAndUnitTv;
    @NonNull
    public final TextView productNameTv;
    @NonNull
    public final ImageView reduceImg;
    @NonNull
    public final TextView tvMerchantName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are located by id into slots 4 to 8; slots 0 to 3 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.product_name_tv, 4);
        sViewsWithIds.put(R.id.pro_price_and_unit_tv, 5);
        sViewsWithIds.put(R.id.reduce_img, 6);
        sViewsWithIds.put(R.id.pro_count_tv, 7);
        sViewsWithIds.put(R.id.pro_add_img, 8);
    }

    public RegionPayProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root LinearLayout at 0, three tagged labels at 1 to 3, and the id-mapped
        // views above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Views found by id keep their tags; only the tag-located views have their tags cleared.
        this.proAddImg = (ImageView) bindings[8];
        this.proCountTv = (TextView) bindings[7];
        this.proPriceAndUnitTv = (TextView) bindings[5];
        this.productNameTv = (TextView) bindings[4];
        this.reduceImg = (ImageView) bindings[6];
        this.tvMerchantName = (TextView) bindings[1];
        this.tvMerchantName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit here and means "apply the static captions".
            this.mDirtyFlags = 1;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored and any id and value returns
        // true.
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock so an invalidateAll that arrives
            // meanwhile still schedules its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // True only after construction or invalidateAll; any other rebind leaves all views as they
        // are.
        if ((dirtyFlags & 1) != 0) {
            TextViewBindAdapter.setI18nText(this.mboundView2, "2379");
            TextViewBindAdapter.setI18nText(this.mboundView3, "1593");
            TextViewBindAdapter.setI18nText(this.tvMerchantName, "1061");
        }
    }

    @NonNull
    public static RegionPayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionPayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RegionPayProductItemBinding) DataBindingUtil.inflate(inflater, R.layout.region_pay_product_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegionPayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionPayProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.region_pay_product_item, null, false), bindingComponent);
    }

    @NonNull
    public static RegionPayProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegionPayProductItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag throws
        // RuntimeException.
        if ("layout/region_pay_product_item_0".equals(view.getTag())) {
            return new RegionPayProductItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
