/*
 * Builds the home page of the mine tab as a menu of entries, each of which opens another screen.
 * initWidgets first shows or hides the stores entry based on AppPref.isGoPayApp. It then registers
 * one click handler for nineteen view ids and branches on the id of the clicked view. Order
 * entries go through jumpOrderList, which sends a status string and a seller flag to
 * OrderListActivity. Other entries start an activity by class, or by a class-name string through
 * an explicit Intent. Most launches are wrapped in LoginPref.checkLogin, but the stores and cart
 * entries start directly.
 */
package com.sollazo.beibei.ui.mine.tabs

import android.content.Intent
import android.os.Bundle
import com.sollazo.base.ext.visible
import com.sollazo.base.ext.gone
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.ui.store.cart.CartActivity
import com.sollazo.beibei.ui.store.publish.MyStoresActivity
import com.sollazo.beibei.ui.store.collection.StoreCollectionActivity
import com.sollazo.beibei.ui.store.address.AddressManageActivity
import com.sollazo.beibei.ui.store.collection.ProductCollectionActivity
import com.sollazo.beibei.ui.store.customer.CustomerServiceActivty
import com.sollazo.beibei.ui.push.ExtensionActivity
import com.sollazo.wallet.ui.AgentApplyActivity
import kotlinx.android.synthetic.main.fragment_mine_home.*
import org.jetbrains.anko.startActivity

class MineHomeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine_home

    /**
     * The visibility toggle runs before click registration. The safe calls skip the toggle when
     * the synthetic lookup for mine_home_my_stores returns null.
     */
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        if (AppPref.isGoPayApp()) {
            mine_home_my_stores?.visible()
        } else {
            mine_home_my_stores?.gone()
        }

        // Each id in this array has a matching branch in the when below. A new entry needs both,
        // or its clicks reach the handler and fall through without a match.
        setViewClick(
            intArrayOf(
                R.id.mine_home_my_balance,
                R.id.mine_home_my_orders,
                R.id.mine_home_my_stores,
                R.id.mine_home_seller_orders,
                R.id.store_collection,
                R.id.all_order_tv,
                R.id.mine_home_to_order_wait_pay,
                R.id.mine_home_to_order_wait_send,
                R.id.mine_home_to_order_wait_receive,
                R.id.mine_home_to_order_wait_share,
                R.id.address_tv,
                R.id.product_collection,
                R.id.mine_home_to_cart,
                R.id.my_customer_tv,
                R.id.settings_share,
                R.id.my_order_manager,
                R.id.my_consuming_records,
                R.id.my_push_tv,
                R.id.mine_agent_apply
            )
        ) {
            // it is the id of the clicked view. The stores and cart branches launch without
            // LoginPref.checkLogin. The order branches get their check inside jumpOrderList.
            when (it) {
                // Screens outside this module are started by class name
                R.id.mine_home_my_balance -> {
                    LoginPref.checkLogin {
                        startActivity(Intent().apply {
                            // This overload takes the package from activity, so the named class
                            // must be registered under this app's package to resolve.
                            setClassName(activity, "com.caldazo.pay.android.controller.mine.BalanceActivity")
                        })
                    }
                }
                // My orders and all orders open the same list: status is empty and isSeller is
                // false.
                R.id.mine_home_my_orders -> {
                    jumpOrderList()
                }
                R.id.mine_home_my_stores -> {
                    startActivity<MyStoresActivity>()
                }
                R.id.mine_home_seller_orders -> {
                    // This opens the same list screen with isSeller true and status left empty.
                    jumpOrderList(isSeller = true)
                }
                R.id.store_collection -> {
                    LoginPref.checkLogin {
                        startActivity<StoreCollectionActivity>()
                    }
                }
                R.id.all_order_tv -> {
                    jumpOrderList()
                }
                R.id.mine_home_to_order_wait_pay -> {
                    // The four wait entries pass the status strings 0, 1, 3 and 4 in that order.
                    // No entry here passes 2.
                    jumpOrderList("0")
                }
                R.id.mine_home_to_order_wait_send -> {
                    jumpOrderList("1")
                }
                R.id.mine_home_to_order_wait_receive -> {
                    jumpOrderList("3")
                }
                R.id.mine_home_to_order_wait_share -> {
                    jumpOrderList("4")
                }
                R.id.address_tv -> {
                    LoginPref.checkLogin {
                        startActivity<AddressManageActivity>()
                    }
                }
                R.id.product_collection -> {
                    LoginPref.checkLogin {
                        startActivity<ProductCollectionActivity>()
                    }
                }
                R.id.mine_home_to_cart -> {
                    startActivity<CartActivity>()
                }
                R.id.my_customer_tv -> {
                    LoginPref.checkLogin {
                        startActivity<CustomerServiceActivty>()
                    }
                }
                R.id.my_push_tv -> {
                    LoginPref.checkLogin {
                        startActivity<ExtensionActivity>()
                    }
                }
                R.id.settings_share -> {
                    LoginPref.checkLogin {
                        startActivity(Intent().apply {
                            setClassName(activity, "com.talrirel.ui.settings.ShareMsgActivity")
                        })
                    }
                }
                R.id.my_order_manager -> {
                    LoginPref.checkLogin {
                        startActivity(Intent().apply {
                            setClassName(activity, "com.caldazo.pay.android.controller.mine.AccountActivity")
                        })
                    }
                }
                R.id.my_consuming_records -> {
                    LoginPref.checkLogin {
                        startActivity(Intent().apply {
                            setClassName(activity, "com.caldazo.pay.android.controller.mine.ConsumptionActivity")
                        })
                    }
                }
                R.id.mine_agent_apply -> {
                    LoginPref.checkLogin {
                        startActivity<AgentApplyActivity>()
                    }
                }
            }
        }
    }

    /**
     * With the defaults, the call opens the list with an empty status and isSeller false. The
     * values go out as extras keyed status (a String) and isSeller (a Boolean). Renaming a key or
     * changing a type here must be matched where OrderListActivity reads them.
     */
    private fun jumpOrderList(status: String = "", isSeller: Boolean = false) {
        LoginPref.checkLogin {
            startActivity<OrderListActivity>(
                "status" to status,
                "isSeller" to isSeller
            )
        }
    }

}
