/*
 * Shows the avatars of users who praised a dynamic, capped at ten cells by getItemCount. The cell
 * at position 9 shows a bundled asset image in place of an avatar. Tapping that cell opens
 * ParsierUserListActivity for dynamicId, while any other cell opens MimePhotoActivity for that
 * praiser.
 */
package com.talrirel.ui.dynamic.adapter

import android.widget.ImageView

import com.sollazo.base.view.BaseImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.global.pay.android.R
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity
import com.caldazo.pay.android.controller.dynamic.ParsierUserListActivity
import com.caldazo.pay.android.controller.dynamic.bean.PraiseBean

class DynamicPraiseAdapter(val dynamicId: String, data: List<PraiseBean>) :
	BaseQuickAdapter<PraiseBean, BaseViewHolder>(R.layout.dynamic_praise_item, data) {
	override fun convert(holder: BaseViewHolder, item: PraiseBean) {
		// Position 9 is the last cell the capped count allows; with exactly ten praises, the tenth
		// praiser's avatar is also replaced by the asset.
		val url = if(holder.adapterPosition == 9) "file:///android_asset/image/dy_icon_all_zan.png" else item.commentAvatar
		holder.itemView.findViewById<BaseImageView>(com.caldazo.pay.android.R.id.dynamic_praise_avatar)?.loadImage(url)
		holder.itemView.findViewById<ImageView>(com.caldazo.pay.android.R.id.dynamic_praise_v_icon)?.apply {
			visibility
			if ("0" == item.grade) {
			}
		}
		// The position is read again at click time, so the target follows the cell's current
		// position.
		holder.itemView.setOnClickListener {
			if(holder.adapterPosition == 9){
				ParsierUserListActivity.jump(holder.itemView.context,dynamicId)
			}else{
				MimePhotoActivity.jump(it.context, item.praiseCustomerId)
			}
		}
	}

	/**
	 * With 15 praises this returns 10, so only entries 0–9 are bound.
	 */
	override fun getItemCount(): Int {
		return if(data.size > 10) 10 else data.size
	}
}
