/*
 * Fills each row of a seller's product list with the product's image, name, price and optional
 * crossed-out price, and wires its buttons to the optional callbacks passed in. BaseQuickAdapter
 * calls convert for every row it binds. A null callback makes its button do nothing. Edit and
 * put-on-sale fire at once, while delete first asks for confirmation.
 */
package com.sollazo.beibei.ui.store.adapter

import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_seller_product_list.view.*

class ProductListOfSellerAdapter(private val onEdit: ((Product) -> Unit)? = null, private val onDelete: ((String) -> Unit)? = null, private val onPutOnSale: ((String) -> Unit)? = null) :
    BaseQuickAdapter<Product, BaseViewHolder>(R.layout.list_item_seller_product_list) {

    override fun convert(holder: BaseViewHolder, item: Product) {
        holder.itemView.run {
            seller_product_list_image?.loadImage(item.bannerImage)
            seller_product_list_name?.text = item.name
            // The price shown is the sum of purchasePrice and profit, so a purchasePrice of 10 and
            // a profit of 2 shows 12, not either part.
            seller_product_list_price?.text = (item.purchasePrice+item.profit).toString()
            seller_product_list_false_price?.apply {
                // A falsePrice of zero or below hides the view, so products without a reference
                // price show no empty label.
                if (item.falsePrice > 0) {
                    visible()
                    text = item.falsePrice.toString()
                } else {
                    gone()
                }
            }
            seller_product_list_put_on_sale?.apply {
                // Only status 1 hides the put-on-sale button. Any other status shows it.
                if (item.status==1) {
                    gone()
                }else {
                    visible()
                }
                // The listener is set whether the button is visible or not. Rebinding a recycled
                // row replaces the old listener, so a click always acts on the current item.
                setOnClickListener { onPutOnSale?.invoke(item.id) }
            }
            seller_product_list_edit?.setOnClickListener { onEdit?.invoke(item) }
            // Delete passes only the product id to onDelete, and only after the user confirms the
            // dialog.
            seller_product_list_delete?.setOnClickListener {
                EasyDialog(context)
                    .setTitle(I18nPref.codeText(1887, "是否删除？"))
                    .setConfirm { onDelete?.invoke(item.id) }
                    .show()
            }
        }
    }
}
