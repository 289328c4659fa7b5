/*
 * Shows a paged bill screen with four tabs, each hosting a fragment. The page count, the fragment
 * class and the tab title are all read from the Tab enum, so the pager and the tab strip stay in
 * step. initWidgets gives the title bar a back action that finishes the activity, attaches the
 * lazily built adapter, then binds the tab layout to the pager.
 */
package com.talrirel.ui.mine.live

import android.app.Fragment
import android.os.Bundle
import android.support.v13.app.FragmentPagerAdapter
import com.sollazo.beibei.common.components.BaseActivity
import com.global.pay.android.R
import com.caldazo.pay.android.controller.live.fragment.giftBill.ReceiveGiftFragment
import com.caldazo.pay.android.controller.live.fragment.giftBill.RechargeRecordFragment
import com.caldazo.pay.android.controller.live.fragment.giftBill.SendGiftFragment
import com.caldazo.pay.android.controller.live.fragment.giftBill.WithdrawalsRecordFragment
import kotlinx.android.synthetic.main.activity_live_bill.*

class LiveBillActivity : BaseActivity() {

    // Created on first access, which here is the adapter assignment in initWidgets.
    private val mAdapter by lazy {

        object : FragmentPagerAdapter(fragmentManager) {

            override fun getCount(): Int {
                return Tab.values().size
            }

            override fun getItem(position: Int): Fragment {
                // Creates the fragment from the class name of the enum entry at this position, so
                // the order of the enum entries is the tab order; position 2 gives the third
                // entry.
                return Fragment.instantiate(this@LiveBillActivity, Tab.values()[position].cls.name)
            }

            override fun getPageTitle(position: Int): String {
                return Tab.values()[position].title
            }
        }

    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        live_bill_title_bar.setTitleBarDelegate({ finish() })
        // With four tabs, a limit of 4 keeps every page alive once it has been created.
        live_bill_view_pager.offscreenPageLimit = 4
        live_bill_view_pager.adapter = mAdapter
        // Must come after the adapter is set, because the tab layout reads each label from
        // getPageTitle.
        live_bill_tab_layout.setupWithViewPager(live_bill_view_pager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_bill
    }

    private enum class Tab(val title: String, val cls: Class<*>) {
        RECEIVE_GIFT("收到礼物", ReceiveGiftFragment::class.java),
        SEND_GIFT("送出礼物", SendGiftFragment::class.java),
        RECHARGE_RECORD("充值记录", RechargeRecordFragment::class.java),
        WITHDRAWAL_RECORD("提现记录", WithdrawalsRecordFragment::class.java)
    }

}
