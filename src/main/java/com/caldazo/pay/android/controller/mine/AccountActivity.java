/*
 * Shows the user's transactions grouped by month in an expandable list and sends each tap to the
 * matching detail screen. reqGetMonthOrders fetches a map from month key to entries, drops months
 * with no entries, and rebuilds both datas and the adapter, so the groups on screen and the datas
 * indexes stay in step. Pull-to-refresh reruns the same request. A group tap opens that month's
 * own page. A child tap switches on the entry type: it opens a detail screen directly, checks
 * login first, or fetches extra data before navigating.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.LoginPref;
import com.sollazo.beibei.ui.store.order.OrderDetailActivity;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.adapter.AccountAdapter;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrderDetailActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
import com.caldazo.pay.android.controller.redpacket.RedPacketSendDetailActivity;
import com.caldazo.pay.android.databinding.ActivityAccountBinding;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.mine.MonthOrders;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountActivity extends BaseActivity implements ClickBinder, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    /**
     * A new instance replaces this one on every successful load; onChildClick reads the tapped
     * entry through it.
     */
    private AccountAdapter mAadpter;
    /**
     * Holds only the non-empty months, in display order, so a group position from the list indexes
     * straight into it.
     */
    private List<MonthOrders> datas;
    private ExpandableListView listView;
    private RefreshLayout mRefreshLayout;
    /**
     * Read once in initView and later passed as the user id when opening red packet details.
     */
    private String customerId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ActivityAccountBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        ClickUtils.invokeClick(this, binding);
        initView();
    }


    /**
     * 查询月份账单明细
     */
    private void reqGetMonthOrders() {
        showProgress();
        // The request runs on the io scheduler, its result is held back one second, and the
        // callbacks arrive on the main thread, where they change the list and progress views.
        RetrofitClient.getApiService().getMonthOrderMap("").subscribeOn(Schedulers.io()).delay(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<Map<String, List<OrderManageDto>>>() {
            @Override
            public void onSuccess(Map<String, List<OrderManageDto>> itemInfos) {
                super.onSuccess(itemInfos);
                // A fresh list on each success makes a refresh replace the groups instead of
                // appending to them.
                datas = new ArrayList<>();
                for (Object names : itemInfos.keySet()) {
                    MonthOrders monthOrders = new MonthOrders();
                    String month = names.toString();
                    // Months whose list is null or empty get no group; for example {A: two
                    // entries, B: empty, C: null} yields one group, A, at position 0.
                    if (null != itemInfos.get(month)&&itemInfos.get(month).size()>0) {
                        monthOrders.setMonth(month);
                        monthOrders.setItemInfos(itemInfos.get(month));
                        datas.add(monthOrders);
                    }
                }
                // The adapter is rebuilt around the new list instead of being updated in place.
                mAadpter = new AccountAdapter(AccountActivity.this, datas);
                listView.setAdapter(mAadpter);
                mAadpter.notifyDataSetChanged();
                // Only the first month opens automatically, when at least one month survived the
                // filter above.
                if (!datas.isEmpty()) {
                    listView.expandGroup(0);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                dismissProgress();
                // mRefreshLayout is assigned in initView just after refreshList starts the first
                // load, and this callback is posted to the main thread, so it runs after that
                // assignment.
                mRefreshLayout.finishRefreshing();
            }
        });
    }


    private void initView() {
        customerId = LoginPreference.getCustomerId();
        listView = (ExpandableListView) findViewById(R.id.listview);
        // Passing null removes the built-in expand/collapse arrow from the group rows.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
        listView.setOnGroupClickListener(this);
        // The first load starts here, before the refresh layout is looked up; the request finishes
        // asynchronously, which is why the ordering still works.
        refreshList();
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh reissues the same month request; onLoadMore only calls super, so
                // no paging takes place.
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void refreshList() {
        reqGetMonthOrders();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group and child positions map onto datas through the adapter built from it, so the child
        // is the tapped OrderManageDto.
        final OrderManageDto orderManageDto = (OrderManageDto) mAadpter.getChild(groupPosition, childPosition);
        // Types come in pairs that share a destination; any type not listed here falls through to
        // AccountDetailActivity, which does its own switch on the type.
        switch (orderManageDto.getType()) {
            case 3:
            case 4:
                GlobalOrderDetailActivity.openGlobalOrderDetail(this, orderManageDto.getId());
                break;
            case 7:
            case 8:
                LoginPref.INSTANCE.checkLogin(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // isSeller is true only when the logged-in customer id equals the entry's
                        // customer id; this runs inside checkLogin's callback.
                        boolean isSeller = LoginPref.INSTANCE.getCustomerId().equals(orderManageDto.getCustomerId());
                        openOrderDetailActivity(orderManageDto.getId(), isSeller);
                        return null;
                    }
                });
                break;
            case 13:
            case 19:
                // Uses the customerId captured in initView, not the entry's own customer id.
                openRedPacketSendDetailActivity(customerId, orderManageDto.getId());
                break;
            case 17:
            case 18:
                openMessageDetailActivity(orderManageDto.getId());
                break;
            case 20:
            case 21:
                // These types open the expenditure screen only after a second request returns the
                // OutAccount it needs.
                reqGetOutAccountDetails(orderManageDto.getId());
                break;
            default:
                // The whole entry goes along as a serializable extra; AccountDetailActivity reads
                // it back under the same "orderManageDto" key.
                openAccountDetailActivity(orderManageDto);
                break;
        }
        // Returning true marks the tap as handled.
        return true;
    }

    private void presentExpendDetail(OutAccount outAccount) {
        Intent intent = new Intent(this, MyExpenditureDetailActivity.class);
        intent.putExtra("outAccount", outAccount);
        startActivity(intent);
    }

    /**
     * 查询账户运营明细
     */
    private void reqGetOutAccountDetails(String id) {
        // The progress shown here is dismissed in onFinally; on success the returned OutAccount is
        // passed to presentExpendDetail.
        showProgress();
        RetrofitClient.getApiService().getOutAccountDetails(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<OutAccount>() {
            @Override
            public void onSuccess(OutAccount outAccount) {
                super.onSuccess(outAccount);
                presentExpendDetail(outAccount);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                dismissProgress();
            }
        });
    }

    private void openMessageDetailActivity(String id) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("businessId", id);
        startActivity(intent);
    }

    private void openAccountDetailActivity(OrderManageDto orderManageDto) {
        Intent intent = new Intent(this, AccountDetailActivity.class);
        intent.putExtra("orderManageDto", orderManageDto);
        startActivity(intent);
    }

    /**
     * 打开红包详情页
     */
    private void openRedPacketSendDetailActivity(String customerId, String id) {
        Intent intenRedpackDetail = new Intent(this, RedPacketSendDetailActivity.class);
        intenRedpackDetail.putExtra("userId", customerId);
        intenRedpackDetail.putExtra("redPacketId", id);
        startActivity(intenRedpackDetail);
    }

    /**
     * 打开订单详情页面
     */
    private void openOrderDetailActivity(String orderId, boolean isSeller) {
        Intent intentDetails = new Intent(this, OrderDetailActivity.class);
        intentDetails.putExtra("orderId", orderId);
        intentDetails.putExtra("isSeller", isSeller);
        startActivity(intentDetails);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        Intent intent = new Intent(this, MonthOrdersActivity.class);
        TextView month = (TextView) v.findViewById(R.id.item_month_tv);
        // Sends two values: "month" is the text shown in the tapped row, and "months" is the raw
        // map key for that group.
        intent.putExtra("month", month.getText().toString());
        intent.putExtra("months", datas.get(groupPosition).getMonth());
        startActivity(intent);
        // Returning true consumes the tap, so the group opens MonthOrdersActivity instead of
        // expanding or collapsing in place.
        return true;
    }

    @Override
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        // Only the title bar's left view is handled, and it acts as back.
        if (view.getId() == R.id.title_bar_left_view) {
            onBackPressed();
        }
    }
}
