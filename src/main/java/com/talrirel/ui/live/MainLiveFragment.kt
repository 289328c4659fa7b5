/*
 * Hosts the live tab: a title bar whose left button closes the activity and whose right button
 * opens live setup, a search entry, and a TabLayout bound to a ViewPager. The pages are not fixed.
 * initData asks the server for the "liveList" constants, and reqMenu builds one tab per entry.
 * Small-video recording is started for a result under REQUEST_CODE_OPEN_VIDEO, and
 * onActivityResult forwards the recorded file to the publish screen.
 */
package com.talrirel.ui.live

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager

import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.common.components.TabLayoutPagerAdapter
import com.sollazo.beibei.common.view.BaseTitleBar
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.constants.SubConstant
import com.caldazo.pay.android.common.click.ClickChecker
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity
import com.caldazo.pay.android.controller.dynamic.DynamicRecorderActivity
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity
import com.caldazo.pay.android.controller.live.LiveListActivity
import com.caldazo.pay.android.controller.live.LivePop
import com.caldazo.pay.android.controller.live.fragment.LiveHotFragment2
import com.caldazo.pay.android.controller.live.fragment.LiveNewFragment2
import com.caldazo.pay.android.preference.I18nPreference

import org.jetbrains.anko.bundleOf

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MainLiveFragment : BaseFragment() {
    /**
     * Request code sent with the recorder intent and matched in onActivityResult to pick up the
     * recorded file.
     */
    private val REQUEST_CODE_OPEN_VIDEO = 3003

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        view.findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.main_live_title_bar)
            .setTitleBarDelegate({ activity.finish() /* 左面按钮 */ },
                { openLiveActivity() }) //右面按钮
        setViewClick(R.id.main_live_search) {
            when (it) {
                //搜索
                R.id.main_live_search -> {
                    LiveListActivity.openSearchLiveActivity(activity)
                }
            }
        }
        // Bound here before any adapter exists; reqMenu binds again once the pages arrive.
        view.findViewById<TabLayout>(com.caldazo.pay.android.R.id.main_live_tab_layout)
            .setupWithViewPager(view.findViewById<ViewPager>(com.caldazo.pay.android.R.id.main_live_view_pager))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqMenu()
    }

    private fun reqMenu() {
        RetrofitClient.getApiService().selectSubConstantsListByCode("1", "liveList")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<List<SubConstant>>() {
                override fun onSuccess(data: List<SubConstant>) {
                    super.onSuccess(data)
                    // An empty list leaves the pager without an adapter, so no tabs are shown.
                    if (data.isNotEmpty()) {
                        view.findViewById<ViewPager>(com.caldazo.pay.android.R.id.main_live_view_pager).apply {
                            // The limit equals the page count, so no tab fragment is destroyed
                            // when switching; with three entries, all three stay alive.
                            offscreenPageLimit = data.size
                            adapter = TabLayoutPagerAdapter(
                                childFragmentManager,
                                data.map {
                                    // The tab title is the translated dictName. A dictValue of
                                    // "live_hot" gets LiveHotFragment2, any other value gets
                                    // LiveNewFragment2, and each fragment receives its dictValue
                                    // as an argument.
                                    Pair(
                                        I18nPreference.getText(it.dictName),
                                        Fragment.instantiate(
                                            activity,
                                            if (it.dictValue == "live_hot") LiveHotFragment2::class.java.name else LiveNewFragment2::class.java.name,
                                            bundleOf("dictValue" to it.dictValue)
                                        )
                                    )
                                }
                            )
                        }
                        // Binding again after the adapter is set makes the TabLayout rebuild its
                        // tabs from the adapter's titles.
                        view.findViewById<TabLayout>(com.caldazo.pay.android.R.id.main_live_tab_layout)
                            .setupWithViewPager(view.findViewById<ViewPager>(com.caldazo.pay.android.R.id.main_live_view_pager))
                    }
                }
            })
    }

    private fun showLivePop() {
        val pop = LivePop(activity)
        // Both choices first pass ClickChecker.checkLogin; only then is live setup or the recorder
        // opened.
        pop.setOnLiveOrVideoSelectedListener(object : LivePop.OnLiveOrVideoSelectedListener {
            override fun onLiveSelected() {
                if (ClickChecker.checkLogin(activity)) {
                    openLiveActivity()
                }
            }

            override fun onVideoSelected() {
                if (ClickChecker.checkLogin(activity)) {
                    openSmallVideo()
                }

            }
        })
        val titleBar =
            view.findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.main_live_title_bar)
        // The pop-up opens below the title bar.
        pop.showAsDropDown(titleBar)
    }

    /**
     * 打开直播
     */
    private fun openLiveActivity() {
        var liveIntent = Intent(activity, LiveSettingActivity::class.java)
        liveIntent.putExtra("type", "nomalLive")
        startActivity(liveIntent)
    }

    /**
     * 跳转拍摄小视频
     */
    private fun openSmallVideo() {
        startActivityForResult(
            Intent(activity, DynamicRecorderActivity::class.java),
            REQUEST_CODE_OPEN_VIDEO
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled recordings and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CODE_OPEN_VIDEO -> {
                // The recorder returns the file path under "FilePath". It is handed to
                // RelaseDynamicVideoActivity.jump together with the fixed arguments 2 and true.
                var filePath = data.getStringExtra("FilePath")
                RelaseDynamicVideoActivity.jump(activity, filePath, 2, true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_live_fragment
    }
}
