/*
 * Shows OrderManageFragment inside a FrameLayout built in code with the id root_view.
 */
package com.talrirel.ui.shop.order

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

import com.global.pay.android.R

/**
 *  订单管理 - 入口
 */
class OrderManageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.root_view })
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.root_view, OrderManageFragment()).commitAllowingStateLoss()
        }
    }
}
