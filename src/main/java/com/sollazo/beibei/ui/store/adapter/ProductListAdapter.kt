/*
 * Binds Product rows and handles paging for a product list that opens ProductDetailActivity, with
 * the product id, when a row is tapped. Subclasses implement onLoadMore to fetch the next page,
 * then pass the rows to setDataEasy. setDataEasy replaces or appends the rows and tells the
 * adapter whether more pages may follow.
 */
package com.sollazo.beibei.ui.store.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import android.widget.TextView
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseRoundImageView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.startActivity

/**
 * 万能商品列表
 */
abstract class ProductListAdapter : BaseQuickAdapter<Product, BaseViewHolder> {

  /**
   * Only the field set by the chosen constructor is non-null, and the click handler uses that one.
   */
  private var mFragment: Fragment? = null
  private var mActivity: Activity? = null

  constructor(fragment: Fragment) : super(R.layout.list_item_product) {
    this.mFragment = fragment
  }

  constructor(activity: Activity) : super(R.layout.list_item_product) {
    this.mActivity = activity
  }

  /**
   * The listeners read the fields only when they fire, which is after the constructor body has set
   * them.
   */
  init {
    setOnLoadMoreListener {
      val listSize = mData.size
      // Asks for more only once a full first page exists, e.g. with a pageSize of 20 and 12 rows
      // nothing is loaded, and the current count is passed on as the next offset.
      if (listSize >= AppPref.pageSize) {
        onLoadMore(listSize)
      }
    }
    setOnItemClickListener { adapter, view, position ->
      val product = adapter.getItem(position) as Product
      mFragment?.let {
        it.activity.startActivity<ProductDetailActivity>("productId" to product.id)
      }
      mActivity?.let {
        it.startActivity<ProductDetailActivity>("productId" to product.id)
      }

    }
  }

  @SuppressLint("SetTextI18n")
  override fun convert(holder: BaseViewHolder, item: Product) = holder.itemView.run {

    findViewById<BaseRoundImageView>(R.id.product_iv)?.apply {
      loadImage(item.bannerImage)
    }

    findViewById<BaseTextView>(R.id.product_desc_tv)?.apply {
      text = item.name
    }

    findViewById<BaseTextView>(R.id.finalPrice_tv)?.apply {
      // A limited-time item shows limitPrice, anything else shows finalPrice, e.g. currency "¥"
      // and price 9.9 give "¥ 9.9".
      text = if (item.isLimit == 1) {
        "${item.currency} ${item.limitPrice}"
      } else {
        "${item.currency} ${item.finalPrice}"
      }
    }

    findViewById<BaseTextView>(R.id.falsePrice_tv)?.apply {
      // The old price is hidden when it is zero or below, but its text is still set.
      visibleOrGone(item.falsePrice > 0)
      text = "${item.currency} ${item.falsePrice}"
    }

    findViewById<TextView>(R.id.surplus_tv)?.apply {
      visibleOrGone(item.isLimit == 1)
      // The stock left is timeLimitCount minus timeLimitBuyNum, e.g. 50 and 12 give 仅剩38.
      text = "仅剩${item.timeLimitCount - item.timeLimitBuyNum}"
    }

    findViewById<TextView>(R.id.totalBuyNum_tv)?.apply {
      visibleOrGone(item.totalBuyNum > 0)
      text = "${I18nPref.codeText(6026, "已售")} ${item.totalBuyNum}"
    }

    // Returns Unit because convert must return Unit.
    Unit
  }

  /**
   * startNo 0 replaces the list and any other value appends. A page shorter than pageSize ends
   * paging, and a full page lets the next scroll load again, e.g. 20 rows at startNo 20 with a
   * pageSize of 20 are appended and loadMoreComplete is called.
   */
  open fun setDataEasy(startNo: Int, list: List<Product>) {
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

  /** 滚动底部 */
  abstract fun onLoadMore(itemCount: Int)

}
