/*
 * Shows a paged list of registered members for the member id passed in the launching intent,
 * loaded through PushVM. Every load goes through refreshList, which starts the swipe-refresh
 * spinner and requests from a start offset. The offset is 0 from onResume and pull-to-refresh, and
 * the current item count from the adapter's load-more listener. The callback replaces or appends
 * rows by offset and sets the load-more state from the returned page's size.
 */
package com.sollazo.beibei.ui.push

import android.os.Bundle
import android.view.View
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.apis.constant.ApiConstant
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.push.AgentRegis
import com.sollazo.beibei.viewmodel.PushVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_invite_users.*
import kotlinx.android.synthetic.main.list_item_invite_users.view.*
import org.jetbrains.anko.dip

/**
 * 推荐会员注册列表
 */
class InviteUsersActivity : BaseActivity() {

    private val mPushVM by lazy {
        PushVM()
    }

    /**
     * Read once on first use; the same id is sent with every page request.
     */
    private val mMemberId by lazy {
        intent.getStringExtra("memberId")
    }

    /**
     * Separates rows with a 10dp band in the app background color.
     */
    private val mHorizontalDivider by lazy {
        HorizontalDividerItemDecoration
            .Builder(this)
            .color(resources.getColor(R.color.app_bg))
            .size(dip(10))
            .build()
    }

    /**
     * 邀请会员列表的适配器
     */
    private val mUsersAdapter by lazy {
        object : BaseQuickAdapter<AgentRegis, BaseViewHolder>(R.layout.list_item_invite_users) {
            override fun convert(holder: BaseViewHolder, item: AgentRegis) {
                holder.itemView.apply {
                    invite_users_image.loadImage(item.avatar)
                    invite_users_nickname_tv.text = item.nickname
                    invite_users_amt_tv.text = "${item.amt} CNY"
                    invite_users_regisdate.date(item.regisDate, "yyyy-MM-dd HH:mm:ss")
                }
            }
        }.apply {
            setOnLoadMoreListener {
                // Paging continues only when at least one full page is loaded; with a page size of
                // 20 and 20 rows shown, the next request starts at offset 20, while 15 rows sends
                // none.
                if (data.size >= AppPref.pageSize) {
                    refreshList(data.size)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_users
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        invite_users_list.addItemDecoration(mHorizontalDivider)
        mUsersAdapter.bindToRecyclerView(invite_users_list)

        refresh_layout.setOnRefreshListener {
            refreshList(0)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        push_title_bar.setTitleBarDelegate({
            finish()
        })
    }

    /**
     * Reloads from the first page on every resume, including the first start.
     */
    override fun onResume() {
        super.onResume()
        refreshList(0)
    }

    fun refreshList(startNo: Int) {
        // The spinner is turned off again in the request callback, whatever the result.
        refresh_layout.isRefreshing = true
        reqGetAgentRegisList(startNo)
    }

    /**
     * 请求会员注册列表
     */
    fun reqGetAgentRegisList(startNo: Int) {
        mPushVM.getAgentRegisList(startNo, mMemberId) { respState, list ->
            refresh_layout.isRefreshing = false
            if (respState == RespState.OK) {
                emty_tv.visibility = View.GONE
                // Offset 0 means a fresh load, so earlier rows are replaced rather than appended.
                if (startNo == 0) {
                    mUsersAdapter.setNewData(list)
                } else {
                    mUsersAdapter.addData(list)
                }

                // A page shorter than PAGE_SIZE is taken as the last one, so the footer shows the
                // end instead of loading further.
                if (list.size >= ApiConstant.PAGE_SIZE.constantValue.toInt()) {
                    mUsersAdapter.loadMoreComplete()
                } else {
                    mUsersAdapter.loadMoreEnd()
                }

            } else {
                // The empty hint appears only when nothing is loaded; a failed later page keeps
                // the rows already shown.
                if (mUsersAdapter.data.isEmpty()) {
                    emty_tv.visibility = View.VISIBLE
                }
                mUsersAdapter.loadMoreFail()
                // After a failed first page, paging is stopped, so only a refresh restarts loading.
                if (startNo == 0) mUsersAdapter.loadMoreEnd()
            }
        }
    }

}
