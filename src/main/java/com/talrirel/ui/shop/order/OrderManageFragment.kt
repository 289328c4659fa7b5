/*
 * Order-management menu with four views. Each view opens OrderOrComplaintListActivity with its
 * matching OrderManageType under the "orderManageType" extra, so a single list screen serves buyer
 * and seller orders and complaints.
 */
package com.talrirel.ui.shop.order

import com.global.pay.android.R
import com.talrirel.ui.base.fragment.KotlinFragment
import com.talrirel.ui.shop.order.type.OrderManageType

import org.jetbrains.anko.startActivity

class OrderManageFragment : KotlinFragment() {

    override fun getLayoutId() = R.layout.fragment_order_manage

    override fun setWidgets() {
        super.setWidgets()
        setViewClick(R.id.order_manager_buyer_order_view,
                R.id.order_manager_seller_order_view,
                R.id.order_manager_buyer_complaint_view,
                R.id.order_manager_seller_complaint_view) {
            // Any id other than these four falls through the when and nothing happens.
            when (it) {
                R.id.order_manager_buyer_order_view -> jump(OrderManageType.BUYER_ORDERS)
                R.id.order_manager_seller_order_view -> jump(OrderManageType.SELLER_ORDERS)
                R.id.order_manager_buyer_complaint_view -> jump(OrderManageType.BUYER_COMPLAINTS)
                R.id.order_manager_seller_complaint_view -> jump(OrderManageType.SELLER_COMPLAINTS)
            }
        }
    }


    /**
     * The enum travels as a serializable extra, so the receiving activity must read the same
     * "orderManageType" key.
     */
    private fun jump(type: OrderManageType) {
        startActivity<OrderOrComplaintListActivity>(
                "orderManageType" to type
        )
    }
}
