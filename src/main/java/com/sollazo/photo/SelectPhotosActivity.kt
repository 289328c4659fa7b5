/*
 * Lets the user take a photo with the camera or pick one or more from the gallery, then returns
 * each chosen image's original path to the caller as the "images" string-array extra with
 * RESULT_OK. Lifecycle, activity-result and permission callbacks are forwarded to one TakePhoto
 * instance. That instance is wrapped by TakePhotoInvocationHandler, which sends each pick call
 * through invoke for a permission check first. When invoke must wait for a permission request, it
 * stores the call so onRequestPermissionsResult can hand it to
 * PermissionManager.handlePermissionsResult.
 */
package com.sollazo.photo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.jph.takephoto.app.TakePhoto
import com.jph.takephoto.app.TakePhotoImpl
import com.jph.takephoto.model.InvokeParam
import com.jph.takephoto.model.TContextWrap
import com.jph.takephoto.model.TResult
import com.jph.takephoto.permission.InvokeListener
import com.jph.takephoto.permission.PermissionManager
import com.jph.takephoto.permission.TakePhotoInvocationHandler

import java.io.File

class SelectPhotosActivity : Activity(), TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Defaults to 1 when the caller sends no "selectCount" extra. A value of 1 opens the single
     * gallery picker, and any other value opens the multi-picker with that limit.
     */
    private val selectCount: Int by lazy { intent.getIntExtra("selectCount", 1) }

    private val mTakePhoto: TakePhoto by lazy {
        // Binding the implementation through the invocation handler makes TakePhoto calls pass
        // through invoke below before they run.
        TakePhotoInvocationHandler.of(this as InvokeListener).bind(TakePhotoImpl(this, this)) as TakePhoto
    }
    private var mInvokeParam: InvokeParam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mTakePhoto.onCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_photos)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        mTakePhoto.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Camera and gallery results arrive here, and TakePhoto turns them into the takeSuccess,
        // takeFail or takeCancel calls below.
        mTakePhoto.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, this)
    }

    override fun takeSuccess(result: TResult) {
        // Only originalPath is kept. Picking two images, for example, returns a two-element array
        // in the order TakePhoto lists them.
        val i = Intent().putExtra("images", result.images.map { it.originalPath }.toTypedArray())
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun takeFail(result: TResult, msg: String) {
        // The activity stays open after a failure, so the user can try again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Cancelling does nothing, so the selection screen stays up.
     */
    override fun takeCancel() {
    }

    fun openCamera(view: View) {
        // The capture target is a new .jpg in cacheDir, named by the current time in milliseconds.
        val uri = Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
        mTakePhoto.onPickFromCapture(uri)
    }

    fun openGallery(view: View) {
        if (selectCount == 1) {
            mTakePhoto.onPickFromGallery()
        } else {
            mTakePhoto.onPickMultiple(selectCount)
        }
    }

    fun cancelSelect(view: View) {
        finish()
    }

    override fun invoke(invokeParam: InvokeParam): PermissionManager.TPermissionType {
        val type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.method)
        if (PermissionManager.TPermissionType.WAIT == type) {
            // Keeps the pending call only in the WAIT case, so onRequestPermissionsResult can pass
            // it on once the user answers.
            this.mInvokeParam = invokeParam
        }
        return type
    }
}
