/*
 * Binds each StyleMsg's colour and size into a list row and paints every row a fixed light grey.
 */
package com.sollazo.beibei.ui.store.product

import android.graphics.Color
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.model.product.StyleMsg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProductDetailStyleAdapter(layoutResId: Int): BaseQuickAdapter<StyleMsg, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: StyleMsg) {
        helper.itemView.apply {
            // The row's text views are looked up again on every bind.
            findViewById<BaseTextView>(R.id.tv_color).text = item.collor
            findViewById<BaseTextView>(R.id.tv_size).text = item.size
            setBackgroundColor(Color.parseColor("#f0f0f0"))
        }
    }
}
