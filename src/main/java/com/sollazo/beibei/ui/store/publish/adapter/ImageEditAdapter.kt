/*
 * Grid adapter for editing image paths, in which an empty entry draws the add tile and hides its
 * delete button. Tapping a tile in an adapter built with an activity opens SelectPhotosActivity
 * and records the tapped position. The host must forward onActivityResult here, which drops the
 * tapped or first empty entry, appends the picked paths and then adds one new empty entry.
 */
package com.sollazo.beibei.ui.store.publish.adapter

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.photo.SelectPhotosActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.grid_item_edit_image.view.*
import org.jetbrains.anko.startActivityForResult

class ImageEditAdapter : BaseQuickAdapter<String, BaseViewHolder> {
    private var mActivity: Activity? = null
    private var mFragment: Fragment? = null

    constructor(activity: Activity) : super(R.layout.grid_item_edit_image, mutableListOf("")) {
        mActivity = activity
    }

    constructor(fragment: Fragment) : super(R.layout.grid_item_edit_image, mutableListOf("")) {
        mFragment = fragment
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.itemView.apply {
            // 图片
            item_edit_image?.run {
                if (item.isEmpty()) {
                    setImageResource(R.drawable.edit_add_image)
                } else {
                    loadImage(item)
                }
                setOnClickListener {
                    if (mActivity != null) {
                        // Saved so that the result handler knows whether the tapped tile was the
                        // empty add entry.
                        lastSelectPosition = helper.adapterPosition
                        mActivity!!.startActivityForResult<SelectPhotosActivity>(StoreRequestCode.SELECT_DETAIL_IMAGES,
                                "selectCount" to 6)
                    }
                }
            }
            // 删除
            item_edit_image_delete?.run {
                if (item.isNullOrEmpty()) gone()
                else visible()
                setOnClickListener {
                    // Removes by the holder's current adapter position, so taps stay correct after
                    // earlier removals shift the rows.
                    remove(helper.adapterPosition)
                }
            }
        }

    }

    private var lastSelectPosition = 0
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {// select image back
        if (requestCode == StoreRequestCode.SELECT_DETAIL_IMAGES && resultCode == Activity.RESULT_OK) {
            intent?.getStringArrayExtra("images")?.run {
                if (this.isNotEmpty()) {
                    // Example: with data ["a",""], the add tile at 1 tapped and ["b","c"] picked,
                    // the data becomes ["a"], then ["a","b","c"], then ["a","b","c",""]; if "a"
                    // was tapped instead, the first empty entry is removed and "a" stays.
                    if (data[lastSelectPosition] == "") remove(lastSelectPosition)
                    else if (data.indexOf("") >= 0) remove(data.indexOf(""))
                    addData(this.toList())
                    addData("")
                }
            }
        }
    }
}
