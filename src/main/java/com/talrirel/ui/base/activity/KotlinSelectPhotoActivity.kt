/*
 * Lets a subclass activity collect image file paths from either the camera or an in-app picture
 * picker, and turn uploaded results into one string. showSelectPhotoDialog routes the dialog's two
 * buttons to openCamera or openAlbum, each of which starts an activity for result under its own
 * request code. onActivityResult turns the returned result into a list of paths and hands it to
 * the subclass through onPhotoSelected. imageUploadObserver is called separately with such paths
 * and emits the upload results joined by "|".
 */
package com.talrirel.ui.base.activity

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.View

import com.global.pay.android.R
import com.caldazo.pay.android.api.resp.customer.PhotoInfo
import com.caldazo.pay.android.common.dialog.IOnClickListerner
import com.caldazo.pay.android.common.dialog.SelectMediaDialog
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil
import com.caldazo.pay.android.controller.mine.PictureActivity
import com.caldazo.pay.android.utils.FileUtils

import org.jetbrains.anko.startActivityForResult

import rx.Observable

abstract class KotlinSelectPhotoActivity : KotlinActivity() {
    /**
     * The camera result carries no path, so the output file's Uri chosen before launch is kept here
     * and read back in onActivityResult; the camera itself gets a content uri of that file.
     */
    private var cameraFileUri: Uri? = null

    fun showSelectPhotoDialog() {
        val selectDialog = SelectMediaDialog(this)
        selectDialog.setOnClickListerner(object : IOnClickListerner {
            override fun onClickButton(view: View?, dialog: Dialog?, obj: Any?) {
                when (view?.id) {
                    R.id.openCamera -> openCamera()
                    R.id.openImage -> openAlbum()
                }
                // The dialog is dismissed after any click, including views other than the two
                // handled buttons.
                selectDialog.dismiss()
            }
        })
        selectDialog.show()
    }

    private fun openCamera() {
        val imageFile = FileUtils.getImageFile()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraFileUri = Uri.fromFile(imageFile)
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", imageFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Grant flags cover the intent's data and clipData URIs but not extras, so the content uri
        // is repeated in clipData to let the camera write to it.
        intent.clipData = ClipData.newRawUri(null, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
    }

    private fun openAlbum() {
        // Anko passes the two pairs as intent extras to PictureActivity.
        startActivityForResult<PictureActivity>(REQUEST_CODE_OPEN_ALBUM,
                "can_add_image" to true, "can_add_image_size" to 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
                // If no output uri was recorded in this instance, nothing is delivered to
                // onPhotoSelected.
                cameraFileUri?.apply {
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, this)) // 刷新图库
                    onPhotoSelected(listOf(this.path))
                }
            } else if (requestCode == REQUEST_CODE_OPEN_ALBUM) {
                val imageList = data?.getSerializableExtra("image_list")
                // A missing or empty "image_list" means onPhotoSelected is not called at all.
                if (imageList != null && (imageList as List<*>).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val imagePathList = (imageList as List<PhotoInfo>)
                            .map { it.path }
                            .filterNot(TextUtils::isEmpty)
                    // Entries with null or empty paths are dropped, so this list can still be
                    // empty.
                    onPhotoSelected(imagePathList)
                }
            }
        }
    }

    fun imageUploadObserver(imagePathList: List<String>): Observable<String> {
        return if (imagePathList.isNotEmpty()) {
            // Example: upload results ["a", "", "b"] give "a|b", and results with no non-empty
            // entries give "".
            UploadUtil.createUploadImage(imagePathList).map {
                if (it.isNotEmpty()) {
                    StringBuilder().apply {
                        it.filterNot { TextUtils.isEmpty(it) }
                                .forEach { s -> append(s + "|") }
                        if (this.isNotEmpty()) {
                            // Removes the trailing "|" added after the last kept entry.
                            setLength(this.length - 1)
                        }
                    }.toString()
                } else {
                    ""
                }
            }
        } else {
            // Empty input never reaches UploadUtil and emits an empty string.
            Observable.just("")
        }
    }

    /**
     * 单张照片：Camera
     */
    abstract fun onPhotoSelected(imagePathList: List<String>)

    companion object {
        // The two codes let onActivityResult tell which launch a result belongs to.
        private const val REQUEST_CODE_OPEN_CAMERA = 100
        private const val REQUEST_CODE_OPEN_ALBUM = 200
    }
}
