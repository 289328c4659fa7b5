/*
 * Implements a search screen that looks up users, live streams or stores for a keyword and lists
 * the results in one recycler view. A dropdown next to the search box sets the shared `type`
 * field, and submitting text sets `mSearchMsg`. `refreshList` turns a refresh or load-more gesture
 * into an offset, and `reqSearch` sends the request on the io scheduler and handles the response
 * on the main thread. The response either replaces or extends the adapter's rows, and each row
 * picks its layout and click target from the class of its item.
 */
package com.caldazo.pay.android.controller.search;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.api.resp.search.SearchResult;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.TextSearchView;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.ActivitySearchGopayBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownSearchBinding;
import com.caldazo.pay.android.databinding.RecyclerItemImFriendsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSearchLiveBinding;
import com.caldazo.pay.android.databinding.RecyclerItemSearchStoreBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToolUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen that wires the search view, the category dropdown, the pull-to-refresh layout and the
 * result adapter around the shared `type`, `mSearchMsg` and `mAdapter` state.
 */
public class SearchActivity extends BaseDataBindingActivity<ActivitySearchGopayBinding> implements ClickBinder {
    /**
     * These values are sent to the search API as the category, but `showPop` also compares them
     * with dropdown positions, which map to categories in a different order.
     */
    private static final int TYPE_USER = 0;
    private static final int TYPE_LIVE = 1;
    private static final int TYPE_STORE = 2;

    /**
     * Starts as stores because the label shown first is `types[0]`, and dropdown position 0
     * selects `TYPE_STORE`.
     */
    private int type = TYPE_STORE;
    /**
     * The order of these labels fixes the dropdown positions that `onItemSelected` turns into a
     * search type.
     */
    private String types[] = {I18nPreference.getText("1823"), I18nPreference.getText("1852"), I18nPreference.getText("1813")};
    /**
     * Holds the last non-empty query submitted from the search box; paging and category switches
     * resend it.
     */
    private String mSearchMsg = "";

    private DataBindingRecyclerAdapter mAdapter;
    private DropDownView<String> mPop;
    /**
     * Empty-state view, shown by `reqSearch` whenever the adapter ends up with no rows.
     */
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gopay;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        textView= (TextView) findViewById(R.id.empty_view);
        mDataBinding.searchView.setStyle(1);
        mDataBinding.searchView.setSelectText(types[0]);
        mDataBinding.searchView.setOnSelectViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // A pull-to-refresh reloads from offset 0 and load-more appends; both resend whatever
        // `mSearchMsg` holds, which is empty before the first search.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                super.onLoadMore(refreshlayout);
                refreshList(true);
            }
        });

        mDataBinding.searchView.setOnSearchListener(new TextSearchView.OnSearchListener() {
            @Override
            public void onClickSearch(String txt) {
                // Blank input only shows a toast, so `mSearchMsg` keeps the previous query and no
                // request is sent.
                if (TextUtils.isEmpty(txt)) {
                    OnlyToast.showI18nText("1925");
                    return;
                }
                mSearchMsg = txt;
                refreshList(false);
            }

            @Override
            public void onEditTextClickSearch() {

            }

            @Override
            public void onTextChangeSearch(String txt) {

            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(1));
        // Mixed-type adapter: the item's class alone chooses both the layout and the binding cast,
        // so the two `instanceof` chains must stay in step.
        mAdapter = new DataBindingRecyclerAdapter() {
            @Override
            public int getItemLayoutId(int viewType, Object item) {
                if (item instanceof Member) {
                    return R.layout.recycler_item_im_friends;
                } else if (item instanceof LiveMsg) {
                    return R.layout.recycler_item_search_live;
                } else if (item instanceof ProduceInfo) {
                    return R.layout.recycler_item_search_store;
                }
                // Items of any other class get layout id 0.
                return 0;
            }

            @Override
            public void convertView(DataBindingViewHolder helper, int viewType, int position, Object item) {
                if (item instanceof Member) {
                    RecyclerItemImFriendsBinding friendsBinding = (RecyclerItemImFriendsBinding) helper.getDataBinding();
                    final Member data = (Member) item;
                    friendsBinding.setFriend(data);
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFriendInfoActivity(data);
                        }
                    });

                } else if (item instanceof LiveMsg) {
                    RecyclerItemSearchLiveBinding liveBinding = (RecyclerItemSearchLiveBinding) helper.getDataBinding();
                    final LiveMsg data = (LiveMsg) item;
                    liveBinding.setLiveMsg(data);
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LiveWatchActivity.openLiveWatchActivity(SearchActivity.this, data.getId());

                        }
                    });

                } else if (item instanceof ProduceInfo) {
                    RecyclerItemSearchStoreBinding merchantBinding = (RecyclerItemSearchStoreBinding) helper.getDataBinding();
                    final ProduceInfo data = (ProduceInfo) item;
                    merchantBinding.setProduceInfo(data);


                    // The string check catches the literal "0.000", and other zero spellings are
                    // filtered by the `v > 0` test below.
                    if (!TextUtils.isEmpty(data.discount) && !"0.000".equals(data.discount)){
                        float v = Float.parseFloat(data.discount);
                        if (v > 0){
                            // Language id 1 shows the discount text from `DateUtils.getOneAmount`
                            // with a translated label. Every other language shows the complement
                            // percentage instead.
                            if (CommonPreference.getLanguageId() == 1){
                                merchantBinding.enDiscount.setVisibility(View.GONE);
                                merchantBinding.znDiscount.setVisibility(View.VISIBLE);
                                String oneAmount = DateUtils.getOneAmount(data.discount);

                                merchantBinding.znDiscount.setText(oneAmount+" "+ I18nPreference.getText("2487"));
                            }else {
                                // Scales the discount by 10 and shows what remains of 100. For
                                // example, "8.500" gives 85.0 and then "15.0", while "10.000"
                                // gives 100 and hides both labels.
                                float v1 = Float.parseFloat(data.discount) * 10.0f;
                                if (v1 < 100) {
                                    float v2 = 100 - v1;
                                    merchantBinding.enDiscount.setVisibility(View.VISIBLE);
                                    merchantBinding.znDiscount.setVisibility(View.GONE);
                                    merchantBinding.enDiscount.setText(v2+"");
                                }else {
                                    merchantBinding.znDiscount.setVisibility(View.GONE);
                                    merchantBinding.enDiscount.setVisibility(View.GONE);
                                }


                            }
                        }else {
                            merchantBinding.znDiscount.setVisibility(View.GONE);
                            merchantBinding.enDiscount.setVisibility(View.GONE);
                        }

                    }else {
                        merchantBinding.znDiscount.setVisibility(View.GONE);
                        merchantBinding.enDiscount.setVisibility(View.GONE);
                    }


                    // The whole `ProduceInfo` is passed to the merchant detail screen under the
                    // key "ProduceInfo", so that screen must read the same key.
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SearchActivity.this, MerchantDetailActivity.class);
                            intent.putExtra("ProduceInfo", data);
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Registers toasts through a static setter on `OneKeyShare` for the success, failure and
        // cancel outcomes of a share.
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

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * `BindClick` routes only the title bar's left view here, and it closes the screen.
     */
    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view: {
                finish();
            }
            break;
        }
    }


    /**
     * Creates the dropdown on first use and reuses it on later calls, so the labels are copied
     * into it only once.
     */
    private void showPop() {
        if (mPop == null) {
            mPop = new DropDownView<String>(this, R.layout.recycler_item_drop_down_search, new DropDownView.ConvertCallback<String>() {
                @Override
                public void convert(DataBindingViewHolder viewHolder, int position, String data) {
                    RecyclerItemDropDownSearchBinding searchBinding = (RecyclerItemDropDownSearchBinding) viewHolder.getDataBinding();
                    searchBinding.setText(data);

                    // Here the constants are used as row positions, not search types: positions 0,
                    // 1 and 2 get the icons for around, user and live.
                    switch (position) {
                        case TYPE_USER:
                            searchBinding.setIcon(getResources().getDrawable(R.drawable.icon_search_type_around));
                            break;

                        case TYPE_LIVE:
                            searchBinding.setIcon(getResources().getDrawable(R.drawable.icon_search_type_user));
                            break;

                        case TYPE_STORE:
                            searchBinding.setIcon(getResources().getDrawable(R.drawable.icon_search_type_live));
                            break;
                    }
                }

                @Override
                public void onItemSelected(int position, String data) {
                    mDataBinding.searchView.setSelectText(data);

                    // list positions: 0 = stores, 1 = users, 2 = live
                    switch (position) {
                        // Position-to-type mapping: row 0 searches stores, row 1 users and row 2
                        // live streams.
                        case TYPE_USER:
                            type = TYPE_STORE;
                            break;

                        case TYPE_LIVE:
                            type = TYPE_USER;
                            break;

                        case TYPE_STORE:
                            type = TYPE_LIVE;
                            break;
                    }
                    // A new category is searched right away only if a query has already been
                    // submitted; otherwise only the label changes.
                    if (!TextUtils.isEmpty(mSearchMsg)) {
                        refreshList(false);
                    }
                }
            });
            // Filled in the same order as `types`, so the row positions match the mapping in
            // `onItemSelected`.
            List<String> list = new ArrayList<>();
            for (String type : types) {
                list.add(type);
            }
            mPop.setData(list);
        }
        // Shifts the dropdown right by one dimension resource and up by another, relative to the
        // bottom of the search view.
        int offsetX = DensityUtils.dimenToPx(this, R.dimen.margin_25);
        int offsetY = -DensityUtils.dimenToPx(this,R.dimen.margin_05);
        mPop.showAtBottom(mDataBinding.searchView, offsetX, offsetY);
    }

    private void refreshList(boolean isLoadMore) {
        int page;
        if (isLoadMore) {
            // Load-more sends the number of rows already shown, not a page index. With 20 rows
            // listed, the request asks for offset 20.
            page = mAdapter.getItemCount();
        } else {
            page = 0;
        }
        reqSearch(mSearchMsg, page, isLoadMore);
    }

    /**
     * Only one result list of the response is used, chosen by the category the request was sent
     * with; it either replaces the rows or is appended to them.
     */
    private void reqSearch(String keyword, int page, final boolean isLoadMore) {
        // Copied at send time because the dropdown can change `type` before the response arrives.
        final int reqType = type;
        RetrofitClient.getApiService()
                .searchByParam(keyword, type, page, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<SearchResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(SearchResult searchResult) {
                        super.onSuccess(searchResult);
                        // Uses the type the request was sent with to decide which list to take
                        // from the result.
                        switch (reqType) {
                            case TYPE_USER://用户
                                if (isLoadMore) {
                                    mAdapter.add(searchResult.getMemberList());
                                } else {
                                    mAdapter.refresh(searchResult.getMemberList());
                                }
                                break;

                            case TYPE_LIVE://直播
                                if (isLoadMore) {
                                    mAdapter.add(searchResult.getSearchLiveList());
                                } else {
                                    mAdapter.refresh(searchResult.getSearchLiveList());
                                }
                                break;

                            case TYPE_STORE://商家
                                // Before display, each store gets a formatted distance from the
                                // device's current location kept on the application instance.
                                List<ProduceInfo> searchMerchantList = searchResult.getSearchMerchantList();
                                DecimalFormat decimalFormat = new DecimalFormat();
                                LatLng latLng1 = new LatLng(GPApplication.shareInstance().aMapLocation.getLatitude(), GPApplication.shareInstance().aMapLocation.getLongitude());
                                for (ProduceInfo store:searchMerchantList){
                                    String latitude = store.latitude;
                                    String longitude = store.longitude;
                                    // Stores with a blank latitude or longitude are skipped, so
                                    // their `distance` field keeps whatever the server sent.
                                    if (TextUtils.isEmpty(latitude)||TextUtils.isEmpty(longitude)){
                                        continue;
                                    }
                                    LatLng latLng2 = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));

                                    double distance = ToolUtils.getDistance(latLng1, latLng2);
                                    // The formatting treats the distance as metres. For example,
                                    // 1500 becomes "1.50 Km" and 640.7 becomes "641 m".
                                    if (distance>=1000){
                                        decimalFormat.applyPattern("0.00 Km");

                                        store.distance=decimalFormat.format(distance/1000);
                                    }else {
                                        decimalFormat.applyPattern("0 m");
                                        store.distance=decimalFormat.format(distance);
                                    }

                                }

                                if (isLoadMore) {
                                    mAdapter.add(searchMerchantList);
                                } else {
                                    mAdapter.refresh(searchMerchantList);
                                }
                                break;
                        }
                    }

                    // Hides the progress dialog and stops whichever animation started the request,
                    // refresh or load-more.
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }


                        // Uses the adapter's row count after this response, so a load-more that
                        // adds nothing keeps the earlier rows and hides the empty view.
                        if (mAdapter.getItemCount()>0){

                            textView.setVisibility(View.GONE);
                        }else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Opens the friend detail screen for a user row, passing `false` and `0` as the two extra
     * arguments.
     */
    private void openFriendInfoActivity(Member friend) {
        FriendInfoActivity.toFriendInfoActivity(this, friend, false, 0);
    }

}
