/*
 * Splash screen that waits for localized strings before opening MainActivity. When a stored
 * version already exists, navigation is scheduled at once and the fetch only refreshes the saved
 * strings. On first launch, navigation waits until the fetched strings are saved.
 */
package branch.gopay.ui

import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.ui.main.MainActivity
import com.sollazo.beibei.utils.DeviceUtils
import com.sollazo.beibei.viewmodel.I18nVM

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity

class GopayLaunchUI : BaseActivity() {
    private val i18nVM: I18nVM by lazy {
        I18nVM()
    }

    override fun getLayoutId(): Int {
        return R.layout.ui_go_pay_launch
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val hasVersion: Boolean = I18nPref.version.isNotEmpty()
        // The flag is read before the fetch, so each path calls afterI18n exactly once.
        if (hasVersion) {
            afterI18n()
        }
        DeviceUtils.checkNetwork(this) {
            i18nVM.initPageI18n { data ->
                I18nPref.saveI18n(data)
                if (!hasVersion) {
                    afterI18n()
                }
            }

        }

    }


    private fun afterI18n() {
        doAsync {
            Thread.sleep(2000)
            runOnUiThread {
                // The activity may already be closing after the two-second delay; skip navigation
                // then.
                if (isFinishing) return@runOnUiThread
                startActivity<MainActivity>()
                finish()
            }

        }

    }
}
