/*
 * Asset tab of the mine screen that maps seven menu rows to other screens. Each click handler
 * wraps its launch in LoginPref.checkLogin. Most targets are named by fully qualified class-name
 * strings, so WalletGimExportActivity is the only target referenced as a class. Two rows open the
 * same global orders activity and differ only in the enterType extra.
 */
package com.sollazo.beibei.ui.mine.tabs

import android.content.Intent
import android.os.Bundle
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.wallet.ui.WalletGimExportActivity

class AssetFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_asset
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        // One lambda handles every listed id through the when below; an id left out of this list
        // gets no click handler.
        setViewClick(
            R.id.asset_gim_export,
            R.id.asset_my_charge_off,
            R.id.asset_my_bank_cards,
            R.id.asset_charge_off_apply,
            R.id.asset_quick_charge_off,
            R.id.asset_my_red_packets,
            R.id.asset_my_receive_global_orders
        ) { id ->
            when (id) {
                R.id.asset_gim_export -> {
                    // Takes the runtime class name so this row can use the same string-based
                    // launch path as the other rows.
                    val className = WalletGimExportActivity::class.java.name
                    loginOrJump(className)
                }

                R.id.asset_my_charge_off -> {
                    loginOrJump("com.caldazo.pay.android.controller.expendituremanage.MyExpenditureActivity")
                }

                R.id.asset_my_bank_cards -> {
                    //  我的 银行卡
                    loginOrJump("com.caldazo.pay.android.controller.mine.MyAccountActivity")
                }

                R.id.asset_charge_off_apply -> {
                    loginOrJump("com.caldazo.pay.android.controller.currency.WithdrawActivity")
                }

                R.id.asset_quick_charge_off -> {
                    // Builds the intent inline rather than calling loginOrJump, because this row
                    // must add an extra; enterType 3 is what separates it from the receive-orders
                    // row below, which passes 2.
                    LoginPref.checkLogin {
                        val intent = Intent()
                        intent.setClassName(
                            activity,
                            "com.caldazo.pay.android.controller.core.globalorders.GlobalOrdersActivity"
                        )
                        intent.putExtra("enterType", 3)
                        startActivity(intent)
                    }
                }

                R.id.asset_my_red_packets -> {
                    loginOrJump("com.caldazo.pay.android.controller.redpacket.mine.MyRedpacketActivity")
                }

                R.id.asset_my_receive_global_orders -> {
                    LoginPref.checkLogin {
                        val intent = Intent()
                        intent.setClassName(
                            activity,
                            "com.caldazo.pay.android.controller.core.globalorders.GlobalOrdersActivity"
                        )
                        intent.putExtra("enterType", 2)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    // Opens the activity with the given class name once the user is logged in
    fun loginOrJump(className: String) {
        // The intent is only built and started inside the checkLogin block, so nothing is launched
        // unless that block runs.
        LoginPref.checkLogin {
            val intent = Intent()
            intent.setClassName(activity, className)
            startActivity(intent)
        }
    }
}
