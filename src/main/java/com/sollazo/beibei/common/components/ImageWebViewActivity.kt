/*
 * Shows a page in a zoomable WebView, taking the title text and page address from the launching
 * intent's "title" and "url" extras; the title bar callback closes the screen.
 */
package com.sollazo.beibei.common.components

import android.os.Bundle
import com.sollazo.beibei.R
import kotlinx.android.synthetic.main.activity_image_web_view.*

class ImageWebViewActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_image_web_view

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        title_bar.setTitleText(intent.getStringExtra("title"))
        title_bar.setTitleBarDelegate { finish() }
        web_view.settings.apply {
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        web_view.loadUrl(intent.getStringExtra("url"))
    }
}
