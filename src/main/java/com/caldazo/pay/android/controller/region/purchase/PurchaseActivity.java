/*
 * Confirms an order before payment. It lists the products from the serialized "merchant" extra,
 * leaving out any whose count is below 1. It loads the default delivery address and lets the user
 * choose another one through ReceivingAddressActivity. On submit it requires an address, saves the
 * order with the address id and the merchant, then opens PurchasePayActivity with the new order
 * and closes itself. The bound address in mDataBinding is the state that the selection, the result
 * handler, the submit check and the pay-screen launch share.
 */
package com.caldazo.pay.android.controller.region.purchase;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.req.object.ObjectApiCreator;
import com.caldazo.pay.android.api.resp.customer.MerchantAddress;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.mine.ReceivingAddressActivity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.databinding.ActivityPurchaseBinding;
import com.caldazo.pay.android.databinding.RecyclerItemPurchaseProductBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;

import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseActivity extends BaseDataBindingActivity<ActivityPurchaseBinding> implements ClickBinder {

    private DataBindingRecyclerAdapter<ProductEntity> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DataBindingRecyclerAdapter<ProductEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, ProductEntity item) {
                RecyclerItemPurchaseProductBinding dataBinding = (RecyclerItemPurchaseProductBinding) holder.getDataBinding();
                // Each row shows postage scaled by one plus the merchant's coefficient. For
                // example, postage 10 with coefficient 1 gives 20.
                dataBinding.setPostagePlus(item.getPostage() * (getMerchant().getPostageCoefficient() + 1));
                dataBinding.setProduct(item);
            }

            @Override
            public int getItemLayoutId(int viewType, ProductEntity item) {
                return R.layout.recycler_item_purchase_product;
            }
        };
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // Removal goes through the iterator so the list can change while it is being walked. A
        // count of 0 or less drops the product.
        List<ProductEntity> products = getMerchant().getProductList();
        Iterator<ProductEntity> iterator = products.iterator();
        while (iterator.hasNext()) {
            ProductEntity next = iterator.next();
            if (next.getCount() < 1) {
                iterator.remove();
            }
        }
        mAdapter.refresh(products);
    }

    /**
     * Reads the "merchant" extra each time it is called: once per bound row, in setWidgets and
     * again on submit.
     */
    private ProduceInfo getMerchant() {
        return (ProduceInfo) getIntent().getSerializableExtra("merchant");
    }

    @Override
    protected void initData() {
        super.initData();
        reqDefaultAddress();
    }

    private void reqDefaultAddress() {
        RetrofitClient.getApiService().defaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<MerchantAddress>() {
                    @Override
                    public void onSuccess(MerchantAddress data) {
                        super.onSuccess(data);
                        // The default address fills the form. It stays null until this request
                        // succeeds or the user picks an address.
                        mDataBinding.setAddress(data);
                    }
                });
    }

    @Override
    @BindClick({R.id.title_bar_left_view, R.id.select_receive_address_btn, R.id.address_root_view, R.id.submit_order_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.address_root_view:
            case R.id.select_receive_address_btn:
                openAddressListActivity();
                break;
            case R.id.submit_order_btn:
                // Submitting without an address only shows the localized message keyed "3153", and
                // no order request is sent.
                if (mDataBinding.getAddress() == null) {
                    OnlyToast.showI18nText("3153");
                } else {
                    reqSaveOrder();
                }
                break;
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void openAddressListActivity() {
        Intent intent = new Intent(this, ReceivingAddressActivity.class);
        // The current address is sent along as the preselected entry.
        intent.putExtra("selectAddress", true);
        intent.putExtra("address", mDataBinding.getAddress());
        startActivityForResult(intent, 2001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 2001. Any other result leaves the
        // current address unchanged.
        if (requestCode == 2001 && resultCode == 2001) {
            MerchantAddress address = (MerchantAddress) data.getSerializableExtra("address");
            mDataBinding.setAddress(address);
        }
    }


    private void reqSaveOrder() {
        ObjectApiCreator.saveOrder(mDataBinding.getAddress().getId(), getMerchant())
                .subscribe(new SimpleSubscriber<OrderEntity>() {
                    @Override
                    public void onSuccess(String msg, OrderEntity data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        openPurchasePayActivity(data);
                        // The screen closes after the pay screen starts, so Back from payment does
                        // not return to this confirmation.
                        finish();
                    }

                    @Override
                    public void onFail(int failCode, String msg) {
                        super.onFail(failCode, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void openPurchasePayActivity(OrderEntity order) {
        MerchantAddress address = mDataBinding.getAddress();
        // The address counts as verified only when its identity number and identity type are both
        // non-empty. The pay screen uses this to decide whether to ask for verification.
        boolean hasVerified = !TextUtils.isEmpty(address.getIdentityNo()) && !TextUtils.isEmpty(address.getIdentityType());
        Intent intent = new Intent(this, PurchasePayActivity.class);
        intent.putExtra("hasVerified", hasVerified);
        intent.putExtra("order", order);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase;
    }
}
