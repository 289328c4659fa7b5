/*
 * Acts as a menu in a live-streaming section: one shared click handler receives the view id and
 * opens the matching screen. Most entries start an activity by its class through Anko's
 * startActivity. The bill entry instead builds an Intent from a class-name string, and two entries
 * call static helpers on their target activities, passing the host activity.
 */
package com.talrirel.ui.mine.live

import android.content.Intent
import android.os.Bundle
import com.sollazo.beibei.common.components.BaseFragment
import com.caldazo.pay.android.controller.core.live.ApplyLiveListActivity
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity
import com.caldazo.pay.android.controller.live.LiveFollowActivity
import com.caldazo.pay.android.controller.live.MyGoldDialog2
import com.caldazo.pay.android.controller.live.WithdrawalsDialog2
import com.caldazo.pay.android.controller.mine.CardRechargeActivity
import com.global.pay.android.R
import org.jetbrains.anko.startActivity

class MineLiveFragment : BaseFragment() {

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // Only the ids listed here reach the handler; an id added to the when branch but not to
        // this list would never fire.
        setViewClick(R.id.mine_live_account, R.id.mine_live_profit,
                R.id.mine_live_follow, R.id.mine_live_bill,
                R.id.mine_live_permission, R.id.mine_live_history,
                R.id.mine_live_gold_rank, R.id.mine_prepaid_coupons) { id ->
            when (id) {
                R.id.mine_live_account -> startActivity<MyGoldDialog2>()
                R.id.mine_live_profit -> startActivity<WithdrawalsDialog2>()
                R.id.mine_live_follow -> startActivity<LiveFollowActivity>()
                R.id.mine_live_bill -> startActivity(Intent().also {
                    // Names LiveBillActivity as a string, so renaming or moving that class breaks
                    // this entry without a compile error.
                    it.setClassName(activity, "com.talrirel.ui.mine.live.LiveBillActivity")
                })
                R.id.mine_live_permission -> { ApplyLiveListActivity.jump(activity) }
                R.id.mine_live_gold_rank -> startActivity<LiveGoldRankActivity>()
                R.id.mine_live_history -> { WishmeLiveListActivity.openWishmeLiveListActivity(activity) }
                R.id.mine_prepaid_coupons -> startActivity<CardRechargeActivity>()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_live;
    }

}
