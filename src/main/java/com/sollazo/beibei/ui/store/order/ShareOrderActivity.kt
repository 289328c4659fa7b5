/*
 * Lets a user review an ordered product with a text review, a star rating and one to four photos,
 * then uploads the photos and posts the comment. Photos come back from SelectPhotosActivity in
 * onActivityResult. Each one becomes a child view of layout_img whose tag holds its local path,
 * and mCount tracks how many have been added. Tapping release reads those tags and asks for
 * confirmation, then runs reqUploadImages, which calls reqComment once it gets a non-empty URL. A
 * successful comment broadcasts STORE_ORDER_STATUS_CHANGED and closes the screen.
 */
package com.sollazo.beibei.ui.store.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.uploadImagesAsync
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.photo.SelectPhotosActivity
import kotlinx.android.synthetic.main.activity_share_order.*
import kotlinx.android.synthetic.main.layout_share.view.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class ShareOrderActivity : BaseActivity() {

    /**
     * The order, product image and product ids are read once from the launching intent on first
     * use; any of them is null if its extra is absent.
     */
    private val mOrderId by lazy { intent.getStringExtra("orderId") }
    private val mProductImage by lazy { intent.getStringExtra("productImage") }
    private val mProductId by lazy { intent.getStringExtra("productId") }
    private val mProductVM by lazy { ProductVM() }
    /**
     * Raised by each returned image and lowered by each delete tap, it limits the total selection
     * to four.
     */
    private var mCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_share_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        title_bar?.setTitleBarDelegate({
            finish()
        })
        product_Image.loadImage(mProductImage)

        setViewClick(R.id.release_tv, R.id.add_img_tv) {
            when (it) {
                R.id.release_tv -> {
                    val content = et_content.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        toast("请发表你的评价")
                        return@setViewClick
                    }
                    //图片数量
                    var array = Array(layout_img.childCount) { "" }
                    //一开始为空
                    for (i in array.indices) {
                        array[i] = ""
                    }
                    // At least one photo is required; with three children, n is 2 and tags are
                    // copied from children 0, 1 and 2.
                    if (mCount >= 1) {
                        val n = layout_img.childCount - 1
                        for (i in 0..n) {
                            val imageView = layout_img.getChildAt(i)
                            //array 数组中的值存入 对应图片flag
                            array[i] = imageView.tag as String
                            if (i == n)
                                break
                        }
                    } else {
                        toast("至少选择一张图片")
                        return@setViewClick
                    }
                    //发布评论
                    alert("是否发布？") {
                        positiveButton(android.R.string.yes) {
                            // The upload starts only after the user confirms; cancel leaves the
                            // form unchanged.
                            reqUploadImages(content, array)
                        }
                        negativeButton(android.R.string.cancel) { }
                    }.show()
                }
                // Request code 100 is matched in onActivityResult, and the picker is told how many
                // more photos may be chosen, e.g. 4 - 1 = 3 when one photo is already shown.
                R.id.add_img_tv -> jumpSelectPhotos(100, 4 - mCount)
            }
        }
    }

    private fun jumpSelectPhotos(requestCode: Int, selectCount: Int) {
        startActivityForResult<SelectPhotosActivity>(requestCode, "selectCount" to selectCount)
    }

    private fun reqComment(content: String, imageUrl: String) {
        // The rating is truncated to an integer, so 3.5 stars is sent as "3".
        val score = taste_rating.rating.toInt().toString()
        mProductVM.comment(mOrderId, mProductId, imageUrl, content, score) { respState ->
            if (respState == RespState.OK) {
                toast("发布成功")
                //发布成功，通知订单状态变更
                CommandClient.sendCommand(Command.STORE_ORDER_STATUS_CHANGED)
                finish()
            } else
                toast("发布失败")
        }
    }

    private fun reqUploadImages(content: String, paths: Array<String>) {
        // The callback gets a single imageUrl string for all paths; an empty value means failure
        // and no comment is posted.
        uploadImagesAsync(paths) { imageUrl ->
            if (TextUtils.isEmpty(imageUrl)) {
                toast("图片上传失败")
            } else {
                reqComment(content, imageUrl)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the photo picker that end with RESULT_OK are handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            layout_img.visible()
            data?.run {
                val images = getStringArrayExtra("images")
                images?.run {
                    mCount += images.size
                    for (mImagePath in images) {
                        // The view's tag keeps the local path, which release_tv later collects as
                        // the upload list.
                        val view = layoutInflater.inflate(R.layout.layout_share, null)
                        view.tag = mImagePath
                        view.share_image.loadImage(mImagePath)
                        layout_img.addView(view)
                        // Deleting removes the view, lowers the count and shows the add button
                        // again once fewer than four remain.
                        view.share_delete.setOnClickListener {
                            layout_img.removeView(view)
                            mCount--
                            add_img_tv.text = "$mCount/4"
                            add_img_tv.visibility = if (mCount == 4) View.GONE else View.VISIBLE
                        }
                        // The counter label updates after each image, e.g. "2/4"; at four the add
                        // button is hidden.
                        add_img_tv.text = "$mCount/4"
                        if (mCount == 4) {
                            add_img_tv.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
