/*
 * Keeps the OkHttp calls of one lifecycle so they can be cancelled together. addCall accepts a
 * call only before it has executed, so a call must be added before execute or enqueue.
 */
package com.sollazo.base.http.lifecycle

import okhttp3.Call

class RequestLifecycleManager {

    private val mSet = mutableSetOf<Call>()

    fun addCall(call: Call) {
        // call已经被加入了，不能再加
        if (mSet.contains(call)) return
        // 当前call已经被执行了
        if (call.isExecuted) return
        // 如果已经被取消
        if (call.isCanceled) return

        mSet.add(call)
    }

    fun removeCall(call: Call) {
        mSet.remove(call)
    }

    fun cancelAll() {
        mSet.forEach { call ->
            if (call.isCanceled) return@forEach
            call.cancel()
        }
        // The set is cleared after cancelling, so the manager is empty and can take new calls.
        mSet.clear()
    }
}
