/*
 * Shows one GIM export record passed in the starting intent: its balance, receiving address and
 * creation time, plus a status shown as an icon, a localized label and a text colour. Status 0 and
 * status 1 each get their own look, and every other value shares a third one. The three when
 * blocks switch on the same field, so they must change together when a status is added.
 */
package com.sollazo.wallet.ui

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.TextView

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.modle.GimExport

class WalletGimExportDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_gim_export_detail
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        findViewById<BaseTitleBar>(R.id.wallet_gim_export_detail_title_bar)?.run {
            setTitleBarDelegate({ finish() })
        }

        // The caller must put a GimExport under "item"; if the extra is missing, this cast to a
        // non-null type throws.
        val gimExport = intent.getSerializableExtra("item") as GimExport

        val statusImage = when (gimExport.status) {
            0 -> R.drawable.gim_export_status_wait
            1 -> R.drawable.gim_export_status_success
            else -> R.drawable.gim_export_status_fail
        }
        findViewById<ImageView>(R.id.status_image)?.run {
            setImageResource(statusImage)
        }

        findViewById<TextView>(R.id.value_text)?.run {
            // The balance is shown exactly as stored, with no formatting here.
            text = gimExport.balance
        }

        findViewById<TextView>(R.id.status_text)?.run {
            text = when (gimExport.status) {
                0 -> I18nPref.codeText(6210)
                1 -> I18nPref.codeText(1322)
                else -> I18nPref.codeText(2044)
            }
        }

        val statusTextColor = when(gimExport.status) {
            0 -> Color.parseColor("#5081c2")
            1 -> Color.parseColor("#66cc00")
            else -> Color.parseColor("#fc3d3d")
        }
        findViewById<TextView>(R.id.status_text)?.run {
            setTextColor(statusTextColor)
        }

        findViewById<TextView>(R.id.address_text)?.run {
            text = gimExport.receiveAddress
        }

        findViewById<TextView>(R.id.date_text)?.run {
            // The pattern uses HH, so times show on a 24-hour clock: 2:05:09 pm reads 14:05:09.
            text = DateFormat.format("yyyy-MM-dd HH:mm:ss", gimExport.createDate)
        }

    }

}
