/*
 * Shows one asset of a wallet: its balance, a paged list of past transfers and, only for the
 * "ether" symbol, a two-line trend chart. jump passes the wallet and asset as intent extras, which
 * the lazy fields read back. initWidgets sets up the title bar, buttons, adapter and chart.
 * initData then loads the first transfer page and the trend. The balance is reloaded in every
 * onResume. All loading goes through one WalletVM, whose callbacks write results into the adapter,
 * chart and balance text.
 */
package com.sollazo.wallet.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.sollazo.base.ext.formatDate
import com.sollazo.base.ext.gone
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.ext.toI18nText
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.sollazo.wallet.ui.adapter.AssetTransferAdapter
import com.sollazo.wallet.vm.WalletVM
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import org.jetbrains.anko.startActivity

/**
 * 钱包-账户详情
 */
class WalletAssetDetailActivity : BaseActivity() {

    companion object {
        /**
         * Puts both objects into the intent under the WalletIntentExtra keys that mWallet and
         * mWalletAsset read, so this is the expected way to open the screen.
         */
        fun jump(context: Context, wallet: Wallet, asset: WalletAsset) {
            context.startActivity<WalletAssetDetailActivity>(
                WalletIntentExtra.WALLET to wallet,
                WalletIntentExtra.WALLET_ASSET to asset
            )
        }
    }

    /**
     * Read on first access. The cast fails if the extra is absent, so the activity needs the
     * WALLET extra that jump supplies.
     */
    private val mWallet: Wallet by lazy { intent.getSerializableExtra(WalletIntentExtra.WALLET) as Wallet }
    private val mWalletAsset: WalletAsset by lazy { intent.getSerializableExtra(WalletIntentExtra.WALLET_ASSET) as WalletAsset }
    /**
     * Created on first use and shared by the balance, transfer list and trend loads of this
     * activity.
     */
    private val mWalletVM: WalletVM by lazy { WalletVM() }
    /**
     * Stays null until initWidgets builds it; the safe calls in getTransferList skip updates while
     * it is null.
     */
    private var mAdapter: AssetTransferAdapter? = null

    override fun getLayoutId(): Int = R.layout.wallet_activity_asset_detail

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        //标题栏
        findViewById<BaseTitleBar>(R.id.wallet_asset_detail_title_bar)?.apply {
            setTitleText(mWalletAsset.currency)
            setTitleBarDelegate({
                finish()
            })
        }

        //按鈕组
        setViewClick(
            R.id.wallet_asset_detail_transfer,
            R.id.wallet_asset_detail_collect_money
        ) {
            // it is the clicked view id. Both screens get the wallet address and the current
            // asset.
            when (it) {
                R.id.wallet_asset_detail_transfer -> {
                    //转账
                    WalletTransferActivity.jump(this@WalletAssetDetailActivity, mWallet.address, mWalletAsset)
                }
                R.id.wallet_asset_detail_collect_money -> {
                    //收款
                    WalletQRCodeActivity.jump(this@WalletAssetDetailActivity, mWallet.address, mWalletAsset)
                }
            }
        }

        //历史交易列表
        mAdapter = object : AssetTransferAdapter({
            // Tapping a transfer row opens its detail screen with the item the adapter hands back.
            WalletTransferDetailActivity.jump(this@WalletAssetDetailActivity, it)
        }) {
            // The adapter reports the id to continue from, and the page loaded with it is appended
            // rather than replacing the list.
            override fun onLoadMore(moreId: String) {
                getTransferList(moreId)
            }
        }
        findViewById<RecyclerView>(R.id.wallet_asset_detail_rv)?.adapter = mAdapter

        //图表
        findViewById<LineChart>(R.id.wallet_asset_detail_chart)?.apply {

            // The chart is fixed in place: no drag or zoom. The y range follows the data, and with
            // empty no-data text the area stays blank until getTrend fills it.
            isDragEnabled = false
            setAutoScaleMinMaxEnabled(true)
            setScaleEnabled(false)
            description.isEnabled = false
            setNoDataText("")

            //legend
            legend.apply {
                form = Legend.LegendForm.CIRCLE
                formSize = 16f
                textColor = Color.WHITE
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
            }

            //x-axis
            xAxis.apply {
                textSize = 14f
                textColor = ContextCompat.getColor(this@WalletAssetDetailActivity, R.color.text_main_gray)
                position = XAxis.XAxisPosition.BOTTOM
                // Treats each x value as a timestamp from createDate and shows it as month/day.
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        return (value.toLong()).formatDate("MM/dd")
                    }
                }
                // With force set to true, exactly 7 evenly spaced labels are drawn between the
                // axis minimum and maximum that getTrend sets.
                setLabelCount(7, true)
                yOffset = 0f
            }

            //y-axis
            axisLeft.apply {
                textSize = 14f
                textColor = ContextCompat.getColor(this@WalletAssetDetailActivity, R.color.text_main_gray)
                setDrawGridLines(false)
            }
            axisRight.apply {
                textSize = 14f
                textColor = ContextCompat.getColor(this@WalletAssetDetailActivity, R.color.text_main_gray)
                setDrawGridLines(false)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getTransferList()
        // Only the "ether" symbol gets a trend. For any other symbol the chart view is hidden and
        // no trend request is made.
        if (mWalletAsset.symbol == "ether") {
            getTrend()
        } else {
            findViewById<LineChart>(R.id.wallet_asset_detail_chart)?.gone()
        }
    }

    /**
     * The balance is fetched each time the screen comes to the front, so it is reloaded after
     * returning from the transfer screen.
     */
    override fun onResume() {
        super.onResume()
        getBalance()
    }

    /**
     * 加载钱包金额
     */
    private fun getBalance() {
        // Queries by wallet address plus the asset's contract address. The callback writes the
        // returned text straight into the balance view.
        mWalletVM.getWalletBalance(mWallet.address, mWalletAsset.contractAddress) {
            findViewById<TextView>(R.id.wallet_asset_detail_balance)?.text = it
        }
    }

    //region 历史交易

    /**
     * 加载交易历史列表
     */
    private fun getTransferList(moreId: String = "") {
        mWalletVM.getTransferList(mWallet.address, mWalletAsset.contractAddress, moreId) {
            // The first page replaces the adapter data, so a reload does not duplicate rows. Later
            // pages are appended.
            if (moreId.isEmpty()) {
                mAdapter?.setNewData(it)
            } else {
                mAdapter?.addData(it)
            }
            // A full page means more may follow. For example, with a page size of 20, a result of
            // 20 items keeps load-more open, while 12 items ends it.
            if (it.size >= AppPref.pageSize) {
                mAdapter?.loadMoreComplete()
            } else {
                mAdapter?.loadMoreEnd()
            }
        }
    }

    //endregion

    //region 图表

    /**
     * 加载资产趋势图
     */
    private fun getTrend() {
        // Requested by wallet id rather than address. Each item supplies createDate, balance and
        // rate.
        mWalletVM.getTrend(mWallet.id, mWalletAsset.contractAddress) { list ->
            findViewById<LineChart>(R.id.wallet_asset_detail_chart)?.apply {
                // The x range runs from the first item's createDate to the last item's, matching
                // the span the date labels cover.
                xAxis.let { xAxis ->
                    xAxis.axisMinimum = list.first().createDate.toFloat()
                    xAxis.axisMaximum = list.last().createDate.toFloat()
                }

                val dataSets: MutableList<ILineDataSet> = mutableListOf()

                //数量趋势曲线
                LineDataSet(list.map { Entry(it.createDate.toFloat(), it.balance) }, 1593.toI18nText("数量"))
                    .apply {
                        mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                        color = ContextCompat.getColor(this@WalletAssetDetailActivity, R.color.wallet_blue)
                        setDrawCircles(false)
                        axisDependency = YAxis.AxisDependency.LEFT
                        setDrawValues(false)
                    }.run {
                        dataSets.add(this)
                    }

                //资产趋势曲线
                LineDataSet(
                    list.map { Entry(it.createDate.toFloat(), it.balance * it.rate) },
                    6177.toI18nText("资产")
                ).apply {
                    mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    color = Color.parseColor("#13C7E7")
                    setDrawCircles(false)
                    axisDependency = YAxis.AxisDependency.RIGHT
                    setDrawValues(false)
                }.run {
                    dataSets.add(this)
                }

                // Both data sets are passed as one LineData, and invalidate redraws the chart with
                // the new data and axis range.
                data = LineData(*dataSets.toTypedArray())
                invalidate()
            }
        }
    }

    //endregion

}
