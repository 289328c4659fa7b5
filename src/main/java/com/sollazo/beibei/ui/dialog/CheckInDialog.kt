/*
 * Shows a user's check-in status from a CheckInInfo in a full-width, vertically centred dialog
 * with a transparent background. All texts and listeners are set once at construction, so later
 * changes to the info are not shown. The check-in button calls UserVM, whose callback closes the
 * dialog. The hint and record views open the rule and record dialogs, which are found by class
 * name and built through reflection.
 */
package com.sollazo.beibei.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.I18nTextView
import com.sollazo.beibei.model.user.CheckInInfo
import com.sollazo.beibei.viewmodel.UserVM

/**
 * 签到对话框
 * */

class CheckInDialog(context: Context, private val checkInInfo: CheckInInfo)
    : Dialog(context) {

    /**
     * Lazy, so UserVM is only created when the check-in button is first tapped.
     */
    private val mUserVM by lazy { UserVM() }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_check_in) //设置布局
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER_VERTICAL)
            setBackgroundDrawableResource(R.color.transparent) //透明界面
        }
        setViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setViews() {
        val checkInfo = checkInInfo
        findViewById<TextView>(R.id.check_in_days)?.text = "DAY " + checkInfo.count
        findViewById<TextView>(R.id.check_in_reward)?.text = "+ " + checkInfo.oneDay
        findViewById<TextView>(R.id.check_in_hint)?.apply {
            // Text 3167 is a template. Its {0}, {1} and {2} are replaced, case-sensitively, by
            // count, cishu and reward.
            text = I18nPref.codeText(3167)
                    .replace("{0}", "${checkInfo.count}", false)
                    .replace("{1}", "${checkInfo.cishu}", false)
                    .replace("{2}", "${checkInfo.reward}", false)
            setOnClickListener {
                // The named class must exist and have a public constructor taking one Context.
                // Otherwise the reflective calls throw on click.
                val dialogClass = Class.forName("com.caldazo.pay.android.controller.mine.fragment.message.SignRuleDialog")
                val dialog = dialogClass.getDeclaredConstructor(Context::class.java).newInstance(context) as Dialog
                dialog.show()
            }
        }
        findViewById<I18nTextView>(R.id.check_in_commit)?.apply {
            // Enabled only when hadCheckIn is 0. A value of 1 gives label 3189. Any other value,
            // such as 2, gives a disabled button with label 3166.
            isEnabled = checkInfo.hadCheckIn == 0
            textI18nCode(if (checkInfo.hadCheckIn == 1) 3189 else 3166)
            setOnClickListener { checkIn() }
        }
        findViewById<I18nTextView>(R.id.check_in_record)?.setOnClickListener {
            val dialogClass = Class.forName("com.caldazo.pay.android.controller.mine.fragment.message.SignRecordDialog")
            val dialog = dialogClass.getDeclaredConstructor(Context::class.java).newInstance(context) as Dialog
            dialog.show()
        }
    }


    /** 签到 */
    private fun checkIn() {
        // The dialog stays open until UserVM invokes this callback.
        mUserVM.checkIn { dismiss() }
    }


}
