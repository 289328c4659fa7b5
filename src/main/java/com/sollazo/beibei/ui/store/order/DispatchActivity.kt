/*
 * Shows a form for shipping an order: the seller picks a logistics company, can attach one photo,
 * and confirms. The chosen company index lives in the logistics field's tag, and the photo path
 * lives in mImage; both are read when the request is built. Confirming first uploads a local photo
 * if there is one, then sends the delivery through OrderVM. When the view model calls back, the
 * screen broadcasts STORE_ORDER_STATUS_CHANGED so order screens can reload, and then closes
 * itself.
 */
package com.sollazo.beibei.ui.store.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.uploadImagesAsync
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.OrderVM
import com.sollazo.photo.SelectPhotosActivity
import com.sollazo.wallet.common.view.I18nMEditText
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivityForResult

class DispatchActivity : BaseActivity() {

    private val mOrderVM: OrderVM by lazy { OrderVM() }

    /**
     * Holds either a local path returned by the photo picker or, after upload, the string the
     * upload returned; deliver tells the two apart by the "http" prefix.
     */
    private var mImage: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_dispatch
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        findViewById<BaseTitleBar>(R.id.dispatch_title_bar)?.setTitleBarDelegate(onClickLeft = { finish() })

        // One click handler serves all three views and branches on the clicked view id.
        setViewClick(R.id.dispatch_select_logistics, R.id.dispatch_image, R.id.dispatch_confirm) {
            if (it == R.id.dispatch_image) {
                // The picked photo arrives in onActivityResult under this same request code.
                startActivityForResult<SelectPhotosActivity>(StoreRequestCode.SELECT_DETAIL_IMAGES)
            } else if (it == R.id.dispatch_select_logistics) {
                selectLogistics()
            } else if (it == R.id.dispatch_confirm) {
                deliver()
            }
        }
    }

    private fun selectLogistics() {
        // Index 0 is the free-entry choice; the other entries are fixed company names.
        val items = listOf("其他物流", "华冈", "红海")

        selector(I18nPref.codeText(3159, "物流公司"), items) { _, i ->
            val typeEditText = findViewById<I18nMEditText>(R.id.dispatch_logistics_type)
            if (typeEditText != null) {
                // Index 0 clears and unlocks the field so the user can type a name, while any
                // other index fills in that name and locks the field.
                if (i == 0) {
                    typeEditText.setText("")
                } else {
                    typeEditText.setText(items[i])
                }

                typeEditText.isEnabled = (i == 0)
                // The index is stored in the tag and later sent as logisticsType; if the selector
                // was never used, the tag is null and reqDeliver falls back to 0.
                typeEditText.tag = i
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StoreRequestCode.SELECT_DETAIL_IMAGES && resultCode == Activity.RESULT_OK && null != data) {
            val images = data.getStringArrayExtra("images")
            if (images != null && images.isNotEmpty()) {
                // Only the first returned path is kept, even when several come back.
                mImage = images[0]
                val imageView = findViewById<BaseImageView>(R.id.dispatch_image)
                imageView?.loadImage(mImage!!)
            }
        }
    }

    private fun deliver() {

        // For example, a picked path such as "/storage/a.jpg" is uploaded, and mImage is replaced
        // with the returned string before submitting. A null, empty or "http" value is submitted
        // as it is; if the upload returns an empty string, reqDeliver is not reached.
        if (!TextUtils.isEmpty(mImage) && !mImage!!.startsWith("http")) {
            uploadImagesAsync(arrayOf(mImage!!)) {
                if (it.isNotEmpty()) {
                    mImage = it
                    findViewById<BaseImageView>(R.id.dispatch_image)?.loadImage(it)
                    reqDeliver()
                }
            }
        } else {
            reqDeliver()
        }

    }

    private fun reqDeliver() {
        // Missing intent extras are sent as empty strings.
        val orderId = intent.getStringExtra("orderId") ?: ""
        val orderNo = intent.getStringExtra("orderNo") ?: ""
        val logisticsType = (findViewById<I18nMEditText>(R.id.dispatch_logistics_type).tag as? Int) ?: 0
        val logisticsName = findViewById<I18nMEditText>(R.id.dispatch_logistics_type)!!.text.toString().trim()
        val logisticsNo = findViewById<EditText>(R.id.dispatch_logistics_deliver_no)!!.text.toString().trim()
        val remark = findViewById<EditText>(R.id.dispatch_logistics_deliver_remark)!!.text.toString().trim()

        // An empty string is sent when no photo was picked.
        mOrderVM.deliver(orderId, orderNo, logisticsType, logisticsName, logisticsNo, remark, mImage ?: "") {
            CommandClient.sendCommand(Command.STORE_ORDER_STATUS_CHANGED)
            finish()
        }

    }
}
