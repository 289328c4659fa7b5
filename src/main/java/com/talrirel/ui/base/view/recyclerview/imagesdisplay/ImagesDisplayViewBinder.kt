/*
 * Shows one square, padded grid cell that holds a center-cropped picture filling the cell and a
 * small close icon in its top-end corner. initItemView builds both views and assigns the lateinit
 * fields, so it must run before bindData. bindData then treats an empty path as the "add" slot: it
 * shows a placeholder and hides the icon. A non-empty path loads that picture and shows the icon.
 */
package com.talrirel.ui.base.view.recyclerview.imagesdisplay

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.global.pay.android.R
import com.talrirel.ui.base.view.recyclerview.anko.AnkoViewBinder
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent
import com.talrirel.extension.android.view.loadImage
import com.talrirel.ui.base.layout.squareFrameLayout

class ImagesDisplayViewBinder(val context:Context):AnkoViewBinder(context){


	private lateinit var imageView:ImageView

	lateinit var cancelIv: ImageView

	override fun initItemView():AnkoContext<Context>.() -> Unit = {

		squareFrameLayout{
			padding = dip(10)

			imageView = imageView {
				scaleType = ImageView.ScaleType.CENTER_CROP
			}.lparams(matchParent, matchParent)

			cancelIv = imageView{
				visibility = View.GONE
				imageResource = R.drawable.dy_ic_public_close
				leftPadding = dip(10)
				bottomPadding = dip(10)

			}.lparams(width= wrapContent,height = wrapContent){
				gravity = Gravity.END
			}
		}

	}

	override fun bindData(itemData: Any) {

		// Items that are not Strings are ignored, so the views keep whatever they showed before.
		if(itemData !is String)return



		imageView!!.apply {

			// An empty path shows the "add" placeholder instead of a picture
			if (TextUtils.isEmpty(itemData)) loadImage(R.drawable.icon_add_gray) else loadImage(itemData)

		}

		// Uses the same emptiness test as the picture, so the close icon appears only over a real
		// picture and never over the placeholder.
		cancelIv!!.visibility = if(TextUtils.isEmpty(itemData)) View.GONE else View.VISIBLE
	}
}
