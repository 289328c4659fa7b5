/*
 * Shows a paged list of outgoing export records loaded through WalletVM, and tapping a row opens
 * WalletGimExportDetailActivity with that row under the "item" extra. The first page and every
 * later page go through selectGitiumOutListByPage. Each request passes the number of items already
 * shown as the start offset. A successful result goes to the adapter together with that offset,
 * and any other response state is reported as a failed load-more.
 */
package com.sollazo.wallet.ui

import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.wallet.ui.adapter.GimExportAdapter
import com.sollazo.wallet.vm.WalletVM

import kotlinx.android.synthetic.main.wallet_activity_gim_export_list.*
import org.jetbrains.anko.startActivity

class WalletGimExportListActivity : BaseActivity() {

    /**
     * Created lazily on first use, so one view model serves every page request of this activity.
     */
    private val walletVM:WalletVM by lazy { WalletVM() }
    /**
     * Assigned in initWidgets before the first page request, which the callback below depends on.
     */
    private lateinit var adapter: GimExportAdapter


    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_gim_export_list
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        wallet_gim_export_list_title_bar?.setTitleBarDelegate({
            finish()
        })
        adapter = object:GimExportAdapter({
            startActivity<WalletGimExportDetailActivity>("item" to it)
        }){
            // Requests the next page, starting after the items already shown
            override fun onLoadMore(currentSize: Int) {
                selectGitiumOutListByPage(currentSize)
            }
        }
        recycler_view?.adapter = adapter
        // The initial request starts at offset 0.
        selectGitiumOutListByPage(0)
    }

    fun selectGitiumOutListByPage(startNo:Int){
        walletVM.selectGitiumOutListByPage(startNo){
            state, data ->
            if(state == RespState.OK){
                // The requested offset travels with the data; for example, a load-more after 20
                // rows passes 20 here.
                adapter.setDataEasy(startNo, data)
            }else{
                // Every non-OK state lands here, including a failed first page.
                adapter.loadMoreFail()
            }
        }
    }
}
