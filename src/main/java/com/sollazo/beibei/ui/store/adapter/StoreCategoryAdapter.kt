/*
 * Shows store categories as tiles with a title and an image. Tapping a tile opens
 * CategoryDetailActivity from the given fragment and passes the tile's SubConstant under the extra
 * key "subConstant".
 */
package com.sollazo.beibei.ui.store.adapter

import android.app.Fragment
import com.sollazo.beibei.R
import com.sollazo.beibei.model.store.SubConstant
import com.sollazo.beibei.ui.store.product.CategoryDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_home_category.view.*
import org.jetbrains.anko.startActivity

class StoreCategoryAdapter(fragment: Fragment) :
    BaseQuickAdapter<SubConstant, BaseViewHolder>(R.layout.list_item_home_category) {

    init {
        // If getItem returns null for the tapped position, no activity is started.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.also { constant ->
                fragment.startActivity<CategoryDetailActivity>("subConstant" to constant)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubConstant) {
        holder.itemView.run {
            home_category_title?.text = item.dictName
            // dictValue is used as the image source and dictName as the title.
            home_category_image?.loadImage(item.dictValue)
        }
    }
}
