/*
 * Screen for creating a store, or for editing one passed in the intent as "store". In edit mode it
 * fills in the name, type and image, shows a delete action, and loads the store's products through
 * ProductVM. The product list reloads from offset 0 after each product change. Publishing checks
 * the name, type and image, uploads a local image first, then saves through StoreVM. On success it
 * finishes with RESULT_OK. mStoreImageUrl and mStoreType are shared state: the prefill, the
 * pickers and the upload callback write them, and publish reads them.
 */
package com.sollazo.beibei.ui.store.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.uploadImagesAsync
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.common.view.I18nTextView
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.store.adapter.ProductListOfSellerAdapter
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.beibei.viewmodel.StoreVM
import com.sollazo.photo.SelectPhotosActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class EditStoreActivity : BaseActivity() {
    private val mStoreVM by lazy { StoreVM() }
    private val mProductVM by lazy { ProductVM() }

    /**
     * The safe cast gives null when the extra is absent or is not a Store, and null selects create
     * mode.
     */
    private val mStore by lazy { intent.getSerializableExtra("store") as? Store }

    /**
     * Every mStore!! below is reached only when this is true, either directly or because the
     * add-product button is hidden in create mode.
     */
    private val isEdit by lazy { mStore != null }

    private var mProductAdapter: ProductListOfSellerAdapter? = null

    /**
     * Holds either a remote URL (from the store or an upload) or a local path from the photo
     * picker; publish decides from its prefix whether an upload is needed.
     */
    private var mStoreImageUrl: String? = null
    /**
     * Kept as a string so the prefilled value and the ids from getStoreTypes share one form; it
     * stays null in create mode until a type is picked.
     */
    private var mStoreType: String? = null

    override fun getLayoutId() = R.layout.activity_edit_store

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        if (isEdit) {
            findViewById<BaseTitleBar>(R.id.edit_store_title_bar)?.setRightImg(R.drawable.delete_gray)
        }
        findViewById<BaseTitleBar>(R.id.edit_store_title_bar)?.setTitleBarDelegate({
            finish()
        }, {
            // The delete icon is only set in edit mode, but this check also keeps a right-side tap
            // in create mode from doing anything.
            if (isEdit) {
                deleteStore()
            }
        })

        setViewClick(R.id.edit_store_type_layout, R.id.edit_store_image, R.id.edit_store_add_product, R.id.edit_store_publish) { view ->
            when (view) {
                R.id.edit_store_type_layout -> showStoreTypes()
                R.id.edit_store_image -> startActivityForResult<SelectPhotosActivity>(StoreRequestCode.SELECT_BANNER_IMAGE)
                R.id.edit_store_add_product -> startActivityForResult<EditProductActivity>(StoreRequestCode.EDIT_PRODUCT, "storeId" to mStore!!.id)
                R.id.edit_store_publish -> publish()
            }
        }

        if (isEdit) {
            findViewById<I18nTextView>(R.id.edit_store_add_product)?.visible()
            mStore?.run {
                mStoreImageUrl = image
                findViewById<BaseImageView>(R.id.edit_store_image)?.loadImage(mStoreImageUrl)

                findViewById<EditText>(R.id.edit_store_name)?.setText(name)

                // The store's type is turned into a string here to match the string ids set by the
                // type picker.
                mStoreType = type.toString()
                findViewById<TextView>(R.id.edit_store_type_text)?.text = typeName
            }

            // Each callback reloads the first page on OK, replacing the whole adapter data instead
            // of patching the single changed item.
            mProductAdapter = ProductListOfSellerAdapter(onEdit = {
                startActivityForResult<EditProductActivity>(StoreRequestCode.EDIT_PRODUCT, "storeId" to mStore!!.id, "product" to it)
            }, onDelete = {
                mProductVM.deleteProduct(it) { state ->
                    if (state == RespState.OK) {
                        reqProductList(0)
                    }
                }
            }, onPutOnSale = {
                mProductVM.productOnline(it) { state ->
                    if (state == RespState.OK) {
                        reqProductList(0)
                    }
                }
            })

            findViewById<RecyclerView>(R.id.edit_store_product_list_rv).adapter = mProductAdapter
        } else {
            findViewById<I18nTextView>(R.id.edit_store_add_product)?.gone()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (isEdit) {
            reqProductList(0)
        }
    }

    private fun reqProductList(startNo: Int) {
        // The result goes to setNewData, so it replaces rather than appends; every caller passes
        // 0.
        mProductVM.getSellerStoreProductList(mStore!!.id, startNo) {
            mProductAdapter?.setNewData(it)
        }
    }

    private fun showStoreTypes() {
        mStoreVM.getStoreTypes { types ->
            alert {
                title = I18nPref.codeText(3045)
                // The index i maps back into types because the dialog items are built from the
                // same list in the same order.
                items(types.map { it.dictName }) { _, _, i ->
                    types[i].run {
                        mStoreType = id
                        findViewById<TextView>(R.id.edit_store_type_text)?.text = dictName
                    }
                }
            }.show()
        }
    }

    private fun deleteStore() {
        EasyDialog(this)
                .setTitleI18nCode(1887)
                .setConfirm {
                    mStoreVM.deleteStore(mStore!!.id) {
                        // Only on OK does it report RESULT_OK and close; a failed delete leaves
                        // the screen open.
                        if (it == RespState.OK) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes are ignored, so a cancelled picker keeps the previous image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == StoreRequestCode.SELECT_BANNER_IMAGE) {
                data?.run {
                    getStringArrayExtra("images")?.run {
                        // Only the first selected image is used; an empty array leaves the current
                        // image unchanged.
                        if (isNotEmpty()) {
                            mStoreImageUrl = get(0)
                            findViewById<BaseImageView>(R.id.edit_store_image)?.loadImage(mStoreImageUrl!!)
                        }
                    }
                }
            } else if (requestCode == StoreRequestCode.EDIT_PRODUCT) {
                reqProductList(0)
            }
        }
    }


    private fun publish() {
        // The checks run in order: name, type, image. The first failure toasts and returns before
        // the button is disabled.
        if (findViewById<EditText>(R.id.edit_store_name).text.trim().isEmpty()) {
            toast(I18nPref.codeText(2792))
            return
        }
        if (mStoreType == null) {
            toast(I18nPref.codeText(2415))
            return
        }
        if (mStoreImageUrl == null) {
            toast(I18nPref.codeText(2407))
            return
        }

        // Disabled to block a second submit while the upload or save is running; it is re-enabled
        // on upload failure or when the save responds.
        findViewById<I18nTextView>(R.id.edit_store_publish)?.isEnabled = false

        // A local image has to be uploaded before the store can be saved
        if (mStoreImageUrl!!.startsWith("http")) {
            addOrEditStore()
        } else {
            uploadImagesAsync(arrayOf(mStoreImageUrl!!)) {
                // An empty result means the upload failed; the user can fix the problem and tap
                // publish again.
                if (it.isEmpty()) {
                    toast(I18nPref.codeText(3242))
                    findViewById<I18nTextView>(R.id.edit_store_publish)?.isEnabled = true
                    return@uploadImagesAsync
                }
                // Replacing the local path with the uploaded URL means a retry after a failed save
                // skips the upload.
                mStoreImageUrl = it
                addOrEditStore()
            }
        }
    }

    private fun addOrEditStore() {
        // An empty id asks addOrEditStore to create a store rather than update one.
        val id = if (isEdit) mStore!!.id else ""
        val name = findViewById<EditText>(R.id.edit_store_name).text.trim().toString()
        mStoreVM.addOrEditStore(id, name, mStoreType!!, mStoreImageUrl!!) {
            // Re-enabled whatever the result, so the user can retry after a failure.
            findViewById<I18nTextView>(R.id.edit_store_publish)?.isEnabled = true
            if (it == RespState.OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
