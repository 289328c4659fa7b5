/*
 * Shows a product's shared order comments in a scrolling list. On widget setup, the title bar's
 * back action finishes the screen and the comments for the intent's product id are requested from
 * the product view model. The recycler view also gets a divider and a quick adapter. When the
 * comments arrive, the title shows their count and the adapter receives the new list. Each row
 * shows an avatar, a rating, a masked phone, text, a date and a strip of thumbnails.
 */
package com.sollazo.beibei.ui.store.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.BaseRoundImageView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.order.OrderComment
import com.sollazo.beibei.viewmodel.ProductVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import org.jetbrains.anko.dip

class ShareOrderListActivity : BaseActivity() {

    private val mProductVM by lazy { ProductVM() }
    /**
     * Read from the launching intent on first use, which comes after onCreate has set the intent.
     */
    private val mProductId by lazy { intent.getStringExtra("productId") }
    override fun getLayoutId(): Int = R.layout.activity_share_order_list

    private val mOrderListAdapter by lazy {
        object : BaseQuickAdapter<OrderComment, BaseViewHolder>(R.layout.list_item_share_order) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: OrderComment) {
                helper.itemView.run {
                    // The avatar may hold several URLs joined by "|", and only the first is
                    // loaded; a null avatar becomes "", whose split gives [""].
                    findViewById<BaseRoundImageView>(R.id.comment_avatar_iv).loadImage((item.avatar ?: "").split("|")[0])
                    findViewById<RatingBar>(R.id.comment_taste_rating).rating = item.level.toFloat()
                    // mask the middle digits of the phone number
                    findViewById<TextView>(R.id.comment_phone).text = item.phone.replaceRange(3, 7, "****")
                    findViewById<TextView>(R.id.comment_content_tv).text = item.content
                    findViewById<BaseTextView>(R.id.comment_createDate).date(item.createDate)

                    // Rows are recycled, so the previous item's thumbnails are cleared first;
                    // without this, images from earlier items would pile up.
                    findViewById<LinearLayout>(R.id.layout_images).removeAllViews()
                    // "a|b" yields two 50dp square, center-cropped thumbnails, each with a 10dp
                    // end margin; a null imageUrl adds none.
                    item.imageUrl?.split("|")?.forEach {
                        findViewById<LinearLayout>(R.id.layout_images).addView(BaseImageView(this@ShareOrderListActivity).apply {
                            layoutParams = LinearLayout.LayoutParams(dip(50), dip(50))
                                    .apply {
                                        this@apply.marginEnd = dip(10)
                                    }
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            loadImage(it)
                        })
                    }
                }
            }
        }
    }

    private val mHorizontalDivider by lazy {
        HorizontalDividerItemDecoration.Builder(this).color(resources.getColor(R.color.app_bg))
                .size(dip(10)).build()
    }

    private fun reqGetCommentList() {
        // With three comments the title reads "晒单(3)"; with none it is just "晒单".
        mProductVM.getCommentList(mProductId) { respState, list ->
            if (list.isEmpty()) findViewById<BaseTitleBar>(R.id.order_list_title_bar).setTitleText("晒单")
            else findViewById<BaseTitleBar>(R.id.order_list_title_bar).setTitleText("晒单(${list.size})")
            mOrderListAdapter.setNewData(list)
        }
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        findViewById<BaseTitleBar>(R.id.order_list_title_bar).setTitleBarDelegate({ finish() })

        reqGetCommentList()

        // A 10dp gap in the app background color separates the rows.
        findViewById<RecyclerView>(R.id.share_order_list_recycler_view)
                .addItemDecoration(mHorizontalDivider)
        findViewById<RecyclerView>(R.id.share_order_list_recycler_view).adapter = mOrderListAdapter
    }
}
