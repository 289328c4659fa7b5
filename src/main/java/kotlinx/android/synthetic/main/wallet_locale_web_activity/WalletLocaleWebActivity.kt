// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_locale_web_activity.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_locale_web_activity

import com.global.pay.android.R

/**
 * The same title-bar class as on the transfer-detail screen, found here under this layout's own
 * id.
 */
val android.app.Activity.wallet_locale_web_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_locale_web_title_bar)
val android.app.Fragment.wallet_locale_web_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_locale_web_title_bar)
val android.support.v4.app.Fragment.wallet_locale_web_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_locale_web_title_bar)
/**
 * The WebView is found anew on each read; through a Fragment receiver this works only while the
 * fragment's view exists, otherwise view!! throws.
 */
val android.app.Activity.wallet_locale_web_view: android.webkit.WebView get() = findViewById(R.id.wallet_locale_web_view)
val android.app.Fragment.wallet_locale_web_view: android.webkit.WebView get() = view!!.findViewById(R.id.wallet_locale_web_view)
val android.support.v4.app.Fragment.wallet_locale_web_view: android.webkit.WebView get() = view!!.findViewById(R.id.wallet_locale_web_view)
