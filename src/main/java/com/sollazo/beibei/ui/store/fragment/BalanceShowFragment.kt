/*
 * Lists balances per currency. initWidgets binds a lazily created adapter to the balance_view
 * recycler, and initData asks ProductVM for balances. The returned list replaces the adapter's
 * rows, and each row shows the currency and its balance passed through format2Decimals.
 */
package com.sollazo.beibei.ui.store.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.sollazo.base.ext.format2Decimals
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.model.product.Balance
import com.sollazo.beibei.viewmodel.ProductVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.recycler_item_balance_show.view.*

/**
 * 余额展示
 */
class BalanceShowFragment : BaseFragment() {

    private val mProductVM by lazy {
        ProductVM()
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<Balance, BaseViewHolder>(R.layout.recycler_item_balance_show) {
            override fun convert(holder: BaseViewHolder, item: Balance) {
                holder.itemView.run {
                    currency_tv.text = item.currency
                    balance_tv.text = item.balance.format2Decimals()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_show_balance
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // view!! needs the fragment's view to exist when initWidgets runs, and the recycler is
        // looked up by id rather than through a synthetic reference.
        view!!.findViewById<RecyclerView>(R.id.balance_view).adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqBalance()

    }

    private fun reqBalance() {
        // The callback's first argument is ignored. Only the list is used, and setNewData replaces
        // any rows already shown.
        mProductVM.balance { _, list ->
            mAdapter.setNewData(list)
        }
    }


}
