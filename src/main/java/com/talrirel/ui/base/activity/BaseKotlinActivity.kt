/*
 * Abstract base activity that builds a shared frame: no title bar, a portrait lock, a translucent
 * status bar on 4.4 and later, and the activity_base layout. onCreate then calls setWidgets and
 * initData in that order. Subclasses that override setWidgets must call super to keep the padding,
 * the back button, the reflected click handlers and the RxBusManager registration.
 */
package com.talrirel.ui.base.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import com.global.pay.android.R
import com.caldazo.pay.android.common.rxbus.RxBusManager
import com.caldazo.pay.android.utils.DensityUtils
import com.talrirel.utils.ReflectUtils

abstract class BaseKotlinActivity : Activity() {

    protected var mContext: Activity? = null


    private var mRxBusManager: RxBusManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Must run before setContentView below, because the framework rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题栏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//锁定竖屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//系统版本号 4.4以上版本设置为透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        setContentView(R.layout.activity_base)
        setWidgets()
        initData()
    }

    open fun setWidgets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上设置状态栏颜色
            // Pushes the content below the translucent status bar by the bar's measured height.
            findViewById<LinearLayout>(com.caldazo.pay.android.R.id.base_root_view).setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
        }
        findViewById<ImageView>(com.caldazo.pay.android.R.id.base_title_left_iv).setOnClickListener({ onBackPressed() })
        ReflectUtils.invokeClickEvents(this)//反射click事件方法
        mRxBusManager = RxBusManager(this)
        mRxBusManager?.register()//注册监听
    }


    /**
     * 点击事件
     */
    protected fun setViewClick(ids: IntArray, closure: (Int) -> Unit) {
        // The closure receives the clicked id rather than the view, so one handler can switch over
        // several ids.
        for (id in ids) findViewById<View>(id).setOnClickListener { v -> closure(id) }
    }

    open fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mRxBusManager?.unregister()//取消监听
    }

}
