/*
 * Shows a transfer's amount and time, both passed as intent extras by jump and written into the
 * bound views once widgets are set up.
 */
package com.caldazo.pay.android.controller.currency;

import android.content.Context;
import android.content.Intent;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityTransferInfoDetailBinding;
import com.caldazo.pay.android.utils.DateUtils;

/**
 * 转账详情页面
 */

public class TransferInfoDetailActivity extends BaseDataBindingActivity<ActivityTransferInfoDetailBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_info_detail;
    }
    public static void jump(Context context, String money, long time) {
        Intent intent = new Intent(context, TransferInfoDetailActivity.class);
        intent.putExtra("money", money);
        // The time is passed as a long and formatted only on display.
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        String money = getIntent().getStringExtra("money");
        // A missing time defaults to 0 and is still formatted with the "yyyy-MM-dd HH:mm" pattern.
        long timestamp = getIntent().getLongExtra("time", 0L);
        String time = DateUtils.getDateTime(timestamp,"yyyy-MM-dd HH:mm");
        mDataBinding.tvMoney.setText(money);
        mDataBinding.tvTime.setText(time);
    }

}
