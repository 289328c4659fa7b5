/*
 * Menu screen with four entries, each of which opens the shared order or complaint list activity.
 * An int extra tells that activity whether to show customer or store consumption orders, or
 * customer or store complaints. The title bar back view closes the host activity.
 */
package com.caldazo.pay.android.controller.region;

import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.databinding.FragmentOrderBinding;
import com.talrirel.ui.shop.order.OrderOrComplaintListActivity;

public class OrderFragment extends BaseDataBindingSupportFragment<FragmentOrderBinding> implements ClickBinder {

    /**
     * 客户 消费订单
     */
    public static final int TYPE_ORDER_CUSTOMER = 1;
    /**
     * 门店 消费订单
     */
    public static final int TYPE_ORDER_STORE = 2;
    /**
     * 客户 投诉订单
     */
    public static final int TYPE_COMPLAINT_CUSTOMER = 3;
    /**
     * 门店 投诉订单
     */
    public static final int TYPE_COMPLAINT_STORE = 4;
    /**
     * Intent extra key that carries one of the four TYPE constants to
     * OrderOrComplaintListActivity.
     */
    public static final String KEY_ORDER_COMPLAINT_TYPE = "OrderComplaintType";


    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public OrderFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    @BindClick({R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.title_bar_left_view})
    public void onClickView(View view) {
        // item_1 to item_4 map in order to types 1 to 4.
        switch (view.getId()) {
            case R.id.item_1:
                startOrderOrComplaintActivity(TYPE_ORDER_CUSTOMER);
                break;
            case R.id.item_2:
                startOrderOrComplaintActivity(TYPE_ORDER_STORE);

                break;
            case R.id.item_3:
                startOrderOrComplaintActivity(TYPE_COMPLAINT_CUSTOMER);
                break;
            case R.id.item_4:

                startOrderOrComplaintActivity(TYPE_COMPLAINT_STORE);
                break;
            case R.id.title_bar_left_view:
                getActivity().finish();
                break;
        }
    }

    private void startOrderOrComplaintActivity(int type) {
        Intent intent = new Intent(getActivity(), OrderOrComplaintListActivity.class);
        // The type is the only extra sent, so the list activity decides from it alone what to
        // load.
        intent.putExtra(KEY_ORDER_COMPLAINT_TYPE, type);
        startActivity(intent);
    }

}
