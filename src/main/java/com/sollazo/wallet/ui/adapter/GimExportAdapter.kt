/*
 * Shows GIM export records with load-more paging, where a subclass fetches each further page in
 * onLoadMore. The load-more listener passes the current item count to onLoadMore. The subclass
 * fetches from that offset and hands the page to setDataEasy, which adds it and either ends paging
 * or allows the next request. Each row's status code picks both its text and its color. A tap on a
 * row hands that record to the constructor callback.
 */
package com.sollazo.wallet.ui.adapter

import android.graphics.Color
import android.text.format.DateFormat
import android.widget.TextView

import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.wallet.modle.GimExport
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class GimExportAdapter(clickCallback: (GimExport) -> Unit) :
    BaseQuickAdapter<GimExport, BaseViewHolder>(R.layout.gim_export_list_item) {

    init {
        setOnLoadMoreListener(object : RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                val size = mData.size
                // a short list means the last page was already reached
                if (size >= AppPref.pageSize) {
                    onLoadMore(size)
                }
            }
        })
        setOnItemClickListener { _, _, position ->
            clickCallback(getItem(position)!!)
        }
    }

    abstract fun onLoadMore(itemCount: Int)

    override fun convert(holder: BaseViewHolder, item: GimExport) {
        val view = holder.itemView ?: return
        view.findViewById<TextView?>(R.id.amount_text)?.apply {
            text = "- ${item.balance} GIM"
        }
        view.findViewById<TextView?>(R.id.address_text)?.apply {
            text = item.receiveAddress
        }
        view.findViewById<TextView?>(R.id.date_text)?.apply {
            text = DateFormat.format("yyyy-MM-dd HH:mm:ss", item.createDate)
        }
        view.findViewById<TextView?>(R.id.status_text)?.apply {
            // Statuses 0 and 1 each get their own text and color below; every other value,
            // including negatives, gets the same third text and color.
            text = when (item.status) {
                0 -> I18nPref.codeText(6210)
                1 -> I18nPref.codeText(1322)
                else -> I18nPref.codeText(2044)
            }
        }
        val colorInt = when (item.status) {
            0 -> Color.parseColor("#5081c2")
            1 -> Color.parseColor("#66cc00")
            else -> Color.parseColor("#fc3d3d")
        }
        view.findViewById<TextView?>(R.id.status_text)?.apply {
            setTextColor(colorInt)
        }

    }


    /**
     * startNo 0 replaces the whole list and any other value appends to it. A short page, for
     * example 7 items when pageSize is 20, ends paging. A full page only completes this round, so
     * the next request may return an empty page, and paging ends then.
     */
    fun setDataEasy(startNo: Int, list: List<GimExport>) {
        if (startNo == 0) {
            setNewData(list)
        } else {
            addData(list)
        }
        if (list.size < AppPref.pageSize) {
            loadMoreEnd()
        } else {
            loadMoreComplete()
        }
    }
}
