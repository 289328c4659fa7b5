/*
 * Screen where the user types a reason and submits it through AgentVM. initWidgets makes the title
 * bar delegate close the screen and binds the submit button to submit. submit reads the reason
 * field and passes its text to agentApply, together with a callback that finishes the activity.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.vm.AgentVM
import com.sollazo.beibei.R

class AgentApplyActivity : BaseActivity() {

    /**
     * lazy builds the view model on first access, which happens on the first submit.
     */
    private val mAgentVM: AgentVM by lazy {
        AgentVM()
    }

    override fun getLayoutId(): Int = R.layout.activity_agent_apply

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar>(R.id.agent_apply_title_bar)?.setTitleBarDelegate({
            finish()
        })
        findViewById<I18nMButton>(R.id.agent_apply_submit)?.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        // trim removes surrounding whitespace, so an all-blank entry reaches agentApply as an
        // empty string.
        val reason = findViewById<I18nMEditText>(R.id.agent_apply_reason).text.toString().trim()
        mAgentVM.agentApply(reason) {
            finish()
        }
    }
}
