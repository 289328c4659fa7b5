/*
 * Shows a drop-down menu over a host activity, whose entries open other screens or a dialog by
 * class name. The constructor inflates the layout, sizes and configures the window, and wires each
 * entry's click listener, then easyShow anchors it below a view. Four entries run their action
 * inside LoginPref.checkLogin's callback, while help opens directly.
 */
package com.sollazo.beibei.ui.pop

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.common.view.I18nTextView

class TopMenu(private val activity: Activity) : PopupWindow(activity) {

    init {
        // 载入布局
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_top_menu, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a touch outside the menu or the back key dismiss
        // the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置监听器
        contentView.apply {
            // The safe call means an id missing from the layout leaves that entry without a
            // listener instead of throwing.
            findViewById<I18nTextView>(R.id.top_menu_add_friend)?.setOnClickListener {
                LoginPref.checkLogin {
                    // 添加朋友
                    activity.startActivity(Intent().apply { setClassName(activity, "com.caldazo.pay.android.controller.chat.AddFriendActivity") })
                }
            }

            findViewById<I18nTextView>(R.id.top_menu_scan)?.setOnClickListener {
                LoginPref.checkLogin {
                    // 扫一扫
                    val intent = Intent()
                    intent.setClassName(activity, "com.caldazo.pay.android.controller.scan.ScanActivity")
                    // The scan result returns to the host activity's onActivityResult with request
                    // code 200, not to this popup.
                    activity.startActivityForResult(intent, 200)
                }
            }

            findViewById<I18nTextView>(R.id.top_menu_my_qr_code)?.setOnClickListener {
                // The dialog is built by reflection through a (Context, String) constructor and
                // cast to Dialog, so a missing class or constructor throws on click.
                LoginPref.checkLogin {
                    // 我的二维码
                    Class.forName("com.caldazo.pay.android.common.dialog.MineQrCodeDialog")
                            .getConstructor(Context::class.java, String::class.java)
                            .newInstance(activity, LoginPref.customerId)
                            .run { this as Dialog }
                            .show()
                }
            }

            findViewById<I18nTextView>(R.id.top_menu_my_receive_qr_code)?.setOnClickListener {
                LoginPref.checkLogin {
                    // 我的收款码
                    activity.startActivity(Intent().apply { setClassName(activity, "com.caldazo.pay.android.controller.scan.StoreQrcodeCreateActivity") })
                }
            }

            // Unlike the other entries, help is not routed through LoginPref.checkLogin.
            findViewById<I18nTextView>(R.id.top_menu_my_receive_help)?.setOnClickListener {
                // 帮助反馈
                activity.startActivity(Intent().apply { setClassName(activity, "com.caldazo.pay.android.controller.help.HelpListActivity") })
            }
        }
    }

    // 在锚点下方靠右对齐显示
    fun easyShow(view: View) {
        // Gravity.END lines up the popup's end edge with the anchor's, so the side it aligns to
        // follows layout direction.
        showAsDropDown(view, 0, 0, Gravity.END)
    }

}
