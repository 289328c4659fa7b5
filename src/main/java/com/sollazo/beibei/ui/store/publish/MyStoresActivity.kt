/*
 * Lists the stores from getMyStoreList with paging. reqList is the single fetch path: initData and
 * a successful edit call it with offset 0, and the adapter's load-more hook calls it with the
 * count of items already shown.
 */
package com.sollazo.beibei.ui.store.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.ui.store.adapter.StoreListOfSellerAdapter
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.StoreVM
import kotlinx.android.synthetic.main.activity_my_stores.*
import org.jetbrains.anko.startActivityForResult

class MyStoresActivity : BaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_my_stores

    private var mAdapter: StoreListOfSellerAdapter? = null
    private val mStoreVM: StoreVM by lazy { StoreVM() }
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        my_stores_title_bar?.run {
            // The first callback closes the screen, and the third opens EditStoreActivity under
            // EDIT_STORE so that its result reaches onActivityResult below.
            setTitleBarDelegate({ finish() }, null, {
                startActivityForResult<EditStoreActivity>(StoreRequestCode.EDIT_STORE)
            })
        }
        // Overriding onLoadMore turns the shown item count into the next start offset, so 20
        // loaded rows fetch from offset 20.
        mAdapter = object : StoreListOfSellerAdapter(this) {
            override fun onLoadMore(itemCount: Int) {// 从第几个数据加载
                reqList(itemCount)
            }
        }
        my_stores_rv?.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqList(0)
    }

    private fun reqList(startNo: Int) {
        // On OK the same start offset goes to setDataEasy along with the list; any other state
        // makes the adapter mark its load-more as failed.
        mStoreVM.getMyStoreList(startNo) { state, list ->
            if (state == RespState.OK) {
                mAdapter?.setDataEasy(startNo, list)
            } else {
                mAdapter?.loadMoreFail()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 刷新列表
        if (requestCode == StoreRequestCode.EDIT_STORE && resultCode == Activity.RESULT_OK) {
            reqList(0)
        }
    }
}
