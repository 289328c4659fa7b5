/*
 * Ties an RxBusManager to the activity lifecycle: it is created and registered in onCreate and
 * unregistered in onDestroy, before the framework teardown runs.
 */
package com.talrirel.ui.base.activity

import android.app.Activity
import android.os.Bundle

import com.caldazo.pay.android.common.rxbus.RxBusManager

open class BaseAnkoActivity : Activity() {
    private var mRxBusManager: RxBusManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRxBusManager = RxBusManager(this)
        mRxBusManager?.register()
    }

    override fun onDestroy() {
        mRxBusManager?.unregister()
        super.onDestroy()
    }
}
