package com.talrirel.ui.base.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.talrirel.view.TopBar

/**
 * In-app browser: opens the page given in the "url" extra under a TopBar whose back button
 * finishes the screen; the bar shows the page's own title.
 */
class WebPageActivity : KotlinActivity() {

    private val mTopBar: TopBar by lazy { TopBar(this) }

    private val mWebView: WebView by lazy { WebView(this) }

    // No layout resource: setWidgets builds the bar and the page.
    override fun getLayoutId(): Int = 0

    override fun setWidgets() {
        super.setWidgets()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(mTopBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(mWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        mWebView.settings.javaScriptEnabled = true
        // Links the page follows open here rather than in another browser.
        mWebView.webViewClient = WebViewClient()
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mTopBar.i18nTitle = title ?: ""
            }
        }
    }

    override fun initData() {
        super.initData()
        intent.getStringExtra("url")?.let { mWebView.loadUrl(it) }
    }
}
