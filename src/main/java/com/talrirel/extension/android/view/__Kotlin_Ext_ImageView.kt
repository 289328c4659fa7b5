/*
 * Loads an image URL or a resource into an ImageView through Glide, tied to the view's context.
 */
package com.talrirel.extension.android.view

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String?, errImgId:Int=0) {

    Glide.with(context).load(url).error(errImgId).into(this)

}

fun ImageView.loadImage(resId: Int) {
    Glide.with(context).load(resId).into(this)
}
