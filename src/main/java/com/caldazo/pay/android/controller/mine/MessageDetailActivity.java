/*
 * Shows the details of one payment order identified by a businessId. Callers start it through
 * openMessageDetailActivity, which puts the id in the intent. setWidgets then fetches
 * getPagePayDetails for that id and binds the returned OrderEntity to the layout.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.databinding.ActivityMessageDetailBinding;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageDetailActivity extends BaseDataBindingActivity<ActivityMessageDetailBinding> {
    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        reqGetPagePayDetails();
    }

    private String getBusinessId() {
        // The key must match the one written by openMessageDetailActivity and by
        // MonthOrdersActivity; if the extra is absent this returns null, which is passed to the
        // request as is.
        return getIntent().getStringExtra("businessId");
    }

    private void reqGetPagePayDetails() {
        // Fetches on the io scheduler and delivers on the main thread, where the binding may be
        // updated.
        RetrofitClient.getApiService().getPagePayDetails(getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderEntity>() {/*init SimpleSubscriber for OrderEntity Class*/

                    @Override
                    public void onSuccess(String msg, OrderEntity order) {
                        super.onSuccess(msg, order);
                        // The order is bound only on success; on failure the layout stays unbound.
                        mDataBinding.setOrder(order);
                    }

                });
    }


    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Lets other screens open this one without knowing the "businessId" extra key.
     */
    public static void openMessageDetailActivity(Context context, String businessId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("businessId", businessId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }
}
