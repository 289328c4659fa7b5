/*
 * Inflates the activity_pay_detail layout and adds no data of its own; initData only defers to the
 * base class, and the title's left button behaves like the system back key.
 */
package com.caldazo.pay.android.controller.mine;

import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;

public class PayDetailActivty extends BaseDataBindingActivity {

    @Override
    protected void initData() {
        super.initData();
    }

    @BindClick({R.id.title_left_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_detail;
    }
}
