/*
 * Shows one product style per row with its image, colour, size and stock, each labelled with
 * localized text from I18nPref codes. Edit hands the whole StyleMsg to onEdit. Delete hands only
 * its id to onDelete, after a confirmation dialog.
 */
package com.sollazo.beibei.ui.store.adapter

import android.annotation.SuppressLint
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.product.StyleMsg
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_product_style.view.*

class ProductStyleListOfSellerAdapter(private val onEdit: ((StyleMsg) -> Unit)? = null, private val onDelete: ((String) -> Unit)? = null) :
    BaseQuickAdapter<StyleMsg, BaseViewHolder>(R.layout.list_item_product_style) {

    // Each label is built by concatenation, localized text plus ": " plus the raw value. This
    // annotation silences the lint warning about that.
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: StyleMsg) {
        holder.itemView.run {
            product_style_image?.loadImage(item.images)
            product_style_color?.text = I18nPref.codeText(6042)+": "+item.collor
            product_style_size?.text = I18nPref.codeText(6094)+": "+item.size
            product_style_stock?.text = I18nPref.codeText(3238)+": "+item.stock
            product_style_edit?.setOnClickListener { onEdit?.invoke(item) }
            // Leaving onDelete null still shows the dialog, but confirming does nothing.
            product_style_delete?.setOnClickListener {
                EasyDialog(context)
                    .setTitle(I18nPref.codeText(1887, "是否删除？"))
                    .setConfirm { onDelete?.invoke(item.id) }
                    .show()
            }
        }
    }
}
