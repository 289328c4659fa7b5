/*
 * Maps the single agent-application endpoint to its full URL by passing its relative path to
 * pathToApiUrl.
 */
package com.sollazo.wallet.api

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

/**
 *
 *
 * @Description: 经理人审核 api
 */
enum class AgentApis : IApi {
    AGENT_APPLY;

    override fun url(): String {
        return when (this) {
            AGENT_APPLY -> pathToApiUrl("customer/agentApply")
        }
    }
}
