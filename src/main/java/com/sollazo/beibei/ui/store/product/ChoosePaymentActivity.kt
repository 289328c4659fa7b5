/*
 * Lets the user pick one payment method from every Payment value and returns the choice to the
 * calling activity. The adapter and the activity share selectedIndex. Tapping a row or its check
 * mark stores that row's position there, and notifyDataSetChanged then redraws every row so only
 * that one appears checked. Confirm returns RESULT_OK with the incoming orderId and the chosen
 * position. Close finishes without setting a result. A balance fragment is shown next to the list.
 */
package com.sollazo.beibei.ui.store.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.store.type.Payment
import com.sollazo.beibei.ui.store.fragment.BalanceShowFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChoosePaymentActivity : BaseActivity() {

    /**
     * selectedIndex is declared after this adapter, but it is only read when rows are bound, after
     * the activity is built.
     */
    private val mAdapter = object : BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.list_item_payment) {
        @SuppressLint("RestrictedApi")
        override fun convert(holder: BaseViewHolder, item: Payment) {
            holder.itemView.run {
                findViewById<ImageView>(R.id.iv_payment_icon).setImageResource(item.image)
                findViewById<TextView>(R.id.tv_payment_name).run {
                    text = I18nPref.codeText(item.paymentI18nCode)
                }
                findViewById<CheckedTextView>(R.id.iv_payment_checked).isChecked = item.isChecked
                // The check state comes from comparing this row's position with selectedIndex, and
                // it replaces the value set from item.isChecked.
                findViewById<CheckedTextView>(R.id.iv_payment_checked).isChecked = (selectedIndex == holder.adapterPosition)
                findViewById<CheckedTextView>(R.id.iv_payment_checked).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it matches the row's current place in the list.
                        selectedIndex = holder.adapterPosition
                        notifyDataSetChanged()
                    }
                })
                setOnClickListener {
                    selectedIndex = holder.adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * A position in the list, which follows Payment.values() order. It starts at 0, so the first
     * payment is selected by default.
     */
    var selectedIndex = 0//选中项

    override fun getLayoutId() = R.layout.activity_choose_payment

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<RecyclerView>(R.id.recycler_view_choose).run {
            adapter = mAdapter
        }
        mAdapter.setNewData(Payment.values().toList())
        fragmentManager.beginTransaction().replace(R.id.fragment_balance, BalanceShowFragment()).commit()
    }

    @SuppressLint("WrongConstant")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        setViewClick(intArrayOf(R.id.confirm_tv, R.id.close_iv)) {
            when (it) {
                R.id.confirm_tv -> {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        // A missing orderId is returned as an empty string.
                        putExtra("orderId", intent.getStringExtra("orderId") ?: "")
                        // payType is the list position. For example, 1 means the second Payment
                        // constant.
                        putExtra("payType", selectedIndex)
                    })
                    finish()
                }
                // No result is set, so the caller gets the default canceled result.
                R.id.close_iv -> finish()
            }
        }
    }

}
