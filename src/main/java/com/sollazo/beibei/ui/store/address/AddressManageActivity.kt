/*
 * Shows the merchant's saved addresses from ProductVM in a swipe-to-refresh list and reloads it
 * after every change. The list reloads on each onResume, on a pull to refresh, after a successful
 * update or delete, and on results for request codes 300 (add) and 400 (edit). AddressListAdapter
 * calls back into reqUpdateAddress and reqDeleteAddress. It also reads mCheckedAddress, which
 * makes a row tap either pick the address or edit it.
 */
package com.sollazo.beibei.ui.store.address

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.viewmodel.ProductVM
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_address_manage.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * 收货地址管理
 *
 */
class AddressManageActivity : BaseActivity() {
    private val mProductVM by lazy { ProductVM() }

    /**
     * This flag comes from the launching intent and defaults to false, so a launch without the
     * extra opens the screen for managing addresses.
     */
    internal val mCheckedAddress by lazy {
        intent.getBooleanExtra("checkedAddress", false)
    }

    private val mHorizontalDivider by lazy {
        HorizontalDividerItemDecoration.Builder(this)
                .color(resources.getColor(R.color.app_bg))
                .size(dip(10))
                .build()
    }

    private val mVerticalDivider by lazy {
        VerticalDividerItemDecoration.Builder(this)
                .color(resources.getColor(R.color.app_bg))
                .size(dip(10))
                .build()
    }


    private val mAddressListAdapter by lazy {
        AddressListAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_address_manage
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        title_bar.setTitleBarDelegate({ finish() })

        setViewClick(intArrayOf(R.id.add_adress_tv)) {
            when (it) {
                R.id.add_adress_tv -> {
                    startActivityForResult<AddOrUpdateAddressActivity>(requestCode = 300)
                }
            }

        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        address_list.addItemDecoration(mHorizontalDivider)
        address_list.adapter = mAddressListAdapter
        refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refreshAddressList()
            }
        })
    }

    fun refreshAddressList() {
        // The spinner is shown by hand because reloads started in code do not show it the way a
        // user's pull does; the listAddress callback hides it again.
        refresh_layout.isRefreshing = true
        reqListAddress()
    }

    override fun onResume() {
        super.onResume()
        refreshAddressList()
    }

    fun reqListAddress() {

        // The callback does not check respState, so the spinner is cleared and the adapter data
        // replaced with merchantAddress whatever the outcome.
        mProductVM.listAddress { respState, merchantAddress ->
            refresh_layout.isRefreshing = false
            mAddressListAdapter.setNewData(merchantAddress)
        }

    }

    fun reqUpdateAddress(id: String, defaultAddress: Int) {
        // Only id and the default flag carry values; the three empty strings fill updateAddress's
        // other parameters. On a failed update nothing is reloaded, so the checkbox keeps its
        // toggled state until the next refresh.
        mProductVM.updateAddress(id, "", "", "", defaultAddress) { respState: RespState ->
            if (respState == RespState.OK) {
                refreshAddressList()
            }
        }
    }

    fun reqDeleteAddress(id: String) {
        // A toast reports success or failure, and the list reloads only on success.
        mProductVM.deleteAddress(id) { respState: RespState ->
            if (respState == RespState.OK) {
                toast("删除成功")
                refreshAddressList()
            } else {
                toast("删除失败")
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 300 comes from the add button and code 400 from the adapter's edit actions. The
            // reload runs whatever resultCode is, so the list reloads even after the editor is
            // cancelled.
            300, 400 -> {
                refreshAddressList()
            }
        }
    }
}
