/*
 * Base activity for screens that host an ImagesDisplayView. It relays activity results to that
 * view and exposes its upload stream, which emits an empty string when no view is set.
 */
package com.talrirel.ui.base.view.recyclerview.imagesdisplay

import android.content.Intent
import android.databinding.ViewDataBinding

import com.caldazo.pay.android.common.component.BaseDataBindingActivity

import rx.Observable

/**
 * 展示多图
 * @param = 原界面的databinding
 */
abstract class ImagesDisplayActivity<T : ViewDataBinding> : BaseDataBindingActivity<T>() {

    //展示多图的控件
    var imagesDisplayView: ImagesDisplayView? = null

    /**
     * Without this relay, the view never receives the camera or album result it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        imagesDisplayView?.onActivityResult(requestCode, resultCode, data)
    }

    //图片上传的结果回调
    fun imageUploadObserver() =
            imagesDisplayView?.imageUploadObserver() ?: Observable.just("")

}
