/*
 * Hosts the main screen as a TabHost with two tabs, home and me, and reacts to app-wide events.
 * setWidgets builds the tabs with custom TextView indicators and keeps their colors in step with
 * the selected tab. initData then fires two Rx requests that run on the io scheduler and deliver
 * results on the main thread: one may show a sign-in dialog and the other may show the newest
 * notice. The event handler reapplies the tab labels when the language changes, opens login when
 * the token is invalid, and rechecks sign-in after a login. Every tab label lookup assumes home is
 * at index 0 and me is at index 1.
 */
package com.talrirel.ui.main

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TabHost
import android.widget.TextView

import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.customer.CheckIn
import com.caldazo.pay.android.api.resp.message.NoticeMessage
import com.caldazo.pay.android.common.click.ClickBinder
import com.caldazo.pay.android.common.click.annotation.BindClick
import com.caldazo.pay.android.common.qrcode.QrCodeHandler
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.global.pay.android.R
import com.caldazo.pay.android.controller.main.MainMenuFragment
import com.caldazo.pay.android.controller.main.NewMainMeFragment
import com.caldazo.pay.android.controller.mine.fragment.message.NoticeDialog
import com.caldazo.pay.android.controller.mine.fragment.message.SignInDialog
import com.caldazo.pay.android.preference.CommonPreference
import com.caldazo.pay.android.preference.LoginPreference
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.extension.android.view.setTextColorCode
import com.talrirel.ui.base.activity.KotlinActivity
import com.talrirel.ui.login.LoginActivity

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MainActivity : KotlinActivity(), ClickBinder, RxEventAcceptor {

    /**
     * Relabels the existing indicator views instead of rebuilding the tabs; child indices 0 and 1
     * follow the order in which setWidgets adds the tabs, and the keys are the ones
     * getIndicatorView uses.
     */
    private fun onLanguageChanged() {
        val tvHome = findViewById<TabHost>(android.R.id.tabhost).tabWidget.getChildTabViewAt(0) as TextView
        val tvMe = findViewById<TabHost>(android.R.id.tabhost).tabWidget.getChildTabViewAt(1) as TextView
        tvHome.setI18nText("『1576』")
        tvMe.setI18nText("『1651』")
    }

    private fun reqGetAllAnnouncementEntityList() {
        RetrofitClient.getApiService().allAnnouncementEntityList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<NoticeMessage>>() {
                    override fun onSuccess(t: List<NoticeMessage>?) {
                        super.onSuccess(t)
                        // Only the first notice counts. Its id is saved before the dialog shows,
                        // so a notice whose id equals the stored one is never shown again, and a
                        // null or empty list does nothing.
                        if (null != t && t.isNotEmpty()) {
                            t.first().let {
                                if (it.id != CommonPreference.getNoticeMessageId()) {
                                    CommonPreference.setNoticeMessageId(it.id)
                                    NoticeDialog(this@MainActivity, t.first()).show()
                                }
                            }
                        }
                    }
                })
    }

    private fun reqQueryCheckIn() {
        // The request is skipped entirely when no one is logged in; LOGIN_SUCCESS calls this
        // method again, so the check runs once a session exists.
        if (LoginPreference.hasLogin()) {
            RetrofitClient.getApiService().queryCheckIn().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<CheckIn>() {
                        override fun onSuccess(t: CheckIn?) {
                            super.onSuccess(t)
                            // A null response compares unequal here and shows nothing; the dialog
                            // appears only when hadCheckIn is the string "0".
                            if ("0" == t?.hadCheckIn) {
                                SignInDialog(this@MainActivity, t).show()
                            }
                        }
                    })
        }
    }

    fun getIndicatorView(isHome: Boolean): View {
        return TextView(this).apply {
            setI18nText(if (isHome) "『1576』" else "『1651』")
            setDpTextSize(11)
            gravity = Gravity.CENTER
            compoundDrawablePadding = dip(2)
            // Home gets 30 dp of right padding and me gets 30 dp of left padding, with 5 dp at top
            // and bottom; the selector icon is drawn above the text, 2 dp away from it.
            setPadding(if (isHome) 0 else dip(30), dip(5), if (isHome) dip(30) else 0, dip(5))
            setCompoundDrawablesWithIntrinsicBounds(0, if (isHome) R.drawable.selector_main_home else R.drawable.selector_main_me, 0, 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {
        super.initData()
        reqQueryCheckIn()
        reqGetAllAnnouncementEntityList()
    }

    /**
     * The annotation lists the event types this receiver accepts. The when handles those same
     * three types and ignores anything else, as well as a null event or a null type.
     */
    @RxEventAccept(RxEventType.LANGUAGE_CHANGED, RxEventType.TOKEN_INVALID, RxEventType.LOGIN_SUCCESS)
    override fun onAcceptRxEvent(event: RxEvent<*>?) {
        event?.let {
            it.type?.let {
                when (it) {
                    RxEventType.LANGUAGE_CHANGED -> onLanguageChanged()
                    RxEventType.TOKEN_INVALID ->
                        startActivity<LoginActivity>()
                    RxEventType.LOGIN_SUCCESS -> reqQueryCheckIn()
                    else -> Unit
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 200 that carry data are handled; their "result" string
        // extra is passed to the shared QR code handler's scan.
        if (200 == requestCode && null != data) {
            QrCodeHandler.getInstance().scan(this, data.getStringExtra("result"))
        }
    }

    @BindClick(R.id.menu_btn)
    override fun onClickView(v: View) {
        when (v.id) {
            R.id.menu_btn -> MainMenuFragment().show(fragmentManager, null)
            else -> Unit
        }
    }

    /**
     * The selected tab's label turns white and the other label gets the fixed color code; this
     * runs on every tab change and once at startup.
     */
    fun opTextColor(isHome: Boolean) {
        val tvHome = findViewById<TabHost>(android.R.id.tabhost).tabWidget.getChildTabViewAt(0) as TextView
        val tvMe = findViewById<TabHost>(android.R.id.tabhost).tabWidget.getChildTabViewAt(1) as TextView
        if (isHome) {
            tvHome.setTextColor(Color.WHITE)
            tvMe.setTextColorCode("#a6a6a6")
        } else {
            tvMe.setTextColor(Color.WHITE)
            tvHome.setTextColorCode("#a6a6a6")
        }
    }

    override fun setWidgets() {
        super.setWidgets()
        findViewById<TabHost>(android.R.id.tabhost).apply {
            // setup() must run before addTab on a TabHost that is not inside a TabActivity, or
            // adding tabs throws.
            setup()
            addTab(newTabSpec("home").setIndicator(getIndicatorView(true)).setContent(R.id.tab_home))
            addTab(newTabSpec("me").setIndicator(getIndicatorView(false)).setContent(R.id.tab_me))
            // The "home" and "me" cases must match the tags passed to newTabSpec above; switching
            // to me also calls onHiddenTop on the fragment held in tab_me.
            setOnTabChangedListener {
                when (it) {
                    "home" -> opTextColor(true)
                    "me" -> {
                        opTextColor(false)
                        (fragmentManager.findFragmentById(R.id.tab_me) as NewMainMeFragment).onHiddenTop()
                    }
                    else -> Unit
                }
            }
        }
        // The listener is set only after the tabs are added, so it never sees the first tab
        // becoming current, and the colors are set here by hand.
        opTextColor(true)
    }

}
