/*
 * Shows a paged list of grab orders in one of three modes, picked by an intent extra, and filters
 * it by country, currency, amount range and sort order held in the data binding. Every filter
 * change goes through refreshList, which cancels the pending list request, clears the adapter and
 * calls reqList. Load-more calls reqList directly and uses the adapter's item count as the paging
 * offset. Tapping an order opens its detail screen. The chat icon fetches a member, caches it
 * locally and opens a chat. The chosen country arrives as an RxBus event, and the currency list is
 * fetched once and then reused.
 */
package com.caldazo.pay.android.controller.core.globalorders;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.ApiService;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.globalorders.pop.AmountPop;
import com.caldazo.pay.android.controller.login.SelectNationActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.databinding.ActivityGlobalOrdersBinding;
import com.caldazo.pay.android.databinding.RecyclerItemGlobalOrdersBinding;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.caldazo.pay.android.entity.order.GrapOrder;
import com.caldazo.pay.android.entity.order.GrapOrderData;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GlobalOrdersActivity extends BaseDataBindingActivity<ActivityGlobalOrdersBinding> implements ClickBinder,
        RxEventAcceptor {

    /**
     * These enter-type values are passed as the ENTER_TYPE extra, and reqList switches on them to
     * choose which endpoint to call.
     */
    public static final int TYPE_GLOBAL_ORDERS = 1;
    public static final int TYPE_MY_TAKEN_ORDERS = 2;
    public static final int TYPE_MY_GLOBAL_ORDERS = 3;

    /**
     * setWidgets reads this extra key, and a missing extra defaults to TYPE_GLOBAL_ORDERS.
     */
    public static final String ENTER_TYPE = "enterType";

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    /**
     * Besides holding rows, its item count is the paging offset in reqList and tells onSuccess
     * whether the response was the first page.
     */
    private DataBindingRecyclerAdapter<GrapOrder> mAdapter;

    /**
     * Created on the first showAmountPop and then reused, so its listener is attached only once.
     */
    private AmountPop mAmountPop;

    /**
     * Only the latest list request is kept, and load-more overwrites it, so refreshList can cancel
     * the in-flight page before clearing the list.
     */
    private Subscription mListSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_global_orders;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Currency and amount filters start as empty strings, the same values the remove buttons
        // restore, and reqList sends them unchanged; country is left unset, which reqList turns
        // into an empty area code.
        mDataBinding.setEnterType(getIntent().getIntExtra(ENTER_TYPE, TYPE_GLOBAL_ORDERS));
        mDataBinding.setCurrency("");
        mDataBinding.setMinAmount("");
        mDataBinding.setMaxAmount("");


        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        mAdapter = new DataBindingRecyclerAdapter<GrapOrder>() {

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final GrapOrder item) {

                RecyclerItemGlobalOrdersBinding dataBinding = (RecyclerItemGlobalOrdersBinding) holder.getDataBinding();
                dataBinding.setGlobalOrder(item);

                // Chat is hidden only for the user's own order that nobody has grabbed; on an own
                // grabbed order chat goes to the grabber, otherwise to the poster.
                final boolean isMyselfOrder = LoginPreference.getCustomerId().equals(item.getCustomerId());
                final boolean hasGrabed = !TextUtils.isEmpty(item.getGrabCustomerId());

                dataBinding.setHideChat(isMyselfOrder && !hasGrabed);
                holder.setOnViewClickListener(R.id.chat_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking an own, ungrabbed order's chat view does nothing, matching the
                        // hidden state set above.
                        if (isMyselfOrder) {
                            if (hasGrabed) {
                                reqMemberInfo(item.getGrabCustomerId());
                            }
                        } else {
                            reqMemberInfo(item.getCustomerId());
                        }
                    }
                });
                // A tap on the whole item opens the detail screen by order id.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetail(item.getId());
                    }
                });

            }

            @Override
            public int getItemLayoutId(int i, GrapOrder grapOrder) {
                return R.layout.recycler_item_global_orders;
            }

        };
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh restarts from offset 0 via refreshList, while load-more appends the next
        // page from the current item count.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                reqList();
            }

        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page as soon as the screen is created.
        refreshList();
    }

    private void openDetail(String id) {
        GlobalOrderDetailActivity.openGlobalOrderDetail(this, id);
    }

    /**
     * All listed view ids are routed here through the BindClick annotation.
     */
    @Override
    @BindClick({R.id.select_country_tv, R.id.select_currency_tv, R.id.currency_remove_tv, R.id.select_benifit_tv, R.id.select_amount_tv, R.id.amount_remove_tv, R.id.country_remove_tv, R.id.my_orders_tv, R.id.title_bar_left_view, R.id.title_bar_right_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.amount_remove_tv:
                mDataBinding.setMinAmount("");
                mDataBinding.setMaxAmount("");
                refreshList();
                break;
            case R.id.select_amount_tv:
                showAmountPop();
                break;
            case R.id.country_remove_tv:
                mDataBinding.setCountry(null);
                refreshList();
                break;
            case R.id.select_country_tv:
                // No result comes back from this start; the picked nation arrives later as a
                // SELECT_AREA event handled in onAcceptRxEvent.
                startActivity(new Intent(this, SelectNationActivity.class));
                break;
            case R.id.select_currency_tv:

                // The currency list is cached after its first successful fetch; while it is null,
                // reqCurrency fetches it and opens the dialog itself, and a failed fetch leaves it
                // null so the next tap retries.
                if (mCurrencyList != null) {
                    showCurrencyDialog();
                } else {
                    reqCurrency();
                }

                break;
            case R.id.currency_remove_tv:
                mDataBinding.setCurrency("");
                refreshList();
                break;
            case R.id.select_benifit_tv:
                // Flips the sort direction, which reqList sends as 1 for ascending and 0
                // otherwise.
                mDataBinding.setIsAsc(!mDataBinding.getIsAsc());
                refreshList();
                break;
            case R.id.my_orders_tv:
                // Starts a new instance of this screen in my-orders mode on top of the current
                // one.
                GlobalOrdersActivity.openGlobalOrdersActivity(this, GlobalOrdersActivity.TYPE_MY_GLOBAL_ORDERS);
                break;
            case R.id.title_bar_right_view:
                // The right title-bar view acts only in global mode, opening the taken-orders
                // list.
                if (mDataBinding.getEnterType() == GlobalOrdersActivity.TYPE_GLOBAL_ORDERS)
                    GlobalOrdersActivity.openGlobalOrdersActivity(this, GlobalOrdersActivity.TYPE_MY_TAKEN_ORDERS);
                break;
            case R.id.title_bar_left_view:
                finish();
                break;

        }
    }

    /**
     * enterType should be one of the three TYPE constants; any other value makes reqList build no
     * request, so the list stays empty.
     */
    public static void openGlobalOrdersActivity(Context context, int enterType) {
        Intent intent = new Intent(context, GlobalOrdersActivity.class);
        intent.putExtra(ENTER_TYPE, enterType);
        context.startActivity(intent);
    }

    private void showAmountPop() {
        if (mAmountPop == null) {
            mAmountPop = new AmountPop(this);
            mAmountPop.setOnAmountSelectedListener(new AmountPop.OnAmountSelectedListener() {
                @Override
                public void onAmountSelected(String minAmount, String maxAmount) {
                    mDataBinding.setMinAmount(minAmount);
                    mDataBinding.setMaxAmount(maxAmount);
                    refreshList();
                }
            });
        }
        // Preloads the popup with the range already applied, so reopening it shows the current
        // filter.
        String currentMinAmount = mDataBinding.getMinAmount();
        String currentMaxAmount = mDataBinding.getMaxAmount();
        mAmountPop.setAmount(currentMinAmount, currentMaxAmount)
                .showAsDropDown(mDataBinding.dividerView);
    }

    private void reqList() {

        // Filters are read at request time; the selected country's title is what gets sent as the
        // area code.
        int isAsc = mDataBinding.getIsAsc() ? 1 : 0;
        String currency = mDataBinding.getCurrency();
        // For example, with 20 orders shown a load-more asks for offset 20, while after
        // refreshList has cleared the adapter the offset is 0.
        int offset = mAdapter.getItemCount();
        String areaCode = mDataBinding.getCountry() == null ? "" : mDataBinding.getCountry().getTitle();
        String minAmount = mDataBinding.getMinAmount();
        String maxAmount = mDataBinding.getMaxAmount();
        showProgress();
        // Stays null when the enter type matches no case, and then no request is made.
        Observable<Resp<GrapOrderData>> observable = null;
        ApiService apiCustomer = RetrofitClient.getApiService();
        switch (mDataBinding.getEnterType()) {
            case TYPE_GLOBAL_ORDERS:

                observable = apiCustomer.getWithdrawEntityList(isAsc, areaCode, currency, minAmount, maxAmount, offset);
                //全球托盘
                break;
            case TYPE_MY_TAKEN_ORDERS:
                //我已托盘
                observable =
                        apiCustomer.selectGrabOrderByCustomerId(isAsc, areaCode, currency, minAmount, maxAmount, offset);
                break;
            case TYPE_MY_GLOBAL_ORDERS:
                //我的托盘
                observable = apiCustomer.getWithdraw(isAsc, areaCode, currency, minAmount, maxAmount, offset);

                break;
        }
        if (observable != null) {
            // Responses are delayed by one second and delivered on the main thread, since the
            // adapter and refresh layout are touched in the callbacks.
            mListSubscription = observable
                    .delay(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<GrapOrderData>() {
                        @Override
                        public void onSuccess(GrapOrderData data) {
                            super.onSuccess(data);
                            // An empty adapter before the add means this was a first-page load, so
                            // the refresh indicator is closed; otherwise the load-more indicator
                            // is.
                            if (mAdapter.getItemCount() == 0) {
                                mDataBinding.refreshLayout.finishRefreshing();
                            } else {
                                mDataBinding.refreshLayout.finishLoadmore();
                            }
                            // Appends this page's orders after the rows already shown.
                            mAdapter.add(data.getWithdrawList());
                        }

                        @Override
                        public void onFinally() {
                            super.onFinally();
                            // Both indicators close whatever the answer, so a failed request or a
                            // load-more on an empty list leaves neither spinning.
                            mDataBinding.refreshLayout.finishRefreshing();
                            mDataBinding.refreshLayout.finishLoadmore();
                            dismissProgress();
                        }

                    });
        }

    }

    /**
     * Looks up the member by customer id, stores it in the local member database, then opens a
     * chat keyed by the member's account; a failure only shows the server message.
     */
    private void reqMemberInfo(String customerId) {
        RetrofitClient.getApiService().selectMemberById(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        MemberDataHelper.getInstance().insertMember(member);
                        ChatActivity.toChatAtivity(GlobalOrdersActivity.this, member.getAccount());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    /**
     * Null until the first successful currency fetch, and showCurrencyDialog relies on it being
     * filled.
     */
    private List<String> mCurrencyList;

    private void reqCurrency() {
        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> info) {
                        super.onSuccess(info);

                        // Builds a fresh list of currency codes each time, replacing any earlier
                        // one.
                        mCurrencyList = new ArrayList<>();
                        for (CurrencyTypeInfo typeInfo : info) {
                            mCurrencyList.add(typeInfo.code);
                        }
                        showCurrencyDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void showCurrencyDialog() {
        String currentCurrency = mDataBinding.getCurrency();
        // Preselects the applied currency, or the app-wide currency code from preferences when no
        // currency filter is set.
        String defaultCurrency = TextUtils.isEmpty(currentCurrency) ? CommonPreference.getCurrencyCode() : currentCurrency;

        SelectDailog dailog = new SelectDailog(this, new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView pickerView, String result) {
                // The picked currency becomes the filter, and the list reloads from the first
                // page.
                mDataBinding.setCurrency(result);
                refreshList();
            }
        }, mCurrencyList);
        dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        dailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object data) {
                // The dialog's button only dismisses it, and the selection reaches the list
                // through onPickerResult.
                dialog.dismiss();
            }
        });
        // The title text is looked up by key in the i18n preferences.
        dailog.setTitle(I18nPreference.getText("1036"));
        dailog.show(defaultCurrency);
    }

    private void refreshList() {
        // Cancelling first keeps a late response for the old filters from being appended to the
        // cleared list.
        if (mListSubscription != null) {
            mListSubscription.unsubscribe();
        }
        // Emptying the adapter makes reqList request offset 0 and makes onSuccess treat the
        // response as the first page.
        mAdapter.refresh(null);
        reqList();
    }

    /**
     * The annotation subscribes this screen to the two event types handled below.
     */
    @RxEventAccept({RxEventType.SELECT_AREA, RxEventType.REFRESH_GLOBAL_ORDER_LIST})
    @Override
    public void onAcceptRxEvent(RxEvent event) {
        switch (event.getType()) {
            case SELECT_AREA:
                // The event data is cast to NationInfo and becomes the country filter, whose title
                // reqList sends as the area code.
                mDataBinding.setCountry((NationInfo) event.getData());

                refreshList();
                break;
            case REFRESH_GLOBAL_ORDER_LIST:
                // Lets other screens force a reload of this list from the first page.
                refreshList();
                break;
            default:
                break;
        }
    }

}
