/*
 * Shows the style entries passed in through the intent as a horizontal list, lets the user pick
 * one and set a buy quantity and a postage count, and returns the choice to the calling screen.
 * The first entry starts out selected, and tapping a row updates the stock text, the image and the
 * highlight. The two counters have no backing fields and live only as text in their views: the
 * properties parse that text and write it back. buy() checks the quantity against the selected
 * stock before it sets RESULT_OK with the extras and finishes.
 */
package com.sollazo.beibei.ui.store.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.model.product.StyleMsg
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_select_goods_info.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.toast

/**
 * 选择商品参数
 */
class SelectGoodsInfoActivity : BaseActivity() {

    /**
     * Drawn in a transparent color, so the decoration only adds a 10dp gap between items.
     */
    private val mVerticalDivider by lazy {
        VerticalDividerItemDecoration.Builder(this)
                //设置分割不绘制
                .color(resources.getColor(R.color.transparent))
                .size(dip(10)).build()
    }

    /**
     * Read once from the "styleMsgList" extra on first access and then reused for the header and
     * the adapter.
     */
    private val mStyleMsgList by lazy {
        intent.getSerializableExtra("styleMsgList") as List<StyleMsg>
    }
    private val mProductName by lazy {
        intent.getStringExtra("productName")
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<StyleMsg, BaseViewHolder>(R.layout.list_item_select_goods) {

            override fun convert(helper: BaseViewHolder, data: StyleMsg) {
                helper.itemView.apply {
                    // The highlight follows selectedColorIndex, which starts at 0 to match the
                    // first entry chosen by default in initWidgets.
                    if (selectedColorIndex == helper.adapterPosition) {
                        setBackgroundColor(bgSelectColor)
                    } else {
                        setBackgroundColor(bgNormalColor)
                    }
                }
                val tvColor = helper.itemView.findViewById<BaseTextView>(R.id.tv_color)
                tvColor.text = data.collor
                val tvSize = helper.itemView.findViewById<BaseTextView>(R.id.tv_size)
                tvSize.text = data.size
                // The click stores the chosen entry and its id and stock for buy().
                // notifyDataSetChanged then rebinds every row, so the old row loses its highlight.
                helper.itemView.setOnClickListener {
                    mStyleMsg = data
                    selectedColorIndex = helper.adapterPosition
                    mStock = data.stock
                    // Only the first image of the "|"-separated list is shown, so "a.jpg|b.jpg"
                    // loads "a.jpg".
                    product_iv.loadImage(data.images.split("|")[0])
                    number_stock_tv.text = "库存: ${data.stock}"
                    notifyDataSetChanged()

                    mId = data.id
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_goods_info
    }

    @SuppressLint("WrongConstant")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Assigning through the setters writes the starting values into the text views and sets
        // the enabled state and icon of each decrease button.
        mPostageCount = 0
        mBuyNumber = 1
    }

    public var selectedColorIndex: Int = 0
    val bgSelectColor = Color.parseColor("#FFDB47")
    val bgNormalColor = Color.parseColor("#F9D3AD")

    var mId: String = ""
    var mStock: Int = 1
    var mStyleMsg: StyleMsg? = null

    @SuppressLint("SetTextI18n")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        product_name_tv.text = mProductName

        // 第一个默认选中
        if (mStyleMsgList.isNotEmpty()) {
            number_stock_tv.text = "库存: ${mStyleMsgList[0].stock}"
            product_iv.loadImage(mStyleMsgList[0].images.split("|")[0])

            mId = mStyleMsgList[0].id
            mStock = mStyleMsgList[0].stock

            this@SelectGoodsInfoActivity.mStyleMsg = mStyleMsgList[0]
        }

        recycler_view_spece.addItemDecoration(mVerticalDivider)
        recycler_view_spece.adapter = mAdapter
        mAdapter.setNewData(mStyleMsgList)

        setViewClick(R.id.confirm_tv, R.id.close_iv, R.id.decrease_iv, R.id.increase_iv, R.id.postage_decrease_iv, R.id.postage_increase_iv) { viewId: Int ->
            when (viewId) {
                R.id.confirm_tv -> {
                    buy()
                }
                R.id.close_iv -> {
                    finish()
                }
                // Each step reads the current number from the text view, adjusts it and writes it
                // back. The setter disables the button at 1 (0 for postage), so taps stop at that
                // minimum.
                R.id.decrease_iv -> {
                    mBuyNumber--
                }
                R.id.increase_iv -> {
                    mBuyNumber++
                }
                R.id.postage_decrease_iv -> {
                    mPostageCount--
                }
                R.id.postage_increase_iv -> {
                    mPostageCount++
                }
                else -> {
                }
            }
        }
    }

    private fun buy() {
        // With mStock 3 and mBuyNumber 4, the limit toast shows and no result is set.
        if (mBuyNumber > mStock) {
            toast("限购${mStock}件")
            return
        }

        if (mStyleMsg == null){
            toast("规格信息不能为空")
            return
        }

        // The buy number is sent as a String, while postageNum is sent as an Int.
        val intent = Intent().putExtra("goodsId", mId)
        intent.putExtra("buyNumber", "$mBuyNumber")
        intent.putExtra("styleMsg", mStyleMsg as Serializable)
        intent.putExtra("postageNum", mPostageCount)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The text view holds the value. Text that is not a number reads as 1.
     */
    private var mBuyNumber: Int
        get() {
            return buy_number_tv.text.toString().toIntOrNull() ?: 1
        }
        set(value) {
            // The safe call skips the button update when the view is not found, but the text is
            // still set.
            decrease_iv?.apply {
                if (value == 1) {
                    isEnabled = false
                    setImageResource(R.drawable.detail_reduce)
                } else {
                    isEnabled = true
                    setImageResource(R.drawable.detail_reduce_press)
                }
            }
            buy_number_tv?.setText(value.toString())
        }

    private var mPostageCount: Int
        get() {
            // Text that is not a number reads as 0.
            return postage_number_tv?.text.toString().toIntOrNull() ?: 0
        }
        set(value) {
            postage_decrease_iv?.apply {
                if (value == 0) {
                    isEnabled = false
                    setImageResource(R.drawable.detail_reduce)
                } else {
                    isEnabled = true
                    setImageResource(R.drawable.detail_reduce_press)
                }
            }
            postage_number_tv?.setText(value.toString())
        }

}
