/*
 * Displays a help page in a WebView. jump builds the page URL from the stored language path and
 * the page's webName and passes it as the "url" extra. initWidgets loads that URL and mirrors each
 * title the page reports into the title bar.
 */
package com.sollazo.wallet.ui

import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.wallet.modle.type.WalletPreConfiguredWeb

import kotlinx.android.synthetic.main.wallet_locale_web_activity.*
import org.jetbrains.anko.startActivity

class WalletWebActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.wallet_locale_web_activity

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        wallet_locale_web_title_bar?.setTitleBarDelegate({
            finish()
        })

        // A missing extra falls back to an empty string instead of passing null to loadUrl.
        wallet_locale_web_view?.loadUrl(intent.getStringExtra("url") ?: "")
        // Each title the page reports replaces the title bar text, so the bar follows navigation
        // inside the WebView.
        wallet_locale_web_view?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)

                wallet_locale_web_title_bar?.setTitleText(title)
            }
        }
    }

    companion object {

        fun jump(context: Context, web: WalletPreConfiguredWeb) {
            val path = AppPref.getLanguagePath()
            val webName = web.webName
            // The language path and webName form the last two URL segments, e.g. path "en" and
            // webName "help" end the URL in "/en/help.html".
            val url = "https://docs.example/app/use/$path/$webName.html"
            context.startActivity<WalletWebActivity>("url" to url)
        }
    }
}
