/*
 * Shows chosen image paths in a four-column grid, where a trailing empty-string entry stands for
 * the add tile. Tapping that tile opens a dialog that starts the camera or the album for a result.
 * The hosting activity must pass that result back to onActivityResult, which appends the paths
 * through fillPhotos. Deleting an item brings the add tile back, and imageUploadObserver uploads
 * the non-empty paths and joins the URLs that come back.
 */
package com.talrirel.ui.base.view.recyclerview.imagesdisplay

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet

import com.global.pay.android.R
import com.caldazo.pay.android.api.resp.customer.PhotoInfo
import com.caldazo.pay.android.common.dialog.IOnClickListerner
import com.caldazo.pay.android.common.dialog.SelectMediaDialog
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil
import com.caldazo.pay.android.controller.mine.PictureActivity
import com.caldazo.pay.android.utils.FileUtils
import com.talrirel.ui.base.view.recyclerview.anko.AnkoAdapter

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult

import rx.Observable

/**
 * 展示多图
 */
class ImagesDisplayView : RecyclerView {

    //最大可以选择的照片数量
    var maxCount = 9

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Items are path strings, and the empty string marks the add tile. The code keeps that tile as
     * the last entry whenever it is present.
     */
    private val mAdapter: AnkoAdapter<String> by lazy {
        AnkoAdapter<String> {
            initViewBinder {
                ImagesDisplayViewBinder(context)
            }

            bindData { index, data, it ->
                if (it is ImagesDisplayViewBinder) {

                    // hasAdd is read before removal. For example, with nine photos, maxCount 9 and
                    // no trailing empty entry, deleting one leaves eight photos and the add tile
                    // is appended again. Otherwise the existing tile stays as it is.
                    it.cancelIv?.onClick {
                        //按下删除按钮，如果列表最后一条数据不为空，则在容器中应该始终保存一个加号+
                        val hasAdd = mAdapter.datas.last() != ""

                        mAdapter.removeData(index)
                        if (hasAdd) {
                            mAdapter.addData("")
                        }
                    }

                }
            }

            // Only the last item with an empty path opens the dialog, so tapping a photo does
            // nothing here.
            itemClick { position, path ->
                //没有图片，打开选择图片的弹窗
                if (position == mAdapter.itemCount - 1 && TextUtils.isEmpty(path)) {
                    showMediaDialog()
                }
            }

        }
    }

    companion object {
        /**
         * onActivityResult compares against these codes to tell camera results apart from album
         * results.
         */
        val REQUEST_CODE_OPEN_CAMERA = 100   //打开相机拍照
        val REQUEST_CODE_OPEN_ALBUM = 200    //打开相册选择
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The layout and adapter are set on attach. The empty check stops a second add tile from
        // being seeded when the view is detached and attached again.
        layoutManager = GridLayoutManager(context, 4)
        adapter = mAdapter

        if (mAdapter.datas.isEmpty()) {
            mAdapter.addData("")
        }
    }

    /**
     * openCamera sets this, and the camera branch of onActivityResult reads it. It is never
     * cleared afterwards.
     */
    private var cameraFileUri: Uri? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_OPEN_CAMERA -> {
                    //拍照
                    cameraFileUri?.let {
                        // Asks the media scanner to index the new photo file before its path is
                        // added to the grid.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it)
                        (context as Activity).sendBroadcast(intent)
                        fillPhotos(listOf(it.path))
                    }
                }
                REQUEST_CODE_OPEN_ALBUM -> {
                    //从相册选择
                    val list = data?.getSerializableExtra("image_list") as List<PhotoInfo>?
                    if (list.isNullOrEmpty()) return

                    // Empty paths are dropped so that they cannot be mistaken for the add tile.
                    fillPhotos(list!!.map { p -> p.path }.filter { !TextUtils.isEmpty(it) })
                }
            }
        }
    }

    /**
     * 填写数据
     */
    private fun fillPhotos(list: List<String>) {
        if (list.isNullOrEmpty()) return

        // Changes the adapter's list in place and notifies once. Example: two photos plus the
        // tile, three new paths and maxCount 9. Removing the tile leaves 2, adding gives 5, and
        // since 5 < 9 the tile is appended, giving 6 items.
        val l = mAdapter.datas

        //先把加号移除
        l.remove("")
        l.addAll(list)

        //如果图片数量没有达到上限，则需要显示加号
        if (l.size < maxCount) {
            l.add("")
        }
        mAdapter.notifyDataSetChanged()
    }

    internal fun showMediaDialog() {
        val dialog = SelectMediaDialog(context)
        // Either button starts its action and then dismisses the dialog; any other view id only
        // dismisses it.
        dialog.setOnClickListerner(IOnClickListerner { view, _, _ ->
            when (view.id) {
                R.id.openCamera -> {
                    openCamera()
                }
                R.id.openImage -> {
                    openAlbum()
                }
            }
            dialog.dismiss()
        })
        dialog.show()
    }

    /**
     * 拍照
     */
    private fun openCamera() {
        if (context is Activity) {
            val imagesFile = FileUtils.getImageFile()
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Kept in a field because the camera writes to EXTRA_OUTPUT (a content uri of this
            // file); onActivityResult reads the path back from here.
            cameraFileUri = Uri.fromFile(imagesFile)
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", imagesFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // ClipData carries the same content URI, so the read and write grant flags cover it.
            intent.clipData = ClipData.newRawUri(null, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            (context as Activity).startActivityForResult(intent, REQUEST_CODE_OPEN_CAMERA)
        }
    }

    /**
     * 从相册选择
     */
    private fun openAlbum() {
        if (context is Activity) {
            // Passes the item count minus one; for example, three photos plus the add tile give 3.
            val mResult = mAdapter.itemCount - 1
            (context as Activity).startActivityForResult<PictureActivity>(REQUEST_CODE_OPEN_ALBUM, "can_add_image_size" to mResult)
        }
    }

    /**
     * 开启上传图片，上传完成后的结果回调
     */
    fun imageUploadObserver(): Observable<String> {

        // Empty entries, including the add tile, are skipped. With no photos, the stream emits an
        // empty string at once.
        val list = mAdapter.datas.filter { !TextUtils.isEmpty(it) }

        if (!list.isEmpty()) {
            // Each emitted URL list is joined with '|', skipping empty URLs and trimming the
            // trailing separator, so ["a", "", "b"] becomes "a|b".
            return UploadUtil.createUploadImage(list).map {
                if (it.isNotEmpty()) {
                    val builder = StringBuilder()
                    for (url in it.filter { !TextUtils.isEmpty(it) }) {
                        builder.append(url + "|")
                    }
                    if (builder.isNotEmpty()) {
                        builder.setLength(builder.length - 1)
                    }
                    builder.toString()
                } else {
                    ""
                }
            }
        } else {
            return Observable.just("")
        }
    }

}
