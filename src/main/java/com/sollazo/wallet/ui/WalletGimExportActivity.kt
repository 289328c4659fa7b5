/*
 * Collects an amount and a receiving address for a GIM export and passes each edit to
 * WalletGimExportViewModel, which decides whether the form may be submitted. The activity watches
 * the view model's submitValid LiveData to switch the submit button on or off, and calls submit on
 * a tap; it keeps no form state of its own. In the title bar, the first callback closes the screen
 * and the third opens WalletGimExportListActivity.
 */
package com.sollazo.wallet.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener

import com.sollazo.beibei.R
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.viewmodel.WalletGimExportViewModel

import org.jetbrains.anko.startActivity

class WalletGimExportActivity : AppCompatActivity() {

    private lateinit var viewModel: WalletGimExportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet_activity_gim_export)

        findViewById<BaseTitleBar>(R.id.wallet_gim_export_title_bar)?.run {
            setTitleBarDelegate({ finish() }, null, {
                startActivity<WalletGimExportListActivity>()
            }, null)
        }

        // Replaces any filters set in XML on the address field. Only Latin letters and the digit 9
        // get through, input is cut at 90 characters, and AllCaps uppercases what is left, so
        // typing "ab9x" gives "AB9X".
        findViewById<I18nMEditText>(R.id.address).filters = arrayOf(DigitsKeyListener.getInstance(String(('A'..'Z').toList().toCharArray()) + String(('a'..'z').toList().toCharArray()) + "9"), InputFilter.LengthFilter(90), InputFilter.AllCaps())

        // The listener reads viewModel only when tapped, and onCreate has assigned it below by
        // then, so registering the listener first never touches the uninitialized lateinit
        // property.
        findViewById<I18nMButton>(R.id.submit)?.setOnClickListener { viewModel.submit() }

        // The view model is scoped to this activity, so the same instance survives a configuration
        // change while init still runs on every onCreate.
        viewModel = ViewModelProviders.of(this).get(WalletGimExportViewModel::class.java)
        viewModel.init()

        viewModel.submitValid.observe(this, Observer {
            findViewById<I18nMButton>(R.id.submit)?.run {
                // A null value counts as invalid and disables the button.
                isEnabled = (it == true)
            }
        })

        findViewById<I18nMEditText>(R.id.amount)?.run {
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Passes the raw text after every edit, with no parsing here; an empty field
                    // sends an empty string.
                    viewModel.setAmount(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                }
            })
        }
        findViewById<I18nMEditText>(R.id.address)?.run {
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Receives the text after the filters above have run, so the view model sees
                    // only uppercase letters and the digit 9.
                    viewModel.setAddress(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                }
            })
        }

    }

}
