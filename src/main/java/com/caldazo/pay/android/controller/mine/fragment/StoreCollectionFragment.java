/*
 * Shows the user's collected stores in a paged, pull-to-refresh list where each row can toggle its
 * collection flag, be shared, or be opened. setWidgets builds the adapter, the refresh listener
 * and the share-result toasts, and initData then starts the first load, so mAdapter must exist
 * before any response arrives. Loads go through refreshList, which turns the adapter size into a
 * server offset, and reqMyCollections, which runs setDistance on each page before replacing or
 * appending rows. The adapter holds the same ProduceInfo objects that reqCollect later edits, so a
 * toggle changes the row's data in place and redraws it.
 */
package com.caldazo.pay.android.controller.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.FragmentCollectionStoreBinding;
import com.caldazo.pay.android.databinding.ItemCollectionBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCollectionFragment extends BaseDataBindingFragment<FragmentCollectionStoreBinding> {

    /**
     * Central to paging: its item count becomes the load-more offset and also decides whether the
     * empty state is shown.
     */
    private DataBindingRecyclerAdapter<ProduceInfo> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_store;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Every row uses the same item layout, so getItemLayoutId ignores the view type and the
        // item.
        mAdapter = new DataBindingRecyclerAdapter<ProduceInfo>() {
            @Override
            public int getItemLayoutId(int viewType, ProduceInfo object) {
                return R.layout.item_collection;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int layoutId, final int itemPosition, final ProduceInfo item) {
                ItemCollectionBinding itemBinding = (ItemCollectionBinding) holder.getDataBinding();
                itemBinding.setStore(item);
                // Views are recycled, so the discount text and badge flag are cleared on every
                // bind; otherwise a row could keep the discount of the store it showed before.
                itemBinding.setDiscount("");
                itemBinding.setIsShowDiscount(false);

                if (!TextUtils.isEmpty(item.discount)) {
                    // The discount text must parse as a float, because Float.parseFloat throws on
                    // other text; a value of zero or less leaves the cleared defaults.
                    final float discount = Float.parseFloat(item.discount);
                    if (discount > 0) {
                        // For language id 1 the amount is formatted by DateUtils.getOneAmount and
                        // followed by localized text looked up by key, and the badge stays hidden.
                        if (1 == CommonPreference.getLanguageId()) {
                            itemBinding.setIsShowDiscount(false);
                            itemBinding.setDiscount(DateUtils.getOneAmount(item.discount) + " " + I18nPreference.getText("2487"));
                        } else {
                            // Other languages show the complement out of 100 as a badge: discount
                            // "8.5" gives out_value 85.0, so the badge reads "15.0".
                            float out_value = discount * 10;
                            // A discount of 10 or more gives out_value of at least 100, and then
                            // no badge or text is set.
                            if (out_value < 100) {
                                itemBinding.setDiscount(100 - out_value + "");
                                itemBinding.setIsShowDiscount(true);
                            }
                        }
                    }
                }
                // itemPosition is the position captured at bind time, and reqCollect uses it to
                // redraw this row after the flag flips.
                itemBinding.itemBtn01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reqCollect(item, itemPosition);
                    }
                });
                itemBinding.itemBtn02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share outcome is reported through the listener registered in
                        // setWidgets.
                        OneKeyShare.shareStore(getActivity(), item);
                    }
                });

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the hosting activity was started with the extra "type" set to
                        // "type", the list acts as a picker: the tapped store is returned as the
                        // result and the activity closes.
                        if ("type".equals(getActivity().getIntent().getStringExtra("type"))) {
                            Intent intent = new Intent();
                            intent.putExtra("produceInfo", item);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                            // The extra key here is "ProduceInfo", while the picker result above
                            // uses "produceInfo"; each receiver must read its own spelling.
                            intent.putExtra("ProduceInfo", item);
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // Adds a transparent 10dp gap between store cards.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));

        // Pull-to-refresh reloads from offset 0 and replaces the list, while load-more requests
        // the next page and appends it.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                super.onLoadMore(layout);
                refreshList(true);
            }
        });

        // Each share outcome (success, failure, cancel) shows its own localized toast looked up by
        // key.
        OneKeyShare.setOnShareResultListener(new OneKeyShare.OnShareResultListener() {
            @Override
            public void onShareSuccess(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2499"));
            }

            @Override
            public void onShareFail(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2500"));
            }

            @Override
            public void onShareCancel(SharePlatform platform) {
                OnlyToast.show(I18nPreference.getText("2498"));
            }
        });
    }

    private void refreshList(boolean isLoadMore) {
        // A refresh always starts at 0; load-more starts after the rows already held, so with 20
        // loaded the request asks from offset 20.
        int offset = 0;
        if (isLoadMore) {
            offset = mAdapter.getItemCount();
        }
        reqMyCollections(offset, isLoadMore);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on setWidgets having already created mAdapter, since refreshList reads its item
        // count.
        refreshList(false);
    }

    private void reqCollect(final ProduceInfo produceInfo, final int position) {
        // Sends the item's current collectFlag as text; the flag is changed locally only after the
        // server reports success.
        RetrofitClient.getApiService().collect(produceInfo.getId(), null, null, 0, "" + produceInfo.getCollectFlag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);
                        // Flips between 0 and 1: a store sent with flag 1 becomes 0, and any other
                        // value becomes 0 as well.
                        if (produceInfo.collectFlag == 0) {
                            produceInfo.collectFlag = 1;
                        } else {
                            produceInfo.collectFlag = 0;
                        }
                        // Only this row is rebound, so the binding picks up the flipped flag
                        // without reloading the list.
                        mAdapter.notifyItemChanged(position);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                    }
                });
    }

    private void reqMyCollections(int offset, final boolean isLoadMore) {
        // The progress indicator shown here is dismissed in onFinally.
        showProgress();
        RetrofitClient.getApiService().myCollections("0", "" + offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> shops) {
                        super.onSuccess(shops);
                        // Distances are filled in before the rows reach the adapter, so the first
                        // bind already shows them.
                        setDistance(shops);
                        // Load-more appends the page; a refresh replaces everything, dropping rows
                        // that are no longer returned.
                        if (isLoadMore) {
                            mAdapter.add(shops);
                        } else {
                            mAdapter.refresh(shops);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Ends whichever indicator started the request, so the refresh layout does
                        // not stay spinning.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }

                        // The empty-state flag follows the adapter's final size, so a failed
                        // refresh on an empty list still shows it.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    private void setDistance(List<ProduceInfo> shops) {
        // One formatter is reused, and its pattern is set again for each shop because the pattern
        // depends on the distance.
        DecimalFormat df = new DecimalFormat();
        // The user's position is read once from the application's current location and compared
        // with every shop.
        double latitude1 = GPApplication.shareInstance().aMapLocation.getLatitude();
        double longitude1 = GPApplication.shareInstance().aMapLocation.getLongitude();
        LatLng pos1 = new LatLng(latitude1, longitude1);
        for (ProduceInfo shop : shops
                ) {
            final String latitude = shop.latitude;
            final String longitude = shop.longitude;

            // Shops without both coordinates are skipped and keep whatever distance value they
            // already had.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                double longitude2 = Double.valueOf(longitude);
                double latitude2 = Double.valueOf(latitude);

                LatLng pos2 = new LatLng(latitude2, longitude2);
                double distance = ToolUtils.getDistance(pos1, pos2);

                // 1534.2 m becomes "1.53 Km" using two decimals, while 850.4 m stays in metres as
                // "850 m".
                if (distance >= 1000) {
                    df.applyPattern("0.00 Km");
                    shop.distance = df.format(distance / 1000);

                } else {
                    df.applyPattern("0 m");
                    shop.distance = df.format(distance);
                }

            }
        }


    }
}
