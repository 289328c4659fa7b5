/*
 * Shows the user's collected stores in a paged, pull-to-refresh list and lets the user remove
 * them. Pages come from StoreVM.getCollectionStore into StoreListAdapter and are also kept in
 * mListStore, which the title bar's delete-all reads. A long press deletes a single store. Every
 * deletion passes a confirm dialog, then StoreVM.collectionStore, and a success reloads from
 * offset 0.
 */
package com.sollazo.beibei.ui.store.collection

import android.os.Bundle
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.store.adapter.StoreListAdapter
import com.sollazo.beibei.viewmodel.StoreVM
import kotlinx.android.synthetic.main.activity_store_collection.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.noButton
import org.jetbrains.anko.toast
import org.jetbrains.anko.yesButton

class StoreCollectionActivity : BaseActivity() {

    private val mStoreVM by lazy {
        StoreVM()
    }

    private var mAdapter: StoreListAdapter? = null

    private val mListStore: MutableList<Store> by lazy {
        ArrayList<Store>()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_store_collection
    }


    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        store_coll_title_bar.setTitleBarDelegate({
            finish()
        }, {
            // Delete-all is refused while nothing is loaded, so an empty id list never reaches the
            // dialog.
            if (mListStore.size < 1) {
                toast("暂无店铺删除")
            } else {
                isDelStore("是否删除所有店铺？", mListStore.map { it.id })
            }
        })
        refresh_layout?.setOnRefreshListener {
            reqGetCollectionStore(0)
        }
        // The adapter's load-more callback supplies the next start offset and reuses the same
        // request as pull-to-refresh.
        mAdapter = object : StoreListAdapter(this) {
            override fun onLoadMore(startNo: Int) {
                reqGetCollectionStore(startNo)
            }
        }
        mAdapter!!.bindToRecyclerView(store_list)
        mAdapter!!.setOnItemLongClickListener { _, _, position ->
            val store = mAdapter?.getItem(position)
            val id = store?.id ?: ""
            isDelStore("是否删除该店铺？", listOf(id))
            true
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The spinner is shown before the first request, and the response callback hides it
        // whether or not the request succeeds.
        refresh_layout.isRefreshing = true
        reqGetCollectionStore(0)
    }


    /**
     * 删除店铺提示
     */
    private fun isDelStore(msg: String, list: List<String?>) {
        alert(msg) {
            yesButton {
                reqCollectionStore(list)
            }
            noButton {

            }
        }.show()
    }


    /**
     * 删除收藏店铺
     */
    fun reqCollectionStore(list: List<String?>) {
        // Null ids are dropped here before the list reaches StoreVM.
        mStoreVM.collectionStore(true, "", list.filterNotNull()) { respState ->
            when (respState) {
                RespState.OK -> {
                    toast("删除成功")
                    // Reloading from offset 0 clears mListStore and passes offset 0 to the
                    // adapter, so removed stores disappear from the delete-all list.
                    reqGetCollectionStore(0)
                }
                else -> toast("删除失败")
            }
        }

    }

    /**
     * Fetches one page starting at startNo, where 0 means the first page.
     */
    private fun reqGetCollectionStore(startNo: Int) {
        mStoreVM.getCollectionStore(startNo) { respState, list ->
            refresh_layout.isRefreshing = false
            // Cleared on a first-page response and extended by load-more pages, so it holds
            // every fetched page; the title bar's delete-all acts on these ids.
            if (startNo == 0) mListStore.clear()
            mListStore.addAll(list)
            // A non-OK response still adds its list to mListStore, but the adapter is only told
            // that loading more failed.
            when (respState) {
                RespState.OK -> mAdapter?.setDataEasy(startNo, list)
                else -> mAdapter?.loadMoreFail()
            }
        }
    }


}
