/*
 * Shows an agent hierarchy screen in one of two modes: the signed-in user's own agent summary
 * above a paged list of their sub-agents, or, when opened with "customerId" and "level" extras,
 * the sub-agents of that member with the summary header hidden. The mode is chosen in initWidgets
 * and initData from the two extras. The memberId field is shared state: it is set either from the
 * extras or from the reqGetMyAgent response, and reqMySubAgent then uses it for every page
 * request. The adapter's load-more handler and the pull-to-refresh listener both go through
 * refreshList.
 */
package com.sollazo.beibei.ui.push

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.apis.constant.ApiConstant
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.push.MyAgent
import com.sollazo.beibei.viewmodel.PushVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import java.text.DecimalFormat

class ExtensionActivity: BaseActivity() {

    /**
     * Null when the activity is started without this extra, which together with mLevel selects the
     * own-agent mode.
     */
    private val mCustomerId
            by lazy {
                intent.getStringExtra("customerId")
            }

    private val mLevel
            by lazy {
                intent.getStringExtra("level")
            }

    private val mPushVM
            by lazy {
                PushVM()
            }

    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
     * downward swipe on a collapsed bar moves the bar instead of starting a refresh.
     */
    private val mAppBarLayoutOffsetChangedListener
            by lazy {
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
                    refreshLayout.isEnabled = verticalOffset == 0
                }
            }

    /**
     * Draws a 10dp gap in the app background colour between list rows.
     */
    private val mHorizontalDivider
            by lazy {
                HorizontalDividerItemDecoration.Builder(this)
                        .color(resources.getColor(R.color.app_bg))
                        .size(dip(10))
                        .build()
            }

    private val mPushAdapter
            by lazy {
                object : BaseQuickAdapter<MyAgent, BaseViewHolder>(R.layout.list_item_extension){
                    override fun convert(holder: BaseViewHolder, item: MyAgent) {
                        val view = holder.itemView
                        // Only levels 2 and 3 set an icon and a name on the row; any other level
                        // leaves these views as they are.
                        when(item.level){
                            2 -> {
                                view.findViewById<ImageView>(R.id.agent_image).setBackgroundResource(R.drawable.agent_one)
                                view.findViewById<TextView>(R.id.level_tv).text = "${item.nickname}"
                            }
                            3 -> {
                                view.findViewById<ImageView>(R.id.agent_image).setBackgroundResource(R.drawable.agent_two)
                                view.findViewById<TextView>(R.id.level_tv).text = "${item.nickname}"
                            }
                        }

                        // percent is a fraction scaled to a percentage with two decimals, e.g.
                        // 0.1234 becomes 12.34 and shows as "12.34%".
                        view.findViewById<TextView>(R.id.percent_tv).text = "${DecimalFormat("0.00").format(item.percent.times(100))}%"

                        // Zero or negative totals show a literal 0 instead of the raw value.
                        if (item.totalAmt > 0){
                            view.findViewById<TextView>(R.id.totalAmt_tv).text = "收益: ${item.totalAmt} CNY"
                        }else{
                            view.findViewById<TextView>(R.id.totalAmt_tv).text = "收益: 0 CNY"
                        }

                        // The invite count is rendered as HTML so the number is highlighted;
                        // tapping it opens InviteUsersActivity for this row's member, and a count
                        // of zero hides the view.
                        if (item.totalRegis > 0){
                            view.findViewById<TextView>(R.id.total_regis_tv).visibility = View.VISIBLE
                            val str = "邀请<font color='#FF4F20'>${item.totalRegis}</font>人开通"
                            view.findViewById<TextView>(R.id.total_regis_tv).text = Html.fromHtml(str)
                            view.findViewById<TextView>(R.id.total_regis_tv).setOnClickListener {
                                this@ExtensionActivity.startActivity<InviteUsersActivity>(
                                        "memberId" to item.customerId
                                )
                            }
                        }else{
                            view.findViewById<TextView>(R.id.total_regis_tv).visibility = View.GONE
                        }

                        // Row taps depend on level: level 1 does nothing, level 2 opens a nested
                        // ExtensionActivity with level "2" so its initData loads that member's
                        // sub-agents, and level 3 goes straight to the invite list.
                        view.setOnClickListener {
                            when(item.level){
                                1 -> {}

                                2 -> {
                                    this@ExtensionActivity.startActivity<ExtensionActivity>(
                                            "customerId" to item.customerId,
                                            "level" to "${item.level}"
                                    )
                                }

                                3 -> {
                                    this@ExtensionActivity.startActivity<InviteUsersActivity>(
                                            "memberId" to item.customerId
                                    )
                                }
                            }
                        }
                    }
                }.apply {
                    // The current item count is used as the start offset, e.g. 20 loaded rows
                    // request refreshList(20); nothing is requested while fewer than
                    // AppPref.pageSize rows are loaded.
                    setOnLoadMoreListener {
                        if (data.size >= AppPref.pageSize) {
                            refreshList(data.size)
                        }
                    }
                }
            }


    /**
     * Member whose sub-agents reqMySubAgent requests; it stays empty until initData (level "2") or
     * reqGetMyAgent assigns it.
     */
    var memberId: String = ""

    override fun getLayoutId() = R.layout.activity_extension

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // Without both extras the own agent record is fetched first, and that response supplies
        // memberId and then loads the list.
        if (mCustomerId.isNullOrEmpty() || mLevel.isNullOrEmpty()){
            reqGetMyAgent()
        }
        findViewById<RecyclerView>(R.id.extension_list).addItemDecoration(mHorizontalDivider)
        mPushAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.extension_list))

        // In own-agent mode a refresh reloads the header, which then reloads page 0; in member
        // mode only page 0 is reloaded.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            if (mCustomerId.isNullOrEmpty() || mLevel.isNullOrEmpty()){
                reqGetMyAgent()
            }else{
                refreshList(0)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Member mode: the summary header is hidden and only the sub-agent list is shown.
        if (!mCustomerId.isNullOrEmpty() && !mLevel.isNullOrEmpty()) {
            //带参数进入模式,多级合伙人查询
            findViewById<LinearLayout>(R.id.push_layout).visibility = View.GONE
            // Level "2" reuses this screen for the member; level "3" opens InviteUsersActivity on
            // top of this one, and any other level loads nothing here.
            if ("2" == mLevel) {
                memberId = mCustomerId
                refreshList(0)
                findViewById<BaseTitleBar>(R.id.push_title_bar).setTitleText("超级合伙人")
            } else if ("3" == mLevel) {
                //直接跳转到邀请页面
                this.startActivity<InviteUsersActivity>(
                        "memberId" to mCustomerId
                )
            }
        }

        findViewById<BaseTitleBar>(R.id.push_title_bar).setTitleBarDelegate(
                onClickLeft = {
                    this.finish()
                }
        )
        // Attaches the listener that enables pull-to-refresh only while the app bar is fully
        // expanded.
        findViewById<AppBarLayout>(R.id.extension_app_bar_layout).addOnOffsetChangedListener(mAppBarLayoutOffsetChangedListener)

    }

    /**
     * Fills the summary header from the own agent record, stores its customerId in memberId and
     * then loads the first page; a null body or a failed response stops the spinner and shows the
     * empty-state text instead.
     */
    private fun reqGetMyAgent() {
        mPushVM.getMyAgent { respState, json ->
            when (respState) {
                RespState.OK -> {
                    if (json != null) {
                        findViewById<LinearLayout>(R.id.push_layout).visibility = View.VISIBLE
                        memberId = json.customerId
                        // Unlike list rows, the header also has an icon for level 1.
                        when(json.level){
                            1 -> {
                                findViewById<ImageView>(R.id.root_agent_image).setBackgroundResource(R.drawable.agent)
                                findViewById<TextView>(R.id.root_level_tv).text = "${json.nickname}"
                            }
                            2 -> {
                                findViewById<ImageView>(R.id.root_agent_image).setBackgroundResource(R.drawable.agent_one)
                                findViewById<TextView>(R.id.root_level_tv).text = "${json.nickname}"
                            }
                            3 -> {
                                findViewById<ImageView>(R.id.root_agent_image).setBackgroundResource(R.drawable.agent_two)
                                findViewById<TextView>(R.id.root_level_tv).text = "${json.nickname}"
                            }
                        }

                        // Zero or negative totals again show 0 instead of the raw value.
                        if (json.totalAmt > 0) {
                            findViewById<TextView>(R.id.root_totalAmt_tv).text = "总收益: ${json.totalAmt} CNY"
                        }else{
                            findViewById<TextView>(R.id.root_totalAmt_tv).text = "总收益: 0 CNY"
                        }
                        findViewById<TextView>(R.id.root_percent_tv).text = "${DecimalFormat("0.00").format(json.percent.times(100))}%"

                        if (json.totalRegis > 0){
                            findViewById<TextView>(R.id.root_total_regis_tv).visibility = View.VISIBLE
                            val str = "邀请<font color='#FF4F20'>${json.totalRegis}</font>人开通"
                            findViewById<TextView>(R.id.root_total_regis_tv).text = Html.fromHtml(str)
                            findViewById<TextView>(R.id.root_total_regis_tv).setOnClickListener {
                                this.startActivity<InviteUsersActivity>(
                                        "memberId" to json.customerId
                                )
                            }
                        }else{
                            findViewById<TextView>(R.id.root_total_regis_tv).visibility = View.GONE
                        }

                        // Runs only after memberId has been assigned above, so the first page is
                        // requested for this record's customerId.
                        refreshList(0)
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                        findViewById<LinearLayout>(R.id.push_layout).visibility = View.GONE
                        findViewById<TextView>(R.id.push_emty_tv).visibility = View.VISIBLE
                    }
                }
                else -> {
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    findViewById<LinearLayout>(R.id.push_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.push_emty_tv).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the refresh spinner before the request; startNo is the row offset, with 0 meaning the
     * first page.
     */
    fun refreshList(startNo: Int){
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        reqMySubAgent(startNo)
    }

    /**
     * The spinner is stopped as soon as any response arrives, whether it succeeded or failed.
     */
    fun reqMySubAgent(startNo: Int) {
        mPushVM.getMySubAgent(startNo, memberId) { respState, json ->
            findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            when (respState) {
                RespState.OK -> {
                    findViewById<TextView>(R.id.push_emty_tv).visibility = View.GONE
                    // Offset 0 replaces the list, as on refresh; any other offset appends the page
                    // to the rows already shown.
                    if (startNo == 0) {
                        mPushAdapter.setNewData(json)
                    } else {
                        mPushAdapter.addData(json)
                    }
                    // A full page means more rows may exist; a shorter page ends load-more, e.g.
                    // with a page size of 10 a reply of 7 rows calls loadMoreEnd.
                    if (json.size >= ApiConstant.PAGE_SIZE.constantValue.toInt()) {
                        mPushAdapter.loadMoreComplete()
                    } else {
                        mPushAdapter.loadMoreEnd()
                    }
                }
                else -> {
                    // The empty-state text appears only if no rows are on screen; earlier pages
                    // stay visible when a later request fails.
                    if (mPushAdapter.data.isEmpty()) {
                        findViewById<TextView>(R.id.push_emty_tv).visibility = View.VISIBLE
                    }
                    // After a failed first page, load-more is also ended, so only a refresh
                    // restarts loading.
                    mPushAdapter.loadMoreFail()
                    if (startNo == 0) mPushAdapter.loadMoreEnd()
                }
            }
        }
    }

}
