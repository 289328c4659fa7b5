/*
 * Shows one product fetched by the intent's productId and reloads it through ProductVM on every
 * resume and after each favourite toggle. Each load overwrites mProduct, mBusinessId, mCollectFlag
 * and the shared style list. It then refills the banner, prices, stock lines, style adapter and
 * the stacked detail images. Buying needs login and a loaded product: the style list goes to
 * SelectGoodsInfoActivity with request code 200. The picker's result is written onto mProduct,
 * priced by OrderVM.prepareOrder and wrapped in one CartItem for ConfirmOrderMsgActivity.
 */
package com.sollazo.beibei.ui.store.product

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.App
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.model.cart.CartItem
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.model.product.StyleMsg
import com.sollazo.beibei.ui.store.order.ShareOrderListActivity
import com.sollazo.beibei.viewmodel.OrderVM
import com.sollazo.beibei.viewmodel.ProductVM
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class ProductDetailActivity : BaseActivity() {

    /**
     * Favourite state taken from the last detail response; the click handler sends a delete when
     * it is 1 and an add for any other value.
     */
    private var mCollectFlag: Int = 0
    /**
     * One list instance for the whole activity: it is cleared and refilled on each load, handed to
     * the adapter and passed to the goods picker.
     */
    private val mStyleMsgList by lazy { mutableListOf<StyleMsg>() }
    private val mProductId by lazy { intent.getStringExtra("productId") }
    /**
     * Filled from the picker's result just before being applied to mProduct.
     */
    private var mId = ""
    private var mBuyNumber = ""
    private val mProductVM by lazy { ProductVM() }
    private val mOrderVM by lazy { OrderVM() }
    private val mVerticalDivider by lazy {
        VerticalDividerItemDecoration.Builder(this)
                .color(resources.getColor(R.color.transparent))
                .size(dip(10)).build()
    }
    private val mAdapter by lazy { ProductDetailStyleAdapter(R.layout.list_item_select_goods) }
    /**
     * Null until the first detail response arrives; the buy and chat clicks do nothing while it is
     * null.
     */
    var mProduct: Product? = null
    /**
     * Product id from the last response, or empty when none arrived; used as the favourite target.
     */
    var mBusinessId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_product_detail
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        recycler_view_color.addItemDecoration(mVerticalDivider)
        recycler_view_color.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        product_detail_title_bar.setTitleBarDelegate({ finish() })
        // Every listed view id is routed through the single when below.
        setViewClick(R.id.home_iv, R.id.share_order_layout, R.id.product_detail_customer_collect,
                R.id.product_detail_customer_service, R.id.product_detail_buy_now) {
            when (it) {
                R.id.home_iv -> App.instance.backToMain()
                R.id.share_order_layout -> startActivity<ShareOrderListActivity>("productId" to mProductId)
                R.id.product_detail_customer_service -> LoginPref.checkLogin {
                    toChat()
                }
                R.id.product_detail_customer_collect -> LoginPref.checkLogin {
                    if (1 == mCollectFlag) {
                        reqCollectionProduct(true, mBusinessId)//取消收藏
                    } else {//收藏
                        reqCollectionProduct(false, mBusinessId)
                    }
                }
                R.id.product_detail_buy_now -> {
                    // Unlike chat and favourite, this branch checks login directly and sends the
                    // user to the login screen otherwise.
                    if (LoginPref.hasLogin) {
                        mProduct?.let { product ->
                            startActivityForResult<SelectGoodsInfoActivity>(200,
                                    "styleMsgList" to mStyleMsgList,
                                    "productName" to product.name)
                        }
                    } else LoginPref.toLogin()

                }
            }
        }
    }

    //打开聊天界面
    fun toChat() {
        // Finds a chat screen class by name and invokes its static storeToChatActivity with this
        // activity and four product fields; this does nothing until the product has loaded.
        mProduct?.let { data ->
            Class.forName("com.caldazo.pay.android.controller.message.ui.ChatActivity").run {
                getDeclaredMethod("storeToChatActivity", Activity::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java)
                        .invoke(null,
                                this@ProductDetailActivity,
                                data.account,
                                data.bannerImage,
                                data.name,
                                data.merchantCustomerId
                        )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means returning from the picker, chat or order screens shows
        // fresh stock, price and favourite state.
        reqGetProductDetail()
    }

    //设置收藏图标
    private fun setCollectFlag() {
        val img = if (mCollectFlag == 1) R.drawable.detail_collect_press
        else R.drawable.detail_collect
        product_detail_customer_collect?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, img, 0, 0)
    }

    //收藏
    fun reqCollectionProduct(isDel: Boolean, businessId: String) {
        // The single business id is sent both on its own and as a one-element list.
        mProductVM.getCollectionProduct(isDel, businessId, listOf(businessId)) {
            if (isDel) {
                if (it == RespState.OK) {
                    mCollectFlag = 0
                    setCollectFlag()
                    toast("取消收藏成功")
                } else toast("取消收藏失败")
            } else {
                if (it == RespState.OK) {
                    mCollectFlag = 1
                    setCollectFlag()
                    toast("收藏成功")
                } else toast("收藏失败")
            }
            // Reloads after success or failure, so the flag set above is then replaced by the
            // server's isCollected.
            reqGetProductDetail()
        }
    }


    @SuppressLint("SetTextI18n")
    private fun reqGetProductDetail() {
        // Dismissed at the end of the response callback.
        showProgress()
        mProductVM.getProductDetail(mProductId) { reqState, productInfo ->
            mProduct = productInfo?.productEntity
            mBusinessId = mProduct?.id ?: ""
            mCollectFlag = mProduct?.isCollected ?: 0 //1已收藏 0未收藏
            setCollectFlag()
            mStyleMsgList.run {
                clear()
                addAll(productInfo?.styleList ?: listOf())
            }
            mProduct?.apply {
                product_banner_image?.loadImageOverrideSize(bannerImage)
                product_name?.text = name
                //设置限时价格
                if (isLimit == 1) {
                    // Limited-time products show limitPrice and all others show finalPrice, both
                    // prefixed with the currency.
                    finalPrice_tv?.text = "$currency ${limitPrice}"
                } else {
                    finalPrice_tv?.text = "$currency $finalPrice"
                }
                falsePrice_tv?.apply {
                    // The crossed-out price row appears only when falsePrice is positive.
                    visibleOrGone(falsePrice > 0f)
                    text = "$currency $falsePrice"
                }
                totalStock_tv?.text = "${I18nPref.codeText(3238, "库存")} ${totalStock}"
                totalBuyNum_tv?.text = "${I18nPref.codeText(6026, "已售")} ${totalBuyNum}"
                single_postage_tv?.text = "${I18nPref.codeText(3131)}: $currency ${postage}"
            }

            //适配器数据
            mAdapter.setNewData(mStyleMsgList)

            //商品详情图片
            layout_detail_images?.removeAllViews()
            // Detail images arrive as one '|'-separated string; the old views are removed first so
            // that repeated loads don't stack copies.
            mProduct?.detailImages?.let { imgsUrl ->
                val arr = imgsUrl.split("|")
                for (url in arr) {
                    val widthPixels = resources.displayMetrics.widthPixels
                    val imgV = BaseImageView(this).apply {
                        // 图片地址中以 "_宽_高." 携带原始尺寸
                        val imgHeight = url.split("_")[2].split(".")[0].toInt()
                        val width = url.split("_")[1].toInt()
                        val lps = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (imgHeight * widthPixels) / width)
                        lps.topMargin = context.dip(10)
                        layoutParams = lps
                        scaleType = ImageView.ScaleType.FIT_XY
                        loadImage(url)
                    }
                    layout_detail_images.addView(imgV)
                }
            }
            dismissProgress()
        }
    }

    //小红点宽度不足,再自适应小红点宽度
    private fun setRedPoint(tv: TextView) {
        val resources = App.instance.resources
        val scale = resources.displayMetrics.density
        var length = tv.paint.measureText(tv.text.toString()).toInt()
        // Width is 10dp plus a rounding offset plus the text width. For example, density 3 and 24
        // px of text give 30+0.5+24 = 54.5, truncated to 54, and the height is then set equal to
        // make the dot square.
        var width = scale * 10 + 0.5f + length
        val layoutParams = tv.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = layoutParams.width
        tv.layoutParams = layoutParams
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK return is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return
        mId = data?.getStringExtra("goodsId").toString()
        mBuyNumber = data?.getStringExtra("buyNumber").toString()
        val styleMsg = data?.getSerializableExtra("styleMsg") as StyleMsg
        // 200 matches the code used when the buy button starts the picker.
        if (requestCode == 200) {
            mProduct?.apply {
                //跳到确认商品界面
                styleId = mId
                buyNum = mBuyNumber.toInt()
                productId = this.id
                productName = this.name
                collor = styleMsg.collor
                size = styleMsg.size
                // The unit price follows the same limit rule as the displayed price.
                singlePrice = if (isLimit == 1) limitPrice else finalPrice
                // Uses the first image of the chosen style, which is '|'-separated like the detail
                // images.
                productImage = styleMsg.images.split("|")[0]
                isCheck = true //是否已选中状态
                postageNum = data!!.getIntExtra("postageNum", 0)
                // The product, carrying the chosen style, quantity and postage, becomes the only
                // order line; OrderVM returns the amounts passed on below.
                mOrderVM.prepareOrder(listOf(this)) { productAmt, totalPostage, totalAmt ->
                    val cartItemList = CartItem(mutableListOf(this@apply), merchantId, merchantName).run {
                        listOf(this)
                    }
                    startActivity<ConfirmOrderMsgActivity>(
                            "cartItemList" to cartItemList,
                            "productAmt" to productAmt,
                            "totalPostage" to totalPostage,
                            "totalAmt" to totalAmt
                    )
                }
            }
        }
    }
}
