/*
 * Shows the customer-service list. On setup the screen wires its title bar and attaches a lazily
 * built adapter and divider to the recycler view. It then asks CustomerVM for the list while a
 * progress indicator is shown. Each row shows a nickname, and tapping the row hands that row's
 * CustomerData to a chat screen opened by reflection.
 */
package com.sollazo.beibei.ui.store.customer

import android.app.Activity
import android.os.Bundle
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.model.customer.CustomerData
import com.sollazo.beibei.viewmodel.CustomerVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_customer_service.*
import kotlinx.android.synthetic.main.list_item_customer.view.*
import org.jetbrains.anko.dip

/**
 * 客服列表页
 *
 */
class CustomerServiceActivty : BaseActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_customer_service

    }

    private val mCustomerVM by lazy {
        CustomerVM()
    }

    /**
     * The builder reads resources and dip(10), and it paints a 10dp gap in the app_bg colour
     * between rows.
     */
    private val mHorizontalDivider by lazy {
        HorizontalDividerItemDecoration.Builder(this)
            .color(resources.getColor(R.color.app_bg))
            .size(dip(10)).build()
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<CustomerData, BaseViewHolder>(R.layout.list_item_customer) {
            override fun convert(holder: BaseViewHolder, item: CustomerData) {
                holder.itemView.run {
                    customer_name_tv.text = item.nickname

                    // The listener is set again on each bind, so a recycled row always opens chat
                    // for the item it currently shows.
                    setOnClickListener {
                        toChat(item)
                    }
                }

            }
        }
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        customer_title_bar.setTitleBarDelegate({
            finish()
        })
        // The adapter and divider are attached before the request, so the callback's setNewData
        // fills a list that is already bound.
        customer_recycler_view.adapter = mAdapter
        customer_recycler_view.addItemDecoration(mHorizontalDivider)
        reqGetCustomerServiceList()
    }

    /**
     * 获取客服列表
     */
    fun reqGetCustomerServiceList() {
        // The indicator is dismissed only inside the callback, so if CustomerVM never invokes it
        // the indicator stays up.
        showProgress()
        mCustomerVM.getCustomerServiceList {
            mAdapter.setNewData(it)
            dismissProgress()
        }
    }

    // 通过反射打开宿主应用的聊天页面
    private fun toChat(item: CustomerData) {
        val cls = Class.forName("com.caldazo.pay.android.controller.message.ui.ChatActivity")
        // The lookup needs a static method with exactly these five parameters, Activity then four
        // Strings. invoke(null, …) passes no receiver, with account, avatar, nickname and memberId
        // in that order. Nothing is caught here, so a missing class or method throws out of the
        // click listener.
        val m = cls.getDeclaredMethod("storeToChatActivity", Activity::class.java, String::class.java, String::class.java, String::class.java, String::class.java)
        m.invoke(null, this, item.account, item.avatar, item.nickname, item.memberId)
    }
}
