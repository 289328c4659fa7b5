/*
 * Shows a date picker with an extra wheel for one of four three-hour slots. On confirm, it parses
 * the date from the picker's wheel time and adds the chosen slot's start hour. It then passes the
 * result to the time-select listener and closes the dialog.
 */
package com.sollazo.beibei.common.dialog

import android.view.View
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref
import com.quarilia.android_pickview_lib.PhoneDatePickerDialog
import com.quarilia.android_pickview_lib.adapter.ArrayWheelAdapter
import com.quarilia.android_pickview_lib.adapter.WheelTime
import com.quarilia.android_pickview_lib.view.WheelView
import java.util.Date
import org.jetbrains.anko.bundleOf

class EasyDatePickerDialog : PhoneDatePickerDialog() {
    companion object {
        fun newInstance() =
            EasyDatePickerDialog().apply {
                arguments = bundleOf("DATE_TYPE" to 1)
            }
    }

    override fun getResLayoutId() = R.layout.dialog_easy_date_picker

    override fun initView(v: View?) {
        super.initView(v)

        mBtnSubmit?.text = I18nPref.codeText(1461, "确定")
        mBtnSubmit?.setOnClickListener {
            if (mTimeSelectListener != null) {
                val date = WheelTime.dateFormat.parse(mWheelTime.getTime())
                // A missing range wheel falls back to index 0, the 9:00 slot.
                val index = v?.findViewById<WheelView>(R.id.date_range)?.currentItem ?: 0
                // 时间段从9点开始，每段3小时
                val time: Long = ((index * 3 + 9) * 60 * 60 * 1000).toLong()
                mTimeSelectListener.onTimeSelect(Date(date.time + time))
            }
            // Dismisses even when no listener is set.
            dismiss()
        }
        mBtnCancel?.text = I18nPref.codeText(3368, "取消")
        v?.apply {
            findViewById<WheelView>(R.id.year)?.setLabel("-")
            findViewById<WheelView>(R.id.month)?.setLabel("-")

            findViewById<WheelView>(R.id.date_range)?.apply {
                // The four labels match indexes 0 to 3 in the hour formula above.
                adapter = ArrayWheelAdapter(
                    arrayListOf(
                        "9:00-12:00",
                        "12:00-15:00",
                        "15:00-18:00",
                        "18:00-21:00"
                    )
                )
            }
        }
    }
}
