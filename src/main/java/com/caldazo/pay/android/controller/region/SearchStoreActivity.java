/*
 * Shows a searchable, paged list of merchants near the device's current location, and opens a
 * merchant's detail screen when a row is tapped. Submitting non-empty text from the search view,
 * pulling to refresh and pulling to load more all go through refreshList, which picks an offset
 * and calls reqSelectMchListByDistance. That request reads the position held by the application
 * object. On success it fills a display distance into each item, then replaces or appends the
 * adapter's rows. The last submitted search text is kept in mSearchMsg and is reused by every
 * later refresh or load-more.
 */
package com.caldazo.pay.android.controller.region;

import android.content.Context;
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
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.ActivitySearchStoreBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSearchStoreBinding;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索商家
 */
public class SearchStoreActivity extends BaseDataBindingActivity<ActivitySearchStoreBinding> {
    /**
     * Holds the loaded merchants; its item count also serves as the offset for the next load-more
     * request.
     */
    private DataBindingRecyclerAdapter<ProduceInfo> mAdapter;
    /**
     * Last submitted search text. It starts empty, so a pull-to-refresh before any search sends an
     * empty search term.
     */
    private String mSearchMsg = "";

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Each row binds a ProduceInfo and shows at most one of two discount labels, chosen by the
        // stored language id.
        mAdapter = new DataBindingRecyclerAdapter<ProduceInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final ProduceInfo item) {
                RecyclerItemSearchStoreBinding dataBinding = (RecyclerItemSearchStoreBinding) holder.getDataBinding();
                dataBinding.setProduceInfo(item);
                // Every branch below sets both discount views, because a recycled row would
                // otherwise keep a label from an earlier item. An empty discount or the exact
                // string "0.000" hides both; other zero forms such as "0.0" are caught by the
                // discount > 0 check instead.
                if (!TextUtils.isEmpty(item.discount) && !"0.000".equals(item.discount)) {
                    float discount = Float.parseFloat(item.discount);
                    if (discount > 0) {
                        if (1 == CommonPreference.getLanguageId()) { //1 表示中文
                            dataBinding.enDiscount.setVisibility(View.GONE);
                            dataBinding.znDiscount.setVisibility(View.VISIBLE);
                            // This label shows the amount formatted by DateUtils.getOneAmount,
                            // followed by the translated text for key "2487".
                            dataBinding.znDiscount.setText(DateUtils.getOneAmount(item.discount) + " " + I18nPreference.getText("2487"));
                        } else {
                            // Other languages show 100 minus ten times the discount, but only
                            // while the discount is below 10. For example, discount "8.5" gives
                            // 100 - 85 = 15.0, shown as "15.0" because a float is concatenated. A
                            // discount of 10 or more hides both labels.
                            if ((Float.parseFloat(item.discount) * 10) < 100) {
                                float round = 100 - Float.parseFloat(item.discount) * 10;
                                dataBinding.enDiscount.setVisibility(View.VISIBLE);
                                dataBinding.znDiscount.setVisibility(View.GONE);
                                dataBinding.enDiscount.setText(round + "");
                            } else {
                                dataBinding.znDiscount.setVisibility(View.GONE);
                                dataBinding.enDiscount.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        dataBinding.znDiscount.setVisibility(View.GONE);
                        dataBinding.enDiscount.setVisibility(View.GONE);
                    }
                } else {
                    dataBinding.znDiscount.setVisibility(View.GONE);
                    dataBinding.enDiscount.setVisibility(View.GONE);
                }
                // The captured item is passed whole to the detail screen as the "ProduceInfo"
                // extra.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearchStoreActivity.this, MerchantDetailActivity.class);
                        intent.putExtra("ProduceInfo", item);
                        startActivity(intent);

                    }
                });

            }

            @Override
            public int getItemLayoutId(int viewType, ProduceInfo data) {
                return R.layout.recycler_item_search_store;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Adds a spacing decoration set to a transparent colour and a size of 10 dp.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10));
        // Pull-to-refresh restarts from offset 0 and replaces the rows; load-more asks from the
        // current row count and appends.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList(false);
            }

        });

        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onTextChangeSearch(String text) {

            }

            @Override
            public void onClickSearch(String text) {
                // Empty text shows the translated hint for key "1925" and leaves the previous
                // search term and the list unchanged.
                if (TextUtils.isEmpty(text)) {
                    OnlyToast.showI18nText("1925");
                    return;
                }
                // The term is stored before refreshing, so later pulls and load-more requests
                // reuse it.
                mSearchMsg = text;
                refreshList(false);
            }

            @Override
            public void onEditTextClickSearch() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Shows the progress indicator; onFinally in reqSelectMchListByDistance dismisses it and ends
     * whichever refresh or load-more animation is running.
     */
    private void refreshList(boolean isLoadmore) {
        showProgress();
        // The value passed as startPage is a row offset, not a page number: with 20 rows loaded,
        // load-more requests from 20.
        int startPage = isLoadmore ? mAdapter.getItemCount() : 0;
        reqSelectMchListByDistance(startPage, isLoadmore, mSearchMsg);
    }

    private void reqSelectMchListByDistance(int startPage, final boolean isLoadmore, final String searchMsg) {
        // Coordinates are sent as decimal strings built by concatenation. The other filter
        // arguments are passed as empty strings, so only the search term and the offset vary.
        String longitude = "" + GPApplication.shareInstance().aMapLocation.getLongitude();
        String latitude = "" + GPApplication.shareInstance().aMapLocation.getLatitude();
        RetrofitClient.getApiService().selectMchListByDistance(longitude, latitude, "", searchMsg, "", "", "", "", "", startPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> list) {
                        super.onSuccess(list);
                        //计算距离
                        DecimalFormat df = new DecimalFormat();
                        // Distances are measured from the same application-held location used for
                        // the request, rebuilt as a latitude/longitude pair.
                        LatLng appointedLocation = new LatLng(GPApplication.shareInstance().aMapLocation.getLatitude(), GPApplication.shareInstance().aMapLocation.getLongitude());
                        for (ProduceInfo info : list) {
                            String latitude = info.latitude;
                            String longitude = info.longitude;
                            // Items without both coordinates keep whatever distance they arrived
                            // with.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                double distance = ToolUtils.getDistance(appointedLocation, new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                                // From 1000 upward the distance is shown in kilometres with two
                                // decimals, so 1534.2 becomes "1.53 Km". Below that it is rounded
                                // to whole metres, so 742.6 becomes "743 m". The decimal separator
                                // follows the default locale, since DecimalFormat is built without
                                // one.
                                if (distance >= 1000.0) {
                                    df.applyPattern("0.00 Km");
                                    info.distance = df.format(distance / 1000.0);
                                } else {
                                    df.applyPattern("0 m");
                                    info.distance = df.format(distance);
                                }
                            }
                        }

                        // Load-more appends the new rows after the existing ones. Any other
                        // request replaces the list, which also resets the next load-more offset.
                        if (isLoadmore) {
                            mAdapter.add(list);
                        } else {
                            mAdapter.refresh(list);
                        }
                    }

                    // A failure only shows the server message; the current rows stay as they were.
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        if (isLoadmore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // This runs after both success and failure, so the binding's isShow flag
                        // is true exactly when the adapter ends up with no rows.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    /**
     * The back icon closes this screen.
     */
    @BindClick({R.id.left_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_store;
    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void openSearchStoreActivity(Context context) {
        Intent intent = new Intent(context, SearchStoreActivity.class);
        context.startActivity(intent);
    }
}
