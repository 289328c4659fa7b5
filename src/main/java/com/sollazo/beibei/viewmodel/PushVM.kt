/*
 * Fetches agent data from the PushApis endpoints through the shared post helper and decodes each
 * JSON reply with Gson. Each method hands the response code and the decoded result to its closure,
 * whatever the code is. The single-agent lookup may return null, while the two paged lists fall
 * back to an empty list when the body is missing or cannot be parsed.
 */
package com.sollazo.beibei.viewmodel

import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.beibei.api.server.PushApis
import com.sollazo.beibei.model.push.AgentRegis
import com.sollazo.beibei.model.push.MyAgent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PushVM {

    fun getMyAgent(closure: (RespState, MyAgent?) -> Unit) {
        // No parameters are sent; the closure gets null for the agent when the body is absent or
        // does not parse as MyAgent.
        post(PushApis.MY_AGENT) { code, json ->
            closure.invoke(code, json?.let {
                try {
                    Gson().fromJson(it, object : TypeToken<MyAgent>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            })
        }
    }

    /**
     * startNo is converted to text and sent with memberId, so startNo 0 becomes "0".
     */
    fun getMySubAgent(startNo: Int, memberId: String, closure: (RespState, List<MyAgent>) -> Unit) {
        post(PushApis.MY_SUB_AGENT, mapOf("startNo" to startNo.toString(),
            "memberId" to memberId)) { code, json ->

            val list: List<MyAgent> = json?.let {
                try {
                    Gson().fromJson(it, object : TypeToken<List<MyAgent>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: emptyList()

            closure.invoke(code, list)
        }
    }

    fun getAgentRegisList(startNo: Int, memberId: String, closure: (RespState, List<AgentRegis>) -> Unit) {

        // Same paging parameters as getMySubAgent, but the items are decoded as AgentRegis.
        post(PushApis.AGENT_REGIS_LIST, mapOf("startNo" to startNo.toString(), "memberId" to memberId)) { code, json ->
            val list: List<AgentRegis> = json?.let {
                try {
                    Gson().fromJson(it, object : TypeToken<List<AgentRegis>>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: emptyList()

            closure.invoke(code, list)
        }
    }
}
