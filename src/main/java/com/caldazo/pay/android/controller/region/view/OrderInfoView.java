/*
 * Compound row that inflates order_info_layout into itself, binds six TextViews through
 * ButterKnife, and shows a product's name, quantity and price. Every constructor runs init, so the
 * labels get their localized text, with a colon added, whichever constructor the inflater picks.
 */
package com.caldazo.pay.android.controller.region.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.ProductOrderEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

public class OrderInfoView extends LinearLayout {

    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.product_count_tv)
    TextView productCountTv;
    @BindView(R.id.product_price_tv)
    TextView productPriceTv;
    @BindView(R.id.product_name_lab)
    TextView productNameLab;
    @BindView(R.id.product_count_lab)
    TextView productCountLab;
    @BindView(R.id.product_price_lab)
    TextView productPriceLab;

    public OrderInfoView(Context context) {
        super(context);
        init();
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflation must come first: bind looks up the ids among this view's children, and
        // required views that are absent throw.
        LayoutInflater.from(getContext()).inflate(R.layout.order_info_layout, this);
        ButterKnife.bind(this);

        productNameLab.setText(I18nPreference.getText("1061")+":");
        productCountLab.setText(I18nPreference.getText("1063")+":");
        productPriceLab.setText(I18nPreference.getText("2379")+":");
    }

    /**
     * The entity must be non-null. The price shows the DateUtils.getAmount text, a space, then the
     * currency. Returns this so callers can chain.
     */
    public OrderInfoView updateView(ProductOrderEntity entity) {
        productNameTv.setText(entity.productName);
        productPriceTv.setText(DateUtils.getAmount(entity.productPrice) + " " + entity.productCurrency);
        productCountTv.setText(entity.productQty);
        return this;
    }
}
