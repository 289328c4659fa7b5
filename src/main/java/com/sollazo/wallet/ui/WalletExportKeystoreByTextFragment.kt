/*
 * Displays the keystore string from the fragment arguments in a scrollable text view and adds a
 * button that copies it to the clipboard. After a copy the button is disabled and relabelled, then
 * a background thread waits and restores its enabled state and label on the UI thread.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import com.sollazo.base.components.EasyFragment
import com.sollazo.base.ext.copyTextToClipboard
import com.sollazo.base.view.MTextView
import com.sollazo.beibei.R
import com.sollazo.wallet.common.ext.I18nExt
import com.sollazo.wallet.common.view.I18nMButton

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class WalletExportKeystoreByTextFragment: EasyFragment() {

    /**
     * Null when the fragment has no arguments, and an empty string when the key is absent.
     */
    private val mKeystore: String? by lazy { arguments?.getString("keystore", "") }

    override fun getLayoutId(): Int = R.layout.wallet_fragment_export_keystore_by_text

    override fun initViews(args: Bundle?) {
        view!!.findViewById<MTextView>(R.id.wallet_export_keystore_text)?.let {
            // Without a movement method the text view would not scroll, so a long keystore could
            // not be read in full.
            it.movementMethod = ScrollingMovementMethod.getInstance()
            it.text = mKeystore
        }
        view!!.findViewById<I18nMButton>(R.id.wallet_export_keystore_copy)?.let { copyBtn ->
            copyBtn.setOnClickListener {
                // Copies from the text view rather than from mKeystore, so the clipboard gets
                // exactly what is on screen.
                view!!.findViewById<MTextView>(R.id.wallet_export_keystore_text)?.let { keystoreText ->
                    keystoreText.copyTextToClipboard()
                }
                // Disabling stops further taps from starting more restore threads while the copied
                // label is showing.
                copyBtn.isEnabled = false
                copyBtn.text = I18nExt.toI18nText(2629, "文本已复制")
                // Restore the button after two seconds
                copyBtn.doAsync {
                    Thread.sleep(2000L)
                    uiThread {
                        copyBtn.isEnabled = true
                        copyBtn.text = I18nExt.toI18nText(6187, "复制Keystore")
                    }
                }
            }
        }
    }

    override fun initData(args: Bundle?) {
    }

}
