/*
 * Lists the agent endpoints as IApi constants, each url() resolving a path under agent/ through
 * pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class PushApis : IApi {

    MY_AGENT {
        override fun url(): String {
            return pathToApiUrl("agent/myAgent")
        }
    },

    /**
     * mySubAgent is a separate path from myAgent above.
     */
    MY_SUB_AGENT {
        override fun url(): String {
            return pathToApiUrl("agent/mySubAgent")
        }
    },
    AGENT_REGIS_LIST {
        override fun url(): String {
            return pathToApiUrl("agent/agentRegisList")
        }
    }

}
