/*
 * Shows a pull-to-refresh list of merchant products near the device's location and narrows it by
 * currency, store type, amount range, transaction type and search radius. Each filter control
 * writes its value into the data binding or a field, then calls refreshList(false), which reads
 * all current filters and issues one request. The response is annotated with a formatted distance
 * from the stored location before the adapter's rows are replaced or appended. Two startup
 * requests fill the currency and store-type pickers, and each prepends an entry whose selection
 * clears that filter.
 */
package com.caldazo.pay.android.controller.region;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.model.LatLng;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.DistanceWindow;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.DropDownView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.databinding.FragmentRegionStoreBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownCurrencyBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownSearchBinding;
import com.caldazo.pay.android.databinding.RecyclerItemDropDownTransactionTypeBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DensityUtils;
import com.caldazo.pay.android.utils.ToolUtils;
import com.talrirel.view.TopBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click binder, list-row listener, distance-window listener and event receiver, so
 * every callback below runs on this one instance and shares its fields.
 */
public class RegionStoreFragment extends BaseDataBindingFragment<FragmentRegionStoreBinding> implements ClickBinder, AdapterView.OnItemClickListener
        , DistanceWindow.OnItemClickListener, RxEventAcceptor {
    private RegionAdapter adapter;
    /**
     * Holds the most recently received page only, not the full list shown; it is reassigned on
     * every successful response.
     */
    private List<ProduceInfo> mProduceInfoList = new ArrayList<>();
    /**
     * Null until the store-type request succeeds; afterwards index 0 is the prepended clear-filter
     * entry with an empty dict value.
     */
    private List<SubConstant> mSubList;
    /**
     * Null until the currency request succeeds; afterwards index 0 is the prepended entry whose
     * code equals the text for key 2648.
     */
    private List<CurrencyTypeInfo> mCurrencyTypeInfoList;

    /**
     * The store-type and transaction pickers are built once and cached, while mCurrencyPop is
     * rebuilt on every show.
     */
    private DropDownView<SubConstant> mPop;
    private DropDownView<CurrencyTypeInfo> mCurrencyPop;
    private DropDownView<String> mTransactionPop;
    /**
     * Either empty (no radius) or a label ending in "KM" set by onItemClick; the request strips
     * those two characters, so any new label must keep that suffix.
     */
    private String mDistance;
    /**
     * Order matters: onItemSelected maps position 0 to no filter, 1 to TYPE_GUARANTEE and 2 to
     * TYPE_IMMEDIATE.
     */
    private String[] types = {I18nPreference.getText("2648"), I18nPreference.getText("2175"), I18nPreference.getText("2352")};
    /**
     * Sent as-is in the request; empty means no transaction-type filter.
     */
    private String mTransactionType = "";
    private static final String TYPE_GUARANTEE = "0";//担保
    private static final String TYPE_IMMEDIATE = "1";//即时

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_region_store;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // initView must run first because it creates the adapter that refreshList and the first
        // request depend on.
        initView();
        reqSelectSubConstantsListByCode();
        reqCurrency();
    }

    private void refreshList(boolean loadMore) {
        showProgress();
        // For load-more the current row count is passed as the page index, so with 20 rows loaded
        // the request gets 20; a fresh load always sends 0.
        reqSelectMchListByDistance(loadMore ? adapter.getCount() : 0, loadMore);
    }

    private void initView() {
        TopBar.ActionMenu[] actionMenus = new TopBar.ActionMenu[2];
        TopBar.ActionMenu actionMenu = new TopBar.ActionMenu("distance", "", 0, R.drawable.location_icon);
        TopBar.ActionMenu searchMenu = new TopBar.ActionMenu("search", "", 0, R.drawable.serch_main_icon);
        actionMenus[0] = actionMenu;
        actionMenus[1] = searchMenu;
        // The keys here must match the switch cases below; an unmatched key does nothing.
        mDataBinding.topBar.setActionMenus(actionMenus, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String key) {
                switch (key) {
                    case "distance":
                        showDistance();
                        break;
                    case "search":
                        SearchStoreActivity.openSearchStoreActivity(getActivity());
                        break;
                }
                // Function1 requires a Unit return, and the top bar callback gets null.
                return null;
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A store type passed in the arguments pre-applies the filter before the first load,
            // so that load is already narrowed.
            String merchantType = getArguments().getString("merchantType");
            if (!TextUtils.isEmpty(merchantType)) {
                mDataBinding.setStoreType(merchantType);
                mDataBinding.storeTypeTv.setText("");
                mDataBinding.searchStoreTypeTv.setText(merchantType);
            }

        }

        adapter = new RegionAdapter(this.getActivity(), mProduceInfoList);
        mDataBinding.storeLv.setAdapter(adapter);
        mDataBinding.storeLv.setOnItemClickListener(this);

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshList(true);
            }
        });
        // The first list load starts here, before the picker data has arrived; it needs no picker
        // data, only the binding's filter values.
        refreshList(false);
    }

    private void reqSelectMchListByDistance(int pageIndex, final boolean loadMore) {
        // Reads the stored location on each call, so aMapLocation must be set before this fragment
        // loads; coordinates are sent as decimal strings.
        final String circleLong = GPApplication.shareInstance().aMapLocation.getLongitude() + "";
        final String circleLati = GPApplication.shareInstance().aMapLocation.getLatitude() + "";
        String distance = "";
        if (!TextUtils.isEmpty(mDistance)) {
            // strip the trailing "KM" and convert to metres
            distance = ((int) (Float.parseFloat(mDistance.substring(0, mDistance.length() - 2)) * 1000)) + "";
        }
        // All filter values are read from the binding when the call is made, so callers must
        // update the binding before calling refreshList.
        RetrofitClient.getApiService().selectMchListByDistance(circleLong, circleLati, distance, "", mDataBinding.getCurrency(),
                mDataBinding.getMinAmount(), mDataBinding.getMaxAmount(), mDataBinding.getStoreType(), mTransactionType, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ProduceInfo>>() {
                    @Override
                    public void onSuccess(List<ProduceInfo> list) {
                        super.onSuccess(list);
                        // One formatter is reused; applyPattern switches it between metre and
                        // kilometre output for each item.
                        DecimalFormat decimalFormat = new DecimalFormat();
                        LatLng currentLatLng = new LatLng(GPApplication.shareInstance().aMapLocation.getLatitude(),
                                GPApplication.shareInstance().aMapLocation.getLongitude());
                        for (ProduceInfo produceInfo : list) {
                            String latitude = produceInfo.latitude;
                            String longitude = produceInfo.longitude;
                            // Items missing either coordinate keep whatever distance they arrived
                            // with; present coordinates must parse as doubles.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                                LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                                double distance = ToolUtils.getDistance(currentLatLng, latLng);
                                // Under 1000 m, 750.4 becomes "750 m"; otherwise 1500 is divided
                                // to 1.5 and becomes "1.50 Km".
                                if (distance < 1000) {
                                    decimalFormat.applyPattern("0 m");
                                    produceInfo.distance = decimalFormat.format(distance);
                                } else {
                                    decimalFormat.applyPattern("0.00 Km");
                                    produceInfo.distance = decimalFormat.format(distance / 1000);
                                }
                            }
                        }
                        mProduceInfoList = list;
                        // Load-more appends the new page after existing rows; any other load
                        // replaces all rows, which is how filter changes take effect.
                        if (loadMore) {
                            adapter.add(mProduceInfoList);
                        } else {
                            adapter.refresh(mProduceInfoList);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errDesc) {
                        super.onFail(errCode, errDesc);
                        OnlyToast.show(errDesc);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        if (loadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // The empty-state flag is based on the adapter's total rows, so a failed
                        // load-more keeps it off if earlier rows remain.
                        if (adapter.getCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProduceInfo produceInfo = (ProduceInfo) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
        // The row's object is passed whole under the "ProduceInfo" key; the detail screen must
        // read the same key.
        intent.putExtra("ProduceInfo", produceInfo);
        startActivity(intent);
    }

    @BindClick({R.id.search_currency_tv, R.id.currency_type_tv, R.id.search_store_type_tv, R.id.store_type_tv, R.id.confirm_bt,
            R.id.search_amount_tv, R.id.amount_range_tv, R.id.transaction_type_tv, R.id.search_distance_tv})
    @Override
    public void onClickView(View v) {
        // The search_* views clear one filter each and reload; the matching *_tv views open that
        // filter's picker instead.
        switch (v.getId()) {
            case R.id.search_currency_tv:
                mDataBinding.setCurrency("");
                refreshList(false);
                break;
            case R.id.currency_type_tv:
                showCurrencyPop();
                break;
            case R.id.search_store_type_tv:
                mDataBinding.setStoreType("");
                refreshList(false);
                break;
            case R.id.store_type_tv:
                showStoreTypePop();
                break;
            case R.id.confirm_bt:
                mDataBinding.layoutMoney.setVisibility(View.GONE);
                // The entered amounts go into the binding before refreshList, because the request
                // reads them right away; clearing the inputs afterwards does not change what was
                // sent.
                mDataBinding.setMinAmount(mDataBinding.minAmountEt.getText().toString());
                mDataBinding.setMaxAmount(mDataBinding.maxAmountEt.getText().toString());
                refreshList(false);
                mDataBinding.minAmountEt.setText("");
                mDataBinding.maxAmountEt.setText("");
                break;
            case R.id.search_amount_tv:
                // Both bounds are cleared together so the request never carries one stale half of
                // an old range.
                mDataBinding.setMaxAmount("");
                mDataBinding.setMinAmount("");
                refreshList(false);
                break;
            case R.id.amount_range_tv:
                mDataBinding.layoutMoney.setVisibility(View.VISIBLE);
                break;
            case R.id.transaction_type_tv:
                showTransactionTypePop();
                break;
            case R.id.search_distance_tv:
                // Both the binding value and mDistance are reset, since the request reads
                // mDistance rather than the binding.
                mDataBinding.setDistance("");
                mDistance = "";
                refreshList(false);
                break;
            default:
                break;
        }
    }

    private void showDistance() {
        DistanceWindow window = new DistanceWindow(getActivity());
        window.setOnItemClickListener(this);
        // Anchored at the top bar's end edge; the chosen row comes back through onItemClick(View,
        // int).
        window.showAsDropDown(mDataBinding.topBar, 0, 0, Gravity.END);
    }

    @RxEventAccept(RxEventType.REFRESH_PUBLIST_PRODUCT_LIST)
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        // Only REFRESH_PUBLIST_PRODUCT_LIST is accepted, and it reloads from the first page with
        // the current filters.
        switch (event.getType()) {
            case REFRESH_PUBLIST_PRODUCT_LIST:
                refreshList(false);
                break;

            default:
                break;
        }
    }

    private void reqSelectSubConstantsListByCode() {
        // The language id goes with the request so the store-type names come back localized.
        String languageId = CommonPreference.getLanguageId() + "";
        RetrofitClient.getApiService().selectSubConstantsListByCode(languageId, "product")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                    @Override
                    public void onSuccess(String msg, List<SubConstant> subConstants) {
                        super.onSuccess(msg, subConstants);
                        mSubList = subConstants;
                        SubConstant subConstant = new SubConstant();
                        subConstant.setDictName(I18nPreference.getText("2648"));
                        subConstant.setDictValue("");
                        // Inserted at index 0 so the clear-filter choice is always first;
                        // onItemSelected in showStoreTypePop recognizes it by its name.
                        mSubList.add(0, subConstant);
                    }

                    @Override
                    public void onFail(int errCode, String errDesc) {
                        super.onFail(errCode, errDesc);
                        OnlyToast.show(errDesc);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    /**
     * Read the current text of bound views.
     */
    private String getSearchCurrencyTv() {
        return mDataBinding.searchCurrencyTv.getText().toString();
    }

    private String getSearchStoreTypeTv() {
        return mDataBinding.searchStoreTypeTv.getText().toString();
    }

    private String getMinAmountEt() {
        return mDataBinding.minAmountEt.getText().toString();
    }

    private String getMaxAmountEt() {
        return mDataBinding.maxAmountEt.getText().toString();
    }

    private String getTransactionTypeTv() {
        return mDataBinding.transactionTypeTv.getText().toString();
    }

    private void showCurrencyPop() {
        // A new picker is built each time, so it always shows the latest mCurrencyTypeInfoList.
        mCurrencyPop = new DropDownView<CurrencyTypeInfo>(getActivity(), R.layout.recycler_item_drop_down_currency, new DropDownView.ConvertCallback<CurrencyTypeInfo>() {
            @Override
            public void convert(DataBindingViewHolder holder, int position, CurrencyTypeInfo currencyTypeInfo) {
                RecyclerItemDropDownCurrencyBinding dataBinding = (RecyclerItemDropDownCurrencyBinding) holder.getDataBinding();
                dataBinding.setCurreny(currencyTypeInfo);
                dataBinding.setPosition(position);
            }

            @Override
            public void onItemSelected(int position, CurrencyTypeInfo currencyTypeInfo) {
                // The prepended entry is found by comparing its code with the text for key 2648,
                // so a real currency code equal to that text would also clear the filter.
                if (I18nPreference.getText("2648").equals(currencyTypeInfo.getCode())) {
                    mDataBinding.setCurrency("");
                    mDataBinding.currencyTypeTv.setText(I18nPreference.getText("2648"));
                } else {
                    mDataBinding.setCurrency(currencyTypeInfo.getCode());
                    // With a real currency chosen, the code shows in the search chip, which clears
                    // the filter when tapped.
                    mDataBinding.currencyTypeTv.setText("");
                    mDataBinding.searchCurrencyTv.setText(currencyTypeInfo.getCode());
                }
                refreshList(false);
            }
        });
        mCurrencyPop.setData(mCurrencyTypeInfoList);
        int xOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_20);
        int yOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_10);
        mCurrencyPop.showAtBottom(mDataBinding.currencyTypeTv, xOffset, yOffset);
    }

    private void showStoreTypePop() {
        if (mPop == null) {
            mPop = new DropDownView<SubConstant>(getActivity(), R.layout.recycler_item_drop_down_search, new DropDownView.ConvertCallback<SubConstant>() {
                @Override
                public void convert(DataBindingViewHolder holder, int position, SubConstant subConstant) {
                    RecyclerItemDropDownSearchBinding dataBinding = (RecyclerItemDropDownSearchBinding) holder.getDataBinding();
                    dataBinding.setText(subConstant.getDictName());
                }

                @Override
                public void onItemSelected(int position, SubConstant subConstant) {
                    // The clear-filter entry is recognized by name, and a real type is sent as its
                    // display name, not its dict value.
                    if (I18nPreference.getText("2648").equals(subConstant.getDictName())) {
                        mDataBinding.setStoreType("");
                        mDataBinding.storeTypeTv.setText(I18nPreference.getText("2648"));
                    } else {
                        mDataBinding.setStoreType(subConstant.getDictName());
                        mDataBinding.storeTypeTv.setText("");
                        mDataBinding.searchStoreTypeTv.setText(subConstant.getDictName());
                    }
                    refreshList(false);
                }
            });
        }

        // Data is reset on every show, so store types that arrive after the picker was first built
        // still appear.
        mPop.setData(mSubList);
        int xOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_10);
        int yOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_10);
        mPop.showAtBottom(mDataBinding.storeTypeTv, xOffset, yOffset);
    }

    private void showTransactionTypePop() {
        if (mTransactionPop == null) {
            // Built once; the three labels come from types, set when the fragment was created.
            mTransactionPop = new DropDownView<String>(getActivity(), R.layout.recycler_item_drop_down_transaction_type, new DropDownView.ConvertCallback<String>() {
                @Override
                public void convert(DataBindingViewHolder holder, int position, String text) {
                    RecyclerItemDropDownTransactionTypeBinding dataBinding = (RecyclerItemDropDownTransactionTypeBinding) holder.getDataBinding();
                    dataBinding.setText(text);
                }

                @Override
                public void onItemSelected(int position, String text) {
                    mDataBinding.transactionTypeTv.setText(text);
                    // Positions outside 0 to 2 leave the previous mTransactionType in place while
                    // the label still changes.
                    switch (position) {
                        case 0:
                            mTransactionType = "";
                            break;
                        case 1:
                            mTransactionType = TYPE_GUARANTEE;
                            break;
                        case 2:
                            mTransactionType = TYPE_IMMEDIATE;
                            break;
                    }
                    refreshList(false);
                }
            });
            List<String> stringList = new ArrayList<>();
            for (String type : types) {
                stringList.add(type);
            }
            // Data is set only when the picker is first built, since types never changes.
            mTransactionPop.setData(stringList);
        }
        int xOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_30);
        int yOffset = DensityUtils.dimenToPx(getActivity(), R.dimen.margin_20);
        mTransactionPop.showAtBottom(mDataBinding.transactionTypeTv, xOffset, 0);
    }

    private void reqCurrency() {
        // The currency list is not localized, unlike the store-type request; the only localized
        // text is the prepended entry.
        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);
                        mCurrencyTypeInfoList = currencyTypeInfos;
                        CurrencyTypeInfo currencyTypeInfo = new CurrencyTypeInfo();
                        currencyTypeInfo.setCode(I18nPreference.getText("2648"));
                        // Prepending here gives showCurrencyPop's sentinel check its clear-filter
                        // entry at position 0.
                        mCurrencyTypeInfoList.add(0, currencyTypeInfo);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions follow the DistanceWindow rows; position 0 clears the radius, and an unknown
        // position keeps the previous value but still reloads.
        switch (position) {
            case 0:
                mDistance = "";
                break;
            case 1:
                mDistance = "0.5KM";
                break;
            case 2:
                mDistance = "1.0KM";
                break;
            case 3:
                mDistance = "5.0KM";
                break;
            case 4:
                mDistance = "10KM";
                break;
            case 5:
                mDistance = "50KM";
                break;
            case 6:
                mDistance = "100KM";
                break;
        }

        mDataBinding.setDistance(mDistance);
        // The label is copied into the search chip, and tapping it clears the radius through
        // onClickView.
        mDataBinding.searchDistanceTv.setText(mDistance);
        refreshList(false);
    }
}
