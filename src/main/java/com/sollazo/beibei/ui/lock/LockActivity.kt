/*
 * Shows incoming chat messages in a list over the lock screen. The adapter is created in
 * initWidgets before initData adds the message carried by the launching intent. Each later intent
 * delivered to the running screen adds another message, and closing the screen calls
 * LockUtils.reenableLock.
 */
package com.sollazo.beibei.ui.lock

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.WindowManager
import android.widget.ImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.hyphenate.chat.EMMessage

/**
 * Desction:锁屏消息 Activity
 */
class LockActivity : BaseActivity() {

    private var mAdapter: LockAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_lock
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are added before super.onCreate so they apply when the window is first
        // shown; together they wake the screen and show this activity above the keyguard.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or             //取消键盘锁，并且隐藏密码键盘
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or                     //在锁屏界面上继续显示Activity
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or                       //点亮屏幕
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)                         //保持屏幕点亮
        super.onCreate(savedInstanceState)
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        mAdapter = LockAdapter(this)
        findViewById<RecyclerView>(R.id.lock_rv)?.adapter = mAdapter
        findViewById<ImageView>(R.id.lock_cancel)?.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // mAdapter is set in initWidgets, so adding the first message depends on that having run
        // first.
        mAdapter?.let {
            val message = getMessage(intent)
            it.addMessage(message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LockUtils.reenableLock()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mAdapter?.let {
            val message = getMessage(intent)
            it.addMessage(message)
        }
    }

    private fun getMessage(intent: Intent): EMMessage {
        return intent.getParcelableExtra("message")
    }
}
