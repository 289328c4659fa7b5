/*
 * Screen for creating or editing one style of a product, with color, size, stock and an image,
 * which is sent through ProductVM. Passing a StyleMsg extra puts it in edit mode: fields are
 * prefilled and the style id is sent. The image comes from SelectPhotosActivity. On publish, a
 * local path is uploaded first and the returned string is saved in its place. An OK response
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.sollazo.beibei.ui.store.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.uploadImagesAsync
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.model.product.StyleMsg
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.photo.SelectPhotosActivity

import kotlinx.android.synthetic.main.activity_edit_product_style.*
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class EditProductStyleActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_edit_product_style

    private val mProductVM: ProductVM by lazy { ProductVM() }
    /**
     * Falls back to an empty string when the extra is missing, and is sent as is.
     */
    private val mProductId: String by lazy { intent.getStringExtra("productId") ?: "" }
    private val mProductStyle: StyleMsg? by lazy { intent.getSerializableExtra("productStyle") as? StyleMsg }
    /**
     * Edit mode depends only on whether a style was passed; without one the request carries an
     * empty id.
     */
    private val isEdit: Boolean by lazy { mProductStyle != null }

    /**
     * Holds either a remote URL, from the existing style or an upload, or a local path picked in
     * SelectPhotosActivity. Publish tells them apart by the http prefix.
     */
    private var mStyleImageUrl: String? = null

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // The first callback closes the screen without saving; the third runs publish.
        edit_product_style_title_bar?.setTitleBarDelegate(
                {
                    finish()
                }, null, {
            publish()
        }, null)
        setViewClick(R.id.edit_product_style_image) {
            if (it == R.id.edit_product_style_image) {
                startActivityForResult<SelectPhotosActivity>(StoreRequestCode.SELECT_BANNER_IMAGE)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mProductStyle?.let {
            edit_product_style_color_text?.setText(it.collor)
            edit_product_style_size_text?.setText(it.size)
            edit_product_style_stock_text?.setText(it.stock.toString())
            mStyleImageUrl = it.images
            edit_product_style_image?.loadImage(mStyleImageUrl!!)
        }
    }

    private fun publish() {
        val imageUrl = mStyleImageUrl
        // A value without the http prefix, such as a picked file path, is uploaded first and
        // replaced by the returned string. A URL or no image skips the upload.
        if (imageUrl != null && imageUrl.startsWith("http").not()) {
            uploadImagesAsync(arrayOf(imageUrl)) {
                // An empty upload result counts as failure: a toast is shown and nothing is saved.
                if (it.isEmpty()) {
                    toast(I18nPref.codeText(3242))
                    return@uploadImagesAsync
                }
                mStyleImageUrl = it
                addOrEditStyle()
            }
        } else {
            addOrEditStyle()
        }
    }

    private fun addOrEditStyle() {
        val styleId = if (isEdit) mProductStyle!!.id else ""
        val color = edit_product_style_color_text.text.toString().trim()
        val size = edit_product_style_size_text.text.toString().trim()
        val stock = edit_product_style_stock_text.text.toString().trim()
        // Stock is sent as trimmed text without parsing, and a missing image as an empty string.
        mProductVM.addOrEditProductStyle(mapOf(
                "productId" to mProductId,
                "id" to styleId,
                "collor" to color,
                "size" to size,
                "stock" to stock,
                "images" to (mStyleImageUrl ?: "")
        )) {
            // Only an OK state returns RESULT_OK; any other state leaves the screen open with the
            // entered values.
            if (it == RespState.OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StoreRequestCode.SELECT_BANNER_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val images = data.getStringArrayExtra("images")
            // Only the first selected image is kept. A cancelled or empty selection leaves the
            // previous image unchanged.
            if (!images.isNullOrEmpty()) {
                mStyleImageUrl = images[0]
                edit_product_style_image?.loadImage(mStyleImageUrl!!)
            }
        }
    }
}
