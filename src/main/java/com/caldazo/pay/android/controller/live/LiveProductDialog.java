/*
 * Shows a bottom-anchored dialog listing one merchant's products, loaded from the API by the
 * merchant id passed to the constructor. init sets the content and window, starts the first
 * request and then builds the adapter. Each response replaces the adapter's data on the main
 * thread, and pull-to-refresh repeats the same request. Tapping a row opens MerchantDetailActivity
 * for that product's merchant.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.controller.region.model.ProductEntity;
import com.caldazo.pay.android.databinding.DialogLiveProductBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveProductBinding;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播商品列表dialog
 */

public class LiveProductDialog extends Dialog {
    private Context mContext;
    private DialogLiveProductBinding mDataBinding;
    private DataBindingRecyclerAdapter<ProductEntity> mAdapter;
    private String mMerchantId;

    public LiveProductDialog(Context context, String merchantId) {
        super(context);
        // Window features must be requested before setContentView, which init calls afterwards, so
        // this line has to stay ahead of init().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = context;
        mMerchantId = merchantId;
        init();
    }

    private void init() {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_live_product, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
//        设置dialog创建时的尺寸
        int windowHeight = DensityUtils.getScreenWidth();
        // The height is DensityUtils.getScreenWidth(), not a screen height. On a 1080-pixel-wide
        // screen the dialog is 1080 pixels tall and full width, and gravity BOTTOM pins it to the
        // lower edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
        getWindow().setGravity(Gravity.BOTTOM);
//        背景色
        getWindow().setBackgroundDrawableResource(R.color.transparent);
//        data list
        refreshList();
        // The first request is started just before mAdapter is created. Its result is delivered
        // through the main-thread scheduler after init has returned, so mAdapter is assigned by
        // the time onSuccess uses it. The request must therefore stay asynchronous.
        initData();
    }

    private void openMerchantDetailActivity(ProductEntity product){
        Intent intent = new Intent(mContext, MerchantDetailActivity.class);
        // The extra carries the product's own merchant id under the key "merchantId", which the
        // detail activity must read with the same key.
        intent.putExtra("merchantId", product.getMerchantId());
        mContext.startActivity(intent);
    }

    private void initData() {
        mAdapter = new DataBindingRecyclerAdapter<ProductEntity>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final ProductEntity item) {
                // The cast holds because getItemLayoutId returns recycler_item_live_product for
                // every view type.
                RecyclerItemLiveProductBinding dataBinding = (RecyclerItemLiveProductBinding) holder.getDataBinding();
                dataBinding.setProduct(item);

                // item is captured anew on each bind, so a recycled holder's click opens the
                // product it was most recently bound to.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMerchantDetailActivity(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, ProductEntity ProductEntity) {
                return R.layout.recycler_item_live_product;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new CommonItemDecoration());
        recyclerView.setAdapter(mAdapter);

        // Only pull-to-refresh issues a new request; load-more just calls the base handler.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void refreshList() {
        reqSelectProductListByMerchantId(mMerchantId);
    }

    private void reqSelectProductListByMerchantId(String merchantId) {
        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // which the adapter and refresh-layout updates need.
        RetrofitClient.getApiService().selectProductListByMerchantId(merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProductEntity>>() {
                    @Override
                    public void onSuccess(String msg, List<ProductEntity> data) {
                        super.onSuccess(msg, data);
                        // The full server list for this merchant is handed to the adapter's
                        // refresh on each success.
                        mAdapter.refresh(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // A failure leaves the current rows in place and shows only the server's
                        // message as a toast.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Stops the pull-to-refresh indicator, including after the first load
                        // started from init, so the spinner does not stay visible.
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }
}
