/*
 * Hosts four fragments in one container and switches between them from a RadioGroup. A checked
 * button id goes to showTab, which shows the matching tab's fragment and hides the rest in one
 * transaction. Each Tab keeps its fragment once it has been created or found by tag, so later
 * switches reuse it. On startup initData asks UpdateVM for the server's version and starts a
 * download when that version is higher. A SWITCH_TO_DYNAMIC_TAB command selects the moments tab
 * through the same listener.
 */
package com.sollazo.beibei.ui.main

import android.app.Fragment
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import com.sollazo.base.command.Command
import com.sollazo.base.command.ICommandExecutor
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.ui.main.tabs.GoPayHomeFragment
import com.sollazo.beibei.ui.mine.tabs.AssetFragment
import com.sollazo.beibei.ui.mine.tabs.MineHomeFragment
import com.sollazo.beibei.ui.update.AbsUpdateActivity
import com.sollazo.beibei.viewmodel.UpdateVM
import com.talrirel.ui.dynamic.DynamicMainFragment

/**
 * The main screen: home, moments, assets and mine, one tab each; a tab's fragment is created on first
 * selection and kept.
 */
class MainActivity : AbsUpdateActivity(), ICommandExecutor {

    private val tabs = listOf(
        Tab(R.id.main_tab_home, 1576, "Home") { GoPayHomeFragment() },
        Tab(R.id.main_tab_dynamic, 1641, "Moments") { DynamicMainFragment() },
        Tab(R.id.main_tab_asset, 6177, "Assets") { AssetFragment() },
        Tab(R.id.main_tab_mine, 1651, "Me") { MineHomeFragment() }
    )

    /**
     * create runs only when neither the stored fragment nor one tagged defaultText exists. Because
     * defaultText doubles as the fragment tag, it must stay unique among the tabs.
     */
    private class Tab(val id: Int, val i18nCode: Int, val defaultText: String, val create: () -> Fragment) {
        var fragment: Fragment? = null
    }

    override fun getLayoutId(): Int = R.layout.ui_main

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        val group = findViewById<RadioGroup>(R.id.main_tabs)
        tabs.forEach { findViewById<RadioButton>(it.id).text = I18nPref.codeText(it.i18nCode, it.defaultText) }
        // The listener is set before check, so the first selection also goes through showTab and
        // creates the home fragment.
        group.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        group.check(R.id.main_tab_home)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A newer version on the server is downloaded and offered for install.
        UpdateVM().initApp(AppPref.versionInt.toString()) { update ->
            val address = update.updateAddress
            // Both a higher version and a non-null address are required; an equal or older version
            // does nothing.
            if (update.version > AppPref.versionInt && address != null) {
                updateApk(address, update.version)
            }
        }
    }

    private fun showTab(id: Int) {
        val transaction = fragmentManager.beginTransaction()
        tabs.forEach { tab ->
            val fragment = tab.fragment ?: fragmentManager.findFragmentByTag(tab.defaultText)?.also { tab.fragment = it }
            if (tab.id == id) {
                if (fragment == null) {
                    // New fragments are added with their tag so that the lookup above finds them
                    // later.
                    tab.fragment = tab.create().also { transaction.add(R.id.main_content, it, tab.defaultText) }
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Allows a switch even after the state has been saved, at the cost that the switch may be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onReceiveCommand(command: Command, data: Any?) {
        if (command == Command.SWITCH_TO_DYNAMIC_TAB) {
            findViewById<RadioGroup>(R.id.main_tabs).check(R.id.main_tab_dynamic)
        }
    }
}
