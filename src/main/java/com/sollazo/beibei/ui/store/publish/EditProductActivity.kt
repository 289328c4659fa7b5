/*
 * Lets a seller create a new product or edit an existing one. A `Product` passed in the launching
 * intent switches the screen to edit mode, which fills the form, shows its styles and allows
 * adding styles. Publishing runs as a chain of steps: `publish` uploads the banner image if it is
 * still a local path, `afterUploadBannerImages` uploads any local detail images, and `addOrEdit`
 * sends the form fields. Each later step runs only after the earlier one succeeds. Results from
 * the photo picker and the style editor come back through `onActivityResult`, which updates the
 * banner or reloads the style list.
 */
package com.sollazo.beibei.ui.store.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.uploadImagesAsync
import com.sollazo.beibei.api.uploadImagesAsyncReturnFullList
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.dialog.EasyDatePickerDialog
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.model.product.StyleMsg
import com.sollazo.beibei.ui.store.adapter.ProductStyleListOfSellerAdapter
import com.sollazo.beibei.ui.store.publish.adapter.ImageEditAdapter
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.CommonVM
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.photo.SelectPhotosActivity
import kotlinx.android.synthetic.main.activity_edit_product.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class EditProductActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_edit_product

    private val mCommonVM by lazy { CommonVM() }
    internal val mProductVM by lazy { ProductVM() }

    /**
     * Falls back to an empty string when the launcher sends no "storeId"; that value is sent as
     * "merchantId" on save.
     */
    private val mStoreId by lazy { this.intent.getStringExtra("storeId") ?: "" }
    private val mProduct by lazy { this.intent.getSerializableExtra("product") as? Product }
    /**
     * Edit mode depends only on whether the "product" extra is present and casts to `Product`.
     */
    private val isEdit by lazy { mProduct != null }

    /**
     * Holds either a remote URL or a local path from the photo picker; `publish` tells them apart
     * by the "http" prefix.
     */
    private var mProductImageUrl: String? = null

    private var mProductStyleAdapter: ProductStyleListOfSellerAdapter? = null

    private var mImageEditAdapter: ImageEditAdapter? = null

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        edit_product_title_bar?.setTitleBarDelegate(onClickLeft = { finish() }, onClickRightText = { publish() })

        // The start-time and end-time rows open the same picker, and either one sets both fields.
        setViewClick(R.id.edit_product_image, R.id.edit_product_currency_type_layout, R.id.edit_product_sec_kill_start_time_layout, R.id.edit_product_sec_kill_end_time_layout, R.id.edit_product_add_style) {
            when {
                it == R.id.edit_product_image -> startActivityForResult<SelectPhotosActivity>(StoreRequestCode.SELECT_BANNER_IMAGE)
                it == R.id.edit_product_currency_type_layout -> selectCurrency()
                it == R.id.edit_product_sec_kill_start_time_layout || it == R.id.edit_product_sec_kill_end_time_layout ->
                    selectDate {
                        edit_product_sec_kill_start_time_text?.apply {
                            date(it, "yyyy-MM-dd HH:mm")
                            tag = it
                        }
                        // the end time is set to three hours after the chosen time
                        edit_product_sec_kill_end_time_text?.apply {
                            // 3 * 60 * 60 * 1000 = 10,800,000 ms, so a pick of 10:00 gives an end
                            // of 13:00; the tag keeps the raw millisecond value, which `addOrEdit`
                            // reads back.
                            val endTime = it + 3 * 60 * 60 * 1000
                            date(endTime, "yyyy-MM-dd HH:mm")
                            tag = endTime
                        }
                    }
                it == R.id.edit_product_add_style -> jumpEditProductStyle(null)
            }
        }

        // The first callback opens the style editor for the tapped style. The second deletes a
        // style and reloads the list only when the server answers OK.
        mProductStyleAdapter = ProductStyleListOfSellerAdapter({ jumpEditProductStyle(it) }, {
            mProductVM.deleteProductStyle(it) { if (it == RespState.OK) reqStyleList() }
        })
        edit_product_style_rv?.adapter = mProductStyleAdapter

        mImageEditAdapter = ImageEditAdapter(this)
        edit_product_detail_images_rv?.adapter = mImageEditAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (isEdit) {
            edit_product_add_style?.visible()
            mProduct?.apply {
                mProductImageUrl = this.bannerImage
                edit_product_image?.loadImage(mProductImageUrl!!)
                edit_product_name?.setText(this@apply.name)
                edit_product_currency_type_text?.setText(this@apply.currency)
                edit_product_purchase_price?.setText(this@apply.purchasePrice.toString())
                edit_product_profit?.setText(this@apply.profit.toString())
                // Zero or negative optional values leave the field blank instead of showing "0".
                if (this@apply.falsePrice > 0) edit_product_false_price?.setText(this@apply.falsePrice.toString())
                if (this@apply.totalBuyNum > 0) edit_product_false_sale_number?.setText(this@apply.totalBuyNum.toString())
                // The time is also stored in the view's tag, because `addOrEdit` reads the tag and
                // not the displayed text.
                if (this@apply.timeLimitStart > 0) edit_product_sec_kill_start_time_text?.let { it.date(this@apply.timeLimitStart); it.tag = this@apply.timeLimitStart }
                if (this@apply.timeLimitEnd > 0) edit_product_sec_kill_end_time_text?.let { it.date(this@apply.timeLimitEnd); it.tag = this@apply.timeLimitEnd }
                if (this@apply.timeLimitNum > 0) edit_product_sec_kill_limit_number?.setText(this@apply.timeLimitNum.toString())
                if (this@apply.timeLimitPrice > 0) edit_product_sec_kill_price?.setText(this@apply.timeLimitPrice.toString())
                edit_product_single_postage?.setText(this@apply.postage.toString())
                // Splits the stored "|"-joined list and appends an empty entry, so "a.jpg|b.jpg"
                // becomes ["a.jpg", "b.jpg", ""]; `addOrEdit` drops empty entries again before
                // joining.
                mImageEditAdapter?.setNewData(this@apply.detailImages.split("|").toMutableList().apply { add("") })
            }
            reqStyleList()
        }
    }

    /**
     * Requires `mProduct` because a style belongs to an existing product id; a null style opens
     * the editor to add a new style.
     */
    internal fun jumpEditProductStyle(style: StyleMsg?) {
        val intent = intentFor<EditProductStyleActivity>("productId" to mProduct!!.id)
        style?.let { intent.putExtras(bundleOf("productStyle" to style)) }
        startActivityForResult(intent, StoreRequestCode.EDIT_PRODUCT_STYLE)
    }

    internal fun selectCurrency() {
        // Loads the currency list, then shows its codes as a dialog list; the chosen index picks
        // the matching code from the same list.
        mCommonVM.getCurrencyList {
            alert {
                title = I18nPref.codeText(2400)
                val codes = it.map { it.code }
                items(codes) { _, _, i ->
                    edit_product_currency_type_text?.text = it[i].code
                }
            }.show()
        }
    }

    /**
     * Passes the picked value's `time` as a Long to the closure when the user confirms.
     */
    internal fun selectDate(closure: (Long) -> Unit) =
            EasyDatePickerDialog.newInstance().let { dialog ->
                dialog.setOnTimeSelectListener { closure(it.time) }
                dialog.show(this.fragmentManager, null)
            }

    // a local image path does not start with "http" yet
    private fun isImageNotUploaded(url: String?) = !TextUtils.isEmpty(url) && !url!!.startsWith("http")

    /**
     * Step one of publishing; a banner that is empty or already a URL skips the upload.
     */
    private fun publish() {
        if (isImageNotUploaded(mProductImageUrl)) {
            uploadBannerImage()
        } else {
            afterUploadBannerImages()
        }
    }

    private fun uploadBannerImage() {
        // An empty result counts as a failed upload, so a toast is shown and the chain stops
        // before anything is saved.
        uploadImagesAsync(arrayOf(mProductImageUrl!!)) {
            if (it.isNotEmpty()) {
                mProductImageUrl = it
                afterUploadBannerImages()
            } else {
                toast(I18nPref.codeText(3242))
            }
        }
    }

    private fun afterUploadBannerImages() {
        val imageList = mImageEditAdapter!!.data
        // `isImageNotUploaded` returns false for the empty slot and for "http" URLs, so only local
        // paths such as "/sdcard/x.jpg" start an upload.
        if (imageList.any { isImageNotUploaded(it) }) uploadDetailImages(imageList) else addOrEdit()
    }

    private fun uploadDetailImages(imageList: List<String>) = uploadImagesAsyncReturnFullList(imageList) {
        // The adapter gets the returned list, so later checks and saves use it. If any entry is
        // still a local path, the save is stopped.
        mImageEditAdapter?.setNewData(it)
        if (it.any { isImageNotUploaded(it) }) toast(I18nPref.codeText(3242)) else addOrEdit()
    }

    private fun addOrEdit() {
        // When adding, "id" is empty and "type" is always "-1"; time fields are empty strings when
        // the tag holds no Long.
        mProductVM.addOrEditProduct(
                mapOf(
                        "id" to if (isEdit) mProduct!!.id else "",
                        "bannerImage" to (mProductImageUrl
                                ?: ""),
                        "name" to edit_product_name.text.toString().trim(),
                        "type" to "-1",
                        "currency" to edit_product_currency_type_text.text.toString(),
                        "purchasePrice" to edit_product_purchase_price.text.toString(),
                        "profit" to edit_product_profit.text.toString(),
                        "merchantId" to mStoreId,
                        "falsePrice" to edit_product_false_price.text.toString(),
                        "timeLimitStart" to ((edit_product_sec_kill_start_time_text.tag as? Long)?.toString()
                                ?: ""),
                        "timeLimitEnd" to ((edit_product_sec_kill_end_time_text.tag as? Long)?.toString()
                                ?: ""),
                        "timeLimitPrice" to edit_product_sec_kill_price.text.toString(),
                        "timeLimitNum" to edit_product_sec_kill_limit_number.text.toString(),
                        "totalBuyNum" to edit_product_false_sale_number.text.toString(),
                        "postage" to edit_product_single_postage.text.toString(),
                        "detailImages" to mImageEditAdapter!!.data
                                .filter { it.isNotEmpty() }
                                .joinToString("|")
                )
        ) { if (it == RespState.OK) setResult(Activity.RESULT_OK).apply { finish() } }
    }

    /**
     * Requires `mProduct`; runs in edit mode, after a style is deleted, and when the style editor
     * returns OK.
     */
    internal fun reqStyleList() = mProductVM.getSellerProductStyleList(mProduct!!.id) { mProductStyleAdapter?.setNewData(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the detail-image adapter first, whatever its request or
        // result code, so it can handle its own picks.
        mImageEditAdapter?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                StoreRequestCode.SELECT_BANNER_IMAGE -> {
                    data ?: return
                    val images = data.getStringArrayExtra("images") ?: return
                    if (images.isEmpty()) return
                    // Only the first selected image is used; it stays a local path until `publish`
                    // uploads it.
                    mProductImageUrl = images[0]
                    edit_product_image?.loadImage(mProductImageUrl!!)
                }
                StoreRequestCode.EDIT_PRODUCT_STYLE -> {
                    reqStyleList()
                }
            }
        }
    }
}
