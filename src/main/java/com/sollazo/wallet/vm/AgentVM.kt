/*
 * Posts an agent application with the given reason, showing a loading indicator and alerting the
 * failure message.
 */
package com.sollazo.wallet.vm

import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.wallet.api.AgentApis

class AgentVM {
    fun agentApply(reason: String, onSuccess: () -> Unit) {
        post(AgentApis.AGENT_APPLY, mapOf("reason" to reason), ReqConfigMsg(
            showLoading = true,
            alertFailMsg = true
        )) { state, msg ->
            if (state == RespState.OK) {
                // Runs only when the response state is OK.
                onSuccess()
            }
        }
    }
}
