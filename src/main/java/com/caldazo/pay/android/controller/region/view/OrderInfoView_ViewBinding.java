/*
 * Assigns each of OrderInfoView's six bound TextView fields by finding its id in a source view,
 * and nulls them all again on unbind. ButterKnife.bind(this) in OrderInfoView reaches this class
 * through the library's class-name convention.
 */
package com.caldazo.pay.android.controller.region.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldazo.pay.android.R;

public class OrderInfoView_ViewBinding implements Unbinder {
  private OrderInfoView target;

  @UiThread
  public OrderInfoView_ViewBinding(OrderInfoView target) {
    // With a single argument the target view is also the view searched for ids.
    this(target, target);
  }

  @UiThread
  public OrderInfoView_ViewBinding(OrderInfoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
    target.productPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'productPriceTv'", TextView.class);
    target.productNameLab = Utils.findRequiredViewAsType(source, R.id.product_name_lab, "field 'productNameLab'", TextView.class);
    target.productCountLab = Utils.findRequiredViewAsType(source, R.id.product_count_lab, "field 'productCountLab'", TextView.class);
    target.productPriceLab = Utils.findRequiredViewAsType(source, R.id.product_price_lab, "field 'productPriceLab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected once the binding is released.
    target.productNameTv = null;
    target.productCountTv = null;
    target.productPriceTv = null;
    target.productNameLab = null;
    target.productCountLab = null;
    target.productPriceLab = null;
  }
}
