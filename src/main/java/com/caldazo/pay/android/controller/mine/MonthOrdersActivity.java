/*
 * Lists one month's orders fetched from the server and opens a detail screen chosen by each tapped
 * row's numeric type. onCreate sets the layout, hooks up clicks and calls initData. initData wires
 * pull-to-refresh and row clicks, then starts the first load. Each successful load builds a new
 * adapter, which the row click listener reads. Types 20 and 21 need a second request for the
 * expenditure record before their detail screen opens.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.base.BaseActivity;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.adapter.MonthOrdersAdapter;
import com.caldazo.pay.android.controller.core.globalorders.GlobalOrderDetailActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
import com.caldazo.pay.android.controller.redpacket.RedPacketSendDetailActivity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity;
import com.caldazo.pay.android.databinding.ActivityMonthOrdersBinding;
import com.caldazo.pay.android.entity.home.OutAccount;
import com.caldazo.pay.android.entity.mine.OrderManageDto;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthOrdersActivity extends BaseActivity implements ClickBinder {

    private ListView   mListMonth;
    private RefreshLayout mRefreshLayout;
    /**
     * Null until the first successful load, then replaced on every successful refresh.
     */
    private MonthOrdersAdapter mAadpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ActivityMonthOrdersBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_month_orders);
        ClickUtils.invokeClick(this, dataBinding);
        initData();
    }

    private void initData() {
        // Read once and captured by the row listener, which compares it with a row's customer id
        // for types 7 and 8 and passes it to the red packet screen.
        final String userId = LoginPreference.getCustomerId();
        mListMonth = findViewById(R.id.month_listview);
        // This id comes from com.global.pay.android.R, not the com.caldazo.pay.android.R class used
        // for the layout.
        mRefreshLayout = findViewById(com.global.pay.android.R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the superclass runs here, so load-more fetches no further rows.
                super.onLoadMore(refreshLayout);
            }
        });


        mListMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after an adapter has been set, so mAadpter is non-null when a
                // row can be tapped.
                OrderManageDto dto = (OrderManageDto) mAadpter.getItem(position);
                // Routing by type: 13 and 19 open red packet detail, 3 and 4 global order detail,
                // 7 and 8 order detail, 17 and 18 message detail, 20 and 21 fetch an expenditure
                // first, and any other type opens account detail with the whole row.
                switch (dto.getType()) {
                    case 13:
                        openRedPacketSendDetailActivity(userId, dto.getId());
                        break;
                    case 3:
                    case 4:
                        //全球购订单详情
                        GlobalOrderDetailActivity.openGlobalOrderDetail(MonthOrdersActivity.this, dto.getId());
                        break;
                    case 7:
                    case 8:
                        // Example: if the logged-in id is "A" and the row's customer id is also
                        // "A", isBuyer is false and the seller view opens; if the row's id is "B",
                        // isBuyer is true.
                        if (userId.equals(dto.getCustomerId())) {
                            openOrderDetailActivity(dto.getId(), false);//订单详情 卖家
                        } else {
                            openOrderDetailActivity(dto.getId(), true);//订单详情
                        }
                        break;
                    case 17:
                    case 18:
                        openMessageDetailActivity(dto.getId());
                        break;
                    case 19:
                        openRedPacketSendDetailActivity(userId, dto.getId());
                        break;
                    case 20:
                    case 21:
                        //跳转到明细指情页面
                        reqGetOutAccountDetails(dto.getId());
                        break;
                    default:
                        openAccountDetailActivity(dto);//走默认详情
                        break;
                }
            }
        });
        refreshList();
    }

    private void refreshList() {
        reqGetMonthOrders();
    }

    private void reqGetMonthOrders() {
        // The matching dismissProgress sits in onFinally, so the spinner is cleared on both
        // success and failure.
        showProgress();
        RetrofitClient.getApiService().getMonthOrders(getMonthDate())
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<OrderManageDto>>() {
                    @Override
                    public void onSuccess(List<OrderManageDto> orderManageDtoList) {
                        super.onSuccess(orderManageDtoList);
                        // A fresh adapter is made from the new list rather than updating the old
                        // one.
                        mAadpter = new MonthOrdersAdapter(MonthOrdersActivity.this, orderManageDtoList);
                        mListMonth.setAdapter(mAadpter);
                        mAadpter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure only runs the superclass, so the list keeps whatever it showed
                        // before.
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stopping the pull indicator in onFinally ensures it ends after both
                        // success and failure.
                        mRefreshLayout.finishRefreshing();
                    }
                });
    }

    /**
     * 具体跳转
     */
    private void presentExpendDetail(OutAccount outAccount) {
        Intent intent = new Intent(this, MyExpenditureDetailActivity.class);
        // OutAccount is passed as an intent extra, so it must be Parcelable or Serializable for
        // putExtra to accept it.
        intent.putExtra("outAccount", outAccount);
        startActivity(intent);
    }

    /**
     * 根据ID获取支出详情
     *
     * @param outAccountId
     */
    private void reqGetOutAccountDetails(final String outAccountId) {
        showProgress();
        RetrofitClient.getApiService().getOutAccountDetails(outAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OutAccount>() {
                    @Override
                    public void onSuccess(OutAccount outAccount) {
                        super.onSuccess(outAccount);
                        // The expenditure screen opens only after the fetch succeeds; on failure
                        // nothing opens and only the spinner is cleared.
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

    private void openMessageDetailActivity(String businessId) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // Uses the same "businessId" key that MessageDetailActivity reads.
        intent.putExtra("businessId", businessId);
        startActivity(intent);
    }

    private void openAccountDetailActivity(OrderManageDto dto) {
        Intent intent = new Intent(this, AccountDetailActivity.class);
        intent.putExtra("orderManageDto", dto);
        startActivity(intent);
    }

    private void openRedPacketSendDetailActivity(String userId, String redPacketId) {
        Intent intent = new Intent(this, RedPacketSendDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("redPacketId", redPacketId);
        startActivity(intent);
    }

    private void openOrderDetailActivity(String businessId, boolean isBuyer) {
        // Only the id is filled in; the order detail screen receives an otherwise empty
        // OrderEntity.
        OrderEntity order = new OrderEntity();
        order.setId(businessId);
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        intent.putExtra("order_detail", order);
        intent.putExtra("isBuyer", isBuyer);
        startActivity(intent);
    }

    private String getMonth() {
        return getIntent().getStringExtra("month");
    }

    private String getMonthDate() {
        // The month request uses the "months" extra, which is a different key from the "month"
        // read by getMonth.
        return getIntent().getStringExtra("months");
    }

    @Override
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        // Only the back button is bound, and it behaves like the system back key.
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
        }
    }
}
