/*
 * Offers a menu of five media sources, starts the matching activity for a result, and turns each
 * result into a list of file paths passed to the subclass's onSelectedOK. Each source uses its own
 * request code, and onActivityResult branches on that code. A launcher must run before its result
 * can arrive. The camera writes to a file this fragment chose beforehand, so that path is kept in
 * mCameraFilePath and carried through saved instance state.
 */
package com.talrirel.ui.dynamic

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import com.sollazo.base.components.EasyFragment
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.dynamic.DynamicRecorderActivity
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity
import com.caldazo.pay.android.controller.region.model.ImageItem
import com.caldazo.pay.android.utils.FileUtils
import org.jetbrains.anko.alert
import java.io.File

abstract class DynamicMediaFragment : EasyFragment() {
    enum class MediaType(val text: String) {
        SMALL_VIDEO("小视频"),
        CAMERA("相机拍摄"),
        ALBUM("相册选择"),
        VIDEO("本地视频"),
        TEXT("纯文本")
    }

    /**
     * Set by openCamera just before launching the camera and read back when
     * REQUEST_CODE_OPEN_CAMARA returns.
     */
    private var mCameraFilePath: String? = null
    private val REQUEST_CODE_OPEN_CAMARA = 3001
    private val REQUEST_CODE_OPEN_IMAGE = 3002
    private val REQUEST_CODE_OPEN_VIDEO = 3003
    private val REQUEST_CODE_SELECT_VIDEO = 3004

    private val DEFAULT_PHOTO_REQUEST = REQUEST_CODE_OPEN_CAMARA
    private val DEFAILT_VIDEO_REQUEST = REQUEST_CODE_OPEN_VIDEO

    private var photoRequestId = DEFAULT_PHOTO_REQUEST

    private var videoRequestId = DEFAILT_VIDEO_REQUEST

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera path if the fragment is recreated while the camera app is in front,
        // so the later result still finds its file.
        savedInstanceState?.let { mCameraFilePath = it.getString("camera_file_path") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("camera_file_path", mCameraFilePath)
    }

    fun showMediaMenu() {
        val types = MediaType.values()
        val titles = types.map { it.text }
        // Titles are listed in enum order, so the tapped index i maps straight back to types[i].
        activity.alert {
            items(titles) { dialog, _, i ->
                when (types[i]) {
                    MediaType.CAMERA -> openCamera()
                    MediaType.ALBUM -> openImage(9)
                    MediaType.VIDEO -> selectVideoFromLocal()
                    MediaType.SMALL_VIDEO -> openSmallVideo()
                    // Plain text needs no picker and reports an empty path list at once.
                    MediaType.TEXT -> onSelectedOK(MediaType.TEXT, listOf())
                    else -> {
                    }
                }
            }
        }.show()
    }

    internal fun openSmallVideo() {
        openSmallVideo(DEFAILT_VIDEO_REQUEST)
    }

    private fun openSmallVideo(requstId: Int) {
        videoRequestId = requstId
        val intent = Intent(activity, DynamicRecorderActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_OPEN_VIDEO)
    }

    internal fun openCamera() {
        openCamera(DEFAULT_PHOTO_REQUEST)
    }

    private fun openCamera(requestId: Int) {
        photoRequestId = requestId
        val file = FileUtils.getImageFile()
        mCameraFilePath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A content URI built with the package name plus ".fileprovider" is handed out instead of
        // a raw file path so the camera app can be granted access to it.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Setting clipData lets the read and write grant flags apply to the output URI for
        // whichever app handles the capture.
        intent.clipData = ClipData.newRawUri(null, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CODE_OPEN_CAMARA)
    }

    internal fun openImage(max: Int) {
        openImage(max, DEFAULT_PHOTO_REQUEST)
    }

    private fun openImage(max: Int, requestId: Int) {
        photoRequestId = requestId
        val intent = Intent(activity, ImageBucketChooseActivity::class.java)
        // The picker receives the maximum number of images allowed; the menu passes 9.
        intent.putExtra("can_add_image_size", max)
        startActivityForResult(intent, REQUEST_CODE_OPEN_IMAGE)
    }

    /**
     * 本地视频
     */
    internal fun selectVideoFromLocal() {
        val intent = Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_CODE_SELECT_VIDEO)//调用
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK != resultCode) return

        if (requestCode == REQUEST_CODE_OPEN_IMAGE) {
            // The safe cast yields null when the extra is missing or is not a List, and then
            // nothing is reported.
            val imgs = data?.getSerializableExtra("image_list") as? List<ImageItem>
            imgs?.let { onSelectedOK(MediaType.ALBUM, imgs.map { it.sourcePath }) }
        } else if (requestCode == REQUEST_CODE_OPEN_CAMARA) {
            // The capture intent returns no path, so the file chosen before launch is used. The
            // scan broadcast makes the new photo visible to the media store.
            val f = File(mCameraFilePath)
            activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)))
            onSelectedOK(MediaType.CAMERA, listOf(mCameraFilePath ?: ""))
        } else if (requestCode == REQUEST_CODE_OPEN_VIDEO) {
            // A missing "FilePath" extra ends handling without reporting anything.
            val filePath = data?.getStringExtra("FilePath") ?: return
            onSelectedOK(MediaType.SMALL_VIDEO, listOf(filePath))
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
            if (data == null) return
            //获取选中视频的路径
            val uri = data.data!!
            // Two columns are requested, but only the first one, the file path, is read below.
            val ss = arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Video.Media.SIZE)
            val cr = activity.contentResolver
            // A null or empty cursor ends silently; the cursor is closed whatever happens.
            val path = cr.query(uri, ss, null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndex(ss[0])) else null
            } ?: return

            val file = File(path)
            // If the file cannot be found on disk, the size check is skipped and the path is still
            // reported.
            if (file.exists()) {
                val size = file.length()
                // Integer division truncates. 53,000,000 bytes gives 50 and passes, while
                // 53,477,376 bytes (51 MiB) gives 51 and is rejected, so anything under 51 MiB is
                // accepted.
                val sizeM = size / 1024 / 1024
                if (sizeM > 50) {
                    OnlyToast.showI18nText("只能上传小于50M的视频")
                    return
                }
            }
            onSelectedOK(MediaType.VIDEO, listOf(path))
        }
    }

    /**
     * Called with the source and its paths: ALBUM may carry up to the requested maximum, CAMERA,
     * SMALL_VIDEO and VIDEO carry one path each, and TEXT carries none.
     */
    abstract fun onSelectedOK(type: MediaType, list: List<String>)
}
