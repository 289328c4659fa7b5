/*
 * Models one feed entry, listed as item type 3, and sizes its cover. getCoverSize reads the pixel
 * size embedded in the getBigImageUrl url and scales it to screen width through the running App
 * instance.
 */
package com.sollazo.beibei.model.dynamic

import com.sollazo.beibei.App
import com.chad.library.adapter.base.entity.MultiItemEntity

import org.jetbrains.anko.dip

import kotlin.math.min

data class Dynamic(
    val dynamicId: String,
    val type: Int,
    val title: String?,
    val coverImg: String?,
    /** Photo string: url|url */
    val content: String?,
    val avatar: String?,
    val nickname: String?,
    val readCount: Int
) : MultiItemEntity {

    companion object {
        val ITEM_TYPE = 3
    }

    override fun getItemType(): Int {
        return ITEM_TYPE
    }

    fun isVideo() = type == 2

    fun getBigImageUrl(): String {
        if (isVideo()) return coverImg ?: ""
        // Photo posts use the first non-empty segment of content; null or empty content gives an
        // empty string.
        return content?.split("|")?.firstOrNull { it.isNotEmpty() } ?: ""
    }

    // Original size is read from the "_width_height.jpg" suffix of the image url
    fun getCoverSize(): IntArray {
        val displayMetrics = App.getInstance().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val match = Regex("_(\\d+)_(\\d+).jpg").find(getBigImageUrl())
        if (match != null && match.groupValues.size == 3) {
            val originWidth = match.groupValues[1].toInt()
            val originHeight = match.groupValues[2].toInt()
            // Keeps aspect ratio at screen width: a 1080 screen and _720_1280.jpg give
            // 1080/720*1280 = 1920.
            val imageHeight = (screenWidth.toFloat() / originWidth * originHeight).toInt()
            return if (isVideo()) {
                intArrayOf(screenWidth, imageHeight)
            } else {
                // Photos are capped at 6/5 of screen width, so 1920 becomes 1296; videos keep full
                // height.
                intArrayOf(screenWidth, min(screenWidth * 6 / 5, imageHeight))
            }
        }
        // Urls without a size fall back to 200dp.
        return intArrayOf(screenWidth, App.getInstance().dip(200))
    }
}
