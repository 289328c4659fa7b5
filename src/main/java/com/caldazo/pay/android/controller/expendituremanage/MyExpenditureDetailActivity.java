/*
 * Shows a single expenditure record received in the launching intent under "outAccount". The
 * record is bound to the layout, and its pay type decides whether the Alipay section or the bank
 * name and account sections are visible. The static presentExpendDetail builds that intent for
 * callers.
 */
package com.caldazo.pay.android.controller.expendituremanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.databinding.ActivityMyExpenditureDetailBinding;
import com.caldazo.pay.android.entity.home.OutAccount;

public class MyExpenditureDetailActivity extends BaseDataBindingActivity<ActivityMyExpenditureDetailBinding>  implements ClickBinder {
    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_expenditure_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // If the extra is missing, nothing is bound and every section keeps its visibility from
        // the layout.
        OutAccount outAccount = (OutAccount) getIntent().getSerializableExtra("outAccount");
        if(outAccount != null){
            mDataBinding.setOutAccount(outAccount);
            // The constant is on the left, so a null payType falls to the bank branch instead of
            // throwing. Only "1" shows the Alipay section, and any other value, for example "2",
            // shows the bank name and account sections.
            if("1".equals(outAccount.getPayType())){
                mDataBinding.layoutAlipay.setVisibility(View.VISIBLE);
                mDataBinding.layoutBankName.setVisibility(View.GONE);
                mDataBinding.layoutAccount.setVisibility(View.GONE);
            }else{
                mDataBinding.layoutAlipay.setVisibility(View.GONE);
                mDataBinding.layoutBankName.setVisibility(View.VISIBLE);
                mDataBinding.layoutAccount.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        if (v.getId() == R.id.title_bar_left_view) {
            finish();
        }
    }

    /**
     * Puts the record under the same "outAccount" key that initData reads. No new-task flag is
     * added, so the context should be an Activity.
     */
    public static void presentExpendDetail(Context context, OutAccount outAccount) {
        Intent intent = new Intent(context,MyExpenditureDetailActivity.class);
        intent.putExtra("outAccount",outAccount);
        context.startActivity(intent);
    }
}
