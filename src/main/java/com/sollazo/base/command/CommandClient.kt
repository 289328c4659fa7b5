/*
 * Process-wide registry that hands each sent Command and its optional data synchronously to every
 * registered executor, keyed by the executor's hashCode.
 */
package com.sollazo.base.command

import android.util.SparseArray
import androidx.core.util.forEach

object CommandClient {

    private val executors = SparseArray<ICommandExecutor>()

    fun addCommandExecutor(executor: ICommandExecutor) {
        executors.put(executor.hashCode(), executor)
    }

    fun removeCommandExecutor(executor: ICommandExecutor) {
        executors.remove(executor.hashCode())
    }

    fun sendCommand(command: Command, data: Any? = null) {
        // Iterates a clone so executors registering or unregistering during dispatch do not
        // disturb this pass.
        executors.clone().forEach { key, value ->
            value.onReceiveCommand(command, data)
        }
    }

}
